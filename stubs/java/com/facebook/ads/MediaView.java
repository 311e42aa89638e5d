// Stand-in for Facebook Audience Network's MediaView (no registry serves that SDK; ads are not
// rebuilt). An empty view that the native-ad layouts can hold; it shows no media.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
