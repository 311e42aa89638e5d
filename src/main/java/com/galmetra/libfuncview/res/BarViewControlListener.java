/*
 * Two calls from an editing bar back to its host: the confirmed result, and the signal that the
 * bar may close.
 */
package com.galmetra.libfuncview.res;

import android.graphics.Bitmap;

/**
 * What an editing bar reports to its host: the edited bitmap when the user confirms, and that the
 * bar is done (cancel or back).
 */
public interface BarViewControlListener {

    void onBitmapReady(Bitmap bitmap);

    void onFinished();
}
