/*
 * A RecyclerView that also carries a title string, which callers set and read; the view does not
 * draw it itself. The title is null until setTitle is called.
 */
package com.galmerix.libnotifycoins.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 带标题的 RecyclerView
 */

public class TitleRecyclerView extends RecyclerView {
    /**
     * title of the list
     */
    private String title;

    public TitleRecyclerView(Context context) {
        super(context);
    }

    public TitleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
