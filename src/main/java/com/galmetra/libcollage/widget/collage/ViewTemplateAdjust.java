/*
 * Reports changes of four sliders to one listener as a type code plus the slider's raw progress.
 * The host sets the starting values through the setters and sets adjustListener itself. All four
 * sliders share one change handler, which works out the type from the bar that fired. Any progress
 * change is reported, whether it comes from a drag or from a setter once the listener is set.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * The adjust bar: sliders for the outer border, the space between the photos, the corner radius
 * and the rotation (0 to 30, the collage turned by the value less 15 degrees). Each change is
 * reported with its type: 1 outer, 2 inner, 3 corner, 4 rotation.
 */
public class ViewTemplateAdjust extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public interface OnAdjustListener {
        /**
         * value is the bar's progress as is; for rotation, a value of 20 means the collage is
         * turned by 5 degrees.
         */
        void onAdjust(int adjustType, int value);
    }

    /** Values set before the listener is set are not reported. */
    public OnAdjustListener adjustListener;

    private final SeekBar outerBar;
    private final SeekBar innerBar;
    private final SeekBar cornerBar;
    private final SeekBar rotationBar;

    public ViewTemplateAdjust(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pc_collage_view_template_adjust_pro, this, true);
        outerBar = bar(R.id.seekbar_outer);
        innerBar = bar(R.id.seekbar_inner);
        cornerBar = bar(R.id.seekbar_corner);
        rotationBar = bar(R.id.seekbar_rotation);
    }

    /**
     * Every bar gets this view as its listener, which is how onProgressChanged learns of changes
     * on all four.
     */
    private SeekBar bar(int id) {
        SeekBar bar = (SeekBar) findViewById(id);
        bar.setOnSeekBarChangeListener(this);
        return bar;
    }

    public void setOuterValue(int value) {
        outerBar.setProgress(value);
    }

    public void setInnerValue(int value) {
        innerBar.setProgress(value);
    }

    public void setCornerValue(int value) {
        cornerBar.setProgress(value);
    }

    public void setRotationValue(int value) {
        rotationBar.setProgress(value);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (adjustListener != null) {
            // Bars are compared by identity with the four fields; any bar that is not the outer,
            // inner or corner bar is reported as rotation, type 4.
            int type = bar == outerBar ? 1 : bar == innerBar ? 2 : bar == cornerBar ? 3 : 4;
            // fromUser is not checked, so setOuterValue and the other setters also reach the
            // listener, as long as the progress actually changes.
            adjustListener.onAdjust(type, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
