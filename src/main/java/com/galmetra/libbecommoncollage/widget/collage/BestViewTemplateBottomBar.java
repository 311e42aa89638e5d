/*
 * Builds and drives the bottom function bar of a single-view collage editor, where each button
 * opens one editing tool for a shared TemplateView. Most buttons replace the current sub-toolbar
 * with a new one placed in the canvas parent at the given index. The sticker button opens a picker
 * inside the sticker container, the text button delegates to the linked text view, and the snap
 * button runs a tag editor whose committed text becomes items in a drag view. Callers set the
 * template view, containers and text view, then call setup() to inflate and wire the buttons, and
 * call bindTagEditor before any snap tag use. Entering or leaving an edit mode is broadcast
 * through setEditing so observers hide or restore the surrounding UI.
 */
package com.galmetra.libbecommoncollage.widget.collage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.adjust.ViewTemplateAdjust;
import com.galmetra.libbecommoncollage.widget.background.BackgroundBarView;
import com.galmetra.libbecommoncollage.widget.blur.BlurBarView;
import com.galmetra.libbecommoncollage.widget.filter.FilterSubToolbar;
import com.galmetra.libbecommoncollage.widget.frame.FrameBarView;
import com.galmetra.libbecommoncollage.widget.scale.ScaleBarView;
import com.galmetra.libbecommoncollage.widget.snap.BestDragSnapView;
import com.galmetra.libbecommoncollage.widget.snap.BestKeyboardLayout;
import com.galmetra.libbecommoncollage.widget.snap.BestSnapMainLayout;
import com.galmetra.libbecommoncollage.widget.snap.SnapConfigLoader;
import com.galmetra.libbecommoncollage.widget.snap.SnapFrameConfig;
import com.galmetra.libbecommoncollage.widget.snap.SnapTagRepository;
import com.galmetra.libbecommoncollage.widget.snap.SnapTagView;
import com.galmetra.libsquare.widget.label.ISInstaTextView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.calmebex.instatextview.textview.StInstaTextView3;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * 单View底部按钮栏
 */
public class BestViewTemplateBottomBar extends LinearLayout implements BestDragSnapView.OnSnapListener {

    /**
     * Parent view and child index handed to every sub-toolbar through setContainer, so each tool
     * is placed into the same spot.
     */
    private ViewGroup canvasParent;
    private int canvasParentIndex;
    private TemplateView templateView;
    /**
     * The sub-toolbar now open. Each tool button releases it if shown and then overwrites it with
     * a newly built one, so at most one is tracked at a time.
     */
    private SubToolbarBase subToolbar;
    private BottomFunctionListener functionListener;
    private Fragment fragment;
    private LinearLayout bottomButtonLayout;
    /**
     * Together with scaleHeight, the limit passed to ScaleBarView.setMaxSize; it stays 0 until
     * setScaleSize is called.
     */
    private int scaleWidth;
    private int scaleHeight;
    /**
     * Sticker picker while it is open; closeEditing releases it and sets it back to null, and that
     * null is what marks the picker as closed.
     */
    private VerStickerView stickerView;
    private ViewGroup stickerContainer;
    private int stickerContainerIndex;
    private ISInstaTextView textView;
    private TemplateCollageProvider templateManager;
    private ViewGroup tagContainer;
    /**
     * Snap tag panel while it is open; non-null means a snap session is active, and showSnapTag
     * uses this to toggle the panel closed.
     */
    private SnapTagView snapTagView;
    private BestDragSnapView dragSnapView;
    /**
     * Frame style that hideTagEditor attaches to the next committed tag; set by resetTagEditor, a
     * tag pick or a double-tapped layout.
     */
    private SnapFrameConfig currentSnapItem;
    private EditText tagEditorText;
    private ImageView tagImageView;
    private ImageView snapPromptImage;
    private FrameLayout snapContainer;
    /**
     * Bitmap owned by the one-time snap prompt; it is recycled and cleared when the prompt is
     * tapped away.
     */
    private Bitmap snapPromptBitmap = null;
    private InputMethodManager inputMethodManager;

    private View templateLayout;
    private View adjustLayout;
    private View filterLayout;
    private View blurLayout;
    private View scaleLayout;
    private View stickerLayout;
    private View frameLayout;
    private View bgLayout;
    private View snapLayout;
    private View textLayout;

    private TextView templateLabel;
    private TextView adjustLabel;
    private TextView filterLabel;
    private TextView blurLabel;
    private TextView scaleLabel;
    private TextView stickerLabel;
    private TextView frameLabel;
    private TextView borderLabel;
    private TextView snapLabel;
    private TextView textLabel;

    private ImageView templateIcon;
    private ImageView adjustIcon;
    private ImageView filterIcon;
    private ImageView blurIcon;
    private ImageView scaleIcon;
    private ImageView stickerIcon;
    private ImageView frameIcon;
    private ImageView bgIcon;
    private ImageView snapIcon;
    private ImageView textIcon;

    /**
     * Set true whenever any function is selected and false by closeEditing; read only through
     * isToolBarShown.
     */
    private boolean toolBarShown = false;

    public void setFuncClickListener(BottomFunctionListener listener) {
        this.functionListener = listener;
    }

    public BestViewTemplateBottomBar(Context context) {
        super(context);
    }

    public BestViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after initViews, since the widths it sets need the button layouts already found.
     */
    private void initBottomButtons() {
        bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_fl);
        setBottomBarMinimumLength(BottomFunction.values().length);
    }

    private void setBottomBarMinimumLength(int functionLength) {
        // Every button gets the same width, screen width divided by 5.5, so about five and a half
        // buttons fit across; for a 1080 px screen that is 1080 / 5.5 = 196.36, truncated to 196
        // px.
        int width = (int) (DisplayUtils.getScreenWidth(getContext()) / 5.5f);

        adjustLayout.getLayoutParams().width = width;
        bgLayout.getLayoutParams().width = width;
        frameLayout.getLayoutParams().width = width;
        filterLayout.getLayoutParams().width = width;
        scaleLayout.getLayoutParams().width = width;
        blurLayout.getLayoutParams().width = width;
        stickerLayout.getLayoutParams().width = width;
        snapLayout.getLayoutParams().width = width;
        textLayout.getLayoutParams().width = width;
        templateLayout.getLayoutParams().width = width;
    }

    /**
     * Inflates the bar layout into this view, looks up the ten button containers with their icons
     * and labels, and then attaches the click handlers.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pc_common_collage_view_template_bottom_bar_pro, this, true);

        adjustLayout = findViewById(R.id.ly_adjust);
        bgLayout = findViewById(R.id.ly_bg);
        frameLayout = findViewById(R.id.ly_frame);
        filterLayout = findViewById(R.id.ly_filter);
        scaleLayout = findViewById(R.id.ly_scale);
        blurLayout = findViewById(R.id.ly_blur);
        stickerLayout = findViewById(R.id.ly_sticker);
        snapLayout = findViewById(R.id.ly_snap);
        textLayout = findViewById(R.id.ly_text);
        templateLayout = findViewById(R.id.ly_template);

        adjustIcon = (ImageView) findViewById(R.id.img_adjust);
        bgIcon = (ImageView) findViewById(R.id.img_bg);
        frameIcon = (ImageView) findViewById(R.id.img_frame);
        filterIcon = (ImageView) findViewById(R.id.img_filter);
        scaleIcon = (ImageView) findViewById(R.id.img_scale);
        blurIcon = (ImageView) findViewById(R.id.img_blur);
        stickerIcon = (ImageView) findViewById(R.id.img_sticker);
        snapIcon = (ImageView) findViewById(R.id.img_snap);
        textIcon = (ImageView) findViewById(R.id.img_text);
        templateIcon = (ImageView) findViewById(R.id.img_template);

        adjustLabel = (TextView) findViewById(R.id.tv_adjust);
        borderLabel = (TextView) findViewById(R.id.tv_border);
        frameLabel = (TextView) findViewById(R.id.tv_frame);
        filterLabel = (TextView) findViewById(R.id.tv_filter);
        scaleLabel = (TextView) findViewById(R.id.tv_scale);
        blurLabel = (TextView) findViewById(R.id.tv_blur);
        stickerLabel = (TextView) findViewById(R.id.tv_sticker);
        snapLabel = (TextView) findViewById(R.id.tv_snap);
        textLabel = (TextView) findViewById(R.id.tv_text);
        templateLabel = (TextView) findViewById(R.id.tv_template);

        // The text overlay is linked to the template canvas only if both setTextView and
        // setTemplateView were called before setup; otherwise the link is skipped silently.
        if (textView != null && templateView != null) {
            textView.getShowTextView().setStickerCanvasView(templateView.getSfcView_faces());
            templateView.setTextView(textView.getShowTextView());
        }

        setClickListeners();
    }

    private void setClickListeners() {
        // Each tool button follows the same steps: highlight itself, release the open sub-toolbar
        // if it is showing, then build, attach and show its own sub-toolbar. The order of the
        // listener callback differs between buttons.
        adjustLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFunctionSelected(BottomFunction.ADJUST, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                subToolbar = new ViewTemplateAdjust(getContext())
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                if (functionListener != null) {
                    functionListener.onAdjustSelected();
                }
            }
        });

        stickerLayout.setOnClickListener(new StickerClickListener());

        scaleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFunctionSelected(BottomFunction.SCALE, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                // The max size comes from setScaleSize, so that call has to come before the scale
                // button is used.
                subToolbar = new ScaleBarView(getContext())
                        .setMaxSize(scaleWidth, scaleHeight)
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                if (functionListener != null) {
                    functionListener.onScaleSelected();
                }
            }
        });

        bgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onBgSelected();
                }
                setFunctionSelected(BottomFunction.BG, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                // The background tool also gets the host fragment, which has to be set through
                // setFragment first.
                subToolbar = new BackgroundBarView(getContext())
                        .setFragment(fragment)
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
            }
        });

        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onFrameSelected();
                }
                setFunctionSelected(BottomFunction.FRAME, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                subToolbar = new FrameBarView(getContext())
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
            }
        });

        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onFilterSelected();
                }
                setFunctionSelected(BottomFunction.FILTER, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                subToolbar = new FilterSubToolbar(getContext())
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
            }
        });

        blurLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onBlurSelected();
                }
                setFunctionSelected(BottomFunction.BLUR, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                subToolbar = new BlurBarView(getContext())
                        .setFragment(fragment)
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
            }
        });

        snapLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onSnapSelected();
                }
                // False starts a blank tag, so resetTagEditor runs and the editor opens empty with
                // the default frame.
                showSnapTag(false);
            }
        });

        textLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onTextSelected();
                }
                // textView is dereferenced without a check, so setTextView must have been called
                // before this button can be tapped.
                textView.addText();
            }
        });

        templateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null) {
                    functionListener.onTemplateSelected();
                }
                setFunctionSelected(BottomFunction.TEMPLATE, true);
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.release();
                }
                // The template tool is the only one that needs the template provider from
                // setTemplateManager.
                subToolbar = new TemplateViewBar(getContext(), null)
                        .setTemplateManager(templateManager)
                        .setTemplateView(templateView)
                        .setContainer(canvasParent, canvasParentIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
            }
        });
    }

    /**
     * Turns off the highlight on all ten buttons. Because it goes through setFunctionSelected,
     * each deselection also logs an analytics event.
     */
    public void clearSelection() {
        setFunctionSelected(BottomFunction.ADJUST, false);
        setFunctionSelected(BottomFunction.BG, false);
        setFunctionSelected(BottomFunction.FRAME, false);
        setFunctionSelected(BottomFunction.STICKER, false);
        setFunctionSelected(BottomFunction.FILTER, false);
        setFunctionSelected(BottomFunction.SCALE, false);
        setFunctionSelected(BottomFunction.BLUR, false);
        setFunctionSelected(BottomFunction.SNAP, false);
        setFunctionSelected(BottomFunction.TEXT, false);
        setFunctionSelected(BottomFunction.TEMPLATE, false);
    }

    /**
     * Selecting any function also sets the toolbar-shown flag; deselecting leaves the flag for
     * closeEditing to clear. Each call, selected or not, sends one analytics event named after the
     * function.
     */
    private void setFunctionSelected(BottomFunction function, boolean selected) {
        if (selected) {
            setShowToolBar(true);
        }

        switch (function) {
            case ADJUST:
                adjustIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(adjustLabel, selected);
                logFunctionClick(getContext(), "adjust");
                break;
            case BG:
                bgIcon.setSelected(selected);
                // The BG button colors the label found by tv_border rather than a separate
                // background label.
                CollageUtils.setThemeTextColor(borderLabel, selected);
                logFunctionClick(getContext(), "bg");
                break;
            case FRAME:
                frameIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(frameLabel, selected);
                logFunctionClick(getContext(), "frame");
                break;
            case STICKER:
                stickerIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(stickerLabel, selected);
                logFunctionClick(getContext(), "sticker");
                break;
            case FILTER:
                filterIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(filterLabel, selected);
                logFunctionClick(getContext(), "filter");
                break;
            case SCALE:
                scaleIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(scaleLabel, selected);
                logFunctionClick(getContext(), "scale");
                break;
            case BLUR:
                blurIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(blurLabel, selected);
                logFunctionClick(getContext(), "blur");
                break;
            case SNAP:
                snapIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(snapLabel, selected);
                logFunctionClick(getContext(), "snap");
                break;
            case TEXT:
                textIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(textLabel, selected);
                logFunctionClick(getContext(), "text");
                break;
            case TEMPLATE:
                templateIcon.setSelected(selected);
                CollageUtils.setThemeTextColor(templateLabel, selected);
                logFunctionClick(getContext(), "template");
                break;
            default:
                break;
        }
    }

    /**
     * Must run after setTemplateView and setTextView for the text link to be made, and before
     * setClickable or setFunctionsNone, which use the button layouts it looks up.
     */
    public BestViewTemplateBottomBar setup() {
        initViews();
        initBottomButtons();
        return this;
    }

    public BestViewTemplateBottomBar setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        return this;
    }

    public BestViewTemplateBottomBar setCanvasParent(ViewGroup parent, int index) {
        this.canvasParent = parent;
        this.canvasParentIndex = index;
        return this;
    }

    public BestViewTemplateBottomBar setStickerContainer(ViewGroup stickerContainer, int index) {
        this.stickerContainer = stickerContainer;
        this.stickerContainerIndex = index;
        return this;
    }

    public BestViewTemplateBottomBar setTagContainer(ViewGroup tagContainer) {
        this.tagContainer = tagContainer;
        return this;
    }

    /**
     * Drops only the template view and canvas parent references; every other field, including an
     * open sub-toolbar or picker, is left as it is.
     */
    public void release() {
        templateView = null;
        canvasParent = null;
    }

    /**
     * Opens the vertical sticker picker. While it is open, the template container is anchored
     * above the sticker container with no top margin, and it is anchored back above this bar when
     * the user confirms.
     */
    private class StickerClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the material activity class given by the host listener; a null listener or a
            // null class falls back to MaterialLibraryActivity in onStoreRequested.
            final Class activityClass;
            if (functionListener != null) {
                activityClass = functionListener.getMaterialActivityClass();
            } else {
                activityClass = null;
            }
            setFunctionSelected(BottomFunction.STICKER, true);
            stickerView = new VerStickerView(getContext(), true);
            stickerView.setOnStickerNewChooseListener(new VerStickerView.OnStickerChooseListener() {
                @Override
                public void onStickersSelected(List<ResourceItem> resources) {
                    loadStickerResources(resources);
                }

                @Override
                public void onStoreRequested() {
                    Intent intent = new Intent();
                    if (activityClass != null) {
                        intent.setClass(getContext(), activityClass);
                    } else {
                        intent.setClass(getContext(), MaterialLibraryActivity.class);
                    }
                    // Both material pages are started for a result on the hosting Activity, so the
                    // context of this view must be an Activity or the cast fails.
                    intent.putExtra("for_result", true);
                    ((Activity)getContext()).startActivityForResult(intent, 1638);
                }

                @Override
                public void onStickerDownloadRequested(StickerMaterial sticker) {
                    Intent intent = new Intent(getContext(), StickerMaterialDetailActivity.class);
                    intent.putExtra("sticker", sticker);
                    intent.putExtra("for_result", true);
                    ((Activity)getContext()).startActivityForResult(intent, 1911);
                }

                @Override
                public void onConfirmed() {
                    closeEditing();
                }

                @Override
                public void onSureClicked() {
                    // Puts the canvas container back above this bar with a top margin of the top
                    // bar height, undoing the layout set when the picker opened.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)templateView.getContainer().getLayoutParams();
                    params.addRule(RelativeLayout.ABOVE, getId());
                    params.topMargin = (int) getResources().getDimension(R.dimen.top_bar_height);
                    templateView.getContainer().setLayoutParams(params);

                    closeEditing();
                }
            });
            // Surrounding UI is hidden before the container is moved and the picker is added;
            // closeEditing later shows it again.
            setEditing(true);
            // The container's layout params must be RelativeLayout params, and the sticker
            // container needs a view id for the ABOVE rule to apply.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)templateView.getContainer().getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, stickerContainer.getId());
            params.topMargin = 0;
            templateView.getContainer().setLayoutParams(params);
            stickerContainer.addView(stickerView);
        }
    }

    /**
     * Loads each chosen resource asynchronously and adds it to the canvas as it arrives. The
     * multiple flag is the same for the whole batch: picking three stickers gives each one
     * multiple = true, and picking one gives false. An empty list adds nothing.
     */
    private void loadStickerResources(List<ResourceItem> stickerResources) {
        for (ResourceItem item : stickerResources) {
            final boolean multiple = stickerResources.size() > 1;
            // Every item is cast to ImageResource, so the picker must deliver only image
            // resources.
            ImageResource resource = (ImageResource)item;
            resource.getImageBitmap(getContext(), new ImageResource.ImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    templateView.addSticker(bitmap, multiple);
                }

                @Override
                public void onImageLoadFailed() {
                    Toast.makeText(getContext(), "Resource Load faile !", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public BestViewTemplateBottomBar setScaleSize(int w, int h) {
        this.scaleWidth = w;
        this.scaleHeight = h;
        return this;
    }

    public BestViewTemplateBottomBar setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Ends any editing state in a fixed order: clear highlights, drop the toolbar flag, tear down
     * the sticker picker, dismiss a visible sub-toolbar, then remove the snap tag panel. When both
     * the picker and the snap panel are open, observers receive setEditing(false) twice.
     */
    public void closeEditing() {
        clearSelection();
        setShowToolBar(false);

        if (stickerView != null) {
            // setEditing(false) tells observers to show the surrounding UI again. This happens
            // when the sticker picker or the snap tag view was open.
            setEditing(false);
            stickerContainer.removeAllViews();
            stickerView.releaseResources();
            stickerView = null;
        }
        // dismiss is used here instead of the release used by the tool buttons; the field still
        // refers to the dismissed bar afterwards.
        if (subToolbar != null && subToolbar.isShown()) {
            subToolbar.dismiss();
        }
        if (snapTagView != null) {
            setEditing(false);
            tagContainer.removeView(snapTagView);
            snapTagView.release();
            snapTagView = null;
        }
    }

    /**
     * Toggles the snap tag panel. If a panel is open, the call only closes it. Otherwise it ends
     * any other editing state, creates a new panel tied to the bound editor and keyboard manager,
     * and adds it to the tag container. editExisting = true keeps whatever the editor already
     * holds, which onLayoutDoubleTapped relies on.
     */
    public void showSnapTag(boolean editExisting) {
        setFunctionSelected(BottomFunction.SNAP, true);
        setEditing(true);

        if (snapTagView != null) {
            closeEditing();
        } else {
            closeEditing();
            snapTagView = new SnapTagView(getContext(), tagEditorText, inputMethodManager);
            // A new tag starts from an empty editor with the default frame
            if (!editExisting) {
                resetTagEditor();
            }
            snapTagView.setOnTagNewListenerListener(new SnapTagView.SnapTagListener() {
                @Override
                public void onEditRequested() {
                    showTagEditor(false);
                }

                @Override
                public void onEditFinished() {
                    snapTagView.release();
                    hideTagEditor();
                    showSnapPrompt();

                    setEditing(false);
                    closeEditing();
                }

                @Override
                public void onTagSelected(ResourceItem item) {
                    // Only frame configs are accepted; any other resource type is ignored, and
                    // currentSnapItem stays unchanged.
                    if (!(item instanceof SnapFrameConfig)) {
                        return;
                    }
                    currentSnapItem = (SnapFrameConfig) item;
                    // The item named "framenone" removes the frame image and uses the same
                    // translucent fill, margin and 30 dp height as the reset state.
                    if (item.getName().compareTo("framenone") == 0) {
                        recycleImage(tagImageView);
                        tagEditorText.setBackgroundColor(Color.parseColor("#88000000"));
                        setEditTagTextMagin(0);
                        setEditTagImageViewHeight(DisplayUtils.dpToPx(getContext(), 30.0f));
                    } else {
                        // A framed item is loaded in full, and the editor changes only if its
                        // bitmap loaded and is not recycled. Otherwise currentSnapItem is still
                        // replaced but the views keep their old look.
                        currentSnapItem = SnapConfigLoader.loadFrameConfig(currentSnapItem, getContext());
                        Bitmap bitmap = currentSnapItem.getLocalImageBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            recycleImage(tagImageView);
                            tagEditorText.setBackgroundColor(Color.TRANSPARENT);
                            tagImageView.setImageBitmap(bitmap);

                            // Frame metrics are scaled from the frame's own width to the screen
                            // width. For a 1080 px screen and a frame 720 wide with startY 120 and
                            // height 240, the text offset is 1080*120/720 = 180 px and the image
                            // height is 1080*240/720 = 360 px.
                            int startY = (int)(DisplayUtils.getScreenWidth(getContext()) * currentSnapItem.getStartY() * 1.0f / currentSnapItem.getWidth());
                            setEditTagTextMagin(startY);
                            int height = (int)(DisplayUtils.getScreenWidth(getContext()) * currentSnapItem.getHeight() * 1.0f / currentSnapItem.getWidth());
                            setEditTagImageViewHeight(height);
                        }
                    }
                }
            });
            tagContainer.addView(snapTagView);
            snapTagView.show();
        }
    }

    /**
     * Stores the tag editor views and wires their events; it must run before any snap call, since
     * the editor, image view, drag view and input manager it sets are used there without null
     * checks.
     */
    public void bindTagEditor(FrameLayout container, BestKeyboardLayout keyboardLayout, BestDragSnapView snapView,
                              EditText editor, ImageView imageView, ImageView snapPromptImage) {
        this.snapContainer = container;
        this.dragSnapView = snapView;
        this.tagEditorText = editor;
        this.tagImageView = imageView;
        this.snapPromptImage = snapPromptImage;

        keyboardLayout.setOnSizeChangedListener(new BestKeyboardLayout.KeyboardSizeListener() {
            @Override
            public void onSizeChanged(boolean shown, int w, int h, int oldh) {
                // Keyboard size changes go to the snap panel only while one is open.
                if (snapTagView != null) {
                    snapTagView.onKeyboardSizeChanged(w, h, oldh);
                }
            }
        });

        snapView.setOnSnapListener(this);

        editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action commits any text and closes the snap session. The handler
                // returns true for every action, so no IME action reaches default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (snapTagView != null) {
                        snapTagView.release();
                    }
                    hideTagEditor();
                    closeEditing();
                }
                return true;
            }
        });

        editor.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back commits the text and closes the session, just as Done does, and consumes
                // the key; every other key passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (snapTagView != null) {
                        snapTagView.release();
                    }
                    hideTagEditor();
                    closeEditing();
                    return true;
                }
                return false;
            }
        });

        inputMethodManager = (InputMethodManager) editor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Returns the editor to a blank tag: empty text, translucent fill, the first frame in the
     * repository, no frame image, base margin and a 30 dp image height.
     */
    public void resetTagEditor() {
        tagEditorText.setText("");
        tagEditorText.setBackgroundColor(Color.parseColor("#88000000"));
        currentSnapItem = SnapTagRepository.getInstance(getContext().getApplicationContext()).getItem(0);
        currentSnapItem = SnapConfigLoader.loadFrameConfig(currentSnapItem, getContext());
        recycleImage(tagImageView);
        setEditTagTextMagin(0);
        setEditTagImageViewHeight(DisplayUtils.dpToPx(getContext(), 30.0f));
    }

    /**
     * Clears the view first and recycles the bitmap afterwards, so the view never draws a recycled
     * bitmap. The drawable is assumed to be a BitmapDrawable.
     */
    private void recycleImage(ImageView thumbNail) {
        if (thumbNail != null) {
            Drawable drawable = thumbNail.getDrawable();
            thumbNail.setImageBitmap(null);
            if (drawable != null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.setCallback(null);
                Bitmap recycled = bitmapDrawable.getBitmap();
                if (recycled != null && !recycled.isRecycled()) {
                    recycled.recycle();
                }
            }
        }
    }

    /**
     * The top margin is a fixed 100 dp plus the given pixel offset. At density 3 with an offset of
     * 180 px, that gives 300 + 180 = 480 px.
     */
    public void setEditTagTextMagin(int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagEditorText.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 100.0f) + topMargin;
        tagEditorText.setLayoutParams(layoutParams);
    }

    /**
     * The height is in pixels and is applied to the frame image behind the editor text.
     */
    public void setEditTagImageViewHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagImageView.getLayoutParams();
        layoutParams.height = height;
        tagImageView.setLayoutParams(layoutParams);
    }

    /**
     * The argument reaches focusTagEditor as its clear flag, so true also empties the text; the
     * keyboard is requested in both cases.
     */
    public void showTagEditor(boolean openKeyboard) {
        tagEditorText.setVisibility(VISIBLE);
        tagImageView.setVisibility(VISIBLE);
        focusTagEditor(openKeyboard);
    }

    /**
     * Number of children in the drag view; bindTagEditor must have set that view first.
     */
    public int getDragSnapViewCount() {
        return dragSnapView.getChildCount();
    }

    /**
     * Makes the editor focusable again, since hideTagEditor turns that off, then focuses it and
     * asks for the soft keyboard.
     */
    public void focusTagEditor(boolean clear) {
        if (clear) {
            tagEditorText.setText("");
        }
        tagEditorText.setFocusable(true);
        tagEditorText.setFocusableInTouchMode(true);
        tagEditorText.requestFocus();
        inputMethodManager.showSoftInput(tagEditorText, 0);
    }

    /**
     * Only non-empty text is committed, as a new drag item styled with currentSnapItem; empty text
     * just closes the editor. The text is not cleared here, so the next session keeps it unless
     * reset.
     */
    public void hideTagEditor() {
        if (tagEditorText.getText() != null && !tagEditorText.getText().toString().equals("")) {
            dragSnapView.addSnapItem(tagEditorText.getText(), currentSnapItem);
        }

        tagEditorText.setFocusable(false);
        tagEditorText.setFocusableInTouchMode(false);
        tagEditorText.setVisibility(INVISIBLE);
        tagImageView.setVisibility(INVISIBLE);
        // The keyboard is hidden only while the input manager reports it is active.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(tagEditorText.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onLayoutDoubleTapped(BestSnapMainLayout snapMainLayout) {
        if (dragSnapView.containsLayout(snapMainLayout)) {
            tagEditorText.setText("");
            tagEditorText.setText(snapMainLayout.label.getText());
            // Puts the cursor at the end of the copied text.
            tagEditorText.setSelection(tagEditorText.length());
            setEditTagTextMagin(snapMainLayout.imageTop);
            setEditTagImageViewHeight(snapMainLayout.layoutHeight);
            tagEditorText.setBackgroundColor(snapMainLayout.fillColor);
            if (snapMainLayout.hasImage) {
                tagImageView.setImageBitmap(snapMainLayout.frameConfig.getLocalImageBitmap());
            }
            currentSnapItem = snapMainLayout.frameConfig;
        }
        if (dragSnapView.removeSnapLayout(snapMainLayout)) {
            tagEditorText.setVisibility(VISIBLE);
            tagImageView.setVisibility(VISIBLE);
            openSnapTag();
        }
    }

    @Override
    public void onLayoutRemoved() {
    }

    /**
     * Opens the snap panel keeping the current editor contents rather than resetting them.
     */
    public void openSnapTag() {
        showSnapTag(true);
    }

    /**
     * Shows the snap usage prompt once per install, based on a stored flag. Tapping the prompt
     * removes it from the snap container and frees its bitmap.
     */
    private void showSnapPrompt() {
        if (!isSnapPromptShown()) {
            snapPromptImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    snapContainer.removeView(snapPromptImage);
                    if (snapPromptImage != null) {
                        snapPromptImage.setImageBitmap(null);
                        snapPromptImage.setVisibility(INVISIBLE);
                    }
                    if (snapPromptBitmap != null && !snapPromptBitmap.isRecycled()) {
                        snapPromptBitmap.recycle();
                    }
                    snapPromptBitmap = null;
                }
            });

            snapPromptImage.setVisibility(VISIBLE);
            snapPromptBitmap = BitmapLoader.loadBitmap(getResources(), "snap_prompt.png");
            snapPromptImage.setImageBitmap(snapPromptBitmap);

            // The flag is written as soon as the prompt appears, so it is not shown again even if
            // the user never taps it.
            markSnapPromptShown();
        }
    }

    /**
     * True only when the stored value is exactly "1"; a missing value or any other value counts as
     * not shown.
     */
    public boolean isSnapPromptShown() {
        String value = PreferenceUtils.getString(getContext(), "bestsquare_popup_snap_flag", "snap_popup_flag");
        return value != null && value.compareTo("1") == 0;
    }

    public void markSnapPromptShown() {
        PreferenceUtils.putString(getContext(), "bestsquare_popup_snap_flag", "snap_popup_flag", "1");
    }

    /**
     * Removes the listed buttons from the bar and then recomputes the button widths; a function
     * listed twice is hidden once but subtracted twice from the count.
     */
    public void setFunctionsNone(BottomFunction[] functions) {
        for (BottomFunction function : functions) {
            hideFunction(function);
        }
        setBottomBarMinimumLength(BottomFunction.values().length - functions.length);
    }

    private void hideFunction(BottomFunction function) {
        switch (function) {
            case ADJUST:
                // GONE, rather than INVISIBLE, removes the button from layout so the remaining
                // buttons close the gap.
                adjustLayout.setVisibility(GONE);
                break;
            case BG:
                bgLayout.setVisibility(GONE);
                break;
            case FRAME:
                frameLayout.setVisibility(GONE);
                break;
            case STICKER:
                stickerLayout.setVisibility(GONE);
                break;
            case FILTER:
                filterLayout.setVisibility(GONE);
                break;
            case SCALE:
                scaleLayout.setVisibility(GONE);
                break;
            case BLUR:
                blurLayout.setVisibility(GONE);
                break;
            case SNAP:
                snapLayout.setVisibility(GONE);
                break;
            case TEXT:
                textLayout.setVisibility(GONE);
                break;
            case TEMPLATE:
                templateLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        templateLayout.setClickable(clickable);
        adjustLayout.setClickable(clickable);
        bgLayout.setClickable(clickable);
        blurLayout.setClickable(clickable);
        filterLayout.setClickable(clickable);
        frameLayout.setClickable(clickable);
        scaleLayout.setClickable(clickable);
        snapLayout.setClickable(clickable);
        stickerLayout.setClickable(clickable);
        textLayout.setClickable(clickable);
    }

    /**
     * Host callbacks fired from the button clicks. getMaterialActivityClass is read each time the
     * sticker button is tapped, and a null result selects the default material library.
     */
    public interface BottomFunctionListener {
        void onTemplateSelected();

        void onAdjustSelected();

        void onBlurSelected();

        void onBgSelected();

        void onScaleSelected();

        Class getMaterialActivityClass();

        void onFilterSelected();

        void onTextSelected();

        void onSnapSelected();

        void onFrameSelected();
    }

    /**
     * The count of these ten values is the base used when sizing the buttons in setFunctionsNone
     * and initBottomButtons.
     */
    public enum BottomFunction {
        TEMPLATE,
        ADJUST,
        BLUR,
        STICKER,
        SCALE,
        BG,
        FRAME,
        FILTER,
        SNAP,
        TEXT
    }

    /**
     * Result relay for the host Activity. The open sticker picker refreshes its list on the two
     * matching result codes, and every result is then passed on to the current sub-toolbar, shown
     * or not.
     */
    public void onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        // Refresh the sticker list when the material pages report a change
        if ((resultCode == 1638 || resultCode == 1640) && stickerView != null) {
            stickerView.setNormalShow(false);
            stickerView.resetStickers();
        }
        if (subToolbar != null) {
            subToolbar.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers edit callbacks on the given view, so it must not be null. Starting a text edit
     * hides the surrounding UI and highlights TEXT, and ending it restores the UI and removes the
     * highlight.
     */
    public BestViewTemplateBottomBar setTextView(ISInstaTextView textView) {
        this.textView = textView;
        this.textView.setFinishEditTextCall(new StInstaTextView3.TextEditCallback() {
            @Override
            public void onEditStarted() {
                setEditing(true);
                setFunctionSelected(BottomFunction.TEXT, true);
            }

            @Override
            public void onEditEnded() {
                setEditing(false);
                setFunctionSelected(BottomFunction.TEXT, false);
            }
        });
        return this;
    }

    public void setTemplateManager(TemplateCollageProvider provider) {
        this.templateManager = provider;
    }

    /**
     * Broadcasts GONE while editing and VISIBLE otherwise, so registered observers hide or restore
     * the UI around the bar.
     */
    private void setEditing(boolean editing) {
        CollageUtils.notifyObserver(getContext(), editing ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends one analytics event named bottom_func_click, keyed by collage_bottom_event with the
     * function name and a value of 1.
     */
    private static void logFunctionClick(Context context, String function) {
        Map<String, String> umengParams = new HashMap<>();
        umengParams.put("collage_bottom_event", function);
        MobclickAgent.onEventValue(context, "bottom_func_click", umengParams, 1);
    }

    public boolean isToolBarShown() {
        return toolBarShown;
    }

    public void setShowToolBar(boolean showToolBar) {
        this.toolBarShown = showToolBar;
    }
}
