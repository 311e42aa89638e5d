/*
 * A bottom-anchored rating dialog with five tappable stars. Tapping stars one to four reveals the
 * feedback button, and tapping five reveals the rate button. Meanwhile highlightStars replays a
 * staggered animation up to the tapped star, using Runnables posted to a shared Handler. Either
 * action button runs its action, stores a fixed value in the "collage_maker_plus_share"
 * preferences and dismisses, even if the action throws. The content view is inflated in the
 * constructor so that show can attach its slide-up animation before onCreate binds the view and
 * installs it as the dialog content.
 */
package photoeditor.photocollage.collageframepro.rate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import photoeditor.photocollage.collageframepro.R;

public class RateDialog2 extends Dialog implements View.OnClickListener {

    /**
     * Kept exactly as passed in. The feedback button casts it to Activity.
     */
    private Context context;

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    private TextView closeView;
    private TextView messageView;
    private View feedbackView;
    private View rateView;

    /**
     * Bound to the constructing thread's Looper, so every star task runs on that thread.
     */
    private Handler handler = new Handler();

    View contentView;
    /**
     * Protected, so only this package or subclasses can create the dialog. slideOffset is 320dp
     * converted to pixels and is the starting offset of the slide-in in show.
     */
    protected RateDialog2(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.slideOffset = org.calmebex.lib.util.DisplayUtils.dpToPx(this.context.getApplicationContext(), 320);

        contentView = View.inflate(context, R.layout.pc_layout_rate_dialog_pro, null);
    }

    /**
     * Runs on the first show, after show has already set the animation on contentView. bindViews
     * then makes that view the dialog's content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
    }

    /**
     * Every clickable view shares this dialog as its listener and is told apart by id in onClick.
     * The inflated layout must contain every id looked up here, or findViewById returns null and
     * the next listener call throws.
     */
    private void bindViews() {
        closeView = (TextView) contentView.findViewById(R.id.iv_rate_close);
        closeView.setOnClickListener(this);

        messageView = (TextView) contentView.findViewById(R.id.tv_rate_message);

        star1 = (ImageView) contentView.findViewById(R.id.iv_star_1);
        star1.setOnClickListener(this);
        star2 = (ImageView) contentView.findViewById(R.id.iv_star_2);
        star2.setOnClickListener(this);
        star3 = (ImageView) contentView.findViewById(R.id.iv_star_3);
        star3.setOnClickListener(this);
        star4 = (ImageView) contentView.findViewById(R.id.iv_star_4);
        star4.setOnClickListener(this);
        star5 = (ImageView) contentView.findViewById(R.id.iv_star_5);
        star5.setOnClickListener(this);

        feedbackView = contentView.findViewById(R.id.iv_feedback);
        feedbackView.setOnClickListener(this);

        rateView = contentView.findViewById(R.id.iv_rate);
        rateView.setOnClickListener(this);

        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        // Full screen width in pixels, so the bottom-anchored dialog spans the screen from edge to
        // edge.
        lp.width = org.calmebex.lib.util.DisplayUtils.getScreenWidth(context); // 宽度
        lp.height = slideOffset; //高度

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        RateDialog2.this.setCancelable(true);
        RateDialog2.this.setCanceledOnTouchOutside(true); //设置点击对话框以外的部分，对话框是否会消失

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rate_close://点击了"关闭"按钮
                dismiss();
                break;
            // Stars below the tapped one are not reset in any case; highlightStars re-checks them.
            // For example, tapping 3 after 5 unchecks stars 4 and 5 and then animates stars 1 to
            // 3.
            case R.id.iv_star_1://点击了1星
                //将后面4颗星，切换到未点击状态
                this.star2.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star3.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star5.setImageResource(R.drawable.rate_dialog_star_unchecked);
                //切换到反馈的相关内容
                this.rateView.setVisibility(View.GONE);
                this.feedbackView.setVisibility(View.VISIBLE);
                highlightStars(1);
                break;
            case R.id.iv_star_2://点击了2星
                this.star3.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star5.setImageResource(R.drawable.rate_dialog_star_unchecked);


                //切换到反馈的相关内容
                this.rateView.setVisibility(View.GONE);
                this.feedbackView.setVisibility(View.VISIBLE);
                highlightStars(2);
                break;
            case R.id.iv_star_3://点击了3星
                this.star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
                this.star5.setImageResource(R.drawable.rate_dialog_star_unchecked);

                //切换到反馈的相关内容
                this.rateView.setVisibility(View.GONE);
                this.feedbackView.setVisibility(View.VISIBLE);
                highlightStars(3);
                break;
            case R.id.iv_star_4://点击了4星
                this.star5.setImageResource(R.drawable.rate_dialog_star_unchecked);

                //切换到反馈的相关内容
                this.rateView.setVisibility(View.GONE);
                this.feedbackView.setVisibility(View.VISIBLE);
                highlightStars(4);

                break;
            case R.id.iv_star_5://点击了5星
                //切换到评论的相关内容
                this.feedbackView.setVisibility(View.GONE);
                this.rateView.setVisibility(View.VISIBLE);
                this.feedbackView.setVisibility(View.GONE);
                highlightStars(5);
                break;
            case R.id.iv_feedback://反馈
                // The Activity cast throws ClassCastException if the dialog was built with another
                // kind of context. That, or a missing mail app, is caught and printed.
                try {
                    new FeedbackSender((Activity) this.context).sendFeedback();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("collage_maker_plus_share_into_num", String.valueOf(100));
                    org.calmebex.lib.util.PreferenceUtils.saveMap(this.context.getApplicationContext(), "collage_maker_plus_share", params);
                    this.dismiss();
                }

                break;
            case R.id.iv_rate://评分
                // Same pattern as feedback: a failure from RateDialog.rateApp is printed, and the
                // finally block still stores the value and dismisses.
                try {
                    RateDialog.rateApp(this.context);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("collage_maker_plus_share_into_num", String.valueOf(100));
                    org.calmebex.lib.util.PreferenceUtils.saveMap(this.context.getApplicationContext(), "collage_maker_plus_share", params2);

                    this.dismiss();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Star k, for k from 1 to end, gets its animate task after (k + 2) * 62 ms, so the stars light
     * up one by one from the left. Worked for end 3: all three fade over 186 ms, star 1 animates
     * at 186 ms, star 2 at 248 ms and star 3 at 310 ms. Any end outside 1 to 4 takes the last
     * branch and animates all five.
     */
    private void highlightStars(int end) {


        long showTime = 3 * 62L;

        if (end == 1) {
            fadeStars(showTime, star1);
            handler.postDelayed(animateStar1Task, showTime);
        } else if (end == 2) {
            fadeStars(showTime, star1, star2);
            handler.postDelayed(animateStar1Task, showTime);
            handler.postDelayed(animateStar2Task, 4 * 62L);
        } else if (end == 3) {
            fadeStars(showTime, star1, star2, star3);
            handler.postDelayed(animateStar1Task, showTime);
            handler.postDelayed(animateStar2Task, 4 * 62L);
            handler.postDelayed(animateStar3Task, 5 * 62L);
        } else if (end == 4) {
            fadeStars(showTime, star1, star2, star3, star4);
            handler.postDelayed(animateStar1Task, showTime);
            handler.postDelayed(animateStar2Task, 4 * 62L);
            handler.postDelayed(animateStar3Task, 5 * 62L);
            handler.postDelayed(animateStar4Task, 6 * 62L);
        } else {
            fadeStars(showTime, star1, star2, star3, star4, star5);
            handler.postDelayed(animateStar1Task, showTime);
            handler.postDelayed(animateStar2Task, 4 * 62L);
            handler.postDelayed(animateStar3Task, 5 * 62L);
            handler.postDelayed(animateStar4Task, 6 * 62L);
            handler.postDelayed(animateStar5Task, 7 * 62L);
        }
    }

    /**
     * One task per star, so each can be posted with its own delay. Each runs a 248 ms scale pulse
     * on its star.
     */
    private Runnable animateStar1Task = new Runnable() {
        @Override
        public void run() {
            animateStar(star1, 62L * 4);
        }
    };
    private Runnable animateStar2Task = new Runnable() {
        @Override
        public void run() {
            animateStar(star2, 62L * 4);
        }
    };
    private Runnable animateStar3Task = new Runnable() {
        @Override
        public void run() {
            animateStar(star3, 62L * 4);
        }
    };
    private Runnable animateStar4Task = new Runnable() {
        @Override
        public void run() {
            animateStar(star4, 62L * 4);
        }
    };
    private Runnable animateStar5Task = new Runnable() {
        @Override
        public void run() {
            animateStar(star5, 62L * 4);
        }
    };

    /**
     * The checked image and full alpha are applied right after the animator starts. The star
     * therefore shows as selected at once while it scales from 0.9 up to 1.2 and back to 1.0 over
     * the duration.
     */
    private void animateStar(ImageView animateStar, long duration) {
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(animateStar, "scaleX", 0.9f, 1.2f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(animateStar, "scaleY", 0.9f, 1.2f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorScaleX, animatorScaleY);
        animatorSet.setDuration(duration);
        animatorSet.start();

        animateStar.setImageResource(R.drawable.rate_dialog_star_checked);
        animateStar.setAlpha(1f);
    }

    /**
     * Star 1 fades out and back in within the duration. The other stars end fully transparent and
     * stay hidden until their animate task sets alpha back to 1. A null or empty list does
     * nothing.
     */
    private void fadeStars(long duration, ImageView... fadeStars) {
        if (fadeStars == null || fadeStars.length == 0) {
            return;
        }
        for (ImageView fadeStar : fadeStars) {
            if (fadeStar == star1) {
                ObjectAnimator.ofFloat(fadeStar, "alpha", 1f, 0.0f, 1.0f).setDuration(duration).start();
            } else {
                ObjectAnimator.ofFloat(fadeStar, "alpha", 1f, 0.0f).setDuration(duration).start();
            }
        }
    }

    /**
     * Pixel offset for the slide-in, assigned in the constructor.
     */
    int slideOffset;

    /**
     * Starts contentView slideOffset pixels below its resting place and slides it up over 700 ms.
     * The animation is attached before super.show, so it plays as the dialog first appears.
     */
    @Override
    public void show() {
        if (contentView != null) {
            // 动画效果
            TranslateAnimation translationAnim = new TranslateAnimation(0, 0, slideOffset, 0);
            translationAnim.setDuration(700);
            contentView.setAnimation(translationAnim);
            translationAnim.start();
        }
        super.show();
    }
}
