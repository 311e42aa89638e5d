/*
 * Image view that keeps its drawable's aspect ratio: after normal measuring, the height is
 * recomputed from the measured width.
 */
package photoeditor.photocollage.collageframepro.material.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import org.calmebex.lib.onlineImage.StImageViewOnline;

public class MaterialItemImageView extends StImageViewOnline {
    public MaterialItemImageView(Context context) {
        this(context, null);
    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            // Example: a 200x100 drawable gives a ratio of 0.5, so a measured width of 300 becomes
            // a height of 150; with no drawable the normal size stands.
            float ratio = (float) getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
            if (getMeasuredWidth() >= 0) {
                setMeasuredDimension(getMeasuredWidth(), (int) (ratio * getMeasuredWidth()));
            }
        }
    }
}
