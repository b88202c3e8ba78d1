/*
 * Lists the time-factor mode strings a policy can carry, on a source-only annotation; the three
 * month modes differ only by their trailing digit.
 */
package com.norverio.connection.ems.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolicyTimeFactor {

    String EVERYDAY = "everydayMode";
    String DAY_NONE = "dayMode";
    String MONTH_NONE = "monthMode1";
    // 每个月的周X，填31天
    String MONTH_WEEK_DAY_END = "monthMode2";
    // 周末，填31天
    String MONTH_WEEK_SAT_SUN = "monthMode3";
}
