/*
 * Groups device-type codes 3, 4, 12, 14 and 17. With no @IntDef, annotating an int with it
 * restricts nothing; it only names values.
 */
package com.norverio.main.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SmartDeviceType {
    /**
     * 充电桩
     */
    int TYPE_CHARGER = 3;
    /**
     * 智能移动储能器
     */
    int TYPE_MOBILE_STORAGE = 4;
    /**
     * 智能插座
     */
    int TYPE_SMART_SOCKET = 12;
    /**
     * 智能热水器
     */
    int TYPE_WATER_HEATER = 14;
    /**
     * 热泵
     */
    int TYPE_HEAT_PUMP = 17;
}
