/*
 * Lets the user pick one photo from the device's images, shown as one swipeable page per group
 * under a tab strip. onCreate loads the media in the background: the legacy loader on API 10 and
 * below, the shared MediaScanner otherwise. The load callback passes the result to showPhotos,
 * which builds the pager adapter and binds the tabs. Tapping an item turns its file path into a
 * Uri for onPhotoPicked, which returns it to the caller and closes the screen. onDestroy resets
 * the adapter and clears the shared SelectionManager.
 */
package org.calmebex.lib.sysphotoselector;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.adapter.CardPagerAdapter;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.service.LegacyMediaLoader;
import org.calmebex.lib.service.LoadListener;
import org.calmebex.lib.service.MediaConfig;
import org.calmebex.lib.service.MediaLoader;
import org.calmebex.lib.service.MediaResult;
import org.calmebex.lib.service.MediaScanner;

public class BMCommonSinglePhotoSelectorActivity extends BMFragmentActivityTemplate {

    /**
     * These three views and the adapter are filled in by onCreate and showPhotos; adapter stays
     * null until a non-null result arrives.
     */
    ViewPager pager;
    CardPagerAdapter adapter;
    StPagerSlidingTabStrip tabStrip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws when the
        // feature is added after content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_st_common_single_photo_selector);

        tabStrip = (StPagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.photoselector_common_main_color));
        tabStrip.setDividerColor(Color.RED);
        pager = (ViewPager) findViewById(R.id.pager);
        // Paired with the release in onDestroy, while onStart and onStop keep their own
        // acquire/release pair.
        MediaLoader.acquire();
        // API 10 and below use LegacyMediaLoader with a fresh config; newer versions go through
        // the MediaScanner singleton.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            final MediaConfig cxt = new MediaConfig();
            LegacyMediaLoader mediaLoader = new LegacyMediaLoader(this,cxt);
            mediaLoader.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    showPhotos(result);
                    hideProcessDialog();
                }
            });
            mediaLoader.load();
        } else {
            // init must run before getInstance; the scanner is released inside the callback only
            // after showPhotos has used the result.
            MediaScanner.init(this, new MediaConfig());
            MediaScanner scanner = MediaScanner.getInstance();

            scanner.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    showPhotos(result);
                    MediaScanner.release();
                    hideProcessDialog();
                }
            });
            scanner.load();
        }

        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * A null result only shows a toast and leaves the pager without an adapter; otherwise each
     * group in the result becomes one page.
     */
    protected void showPhotos(MediaResult result) {
        if (result != null) {
            List<List<BMImageMediaItem>> mediaGroups = result.getGroups();
            adapter = new CardPagerAdapter(getSupportFragmentManager(), getApplicationContext());
            adapter.setMediaGroups(mediaGroups);
            adapter.setSelectionMode(2);
            adapter.setListener(new CardPagerAdapter.PageListener() {

                @Override
                public void onItemClick(BMImageMediaItem item, View srcView) {
                    // The item's path becomes a file Uri, so the caller receives a file reference
                    // rather than a content Uri.
                    Uri uri = Uri.fromFile(new File(item.getPath()));
                    onPhotoPicked(uri);
                }

                @Override
                public void onCancel() {
                }
            });

            pager.setAdapter(adapter);
            // The tab strip is bound only after the pager has its adapter, so it sees the pages
            // just set.
            tabStrip.setViewPager(pager);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the photo to the caller as the result's data. Subclasses override it to go on with
     * the photo themselves.
     */
    public void onPhotoPicked(Uri maxImageUri) {
        // The caller reads the picked photo with getData() on the returned intent.
        setResult(RESULT_OK, new Intent().setData(maxImageUri));
        finish();
    }

    @Override
    protected void onStart() {
        // Acquire happens before super.onStart and release before super.onStop, so each start/stop
        // cycle adds and removes one hold.
        MediaLoader.acquire();
        super.onStart();
    }

    @Override
    protected void onStop() {
        MediaLoader.release();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MediaLoader.release();
        if (adapter != null) {
            adapter.onReset();
            adapter = null;
        }

        // Clears the shared selection state so it does not outlive this screen.
        SelectionManager.getInstance().clear();
        super.onDestroy();
    }

}
