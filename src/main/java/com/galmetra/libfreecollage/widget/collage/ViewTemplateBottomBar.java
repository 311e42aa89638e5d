/*
 * Inflates a row of tool buttons and turns each button click into a BottomBarItem value passed to
 * one listener, ignoring clicks while no listener is set. After wiring the buttons, it gives the
 * button row a minimum width: the full screen width when the screen in dp is wider than 56 dp per
 * enum value (less one), or that 56 dp total converted to pixels otherwise.
 */
package com.galmetra.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewTemplateBottomBar extends LinearLayout {
    private View templateBtn;
    private View adjustBtn;
    private View bgBtn;
    private View commonBtn;
    private View frameBtn;
    private View stickerBtn;
    private View labelBtn;

    private ImageView templateIcon;
    private ImageView bgIcon;
    private ImageView adjustIcon;
    private ImageView frameIcon;
    private ImageView stickerIcon;
    private ImageView commonIcon;
    private ImageView labelIcon;

    private int itemCount = 7;
    
    /**
     * Seven values are sent by the buttons here, and Filter is not sent by any of them;
     * values().length also drives the minimum-width sum in initViews, so each added value raises
     * it by 56 dp.
     */
    public enum BottomBarItem {
        Template,
        Adjust,
        Filter,
        Background,
        label,
        Frame,
        BMSticker,
        Common,
    }

    /**
     * Receives the single BottomBarItem for the button that was clicked.
     */
    public interface BottomBarItemListener {
        public void onItemSelected(BottomBarItem item);
    }

    /**
     * Read when a click happens rather than when the buttons are wired, so it can be set or
     * replaced at any time after construction.
     */
    BottomBarItemListener listener;

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setOnTemplateBottomBarItemClickListener(BottomBarItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler looks up the listener when the click happens, so clicks before
     * setOnTemplateBottomBarItemClickListener are dropped.
     */
    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_template_bottom_bar_pro, this, true);

        templateBtn = findViewById(R.id.ly_template);
        templateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Template);
                }
            }
        });
        
        adjustBtn = findViewById(R.id.ly_adjust);
        adjustBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Adjust);
                }
            }
        });
        
        bgBtn = findViewById(R.id.ly_bg);
        bgBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Background);
                }
            }
        });

        labelBtn = findViewById(R.id.ly_label);
        labelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.label);
                }
            }
        });

        commonBtn = findViewById(R.id.ly_common);
        commonBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Common);
                }
            }
        });

        frameBtn = findViewById(R.id.ly_frame);
        frameBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Frame);
                }
            }
        });

        stickerBtn = findViewById(R.id.ly_sticker);
        stickerBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.BMSticker);
                }
            }
        });


        templateIcon = (ImageView) findViewById(R.id.img_template);
        bgIcon = (ImageView) findViewById(R.id.img_bg);
        adjustIcon = (ImageView) findViewById(R.id.img_adjust);
        frameIcon = (ImageView) findViewById(R.id.img_frame);
        stickerIcon = (ImageView) findViewById(R.id.img_sticker);
        commonIcon = (ImageView) findViewById(R.id.img_common);
        labelIcon = (ImageView) findViewById(R.id.img_label);

        LinearLayout layout = (LinearLayout) findViewById(R.id.bottom_button_fl);
        // Screen width in dp is compared against a dp value; the width then applied is converted
        // to pixels.
        int sw = DisplayUtils.getScreenWidthDp(getContext());
        // With eight enum values this is 7 × 56 = 392 dp.
        int minW = 56 * (BottomBarItem.values().length - 1);
        // For example, a 411 dp screen exceeds 392 and the row gets the full screen width in
        // pixels, while a 360 dp screen gets 392 dp converted to pixels, wider than the screen.
        if (sw > minW) {
            layout.setMinimumWidth(DisplayUtils.getScreenWidthPx(getContext()));
        } else {
            layout.setMinimumWidth(DisplayUtils.dip2px(getContext(), minW));
        }
    }

}
