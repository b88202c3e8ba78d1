package com.norverio.common.utils.videoprocess;

/**
 * Progress of a video compression, reported on the main thread.
 */
public interface OnVideoProcessorListener {
    void onStart();

    void onSuccessResult(String outPutPath);

    void onError();
}
