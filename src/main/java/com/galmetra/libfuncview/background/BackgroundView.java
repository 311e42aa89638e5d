/*
 * Holds the settings of a background-picker view: a page size and column count that are static and
 * so shared by every instance, and a per-instance app name, click listener and store activity
 * class.
 */
package com.galmetra.libfuncview.background;

import android.widget.FrameLayout;

public class BackgroundView extends FrameLayout {

    public static int pageSize = 10;
    public static int columnCount = 2;

    private String requestAppName;
    private ItemClickListener itemClickListener;
    private Class onlineStoreActivity;

    public void setRequestAppName(String requestAppName) {
        this.requestAppName = requestAppName;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnlineStoreActivity(Class onlineStoreActivity) {
        this.onlineStoreActivity = onlineStoreActivity;
    }

    /**
     * Passes a null Context to FrameLayout. Because the constructor is protected, only subclasses
     * or same-package code can create an instance.
     */
    protected BackgroundView() {
        super(null);
    }

    public interface ItemClickListener {

    }

}
