/*
 * Feeds a horizontal list of blur background choices: position 0 is a fixed "none" entry, the last
 * position is a fixed "add" entry, and every position between maps to backgrounds[position - 1].
 * getItemViewType splits these into two row layouts, and getView fills each with its own holder
 * kind. Background rows get their image again on every bind, first recycling the bitmap they
 * showed before. Their holders are kept so releaseViews can recycle whatever images remain.
 */
package com.galmetra.libbecommoncollage.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class BlurBackgroundAdapter extends BaseAdapter {

    private Context context;
    private ResourceItem[] backgrounds;
    private LayoutInflater inflater;
    /**
     * Adapter position of the highlighted row, so it is offset by one from the background array
     * index.
     */
    private int selectedIndex = 0;
    /**
     * Every background-row holder ever created, so releaseViews can recycle their bitmaps; rows of
     * the other type are not tracked.
     */
    private List<BlurBackgroundAdapter.BackgroundItemHolder> holders = new ArrayList<BlurBackgroundAdapter.BackgroundItemHolder>();

    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();  //缓存convertView
    /**
     * Row height override, applied to newly inflated background rows only when positive; otherwise
     * the layout's own height stays.
     */
    private int itemHeight = 0;

    public BlurBackgroundAdapter(Context context, ResourceItem[] bgitems) {
        this.context = context;
        this.backgrounds = bgitems;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Invalidated rather than changed, so the list rebuilds its rows and each visible row is
        // bound again with the new selection state.
        this.notifyDataSetInvalidated();
    }

    /**
     * Recycles the image of every tracked holder and forgets the holders; rows that are still
     * attached are left showing no bitmap.
     */
    public void releaseViews() {
        for (int i = 0; i < holders.size(); i++) {
            BlurBackgroundAdapter.BackgroundItemHolder holder = holders.get(i);
            holder.release();
        }
        holders.clear();
    }

    @Override
    public int getCount() {
        // Two extra slots for the "none" and "add" entries, e.g. three backgrounds give five
        // positions, 0 to 4; with a null array only those two remain.
        return backgrounds != null ? backgrounds.length + 2 : 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the two fixed entries, so only positions 1 to count - 2 yield a
        // resource.
        return backgrounds != null && position > 0 && position < getCount() - 1 ? backgrounds[position - 1] : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getViewTypeCount(){
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        // Type 0 for background rows, type 1 for the first and last positions; getViewTypeCount
        // reports these two so a recycled view is only handed back to a row of the same type.
        if(position>0&&position<getCount()-1){
            return 0;
        }
        else{
            return 1;
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType=getItemViewType(position);
        if (viewType == 0) {
            View view = null;
            BackgroundItemHolder holder = null;
            if(convertView == null){
                view = inflater.inflate(R.layout.pc_collage_blur_background_item_pro, parent, false);
                ViewGroup container = (ViewGroup) view.findViewById(R.id.ly_item);
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                if(itemHeight > 0)
                    layoutParams.height = itemHeight;
                container.setLayoutParams(layoutParams);
                ImageView mainImage = (ImageView) view.findViewById(R.id.img_main);
                ImageView selected = (ImageView) view.findViewById(R.id.img_select);
                TextView nameText = (TextView) view.findViewById(R.id.txt_name);

                holder = new BackgroundItemHolder();
                holder.mainImage = mainImage;
                holder.selectedMark = selected;
                holder.nameText = nameText;

                view.setTag(holder);
                holders.add(holder);
            }
            else{
                view = convertView;
                holder = (BackgroundItemHolder) view.getTag();
            }
            if (holder == null)
                return null;

            if (backgrounds!=null){
                // Recycles the bitmap the reused row still shows before the row is given an image
                // from its item again.
                holder.release();
                BlurBackgroundItem b = (BlurBackgroundItem) backgrounds[position - 1];
                b.setContext(context);

                if(b.getIsShowText()){
                    holder.nameText.setText(b.getShowText());
                    holder.nameText.setVisibility(View.VISIBLE);
                }else{
                    holder.nameText.setVisibility(View.GONE);
                }

                // The selected row shows the blurred image plus the mark, e.g. with selectedIndex
                // 2 the row at position 2 shows backgrounds[1] blurred; other rows show the plain
                // icon and hide the mark as INVISIBLE, keeping its space.
                if(position==selectedIndex){
                    holder.selectedMark.setVisibility(View.VISIBLE);
                    holder.mainImage.setImageBitmap(b.getBlurredBitmap());
                } else {
                    holder.selectedMark.setVisibility(View.INVISIBLE);
                    holder.mainImage.setImageBitmap(b.getIconBitmap());
                }
            }

            viewCache.put(position, view);
            return view;
        }else{
            NormalItemHolder holder=null;
            View view=null;
            if(convertView == null){
                view = View.inflate(context, R.layout.pc_collage_blur_normal_item_pro, null);
                holder=new NormalItemHolder(view);
                view.setTag(holder);
            }else{
                view = convertView;
                holder=(NormalItemHolder)view.getTag();
            }
            // Position 0 is the "none" entry; the only other type-1 position is the last one,
            // which gets the "add" icon.
            if(position==0)
                holder.imageView.setImageResource(R.drawable.common_collage_bottombar_none);
            else
                holder.imageView.setImageResource(R.drawable.common_collage_bottombar_add);

            return view;
        }
    }

    private static class BackgroundItemHolder {
        public ImageView mainImage;
        public ImageView selectedMark;
        public TextView nameText;

        /**
         * Clears the view first, then detaches the drawable's callback and recycles its bitmap
         * unless it is already recycled; the drawable is cast to BitmapDrawable.
         */
        private void releaseImage(ImageView view) {
            if (view == null)
                return;

            Drawable drawable = view.getDrawable();
            view.setImageBitmap(null);
            if (drawable != null) {
                BitmapDrawable d = (BitmapDrawable) drawable;
                d.setCallback(null);
                Bitmap b = d.getBitmap();
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }

        public void release() {
            releaseImage(mainImage);
        }
    }
    private static class NormalItemHolder{
        public ImageView imageView;
        public NormalItemHolder(View convertView){
            imageView=(ImageView)convertView.findViewById(R.id.image);
            // Fixes the icon width from a dimension resource when the holder is created.
            imageView.getLayoutParams().width=(int)convertView.getResources().getDimension(R.dimen.adapter_item_container_size);
        }
    }
}
