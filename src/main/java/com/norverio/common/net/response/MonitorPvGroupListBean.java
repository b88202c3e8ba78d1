/*
 * Describes one group: its id and name, counts of all, normal, abnormal and offline members, and
 * its list of MonitorPvOptimizerListBean entries.
 */
package com.norverio.common.net.response;

import java.util.List;

public class MonitorPvGroupListBean {

    /**
     * The counts are stored as given. The class does not check that normal, abnormal and offline
     * add up to allCnt, or that any of them matches optimizerList's size. For example, allCnt 5
     * with counts 3, 1 and 0 stays exactly as set.
     */
    private int abnormalCnt;
    private int allCnt;
    private String groupId;
    private String groupName;
    private int normalCnt;
    private int offlineCnt;

    public int getAbnormalCnt() {
        return abnormalCnt;
    }

    public void setAbnormalCnt(int abnormalCnt) {
        this.abnormalCnt = abnormalCnt;
    }

    public int getAllCnt() {
        return allCnt;
    }

    public void setAllCnt(int allCnt) {
        this.allCnt = allCnt;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getNormalCnt() {
        return normalCnt;
    }

    public void setNormalCnt(int normalCnt) {
        this.normalCnt = normalCnt;
    }

    public int getOfflineCnt() {
        return offlineCnt;
    }

    public void setOfflineCnt(int offlineCnt) {
        this.offlineCnt = offlineCnt;
    }

    /**
     * The getter hands back the stored list, so edits made through it change this object's state.
     */
    private List<MonitorPvOptimizerListBean> optimizerList;

    public List<MonitorPvOptimizerListBean> getOptimizerList() {
        return optimizerList;
    }

    public void setOptimizerList(List<MonitorPvOptimizerListBean> optimizerList) {
        this.optimizerList = optimizerList;
    }

}
