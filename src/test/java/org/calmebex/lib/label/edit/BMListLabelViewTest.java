/*
 * Puts a BMListLabelView into a bare activity and records the listener's callbacks in a list.
 * Choosing the label tab, clicking the first item of its page and pressing back must report the
 * item's name and then "back", in that order. The main looper is idled after attaching and after
 * the tab click, so pending layout and page changes are done before views are looked up.
 */
package org.calmebex.lib.label.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.calmebex.lib.label.R;
import org.calmebex.lib.text.data.LabelItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BMListLabelViewTest {

    @Test
    public void aPickedLabelAndBackGoToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMListLabelView list = new BMListLabelView(activity, null);
        activity.setContentView(list);
        final List<String> heard = new ArrayList<>();
        list.setListChangedListener(new BMListLabelView.ListChangeListener() {
            public void onBackClicked() {
                heard.add("back");
            }

            public void onLabelSelected(LabelItem node) {
                heard.add(node.getName());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        list.findViewById(R.id.btn_label_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) list.findViewById(R.id.label_view_pager);
        // The label tab moves the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        GridView page = null;
        // Finds the page by its content rather than by child index, since a ViewPager's children
        // need not be in page order. The last grid whose first item name starts with
        // "label/label/" is the one used.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (((LabelItem) grid.getAdapter().getItem(0)).getName().startsWith("label/label/")) {
                page = grid;
            }
        }
        // Clicks position 0 directly, which must report label/label/1 before the back click adds
        // "back".
        page.performItemClick(page.getChildAt(0), 0, 0);
        list.findViewById(R.id.button_back).performClick();
        assertEquals("[label/label/1, back]", heard.toString());
    }
}
