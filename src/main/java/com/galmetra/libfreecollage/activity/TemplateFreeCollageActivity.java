/*
 * Builds an editable free-form collage from the photo URIs passed in the launching intent, then
 * hands the rendered picture to a save hook. onCreate sizes the canvas (initViews) before it asks
 * BitmapLoader for photos at a count-dependent crop size, and onLoaded lays them into the
 * FreeView. Bottom-bar clicks arrive in onItemClicked. Each one opens a panel (layout, blur,
 * sticker, ratio, frame, filter or background) in a sliding sub toolbar that animateSubBar moves;
 * closing a panel releases it through hideAllPanels, so the next open builds a fresh one. Canvas
 * size, ratio mode, current background and blur mode are shared state: setRatio changes them and
 * refreshBackground re-applies them. Activity results set flags that onResume consumes once.
 */
package com.galmetra.libfreecollage.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libfreecollage.Application.CollageMakerGalmeRixApplication;
import com.galmetra.libfreecollage.Application.LevelHolder;
import com.galmetra.libfreecollage.resource.background.catalog.BackgroundCatalog;
import com.galmetra.libfreecollage.filter.ViewSelectorFilterAll;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import com.galmetra.libfreecollage.model.BackgroundItem;
import com.galmetra.libfreecollage.res.border.BorderStyleRepository;
import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import com.galmetra.libfreecollage.view.FreeView;
import com.galmetra.libfreecollage.view.ViewBgImageBg;
import com.galmetra.libfreecollage.widget.KeyEventListener;
import com.galmetra.libfreecollage.widget.bg.ViewbgBar;
import com.galmetra.libcollage.widget.collage.TemplateTopBar;
import com.galmetra.libfreecollage.widget.collage.ViewTemplateBg;
import com.galmetra.libfreecollage.widget.collage.ViewTemplateFilter;
import com.galmetra.libfreecollage.widget.free.FreeBlurBar;
import com.galmetra.libfreecollage.widget.free.FreeBorderStyleBar;
import com.galmetra.libfreecollage.widget.free.FreePhotoEditorBarView;
import com.galmetra.libfreecollage.widget.free.FreePlateStyleBar;
import com.galmetra.libfreecollage.widget.free.ViewFreeCommonBar;
import com.galmetra.libfreecollage.widget.label.ISShowTextStickerView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;
import com.smart.libsticker.BMStickerLibChooseView;
import com.smart.libsticker.sticker.BMStickerBarView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.KeyboardResizeFixer;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.border.resource.StickerFrame;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.view.ResourceChangeListener;
import org.calmebex.lib.sticker.manager.StickerCategoryStore;
import org.calmebex.lib.sticker.preset.StickerPack;
import org.calmebex.lib.storage.ThumbnailSaver;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

/**
 * One activity object receives the photo-loading callbacks, piece selection from the FreeView,
 * bottom-bar clicks and the callbacks of the blur, border, layout and filter panels, so every
 * panel reports back into the same shared fields.
 */
public class TemplateFreeCollageActivity extends BMFragmentActivityTemplate
        implements BitmapLoader.Callback,
        ViewSelectorFilterAll.OnReturnClickListener,
        FreeView.OnPhotosListener,
        ViewFreeCommonBar.OnCommonItemClickListener,
        FreeBlurBar.OnFreedomBlurStyleListener,
        FreeBorderStyleBar.OnFreedomBorderStyleListener,
        FreePlateStyleBar.OnTemplatePlateStyleListener {

    /**
     * Set in onCreate to the number of URIs in the intent; being static, the last created
     * instance's count is what any reader sees.
     */
    public static int photoCount = 0;

    private TemplateTopBar topBar;
    private ViewTemplateBg templateBgView;
    private ViewbgBar bgBar;
    private ViewTemplateFilter templateFilterView;
    private ViewFreeCommonBar commonBar;
    private FreePhotoEditorBarView photoEditorBar;
    /**
     * Emptied by hideAllPanels; no panel is added to it in this class.
     */
    private FrameLayout seekBarContainer;
    /**
     * Hosts the sticker panel; emptied by hideAllPanels.
     */
    private FrameLayout highBarContainer;
    /**
     * Width of the FreeView in pixels, set by the layout methods and by setRatio; every relayout
     * and foreground call passes it with canvasHeight.
     */
    private int canvasWidth;
    private FreeView freeView;
    private SeekBar seekBar;
    /**
     * Decoded photos from the loader; the first entry is the fallback blur source, and all are
     * recycled in onDestroy.
     */
    private List<Bitmap> bitmaps;

    // Set from activity results, handled in onResume
    private boolean reopenStickers;
    /**
     * Set when an activity returns result code 257; onResume then closes every panel once and
     * clears the flag.
     */
    private boolean resetPanels;

    private BMStickerLibChooseView stickerChooseView;
    private BMInstaTextView instaTextView;
    private BorderStyleRepository bgManager;
    private ViewBgImageBg imageBgView;
    private FreePlateStyleBar layoutPanel;
    private FreeBlurBar blurPanel;
    private FreeBorderStyleBar borderPanel;
    private ViewSelectorFilterAll filterPanel;
    /**
     * Holds the one sub panel on screen (blur, layout, frame, filter, background or photo editor);
     * animateSubBar slides this container in and out.
     */
    private FrameLayout bottomToolbarContainer;
    /**
     * Gets the back key before the activity's own handling when non-null; hideAllPanels clears it.
     */
    KeyEventListener overlayView;
    private HorizontalScrollView freeBarScroll;
    /**
     * Background re-applied by refreshBackground after a ratio change; must be non-null there,
     * which onCreate ensures through showBgPanel(false).
     */
    private BackgroundItem currentBg;
    private ImageView randomButton;
    /**
     * Source image for the blur background: either a gallery pick or a 300×300 copy of the first
     * photo; any live bitmap is recycled before it is replaced.
     */
    private Bitmap bgBitmap;
    private BMStickerBarView stickerBar;
    /**
     * Offset of the hidden sub toolbar, read in onCreate; animateSubBar uses it as the closed
     * position, and 0 as the open one.
     */
    private float bottomBarHeight;
    private VerStickerView stickerView;

    // Background and foreground restored when the image background panel is cancelled
    private BackgroundItem savedBg;
    private BackgroundItem savedFg;

    /**
     * Layout index captured when the layout panel opens, so onReturn can undo previews made with
     * onPlateSelected.
     */
    private int savedComposeIndex;
    /**
     * Border resource captured when the frame panel opens; onBorderReturn puts it back.
     */
    private StickerFrame borderResCopy;
    /**
     * Intent URIs in intent order; passed with the bitmaps to the FreeView.
     */
    List<Uri> photoUris;
    /**
     * Height budget in pixels for the canvas, computed by the layout methods and compared in
     * setRatio.
     */
    int availableSize;
    /**
     * Screen width minus 8 dp, the widest the canvas may be.
     */
    int squareSize;
    protected ViewGroup rootLayout;
    LinearLayout adBanner;
    FrameLayout imageContainer;
    RelativeLayout.LayoutParams imageLayoutParams;
    private View topBackView;
    int maxWidth = 960;
    /**
     * True while a panel opened by showStickerPanel or onPhotoSelected is up; the back key then
     * closes panels instead of leaving.
     */
    boolean panelOpen = false;
    int savedIndex = 0;
    /**
     * Last rendered result; recycled before each new render and in onDestroy.
     */
    Bitmap capturedBitmap = null;
    /**
     * Frame re-applied in onResume when non-null and 5 ms after each ratio change.
     */
    FrameResource currentFrame = null;
    /**
     * Border passed to the FreeView when photos are first laid out; onStyleSelected updates it.
     */
    StickerFrame stickerBorderRes = null;
    int canvasHeight = 0;
    /**
     * Height-to-width factor of the canvas, 1.0 or 1.25 through the ratio button.
     */
    float ratio = 1.0F;
    /**
     * Duration in milliseconds for the sub toolbar slide and the top bar slide.
     */
    int animDuration = 300;
    boolean bottomBarShown = false;
    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Starting blur strength in percent; updateBlurPanel turns 50 into a ratio of 0.5.
     */
    int blurPercent = 50;
    private String frameUseTag = "";
    private String templateUseTag = "";
    /**
     * Request code whose RESULT_OK result adds a sticker through addStickerFromResult.
     */
    private int requestCodeImage = 291;
    /**
     * Chooses between blurred image and catalog background in refreshBackground; the blur panel
     * sets it and choosing a background clears it.
     */
    private Boolean blurBgMode = false;
    /**
     * Follows the canvas ratio: BG_11 at ratio 1.0, otherwise BG_54.
     */
    public BgRatio bgRatioMode = BgRatio.BG_11;
    /**
     * Blur strength from 0 to 1 reused when the background is rebuilt after a ratio change.
     */
    private Float blurRatio = 0.2F;
    int tabIndex = 0;
    /**
     * Guard that makes animateSubBar drop calls while a slide is running.
     */
    private boolean animating = false;
    /**
     * True after a sub toolbar has slid fully open; the back key then slides it closed.
     */
    private boolean subBarShown = false;
    /**
     * Last blurred, scaled background; kept when no live source bitmap is found.
     */
    Bitmap blurBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(1);
        setContentView(R.layout.pc_activity_free_collage_pro);

        getWindow().setFlags(1024, 1024);

        ScreenSizeHelper.init(this);

        // Read URI strings from intent, convert to android.net.Uri
        List<String> uriStrings = getIntent().getStringArrayListExtra("uris");
        // Each string is parsed in order, so photoUris keeps the intent order.
        photoUris = new ArrayList<>();
        for (int i = 0; i < uriStrings.size(); i++) {
            photoUris.add(Uri.parse(uriStrings.get(i)));
        }
        photoCount = uriStrings.size();

        // Init views
        initViews();

        // Load photos
        int cropSize = computeCropSize(maxWidth, photoUris.size());
        freeView.setCropSize(cropSize);
        // Results arrive through onLoadStarted, onLoaded or onError, implemented below.
        BitmapLoader.load(this, photoUris, cropSize, this);

        // Text and sticker layer on top of the collage
        instaTextView = (BMInstaTextView) findViewById(R.id.instaTextView);
        KeyboardResizeFixer.attach(this);
        instaTextView.getShowTextView().setStickerCanvasView(freeView.getSfcView_faces());
        freeView.setTextLayer(instaTextView.getShowTextView());

        // Border resources and default background
        initBgManager();
        // With false, the default catalog background is applied at BG_11 without opening a panel,
        // which also gives currentBg its first value.
        showBgPanel(false);

        bottomBarHeight = getResources().getDimension(R.dimen.sub_tool_bar_height);
    }

    /**
     * Builds the repository once; later calls keep the existing one.
     */
    private void initBgManager() {
        if (bgManager == null) {
            bgManager = new BorderStyleRepository(this, getSpacing());
        }
    }

    /**
     * Spacing of 20 shared by the border repository and the frame panel.
     */
    public int getSpacing() {
        return 20;
    }

    /**
     * Count passed to BackgroundCatalog when building the background list.
     */
    public int getLayoutCount() {
        return 11;
    }

    /**
     * Snapshots the current background and foreground so a cancel can restore them, then takes the
     * catalog entry at LevelHolder.getLevel(), which must be a valid index into the list. With
     * false the entry is applied directly; with true a background panel is built if none exists,
     * attached to the sub toolbar and slid open.
     */
    protected void showBgPanel(boolean showPanel) {
        savedBg = freeView.getCurrentBackground(this);
        savedFg = freeView.getCurrentForeground(this);
        List<BackgroundItem> list = new BackgroundCatalog(this, getLayoutCount()).getBackgrounds();
        currentBg = list.get(LevelHolder.getLevel());
        if (!showPanel) {
            // Applied at BG_11 whatever bgRatioMode is; at startup the ratio is still 1.0, so the
            // two agree.
            freeView.applyBackground(currentBg, BgRatio.BG_11);
            // A foreground is applied only when the entry has a non-empty foreground path.
            if (currentBg.getForegroundPath() != null && !"".equals(currentBg.getForegroundPath())) {
                freeView.applyForeground(currentBg, canvasWidth, canvasHeight, BgRatio.BG_11);
            }
        } else {
            if (imageBgView == null) {
                imageBgView = new ViewBgImageBg(this);
                imageBgView.setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close button only slides the toolbar down; the end of that slide
                        // calls hideAllPanels.
                        animateSubBar(0.0F, bottomBarHeight);
                    }
                });
                imageBgView.setOnFreeImageBg_Listener(new ViewBgImageBg.ImageBgListener() {
                    @Override
                    public void onItemSelected(BackgroundItem item) {
                        onBackgroundSelected(item);
                    }

                    @Override
                    public void onClose() {
                        // Cancel restores the snapshot at the current ratio mode; a saved
                        // foreground with an empty path is passed with BG_NOFG.
                        animateSubBar(0.0F, bottomBarHeight);
                        hideAllPanels();
                        if (savedBg != null) {
                            currentBg = savedBg;
                            if (bgRatioMode == BgRatio.BG_11) {
                                freeView.applyBackground(savedBg, BgRatio.BG_11);
                            } else {
                                freeView.applyBackground(savedBg, BgRatio.BG_54);
                            }
                        }
                        if (savedFg != null) {
                            if (savedFg.getForegroundPath() != null && !"".equals(savedFg.getForegroundPath())) {
                                if (bgRatioMode == BgRatio.BG_11) {
                                    freeView.applyForeground(savedFg, canvasWidth, canvasHeight, BgRatio.BG_11);
                                } else {
                                    freeView.applyForeground(savedFg, canvasWidth, canvasHeight, BgRatio.BG_54);
                                }
                            } else {
                                freeView.applyForeground(savedFg, canvasWidth, canvasHeight, BgRatio.BG_NOFG);
                            }
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm keeps whatever onBackgroundSelected already applied.
                        animateSubBar(0.0F, bottomBarHeight);
                        hideAllPanels();
                    }
                });
                // The list must be set before the background manager and adapter are prepared.
                imageBgView.setmImageBgList(list);
                imageBgView.getImageBackgroundManager();
                imageBgView.setupAdapter();
            }
            // Clears every child of the old parent, not just this view, so the panel can be added
            // again.
            if (imageBgView.getParent() != null) {
                ((ViewGroup) imageBgView.getParent()).removeAllViews();
            }
            bottomToolbarContainer.addView(imageBgView);
            // Slides from the hidden offset to 0, the open position.
            animateSubBar(bottomBarHeight, 0.0F);
        }
    }

    /**
     * Leaves blur mode, so later ratio changes re-apply this item rather than a blurred photo. The
     * ratio mode picks BG_11 or BG_54, and an item with an empty foreground path is passed with
     * BG_NOFG.
     */
    public void onBackgroundSelected(BackgroundItem item) {
        this.currentBg = item;
        blurBgMode = false;
        if (bgRatioMode == BgRatio.BG_11) {
            freeView.applyBackground(item, BgRatio.BG_11);
        } else {
            freeView.applyBackground(item, BgRatio.BG_54);
        }
        if (item.getForegroundPath() != null && !"".equals(item.getForegroundPath())) {
            if (bgRatioMode == BgRatio.BG_11) {
                freeView.applyForeground(item, canvasWidth, canvasHeight, BgRatio.BG_11);
            } else {
                freeView.applyForeground(item, canvasWidth, canvasHeight, BgRatio.BG_54);
            }
        } else {
            freeView.applyForeground(item, canvasWidth, canvasHeight, BgRatio.BG_NOFG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentFrame != null) {
            // The frame is re-applied before refresh so the redraw includes it.
            freeView.applyFrame(currentFrame);
        }
        freeView.refresh();
        if (reopenStickers) {
            hideAllPanels();
            // Result code 256 closes everything and reopens the sticker panel.
            showStickerPanel();
            reopenStickers = false;
        }
        if (resetPanels) {
            hideAllPanels();
            resetPanels = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the decode size for each photo: 800 by default, raised or lowered by photo count and
     * by the low-memory flag. For example 1 photo gives 960, or 800 on low memory; 2 photos give
     * 800, or 600 on low memory; 9 give 400 or 260. A count of 0 or above 9 gives 612 either way.
     */
    public int computeCropSize(int maxWidth, int photoCount) {
        int size = 800;
        boolean large = !CollageMakerGalmeRixApplication.isLowMemory();
        switch (photoCount) {
            case 1:
                if (large) {
                    size = 960;
                }
                break;
            case 2:
                if (!large) {
                    size = 600;
                }
                break;
            case 3:
                size = large ? 700 : 500;
                break;
            case 4:
                size = large ? 600 : 400;
                break;
            case 5:
                size = large ? 520 : 340;
                break;
            case 6:
                size = large ? 460 : 300;
                break;
            case 7:
                size = large ? 450 : 300;
                break;
            case 8:
                size = large ? 430 : 280;
                break;
            case 9:
                size = large ? 400 : 260;
                break;
            default:
                size = 612;
                break;
        }
        return size;
    }

    /**
     * Looks up the views, wires the top bar, back view and random button, then sizes the canvas
     * through one of the ad layouts.
     */
    private void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.ly_root);
        seekBarContainer = (FrameLayout) findViewById(R.id.seekbarlayout);
        highBarContainer = (FrameLayout) findViewById(R.id.highbarlayout);
        bottomToolbarContainer = (FrameLayout) findViewById(R.id.bottom_toolbar_second);
        commonBar = (ViewFreeCommonBar) findViewById(R.id.viewfreecommonbar);
        commonBar.setOnCommonClickedListener(this);
        randomButton = (ImageView) findViewById(R.id.btnRandom);
        freeBarScroll = (HorizontalScrollView) findViewById(R.id.freebarscroll);

        // Top bar
        topBar = (TemplateTopBar) findViewById(R.id.templateTopBar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {
            @Override
            public void onTopBarClicked(TemplateTopBar.Action item) {
                // Only the share action is handled; it renders and saves the collage.
                if (item == TemplateTopBar.Action.TOP_SHARE) {
                    saveAndNext();
                }
            }
        });
        topBackView = findViewById(R.id.vTopBack);
        topBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        // FreeView
        freeView = (FreeView) findViewById(R.id.freeView);
        // The FreeView reports piece selection back to this activity through onPhotoSelected and
        // onPhotoUnselected.
        freeView.setViewFreePhotoEditorBarOnClickListener(this);

        // Picks a random compose layout, avoiding the current one when possible
        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any open photo editor bar is closed before the pieces move.
                closePhotoEditorBar();
                Random random = new Random();
                int stickerFreeCount = freeView.getStickerFreeCount();
                int composeIndex = freeView.getComposeIndex();
                int nextIndex;
                // With more than one piece, nextInt(5) gives 0 to 4 and a repeat of the current
                // index is bumped by one, so current 4 drawn again becomes 5; with one piece, 0 or
                // 1 is drawn and a repeat can become 2.
                if (stickerFreeCount > 1) {
                    nextIndex = random.nextInt(5);
                    if (nextIndex == composeIndex && ++nextIndex > 5) {
                        nextIndex -= 2;
                    }
                } else {
                    nextIndex = random.nextInt(2);
                    if (nextIndex == composeIndex && ++nextIndex > 2) {
                        nextIndex -= 2;
                    }
                }
                freeView.setComposeIndex(nextIndex);
                // Pieces are reset, laid out for the current canvas size, then redrawn.
                freeView.resetPieces();
                freeView.layoutPieces(canvasWidth, canvasHeight);
                freeView.invalidate();
            }
        });

        // Ad banner + container layout
        adBanner = (LinearLayout) findViewById(R.id.ad_banner);
        imageContainer = (FrameLayout) findViewById(R.id.image);
        // getAdPosition returns NoAD here, so this class takes the first branch; BottomAD matches
        // neither branch.
        if (getAdPosition() == AdPosition.NoAD) {
            layoutWithoutAd();
        } else if (getAdPosition() == AdPosition.TopAD) {
            layoutWithTopAd();
            loadAd(adBanner);
        }
    }

    /**
     * Hook that does nothing and reports false; an override can fill the banner layout.
     */
    public boolean loadAd(LinearLayout adLayout) {
        return false;
    }

    /**
     * Overridable choice of ad layout; NoAD here.
     */
    public AdPosition getAdPosition() {
        return AdPosition.NoAD;
    }

    /**
     * Gives the banner 50 dp and the image a 100 dp top margin, and reserves 300 dp of screen
     * height. The canvas is a square of squareSize when availableSize exceeds it, otherwise a
     * square of availableSize. For example, availableSize 1020 px and squareSize 1056 px give a
     * 1020×1020 canvas.
     */
    protected void layoutWithTopAd() {
        adBanner.setVisibility(0);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        bannerParams.height = DisplayUtils.dip2px(this, 50.0F);
        imageLayoutParams.topMargin = DisplayUtils.dip2px(this, 100.0F);
        availableSize = DisplayUtils.dip2px(this, DisplayUtils.screenHeightDp(this) - 300);
        squareSize = DisplayUtils.screenWidthPx(this) - DisplayUtils.dip2px(this, 8.0F);
        if (availableSize > (int) (squareSize + 0.5F)) {
            FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            viewParams.width = squareSize;
            viewParams.height = (int) (squareSize + 0.5F);
            // Any layout starts at ratio 1.0, so the canvas is square until setRatio runs.
            ratio = 1.0F;
            canvasWidth = viewParams.width;
            canvasHeight = viewParams.height;
        } else {
            FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            viewParams.width = (int) (availableSize + 0.5F);
            viewParams.height = availableSize;
            ratio = 1.0F;
            canvasWidth = viewParams.width;
            canvasHeight = viewParams.height;
        }
    }

    /**
     * Same sizing as the top-ad layout, but it reserves only 100 dp, gives the banner zero height
     * and hides it.
     */
    protected void layoutWithoutAd() {
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        bannerParams.height = 0;
        availableSize = DisplayUtils.dip2px(this, DisplayUtils.screenHeightDp(this) - 100);
        squareSize = DisplayUtils.screenWidthPx(this) - DisplayUtils.dip2px(this, 8.0F);
        if (availableSize > (int) (squareSize + 0.5F)) {
            FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            viewParams.width = squareSize;
            viewParams.height = (int) (squareSize + 0.5F);
            ratio = 1.0F;
            canvasWidth = viewParams.width;
            canvasHeight = viewParams.height;
        } else {
            FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            viewParams.width = (int) (availableSize + 0.5F);
            viewParams.height = availableSize;
            ratio = 1.0F;
            canvasWidth = viewParams.width;
            canvasHeight = viewParams.height;
        }
        adBanner.setVisibility(4);
    }

    /**
     * Runs only with at least one bitmap. It hands over the photos and their URIs, applies the
     * stored border, then lays pieces out in the canvas size that initViews computed.
     */
    private void setupPhotos() {
        if (bitmaps.size() > 0) {
            freeView.imageCount = bitmaps.size();
            freeView.setPhotos(bitmaps, photoUris);
            freeView.setStickerBorderRes(stickerBorderRes);
            freeView.layoutPieces(canvasWidth, canvasHeight);
        }
    }

    /**
     * Public entry point to the same close path as closePhotoEditorBar.
     */
    public void closeEditor() {
        closePhotoEditorBar();
    }

    /**
     * Clears the bar selection, empties the seek and high bar containers, and releases each open
     * panel. Each field is set to null so the next open builds a fresh panel. It does not empty
     * the sub toolbar container; the end of a closing slide in animateSubBar does that before
     * calling here.
     */
    public void hideAllPanels() {
        commonBar.resetSelection();
        seekBarContainer.removeAllViews();
        highBarContainer.removeAllViews();
        seekBar = null;
        if (templateBgView != null) {
            templateBgView.release();
            templateBgView = null;
        }
        if (stickerChooseView != null) {
            stickerChooseView.clear();
            stickerChooseView = null;
        }
        if (bgBar != null) {
            bgBar.release();
            bgBar = null;
        }
        if (templateFilterView != null) {
            templateFilterView.release();
            templateFilterView = null;
        }
        if (photoEditorBar != null) {
            photoEditorBar.release();
            photoEditorBar = null;
        }
        if (stickerBar != null) {
            stickerBar.release();
            stickerBar = null;
        }
        if (layoutPanel != null) {
            layoutPanel.release();
            layoutPanel = null;
        }
        if (blurPanel != null) {
            blurPanel.release();
            blurPanel = null;
        }
        if (stickerBar != null) {
            stickerBar.release();
            stickerBar = null;
        }
        if (borderPanel != null) {
            borderPanel.release();
            borderPanel = null;
        }
        if (filterPanel != null) {
            filterPanel.release();
            filterPanel = null;
        }
        // From here the back key no longer treats a panel as open.
        panelOpen = false;
        overlayView = null;
        // Slides the top bar back into view.
        hideTopBar(false);
        if (stickerView != null) {
            stickerView.releaseResources();
            stickerView = null;
        }
        if (imageBgView != null) {
            imageBgView.release();
            imageBgView = null;
        }
    }

    /**
     * Builds the sticker panel only when none exists; the layout changes and the addView run on
     * every call. An exception from addView, as when the view already has a parent, is caught and
     * ignored.
     */
    public void showStickerPanel() {
        if (stickerView == null) {
            panelOpen = true;
            stickerView = new VerStickerView(this, true);
            stickerView.setOnStickerNewChooseListener(new VerStickerView.OnStickerChooseListener() {
                @Override
                public void onStickersSelected(List<ResourceItem> list) {
                    // An empty selection closes all panels; the loop below then has nothing to
                    // load.
                    if (list.size() == 0) {
                        hideAllPanels();
                    }
                    // Every selected item is cast to ImageResource and loaded into the text and
                    // sticker layer, not into the FreeView.
                    for (ResourceItem res : list) {
                        ((ImageResource) res).getImageBitmap(TemplateFreeCollageActivity.this,
                                new ImageResource.ImageCallback() {
                            @Override
                            public void onImageLoaded(Bitmap bitmap) {
                                if (instaTextView != null) {
                                    ISShowTextStickerView showTextView = (ISShowTextStickerView) instaTextView.getShowTextView();
                                    if (showTextView != null) {
                                        showTextView.addBitmapSticker(bitmap);
                                    }
                                }
                            }

                            @Override
                            public void onImageLoadFailed() {
                                Toast.makeText(TemplateFreeCollageActivity.this, "Resource Load faile !", 1).show();
                            }
                        });
                    }
                }

                @Override
                public void onStoreRequested() {
                    // Store screen opened for a result with request code 1638; the class comes
                    // from an overridable hook.
                    Intent intent = new Intent(TemplateFreeCollageActivity.this, getMaterialLibraryClass());
                    intent.putExtra("for_result", true);
                    startActivityForResult(intent, 1638);
                }

                @Override
                public void onStickerDownloadRequested(StickerMaterial material) {
                    // Detail screen for one material, opened for a result with request code 1911.
                    Intent intent = new Intent(TemplateFreeCollageActivity.this, StickerMaterialDetailActivity.class);
                    intent.putExtra("sticker", material);
                    intent.putExtra("for_result", true);
                    startActivityForResult(intent, 1911);
                }

                @Override
                public void onConfirmed() {
                    hideAllPanels();
                }

                @Override
                public void onSureClicked() {
                    // Shows the top bar, drops the top-of-parent rule and places the container
                    // between the top bar and the free bar scroll, then closes all panels.
                    hideTopBar(false);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
                    layoutParams.addRule(10, 0);
                    layoutParams.addRule(2, R.id.freebarscroll);
                    layoutParams.addRule(3, R.id.templateTopBar);
                    imageContainer.setLayoutParams(layoutParams);
                    hideAllPanels();
                }
            });
        }
        // The sticker panel hides the top bar and pins the image container to the top, above the
        // high bar. onSureClicked reverses these rules.
        hideTopBar(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        layoutParams.addRule(2, R.id.highbarlayout);
        layoutParams.addRule(10);
        imageContainer.setLayoutParams(layoutParams);
        try {
            highBarContainer.addView(stickerView);
        } catch (Exception e) {
        }
    }

    /**
     * Overridable class of the sticker store screen.
     */
    @NonNull
    protected Class getMaterialLibraryClass() {
        return MaterialLibraryActivity.class;
    }

    @Override
    protected void onDestroy() {
        // Closes any photo editor bar before the FreeView content is released.
        onPhotoUnselected();
        if (freeView != null) {
            freeView.clearStickers();
            freeView.clearPhotos();
            freeView.release();
        }
        // The result render and each loaded photo are recycled only if still live, then the
        // references are dropped.
        if (capturedBitmap != null) {
            if (!capturedBitmap.isRecycled()) {
                capturedBitmap.recycle();
            }
            capturedBitmap = null;
        }
        if (bitmaps != null) {
            for (int index = 0; index < bitmaps.size(); index++) {
                if (bitmaps.get(index) != null && !bitmaps.get(index).isRecycled()) {
                    bitmaps.get(index).recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }
        // Clears the bitmap cached on the application object.
        CollageMakerGalmeRixApplication.setCachedBitmap(null);
        hideAllPanels();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4 && !interceptBackKey() && (instaTextView == null || !instaTextView.handleBackPressed())
                && (overlayView == null || !overlayView.onKey(keyCode, event))) {
            if (panelOpen) {
                hideAllPanels();
            } else if (subBarShown) {
                animateSubBar(0.0F, bottomBarHeight);
            } else {
                showExitDialog();
            }
        }
        return false;
    }

    /**
     * Overridable hook; returning true lets a subclass take the back key first.
     */
    protected boolean interceptBackKey() {
        return false;
    }

    /**
     * Shows the progress dialog while photos decode.
     */
    @Override
    public void onLoadStarted() {
        showProcessDialog();
    }

    @Override
    public void onLoaded(List<Bitmap> list) {
        bitmaps = list;
        // An empty or null result hides the progress dialog and shows a toast.
        if (bitmaps != null && bitmaps.size() >= 1) {
            setupPhotos();
            hideProcessDialog();
        } else {
            hideProcessDialog();
            Toast.makeText(this, "Image is not exist!", 1).show();
        }
    }

    @Override
    public void onError() {
        hideProcessDialog();
    }

    /**
     * Closes all panels, then renders the canvas at the size for "middle" quality. The previous
     * render is recycled first so only one is held.
     */
    public void saveAndNext() {
        hideAllPanels();
        if (frameUseTag != null && frameUseTag != "") {
            new HashMap<>().put("FrameUse", frameUseTag);
        }
        if (templateUseTag != null && templateUseTag != "") {
            new HashMap<>().put("TemplateUse", templateUseTag);
        }
        int outputSize = ScreenSizeHelper.getSizeForQuality("middle");
        if (capturedBitmap != null) {
            if (!capturedBitmap.isRecycled()) {
                capturedBitmap.recycle();
            }
            capturedBitmap = null;
        }
        freeView.createResultBitmap(outputSize, new FreeView.OnResultBitmapListener() {
            @Override
            public void onResultBitmap(Bitmap bitmap) {
                capturedBitmap = bitmap;
                // The Handler is built in the callback, so it uses that thread's looper. The
                // delayed run reads the field, so it saves whichever render is stored after 100
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSaveBitmap(capturedBitmap);
                    }
                }, 100L);
            }
        });
    }

    /**
     * Empty hook that receives the rendered collage.
     */
    public void onSaveBitmap(Bitmap bitmap) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 && requestCode == requestCodeImage) {
            addStickerFromResult(data);
        }
        resetPanels = false;
        reopenStickers = resultCode == 256;
        if (resultCode == 257) {
            resetPanels = true;
        }
        // Image picked from the gallery for the blur background
        if (requestCode == 3 && data != null) {
            Uri uri = data.getData();
            if (uri == null && data.getExtras() != null) {
                uri = ThumbnailSaver.extractImageUri(data);
                if (uri == null) {
                    Bundle extras = data.getExtras();
                    if (bgBitmap != null && !bgBitmap.isRecycled()) {
                        bgBitmap.recycle();
                        bgBitmap = null;
                    }
                    bgBitmap = (Bitmap) extras.get("data");
                    updateBlurPanel();
                    return;
                }
            }
            if (uri != null) {
                if (bgBitmap != null && !bgBitmap.isRecycled()) {
                    bgBitmap.recycle();
                    bgBitmap = null;
                }
                // A picked URI is decoded with a size of 400 after the old source is recycled.
                bgBitmap = BitmapUtils.loadBitmap(this, uri, 400);
                updateBlurPanel();
            } else {
                Toast.makeText(this, "The image does not exist!", 1).show();
            }
        }
        // Keyed on the result code, not the request code, and only when a sticker panel exists.
        if ((resultCode == 1638 || resultCode == 1640) && stickerView != null) {
            stickerView.setNormalShow(false);
            stickerView.resetStickers();
        }
    }

    /**
     * Pushes the source image and the 50 percent slider position into the blur panel when both
     * exist. It then resets blurRatio to 0.5 and blurs, so picking a new image also resets the
     * strength.
     */
    private void updateBlurPanel() {
        if (bgBitmap != null && blurPanel != null) {
            blurPanel.setBlurImage(bgBitmap);
            blurPanel.setBlurSeekBarRatio(blurPercent);
        }
        blurRatio = blurPercent / 100.0F;
        applyBlurBackground(blurRatio);
    }

    /**
     * Needs non-empty name and type extras. Type "1" maps to EMOJI, "2" to HEART and "3" to CUTE;
     * "0" returns silently, while any other number or non-numeric text shows a toast. The named
     * resource from the populated pack is loaded and added to the FreeView as a sticker.
     */
    private void addStickerFromResult(Intent intent) {
        String resName = intent.getStringExtra("stickerResName");
        String type = intent.getStringExtra("stickerType");
        if (resName != null && resName.length() > 0 && type != null && type.length() > 0) {
            int typeValue;
            try {
                typeValue = Integer.valueOf(type);
                if (typeValue == 0) {
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(this, "BMSticker Add faile !", 1).show();
                return;
            }
            StickerCategoryStore.StickerCategory category;
            if (typeValue == 1) {
                category = StickerCategoryStore.StickerCategory.EMOJI;
            } else if (typeValue == 2) {
                category = StickerCategoryStore.StickerCategory.HEART;
            } else {
                if (typeValue != 3) {
                    Toast.makeText(this, "BMSticker Add faile !", 1).show();
                    return;
                }
                category = StickerCategoryStore.StickerCategory.CUTE;
            }
            StickerPack pack = new StickerCategoryStore(this).getStickerPack(category);
            if (pack != null) {
                pack.setContext(this);
                pack.populate();
                pack.findByName(resName).getImageBitmap(this, new ImageResource.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap) {
                        freeView.addSticker(bitmap);
                    }

                    @Override
                    public void onImageLoadFailed() {
                        Toast.makeText(TemplateFreeCollageActivity.this, "Resource Load faile !", 1).show();
                    }
                });
            }
        }
    }

    public void setRatio(float newRatio) {
        // The ratio button shows as selected whenever the ratio is not 1.0.
        findViewById(R.id.bt_item_ratio).setSelected(newRatio != 1.0F);
        ratio = newRatio;
        // bgRatioMode follows the canvas ratio in every mode, because image backgrounds and the
        // layout panel read it later.
        if (newRatio == 1.0F) {
            bgRatioMode = BgRatio.BG_11;
        } else {
            bgRatioMode = BgRatio.BG_54;
        }
        // When the budget exceeds squareSize×ratio, the width stays squareSize and the height
        // grows; otherwise the height is capped and the width shrinks. For example, squareSize
        // 1000 at ratio 1.25 wants a height of 1250; with availableSize 1200 the canvas becomes
        // 960×1200.
        if (availableSize > (int) (squareSize * ratio + 0.5F)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            layoutParams.width = squareSize;
            layoutParams.height = (int) (squareSize * ratio + 0.5F);
            canvasWidth = layoutParams.width;
            canvasHeight = layoutParams.height;
            freeView.setLayoutParams(layoutParams);
            refreshBackground();
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            layoutParams.width = (int) (availableSize / ratio + 0.5F);
            layoutParams.height = availableSize;
            canvasWidth = layoutParams.width;
            canvasHeight = layoutParams.height;
            freeView.setLayoutParams(layoutParams);
            refreshBackground();
        }
        // The frame is applied 5 ms later through the main-thread handler, after the new layout
        // params are set; currentFrame is passed even when null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                freeView.applyFrame(currentFrame);
            }
        }, 5L);
        // The text layer's drawing area follows the new canvas size.
        instaTextView.setPhotoFreeSufaceSize(new RectF(0.0F, 0.0F, canvasWidth, canvasHeight));
    }

    /**
     * Blur mode re-blurs at the stored strength. Otherwise currentBg is re-applied at the current
     * ratio mode, and its foreground only when the path is non-empty; no BG_NOFG call is made
     * here.
     */
    private void refreshBackground() {
        if (blurBgMode) {
            applyBlurBackground(blurRatio.floatValue());
        } else {
            if (bgRatioMode == BgRatio.BG_11) {
                freeView.applyBackground(currentBg, BgRatio.BG_11);
            } else {
                freeView.applyBackground(currentBg, BgRatio.BG_54);
            }
            if (currentBg.getForegroundPath() != null && !"".equals(currentBg.getForegroundPath())) {
                if (bgRatioMode == BgRatio.BG_11) {
                    freeView.applyForeground(currentBg, canvasWidth, canvasHeight, BgRatio.BG_11);
                } else {
                    freeView.applyForeground(currentBg, canvasWidth, canvasHeight, BgRatio.BG_54);
                }
            }
        }
    }

    @Override
    public void onItemClicked(int index) {
        // Any seek bar left from an earlier item is removed before a new panel opens.
        if (seekBar != null) {
            seekBar.destroyDrawingCache();
            seekBarContainer.removeView(seekBar);
            seekBar = null;
        }
        // Index 3 toggles between 1.0 and 1.25; any other ratio value is left unchanged, but
        // onRatioChanged still runs.
        if (index == 3) {
            logBottomEvent(this, "ratio");
            if (ratio == 1.0F) {
                setRatio(1.25F);
            } else if (ratio == 1.25F) {
                setRatio(1.0F);
            }
            onRatioChanged();
        } else if (index == 1) {
            logBottomEvent(this, "blur");
            // The foreground is cleared before the blur background goes in. With no picked image,
            // the first photo scaled to 300×300 becomes the source, so photos must have loaded.
            freeView.applyForeground(null, canvasWidth, canvasHeight, BgRatio.BG_NOFG);
            blurPanel = new FreeBlurBar(this);
            blurPanel.setOnFreedomBlurStyleListener(this);
            if (bgBitmap == null) {
                bgBitmap = BitmapUtils.scale(bitmaps.get(0), 300, 300);
            }
            blurPanel.setBlurImage(bgBitmap);
            updateBlurPanel();
            blurPanel.setImgAddVisible(true);
            bottomToolbarContainer.addView(blurPanel);
            animateSubBar(bottomBarHeight, 0.0F);
            // From here refreshBackground rebuilds the blurred background after ratio changes.
            blurBgMode = true;
            onBlurPanelShown();
        } else if (index == 0) {
            logBottomEvent(this, "layout");
            // The layout panel gets the piece count and ratio mode; the current index is saved so
            // onReturn can undo previews.
            layoutPanel = new FreePlateStyleBar(this, freeView.getStickerFreeCount(), bgRatioMode);
            if (freeView != null) {
                savedComposeIndex = freeView.getComposeIndex();
            }
            layoutPanel.setOnTemplateFreedomPlateStyleListener(this);
            bottomToolbarContainer.addView(layoutPanel);
            animateSubBar(bottomBarHeight, 0.0F);
        } else if (index == 2) {
            logBottomEvent(this, "sticker");
            showStickerPanel();
            onStickerPanelShown();
        } else if (index != 3) {
            if (index == 4) {
                logBottomEvent(this, "frame");
                borderPanel = new FreeBorderStyleBar(this, getSpacing());
                if (freeView != null) {
                    // Copy of the current border taken so onBorderReturn can restore it.
                    borderResCopy = freeView.getBorderResCopy();
                }
                borderPanel.setOnFreedomBorderStyleListener(this);
                bottomToolbarContainer.addView(borderPanel);
                animateSubBar(bottomBarHeight, 0.0F);
                onFramePanelShown();
            } else if (index == 5) {
                // Indices 5 to 7 only write a log line.
                Log.i("luca", "COMMON_SNAP");
            } else if (index == 6) {
                Log.i("luca", "COMMON_TAG");
            } else if (index == 7) {
                Log.i("luca", "COMMON_TEXT");
            } else if (index == 8) {
                logBottomEvent(this, "filter");
                filterPanel = new ViewSelectorFilterAll(this, null);
                filterPanel.setWBOnResourceChangedListener(new ResourceChangeListener() {
                    @Override
                    public void onResourceChanged(ResourceItem res, String name, int count, int position) {
                        // Filters chosen here apply to every piece through setFilterAll, unlike
                        // the photo editor bar, which filters one piece.
                        freeView.setFilterAll((FilterRes) res);
                    }
                });
                filterPanel.setOnFreedomFilterAllStyleListener(this);
                bottomToolbarContainer.addView(filterPanel);
                animateSubBar(bottomBarHeight, 0.0F);
            } else if (index == 9) {
                logBottomEvent(this, "background");
                showBgPanel(true);
                onBackgroundPanelShown();
            }
        }
    }

    /**
     * Empty hooks called after a panel opens or the ratio changes.
     */
    protected void onBackgroundPanelShown() {
    }

    protected void onFramePanelShown() {
    }

    protected void onStickerPanelShown() {
    }

    protected void onBlurPanelShown() {
    }

    protected void onRatioChanged() {
    }

    // Slides the sub toolbar from one translationY to another; 0 as start means it is closing
    private void animateSubBar(final float from, float to) {
        // A call made while a slide is running is dropped, not queued.
        if (!animating) {
            final float dimension = getResources().getDimension(R.dimen.bottom_bar_height);
            animating = true;
            bottomToolbarContainer.setVisibility(0);
            Object[] targets = {bottomToolbarContainer};
            for (Object target : targets) {
                // The only target is the sub toolbar container, animated on translationY from the
                // given start to the given end.
                ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
                animator.setDuration(animDuration).setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // A start of 0 means the toolbar is closing: at start the free bar and top
                        // bar come back; when opening, the top bar slides away.
                        if (from == 0.0F) {
                            freeBarScroll.setVisibility(0);
                            hideTopBar(false);
                        } else {
                            hideTopBar(true);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (from == 0.0F) {
                            // After a close, the panel views are removed and every panel is
                            // released; after an open, the free bar is hidden.
                            bottomToolbarContainer.removeAllViews();
                            hideAllPanels();
                            freeBarScroll.setVisibility(0);
                        } else {
                            bottomToolbarContainer.setVisibility(0);
                            freeBarScroll.setVisibility(4);
                        }
                        animating = false;
                        // True after any slide that did not start at 0, that is, after an open.
                        subBarShown = from != 0.0F;
                    }
                });
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
                        // Below bottomBarHeight minus the bottom bar height the image is pinned to
                        // the top above the sub toolbar; at or above it, the image sits between
                        // the top bar and the free bar. For example, with 100 and 60 px the switch
                        // happens at 40 px.
                        if ((Float) valueAnimator.getAnimatedValue() < bottomBarHeight - dimension) {
                            layoutParams.addRule(2, R.id.bottom_toolbar_second);
                            layoutParams.addRule(10);
                        } else {
                            layoutParams.addRule(10, 0);
                            layoutParams.addRule(2, R.id.freebarscroll);
                            layoutParams.addRule(3, R.id.templateTopBar);
                        }
                        imageContainer.setLayoutParams(layoutParams);
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Needs loaded photos. The source is bgBitmap when live, else the first photo, scaled to
     * 300×300. A non-zero strength is blurred with radius 55×strength truncated: 0.5 gives 27 and
     * 0.2 gives 11. At 0 the scaled copy is used as is. If neither source is live, the previous
     * blurBitmap is reused.
     */
    private void applyBlurBackground(float strength) {
        if (bitmaps != null && bitmaps.size() > 0) {
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                Log.i("luca", "bgBitmap != null && !bgBitmap.isRecycled()");
                blurBitmap = BitmapUtils.scale(bgBitmap, 300, 300);
            } else {
                Log.i("luca", "bgBitmap == null || bgBitmap.isRecycled()");
                if (bitmaps.get(0) != null && !bitmaps.get(0).isRecycled()) {
                    blurBitmap = BitmapUtils.scale(bitmaps.get(0), 300, 300);
                }
            }
            if (strength != 0.0F) {
                blurBitmap = BlurFilter.blur(blurBitmap, (int) (55.0F * strength), true);
            }
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), blurBitmap);
                // The drawable is dithered, and the FreeView gets both the drawable and the raw
                // bitmap.
                drawable.setDither(true);
                freeView.setBlurBackground(drawable, blurBitmap);
            }
        }
    }

    @Override
    public void onPhotoSelected(Bitmap bitmap, Uri uri) {
        // Only one editor bar at a time; a selection while one is open is ignored. Other panels
        // are closed before the bar opens.
        if (photoEditorBar == null) {
            hideAllPanels();
            photoEditorBar = new FreePhotoEditorBarView(this, bitmap);
            photoEditorBar.setImageUri(uri);
            photoEditorBar.setOnViewFreePhotoEditorBarListener(new FreePhotoEditorBarView.FreePhotoEditorBarListener() {
                @Override
                public void onFilterSelected(ResourceItem res, String name, int count, int position) {
                    // Filters chosen here go to the selected piece through setFilter.
                    freeView.setFilter((FilterRes) res);
                }

                @Override
                public void onReversal() {
                    // Flip buttons pass 0 or 180 degrees to the FreeView.
                    freeView.flip(0.0F);
                }

                @Override
                public void onUpdown() {
                    freeView.flip(180.0F);
                }

                @Override
                public void onHideFilter() {
                    closePhotoEditorBar();
                }
            });
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoEditorBar.getLayoutParams();
            // With no params yet, the bar gets full width and 150 dp height, centred in the
            // container.
            if (layoutParams == null) {
                int barHeight = DisplayUtils.dip2px(this, 150.0F);
                layoutParams = new FrameLayout.LayoutParams(-1, barHeight);
            }
            layoutParams.gravity = 17;
            photoEditorBar.setLayoutParams(layoutParams);
            bottomToolbarContainer.addView(photoEditorBar);
            animateSubBar(bottomBarHeight, 0.0F);
            // Marks a panel as open so the back key closes it.
            panelOpen = true;
        }
    }

    @Override
    public void onPhotoUnselected() {
        if (photoEditorBar != null) {
            animateSubBar(0.0F, bottomBarHeight);
            photoEditorBar.release();
            photoEditorBar = null;
        }
    }

    /**
     * Same steps as onPhotoUnselected, used by the random button and closeEditor.
     */
    public void closePhotoEditorBar() {
        if (photoEditorBar != null) {
            animateSubBar(0.0F, bottomBarHeight);
            photoEditorBar.release();
            photoEditorBar = null;
        }
    }

    /**
     * The positive button only dismisses the dialog; the negative button dismisses it and finishes
     * the activity.
     */
    protected void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onPlateSelected(int index) {
        freeView.resetPieces();
        freeView.setComposeIndex(index);
        freeView.layoutPieces(canvasWidth, canvasHeight);
        freeView.invalidate();
    }

    @Override
    public void onReturn() {
        animateSubBar(0.0F, bottomBarHeight);
        freeView.resetPieces();
        freeView.setComposeIndex(savedComposeIndex);
        freeView.layoutPieces(canvasWidth, canvasHeight);
        freeView.invalidate();
    }

    @Override
    public void onStyleSelected(int index) {
        ResourceItem res;
        if (bgManager != null) {
            res = bgManager.getRes(index);
        } else {
            res = null;
        }
        if (res != null) {
            stickerBorderRes = (StickerFrame) res;
            // "ori" is the no-border entry
            if ("ori".equals(stickerBorderRes.getName())) {
                freeView.setStickerBorderRes(null);
            } else {
                freeView.setStickerBorderRes(stickerBorderRes);
            }
        }
    }

    @Override
    public void onBlurRatioChanged(float strength) {
        blurRatio = strength;
        applyBlurBackground(strength);
    }

    @Override
    public void onBlurReturn() {
        animateSubBar(0.0F, bottomBarHeight);
    }

    @Override
    public void onBlurImageClicked() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    @Override
    public void onBorderReturn() {
        animateSubBar(0.0F, bottomBarHeight);
        if (freeView != null) {
            freeView.setStickerBorderRes(borderResCopy);
        }
    }

    @Override
    public void onConfirm() {
        animateSubBar(0.0F, bottomBarHeight);
    }

    @Override
    public void onReturn4() {
        animateSubBar(0.0F, bottomBarHeight);
    }

    private void hideTopBar(boolean hide) {
        // Slides the top bar up by its own height, or back to 0, over animDuration.
        float dimension = getResources().getDimension(R.dimen.top_bar_height);
        topBar.animate().translationY(hide ? -dimension : 0.0F).setDuration(animDuration).start();
    }

    /**
     * Records which bottom-bar function was tapped as an analytics event with a value of 1.
     */
    private static void logBottomEvent(Context context, String function) {
        Map<String, String> map = new HashMap<>();
        map.put("free_bottom_event", function);
        MobclickAgent.onEventValue(context, "bottom_func_click", map, 1);
    }

    /**
     * Only NoAD and TopAD have a layout branch in initViews.
     */
    public enum AdPosition {
        TopAD,
        BottomAD,
        NoAD
    }

    /**
     * BG_11 goes with ratio 1.0 and BG_54 with any other ratio; BG_NOFG is passed with the
     * foreground when the chosen item has no foreground path or when the blur panel clears it.
     */
    public enum BgRatio {
        BG_11,
        BG_54,
        BG_NOFG
    }
}
