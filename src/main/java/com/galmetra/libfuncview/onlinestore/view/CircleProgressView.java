/*
 * Draws a square ring progress indicator sized to the smaller side of the view, with a percentage
 * in the centre and up to two optional hint lines above and below it. Callers set the maximum and
 * the hints first. They then push values through setProgress or setProgressNotInUiThread, and both
 * of these trigger a redraw through onDraw.
 */
package com.galmetra.libfuncview.onlinestore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class CircleProgressView extends View {

    private final Paint paint;

    private final RectF arcBounds;

    private final int ringStrokeWidth = 8;

    private final int textStrokeWidth = 2;

    private int maxProgress = 100;

    private int progress = 0;

    private final Context context;

    private String hint1;

    private String hint2;

    public CircleProgressView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width should equal to Height, find the min value to show the maxProgress circle
        int width = this.getWidth();
        int height = this.getHeight();

        // For a 200x150 view minValue is 150, so the ring fills the top-left 150x150 square and
        // halfRadius is 75.
        int minValue = (width != height) ? Math.min(width, height) : height;

        int circleRadius = minValue;
        int halfRadius = circleRadius / 2;

        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.libui_main_color_red));
        canvas.drawColor(Color.TRANSPARENT);

        // Draw maxProgress circle
        paint.setStrokeWidth(ringStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The arc is inset by half the stroke width so the 8 px stroke stays inside the square;
        // with 150 the bounds run from 4 to 146.
        arcBounds.left = ringStrokeWidth / 2;
        arcBounds.top = ringStrokeWidth / 2;
        arcBounds.right = circleRadius - ringStrokeWidth / 2;
        arcBounds.bottom = circleRadius - ringStrokeWidth / 2;
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(Color.parseColor("#ffdcdcdc"));
        // The grey arc is drawn over the red ring clockwise from twelve o'clock, so the red part
        // left showing is the remaining share; progress 25 of 100 sweeps 90 degrees.
        canvas.drawArc(arcBounds, -90, 360 * ((float) progress / maxProgress), false, paint);
        // Draw progress
        paint.setStrokeWidth(2);

        String mTxtProgress = progress + "%";

        int mTxtFontSize = circleRadius / 4;

        paint.setTextSize(mTxtFontSize);
        int widthTxt = (int) paint.measureText(mTxtProgress, 0, mTxtProgress.length());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.libui_main_color_red));
        // Subtracting half the measured width centres the text horizontally, and the baseline sits
        // half a font size below the centre: with font size 37 it is 75 + 18 = 93.
        canvas.drawText(mTxtProgress, halfRadius - widthTxt / 2, halfRadius + mTxtFontSize / 2,
                paint);

        // Draw text 1
        if (!TextUtils.isEmpty(hint1)) {
            paint.setStrokeWidth(textStrokeWidth);
            int mTxtFontSize1 = circleRadius / 8;
            paint.setTextSize(mTxtFontSize1);
            paint.setColor(getResources().getColor(R.color.libui_main_color_red));
            int widthTxt1 = (int) paint.measureText(hint1, 0, hint1.length());
            paint.setStyle(Paint.Style.FILL);
            // Hint 1 is centred on the upper quarter line: with 150 the font size is 18 and the
            // baseline is 37 + 9 = 46.
            canvas.drawText(hint1, halfRadius - widthTxt1 / 2, circleRadius / 4 + mTxtFontSize1 / 2,
                    paint);
        }

        // Draw text 2
        if (!TextUtils.isEmpty(hint2)) {
            paint.setStrokeWidth(textStrokeWidth);
            int mTxtFontSize2 = circleRadius / 8;
            paint.setTextSize(mTxtFontSize2);
            int widthTxt2 = (int) paint.measureText(hint2, 0, hint2.length());
            paint.setStyle(Paint.Style.FILL);
            // No colour is set here, so hint 2 uses the red still on the paint from the earlier
            // text.
            canvas.drawText(hint2, halfRadius - widthTxt2 / 2, circleRadius * 3 / 4 + mTxtFontSize2
                    / 2, paint);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // This does not redraw; the new maximum shows on the next setProgress or invalidation.
        this.maxProgress = maxProgress;
    }

    public void setProgress (int progress) {
        this.progress = progress;
        this.invalidate();
    }

    /**
     * Uses postInvalidate so it can be called off the UI thread, whereas setProgress calls
     * invalidate and needs the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    public String getmTxtHint1() {
        return hint1;
    }

    /**
     * The hint setters do not redraw either.
     */
    public void setmTxtHint1(String mTxtHint1) {
        this.hint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return hint2;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.hint2 = mTxtHint2;
    }
}
