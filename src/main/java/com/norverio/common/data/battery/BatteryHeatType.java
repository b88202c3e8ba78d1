package com.norverio.common.data.battery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电池加热状态常量
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BatteryHeatType {
    //加热中
    String HEATING = "1";
    //未触发加热或加热完成
    String UN_HEATED = "0";
    //未加热报警
    String HEAT_ALARM = "2";
}
