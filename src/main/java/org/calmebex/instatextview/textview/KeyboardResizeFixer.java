/*
 * Keeps the activity's first content child sized to the visible window area. A global layout
 * listener, registered in the constructor, runs adjustContentHeight on each layout pass. That
 * method reads the visible display frame height and, only when it differs from the last stored
 * value, sets the child's layout height and requests a new layout.
 */
package org.calmebex.instatextview.textview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content view to the visible window area while the soft keyboard is shown.
 */
public class KeyboardResizeFixer {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Height seen on the last handled pass; it starts at 0, so the first layout with a nonzero
     * visible height always sets the child's height.
     */
    private int visibleHeight;

    /**
     * Attaches the fixer to the first child of the activity's content frame.
     */
    public static void attach(Activity activity) {
        new KeyboardResizeFixer(activity);
    }

    private KeyboardResizeFixer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        // The listener only fires on later layout passes, so these params are stored before
        // adjustContentHeight first uses them.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int height = computeVisibleHeight();
        if (height != visibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int heightDifference = rootHeight - height;
            // A gap above a quarter of the root height counts as the keyboard; e.g. root 1920 and
            // visible 1000 give a gap of 920, above 480, so the height becomes 1000, the visible
            // height.
            if (heightDifference > (rootHeight / 4)) {
                // Keyboard is visible
                contentParams.height = rootHeight - heightDifference;
            } else {
                // Keyboard is hidden
                contentParams.height = rootHeight;
            }
            contentView.requestLayout();
            visibleHeight = height;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
