/*
 * Draws download progress as a white ring with a translucent pie slice that grows clockwise from
 * the top. setProgress stores a percentage and redraws.
 */
package org.calmebex.lib.onlinestore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.calmebex.lib.util.DisplayUtils;

public class StDownloadView extends View{
    
    private int progress = 0;
    
    private Paint paint = new Paint();
    
    private int padding;
    
    public StDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        padding = DisplayUtils.dp2px(getContext(), 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas); 
        
        // Above 98 nothing is drawn, so the view goes blank as the download completes.
        if(progress<=98){
        	paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
        	paint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 5));
        	RectF oval = new RectF(padding, padding, getWidth()-padding, getHeight()-padding);
    		canvas.drawOval(oval, paint);
        	
        	// Integer degrees: 25 gives 90, and 33 gives 11880 / 100 = 118. The sweep starts at
        	// -90, the top of the oval.
        	int arc = progress*360/100;
        	paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(150);
        	canvas.drawArc(oval, -90, arc, true, paint);
        }
    }
    
    /**
     * Only clears the value and does not invalidate, so 0 appears on the view's next redraw.
     */
    public void reset(){
    	this.progress = 0;
    }
    
    public void setProgress(int progress){
    	this.progress = progress;
    	invalidate();
    }

}
