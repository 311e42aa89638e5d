/*
 * A sticker category that also carries a colour pair chosen by a style number. It starts with the
 * style 1 colours, and StickerGridAdapter paints each grid cell with the primary colour.
 */
package com.galmetra.libfuncview.xlbsticker.stickerbar;

import android.content.Context;

import com.galmetra.libfuncview.res.ResourceCategory;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StickerBarItem extends ResourceCategory {
    private Context context;

    private int index;
    private int style = 1;
    private int primaryColor;
    private int secondaryColor;

    public StickerBarItem(Context context) {
        super(context);

        this.context = context;
        primaryColor = this.context.getResources().getColor(R.color.style1_color1);
        secondaryColor = this.context.getResources().getColor(R.color.style1_color2);
    }

    @Override
    public void setPriority(int index) {
        this.index = index;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setStyle(int style){
        this.style = style;

        // Only styles 1 and 2 change the colours; any other number is stored but keeps the
        // previous colour pair.
        if (style == 1){
            primaryColor = this.context.getResources().getColor(R.color.style1_color1);
            secondaryColor = this.context.getResources().getColor(R.color.style1_color2);
        }

        if (style == 2){
            primaryColor = this.context.getResources().getColor(R.color.style2_color1);
            secondaryColor = this.context.getResources().getColor(R.color.style2_color2);
        }
    }
}
