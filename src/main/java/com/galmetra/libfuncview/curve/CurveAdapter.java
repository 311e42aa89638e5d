/*
 * Feeds a horizontal list of curve presets, each shown as a name and a small preview of the photo
 * with that preset applied, and tracks which one is selected. The constructor keeps one
 * scaled-down copy of the source bitmap that every row filters. A row click reports the item to
 * the listener and moves the selection, and bind redraws each row's selection frame from
 * selectedPosition.
 */
package com.galmetra.libfuncview.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class CurveAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<ResourceItem> items;
    private OnItemClickListener listener;
    /**
     * Row whose selection frame is shown; starts on the first item and changes only through a row
     * click.
     */
    private int selectedPosition = 0;
    private Bitmap thumbnailBitmap;

    public CurveAdapter(Context context, List<ResourceItem> items, Bitmap srcBmp) {
        this.context = context;
        this.items = items;
        // Scaled with BitmapUtils.scale and 160, this shared source means previews are filtered
        // from a small image instead of the full photo.
        thumbnailBitmap = BitmapUtils.scale(srcBmp, 160);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_curveadjust_pro, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        ItemViewHolder mHolder = holder;
        mHolder.bind(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ResourceItem resourceItem);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView nameText;
        View selectView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.img_main);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
            selectView = itemView.findViewById(R.id.ly_select);

            nameText.setBackgroundResource(R.drawable.shape_rect_curve_img_titlebg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while a layout is pending, and the bounds check
                    // skips such clicks.
                    int pos = getAdapterPosition();

                    if (pos >= 0 && pos < items.size()) {
                        if (listener != null) {
                            listener.onItemClick(pos, items.get(pos));
                        }

                        selectedPosition = pos;
                        // Rebinds every row so the old frame hides and the new one shows;
                        // rebinding asks each item for its preview again, which the item serves
                        // from its cache once rendered.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void bind(List<ResourceItem> items, final int position) {
            final ResourceItem resourceItem = items.get(position);
            nameText.setText(resourceItem.getShowText());

            // The preview stays hidden until a result for this item arrives; rows whose item is
            // not a CurveFilterItem keep it hidden.
            thumbnailView.setVisibility(View.INVISIBLE);
            // The tag records which item this holder currently shows, so a late callback can tell
            // it is stale.
            thumbnailView.setTag(resourceItem);
            if (resourceItem instanceof CurveFilterItem) {
                ((CurveFilterItem) resourceItem)
                        .applyFilterToBitmap(thumbnailBitmap, new BitmapCallback() {
                            @Override
                            public void onBitmapReady(Bitmap resultBmp) {
                                // The holder has since been bound to another item
                                if (thumbnailView.getTag() != resourceItem) {
                                    return;
                                }
                                thumbnailView.setImageBitmap(resultBmp);
                                thumbnailView.setVisibility(View.VISIBLE);
                            }
                        });
            }

            if (position == selectedPosition) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
        }
    }
}
