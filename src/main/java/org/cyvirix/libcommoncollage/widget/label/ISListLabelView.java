/*
 * Subclass of BMListLabelView whose two constructors each call clearSelection after the parent
 * constructor; clearSelection has an empty body, so construction behaves as the parent's.
 */
package org.cyvirix.libcommoncollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.calmebex.instatextview.labelview.BMListLabelView;

public class ISListLabelView  extends BMListLabelView {
    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearSelection();
    }

    public ISListLabelView(Context context) {
        super(context);
        clearSelection();
    }

    private void clearSelection() {
    }

}
