/*
 * Shows one group's filters as list items and tracks each item view through a holder kept for the
 * adapter's whole life. getView binds the text, the heart and the selection frame at once, then
 * asks the item for its icon asynchronously. When the icon arrives, the callback checks that the
 * holder still shows that position. Selection changes walk the kept holders instead of rebinding,
 * and dispose clears the icon on every holder before letting the items free theirs.
 */
package com.galmetra.libfilter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.callback.BitmapCallback;

import photoeditor.photocollage.collageframepro.libfilter.R;

/**
 * The filters of one group in a horizontal list: each shows its filter over its source, its name
 * and, when liked, a heart. The item at the select position is framed once the selection is
 * shown.
 */
public class FilterItemAdapter extends BaseAdapter {

    private Context context;
    private FilterRes[] data;
    private int textColor;
    /**
     * False until the owner turns it on, so a select position set earlier stays hidden until then.
     */
    private boolean showSelection = false;
    /**
     * -1 matches no item, so nothing is framed.
     */
    private int selectPosition = -1;
    /**
     * Gains one holder for each inflated view and none for a reused one, so it lists every view
     * this adapter made.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    private static class ViewHolder {
        ImageView iconImage;
        View selectView;
        ImageView likeImage;
        TextView nameText;
        int position;
    }

    /**
     * color is the RGB of the names of items that have no text colour of their own.
     */
    public FilterItemAdapter(Context context, FilterRes[] data, int color) {
        this.context = context;
        this.data = data;
        // Forces full alpha, so 0xffffff becomes 0xffffffff, opaque white.
        this.textColor = 0xff000000 | color;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    /** Moves the frame on the views already shown; no icon is drawn again. */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        for (ViewHolder holder : holders) {
            showSelection(holder);
        }
    }

    @Override
    public int getCount() {
        // A null array behaves as an empty list, but getItem still reads data directly, so it must
        // not be called in that case.
        return data != null ? data.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pc_filter_item, parent, false);
            holder = new ViewHolder();
            holder.iconImage = (ImageView) convertView.findViewById(R.id.img_filter_icon);
            holder.selectView = convertView.findViewById(R.id.img_filter_select);
            holder.likeImage = (ImageView) convertView.findViewById(R.id.img_filter_like);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_filter_name);
            // The holder rides on the view's tag, so a reused view gets its holder back without
            // new lookups.
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterRes item = data[position];
        // Set before the icon request, so the callback can tell whether this view has since moved
        // to another item.
        holder.position = position;
        // Cleared so that a reused view does not show the previous item's icon while the new one
        // loads.
        holder.iconImage.setImageBitmap(null);
        holder.nameText.setText(item.getIsShowText() ? item.getShowText() : "");
        // A text colour of 0 means the item has none of its own, so the adapter's colour is used
        // instead.
        holder.nameText.setTextColor(item.getTextColor() != 0 ? item.getTextColor() : textColor);
        // INVISIBLE rather than GONE keeps the heart's space in the layout.
        holder.likeImage.setVisibility(item.getIsShowLikeIcon() ? View.VISIBLE : View.INVISIBLE);
        showSelection(holder);
        item.setContext(context);
        item.getAsyncIconBitmap(new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // the view may have been reused for another item by the time the icon is ready
                if (holder.position == position && bitmap != null && !bitmap.isRecycled()) {
                    holder.iconImage.setImageBitmap(bitmap);
                }
            }
        });
        return convertView;
    }

    private void showSelection(ViewHolder holder) {
        // For example, with selectPosition 4, only the holder now showing position 4 is framed,
        // and only after setShowSelection(true).
        boolean selected = showSelection && holder.position == selectPosition;
        holder.selectView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Takes the icons off the views, then lets every item free its rendered icon; the adapter is
     * not shown again afterwards.
     */
    public void dispose() {
        for (ViewHolder holder : holders) {
            // The icons come off the views first, so no view still draws a bitmap that the items
            // may free below.
            holder.iconImage.setImageBitmap(null);
        }
        holders.clear();
        if (data != null) {
            for (FilterRes item : data) {
                // Every item in the array is disposed, whether or not its view was ever shown.
                item.dispose();
            }
        }
    }
}
