/*
 * A RelativeLayout used as one caption strip; its public fields hold per-strip state that
 * BestDragSnapView fills in addSnapItem and reads when hit-testing, removing and drawing onto a
 * canvas.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BestSnapMainLayout extends RelativeLayout {

    public TextView label;
    /**
     * Offset of the label band from the strip top in screen pixels, derived from startY; 0 without
     * an image.
     */
    public int imageTop;
    public boolean hasImage = false;
    public int fillColor;
    public SnapFrameConfig frameConfig;
    public ImageView imageView;
    public int layoutHeight = 0;

    public BestSnapMainLayout(Context context) {
        super(context);
    }


    public BestSnapMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BestSnapMainLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

}
