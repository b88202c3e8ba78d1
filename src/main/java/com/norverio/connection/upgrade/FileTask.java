/*
 * Runs each download on a new thread of its own: a blocking OkHttp call on the shared download
 * client streams the body into the given file, and every callback runs on that thread, not the
 * caller's. onResult and onFinish also follow a failed status, a missing body or any Exception,
 * with the file path on success, otherwise "HTTP " plus the status code or the exception message.
 */
package com.norverio.connection.upgrade;

import com.norverio.connection.net.api.JsonHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a firmware file on a background thread and reports through IDownloadCallback:
 * onStart, onProgress while writing, onResult, then onFinish.
 */
public class FileTask {

    public void downloadFile(File file, String url, IDownloadCallback callback) {
        new Thread(() -> {
            callback.onStart();
            boolean success = false;
            String info = "";
            Request request = new Request.Builder().url(url).build();
            // The response, and with it the body stream, is closed whichever branch runs.
            try (Response response = JsonHttpClient.getInstance().getDownLoadClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    info = "HTTP " + response.code();
                } else {
                    // This is -1 when the server sends no length. Progress then reports the bytes
                    // written as the total too, e.g. onProgress(16384, 16384) after two full
                    // 8192-byte reads.
                    long count = body.contentLength();
                    long written = 0;
                    byte[] buffer = new byte[8192];
                    // The file is written from its start, and on a failure midway the part already
                    // written stays on disk.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            callback.onProgress(written, count > 0 ? count : written);
                        }
                    }
                    success = true;
                    info = file.getAbsolutePath();
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" rather than leaving
                // info null.
                info = String.valueOf(e.getMessage());
            }
            callback.onResult(success, info);
            callback.onFinish();
        }).start();
    }
}
