/*
 * Four channel codes occupying 4 through 7. Lint accepts only these on annotated ints, and the
 * annotation itself is discarded after compiling.
 */
package com.norverio.main.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推送设置类型
 *
 */

@IntDef({PushSettingType.MAIL_PUSH, PushSettingType.MESSAGE_PUSH, PushSettingType.APP_PUSH, PushSettingType.SMS_PUSH})
@Retention(RetentionPolicy.SOURCE)
public @interface PushSettingType {

    int MAIL_PUSH = 4;
    int MESSAGE_PUSH = 5;
    int APP_PUSH = 6;
    int SMS_PUSH = 7;
}
