/*
 * Hosts a photo collage editor: it turns the URI strings in the launching intent into bitmaps,
 * places them in a collage template on a TemplateView, and offers tool bars for templates,
 * borders, backgrounds, frames, stickers, text, blur and shadow. onCreate builds and sizes the
 * views first and then loads the bitmaps through BitmapLoader. The loader's callback picks the
 * template and opens the template bar. Each bottom-bar item toggles one tool bar into
 * subFunctionLayout, and nearly every toggle first tears the others down through clearBars. Shared
 * state such as bitmaps, blurBitmap, frameResource and the canvas size fields is read by several
 * bars and recycled in onDestroy. The ad and share hooks return fixed values here, and a subclass
 * can override them.
 */
package com.galmetra.libcollage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libcollage.filter.FilterCache;
import org.cyvirix.libcommoncollage.activity.ActivityState;
import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import com.galmetra.libcollage.resource.background.BackgroundImageResource;
import com.galmetra.libcollage.resource.background.GradientBackgroundResource;
import com.galmetra.libcollage.template.TemplateBuilder;
import org.cyvirix.libcommoncollage.view.TemplateView;
import com.galmetra.libcollage.widget.background.CollageBackgroundView;
import com.galmetra.libcollage.widget.collage.CommonBarView;
import com.galmetra.libcollage.widget.collage.FreePhotoEditorBar;
import com.galmetra.libcollage.widget.collage.TemplateTopBar;
import com.galmetra.libcollage.widget.collage.ViewKeyListener;
import com.galmetra.libcollage.widget.collage.ViewShadowBar;
import com.galmetra.libcollage.widget.collage.ViewTemplateAdjust;
import com.galmetra.libcollage.widget.collage.ViewTemplateBg;
import com.galmetra.libcollage.widget.collage.ViewTemplateBottomBar;
import com.galmetra.libcollage.widget.collage.ViewTemplateBottomBar.BottomBarItem;
import com.galmetra.libcollage.widget.collage.ViewTemplateFilter;
import com.galmetra.libcollage.widget.collage.ViewTemplateFrame;
import com.galmetra.libcollage.widget.collage.ViewTemplateHorizonList;
import com.galmetra.libcollage.widget.gradient.GradientBarView;
import com.smart.libsticker.sticker.BMStickerBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.font.FontManager;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.KeyboardResizeFixer;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.TemplateInfoParser;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ImageCallback;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.sticker.manager.StickerCategoryStore;
import org.calmebex.lib.sticker.manager.StickerCategoryStore.StickerCategory;
import org.calmebex.lib.sticker.preset.StickerPack;
import org.calmebex.lib.storage.ImageSource;
import org.calmebex.lib.storage.ThumbnailSaver;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Acts as the listener for four kinds of events: filter clicks from the TemplateView, buttons on
 * the common (ratio, blur, gradient, shadow) bar, bottom-bar items and template picks. All four
 * route back into the toggle and apply methods below, so every change to the collage passes
 * through this activity.
 */
public class TemplateCollageActivity extends BMFragmentActivityTemplate implements TemplateView.FilterClickListener,
        CommonBarView.OnCommonClickedListener, ViewTemplateBottomBar.BottomBarItemClickListener,
        ViewTemplateHorizonList.TemplateChangedListener {

    //region Fields
    private String frameUseName = "";
    /**
     * The collage canvas. Its size is fixed in initViews and setZoomScale, and every bar writes
     * its effect into it.
     */
    public TemplateView templateView;
    /**
     * Parent of the main tool bars. Each toggle adds its bar here and sets its bottom margin, and
     * clearBars empties it.
     */
    public RelativeLayout subFunctionLayout;
    /**
     * Photo URIs parsed from the "uris" intent extra. Their count decides how the TemplateBuilder
     * is built and whether the exchange hint can show.
     */
    List<Uri> imageUris;
    /**
     * Decoded photos delivered by BitmapLoader. Index 0 is the default blur source and also fills
     * every cell of a fixed asset template.
     */
    protected List<Bitmap> bitmaps;
    /**
     * Template list for the current photo count. It is built in initViews for several photos and
     * in the loader callback for one photo, and setupTemplateView builds it if it is still
     * missing.
     */
    private TemplateBuilder collageAdapter;
    private ViewTemplateHorizonList templateList;
    /**
     * Canvas height budget in px, computed once in initViews and reused by setZoomScale to keep
     * the canvas on screen.
     */
    int availableHeight;
    int screenWidth;
    /**
     * Template shown on the canvas. setZoomScale re-lays it out when the aspect ratio changes.
     */
    CollageItem currentTemplate;
    private FilterCache filterCache;
    /**
     * Bitmap that clearBars recycles and nulls each time the bars are torn down, and onDestroy
     * does the same.
     */
    private Bitmap cachedBitmap;
    /**
     * Blur strength slider, created lazily by applyBlurSeekBar. While it is non-null, onClicked
     * knows the blur slider is open.
     */
    private SeekBar blurSeekBar;
    public ViewTemplateBottomBar bottomBar;
    private ViewTemplateBg bgBar;
    private ViewTemplateFrame frameBar;
    private ViewTemplateFilter filterBar;
    private ViewTemplateAdjust adjustBar;

    /**
     * Gradient picker shown from the common bar. It is created once per showGradientBar call while
     * null and dropped by its own onClose or by clearBars.
     */
    private GradientBarView gradientBar;
    private View collageImageContainer;
    private ViewShadowBar shadowBar;
    private SeekBar shadowSeekBar;
    /**
     * Whether the cell shadow is on. onClicked type 4 flips it, and onTemplateChanged reapplies it
     * to each new template.
     */
    private boolean shadowEnabled = false;
    private View backContainer;
    private FreePhotoEditorBar photoEditorBar;
    private FrameLayout photoEditorContainer;
    /**
     * Main-thread handler used by setZoomScale to reapply the border and rotation after the new
     * layout is set.
     */
    Handler handler = new Handler();
    /**
     * Canvas width and height in px, passed to setTemplate. They start at 720 and are overwritten
     * in initViews and setZoomScale.
     */
    private int templateWidth = 720;
    private TemplateTopBar topBar;
    private CollageBackgroundView backgroundView;
    private TextView messageText;
    private BMStickerBarView stickerBar;
    private String templateUseName = "";
    private CommonBarView commonBar;
    /**
     * Last blur slider position on a 0 to 100 scale. The default 20 gives a blur radius of 55 *
     * 0.2 = 11 in applyBlur.
     */
    int blurProgress = 20;

    int targetSize = 960;
    /**
     * Request code whose result is routed to addSticker in onActivityResult.
     */
    private int stickerRequestCode = 291;
    /**
     * Holds the blur and shadow sliders. clearBars empties it together with the bars.
     */
    private FrameLayout seekBarContainer;
    int unusedCounter = 0;
    /**
     * Last shadow slider value, on the shadow slider's 0 to 25 scale.
     */
    int shadowProgress = 10;
    int index = 0;
    /**
     * Last exported collage. It is recycled before each new export and in onDestroy.
     */
    Bitmap shareBitmap = null;
    /**
     * Frame chosen in the frame bar. onResume and setZoomScale reapply it because the canvas may
     * have been rebuilt.
     */
    FrameResource frameResource = null;
    int templateHeight = 720;
    /**
     * Source image for the blurred background. It may be the same object as bitmaps.get(0), so it
     * is recycled only after identity checks.
     */
    private Bitmap blurBitmap;
    /**
     * True while any tool bar is open. The back key uses it to choose between closing the bars and
     * asking to exit.
     */
    public boolean barShowing = false;
    /**
     * Canvas aspect factor, where height = width * zoomScale. onClicked type 1 cycles it through
     * 1, 4/3 and 3/4.
     */
    float zoomScale = 1f;
    /**
     * Slide-in duration in ms for every tool bar animation.
     */
    protected int animDuration = 300;
    boolean shareStarted = false;
    /**
     * Ad placement. This field is not read in the shown code; onCreate, initViews and
     * applyTopAdLayout consult getAdPosition() instead.
     */
    private AdPosition adPosition = AdPosition.TopAD;

    //endregion
    ViewKeyListener keyHandler;
    /**
     * Records whether the blur slider was open when the common bar was last clicked. A second blur
     * tap while it was open picks a new photo instead of reopening the slider.
     */
    private boolean blurActive = false;
    /**
     * Bottom margin in dp applied to subFunctionLayout when most bars open. applyTopAdLayout
     * raises it from 50 to 80.
     */
    protected int subFunctionMargin = 50;
    /**
     * Fixed template read from assets. When it is non-null, setupTemplateView uses it in place of
     * the generated list.
     */
    CollageItem templateInfo = null;
    int pageIndex = 0;
    private BMInstaTextView textView;
    /**
     * Set by onActivityResult from special result codes, consumed once in onResume to reopen the
     * sticker or background bar after returning.
     */
    private boolean openStickerOnResume;
    private boolean openBackgroundOnResume;

    /**
     * Order matters here: the views are found and sized before the bitmaps load, because the
     * loader callback uses templateView and the canvas size. For example, two URIs create the
     * TemplateBuilder in initViews, and the callback then lays out the first template and opens
     * the template bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_collage_activity_template);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ScreenSizeHelper.init(this);

        // A missing "uris" extra is not handled here; the loop below needs a non-null list.
        List<String> listUri = getIntent().getStringArrayListExtra("uris");
        imageUris = new ArrayList<Uri>();
        for (int i = 0; i < listUri.size(); i++) {
            imageUris.add(Uri.parse(listUri.get(i)));
        }

        // Every font known to FontManager is loaded into a static list on BMInstaTextView, so each
        // text view created later can offer the same typefaces.
        List<Typeface> tfList = new LinkedList<Typeface>();

        FontManager fontManager = new FontManager(getApplicationContext());

        int count = fontManager.getFontCount();
        for (int i = 0; i < count; ++i) {
            tfList.add(fontManager.getFont(i).loadTypeface(this));
        }

        BMInstaTextView.setTfList(tfList);

        initViews();
        // The banner container is emptied before any ad setup, so a subclass's setupAdBanner
        // starts from an empty layout.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_banner);
        adLayout.removeAllViews();

        // The asset template is read before the load starts, because setupTemplateView inside the
        // callback checks templateInfo first.
        templateInfo = loadTemplateInfo();
        int templateSize = getTemplateSize(targetSize, imageUris.size());
        BitmapLoader.load(this, imageUris, templateSize, new BitmapLoader.Callback() {
            @Override
            public void onLoadStarted() {
                showProcessDialog();
            }

            @Override
            public void onLoaded(List<Bitmap> bitmapList) {
                bitmaps = bitmapList;
                // With no usable photos, only a toast is shown, the loading dialog hidden, and the
                // editor is never set up.
                if (bitmaps == null || bitmaps.size() < 1) {
                    Toast.makeText(TemplateCollageActivity.this, "Image is not exist!", Toast.LENGTH_LONG).show();
                    hideProcessDialog();
                } else {
                    // A single photo gets a TemplateBuilder that knows the photo's width and
                    // height, so the builder can match its shape. A zero or missing width falls
                    // back to the count-only builder.
                    if (bitmaps.size() == 1) {
                        if (bitmapList.get(0) != null && bitmapList.get(0).getWidth() > 0) {
                            collageAdapter = new TemplateBuilder(TemplateCollageActivity.this, bitmaps.size(), bitmapList.get(0).getWidth(), bitmapList.get(0).getHeight());
                        } else {
                            collageAdapter = new TemplateBuilder(TemplateCollageActivity.this, bitmaps.size());
                        }
                    }
                    // The template is laid out before the bar opens, so the bar's list shows
                    // beside a filled canvas. The dialog is closed last.
                    setupTemplateView();
                    toggleTemplateBar();
                    hideProcessDialog();
                }
            }

            @Override
            public void onError() {
                hideProcessDialog();
            }
        });

        // The text overlay draws on the TemplateView's sticker canvas, and the view keeps a
        // reference back to the text view, so text and stickers share one layer.
        textView = (BMInstaTextView) findViewById(R.id.instaTextView);
        KeyboardResizeFixer.attach(this);
        textView.getShowTextView().setStickerCanvasView(templateView.getSfcView_faces());
        templateView.setTextView(textView.getShowTextView());

        // getAdPosition returns NoAD here, so only the no-ad margins apply unless a subclass
        // overrides it. BottomAD changes no layout in this method.
        if (getAdPosition() == AdPosition.NoAD) {
            applyNoAdMargins();
        } else if (getAdPosition() == AdPosition.TopAD) {
            applyTopAdMargins();
            setupAdBanner(adLayout);
        }
        // Both calls run after initViews, because they touch bottomBar, topBar and
        // seekBarContainer, which are bound there.
        applyUnShowItems();
        applyTopAdLayout();
    }

    /**
     * Reads a fixed template from assets. Any failure yields null, and setupTemplateView then
     * falls back to the TemplateBuilder list.
     */
    private CollageItem loadTemplateInfo() {
        CollageItem templateItem = null;
        try {
            templateItem = TemplateInfoParser.parse(
                    getAssets().open("collagetemplate/TemplateInfo.xml"), new CollageItem());
            // The ImageSource.SDCARD source tag is attached to the parsed template.
            templateItem.setTemplateInfoSource(ImageSource.SDCARD);
        } catch (Exception e) {
            templateItem = null;
        }
        return templateItem;
    }

    /**
     * Called 100 ms after an export with the new collage bitmap. It does nothing here, and a
     * subclass supplies the sharing step.
     */
    public void onShareComplete(Bitmap shareBitmap) {

    }

    /**
     * Runs only when a subclass enables the ad layout and places the ad on top. It makes both bars
     * 80 dp tall, puts the banner 80 dp from the top at 100 dp high, and raises subFunctionMargin
     * to 80 so that bars opened later clear the taller bottom bar.
     */
    private void applyTopAdLayout() {
        if (isAdLayoutEnabled()) {
            if (getAdPosition() == AdPosition.TopAD) {
                FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topBar.getLayoutParams();
                topParams.height = DisplayUtils.dip2px(TemplateCollageActivity.this, 80);
                // The layout parameters are changed in place. The two resize calls let each bar
                // adapt its children to the new height.
                topBar.resizeViews();

                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                bottomParams.height = DisplayUtils.dip2px(TemplateCollageActivity.this, 80);
                bottomBar.updateContainerHeight();

                RelativeLayout.LayoutParams seekBarParams = (RelativeLayout.LayoutParams) seekBarContainer.getLayoutParams();
                seekBarParams.bottomMargin = DisplayUtils.dip2px(this, 180);

                RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) findViewById(R.id.ad_banner).getLayoutParams();
                adParams.topMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 80);
                adParams.height = DisplayUtils.dip2px(TemplateCollageActivity.this, 100);
                {
                    subFunctionMargin = 80;
                }
            }
        }
    }

    /**
     * A null list from getUnShowItems leaves every bottom-bar item visible.
     */
    private void applyUnShowItems() {
        List<BottomBarItem> items = getUnShowItems();
        if (items != null) {
            bottomBar.setUnShowItems(items);
        }
    }

    /**
     * Ad hooks with fixed results: no banner, no ad position, no ad layout and no hidden items.
     * Each one is public, so a subclass can override it to change the layout chosen in onCreate.
     */
    public boolean setupAdBanner(LinearLayout adLayout) {
        return false;
    }


    public AdPosition getAdPosition() {
        return AdPosition.NoAD;
    }

    public boolean isAdLayoutEnabled() {
        return false;
    }

    public List<BottomBarItem> getUnShowItems() {
        return null;
    }


    /**
     * Reapplies the frame and rotation on return to the screen, because the canvas may have been
     * redrawn while the activity was away. The rotation is reapplied only once the photos and
     * template list exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (frameResource != null) {
            templateView.setBorderResource(frameResource);
        }
        templateView.invalidateCollage();
        if (bitmaps != null && collageAdapter != null && templateView != null) {
            templateView.setRotationDegree(templateView.getRotaitonDegree());
        }

        // The flags come from onActivityResult, which Android calls before onResume. Each flag is
        // cleared after use, so the bar opens once.
        if (openStickerOnResume) {
            dismissBars();
            toggleStickerBar();
            openStickerOnResume = false;
        }
        if (openBackgroundOnResume) {
            dismissBars();
            toggleBackgroundBar();
            openBackgroundOnResume = false;
        }
    }

    /**
     * Working size per photo comes only from photoCount and ActivityState.isActive (low memory). More
     * photos get a smaller size to bound total memory. For example, 4 photos get 600, or 400 in
     * low-memory mode. A count of 0 or more than 9 gets 612.
     */
    public int getTemplateSize(int s, int photoCount) {
        int n = 800;
        // ActivityState.isActive being true selects the smaller, memory-saving sizes from the
        // table below.
        boolean highResolution = !ActivityState.isActive;
        switch (photoCount) {
            case 1:
                n = highResolution ? 960 : 800;
                break;
            case 2:
                n = highResolution ? 800 : 600;
                break;
            case 3:
                n = highResolution ? 700 : 500;
                break;
            case 4:
                n = highResolution ? 600 : 400;
                break;
            case 5:
                n = highResolution ? 520 : 340;
                break;
            case 6:
                n = highResolution ? 460 : 300;
                break;
            case 7:
                n = highResolution ? 450 : 300;
                break;
            case 8:
                n = highResolution ? 430 : 280;
                break;
            case 9:
                n = highResolution ? 400 : 260;
                break;
            default:
                n = 612;
                break;
        }

        return n;
    }

    /**
     * Binds the views, wires the top bar, back button and selection listener, and sizes the
     * canvas. It must run before the bitmap callback, which needs templateView and the template
     * size fields.
     */
    private void initViews() {
        subFunctionLayout = (RelativeLayout) findViewById(R.id.ly_sub_function);
        seekBarContainer = (FrameLayout) findViewById(R.id.seekbarlayout);
        photoEditorContainer = (FrameLayout) findViewById(R.id.ly_photoeditor);

        // A single photo has no builder yet; the loader callback creates it once the photo's size
        // is known.
        if (imageUris.size() > 1) {
            collageAdapter = new TemplateBuilder(this, imageUris.size());
        }
        //bottom bar
        bottomBar = (ViewTemplateBottomBar) findViewById(R.id.viewTemplateBottomBar1);
        bottomBar.setOnTemplateBottomBarItemClickListener(this);
        // top bar
        topBar = (TemplateTopBar) findViewById(R.id.templateTopBar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {

            @Override
            public void onTopBarClicked(TemplateTopBar.Action action) {
                if (action == TemplateTopBar.Action.TOP_SHARE) {
                    shareCollage();
                }
            }

        });
        backContainer = findViewById(R.id.ly_back_container);
        backContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        // template view
        templateView = (TemplateView) findViewById(R.id.templateView);
        templateView.setFilterOnClickListener(this);
        messageText = (TextView) findViewById(R.id.txtmessage);
        // The exchange hint is hidden with one photo because there is no other photo to swap with.
        if (imageUris != null && imageUris.size() == 1) {
            messageText.setVisibility(View.INVISIBLE);
        }
        // Selecting a photo shows the "exchange image" hint and the photo editor bar; clearing the
        // selection hides both.
        templateView.templateViewListener = new TemplateView.TemplateViewListener() {

            @Override
            public void onItemSelected() {
                String exchangeMessage = getString(R.string.exchangeimage);
                messageText.setText(exchangeMessage);

                if (imageUris != null && imageUris.size() != 1) {
                    messageText.setVisibility(View.VISIBLE);
                }
                showPhotoEditorBar();
            }

            @Override
            public void onSelectionCleared() {
                messageText.setVisibility(View.INVISIBLE);
                dismissBars();
            }
        };

        collageImageContainer = findViewById(R.id.collage_image_container);
        int bottomMargin = 175;
        // The bottom reserve grows by 50 dp whenever getAdPosition is not NoAD, so there is room
        // for the banner.
        if (getAdPosition() != AdPosition.NoAD) {
            bottomMargin += 50;
        }
        if (!ScreenSizeHelper.isPhone) {
            bottomMargin += 110;
        }

        // The usable canvas height is the screen height in dp minus the bars' reserve, then
        // converted to px. The reserve is 175 dp, plus 50 when an ad is shown, plus 110 when
        // the screen is larger than a phone's. For example, a 700 dp screen with no ad and no
        // extra margin leaves 525 dp.
        availableHeight = DisplayUtils.dip2px(TemplateCollageActivity.this, DisplayUtils.getScreenHeightDp(TemplateCollageActivity.this) - bottomMargin);
        screenWidth = DisplayUtils.getScreenWidthPx(TemplateCollageActivity.this);
        // The canvas starts square, with a side equal to the smaller of the screen width and the
        // available height. For example, a width of 1080 px and an available height of 1575 px
        // give 1080 x 1080, while an available height of 900 px gives 900 x 900.
        if (availableHeight > (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth + 0.5f);
            zoomScale = 1f;
            templateWidth = params.width;
            templateHeight = params.height;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = (int) (availableHeight + 0.5f);
            params.height = availableHeight;
            zoomScale = 1f;
            templateWidth = params.width;
            templateHeight = params.height;
        }
    }

    /**
     * Replaces any open bar with a fresh photo editor bar for the selected photo. clearBars(false)
     * keeps the selection, which the bar's filter, rotate and mirror actions all act on.
     */
    private void showPhotoEditorBar() {
        clearBars(false);
        barShowing = true;

        photoEditorBar = new FreePhotoEditorBar(TemplateCollageActivity.this, null);
        photoEditorBar.setOnViewFreePhotoEditorBarListener(new FreePhotoEditorBar.FreePhotoEditorBarListener() {

            // A chosen item is cast to FilterRes and applied through templateView.setFilter.
            @Override
            public void onResourceChanged(ResourceItem resItem, String resType, int position, int thumbId) {
                templateView.setFilter((FilterRes) resItem);
            }

            @Override
            public void onHideFilter() {
                dismissBars();
            }

            // In this listener onChangeImage rotates by -90 degrees and onRotateLeft by 90
            // degrees; the direction that each sign means is decided by TemplateView.rotateImage.
            @Override
            public void onChangeImage() {
                templateView.rotateImage(-90);
            }

            @Override
            public void onRotateLeft() {
                templateView.rotateImage(90);
            }

            // The two mirror modes are selected by the arguments -180 and 0, which
            // TemplateView.mirrorImage interprets.
            @Override
            public void onReverse() {
                templateView.mirrorImage(-180);
            }

            @Override
            public void onFlipVertical() {

                templateView.mirrorImage(0);
            }
        });

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoEditorBar.getLayoutParams();
        // The bar is 111 dp tall, or 141 dp when the ad layout is enabled. The same height is the
        // slide distance, so the bar starts just out of view below and moves up into place.
        int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 111);
        if (isAdLayoutEnabled()) {
            heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 141);

        }
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightBar);
        }

        photoEditorBar.setLayoutParams(layoutParams);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);

        photoEditorContainer.addView(photoEditorBar);
        photoEditorBar.startAnimation(anim);
    }

    // region settings

    protected void applyTopAdMargins() {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) collageImageContainer.getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 100 + 20);
            params.topMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 100 + 10);
        }
        params = (RelativeLayout.LayoutParams) findViewById(R.id.ly_sub_function).getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 50);
        }

        View subFunctionBar = findViewById(R.id.seekbarlayout);
        params = (RelativeLayout.LayoutParams) subFunctionBar.getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 35 + 70);
        }
        subFunctionBar.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) findViewById(R.id.viewTemplateBottomBar1).getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 0);
        }
        View adBanner = findViewById(R.id.ad_banner);
        params = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        if (params != null) {
            params.topMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 50);
        }
        adBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Margins for no banner: the same bottom spacing as the top-ad layout but no extra top space,
     * the sliders 120 dp up, and the banner hidden.
     */
    protected void applyNoAdMargins() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) collageImageContainer.getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 100 + 20);
        }
        params = (RelativeLayout.LayoutParams) findViewById(R.id.ly_sub_function).getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 50);
        }

        View subFunctionBar = findViewById(R.id.seekbarlayout);
        params = (RelativeLayout.LayoutParams) subFunctionBar.getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 35 + 85);
        }
        subFunctionBar.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) findViewById(R.id.viewTemplateBottomBar1).getLayoutParams();
        if (params != null) {
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 0);
        }
        View adBanner = findViewById(R.id.ad_banner);
        adBanner.setVisibility(View.INVISIBLE);
    }

    /**
     * Chooses what the canvas shows. With no asset template it uses the first generated template
     * and loads every photo. With an asset template it fills each of its cells with the first
     * photo, for example four copies for a four-photo template.
     */
    private void setupTemplateView() {

        if (templateInfo == null) {
            if (collageAdapter == null) {
                collageAdapter = new TemplateBuilder(this, bitmaps.size());
            }

            currentTemplate = collageAdapter.getItemAt(0);
            // A null first template leaves the canvas empty.
            if (currentTemplate == null) {
                Map<String, String> params3 = new HashMap<String, String>();
                params3.put("TemplateResIsNull", "TemplateResIsNull_" + bitmaps.size());
            }

            // imageCount must be set before setTemplate, which lays out that many cells.
            if (currentTemplate != null && bitmaps.size() > 0) {
                templateView.imageCount = bitmaps.size();
                templateView.setTemplate(currentTemplate, templateHeight, templateWidth);

                templateView.setBitmapList(bitmaps);
                templateView.loadImages(bitmaps, true);
            }
        } else {
            templateView.imageCount = templateInfo.getPhotoCount();
            List<Bitmap> currentBitmaps = new ArrayList<Bitmap>();
            for (int i = 0; i < templateView.imageCount; i++) {
                currentBitmaps.add(bitmaps.get(0));
            }
            templateView.setTemplate(templateInfo, templateHeight, templateWidth);
            templateView.setBitmapList(currentBitmaps);
            templateView.loadImages(currentBitmaps, true);
        }
    }
    // endregion

    @Override
    public void onTemplateChanged(Bitmap bitmap, ResourceItem object) {
        templateView.cancelSelection();
        currentTemplate = (CollageItem) object;
        // The template name is kept with a "template_" prefix; shareCollage reads it later.
        templateUseName = "template_" + object.getName();
        templateView.setTemplate(currentTemplate, templateHeight, templateWidth);
        templateView.setRotationDegree(0);
        templateView.setShadow(this.shadowEnabled);
    }

    public void dismissBars() {
        clearBars(true);
    }

    /**
     * Removes every tool bar and releases its resources. resetFull also clears the photo
     * selection. showPhotoEditorBar passes false so that the selected photo stays selected for
     * the edits of its bar.
     */
    public void clearBars(boolean resetFull) {
        if (resetFull) {
            templateView.cancelSelection();
        }

        // Each bar view is detached first, then each bar's release runs and its field is nulled,
        // so a toggle that checks the field for null afterwards sees the bar as closed.
        subFunctionLayout.removeAllViews();
        if (photoEditorBar != null) {
            photoEditorBar.release();
            photoEditorBar = null;
            if (resetFull) {
                templateView.cancelSelection();
            }
        }
        photoEditorContainer.removeAllViews();
        seekBarContainer.removeAllViews();
        blurSeekBar = null;
        shadowBar = null;
        if (adjustBar != null) {
            adjustBar = null;
        }
        if (templateList != null) {
            // Any exception or error from releasing the template list is swallowed, so the rest of
            // the teardown still runs.
            try {

                templateList.release();
                templateList = null;
            } catch (Exception e) {
            } catch (Throwable e) {
            }
        }
        if (bgBar != null) {
            bgBar.release();
            bgBar = null;
        }
        if (frameBar != null) {
            frameBar.release();
            frameBar = null;
        }
        if (stickerBar != null) {
            stickerBar.release();
            stickerBar = null;
        }
        if (backgroundView != null) {
            backgroundView.clearAdapters();
            backgroundView = null;
        }
        if (commonBar != null) {
            commonBar = null;
        }
        gradientBar = null;
        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }

        if (filterCache != null) {
            filterCache.release();
            filterCache = null;
        }
        // The recycle is guarded by isRecycled, so running clearBars twice, as happens in
        // onDestroy, does not recycle the same bitmap twice.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
        // The bottom bar selection and the barShowing flag are reset last, so the back key then
        // asks to exit instead of closing bars.
        bottomBar.clearSelection();
        barShowing = false;
        keyHandler = null;
    }

    //region toggle bars
    public void toggleTemplateBar() {
        if (templateList != null) {
            dismissBars();
            bottomBar.setItemSelected(BottomBarItem.Template, false);
            return;
        }
        dismissBars();
        barShowing = true;
        bottomBar.setItemSelected(BottomBarItem.Template, true);
        templateList = new ViewTemplateHorizonList(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateList.getLayoutParams();
        int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 70);
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightBar);
        }
        templateList.setLayoutParams(layoutParams);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(templateList);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);

        // The list reads templates from collageAdapter and reports picks to onTemplateChanged.
        templateList.setManager(collageAdapter);
        templateList.setOnTemplateChangedListener(this);
        templateList.startAnimation(anim);
    }

    /**
     * Opens the border and rotation sliders, primed from the canvas's current outer width, inner
     * width, radius and rotation, so the sliders start where the collage is.
     */
    public void toggleAdjustBar() {
        if (adjustBar != null) {
            dismissBars();
            bottomBar.setItemSelected(BottomBarItem.Adjust, false);
            return;
        }
        dismissBars();
        barShowing = true;
        bottomBar.setItemSelected(BottomBarItem.Adjust, true);
        adjustBar = new ViewTemplateAdjust(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adjustBar.getLayoutParams();
        int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 80);
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightBar);
        }
        adjustBar.setLayoutParams(layoutParams);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(adjustBar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);
        adjustBar.setOuterValue((int) templateView.getOuterWidth());
        adjustBar.setInnerValue((int) templateView.getInnerWidth());
        adjustBar.setCornerValue((int) templateView.getRadius());
        //adjusted rotate range (-15~15)--> save (0~30)
        adjustBar.setRotationValue(templateView.getRotaitonDegree() + 15);

        adjustBar.adjustListener = new ViewTemplateAdjust.OnAdjustListener() {

            @Override
            public void onAdjust(int adjustType, int value) {
                templateView.cancelSelection();
                // Adjust types are 1 for outer border, 2 for inner border, 3 for corner radius,
                // and anything else for rotation. A -1 passed to setCollageBorder is left for
                // TemplateView to interpret. Rotation is reapplied after border changes because
                // the layout they produce is not rotated yet.
                if (adjustType == 1) {
                    templateView.setCollageBorder(value, -1, value * 2);
                    templateView.setRotationDegree(templateView.getRotaitonDegree());

                } else if (adjustType == 2) {
                    templateView.setCollageBorder(value, value, -1);
                    templateView.setRotationDegree(templateView.getRotaitonDegree());
                } else if (adjustType == 3) {
                    // The corner value is in dp and is converted to px, so it looks the same on
                    // every screen density.
                    int c = DisplayUtils.dip2px(TemplateCollageActivity.this, value);
                    templateView.setCollageRadius(c);
                } else {
                    //adjusted rotate range (-15~15)--> save (0~30)
                    if (value >= 13 && value <= 17) {
                        value = 15;
                    }
                    templateView.setRotationDegree(value - 15);
                }
            }

        };
        adjustBar.startAnimation(anim);
    }

    /**
     * The background bar gets no layout parameters of its own. Its 120 dp height is used only as
     * the slide distance.
     */
    public void toggleBackgroundBar() {
        if (backgroundView != null) {
            dismissBars();
            bottomBar.setItemSelected(BottomBarItem.Background, false);
            return;
        }
        dismissBars();
        bottomBar.setItemSelected(BottomBarItem.Background, true);
        barShowing = true;
        backgroundView = new CollageBackgroundView(this, null);
        int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 120);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);
        subFunctionLayout.addView(backgroundView);
        backgroundView.setOnNewBgItemClickListener(new CollageBackgroundView.OnBgItemClickListener() {

            @Override
            public void onBgItemClick(ResourceItem item, int position) {
                // Three background kinds are handled. A solid color and an image are set with
                // setBackgroundResource and redrawn. A gradient becomes a drawable set with
                // setViewGradientBackground. Other item types are ignored.
                if (item instanceof ColorResource) {
                    ColorResource resColor = (ColorResource) item;
                    templateView.cancelSelection();
                    templateView.setBackgroundResource(resColor);
                    templateView.invalidateCollage();

                } else if (item instanceof GradientBackgroundResource) {
                    GradientBackgroundResource gb = (GradientBackgroundResource) item;
                    templateView.cancelSelection();
                    templateView.setViewGradientBackground(gb.createDrawable());
                } else if (item instanceof BackgroundImageResource) {
                    // A new BackgroundImageResource is built with this activity as its context,
                    // copying the file name and, when they match one of the two handled values,
                    // the image type and scale type. A type outside those stays at the new
                    // object's default.
                    ImageResource image = (ImageResource) item;
                    ImageResource image2 = new BackgroundImageResource();
                    image2.setContext(TemplateCollageActivity.this);
                    image2.setImageFileName(image.getImageFileName());
                    if (image.getImageType() == ImageSourceType.ASSERT) {
                        image2.setImageType(ImageSourceType.ASSERT);
                    } else if (image.getImageType() == ImageSourceType.CACHE) {
                        image2.setImageType(ImageSourceType.CACHE);
                    }

                    if (image.getScaleType() == ScaleType.TITLE) {
                        image2.setScaleType(ScaleType.TITLE);
                    } else if (image.getScaleType() == ScaleType.SCALE) {
                        image2.setScaleType(ScaleType.SCALE);
                    }
                    templateView.setBackgroundResource(image2);
                    templateView.invalidateCollage();
                }
            }
        });
        backgroundView.startAnimation(anim);
    }

    /**
     * Unlike the other toggles, this one always rebuilds the sticker bar, even if it is already
     * open. The bar sits with a zero bottom margin and uses the platform sticker-bar height.
     */
    public void toggleStickerBar() {
        dismissBars();
        bottomBar.setItemSelected(BottomBarItem.BMSticker, true);
        barShowing = true;
        stickerBar = new BMStickerBarView(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerBar.getLayoutParams();
        int heightBar = DisplayUtils.getStickerBarHeight(TemplateCollageActivity.this);
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightBar);
        }
        stickerBar.setLayoutParams(layoutParams);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(stickerBar);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, 0);
        stickerBar.setOnStickerChooseListener(new BMStickerBarView.OnStickerChooseListener() {

            // Closes only the sticker bar and deselects its item, leaving barShowing and the other
            // views unchanged.
            public void closeStickerBar() {
                if (stickerBar != null) {
                    subFunctionLayout.removeView(stickerBar);
                    stickerBar.release();
                }
                stickerBar = null;
                bottomBar.setItemSelected(BottomBarItem.BMSticker, false);
            }

            @Override
            public void onStickerChosen(ResourceItem resourceItem) {
                ImageResource imageResource = (ImageResource) resourceItem;
                imageResource.getImageBitmap(TemplateCollageActivity.this, new ImageResource.ImageCallback() {

                    @Override
                    public void onImageLoaded(Bitmap bitmap) {
                        // The canvas holds at most 8 stickers. A ninth choice shows a toast and
                        // leaves the bar open. Otherwise the sticker is added and the bar closes.
                        if (templateView.getStickerCount() >= 8) {
                            String msg = getResources().getString(R.string.max_sticker_toast);
                            Toast.makeText(TemplateCollageActivity.this, msg, Toast.LENGTH_LONG).show();
                        } else {
                            templateView.addSticker(bitmap, false);
                            if (stickerBar != null) {
                                subFunctionLayout.removeView(stickerBar);
                                stickerBar.release();
                            }
                            stickerBar = null;
                            bottomBar.setItemSelected(BottomBarItem.BMSticker, false);
                        }
                    }

                    @Override
                    public void onImageLoadFailed() {
                        if (stickerBar != null) {
                            subFunctionLayout.removeView(stickerBar);
                            stickerBar.release();
                        }
                        stickerBar = null;
                        bottomBar.setItemSelected(BottomBarItem.BMSticker, false);
                        Toast.makeText(TemplateCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onCloseClicked() {
                closeStickerBar();
            }
        });
    }

    /**
     * Text is a one-shot action, not a bar: it adds a text box, highlights the label item, then
     * clears the highlight after 500 ms. A failure while clearing is caught and logged.
     */
    public void flashLabelBar() {
        dismissBars();
        bottomBar.setItemSelected(BottomBarItem.label, true);
        if (textView != null) {
            textView.addText();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bottomBar.setItemSelected(BottomBarItem.label, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    public void toggleFrameBar() {
        if (frameBar != null) {
            dismissBars();
            bottomBar.setItemSelected(BottomBarItem.Frame, false);
            return;
        }
        dismissBars();
        bottomBar.setItemSelected(BottomBarItem.Frame, true);
        barShowing = true;
        frameBar = new ViewTemplateFrame(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameBar.getLayoutParams();
        int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 70);
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightBar);
        }
        frameBar.setLayoutParams(layoutParams);
        TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(frameBar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);
        // Only a non-null pick is applied. The frame is kept in frameResource so onResume and
        // setZoomScale can reapply it after the canvas is rebuilt.
        frameBar.setOnTemplateFrameSeletorListener(new ViewTemplateFrame.FrameSelectorListener() {
            @Override
            public void onFrameSelected(ResourceItem item) {
                templateView.cancelSelection();
                if (item != null) {
                    frameResource = (FrameResource) item;
                    templateView.setBorderResource(frameResource);
                    templateView.invalidateCollage();
                    frameUseName = "FrameUse_" + item.getName();
                }
            }

        });
        frameBar.startAnimation(anim);
    }

    /**
     * Opens the common bar for ratio, blur, gradient and shadow. The bar is added only if it is
     * not already a child, and the blur preview defaults to the first photo when no blur source
     * was picked. Clicks arrive in onClicked.
     */
    private void toggleCommonBar() {
        if (commonBar != null) {
            dismissBars();
            commonBar = null;
            return;
        }
        dismissBars();
        if (commonBar == null) {
            commonBar = new CommonBarView(this);
            commonBar.setOnCommonClickedListener(this);
        }
        barShowing = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commonBar.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        if (subFunctionLayout.indexOfChild(commonBar) < 0) {
            int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 70);
            TranslateAnimation anim = new TranslateAnimation(0, 0, heightBar, 0);
            anim.setDuration(animDuration);
            subFunctionLayout.addView(commonBar, layoutParams);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout
                    .getLayoutParams();
            params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);
            commonBar.startAnimation(anim);
        }
        bottomBar.setItemSelected(BottomBarItem.Common, true);
        // Any non-null blurBitmap is kept, so a photo picked earlier stays the blur preview.
        if (blurBitmap == null) {
            blurBitmap = bitmaps.get(0);
        }
        commonBar.setBlurImage(blurBitmap);
        commonBar.setImgAddVisible(false);

    }

    //endregion

    @Override
    protected void onDestroy() {
        if (templateView != null) {
            templateView.clearStickers();
            templateView.release();

            if (templateView.bitmaps != null) {
                for (int i = 0; i < templateView.bitmaps.size(); i++) {
                    Bitmap bitmap = templateView.bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        if (shareBitmap != null) {
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            shareBitmap = null;
        }
        if (blurBitmap != null) {
            if (!blurBitmap.isRecycled()) {
                blurBitmap.recycle();
            }
            blurBitmap = null;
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
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
        dismissBars();
        super.onDestroy();
    }

    /**
     * Back is offered first to the text view, then to the open bar's key handler, then closes all
     * bars, and only with no bar open asks to exit. The method returns false in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (textView != null && textView.handleBackPressed()) {
                // the text view has handled the key
            } else if (keyHandler != null && keyHandler.onKeyEvent(keyCode, event)) {
                // the open bar has handled the key
            } else {
                if (barShowing) {
                    dismissBars();
                } else {
                    confirmExit();
                }
            }
        }

        return false;
    }

    /**
     * Marks sharing as started, recycles the previous export, renders the collage at the "middle"
     * quality size, and passes the result to onShareComplete 100 ms after it is ready.
     */
    private void shareCollage() {
        showProcessDialog();

        shareStarted = true;
        if (frameUseName != null && frameUseName != "") {
            Map<String, String> p = new HashMap<String, String>();
            p.put("FrameUse", frameUseName);
        }
        if (templateUseName != null && templateUseName != "") {
            Map<String, String> p = new HashMap<String, String>();
            p.put("TemplateUse", templateUseName);
        }

        int sizeType = ScreenSizeHelper.getSizeForQuality("middle");
        if (shareBitmap != null) {
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            shareBitmap = null;
        }
        templateView.exportBitmap(sizeType, new TemplateView.BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                shareBitmap = bitmap;

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onShareComplete(shareBitmap);
                    }
                }, 100);
            }
        });

    }


    /**
     * Handles three flows. Sticker picks go to addSticker. Request 3 picks the blur background
     * photo. Result codes 0x100 and 0x101 ask onResume to reopen the sticker or background bar.
     * Both reopen flags are reset first, so only the latest result counts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == stickerRequestCode) {
                addSticker(data);
            } else if (requestCode == 3) {
                // 从sdcard选择背景作为模糊背景图

                Uri br = data.getData();
                Bitmap originalBitmap = bitmaps.get(0);
                // Without a data URI, ThumbnailSaver.extractImageUri is tried on the extras. If
                // that also fails, the small bitmap stored under "data" in the extras is used
                // directly. The old blur source is recycled only if it is not the first photo.
                if (br == null && data.getExtras() != null) {
                    br = ThumbnailSaver.extractImageUri(data);
                    if (br == null) {
                        Bundle bundle = data.getExtras();
                        if (blurBitmap != originalBitmap) {
                            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                                blurBitmap.recycle();
                                blurBitmap = null;
                            }
                        }
                        blurBitmap = (Bitmap) bundle.get("data");
                        applyBlurSeekBar();
                        return;

                    }
                }
                // Before the newly picked photo replaces the blur source, the current source is
                // recycled unless it is the first photo. The new photo is decoded by
                // BitmapUtils.loadBitmap with a limit of 400.
                if (br != null) {
                    if (blurBitmap != null && !blurBitmap.isRecycled()) {
                        if (originalBitmap != null) {
                            if (blurBitmap != originalBitmap) {
                                blurBitmap.recycle();
                                blurBitmap = null;
                            }
                        }
                        if (originalBitmap == null) {
                            blurBitmap.recycle();
                            blurBitmap = null;
                        }

                    }
                    int max = 400;
                    blurBitmap = BitmapUtils.loadBitmap(this, br, max);

                    applyBlurSeekBar();
                } else {
                    Toast.makeText(TemplateCollageActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
                }
            }
        }
        openBackgroundOnResume = false;
        openStickerOnResume = false;
        if (resultCode == 0x100) {
            openStickerOnResume = true;
        } else if (resultCode == 0x101) {
            openBackgroundOnResume = true;
        }
    }

    /**
     * Shows the blur slider, creating it once with a 0 to 100 range, and at once applies the
     * stored strength. Dragging applies blur only on release, except that reaching 0 mid-drag
     * clears the blur at once.
     */
    private void applyBlurSeekBar() {

        if (blurBitmap != null && commonBar != null) {
            commonBar.setBlurImage(blurBitmap);
        }

        if (blurSeekBar == null) {
            blurSeekBar = new SeekBar(this);
            blurSeekBar.setMax(100);
            blurSeekBar.setProgress(blurProgress);

            blurSeekBar.setThumb(getResources().getDrawable(R.drawable.collage_xml_seekthumb));
            blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.collage_xml_seekbar));
            blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    blurProgress = blurSeekBar.getProgress();

                    float percentage = (float) (blurSeekBar.getProgress()) / 100;
                    applyBlur(percentage);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float percentage = (float) (blurSeekBar.getProgress()) / 100;
                    if (percentage == 0f) {
                        applyBlur(percentage);
                    }
                }
            });
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) blurSeekBar.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Adding the slider also shows the add-image button on the common bar, which picks a photo
        // from the gallery.
        if (seekBarContainer.indexOfChild(blurSeekBar) < 0) {
            seekBarContainer.addView(blurSeekBar, layoutParams);
            if (commonBar != null) {
                commonBar.setImgAddVisible(true);
            }
        }
        applyBlur(blurProgress / 100f);

    }

    /**
     * Reads the sticker name and numeric type from the result. Type 1 is EMOJI, 2 is HEART and 3
     * is CUTE. A missing name or type, or type 0, returns silently. A non-number or any other type
     * shows an error toast.
     */
    private void addSticker(Intent data) {
        dismissBars();

        String name = data.getStringExtra("stickerResName");
        String stickerType = data.getStringExtra("stickerType");
        if (name == null || name.length() <= 0) {
            return;
        }
        if (stickerType == null || stickerType.length() <= 0) {
            return;
        }
        int currentType = 0;
        try {
            currentType = Integer.valueOf(stickerType);
        } catch (Exception e) {
            Toast.makeText(TemplateCollageActivity.this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
            return;
        }
        if (currentType == 0) {
            return;
        }
        StickerCategory cat = StickerCategory.EMOJI;

        if (currentType == 1) {
            cat = StickerCategory.EMOJI;
        } else if (currentType == 2) {
            cat = StickerCategory.HEART;
        } else if (currentType == 3) {
            cat = StickerCategory.CUTE;
        } else {
            Toast.makeText(TemplateCollageActivity.this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
            return;
        }
        StickerCategoryStore manager = new StickerCategoryStore(this);
        // The pack is populated before lookup, and the sticker is then added through the async
        // image callback. A null pack adds nothing.
        StickerPack pack = manager.getStickerPack(cat);
        if (pack != null) {
            pack.setContext(this);
            pack.populate();
            ImageResource image = pack.findByName(name);
            image.getImageBitmap(this, new ImageCallback() {

                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    templateView.addSticker(bitmap, false);
                }

                @Override
                public void onImageLoadFailed() {
                    Toast.makeText(TemplateCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    //region implements interface

    public void removeBarView(RelativeLayout view) {
        subFunctionLayout.removeView(view);
    }

    /**
     * Resizes the canvas for height = width * scale while keeping it on screen. With a width of
     * 1080 px and an available height of 1500 px, scale 4/3 gives 1080 x 1440. With an available
     * height of 1200 px, 1440 would not fit, so the height is pinned at 1200 and the width becomes
     * 1200 / (4/3) = 900.
     */
    public void setZoomScale(float scale) {
        zoomScale = scale;
        if (availableHeight > (int) (screenWidth * zoomScale + 0.5f)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth * zoomScale + 0.5f);
            templateWidth = params.width;
            templateHeight = params.height;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = (int) (availableHeight / zoomScale + 0.5f);
            params.height = availableHeight;
            templateWidth = params.width;
            templateHeight = params.height;
        }

        // Both the border and the rotation are reapplied 10 ms after the layout call, once the new
        // size has been applied.
        templateView.setTemplate(currentTemplate, templateHeight, templateWidth);
        templateView.setRotationDegree(templateView.getRotaitonDegree());

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (frameResource != null) {
                    templateView.setBorderResource(frameResource);
                }
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }
        }, 10);
    }

    /**
     * Removes any blur or shadow slider first, then acts on the type: 0 turns the shadow off and
     * clears the background, 1 cycles the ratio, 2 handles blur, 3 opens the gradient bar and 4
     * toggles the shadow.
     */
    @Override
    public void onClicked(int type) {

        // blurActive captures whether the blur slider was open before this click removes it. Type
        // 2 uses it, so that tapping blur again opens the photo picker.
        if (blurSeekBar != null) {
            blurActive = true;
            blurSeekBar.destroyDrawingCache();
            seekBarContainer.removeView(blurSeekBar);
            if (commonBar != null) {
                commonBar.setImgAddVisible(false);
            }
            blurSeekBar = null;
        } else {
            blurActive = false;
        }
        if (shadowSeekBar != null) {
            shadowSeekBar.destroyDrawingCache();
            seekBarContainer.removeView(shadowSeekBar);
            shadowSeekBar = null;
        }
        if (shadowBar != null) {
            shadowBar.destroyDrawingCache();
            seekBarContainer.removeView(shadowBar);
            shadowBar = null;
        }

        if (type == 0) {
            // clear
            resetShadow();
        }
        if (type == 1) {
            // change ratio
            if (zoomScale == 1f) {
                setZoomScale(4f / 3f);
            } else if (zoomScale == 4f / 3f) {
                setZoomScale(3 / 4f);
            } else {
                setZoomScale(1f);
            }
        } else if (type == 2) {
            // blur
            if (blurBitmap != null && blurActive) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, 3);
            } else {
                applyBlurSeekBar();
            }

        } else if (type == 3) {
            showGradientBar();
        } else if (type == 4) {
            // shadow
            if (!shadowEnabled) {
                shadowEnabled = true;

                // The shadow slider runs from 0 to 25 and is restored to its last value. Each move
                // stores the value and applies it directly.
                if (shadowSeekBar == null) {
                    shadowSeekBar = new SeekBar(this);
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowProgress);

                    shadowSeekBar.setThumb(getResources().getDrawable(R.drawable.collage_xml_seekthumb));
                    shadowSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.collage_xml_seekbar));
                    shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            shadowProgress = progress;
                            templateView.setShadow(shadowEnabled, progress);
                        }
                    });
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowSeekBar
                        .getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                if (seekBarContainer.indexOfChild(shadowSeekBar) < 0) {
                    seekBarContainer.addView(shadowSeekBar, layoutParams);
                }

                templateView.setShadow(shadowEnabled);

            } else {
                shadowEnabled = false;
                templateView.setShadow(shadowEnabled);
            }
        }
    }

    /**
     * Blurs a 300 x 300 copy of the blur source with radius 55 * percentage and sets it as the
     * canvas background. For example, 0.2 gives radius 11. At 0 the copy is set unblurred. Nothing
     * happens until photos are loaded.
     */
    private void applyBlur(float percentage) {
        if (bitmaps != null && bitmaps.size() > 0) {
            Bitmap bitmap;
            // A recycled or missing source falls back to the first photo, so blur always has an
            // image.
            if (blurBitmap == null || blurBitmap.isRecycled()) {
                blurBitmap = bitmaps.get(0);
            }
            bitmap = BitmapUtils.scale(blurBitmap, 300, 300);

            Log.i("blur", "BlurStart");
            int radius = (int) (55 * percentage);
            if (percentage != 0) {
                bitmap = BlurFilter.blur(bitmap, radius, true);
            }
            Log.i("blur", "BlurEnd");
            if (bitmap != null && !bitmap.isRecycled()) {
                final BitmapDrawable d = new BitmapDrawable(TemplateCollageActivity.this.getResources(), bitmap);
                d.setDither(true);
                templateView.setViewGradientBackground(d);
            }
        }
    }

    /**
     * Turns the shadow off and clears the canvas background. It runs for the common bar's clear
     * action.
     */
    private void resetShadow() {
        shadowEnabled = false;
        templateView.setShadow(shadowEnabled);
        templateView.clearBackground();
    }

    /**
     * Adds the gradient bar inside subFunctionLayout next to whatever is already shown, with a
     * zero bottom margin. Picks, selections and hue changes are applied to the canvas, and onClose
     * restores the margin and drops the bar.
     */
    protected void showGradientBar() {
        if (gradientBar == null) {
            gradientBar = new GradientBarView(TemplateCollageActivity.this, null);
            gradientBar.setOnGradientBgChangedListener(new GradientBarView.GradientBgChangedListener() {
                @Override
                public void onGradientChanged(ResourceItem resourceItem) {
                    templateView.cancelSelection();
                    GradientBackgroundResource gradient = (GradientBackgroundResource) resourceItem;
                    templateView.setViewGradientBackground(gradient.createDrawable());
                }

                @Override
                public void onClose() {
                    if (gradientBar != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout
                                .getLayoutParams();
                        params.bottomMargin = DisplayUtils.dip2px(TemplateCollageActivity.this, subFunctionMargin);
                        subFunctionLayout.removeView(gradientBar);
                        subFunctionLayout.removeView(gradientBar);
                        gradientBar = null;
                    }
                }

                @Override
                public void onHueChanged(float val) {
                    templateView.setHueValue(val);
                    templateView.refreshGradient();
                }

                @Override
                public void onGradientSelected(ResourceItem resourceItem) {
                    templateView.cancelSelection();
                    GradientBackgroundResource gradient = (GradientBackgroundResource) resourceItem;
                    templateView.setViewGradientBackground(gradient.createDrawable());
                }
            });
            int heightBar = DisplayUtils.dip2px(TemplateCollageActivity.this, 120);
            subFunctionLayout.addView(gradientBar);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
            params.bottomMargin = 0;
        }
    }
    //endregion

    public void confirmExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title)).setMessage(
                getResources().getString(R.string.com_back_message));

        builder.setPositiveButton(getResources().getString(R.string.com_back_canel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Routes each bottom-bar item to its toggle method. Items not listed are ignored.
     */
    @Override
    public void onTemplateBottomBarItemClick(BottomBarItem item) {
        if (item == BottomBarItem.Template) {
            toggleTemplateBar();
        } else if (item == BottomBarItem.Adjust) {
            toggleAdjustBar();
        } else if (item == BottomBarItem.Background) {
            toggleBackgroundBar();
        } else if (item == BottomBarItem.label) {
            flashLabelBar();
        } else if (item == BottomBarItem.Frame) {
            toggleFrameBar();
        } else if (item == BottomBarItem.BMSticker) {
            toggleStickerBar();
        } else if (item == BottomBarItem.Common) {
            toggleCommonBar();
        }
    }

    /**
     * Where an ad banner goes. getAdPosition picks one, and onCreate and initViews adjust margins
     * for TopAD and for anything other than NoAD.
     */
    public enum AdPosition {
        TopAD,
        BottomAD,
        NoAD
    }
}
