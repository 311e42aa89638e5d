/*
 * Shows bitmaps with rounded corners by wrapping each one in a RoundedBitmapDrawable at a radius
 * read from XML or set in code.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import photoeditor.photo.collagemaker.collageframe.R;

public class RoundedCornerImageView extends AppCompatImageView {
    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, defStyleAttr, 0);
        // Radius in pixels from the first styleable attribute; it is 0 when absent, which gives
        // square corners.
        cornerRadius = a.getDimension(0, 0);
        a.recycle();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Only bitmaps set after this call get the new radius; a drawable already shown keeps the
        // radius it was created with.
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this setter rounds; images given through setImageDrawable or setImageResource are
        // shown as they are.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
        drawable.setCornerRadius(cornerRadius);
        setImageDrawable(drawable);
    }
}
