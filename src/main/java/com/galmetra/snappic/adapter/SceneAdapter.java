/*
 * Lists scene presets as icon-and-label cells, tinting the selected one red and the rest grey.
 * bind loads each icon with BitmapLoader.loadFromResources using the context's Resources, then
 * sets the label and the tint for the row's state. A click reports the item to the listener, then
 * stores the clicked row's layout position as the selection and redraws every row. There is no
 * public setter for the selection, so only clicks change it.
 */
package com.galmetra.snappic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.stylesnappic.R;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.SceneViewHolder> {

    private List<ResourceItem> items;
    private Context context;
    /**
     * -1 matches no row, so no cell is highlighted until the first click.
     */
    private int selectedPosition = -1;
    private OnSceneSelectListener listener;
    private boolean enabled = true;

    public SceneAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SceneViewHolder holder = new SceneViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_scene_recycler_adapter_item_pro, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SceneViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnSceneSelectListener listener) {
        this.listener = listener;
    }

    class SceneViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;
        FrameLayout imageContainer;

        public SceneViewHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.img_main);
            nameText = (TextView)itemView.findViewById(R.id.text_name);
            imageContainer = (FrameLayout)itemView.findViewById(R.id.ly_img_container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores NO_POSITION (-1), which getAdapterPosition returns while an update
                    // is pending.
                    if(position >= 0 && position < items.size()) {
                        ResourceItem item = items.get(position);
                        // The listener is called before selectedPosition changes.
                        if(listener != null) listener.onItemClick(position, items.get(position), false);
                        // getLayoutPosition gives the position as currently laid out, which can
                        // differ from getAdapterPosition while an adapter update is pending.
                        selectedPosition = getLayoutPosition();
                        notifyDataSetChanged();
                    }
                }
            });

            // without names, hide the label and center the image
            if(!enabled) {
                nameText.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
                params.gravity = Gravity.CENTER;
            }
            int width = DisplayUtils.getScreenWidth(context);
            // The screen width divided by 5.5, e.g. 1080 px gives (int)196.36 = 196 px per cell.
            itemView.getLayoutParams().width = (int)(width / 5.5f);
        }

        public void bind(List<ResourceItem> items, int position) {
            ResourceItem item = items.get(position);
            Bitmap bitmap = BitmapLoader.loadFromResources(context.getResources(), item.getIconFileName());
            image.setImageBitmap(bitmap);
            nameText.setText(item.getShowText());

            if(position == selectedPosition) {
                // Both branches set the image tint and the text color, so recycled cells lose any
                // previous highlight.
                image.setColorFilter(context.getResources().getColor(R.color.libui_main_color_red));
                nameText.setTextColor(context.getResources().getColor(R.color.libui_main_color_red));
            } else {
                image.setColorFilter(context.getResources().getColor(R.color.libui_barview_icon_grey));
                nameText.setTextColor(context.getResources().getColor(R.color.libui_barview_icon_grey));
            }
        }
    }

    public interface OnSceneSelectListener {
        void onItemClick(int position, ResourceItem resourceItem, boolean isLongClick);
    }
}
