/*
 * Source-retained string annotation whose checked values are WEEKDAY and WEEKEND; ALL7DAYS is
 * declared alongside as a plain constant outside the @StringDef set.
 */
package com.norverio.energy.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({DayOfWeekType.WEEKDAY, DayOfWeekType.WEEKEND})
@Retention(RetentionPolicy.SOURCE)
public @interface DayOfWeekType {
    //全选WEEKDAY和WEEKEND
    String ALL7DAYS = "ALL7DAYS";
    //工作日
    String WEEKDAY = "WEEKDAY";
    //休息日
    String WEEKEND = "WEEKEND";
}
