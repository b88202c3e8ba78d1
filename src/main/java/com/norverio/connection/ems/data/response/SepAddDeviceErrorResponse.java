package com.norverio.connection.ems.data.response;

import java.util.List;

/**
 * Error reply of the eManager device configuration write: the devices it could not add.
 */
public class SepAddDeviceErrorResponse {
    private List<DevicesBean> devices;

    public static class DevicesBean {
        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }
}
