/*
 * Carries a list of devices with their parallel settings and run status, one DeviceListBean per
 * device. Unlike the other replies here it has no error fields or data wrapper; the list sits at
 * the top level and is null until set. isOnline turns runStatus into a boolean, and the rest are
 * plain accessors.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetOffGridParallelSettingsResponse {

    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public static class DeviceListBean {
        private String deviceSn;
        /**
         * parallelMaster, parallelMode and parallelNumber are strings as received; nothing here
         * parses them.
         */
        private String parallelMaster;
        private String parallelMode;
        private String parallelNumber;
        /**
         * Stays 0 if never set, so isOnline then reports false.
         */
        private int runStatus;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getParallelMaster() {
            return parallelMaster;
        }

        public void setParallelMaster(String parallelMaster) {
            this.parallelMaster = parallelMaster;
        }

        public String getParallelMode() {
            return parallelMode;
        }

        public void setParallelMode(String parallelMode) {
            this.parallelMode = parallelMode;
        }

        public String getParallelNumber() {
            return parallelNumber;
        }

        public void setParallelNumber(String parallelNumber) {
            this.parallelNumber = parallelNumber;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(int runStatus) {
            this.runStatus = runStatus;
        }

        //运行状态为 1 时在线
        public boolean isOnline() {
            return 1 == runStatus;
        }
    }
}
