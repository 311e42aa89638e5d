/*
 * Draws and edits one ARGB colour held in the color field. onDraw paints 36 fully saturated hue
 * cells across the left 80% of the width, an alpha row of the current colour under them when it is
 * shown, the colour itself as a swatch in the remaining 20%, and optionally its hex text.
 * onTouchEvent maps the touch x to one of the 36 cells and rewrites either the RGB bits or the
 * alpha byte. The listener hears nothing until confirmColor is called.
 */
package org.calmebex.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.calmebex.lib.callback.IntCallback;
import org.calmebex.lib.util.DisplayUtils;

/**
 * Picks a colour: a strip of hues to touch, a swatch of the chosen colour beside it and, when
 * shown, a strip of alphas under them. The colour goes to the listener on confirmColor.
 */
public class ColorPickerView extends View {

    private static final int STRIPS = 36;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private IntCallback listener;
    private boolean alphaSliderVisible = true;
    private boolean hexValueEnabled = true;

    public ColorPickerView(Context context, int color) {
        super(context);
        this.color = color;
        setMinimumHeight(DisplayUtils.dip2px(context, 96));
        paint.setTextSize(DisplayUtils.dip2px(context, 14));
    }

    public void setOnColorChangedListener(IntCallback listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        invalidate();
    }

    public void setHexValueEnabled(boolean enabled) {
        hexValueEnabled = enabled;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /** Hands the chosen colour to the listener. */
    public void confirmColor() {
        if (listener != null) {
            listener.onIntResult(color);
        }
    }

    /** As tall as its minimum height unless the parent asks for an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float stripWidth() {
        return getWidth() * 0.8f;
    }

    private float rowHeight() {
        // With the alpha row shown, the hue row takes the top half and the alpha row the bottom
        // half.
        return alphaSliderVisible ? getHeight() / 2f : getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = stripWidth() / STRIPS;
        for (int i = 0; i < STRIPS; i++) {
            paint.setColor(Color.HSVToColor(new float[]{i * 360f / STRIPS, 1f, 1f}));
            canvas.drawRect(i * cell, 0, (i + 1) * cell, rowHeight(), paint);
            if (alphaSliderVisible) {
                // Cell i gets alpha i*255/35, running from 0 at the left to 255 at the right; cell
                // 7 gets 51.
                paint.setColor((color & 0xFFFFFF) | ((i * 255 / (STRIPS - 1)) << 24));
                canvas.drawRect(i * cell, rowHeight(), (i + 1) * cell, getHeight(), paint);
            }
        }
        paint.setColor(color);
        canvas.drawRect(stripWidth(), 0, getWidth(), getHeight(), paint);
        if (hexValueEnabled) {
            paint.setColor(Color.BLACK);
            // Eight hex digits include the alpha, e.g. #FFFF0000 for opaque red, drawn near the
            // bottom left over the strips.
            canvas.drawText(String.format("#%08X", color), 0, getHeight() - paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to the strip, so a touch on the swatch or past the edge picks cell 35 instead of
        // 36, and one left of the view picks cell 0.
        float x = Math.max(0, Math.min(event.getX(), stripWidth() - 1));
        int step = (int) (x / stripWidth() * STRIPS);
        if (alphaSliderVisible && event.getY() > rowHeight()) {
            // Below the hue row only the alpha changes: the low 24 bits are kept and this step's
            // alpha is shifted into the top byte, so step 35 gives 255.
            color = (color & 0xFFFFFF) | ((step * 255 / (STRIPS - 1)) << 24);
        } else {
            // Above it, the hue cell's RGB replaces the colour's and the alpha byte is kept, so
            // picking a hue never resets transparency; step 12 gives hue 120, pure green.
            color = (color & 0xFF000000) | (Color.HSVToColor(new float[]{step * 360f / STRIPS, 1f, 1f}) & 0xFFFFFF);
        }
        invalidate();
        // True for every event, so the moves after a down keep arriving and the colour follows a
        // drag.
        return true;
    }
}
