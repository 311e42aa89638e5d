/*
 * Inflates a panel holding a rotation seek bar, a strength seek bar, a list and a cancel control,
 * and slides it into place along Y as soon as it is constructed. Each progress change rewrites the
 * matching label and passes the SeekBar to the registered listener. The cancel control slides the
 * panel back out and calls onCancel only once that slide has ended. setValues pushes starting
 * values through the same seek bar callbacks, so a listener sees them only if it was set first.
 */
package com.galmetra.libfuncview.effect.adjust;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * 效果调整界面
 *
 */
public class EffectAdjustView extends FrameLayout {
    /**
     * Captured in the constructor and used both to inflate the layout and to convert dip to
     * pixels.
     */
    private Context context;
    private SeekBar rotationSeekBar;
    private SeekBar strengthSeekBar;
    private TextView rotationText;
    private TextView strengthText;
    private RecyclerView recyclerView;
    private View cancelView;

    private View rootView;

    /**
     * Null until setOnEffectAdjustViewListner is called; every callback checks it, so changes made
     * before then update the labels but reach no listener.
     */
    private EffectAdjustViewListener listener;
    /**
     * Milliseconds, shared by the entry slide and the exit slide.
     */
    private int animDuration = 300;

    /**
     * Pixel distance set once in initViews; the entry slide starts at minus this value and the
     * exit slide ends at plus this value.
     */
    private int slideDistance;

    public interface EffectAdjustViewListener {
        void onRotationChanged(SeekBar seekBar);
        void onStrengthChanged(SeekBar seekBar);
        void onCancel();
    }

    public EffectAdjustView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this FrameLayout (third argument true) is what lets the plain findViewById
        // calls below find the inflated children.
        inflater.inflate(R.layout.pc_view_effect_adjust_view_pro, this, true);

        this.rootView = findViewById(R.id.ly_effect_adjust_root);

        // 160 dip converted to pixels; at a density of 2 this is 320, so the panel enters from 320
        // px above its laid-out position.
        this.slideDistance = DisplayUtils.dip2px(this.context, 160.0F);

        this.rotationSeekBar = (SeekBar) findViewById(R.id.seekbar_rotation);
        this.strengthSeekBar = (SeekBar) findViewById(R.id.seekbar_strength);

        this.rotationText = (TextView) findViewById(R.id.text_rotation);
        this.strengthText = (TextView) findViewById(R.id.text_strength);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.cancelView = findViewById(R.id.ly_cancel);

        rotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // SeekBar also calls this for programmatic setProgress changes, so the label
                // tracks setValues too; progress 45 shows as "45°".
                rotationText.setText(progress + "°");
                if (listener != null) {
                    listener.onRotationChanged(seekBar);
                }
            }
        });
        strengthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 80 shows as "80%"; the raw SeekBar goes to the listener, which reads
                // the value itself.
                strengthText.setText(progress + "%");
                if (listener != null) {
                    listener.onStrengthChanged(seekBar);
                }
            }
        });

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides from rest down by slideDistance; onCancel waits for onAnimationEnd, so
                // the listener reacts only after the panel has moved fully out.
                animateTranslation(rootView, 0, slideDistance, animDuration, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }
        });
        // Runs from the constructor, before any listener can be set; its callbacks are empty
        // because nothing has to follow the entry slide.
        animateTranslation(rootView, -slideDistance, 0, animDuration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * setProgress fires onProgressChanged only when the value actually changes, so labels and
     * listener update as if the user had moved the bars, strength first and then rotation; an
     * unchanged value produces no callback.
     */
    public void setValues(int strength, int rotation, GPUFilterType type) {
        strengthSeekBar.setProgress(strength);
        rotationSeekBar.setProgress(rotation);
    }

    public void setOnEffectAdjustViewListner(EffectAdjustViewListener l) {
        this.listener = l;
    }

    /**
     * Performs animation on a view. This is generic method that performs an animation that translates the view from one position to another.
     *
     * @param view
     *            : original view
     * @param from
     *            : initial Y coordinate
     */

    protected void animateTranslation(final View view, final float from, final float to, int duration, Animator.AnimatorListener l) {

        // Animating the translationY property offsets the view from its laid-out position without
        // a new layout pass; the animation starts at once.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(duration);
        animator.addListener(l);
        animator.start();
    }
}
