/*
 * Image view that wraps each bitmap passed to setImageBitmap in a rounded-corner drawable. The
 * radius comes from the cornerRadius XML attribute, 0 when it is absent, or from setCornerRadius.
 */
package com.galmetra.libstickercollage.stickervertical.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

public class RoundedCornerImageView extends AppCompatImageView {

    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedCornerImageView, defStyleAttr, 0);
        cornerRadius = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, 0);
        typedArray.recycle();
    }

    /**
     * Changes only the radius used for bitmaps set later; the drawable already shown keeps its old
     * corners, and postInvalidate just redraws it.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Rounding applies only on this path; images set through setImageDrawable or
        // setImageResource are not wrapped.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
        drawable.setCornerRadius(cornerRadius);
        setImageDrawable(drawable);
    }
}
