/*
 * Walks the rate dialog shown by RateManager through its two steps: a first question, then a
 * follow-up that depends on whether the user likes the app. Each tap is checked by the dialog's
 * tips text, by the flag it records in the "rate" preferences and by the intent, if any, it starts
 * from the activity. The rateFirst argument decides whether a like leads to the rating step or
 * just closes the dialog.
 */
package org.calmebex.lib.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.calmebex.lib.feedback.Feedback;
import org.calmebex.lib.sysoperation.R;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Activity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Keeps the newest dialog so later helpers act on the one this call showed, even when a test
     * shows it twice.
     */
    private void show(boolean rateFirst) {
        RateManager.show(activity, new Feedback(activity, "feedback@mail.example"), rateFirst);
        dialog = ShadowDialog.getLatestDialog();
    }

    private String tips() {
        return ((TextView) dialog.findViewById(R.id.tips)).getText().toString();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Flags come back as strings; a flag never recorded gives null, which the tests use to show a
     * step did not happen.
     */
    private String flag(String key) {
        return PreferenceUtils.get(activity, "rate", key);
    }

    @Test
    public void likingThenRatingOpensTheStorePage() {
        show(true);
        assertEquals("Do you like this app?", tips());
        // The right button answers yes, turning the question into the 5-star request and recording
        // liked.
        click(R.id.rightbutton);
        assertEquals("Give us 5 stars", tips());
        assertEquals("Rate us", ((TextView) dialog.findViewById(R.id.rightbuttonText)).getText().toString());
        assertEquals("true", flag("liked"));

        // The second right tap opens this package's store page through a market URI, records rated
        // and closes the dialog.
        click(R.id.rightbutton);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
        assertEquals("true", flag("rated"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notLikingThenSuggestingSendsAMail() {
        show(true);
        // Left answers no, switching to the suggestion step.
        click(R.id.leftbutton);
        assertEquals("Send a suggestion", tips());
        assertEquals("true", flag("notLiked"));

        // The suggestion mails the address given to Feedback, with a subject starting "for ".
        click(R.id.rightbutton);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("for "));
        assertEquals("true", flag("feedbacked"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterAndNoThanksCloseWithoutLeaving() {
        show(true);
        click(R.id.rightbutton);
        // Left on the follow-up step declines: after a like it records latered, after a dislike it
        // records no feedback, and neither starts an activity.
        click(R.id.leftbutton);
        assertEquals("true", flag("latered"));
        assertFalse(dialog.isShowing());

        show(true);
        click(R.id.leftbutton);
        click(R.id.leftbutton);
        assertFalse(dialog.isShowing());
        assertNull(flag("feedbacked"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutRateFirstALikeOnlyCloses() {
        // Without rateFirst the like is recorded and the dialog closes at once, skipping the
        // rating step.
        show(false);
        click(R.id.rightbutton);
        assertEquals("true", flag("liked"));
        assertFalse(dialog.isShowing());
        assertNull(flag("rated"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
