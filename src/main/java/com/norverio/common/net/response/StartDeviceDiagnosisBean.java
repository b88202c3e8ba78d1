/*
 * Carries the progress of a device diagnosis run: a status code, a progress count, a key for that
 * progress, an error message and the meter check result. status and progress are ints, so a bean
 * never updated reports status 0, which the status comment maps to not started.
 */
package com.norverio.common.net.response;

public class StartDeviceDiagnosisBean {
    /**
     * 电表检测结果参数
     */
    private MeterCheckResultBean meterCheckResultBean;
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

    /**
     * Holds the nested meter result by reference. It stays null until set.
     */
    public MeterCheckResultBean getMeterCheckResultBean() {
        return meterCheckResultBean;
    }

    public void setMeterCheckResultBean(MeterCheckResultBean meterCheckResultBean) {
        this.meterCheckResultBean = meterCheckResultBean;
    }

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
