/*
 * Routing-provider implementation of the smart socket service interface: init does nothing, and
 * status names are passed straight through to SmarkSocketUtils.getDeviceStatusName.
 */
package com.norverio.smart_socket.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.common.route.service.ISmartSocketService;
import com.norverio.smart_socket.util.SmarkSocketUtils;

public class SmartSocketService implements IProvider, ISmartSocketService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getDeviceStatusName(Context context, int status) {
        return SmarkSocketUtils.getDeviceStatusName(context, status);
    }
}
