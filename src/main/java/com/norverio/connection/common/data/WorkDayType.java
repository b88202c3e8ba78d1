/*
 * Day-of-week codes as strings, Monday "1" through Sunday "7"; SOURCE retention drops the
 * annotation itself at compile time.
 */
package com.norverio.connection.common.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkDayType {
    String MONDAY = "1";
    String TUESDAY = "2";
    String WEDNESDAY = "3";
    String THURSDAY = "4";
    String FRIDAY = "5";
    String SATURDAY = "6";
    String SUNDAY = "7";
}
