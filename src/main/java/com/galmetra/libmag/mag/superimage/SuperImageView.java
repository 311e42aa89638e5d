/*
 * An ImageView with only the constructor used for layout inflation, so it can be declared in XML.
 */
package com.galmetra.libmag.mag.superimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that ImageStateListener reports on.
 */
public class SuperImageView extends ImageView {

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
