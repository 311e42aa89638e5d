/*
 * Bottom panel for the blur tool. It inflates its layout and wires a seek bar, a tappable preview
 * image and three close-type buttons to one OnFreedomBlurStyleListener. Seek bar positions become
 * a ratio (progress divided by 100) that goes to onBlurRatioChanged. The host supplies the preview
 * bitmap and the starting position through the setters. Register the listener before the user can
 * touch the bar, because the seek bar and image callbacks call it without a null check.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.calmebex.lib.view.image.StIgnoreRecycleImageView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class FreeBlurBar extends RelativeLayout {

	private FrameLayout returnLayout;
    private SeekBar seekBar;

    private StIgnoreRecycleImageView blurImage;
	private View addImage;

    private Context context;

	public interface OnFreedomBlurStyleListener {
		/* 数据改变时触发 */
		void onBlurRatioChanged(float ratio);

		void onBlurReturn();

		void onBlurImageClicked();
	}

	private OnFreedomBlurStyleListener listener;
	/**
	 * Progress value recorded when a drag ends. It starts at 20 and is only written in this class.
	 */
	int progress = 20;

	public FreeBlurBar(Context context) {
		super(context);

        this.context = context;
		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pc_view_free_blur_pro, this, true);

        returnLayout = (FrameLayout) findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBlurReturn();
				}
			}
		});

		seekBar = (SeekBar) findViewById(R.id.blur_seekbar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress();

				// Reads the bar's own progress, so 35 gives a ratio of 0.35, sent once per drag
				// when the finger lifts.
				float ratio = FreeBlurBar.this.seekBar.getProgress() / 100f;
				listener.onBlurRatioChanged(ratio);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drop to zero is reported while dragging; other values are reported on release
                float ratio = FreeBlurBar.this.seekBar.getProgress() / 100f;
                // A drag that reaches 0 reports 0 at once, so blur can switch off before release.
                // Lifting the finger at 0 then reports 0 a second time through
                // onStopTrackingTouch.
                if (ratio == 0){
                    listener.onBlurRatioChanged(ratio);
                }
            }
		});

        blurImage = ((StIgnoreRecycleImageView) findViewById(R.id.img_blur));
        blurImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBlurImageClicked();
            }
        });



		addImage = this.findViewById(R.id.img_add);

        findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBlurReturn();
                }
            }
        });
        // The return area, the close button and this confirm button all end in onBlurReturn,
        // because the listener has no separate confirm callback.
        findViewById(R.id.ly_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBlurReturn();
                }
            }
        });

        ((TextView) findViewById(R.id.sub_toolbar_title)).setText(getContext().getString(R.string.common_blur));

	}

    public void setBlurImage(Bitmap bitmap){
        this.blurImage.setImageBitmap(bitmap);
    }

	/**
	 * Takes a raw progress value, not a ratio. Changing the progress to 0 also fires
	 * onProgressChanged, which reports ratio 0 to the listener.
	 */
	public void setBlurSeekBarRatio(int progress){
		seekBar.setProgress(progress);
	}

	public void setImgAddVisible(boolean b){
		if (b) {
			addImage.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the add image's space in the layout, so hiding it does not shift the
			// views around it.
			addImage.setVisibility(View.INVISIBLE);
		}
	}

	public void setOnFreedomBlurStyleListener(OnFreedomBlurStyleListener level) {
		listener = level;
	}

    public void release(){

    }

}
