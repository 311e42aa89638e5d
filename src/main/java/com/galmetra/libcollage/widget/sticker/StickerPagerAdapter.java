/*
 * Feeds sticker grid pages to a ViewPager for one sticker type. The page count and titles come
 * from a StickerCatalog built on first use. Each page is a new StickerGridFragment given its
 * position, the type and the shared selection listener.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    StickerCatalog catalog;
    protected Context context;
    protected int type = 0;

    public StickerPagerAdapter(FragmentManager fm, Context context, int type) {
        super(fm);
        this.context = context;
        this.type = type;
    }

    /**
     * Handed to every page so that a sticker tap reaches the owner of this pager.
     */
    StickerGridFragment.OnStickerSelectedListener listener;
    public void setListener(StickerGridFragment.OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Holds only the most recently created page, so release frees that page's bitmaps and no
     * others.
     */
    StickerGridFragment gridFragment;
    @Override
    public Fragment getItem(int position) {
        // The catalog is created by whichever of getItem, getCount or getPageTitle runs first.
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        gridFragment = new StickerGridFragment();
        gridFragment.setPosition(position, type);
        gridFragment.setListener(listener);
        return gridFragment;
    }

    /** A page that the pager restored from saved state gets the listener too. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        ((StickerGridFragment) item).setListener(listener);
        return item;
    }

    @Override
    public int getCount() {
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        return catalog.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        return catalog.getTitle(position);
    }

    public void release() {
        if (gridFragment != null) {
            gridFragment.release();
        }
    }
}
