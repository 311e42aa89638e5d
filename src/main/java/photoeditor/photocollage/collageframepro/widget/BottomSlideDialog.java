/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen, at full screen
 * width and a fixed height of 150 dp, and slides it up from below when shown. setContent must run
 * before show, because show animates only once a content view has been set. The same height value
 * sets both the window height and the distance the slide starts from.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.R;

public class BottomSlideDialog extends Dialog {
    private Context context;
    private View contentView;
    /**
     * Window height in pixels, converted once from 150 dp; it is also the vertical offset the
     * slide-in animation starts from.
     */
    int height;

    public BottomSlideDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        height = DisplayUtils.dip2px(this.context, 150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContent(View contentView) {
        if (contentView != null) {
            // A view can have only one parent, so it is detached from any earlier container before
            // it is installed here.
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            this.contentView = contentView;
            setContentView(contentView);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = DisplayUtils.getScreenWidth(context);
            lp.height = height;
            window.setAttributes(lp);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void show() {
        if (contentView != null) {
            // Slide the content up from below
            TranslateAnimation anima = new TranslateAnimation(0, 0, height, 0);
            anima.setDuration(300);
            contentView.setAnimation(anima);
            anima.start();
        }
        super.show();
    }
}
