/*
 * Lets the user pick photos in the shared selector screen and hands the chosen URIs on to an
 * editor. The number of photos allowed comes from the "max_select_num" extra, or 15 when it is
 * absent. onSelectDone reuses the launching intent, sending it to MainActivity when its
 * "EXTRA_TASK" extra is "collage" and to FreeCollageActivity otherwise. The URIs travel as strings
 * under "uris". The remove-all control clears the selection bar, the singleton SelectionManager
 * and the adapter together so all three stay in step.
 */
package photoeditor.photocollage.collageframepro.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.sysphotoselector.BMCommonPhotoSelectorActivity;
import org.calmebex.lib.sysphotoselector.SelectionManager;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.MainActivity;
import photoeditor.photocollage.collageframepro.activity.free.FreeCollageActivity;
import photoeditor.photocollage.collageframepro.ad.config.AdConfigPrefs;
import photoeditor.photocollage.collageframepro.widget.TriggerLoadView;

public class MyPhotoSelectActivity extends BMCommonPhotoSelectorActivity {
    private final String tag = "MyPhotoSelectActivity";
    private TriggerLoadView loadView;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The default of 15 covers a null intent, and getIntExtra falls back to the same 15 when
        // the intent exists but lacks the extra.
        int maxNum = 15;
        if (intent != null) {
            maxNum = intent.getIntExtra("max_select_num", 15);
        }
        setMaxSelectNum(maxNum);

        ViewPager pager = ((ViewPager) findViewById(R.id.pager));

        View removeall = findViewById(R.id.ly_removeall);
        adContainer = (FrameLayout) findViewById(R.id.ly_banner_ad_container);

        removeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the visible bar and the shared selection store, then refreshes the
                // grid so no thumbnail still shows as checked.
                MyPhotoSelectActivity.this.selectBar.removeAll();
                SelectionManager.getInstance().clear();
                photoAdapter.notifyDataSetChanged();
                // Resets the counter text directly to 0 rather than recounting, which is correct
                // only because every selection was just cleared.
                String result = String.format(MyPhotoSelectActivity.this.getResources().getString(R.string.photoselector_common_photo_selected_number), 0);
                selectedNumText.setText(result);
            }
        });

        if (AdConfigPrefs.getInstance().shouldShowAd(this, "gallery_banner")) {
            removeBannerAds();
        }
    }

    private void removeBannerAds() {
        adContainer.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        // Drops the singleton loader's pending queues before the base teardown runs.
        BitmapLoader.getInstance().clearQueues();

        super.onDestroy();
    }

    @Override
    public void onSelectDone(List<Uri> data) {
        ArrayList<String> uris = new ArrayList<String>();
        // The launching intent is changed and sent on rather than replaced, so every extra it
        // arrived with, such as max_select_num, also reaches the next screen.
        Intent intent = getIntent();
        if ("collage".equals(intent.getStringExtra("EXTRA_TASK"))) {
            intent.setClass(this, MainActivity.class);
        } else {
            // Copies "from" onto the same intent; FreeCollageActivity opens its background panel
            // when this value equals "home".
            intent.putExtra("from", getIntent().getStringExtra("from"));
            intent.setClass(this, FreeCollageActivity.class);
        }

        for (int i = 0; i < data.size(); i++) {
            uris.add(data.get(i).toString());
        }
        // An empty selection starts nothing and the selector stays open: a data list of size 0
        // leaves uris empty, so startActivity is skipped.
        if (uris.size() != 0) {
            intent.putStringArrayListExtra("uris", uris);
            startActivity(intent);
        }
    }

    @Override
    public void onSelectCancel() {
        super.onSelectCancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && loadView != null && loadView.getVisibility() == View.VISIBLE) {
            loadView.reset();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
