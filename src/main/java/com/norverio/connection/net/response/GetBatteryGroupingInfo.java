/*
 * Battery layout as a three-level tree: a group holds clusters, and each cluster holds batteries.
 * Each level carries its own number, and the group and cluster levels also carry a show flag.
 * Serials are kept per cluster and per battery. The nested classes are static, so they can be
 * created without an enclosing instance.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetBatteryGroupingInfo {

    /**
     * Stays null unless the response includes the key. Callers iterate it directly.
     */
    private List<BatteryClusterVOListBean> batteryClusterVOList;
    private int groupNo;
    /**
     * Group-level flag, separate from each cluster's showCluster.
     */
    private boolean showGroup;

    public List<BatteryClusterVOListBean> getBatteryClusterVOList() {
        return batteryClusterVOList;
    }

    public void setBatteryClusterVOList(List<BatteryClusterVOListBean> batteryClusterVOList) {
        this.batteryClusterVOList = batteryClusterVOList;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public boolean isShowGroup() {
        return showGroup;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    /**
     * One cluster in the group, with its own battery serial, BMS serial, cluster number and
     * battery list.
     */
    public static class BatteryClusterVOListBean {
        private String clusterBatSn;

        /**
         * Batteries that belong to this cluster. Each one repeats a BMS serial next to its own
         * serial.
         */
        private List<ClusterBatteryVOListBean> clusterBatteryVOList;

        private String clusterBmsSn;
        private int clusterNo;
        /**
         * Cluster-level flag. It is set independently of the group's showGroup.
         */
        private boolean showCluster;

        public String getClusterBatSn() {
            return clusterBatSn;
        }

        public void setClusterBatSn(String clusterBatSn) {
            this.clusterBatSn = clusterBatSn;
        }

        public List<ClusterBatteryVOListBean> getClusterBatteryVOList() {
            return clusterBatteryVOList;
        }

        public void setClusterBatteryVOList(List<ClusterBatteryVOListBean> clusterBatteryVOList) {
            this.clusterBatteryVOList = clusterBatteryVOList;
        }

        public String getClusterBmsSn() {
            return clusterBmsSn;
        }

        public void setClusterBmsSn(String clusterBmsSn) {
            this.clusterBmsSn = clusterBmsSn;
        }

        public int getClusterNo() {
            return clusterNo;
        }

        public void setClusterNo(int clusterNo) {
            this.clusterNo = clusterNo;
        }

        public boolean isShowCluster() {
            return showCluster;
        }

        public void setShowCluster(boolean showCluster) {
            this.showCluster = showCluster;
        }

        /**
         * A leaf of the tree: one battery's serial, its position number within the cluster and its
         * BMS serial.
         */
        public static class ClusterBatteryVOListBean {

            private String batSn;
            /**
             * Primitive int, so a missing key leaves it at 0.
             */
            private int batteryNo;
            private String bmsSn;

            public String getBatSn() {
                return batSn;
            }

            public void setBatSn(String batSn) {
                this.batSn = batSn;
            }

            public int getBatteryNo() {
                return batteryNo;
            }

            public void setBatteryNo(int batteryNo) {
                this.batteryNo = batteryNo;
            }

            public String getBmsSn() {
                return bmsSn;
            }

            public void setBmsSn(String bmsSn) {
                this.bmsSn = bmsSn;
            }
        }
    }
}
