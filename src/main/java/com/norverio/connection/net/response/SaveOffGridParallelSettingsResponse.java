package com.norverio.connection.net.response;

import java.util.List;

/**
 * Answer of the off-grid parallel save: the outcome per device.
 */
public class SaveOffGridParallelSettingsResponse {

    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    /**
     * One device's outcome.
     */
    public static class DeviceListBean {

        private String deviceSn;
        private boolean success;

        public String getDeviceSn() {
            return deviceSn;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
