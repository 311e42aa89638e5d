/*
 * Answers false for every context, so every pro check in the caller takes the locked path.
 */
package com.galmetra.libfreecollage.activity;

import android.content.Context;

/**
 * Whether the pro features are unlocked. They are unlocked by a purchase, and this build sells
 * none, so they never are.
 */
public class ProVersionCheck {

    public static boolean isProVersion(Context context) {
        return false;
    }
}
