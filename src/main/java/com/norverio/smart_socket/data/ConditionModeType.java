/*
 * Source-only int constants for trigger, state and action modes, with the same values as
 * ConditionDeviceType.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionModeType {
    int TYPE_TRIGGER = 1;
    int TYPE_STATE = 2;
    int TYPE_ACTION = 3;
}
