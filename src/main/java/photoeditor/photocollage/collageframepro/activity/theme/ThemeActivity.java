/*
 * Drives a magazine-style collage editor. It reads a layout description for the chosen template,
 * hands it to the collage view, and lets the user change photos, filters, stickers and template
 * through panels shown one at a time in a shared tool container. Each panel opener first calls
 * hideTools, which empties the container, releases the previous panel and restores the default
 * collage margins. The opener then adds its own panel, shrinks the collage area to make room and
 * swaps the share button for the next button. The current template is held in puzzleInfo, which
 * template changes, photo picking and the delayed startup count update all read. Back presses
 * close layers in a fixed order (an open panel, then the template strip, then the exit dialog),
 * and sharing saves the collage's result bitmap before opening the share screen with the saved
 * path.
 */
package photoeditor.photocollage.collageframepro.activity.theme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libfilter.filterbar.SquareUIFilterView;
import com.galmetra.libfreecollage.widget.label.ISShowTextStickerView;
import com.galmetra.libmag.mag.model.Puzzle;
import com.galmetra.libmag.mag.model.PuzzleParser;
import com.galmetra.libmag.mag.view.MagTextEditor;
import com.galmetra.libmag.mag.view.MagToolBar;
import com.galmetra.libmag.mag.view.MagView;
import com.galmetra.libmag.mag.view.PhotoCollageView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.KeyboardResizeFixer;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.output.save.ImageSaver;
import org.calmebex.lib.bitmap.output.save.SaveCallback;
import org.calmebex.lib.bitmap.output.save.SaveDirectory;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.ImageSource;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;
import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;
import photoeditor.photocollage.collageframepro.widget.TriggerLoadView;

/**
 * Theme Collage Activity
 */
public class ThemeActivity extends BMFragmentActivityTemplate {

    /**
     * Created by showMagTool and set to null by hideTools, so it is null whenever the per-photo
     * toolbar is not in the tool container.
     */
    private MagToolBar magToolView;
    private FrameLayout topLayout;
    /**
     * Horizontal template list. It stays empty until the sticker manager delivers its filtered
     * list, and it is redrawn on every resume and after the material library returns.
     */
    private MaterialAdapter materialAdapter;
    private MagView magView;
    private BMInstaTextView instaTextView;
    private VerStickerView stickerView;

    /**
     * Layout of the current template. loadPuzzleInfo replaces it only when parsing does not throw;
     * it is read when photos change, when a template is chosen and by the delayed count update in
     * onResume.
     */
    private Puzzle puzzleInfo;

    private View nextButton;
    private View shareButton;

    /**
     * Template strip shown by the theme button; its visibility is the second layer that both back
     * handlers check.
     */
    private View themeView;
    /**
     * Every opener empties this container before adding its panel, so after any of them runs it
     * holds just that panel; a non-zero child count is how the back handlers detect an open panel.
     */
    private FrameLayout toolContainer;
    private ImageView themeIcon, filterIcon, stickerIcon, photoSelIcon;
    private TextView themeLabel, filterLabel, stickerLabel, photoSelLabel;

    private SquareUIFilterView filterView;
    private MagTextEditor magLayer;

    private ImageView animImageView;
    private FrameLayout rootLayout;

    /**
     * Masked snapshot that flies from a picker thumbnail to its slot; animateToPhotoSlot sets it
     * and the animation's end callback recycles it and sets it back to null.
     */
    private Bitmap animBitmap;

    RelativeLayout rlMagParent;
    PhotoSelectView photoSelectView;
    /**
     * Extra gap in dp added below each panel height when the collage area is shrunk. For example,
     * the filter panel uses 150 + 20 = 170 dp.
     */
    private int bottomOffset = 20;

    /**
     * Time of the last accepted tap on an empty slot, used to drop repeated taps that come within
     * 500 ms.
     */
    private long lastClickTime = 0;
    private TriggerLoadView loadView;

    /**
     * Activity initialization
     *
     * @param savedInstanceState stored activity instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.getInstance(this).logEventWithParam(AnalyticsTracker.pageName, AnalyticsTracker.pageName, "杂志页_Magazine");

        // The no-title feature has to be requested before setContentView; requesting it afterwards
        // makes the window throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_activity_theme_pro);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views must be looked up first, because loadMaterialList finds the template list and may
        // apply a template to the collage view.
        initViews();
        loadMaterialList();

        GalmeTraApplication app = (GalmeTraApplication) getApplication();
        if (app != null) {
            app.onActivityStart(this);
        }
    }

    private void initViews() {
        magView = (MagView) findViewById(R.id.mag_view);
        rlMagParent = (RelativeLayout) findViewById(R.id.rl_magview_parent);

        toolContainer = (FrameLayout) findViewById(R.id.fl_tool);
        // Taps on the collage arrive here. A tap on a filled slot toggles the per-photo toolbar:
        // an open picker or toolbar is closed, otherwise the toolbar opens for that slot. A tap on
        // an empty slot is debounced and toggles the photo picker instead.
        magView.setOnMagContentChangeListener(new MagView.ContentChangeListener() {
            @Override
            public void onPhotoSelected(boolean isFace, int position, Rect rect) {
                if (isFace) {
                    if (toolContainer.indexOfChild(photoSelectView) != -1) {
                        if( magView != null && magView.getDrawView()!=null){
                            magView.getDrawView().clearShortPress();
                        }

                        hideTools();
                    } else if (magToolView!=null && toolContainer.indexOfChild(magToolView) != -1) {
                        if( magView != null && magView.getDrawView()!=null){
                            magView.getDrawView().clearShortPress();
                        }
                        hideTools();

                    } else {
                        showMagTool(position, rect);
                    }
                } else {
                    // Taps less than 500 ms after the last accepted one are ignored. For example,
                    // with taps at 1000 ms and 1300 ms only the first one acts.
                    long cmpTime = Calendar.getInstance().getTimeInMillis();
                    if (cmpTime - lastClickTime > 500) {
                        lastClickTime = cmpTime;
                        // Closing the toolbar empties the container, so the check below no longer
                        // finds the picker and opens it. A tap on an empty slot while the toolbar
                        // is open therefore switches straight to the picker.
                        if (magToolView!=null && toolContainer.indexOfChild(magToolView) != -1) {
                            if( magView != null && magView.getDrawView()!=null){
                                magView.getDrawView().clearShortPress();
                            }
                            hideTools();
                        }

                        if (toolContainer.indexOfChild(photoSelectView) == -1) {
                            showPhotoSelect();
                        } else {
                            if( magView != null && magView.getDrawView()!=null){
                                magView.getDrawView().clearShortPress();
                            }
                            hideTools();
                        }
                    }
                }
            }

            @Override
            public void onContentReset() {
            }

            @Override
            public void onPhotoSwapped(int fromPosition, int toPosition) {
                // Keeps the picker's selection order in step with slots that were swapped by
                // dragging in the collage.
                photoSelectView.swapSelected(fromPosition, toPosition);
            }

            @Override
            public void onContentSizeChanged(int w, int h) {

                if( instaTextView != null ) {
                    // The same params object is changed now but applied later on the text view's
                    // queue. This sizes the text overlay to the collage content, for example 1080
                    // x 1350.
                    final FrameLayout.LayoutParams a = (FrameLayout.LayoutParams) instaTextView.getLayoutParams();
                    a.width = w;
                    a.height = h;
                    instaTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            instaTextView.setLayoutParams(a);
                        }
                    });
                }

            }
        });

        nextButton = findViewById(R.id.vNext);
        shareButton = findViewById(R.id.vShare);
        // Starting state: share is hidden and next is shown, which matches the picker that
        // onResume opens on the first resume.
        shareButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);

        findViewById(R.id.vNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button only closes panels; hideTools then hides next and shows share.
                hideTools();
            }
        });

        findViewById(R.id.vShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                        "点击",
                        "Share");
                share();
            }
        });

        findViewById(R.id.vBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same three-level close order as the hardware back key in onKeyDown.
                if (toolContainer.getChildCount() != 0) {
                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }
                    hideTools();
                } else if (themeView.getVisibility() == View.VISIBLE) {
                    CollageUtils.slideInFromAbove(topLayout,DisplayUtils.dpToPx(ThemeActivity.this, 50), null, null);
                    themeView.setVisibility(View.GONE);
                } else {

                    AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                            "点击",
                            "Back");
                    showExitDialog();
                }
            }
        });

        findViewById(R.id.lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                        "点击",
                        "跳转素材库");

                Intent i = new Intent(ThemeActivity.this, MagMaterialLib.class);
                // Request code 1 is matched in onActivityResult, which applies the template that
                // comes back.
                startActivityForResult(i.putExtra("theme_activity", true), 1);
            }
        });

        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                        "点击",
                        "Filter");
                logBottomEvent(ThemeActivity.this, "filter");
                showFilter();
                selectBottomTab(filterIcon);
            }
        });

        findViewById(R.id.btn_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                        "点击",
                        "Sticker");
                logBottomEvent(ThemeActivity.this, "sticker");
                showSticker();
                selectBottomTab(stickerIcon);
            }
        });

        findViewById(R.id.btn_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.getInstance(ThemeActivity.this).logEventWithParam(AnalyticsTracker.themeActivityName,
                        "点击",
                        "模板");
                logBottomEvent(ThemeActivity.this, "theme");
                // hideTools must run before the strip is shown, because it sets the strip to GONE.
                hideTools();
                themeView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
                // The collage shrinks to make room for the strip, with a bottom margin of 170 dp
                // and no top margin. At density 3 on a 1920 px screen that is a 510 px margin and
                // a height of 1410 px.
                magParams.bottomMargin = DisplayUtils.dpToPx(ThemeActivity.this, bottomOffset + 150);
                magParams.topMargin = DisplayUtils.dpToPx(ThemeActivity.this, 0);
                magParams.height = DisplayUtils.getScreenHeight(ThemeActivity.this) - magParams.topMargin - magParams.bottomMargin;
                rlMagParent.setLayoutParams(magParams);
                nextButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.GONE);
                CollageUtils.slideInAndFadeSimple((ViewGroup) themeView, DisplayUtils.dpToPx(ThemeActivity.this, 150), null);

                selectBottomTab(themeIcon);
            }
        });

        findViewById(R.id.iv_theme_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTool();
            }
        });
        findViewById(R.id.theme_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTool();
            }
        });
        findViewById(R.id.theme_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTool();
            }
        });

        findViewById(R.id.btn_photosel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logBottomEvent(ThemeActivity.this, "photo");
                showPhotoSelect();
            }
        });

        instaTextView = (BMInstaTextView) findViewById(R.id.instaTextView);
        KeyboardResizeFixer.attach(this);

        // The text sticker overlay is given the collage's face surface as its canvas and is
        // registered as a sticker callback on the collage; onDestroy clears these callbacks.
        instaTextView.getShowTextView().setStickerCanvasView(magView.getSfcView_faces());
        magView.addStickerCallback(instaTextView.getShowTextView());

        themeView = findViewById(R.id.view_theme);
        themeIcon = (ImageView) findViewById(R.id.iv_theme);
        filterIcon = (ImageView) findViewById(R.id.iv_filter);
        stickerIcon = (ImageView) findViewById(R.id.iv_sticker);
        photoSelIcon = (ImageView) findViewById(R.id.iv_photosel);

        themeLabel = (TextView) findViewById(R.id.tv_theme);
        filterLabel = (TextView) findViewById(R.id.tv_filter);
        stickerLabel = (TextView) findViewById(R.id.tv_sticker);
        photoSelLabel = (TextView) findViewById(R.id.tv_photosel);

        topLayout = (FrameLayout) findViewById(R.id.fl_top);
    }

    /**
     * Shared by the three strip buttons: it clears the photo view's short-press state before
     * closing all panels.
     */
    private void closeTool() {

        if( magView != null && magView.getDrawView()!=null){
            magView.getDrawView().clearShortPress();
        }

        hideTools();
    }

    /**
     * Tints a bitmap with the app theme color and recycles the original
     *
     * @param orig initial bitmap
     * @return recolored bitmap
     */
    public Bitmap tintBitmap(Bitmap orig) {
        //Create a new bitmap with same width and height
        Bitmap colorFilteredBitmap = null;

        if (orig != null && !orig.isRecycled()) {
            if (orig != null && !orig.isRecycled()) {
                colorFilteredBitmap = Bitmap
                        .createBitmap(orig.getWidth(), orig.getHeight(),
                                Bitmap.Config.ARGB_8888);

                //Create a canvas, that will draw on to the new bitmap
                Canvas canvas = new Canvas(colorFilteredBitmap);

                // The original is drawn first so that its alpha is present for the SRC_IN fill
                // below, which keeps only the shape and replaces the colour.
                canvas.drawBitmap(orig, 0, 0, null);

                //Fill with the theme color, keeping the source alpha
                canvas.drawColor(getResources().getColor(R.color.app_theme_color),
                        PorterDuff.Mode.SRC_IN);

                // The source is recycled here, so callers must pass a bitmap they will not use
                // again; null or already-recycled input returns null.
                orig.recycle();
            }
        }
        return colorFilteredBitmap;
    }

    /**
     * Highlights the selected bottom bar item
     *
     * @param view which bottom bar item is selected
     */
    private void selectBottomTab(ImageView view) {
        CollageUtils.holdTranslation(topLayout, DisplayUtils.dpToPx(this, 50), null, null);

        // Each branch loads fresh icon bitmaps from assets, tints only the chosen icon and gives
        // its label the theme colour; the others get plain icons and the main colour. A view that
        // matches no icon changes nothing but the top bar call above.
        if (view == themeIcon) {

            themeIcon.setImageBitmap(tintBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_template.png")));
            filterIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_filter.png"));
            stickerIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_stickers.png"));
            photoSelIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_image.png"));

            themeLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
            filterLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        if (view == filterIcon) {

            filterIcon.setImageBitmap(tintBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_filter.png")));
            themeIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_template.png"));
            stickerIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_stickers.png"));
            photoSelIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_image.png"));

            themeLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            filterLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
            stickerLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        if (view == stickerIcon) {

            stickerIcon.setImageBitmap(tintBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_stickers.png")));
            filterIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_filter.png"));
            themeIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_template.png"));
            photoSelIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_image.png"));

            themeLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            filterLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
            photoSelLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        }

        if (view == photoSelIcon) {

            photoSelIcon.setImageBitmap(tintBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_image.png")));
            filterIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_filter.png"));
            stickerIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_stickers.png"));
            themeIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_template.png"));

            themeLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            filterLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerLabel.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
        }
    }

    private void share() {
        saveAndShare();
    }
    private void saveAndShare() {
        // The failure snackbar needs the decor view, so saving is skipped when there is none.
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return;
        }

        // The rendered collage is saved as a JPEG in the app's pictures folder under the app name.
        // The callback then either opens sharing with the saved file or shows a failure snackbar.
        ImageSaver.save(magView.getContext(), magView.getResultBitmap(), SaveDirectory.PICTURESAPPDIR, getResources().getString(R.string.app_name), Bitmap.CompressFormat.JPEG, new SaveCallback() {
            @Override
            public void onSaved(String path, Uri uri) {
                hideProcessDialog();
                Intent i = new Intent(ThemeActivity.this, ShareActivity.class);
                // The extra holds the path string, not the Uri that the callback also receives.
                i.putExtra("share_uri", path);
                startActivity(i);
            }

            @Override
            public void onSaveFailed(Exception e) {
                hideProcessDialog();
                AppUtils.showSnackbar(getWindow().getDecorView(), R.string.photoSaveFail, -1);
            }
        });
    }

    // load material list
    public void loadMaterialList() {

        // Get Magazine resource
        StickerItem mag = (StickerItem) getIntent().getSerializableExtra("magres");
        // finish does not leave this method, so the lines below still run; the try stops a failure
        // in loadPuzzleInfo from escaping as an exception.
        if (mag == null) {
            finish();
        }
        try {
            loadPuzzleInfo(mag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        materialAdapter = new MaterialAdapter(this, new MaterialAdapter.MaterialClickListener() {
            @Override
            public void onMaterialClicked(StickerItem magRes) {
                ThemeActivity.this.onMaterialChosen(magRes);
            }
        });
        RecyclerView s = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        s.setLayoutManager(manager);
        s.setAdapter(materialAdapter);

        StickerManager.getInstance().filterStickers(new StickerManager.OnStickersLoadedListener() {
            @Override
            public void onStickersLoaded(final List<StickerItem> stickers) {
                // The adapter stays empty until the sticker manager reports its list through this
                // callback, which comes on the manager's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        materialAdapter.setMaterials(stickers);
                    }
                });
            }
        });
    }

    public void onMaterialChosen(StickerItem magRes) {

        // Order matters. The new layout is parsed into puzzleInfo, then applied to the collage
        // with its current photos, and only then is the picker told how many photos the layout
        // holds.
        loadPuzzleInfo(magRes);
        magView.applyMagData(puzzleInfo, true);
        photoSelectView.setPhotosCount(puzzleInfo.getPhotoAmount());
    }

    public void showMagTool(final int position, final Rect rect) {

        hideTools();

        CollageUtils.holdTranslation(topLayout, DisplayUtils.dpToPx(this, 50), null, null);

        // hideTools above has just set this field to null, so a new toolbar is built and added on
        // every call.
        if( magToolView == null ) {
            magToolView = new MagToolBar(this);
            toolContainer.addView(magToolView);
        }
        RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
        // Same shrink as for the template strip: 170 dp below and nothing above.
        magParams.bottomMargin = DisplayUtils.dpToPx(this, bottomOffset + 150);
        magParams.topMargin = DisplayUtils.dpToPx(this, 0);

        magParams.height = DisplayUtils.getScreenHeight(this) - magParams.topMargin - magParams.bottomMargin;
        rlMagParent.setLayoutParams(magParams);

        nextButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);

        CollageUtils.slideInAndFadeSimple(magToolView, DisplayUtils.dpToPx(this, 150), null);

        // The listener captures the tapped slot, so rotate and mirror act only on that slot; each
        // rotate tap turns it by 90 degrees.
        magToolView.setOnMagToolItemClickListener(new MagToolBar.OnMagToolItemClickListener() {
            @Override
            public void onChangePhotoClick() {
                showPhotoSelect();
            }

            @Override
            public void onRotateClick() {

                magView.moveDrawView(90, position);
            }

            @Override
            public void onDownClick() {

                if (magToolView!=null && toolContainer.indexOfChild(magToolView) != -1) {
                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }
                    hideTools();
                }
            }


            @Override
            public void onFilterClick() {
                showFilter();
            }

            @Override
            public void onMirrorClick() {

                magView.setMirror(position);
            }
        });
    }

    /**
     * Only asset and cache sources are read; any other source type leaves puzzleInfo as it was. On
     * success the layout records its folder path as its description and an image source that
     * matches where it was loaded from. A parse that throws is only printed, so the previous
     * layout stays.
     */
    private void loadPuzzleInfo(StickerItem magRes) {
        if(magRes.getSourceType()== ResourceItem.ImageSourceType.ASSERT){
            try {
                String resPath = magRes.getResourcePath();
                // Asset paths are joined with no separator, so resPath must end with one; for
                // example, "mag/t1/" opens "mag/t1/PuzzleInfo.xml".
                puzzleInfo = PuzzleParser.parse(getResources().getAssets().open(resPath + "PuzzleInfo.xml"));
                if(puzzleInfo!=null){
                    puzzleInfo.setDescription(resPath);
                    puzzleInfo.setImageSource(ImageSource.ASSERT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(magRes.getSourceType()== ResourceItem.ImageSourceType.CACHE){
            try {
                String resPath = magRes.getResourcePath();
                // Cache paths get a slash added, so "cache/t1" opens "cache/t1/PuzzleInfo.xml".
                puzzleInfo = PuzzleParser.parse(new FileInputStream(new File(resPath + "/PuzzleInfo.xml")));
                if(puzzleInfo!=null){
                    puzzleInfo.setDescription(resPath);
                    puzzleInfo.setImageSource(ImageSource.SDCARD);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only OK results are routed by request code; other results are checked only for the two
        // sticker store codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    if (intent != null && intent.hasExtra("magres")) {
                        final StickerItem mag = (StickerItem) intent.getSerializableExtra("magres");
                        if (mag != null) {
                            final Handler mDelayHandler = new Handler();
                            // The template is applied on a later turn of the main loop, not inside
                            // this callback.
                            mDelayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ThemeActivity.this.onMaterialChosen(mag);
                                }
                            }, 0);
                        }
                    }
                    // The template list is redrawn whether or not a template came back.
                    if (materialAdapter != null) {
                        materialAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 65285:
                    // Picker results arrive under this code and are passed to the picker
                    // unchanged.
                    photoSelectView.onActivityResult(requestCode, resultCode, intent);
                    break;
                default:
                    break;
            }
        } else {
            // 1638 is also the request code used to launch the sticker store. On these non-OK
            // codes an open sticker panel leaves normal display and resets its stickers.
            if (resultCode == 1640 || resultCode == 1638) {
                if (stickerView != null) {
                    stickerView.setNormalShow(false);
                    stickerView.resetStickers();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        // The picker is built only once, on the first resume; later resumes only redraw the
        // template list.
        if (photoSelectView == null) {
            // Update the photo count after a short delay
            Handler handler = new Handler();
            // The runnable reads photoSelectView when it fires, and by then the assignment below
            // has already run on this same thread.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (puzzleInfo != null) {
                        photoSelectView.setPhotosCount(puzzleInfo.getPhotoAmount());
                    }
                }
            }, 300);

            photoSelectView = new PhotoSelectView(this);
            int selectHeight = DisplayUtils.dpToPx(this, 300);
            photoSelectView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, selectHeight));
            photoSelectView.setOnPhotoSelectViewClickListener(new PhotoSelectView.PhotoSelectListener() {
                @Override
                public void onPhotosChanged(final List<Uri> uris, final List<Bitmap> bitmaps, final View selView, final int animPosition) {
                    magView.setSourceBitmaps(bitmaps, uris);
                    int effectPosition = animPosition;
                    if (selView == null) {
                        effectPosition = -1;
                    }
                    magView.setAnmidrawIndex(effectPosition);
                    magView.applyMagData(puzzleInfo, true);

                    if (selView != null && effectPosition != -1) {
                        animateToPhotoSlot(magView.getDrawView(), selView, effectPosition, bitmaps);
                    }
                }

                @Override
                public void onDownClick() {

                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }

                    hideTools();
                }
            });
            // The picker opens by itself on the first resume.
            showPhotoSelect();

            // rootLayout is first set here, and animateToPhotoSlot adds its flying image view to
            // it, so that animation depends on onResume having run.
            rootLayout = (FrameLayout) findViewById(R.id.root);
        }

        if (materialAdapter != null) {
            materialAdapter.notifyDataSetChanged();
        }
    }

    public void animateToPhotoSlot(final PhotoCollageView draw, View selView, int position, List<Bitmap> bitmaps) {
        if (draw != null) {
            // The mask copy and crop rectangle come from the collage view. The crop rectangle must
            // lie inside the picked bitmap, or createBitmap throws.
            Bitmap maskBitmap = draw.getMaskBitmapCopy(position);
            Rect rect = draw.getCropRect(position);
            // A mutable ARGB copy of the picked photo is cropped to the slot's rectangle.
            Bitmap afterFilterBitmap = Bitmap.createBitmap(bitmaps.get(position).copy(Bitmap.Config.ARGB_8888, true), rect.left, rect.top, rect.width(), rect.height());
            Bitmap drawBitmap = Bitmap.createBitmap(afterFilterBitmap.getWidth(),
                    afterFilterBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(drawBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            int saveFlags = Canvas.ALL_SAVE_FLAG;
            // Drawing into a separate layer lets the DST_IN pass clip only the photo. The photo is
            // drawn, the mask then keeps photo pixels only where the mask is opaque, and
            // restoreToCount blends the layer back.
            int saveCount = drawCanvas.saveLayer(0, 0, drawCanvas.getWidth(), drawCanvas.getHeight(), paint, saveFlags);

            RectF dst = new RectF();
            dst.left = 0;
            dst.top = 0;
            dst.right = drawCanvas.getWidth();
            dst.bottom = drawCanvas.getHeight();
            drawCanvas.drawBitmap(afterFilterBitmap, null, dst, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // With no mask, the whole rectangular crop is used.
            if (maskBitmap != null) {
                drawCanvas.drawBitmap(maskBitmap, null, dst, paint);
            }
            paint.setXfermode(null);

            drawCanvas.restoreToCount(saveCount);
            animBitmap = drawBitmap;
            if (animBitmap == null) {
                return;
            }

            if (animImageView == null) {
                animImageView = new ImageView(this);
                rootLayout.addView(animImageView);
            }

            Rect slotRect = draw.getSlotRect(position);
            int startViewWidth = selView.getWidth();
            // The image starts at the thumbnail's width and takes the slot's aspect ratio. For
            // example, a 200 px thumbnail and a 400 x 600 slot give a start size of 200 x 300.
            int startViewHeight = (int) ((float) startViewWidth * slotRect.height() / slotRect.width());

            final int[] startLoc = new int[2];
            // The slot's screen position is the collage view's screen origin plus the slot's
            // offset inside it.
            draw.getLocationOnScreen(startLoc);
            startLoc[0] += slotRect.left;
            startLoc[1] += slotRect.top;

            // location of the selected thumbnail
            int endLoc[] = new int[2];
            selView.getLocationOnScreen(endLoc);

            // show the animated image
            animImageView.setVisibility(View.VISIBLE);

            // Release old bitmap
            BitmapDrawable oldAvatarDrawable = (BitmapDrawable) animImageView.getDrawable();
            // The previous fly-in bitmap is detached from the view and recycled before the new one
            // is set.
            if (oldAvatarDrawable != null) {
                oldAvatarDrawable.setCallback(null);
                animImageView.setImageBitmap(null);
                Bitmap oldBitmap = oldAvatarDrawable.getBitmap();
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
            }

            animImageView.setImageBitmap(animBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(startViewWidth,
                    startViewHeight);
            // The view is placed at the thumbnail, and the translation below moves it by the slot
            // position minus the thumbnail position. For example, a slot at (100, 400) and a
            // thumbnail at (50, 1500) give a move of (50, -1100).
            layoutParams.leftMargin = endLoc[0];
            layoutParams.topMargin = endLoc[1];
            animImageView.setLayoutParams(layoutParams);

            // delta
            int delLocX = startLoc[0] - endLoc[0];
            int delLocY = startLoc[1] - endLoc[1];

            // These factors scale the start size up to the slot size; with the earlier example
            // both are 2.0. Scaling pivots at the view's top-left corner, the same point the
            // translation moves.
            float scaleX = slotRect.width() / (float) startViewWidth;
            float scaleY = slotRect.height() / (float) startViewHeight;

            final TranslateAnimation a1 = new TranslateAnimation(0, delLocX, 0, delLocY);
            a1.setDuration(500);
            ScaleAnimation a2 = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY);
            a2.setDuration(500);

            // Passing false lets each child animation keep its own interpolator. Fill-after holds
            // the last frame until the end callback hides the view.
            AnimationSet animSet = new AnimationSet(false);
            animSet.setFillAfter(true);
            animSet.addAnimation(a2);
            animSet.addAnimation(a1);
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            animImageView.setVisibility(View.GONE);
                            animImageView.setImageBitmap(null);

                            if (animBitmap != null && !animBitmap.isRecycled()) {
                                animBitmap.recycle();
                                animBitmap = null;
                            }
                        }
                    }, 50);
                    draw.invalidate();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animImageView.startAnimation(animSet);
        }
    }

    public void showFilter() {

        hideTools();
        // A new filter panel is built on every call and released by hideTools; the three dismiss
        // callbacks below all close it the same way.
        filterView = new SquareUIFilterView(this, 0);
        filterView.setOnSquareUiFilterToolBarViewListener(new SquareUIFilterView.OnSquareUiFilterToolBarViewListener() {
            @Override
            public void onCancel() {
                if (filterView != null) {
                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }

                    hideTools();
                }
            }

            @Override
            public void onConfirm() {
                if (filterView != null) {

                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }

                    hideTools();
                }
            }

            @Override
            public void onDismiss() {
                if (filterView != null) {
                    if( magView != null && magView.getDrawView()!=null){
                        magView.getDrawView().clearShortPress();
                    }

                    hideTools();
                }
            }

            @Override
            public void onFilterSelected(ResourceItem resource, int position, int categoryId, String categoryTitle) {
                // A chosen filter is applied to every slot at once.
                magView.setAllFilters((FilterRes) resource);
            }
        });

        toolContainer.addView(filterView);

        CollageUtils.slideInAndFadeSimple(filterView, DisplayUtils.dpToPx(this, 150), null);
        // Same 170 dp bottom reserve as the other 150 dp panels.
        RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
        magParams.bottomMargin = DisplayUtils.dpToPx(ThemeActivity.this, bottomOffset + 150);
        magParams.topMargin = DisplayUtils.dpToPx(ThemeActivity.this, 0);
        magParams.height = DisplayUtils.getScreenHeight(ThemeActivity.this) - magParams.topMargin - magParams.bottomMargin;
        rlMagParent.setLayoutParams(magParams);

        nextButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;

        // While the loading view is visible, any key resets it and the event is reported as not
        // handled.
        if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
            //
            // will not handle event
            //
            loadView.reset();
            return false;
        }

        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (toolContainer.getChildCount() != 0) {
            if( magView != null && magView.getDrawView()!=null){
                magView.getDrawView().clearShortPress();
            }
            hideTools();

        } else if (themeView.getVisibility() == View.VISIBLE) {
            CollageUtils.slideInFromAbove(topLayout, DisplayUtils.dpToPx(ThemeActivity.this, 50), null, null);
            themeView.setVisibility(View.GONE);
        } else {
            showExitDialog();
        }
        // Every other back key press is consumed and follows the same layered close
        // order as the back button.
        result = true;
        return result;
    }

    protected void showExitDialog() {
        AppUtils.showExitDialog(this, (GalmeTraApplication) getApplication());
    }

    private void showSticker() {

        hideTools();
        stickerView = new VerStickerView(this, true);
        toolContainer.addView(stickerView);

        RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
        // The sticker panel is taller, so the collage keeps 220 + 20 = 240 dp free below it, which
        // is 480 px at density 2.
        magParams.bottomMargin = DisplayUtils.dpToPx(this, bottomOffset + 220);
        magParams.topMargin = DisplayUtils.dpToPx(this, 0);
        magParams.height = DisplayUtils.getScreenHeight(this) - magParams.topMargin - magParams.bottomMargin;

        rlMagParent.setLayoutParams(magParams);

        nextButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
        CollageUtils.slideInAndFadeSimple(stickerView, DisplayUtils.dpToPx(this, 220), null);
        stickerView.setOnStickerNewChooseListener(new VerStickerView.OnStickerChooseListener() {
            @Override
            public void onStickersSelected(List<ResourceItem> resItems) {
                // An empty selection closes the panel and shows the text overlay; the loop below
                // then has nothing to add.
                if (resItems.size() == 0) {
                    hideTools();
                    instaTextView.setVisibility(View.VISIBLE);
                }
                final ISShowTextStickerView textSticker = (ISShowTextStickerView) instaTextView.getShowTextView();
                // The limit is checked against the stickers already on the overlay, before this
                // batch loads: if more than 10 are present, the toast is shown and none are added.
                if (textSticker.getStickerCount() > 10) {
                    String toastStr = String.format(getResources().getString(R.string.max_selected_sticker_cnt), 10);
                    Toast.makeText(ThemeActivity.this, toastStr, Toast.LENGTH_SHORT).show();
                } else {
                    for (ResourceItem resItem : resItems) {
                        ImageResource imgRes = (ImageResource) resItem;
                        // Each sticker bitmap loads through a callback and is added to the overlay
                        // when it arrives.
                        imgRes.getImageBitmap(ThemeActivity.this, new ImageResource.ImageCallback() {
                            @Override
                            public void onImageLoaded(Bitmap bitmap) {
                                if (instaTextView != null && textSticker != null) {
                                    textSticker.addBitmapSticker(bitmap);
                                }
                            }

                            @Override
                            public void onImageLoadFailed() {
                                Toast.makeText(ThemeActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onStoreRequested() {
                Intent goStoreIntent = new Intent(ThemeActivity.this, MaterialLibraryActivitySub.class);
                goStoreIntent.putExtra("for_result", true);
                // 1638 also appears as a result code in onActivityResult, where it resets the
                // sticker panel.
                startActivityForResult(goStoreIntent, 1638);
            }

            @Override
            public void onStickerDownloadRequested(StickerMaterial sticker) {
                Intent stickerMaterialIntent = new Intent(ThemeActivity.this, StickerMaterialDetailActivity.class);
                stickerMaterialIntent.putExtra("sticker", sticker);
                stickerMaterialIntent.putExtra("for_result", true);
                startActivityForResult(stickerMaterialIntent, 1911);
            }

            @Override
            public void onConfirmed() {

                if( magView != null && magView.getDrawView()!=null){
                    magView.getDrawView().clearShortPress();
                }

                hideTools();
                instaTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSureClicked() {
                if( magView != null && magView.getDrawView()!=null){
                    magView.getDrawView().clearShortPress();
                }

                hideTools();
                instaTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showPhotoSelect() {

        hideTools();
        // The picker view is kept between openings; hideTools only detaches it, so it is added
        // again each time.
        toolContainer.addView(photoSelectView);

        RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
        // The picker's height is already in pixels (300 dp converted in onResume); bottomOffset is
        // in dp like the other panels' margins.
        magParams.bottomMargin = photoSelectView.getLayoutParams().height + DisplayUtils.dpToPx(this, bottomOffset);
        magParams.topMargin = DisplayUtils.dpToPx(this, 0);
        // With the 300 dp picker at density 2, the margin is 600 + 40 = 640 px, which leaves 1280
        // px on a 1920 px screen.
        magParams.height = DisplayUtils.getScreenHeight(this) - magParams.topMargin - magParams.bottomMargin;

        rlMagParent.setLayoutParams(magParams);

        nextButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
        // The slide distance is the picker height in pixels.
        CollageUtils.slideInAndFadeSimple(photoSelectView, photoSelectView.getLayoutParams().height, null);

        selectBottomTab(photoSelIcon);
    }

    /**
     * Returns the screen to its resting state. It is called by every panel opener before adding a
     * panel, and by every close path.
     */
    void hideTools() {

        themeView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams magParams = (RelativeLayout.LayoutParams) rlMagParent.getLayoutParams();
        // The resting layout leaves 50 dp above for the top bar and 60 dp below. At density 3 on a
        // 1920 px screen the collage gets 1920 - 150 - 180 = 1590 px.
        magParams.bottomMargin = DisplayUtils.dpToPx(this, 60);
        magParams.topMargin = DisplayUtils.dpToPx(this, 50);
        magParams.height = DisplayUtils.getScreenHeight(this) - magParams.topMargin - magParams.bottomMargin;

        rlMagParent.setLayoutParams(magParams);
        nextButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
        // Removing all children is what lets the back handlers' child-count checks see that no
        // panel is open.
        toolContainer.removeAllViews();
        if (magLayer != null) {
            magLayer.hideKeyboard();
            magLayer = null;
        }

        if( magToolView != null )
        {
            // Setting the reference to null makes the next showMagTool build and add a new
            // toolbar.
            magToolView = null;
        }

        if( filterView != null )
        {
            // Filter and sticker panels are released before their references are dropped, because
            // each show call creates a new one.
            filterView.release();
            filterView = null;
        }

        if( stickerView != null )
        {
            stickerView.releaseResources();
            stickerView = null;
        }

        // All icons go back to untinted and all labels to the main colour, undoing
        // selectBottomTab.
        themeIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_template.png"));
        filterIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_filter.png"));
        stickerIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottombar/square_bottom_icon_stickers.png"));
        photoSelIcon.setImageBitmap(BitmapLoader.loadBitmap(getResources(), "bottom_iv/img_theme_image.png"));

        themeLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        filterLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        stickerLabel.setTextColor(getResources().getColor(R.color.app_main_color));
        photoSelLabel.setTextColor(getResources().getColor(R.color.app_main_color));

        CollageUtils.slideInFromAbove(topLayout, DisplayUtils.dpToPx(this, 50), null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is released here because it is kept across panel openings and not freed by
        // hideTools.
        if( photoSelectView != null )
        {
            photoSelectView.release();
            photoSelectView = null;
        }

        // Removes the sticker callbacks registered in initViews.
        magView.clearStickerCallbacks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sends a counted event with value 1, whose single property names the bottom button that was
     * pressed.
     */
    private static void logBottomEvent(Context context, String which) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("theme_bottom_event",which);
        MobclickAgent.onEventValue(context, "bottom_func_click", properties, 1);
    }
}
