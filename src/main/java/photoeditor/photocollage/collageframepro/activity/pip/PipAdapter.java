/*
 * Shows PipItem thumbnails in an Android list or grid and highlights one position with a mask
 * overlay. addItems and setSelected both call notifyDataSetChanged, so getView rebinds the image
 * and mask for each visible row from the current list and index.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.onlineImage.StImageViewOnline;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.R;

public class PipAdapter extends BaseAdapter {
    private List<PipItem> items = new ArrayList<PipItem>();
    /**
     * Starts at 0, so the first item is highlighted before any selection; an index outside the
     * list highlights nothing.
     */
    private int selectedIndex = 0;
    private Context context;

    public PipAdapter(Context context) {
        this.context = context;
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
        return 0;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addItems(List<PipItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelected(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder in the tag, which skips inflation and the view
        // lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.pc_item_splash_src_pro, null);

            holder = new ViewHolder();
            holder.image = (StImageViewOnline) convertView.findViewById(R.id.iv_splash);
            holder.mask = convertView.findViewById(R.id.layer_item_mask);

            convertView.setTag(holder);
        }

        PipItem item = (PipItem) getItem(position);
        // Online and cached items load by URL from the back path; other types, such as the
        // built-in asset items, are decoded synchronously from that path by BitmapLoader.
        if (item.getIconType() == ResourceItem.ImageSourceType.ONLINE
                || item.getIconType() == ResourceItem.ImageSourceType.CACHE) {
            holder.image.setImageBitmapFromUrl(item.getBackPath());
        } else {
            holder.image.setImageBitmap(BitmapLoader.loadBitmap(context.getResources(), item.getBackPath()));
        }

        // A recycled row may still show the previous position's mask, so it is hidden first and
        // shown again only for the selected position.
        if (holder.mask.getVisibility() == View.VISIBLE) {
            holder.mask.setVisibility(View.INVISIBLE);
        }

        if (position == selectedIndex) {
            holder.mask.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        StImageViewOnline image;
        View mask;
    }
}
