// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served): called members only.
package com.shuyu.gsyvideoplayer.listener;

/** Told when the video is ready and when it has played to the end. */
public interface VideoAllCallBack {
    void onPrepared(String url);

    void onAutoComplete(String url);
}
