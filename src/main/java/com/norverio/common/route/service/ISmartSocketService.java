/*
 * Declares one lookup that turns a numeric device status into a display name, given a Context.
 */
package com.norverio.common.route.service;

import android.content.Context;

public interface ISmartSocketService {
    String getDeviceStatusName(Context context, int deviceStatus);
}
