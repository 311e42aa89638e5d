/*
 * Stacks two colour pickers, seeded from the first two entries of the given array, with their
 * alpha strips hidden, so touches change only the hue and each end keeps its starting alpha. The
 * array is copied, so reset restores the starting pair even if the caller changes the array later;
 * it must hold at least two colours.
 */
package org.calmebex.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import org.calmebex.lib.widget.colorpicker.ColorPickerView;

/**
 * Picks a gradient: one colour picker for its start and one for its end.
 */
public class GradientPickerView extends LinearLayout {

    private final int[] initialColors;
    private final ColorPickerView startPicker;
    private final ColorPickerView endPicker;

    public GradientPickerView(Context context, int[] colors) {
        super(context);
        setOrientation(VERTICAL);
        initialColors = colors.clone();
        startPicker = new ColorPickerView(context, colors[0]);
        endPicker = new ColorPickerView(context, colors[1]);
        startPicker.setAlphaSliderVisible(false);
        endPicker.setAlphaSliderVisible(false);
        addView(startPicker);
        addView(endPicker);
    }

    /** The chosen gradient, top to bottom. */
    public Drawable getGradientDrawable() {
        // Built fresh from the pickers' current colours on each call, so later picks never change
        // a drawable already returned.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startPicker.getColor(), endPicker.getColor()});
    }

    /** Goes back to the colours it was made with. */
    public void reset() {
        startPicker.setColor(initialColors[0]);
        endPicker.setColor(initialColors[1]);
    }
}
