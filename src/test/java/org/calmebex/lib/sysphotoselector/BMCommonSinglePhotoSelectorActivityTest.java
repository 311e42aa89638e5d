/*
 * Drives the single-photo picker against rows seeded through MediaRows: three photos in two
 * albums. It checks that each album becomes a tab labelled in upper case and that tapping a tab
 * moves the pager. It then checks that tapping a photo in that album's grid finishes the activity
 * with the photo file's uri as the result data. gridOf finds an album's page by the album of its
 * grid's first item rather than by page index.
 */
package org.calmebex.lib.sysphotoselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;
import java.time.Duration;

import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.MainLooper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMCommonSinglePhotoSelectorActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void eachAlbumIsATabAndTheTappedPhotoIsReturned() throws Exception {
        // install must come first, because addPhoto writes into the database install creates, and
        // a fresh database keeps rows of earlier tests out.
        MediaRows.install();
        MediaRows.addPhoto(dir.getRoot(), "Camera", 3000);
        MediaRows.addPhoto(dir.getRoot(), "Download", 2000);
        // Download gets photos dated 2000 and 1000, and wanted is the older one; the tap at
        // position 1 below returning it shows the grid lists an album newest first.
        String wanted = MediaRows.addPhoto(dir.getRoot(), "Download", 1000);
        final BMCommonSinglePhotoSelectorActivity activity =
                Robolectric.buildActivity(BMCommonSinglePhotoSelectorActivity.class, new Intent()).setup().get();
        // MediaRows parks 300 ms before answering a list query, so the adapter only appears after
        // the main looper has run for a while.
        MainLooper.idleUntil(() -> activity.pager.getAdapter() != null);

        assertEquals(2, activity.tabStrip.getTabCount());
        // Camera holds the newest photo (3000), so it takes the first tab.
        assertEquals("CAMERA", activity.tabStrip.getTabAt(0).getText().toString());
        assertEquals("DOWNLOAD", activity.tabStrip.getTabAt(1).getText().toString());

        ((ViewGroup) activity.tabStrip.getChildAt(0)).getChildAt(1).performClick();
        // Idling lets the work the tab click posted run before the pager position is read.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, activity.pager.getCurrentItem());
        // Position 0 of this grid is the 2000 photo and position 1 is wanted; the count of 2 shows
        // Camera's photo is kept out.
        GridView grid = gridOf(activity, "Download");
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(wanted)), shadowOf(activity).getResultIntent().getData());
    }

    /**
     * Returns the first fragment's grid that is not empty and whose first item belongs to the
     * album, or fails the test when none does.
     */
    private static GridView gridOf(BMCommonSinglePhotoSelectorActivity activity, String album) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            GridView grid = (GridView) fragment.getView().findViewById(R.id.gridView);
            if (grid.getAdapter().getCount() > 0
                    && album.equals(((BMImageMediaItem) grid.getAdapter().getItem(0)).getAlbumName())) {
                return grid;
            }
        }
        throw new AssertionError("no grid shows " + album);
    }
}
