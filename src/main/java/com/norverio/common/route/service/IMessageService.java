package com.norverio.common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Message features, provided by the message part at /message/MessageService.
 */
public interface IMessageService extends IProvider {

    /**
     * Sends this device's push tokens to the server.
     */
    void uploadDeviceToken(Context context);
}
