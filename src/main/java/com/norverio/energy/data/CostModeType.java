/*
 * Source-retained string annotation that limits values to the two price modes, "1" for a fixed
 * price and "2" for time-shared periods.
 */
package com.norverio.energy.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CostModeType.FIXED_MODE, CostModeType.TIME_SHARING_MODE})
@Retention(RetentionPolicy.SOURCE)
public @interface CostModeType {
    //固定电价
    String FIXED_MODE = "1";
    //分时段电价
    String TIME_SHARING_MODE = "2";
}
