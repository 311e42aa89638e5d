/*
 * Drives the background bar inside a bare activity, taps every choice in turn and records what its
 * listener hears as strings. A single comparison of the recorded list then checks both which taps
 * report and the order they report in.
 */
package photoeditor.photocollage.collageframepro.activity.pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.R;

/**
 * The pattern screen's background bar, which no screen hosts: without a collage view each choice
 * goes to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundBarViewTest {

    /**
     * Each listener call appends one entry: a colour as unsigned hex, an image by its file name, a
     * picked photo by its URI, and closing as "closed".
     */
    private final List<String> heard = new ArrayList<String>();

    @Test
    public void eachChoiceGoesToTheListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bar is built with the host as its context, and the photo request it starts later is
        // read from the host's shadow.
        BackgroundBarView bar = new BackgroundBarView(host, null);
        host.setContentView(bar);
        bar.setOnBackgroundBarViewListener(new BackgroundBarView.BackgroundBarListener() {
            public void onChooserClosed() {
                heard.add("closed");
            }

            public void onPresetChosen(int color) {
                heard.add(Integer.toHexString(color));
            }

            public void onImagePicked(Uri uri) {
                heard.add(uri.toString());
            }

            public void onResourceChosen(ImageResource item) {
                heard.add(item.getImageFileName());
            }
        });
        // The none choice reports the colour 0xFFFFFFFF, which is the first expected entry.
        bar.findViewById(R.id.img_background_none).performClick();
        // Opening the colour list reports nothing by itself. Only the item tap after it reports,
        // which gives the second ffffffff.
        bar.findViewById(R.id.img_background_color).performClick();
        ((AdapterView<?>) bar.findViewById(R.id.hrzBackgroundColor)).performItemClick(null, 0, 0);
        // Back leaves the open list without a listener call, since "closed" appears only once, at
        // the end of the expected list.
        bar.findViewById(R.id.ly_background_back).performClick();
        // Each image group reports its first item's file name: group 4 gives a .jpg under bg4, and
        // group 1 gives a .png under bg1.
        bar.findViewById(R.id.img_background_image4).performClick();
        ((AdapterView<?>) bar.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        bar.findViewById(R.id.ly_background_back).performClick();
        bar.findViewById(R.id.img_background_image1).performClick();
        ((AdapterView<?>) bar.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        bar.findViewById(R.id.img_background_add).performClick();
        // The add button starts an activity for a result with request code 256, and the result is
        // handed back with that same code.
        assertEquals(256, shadowOf(host).getNextStartedActivityForResult().requestCode);
        // The result reaches the bar through handleActivityResult with an OK code and the photo's
        // URI, and the listener receives that URI unchanged.
        bar.handleActivityResult(256, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        bar.findViewById(R.id.layout_close).performClick();
        assertEquals("[ffffffff, ffffffff, common_bg/bg4/bg_main_1.jpg, common_bg/bg1/basic_main_1.png, content://media/1, closed]", heard.toString());
    }
}
