/*
 * Holds the list returned by the export-limit save, each DeviceListBean pairing a device serial
 * number with a success flag.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * Result of saving the export limit: one entry per device the setting was sent to.
 */
public class SaveEmsAntiControlResponse {
    /**
     * Stays null until setDeviceList is called; it holds one entry per device the setting was sent
     * to.
     */
    private List<DeviceListBean> deviceList;

    public static class DeviceListBean {
        private String deviceSn;
        private boolean success;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }
}
