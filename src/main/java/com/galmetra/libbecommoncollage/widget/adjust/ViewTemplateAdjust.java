/*
 * Adjustment toolbar with three seekbars, for inner border, outer border and corner radius, plus a
 * shadow toggle, all applied live to the template view. setTemplateView snapshots the template's
 * current values and the global shadow flag, and moves the seekbars to match; onCancel writes that
 * snapshot back. An optional value label, set with setShowValue, shows the progress and fades in
 * and out with each touch.
 */
package com.galmetra.libbecommoncollage.widget.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class ViewTemplateAdjust extends SubToolbarBase implements
        SeekBar.OnSeekBarChangeListener {
    private int animDuration = 300;
    /**
     * Snapshot taken in setTemplateView and restored by onCancel; progress is half the border
     * widths, and dp for the radius.
     */
    private int outerProgress;
    private int cornerProgress;
    private int innerProgress;
    private SeekBar cornerSeekBar;
    private SeekBar innerSeekBar;
    private SeekBar outerSeekBar;
    private ImageView shadowImage;
    /**
     * Shadow flag as it was when the template view was attached, restored on cancel.
     */
    private boolean shadowEnabled;

    public ViewTemplateAdjust(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTemplateAdjust(Context context) {
        super(context);
    }

    @Override
    protected void addContent(ViewGroup container) {
        // Inflated without a parent and added to the base class's content frame at the end.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.pc_common_collage_view_template_adjust2_pro, null, false);
        innerSeekBar = (SeekBar) content.findViewById(R.id.seekbar_inner);
        innerSeekBar.setOnSeekBarChangeListener(this);
        cornerSeekBar = (SeekBar) content.findViewById(R.id.seekbar_corner);
        cornerSeekBar.setOnSeekBarChangeListener(this);
        outerSeekBar = (SeekBar) content.findViewById(R.id.seekbar_outer);
        outerSeekBar.setOnSeekBarChangeListener(this);
        shadowLayout = content.findViewById(R.id.ly_shadow);
        shadowImage = (ImageView) content.findViewById(R.id.img_shadow);
        shadowLabel = (TextView) content.findViewById(R.id.txt_shadow);
        shadowLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (templateView != null) {
                    // The toggle flips the global CollageSettings flag, then mirrors it on the
                    // icon, label color and template shadow; it does nothing before a template
                    // view is attached.
                    CollageSettings.setSmallScreen(!CollageSettings.isSmallScreen());
                    shadowImage.setSelected(CollageSettings.isSmallScreen());
                    shadowLabel.setTextColor(getResources().getColor(CollageSettings.isSmallScreen() ? R.color.app_theme_color : R.color.app_main_color));
                    templateView.setShadow(CollageSettings.isSmallScreen());
                }
            }
        });

        container.addView(content);
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        if (templateView != null) {
            // 绑定seekbar显示btval

            if (valueText != null) {
                valueText.setText(String.valueOf(arg1));
            }
            if (arg0 == innerSeekBar) {
                // Inner progress 5 sets the inner width to 10, which setTemplateView halves back
                // to 5; rotation is then re-applied at its current angle.
                templateView.setCollageBorder(arg1, arg1 * 2, -1);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (arg0 == cornerSeekBar) {
                // Corner progress is in dp and converted to pixels; setTemplateView does the
                // reverse.
                int radiusPx = DisplayUtils.dip2px(getContext(), arg1);
                templateView.setCollageRadius(radiusPx);
            } else if (arg0 == outerSeekBar) {
                // Outer seekbar: only the outer width changes (twice the progress), and
                // invalidateCollage runs before rotation is re-applied.
                templateView.setCollageBorder(arg1, -1, arg1 * 2);
                templateView.invalidateCollage();
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
        if (valueText != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(animDuration);
            valueText.setVisibility(View.VISIBLE);
            valueText.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
        if (valueText != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(animDuration);
            valueText.startAnimation(alphaAnimation);
            valueText.setVisibility(View.INVISIBLE);
        }
    }

    private TextView valueText;
    private View shadowLayout;



    public void setShowValue(TextView textView) {
        valueText = textView;
    }

    @Override
    public SubToolbarBase setTemplateView(TemplateView templateView) {
        super.setTemplateView(templateView);
        if (templateView != null) {
            // super.setTemplateView runs first, so each setProgress that changes a value reaches
            // onProgressChanged with templateView set and re-applies that value to the template.
            cornerProgress = DisplayUtils.px2dip(getContext(), templateView.getRadius());
            cornerSeekBar.setProgress(cornerProgress);
            innerProgress = (int) (templateView.getInnerWidth() / 2f);
            innerSeekBar.setProgress(innerProgress);
            outerProgress = (int) (templateView.getOuterWidth() / 2f);
            outerSeekBar.setProgress(outerProgress);

            shadowEnabled = CollageSettings.isSmallScreen();
            shadowImage.setSelected(shadowEnabled);
        }
        return this;
    }

    @Override
    public void release() {
        super.release();
        templateView = null;
        // The value label comes from the caller through setShowValue; dropping it stops later
        // touch callbacks from animating it.
        valueText = null;
    }

    @Override
    protected String getTitle() {
        // Called from the base constructor through setupViews, before this class's own fields are
        // initialized.
        return getContext() == null ? super.getTitle() : getContext().
                getResources().getString(R.string.common_adjust);
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        if (templateView != null) {
            // Restores the snapshot in the same order the seekbar handlers use; since dismiss
            // leaves release to the slide-out's end callback, the template view is still attached
            // when this runs after a close click.
            templateView.setCollageBorder(innerProgress, innerProgress * 2, -1);
            templateView.setRotationDegree(templateView.getRotaitonDegree());
            int radiusPx = DisplayUtils.dip2px(getContext(), cornerProgress);
            templateView.setCollageRadius(radiusPx);
            templateView.setCollageBorder(outerProgress, -1, outerProgress * 2);
            templateView.invalidateCollage();
            templateView.setRotationDegree(templateView.getRotaitonDegree());


            if (templateView != null) {
                // Puts the global shadow flag back to its snapshot and refreshes the icon, label
                // and template to match.
                CollageSettings.setSmallScreen(shadowEnabled);
                shadowImage.setSelected(CollageSettings.isSmallScreen());
                shadowLabel.setTextColor(getResources().getColor(CollageSettings.isSmallScreen() ? R.color.app_theme_color : R.color.app_main_color));
                templateView.setShadow(CollageSettings.isSmallScreen());
            }
        }
    }

    TextView shadowLabel;
}
