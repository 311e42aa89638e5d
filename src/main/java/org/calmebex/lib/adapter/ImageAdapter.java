/*
 * A thumbnail grid adapter whose cells are square and carry a badge with the photo's count in the
 * shared SelectionManager. The constructor sets that manager's maximum, which applies to every
 * user of the singleton.
 */
package org.calmebex.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.sysphotoselector.R;
import org.calmebex.lib.sysphotoselector.SelectionManager;
import org.calmebex.lib.sysphotoselector.ThumbnailAdapter;

/**
 * Photo cells that show how often each photo is chosen in the SelectionManager, whose limit is
 * the maximum given here.
 */
public class ImageAdapter extends ThumbnailAdapter {

    public ImageAdapter(Context context, int maxCount) {
        super(context);
        SelectionManager.getInstance().setMaxCount(maxCount);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.st_ps_image_item, parent, false);
        }
        // Set on every call, recycled cells included, so each cell is itemWidth pixels square.
        cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        BMImageMediaItem item = (BMImageMediaItem) getItem(position);
        showThumbnail((ImageView) cell.findViewById(R.id.st_ps_thumb), item);
        int count = SelectionManager.getInstance().getCount(item.getPath());
        TextView badge = (TextView) cell.findViewById(R.id.st_ps_count);
        badge.setText(String.valueOf(count));
        // A count of 0 hides the badge; recycled cells need this reset or they would show an
        // earlier photo's count.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        return cell;
    }
}
