/*
 * Tracks a plant check run with the same status, progress, progress key and error fields as the
 * diagnosis beans but no nested result, so code handling status codes 0 to 4 can treat all three
 * alike.
 */
package com.norverio.common.net.response;

public class StartPlantCheckBean {
    /**
     * 错误信息
     */
    private String errorInfo;
    /**
     * 进度
     */
    private int progress;
    /**
     * 进度key
     */
    private String progressKey;
    /**
     * 状态(自定义,做进度条用的);
     * 0-未开始,1-开始检测,2-检测完成,3电站离线,4-检测失败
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

    /**
     * An unset status reads as 0, meaning not started.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
