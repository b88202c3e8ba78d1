package com.norverio.connection.diagnosis.data;

/**
 * A SEC (module) diagnosis to store as a report: the device, its alias and the results as JSON.
 */
public class DiagnosisResult {
    private String deviceSn;
    private String alias;
    /** 0 passed, 1 has problems. */
    private int result;
    private String content;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
