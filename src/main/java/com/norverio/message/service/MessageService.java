/*
 * Message module service: init does nothing, and uploading the device token is handed straight to
 * MessageUtils with the caller's context.
 */
package com.norverio.message.service;

import android.content.Context;

import com.norverio.common.route.service.IMessageService;
import com.norverio.message.data.MessageUtils;

/**
 * The message part's service at /message/MessageService.
 */
public class MessageService implements IMessageService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void uploadDeviceToken(Context context) {
        MessageUtils.uploadDeviceToken(context);
    }
}
