/*
 * Shadow settings panel with two seek bars, one for shadow color and one for shadow amount. A
 * shared ProgressListener forwards user drags to one OnShadowChangeListener as a mode and the
 * progress value: mode 1 for the color bar and 2 for the amount bar. It also mirrors the value
 * into shadowColorValue or shadowValue. The setters push owner values into the bars, and the
 * changes they cause are not forwarded while no drag has begun.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ViewShadowBar extends RelativeLayout {
    static String TAG = "ViewShadowBarView";

    static public interface OnShadowChangeListener {
        void onShadowChanged(int mode, int value);
    }

    int colorMode = 1;
    int shadowColorValue = 0;
    int shadowValue = 10;

    public OnShadowChangeListener onSeekBarChangeListener;

    private SeekBar colorSeekBar;
    private SeekBar valueSeekBar;
    private View resizeLayout;

    /**
     * Set to true when a drag starts on either bar. It gates forwarding in onProgressChanged, so
     * setProgress calls made before the first touch stay silent.
     */
    private boolean userTouching = false;


    public ViewShadowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_collage_view_shadow_bar_pro, this, true);

        resizeLayout = findViewById(R.id.layout_resize);
        resizeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Log.v(TAG, "resize_function_layout");

            }
        });

        //init seek bar
        colorSeekBar = (SeekBar) findViewById(R.id.seekbarcolor);
        colorSeekBar.setOnSeekBarChangeListener(new ProgressListener());

        valueSeekBar = (SeekBar) findViewById(R.id.seekbarvalue);
        valueSeekBar.setOnSeekBarChangeListener(new ProgressListener());

    }

    public void setShadowColorValue(int shadowColorValue) {
        this.shadowColorValue = shadowColorValue;
        this.colorSeekBar.setProgress(shadowColorValue);
    }

    public void setShadowValue(int shadowValue) {
        this.shadowValue = shadowValue;
        this.valueSeekBar.setProgress(shadowValue);
    }

    /**
     * Only the amount bar is enabled or disabled here; the color bar's state is left as it was.
     */
    public void setEnable(Boolean isEnable) {
        this.valueSeekBar.setEnabled(isEnable);
    }

    public void setOnSeekBarChangeListener(OnShadowChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }


    class ProgressListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // One listener class serves both bars, so the bar that moved is told apart by
            // identity. For example, dragging the amount bar to 25 calls onShadowChanged(2, 25)
            // and sets shadowValue to 25.
            if (onSeekBarChangeListener != null && userTouching) {
                if (seekBar == colorSeekBar) {
                    onSeekBarChangeListener.onShadowChanged(1, progress);
                    //And Save Progress to shadowColorValue.
                    shadowColorValue = progress;
                } else if (seekBar == valueSeekBar) {
                    onSeekBarChangeListener.onShadowChanged(2, progress);
                    //And Save Progress to shadowValue.
                    shadowValue = progress;
                }
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            userTouching = true;
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

}
