package com.norverio.connection.message.core;

import android.content.Context;

/**
 * The message queue: packets are built with message(), sent in order, and matched with the replies
 * handed to handleReceiveMessage.
 */
public interface IMessage {

    void enqueue(DataPacket dataPacket);

    void removeDataPacket(int index);

    void clearMsg();

    DataPacket.Builder message(Context attach);

    void handleReceiveMessage(ResponseMsg res);
}
