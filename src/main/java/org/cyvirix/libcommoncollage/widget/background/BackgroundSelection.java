/*
 * Process-wide singleton recording which blur style was last chosen and how many times in a row it
 * was chosen, with that count cycling from 1 to 4. BlurChooserView writes it on each tap and reads
 * both values back to report them.
 */
package org.cyvirix.libcommoncollage.widget.background;

/**
 * Manage selection of background blur, thread-safe singleton
 * 
 * 
 */
public class BackgroundSelection {

    /**
     * A value of -1 in both fields means nothing is selected; BlurChooserView.clearSelection
     * restores that state.
     */
    private int selectedIndex = -1;
    private int repeatCount = -1;
    private static BackgroundSelection instance = null;

    private BackgroundSelection() {
    }

    public static synchronized BackgroundSelection getInstance() {
        if (instance == null) {
            instance = new BackgroundSelection();
        }
        return instance;
    }

    /** 
     * Select a background blur style and update repeat count
     */
    public void select(int selected) {
        // A new index restarts the count at 1; the same index advances it and wraps after 4.
        // Example: taps on 3, 3, 3, 3, 3 give counts 1, 2, 3, 4, 1, and a following tap on 5 gives
        // 1.
        if (selectedIndex != selected) {
            repeatCount = 1;
        } else {
            repeatCount++;
            if (repeatCount > 4) {
                repeatCount = 1;
            }
        }
        selectedIndex = selected;
    }
    
    public void setRepeatCount(int c) {
        repeatCount = c;
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

}
