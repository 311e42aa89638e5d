/*
 * Feeds a GridView with square ImageView cells, one per media item, sized by setItemSize. Each
 * cell is tagged with a prefix plus its item's image id before its thumbnail is requested from
 * BitmapLoader. When load returns a bitmap at once it is shown directly; otherwise the callback
 * later searches the grid given to setGridView for the cell bearing that tag. Recycled cells are
 * retagged and cleared on every bind, so a late bitmap only reaches a cell that still shows its
 * image.
 */
package org.calmebex.lib.sysphotoselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.imageloader.BitmapLoadCallback;
import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.service.BMImageMediaItem;

/**
 * Square thumbnail cells of one album. Thumbnails load in the background; a finished one goes to
 * the cell of the grid that shows its image now.
 */
public class ThumbnailAdapter extends BaseAdapter {
    private static final String TAG_PREFIX = "GridViewImageView";
    protected final Context context;
    /**
     * Holds a copy of the items given to setItems, so later changes to the caller's list do not
     * reach the grid until setItems is called again.
     */
    private final List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
    /**
     * Until a grid is set, bitmaps that arrive through the callback are dropped; only those
     * returned at once are shown.
     */
    private GridView gridView;
    protected int itemWidth;
    /**
     * Passed unchanged to BitmapLoader with every load.
     */
    private int queueSize;

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /** The width of a cell and the number of thumbnails worth loading at once. */
    public void setItemSize(int width, int queueSize) {
        this.itemWidth = width;
        this.queueSize = queueSize;
        // Redraws so every visible cell takes the new width.
        notifyDataSetChanged();
    }

    public void setItems(List<BMImageMediaItem> images) {
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every visible cell so any state drawn from outside the item list is shown again.
     */
    public void resetSelection() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Layout params are set on every bind so a recycled cell also takes a changed itemWidth.
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        showThumbnail(view, items.get(position));
        return view;
    }

    /** Shows the item's thumbnail in the view, now when it is loaded, else once it is. */
    protected void showThumbnail(ImageView view, BMImageMediaItem item) {
        // Tagging before loading lets the callback find this cell; once a recycled cell is
        // retagged, a load still running for its old item no longer finds it.
        view.setTag(TAG_PREFIX + item.getImgId());
        // Clears the previous picture so a recycled cell shows nothing instead of another photo
        // while its own loads.
        view.setImageBitmap(null);
        Bitmap bmp = BitmapLoader.getInstance().load(context, item, itemWidth, queueSize,
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bmp, String imgId) {
                        if (gridView == null || bmp == null || bmp.isRecycled()) {
                            return;
                        }
                        // Searching the grid instead of keeping the view keeps a late bitmap off a
                        // cell that has since been rebound to another photo.
                        ImageView cell = (ImageView) gridView.findViewWithTag(TAG_PREFIX + imgId);
                        if (cell != null) {
                            cell.setImageBitmap(bmp);
                        }
                    }
                });
        if (bmp != null && !bmp.isRecycled()) {
            view.setImageBitmap(bmp);
        }
    }
}
