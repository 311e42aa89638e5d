/*
 * Passes every scroll position change of the view on to one listener, after the scroll view has
 * handled it itself.
 */
package com.galmetra.snappic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports each change of its scroll position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollChangeListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    /**
     * Holds one listener at a time; a later call replaces it, and null stops the reports.
     */
    private ScrollChangeListener listener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base handling runs first, so the view's own state is up to date when the listener
        // hears of it.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
