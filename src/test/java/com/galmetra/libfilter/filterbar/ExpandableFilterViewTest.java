/*
 * Drives the expandable filter bar and the square toolbar inside a live Robolectric activity.
 * Every listener call is recorded as a string in the heard list, so the tests compare exact text
 * and order. The first test opens group 2 through open, taps its third filter, and checks the
 * reported name, position, group index and group name plus the selection mark. It then opens group
 * 7 and checks that the first group collapses. The second test checks that the cancel and confirm
 * buttons reach the listener in click order.
 */
package com.galmetra.libfilter.filterbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfilter.R;

@RunWith(RobolectricTestRunner.class)
public class ExpandableFilterViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<String>();

    @Test
    public void aGroupOpensAloneAndReportsTheTappedFilter() {
        ExpandableFilterView bar = new ExpandableFilterView(activity);
        bar.setOnExpandableFilterViewListener(new ExpandableFilterView.OnExpandableFilterViewListener() {
            @Override
            public void onFilterSelected(ResourceItem item, int position, int groupPosition, String groupName) {
                heard.add(item.getName() + " " + position + " " + groupPosition + " " + groupName);
            }
        });
        // The bar is attached to the activity so that its lists are measured and laid out and
        // their child views exist.
        activity.setContentView(bar);

        StWBHorizontalListView vintage = open(bar, 2);
        assertEquals(View.VISIBLE, vintage.getVisibility());
        assertEquals(8, vintage.getAdapter().getCount());
        View third = vintage.getChildAt(2);
        assertNotNull("the open group shows its filters", third);
        // The position and the id both name the third view, and the report joins the item name,
        // position, group index and group name: V3, 2, 2, Vintage.
        vintage.performItemClick(third, 2, 2);
        assertEquals("V3 2 2 Vintage", heard.get(0));
        assertEquals(View.VISIBLE, third.findViewById(R.id.img_filter_select).getVisibility());

        StWBHorizontalListView winter = open(bar, 7);
        assertEquals(12, winter.getAdapter().getCount());
        // Opening a second group hides the one already open, so only one list is visible at a
        // time.
        assertEquals(View.GONE, vintage.getVisibility());
    }

    @Test
    public void theSquareBarHandsOnCancelAndConfirm() {
        SquareUIFilterView bar = new SquareUIFilterView(activity, 0);
        bar.setOnSquareUiFilterToolBarViewListener(new SquareUIFilterView.OnSquareUiFilterToolBarViewListener() {
            public void onCancel() {
                heard.add("cancel");
            }

            public void onConfirm() {
                heard.add("confirm");
            }

            public void onDismiss() {
                heard.add("dismiss");
            }

            public void onFilterSelected(ResourceItem item, int position, int categoryId, String categoryTitle) {
                heard.add(categoryTitle);
            }
        });
        activity.setContentView(bar);
        // These two buttons trigger neither onDismiss nor onFilterSelected, so heard holds exactly
        // two entries.
        bar.findViewById(R.id.btn_filter_cancel).performClick();
        bar.findViewById(R.id.btn_filter_confirm).performClick();
        assertEquals("[cancel, confirm]", heard.toString());
    }

    /** Taps the group's header and returns its list once laid out. */
    private StWBHorizontalListView open(ExpandableFilterView bar, int group) {
        // Each child of ly_filter_groups is one group's layout, and its first child is the header
        // that takes the tap.
        ViewGroup groupLayout = (ViewGroup) ((ViewGroup) bar.findViewById(R.id.ly_filter_groups)).getChildAt(group);
        groupLayout.getChildAt(0).performClick();
        // Idling the main looper runs the posted expand and layout work, so the list has children
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (StWBHorizontalListView) groupLayout.findViewById(R.id.hrzlvFilter);
    }
}
