/*
 * One group of optimizers: its id and name, counts of all, normal, abnormal and offline members,
 * and the member list itself. The class has accessors only.
 */
package com.norverio.common.net.response;

import java.util.List;

public class OptimizerGroupListBean {

    /**
     * The counts are Strings supplied alongside optimizerList and are not derived from it, so they
     * can differ from the list's size. Parse them before summing.
     */
    private String abnormalCnt;
    private String allCnt;
    private String groupId;
    private String groupName;
    private String normalCnt;
    private String offlineCnt;
    private List<OptimizerListBean> optimizerList;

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

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     * The list is null until it is set.
     */
    public List<OptimizerListBean> getOptimizerList() {
        return optimizerList;
    }

    public void setOptimizerList(List<OptimizerListBean> optimizerList) {
        this.optimizerList = optimizerList;
    }
}
