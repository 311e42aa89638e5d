/*
 * Tests the multi-photo picker against media-store rows that MediaRows installs before each test
 * and that each test adds, each with an album name and an ordering value. uri(n) is the content
 * URI of the n-th row added. launch builds the activity and waits until the album list has an
 * adapter or a toast has appeared. openAlbum and pick drive the album list and the picker
 * fragment's grid. The asserts read the count label, the choose bar and the result intent's uris
 * extra.
 */
package org.calmebex.lib.sysphotoselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.galmetra.libbecommoncollage.activity.TemplateMultiPhotoSelectorActivity;

import org.calmebex.MainLooper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BMMultiPhotoSelectorActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        MediaRows.install();
    }

    private BMMultiPhotoSelectorActivity launch() throws InterruptedException {
        return launch(BMMultiPhotoSelectorActivity.class);
    }

    /**
     * The empty intent runs the activity with its defaults; the wait ends on an adapter for a
     * store with photos, or on the No picture! toast for an empty one.
     */
    private BMMultiPhotoSelectorActivity launch(Class<? extends BMMultiPhotoSelectorActivity> type) throws InterruptedException {
        ActivityController<? extends BMMultiPhotoSelectorActivity> controller =
                Robolectric.buildActivity(type, new Intent()).setup();
        final BMMultiPhotoSelectorActivity activity = controller.get();
        MainLooper.idleUntil(() -> activity.listView.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    /**
     * Idles after the click so the album's grid fragment is in place before any pick.
     */
    private static void openAlbum(BMMultiPhotoSelectorActivity activity, int position) {
        activity.listView.performItemClick(null, position, position);
        shadowOf(activity.getMainLooper()).idle();
    }

    private static void pick(BMMultiPhotoSelectorActivity activity, int position) {
        GridView grid = (GridView) activity.pickerFragment.getView().findViewById(R.id.gridView);
        grid.performItemClick(null, position, position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picksPhotosFromTwoAlbumsAndHandsTheirUrisBack() throws Exception {
        // Camera holds rows 1 and 3 and Download rows 2 and 4; Camera's highest value, 3000, is
        // above Download's 2000, so Camera is album 0.
        MediaRows.addPhoto(dir.getRoot(), "Camera", 3000);
        MediaRows.addPhoto(dir.getRoot(), "Download", 2000);
        MediaRows.addPhoto(dir.getRoot(), "Camera", 1000);
        MediaRows.addPhoto(dir.getRoot(), "Download", 500);
        BMMultiPhotoSelectorActivity activity = launch();

        // albums in the order of their newest photo, with their photo counts
        ListView list = activity.listView;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Download", ((TextView) row.findViewById(R.id.st_ps_folder_name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.st_ps_folder_count)).getText().toString());
        assertEquals("0/9 selected", text(activity, R.id.tx_middle));

        // Camera's grid lists its rows highest value first, so positions 0 and 1 are rows 1 and 3.
        openAlbum(activity, 0);
        assertEquals("Camera", text(activity, R.id.tx_title));
        assertEquals(View.INVISIBLE, list.getVisibility());
        pick(activity, 0);
        pick(activity, 1);

        // back from the grid shows the album list again, then the other album's grid
        activity.findViewById(R.id.btBack).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Albums", text(activity, R.id.tx_title));
        // Position 1 in Download is row 4, so three photos are chosen, and the uris come back in
        // pick order: 1, 3, 4.
        openAlbum(activity, 1);
        pick(activity, 1);
        assertEquals("3/9 selected", text(activity, R.id.tx_middle));
        // Two layers into the choose bar sits the row of chosen thumbnails, with one child per
        // pick.
        assertEquals(3, ((ViewGroup) ((ViewGroup) activity.chooseBar.getChildAt(0)).getChildAt(0)).getChildCount());

        activity.findViewById(R.id.btOK).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> uris = shadowOf(activity).getResultIntent().getStringArrayListExtra("uris");
        assertEquals(Arrays.asList(uri(1), uri(3), uri(4)), uris);
    }

    @Test
    public void refusesAPickPastTheMaximumAndMakesRoomWhenAChosenPhotoIsTapped() throws Exception {
        MediaRows.addPhoto(dir.getRoot(), "Camera", 3000);
        MediaRows.addPhoto(dir.getRoot(), "Camera", 2000);
        MediaRows.addPhoto(dir.getRoot(), "Camera", 1000);
        BMMultiPhotoSelectorActivity activity = launch();
        // The maximum is lowered to 2 after launch; the third pick is refused with a toast, and
        // the label stays at 2/2.
        activity.setMaxCount(2);
        openAlbum(activity, 0);

        pick(activity, 0);
        pick(activity, 1);
        pick(activity, 2);
        assertEquals(2, activity.chooseBar.getItemCount());
        assertEquals("2/2 selected", text(activity, R.id.tx_middle));
        assertEquals("You can choose up to 2 photos", ShadowToast.getTextOfLatestToast());

        // tapping the first chosen thumbnail drops it, so the third photo now fits
        ViewGroup chosen = (ViewGroup) ((ViewGroup) activity.chooseBar.getChildAt(0)).getChildAt(0);
        // Tapping chosen thumbnail 0, row 1, frees a place, so picking position 2, row 3, leaves
        // rows 2 and 3 as the result.
        chosen.getChildAt(0).performClick();
        assertEquals("1/2 selected", text(activity, R.id.tx_middle));
        pick(activity, 2);

        activity.findViewById(R.id.btOK).performClick();
        assertEquals(Arrays.asList(uri(2), uri(3)),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("uris"));
    }

    @Test
    public void anEmptyMediaStoreShowsNoAlbumsAndConfirmWithNothingChosenStaysOpen() throws Exception {
        // With no rows the album list gets no adapter, and confirming with nothing chosen leaves
        // the activity open.
        BMMultiPhotoSelectorActivity activity = launch();

        assertEquals("No picture!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.listView.getAdapter());
        activity.findViewById(R.id.btOK).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theTemplatePickerHandsTheChosenUrisBackToItsCaller() throws Exception {
        MediaRows.addPhoto(dir.getRoot(), "Camera", 3000);
        MediaRows.addPhoto(dir.getRoot(), "Camera", 2000);
        // The template subclass hands back the same uris extra in pick order: position 1 then 0,
        // which are rows 2 then 1.
        BMMultiPhotoSelectorActivity activity = launch(TemplateMultiPhotoSelectorActivity.class);
        openAlbum(activity, 0);
        pick(activity, 1);
        pick(activity, 0);

        activity.findViewById(R.id.btOK).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(uri(2), uri(1)),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("uris"));
    }

    /** The media-store uri of the row. */
    private static String uri(int row) {
        return "content://media/external/images/media/" + row;
    }
}
