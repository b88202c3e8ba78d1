package com.norverio.common.data.web;

/**
 * A jump_app call of a page: method "0" close, "1" pick a picture, "2" scan, "3" sign, "4" open
 * params.url, "5" upload (status "0" starts it, anything else cancels it) of fileType.
 */
public class WebDataBean {
    private String method;
    private String status;
    private int fileType;
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    public String getStatus() {
        return status;
    }

    public int getFileType() {
        return fileType;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
