/*
 * Binds parsed recommendation JSON to the two recommendation card views and checks the texts they
 * show and the listener calls their buttons make. Each view is built straight on a throwaway
 * activity with no layout parent.
 */
package org.calmebex.lib.recapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.SysRecommend.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records listener calls in order, so one string check covers both which buttons fired and
     * their order.
     */
    private final List<String> clicks = new ArrayList<String>();

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void dynamicCardShowsTheAppAndReportsItsButtons() throws Exception {
        // parseList reads the "data" array; its first entry gives the app name, description and
        // the two button labels bound below.
        RecApp app = RecApp.parseList(new JSONObject("{\"data\":[{\"beRecAppName\":\"Collage\",\"appText\":\"Make grids\","
                + "\"okBtnText\":\"Get\",\"cancelBtnText\":\"Skip\",\"beRecAppPackageName\":\"com.example.c\"}]}")).get(0);
        BMRecommendAppView_Dynamic view = new BMRecommendAppView_Dynamic(activity, null);
        view.bindData(app);
        assertEquals("Collage", text(view, R.id.appName));
        assertEquals("Make grids", text(view, R.id.txt_Desc));
        assertEquals("Get", text(view, R.id.btnOk));
        assertEquals("Skip", text(view, R.id.btnCancel));

        // Clicks reach the listener through the ly_download and ly_cancel containers rather than
        // the text views.
        view.setOnClickListener(new BMRecommendAppView_Dynamic.DynamicAppListener() {
            public void onDownloadClick() { clicks.add("download"); }
            public void onCancelClick() { clicks.add("cancel"); }
        });
        view.findViewById(R.id.ly_download).performClick();
        view.findViewById(R.id.ly_cancel).performClick();
        assertEquals("[download, cancel]", clicks.toString());
    }

    @Test
    public void squareCardShowsTheDescriptionAndCollapsesWithoutAnImage() throws Exception {
        // The entry has a recid and desc but no image, so the card shows the description and
        // collapses its ad area to zero height and INVISIBLE.
        RecommendAppInfo2 info = RecommendAppInfo2.parse(new JSONObject("{\"data\":[{\"recid\":7,\"desc\":\"Try it\"}]}"));
        BMRecommendAppView view = new BMRecommendAppView(activity, null);
        view.updateInfo(info);
        assertEquals("Try it", text(view, R.id.tx_loading));
        View ad = view.findViewById(R.id.layout_ad);
        assertEquals(0, ad.getLayoutParams().height);
        assertEquals(View.INVISIBLE, ad.getVisibility());

        view.setOnClickListener(new BMRecommendAppView.RecommendAppListener() {
            public void onInstallClick() { clicks.add("install"); }
            public void onCloseClick() { clicks.add("close"); }
        });
        // imageDownload maps to onInstallClick and imageClose to onCloseClick.
        view.findViewById(R.id.imageDownload).performClick();
        view.findViewById(R.id.imageClose).performClick();
        assertEquals("[install, close]", clicks.toString());
    }
}
