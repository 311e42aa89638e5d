/*
 * Robolectric tests that build each home widget directly in a bare activity, then drive it with
 * clicks, item taps, a shown dialog or a draw into a bitmap. Each test checks the intent the
 * widget launched, or the pixels and window or drawable properties it produced. The shared
 * activity field feeds every widget's constructor, and started() takes that activity's launches
 * one at a time, so each assertion reads the intent queued by the click just before it.
 */
package photoeditor.photocollage.collageframepro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galmetra.libfreecollage.Application.LevelHolder;

import org.calmebex.Screens;
import org.calmebex.lib.recapp.RecApp;
import org.calmebex.lib.util.DisplayUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;

/** The home widgets that no screen hosts, each in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    /**
     * JUnit creates a fresh instance per test method, so every test gets its own activity, already
     * driven through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * launches in order; with nothing queued it returns null and the next assertion fails with a
     * NullPointerException.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeMainAreaOpensThePickerForCollageAndScrapbookAndTheTemplateAndSnapScreens() {
        HomeMainArea area = new HomeMainArea(activity, null);
        area.findViewById(R.id.ly_collage).performClick();
        Intent collage = started();
        assertEquals(MyPhotoSelectActivity.class.getName(), collage.getComponent().getClassName());
        // The collage picker is expected to allow up to nine photos; the 0 default would show up
        // if the extra were missing.
        assertEquals(9, collage.getIntExtra("max_select_num", 0));
        assertEquals("Collage", collage.getStringExtra("collage_style"));
        area.findViewById(R.id.ly_free).performClick();
        assertEquals("Scrapbook", started().getStringExtra("collage_style"));
        area.findViewById(R.id.btn_theme).performClick();
        assertEquals(MagMaterialLib.class.getName(), started().getComponent().getClassName());
        area.findViewById(R.id.ly_snap).performClick();
        // The snap tile is told apart only by the integer "function" extra being 1 rather than the
        // absent-extra default of 0.
        assertEquals(1, started().getIntExtra("function", 0));

        // Setting hint text must also make the otherwise unchecked hint view visible.
        area.setFreeNewHint("New");
        assertEquals(View.VISIBLE, area.findViewById(R.id.free_new_hint).getVisibility());
        assertEquals("New", ((TextView) area.findViewById(R.id.free_new_hint)).getText().toString());
    }

    @Test
    public void homeMainAreaRateOpensTheAppsStorePage() {
        HomeMainArea area = new HomeMainArea(activity, null);
        area.findViewById(R.id.ly_rate).performClick();
        // The store URI is built from the host context's package name, not a fixed id.
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
    }

    @Test
    public void funcRecommendViewListsTheScrapbookBackgroundsAndATapPicksPhotosForThatLevel() {
        FuncRecommendView view = new FuncRecommendView(activity, null);
        AdapterView<?> list = (AdapterView<?>) view.findViewById(R.id.home_hot_horizontal_listview);
        // The horizontal list is expected to hold 19 scrapbook backgrounds.
        assertEquals(19, list.getAdapter().getCount());
        // The view argument is null, so the click listener must rely on position and id alone;
        // position 5 should become the stored level.
        list.performItemClick(null, 5, 5);
        Intent pick = started();
        assertEquals(MyPhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("Free", pick.getStringExtra("collage_style"));
        assertEquals(5, LevelHolder.getLevel());
    }

    @Test
    public void appRecommendViewOpensTheStorePageOfAnAppNotInstalled() {
        AppRecommendView view = new AppRecommendView(activity, null);
        RecApp app = new RecApp();
        app.setPackageName("com.example.camera");
        app.setStartActivityName("com.example.camera.Main");
        app.setBeRecAppName("Camera");
        View description = view.findViewById(R.id.recommend_description);
        // The first click has no tag and must launch nothing, or its intent would be read below
        // instead of the store page.
        description.performClick();
        description.setTag(app);
        description.performClick();
        // The launch is expected on the application's queue, not the activity's, so the click must
        // start it from the application context.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.camera", store.getDataString());
    }

    @Test
    public void bottomSlideDialogShowsItsContentAtTheBottomAcrossTheScreen() {
        BottomSlideDialog dialog = new BottomSlideDialog(activity);
        TextView content = new TextView(activity);
        dialog.setContent(content);
        dialog.show();
        Screens.idle();
        assertTrue(dialog.isShowing());
        assertTrue(content.isAttachedToWindow());
        // The height is 150dp converted to pixels for the test display's density, so the
        // expectation follows that density.
        assertEquals(DisplayUtils.dip2px(activity, 150), dialog.getWindow().getAttributes().height);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void infiniteCirclePagerIndicatorFillsTheDotOfTheRealPage() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        InfiniteCirclePagerIndicator indicator = new InfiniteCirclePagerIndicator(activity, null);
        indicator.setViewPager(pager);
        // page 4 of the padded pager is the second of the three real pages
        pager.setCurrentItem(4, false);
        // Exact 90 by 20 specs plus layout give the indicator a size before drawing, which puts
        // the middle dot at x = 45.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 90, 20);
        Bitmap drawn = Bitmap.createBitmap(90, 20, Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(drawn));
        // three dots 3 radii apart round the middle: 36, 45 and 54
        float radius = indicator.getRadius();
        // The dot row is one radius plus half the stroke from the top; for example, a radius of 3
        // and a stroke of 2 give y = 4.
        int y = (int) (radius + indicator.getStrokeWidth() / 2);
        assertEquals(Color.WHITE, drawn.getPixel(45, y));
        // The left dot's centre has alpha 0, so only the current page's dot is filled and the
        // others are left hollow.
        assertEquals(0, Color.alpha(drawn.getPixel((int) (45 - 3 * radius), y)));
    }

    @Test
    public void roundedCornerImageViewRoundsTheBitmapsItIsGiven() {
        RoundedCornerImageView view = new RoundedCornerImageView(activity);
        view.setCornerRadius(8);
        view.setImageBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The zero delta demands the exact radius of 8 on the rounded drawable that wraps the
        // given bitmap.
        assertEquals(8f, ((RoundedBitmapDrawable) view.getDrawable()).getCornerRadius(), 0f);
    }
}
