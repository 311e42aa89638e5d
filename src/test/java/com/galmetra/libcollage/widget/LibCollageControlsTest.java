/*
 * Hosts libcollage bars one at a time in a lazily built activity, picks items in them and records
 * what their listeners report in reported, in order. Its first test downloads a background from a
 * stub material server, through the online store activity, before the background bar reads its
 * groups. The other tests use the built-in groups, asset images and colour or gradient dialogs.
 * The shadow bar's listener packs mode and value into one integer, so its reports can be checked
 * by number.
 */
package com.galmetra.libcollage.widget;

import static com.galmetra.libstickercollage.stickervertical.StickerPacks.png;
import static org.calmebex.Zips.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import com.galmetra.libcollage.resource.background.ViewbgBar;
import com.galmetra.libcollage.widget.collage.ViewShadowBar;
import com.galmetra.libcollage.widget.collage.ViewTemplateBg;
import com.galmetra.libcollage.widget.collage.ViewTemplateColorBg;
import com.galmetra.libcollage.widget.collage.ViewTemplateFilter;
import com.galmetra.libcollage.widget.sticker.ViewStickerBar;
import com.galmetra.libsquare.background.FilterList;

import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.onlinestore.activity.BMOnlineBgStoreActivity;
import org.calmebex.lib.onlinestore.resource.MaterialListProvider;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.photocollage.collageframepro.R;
import stubs.server.MaterialServerStub;

/** libcollage's bars that neither collage screen hosts, each in a screen of its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibCollageControlsTest {

    /**
     * Base of the icon and zip addresses that the test registers with the stub server.
     */
    private static final String HOST = "https://s1.materials.example/";

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    /**
     * Holds strings, resource items, integers and drawables, in the order the callbacks arrived.
     */
    private final List<Object> reported = new ArrayList<Object>();
    private BMFragmentActivityTemplate activity;

    /**
     * Replaces the screen's content with the view and idles, then returns the same view with its
     * own type for chained setup.
     */
    private <T extends View> T host(T view) {
        screen().setContentView(view);
        Screens.idle();
        return view;
    }

    private BMFragmentActivityTemplate screen() {
        // Builds the activity on first use only, so every host() call in a test shares it and the
        // latest view replaces the last one.
        return activity != null ? activity : (activity = Robolectric.buildActivity(BMFragmentActivityTemplate.class).setup().get());
    }

    private static void choose(View list, int position) {
        ((AdapterView<?>) list).performItemClick(null, position, position);
        Screens.idle();
    }

    @Test
    public void aBackgroundDownloadedFromTheServerIsOfferedByTheBackgroundBar() throws Exception {
        // A one-entry material list whose material gives the icon and zip addresses served below.
        String list = "{\"status\":1,\"data\":[{\"name\":\"group\",\"conf\":[{\"uniqid\":\"wood\",\"sort_num\":1,"
                + "\"material\":{\"name\":\"Wood\",\"icon\":\"" + HOST + "icon/wood.png\",\"data_zip\":\"" + HOST + "zip/wood.zip\"}}]}]}";
        server.put(MaterialListProvider.getListUrl("background"), list.getBytes("UTF-8"));
        server.put(HOST + "icon/wood.png", png(Color.GRAY));
        server.put(HOST + "zip/wood.zip", zip(png(Color.MAGENTA), "group_icon.pdata", "1/icon.pdata", "1/main.jdata"));
        Activity store = Robolectric.buildActivity(BMOnlineBgStoreActivity.class).setup().get();
        ListView rows = store.findViewById(R.id.bg_list_view);
        // The store fills its list off the main thread, so the test waits until the one row has
        // arrived.
        MainLooper.idleUntil(() -> rows.getAdapter().getCount() == 1);
        // The list is measured and laid out so that its first row exists as a child view to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.btn_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download dialog closes when the download is done, and only then does the bar see the
        // new group.
        MainLooper.idleUntil(() -> !dialog.isShowing());

        ViewbgBar bar = host(new ViewbgBar(screen(), null));
        bar.setBgOnClickListener(new ViewbgBar.BgClickListener() {
            @Override
            public void onMoreClick() {
                reported.add("more");
            }

            @Override
            public void onBackClick() {
                reported.add("back");
            }

            @Override
            public void onItemSelected(ResourceItem item, String text) {
                reported.add(item);
            }
        });
        View groups = bar.findViewById(R.id.horizontalListView1);
        // the three built-in groups, then the downloaded one
        assertEquals(4, ((AdapterView<?>) groups).getAdapter().getCount());
        choose(groups, 3);
        GridView grid = (GridView) ((ViewPager) bar.findViewById(R.id.pager)).getChildAt(0);
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        ImageResource background = (ImageResource) reported.get(0);
        // The downloaded group's only image is the magenta one from the zip.
        assertEquals(Color.MAGENTA, background.getLocalImageBitmap().getPixel(0, 0));
        bar.findViewById(R.id.vMore).performClick();
        assertEquals("more", reported.get(1));
    }

    @Test
    public void stickerBarHandsOnTheTappedStickerOfItsGroup() throws Exception {
        ViewStickerBar bar = host(new ViewStickerBar(screen(), null));
        bar.setStickerOnClickListener(new ViewStickerBar.StickerClickListener() {
            @Override
            public void onStickerSelected(ResourceItem resource, String category) {
                reported.add(resource);
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onMore() {
            }
        });
        choose(bar.findViewById(R.id.horizontalListView1), 1);
        GridView grid = (GridView) ((ViewPager) bar.findViewById(R.id.pager)).getChildAt(0);
        grid.performItemClick(null, 2, 2);
        // Item 2 of group 1 resolves to the third heart sticker's asset path.
        assertEquals("stickers/heart/3.png", ((ImageResource) reported.get(0)).getImageFileName());
    }

    @Test
    public void templateBackgroundBarOffersNoneColourGradientAndImages() throws Exception {
        ViewTemplateBg bar = host(new ViewTemplateBg(screen(), null));
        bar.setOnTemplateBgSeletorListener(new ViewTemplateBg.OnTemplateBgSelectorListener() {
            @Override
            public void onNoneSelected() {
                reported.add("none");
            }

            @Override
            public void onColorSelected(int colorValue) {
                reported.add(colorValue);
            }

            @Override
            public void onGradientSelected(Drawable gradient) {
                reported.add(gradient);
            }

            @Override
            public void onImageSelected(ResourceItem resource) {
                reported.add(resource);
            }
        });
        View list = bar.findViewById(R.id.bgList);
        choose(list, 0);
        assertEquals("none", reported.get(0));
        choose(list, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Color.WHITE, reported.get(1));
        choose(list, 2);
        // the gradient's start and its end each show a colour picker
        ViewGroup gradient = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        // A laid-out height above zero shows that the second colour picker is really displayed in
        // the dialog.
        assertTrue(gradient.getChildAt(1).getHeight() > 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(reported.get(2) instanceof Drawable);
        // an image group opens its list; the chosen image comes back from the assets
        choose(list, 3);
        choose(bar.findViewById(R.id.imgbgList), 0);
        ImageResource image = (ImageResource) reported.get(3);
        // The reported file name must open from the assets, or open throws and the test fails.
        assertNotNull(activity.getAssets().open(image.getImageFileName()));
        bar.findViewById(R.id.ly_back).performClick();
        // After back the image list is gone from the bar's views.
        assertEquals(null, bar.findViewById(R.id.imgbgList));

        // This colour bar is clicked without being hosted, only through its list.
        ViewTemplateColorBg colors = new ViewTemplateColorBg(activity, null);
        colors.setOnSizeColorBgSeletorListener(new ViewTemplateColorBg.ColorBgSelectorListener() {
            @Override
            public void onColorBgSelected(ResourceItem colorBg) {
                reported.add(colorBg);
            }

            @Override
            public void onBackClick() {
            }
        });
        choose(colors.findViewById(R.id.colorbgList), 1);
        assertEquals(Color.BLACK, ((ColorResource) reported.get(4)).getColor());
    }

    @Test
    public void filterAndShadowBarsReportWhatIsChosen() throws Exception {
        ViewTemplateFilter filters = host(new ViewTemplateFilter(screen(), null));
        filters.setOnTemplateFilterSeletorListener(filter -> reported.add(filter));
        choose(filters.findViewById(R.id.hrzList), 1);
        // The reported filter must carry the name of entry 1 in FilterList.
        assertEquals(new FilterList(activity).getRes(1).getName(), ((ResourceItem) reported.get(0)).getName());

        // values set in code are not reported until the user has touched a slider
        ViewShadowBar shadow = host(new ViewShadowBar(screen(), null));
        // Mode and value travel as mode * 100 + value, so a report of 237 means mode 2 and value
        // 37.
        shadow.setOnSeekBarChangeListener((mode, value) -> reported.add(mode * 100 + value));
        shadow.setShadowValue(5);
        // After setShadowValue(5) exactly one entry has been reported.
        assertEquals(1, reported.size());
        SeekBar value = shadow.findViewById(R.id.seekbarvalue);
        long now = SystemClock.uptimeMillis();
        // A press and release at the bar's right end is a real user touch on the value slider.
        value.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, value.getWidth() - 1, 1, 0));
        value.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, value.getWidth() - 1, 1, 0));
        // The touch must add a report whose hundreds digit, the mode, is 2.
        assertTrue(reported.toString(), reported.size() > 1 && (Integer) reported.get(1) / 100 == 2);
    }
}
