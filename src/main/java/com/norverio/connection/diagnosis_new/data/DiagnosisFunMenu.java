package com.norverio.connection.diagnosis_new.data;

/**
 * Menu ids grouped by product line: retail 2.0 uses 1–8, emanager 11–16 and HS2.0 21–25.
 * EMS_DEVICE_MENU_* reuse the item ids 1005–1012 from DiagnosisFunItem, and
 * SEC_DEVICE_MENU_OTHER_ERROR_FUN equals item 2009. Some values are not numeric, so these ids
 * cannot be parsed as integers.
 */
public interface DiagnosisFunMenu {
    // =======1、零售2.0=======
    // 网络设置
    String MENU_NETWORK_FUN = "1";
    // 版本信息
    String MENU_VERSION_FUN = "2";
    // 并网功能
    String MENU_GRID_FUN = "3";
    // 电池功能
    String MENU_BATTERY_FUN = "4";
    // 表信息
    String MENU_METER_FUN = "5";
    // PV功能
    String MENU_PV_FUN = "6";
    // 系统功能
    String MENU_SYSTEM_FUN = "7";
    //"生态设备功能"
    String MENU_ECOLOGICAL_EQUIPMENT ="8";
    // 显示屏SN
    String EMS_DEVICE_MENU_DISPLAY_VERSION = "1005";
    // 逆变器SN
    String EMS_DEVICE_MENU_CONTROL_VERSION = "1006";
    // bms版本信息
    String EMS_DEVICE_MENU_BMS_VERSION = "1007";
    // pv功能
    String EMS_DEVICE_MENU_PV_FUN = "1008";
    // 电池功能
    String EMS_DEVICE_MENU_BATTERY_FUN = "1009";
    // 并网功能
    String EMS_DEVICE_MENU_GRID_FUN = "1010";
    // 其它错误信息
    String EMS_DEVICE_MENU_OTHER_ERROR_FUN = "1011";
    // 并机功能
    String EMS_DEVICE_MENU_PARALLEL = "1012";

    // =======2、emanager菜单=======
    String MENU_LOAD_FUN = "pppp";
    // ems功能
    String MENU_EMS_FUN = "11";
    // 系统版本信息
    String MENU_EMS_VERSION_FUN = "12";
    // 逆变器功能
    String MENU_EMS_DEVICE_FUN = "13";
    //生态设备功能
    String MENU_EMS_ECOLOGICAL_EQUIPMENT = "14";
    // 电线连接功能
    String MENU_EMS_WIRE_FUN = "15";
    // 系统检测功能
    String MENU_EMS_SYSTEM_FUN = "16";


    // =======3、HS2.0菜单=======
    // secc功能
    String MENU_SEC_FUN = "21";
    // secc版本信息
    String MENU_SEC_VERSION_FUN = "22";
    // secc逆变器功能
    String MENU_SEC_DEVICE_FUN = "23";
    // secc电线连接功能
    String MENU_SEC_WIRE_FUN = "24";
    // secc系统检测功能
    String MENU_SEC_SYSTEM_FUN = "25";
    // secc pv功能
    String SEC_DEVICE_MENU_PV_FUN = "2007";
    // secc 其它错误信息
    String SEC_DEVICE_MENU_OTHER_ERROR_FUN = "2009";


    // =======4、升级固件和更新固件菜单=======
    String MENU_UPGRADE_VERSION = "upgrade_version";
}
