/*
 * An ImageView that clips its drawing to a rounded rectangle. onLayout stores the view size, and
 * onDraw uses it to build the clip path before the image is drawn. The corner radius is fixed in
 * the constructor and is not read from attributes.
 */
package com.galmerix.libnotifycoins.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角 ImageView
 */
public class RoundImageView extends ImageView {

    /**
     * 圆角大小, 单位px
     */
    float cornerRadius;
    /**
     * view 的宽度
     */
    float viewWidth;
    /**
     * view 的高度
     */
    float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Below API 18, clipPath is not supported on a hardware-accelerated canvas, so the view
        // falls back to a software layer there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        //fixed value, not read from the system density
        float density = 2;
        // 2 * 5 gives a 10 px radius on every screen.
        cornerRadius = density
                * 5;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until the first layout both sizes are 0, so onDraw skips the clip.
        viewWidth = getWidth();
        viewHeight = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //以view左上角为原点(0,0)
        if ( viewWidth > cornerRadius && viewHeight > cornerRadius ){
            // Reached only when both sides exceed the radius. For example, an 8 x 40 px view with
            // radius 10 is drawn unclipped.
            Path path = new Path();
            path.moveTo(cornerRadius, 0); //起点
            path.lineTo(viewWidth - cornerRadius, 0); //上边
            // Each corner is a quadratic curve whose control point is the rectangle's own corner,
            // so the curve bends between the two points one radius away from it.
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius); //右上角
            //右下脚
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            //左下角
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            //左上角
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            // The clip is set before super.onDraw so the image is drawn only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }


}
