/*
 * Inflates the watch-video panel, sizes its play icon as a square, and exposes the button and the
 * play area so callers can attach their own behaviour. It holds no click or playback logic itself.
 */
package com.galmerix.libnotifycoins.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galmerix.libnotifycoins.R;

import org.calmebex.lib.util.DisplayUtils;

/**
 * 看视频获得金币view
 */

public class VideoRewardView extends FrameLayout {

    private Context context;
    private View btnWatchVideo;
    private View lyVideoPlay;
    private ImageView watchVideoIcon;


    public VideoRewardView(@NonNull Context _context) {
        super(_context);
        context = _context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_watchvideo_pro, this, true);

        btnWatchVideo = (View) findViewById(R.id.btn_watch_video);
        lyVideoPlay = (View) findViewById(R.id.ly_video_play);
        //play的icon
        watchVideoIcon = (ImageView) findViewById(R.id.watch_video_icon);

        //make watchVideoIcon pic's width/height = screenwidth - 88 dp
        int videoIconWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 88);
        // The layout params exist because the layout was inflated with this view as parent. Width
        // and height both get the screen width minus 88 dp, so the icon is square.
        ViewGroup.LayoutParams params = watchVideoIcon.getLayoutParams();
        params.width = videoIconWidth;
        params.height = videoIconWidth;
        watchVideoIcon.setLayoutParams(params);
    }

    /**
     * Returned so callers can attach a click listener.
     */
    public View getBtnWatchVideo(){
        return btnWatchVideo;
    }

    public View getLyVideoPlay(){
        return lyVideoPlay;
    }
}
