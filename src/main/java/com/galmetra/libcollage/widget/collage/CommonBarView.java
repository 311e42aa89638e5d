/*
 * Inflates a bar of five tappable items and reports each tap to one listener as a fixed index: 0
 * reset, 1 scale, 2 blur, 3 gradient, 4 shadow. Both constructors run the same inflation and
 * wiring. The listener may be attached after construction because it is read at tap time. The
 * owner drives two extra children, a blur preview image and an add marker, through setBlurImage
 * and setImgAddVisible.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.calmebex.lib.view.image.StBorderImageView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class CommonBarView extends RelativeLayout {

    private View resetView;
    private View blurView;
    private View gradientView;
    private View scaleView;
    private View shadowView;



    private StBorderImageView blurImageView;
    private View addImageView;

    public interface OnCommonClickedListener {
        void onClicked(int index);
    }

    /**
     * Receives item taps; while it is null, taps are dropped without error.
     */
    public OnCommonClickedListener commonClickedListener;


    public CommonBarView(Context context) {
        super(context);
        initView(context);
    }

    public CommonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.commonClickedListener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with true makes the inflated views children of the bar, which the
        // findViewById calls below depend on.
        inflater.inflate(R.layout.pc_collage_view_template_common_pro, this, true);


        resetView = findViewById(R.id.item_reset);
        bindItemClick(resetView, 0);
        scaleView = findViewById(R.id.item_scale);
        bindItemClick(scaleView, 1);


        blurView = findViewById(R.id.item_blur);
        bindItemClick(blurView, 2);

        gradientView = findViewById(R.id.item_gradient);
        bindItemClick(gradientView, 3);

        shadowView = findViewById(R.id.item_shadow);
        bindItemClick(shadowView, 4);

        blurImageView = (StBorderImageView) findViewById(R.id.img_blur);

        addImageView = findViewById(R.id.img_add);
    }

    /**
     * Each click listener captures its own position. The listener field is checked on every click
     * rather than copied here, so a listener set or replaced later still receives taps.
     */
    private void bindItemClick(View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (commonClickedListener != null) {
                    commonClickedListener.onClicked(position);
                }
            }
        });
    }

    public void setBlurImage(Bitmap bitmap) {
        blurImageView.setImageBitmap(bitmap);
    }

    public void setImgAddVisible(boolean isVisible) {
        if (isVisible) {
            addImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so neighbouring
            // views do not shift when it is hidden.
            addImageView.setVisibility(View.INVISIBLE);
        }
    }
}
