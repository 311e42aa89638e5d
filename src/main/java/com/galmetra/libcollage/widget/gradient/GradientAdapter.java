/*
 * Supplies the icon cells of a horizontal gradient picker. Each row is inflated once, and its
 * views are cached in a ViewHolder stored as the view's tag. On reuse, the cached views are reset
 * before the item at that position is drawn. Each item is cast to GradientBackgroundResource, and
 * its drawable is copied through its constant state, rounded, and set as the icon's background
 * rather than its image. The icon is square and sized so about six fit across the screen, but
 * never taller than the cell height minus 8 dp.
 */
package com.galmetra.libcollage.widget.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.galmetra.libcollage.resource.background.GradientBackgroundResource;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.view.image.StBorderImageView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class GradientAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor replaces this empty one, and a null list gives a count of
     * zero.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();
    /**
     * Holds every holder created by inflation; a recycled row reuses the holder in its tag and
     * adds nothing here.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private Context context;
    /**
     * Cell height in pixels, fixed at 50 dp when the adapter is constructed and applied to each
     * row's frame in getView.
     */
    int itemSize;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public GradientAdapter(Context context,
                      List<ResourceItem> items) {
        this.context = context;
        this.items = items;
        itemSize = DisplayUtils.dip2px(context, 50);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public ResourceItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // First use of this row: inflate it, clip the icon to a circle with radius 20, and keep
        // the holder both as the view's tag and in holders.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context).inflate(R.layout.pc_collage_view_gradient_icon_item_pro, parent,
                            false);
            holder = new ViewHolder();
            holder.icon = (StBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.icon.setCircle(true, 20);

            holder.frame = convertView.findViewById(R.id.FrameLayout1);

            convertView.setTag(holder);
            holders.add(holder);
        } else {
            // Reused row: clear the previous image and release any bitmap left from the position
            // it showed before, so nothing from the old item remains.
            holder = (ViewHolder) convertView.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        ResourceItem item = this.items.get(position);
        holder.frame.getLayoutParams().height = itemSize;
        GradientBackgroundResource colorItem = (GradientBackgroundResource) item;

        if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
        }

        // Space for one icon: the screen width less 30 dp, split into six.
        final int MAX_ICON_SIZE = DisplayUtils.dip2px(context, DisplayUtils.screenWidthDp(context) - 30) / 6;
        // Takes the smaller of the per-icon space and the cell height less 8 dp; e.g. if
        // MAX_ICON_SIZE is 110 px and itemSize minus 8 dp is 84 px, the icon becomes 84 px square.
        int bmwidth = MAX_ICON_SIZE > itemSize - DisplayUtils.dip2px(context, 8) ? itemSize - DisplayUtils.dip2px(context, 8) : MAX_ICON_SIZE;

        // Existing RelativeLayout params are resized in place, and new ones are made only when
        // absent, so the icon always ends up bmwidth by bmwidth.
        RelativeLayout.LayoutParams line_params = (RelativeLayout.LayoutParams)holder.icon.getLayoutParams();
        if (line_params == null) {
            line_params = new RelativeLayout.LayoutParams(bmwidth, bmwidth);
        } else {
            line_params.width = bmwidth;
            line_params.height = bmwidth;
        }
        holder.icon.setLayoutParams(line_params);
        holder.icon.setImageBitmap(null);

        Drawable colorRect = colorItem.createDrawable();
        colorRect.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());
        // A new drawable is built from the constant state, and the corner radius is set on that
        // copy before it is handed to the icon.
        GradientDrawable drawable = (GradientDrawable)colorRect.getConstantState().newDrawable();
        recycleBitmap(colorRect);
        drawable.setCornerRadius(20f);

        // Above API level 16 setBackground is used; older levels fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > 16) {
            holder.icon.setBackground(drawable);
        } else {
            holder.icon.setBackgroundDrawable(drawable);
        }
        holder.icon.invalidate();

        return convertView;
    }

    /**
     * Recycles the bitmap only when given a BitmapDrawable whose bitmap exists and is not yet
     * recycled; any other drawable is left alone.
     */
    public void recycleBitmap(Drawable drawable) {
        if(drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable)drawable;
            Bitmap bitmap = bd.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Views of one row, looked up once per inflation and read back from the row's tag; bitmap is
     * recycled and cleared whenever the row is rebound.
     */
    public final class ViewHolder {
        public Bitmap bitmap;
        public StBorderImageView icon;

        public View frame;
    }
}
