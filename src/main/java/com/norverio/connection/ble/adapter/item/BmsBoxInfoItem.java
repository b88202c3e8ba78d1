/*
 * Holds the display data for one battery control box: its number, serials, BMS and DCDC versions,
 * heating status and icon, the nested per-battery list, and flags for showing the DCDC and heating
 * sections.
 */
package com.norverio.connection.ble.adapter.item;

import java.util.List;

public class BmsBoxInfoItem {

    public String num;

    public String sn1;

    public String sn2;

    public String softwareVer;

    public String hardwareVer;

    public String dcdcSoftwareVer;

    public String dcdcHardwareVer;

    public String batteryHeatStatus;

    public Integer batteryHeatIcon;

    public List<BmsInfoItem> bmsInfoItemList;

    public boolean showDcdcVer;
    
    public boolean showBatteryHeatInfo;

}
