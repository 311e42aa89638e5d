/*
 * Hosts a SlotMachine loaded with five coin bitmaps and limits plays through the "coins_oab"
 * SharedPreferences, refilling to PLAY_TIMES * 2 on a new day. Each click spends one play, then
 * uses per-play odds to decide whether to force a winning index or let the machine pick a random
 * losing one. When the reels stop, the result, or the lack of plays left, is reported to the
 * OabListener.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class viewOAB extends FrameLayout {
    private SlotMachine slotMachine;
    /**
     * Set when a play starts a spin and cleared in onSpinFinished; a click during a spin does
     * nothing.
     */
    private boolean spinning = false;
    CopyOnWriteArrayList<Bitmap> coinBitmaps;
    private Context context;
    private boolean ready = true;
    private TextView timesText;
    private OabListener listener;
    /**
     * The daily allowance is twice this value, which is 6 plays.
     */
    private static final int PLAY_TIMES = 3;
    private Random random;

    public viewOAB(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public viewOAB(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public viewOAB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_oab_pro, this, true);
        initSlotMachine();
        random=new Random();
        Date lastPlayDate = getLastPlayDate(getContext());
        Date date=new Date(System.currentTimeMillis());
        // Refill the play times on a new day
        if (date.getYear() > lastPlayDate.getYear() || date.getMonth() > lastPlayDate.getMonth() || date.getDate() > lastPlayDate.getDate()){
            savePlayTimes(getContext(),PLAY_TIMES*2);
            savePlayDate(getContext());
        }

        timesText = (TextView) findViewById(R.id.btn_oab);
        timesText.setText(getContext().getResources().getString(R.string.oab_times, getPlayTimes(getContext())));
        timesText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    public void play() {
        int playTimes = getPlayTimes(getContext());
        if (playTimes > 0) {
            if (!spinning) {
                // The count is lowered and saved before the spin starts, so a play is spent even
                // if the result is never reported.
                timesText.setText(getContext().getResources().getString(R.string.oab_times, playTimes - 1));
                savePlayTimes(getContext(), playTimes - 1);
                // The odds come from the count before this play; for example, a full 6 gives 50.
                int winChance = winChance(playTimes);
                spinning = true;
                ready = false;
                // nextInt(100) gives 0 to 99, so a chance of 50 passes on 51 of the 100 values. A
                // forced index makes all reels match, while -1 gives random targets that
                // SlotMachine bumps off a full match, so with these five coins onWin follows only
                // a forced win.
                if (random.nextInt(100) <= winChance && coinBitmaps != null) {
                    int winCoinIndex = getWinCoinIndex();
                    if (winCoinIndex < 0 || winCoinIndex > coinBitmaps.size()) {
                        winCoinIndex = 0;
                    }
                    slotMachine.spin(winCoinIndex);
                } else {
                    slotMachine.spin(-1);
                }
            }
        } else {
            if (listener != null) {
                listener.onNoMoreChances();
            }
        }
    }

    /**
     * Coin index odds: 4 at 10%, 3, 2 and 1 at 20% each, and 0 at 30%. Indexes follow the order in
     * which initSlotMachine adds the bitmaps.
     */
    public int getWinCoinIndex() {
        int rand = random.nextInt(100);
        if (rand < 10) {
            return 4;
        }
        else if (10 <= rand && rand < 30) {
            return 3;
        }
        else if (30 <= rand && rand < 50) {
            return 2;
        }
        else if (50 <= rand && rand < 70) {
            return 1;
        }
        return 0;
    }

    public int winChance(int times) {
        int p = 0;
        // The switch key is the number of plays already used today: times 6, 5, 4, 3, 2 and 1 give
        // 50, 30, 20, 10, 20 and 50. Any other count gives 40.
        switch (PLAY_TIMES * 2 - times) {
            case 1:
                p = 30;
                break;
            case 2:
                p = 20;
                break;
            case 3:
                p = 10;
                break;
            case 4:
                p = 20;
                break;
            case 5:
                p = 50;
                break;
            case 0:
                p = 50;
                break;
            default:
                p = 40;
                break;

        }
        return p;
    }

    private void initSlotMachine() {
        slotMachine = (SlotMachine) findViewById(R.id.oab_view);

        coinBitmaps = new CopyOnWriteArrayList<Bitmap>();

        coinBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.coin_5));
        coinBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.coin_10));
        coinBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.coin_20));
        coinBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.coin_30));
        coinBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.coin_50));

        slotMachine.setData(coinBitmaps);

        slotMachine.setScrollUP(true);
        slotMachine.setMarqueeSpeed(200);
        // These durations are static, so they apply to every SlotMachine, not just this one.
        SlotMachine.setSpinDurations(5000, 5500, 6000);

        slotMachine.setSlotMachineListener(new SlotMachine.SpinListener() {
            @Override
            public void onSpinFinished(int position1, int position2, int position3) {
                spinning = false;
                ready = true;
                // Positions index the shared coin list, so a match reports which coin won.
                if (position1 == position2 && position1 == position3) {
                    if (listener != null) {
                        listener.onWin(position1);
                    }
                } else {
                    if (listener != null) {
                        listener.onLose();
                    }
                }
            }

            @Override
            public boolean shouldSkipAdjust(int position) {
                // Always true, so the third reel is never nudged and a match is reported as it
                // stands.
                return true;
            }
        });
    }

    private static void savePlayTimes(Context context, int t) {
        // Negative counts are not stored; commit writes synchronously before returning.
        if (t >= 0) {
            SharedPreferences.Editor editor = context.getSharedPreferences("coins_oab", Context.MODE_PRIVATE).edit();
            editor.putInt("oab_play_num", t);
            editor.commit();
        }
    }

    public static int getPlayTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("coins_oab", Context.MODE_PRIVATE);
        // With nothing stored, the count is the full 6, so the first run starts with every play.
        return preferences.getInt("oab_play_num", PLAY_TIMES*2);
    }


    private void savePlayDate(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("coins_oab", Context.MODE_PRIVATE).edit();
        editor.putLong("oab_play_time", System.currentTimeMillis());
        editor.commit();
    }


    private static Date getLastPlayDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("coins_oab", Context.MODE_PRIVATE);
        return new Date(preferences.getLong("oab_play_time", new Date(2000, 4, 1).getTime()));
    }

    public void setOabListener(OabListener listener) {
        this.listener = listener;
    }

    public interface OabListener {
        public void onWin(int winCoinIndex);
        public void onLose();
        public void onNoMoreChances();
    }
}
