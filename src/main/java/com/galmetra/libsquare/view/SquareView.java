/*
 * On every invalidate, draws three layers in order: the background drawable stretched over the
 * square, then the photo scaled about the centre and clipped to the square, then the frame bitmap
 * stretched over the whole square. Each setter stores its value and invalidates, so the next
 * onDraw uses it. Recycled bitmaps are skipped, not drawn.
 */
package com.galmetra.libsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square of the single-photo editor, as wide as it is laid out: its background (a colour,
 * gradient or picture drawable, white at first), the photo in the middle, either whole inside the
 * square or, filled, covering it with its overhang cut off, and a frame picture over all.
 */
public class SquareView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap picture;
    private Bitmap frame;
    private Drawable squareBackground = new ColorDrawable(Color.WHITE);
    private boolean fill;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        invalidate();
    }

    public Bitmap getPicture() {
        return picture;
    }

    /** True: the photo covers the square; false: the whole photo shows on the background. */
    public void setFill(boolean fill) {
        this.fill = fill;
        invalidate();
    }

    public void setSquareBackground(Drawable drawable) {
        squareBackground = drawable;
        invalidate();
    }

    /** The picture laid over the square; null for none. */
    public void setFrame(Bitmap frame) {
        this.frame = frame;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // When the height is limited, the smaller side wins: width 1080 with height at most 900
        // gives 900 by 900. With no height limit, the width alone decides.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getWidth();
        // Bounds are set on every draw because a drawable handed in may carry other bounds. The
        // background must not be null, since it is always drawn.
        squareBackground.setBounds(0, 0, size, size);
        squareBackground.draw(canvas);
        if (picture != null && !picture.isRecycled()) {
            float scaleX = (float) size / picture.getWidth();
            float scaleY = (float) size / picture.getHeight();
            // For a 1000 square and a 2000 by 1000 photo, scaleX is 0.5 and scaleY is 1. Fill
            // picks 1 and draws 2000 by 1000 starting at x -500. Fit picks 0.5 and draws 1000 by
            // 500 starting at y 250.
            float scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            float width = picture.getWidth() * scale;
            float height = picture.getHeight() * scale;
            // Save and restore keep the clip from applying to the frame drawn next.
            canvas.save();
            canvas.clipRect(0, 0, size, size);
            canvas.drawBitmap(picture, null, new RectF((size - width) / 2, (size - height) / 2,
                    (size + width) / 2, (size + height) / 2), paint);
            canvas.restore();
        }
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, new RectF(0, 0, size, size), paint);
        }
    }
}
