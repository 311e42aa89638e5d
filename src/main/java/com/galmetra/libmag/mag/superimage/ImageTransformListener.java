/*
 * Receives scale and move requests, including scaling about a given point within a View.
 */
package com.galmetra.libmag.mag.superimage;

import android.graphics.PointF;
import android.view.View;

public interface ImageTransformListener {
    void scaleBy(float saleFactor);

    void moveBy(float dx, float dy);

    void scaleAt(float saleFactor, PointF pointF, View view);
}
