/*
 * Hosts the collage editor. It turns the "uris" intent extra into URIs, lays out a square collage
 * view, loads scaled bitmaps through BitmapLoader, and on its callback builds a template provider,
 * applies the first template and opens the template panel. Template, sticker, background, border,
 * filter, adjust, shadow and single-photo panels are mounted in shared containers. They are opened
 * one at a time through closeAllPanels and talk to TemplateView. Chosen indices and slider values
 * live in fields so a reopened panel starts from the last choice. Bitmaps are recycled across
 * onStart/onStop and onDestroy, and subclasses get the exported image through onCollageExported.
 */
package org.cyvirix.libcommoncollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import org.cyvirix.libcommoncollage.part.TemplateBar;
import org.cyvirix.libcommoncollage.sticker.Common_Collage_StickerBarView;
import org.cyvirix.libcommoncollage.sticker.StickerItem;
import org.cyvirix.libcommoncollage.sticker.StickerSelection;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.adjust.AdjustBar;
import org.cyvirix.libcommoncollage.widget.background.BackgroundGroupView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundImageItem;
import org.cyvirix.libcommoncollage.widget.border.BorderChooser;
import org.cyvirix.libcommoncollage.widget.filter.CommonCollageFilterView;
import org.cyvirix.libcommoncollage.widget.shadow.CommonCollageShadowView;
import org.cyvirix.libcommoncollage.widget.single.Common_Collage_SinglePhotoView;
import org.cyvirix.libcommoncollage.widget.template.CollageKeyListener;
import org.cyvirix.libcommoncollage.widget.template.CommonCollageTemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.KeyboardResizeFixer;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.service.MediaLoader;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.storage.ThumbnailSaver;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * 拼图主页面
 */
public class Common_Collage_TemplateCollageActivity extends BMFragmentActivityTemplate implements BitmapLoader.Callback, TemplateView.FilterClickListener {

    /**
     * Bitmaps delivered by onLoaded. This activity owns them: onDestroy recycles each one and
     * clears the list, and applyBackgroundFilter and the blur icons read them by index.
     */
    private List<Bitmap> bitmapList;
    /**
     * Text overlay found in onCreate. Its show view is linked both ways with templateView, and it
     * gets first refusal of the back key in onKeyDown.
     */
    private BMInstaTextView instaTextView;
    //单图编辑面板的容器
    private FrameLayout photoEditorLayout;
    //工具选择面板的容器
    private RelativeLayout subFunctionLayout;
    //进度条的容器
    private FrameLayout seekBarLayout;
    //贴纸面板的容器
    private FrameLayout highBarLayout;

    /**
     * Collage canvas. Every panel callback writes into it, and its layout params are sized in
     * initViews.
     */
    private TemplateView templateView;

    private View backView;

    //顶部背景
    private ImageView topBarImage;
    //底部背景
    private ImageView bottomBarImage;

    /**
     * Single-photo toolbar. It is non-null only while opened from an item selection, and
     * closeAllPanels uses that to also cancel the selection in templateView.
     */
    private Common_Collage_SinglePhotoView singlePhotoView;

    //工具选择面板
    private TemplateBar templateBar;
    /**
     * Each panel field below is non-null only while its panel is showing. The open methods test
     * that to toggle, and closeAllPanels releases and nulls them.
     */
    private Common_Collage_StickerBarView stickerBarView;
    private BackgroundGroupView backgroundBarView;
    private CommonCollageTemplateView templateBarView;
    private BorderChooser borderBarView;
    private CommonCollageFilterView filterBarView;
    private CommonCollageFilterView singleFilterBarView;
    private AdjustBar adjustBarView;
    private CommonCollageShadowView shadowBarView;

    //当前的模板的管理器
    private TemplateCollageProvider templateManager;

    //模板的宽高
    private int templateWidth;
    /**
     * Both layout branches in initViews assign the same value to templateWidth and templateHeight,
     * so the collage area is always square.
     */
    private int templateHeight = 0;
    //阴影开关状态
    private boolean shadowEnabled = false;

    /**
     * Pixel height left for panels: the converted screen height minus three 50-unit bars, minus
     * viewSize. Every panel constructor gets it.
     */
    private int freeHeight;
    /**
     * Side length of the square collage view, in pixels, used to derive freeHeight.
     */
    private int viewSize;
    int screenWidth;
    // 拼图尺寸
    int collageSize = 960;
    // 面板打开标记
    boolean panelOpen = false;
    // 边框资源
    FrameResource selectedBorder = null;
    // 缩放
    float scale = 1.0f;
    // 动画时长
    int animDuration = 300;
    // 键盘监听
    CollageKeyListener keyHandler;
    // 图片URI列表
    List<Uri> uriList;
    // 模糊图标缓存 Key 映射
    private Map<Integer, String> blurIconKeys = new HashMap<>();
    // 顶部和底部栏背景
    Bitmap topBackground;
    Bitmap bottomBackground;
    /**
     * Converted height that initViews compares with the screen width to choose the square size.
     */
    int fitHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_activity_common_collage_template);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The intent must carry the "uris" string list; a missing extra fails at the size() call.
        // uriList has to be filled before initViews, which reads its size.
        List<String> uris = this.getIntent().getStringArrayListExtra("uris");
        uriList = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String uri = uris.get(i);
            uriList.add(Uri.parse(uri));
        }

        initViews();
        resetState();

        //拼图尺寸
        collageSize = ActivityState.activeCount;
        //根据图片数量获取加载尺寸
        int loadSize = computeCollageSize(collageSize, uriList.size());

        //加载图片
        BitmapLoader.load(this, uriList, loadSize, this);

        //add text view
        this.instaTextView = (BMInstaTextView) findViewById(R.id.instaTextView);
        // The text view and the collage sticker canvas are linked in both directions so added text
        // is drawn on the collage faces layer.
        KeyboardResizeFixer.attach(this);
        this.instaTextView.getShowTextView().setStickerCanvasView(this.templateView.getSfcView_faces());
        this.templateView.setTextView(this.instaTextView.getShowTextView());
    }

    /**
     * 当前页面重新展示的时候
     */
    @Override
    protected void onResume() {
        super.onResume();
        //当前界面如果设置了模板，重新设置一次
        if (templateView.currentTemplate != null) {
            // Width and height are equal here, so the argument order matches applyTemplate's
            // height-then-width call.
            templateView.setTemplate(templateView.currentTemplate, templateWidth, templateHeight);
        }
    }


    /**
     * 根据图片数量计算加载尺寸
     *
     * @param activeCount 当前尺寸
     * @param imgCount    图片数量
     * @return 加载尺寸
     */
    public int computeCollageSize(int activeCount, final int imgCount) {
        // True when ActivityState.isActive is false. That picks the larger size in each pair, e.g.
        // three images give 700 instead of 500.
        boolean v = !ActivityState.isActive;
        // Only imgCount decides the result; the size shrinks as the count grows so the total
        // decoded pixels stay bounded. For example, four images while active load at 400.
        switch (imgCount) {
            case 1:
                return v ? 960 : 800;
            case 2:
                return v ? 800 : 600;
            case 3:
                return v ? 700 : 500;
            case 4:
                return v ? 600 : 400;
            case 5:
                return v ? 520 : 340;
            case 6:
                return v ? 460 : 300;
            case 7:
                return v ? 450 : 300;
            case 8:
                return v ? 430 : 280;
            case 9:
                return v ? 400 : 260;
            default:
                // Zero images or ten and more fall back to 612 whatever the active state.
                return 612;
        }
    }


    @Override
    protected void onStart() {
        // Paired with MediaLoader.release in onStop, so acquire and release stay balanced across
        // visible periods.
        MediaLoader.acquire();

        //顶部条背景
        topBarImage.setImageBitmap(null);
        // The ImageView is cleared first so it never draws a bitmap that is about to be recycled.
        // The old background is freed before the replacement is decoded.
        if (topBackground != null && !topBackground.isRecycled()) {
            topBackground.recycle();
        }
        topBackground = null;
        // The trailing 4 is passed to the library loader as is; the same call decodes the bottom
        // bar below.
        topBackground = org.calmebex.lib.bitmap.BitmapLoader.loadBitmap(this.getResources(), "photoselector/img_photoselector_common_top_bg.png", 4);
        topBarImage.setImageBitmap(topBackground);

        //底部条背景
        bottomBarImage.setImageBitmap(null);
        if (bottomBackground != null && !bottomBackground.isRecycled()) {
            bottomBackground.recycle();
        }
        bottomBackground = null;
        bottomBackground = org.calmebex.lib.bitmap.BitmapLoader.loadBitmap(this.getResources(), "photoselector/img_photoselector_common_bottom_bg.png", 4);
        bottomBarImage.setImageBitmap(bottomBackground);

        // Called after both bars are rebuilt, so the images are set before the base class's start
        // handling.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Releases what onStart acquired and frees both bar bitmaps, which onStart decodes again
        // when the screen returns.
        MediaLoader.release();

        //顶部背景
        topBarImage.setImageBitmap(null);
        if (topBackground != null && !topBackground.isRecycled()) {
            topBackground.recycle();
        }
        topBackground = null;

        //底部背景
        bottomBarImage.setImageBitmap(null);
        if (bottomBackground != null && !bottomBackground.isRecycled()) {
            bottomBackground.recycle();
        }
        bottomBackground = null;
        super.onStop();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // 工具栏
        templateBar = (TemplateBar) findViewById(R.id.bartemplate);
        // Each toolbar tab maps to one open method. The shadow toggle ignores its boolean and
        // opens the shadow panel, and text adds a text item directly without a panel.
        templateBar.setListener(new TemplateBar.ToolListener() {

            @Override
            public void onTemplateSelected() {
                openTemplatePanel();
            }

            @Override
            public void onStickerSelected() {
                openStickerPanel();
            }

            @Override
            public void onBackgroundSelected() {
                openBackgroundPanel();
            }

            @Override
            public void onFrameSelected() {
                openBorderPanel();
            }

            @Override
            public void onAdjustSelected() {
                openAdjustPanel();
            }

            @Override
            public void onShadowToggled(boolean enabled) {
                openShadowPanel();
            }

            @Override
            public void onFilterSelected() {
                openFilterPanel();
            }

            @Override
            public void onTextSelected() {
                //create insta text view
                instaTextView.addText();
            }
        });

        //顶部栏背景
        topBarImage = (ImageView) findViewById(R.id.img_topbar);
        //底部栏背景
        bottomBarImage = (ImageView) findViewById(R.id.img_bottombar);
        //单图编辑区域
        photoEditorLayout = (FrameLayout) findViewById(R.id.ly_photoeditor);
        subFunctionLayout = (RelativeLayout) findViewById(R.id.ly_sub_function);
        seekBarLayout = (FrameLayout) findViewById(R.id.seekbarlayout);
        highBarLayout = (FrameLayout) findViewById(R.id.highbarlayout);

        //创建对应的管理器
        if (uriList.size() > 1) {
            // Built here only for more than one URI. With exactly one, onLoaded builds it once the
            // bitmap size is known, and applyTemplate creates one if still missing.
            templateManager = new TemplateCollageProvider(this, uriList.size());
        }

        //保存按钮
        findViewById(R.id.vOk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exportCollage();
            }
        });


        // 返回按钮
        backView = findViewById(R.id.vBack);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //拼图容器
        templateView = (TemplateView) findViewById(R.id.templateView);
        // Item selection opens the single-photo panel; clearing the selection closes every panel.
        templateView.setFilterOnClickListener(this);
        templateView.templateViewListener = new TemplateView.TemplateViewListener() {
            @Override
            public void onItemSelected() {
                openSinglePhotoPanel();
            }

            @Override
            public void onSelectionCleared() {
                closeAllPanels();
            }
        };
        // Keeps the shared StickerSelection counter in step when the last sticker is removed.
        templateView.stickerListener = new TemplateView.StickerListener() {
            @Override
            public void onLastStickerRemoved() {
                // 贴纸被删除时索引减一，最小为 0
                int idx = StickerSelection.getInstance().getIndex() - 1;
                if (idx < 0) idx = 0;
                StickerSelection.getInstance().setIndex(idx);
            }
        };

        // Heights of the top bar, bottom bar, main bar and panel area, in the units
        // DisplayUtils.toPixels converts.
        int topHeight = 50;
        int bottomHeight = 50;
        int mainHeight = 50;
        int panelExtra = 70;

        int realHeight2 = DisplayUtils.getScreenHeight(this);

        // Combines the screen height with the bar constants and converts the sum. For a screen
        // height of 640 the value passed is 640 - 50 + 50 + 50 + 70 = 760.
        fitHeight = DisplayUtils.toPixels(this, realHeight2 - topHeight + mainHeight + bottomHeight + panelExtra);
        screenWidth = DisplayUtils.getScreenWidth(this);
        // Adding 0.5f to an int and casting back gives the same int, so this compares fitHeight
        // with the screen width. If it is wider, the view is a centred square of the screen width;
        // otherwise a square of fitHeight.
        if (fitHeight > (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.width = screenWidth;
            params.height = (int) (screenWidth + 0.5f);
            scale = 1;
            templateWidth = params.width;
            templateHeight = params.height;
            viewSize = screenWidth;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = (int) (fitHeight + 0.5f);
            params.height = fitHeight;
            scale = 1;
            templateWidth = params.width;
            templateHeight = params.height;
            viewSize = (int) fitHeight;
        }

        // Whatever height the square view does not use is what panels get. It can go negative when
        // viewSize exceeds the converted remainder.
        freeHeight = DisplayUtils
                .toPixels(this,
                        DisplayUtils.getScreenHeight(this) - 50 - 50 - 50)
                - viewSize;

    }

    /**
     * 子类可覆写
     */
    public void resetState() {

    }

    /**
     * 应用默认模板
     */
    private void applyTemplate() {
        // Falls back to a count-only provider when neither initViews nor onLoaded built one.
        if (templateManager == null) {
            templateManager = new TemplateCollageProvider(this, bitmapList.size());
        }

        // The first template of the provider is the default layout.
        CollageItem item = templateManager.getCollageItem(0);
        if (item == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("TemplateResIsNull", "TemplateResIsNull_" + bitmapList.size());
        }
        // A template is applied only when one exists and at least one bitmap loaded. The bitmaps
        // are handed over after setTemplate so they fill the new layout's slots.
        if (item != null && bitmapList.size() > 0) {
            templateView.imageCount = bitmapList.size();
            templateView.setTemplate(item, templateHeight, templateWidth);
            templateView.setBitmapList(bitmapList);
            templateView.loadImages(bitmapList, true);
        }
    }

    // 关闭所有面板
    public void closeAllPanels() {

        // Removes every panel view from the four containers first, then releases each panel and
        // nulls its field. The null fields are what the open methods test to decide whether to
        // toggle.
        subFunctionLayout.removeAllViews();
        photoEditorLayout.removeAllViews();
        seekBarLayout.removeAllViews();
        highBarLayout.removeAllViews();

        // Closing the single-photo toolbar also cancels the item selection in templateView, so no
        // item stays highlighted with no editor.
        if (singlePhotoView != null) {
            singlePhotoView.clearImage();
            singlePhotoView = null;
            templateView.cancelSelection();
        }
        if (singleFilterBarView != null) {
            singleFilterBarView.release();
            singleFilterBarView = null;
        }

        if (templateBarView != null) {
            templateBarView.release();
            templateBarView = null;
        }

        if (stickerBarView != null) {
            stickerBarView.recycleBitmaps();
            stickerBarView = null;
        }

        if (backgroundBarView != null) {
            backgroundBarView.recycleBitmaps();
            backgroundBarView = null;
        }

        if (borderBarView != null) {
            borderBarView.release();
            borderBarView = null;
        }

        if (filterBarView != null) {
            filterBarView.release();
            filterBarView = null;
        }

        // The adjust and shadow bars are only dropped; their views were already removed with the
        // containers above.
        if (adjustBarView != null) {
            adjustBarView = null;
        }

        if (shadowBarView != null) {
            shadowBarView = null;
        }

        // Clears the flag onKeyDown uses, so a later back press finishes instead of closing
        // panels.
        panelOpen = false;
        keyHandler = null;

        if (templateBar != null) {
            templateBar.clearSelection();
        }
    }


    // 贴纸面板
    public void openStickerPanel() {
        // Acts as a toggle: a second tap on the sticker tab closes the open sticker panel, and any
        // other state closes everything before opening it.
        if (stickerBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            panelOpen = true;

            stickerBarView = new Common_Collage_StickerBarView(this);
            RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) stickerBarView.getLayoutParams();
            int screenHeight = DisplayUtils.getScreenHeight(this);
            // Without params the bar is given full width and full screen height.
            if (param == null) {
                param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight);
            }
            stickerBarView.setLayoutParams(param);

            TranslateAnimation animation = new TranslateAnimation(0, 0,
                    screenHeight, 0);
            animation.setDuration(animDuration);
            // Stickers go into highBarLayout rather than subFunctionLayout, so they are also
            // cleared by closeAllPanels.
            highBarLayout.addView(stickerBarView);
            stickerBarView
                    .setOnStickerChooseListener(new Common_Collage_StickerBarView.OnStickerChooseListener() {

                        @Override
                        public void onChoose(List<ResourceItem> ristlist) {
                            // An empty or null choice only closes the panel. Otherwise the shared
                            // index grows by the count: from 2, choosing 3 stickers gives 5.
                            if (ristlist != null && ristlist.size() > 0) {
                                // 预先将贴纸索引增加即将添加的贴纸数量
                                int oldIndex = StickerSelection.getInstance().getIndex();
                                StickerSelection.getInstance().setIndex(oldIndex + ristlist.size());

                                applyStickers(ristlist);
                            }
                            closeAllPanels();
                        }

                        @Override
                        public void onCancel() {
                            closeAllPanels();
                        }
                    });

        }
    }

    public void openBorderPanel() {

        // Same toggle pattern as the sticker panel; selectedBorderIndex reopens the chooser on the
        // last choice.
        if (borderBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.FRAME);
            }
            panelOpen = true;

            borderBarView = new BorderChooser(this, null, freeHeight, selectedBorderIndex);
            borderBarView
                    .setOnCommonCollageBorderChooseListener(new BorderChooser.OnBorderChosenListener() {

                        @Override
                        public void onBorderChosen(FrameResource resource, int index) {

                            String path = resource.getName();
                            // A resource named "ori" means no border. It clears the border and,
                            // unless the outer width was set by hand in templateView, resets the
                            // remembered outer width to 10. A real border sets it to 0, so the
                            // next adjust bar opens with outer 0.
                            if (path.compareTo("ori") == 0) {
                                selectedBorder = null;
                                selectedBorderIndex = index;
                                templateView.setBorderResource(null);
                                templateView.invalidateCollage();

                                if(!templateView.getOutterHasSetting()) {
                                    outerBorderSize = 10;
                                }
                            } else {
                                selectedBorder = resource;
                                selectedBorderIndex = index;
                                templateView.setBorderResource(resource);
                                templateView.invalidateCollage();

                                if(!templateView.getOutterHasSetting()) {
                                    outerBorderSize = 0;
                                }
                            }
                        }
                    });
            subFunctionLayout.addView(borderBarView);

        }
    }

    public void openFilterPanel() {
        // Toggles the all-photo filter panel. The final false flag tells the view this is not the
        // single-photo filter.
        if (filterBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.FILTER);
            }
            panelOpen = true;

            filterBarView = new CommonCollageFilterView(this, null, freeHeight, filterIndex, false);
            filterBarView
                    .setOnCommonCollageFilterChooseListener(new CommonCollageFilterView.FilterChooseListener() {

                        @Override
                        public void onFilterChosen(ResourceItem item,
                                                   String filterPath, int freetype, int index) {
                            // The chosen index is remembered so the next panel opens on it, and
                            // the item is cast to FilterRes and applied to every photo.
                            filterIndex = index;
                            templateView.setAllFilter((FilterRes) item);
                        }
                    });
            subFunctionLayout.addView(filterBarView);

        }
    }


    /**
     * Unlike the other panels this does not call closeAllPanels. It only adds or removes its own
     * view, so it sits alongside the single-photo toolbar.
     */
    public void toggleSingleFilter() {
        if (singleFilterBarView != null) {
            subFunctionLayout.removeView(singleFilterBarView);
            singleFilterBarView.release();
            singleFilterBarView = null;
        } else {
            panelOpen = true;

            // Starts from the shared filterIndex but never writes it back, so single-photo choices
            // do not move the all-photo selection.
            singleFilterBarView = new CommonCollageFilterView(this, null, freeHeight, filterIndex, true);
            singleFilterBarView
                    .setOnCommonCollageFilterChooseListener(new CommonCollageFilterView.FilterChooseListener() {

                        @Override
                        public void onFilterChosen(ResourceItem item,
                                                   String filterPath, int freetype, int index) {
                            // Applies only to the item currently selected in templateView.
                            templateView.setFilter((FilterRes) item);
                        }
                    });
            subFunctionLayout.addView(singleFilterBarView);

        }
    }

    /**
     * Toggle like the others. onLoaded calls it once so the template list shows after the first
     * load.
     */
    public void openTemplatePanel() {
        if (templateBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.TEMPLATE);
            }
            panelOpen = true;
            templateBarView = new CommonCollageTemplateView(this, null,
                    freeHeight, selectedTemplateIndex);
            templateBarView
                    .setOnCommonCollageTemplateChooseListener(new CommonCollageTemplateView.TemplateChooseListener() {

                        @Override
                        public void onTemplateChosen(Bitmap temp,
                                                     ResourceItem item, int index) {
                            CollageItem resource = (CollageItem) item;
                            int collagesize = resource.getCollageTemplates().size();
                            // Only items with at least one template are applied. Applying resets
                            // rotation to 0 and reapplies the shadow flag, because a new template
                            // rebuilds the layout.
                            if (collagesize >= 1) {
                                selectedTemplateIndex = index;
                                templateView.setTemplate(
                                        ((CollageItem) item), templateHeight,
                                        templateWidth);
                                templateView.setRotationDegree(0);
                                templateView.setShadow(shadowEnabled);
                            }
                        }
                    });
            // The panel lists templates from the same provider that supplied the default, so its
            // count matches the loaded photos.
            templateBarView.setManager(templateManager);
            subFunctionLayout.addView(templateBarView);
        }

    }


    /**
     * Request code for the gallery pick started from the background panel.
     */
    public static final int FROM_GALLERY_BACKGROUND = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result is used as a background image. Any
        // other result code, including a cancelled pick, shows the toast.
        if (resultCode == RESULT_OK) {

            Uri dataUri = data.getData();
            Bitmap bmp = null;

            // With no URI, the "data" extra is saved by ThumbnailSaver and loaded from the URI it
            // returns, or used as it is when it cannot be saved.
            if (dataUri == null && data.getExtras() != null) {
                dataUri = ThumbnailSaver.extractImageUri(data);
                if (dataUri == null) {
                    Bundle bundle = data.getExtras();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    bmp = (Bitmap) bundle.get("data");
                }

            }
            // When no bitmap came from the extras, the image is loaded from the URI and scaled
            // against the current view width.
            if (bmp == null && dataUri != null) {

                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                bmp = BitmapUtils.loadBitmap(this, dataUri, templateView.getWidth());
            }

            // The bitmap is stored in BitmapCache under a fixed key, and the background item
            // points at that key rather than holding the bitmap.
            if (bmp != null && !bmp.isRecycled()) {
                BitmapCache.put("backgroundBitmap", bmp);
                BackgroundImageItem bkgitem = new BackgroundImageItem();
                bkgitem.setPath("backgroundBitmap");
                templateView.setBackgroundResource(bkgitem);
                templateView.invalidateCollage();
                bmp.recycle();
            }

        } else {
            Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Background panel toggle. The blur thumbnails it shows come from the cache keys that onLoaded
     * recorded in blurIconKeys.
     */
    public void openBackgroundPanel() {
        if (backgroundBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.BG);
            }
            panelOpen = true;

            backgroundBarView = new BackgroundGroupView(this, null, freeHeight, blurIconKeys);
            backgroundBarView.setOnCommonCollageBackgroundListener(new BackgroundGroupView.BackgroundGroupListener() {

                @Override
                public void onNoneSelected() {
                    templateView.clearBackground();
                }

                @Override
                public void onAddClicked() {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, FROM_GALLERY_BACKGROUND);
                }

                @Override
                public void onColorSelected(ColorResource color) {
                    templateView.setBackgroundResource(color);
                    templateView.invalidateCollage();
                }

                @Override
                public void onBlurSelected(int freetype, int processResult) {
                    applyBackgroundFilter(freetype, processResult);

                }

                @Override
                public void onImageSelected(ResourceItem item) {
                    templateView.setBackgroundResource(item);
                    templateView.invalidateCollage();
                }
            });
            subFunctionLayout.addView(backgroundBarView);

        }
    }

    public void openAdjustPanel() {

        // The bar opens with the remembered inner and outer values, so a new AdjustBar shows the
        // last settings.
        if (adjustBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            panelOpen = true;
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.ADJUST);
            }
            adjustBarView = new AdjustBar(this, null, freeHeight, adjustValue, outerBorderSize);
            adjustBarView.setOnCommonCollageAdjustBarClickListener(new AdjustBar.AdjustBarListener() {

                @Override
                public void onInnerProgressChanged(
                        int progress) {
                    // 内边距
                    adjustValue = progress;
                    // The inner slot gets the progress, the next slot twice it, and -1 goes in the
                    // third: progress 8 gives (8, 16, -1). Reapplying the current rotation makes
                    // the view lay out again with the new border.
                    templateView.setCollageBorder(adjustValue, adjustValue * 2, -1);
                    templateView.setRotationDegree(templateView.getRotaitonDegree());
                }

                @Override
                public void onOuterProgressChanged(
                        int progress) {
                    // 外边距
                    outerBorderSize = progress;
                    // Here -1 sits in the inner slot, and the second value is double the progress;
                    // from now on the outer width counts as set by hand.
                    templateView.setCollageBorder(outerBorderSize, -1, outerBorderSize * 2);
                    templateView.setRotationDegree(templateView.getRotaitonDegree());
                }
            });
            subFunctionLayout.addView(adjustBarView);

        }

    }

    public void openShadowPanel() {
        // The bar is built from the remembered shadow strength and corner radius.
        if (shadowBarView != null) {
            closeAllPanels();
        } else {
            closeAllPanels();
            panelOpen = true;
            if (templateBar != null) {
                templateBar.setImageSelected(TemplateBar.ToolTab.SHADOW);
            }
            shadowBarView = new CommonCollageShadowView(this, null, freeHeight, shadowValue, shadowSize);
            shadowBarView.setOnCommonCollageShadowBarClickListener(new CommonCollageShadowView.ShadowBarListener() {

                @Override
                public void onShadowChanged(int progress) {
                    // Moving the slider switches shadows on for good, which template changes then
                    // reapply, and passes half the value: progress 40 gives 20.
                    shadowValue = progress;
                    shadowEnabled = true;
                    templateView.setShadow(true, shadowValue / 2);
                }

                @Override
                public void onCornerChanged(int progress) {
                    shadowSize = progress;
                    // The corner value is stored raw for reopening but converted through
                    // DisplayUtils.toPixels before reaching the view.
                    int realValue = DisplayUtils.toPixels(Common_Collage_TemplateCollageActivity.this, progress);
                    templateView.setCollageRadius(realValue);
                }
            });
            subFunctionLayout.addView(shadowBarView);
        }

    }

    // 状态保存
    private int selectedTemplateIndex = 0;
    private int selectedBorderIndex = 0;
    /**
     * Starts at 10, the same value the border chooser restores when no border is chosen.
     */
    private int outerBorderSize = 10;
    private int adjustValue = 10;
    private int shadowValue = 0;
    private int shadowSize = 0;
    private int filterIndex = 0;

    @Override
    protected void onDestroy() {
        // The view is released and its stickers cleared before its own bitmaps are recycled, then
        // the template is dropped.
        if (templateView != null) {
            templateView.release();
            templateView.clearStickers();

            if(templateView.bitmaps != null) {
                for (int i = 0; i < templateView.bitmaps.size(); i++) {
                    Bitmap bitmap = templateView.bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

            templateView.currentTemplate = null;
        }

        // Loaded bitmaps are recycled separately from the view's list, each guarded against null
        // and double recycling.
        if (bitmapList != null) {
            for (int i = 0; i < bitmapList.size(); i++) {
                if (bitmapList.get(i) != null && !bitmapList.get(i).isRecycled()) {
                    bitmapList.get(i).recycle();
                }
            }
            bitmapList.clear();
            bitmapList = null;
        }
        // Run after the bitmaps are freed so every panel also releases its own resources.
        closeAllPanels();

        // 清理贴纸选择状态
        StickerSelection.getInstance().clear();
        StickerSelection.getInstance().setIndex(0);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in priority order: the text editor, then any key handler, then open
        // panels, and only then is the activity finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (instaTextView != null && instaTextView.handleBackPressed()) {
                return false;
            }
            if (keyHandler != null && keyHandler.onKey(keyCode, event)) {
                return false;
            }
            if (panelOpen) {
                closeAllPanels();
            } else {
                finish();
            }
        }
        // Every path returns false, including keys other than back, without calling the
        // superclass.
        return false;
    }

    @Override
    public void onLoadStarted() {
        showProcessDialog();
    }

    @Override
    public void onLoaded(List<Bitmap> bitmaps) {
        // Callback from BitmapLoader.load. The list is kept even when empty so onDestroy can clean
        // it up.
        this.bitmapList = bitmaps;

        // With no bitmaps only a toast is shown and the progress dialog hidden. Neither a template
        // nor any panel is set up.
        if (this.bitmapList == null || this.bitmapList.size() < 1) {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
            hideProcessDialog();
        } else {
            // 单图片时按图片尺寸创建模板管理器
            if (this.bitmapList.size() == 1) {
                // With one photo the provider is built from that photo's width and height when
                // available, otherwise from the count alone.
                if(bitmaps.get(0) != null && bitmaps.get(0).getWidth() > 0) {
                    //根据图片张数和尺寸创建模板管理器
                    templateManager = new TemplateCollageProvider(this, this.bitmapList.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                } else {
                    templateManager = new TemplateCollageProvider(this, this.bitmapList.size());
                }
            }
            //应用模板
            applyTemplate();

            //创建模糊图标
            for(int i = 0; i < this.bitmapList.size(); i ++) {
                Bitmap srcBitmap = this.bitmapList.get(i);
                Bitmap blurBitmap = createIconBlur(srcBitmap);
                if(blurBitmap != null) {
                    BitmapCache.put("iconBlurBitmap" + i, blurBitmap);
                    if(blurBitmap != srcBitmap && !blurBitmap.isRecycled()) {
                        blurBitmap.recycle();
                    }

                    blurIconKeys.put(i, "iconBlurBitmap" + i);
                }
            }

            //默认打开模版
            openTemplatePanel();
            // The dialog from onLoadStarted is hidden after the template panel is open.
            hideProcessDialog();
        }
    }

    @Override
    public void onError() {
        // A failed load only hides the dialog; no template or panel is set up.
        hideProcessDialog();
    }

    private void exportCollage() {
        // Panels are closed first so no selection or editor is in place when the image is
        // exported.
        closeAllPanels();
        showProcessDialog();

        // The export size comes from ActivityState.activeCount, with 960 used when it is zero or
        // negative.
        int size = ActivityState.activeCount;
        if (size <= 0) size = 960;
        templateView.exportBitmap(size, new TemplateView.BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // The dialog is hidden after the subclass hook returns.
                Common_Collage_TemplateCollageActivity.this.onCollageExported(bitmap);
                hideProcessDialog();
            }
        });
    }


    //-----------拼图完成-----------
    //子类继承实现这个方法
    public void onCollageExported(Bitmap bitmap){

    }

    /**
     * 应用贴纸
     */
    private void applyStickers(List<ResourceItem> ristlist) {
        if (ristlist == null || ristlist.size() <= 0) return;
        // The multi flag tells templateView whether several stickers are being added at once.
        boolean multi = ristlist.size() > 1;

        for (ResourceItem resouceItem : ristlist) {
            // Only StickerItem entries are decoded and added; other resource types are skipped.
            if (resouceItem instanceof StickerItem) {
                StickerItem sticker = (StickerItem) resouceItem;
                templateView.addSticker(sticker.decodeIcon(), multi);
            }
        }

        // The selection is cleared once all stickers are placed, while the index raised in the
        // chooser stays.
        StickerSelection.getInstance().clear();
    }

    // ==================== 背景选择实现 ====================

    private void applyBackgroundFilter(int freetype, int processResult) {
        // The index must fall inside bitmapList, otherwise nothing changes. The photo is shrunk to
        // 200 by 200 before blurring.
        if (bitmapList != null && bitmapList.size() > 0 && freetype < bitmapList.size()) {
            Bitmap srcBitmap = bitmapList.get(freetype);
            Bitmap smallBitmap = BitmapUtils.scale(srcBitmap, 200, 200);
            float level;
            // Strength 1 to 4 map to 0.1 up to 0.7 and any other value to 0.9. The radius is level
            // times 55 truncated: 5, 16, 27, 38 or 49.
            switch (processResult) {
                case 1:
                    level = 0.1f;
                    break;
                case 2:
                    level = 0.3f;
                    break;
                case 3:
                    level = 0.5f;
                    break;
                case 4:
                    level = 0.7f;
                    break;
                default:
                    level = 0.9f;
                    break;
            }
            if (level != 0) {
                smallBitmap = BlurFilter.blur(smallBitmap, (int) (level * 55), true);
            }

            if (smallBitmap != null && !smallBitmap.isRecycled()) {
                // As with a gallery pick, the result is put in the cache under "backgroundBitmap"
                // and the background item refers to that key.
                BitmapCache.put("backgroundBitmap", smallBitmap);
                BackgroundImageItem bkgitem = new BackgroundImageItem();
                bkgitem.setPath("backgroundBitmap");
                templateView.setBackgroundResource(bkgitem);
                templateView.invalidateCollage();
                smallBitmap.recycle();
            }
        }
    }

    private Bitmap createIconBlur(Bitmap bitmap) {
        Bitmap result;
        // A usable source is shrunk to 100 by 100 and blurred with radius 11.
        if (bitmap != null && !bitmap.isRecycled()) {
            // 缩小后再做模糊
            Bitmap smallBmp = BitmapUtils.scale(bitmap, 100, 100);
            result = BlurFilter.blur(smallBmp, 11, true);
            if (result != null && !result.isRecycled()) {
                return result;
            }
        }
        // Null, recycled or failed input gets a 100 by 100 RGB_565 tile filled with the main
        // colour, so the caller always gets a bitmap.
        result = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(this.getResources().getColor(R.color.common_collage_main_color));
        return result;
    }

    // ==================== 单图面板 ====================

    private void openSinglePhotoPanel() {
        // Opening the toolbar closes every other panel; this is reached from templateView's
        // item-selected callback.
        closeAllPanels();
        panelOpen = true;

        singlePhotoView = new Common_Collage_SinglePhotoView(this, null);
        singlePhotoView.setOnSinglePhotViewListener(new Common_Collage_SinglePhotoView.OnSinglePhotoViewListener() {

            @Override
            public void onBackClick() {
                closeAllPanels();
            }

            @Override
            public void onFilterClick() {
                // Filter toggles its own bar without closing this toolbar.
                toggleSingleFilter();
            }

            @Override
            public void onRotateClick() {
                // Rotation and both flips act on the selected item, passing the values as given to
                // templateView.
                templateView.rotateImage(90);
            }

            @Override
            public void onHFlipClick() {
                templateView.mirrorImage(-180);
            }

            @Override
            public void onVFlipClick() {
                templateView.mirrorImage(0);
            }
        });

        // Goes into photoEditorLayout, which closeAllPanels empties together with the panel
        // containers.
        photoEditorLayout.addView(singlePhotoView);
    }
}
