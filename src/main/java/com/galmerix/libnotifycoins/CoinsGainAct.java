/*
 * Builds the coin screen: a sign-in view, a rewarded-video view and a slot machine are stacked in
 * the earn list, and all of them pay out through earn. earn adds the coins in CoinsManager,
 * refreshes the balance, shows a toast and reports an event. The store panel is created lazily
 * over the root, and refreshCoins keeps its balance in step while it is open.
 */
package com.galmerix.libnotifycoins;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmerix.libnotifycoins.view.CoinsRewardView;
import com.galmerix.libnotifycoins.view.SignInView;
import com.galmerix.libnotifycoins.view.VideoRewardView;
import com.galmerix.libnotifycoins.view.slotmachine.viewOAB;

import org.calmebex.lib.util.EventReporter;

import stubs.ad.RewardedVideo;

/**
 * The coin screen: coins are earned by the daily sign-in, a rewarded video and the slot machine,
 * and spent in the store panel, which a subclass fills with what coins buy. Opened for a coin item
 * ("coin_material"), it starts with the store panel open.
 */
public class CoinsGainAct extends FragmentActivity implements viewOAB.OabListener {

    /** The coins a slot-machine win gives, by the coin the reels stop on (coin_5 to coin_50). */
    protected final int[] rewardAmounts = {5, 10, 20, 30, 50};
    /** The coins a sign-in gives on each day of a streak. */
    protected final int[] signInAmounts = {5, 10, 15, 20, 25, 30, 50};
    /** The coins a video watched to its end gives. */
    protected final int videoAmount = 20;

    /** Whether an interstitial ad showed after the last slot-machine result. */
    protected boolean adShown = false;

    private FrameLayout root;
    private TextView coinsText;
    private CoinsRewardView coinsPanel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_gain_pro);
        root = (FrameLayout) findViewById(R.id.coins_root);
        coinsText = (TextView) findViewById(R.id.txt_coins);
        findViewById(R.id.coins_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.coins_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoinsPanel();
            }
        });

        LinearLayout earnViews = (LinearLayout) findViewById(R.id.ly_coins_earn);
        SignInView signIn = new SignInView(this);
        signIn.setViewSignInCallBack(new SignInView.SignInListener() {
            @Override
            public void onCheckIn(int days) {
                // days must be 1 to 7: day 1 gives signInAmounts[0] = 5 and day 7 gives 50.
                earn(signInAmounts[days - 1], "signin_" + days);
            }
        });
        earnViews.addView(signIn);

        VideoRewardView video = new VideoRewardView(this);
        video.getBtnWatchVideo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardedVideo.show(CoinsGainAct.this, new RewardedVideo.Listener() {
                    @Override
                    public void onVideoFinished() {
                        earn(videoAmount, "video");
                    }
                });
            }
        });
        earnViews.addView(video);

        viewOAB slotMachine = new viewOAB(this);
        slotMachine.setOabListener(this);
        earnViews.addView(slotMachine);

        // Runs after coinsText is found, because refreshCoins writes to it.
        refreshCoins();
        if (getIntent().hasExtra("coin_material")) {
            showCoinsPanel();
        }
    }

    /**
     * Stores the coins first, so the refreshed text and the panel show the new balance before the
     * toast appears.
     */
    private void earn(int coins, String label) {
        CoinsManager.addCoins(this, coins);
        refreshCoins();
        Toast.makeText(this, getString(R.string.coins_earned, coins), Toast.LENGTH_SHORT).show();
        trackEvent(this, "coins_earn", label);
    }

    /** The view that the store panel lists what coins buy in; none here. */
    public View createPanelExtraView(CoinsRewardView subPanel) {
        return null;
    }

    private void showCoinsPanel() {
        // A second call while the panel is open does nothing; the panel is added last to root and
        // filled to its size, so it covers the earn views.
        if (coinsPanel == null) {
            coinsPanel = new CoinsRewardView(this).setOnBackListener(new CoinsRewardView.RewardPanelListener() {
                @Override
                public void onBack() {
                    removeCoinsPanel();
                }
            });
            coinsPanel.addListView(createPanelExtraView(coinsPanel));
            root.addView(coinsPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The store panel, while it is open; its questions and messages are laid over it. */
    public CoinsRewardView getCoinsPanel() {
        return coinsPanel;
    }

    /** Closes the store panel, back to the ways of earning coins. */
    public void removeCoinsPanel() {
        if (coinsPanel != null) {
            root.removeView(coinsPanel);
            // Clearing the field lets the next showCoinsPanel build a new panel.
            coinsPanel = null;
        }
        refreshCoins();
    }

    /** Shows the balance anew, on the screen and in the store panel. */
    public void refreshCoins() {
        coinsText.setText(String.valueOf(CoinsManager.getCoins(this)));
        if (coinsPanel != null) {
            coinsPanel.updateCoinsText();
        }
    }

    /**
     * context is not used here; the label says which source paid, such as signin_3, video or
     * oab_win.
     */
    protected void trackEvent(Context context, String event, String label) {
        EventReporter.report(event, label);
    }

    /** Whether an interstitial ad is loaded to follow a slot-machine result; ads are not rebuilt. */
    public boolean isAdReady() {
        return false;
    }

    /** Shows the loaded interstitial ad; ads are not rebuilt, so none shows. */
    protected void showInterstitialAd() {
        adShown = false;
    }

    private void followResult() {
        // isAdReady is always false here, so nothing follows a result unless a subclass overrides
        // it.
        if (isAdReady()) {
            showInterstitialAd();
        }
    }

    /** The reels stopped on three of the coin at index: its coins are won. */
    @Override
    public void onWin(int index) {
        // index must be 0 to 4: index 2 pays rewardAmounts[2] = 20 coins.
        earn(rewardAmounts[index], "oab_win");
        followResult();
    }

    @Override
    public void onLose() {
        Toast.makeText(this, R.string.oab_lose, Toast.LENGTH_SHORT).show();
        followResult();
    }

    @Override
    public void onNoMoreChances() {
        // No coins are paid and followResult is not called.
        Toast.makeText(this, R.string.oab_no_chances, Toast.LENGTH_SHORT).show();
    }
}
