/*
 * Shows shape thumbnails in a strip, marks the selected one with a colored frame and shows a lock
 * icon on some entries. bind loads and tints the icon and decides whether to show the lock: the
 * item's name must be in selectedNames and have no stored preference value. It then colors the
 * select frame for the selected position. A click reports the item to the listener first, then
 * moves selectedPosition and redraws all rows. setSelectedPosition moves the frame without
 * notifying the listener.
 */
package com.galmetra.snappic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.stylesnappic.R;
import com.galmetra.libsquare.resource.StyledResource;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.util.PreferenceUtils;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {

    /**
     * Static, so it is shared by every instance; bind passes it to PreferenceUtils.getValue as the
     * preference key.
     */
    private static String prefKey = "";
    private List<StyledResource> items;
    private Context context;
    private int selectedPosition = 0;
    /**
     * The names isNameSelected checks against; only entries whose name appears here can show the
     * lock.
     */
    private String[] selectedNames = new String[]{""};
    private OnShapeSelectListener listener;
    public ShapeAdapter(Context context, List<StyledResource> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShapeViewHolder holder = new ShapeViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_shape_adapter_item_pro, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnShapeSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    // true if the name is one of selectedNames
    public boolean isNameSelected(String name) {
        boolean flag = false;

        for(String n : selectedNames) {
            if(flag || n.equals(name)) flag = true;
        }

        return flag;
    }

    class ShapeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView lockIcon;
        TextView nameText;
        FrameLayout container;
        FrameLayout selectFrame;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.img_main);
            lockIcon = (ImageView)itemView.findViewById(R.id.img_lock);
            nameText = (TextView)itemView.findViewById(R.id.text_name);
            container = (FrameLayout)itemView.findViewById(R.id.ly_container);
            selectFrame = (FrameLayout)itemView.findViewById(R.id.ly_select);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if(position >= 0 && position < items.size()) {
                        StyledResource item = items.get(position);
                        // The listener runs before the frame moves, and it is called even when the
                        // clicked row is already selected.
                        if(listener != null) listener.onItemClick(position, item, false);
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });

            int width = DisplayUtils.getScreenWidth(context);
            // The screen width divided by 6.5, e.g. 1080 px gives (int)166.15 = 166 px; the height
            // is a fixed 60 dp in pixels.
            itemView.getLayoutParams().width = (int)(width / 6.5f);
            itemView.getLayoutParams().height = DisplayUtils.dpToPx(context, 60.0f);
        }

        public void bind(List<StyledResource> items, int position) {
            StyledResource item = items.get(position);
            image.setImageBitmap(BitmapLoader.loadFromContext(context, item.getIconFileName()));
            // Tints every icon opaque white (alpha ff), replacing the icon's own colors.
            image.setColorFilter(0xffffffff);

            // listed names stay locked until a preference value is stored for them
            if(isNameSelected(item.getName())) {
                // A null result shows the lock. Appending "" turns a null name into the string
                // "null" rather than passing null as the key.
                if(PreferenceUtils.getValue(context, prefKey, item.getName() + "") == null) {
                    lockIcon.setVisibility(View.VISIBLE);
                } else {
                    lockIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                lockIcon.setVisibility(View.INVISIBLE);
            }

            if(position == selectedPosition) {
                selectFrame.setBackgroundColor(context.getResources().getColor(R.color.snap_main_color_blue_1));
            } else {
                // The alpha byte 00 makes the frame fully transparent on unselected rows.
                selectFrame.setBackgroundColor(0x00FFFFFF);
            }
        }
    }

    public interface OnShapeSelectListener {
        void onItemClick(int position, StyledResource styledResource, boolean isLongClick);
    }
}
