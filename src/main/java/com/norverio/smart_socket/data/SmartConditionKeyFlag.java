/*
 * Source-only string keys that identify condition and action categories.
 * AddSmartConditionListActivity compares a category's key flag with four of them (fixed time,
 * electricity price, smart device, inverter device) to choose the screen to open, and it sends any
 * other key to a generic device list.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SmartConditionKeyFlag {
    String INVERTER_DEVICE = "inverter_device"; //逆变器（时间段设置）
    String SMART_DEVICE = "smart_device"; //智能设备（时间段设置）
    String GRID_STATUS = "grid_status"; //电网状态
    String KEY_FLAG_IMPORT = "import"; //电网电价是买电
    String KEY_FLAG_EXPORT = "export"; //电网电价是卖电
    String SPECIFY_BUY_POWER = "specify_buy_power"; //指定买电量
    String SPECIFY_SELL_POWER = "specify_sell_power"; //指定卖电量
    String SPECIFY_SOC = "specify_soc"; //指定电池SOC
    String FIXED_TIME = "fixed_time"; //固定时间
    String ELECTRICITY_PRICE = "electricity_price"; //电价时间
    String SUNRISE = "sunrise"; //日出
    String SUNSET = "sunset"; //日落
    String DEVICE_STATUS = "device_status"; //设备状态
    String SPECIFY_TIME_POINT = "specify_time_point"; //指定时间点
}
