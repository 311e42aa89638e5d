/*
 * Robolectric tests that drive the magazine library screen against the stubbed material server. A
 * test puts responses on the server rule, builds the library, and waits on the main looper until
 * the list has six rows. It then taps a row, builds the download screen from the intent that the
 * tap records, and taps its download button. Tests that succeed follow the finish button into the
 * theme editor and check the unpacked folder. Tests that fail wait for the "download error" toast
 * and check that the finish button stays hidden. Any response must be put before the screen that
 * fetches it is set up.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.resource.ResourceItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class MagMaterialLibTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server stub
     * and adds its responses to it before anything fetches them.
     */
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    /** The library as home opens it, once it lists the built-in and the served magazines. */
    private MagMaterialLib openLibrary() throws Exception {
        // The list must be served before setup, because the library starts fetching while it is
        // being set up.
        Magazines.serveList(server);
        final MagMaterialLib library = Robolectric.buildActivity(MagMaterialLib.class).setup().get();
        // The null check covers the list view not being found yet. Six is the row count of the
        // built-in and served magazines together, and waiting for it keeps later row positions
        // stable.
        MainLooper.idleUntil(() -> list(library) != null && list(library).getAdapter().getItemCount() == 6);
        return library;
    }

    private static RecyclerView list(Activity library) {
        return (RecyclerView) library.findViewById(R.id.fm_rv);
    }

    /**
     * Without the scroll and the idle, a position outside the laid-out rows has no view holder,
     * and reading itemView would throw a NullPointerException.
     */
    public static View row(Activity library, int position) {
        list(library).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(library).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The download screen that a magazine's row opens, started and its download tapped. */
    private static DownloadActivity2 download(MagMaterialLib library, int position) {
        // Robolectric records the started intent instead of launching it, so the test builds the
        // download screen itself from that intent and keeps its extras.
        row(library, position).performClick();
        Intent opened = shadowOf(library).getNextStartedActivity();
        assertEquals(DownloadActivity2.class.getName(), opened.getComponent().getClassName());
        DownloadActivity2 screen = Robolectric.buildActivity(DownloadActivity2.class, opened).setup().get();
        screen.findViewById(R.id.iv_down_mag).performClick();
        return screen;
    }

    @Test
    public void aMagazineNotYetDownloadedDownloadsUnpacksAndOpensTheEditor() throws Exception {
        MagMaterialLib library = openLibrary();
        assertEquals("Sunshine", ((TextView) row(library, 1).findViewById(R.id.group_name)).getText().toString());
        View travel = row(library, 4);
        assertEquals("Travel", ((TextView) travel.findViewById(R.id.sticker_g_name)).getText().toString());
        // Before the download, the Travel row at position 4 shows its hint image.
        assertEquals(View.VISIBLE, travel.findViewById(R.id.item_tv_hint_img).getVisibility());

        // The zip is put after the library opens but before the tap, because only the download
        // screen asks for it.
        server.put(Magazines.HOST + "mag/travel.zip", Magazines.travelZip());
        final DownloadActivity2 screen = download(library, 4);
        // The finish button becomes visible only after the download ends, and the folder checked
        // below shows the zip was unpacked by then.
        MainLooper.idleUntil(() -> screen.findViewById(R.id.iv_down_mag_finish).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.iv_down_mag_finish).performClick();
        assertTrue(screen.isFinishing());

        Intent theme = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        // The "magres" extra carries the magazine as a cached resource whose path is the folder
        // that holds PuzzleInfo.xml.
        StickerItem magazine = (StickerItem) theme.getSerializableExtra("magres");
        assertEquals("Travel", magazine.getName());
        assertEquals(ResourceItem.ImageSourceType.CACHE, magazine.getSourceType());
        assertTrue(new File(magazine.getResourcePath(), "PuzzleInfo.xml").exists());
    }

    @Test
    public void aZipThatBreaksOffIsReportedAndNothingOpens() throws Exception {
        byte[] whole = Magazines.travelZip();
        // A quarter of the zip is kept. For example, a 4000-byte archive is cut to 1000 bytes,
        // which breaks off partway through the archive.
        DownloadActivity2 screen = downloadThatFails(Arrays.copyOf(whole, whole.length / 4));
        // The magazine must not count as ready, so a broken archive leaves nothing behind that
        // could be used.
        assertFalse(new MaterialManager(RuntimeEnvironment.getApplication())
                .isMaterialReady((StickerItem) screen.getIntent().getSerializableExtra("magres")));
    }

    @Test
    public void aDownloadThatIsNoZipIsReportedAndNothingOpens() throws Exception {
        // The body is plain text and not an archive, so it fails before any unpacking.
        downloadThatFails("not a zip".getBytes("UTF-8"));
    }

    /** Downloads the travel magazine, served as zip, which reports the failure and offers no opening. */
    private DownloadActivity2 downloadThatFails(byte[] zip) throws Exception {
        MagMaterialLib library = openLibrary();
        server.put(Magazines.HOST + "mag/travel.zip", zip);
        DownloadActivity2 screen = download(library, 4);
        // The wait ends only when the error toast appears. If the download never fails, this wait
        // does not end.
        MainLooper.idleUntil(() -> "download error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_down_mag_finish).getVisibility());
        return screen;
    }

    /** A first start (a sandbox of its own, as StickerManager keeps its list within one). */
    @Test
    @Config(instrumentedPackages = "no.server")
    public void withNoServerAnsweringTheLibraryEndsItsWaitWithDataError() throws Exception {
        // The property is set before home is built, so the library asks this address for its list.
        System.setProperty("material.server", "http://127.0.0.1:1"); // nothing listens there
        Activity home = Screens.home().setup().get();
        // The template button on home starts the library, and the library is built from that
        // recorded intent.
        home.findViewById(R.id.template).performClick();
        final MagMaterialLib library = Robolectric.buildActivity(MagMaterialLib.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        MainLooper.idleUntil(() -> "Data Error".equals(ShadowToast.getTextOfLatestToast()));
        // After the error, no fragment tagged "process" is left, so the waiting indicator is gone.
        assertNull(library.getSupportFragmentManager().findFragmentByTag("process"));
    }

    /**
     * A downloaded magazine, listed in the editor's strip and then selected for removal, is deleted
     * (a sandbox of its own, as StickerManager keeps the downloaded magazine ready within one).
     */
    @Test
    @Config(instrumentedPackages = "mag.removal")
    public void aDownloadedMagazineSelectedForRemovalIsDeleted() throws Exception {
        MagMaterialLib library = openLibrary();
        server.put(Magazines.HOST + "mag/travel.zip", Magazines.travelZip());
        final DownloadActivity2 screen = download(library, 4);
        MainLooper.idleUntil(() -> screen.findViewById(R.id.iv_down_mag_finish).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.iv_down_mag_finish).performClick();
        File folder = new File(((StickerItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("magres"))
                .getResourcePath());
        assertTrue(folder.exists());
        // A one-element array lets the lambda set the flag, because lambdas can only capture
        // effectively final locals.
        final boolean[] listed = {false};
        StickerManager.getInstance().filterStickers(stickers -> listed[0] = true);
        // The removal below runs only after StickerManager has delivered its filtered list.
        MainLooper.idleUntil(() -> listed[0]);

        MaterialManager manager = new MaterialManager(RuntimeEnvironment.getApplication());
        manager.setTargetId("travel");
        // Removal is selected by the id "travel".
        manager.removeSelected();
        assertFalse(folder.exists());
        assertFalse(new File(folder.getParentFile(), "travel.zip").exists());
        // Only the magazine's folder and its zip are removed. The mag.config file beside them
        // stays.
        assertTrue(new File(folder.getParentFile(), "mag.config").exists());
    }

    /**
     * Three groups of one sort number, read when home opens and read again from the cache when it
     * opens once more (a sandbox of its own, as StickerManager keeps its groups within one).
     */
    @Test
    @Config(instrumentedPackages = "one.sort")
    public void groupsOfOneSortNumberAreListedOnceWhenHomeReadsTheListAgain() throws Exception {
        // All three groups share sort number 1.
        String groups = "{\"status\":1,\"data\":[" + group(1, "Sunshine") + "," + group(2, "Beach") + ","
                + group(3, "City") + "]}";
        server.put(Magazines.HOST + "Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2",
                groups.getBytes("UTF-8"));
        // The first home reads the list from the server. The wait makes sure all three groups are
        // held before the second home reads them again.
        Screens.home().setup();
        MainLooper.idleUntil(() -> StickerManager.getInstance().getGroupMap().size() == 3);
        Activity home = Screens.home().setup().get();
        home.findViewById(R.id.template).performClick();
        MagMaterialLib library = Robolectric.buildActivity(MagMaterialLib.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // If groups with the same sort number were dropped, the count would fall short of six. If
        // they were repeated on the second read, it would exceed six.
        assertEquals(2 + 1 + 3, list(library).getAdapter().getItemCount());
    }

    private static String group(int id, String name) {
        // Each group has a fixed sort_num of 1 and an empty conf list, so it carries no magazines.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"sort_num\":1,\"conf\":[]}";
    }

    @Test
    public void aBrokenDownloadIsReportedAndNothingOpens() throws Exception {
        MagMaterialLib library = openLibrary();
        // This test puts no zip on the server, so the download for row 5 ends in the error toast.
        DownloadActivity2 screen = download(library, 5);
        MainLooper.idleUntil(() -> "download error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_down_mag_finish).getVisibility());
        // Unlike a success, the screen stays open after a failed download.
        assertFalse(screen.isFinishing());
        assertFalse(new MaterialManager(RuntimeEnvironment.getApplication())
                .isMaterialReady((StickerItem) screen.getIntent().getSerializableExtra("magres")));
    }
}
