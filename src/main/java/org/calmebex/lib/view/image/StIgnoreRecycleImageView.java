/*
 * onDraw checks the drawable before the normal drawing. A BitmapDrawable whose bitmap is non-null
 * and recycled is skipped, which leaves the view blank for that frame; every other drawable goes
 * through ImageView's own drawing.
 */
package org.calmebex.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws nothing, instead of failing, once the bitmap it shows has been
 * recycled elsewhere.
 */
public class StIgnoreRecycleImageView extends ImageView {

    public StIgnoreRecycleImageView(Context context) {
        super(context);
    }

    public StIgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
            // Returning early leaves the canvas untouched for this frame.
            return;
        }
        super.onDraw(canvas);
    }
}
