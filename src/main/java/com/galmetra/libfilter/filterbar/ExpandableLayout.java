/*
 * Toggles its content children on header taps and tells a listener about each step in a fixed
 * order. The group starts closed as soon as inflation finishes. A tap on a closed header calls
 * onExpand, shows the content, calls onRefresh and, after the next layout pass, calls
 * onExpandFinish. A tap on an open header hides the content and then calls onCollapse. collapse()
 * from code changes only the view and the expanded flag, so the caller does any cleanup it needs.
 */
package com.galmetra.libfilter.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A group of the filter bar: its first child is the header, the children after it are the
 * content. A tap on the header expands the group (shows the content) or, while it is open,
 * collapses it; collapse() closes it from code.
 */
public class ExpandableLayout extends LinearLayout {

    private OnExpandableLayoutListener listener;
    /**
     * True from the moment the content is shown until it is hidden again; it decides what a header
     * tap does.
     */
    private boolean expanded = false;

    public interface OnExpandableLayoutListener {
        /** The header was tapped on a closed group, before its content shows: load it here. */
        void onExpand();

        /** The header was tapped on an open group, after its content was hidden. */
        void onCollapse();

        /** The open group has been laid out, so its header's place in the parent is final. */
        void onExpandFinish();

        /** The content has just been shown and its list should show its selection. */
        void onRefresh();
    }

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonExpandableLayoutListener(OnExpandableLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs once the children are inflated, so the content starts hidden; the header must
        // be child 0, because getChildAt(0) below returns null for a layout with no children.
        setContentVisibility(GONE);
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    // The content is hidden first, so onCollapse sees a closed group.
                    collapse();
                    if (listener != null) {
                        listener.onCollapse();
                    }
                } else {
                    expand();
                }
            }
        });
    }

    /**
     * onExpand runs while the group is still closed, so a listener that collapses the groups
     * there leaves this one alone.
     */
    private void expand() {
        if (listener != null) {
            listener.onExpand();
        }
        expanded = true;
        setContentVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
        // Posted so it runs after the pending layout, once the newly shown content has its size;
        // the expanded check skips it if the group was collapsed before it ran.
        post(new Runnable() {
            @Override
            public void run() {
                if (expanded && listener != null) {
                    listener.onExpandFinish();
                }
            }
        });
    }

    /** Hides the content without telling the listener; nothing happens to a closed group. */
    public void collapse() {
        if (expanded) {
            expanded = false;
            setContentVisibility(GONE);
        }
    }

    private void setContentVisibility(int visibility) {
        // Starts at 1, so the header at index 0 always stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
