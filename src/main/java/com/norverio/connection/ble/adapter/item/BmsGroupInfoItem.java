/*
 * Holds the display data for one battery group: its number, a group info model and the list of
 * control boxes inside it.
 */
package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;

import java.util.List;

public class BmsGroupInfoItem {

    public String num;

    public BatteryGroupInfoModel groupInfoModel;

    public List<BmsBoxInfoItem> bmsBoxInfoItemList;

}
