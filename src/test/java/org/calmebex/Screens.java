package org.calmebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AdapterView;

import java.time.Duration;

/** For tests that drive a screen: a tap on a view or a list item, then the screen's animations run out. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper a second on, so that posted work and animations finish. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void choose(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }
}
