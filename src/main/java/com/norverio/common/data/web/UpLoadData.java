package com.norverio.common.data.web;

/**
 * Upload state sent to the page's getFywAppUp as JSON: the stored file's id (data) and URL,
 * the file type, the progress in percent and the status (0 uploading, 1 done, 2 failed).
 */
public class UpLoadData {
    private final String data;
    private final String dataUrl;
    private final int fileType;
    private final int rate;
    private final int status;

    public UpLoadData(String data, String dataUrl, int fileType, int rate, int status) {
        this.data = data;
        this.dataUrl = dataUrl;
        this.fileType = fileType;
        this.rate = rate;
        this.status = status;
    }
}
