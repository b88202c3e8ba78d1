/*
 * Event reply holding an error code, an error message and a list of BleErrorDataList entries. That
 * item type is reused from the Bluetooth beans, so cloud and Bluetooth alarms share one item type.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import java.util.List;

/**
 * Alarm events of a device, newest first.
 */
public class DeviceEventInfoResponse {

    private String error_code;
    private String error_msg;
    private List<BleErrorDataList> list;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * May be null when the reply has no list; the class has no setter for it.
     */
    public List<BleErrorDataList> getList() {
        return list;
    }
}
