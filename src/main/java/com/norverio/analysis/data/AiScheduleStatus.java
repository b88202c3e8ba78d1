/*
 * Source-retained annotation whose string constants name the states of a scheduled AI task;
 * callers use the constants, and the annotation itself is discarded at compile time.
 */
package com.norverio.analysis.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiScheduleStatus {

    //    已过期
    String EXPIRED = "EXPIRED";
    //   执行中
    String EXECUTING = "EXECUTING";
    //    待执行
    String SCHEDULED = "SCHEDULED";
    //    执行失败
    String FAILED = "FAILED";
    //    已执行
    String DONE = "DONE";
}
