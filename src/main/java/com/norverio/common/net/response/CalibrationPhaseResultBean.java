/*
 * Holds the result of one calibration-check phase: a nested diagnosis bean, an error text, an int
 * progress value, a string progress key and an int status code. All five fields pass through plain
 * accessors with no derived logic.
 */
package com.norverio.common.net.response;

/**
 * 描述：校准检测具体阶段结果响应实体
 */
public class CalibrationPhaseResultBean {


    /**
     * bean : {"runMode":0,"orderState":null,"deviceNumber":null,"grid1Volt":null,"detectionProcess":null,"grid2Volt":null,"detectionResult":null,"grid3Volt":null,"grid1Freq":null,"grid4Volt":null,"grid2Freq":null,"grid1Upper":null,"grid1Lower":null,"grid3Freq":null,"grid2Upper":null,"grid2Lower":null,"grid4Freq":null,"grid3Upper":null,"grid3Lower":null,"grid4Upper":null,"grid4Lower":null,"errorInformation":null,"errorCode":null,"metrage":null}
     * errorInfo : 成功
     * progress : 13
     * progressKey : LVRT-4
     * status : 0
     */

    private RepairDeviceDiagnosisBean bean;
    /**
     * In the sample above, errorInfo carries a readable message while status is a separate int
     * code; nothing in this class ties the two together.
     */
    private String errorInfo;
    /**
     * progress and status are 0 when absent, so a missing value looks the same as an explicit 0.
     */
    private int progress;
    private String progressKey;
    private int status;

    /**
     * Returns null when bean was never set; the sample shows its inner values mostly null as well.
     */
    public RepairDeviceDiagnosisBean getBean() {
        return bean;
    }

    public void setBean(RepairDeviceDiagnosisBean bean) {
        this.bean = bean;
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
