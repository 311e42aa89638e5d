/*
 * ImageView that, once enabled through setShowBorder, draws a gray stroked rectangle over the
 * image after the normal image drawing.
 */
package com.galmetra.libbecommoncollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *  带边框的ImageView
 */
public class BorderImageView extends ImageView{

    int borderColor = Color.GRAY;
    /**
     * Stroke width in pixels; also how far the right and bottom edges of the border rectangle are
     * pulled in.
     */
    float borderWidth = 2;
    Paint borderPaint = new Paint();
    RectF borderRect = new RectF();
    boolean showBorder = false;
    public BorderImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    

    public void setShowBorder(boolean isShow)
    {
        // Only stores the flag; the border shows up on the next draw pass.
        showBorder = isShow;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(showBorder)
        {
        
        
        // 确定矩形
        borderRect.left = 0;
        borderRect.top = 0;
        // For a 100 by 60 view with width 2 the rectangle spans 0,0 to 98,58, and the stroke is
        // centered on those edges.
        borderRect.right = getWidth() - borderWidth;
        borderRect.bottom = getHeight() - borderWidth;
        

        // 画边框
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
       
        canvas.drawRect(borderRect, borderPaint);
        }
    }

}
