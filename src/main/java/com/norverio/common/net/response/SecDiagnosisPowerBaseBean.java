/*
 * Wraps one poll result of a secondary diagnosis: a progress value and key, online status, an
 * error text and the nested SecEnergyPowerBean holding totals, phases and inverters.
 */
package com.norverio.common.net.response;

public class SecDiagnosisPowerBaseBean {

    /**
     * errorInfo : null
     * progress : 0
     * progressKey : 111
     * secDiagnosisEnergyPowerBean : {}
     * status : 0	状态	0掉线1在线	N/A
     */

    private String errorInfo;
    /**
     * Held as text even though the sample contains digits, so compare it as a string.
     */
    private String progressKey;
    /**
     * An int, so it defaults to 0 when absent, which looks the same as a diagnosis that has not
     * started.
     */
    private int progress;	//诊断进度
    private int status;	//状态	0掉线1在线	N/A
    /**
     * The sample shows an empty object here, so the nested totals and lists can be null. Check
     * them before reading.
     */
    private SecEnergyPowerBean secDiagnosisEnergyPowerBean;	//二次诊断能流数据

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

    public SecEnergyPowerBean getSecDiagnosisEnergyPowerBean() {
        return secDiagnosisEnergyPowerBean;
    }

    public void setSecDiagnosisEnergyPowerBean(SecEnergyPowerBean secDiagnosisEnergyPowerBean) {
        this.secDiagnosisEnergyPowerBean = secDiagnosisEnergyPowerBean;
    }

}
