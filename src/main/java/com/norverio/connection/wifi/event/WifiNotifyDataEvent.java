package com.norverio.connection.wifi.event;

/**
 * A device answer over Wi-Fi: data is the reply as a hex string, dataType the name of the request
 * it answers (or WifiDataController.TIME_OUT).
 */
public class WifiNotifyDataEvent {

    private String data;
    private String dataType;

    public WifiNotifyDataEvent(String data, String dataType) {
        this.data = data;
        this.dataType = dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
