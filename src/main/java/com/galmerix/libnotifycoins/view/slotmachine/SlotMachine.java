/*
 * Three-reel slot view. spin picks a target item index for each reel, either one forced index for
 * all three or random indices that are bumped when all three coincide, and scrolls each reel there
 * over its own duration from the static spinDurations list. Each reel reports its stop through
 * onSelected, which records the positions and, once all three are in, calls the SpinListener and
 * clears spinning. All reels share the bitmap list from setData, so equal positions mean equal
 * images. Starting a spin also starts a marquee thread that flips two background views; detaching
 * stops it, and reattaching restarts it if it was running.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmerix.libnotifycoins.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.calmebex.lib.util.DisplayUtils;

public class SlotMachine extends FrameLayout implements ScrollPickerView.OnSelectedListener {
    /**
     * True from a successful spin until the finish runnable runs; it blocks new spins and gates
     * onSelected.
     */
    private boolean spinning;
    private Random random = new Random();
    /**
     * Counts onSelected callbacks in the current spin; spin resets it, and it is reset again once
     * all three positions are known.
     */
    private int reelsStopped = 0;
    /**
     * Defaults in ms are 3000, 3500 and 4000, so reel 1 stops first and reel 3 last.
     */
    private static int firstSpinDuration = 3 * 1000;
    private static int secondSpinDuration = (int) (3.5 * 1000);
    private static int thirdSpinDuration = 4 * 1000;
    /**
     * Static and shared by every SlotMachine; index i is the scroll duration of reel i+1.
     */
    private static final ArrayList<Integer> spinDurations = new ArrayList<>(Arrays.asList(firstSpinDuration, secondSpinDuration, thirdSpinDuration));

    private BitmapScrollPicker reel1;
    private BitmapScrollPicker reel2;
    private BitmapScrollPicker reel3;

    private View bgView1;
    private View bgView2;
    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;

    private SpinListener listener;
    /**
     * Stop index per reel, with -1 meaning that reel has not reported since the last reset.
     */
    private int[] selectedPositions;
    private CopyOnWriteArrayList<Bitmap> bitmaps;

    /**
     * Pause in ms between background toggles; it stays 0 until setMarqueeSpeed is called.
     */
    private int marqueeSpeed;
    private Context context;
    private Thread marqueeThread = null;
    /**
     * Loop flag read by the marquee thread; clearing it ends the loop after the current pause.
     */
    private boolean marqueeRunning;
    /**
     * Remembers across a detach whether the marquee was running, so onAttachedToWindow can restart
     * it.
     */
    private boolean marqueeResume;
    /**
     * Runs on the marquee thread: it sleeps, then posts the toggle to the UI thread, because views
     * must only be changed there. An interrupt from onDetachedFromWindow lands in the catch and
     * ends the loop.
     */
    Runnable marqueeRunnable = new Runnable() {

        @Override
        public void run() {
            while (marqueeRunning) {
                try {
                    Thread.sleep(marqueeSpeed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                SlotMachine.this.post(new Runnable() {

                    @Override
                    public void run() {
                        // Exactly one of the two backgrounds is shown after each toggle, so they
                        // alternate every marqueeSpeed ms.
                        if (bgView1 != null && bgView2 != null) {
                            if (bgView1.getVisibility() == View.VISIBLE) {
                                bgView1.setVisibility(View.GONE);
                                bgView2.setVisibility(View.VISIBLE);
                            } else {
                                bgView1.setVisibility(View.VISIBLE);
                                bgView2.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }

        }
    };
    /**
     * Passed to every scrollToPosition call as the scroll direction flag.
     */
    private boolean scrollUp = false;

    /**
     * The list is final, so it is refilled in place; the change affects every instance and takes
     * effect on the next spin.
     */
    public static void setSpinDurations(int first, int second, int third) {
        firstSpinDuration = first;
        secondSpinDuration = second;
        thirdSpinDuration = third;
        spinDurations.clear();
        spinDurations.addAll(Arrays.asList(firstSpinDuration, secondSpinDuration, thirdSpinDuration));
    }

    public SlotMachine(Context context) {
        this(context, null);
    }

    public SlotMachine(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout to this view, so the lookups below search
        // its children.
        View view = View.inflate(context, R.layout.slot_machine_view_pro, this);
        bindViews(view);
        reel1 = (BitmapScrollPicker) view.findViewById(R.id.slot_view_01);
        reel2 = (BitmapScrollPicker) view.findViewById(R.id.slot_view_02);
        reel3 = (BitmapScrollPicker) view.findViewById(R.id.slot_view_03);

        bgView1 = view.findViewById(R.id.bg_1);
        bgView2 = view.findViewById(R.id.bg_2);

        reel1.setOnSelectedListener(this);
        reel2.setOnSelectedListener(this);
        reel3.setOnSelectedListener(this);
        reel1.setDisallowTouch(true);
        reel2.setDisallowTouch(true);
        reel3.setDisallowTouch(true);
        reel1.setVisibleItemCount(3);
        reel2.setVisibleItemCount(3);
        reel3.setVisibleItemCount(3);
        reel1.setDrawMode(3);
        reel2.setDrawMode(3);
        reel3.setDrawMode(3);
        // Allocated before the reset, which then fills all three slots with -1.
        selectedPositions = new int[3];
        resetSelectedPositions();

        // For example, 68 dp at density 2.0 gives 68 * 2.0 + 0.5 = 136.5, which truncates to 136
        // px.
        int itemSize = dpToPx(68);
        reel1.setItemSize(itemSize, itemSize);
        reel2.setItemSize(itemSize, itemSize);
        reel3.setItemSize(itemSize, itemSize);

        setClickable(true);
    }

    /**
     * Guarded because the array does not exist until initViews allocates it.
     */
    private void resetSelectedPositions() {
        if (selectedPositions != null) {
            selectedPositions[0] = -1;
            selectedPositions[1] = -1;
            selectedPositions[2] = -1;
        }
    }

    private void bindViews(View view) {
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_view);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_root_view);

        // Square side in px: the screen width less 88 dp, for example 1080 - 264 = 816 if dip2px
        // returns 264.
        int rootSize = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 88);

        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = rootSize;
        layoutParams.height = rootSize;
        rootLayout.setLayoutParams(layoutParams);

        // An 8% inset on each side; with rootSize 816 the distance is 65.28 and the content side
        // is (int) 685.44 = 685.
        float distance = 0.08f * rootSize;

        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = (int) (rootSize - 2 * distance);
        params.height = (int) (rootSize - 2 * distance);
        contentLayout.setLayoutParams(params);
    }

    /**
     * All three reels get the same list, so an index names the same bitmap on each reel. This must
     * be called before spin, which reads bitmaps.size().
     */
    public void setData(CopyOnWriteArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        reel1.setData(this.bitmaps);
        reel2.setData(this.bitmaps);
        reel3.setData(this.bitmaps);
        reel1.setSelectedPosition(0);
        reel2.setSelectedPosition(0);
        reel3.setSelectedPosition(0);

        reel1.setSelectedPosition(0);
        reel2.setSelectedPosition(0);
        reel3.setSelectedPosition(0);

    }

    public CopyOnWriteArrayList<Bitmap> getData() {
        return bitmaps;
    }

    public void setSlotMachineListener(SpinListener listener) {
        this.listener = listener;
    }

    public SpinListener getSlotMachineListener() {
        return listener;
    }

    /**
     * shouldSkipAdjust is asked only when all three reels stop on the same index; returning false
     * makes the third reel move one more item before onSpinFinished.
     */
    public interface SpinListener {
        void onSpinFinished(int position1, int position2, int position3);

        boolean shouldSkipAdjust(int position);
    }

    @Override
    public void onSelected(ScrollPickerView picker, int position) {
        // Serialises the three reel callbacks so the counter and the positions are updated
        // together.
        synchronized (this) {
            // Stops reported outside a spin are ignored.
            if (spinning) {
                ++reelsStopped;
                if (picker == reel1) {
                    selectedPositions[0] = position;
                } else if (picker == reel2) {
                    selectedPositions[1] = position;
                } else if (picker == reel3) {
                    selectedPositions[2] = position;
                }
                if (reelsStopped >= 3) {
                    // If any reel has not reported, it returns without resetting the count or
                    // spinning, so the next callback checks again.
                    if (selectedPositions[0] == -1 || selectedPositions[1] == -1 || selectedPositions[2] == -1) {
                        return;
                    }
                    reelsStopped = 0;
                    if (listener != null) {
                        boolean shouldAdjust = false;
                        // An adjust is considered only on a full match, for example 2, 2, 2.
                        if (selectedPositions[0] == selectedPositions[1] && selectedPositions[0] == selectedPositions[2]) {
                            shouldAdjust = !listener.shouldSkipAdjust(selectedPositions[0]);
                        }
                        final boolean finalShouldAdjust = shouldAdjust;
                        Runnable spinFinishedRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (finalShouldAdjust) {
                                    // Re-reads reel 3 after the one-item nudge, so the reported
                                    // third position is where it really stopped.
                                    selectedPositions[2] = reel3.getSelectedPosition();
                                }
                                listener.onSpinFinished(selectedPositions[0], selectedPositions[1], selectedPositions[2]);
                                // spinning is cleared only here, so a new spin can start only
                                // after the listener has been told the result.
                                spinning = false;
                                resetSelectedPositions();
                            }
                        };
                        if (shouldAdjust) {
                            // Move the third reel on by one item before reporting the result
                            stopReel(selectedPositions[2]);
                            // The 1200 ms delay matches the 1200 ms scroll in stopReel, so the
                            // runnable reads reel 3 after the nudge has ended; ThreadHelper runs
                            // it on the main thread.
                            ThreadHelper.getInstance().postDelayed(spinFinishedRunnable, 1200);
                            return;
                        }
                        // With no adjust, the result is reported at once, inside this onSelected
                        // call.
                        spinFinishedRunnable.run();
                    }
                }
            }
        }
    }

    public void setMarqueeSpeed(int speed) {
        this.marqueeSpeed = speed;
    }

    /**
     * Once the thread exists it is reused. Detaching the view stops the thread and drops it, so the
     * next start creates a new one.
     */
    private void startMarquee() {
        // Set before the thread starts so that its while loop does not exit at once.
        marqueeRunning = true;
        if (marqueeThread == null) {
            marqueeThread = new Thread(marqueeRunnable);
        }
        // A thread that is already alive is not started a second time.
        if (!marqueeThread.isAlive()) {
            Log.d("\\", "startMarquee: " + marqueeThread.isAlive());
            marqueeThread.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (marqueeResume) {
            marqueeResume = false;
            startMarquee();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running state is saved before it is cleared, so a reattach can resume the marquee.
        marqueeResume = marqueeRunning;
        marqueeRunning = false;
        if (marqueeThread != null) {
            // The interrupt wakes the sleeping loop so it breaks; dropping the reference makes the
            // next start create a new thread.
            marqueeThread.interrupt();
            marqueeThread = null;
        }
        super.onDetachedFromWindow();
    }

    public void setScrollUP(boolean scrollUP) {
        this.scrollUp = scrollUP;
    }

    /**
     * Returns false, doing nothing, when the view is not clickable or a spin is running. An id
     * within the bitmap range makes all three reels land on that id; any other id, such as -1,
     * chooses random targets.
     */
    public boolean spin(int id) {
        boolean started = false;
        if (isClickable() && !spinning) {
            reelsStopped = 0;
            spinning = true;
            int duration1 = 0;
            int duration2 = 0;
            int duration3 = 0;
            startMarquee();
            duration1 = spinDurations.get(0);
            duration2 = spinDurations.get(1);
            duration3 = spinDurations.get(2);
            int result1 = 0;
            int result2 = 0;
            int result3 = 0;
            if (id >= 0 && id < bitmaps.size()) {
                result1 = id;
                result2 = id;
                result3 = id;
            } else {
                result1 = random.nextInt(bitmaps.size());
                // With a 1/3 chance, reels 1 and 2 match and reel 3 is random. Otherwise reel 2 is
                // random and, with a 1/4 chance, reel 3 copies reel 1.
                if (random.nextInt(3) == 0) {
                    result3 = random.nextInt(bitmaps.size());
                    result2 = result1;
                } else {
                    result2 = random.nextInt(bitmaps.size());
                    if (random.nextInt(4) == 0) {
                        result3 = result1;
                    } else {
                        result3 = random.nextInt(bitmaps.size());
                    }
                }
                // Ensure at least one differs from the rest.
                if (result1 == result2 && result1 == result3) {
                    // For example, with 5 bitmaps and 2, 2, 2, reel 1 moves to 3, giving 3, 2, 2;
                    // with 4, 4, 4 it wraps to 0.
                    ++result1;
                    result1 = result1 % bitmaps.size();
                }
                // Assign the results to the reels in the order of their spin durations
                HashMap<Integer, Integer> reelsSettingResults = new HashMap<>();
                // spinDurations holds the durations in reel order, so reel i takes the i-th result,
                // even when two durations are equal.
                reelsSettingResults.put(1, result1);
                reelsSettingResults.put(2, result2);
                reelsSettingResults.put(3, result3);
                result1 = reelsSettingResults.get(1);
                result2 = reelsSettingResults.get(2);
                result3 = reelsSettingResults.get(3);
            }

            // Each reel pairs with its own duration, so with 5000, 5500 and 6000 the reels stop
            // half a second apart.
            reel1.scrollToPosition(result1, duration1, scrollUp);
            reel2.scrollToPosition(result2, duration2, scrollUp);
            reel3.scrollToPosition(result3, duration3,scrollUp);
            started = true;
        }
        return started;
    }

    /**
     * Scrolls reel 3 forward by one item height over 1200 ms at constant speed, using the reel's
     * current item height.
     */
    public void stopReel(int position) {
        int itemHeight = reel3.getItemHeight();

        reel3.smoothScrollDistance(itemHeight, 1200, new LinearInterpolator(), false);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // The reels are null until initViews assigns them, so the check covers calls made before
        // then.
        if (reel1 != null && reel2 != null && reel3 != null) {

            reel1.invalidate();
            reel2.invalidate();
            reel3.invalidate();
        }
    }

    public int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
