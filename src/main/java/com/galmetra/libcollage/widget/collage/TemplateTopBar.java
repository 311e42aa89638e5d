/*
 * Top bar with a back area and a share area that forward taps to one listener as Action values.
 * Both constructors inflate the layout and install the two click handlers. Of the four Action
 * values, only TOP_BACK and TOP_SHARE are sent from this class. resizeViews is a separate step the
 * owner may call after construction to switch the bar to larger dimensions; it edits the existing
 * layout params in place.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class TemplateTopBar extends LinearLayout {
    private LinearLayout shareContainer;
    private View backContainer;

    /**
     * Read at click time; while it is null, taps on either area are ignored.
     */
    private OnTemplateTopBarListener listener;

    public static enum Action {
        TOP_BACK,
        TOP_SAVE,
        TOP_INSTAGRAM,
        TOP_SHARE
    }

    public interface OnTemplateTopBarListener {
        void onTopBarClicked(TemplateTopBar.Action action);
    }


    public TemplateTopBar(Context context) {
        super(context);
        initView(context);
    }

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The inflated views become children of this bar, which the lookups below and in
        // resizeViews depend on.
        inflater.inflate(R.layout.pc_collage_view_template_top_bar_pro, this, true);

        backContainer = findViewById(R.id.ly_back_container);
        backContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopBarClicked(Action.TOP_BACK);
                }
            }
        });
        shareContainer = (LinearLayout) findViewById(R.id.ly_share_container);
        shareContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopBarClicked(Action.TOP_SHARE);
                }
            }
        });
    }

    public void setOnTemplateTopBarListener(OnTemplateTopBarListener listener) {
        this.listener = listener;
    }


    // Enlarges the containers, icons and texts of the bar.
    public void resizeViews() {


        // The cast requires both containers to sit directly in a FrameLayout in the inflated
        // layout; any other parent type fails here with a ClassCastException. The params object is
        // modified in place and is not reassigned with setLayoutParams.
        FrameLayout.LayoutParams backContainerParams = (FrameLayout.LayoutParams) findViewById(R.id.ly_back_container).getLayoutParams();
        backContainerParams.height = DisplayUtils.dip2px(getContext(), 80);

        FrameLayout.LayoutParams shareContainerParams = (FrameLayout.LayoutParams) findViewById(R.id.ly_share_container).getLayoutParams();
        shareContainerParams.height = DisplayUtils.dip2px(getContext(), 80);

        // Both icons become a square of 30 dp converted to pixels for the current screen.
        ImageView btBack = (ImageView) findViewById(R.id.btBack);
        LinearLayout.LayoutParams btBackParams = (LinearLayout.LayoutParams) btBack.getLayoutParams();
        btBackParams.height = DisplayUtils.dip2px(getContext(), 30);
        btBackParams.width = DisplayUtils.dip2px(getContext(), 30);

        TextView txBack = (TextView) findViewById(R.id.txBack);
        // TextView.setTextSize with a single argument takes scaled pixels, so 18 here follows the
        // user's font-size setting.
        txBack.setTextSize(18);

        ImageView img_share_next = (ImageView) findViewById(R.id.img_share_next);
        LinearLayout.LayoutParams img_share_next_params = (LinearLayout.LayoutParams) img_share_next.getLayoutParams();
        img_share_next_params.height = DisplayUtils.dip2px(getContext(), 30);
        img_share_next_params.width = DisplayUtils.dip2px(getContext(), 30);


        TextView shareText = (TextView) findViewById(R.id.share_text);
        shareText.setTextSize(18);

    }



}
