/*
 * Holds one stored diagnosis report as the cloud returns it. In the list screen, each row shows
 * the alias, or deviceSn when the alias is empty, along with createTime and result.
 */
package com.norverio.connection.diagnosis.response;

/**
 * One stored SEC diagnosis report.
 */
public class ReportDetail {
    private String secReportId;
    private String deviceSn;
    private String alias;
    /**
     * The list screen shows 0 as a passed diagnosis and any other value as a failed one.
     */
    private int result;
    private String content;
    /**
     * A plain string with no parsing here; the list screen shows it exactly as received.
     */
    private String createTime;

    public String getSecReportId() {
        return secReportId;
    }

    public void setSecReportId(String secReportId) {
        this.secReportId = secReportId;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
