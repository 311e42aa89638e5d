/*
 * Sorts the device screen into static flags and maps quality settings to output pixel sizes. init
 * must run first, or the flags keep their defaults: phone, not large, portrait. getSizeForQuality
 * reads those flags, while getSizeForStyle reads ActivityState.isActive instead.
 */
package com.galmetra.libbecommoncollage;

import android.content.Context;
import android.content.res.Configuration;

import org.cyvirix.libcommoncollage.activity.ActivityState;

/**
 * These flags are static; init sets them from the screen before the size lookups are called.
 */
public class ScreenSizeHelper {

    public static boolean isPhone = true;
    public static boolean isLargeScreen = false;
    public static boolean isLandscape = false;

    public static int[] sizeTable = { 26, 22, 21, 19, 10, 8, 8, 11 };

    /** Sets the flags from the screen: a large or bigger screen is no phone, an extra large one is large. */
    public static void init(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // The size bucket is masked out of screenLayout. An undefined bucket (0) is below LARGE
        // and so counts as a phone. Since XLARGE is above LARGE, isLargeScreen true always comes
        // with isPhone false.
        int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        isPhone = size < Configuration.SCREENLAYOUT_SIZE_LARGE;
        isLargeScreen = size >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
        // Square or undefined orientations leave isLandscape false.
        isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    // Output size for a quality name, depending on the device class.
    public static int getSizeForQuality(String quality) {
        int size = 800;
        if (quality.contains("high")) {
            if (!isPhone) {
                if (isLargeScreen) {
                    size = 1280;
                } else {
                    size = 960;
                }
            }

        } else if (quality.contains("middle")) {
            if (isPhone) {
                size = 600;
            } else {
                if (isLargeScreen) {
                    size = 960;
                }
            }

        } else if (quality.contains("lower")) {
            if (isPhone) {
                size = 480;
            } else {
                if (!isLargeScreen) {
                    size = 612;
                }
            }

        } else {
            size = 960;
        }
        return size;
    }

    // Output size for a quality level; larger values are used while the activity flag is not set.
    public static int getSizeForStyle(int typeNum, int quality) {
        int size = 600;
        boolean higher = !ActivityState.isActive;
        switch (quality) {
            case 1:
                if (higher) {
                    size = 960;
                } else {
                    size = 800;

                }
                break;
            case 2:
                if (higher) {
                    size = 800;
                } else {
                    size = 600;
                }
                break;
            case 3:
                if (higher) {
                    size = 700;
                } else {
                    size = 500;
                }
                break;
            case 4:
                if (higher) {
                    size = 600;
                } else {
                    size = 400;
                }
                break;
            case 5:
                if (higher) {
                    size = 520;
                } else {
                    size = 340;
                }
                break;
            case 6:
                if (higher) {
                    size = 460;
                } else {
                    size = 300;
                }
                break;

            case 7:
                if (higher) {
                    size = 450;
                } else {
                    size = 300;
                }
                break;
            case 8:
                if (higher) {
                    size = 430;
                } else {
                    size = 280;
                }
                break;
            case 9:
                if (higher) {
                    size = 400;
                } else {
                    size = 260;
                }
                break;

            case 10:
                if (higher) {
                    size = 400;
                } else {
                    size = 260;
                }
                break;
            default:
                size = 612;
                break;
        }
        return size;
    }

}
