/*
 * Two static ints that the panels read and write directly; both start at 0, the first entry, and
 * keep their values until the process ends.
 */
package com.galmetra.libfreecollage.activity;

/**
 * The scrapbook panels' selections, kept for the whole process so that a panel built again opens
 * on them: the background chosen in the background panel, and the border style chosen in the
 * frame panel.
 */
public class BgSelectionState {

    public static int selectedIndex = 0;

    public static int savedIndex = 0;
}
