/*
 * Wraps a list of battery entries. Each entry is a nested ListBean describing one battery: device
 * and battery serials, model, BMS versions, install and battery type codes, running state, heat
 * film status, warranty period, and cluster and group placement.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetBatteryListResponse {
    private List<ListBean> list;

    /**
     * Returns null if the list was never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field is read-only. An int code reads 0 when unset, which cannot be told apart from a
     * real 0.
     */
    public static class ListBean {
        private String deviceSn;
        private String batSn;
        private String batModel;
        private String bmsSoftwareVersion;
        private String bmsHardwareVersion;
        private int batInstallType;
        private int batteryType;
        private int runningState;
        private int offlineGray;
        /**
         * Heat film status comes both as a raw string and as a name string, kept side by side.
         */
        private String batHeatFilmStatus;
        private String batHeatFilmStatusName;
        /**
         * Warranty start and end are plain strings; nothing here parses them or checks their
         * order.
         */
        private String warrantyStartTime;
        private String warrantyEndTime;
        private int clusterId;
        private int groupId;
        /**
         * isHistory and enableShowSingleVoltageBtn are int flags, not booleans.
         */
        private int isHistory;
        private int enableShowSingleVoltageBtn;

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getBatSn() {
            return batSn;
        }

        public String getBatModel() {
            return batModel;
        }

        public String getBmsSoftwareVersion() {
            return bmsSoftwareVersion;
        }

        public String getBmsHardwareVersion() {
            return bmsHardwareVersion;
        }

        public int getBatInstallType() {
            return batInstallType;
        }

        public int getBatteryType() {
            return batteryType;
        }

        public int getRunningState() {
            return runningState;
        }

        public int getOfflineGray() {
            return offlineGray;
        }

        public String getBatHeatFilmStatus() {
            return batHeatFilmStatus;
        }

        public String getBatHeatFilmStatusName() {
            return batHeatFilmStatusName;
        }

        public String getWarrantyStartTime() {
            return warrantyStartTime;
        }

        public String getWarrantyEndTime() {
            return warrantyEndTime;
        }

        public int getClusterId() {
            return clusterId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getIsHistory() {
            return isHistory;
        }

        public int getEnableShowSingleVoltageBtn() {
            return enableShowSingleVoltageBtn;
        }
    }
}
