/*
 * Opens the local recommendation screen with a top colour extra and checks the header, the
 * nine-row list and its third row, whose icon is set and whose install button opens the store page
 * for that app. The home button finishes the screen.
 */
package org.calmebex.lib.recommend.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class BMLocalRecommendActivityTest {

    @Test
    public void showsTheOtherAppsAndInstallOpensTheStorePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMLocalRecommendActivity.class)
                .putExtra("topcolor", String.valueOf(0xff993366));
        BMLocalRecommendActivity activity = Robolectric.buildActivity(BMLocalRecommendActivity.class, intent).setup().get();
        assertEquals(0xff993366, ((ColorDrawable) activity.findViewById(R.id.top_rec).getBackground()).getColor());

        ListView list = (ListView) activity.findViewById(R.id.recommendListView);
        assertEquals(9, list.getAdapter().getCount());
        // Laying the list out 20000 pixels tall creates child views for every row, so
        // getChildAt(2) returns the third row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View third = list.getChildAt(2);
        assertEquals("Install", ((TextView) third.findViewById(R.id.txt_install)).getText().toString());
        assertTrue(((android.widget.ImageView) third.findViewById(R.id.img_icon)).getDrawable() != null);
        // The tap target here is install_btn, while the label checked above is txt_install.
        third.findViewById(R.id.install_btn).performClick();
        assertEquals("market://details?id=photogrid.photoeditor.makeupsticker",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }
}
