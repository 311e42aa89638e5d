/*
 * Stand-in for the rewarded-video ad network (ads are not rebuilt): no video loads or plays. A
 * video asked for stays "playing" until finishPlayingVideo, which only a test calls, says it was
 * watched to its end; so outside tests no coins come from video.
 */
package stubs.ad;

import android.content.Context;

public class RewardedVideo {

    public interface Listener {
        /** The video was watched to its end: its reward is due. */
        void onVideoFinished();
    }

    private static Listener playing;

    /** Plays a video; the listener hears when it has been watched to its end. */
    public static void show(Context context, Listener listener) {
        playing = listener;
    }

    /** The video playing has been watched to its end (a test's call). */
    public static void finishPlayingVideo() {
        Listener listener = playing;
        playing = null;
        if (listener != null) {
            listener.onVideoFinished();
        }
    }
}
