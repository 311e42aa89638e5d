/*
 * A view that shows one frame preview bitmap, which it builds from a FrameResource in setResource
 * and stretches into a width-by-height rectangle in onDraw. Callers set the public width and
 * height before calling setResource, because both ways of building the bitmap read them.
 * Image-type resources have their bitmap scaled to the view width, keeping the aspect ratio. Other
 * resources are rendered by CollageRenderer from a FrameDecoration that holds the resource's edge
 * and corner paths. The view owns the bitmap and recycles the previous one on each new resource or
 * on clear.
 */
package com.galmetra.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import com.galmetra.libfreecollage.render.CollageRenderer;
import com.galmetra.libfreecollage.render.FrameDecoration;

import org.calmebex.lib.bitmap.BitmapUtils;

public class FramesViewProcess extends View {


    Paint paint = new Paint();
    Matrix matrix = new Matrix();
    /**
     * Owned by this view and recycled when replaced or cleared, so a bitmap returned by getBitmap
     * cannot be drawn after the next setResource or clear.
     */
    private Bitmap bitmap = null;
    /**
     * Target size in pixels that both rendering paths in setResource read.
     */
    public int width;
    public int height;
    private boolean loaded = false;
    private FrameResource currentRes;
    private Context context;

    public FramesViewProcess(Context context) {
        super(context);

        this.context = context;
    }

    public FramesViewProcess(Context c, AttributeSet ats) {
        super(c, ats);

        this.context = c;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            // With no height set, the drawing is square: width 300 gives a 300x300 rectangle. The
            // field keeps this value, so a later setResource also renders at that height.
            if (height == 0) {
                height = width;
            }
            Rect rectSrc = new Rect(0, 0, width, height);
            // A null source rectangle stretches the whole bitmap into the destination rectangle.
            canvas.drawBitmap(bitmap, null, rectSrc, paint);
        }

    }

    public void setResource(FrameResource res) {
        currentRes = res;

        // The old bitmap is released before anything new is built, so a null resource leaves the
        // view blank.
        if ((bitmap != null) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = null;

        if (currentRes == null) {
            invalidate();
            return;
        }

        // Only the non-image branch reads this decoration, which carries the name and the eight
        // border piece paths.
        FrameDecoration collageDecoration = new FrameDecoration(getContext());
        collageDecoration.setName(res.getName());
        collageDecoration.setLeftEdge(res.getLeftEdgePath());
        collageDecoration.setRightEdge(res.getRightEdgePath());
        collageDecoration.setTopEdge(res.getTopEdgePath());
        collageDecoration.setBottomEdge(res.getBottomEdgePath());
        collageDecoration.setTopLeft(res.getTopLeftPath());
        collageDecoration.setBottomLeft(res.getBottomLeftPath());
        collageDecoration.setTopRight(res.getTopRightPath());
        collageDecoration.setBottomRight(res.getBottomRightPath());

        // Image frames are scaled directly; other frames are drawn from their border pieces.
        if ((res.getFrameType() != null) && (res.getFrameType() == FrameResource.FrameType.IMAGE)) {
            Bitmap bmp = res.getLocalImageBitmap();

            // The height follows the aspect ratio and ignores the height field: a 400x300 image at
            // width 200 gives 300*200/400 = 150. Multiplying before dividing keeps integer
            // precision.
            bitmap = BitmapUtils.scale(bmp, width, bmp.getHeight() * width / bmp.getWidth());

            // The scaler may return the same instance, and recycling it then would destroy the
            // displayed bitmap, so only a distinct source is recycled.
            if ((bmp != bitmap) && !bmp.isRecycled()) {
                bmp.recycle();
            }

        } else {
            bitmap = CollageRenderer.renderCollage(context, width, height, collageDecoration, null);
        }

        loaded = true;
        invalidate();
    }

    public FrameResource getCurrentRes() {
        return currentRes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * This does not invalidate, so the old frame stays on screen until the next redraw, which then
     * draws nothing.
     */
    public void clear() {
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            bitmap.recycle();
        }

        bitmap = null;
        currentRes = null;
    }

}
