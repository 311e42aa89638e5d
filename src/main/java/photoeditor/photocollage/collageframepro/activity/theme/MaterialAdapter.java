/*
 * Shows sticker materials in a RecyclerView grid and tracks one selected position. Each item draws
 * a thumbnail: ASSERT items decode theirs from an app asset, other items load theirs from a URL
 * through Glide. Non-asset items also show a download hint when MaterialManager reports the
 * material is not ready. A tap marks the item as selected and redraws every item. A ready or asset
 * item then goes to the MaterialClickListener; any other item starts DownloadActivity2 for a
 * result, so the hosting context must be an Activity. setMaterials replaces the list and redraws.
 */
package photoeditor.photocollage.collageframepro.activity.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.material.ui.DownloadActivity2;
import photoeditor.photocollage.collageframepro.material.ui.MaterialManager;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list. It is null until setMaterials runs, and getItemCount then reports zero.
     */
    private List<StickerItem> materials;

    /**
     * Adapter position drawn with the selected border, or -1 for none. It is set on tap and kept
     * when setMaterials swaps the list.
     */
    private int selectedPosition = -1;

    private Context context;

    private MaterialClickListener listener;

    /**
     * Reports whether a non-asset item's files are already on the device. It is checked on every
     * bind and on every tap.
     */
    MaterialManager downloadChecker ;

    public void setMaterials(List<StickerItem> materials) {
        this.materials = materials;
        this.notifyDataSetChanged();
    }

    public interface MaterialClickListener {
        void onMaterialClicked(StickerItem material);
    }

    public MaterialAdapter(Context context, MaterialClickListener listener) {
        this.context = context;
        this.listener = listener;
        downloadChecker = new MaterialManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId=R.layout.pc_view_mag_lib_item_pro;
        View itemView = LayoutInflater.from(context)
                .inflate(layoutId, parent, false);
        return new MaterialViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        StickerItem item = materials.get(position);
        // Asset items read a thumbnail file whose name is the item's resource path with
        // "thumbnail.post" appended. If the read fails, the hint is not hidden and the holder
        // keeps whatever image it showed before.
        if(item.getSourceType()== ResourceItem.ImageSourceType.ASSERT){
            try{
                ((MaterialViewHolder) holder).thumbView
                        .setImageBitmap(BitmapFactory.decodeStream(context.getResources().getAssets().open(item.getResourcePath() +
                                "thumbnail.post")));
                ((MaterialViewHolder) holder).hintView.setVisibility(View.GONE);
            }catch (IOException e){
                e.printStackTrace();
            }
            if (selectedPosition == position) {
                ((MaterialViewHolder) holder).borderView.setBackgroundResource(R.drawable.bg_view_mag_lib_border_sel);
            } else {
                ((MaterialViewHolder) holder).borderView.setBackgroundResource(R.drawable.bg_view_mag_lib_border);
            }
        }else{
            // Remote items show the placeholder until Glide finishes loading the image URL into
            // the thumbnail.
            Glide.with(context).load(item.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_300))
                    .into(((MaterialViewHolder) holder).thumbView);
            // The hint shows the download icon only while the material is not yet on the device.
            if (downloadChecker.isMaterialReady(item)) {
                ((MaterialViewHolder) holder).hintView.setVisibility(View.GONE);
            } else {
                ((MaterialViewHolder) holder).hintView.setVisibility(View.VISIBLE);
                ((MaterialViewHolder) holder).hintView.setImageResource(R.drawable.st_download);
            }

            if (selectedPosition == position) {
                ((MaterialViewHolder) holder).borderView.setBackgroundResource(R.drawable.bg_view_mag_lib_border_sel);
            } else {
                ((MaterialViewHolder) holder).borderView.setBackgroundResource(R.drawable.bg_view_mag_lib_border);
            }
        }

    }



    @Override
    public int getItemCount() {
        return materials == null ? 0 : materials.size();
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbView;
        private ImageView hintView;
        private View borderView;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_material_icon);
            borderView = itemView.findViewById(R.id.view_bg);
            // Uses the outer adapter's listener: with a listener, each item is forced to 90 x 90
            // dp; without one, the inflated layout keeps its own size.
            if(listener!=null) {
                itemView.getLayoutParams().width = DisplayUtils.dpToPx(context, 90.0F);
                itemView.getLayoutParams().height = DisplayUtils.dpToPx(context, 90.0F);
            }
            hintView = (ImageView) itemView.findViewById(R.id.res_type_hint);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the adapter is mid-update, so
                    // such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The selection moves before the ready check, so a tap that opens the
                        // download screen still marks the item.
                        selectedPosition = position;
                        notifyDataSetChanged();
                        StickerItem item = materials.get(position);
                        if(downloadChecker.isMaterialReady(item)||item.getSourceType()== ResourceItem.ImageSourceType.ASSERT) {
                            if(listener!=null) {
                                listener.onMaterialClicked(item);
                            }
                        }else{
                            // An item that is not ready is passed to the download screen as the
                            // extra "magres", with request code 1, for the host Activity's
                            // onActivityResult.
                            Intent download = new Intent(context, DownloadActivity2.class);
                            download.putExtra("magres", item);
                            download.putExtra("theme_activity", true);
                            ((Activity) context).startActivityForResult(download, 1);
                        }
                    }
                }
            });
        }
    }
}
