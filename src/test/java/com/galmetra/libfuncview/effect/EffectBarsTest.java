/*
 * Tests two effect bar controls: StyleAdapter, a list of style groups that expand in place, and
 * EffectAdjustView, with strength and rotation sliders. Both listeners append readable strings to
 * a told list, so the whole order of callbacks is checked against one expected list. The style
 * test builds its groups with the group and item helpers and shows them with Lists. It lays the
 * list out again after each click, because the adapter's changes only appear in the views after
 * layout. The adjust test advances the main looper clock to let the cancel animation finish.
 */
package com.galmetra.libfuncview.effect;

import static com.galmetra.libfuncview.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.libfuncview.Lists;
import com.galmetra.libfuncview.effect.adjust.EffectAdjustView;
import com.galmetra.libfuncview.effect.style.StyleAdapter;
import com.galmetra.libfuncview.res.ResourceCategory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/** The effect bars' controls: library controls no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class EffectBarsTest {

    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theStyleListOpensAGroupAndReportsTheChosenStyle() {
        // The direct group has no children and is reported as a chosen style rather than opened.
        ResourceCategory direct = group(EffectConstants.DIRECT_GROUP_NAME, "Auto");
        ResourceCategory warm = group("warm", "Warm");
        warm.addChild(item("warm1", "Warm 1"));
        warm.addChild(item("warm2", "Warm 2"));
        List<ResourceItem> items = new ArrayList<>();
        items.add(direct);
        items.add(warm);
        StyleAdapter adapter = new StyleAdapter(items, context);
        List<String> told = new ArrayList<>();
        List<ResourceItem> chosen = new ArrayList<>();
        adapter.setSelectListener(new StyleAdapter.StyleSelectListener() {
            @Override
            public void onItemClick(int position, int expandedGroupPosition, ResourceItem resourceItem) {
                told.add(position + " in " + expandedGroupPosition);
                chosen.add(resourceItem);
            }

            @Override
            public void onGroupToggled(int position, boolean opened) {
                told.add(position + (opened ? " opened" : " closed"));
            }
        });
        RecyclerView list = Lists.show(context, adapter);
        // Row 1 is the warm group's header, labelled by its show text.
        assertEquals("Warm", text(list.getChildAt(1), R.id.textname_group));

        // Opening warm inserts its two children after it, so the rows become direct, warm, Warm 1
        // and Warm 2: four rows instead of two.
        list.getChildAt(1).performClick();
        Lists.layout(list);
        assertEquals(4, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.ly_content_container).getVisibility());
        assertEquals("Warm 2", text(list.getChildAt(3), R.id.textname));
        // Tapping row 3 reports position 3 inside open group 1 and hands over warm's second child.
        list.getChildAt(3).performClick();
        Lists.layout(list);
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.textselect).getVisibility());
        // the direct group is chosen like a style, not opened
        list.getChildAt(0).performClick();
        Lists.layout(list);
        // Tapping warm's header again closes it and removes its children, so the count drops back
        // to 2.
        list.getChildAt(1).performClick();
        assertEquals(2, adapter.getItemCount());
        // The expected trace follows the clicks in order: open warm, choose Warm 2, choose direct,
        // close warm.
        assertEquals(List.of("1 opened", "3 in 1", "0 in 1", "1 closed"), told);
        assertSame(warm.getChildren().get(1), chosen.get(0));
        assertSame(direct, chosen.get(1));
    }

    @Test
    public void theAdjustBarShowsItsValuesAndSlidesAwayOnCancel() {
        EffectAdjustView bar = new EffectAdjustView(context);
        List<String> told = new ArrayList<>();
        bar.setOnEffectAdjustViewListner(new EffectAdjustView.EffectAdjustViewListener() {
            @Override
            public void onRotationChanged(SeekBar seekBar) {
                told.add("rotation " + seekBar.getProgress());
            }

            @Override
            public void onStrengthChanged(SeekBar seekBar) {
                told.add("strength " + seekBar.getProgress());
            }

            @Override
            public void onCancel() {
                told.add("cancel");
            }
        });
        // setValues moves both sliders, and that fires the strength callback and then the rotation
        // callback before any tap.
        bar.setValues(60, 90, null);
        assertEquals("60%", ((TextView) bar.findViewById(R.id.text_strength)).getText().toString());
        // Strength is shown as a percent and rotation with a degree sign.
        assertEquals("90°", ((TextView) bar.findViewById(R.id.text_rotation)).getText().toString());
        bar.findViewById(R.id.ly_cancel).performClick();
        // Cancel starts a slide-out animation, and the listener is not called until it ends.
        assertFalse(told.contains("cancel"));
        // Advancing the looper clock by 400 ms lets the slide finish. Then onCancel fires and the
        // root is left moved downward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(List.of("strength 60", "rotation 90", "cancel"), told);
        assertTrue(bar.findViewById(R.id.ly_effect_adjust_root).getTranslationY() > 0);
    }

    /**
     * Not static because ResourceCategory needs the activity as its context, while a plain
     * ResourceItem in item does not.
     */
    private ResourceCategory group(String name, String label) {
        ResourceCategory group = new ResourceCategory(context);
        group.setName(name);
        group.setShowText(label);
        return group;
    }

    private static ResourceItem item(String name, String label) {
        ResourceItem item = new ResourceItem();
        item.setName(name);
        item.setShowText(label);
        return item;
    }
}
