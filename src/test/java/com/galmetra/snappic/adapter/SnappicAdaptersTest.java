/*
 * Robolectric tests of three horizontal RecyclerView strips: a colour strip, a scene strip with a
 * shape strip, and a square strip whose item toggles. Each test builds ResourceItems through item
 * and binds them with show. Rows are tapped with tap, which clicks and then lays the list out
 * again so that any rebind caused by the click is applied. Listeners append names to the shared
 * heard list. The assertions read the order of that list and the visibility or text of views in
 * the bound rows.
 */
package com.galmetra.snappic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.libsquare.resource.StyledResource;
import com.galmetra.snappic.resource.WrappedResourceItem;
import com.galmetra.stylesnappic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The snappic strips no screen hosts yet: each lists its items, hands a tapped one on and marks
 * it as its code says.
 */
@RunWith(RobolectricTestRunner.class)
public class SnappicAdaptersTest {

    /**
     * Built and taken through setup so it can hold a content view; JUnit creates a new test
     * instance per test, so host and heard start fresh each time.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<String>();

    /**
     * The fixed 2000 by 100 size makes the list bind every item of these short lists at once, so
     * findViewHolderForAdapterPosition finds a holder for each position the tests use.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 100);
        return list;
    }

    private static View tap(RecyclerView list, int position) {
        // The row may be rebound after the click, so the holder is looked up again after a fresh
        // measure and layout; the view returned can be a different object from the one clicked.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fills the fields the rows display: the shown text is the name in upper case, so "text" shows
     * as "TEXT", and the icon path is built from the name.
     */
    private ResourceItem item(ResourceItem item, String name) {
        item.setContext(host);
        item.setName(name);
        item.setShowText(name.toUpperCase());
        item.setIconFileName("snappic/bottom/" + name + ".png");
        return item;
    }

    @Test
    public void theColourStripMarksTheTappedColour() {
        // The cast is needed because item returns the ResourceItem type it was given.
        ColorResource none = (ColorResource) item(new ColorResource(), "none");
        ColorResource red = (ColorResource) item(new ColorResource(), "red");
        red.setColor(0xFFFF0000);
        BgEffectAdapter adapter = new BgEffectAdapter(host, Arrays.<ResourceItem>asList(none, red));
        adapter.setListener(new BgEffectAdapter.OnBgEffectSelectListener() {
            public void onItemClick(int position, ResourceItem item, boolean isLongClick) {
                heard.add(item.getName());
            }
        });
        RecyclerView list = show(adapter);
        // Before any tap, row 0, the item named none, shows the no-colour image.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_main_color_none).getVisibility());
        View tapped = tap(list, 1);
        // The listener ran once, with the tapped item rather than a copy of its position.
        assertEquals("[red]", heard.toString());
        // After the tap the selection mark is on row 1, and row 0 hides its mark as INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, tapped.findViewById(R.id.img_select).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_select).getVisibility());
    }

    @Test
    public void theSceneAndShapeStripsHandOnTheTappedItem() {
        SceneAdapter scenes = new SceneAdapter(host, Arrays.asList(item(new ResourceItem(), "crop"), item(new ResourceItem(), "text")));
        scenes.setListener(new SceneAdapter.OnSceneSelectListener() {
            public void onItemClick(int position, ResourceItem item, boolean isLongClick) {
                heard.add(item.getName());
            }
        });
        RecyclerView list = show(scenes);
        // The row read back after the tap shows the upper-case name of item 1.
        assertEquals("TEXT", ((TextView) tap(list, 1).findViewById(R.id.text_name)).getText().toString());

        // The second shape is the one whose lock icon is checked below.
        StyledResource locked = (StyledResource) item(new StyledResource(), "");
        ShapeAdapter shapes = new ShapeAdapter(host, Arrays.asList((StyledResource) item(new StyledResource(), "frame"), locked));
        shapes.setListener(new ShapeAdapter.OnShapeSelectListener() {
            public void onItemClick(int position, StyledResource item, boolean isLongClick) {
                heard.add(item.getName());
            }
        });
        list = show(shapes);
        // the one listed name stays locked until a preference value is kept for it
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_lock).getVisibility());
        // The first shape never shows a lock.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_lock).getVisibility());
        // The next tap rebinds row 1, so the adapter checks for the lock again and now finds the
        // kept value.
        PreferenceUtils.putValue(host, "", "", "1");
        tap(list, 1);
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_lock).getVisibility());
        // One entry per listener call, in tap order: the scene tap first, then the shape tap with
        // the shape's name exactly as it was set.
        assertEquals("[text, ]", heard.toString());
    }

    @Test
    public void theSquareStripSwitchesATappedToggle() {
        // The wrapper holds two items; the row shows the first one's text at the start, and each
        // tap switches which one is current.
        final WrappedResourceItem toggle = new WrappedResourceItem(item(new ResourceItem(), "fill"), item(new ResourceItem(), "square"));
        SquareBarAdapter adapter = new SquareBarAdapter(host, Arrays.<ResourceItem>asList(toggle));
        adapter.setListener(new SquareBarAdapter.OnSquareBarSelectListener() {
            public void onItemClick(int position, ResourceItem item, boolean isLongClick) {
                // The listener receives the wrapper itself, and getItem then gives the inner item
                // that is current.
                assertSame(toggle, item);
                heard.add(toggle.getItem().getName());
            }
        });
        RecyclerView list = show(adapter);
        assertEquals("FILL", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());
        // The first tap switches to "square" before the listener runs, because the listener
        // already reports square.
        assertEquals("SQUARE", ((TextView) tap(list, 0).findViewById(R.id.text_name)).getText().toString());
        tap(list, 0);
        // The second tap switches back, so the two calls heard square then fill.
        assertEquals("[square, fill]", heard.toString());
    }
}
