/*
 * Holds the parsed data of one battery group for the group data screen. It also builds the label
 * list for the bits of the battery status word.
 */
package com.norverio.connection.ble.fragment.store.battery.info.group;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;
import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of one battery group (50 registers of the 33-function map from 0x0480, one block a group).
 */
public class BatteryGroupDataModel {
    /**
     * Starts as an empty model so the rows can be built before any reply. The view model swaps in
     * a freshly parsed instance on each reply.
     */
    public BatteryGroupInfoModel groupInfoModel = new BatteryGroupInfoModel();

    /** Battery status bits: the value is the bit number in the status word. */
    public static List<DataCommonBean> getBatStatusList() {
        // Labels are resolved through the topmost activity each time the list is built. The seven
        // entries cover bits 0 through 6, for example "3" for full.
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_charging), "0"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_discharging), "1"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_standby), "2"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_full), "3"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_empty), "4"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_alarm), "5"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_status_fault), "6"));
        return list;
    }
}
