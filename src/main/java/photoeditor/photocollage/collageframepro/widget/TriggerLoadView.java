/*
 * A hidden, dimmed overlay built in code, with a 150 dp-wide GIF view in the centre and an 18 dp
 * close button at the top-end corner. The overlay takes clicks on itself without acting on them,
 * so taps do not reach the views beneath it; the close button hides it. reset hides the overlay,
 * clears the GIF and cancels the pending refresh callback.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.calmebex.lib.util.DisplayUtils;

import pl.droidsonroids.gif.GifImageView;

public class TriggerLoadView extends FrameLayout implements View.OnClickListener {
    GifImageView gifView;
    ImageView closeButton;

    public TriggerLoadView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setVisibility(View.GONE);
        // Semi-transparent black, with alpha 0xAA.
        setBackgroundColor(0xAA000000);

        gifView = new GifImageView(context);
        FrameLayout.LayoutParams params = new LayoutParams(DisplayUtils.dip2px(context, 150), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(gifView, params);

        // The overlay is its own click target, so taps on the dim area stop here instead of
        // passing through.
        setOnClickListener(this);

        closeButton = new ImageView(getContext());
        params = new LayoutParams(DisplayUtils.dip2px(getContext(), 18), DisplayUtils.dip2px(getContext(), 18));
        params.gravity = Gravity.END;
        // Insets the close button 15 dp from the top and end edges.
        params.setMargins(0, DisplayUtils.dip2px(getContext(), 15), DisplayUtils.dip2px(getContext(), 15), 0);
        closeButton.setOnClickListener(this);
        addView(closeButton, params);
    }

    public TriggerLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TriggerLoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void reset() {
        setVisibility(View.GONE);
        gifView.setImageDrawable(null);
        // refreshRunnable reposts itself every second once started, so this removal is what stops
        // the cycle.
        removeCallbacks(refreshRunnable);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            postDelayed(refreshRunnable, 1000);
        }
    };

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            setVisibility(View.GONE);
        }
    }
}
