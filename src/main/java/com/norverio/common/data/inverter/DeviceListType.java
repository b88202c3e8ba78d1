/*
 * Defines integer device list types as an IntDef annotation with SOURCE retention, so lint checks
 * annotated ints only at compile time. The values run 0 to 5, then jump to 10 and 12, so they
 * cannot serve as dense array indexes.
 */
package com.norverio.common.data.inverter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * describe：设备列表类型
 */
@IntDef({DeviceListType.ALL, DeviceListType.INVERTER, DeviceListType.METER_MODULE, DeviceListType.CHARGER, DeviceListType.ENERGY_STORAGE, DeviceListType.THIRD_PARTY, DeviceListType.DIESEL_GENERATOR, DeviceListType.SMART_SOCKET})
@Retention(RetentionPolicy.SOURCE)
public @interface DeviceListType {

    // Zero is also the default of an uninitialized int, so an unset field of this type reads as
    // ALL.
    int ALL = 0;
    int INVERTER = 1;
    int METER_MODULE = 2;

    int CHARGER = 3;

    // 储能
    int ENERGY_STORAGE = 4;
    // 第三方
    int THIRD_PARTY = 5;

    // 发电机
    int DIESEL_GENERATOR = 10;

    // 智能插座
    int SMART_SOCKET = 12;


}
