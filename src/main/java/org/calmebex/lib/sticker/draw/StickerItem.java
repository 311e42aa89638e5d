/*
 * Position and transform of one sticker, tying its drawable to view coordinates. StickerController
 * changes x, y and the drawable's rotation and scale. updateMatrix turns these into the drawable's
 * matrix, which draw, contains and the controller's outline all use.
 */
package org.calmebex.lib.sticker.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;

import org.calmebex.lib.sticker.gesture.StickerState;

/**
 * One sticker placed on a StickerView: its drawable, shown centred on (x, y) in view pixels and
 * turned by the drawable's rotation (degrees, clockwise) and scale. The drawable's matrix is
 * rebuilt from these before each draw and hit test.
 */
public class StickerItem extends StickerState {

    public float x;
    public float y;

    private final StickerDrawable drawable;

    public StickerItem(StickerDrawable drawable, float x, float y) {
        this.drawable = drawable;
        this.x = x;
        this.y = y;
        // A zero scale would collapse the sticker and make its matrix non-invertible, so it starts
        // at 1.
        if (drawable.scale == 0) {
            drawable.scale = 1;
        }
    }

    public StickerDrawable getDrawable() {
        return drawable;
    }

    /** Maps the drawable's own pixels to view pixels: centre on the origin, scale, rotate, move. */
    public Matrix updateMatrix() {
        Matrix m = drawable.matrix;
        m.reset();
        // Example: a 100 x 50 drawable at scale 2 and rotation 90, centred on (300, 400). Its top
        // left (0, 0) goes to (-50, -25), then (-100, -50), then (50, -100) after turning, and
        // lands on (350, 300) on the view.
        m.postTranslate(-drawable.getWidth() / 2f, -drawable.getHeight() / 2f);
        m.postScale(drawable.scale, drawable.scale);
        m.postRotate(drawable.rotation);
        m.postTranslate(x, y);
        return m;
    }

    /** True when the view point falls on the sticker's (turned and scaled) rectangle. */
    public boolean contains(float px, float py) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as one with scale 0, has no inverse, and such a sticker is never
        // hit.
        if (!updateMatrix().invert(inverse)) {
            return false;
        }
        float[] p = new float[]{px, py};
        // The point is taken back into the drawable's own pixels, where the turned rectangle is
        // the plain box from (0, 0) to width by height.
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= drawable.getWidth() && p[1] <= drawable.getHeight();
    }

    public void draw(Canvas canvas) {
        updateMatrix();
        drawable.draw(canvas);
    }
}
