package org.calmebex.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.imageloader.BitmapLoadCallback;
import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.sysphotoselector.R;
import org.calmebex.lib.sysphotoselector.SelectionManager;

/**
 * Photo cells that show how often each photo is chosen in the SelectionManager, whose limit is
 * the maximum given here.
 */
public class ImageAdapter extends BaseAdapter {
    private static final String TAG_PREFIX = "GridViewImageView";
    private final Context context;
    private final List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
    private GridView gridView;
    private int itemWidth;
    private int queueSize;

    public ImageAdapter(Context context, int maxCount) {
        this.context = context;
        SelectionManager.getInstance().setMaxCount(maxCount);
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /** The width of a cell and the number of thumbnails worth loading at once. */
    public void setItemSize(int width, int queueSize) {
        this.itemWidth = width;
        this.queueSize = queueSize;
    }

    public void setItems(List<BMImageMediaItem> images) {
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
    }

    public void clear() {
        items.clear();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.st_ps_image_item, parent, false);
        }
        cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        BMImageMediaItem item = items.get(position);
        ImageView image = (ImageView) cell.findViewById(R.id.st_ps_thumb);
        image.setTag(TAG_PREFIX + item.getImgId());
        image.setImageBitmap(null);
        Bitmap bmp = BitmapLoader.getInstance().load(context, item, itemWidth, queueSize,
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bmp, String imgId) {
                        if (gridView == null || bmp == null || bmp.isRecycled()) {
                            return;
                        }
                        ImageView view = (ImageView) gridView.findViewWithTag(TAG_PREFIX + imgId);
                        if (view != null) {
                            view.setImageBitmap(bmp);
                        }
                    }
                });
        if (bmp != null && !bmp.isRecycled()) {
            image.setImageBitmap(bmp);
        }
        int count = SelectionManager.getInstance().getCount(item.getPath());
        TextView badge = (TextView) cell.findViewById(R.id.st_ps_count);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        return cell;
    }
}
