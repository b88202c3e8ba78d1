/*
 * Models a battery cluster response as three nested levels: the outer bean holds two booleans, an
 * untyped clusterBean and a list of BatteryGroupBean; each group holds a device serial, flags and
 * a list of BatteryClustersBean; each of those holds one cluster's serial numbers, versions,
 * counts and display flags. Data goes in only through setters and comes out through getters, with
 * no logic, checks or copying between levels. Several fields are typed Object or List<?>, so
 * whatever fills them decides their content and readers must cast.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one makes isSuccessFlag() and
 * isHaveGroupFlag() return false on an unfilled bean, and the group list is null rather than
 * empty.
 */
public class BatteryClusterInfoBean {

    /**
     * Typed as Object, so any value can be stored and readers must cast it to the type they
     * expect, getting a ClassCastException at run time if it differs.
     */
    private Object clusterBean;
    private boolean haveGroupFlag;
    private boolean successFlag;
    private List<BatteryGroupBean> deviceBatteryClusterBeanList;

    public Object getClusterBean() {
        return clusterBean;
    }

    public void setClusterBean(Object clusterBean) {
        this.clusterBean = clusterBean;
    }

    public boolean isHaveGroupFlag() {
        return haveGroupFlag;
    }

    public void setHaveGroupFlag(boolean haveGroupFlag) {
        this.haveGroupFlag = haveGroupFlag;
    }

    public boolean isSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * bean.
     */
    public List<BatteryGroupBean> getDeviceBatteryClusterBeanList() {
        return deviceBatteryClusterBeanList;
    }

    public void setDeviceBatteryClusterBeanList(List<BatteryGroupBean> deviceBatteryClusterBeanList) {
        this.deviceBatteryClusterBeanList = deviceBatteryClusterBeanList;
    }

    /**
     * Declared static, so it can be created with no enclosing BatteryClusterInfoBean instance,
     * which a reflective no-argument constructor call needs; it has its own implicit no-argument
     * constructor.
     */
    public static class BatteryGroupBean {

        /**
         * The ints of a group, such as batCode, groupId and isRealGroup, start at 0 and nothing
         * limits their range; the two booleans start at false.
         */
        private int batCode;
        private String deviceSn;
        private int enableClickClusterSn;
        /**
         * This enableShowWarranty belongs to the group and is separate from the field of the same
         * name in each BatteryClustersBean; setting one never changes the other.
         */
        private int enableShowWarranty;
        private int groupId;
        /**
         * highVolt and showGroup are booleans while isRealGroup and showNewBatteryUi are ints, so
         * a group's flags are read in two ways: isHighVolt() directly, getIsRealGroup() by
         * comparing its value.
         */
        private boolean highVolt;
        private int isRealGroup;
        private boolean showGroup;
        private int showNewBatteryUi;
        /**
         * Each group owns its own list of clusters; the list is null until set, so a loop over
         * groups and then clusters must check it at each level.
         */
        private List<BatteryClustersBean> batteryClusters;

        public int getBatCode() {
            return batCode;
        }

        public void setBatCode(int batCode) {
            this.batCode = batCode;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public int getEnableClickClusterSn() {
            return enableClickClusterSn;
        }

        public void setEnableClickClusterSn(int enableClickClusterSn) {
            this.enableClickClusterSn = enableClickClusterSn;
        }

        public int getEnableShowWarranty() {
            return enableShowWarranty;
        }

        public void setEnableShowWarranty(int enableShowWarranty) {
            this.enableShowWarranty = enableShowWarranty;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public boolean isHighVolt() {
            return highVolt;
        }

        public void setHighVolt(boolean highVolt) {
            this.highVolt = highVolt;
        }

        public int getIsRealGroup() {
            return isRealGroup;
        }

        public void setIsRealGroup(int isRealGroup) {
            this.isRealGroup = isRealGroup;
        }

        public boolean isShowGroup() {
            return showGroup;
        }

        public void setShowGroup(boolean showGroup) {
            this.showGroup = showGroup;
        }

        public int getShowNewBatteryUi() {
            return showNewBatteryUi;
        }

        public void setShowNewBatteryUi(int showNewBatteryUi) {
            this.showNewBatteryUi = showNewBatteryUi;
        }

        public List<BatteryClustersBean> getBatteryClusters() {
            return batteryClusters;
        }

        public void setBatteryClusters(List<BatteryClustersBean> batteryClusters) {
            this.batteryClusters = batteryClusters;
        }

        /**
         * Also static and nested twice, so its full name is
         * BatteryClusterInfoBean.BatteryGroupBean.BatteryClustersBean; it is built and filled on
         * its own like the outer classes.
         */
        public static class BatteryClustersBean {

            private String accessDate;
            /**
             * Unlike batIndex in BatteryCellListBean, which is a String, this batIndex is an int,
             * so the two cannot be compared directly without conversion.
             */
            private int batIndex;
            private int batType;
            private int batteryCount;
            private int batteryStatus;
            private String bmsSn;
            /**
             * The only floating-point field; it reads 0.0 until set.
             */
            private double deviceWarrantyPeriod;
            private int enableShowBatNum;
            private int enableShowSingleVoltageBtn;
            private int enableShowWarranty;
            private int hasHistory;
            /**
             * historyCluster and warrantyInfoBean are Object, so readers must cast them;
             * hasHistory and isHistory are separate int flags, and nothing here keeps them
             * consistent with whether historyCluster is null.
             */
            private Object historyCluster;
            private int installType;
            private int isHistory;
            /**
             * isShowModel is read through isIsShowModel and isShowDcdcVersion through
             * isIsShowDcdcVersion, so accessor-based tools name those properties isShowModel and
             * isShowDcdcVersion.
             */
            private boolean isShowModel;
            private String sn;
            // 电池芯片型号,版本信息
            private String model;
            /**
             * The four version fields are Strings with no parsing, so comparing versions such as
             * "1.10" and "1.9" as text puts "1.10" first.
             */
            private String hardwareVersion;
            private String softwareVersion;
            // DCDC 版本信息
            private String dcdcHardwareVersion;
            private String dcdcSoftwareVersion;
            /**
             * replacedSn is stored beside sn with no link between them; nothing here checks that
             * they differ or that either is set.
             */
            private String replacedSn;
            private boolean isShowDcdcVersion;
            private Object warrantyInfoBean;
            /**
             * List<?> lets the setter accept a list of any element type, and elements read back
             * through the getter are only Object, so a caller must cast each one.
             */
            private List<?> batteries;

            public String getAccessDate() {
                return accessDate;
            }

            public void setAccessDate(String accessDate) {
                this.accessDate = accessDate;
            }

            public int getBatIndex() {
                return batIndex;
            }

            public void setBatIndex(int batIndex) {
                this.batIndex = batIndex;
            }

            public int getBatType() {
                return batType;
            }

            public void setBatType(int batType) {
                this.batType = batType;
            }

            public int getBatteryCount() {
                return batteryCount;
            }

            public void setBatteryCount(int batteryCount) {
                this.batteryCount = batteryCount;
            }

            public int getBatteryStatus() {
                return batteryStatus;
            }

            public void setBatteryStatus(int batteryStatus) {
                this.batteryStatus = batteryStatus;
            }

            public String getBmsSn() {
                return bmsSn;
            }

            public void setBmsSn(String bmsSn) {
                this.bmsSn = bmsSn;
            }

            public String getDcdcHardwareVersion() {
                return dcdcHardwareVersion;
            }

            public void setDcdcHardwareVersion(String dcdcHardwareVersion) {
                this.dcdcHardwareVersion = dcdcHardwareVersion;
            }

            public String getDcdcSoftwareVersion() {
                return dcdcSoftwareVersion;
            }

            public void setDcdcSoftwareVersion(String dcdcSoftwareVersion) {
                this.dcdcSoftwareVersion = dcdcSoftwareVersion;
            }

            public double getDeviceWarrantyPeriod() {
                return deviceWarrantyPeriod;
            }

            public void setDeviceWarrantyPeriod(double deviceWarrantyPeriod) {
                this.deviceWarrantyPeriod = deviceWarrantyPeriod;
            }

            public int getEnableShowBatNum() {
                return enableShowBatNum;
            }

            public void setEnableShowBatNum(int enableShowBatNum) {
                this.enableShowBatNum = enableShowBatNum;
            }

            public int getEnableShowSingleVoltageBtn() {
                return enableShowSingleVoltageBtn;
            }

            public void setEnableShowSingleVoltageBtn(int enableShowSingleVoltageBtn) {
                this.enableShowSingleVoltageBtn = enableShowSingleVoltageBtn;
            }

            public int getEnableShowWarranty() {
                return enableShowWarranty;
            }

            public void setEnableShowWarranty(int enableShowWarranty) {
                this.enableShowWarranty = enableShowWarranty;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public int getHasHistory() {
                return hasHistory;
            }

            public void setHasHistory(int hasHistory) {
                this.hasHistory = hasHistory;
            }

            public Object getHistoryCluster() {
                return historyCluster;
            }

            public void setHistoryCluster(Object historyCluster) {
                this.historyCluster = historyCluster;
            }

            public int getInstallType() {
                return installType;
            }

            public void setInstallType(int installType) {
                this.installType = installType;
            }

            public int getIsHistory() {
                return isHistory;
            }

            public void setIsHistory(int isHistory) {
                this.isHistory = isHistory;
            }

            public boolean isIsShowDcdcVersion() {
                return isShowDcdcVersion;
            }

            public void setIsShowDcdcVersion(boolean isShowDcdcVersion) {
                this.isShowDcdcVersion = isShowDcdcVersion;
            }

            public boolean isIsShowModel() {
                return isShowModel;
            }

            public void setIsShowModel(boolean isShowModel) {
                this.isShowModel = isShowModel;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getReplacedSn() {
                return replacedSn;
            }

            public void setReplacedSn(String replacedSn) {
                this.replacedSn = replacedSn;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public Object getWarrantyInfoBean() {
                return warrantyInfoBean;
            }

            public void setWarrantyInfoBean(Object warrantyInfoBean) {
                this.warrantyInfoBean = warrantyInfoBean;
            }

            /**
             * Returns the stored list, which may be null; since its element type is unknown,
             * adding anything but null through this reference does not compile.
             */
            public List<?> getBatteries() {
                return batteries;
            }

            public void setBatteries(List<?> batteries) {
                this.batteries = batteries;
            }
        }
    }
}
