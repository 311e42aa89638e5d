/*
 * Robolectric tests of the coin screen: daily sign-in with its streak, the six daily slot spins,
 * rewarded videos, and buying store items with coins. Coins are read from CoinsManager. Sign-in
 * history is written straight into the "coins_signin" preferences to stand for past days. The buy
 * helpers start from zero coins, are refused once, earn 20 coins with a video, then buy, and may
 * download and apply the item. Bought items are followed back through the sticker library's
 * result, or into the theme editor for magazines, and later removed or failed downloads are
 * checked on disk. Tests with their own instrumentedPackages sandbox keep MagazineManager's
 * once-a-process list apart.
 */
package photoeditor.photocollage.collageframepro.notifycoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.libstickercollage.stickervertical.StickerPacks;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineCache;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmerix.libnotifycoins.CoinsManager;
import com.galmerix.libnotifycoins.view.SignInView;
import com.galmerix.libnotifycoins.view.TitleRecyclerView;
import com.galmerix.libnotifycoins.view.slotmachine.ScrollPickerView;

import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.hometask.HomeActivityTest;
import photoeditor.photocollage.collageframepro.material.ui.Magazines;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.util.NetworkHelper;
import stubs.ad.RewardedVideo;
import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class SMakerCoinsActTest {

    /**
     * One day in milliseconds, 86,400,000, used to move the last sign-in back by whole days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    /**
     * The application context under which coins and preferences are read and written.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static SMakerCoinsAct open(Intent intent) {
        return Robolectric.buildActivity(SMakerCoinsAct.class, intent).setup().get();
    }

    /** The coin screen as the home screen's slot-machine icon opens it. */
    private SMakerCoinsAct openFromHome() {
        // The "from" extra is set to "home_oab" for the home screen's icon.
        return open(new Intent(app, SMakerCoinsAct.class).putExtra("from", "home_oab"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int coins() {
        return CoinsManager.getCoins(app);
    }

    /** Signs in on a new coin screen and returns what its days line says after. */
    private String signIn() {
        SMakerCoinsAct screen = openFromHome();
        // The button must still read "Sign in", so this helper only works on a day with no sign-in
        // yet.
        assertEquals("Sign in", text(screen, R.id.btn_check_in));
        screen.findViewById(R.id.btn_check_in).performClick();
        return text(screen, R.id.txt_cl_days);
    }

    /**
     * Both values are stored as strings. They stand for a sign-in at that time with that streak
     * length.
     */
    private void lastSignIn(long time, int days) {
        PreferenceUtils.setValue(app, "coins_signin", "last_checkin_time", String.valueOf(time));
        PreferenceUtils.setValue(app, "coins_signin", "cl_days", String.valueOf(days));
    }

    @Test
    public void signingInAddsTheDaysCoinsOnceADayAndTheStreakRunsOnlyFromDayToDay() {
        assertEquals("1/7 days", signIn());
        // The first day of a streak gives 5 coins, and a newly opened screen shows the stored
        // total.
        assertEquals(5, coins());
        assertEquals("5", text(openFromHome(), R.id.txt_coins));

        SMakerCoinsAct again = openFromHome();
        assertEquals("Signed in today", text(again, R.id.btn_check_in));
        // performClick runs the click listener even when the view is not clickable, so the
        // unchanged total shows the listener itself refuses a second sign-in that day.
        assertFalse(again.findViewById(R.id.btn_check_in).isClickable());
        again.findViewById(R.id.btn_check_in).performClick();
        assertEquals(5, coins());

        // A last sign-in one day before the start of today's sign-in day counts as yesterday. The
        // streak goes from 1 to 2, and day 2 adds 10 coins, for 15 in all.
        lastSignIn(SignInView.getStartHourOfDay() - DAY, 1);
        assertEquals("2/7 days", signIn());
        assertEquals(5 + 10, coins());

        // A gap of two days breaks the streak. It restarts at 1/7 and adds 5 again, for 20 in all.
        lastSignIn(SignInView.getStartHourOfDay() - 2 * DAY, 2);
        assertEquals("1/7 days", signIn());
        assertEquals(5 + 10 + 5, coins());
    }

    @Test
    public void aSpinWinsTheCoinOfItsThreeReelsOrLosesAndTheDaysSixSpinsRunOut() {
        SMakerCoinsAct screen = openFromHome();
        // The reel position picks the prize. For example, all three reels stopping at position 2
        // wins amounts[2], which is 20.
        int[] amounts = {5, 10, 20, 30, 50};
        int[] reels = {R.id.slot_view_01, R.id.slot_view_02, R.id.slot_view_03};
        TextView spin = screen.findViewById(R.id.btn_oab);
        assertEquals("Spin (6 left)", spin.getText().toString());
        // Each click uses one spin, so after the first click the label reads 5 left and after the
        // sixth it reads 0.
        for (int left = 5; left >= 0; left--) {
            int before = coins();
            spin.performClick();
            assertEquals("Spin (" + left + " left)", spin.getText().toString());
            // Seven seconds of looper time lets the reels stop before their positions are read and
            // the result is paid.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            int first = ((ScrollPickerView) screen.findViewById(reels[0])).getSelectedPosition();
            boolean won = first == ((ScrollPickerView) screen.findViewById(reels[1])).getSelectedPosition()
                    && first == ((ScrollPickerView) screen.findViewById(reels[2])).getSelectedPosition();
            // A spin pays only when all three reels match, and otherwise leaves the total
            // unchanged.
            assertEquals(before + (won ? amounts[first] : 0), coins());
            assertEquals(won ? "+" + amounts[first] + " coins" : "No luck this time",
                    ShadowToast.getTextOfLatestToast());
            // Resetting the toasts keeps the next spin from reading this spin's toast.
            ShadowToast.reset();
        }
        // A seventh spin on the same day is refused.
        spin.performClick();
        assertEquals("No spins left today", ShadowToast.getTextOfLatestToast());
        // A new screen still shows 0 left, so the used spins are stored and not only shown.
        assertEquals("Spin (0 left)", text(openFromHome(), R.id.btn_oab));
    }

    @Test
    public void aVideoWatchedToItsEndAddsItsCoins() {
        SMakerCoinsAct screen = openFromHome();
        screen.findViewById(R.id.btn_watch_video).performClick();
        // Nothing is added on the tap. The coins come only when the video reports that it played
        // to its end.
        assertEquals(0, coins());
        RewardedVideo.finishPlayingVideo();
        assertEquals(20, coins());
        assertEquals("20", text(screen, R.id.txt_coins));
    }

    /** The store panel's list under the tab of that title, chosen. */
    private static RecyclerView page(SMakerCoinsAct screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.coin_tl_libs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.coin_vp_libs);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((TitleRecyclerView) pager.getChildAt(i)).getTitle())) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static View item(final RecyclerView list, final int position) throws InterruptedException {
        // The wait ends once the adapter is set and the holder at that position is bound.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the only item of the tab with too few coins (refused: the panel closes for earning),
     * earns 20 coins with a video and opens the store again and buys the item.
     */
    private void buy(SMakerCoinsAct screen, String tab, final String price) throws Exception {
        View item = item(page(screen, tab), 0);
        assertEquals(price + " coins", ((TextView) item.findViewById(R.id.txt_coin_state)).getText().toString());
        item.performClick();
        // Confirming the refusal closes the panel, which getCoinsPanel then reports as null.
        screen.findViewById(R.id.btn_expand_ok).performClick();
        assertNull(screen.getCoinsPanel());
        assertEquals(0, coins());

        screen.findViewById(R.id.btn_watch_video).performClick();
        RewardedVideo.finishPlayingVideo();
        // The store is opened again because the refusal closed it.
        screen.findViewById(R.id.coins_store).performClick();
        item = item(page(screen, tab), 0);
        item.performClick();
        assertEquals("Spend " + price + " coins on it?", text(screen, R.id.txt_buy_coins));
        screen.findViewById(R.id.btn_buy_ok).performClick();
        assertEquals(20 - Integer.parseInt(price), coins());
        assertEquals(String.valueOf(coins()), text(screen, R.id.txt_coins_number));
        // The page and item are looked up again after buying, because the list may have been
        // rebuilt.
        final TextView state = item(page(screen, tab), 0).findViewById(R.id.txt_coin_state);
        assertEquals("Download", state.getText().toString());
    }

    /** Buys the only item of the tab, taps it again and applies it once downloaded. */
    private void buyAndUse(SMakerCoinsAct screen, String tab, final String price) throws Exception {
        buy(screen, tab, price);
        item(page(screen, tab), 0).performClick();
        final View apply = screen.findViewById(R.id.btn_download_apply);
        MainLooper.idleUntil(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals("Use", ((TextView) item(page(screen, tab), 0).findViewById(R.id.txt_coin_state)).getText().toString());
        apply.performClick();
    }

    @Test
    public void aCoinStickerPackIsBoughtDownloadedAndHandedBackThroughTheLibrary() throws Exception {
        StickerPacks.serveList(server);
        // The gold pack is served as a zip of three files, which matches the three unpacked
        // entries checked below.
        server.put(StickerPacks.HOST + "sticker/gold.zip", StickerPacks.zip(3));
        // "for_result" asks the library to hand the chosen pack back as its result.
        Intent intent = new Intent(app, MaterialLibraryActivitySub.class).putExtra("for_result", true);
        final MaterialLibraryActivitySub library = Robolectric.buildActivity(MaterialLibraryActivitySub.class, intent)
                .setup().get();
        MainLooper.idleUntil(() -> library.findViewById(R.id.fm_rv) != null
                && ((RecyclerView) library.findViewById(R.id.fm_rv)).getAdapter().getItemCount() == 6);
        item((RecyclerView) library.findViewById(R.id.fm_rv), 5).performClick();
        // The coin item in the sticker library opens the coin screen for a result, with
        // "coin_material" set to "sticker".
        Intent opened = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(SMakerCoinsAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("sticker", opened.getStringExtra("coin_material"));

        SMakerCoinsAct screen = open(opened);
        buyAndUse(screen, "Sticker", "20");
        StickerMaterial gold = StickerCatalog.getInstance().findSticker("gold");
        assertTrue(new StickerLoader(app).isPurchased(app, gold));
        assertEquals(3, StickerLoader.getUnpackedDir(app, gold).list().length);
        assertTrue(screen.isFinishing());
        // After applying, the coin screen finishes with result code 1640.
        assertEquals(1640, shadowOf(screen).getResultCode());

        // Robolectric does not deliver results between activities, so the coin screen's result is
        // handed to the library by hand. The library then finishes with the same code and returns
        // the sticker under "for_result".
        shadowOf(library).receiveResult(opened, 1640, shadowOf(screen).getResultIntent());
        assertTrue(library.isFinishing());
        assertEquals(1640, shadowOf(library).getResultCode());
        StickerMaterial used = (StickerMaterial) shadowOf(library).getResultIntent().getSerializableExtra("for_result");
        assertEquals("gold", used.getUniqueId());
    }

    /** The magazine list: group Premium with Gala at 15 coins; and Gala's zip. */
    private void serveGala() throws IOException {
        // One group, Premium, holds Gala with is_vip set and a price of 15 coins. Its data_zip
        // points at the address served below.
        String list = "{\"status\":1,\"data\":[{\"name\":\"Premium\",\"conf\":[{\"uniqid\":\"gala\",\"sort_num\":1,"
                + "\"is_vip\":1,\"vip_value\":15,\"material\":{\"name\":\"Gala\",\"image\":\"\",\"data_zip\":\""
                + Magazines.HOST + "mag/gala.zip\"}}]}]}";
        server.put(Magazines.HOST + "Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2",
                list.getBytes("UTF-8"));
        // Gala's zip has the same bytes as the travel zip, so its PuzzleInfo.xml must equal
        // Magazines.TRAVEL.
        server.put(Magazines.HOST + "mag/gala.zip", Magazines.travelZip());
    }

    private static Intent opened(Activity home, String material) {
        // Each call takes the next recorded intent, so calls must follow the order in which the
        // activities were started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SMakerCoinsAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(material, intent.getStringExtra("coin_material"));
        return intent;
    }

    /**
     * From the launcher, home's hot coin pack and coin magazine open this screen, where the
     * magazine is bought (a sandbox of its own, as MagazineManager reads its list once a process).
     */
    @Test
    @Config(instrumentedPackages = "hot.coins")
    public void aHotCoinPackOrMagazineOpensThisScreenWhereItIsBought() throws Exception {
        StickerPacks.serveList(server);
        serveGala();
        // One hot row holds Gala as a magazine and Gold as a sticker.
        server.put(NetworkHelper.HOT_MATERIALS_URL, ("{\"code\":1,\"entries\":[" + HomeActivityTest.row("coins", 1, "Coins",
                "template", HomeActivityTest.item("Gala", 1, "magazine", "gala", "") + ","
                + HomeActivityTest.item("Gold", 2, "sticker", "gold", "")) + "]}").getBytes("UTF-8"));
        final Activity home = Screens.home().setup().get();
        // The wait ends once the hot rows hold more than one child.
        MainLooper.idleUntil(() -> HomeActivityTest.hotRows(home).getChildCount() > 1);
        HomeActivityTest.tapItem(home, 0, 1);
        // The item at index 1 opens the coin screen for a sticker. That intent is only checked and
        // then dropped.
        opened(home, "sticker");
        HomeActivityTest.tapItem(home, 0, 0);
        SMakerCoinsAct screen = open(opened(home, "magazine"));
        // The magazine tab is titled "Template", and Gala costs 15 coins.
        buyAndUse(screen, "Template", "15");
        assertTrue(new MagazineCache(app).isPurchased(app, MagazineManager.getInstance().findMagazine("gala")));
        // Applying a magazine opens the theme editor with the cached magazine in its "magres"
        // extra.
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), editor.getComponent().getClassName());
        StickerItem magres = (StickerItem) editor.getSerializableExtra("magres");
        assertEquals("gala", magres.getUniqueId());
        assertEquals(ResourceItem.ImageSourceType.CACHE, magres.getSourceType());
        assertEquals(Magazines.TRAVEL, new String(Files.readAllBytes(
                new File(magres.getResourcePath(), "PuzzleInfo.xml").toPath()), "UTF-8"));
    }

    /** A magazine whose zip breaks off is reported and opens nothing (a sandbox of its own). */
    @Test
    @Config(instrumentedPackages = "mag.cut")
    public void aMagazineZipThatBreaksOffIsReportedAndNothingOpens() throws Exception {
        serveGala();
        byte[] whole = Magazines.travelZip();
        // The cut copy is put after serveGala, for the same address that serveGala used for the
        // whole zip.
        server.put(Magazines.HOST + "mag/gala.zip", Arrays.copyOf(whole, whole.length / 4));
        Screens.home().setup();
        // Home is set up so that MagazineManager loads the list. The coin screen is opened only
        // once Gala is known, so that its store lists Gala.
        MainLooper.idleUntil(() -> MagazineManager.getInstance().findMagazine("gala") != null);
        SMakerCoinsAct screen = open(new Intent(app, SMakerCoinsAct.class).putExtra("coin_material", "magazine"));
        buy(screen, "Template", "15");
        item(page(screen, "Template"), 0).performClick();
        final View apply = screen.findViewById(R.id.btn_download_apply);
        final TextView progress = screen.findViewById(R.id.txt_download_progress);
        // The wait ends on either outcome, and the asserts below then check that the download
        // failed.
        MainLooper.idleUntil(() -> apply.getVisibility() == View.VISIBLE
                || "Download failed".equals(progress.getText().toString()));
        assertEquals(View.GONE, apply.getVisibility());
        assertEquals("Download failed", progress.getText().toString());
        // A failed download leaves Gala uncached, even though Gala was bought.
        assertFalse(new MagazineCache(app).isMaterialCached(MagazineManager.getInstance().findMagazine("gala")));
    }

    /**
     * A magazine bought and downloaded here, then selected for removal, is deleted (a sandbox of
     * its own, as MagazineManager reads its list once a process).
     */
    @Test
    @Config(instrumentedPackages = "mag.removal")
    public void aDownloadedMagazineSelectedForRemovalIsDeleted() throws Exception {
        serveGala();
        Screens.home().setup();
        MainLooper.idleUntil(() -> MagazineManager.getInstance().findMagazine("gala") != null);
        SMakerCoinsAct screen = open(new Intent(app, SMakerCoinsAct.class).putExtra("coin_material", "magazine"));
        buyAndUse(screen, "Template", "15");
        File folder = new File(((StickerItem) shadowOf(screen).getNextStartedActivity()
                .getSerializableExtra("magres")).getResourcePath());
        assertTrue(folder.exists());
        // The instance initializer runs while the object is being built, so the removal happens
        // here and the object is then dropped.
        new MagazineCache(app) { // removeSelected is for the subclasses of FileStore
            {
                setSelectedId("gala");
                removeSelected();
            }
        };
        // Removing the selected id deletes the magazine's unpacked folder.
        assertFalse(folder.exists());
    }
}
