/*
 * Sub-toolbar for choosing and blurring the collage background. setTemplateView builds the list
 * from the template's photos. Clicks on the list clear the background, open the gallery, or blur
 * the chosen photo onto the background through applyBlur. A gallery result arrives in
 * handleActivityResult, is cached under "backgroundSrc" and is blurred the same way. The seek bar
 * only stores the blur level in CollageSettings, and the blur is applied again when the drag ends;
 * setTemplateView also snapshots the background and blur level so onCancel can restore them.
 */
package com.galmetra.libbecommoncollage.widget.blur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundImageItem;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.storage.ThumbnailSaver;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class BlurBarView extends SubToolbarBase implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    private StWBHorizontalListView functionArea;
    private SeekBar seekBar;
    private BlurBackgroundAdapter adapter;
    private Fragment fragment;
    /**
     * True once a photo or the "add" entry is chosen and false after "none", so releasing the seek
     * bar reblurs only while a photo background is in use.
     */
    private boolean pickingImage;
    /**
     * Background captured in setTemplateView and restored by onCancel, together with
     * originalBlurValue.
     */
    private ResourceItem previousBackground;
    private int originalBlurValue;

    public BlurBarView(Context context) {
        super(context);
    }

    public BlurBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addContent(ViewGroup container) {
        // Setup blur views.
        View blurView = LayoutInflater.from(getContext()).inflate(R.layout.pc_collage_view_template_blur_pro, null, false);
        container.addView(blurView);
        this.seekBar = (SeekBar)blurView.findViewById(R.id.seek_bar_blur);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.functionArea = (StWBHorizontalListView)blurView.findViewById(R.id.function_area);
    }

    private void setupViews() {
        // Without a template or its photo list, no adapter is built.
        if (templateView == null || templateView.bitmaps == null)
            return;

        int itemCount = templateView.bitmaps.size();
        BlurBackgroundItem[] backgroundItems = new BlurBackgroundItem[itemCount];

        for (int i = 0; i < itemCount; i++) {
            backgroundItems[i] = new BlurBackgroundItem();
            backgroundItems[i].setContext(getContext());
            // Thumbnails are scaled to 100 by 100 for the list.
            backgroundItems[i].setSourceBitmap(BitmapUtils.scale(templateView.bitmaps.get(i), 100, 100));
        }

        this.adapter = new BlurBackgroundAdapter(getContext(), backgroundItems);
        // The stored index counts template photos, so one is added to skip the "none" entry; a
        // stored -1 for a gallery image gives 0, which no background row matches.
        this.adapter.setSelectedIndex(CollageSettings.getSelectedIndex() + 1);
        functionArea.setAdapter(adapter);
        functionArea.setOnItemClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only records the level; the collage is not redrawn until the drag ends.
        CollageSettings.setAlphaLevel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // do nothing.
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (pickingImage) {
            applyBlur(templateView, CollageSettings.getSelectedIndex(), CollageSettings.getAlphaLevel());
        }
    }

    /**
     * A valid photo index takes that template photo as the source, and any negative index takes
     * the cached gallery image. Any other index leaves nothing to draw and changes nothing. Either
     * source is scaled to 200 by 200. The level, 0 to 100, maps linearly to a radius of up to 55,
     * e.g. alpha 50 gives 0.5 * 55 = 27.5, truncated to 27; alpha 0 skips the blur. The result is
     * cached under a key made unique by the current time and set as the template's background
     * through that key.
     */
    public static void applyBlur(TemplateView tv, int index, int alpha) {
        // Load source bitmap.
        Bitmap sourceBitmap = null;
        if (tv.bitmaps != null && tv.bitmaps.size() > 0 && index < tv.bitmaps.size() && index >= 0) {
            sourceBitmap = BitmapUtils.scale(tv.bitmaps.get(index), 200, 200);
        } else if (index <= -1) {
            sourceBitmap = BitmapUtils.scale(BitmapCache.get("backgroundSrc"), 200, 200);
        }

        // Apply blur if needed.
        float blurRatio = (float) alpha / 100f;
        if (blurRatio != 0 && sourceBitmap != null && !sourceBitmap.isRecycled()) {
            int radius = (int) (blurRatio * 55);
            sourceBitmap = BlurFilter.blur(sourceBitmap, radius, true);
        }

        // Apply changes on view.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            String key = "backgroundBitmap_" + System.currentTimeMillis();
            BitmapCache.put(key, sourceBitmap);

            BackgroundImageItem backgroundImageItem = new BackgroundImageItem();
            backgroundImageItem.setPath(key);

            tv.setBackgroundResource(backgroundImageItem);
            tv.invalidateCollage();
            sourceBitmap.recycle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        final TemplateView tv = this.templateView;

        // The "none" entry clears the background and stops seek bar releases from reblurring.
        if (index == 0) {
            tv.clearBackground();

            this.pickingImage = false;
        } else if (index == this.adapter.getCount() - 1) {
            // The "add" entry opens the gallery picker; request code 257 is what
            // handleActivityResult matches.
            this.pickingImage = true;

            if (tv != null) {
                final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                fragment.startActivityForResult(intent, 257);
            }
        } else {
            this.pickingImage = true;

            // Converts the list position back to a photo index before blurring and storing it.
            int selectedItem = index - 1;
            applyBlur(tv, selectedItem, CollageSettings.getAlphaLevel());
            CollageSettings.setSelectedIndex(selectedItem);
        }

        // Highlights the clicked row in every case, including the fixed entries.
        this.adapter.setSelectedIndex(index);
    }

    public BlurBarView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public SubToolbarBase setTemplateView(TemplateView tv) {
        super.setTemplateView(tv);
        // May fire onProgressChanged, which only writes the same level back to CollageSettings.
        this.seekBar.setProgress(CollageSettings.getAlphaLevel());

        this.setupViews();

        if (this.templateView != null) {
            this.previousBackground = this.templateView.getBackgroundResource(getContext());
            this.originalBlurValue = CollageSettings.getAlphaLevel();
        }

        return this;
    }

    @Override
    public void release() {
        this.fragment = null;

        // Recycles the bitmaps the list rows still show before dropping the adapter.
        if (this.adapter != null) {
            this.adapter.releaseViews();
            this.adapter = null;
        }

        super.release();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bitmap imageBitmap = null;
            // The picker normally returns a content URI; without one, an image URI from the extras
            // is used, or failing that a bitmap in the "data" extra.
            Uri uri = data.getData();
            if (uri == null && data.getExtras() != null) {
                uri = ThumbnailSaver.extractImageUri(data);
                if (uri == null) {
                    imageBitmap = (Bitmap) data.getExtras().get("data");
                }
            }
            if (imageBitmap == null && uri != null && templateView != null) {
                // Loaded at a size based on the template view's current width and height.
                imageBitmap = CollageUtils.loadScaledBitmap(getContext(), uri, templateView.getWidth(), templateView.getHeight());
            }
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                if (requestCode == 257) {
                    CollageSettings.setSelectedIndex(-1);
                    // Cached as "backgroundSrc" with the stored index set to -1, so later seek bar
                    // releases reblur it through applyBlur's negative-index path.
                    Bitmap copy = Bitmap.createBitmap(imageBitmap);
                    BitmapCache.put("backgroundSrc", copy);

                    applyBlur(templateView, -1, CollageSettings.getAlphaLevel());
                }
            }
        }
    }

    @Override
    protected String getTitle() {
        // Falls back to the base title when no context is available.
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_blur);
    }

    @Override
    protected void onCancel() {
        super.onCancel();

        if (this.templateView != null) {
            // Restores the background and blur level captured in setTemplateView.
            this.templateView.setBackgroundResource(this.previousBackground);
            this.templateView.invalidateCollage();
            CollageSettings.setAlphaLevel(this.originalBlurValue);
        }
    }
}
