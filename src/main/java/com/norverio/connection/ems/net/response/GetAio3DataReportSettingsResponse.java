package com.norverio.connection.ems.net.response;

/**
 * Whether an AIO3 device reports its data to the cloud ("0" or "1").
 */
public class GetAio3DataReportSettingsResponse {
    private String dataReportEnable;

    public String getDataReportEnable() {
        return dataReportEnable;
    }

    public void setDataReportEnable(String dataReportEnable) {
        this.dataReportEnable = dataReportEnable;
    }
}
