package com.norverio.connection.upgrade;

/**
 * Progress of a firmware download. Calls may come from the download thread.
 */
public interface IDownloadCallback {
    void onStart();

    /**
     * @param writeLength bytes written so far
     * @param count       total size in bytes
     */
    void onProgress(long writeLength, long count);

    void onResult(boolean success, String info);

    void onFinish();
}
