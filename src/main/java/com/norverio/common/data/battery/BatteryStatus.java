package com.norverio.common.data.battery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电池工作状态常量
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BatteryStatus {
    //工作模式-充电 复用字段
    int CHARGE = 1;
    //工作模式-放电 复用字段
    int DISCHARGE = 2;
    //工作模式-待机 复用字段
    int STANDBY = 3;
    //选中电池的所有历史告警 复用字段
    int HISTORY = 5;
    //工作模式-离线 复用字段
    int OFFLINE = 4;
}
