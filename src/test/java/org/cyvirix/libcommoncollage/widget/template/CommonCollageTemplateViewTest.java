/*
 * Drives the template strip as a user would. A provider for four photos fills it, and an explicit
 * measure and layout at 480 x 70 give the list its items. A click on the third item is then caught
 * through the choose listener.
 */
package org.cyvirix.libcommoncollage.widget.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

@RunWith(RobolectricTestRunner.class)
public class CommonCollageTemplateViewTest {

    /** The strip lists the provider's templates with their icons and hands on the one chosen. */
    @Test
    public void listsTheTemplatesAndHandsOnTheOneChosen() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateCollageProvider provider = new TemplateCollageProvider(context, 4);
        CommonCollageTemplateView strip = new CommonCollageTemplateView(context, null, 0, 0);
        // The listener is an anonymous class, so its three arguments are kept in a final array for
        // the asserts to read afterwards.
        final Object[] chosen = new Object[3];
        strip.setOnCommonCollageTemplateChooseListener(new CommonCollageTemplateView.TemplateChooseListener() {
            @Override
            public void onTemplateChosen(Bitmap bitmap, ResourceItem item, int position) {
                chosen[0] = bitmap;
                chosen[1] = item;
                chosen[2] = position;
            }
        });
        strip.setManager(provider);
        // A view that has not been measured and laid out has no size; these calls give the strip a
        // 480 x 70 box before its list is looked up and clicked.
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(70, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 70);
        StWBHorizontalListView list = (StWBHorizontalListView) strip.findViewById(R.id.hrzTemplate);
        // One adapter entry per template the provider holds.
        assertEquals(provider.getCount(), list.getAdapter().getCount());

        // The click is at position 2 with id 2 and no child view. The listener must answer with
        // the provider's item at that position (the same object), the position, and a non-null
        // bitmap.
        list.performItemClick(null, 2, 2);
        assertSame(provider.getCollageItem(2), chosen[1]);
        assertEquals(2, chosen[2]);
        assertNotNull(chosen[0]);
    }
}
