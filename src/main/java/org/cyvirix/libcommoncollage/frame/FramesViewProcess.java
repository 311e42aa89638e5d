/*
 * A custom view that draws its held bitmap, when one is present and not recycled, stretched into a
 * frameWidth by frameHeight rectangle anchored at the view's top-left corner. The frame resource
 * and bitmap are exposed to callers through getters.
 */
package org.cyvirix.libcommoncollage.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;

public class FramesViewProcess extends View {
    private FrameResource currentRes;
    private Bitmap image = null;
    private boolean dirty = false;
    Paint paint = new Paint();
    Matrix matrix = new Matrix();
    public int frameWidth;
    public int frameHeight;

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (image != null && !image.isRecycled()) {
            // A zero height is replaced by the width and kept in the field, so this and later
            // draws use a square, e.g. width 300 gives a 300 by 300 rectangle.
            if (frameHeight == 0) {
                frameHeight = frameWidth;
            }
            Rect f = new Rect(0, 0, frameWidth, frameHeight);
            // A null source rectangle means the whole bitmap is scaled to fill f, without keeping
            // its aspect ratio.
            canvas.drawBitmap(image, null, f, paint);
        }

    }

    public FrameResource getCurrentRes() {
        return currentRes;
    }

    private Context mContext;

    public Bitmap getBitmap() {
        return image;
    }
}
