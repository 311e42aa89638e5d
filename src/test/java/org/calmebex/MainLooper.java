/*
 * Polls a condition between short sleeps and main-looper runs, so that results posted from
 * background threads get delivered to the test.
 */
package org.calmebex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** For tests whose work runs on a background thread and reports through the main looper. */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 3000 rounds of a 10 ms sleep give about 30 seconds; the loop ends early as soon as the
        // condition holds.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last run delivers anything posted after the final check, before the condition is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("still not so after 30 seconds", condition.getAsBoolean());
    }
}
