/*
 * Holds one row of a VPP schedule list, which is either a plan or the add button depending on
 * itemType; the adapter uses itemType to pick a provider. A plan keeps its power, start and end
 * times as strings, its on/off state as an int, and its repeat days as a bit mask that
 * VppPowerSettingBean.checkTime compares between plans.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode.data;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.wheelpiker.common.DateUtils;

import java.io.Serializable;

public class VPPScheduleBean implements MultiItemEntity, Serializable {

    public static int TYPE_TASK = 0;//任务;
    public static int TYPE_ADD = 1;//按钮;


    private boolean isEdit;
    private int enable;//是否开启计划
    private String power;
    private String startTime;//计划开始时间
    private String endTime;//计划结束时间
    /**
     * Bit 0 is read by isOnce and bits 1 to 7 by the overlap check. getDateString passes the whole
     * mask to DateUtils.getWorkDayStr.
     */
    private int date;// 星期
    private int itemType;

    /**
     * Leaves itemType at 0, which equals TYPE_TASK.
     */
    public VPPScheduleBean() {
    }

    public VPPScheduleBean(int itemType) {
        this.itemType = itemType;
    }

    public VPPScheduleBean(int itemType, int enable, String startTime, String endTime) {
        this.enable = enable;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemType = itemType;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isOnce() {
        return Utils.isBitOne(date, 0);
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * Only exactly 1 counts as enabled, so any other stored int, such as 2, reads as off.
     */
    public boolean isEnable() {
        return enable == 1;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDateString(Context context) {
        return DateUtils.getWorkDayStr(context, date);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
