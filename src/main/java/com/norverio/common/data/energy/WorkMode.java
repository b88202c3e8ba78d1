package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 工作模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WorkMode {
    //自用模式
    String SELF_USE = "SELF_CONSUMPTION";
    //按时段模式
    String TIME_BASED = "TIME_OF_USE";
    //削峰填谷
    String PEAK_SHAVING = "PEAK_SHAVING";
}
