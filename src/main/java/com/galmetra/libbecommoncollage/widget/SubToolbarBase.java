/*
 * Bottom sub-toolbar base: subclasses supply a title and content, while this class owns showing,
 * hiding and cleanup. Callers chain setContainer, setBottomBar and setTemplateView, then call
 * show, which adds the toolbar to the container and slides it in with this object as animation
 * listener. Close or confirm runs dismiss and then the subclass hook. The slide-out's end callback
 * then calls release, which clears views and restores the bottom bar. On each animation update the
 * template view's container is re-anchored above either this container or the bottom bar.
 */
package com.galmetra.libbecommoncollage.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libbecommoncollage.widget.collage.BestViewTemplateBottomBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.lib.util.LogUtils;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * Base for a bottom sub-toolbar. It inflates a close/confirm header and a content area, then
 * slides in and out of a host container, following the animations as their listener.
 */
public abstract class SubToolbarBase extends RelativeLayout implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    /**
     * Cleared by release; while null, animation updates leave the template layout alone and
     * subclasses skip their edits.
     */
    protected TemplateView templateView;
    private BestViewTemplateBottomBar bottomBar;

    protected View closeView;
    private FrameLayout containerLayout;

    /**
     * True from show until dismiss; the animation callbacks read it to tell slide-in from
     * slide-out.
     */
    private boolean expanded = false;
    private ViewGroup container;
    private int containerHeight;

    public SubToolbarBase(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the constructor, so subclass overrides of getTitle and addContent are called
        // before the subclass's own field initializers and constructor body run.
        setupViews();
    }

    public SubToolbarBase(Context context) {
        super(context);
        setupViews();
    }

    protected void onConfirm() {
    }

    protected void onCancel() {
    }

    protected String getTitle() {
        return "";
    }

    protected abstract void addContent(ViewGroup contnainer);

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pc_collage_view_base_sub_tool_bar_pro, this, true);
        // init toolbar
        closeView = findViewById(R.id.layout_close);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a container and a positive height nothing was shown, so only onCancel
                // runs.
                if (container != null && containerHeight > 0) {
                    dismiss();
                }
                onCancel();
            }
        });
        findViewById(R.id.ly_confirm).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (container != null && containerHeight > 0) {
                            dismiss();
                        }
                        onConfirm();
                    }
                });

        TextView title = (TextView) findViewById(R.id.sub_toolbar_title);
        title.setText(getTitle());
        containerLayout = (FrameLayout) findViewById(R.id.sub_toolbar_container);
        RelativeLayout.LayoutParams lp = (LayoutParams) containerLayout
                .getLayoutParams();
        // The content area's height is the bottom bar plus the common bar height, minus the close
        // header's height.
        lp.height = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
        containerLayout.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg));
        addContent(containerLayout);
    }

    public SubToolbarBase setContainer(ViewGroup container, int height) {
        containerHeight = height;
        this.container = container;
        // Forces the container to the given height; show needs this called first with a positive
        // height, or it adds nothing.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
        return this;
    }

    /**
     * Clearing expanded first makes the end callback onAnimationEnd call release() once the
     * slide-out finishes. Without a container, release happens at once.
     */
    public void dismiss() {
        expanded = false;
        if (container != null) {
            CollageUtils.slideOutAndFade(container, containerHeight, this, this);
        } else {
            release();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Slide-in starts with expanded true and reports GONE to the observer; slide-out reports
        // VISIBLE.
        CollageUtils.notifyObserver(getContext(), expanded ? GONE : VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Slide-in endings are ignored; only a finished slide-out releases the toolbar.
        if (!expanded) {
            LogUtils.log("TAG", "onAnimationEnd: ");
            release();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public SubToolbarBase show() {
        if (container != null && containerHeight > 0) {
            container.addView(this);
            expanded = true;
            CollageUtils.slideInAndFade(container, containerHeight, this, this);
        }
        if (bottomBar != null) {
            // The bottom bar stays unclickable until release turns it back on.
            bottomBar.setClickable(false);
        }
        return this;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void release() {
        templateView = null;
        // This removes the content added by addContent, and addContent only runs from the
        // constructor, so a released toolbar is not refilled; a second call finds bottomBar null
        // and skips the bar reset.
        containerLayout.removeAllViews();
        if (container != null) {
            container.removeAllViews();
        }
        if (bottomBar != null) {
            bottomBar.setClickable(true);
            bottomBar.clearSelection();
            bottomBar = null;
        }
    }

    public SubToolbarBase setBottomBar(BestViewTemplateBottomBar bar){
        bottomBar = bar;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (templateView != null) {
            float height = (Float) animation.getAnimatedValue();
            float barHeight = getResources().getDimension(R.dimen.top_bar_height);
            RelativeLayout.LayoutParams lp = (LayoutParams) templateView.getContainer().getLayoutParams();
            // With containerHeight 600 and a bottom bar height of 150, an animated value up to 450
            // keeps the template container above this toolbar's container; beyond that it sits
            // above the bottom bar under a top-bar-height margin, which needs bottomBar set.
            if (containerHeight - height >= getResources().getDimension(R.dimen.bottom_bar_height)) {
                lp.addRule(ABOVE, container.getId());
                lp.topMargin = 0;
            } else {
                lp.addRule(ABOVE, bottomBar.getId());
                lp.topMargin = (int) barHeight;
            }
            templateView.getContainer().setLayoutParams(lp);
        }

    }

    public SubToolbarBase setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        return this;
    }

}
