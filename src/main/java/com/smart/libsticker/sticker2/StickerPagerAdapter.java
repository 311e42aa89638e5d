/*
 * Builds every page up front, one four-column grid of sticker icons for each sticker type, and
 * keeps them for the adapter's whole life. The pager only adds and removes these same grids, and
 * one click listener serves all pages; the grid's tag tells the listener which type was tapped.
 */
package com.smart.libsticker.sticker2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.smart.libsticker.adapter.IconGridAdapter;
import com.smart.libsticker.sticker.StickerLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid of sticker icons a page, one page for each sticker type but STICKERALL; each grid is
 * tagged with its type.
 */
public class StickerPagerAdapter extends PagerAdapter {

    private final List<GridView> grids = new ArrayList<>();

    public StickerPagerAdapter(Context context) {
        // Runs in enum order and skips STICKERALL, so page 0 is STICKER1 and page 5 is STICKER6.
        for (StickerLibrary.StickerType type : StickerLibrary.StickerType.values()) {
            if (type != StickerLibrary.StickerType.STICKERALL) {
                GridView grid = new GridView(context);
                grid.setNumColumns(4);
                // A click listener can read the page's type from the AdapterView it is given,
                // through getTag.
                grid.setTag(type);
                IconGridAdapter adapter = new IconGridAdapter();
                adapter.bindContext(context);
                adapter.addStickers(StickerFactory.getStickerLibrary(context, type));
                grid.setAdapter(adapter);
                grids.add(grid);
            }
        }
    }

    /**
     * Must come after construction; the grids are never rebuilt, so the listener stays set for
     * every page.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        for (GridView grid : grids) {
            grid.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The grid is both the page view and its key, so identity is the right test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the kept grid and does not build a new one, so a page keeps its adapter when it
        // comes back.
        container.addView(grids.get(position));
        return grids.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the grid; it stays in grids for the next instantiateItem.
        container.removeView((View) object);
    }
}
