// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): called members only.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

/** Holds the one MediaPlayer that plays at a time. */
public final class GSYVideoManager {
    private static MediaPlayer current;
    private static Runnable onRelease;

    private GSYVideoManager() {
    }

    /** A new MediaPlayer, after releasing the one before; onRelease runs when it is released. */
    public static MediaPlayer obtain(Runnable onRelease) {
        releaseAllVideos();
        current = new MediaPlayer();
        GSYVideoManager.onRelease = onRelease;
        return current;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
            Runnable released = onRelease;
            onRelease = null;
            released.run();
        }
    }
}
