/*
 * Gives, for each device under an EMS, its serial number and whether the export limit is on. The
 * list is filled from the reply and stays null when the reply has none.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * Export-limit state of each device under an EMS.
 */
public class ListDeviceAntiEnableResponse {
    /**
     * Entries keep the reply's order, and duplicate serials are not merged.
     */
    private List<DeviceListBean> deviceList;

    public static class DeviceListBean {
        private String deviceSn;
        /**
         * Defaults to false when the reply leaves it out.
         */
        private boolean enable;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }
}
