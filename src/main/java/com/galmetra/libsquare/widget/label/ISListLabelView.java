/*
 * Subclass of BMListLabelView whose XML constructor runs the base constructor and then its own
 * private clearSelection hook.
 */
package com.galmetra.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.calmebex.instatextview.labelview.BMListLabelView;

public class ISListLabelView extends BMListLabelView {

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        clearSelection();
    }

    private void clearSelection() {
    }

}
