/*
 * Callback reporting a boolean state change together with the SuperImageView it concerns.
 */
package com.galmetra.libmag.mag.superimage;

public interface ImageStateListener {
    void onStateChanged(boolean state, SuperImageView superImageView);
}
