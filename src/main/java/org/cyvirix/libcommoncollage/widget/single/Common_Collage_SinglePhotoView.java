/*
 * Builds a panel from the pc_common_collage_singlephoto layout in which the back, filter, rotate,
 * horizontal-flip and vertical-flip views each forward a click to one registered listener. A
 * header image is loaded by path into the top ImageView during construction. The view owns that
 * header bitmap, and clearImage detaches and recycles it. Clicks that arrive before
 * setOnSinglePhotViewListener has been called are dropped.
 */
package org.cyvirix.libcommoncollage.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.calmebex.lib.bitmap.BitmapLoader;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class Common_Collage_SinglePhotoView extends RelativeLayout {

    public interface OnSinglePhotoViewListener {
        void onBackClick();

        void onFilterClick();

        void onRotateClick();

        void onHFlipClick();

        void onVFlipClick();
    }

    /**
     * This is the single receiver for all five click targets; while it is null, every click is
     * ignored.
     */
    private OnSinglePhotoViewListener listener;
    private View backView;
    private View filterView;
    private View rotateView;
    private View hflipView;
    private View vflipView;
    private ImageView imageBg;
    /**
     * This header bitmap is owned by this view and is recycled on reload and in clearImage, so it
     * must not be shared with other views.
     */
    private Bitmap bitmap = null;

    /**
     * This is the only constructor and it takes an AttributeSet, so the view is created from a
     * layout or with explicit attributes.
     */
    public Common_Collage_SinglePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public void setOnSinglePhotViewListener(OnSinglePhotoViewListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children are added directly to this
        // RelativeLayout, which is why the findViewById calls on this below find them.
        layoutInflater.inflate(R.layout.pc_common_collage_singlephoto, this, true);

        //top bg
        imageBg = (ImageView) this.findViewById(R.id.img_bg);

        //back
        backView = this.findViewById(R.id.ly_back);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        //filter
        filterView = this.findViewById(R.id.ly_filter);
        filterView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterClick();
                }
            }
        });
        //rotate
        rotateView = this.findViewById(R.id.ly_rotate);
        rotateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRotateClick();
                }
            }
        });
        //hflip
        hflipView = this.findViewById(R.id.ly_hflip);
        hflipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHFlipClick();
                }
            }
        });
        //vflip
        vflipView = this.findViewById(R.id.ly_vflip);
        vflipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVFlipClick();
                }
            }
        });

        // The ImageView is cleared before the bitmap is recycled so it never draws a recycled
        // bitmap; on first construction bitmap is still null, so the recycle step does nothing.
        imageBg.setImageBitmap(null);
        if(null != bitmap && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        bitmap = null;
        bitmap = BitmapLoader.loadBitmap(this.getResources(), "photoselector/img_photoselector_common_top_bg.png", 4);
        imageBg.setImageBitmap(bitmap);
    }

    public void clearImage() {
        // The view is detached first and then the bitmap is recycled, in the same order as in
        // initView; afterwards bitmap is null, so a second call only clears the ImageView again.
        imageBg.setImageBitmap(null);
        if(null != bitmap && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        bitmap = null;
    }
}
