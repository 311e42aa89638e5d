/*
 * A frame layout that inflates the sticker icon item layout into itself as soon as either
 * constructor runs, so the layout's views become its direct children.
 */
package com.smart.libsticker.sticker2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.smart.libsticker.R;

public class BMSticker2IconItemView extends FrameLayout {


    public BMSticker2IconItemView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BMSticker2IconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);

    }

    private void inflateLayout(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views are added under this FrameLayout rather than
        // returned as a separate tree.
        mLayoutInflater.inflate(R.layout.st_sticker2_icon_item,this,true);
    }
}
