/*
 * Holds one upgrade record: task id, device serial, creator and creation date, send and upgrade
 * start and end times, a status code with its name, an upgrade type name, a failure reason, and
 * lists of old and new firmware entries. Beside these sits isOpen, the expand or collapse state,
 * which starts false. The fields are declared after the accessors, which in Java has no effect on
 * behaviour. All dates and times are Strings, so ordering or comparing them is left to callers.
 */
package com.norverio.common.net.response;

import java.util.List;

public class UpgradeRecordListBean {

    /**
     * 展开收起状态
     */
    private boolean isOpen;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * Accessors follow the boolean pattern isOpen and setOpen, so under JavaBeans naming the
     * property they expose is open while the field is named isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Assigns without this because the parameter is named open, so it does not shadow the field
     * isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSendEndDate() {
        return sendEndDate;
    }

    public void setSendEndDate(String sendEndDate) {
        this.sendEndDate = sendEndDate;
    }

    public String getSendStartDate() {
        return sendStartDate;
    }

    public void setSendStartDate(String sendStartDate) {
        this.sendStartDate = sendStartDate;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUpgradeEndDate() {
        return upgradeEndDate;
    }

    public void setUpgradeEndDate(String upgradeEndDate) {
        this.upgradeEndDate = upgradeEndDate;
    }

    /**
     * Null when never set; it is not cleared when upgradeStatus changes.
     */
    public String getUpgradeFailReason() {
        return upgradeFailReason;
    }

    public void setUpgradeFailReason(String upgradeFailReason) {
        this.upgradeFailReason = upgradeFailReason;
    }

    public String getUpgradeStartDate() {
        return upgradeStartDate;
    }

    public void setUpgradeStartDate(String upgradeStartDate) {
        this.upgradeStartDate = upgradeStartDate;
    }

    /**
     * Numeric status kept beside upgradeStatusName; no mapping between them exists here, so
     * setting one leaves the other unchanged.
     */
    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getUpgradeStatusName() {
        return upgradeStatusName;
    }

    public void setUpgradeStatusName(String upgradeStatusName) {
        this.upgradeStatusName = upgradeStatusName;
    }

    public String getUpgradeTypeName() {
        return upgradeTypeName;
    }

    public void setUpgradeTypeName(String upgradeTypeName) {
        this.upgradeTypeName = upgradeTypeName;
    }

    /**
     * Returns the stored list reference, null until set; edits made through it change this record.
     */
    public List<FirmwareInfoBean> getNewFirmwareList() {
        return newFirmwareList;
    }

    public void setNewFirmwareList(List<FirmwareInfoBean> newFirmwareList) {
        this.newFirmwareList = newFirmwareList;
    }

    public List<FirmwareInfoBean> getOldFirmwareList() {
        return oldFirmwareList;
    }

    public void setOldFirmwareList(List<FirmwareInfoBean> oldFirmwareList) {
        this.oldFirmwareList = oldFirmwareList;
    }

    /**
     * 下发结束时间
     */
    private String sendEndDate;

    /**
     * 下发开始时间
     */
    private String sendStartDate;

    /**
     * 设备SN
     */
    private String sn;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 升级结束时间
     */
    private String upgradeEndDate;

    /**
     * 升级失败原因
     */
    private String upgradeFailReason;

    /**
     * 升级开始时间
     */
    private String upgradeStartDate;

    /**
     * 升级状态
     */
    private  int upgradeStatus;

    /**
     * 升级结果
     */
    private  String upgradeStatusName;

    /**
     * 升级类型名称
     */
    private String upgradeTypeName;

    /**
     * 新固件信息列表
     */
    private List<FirmwareInfoBean> newFirmwareList;

    /**
     *  旧固件信息列表
     */
    private List<FirmwareInfoBean> oldFirmwareList;

}
