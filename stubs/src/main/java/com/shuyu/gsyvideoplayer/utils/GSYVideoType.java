// Stand-in for GSYVideoPlayer's GSYVideoType (not served): called members only.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** The video fits the player and keeps its aspect ratio (the only way the player here scales). */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private GSYVideoType() {
    }

    /** The player here scales every video the default way, so the type changes nothing. */
    public static void setShowType(int type) {
    }
}
