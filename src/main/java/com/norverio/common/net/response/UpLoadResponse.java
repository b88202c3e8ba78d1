package com.norverio.common.net.response;

/**
 * Answer of a file upload: data is the file id, dataUrl its url. errCode "0" is success.
 */
public class UpLoadResponse {
    private String errCode;
    private String data;
    private String dataUrl;

    public String getErrCode() {
        return errCode;
    }

    public String getData() {
        return data;
    }

    public String getDataUrl() {
        return dataUrl;
    }
}
