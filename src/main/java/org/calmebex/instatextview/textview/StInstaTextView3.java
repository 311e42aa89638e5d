package org.calmebex.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Text label view; the typefaces its font list offers are shared by every instance and set once
 * at start.
 */
public class StInstaTextView3 extends FrameLayout {

    private static List<Typeface> tfList;

    public StInstaTextView3(Context context) {
        super(context);
    }

    public StInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }
}
