/*
 * Builds a bottom tool strip of collage tabs from a layout resource and reports taps to one
 * ToolListener. Each tab tap first calls clearSelection to hide every marker and deselect every
 * icon. For every tab except sticker and text, it then shows that tab's marker, and it always
 * calls the matching listener method. The shadow tab also flips a kept boolean and passes the new
 * value on, while setImageSelected lets the host highlight a tab without any callback. initViews
 * runs from both constructors, so every view field is set before any public method can be called.
 */
package org.cyvirix.libcommoncollage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class TemplateBar extends RelativeLayout  {

    /**
     * Marker views shown on the active tab; clearSelection hides all eight, and taps on the
     * template, bg, frame, adjust, shadow and filter tabs, or setImageSelected, show one.
     */
    private View templateSelected;
    private View stickerSelected;
    private View bgSelected;
    private View frameSelected;
    private View adjustSelected;
    private View shadowSelected;
    private View filterSelected;
    private View textSelected;


    /**
     * Tab icons whose selected state is cleared by clearSelection and set only by
     * setImageSelected.
     */
    private ImageView templateImage;
    private ImageView stickerImage;
    private ImageView bgImage;
    private ImageView frameImage;
    private ImageView adjustImage;
    private ImageView shadowImage;
    private ImageView filterImage;
    private ImageView textImage;

    /**
     * Every tab handler calls this with no null check, so setListener (or this public field) must
     * be set before the user can tap a tab.
     */
    public ToolListener listener;

    /**
     * Survives across taps and starts off, so the first shadow tap reports true, the second false,
     * and so on; clearSelection does not reset it.
     */
    private boolean shadowOn = false;

    /**
     * Tabs that setImageSelected can highlight; SCALE has no case there and no tab handler, so
     * passing it changes nothing.
     */
    public enum ToolTab{
        TEMPLATE,//样式
        STICKER,//贴纸
        BG,//背景
        FRAME,//边框
        ADJUST,//调整
        SHADOW,//阴影
        FILTER,//滤镜
        SCALE,//变换
        TEXT,//文字
    }

    public interface ToolListener{
        public void onTemplateSelected();
        public void onStickerSelected();
        public void onBackgroundSelected();
        public void onFrameSelected();
        public void onAdjustSelected();
        public void onShadowToggled(boolean isON);
        public void onFilterSelected();
        public void onTextSelected();
    }

    public TemplateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TemplateBar(Context context) {
        super(context);
        initViews(context);
    }


    /**
     * Inflates the layout with this view as the attached parent, wires a click handler to each tab
     * container, then looks up the marker and icon views. The handlers use fields assigned further
     * down, which works because a click can only arrive after this method returns.
     */
    private void initViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pc_bar_collage_pro, this, true);

        findViewById(R.id.ly_template).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                templateSelected.setVisibility(VISIBLE);
                listener.onTemplateSelected();
            }
        });
        findViewById(R.id.ly_sticker).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sticker tap clears every marker and shows none before calling the listener;
                // the text tab does the same.
                clearSelection();
                listener.onStickerSelected();
            }
        });

        findViewById(R.id.ly_bg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                bgSelected.setVisibility(VISIBLE);
                listener.onBackgroundSelected();
            }
        });

        findViewById(R.id.ly_frame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                frameSelected.setVisibility(VISIBLE);
                listener.onFrameSelected();
            }
        });

        findViewById(R.id.ly_adjust).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                adjustSelected.setVisibility(VISIBLE);
                listener.onAdjustSelected();
            }
        });

        findViewById(R.id.ly_shadow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marker shows on every shadow tap, even when the toggle turns the shadow off.
                clearSelection();
                shadowSelected.setVisibility(VISIBLE);
                // Flipped before the callback so the listener receives the new state.
                shadowOn = !shadowOn;
                listener.onShadowToggled(shadowOn);
            }
        });

        findViewById(R.id.ly_filter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                filterSelected.setVisibility(VISIBLE);
                listener.onFilterSelected();
            }
        });

        findViewById(R.id.ly_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                listener.onTextSelected();
            }
        });

        templateSelected = findViewById(R.id.img_selected_template);
        stickerSelected = findViewById(R.id.img_selected_sticker);
        bgSelected = findViewById(R.id.img_selected_bg);
        frameSelected = findViewById(R.id.img_selected_frame);
        adjustSelected = findViewById(R.id.img_selected_adjust);
        shadowSelected = findViewById(R.id.img_selected_shadow);
        filterSelected = findViewById(R.id.img_selected_filter);
        textSelected = findViewById(R.id.img_selected_text);

        templateImage = (ImageView)findViewById(R.id.templateImageview);
        stickerImage = (ImageView)findViewById(R.id.stickerImageview);
        bgImage = (ImageView)findViewById(R.id.bgImageview);
        frameImage = (ImageView)findViewById(R.id.frameImageview);
        adjustImage = (ImageView)findViewById(R.id.adjustImageview);
        shadowImage = (ImageView)findViewById(R.id.shadowImageview);
        filterImage = (ImageView)findViewById(R.id.filterImageview);
        textImage = (ImageView)findViewById(R.id.textImageview);

        LinearLayout layoutPager = (LinearLayout) findViewById(R.id.layout_pager);
        // Screens wider than 448dp make the strip exactly one screen wide; narrower screens get a
        // fixed 448dp minimum, wider than the screen. Example: a 360dp screen at density 3 is 1080
        // px wide but gets a minimum of dip2px(448) = 1344 px.
        if (DisplayUtils.screenWidthDp(getContext()) > 448)
        {
            layoutPager.setMinimumWidth(DisplayUtils.screenWidthPx(getContext()));
        }
        else
        {
            layoutPager.setMinimumWidth(DisplayUtils.dip2px(getContext(), 448));
        }
    }

    /**
     * Shows the tab's marker and selects its icon without clearing the others or calling the
     * listener, so a caller that wants a single highlighted tab calls clearSelection first.
     */
    public void setImageSelected(ToolTab toolTab){
        switch (toolTab){
            case TEMPLATE:
                templateSelected.setVisibility(VISIBLE);
                templateImage.setSelected(true);
                break;
            case STICKER:
                stickerSelected.setVisibility(VISIBLE);
                stickerImage.setSelected(true);
                break;
            case BG:
                bgSelected.setVisibility(VISIBLE);
                bgImage.setSelected(true);
                break;
            case FRAME:
                frameSelected.setVisibility(VISIBLE);
                frameImage.setSelected(true);
                break;
            case ADJUST:
                adjustSelected.setVisibility(VISIBLE);
                adjustImage.setSelected(true);
                break;
            case SHADOW:
                shadowSelected.setVisibility(VISIBLE);
                shadowImage.setSelected(true);
                break;
            case FILTER:
                filterSelected.setVisibility(VISIBLE);
                filterImage.setSelected(true);
                break;
            case TEXT:
                textSelected.setVisibility(VISIBLE);
                textImage.setSelected(true);
                break;
        }
    }

    public void setListener(ToolListener listener) {
        this.listener = listener;
    }

    /**
     * Hides all eight markers and deselects all eight icons; it fires no callback and leaves
     * shadowOn as it is.
     */
    public void clearSelection(){
        templateSelected.setVisibility(INVISIBLE);
        stickerSelected.setVisibility(INVISIBLE);
        bgSelected.setVisibility(INVISIBLE);
        frameSelected.setVisibility(INVISIBLE);
        adjustSelected.setVisibility(INVISIBLE);
        shadowSelected.setVisibility(INVISIBLE);
        filterSelected.setVisibility(INVISIBLE);
        textSelected.setVisibility(INVISIBLE);

        templateImage.setSelected(false);
        stickerImage.setSelected(false);
        bgImage.setSelected(false);
        frameImage.setSelected(false);
        adjustImage.setSelected(false);
        shadowImage.setSelected(false);
        filterImage.setSelected(false);
        textImage.setSelected(false);
    }
}
