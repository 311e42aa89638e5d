/*
 * Renders the collage to a bitmap at a requested width and layers extra content on it before
 * handing it back. renderCollage asks the inherited createCollageBitmap for the base image. In
 * that callback it draws the snap view's items, then the sticker canvas's result bitmap scaled
 * over them, and only then passes the bitmap to the listener.
 */
package com.galmetra.libbecommoncollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.galmetra.libbecommoncollage.widget.snap.BestDragSnapView;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class CommonCollageView extends TemplateView {
    public CommonCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCollageView(Context context) {
        super(context);
    }

    public void renderCollage(final int width, final BitmapListener bitmapListener) {
        createCollageBitmap(width, new BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {



                Canvas canvas = new Canvas(bitmap);

                // Snap items are drawn before the sticker layer so stickers end up on top; a
                // missing snap view just skips this layer.
                BestDragSnapView dragSnapView = (BestDragSnapView) findViewById(R.id.drag_snap_view);
                if (dragSnapView != null) {
                    dragSnapView.drawSnapItems(canvas);
                }
                // Despite its name this is a height: width scaled by the collage's height-to-width
                // ratio and rounded, so width 1080 with a 1080 by 1440 collage gives 1440.
                int destWidth = (int) (width * ((float) collageHeight / collageWidth) + 0.5f);

                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);

                StStickerCanvasView stickerCanvasView =
                        (StStickerCanvasView)findViewById(R.id.img_facial);
                Bitmap tempBitmap = stickerCanvasView.getResultBitmap();

                // The sticker result is stretched to fill the full output width and that derived
                // height, whatever its own size.
                canvas.drawBitmap(tempBitmap, new Rect(0, 0, tempBitmap.getWidth(),
                                tempBitmap.getHeight()),
                        new Rect(0, 0, width, destWidth), paint);

                if (tempBitmap != null && !tempBitmap.isRecycled()) {
                    // The sticker result is recycled once drawn, since only the composed bitmap is
                    // passed on.
                    tempBitmap.recycle();
                }

                bitmapListener.onBitmapReady(bitmap);
            }
        });
    }
}
