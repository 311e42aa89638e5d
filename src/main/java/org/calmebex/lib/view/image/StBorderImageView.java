/*
 * Draws the image in up to four layers on one canvas: an optional soft shadow under the shape, the
 * content clipped to that shape, the overlay bitmap inside the same clip, and the border stroke
 * after the clip is lifted. The corner radius is worked out once per draw and shared by the
 * shadow, the clip and the border, so all three follow one outline. The setters only store state
 * and never invalidate, so a caller must ask for a redraw after changing them.
 */
package org.calmebex.lib.view.image;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the selectors: its content can be clipped to a circle or to rounded corners, and
 * a selected item shows a border, optionally with a glow and an overlay bitmap on top, and the
 * content can cast a shadow.
 */
public class StBorderImageView extends ImageView {

    private boolean showBorder = false;
    private int borderColor = Color.WHITE;
    private float borderWidth = 5;
    private boolean circle = false;
    private int cornerRadius = 0;
    private boolean fillet = false;
    private boolean overlayEnabled = false;
    private Bitmap overlayBitmap;
    private boolean glowEnabled = false;
    private float glowRadius = 0;
    private boolean shadowEnabled = false;
    private int shadowRadius = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public StBorderImageView(Context context) {
        super(context);
    }

    public StBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A circle, or with a radius above 0 a rectangle with corners of that radius. */
    public void setCircle(boolean circle, int cornerRadius) {
        this.circle = circle;
        this.cornerRadius = cornerRadius;
    }

    /** Rounded corners of a tenth of the shorter side. */
    public void setFilletState(boolean fillet) {
        this.fillet = fillet;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setOverlay(boolean enabled, Bitmap bitmap) {
        this.overlayEnabled = enabled;
        this.overlayBitmap = bitmap;
    }

    public void setGlow(boolean enabled, float radius) {
        this.glowEnabled = enabled;
        this.glowRadius = radius;
    }

    /** A grey shadow of the given radius around the content. */
    public void setShadow(boolean enabled, int radius) {
        this.shadowEnabled = enabled;
        this.shadowRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        float radius = 0;
        if (circle) {
            // A circle with no radius uses half the shorter side, so a 200 x 120 view gets radius
            // 60 and becomes a pill unless the view is square; a positive cornerRadius wins even
            // in circle mode.
            radius = cornerRadius > 0 ? cornerRadius : Math.min(getWidth(), getHeight()) / 2f;
        } else if (fillet) {
            // For a 200 x 120 view this gives 12; circle wins when both are set.
            radius = Math.min(getWidth(), getHeight()) / 10f;
        }
        // The shadow comes from a white filled shape drawn before the clip is applied, so the clip
        // does not cut it; the shadow layer is cleared at once because the same paint strokes the
        // border.
        if (shadowEnabled && shadowRadius > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(shadowRadius, 0, 0, Color.GRAY);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            paint.clearShadowLayer();
        }
        // The saved count lets restoreToCount drop the clip even when none was added, so the
        // border drawn later is never clipped.
        int saved = canvas.save();
        if (radius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        // The overlay shows only together with the border and is stretched over the whole view
        // inside the clip; a recycled bitmap is skipped because drawing it would throw.
        if (showBorder && overlayEnabled && overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        canvas.restoreToCount(saved);
        if (showBorder) {
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the view; width 5 insets it by 2.5 on each side.
            float inset = borderWidth / 2;
            RectF border = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // Set or cleared on every draw because the paint is shared; SOLID keeps the stroke
            // opaque and adds a blur outside it.
            paint.setMaskFilter(glowEnabled && glowRadius > 0 ? new BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.SOLID) : null);
            // Shrinking by the inset keeps the border concentric with the clip: radius 12 and
            // width 5 give 9.5, and it never drops below 0.
            float r = Math.max(0, radius - inset);
            canvas.drawRoundRect(border, r, r, paint);
        }
    }
}
