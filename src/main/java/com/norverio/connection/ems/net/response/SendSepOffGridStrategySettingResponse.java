/*
 * Holds the state of a strategy-setting send: an error text, an int progress, a progressKey text
 * and an int status.
 */
package com.norverio.connection.ems.net.response;

public class SendSepOffGridStrategySettingResponse {
    private String errorInfo;
    /**
     * Stored unchecked, so no range such as 0 to 100 is enforced here.
     */
    private int progress;
    private String progressKey;
    /**
     * Raw int; no method here interprets status codes.
     */
    private int status;

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressKey() {
        return progressKey;
    }

    public void setProgressKey(String progressKey) {
        this.progressKey = progressKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
