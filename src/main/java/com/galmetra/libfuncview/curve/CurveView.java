/*
 * Holds one CurvePoints per channel and edits only the current one. Touches are turned into the
 * unit square with y pointing up, and every change redraws the view and reports the current curve.
 * Other channels' modified curves show faintly behind it. Every curve is drawn through
 * LookupTableLoader's table, so the view shows the same mapping the filter gets.
 */
package com.galmetra.libfuncview.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Square editor of the four tone curves over the image's histogram. A touch picks the control
 * point of the current curve under the finger, or adds one there; dragging moves it between its
 * neighbours and reports the curve after every move.
 */
public class CurveView extends View {

    public enum Channel {
        RGB,
        Red,
        Green,
        Blue
    }

    public interface CurveTouchEventCallBack {
        void onCurveChanged(CurvePoints values);
    }

    /** How near (as a part of the side) a touch must be to pick a point. */
    private static final float TOUCH_RANGE = 0.06f;

    /**
     * Side of the square in pixels; touches and drawing both scale by it.
     */
    private final int size;
    private final Map<Channel, CurvePoints> curves = new EnumMap<>(Channel.class);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Channel current = Channel.RGB;
    /**
     * The point held by the current gesture, the same object that lies in the current curve's
     * list.
     */
    private PointF dragged;
    private int[] histogram;
    private CurveTouchEventCallBack callBack;

    public CurveView(Context context, int size) {
        super(context);
        this.size = size;
        for (Channel channel : Channel.values()) {
            curves.put(channel, new CurvePoints(channel));
        }
    }

    /** Counts the brightness levels of the image, drawn behind the curves. */
    public void setSourceBitmap(Bitmap bitmap) {
        histogram = new int[256];
        // Gives about 128 samples along the longer side: a 1024 by 768 image uses step 8 and
        // samples 128 by 96 pixels.
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 128);
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int c = bitmap.getPixel(x, y);
                // The weights sum to 1000, so the index stays within 0 to 255.
                histogram[(Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000]++;
            }
        }
        invalidate();
    }

    public void setCurveTouchEventCallBack(CurveTouchEventCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCurveCurrent(Channel channel) {
        current = channel;
        invalidate();
    }

    /** Edits copies of the preset's curves, starting on the RGB curve. */
    public void setCurveFilterItem(CurveFilterItem item) {
        for (CurvePoints points : item.getCurves()) {
            curves.put(points.getChannel(), new CurvePoints(points));
        }
        setCurveCurrent(Channel.RGB);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so a drag outside the view still lands on the square's edge.
        float x = Math.max(0f, Math.min(1f, event.getX() / size));
        // Screen y grows downward and curve y upward.
        float y = Math.max(0f, Math.min(1f, 1f - event.getY() / size));
        List<PointF> points = curves.get(current).getPoints();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                int at = 0;
                for (PointF p : points) {
                    // When several points are near, the last one in the list wins.
                    if (Math.abs(p.x - x) < TOUCH_RANGE && Math.abs(p.y - y) < TOUCH_RANGE) {
                        dragged = p;
                    }
                    // at counts the points left of the touch, so a new point keeps x order: with
                    // points at 0, 0.5 and 1, a touch at 0.7 goes in at index 2.
                    if (p.x < x) {
                        at++;
                    }
                }
                if (dragged == null) {
                    dragged = new PointF(x, y);
                    points.add(at, dragged);
                }
                curveChanged();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    int i = points.indexOf(dragged);
                    // Keeps the point 0.01 inside its neighbours so the x order never changes; an
                    // end point is bounded by 0 or 1 on its open side.
                    float min = i > 0 ? points.get(i - 1).x + 0.01f : 0f;
                    float max = i < points.size() - 1 ? points.get(i + 1).x - 0.01f : 1f;
                    dragged.set(Math.max(min, Math.min(max, x)), y);
                    curveChanged();
                }
                return true;
            // Any other action, such as lifting the finger, ends the drag.
            default:
                dragged = null;
                return true;
        }
    }

    private void curveChanged() {
        invalidate();
        if (callBack != null) {
            callBack.onCurveChanged(curves.get(current));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x40FFFFFF);
        if (histogram != null) {
            // Starting at 1 avoids dividing by zero when nothing was counted; the tallest bin
            // fills the height.
            int max = 1;
            for (int count : histogram) {
                max = Math.max(max, count);
            }
            for (int i = 0; i < 256; i++) {
                float h = size * histogram[i] / (float) max;
                canvas.drawRect(i * size / 256f, size - h, (i + 1) * size / 256f, size, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0x80FFFFFF);
        // Five lines each way split the square into quarters.
        for (int i = 0; i <= 4; i++) {
            canvas.drawLine(i * size / 4f, 0, i * size / 4f, size, paint);
            canvas.drawLine(0, i * size / 4f, size, i * size / 4f, paint);
        }
        for (CurvePoints curve : curves.values()) {
            // Curves of other channels that are untouched are not drawn.
            if (curve.getChannel() != current && curve.isModified()) {
                drawCurve(canvas, curve, 2, 0x80);
            }
        }
        drawCurve(canvas, curves.get(current), 4, 0xFF);
        paint.setStyle(Paint.Style.FILL);
        // The paint still holds the current curve's colour from drawCurve, so the points share it.
        for (PointF p : curves.get(current).getPoints()) {
            canvas.drawCircle(p.x * size, (1 - p.y) * size, 12, paint);
        }
    }

    /** The curve as the filter applies it, through the same spline. */
    private void drawCurve(Canvas canvas, CurvePoints curve, float width, int alpha) {
        int[] levels = LookupTableLoader.curveTable(curve.toPointArray());
        Path path = new Path();
        for (int i = 0; i < 256; i++) {
            float px = i * size / 255f;
            // Level 255 is drawn at the top edge.
            float py = size - levels[i] * size / 255f;
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        // Replaces the curve colour's own alpha: 0x80 for the faint curves and 0xFF for the
        // current one.
        paint.setColor((curve.getColor() & 0xFFFFFF) | (alpha << 24));
        canvas.drawPath(path, paint);
    }
}
