/*
 * Shows the photos whose URIs arrive in the arguments as a template collage. loadArguments parses
 * the URIs. onViewCreated finds the views, wires the selection listener, sizes the collage and
 * starts BitmapLoader with this fragment as callback. onLoaded picks a TemplateCollageProvider,
 * applies its first template and caches a small blurred icon per photo. onStart configures the
 * bottom bar with containers and sizes, and onStop releases it. onDestroy recycles the bitmaps and
 * resets CollageSettings. CollageSettings is shared static state: computeCollageSize writes the
 * screen size that setupTemplate and onResume read.
 */
package com.galmetra.libbecommoncollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libbecommoncollage.view.CommonCollageView;
import com.galmetra.libbecommoncollage.widget.blur.BlurBarView;
import com.galmetra.libbecommoncollage.widget.collage.BestViewTemplateBottomBar;
import com.galmetra.libbecommoncollage.widget.filter.FilterPanel;
import com.galmetra.libbecommoncollage.widget.photoedit.TemplateViewEditBar2;
import com.galmetra.libbecommoncollage.widget.snap.BestDragSnapView;
import com.galmetra.libbecommoncollage.widget.snap.BestKeyboardLayout;
import com.galmetra.libsquare.widget.label.ISInstaTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvirix.libcommoncollage.activity.ActivityState;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.calmebex.instatextview.textview.KeyboardResizeFixer;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.storage.BitmapCache;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateCollageFragment extends BaseCollageFragment implements BitmapLoader.Callback {

    private List<Uri> uris = new ArrayList<>();
    private BestViewTemplateBottomBar bottomBar;
    private CommonCollageView collageView;
    private FrameLayout subFunctionLayout;
    private FrameLayout stickerLayout;
    private FrameLayout photoEditorLayout;
    private FrameLayout tagLayout;

    private BestViewTemplateBottomBar.BottomFunctionListener funcListener;

    /**
     * Bitmaps delivered by the loader. This fragment recycles them and clears the list in
     * onDestroy.
     */
    private List<Bitmap> bitmaps;

    private int collageHeight;
    private int collageWidth;

    private TemplateCollageProvider templateManager;

    /**
     * Default only. onViewCreated overwrites it from ActivityState.activeCount before it is first
     * used.
     */
    private int maxSize = 960;

    /**
     * Photo index to the BitmapCache key of that photo's blurred icon.
     */
    private Map<Integer, String> blurKeys = new HashMap<>();

    private TemplateViewEditBar2 editBar;

    /**
     * Set in onStart and read by showEditBar. It stays 0 until onStart has run.
     */
    private int barHeight;

    private FrameLayout bannerAdContainer;

    private boolean hasAd = false;

    /**
     * The keys "srcUris" and "hasAd" must match the ones loadArguments reads.
     */
    public static TemplateCollageFragment newInstance(ArrayList<String> selectedUris, boolean hasAdContainer) {
        Bundle args = new Bundle();
        args.putStringArrayList("srcUris", selectedUris);
        args.putBoolean("hasAd", hasAdContainer);
        TemplateCollageFragment fragment = new TemplateCollageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadArguments() {
        List<String> selectedUris = getArguments().getStringArrayList("srcUris");
        hasAd = getArguments().getBoolean("hasAd");

        // With no list, the fragment shows a toast and schedules its own removal. Removal is
        // posted, so view creation still runs with an empty uris list.
        if (selectedUris == null) {
            Toast.makeText(getContext(), R.string.warning_no_image, Toast.LENGTH_SHORT).show();
            removeSelf();
        } else {
            for (String strUri : selectedUris) {
                uris.add(Uri.parse(strUri));
            }
        }
    }

    @Override
    protected void inflateContent() {
        inflateLayout(R.layout.pc_collage_fragment_template_pro);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All views are looked up before super.onViewCreated, which calls initViews.
        subFunctionLayout = (FrameLayout) findView(R.id.ly_sub_function);
        stickerLayout = (FrameLayout) findView(R.id.ly_sticker_function);
        photoEditorLayout = (FrameLayout) findView(R.id.ly_photoeditor);
        tagLayout = (FrameLayout) findView(R.id.ly_tag_function);
        collageView = (CommonCollageView) findView(R.id.templateView);

        ViewGroup collageImageContainer = (ViewGroup) findView(R.id.collage_image_container);
        collageView.setContainer(collageImageContainer);
        // Selecting an item opens the edit bar. Clearing the selection closes bottom-bar editing,
        // cancels the selection and dismisses a visible edit bar.
        collageView.templateViewListener = new TemplateView.TemplateViewListener() {
            @Override
            public void onItemSelected() {
                showEditBar();
            }

            @Override
            public void onSelectionCleared() {
                bottomBar.closeEditing();
                collageView.cancelSelection();
                if (editBar != null && editBar.isShown()) {
                    editBar.dismiss();
                }
            }
        };

        bottomBar = (BestViewTemplateBottomBar) findView(R.id.viewTemplateBottomBar1);
        // Applies a listener given through setFuncListener before the view existed.
        if (funcListener != null) {
            bottomBar.setFuncClickListener(funcListener);
        }
        computeCollageSize();
        // Must run after bottomBar is found, because bindEditViews hands the tag-editor views to
        // it and skips that step when it is null.
        bindEditViews();

        this.maxSize = ActivityState.activeCount;
        int size = ScreenSizeHelper.getSizeForStyle(maxSize, uris.size());

        // The loader reports back through onLoadStarted, onLoaded or onError on this fragment.
        BitmapLoader.load(getContext(), uris, size, this);

        // The base class calls initViews here, which is empty in this class.
        super.onViewCreated(view, savedInstanceState);

        bannerAdContainer = (FrameLayout) findView(R.id.ly_banner_ad_container);
    }

    private void showEditBar() {
        // A new edit bar is built only when none is showing and the bottom bar's tool bar is
        // hidden. An edit bar already on screen is left as it is.
        if ((editBar == null || !editBar.isShown())
                && (bottomBar == null || !bottomBar.isToolBarShown())
                ) {
            editBar = new TemplateViewEditBar2(getContext());
            editBar
                    .setTemplateView(collageView)
                    .setContainer(photoEditorLayout, barHeight)
                    .setBottomBar(bottomBar)
                    .show();
        }
    }

    private void computeCollageSize() {
        float topHeight = getResources().getDimension(R.dimen.top_bar_height);
        float bottomHeight = getResources().getDimension(R.dimen.bottom_bar_height);
        float adHeight = getResources().getDimension(R.dimen.ad_height);
        // This local is the common bar's height, and it shadows the collageHeight field inside
        // this method.
        float collageHeight = getResources().getDimension(R.dimen.collage_common_bar_height);

        // Available height is the screen height minus the top, bottom and common bars, minus the
        // ad height when hasAd is set.
        this.collageHeight = (int) (DisplayUtils.getScreenHeight(getContext()) - topHeight - bottomHeight - collageHeight);
        if (hasAd) {
            this.collageHeight -= adHeight;
        }
        this.collageWidth = DisplayUtils.getScreenWidth(getContext());

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) collageView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // The collage is a centred square with side min(width, available height). For example,
        // width 1080 and height 1500 give 1080x1080, while width 1080 and height 900 give 900x900.
        if (this.collageHeight > (int) (this.collageWidth + 0.5f)) {
            lp.width = this.collageWidth;
            lp.height = (int) (this.collageWidth + 0.5f);
        } else {
            lp.width = (int) (this.collageHeight + 0.5f);
            lp.height = this.collageHeight;
        }
        // Note the argument order: height, then width. setupTemplate and onResume read these
        // values back.
        CollageSettings.setScreenSize(lp.height, lp.width);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onLoadStarted() {
        showProcessDialog();
    }

    @Override
    public void onLoaded(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;

        // Only a single photo gets a provider built from its own dimensions, and only when its
        // width is above 0. Other cases fall through to setupTemplate's count-only provider.
        if (this.bitmaps != null && this.bitmaps.size() >= 1) {
            if (this.bitmaps.size() == 1) {
                if (bitmaps.get(0) != null && bitmaps.get(0).getWidth() > 0) {
                    templateManager = new TemplateCollageProvider(getContext(), this.bitmaps.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                } else {
                    templateManager = new TemplateCollageProvider(getContext(), this.bitmaps.size());
                }
            }
            setupTemplate();
            // createBlurredIcon returns a bitmap on every path, so each index gets a cache key in
            // blurKeys. The icon is recycled after caching unless it is the source bitmap itself.
            for (int i = 0; i < this.bitmaps.size(); i++) {
                Bitmap bm = this.bitmaps.get(i);
                Bitmap blurIcon = createBlurredIcon(bm);
                if (null != blurIcon) {
                    BitmapCache.put("iconBlurBitmap" + i, blurIcon);

                    if (null != blurIcon && blurIcon != bm && !blurIcon.isRecycled()) {
                        blurIcon.recycle();
                    }

                    blurKeys.put(i, "iconBlurBitmap" + i);
                }
            }
            hideProcessDialog();
        } else {
            // A null or empty list only shows a toast, and no template is applied.
            Toast.makeText(getContext(), "Image is not exist!", Toast.LENGTH_LONG).show();
            hideProcessDialog();
        }
    }

    @Override
    public void onError() {
        hideProcessDialog();
    }

    private void setupTemplate() {
        // Reached for several photos, or whenever onLoaded built no provider.
        if (templateManager == null) {
            templateManager = new TemplateCollageProvider(getContext(), this.bitmaps.size());
        }
        bottomBar.setTemplateManager(templateManager);

        // Index 0 is the first template the provider offers for this photo count.
        final CollageItem collage = templateManager.getCollageItem(0);
        if (null == collage) {
            Map<String, String> param = new HashMap<>();
            param.put("TemplateResIsNull", "TemplateResIsNull_" + bitmaps.size());
        }
        if (collage != null && bitmaps.size() > 0) {
            collageView.imageCount = bitmaps.size();

            // Laid out at the size computeCollageSize stored in CollageSettings.
            collageView.setTemplate(collage, CollageSettings.getScreenWidth(), CollageSettings.getScreenHeight());
            collageView.setBitmapList(bitmaps);
            collageView.loadImages(bitmaps, true);
        }
        BlurBarView.applyBlur(collageView, 0, CollageSettings.getAlphaLevel());
    }

    /**
     * Scales the photo to 100x100 and blurs it with radius 11. If the blur fails, or the source is
     * null or recycled, it returns a 100x100 RGB_565 bitmap filled with the main colour instead.
     */
    private Bitmap createBlurredIcon(Bitmap bm) {
        Bitmap blurIcon = null;

        if (bm != null && !bm.isRecycled()) {
            int blurRadius = 11;
            Bitmap shotIcon = BitmapUtils.scale(bm, 100, 100);
            blurIcon = BlurFilter.blur(shotIcon, blurRadius, true);
            if (blurIcon == null || blurIcon.isRecycled()) {
                blurIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(blurIcon);
                int mainColor = getResources().getColor(R.color.common_collage_main_color);
                canvas.drawColor(mainColor);
            }
        } else {
            blurIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(blurIcon);
            int mainColor = getResources().getColor(R.color.common_collage_main_color);
            canvas.drawColor(mainColor);
        }

        return blurIcon;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The common bar plus the bottom bar. The edit bar's container is also given this height.
        barHeight = (int) (getResources().getDimension(R.dimen.collage_common_bar_height) +
                getResources().getDimension(R.dimen.bottom_bar_height));
        // The bottom bar is set up on every start and released in onStop, so setup and release
        // pair up per start/stop cycle.
        bottomBar.setCanvasParent(subFunctionLayout, barHeight)
                .setStickerContainer(stickerLayout, DisplayUtils.getScreenWidth(getContext()))
                .setTemplateView(collageView)
                .setScaleSize(collageHeight, collageWidth)
                .setFragment(this)
                .setTagContainer(tagLayout)
                .setTextView((ISInstaTextView) findView(R.id.show_text_view))
                .setup();
        // Hook for subclasses, called after the bottom bar is set up. It does nothing here.
        onLayoutReady();
    }

    protected void onLayoutReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the screen size held in CollageSettings, which onDestroy later resets.
        if (this.collageView.currentTemplate != null) {
            //重新生成模板
            this.collageView.setTemplate(this.collageView.currentTemplate, CollageSettings.getScreenWidth(), CollageSettings.getScreenHeight());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bottomBar.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // When nothing was loaded, this returns early, so the cache entries and CollageSettings
        // are left untouched.
        if (this.bitmaps == null || bitmaps.size() < 1)
            return;

        BitmapCache.removeBitmap("backgroundSrc");
        BitmapCache.removeBitmap("backgroundBitmap");

        if (collageView != null) {
            collageView.release();
            collageView.clearStickers();
            // If these lists share objects with bitmaps, the isRecycled checks here and below stop
            // any bitmap from being recycled twice.
            if (collageView.bitmaps != null) {
                for (int i = 0; i < collageView.bitmaps.size(); i++) {
                    Bitmap bitmap = collageView.bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                if (bitmaps.get(i) != null && !bitmaps.get(i).isRecycled()) {
                    bitmaps.get(i).recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }

        // Clears the shared settings that computeCollageSize filled.
        CollageSettings.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the bottom bar, and the superclass handler is not called.
        bottomBar.onActivityResultHandled(requestCode, resultCode, data);
    }

    private void bindEditViews() {
        FrameLayout rootLayout = (FrameLayout) findView(R.id.root_layout);
        BestKeyboardLayout keyboardLayout = (BestKeyboardLayout) findView(R.id.root_tag_text);
        BestDragSnapView dragSnapView = (BestDragSnapView) findView(R.id.drag_snap_view);
        EditText editTagText = (EditText) findView(R.id.edit_tag_text);
        ImageView editTagImage = (ImageView) findView(R.id.edit_tag_imageView);
        ImageView snapPromptImage = (ImageView) findView(R.id.img_snap_prompt);

        if (bottomBar != null) {
            bottomBar.bindTagEditor(
                    rootLayout,
                    keyboardLayout,
                    dragSnapView,
                    editTagText,
                    editTagImage,
                    snapPromptImage);
        }

        // The cast relies on getContext returning the host activity.
        KeyboardResizeFixer.attach((Activity) getContext());
    }

    @Override
    public void requestBitmap(final BitmapCallback callback) {
        // Renders at the "middle" quality size and relays the result unchanged to the caller's
        // callback.
        final int size = ScreenSizeHelper.getSizeForQuality("middle");
        collageView.renderCollage(size, new TemplateView.BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onBitmapReady(bitmap);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the FilterPanel instance for this context before the view is torn down.
        FilterPanel filterPanel = FilterPanel.getInstance(getContext());
        filterPanel.release();
        super.onDestroyView();
    }

    /**
     * Safe to call before the view exists, because onViewCreated applies the stored listener.
     */
    public void setFuncListener(BestViewTemplateBottomBar.BottomFunctionListener listener) {
        this.funcListener = listener;
        if (bottomBar != null) {
            bottomBar.setFuncClickListener(listener);
        }
    }
}
