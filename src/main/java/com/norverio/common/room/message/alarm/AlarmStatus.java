/*
 * Source-retained int alarm-state codes: -1 stands for all states, and 1 to 4 each name one state.
 */
package com.norverio.common.room.message.alarm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlarmStatus {
    int ALL = -1;
    int PENDING = 1;
    int IN_PROCESS = 2;
    int CLOSED = 3;
    //    人工关闭
    int MANUALLY_CLOSE = 4;
}
