package com.norverio.common.net.response;

import java.util.List;

/**
 * One device of the plant's logical view. runningState: 2 alarm, 3 offline, else normal.
 */
public class PlantSiteDeviceBean {
    private String deviceSn;
    private int runningState;
    private List<PvDataListBean> pvDataList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getRunningState() {
        return runningState;
    }

    public List<PvDataListBean> getPvDataList() {
        return pvDataList;
    }

    /**
     * One PV input of the device; shown by PlantPhysicalPVAdapter.
     */
    public static class PvDataListBean {
        private String dataItemName;
        private String power;

        public String getDataItemName() {
            return dataItemName;
        }

        public String getPower() {
            return power;
        }
    }
}
