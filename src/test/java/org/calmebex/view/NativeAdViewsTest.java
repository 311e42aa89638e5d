/*
 * Builds the native ad card and the rotating native layout in a plain activity. It checks that the
 * card inflates its media, button and name views and that hide and show toggle its state. It
 * checks that the layout takes ad rates per page from JSON stored in preferences: fbRate -1
 * disables the manager for a card and fbRate 100 enables it.
 */
package org.calmebex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.MediaView;

import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.libnativemanager.NativeManagerInterface;
import org.calmebex.libnativemanager.R;
import org.calmebex.libnativemanager.rate.AdRateItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewsTest {
    /**
     * A plain Activity, set up through its lifecycle, only hosts and gives context to the views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void adCardLaysOutItsViewsAndShowsAndHides() {
        BM_view_fb_native_view card = new BM_view_fb_native_view(activity, null);
        activity.setContentView(card);
        assertTrue(card.findViewById(R.id.fb_ad) instanceof MediaView);
        assertSame(card.getBtnView(), card.findViewById(R.id.card_btn));
        assertTrue(card.findViewById(R.id.card_name) instanceof TextView);
        // The cache exists without any ad having loaded.
        assertNotNull(BM_view_fb_native_view.getADCache());

        card.hide();
        assertEquals(View.INVISIBLE, card.getVisibility());
        assertFalse(card.getIsShow());
        card.show();
        assertTrue(card.getIsShow());
        // show sets the shown flag but not success, since no ad has loaded.
        assertFalse(card.getIsSuccess());
    }

    @Test
    public void rotatingLayoutTakesTheRatesOfItsPage() {
        // Written before the layout is built, because the layout already holds HomeTop's rate
        // right after construction.
        PreferenceUtils.putString(activity, "ad_rate_info", "rate_info_json", "{\"data\":["
                + "{\"pageType\":\"MainPage\",\"fbRate\":-1},{\"pageType\":\"HomeTop\",\"fbRate\":100}]}");
        BM_view_native_layout layout = new BM_view_native_layout(activity, null);
        assertNotNull(layout.findViewById(R.id.native_layout));
        BM_view_fb_native_view card = new BM_view_fb_native_view(activity, null);
        // HomeTop has fbRate 100, so the manager is enabled for the card.
        assertEquals(AdRateItem.PageType.HomeTop, layout.getAdRateItem().getPageType());
        assertTrue(layout.isManagerEnabled(card));

        // The BANNER position moves the layout to MainPage, whose fbRate of -1 disables the
        // manager.
        layout.loadAdRate(NativeManagerInterface.AdPosition.BANNER);
        assertEquals(AdRateItem.PageType.MainPage, layout.getAdRateItem().getPageType());
        assertFalse(layout.isManagerEnabled(card));
    }
}
