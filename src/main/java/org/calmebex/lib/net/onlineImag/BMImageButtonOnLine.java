/*
 * Image button that shows a bitmap fetched by URL through its own ImageLoader. It keeps the shown
 * bitmap in currentBitmap and recycles the previous one whenever a new one replaces it.
 */
package org.calmebex.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

import org.calmebex.lib.onlineImage.ImageLoader;

public class BMImageButtonOnLine extends ImageButton {

    private ImageLoader imageLoader = new ImageLoader();

    private Bitmap currentBitmap;

    public BMImageButtonOnLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmapFromUrl(String normalFornt) {

        Bitmap b = imageLoader.loadBitmap(getContext(), normalFornt, new ImageLoader.ImageLoadCallback() {

            @Override
            public void onImageLoadFailed(Exception e) {
            }

            @Override
            public void onImageLoaded(Bitmap bitmap) {
                clearBitmap();
                currentBitmap = bitmap;
                setImageBitmap(currentBitmap);
            }
        });

        // A non-null return is shown at once; otherwise the image arrives later through
        // onImageLoaded.
        if (b != null) {
            clearBitmap();
            currentBitmap = b;
            setImageBitmap(currentBitmap);
        }
    }

    private void clearBitmap() {
        // Detaches the bitmap from the view before recycling it, so the view never draws a
        // recycled bitmap.
        super.setImageBitmap(null);
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }

}
