/*
 * Launches the card recommendation screen with header colours passed as extras and checks its
 * nine-row app list. A row for an app that is not installed shows Install and opens the store
 * page, while a row for an installed app with a launcher activity shows Open and starts that
 * activity. The home button finishes the screen.
 */
package org.calmebex.lib.recommend.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.calmebex.lib.sysoperation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class BMCardRecommendActivityTest {

    private BMCardRecommendActivity launch() {
        // Colours travel as decimal strings of ARGB ints, so 0xff336699 is sent as the text of its
        // negative int value; the activity applies them to the top bar background and title text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMCardRecommendActivity.class)
                .putExtra("topcolor", String.valueOf(0xff336699)).putExtra("textcolor", String.valueOf(0xffffff00));
        return Robolectric.buildActivity(BMCardRecommendActivity.class, intent).setup().get();
    }

    private View row(BMCardRecommendActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.recommendListView);
        // The list is laid out 20000 pixels tall so that all nine rows get child views and
        // getChildAt works for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOtherAppsAndInstallOpensTheStorePage() {
        BMCardRecommendActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.recommendListView);
        // Nine rows; the tests rely on the first being CollageMaker Plus and the second Super
        // Video.
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(0xff336699, ((ColorDrawable) activity.findViewById(R.id.top_relative_temp).getBackground()).getColor());
        assertEquals(0xffffff00, ((TextView) activity.findViewById(R.id.top_title_id)).getCurrentTextColor());

        View first = row(activity, 0);
        assertEquals("CollageMaker Plus", text(first, R.id.appName));
        assertEquals("Install", text(first, R.id.txt_install));
        first.findViewById(R.id.txt_install).performClick();
        assertEquals("market://details?id=photo.photogrid.photocollage.collagemakerplus",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInstalledAppIsOpenedInstead() throws Exception {
        // The package and its MAIN/LAUNCHER activity are registered before launch, so the row is
        // built already seeing the app as present.
        String pkg = "com.videoartist.music.supervideo";
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        BMCardRecommendActivity activity = launch();
        View second = row(activity, 1);
        assertEquals("Super Video", text(second, R.id.appName));
        assertEquals("Open", text(second, R.id.txt_install));
        second.findViewById(R.id.txt_install).performClick();
        // Open starts the registered launcher component instead of a market URI.
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
