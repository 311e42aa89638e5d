/*
 * Bottom bar that inflates its own layout and forwards three user actions to one listener: taps on
 * the pick button, changes of the blur seek bar, and taps on the close area. Each callback is
 * dropped while no listener is set, and the listener can be replaced at any time.
 */
package com.galmetra.libbecommoncollage.widget.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateBlurBar extends RelativeLayout {

    private RelativeLayout rootLayout;
    private SeekBar sbBlur;
    private BlurBarListener listener;

    public TemplateBlurBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupViews();
    }

    protected void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates into this view with attach set, so the layout's views become its children and
        // findViewById on this view finds them.
        inflater.inflate(R.layout.pc_collage_template_blur_bar_pro, this, true);

        this.rootLayout = (RelativeLayout) findViewById(R.id.ly_root);

        View pickButton = findViewById(R.id.btn_blur_bg_select);
        pickButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TemplateBlurBar.this.listener!=null)
                    TemplateBlurBar.this.listener.onSelectBackground();

            }
        });

        sbBlur = (SeekBar) findViewById(R.id.seekBar_blur_bg);
        sbBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forwarded for every change, whether it comes from a drag or from setBlurValue.
                if (TemplateBlurBar.this.listener!=null)
                    TemplateBlurBar.this.listener.onBlurChanged(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        View closeLayout = findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TemplateBlurBar.this.listener!=null)
                    TemplateBlurBar.this.listener.onCloseRequested();
            }
        });
    }

    public void setOnBlurBarChangedListener(BlurBarListener listener) {
        this.listener = listener;
    }

    public void setBlurValue(int value){
        // Moves the seek bar, which reports the new value to the listener through onBlurChanged
        // when it differs.
        this.sbBlur.setProgress(value);
    }

    public void setHeight(int height){
        // Requires the root layout's params to be RelativeLayout params; only the height is
        // changed.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams();
        params.height = height;
        this.rootLayout.setLayoutParams(params);
    }

    /**
     * Receiver for the bar's actions; onBlurChanged gets the raw seek bar progress.
     */
    public interface BlurBarListener {
        void onCloseRequested();
        void onSelectBackground();
        void onBlurChanged(int value);
    }
}
