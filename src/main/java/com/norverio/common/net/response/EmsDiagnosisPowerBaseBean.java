/*
 * Wraps one EmsDiagnosisPowerBean together with an int progress, a progressKey string, an int
 * status and an errorInfo string. The nested bean is stored and returned by reference, so changes
 * made through the getter's result are seen by every holder of this wrapper.
 */
package com.norverio.common.net.response;

public class EmsDiagnosisPowerBaseBean {
    /**
     * The field name says EnergyPower while its type is EmsDiagnosisPowerBean, and the accessors
     * follow the field name. It is null until set, so check it before reading totals or lists.
     */
    private EmsDiagnosisPowerBean emsDiagnosisEnergyPowerBean;
    private String errorInfo;
    private int progress;
    private String progressKey;
    private int status;

    public EmsDiagnosisPowerBean getEmsDiagnosisEnergyPowerBean() {
        return emsDiagnosisEnergyPowerBean;
    }

    public void setEmsDiagnosisEnergyPowerBean(EmsDiagnosisPowerBean emsDiagnosisEnergyPowerBean) {
        this.emsDiagnosisEnergyPowerBean = emsDiagnosisEnergyPowerBean;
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
