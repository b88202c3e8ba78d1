/*
 * Source-only int constants for the three condition roles: trigger, state and action.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionDeviceType {
    int TYPE_TRIGGER = 1;
    int TYPE_STATE = 2;
    int TYPE_ACTION = 3;
}
