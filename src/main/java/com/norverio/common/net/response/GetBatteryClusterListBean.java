/*
 * Describes the battery clusters of a device as a three-level tree. The top object holds device
 * and group identifiers, display flags and a list of clusters. Each cluster holds its own
 * versions, flags and a list of individual batteries, and may point to another cluster object
 * through historyCluster. All fields are plain values or references returned as set, and nothing
 * here computes or validates anything or keeps counts and lists in step.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetBatteryClusterListBean {

    /**
     * The list is null until set, so callers iterating the clusters need to handle both null and
     * an empty list; this class does not replace either.
     */
    private List<BatteryClustersBean> batteryClusters;

    private int groupId;
    private String deviceSn;
    private int enableClickClusterSn;
    /**
     * showNewBatteryUi is public and also has accessors, so it can be changed by direct field
     * access or through the setter, with the same effect.
     */
    public int showNewBatteryUi;
    /**
     * showGroup is public with no getter or setter, so it is reachable only as a field, and
     * accessor-based bean tools do not see it as a property. It starts false on every new
     * instance.
     */
    public boolean showGroup = false;

    public int getShowNewBatteryUi() {
        return showNewBatteryUi;
    }

    public void setShowNewBatteryUi(int showNewBatteryUi) {
        this.showNewBatteryUi = showNewBatteryUi;
    }

    public int getEnableClickClusterSn() {
        return enableClickClusterSn;
    }

    public void setEnableClickClusterSn(int enableClickClusterSn) {
        this.enableClickClusterSn = enableClickClusterSn;
    }

    public List<BatteryClustersBean> getBatteryClusters() {
        return batteryClusters;
    }

    public void setBatteryClusters(List<BatteryClustersBean> batteryClusters) {
        this.batteryClusters = batteryClusters;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Because this nested class is static, its instances exist without an enclosing
     * GetBatteryClusterListBean, and one cluster object could sit in several lists at once.
     */
    public static class BatteryClustersBean {
        private int batIndex;
        private int batteryStatus;
        /**
         * The field is named isShowDcdcVersion, but its accessors are isShowDcdcVersion() and
         * setShowDcdcVersion(). Under the JavaBeans convention the property is therefore
         * showDcdcVersion, while a tool that maps fields directly uses the field name; isShowModel
         * follows the same pattern.
         */
        private boolean isShowDcdcVersion;
        private String dcdcHardwareVersion;
        private String dcdcSoftwareVersion;
        private String hardwareVersion;
        private String model;

        private boolean isShowModel;
        private String sn;
        private String softwareVersion;
        /**
         * batteryCount is stored independently of the batteries list. Setting a list of three
         * batteries leaves batteryCount at its earlier value, which is 0 if it was never set.
         */
        private int batteryCount;
        private int isHistory;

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

        public boolean isShowDcdcVersion() {
            return isShowDcdcVersion;
        }

        public void setShowDcdcVersion(boolean showDcdcVersion) {
            isShowDcdcVersion = showDcdcVersion;
        }

        public int getBatIndex() {
            return batIndex;
        }

        public void setBatIndex(int batIndex) {
            this.batIndex = batIndex;
        }

        private int enableShowSingleVoltageBtn;

        public int getEnableShowSingleVoltageBtn() {
            return enableShowSingleVoltageBtn;
        }

        public void setEnableShowSingleVoltageBtn(int enableShowSingleVoltageBtn) {
            this.enableShowSingleVoltageBtn = enableShowSingleVoltageBtn;
        }

        /**
         * installType exists both on the cluster and on each BatteriesBean, and the two are set
         * separately; changing one does not change the other.
         */
        private int installType;

        public int getInstallType() {
            return installType;
        }

        public void setInstallType(int installType) {
            this.installType = installType;
        }

        public int getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(int batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public int getIsHistory() {
            return isHistory;
        }

        public void setIsHistory(int isHistory) {
            this.isHistory = isHistory;
        }
        /**
         * historyCluster has the same type as its holder, so clusters can chain. Code that follows
         * the chain until null would loop forever if an object ever referenced itself, and nothing
         * here prevents that.
         */
        private BatteryClustersBean historyCluster;

        public BatteryClustersBean getHistoryCluster() {
            return historyCluster;
        }

        public void setHistoryCluster(BatteryClustersBean historyCluster) {
            this.historyCluster = historyCluster;
        }

        private String replacedSn;

        public String getReplacedSn() {
            return replacedSn;
        }

        public void setReplacedSn(String replacedSn) {
            this.replacedSn = replacedSn;
        }

        public int getHasHistory() {
            return hasHistory;
        }

        public void setHasHistory(int hasHistory) {
            this.hasHistory = hasHistory;
        }

        /**
         * replacedSn, isHistory, hasHistory and historyCluster are independent fields; nothing
         * ties hasHistory to whether historyCluster is null.
         */
        private int hasHistory;
        private List<BatteriesBean> batteries;

        public List<BatteriesBean> getBatteries() {
            return batteries;
        }

        public void setBatteries(List<BatteriesBean> batteries) {
            this.batteries = batteries;
        }

        public int getBatteryCount() {
            return batteryCount;
        }

        public void setBatteryCount(int batteryCount) {
            this.batteryCount = batteryCount;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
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

        public boolean isShowModel() {
            return isShowModel;
        }

        public void setShowModel(boolean showModel) {
            isShowModel = showModel;
        }

        /**
         * A static nested class describing one battery within a cluster. Its replacedSn and
         * isHistory fields are kept apart from the cluster-level fields of the same names.
         */
        public static class BatteriesBean {
            private String hardwareVersion;
            private String model;
            private String sn;
            private String softwareVersion;
            private String updateDate;
            /**
             * status and the cluster's batteryStatus are separate ints, and neither is derived
             * from the other.
             */
            private int status;
            private int isHistory;
            private String replacedSn;

            public String getReplacedSn() {
                return replacedSn;
            }

            public void setReplacedSn(String replacedSn) {
                this.replacedSn = replacedSn;
            }

            public int getIsHistory() {
                return isHistory;
            }

            public void setIsHistory(int isHistory) {
                this.isHistory = isHistory;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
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

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getInstallType() {
                return installType;
            }

            public void setInstallType(int installType) {
                this.installType = installType;
            }

            private int installType;
        }
    }
}
