/*
 * Checks how RatePrompt, as the click and cancel listener of an AlertDialog, updates the
 * "apprate_prefs" preferences. Rate opens the store page and stops future prompts, No only stops
 * them, while Later and backing out reset the launch count for another round.
 */
package org.calmebex.lib.rate.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private Activity activity;
    private RatePrompt prompt;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prompt = new RatePrompt(activity);
        prefs = activity.getSharedPreferences("apprate_prefs", 0);
        // Starting from a count of 7 makes a reset to 0 visible.
        prefs.edit().putLong("launch_count", 7).commit();
    }

    private AlertDialog showPrompt() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Rate us?")
                .setPositiveButton("Rate", prompt).setNegativeButton("No", prompt)
                .setNeutralButton("Later", prompt).setOnCancelListener(prompt).create();
        dialog.show();
        return dialog;
    }

    /** The dialog hands a click or a cancel to its listener through the main looper. */
    private void press(AlertDialog dialog, int button) {
        // The dialog button constants are negative, so 0 is free to stand for cancelling the
        // dialog instead of pressing a button.
        if (button == 0) {
            dialog.cancel();
        } else {
            dialog.getButton(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheStorePageAndStopsThePrompt() {
        AlertDialog dialog = showPrompt();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("dont_show_again", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noStopsThePromptWithoutLeaving() {
        press(showPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dont_show_again", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterAndBackingOutRestartTheCount() {
        press(showPrompt(), DialogInterface.BUTTON_NEUTRAL);
        // Later zeroes the count but leaves dont_show_again false, so the prompt can come back.
        assertEquals(0, prefs.getLong("launch_count", -1));
        assertFalse(prefs.getBoolean("dont_show_again", false));

        // The count is set back to 7 so the cancel case shows its own reset.
        prefs.edit().putLong("launch_count", 7).commit();
        press(showPrompt(), 0);
        assertEquals(0, prefs.getLong("launch_count", -1));
        // Cancelling also stores a first-launch time, here only required to be positive.
        assertTrue(prefs.getLong("date_firstlaunch", 0) > 0);
    }
}
