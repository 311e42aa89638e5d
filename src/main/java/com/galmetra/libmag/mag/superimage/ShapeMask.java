/*
 * Builds a Path for a slot from point lists parsed once in the constructor. getPath scales the
 * outer polygon to the frame size times the view scale, then adds the inner polygon in the centre,
 * and the even-odd fill turns their overlap into a hole. The scale starts at 1, so setScale must
 * be called before getPath whenever template units and view pixels differ.
 */
package com.galmetra.libmag.mag.superimage;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A slot's shape given as data instead of a mask image: a polygon of "x:y" points separated by
 * commas, each coordinate a fraction of the frame (e.g. "0.5:0,1:0.5,0.5:1,0:0.5" is a diamond).
 * An inner shape, sized to the inner border and centred in the frame, is cut out of the outer one.
 */
public class ShapeMask {

    private final float[] outer;
    private final float[] inner;
    private final int width;
    private final int height;
    private final int innerWidth;
    private final int innerHeight;
    private float scaleX = 1;
    private float scaleY = 1;

    public ShapeMask(String shape, int width, int height) {
        this(shape, null, width, height, 0, 0);
    }

    public ShapeMask(String shape, String innerShape, int width, int height, int innerWidth, int innerHeight) {
        this.outer = parse(shape);
        // Without an inner shape the array is empty, so getPath adds no hole.
        this.inner = innerShape == null ? new float[0] : parse(innerShape);
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
    }

    /** The scale from the template's units to the view's pixels. */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** The shape placed at the slot's rectangle on the view. */
    public Path getPath(Rect rect) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        addPolygon(path, outer, rect.left, rect.top, width * scaleX, height * scaleY);
        // The inner shape is offset by half the size difference; for example, width 100, inner
        // width 60 and scale 2 put it (100 - 60) / 2 * 2 = 40 px right of rect.left.
        addPolygon(path, inner, rect.left + (width - innerWidth) / 2f * scaleX,
                rect.top + (height - innerHeight) / 2f * scaleY, innerWidth * scaleX, innerHeight * scaleY);
        return path;
    }

    private static void addPolygon(Path path, float[] points, float left, float top, float w, float h) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            // Fractions map onto the scaled box; for example, x 0.5 in a box 200 px wide at left
            // 10 lands at 110.
            float x = left + points[i] * w;
            float y = top + points[i + 1] * h;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /** The coordinates of "x:y,x:y,...". */
    private static float[] parse(String shape) {
        // A pair without a colon, or with a part that is not a number, throws, so the shape text
        // must be well formed.
        String[] pairs = shape.split(",");
        float[] points = new float[pairs.length * 2];
        for (int i = 0; i < pairs.length; i++) {
            String[] xy = pairs[i].trim().split(":");
            points[2 * i] = Float.parseFloat(xy[0]);
            points[2 * i + 1] = Float.parseFloat(xy[1]);
        }
        return points;
    }
}
