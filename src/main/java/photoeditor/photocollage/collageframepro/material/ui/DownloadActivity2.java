/*
 * Shows one magazine's cover, name and blurred backdrop, downloads it through MaterialManager, and
 * then offers a finish button that passes it on. initViews reads the StickerItem from the "magres"
 * extra and the caller flag from "theme_activity". It builds the downloader only after that, and
 * every later callback reads the same three fields. A tap on the download icon calls
 * downloadMaterial directly. A second route runs through tickHandler, fed by timerTask from the
 * Timer's thread: it moves the ring in steps and then calls the same download. Both routes end in
 * a finish button that either returns the magazine as a result or starts ThemeActivity, and the
 * screen finishes either way.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmetra.libfuncview.onlinestore.view.CircleProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.ad.config.AdConfigPrefs;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;

public class DownloadActivity2 extends AppCompatActivity implements OnClickListener {
    /**
     * The ring is driven from two sides: the tick handler calls setProgress on the main thread,
     * while download progress goes through setProgressNotInUiThread.
     */
    private CircleProgressView progressView;
    /**
     * Built only in initViews after a magazine is found, so it stays null when the screen finishes
     * for a missing extra.
     */
    private MaterialManager downloader;
    /**
     * Read from the "magres" extra and sent on under the same key, so whatever reads the result or
     * the started intent must use that key too.
     */
    private StickerItem magazine;
    /**
     * finishButton gets its visibility and its click listener only in onComplete; before that,
     * this code gives it no listener.
     */
    private ImageView downloadIcon, finishButton;
    private RelativeLayout downloadLayout;
    private FrameLayout downloadingLayout;
    private TextView nameText;
    private ImageView coverView, blurBackground;

    /**
     * Counts only messages with what 1 and is never reset, so the hand-off at 35 can happen only
     * once per activity instance.
     */
    private int tickCount = 0;
    /**
     * Comes from the "theme_activity" extra, false when absent, and decides whether the finish
     * button returns a result or starts ThemeActivity.
     */
    private boolean fromThemeActivity = false;
    private boolean downloadFinished = false;
    private boolean pendingFlag = false;
    // Advances a simulated progress on each tick, then starts the real download
    Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Other message codes skip the counter and go straight to the default handling at the
            // end.
            if (msg.what == 1) {
                tickCount++;

                // Ticks 1..34 drive the ring from 2 to 68 percent; the 35th tick stops the timer
                // and hands over to the real download.
                if(tickCount < 35)
                {
                    progressView.setProgress(tickCount*2);

                }else{
                    // Cancelling first stops further ticks, so the download below is started only
                    // once, from the 35th message.
                    timer.cancel();
                    // Uses the same downloadMaterial call as the icon tap, but with a listener of
                    // its own.
                    downloader.downloadMaterial(DownloadActivity2.this, magazine, new MaterialManager.DownloadProgressListener() {

                        @Override
                        public void onProgress(int progress, int total) {
                            // Float division before scaling keeps the ratio from truncating to 0;
                            // for example 7 of 10 gives 70. A total of 0 yields NaN or infinity,
                            // which the int cast turns into 0 or Integer.MAX_VALUE.
                            int per = (int) ((float) progress / total * 100);

                            // Only an exact 70 percent moves the ring, so it never goes back below
                            // the 68 left by the ticks; every other value leaves it as it is.
                            if(per == 70)
                                progressView.setProgressNotInUiThread(per);
                        }

                        // Unlike the icon path, this completion logs no analytics event and leaves
                        // downloadFinished false.
                        @Override
                        public void onComplete() {
                            finishButton.setVisibility(View.VISIBLE);
                            finishButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When opened from ThemeActivity the magazine goes back as a
                                    // result; otherwise ThemeActivity is started with CLEAR_TOP.
                                    // In both cases this screen finishes even when loading fails,
                                    // and then nothing is returned or started.
                                    if (fromThemeActivity) {
                                        // Readiness is checked when the button is tapped, not when
                                        // the download completes, so the outcome depends on the
                                        // material's state at tap time.
                                        if (downloader.isMaterialReady(magazine)) {
                                            Intent backdata = new Intent();
                                            backdata.putExtra("magres", magazine);
                                            setResult(RESULT_OK, backdata);
                                        }
                                        finish();
                                    } else {
                                        if (downloader.isMaterialReady(magazine)) {
                                            Intent i = new Intent(DownloadActivity2.this, ThemeActivity.class);
                                            // With CLEAR_TOP, if ThemeActivity is already in this
                                            // task, the activities above it are removed from the
                                            // back stack.
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.putExtra("magres", magazine);
                                            startActivity(i);
                                        }
                                        finish();
                                    }
                                }
                            });
                            progressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The ring and the finish button stay as they were; only the toast
                            // reports the failure.
                            Toast.makeText(DownloadActivity2.this, "download error", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            super.handleMessage(msg);
        }

    };

    /**
     * Cancelled on the 35th tick; a cancelled java.util.Timer cannot take new tasks, so the timed
     * flow cannot run twice on this instance.
     */
    Timer timer = new Timer();
    /**
     * Sends message 1 from the Timer's own thread; the handler above does all the view work.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            // tickHandler was created without a Looper while the activity was being constructed on
            // the main thread, so handleMessage and its view calls run there.
            tickHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsTracker.getInstance(this).logEventWithParam(AnalyticsTracker.pageName, AnalyticsTracker.pageName, "MAG下载页");
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_activity_download_pro);

        // The layout is already set, so this flag only changes the window, not the views found in
        // initViews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();

        // The ad is loaded only when the stored config allows it for the "download_ad" key.
        if (AdConfigPrefs.getInstance().shouldShowAd(this, "download_ad")) {
            loadAd("YOUR_AD_UNIT_ID");
        }
        // Runs after initViews, which may already have called finish() on a missing magazine;
        // onCreate still reaches this line.
        init();
    }

    private void init() {

    }

    private void initViews() {
        // The views are looked up before the intent is checked, so their listeners are set even on
        // the path that finishes early.
        downloadIcon = (ImageView) findViewById(R.id.iv_down_mag);
        downloadIcon.setOnClickListener(this);

        progressView = (CircleProgressView) findViewById(R.id.circle_timer);
        // The ring shares this listener, but onClick has no case for its id, so tapping it does
        // nothing.
        progressView.setOnClickListener(this);

        downloadLayout = (RelativeLayout) findViewById(R.id.rl_down_mag);
        finishButton = (ImageView) findViewById(R.id.iv_down_mag_finish);
        downloadingLayout = (FrameLayout) findViewById(R.id.fl_downing_mag);
        nameText = (TextView) findViewById(R.id.tv_mag_name);
        coverView = (ImageView) findViewById(R.id.iv_mag_show);
        blurBackground = (ImageView) findViewById(R.id.img_blur_bg1);

        Intent i = getIntent();
        // Without the "magres" extra the activity finishes at once and returns before the
        // downloader or any view content is set up.
        magazine = (StickerItem) i.getSerializableExtra("magres");
        fromThemeActivity = i.getBooleanExtra("theme_activity", false);
        if (magazine == null) {
            finish();
            return;
        }

        downloader = new MaterialManager(this);

        nameText.setText(magazine.getName());
        RequestOptions option = new RequestOptions();

        // The cover is loaded from the magazine's image; the placeholder shows
        // until it arrives.
        Glide.with(this).load(magazine.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.material_load_default))
                .into(new SimpleTarget<Drawable>() {
                    // A custom target instead of into(coverView) lets one decoded drawable feed
                    // both the cover and the blurred backdrop.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        coverView.setImageDrawable(resource);

                        // The cast needs a BitmapDrawable; any other drawable type throws
                        // ClassCastException here. The 45 is passed straight to the blur filter.
                        blurBackground.setImageBitmap(BlurFilter.blur(((BitmapDrawable) resource).getBitmap(), 45, false));
                    }
                });
        // All three branches make the same layout visible, so purchase and download state do not
        // change what is shown.
        if (isPurchased()) {
            downloadingLayout.setVisibility(View.VISIBLE);
        } else {
            if (magazine.isReady()) {
                downloadingLayout.setVisibility(View.VISIBLE);
            } else {
                downloadingLayout.setVisibility(View.VISIBLE);
            }
        }

        // The top back control acts like the system back key by calling onBackPressed.
        findViewById(R.id.top_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if((BitmapDrawable)blurBackground.getDrawable() != null)
                {
                }
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the download icon has a case; any other view registered here falls through the
        // switch unchanged.
        switch (v.getId()) {
            case R.id.iv_down_mag:
                // Swaps the download icon for the progress layout before the download starts, so
                // it cannot be tapped again.
                downloadIcon.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                downloader.downloadMaterial(this, magazine, new MaterialManager.DownloadProgressListener() {

                    @Override
                    public void onProgress(int progress, int total) {
                        // Unlike the timed flow, every progress value is shown here. Float
                        // division keeps fractions, so 3 of 4 gives 75.
                        int per = (int) ((float) progress / total * 100);
                        // The cast truncates, so for example 1 of 3 gives 33, not 33.3.
                        progressView.setProgressNotInUiThread(per);
                    }

                    @Override
                    public void onComplete() {
                        // One event per successful download, tagged with the magazine's name.
                        AnalyticsTracker.getInstance(DownloadActivity2.this).logEvent(AnalyticsTracker.magazineLibName, "Magazine 下载" + magazine.getName());
                        // Set only on success; an error leaves it false and shows only a toast.
                        downloadFinished = true;
                        // The finish listener repeats the timed flow's logic: it returns or
                        // launches only when isMaterialReady holds at tap time, and it finishes in
                        // every case.
                        finishButton.setVisibility(View.VISIBLE);
                        finishButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fromThemeActivity) {
                                    if (downloader.isMaterialReady(magazine)) {
                                        Intent backdata = new Intent();
                                        backdata.putExtra("magres", magazine);
                                        setResult(RESULT_OK, backdata);
                                    }
                                    finish();
                                } else {
                                    if (downloader.isMaterialReady(magazine)) {
                                        Intent i = new Intent(DownloadActivity2.this, ThemeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("magres", magazine);
                                        startActivity(i);
                                    }
                                    finish();
                                }
                            }
                        });
                        // Hiding the ring leaves the finish button as the only way forward.
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(DownloadActivity2.this, "download error", Toast.LENGTH_SHORT).show();
                    }
                });


                break;
        }
    }

    // True when the in-app purchase unlock flag is stored
    private boolean isPurchased() {
        // Unlocked only when the stored value equals "buy_success"; a missing value counts as
        // locked.
        String lockvalue = PreferenceUtils.getValue(this, "filter_islock", "filter_inappbilling_lock");
        if (lockvalue != null && lockvalue.equals("buy_success")) {
            return true;
        }
        return false;
    }

    private void loadAd(String keyID) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics session follows this screen's time in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
