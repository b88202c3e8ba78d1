/*
 * Source-only int constants naming the kinds of device an action can target, compared against
 * numeric device types.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionDeviceType {
    int TYPE_SMART_SOCKET = 1;
    int TYPE_EDDI = 3;
    int TYPE_SHELLY = 5;
    int TYPE_CHARGING = 100001;
    int TYPE_INVERTER = 100002;
}
