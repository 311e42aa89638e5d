/*
 * An ImageView that can draw a rectangular outline over its image after the normal drawing. The
 * outline is off by default. setShowBorder only sets the flag, so the change appears at the next
 * redraw.
 */
package com.galmetra.libfreecollage.view.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {

    /**
     * Fixed gray outline 2 pixels wide. No method changes either value.
     */
    int strokeColor = Color.GRAY;
    float strokeWidth = 2.0f;

    Paint paint = new Paint();
    RectF rect = new RectF();

    boolean showBorder = false;

    public BorderImageView(Context context)
    {
        super(context);
    }
    public BorderImageView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
    }
    public BorderImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
    }

    public void setShowBorder(boolean flag) {
        showBorder = flag;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (showBorder)
        {
                rect.left = 0;
                rect.top = 0;
                // The right and bottom are pulled in by the stroke width so the outline stays
                // visible. For a 100x80 view the rectangle runs from (0,0) to (98,78). Because the
                // stroke is centred on the line, half of the left and top edges fall outside the
                // view.
                rect.right = getWidth() - strokeWidth;
                rect.bottom = getHeight() - strokeWidth;

                paint.setColor(strokeColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);

                canvas.drawRect(rect,paint);

        }
    }
}
