/*
 * Shows the resources of one StoreCategory, except the first, as square half-screen tiles that can
 * be downloaded in place. Row p displays resource p + 1, both when binding and when clicked.
 * Tapping the download area of a resource that is not yet downloaded shows a circular progress
 * indicator, downloads it, then unzips and installs it. Tapping a downloaded one saves its local
 * path to preferences and returns that path to the hosting Activity, which then finishes. The
 * download button's selected state marks a resource as downloaded.
 */
package com.galmetra.libfuncview.onlinestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.zip.ZipException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.galmetra.libfuncview.onlinestore.download.ResourceDownloader;
import com.galmetra.libfuncview.onlinestore.resource.EffectCacheUtil;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libfuncview.onlinestore.view.CircleProgressView;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StoreStyle2Adapter extends RecyclerView.Adapter<StoreStyle2Adapter.Style2ViewHolder> {

    private Context context;
    private StoreCategory             store;
    private Style2ItemClickListener listener;
    private SimpleTarget<Bitmap>   bitmapTarget;

    public StoreStyle2Adapter(Context context, StoreCategory store) {
        this.context = context;
        this.store = store;
    }

    public void setListener(Style2ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Style2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Style2ViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_store_list_style2_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(Style2ViewHolder holder, int position) {
        holder.bind(store, position);
    }

    // The first resource of the group is not listed
    @Override
    public int getItemCount() {
        // For example, 5 resources give 4 rows; a single resource gives 0, and an empty list gives
        // -1, which is clamped to 0.
        int count = store.getItems().size() - 1;
        if (count <= 0) count = 0;
        return count;
    }

    class Style2ViewHolder extends RecyclerView.ViewHolder {
        ImageView          iconView;
        View               downloadContainer;
        View               downloadButton;
        View               downloadProgressView;
        CircleProgressView circleProgressView;

        public Style2ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_main);
            downloadContainer = itemView.findViewById(R.id.ly_download_container);
            downloadButton = itemView.findViewById(R.id.ly_download);
            downloadProgressView = itemView.findViewById(R.id.download_progress);
            circleProgressView = itemView.findViewById(R.id.circleprogressview);
            itemView.getLayoutParams().width = (int) (DisplayUtils.getScreenWidth(context) / 2.0f);
            // Tiles are square at half the screen width, so two fit across, e.g. 540 px on a 1080
            // px screen.
            itemView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(context) / 2.0f);

            downloadContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maincur = getAdapterPosition();
                    // A row that is no longer bound has no item to download or use.
                    if (maincur == RecyclerView.NO_POSITION) {
                        return;
                    }

                    StoreResource source = null;
                    if (store != null && store.getItems() != null && store.getItems().size() > getAdapterPosition()) {
                        // Adding 1 skips the unlisted first resource, so row 0 maps to item 1.
                        source = store.getItems().get(maincur + 1);
                    }

                    if (listener != null) {
                        // The listener gets the row position, which is one less than the index of
                        // the resource it is given.
                        listener.onItemClick(itemView, getAdapterPosition(), source);
                    }
                    if (!source.isDownloaded()) {
                        // Starts the download; the tile's views are then updated from its
                        // callbacks.
                        startDownload(source);
                    } else {
                        // The path is saved to preferences as well as returned in the result, so
                        // it remains available after this Activity finishes.
                        PreferenceUtils.putString(context, "effect_ol_store_apply",
                                "contentfilepath", source.getLocalPath());
                        // context must be an Activity, since it is cast for setResult and finish.
                        // The caller receives result code 64 with the path under the extra
                        // "item_res".
                        Intent intent = new Intent();
                        intent.putExtra("item_res", source.getLocalPath());
                        ((Activity) context).setResult(64, intent);
                        ((Activity) context).finish();
                    }
                }
            });
        }

        public void bind(StoreCategory item, int position1) {
            if (item == null || item.getItems() == null || store.getItems().size() <= 0) {
                return;
            }
            List<StoreResource> resources = item.getItems();
            if (resources == null || resources.size() <= position1) {
            } else {
                // Same offset as the click handler: row position1 binds resource position1 + 1.
                final StoreResource resource = resources.get(position1 + 1);
                if (resource == null) {
                } else {
                    bitmapTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            synchronized (iconView) {
                                iconView.setImageBitmap(bitmap);
                                EffectCacheUtil.saveBitmap(bitmap,
                                        resource.getIconFileName());
                            }
                        }
                    };
                    if (resource.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                        Bitmap bitmap = BitmapLoader.loadBitmap(context.getResources(), resource.getIconFileName());
                        iconView.setImageBitmap(bitmap);
                    } else {
                        String iconu = resource.getIconUrl();
                        String[] downloadtemp = iconu.split("/");
                        String excludefix = iconu;
                        if (downloadtemp != null && downloadtemp.length > 0) {
                            excludefix = downloadtemp[downloadtemp.length - 1];
                        }
                        ImageView imageView = new WeakReference<ImageView>(iconView).get();
                        Bitmap tempit = resource.getIconBitmap();
                        if (tempit == null || (tempit != null && tempit.isRecycled())) {
                            // A missing or recycled cached bitmap triggers a Glide load at 300x300
                            // with a placeholder. Its cache signature is the last path segment of
                            // the icon URL, e.g. "a.png".
                            Glide.with(context).load(resource.getIconUrl())
                                    .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_300).signature(new ObjectKey(excludefix)).override(300, 300)).into(imageView);
                        } else {
                            iconView.setImageBitmap(tempit);
                        }
                    }

                    // Both branches make the button visible, which undoes the hiding done by an
                    // earlier download on a recycled tile; only the selected state differs.
                    if (resource.isDownloaded()) {
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.setSelected(true);
                    } else {
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.setSelected(false);
                    }
                }
            }
        }

        /**
         * Swaps the button for the progress view at once. Then, if the resource is not downloaded
         * yet, it starts the download with callbacks that drive the progress circle and the
         * button.
         */
        private void startDownload(final StoreResource resource) {
            downloadProgressView.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.INVISIBLE);
            if (!resource.isDownloaded()) {
                resource.download(context, new ResourceDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(Integer... values) {
                        // Only the first value is used as progress. Setting the visibility again
                        // on each update keeps the progress view shown even if a rebind has made
                        // the button visible.
                        circleProgressView.setProgress(values[0]);
                        downloadButton.setVisibility(View.INVISIBLE);
                        downloadProgressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Object result) {
                        downloadProgressView.setVisibility(View.INVISIBLE);
                        // The button is marked selected as soon as a result arrives, before
                        // unzipping and whether or not it succeeds.
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.setSelected(true);
                        // result must be a Boolean, which the cast unboxes. True means the file is
                        // unzipped and installed; false skips installation.
                        if ((boolean) result && resource != null) {
                            try {
                                resource.unzip();
                                // Installation runs only after a successful unzip. Any exception
                                // from either step is printed and swallowed, leaving the tile
                                // shown as downloaded.
                                resource.finishInstall();
                            } catch (ZipException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed download only hides the progress view; the button stays invisible.
                        downloadProgressView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    public interface Style2ItemClickListener {
        void onItemClick(View view, int position, StoreResource resource);
    }
}
