/*
 * Exercises the home screen under Robolectric against the material server rule. openHome serves
 * the sticker, magazine and effect lists and the hot rows built by row and item. It creates home,
 * waits for the sticker and magazine stores to load, then completes the lifecycle and waits for
 * five children in the hot container. Tests then click an entry and read the start it made with
 * next, or they feed a result back through receiveResult and follow home's next start. tapItem
 * lays a row's list out by hand before clicking. closeHome tears the controller down after every
 * test, so each test must assign controller.
 */
package photoeditor.photocollage.collageframepro.hometask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.libfreecollage.Application.LevelHolder;
import com.galmetra.libfuncview.StoreFixture;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libstickercollage.stickervertical.StickerPacks;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import java.util.Arrays;
import java.util.List;

import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.HomeSettingActivity;
import photoeditor.photocollage.collageframepro.activity.MainActivity;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.activity.OLSEffectActivitySub;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.StickerMaterialDetailSubActivity;
import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;
import photoeditor.photocollage.collageframepro.activity.free.FreeCollageActivity;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialDataSource;
import photoeditor.photocollage.collageframepro.material.ui.DownloadActivity2;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLibTest;
import photoeditor.photocollage.collageframepro.material.ui.Magazines;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;
import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;
import photoeditor.photocollage.collageframepro.rate.RateDialog2;
import photoeditor.photocollage.collageframepro.util.NetworkHelper;
import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Answers the URLs that tests put into it; each test serves what home will fetch before home
     * is created.
     */
    @Rule
    public MaterialServerStub server = new MaterialServerStub();
    /**
     * Root under which pick adds its media rows; it is deleted after each test.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by openHome, by the first-start test and by the single-banner test; closeHome
     * dereferences it, so a new test must assign it too.
     */
    private ActivityController<HomeActivity> controller;

    /** Closed, home's presenter lets go of it, as the banner and hot material sources outlive each test. */
    @After
    public void closeHome() {
        // Dereferences controller, so a test that throws before assigning it also gets a
        // NullPointerException here.
        controller.pause().stop().destroy();
    }

    /**
     * The hot rows the server gives: magazines (Travel, Broken for app versions up to 0.5, and
     * Gone, in no magazine list), stickers (Hearts, and Lost, in no sticker list) and filters (Film
     * two, for app versions up to 2.0.1), each row's "more" naming its screen.
     */
    private static final String HOT = "{\"code\":1,\"entries\":["
            + row("mags", 1, "Magazines", "template", item("Travel", 1, "magazine", "travel", "")
                    + "," + item("Old", 2, "magazine", "broken", "0.5")
                    + "," + item("Gone", 3, "magazine", "gone", ""))
            + "," + row("stickers", 2, "Stickers", "sticker", item("Hearts", 1, "sticker", "hearts", "")
                    + "," + item("Lost", 2, "sticker", "lost", ""))
            + "," + row("filters", 3, "Filters", "filter", item("Film", 1, "filter", "film2", "2.0.1")) + "]}";

    /**
     * Builds one hot row object. key is an icon URL under the sticker host, and sortOrder is sent
     * as a string. Only enName carries the title, since cnName and zhName are empty. icon carries
     * the task that the row's "more" opens. items is spliced in raw, so the caller passes
     * comma-joined item objects.
     */
    public static String row(String key, int sort, String name, String task, String items) {
        return "{\"key\":\"" + StickerPacks.HOST + "hot/" + key + ".png\",\"sortOrder\":\"" + sort
                + "\",\"cnName\":\"\",\"zhName\":\"\",\"enName\":\"" + name + "\",\"icon\":\"" + task
                + "\",\"items\":[" + items + "]}";
    }

    /**
     * One item object; minVersion is always empty. An item with an empty maxVersion, like Travel,
     * opens, while one with a maxVersion is compared with the app's version 1.0. So "broken" at
     * 0.5 gets the update offer, and "film2" at 2.0.1 opens.
     */
    public static String item(String label, int sort, String type, String id, String maxVersion) {
        return "{\"label\":\"" + label + "\",\"sortOrder\":\"" + sort + "\",\"type\":\"" + type + "\",\"id\":\""
                + id + "\",\"icon\":\"" + StickerPacks.HOST + "hot/" + id + ".png\",\"minVersion\":\"\","
                + "\"maxVersion\":\"" + maxVersion + "\"}";
    }

    /**
     * Home started from the launcher with the server's sticker, magazine and effect lists and hot
     * rows, once the stores it loads have read them and it shows its banners and rows.
     */
    private HomeActivity openHome() throws Exception {
        // Served before launch builds the controller, so the effect store's data is in place by
        // the time create starts home's loads.
        StoreFixture.serve(server, app);
        controller = launch(server);
        controller.create();
        // Waits between create and start, until the sticker "gold" and the magazine "travel" can
        // be found, so both stores have parsed the served lists before home goes on to start and
        // resume.
        MainLooper.idleUntil(() -> StickerCatalog.getInstance().findSticker("gold") != null
                && StickerManager.getInstance().findMagazine("travel") != null);
        controller.start().postCreate(null).resume().visible();
        final HomeActivity home = controller.get();
        // Five children in the container: the four titled rows checked in the first test plus one
        // more; waiting on the exact count means the server's rows have arrived, not just the
        // first child.
        MainLooper.idleUntil(() -> home.findViewById(R.id.vp_banner) != null && hotRows(home).getChildCount() == 5);
        return home;
    }

    /** Serves the sticker, magazine and effect lists and the hot rows; home built from the launch intent. */
    private static ActivityController<HomeActivity> launch(MaterialServerStub server) throws Exception {
        StickerPacks.serveList(server);
        Magazines.serveList(server);
        StoreFixture.serveList(server);
        // The hot rows go to the hot materials URL as the UTF-8 bytes of HOT.
        server.put(NetworkHelper.HOT_MATERIALS_URL, HOT.getBytes("UTF-8"));
        // Returns a controller that is not yet created: openHome calls create itself, the
        // first-start test chains the whole lifecycle, and the banner test calls setup.
        return Screens.home();
    }

    public static ViewGroup hotRows(Activity home) {
        return (ViewGroup) home.findViewById(R.id.hot_container);
    }

    /**
     * Each hot row is one child of the container with its own RecyclerView; row is the child
     * index, in server sort order, with the scrapbook row at 3.
     */
    private static RecyclerView items(Activity home, int row) {
        return (RecyclerView) hotRows(home).getChildAt(row).findViewById(R.id.recycler_view);
    }

    public static void tapItem(Activity home, int row, int position) {
        RecyclerView list = items(home, row);
        // Measuring at most 2000 by 400 and laying out at that size makes the list bind its
        // holders; without a layout pass, findViewHolderForAdapterPosition can return null and the
        // click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, so any start or toast it leads to is recorded before the
        // caller checks.
        Screens.idle();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Each call pops one start for a result, so successive calls read successive starts in
        // order; it fails unless that start targets screen with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    /**
     * The picker the intent opens on two photos, its first and second tapped by turns as often as
     * the taps say, then OK; the counter shows as many as the picker took.
     */
    private MyPhotoSelectActivity pick(Intent intent, int taps, int taken) throws Exception {
        MediaRows.install();
        MediaRows.addPhoto(photos.getRoot(), "Camera", 2000);
        MediaRows.addPhoto(photos.getRoot(), "Camera", 1000);
        // positions alternates between the two photos; for example, taps = 3 gives {0, 1, 0}. The
        // picker counts every tap, so a photo can be taken more than once, and taps past its cap
        // are refused: 10 taps with a cap of 9 take 9.
        int[] positions = new int[taps];
        for (int i = 0; i < taps; i++) {
            positions[i] = i % 2;
        }
        MyPhotoSelectActivity picker = MediaRows.pickPhotos(intent, positions);
        // The counter reads the count followed by " selected", for example "9 selected".
        assertEquals(taken + " selected", ((TextView) picker.findViewById(R.id.tx_middle)).getText().toString());
        return picker;
    }

    @Test
    public void homeShowsTheBannersTheHotRowsAndTheFunctionButtons() throws Exception {
        HomeActivity home = openHome();

        // the sketch banner, the three packs of the sticker list and the banner effect, with a
        // copy at each end of the pager
        ViewPager banners = (ViewPager) home.findViewById(R.id.vp_banner);
        // Five banners plus one copy at each end give 7 pages, while the indicator has one dot for
        // each of the 5 real banners.
        assertEquals(7, banners.getAdapter().getCount());
        assertEquals(5, ((ViewGroup) home.findViewById(R.id.indicator_container)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.top).getVisibility());

        // the server's rows in their order, then the scrapbook's backgrounds without "more"
        String[] titles = {"Magazines", "Stickers", "Filters", "Scrapbook"};
        // The server rows count 3, 2 and 1 as served, including Gone, Lost and Broken. Items are
        // listed even when a tap on them fails or offers an update. The scrapbook row holds 11
        // backgrounds.
        int[] counts = {3, 2, 1, 11};
        for (int row = 0; row < 4; row++) {
            View hot = hotRows(home).getChildAt(row);
            assertEquals(titles[row], ((TextView) hot.findViewById(R.id.title)).getText().toString());
            assertEquals(counts[row], items(home, row).getAdapter().getItemCount());
            // Only the three server rows, indices 0 to 2, show "more"; the scrapbook row at 3
            // hides it.
            assertEquals(row < 3 ? View.VISIBLE : View.GONE, hot.findViewById(R.id.more).getVisibility());
        }

        for (int id : new int[] {R.id.collage, R.id.scrapbook, R.id.template, R.id.single, R.id.home_setting, R.id.home_oab_icon}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, home.findViewById(R.id.pip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.market).getVisibility());
        // with the remote config's defaults no update is offered
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * A process's first start (a sandbox of its own, as statics outlive a test within one): the
     * lists arrive while the main thread is still busy, so the magazine list, parsed there, last.
     */
    @Test
    @Config(instrumentedPackages = "first.start")
    public void onAFirstStartHomeShowsTheServersHotRows() throws Exception {
        // Drives create through resume in one chain, without the store wait openHome makes, so the
        // lists arrive while home is already resuming.
        controller = launch(server).create().start().postCreate(null).resume();
        // Sleeps without idling the main looper, so the background fetches finish and queue their
        // main-thread work; idleUntil below then drains it.
        Thread.sleep(3000);
        final HomeActivity home = controller.visible().get();
        // Waits only until more than one child shows, then requires exactly five and the Magazines
        // row first, so a partial fill fails instead of passing.
        MainLooper.idleUntil(() -> hotRows(home).getChildCount() > 1);
        assertEquals(5, hotRows(home).getChildCount());
        assertEquals("Magazines", ((TextView) hotRows(home).getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(3, items(home, 0).getAdapter().getItemCount());
    }

    @Test
    public void collagePicksUpToFifteenPhotosForTheGridEditor() throws Exception {
        HomeActivity home = openHome();
        Screens.click(home, R.id.collage);
        Intent pick = next(home, MyPhotoSelectActivity.class);
        // The collage picker is capped by the "max_select_num" extra, here 15.
        assertEquals(15, pick.getIntExtra("max_select_num", 0));

        // OK with none chosen starts nothing
        shadowOf(home).clearNextStartedActivities();
        // A picker with no taps, on OK, starts nothing, so its next started activity is null.
        assertNull(shadowOf(pick(pick, 0, 0)).getNextStartedActivity());
        // Sixteen alternating taps against a cap of 15: the sixteenth is refused with the toast
        // checked below, and the counter stays at 15.
        MyPhotoSelectActivity picker = pick(pick, 16, 15);
        assertEquals("You can choose up to 15 photos", ShadowToast.getTextOfLatestToast());
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // the rows of the media store, in the order they were chosen
        List<String> uris = editor.getStringArrayListExtra("uris");
        assertEquals(15, uris.size());
        // The first two taps were positions 0 then 1, which are media rows 1 and 2, so the list
        // keeps the order of choosing.
        assertEquals(Arrays.asList("content://media/external/images/media/1", "content://media/external/images/media/2"),
                uris.subList(0, 2));
    }

    @Test
    public void scrapbookPicksUpToNinePhotosAndARowItemOpensItsLevel() throws Exception {
        HomeActivity home = openHome();
        Screens.click(home, R.id.scrapbook);
        Intent pick = next(home, MyPhotoSelectActivity.class);
        assertEquals(9, pick.getIntExtra("max_select_num", 0));
        // The level is 0 after the scrapbook button; only the row item tapped below changes it.
        assertEquals(0, LevelHolder.getLevel());
        Intent editor = shadowOf(pick(pick, 10, 9)).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(9, editor.getStringArrayListExtra("uris").size());

        // a background of the scrapbook row: one picker, its level kept for the editor
        int level = HotMaterialDataSource.Holder.getInstance().getGroups().get(3).getItems().get(4).getOrder();
        // Cleared so that next reads the row tap's start; the null check after it shows the tap
        // made only that one start for a result.
        shadowOf(home).clearNextStartedActivities();
        tapItem(home, 3, 4);
        pick = next(home, MyPhotoSelectActivity.class);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals("home", pick.getStringExtra("from"));
        assertEquals(9, pick.getIntExtra("max_select_num", 0));
        assertEquals(level, LevelHolder.getLevel());
        editor = shadowOf(pick(pick, 2, 2)).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        // "from" = "home" goes from the row tap to the picker and on to the editor.
        assertEquals("home", editor.getStringExtra("from"));
    }

    @Test
    public void eachEntryOpensItsScreenWithThePresentersExtras() throws Exception {
        HomeActivity home = openHome();
        Screens.click(home, R.id.template);
        // EXTRA_TASK names the task: "template" for the template button and "single" for the
        // single button.
        assertEquals("template", next(home, MagMaterialLib.class).getStringExtra("EXTRA_TASK"));
        Screens.click(home, R.id.single);
        assertEquals("single", next(home, SinglePhotoSelectorActivity.class).getStringExtra("EXTRA_TASK"));
        // each server row's "more" opens the screen it names
        hotRows(home).getChildAt(0).findViewById(R.id.more).performClick();
        next(home, MagMaterialLib.class);
        hotRows(home).getChildAt(1).findViewById(R.id.more).performClick();
        // The sticker library is opened with the boolean "for_result" set, while the effect
        // library below gets "effect_home_more" as the string "true".
        assertTrue(next(home, MaterialLibraryActivitySub.class).getBooleanExtra("for_result", false));
        hotRows(home).getChildAt(2).findViewById(R.id.more).performClick();
        assertEquals("true", next(home, OLSEffectActivitySub.class).getStringExtra("effect_home_more"));
        Screens.click(home, R.id.home_setting);
        next(home, HomeSettingActivity.class);

        // the slot machine opens the coin screen as a plain start
        shadowOf(home).clearNextStartedActivities();
        Screens.click(home, R.id.home_oab_icon);
        Intent coins = shadowOf(home).getNextStartedActivity();
        assertEquals(SMakerCoinsAct.class.getName(), coins.getComponent().getClassName());
        // The coin screen is a plain start, so next would not find it; it carries "from" =
        // "home_oab".
        assertEquals("home_oab", coins.getStringExtra("from"));
    }

    @Test
    public void anItemThatNeedsADownloadOrCoinsOpensThatScreenAndAReadyResultRepeatsTheTap() throws Exception {
        HomeActivity home = openHome();
        // a magazine not yet downloaded opens the download screen
        tapItem(home, 0, 0);
        // Travel is not yet downloaded in this run, so the tap opens the download screen with the
        // item under "magres" and "theme_activity" false.
        Intent download = next(home, DownloadActivity2.class);
        assertEquals("travel", ((StickerItem) download.getSerializableExtra("magres")).getUniqueId());
        assertFalse(download.getBooleanExtra("theme_activity", true));

        // the banner of the pack that costs coins opens the coin screen
        ViewPager banners = (ViewPager) home.findViewById(R.id.vp_banner);
        ((View) banners.getAdapter().instantiateItem(banners, 3)).findViewById(R.id.home_banner_item_view).performClick();
        // The coin screen names the kind of material under "coin_material", here "sticker".
        assertEquals("sticker", next(home, SMakerCoinsAct.class).getStringExtra("coin_material"));

        // a sticker pack not yet downloaded opens its page; downloaded and applied there, the tap
        // repeats and the pack goes to the photo picker
        tapItem(home, 1, 0);
        Intent detail = next(home, StickerMaterialDetailSubActivity.class);
        // The pack's zip is served only now, after the detail page's intent is known, and before
        // the page's download button fetches it.
        server.put(StickerPacks.HOST + "sticker/hearts.zip", StickerPacks.zip(4));
        Activity page = Robolectric.buildActivity(StickerMaterialDetailSubActivity.class, detail).setup().get();
        final TextView button = (TextView) page.findViewById(R.id.sticker_detail_button);
        button.performClick();
        // The label turns to "Apply" once the download completes; the second click then sets the
        // page's result.
        MainLooper.idleUntil(() -> "Apply".equals(button.getText().toString()));
        button.performClick();
        // Handing the page's result code back for the detail intent makes home repeat the original
        // tap; the pack is now downloaded, so it goes to the single photo picker as
        // "sticker_home".
        shadowOf(home).receiveResult(detail, shadowOf(page).getResultCode(), null);
        Intent picker = next(home, SinglePhotoSelectorActivity.class);
        assertEquals("hearts", ((StickerMaterial) picker.getSerializableExtra("sticker_home")).getUniqueId());
    }

    @Test
    public void aDownloadedMagazineTappedAgainOnHomeOrInTheLibraryOpensTheEditor() throws Exception {
        HomeActivity home = openHome();
        // Served before the tap, so the download screen can fetch Travel.
        server.put(Magazines.HOST + "mag/travel.zip", Magazines.travelZip());
        tapItem(home, 0, 0);
        Intent download = next(home, DownloadActivity2.class);
        final DownloadActivity2 screen = Robolectric.buildActivity(DownloadActivity2.class, download).setup().get();
        screen.findViewById(R.id.iv_down_mag).performClick();
        MainLooper.idleUntil(() -> screen.findViewById(R.id.iv_down_mag_finish).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.iv_down_mag_finish).performClick();
        // The download screen's result, handed back to home, makes home open the editor; that
        // start is not read here.
        shadowOf(home).receiveResult(download, shadowOf(screen).getResultCode(), null);

        // back on home from the editor the download opened
        controller.pause().stop().restart().resume();
        tapItem(home, 0, 0);
        // The same item, now downloaded, opens ThemeActivity directly instead of the download
        // screen.
        next(home, ThemeActivity.class);
        Screens.click(home, R.id.template);
        MagMaterialLib library = Robolectric.buildActivity(MagMaterialLib.class, next(home, MagMaterialLib.class)).setup().get();
        // the two built-ins and Travel show no download mark
        for (int row = 2; row <= 4; row++) {
            assertEquals(View.GONE, MagMaterialLibTest.row(library, row).findViewById(R.id.item_tv_hint_img).getVisibility());
        }
        // Travel's row at 4 opens the editor straight from the library, without the download
        // screen.
        MagMaterialLibTest.row(library, 4).performClick();
        assertEquals(ThemeActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEffectOrAStickerChosenInTheirLibrariesGoesToTheSinglePhotoPicker() throws Exception {
        HomeActivity home = openHome();
        hotRows(home).getChildAt(2).findViewById(R.id.more).performClick();
        Intent effects = next(home, OLSEffectActivitySub.class);
        // film1 comes from the effect store that openHome waited for.
        StoreResource film = EffectStore.getInstance().findResource("film1");
        // Result code 113 carrying the resource under "effect_home_select" makes home start the
        // single photo picker with that resource.
        shadowOf(home).receiveResult(effects, 113, new Intent().putExtra("effect_home_select", film));
        Intent picker = next(home, SinglePhotoSelectorActivity.class);
        assertEquals("film1", ((StoreResource) picker.getSerializableExtra("effect_home_select")).getName());

        hotRows(home).getChildAt(1).findViewById(R.id.more).performClick();
        Intent stickers = next(home, MaterialLibraryActivitySub.class);
        StickerMaterial gold = StickerCatalog.getInstance().findSticker("gold");
        // Result code 1638 carrying the sticker under "for_result" makes home start the single
        // photo picker with it as "sticker_home".
        shadowOf(home).receiveResult(stickers, 1638, new Intent().putExtra("for_result", gold));
        picker = next(home, SinglePhotoSelectorActivity.class);
        assertEquals("gold", ((StickerMaterial) picker.getSerializableExtra("sticker_home")).getUniqueId());
    }

    @Test
    public void settingsRateWithFiveStarsOpensTheStoreAndWithFewerTheFeedbackMail() throws Exception {
        HomeActivity home = openHome();
        Screens.click(home, R.id.home_setting);
        Activity settings = Robolectric.buildActivity(HomeSettingActivity.class, next(home, HomeSettingActivity.class))
                .setup().get();
        // The version label reads "Version 1.0", the same version the update checks compare
        // against.
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());

        Screens.click(settings, R.id.setting_rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog2 && rate.isShowing());
        // Five stars hide the feedback button and leave the rate button; rate closes the dialog
        // and starts a view of the app's store page.
        rate.findViewById(R.id.iv_star_5).performClick();
        Screens.idle();
        assertEquals(View.GONE, rate.findViewById(R.id.iv_feedback).getVisibility());
        rate.findViewById(R.id.iv_rate).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=photoeditor.photocollage.collageframepro", store.getDataString());

        Screens.click(settings, R.id.setting_rate);
        rate = ShadowDialog.getLatestDialog();
        // Three stars hide the rate button and leave feedback, which starts a mail draft whose
        // text includes the app version.
        rate.findViewById(R.id.iv_star_3).performClick();
        Screens.idle();
        assertEquals(View.GONE, rate.findViewById(R.id.iv_rate).getVisibility());
        rate.findViewById(R.id.iv_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version:1.0"));
    }

    @Test
    public void aHotStickerOrMagazineInNoListShowsDataErrorAndTheKnownOneOpens() throws Exception {
        HomeActivity home = openHome();
        // Lost, row 1 item 1, is in no sticker list, so the tap starts nothing and only shows the
        // Data Error toast.
        tapItem(home, 1, 1);
        // every start, for a result or not, is among the started activities
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Data Error", ShadowToast.getTextOfLatestToast());
        // so does a magazine in no list
        tapItem(home, 0, 2);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Two toasts so far, one for each unknown item.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Data Error", ShadowToast.getTextOfLatestToast());
        // Hearts, a known pack, still opens its detail page after the failures.
        tapItem(home, 1, 0);
        next(home, StickerMaterialDetailSubActivity.class);
    }

    @Test
    public void anItemForOtherAppVersionsOffersTheUpdateAndOneForThisOpens() throws Exception {
        HomeActivity home = openHome();
        // Film, for versions up to 2.0.1, opens the effect screen
        tapItem(home, 2, 0);
        next(home, OLSEffectActivitySub.class);
        // Broken, row 0 item 1, with maxVersion 0.5, is below version 1.0, so nothing starts and
        // an update dialog shows instead.
        tapItem(home, 0, 1);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The positive button, once its posted work runs, starts a view of the app's store page.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("market://details?id=photoeditor.photocollage.collageframepro",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * A first start (a sandbox of its own) with empty sticker and effect lists: the sketch banner
     * alone shows, and a tap on it opens the photo picker for a sketch.
     */
    @Test
    @Config(instrumentedPackages = "one.banner")
    public void aTapOnTheOnlyBannerOpensItsScreen() throws Exception {
        Magazines.serveList(server);
        // Both lists are empty with status 1, so no sticker pack or effect banner is added and
        // only the sketch banner remains.
        server.put(StickerCatalog.STICKER_URL, "{\"status\":1,\"data\":[]}".getBytes("UTF-8"));
        server.put(EffectStore.EFFECT_URL, "{\"status\":1,\"data\":[]}".getBytes("UTF-8"));
        // setup drives create through visible in one call, with no wait on the stores.
        controller = Screens.home().setup();
        final HomeActivity home = controller.get();
        MainLooper.idleUntil(() -> home.findViewById(R.id.vp_banner) != null);
        ViewPager banners = (ViewPager) home.findViewById(R.id.vp_banner);
        // A single banner gets no end copies, unlike the 7 pages that five banners make.
        assertEquals(1, banners.getAdapter().getCount());
        // getChildAt(0) is enough here, since the only page is the pager's only child.
        banners.getChildAt(0).findViewById(R.id.home_banner_item_view).performClick();
        Intent picker = next(home, SinglePhotoSelectorActivity.class);
        // The sketch banner marks the picker with "sketch_home" and the task "single".
        assertTrue(picker.getBooleanExtra("sketch_home", false));
        assertEquals("single", picker.getStringExtra("EXTRA_TASK"));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity home = openHome();
        // The first back press only arms the exit and leaves home open; the second one finishes
        // it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
