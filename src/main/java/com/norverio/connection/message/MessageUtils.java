package com.norverio.connection.message;

import android.content.Context;

import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.MessageManger;
import com.norverio.connection.message.core.ResponseMsg;

/**
 * Entry points of the message queue (MessageManger).
 */
public class MessageUtils {

    /**
     * A new packet tied to attach: it is dropped once that activity finishes.
     */
    public static DataPacket.Builder message(Context attach) {
        return MessageManger.instance().message(attach);
    }

    /**
     * Drops every packet waiting to be sent or answered.
     */
    public static void clearMsg() {
        MessageManger.instance().clearMsg();
    }

    /**
     * Hands a reply from the device to the packet waiting for it.
     */
    public static void handleResponse(ResponseMsg responseMsg) {
        MessageManger.instance().handleReceiveMessage(responseMsg);
    }
}
