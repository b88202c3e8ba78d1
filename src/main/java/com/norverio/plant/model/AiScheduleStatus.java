/*
 * String constants for AI scheduling status; with SOURCE retention, only lint restricts values to
 * these five.
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//AI调度状态 (SCHEDULED：已调度，EXECUTING：执行中，DONE：调度完成，EXPIRED：到期,FAILED:执行失败)
@Retention(RetentionPolicy.SOURCE)
@StringDef({AiScheduleStatus.SCHEDULED, AiScheduleStatus.EXECUTING, AiScheduleStatus.DONE, AiScheduleStatus.EXPIRED, AiScheduleStatus.FAILED})
public @interface AiScheduleStatus {
    // Values are upper-case literals, so comparing them with equals against incoming strings is
    // case-sensitive.
    String SCHEDULED = "SCHEDULED";
    String EXECUTING = "EXECUTING";
    String DONE = "DONE";
    String EXPIRED = "EXPIRED";
    String FAILED = "FAILED";
}
