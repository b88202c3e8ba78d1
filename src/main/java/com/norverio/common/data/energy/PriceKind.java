package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电价类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PriceKind {
    //分时电价
    String TIME_SLOT_BASED = "TIME_SLOT_BASED";
    //固定电价
    String FIXED = "FIXED";
    //月份电价
    String MONTH_BASED = "MONTH_BASED";
    //按月分时电价
    String MONTH_TIME_SLOT_BASED = "MONTH_TIME_SLOT_BASED";
    //按月份的周末电价
    String MONTH_WEEKEND_BASED = "MONTH_WEEKEND_BASED";
    //按月份的周末分时电价
    String MONTH_WEEKEND_TIME_SLOT_BASED = "MONTH_WEEKEND_TIME_SLOT_BASED";
    //动态电价
    String DYNAMIC_PRICE = "DYNAMIC_PRICE";
    //峰谷电价
    String PEAKING_PRICE = "PEAK_SHAVING_PRICE";
}
