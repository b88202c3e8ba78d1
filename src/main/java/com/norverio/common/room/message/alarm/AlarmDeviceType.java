/*
 * Source-retained annotation whose int constants 1 through 7 tag the device category an alarm
 * comes from; only the constants reach compiled code.
 */
package com.norverio.common.room.message.alarm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlarmDeviceType {
    int INVERTER = 1;
    //    充电桩
    int CHARGER = 2;
    //    电池
    int BATTERY = 3;
    //    空调
    int AIR_CONDITIONER = 4;
    //    消防
    int FIRE_CONTROL = 5;
    //      柴油机
    int DIESEL_GENERATOR = 6;
    //    直流模块类型
    int MODULE = 7;
}
