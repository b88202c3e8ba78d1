/*
 * Source-only int constants for message categories that lint checks annotated ints against. The
 * values are not contiguous: 1 to 3 and 5 sit beside 100 and 101, so don't treat them as an
 * ordered range.
 */
package com.norverio.message.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({MessageCategoryType.SYSTEM, MessageCategoryType.ACTIVITY, MessageCategoryType.SERVICE, MessageCategoryType.ALARM,
        MessageCategoryType.AUTOMATED_LOG, MessageCategoryType.NEW_FUNCTION})
public @interface MessageCategoryType {
    int SYSTEM = 1;
    int ACTIVITY = 2;
    int SERVICE = 3;
    //告警类型信息
    int ALARM = 100;
    //自动化日志
    int AUTOMATED_LOG = 101;
    //新功能
    int NEW_FUNCTION = 5;
}
