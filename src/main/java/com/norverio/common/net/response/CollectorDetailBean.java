/*
 * Holds one device serial, four counts and a list of group beans, with plain accessors and no
 * logic of its own.
 */
package com.norverio.common.net.response;

import java.util.List;

public class CollectorDetailBean {
    private String deviceSn;

    /**
     * The counts are Strings, so summing or comparing them needs parsing, and nothing here checks
     * that the normal, abnormal and offline counts add up to allCnt.
     */
    private String abnormalCnt;
    private String allCnt;
    private String normalCnt;
    private String offlineCnt;
    /**
     * Null until set, and getGroupList returns this list itself, so edits made through it change
     * this object.
     */
    private List<OptimizerGroupListBean> groupList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getAbnormalCnt() {
        return abnormalCnt;
    }

    public void setAbnormalCnt(String abnormalCnt) {
        this.abnormalCnt = abnormalCnt;
    }

    public String getAllCnt() {
        return allCnt;
    }

    public void setAllCnt(String allCnt) {
        this.allCnt = allCnt;
    }

    public String getNormalCnt() {
        return normalCnt;
    }

    public void setNormalCnt(String normalCnt) {
        this.normalCnt = normalCnt;
    }

    public String getOfflineCnt() {
        return offlineCnt;
    }

    public void setOfflineCnt(String offlineCnt) {
        this.offlineCnt = offlineCnt;
    }

    public List<OptimizerGroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<OptimizerGroupListBean> groupList) {
        this.groupList = groupList;
    }
}
