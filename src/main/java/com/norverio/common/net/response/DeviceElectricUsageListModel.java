/*
 * Wraps a list of ElectricUsageListBean entries with int flags for adding and operating, plus a
 * habit count.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DeviceElectricUsageListModel {
    private List<ElectricUsageListBean> electricUsageHabitListBeanList;
    private int enableAdd;
    private int enableOper;
    /**
     * The habit count is read as stored; nothing ties it to the list's size.
     */
    private int habitsNum;

    public List<ElectricUsageListBean> getElectricUsageHabitListBeanList() {
        return electricUsageHabitListBeanList;
    }

    public int getEnableAdd() {
        return enableAdd;
    }

    public int getEnableOper() {
        return enableOper;
    }

    public int getHabitsNum() {
        return habitsNum;
    }
}
