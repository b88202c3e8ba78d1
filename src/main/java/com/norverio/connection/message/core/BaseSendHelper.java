/*
 * Sends outgoing packets one at a time on a background handler thread, with one packet per
 * SEND_MSG and the next send delayed by that packet's nextPacketDelay. Callers add packets at the
 * tail, or at the head for resends and urgent work. startSend begins a self-rescheduling SEND_MSG
 * chain that stops when it finds the queue empty. Removals by index run on the same thread ahead
 * of sends, and each send result goes back to the subclass through sendSuccess or sendFail.
 */
package com.norverio.connection.message.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseSendHelper {
    /**
     * 发送消息
     */
    private final static int SEND_MSG = 1000;
    private final static int REMOVE_MSG_BY_INDEX = 1001;
    // 发送数据缓存队列
    private final List<DataPacket> mSendMessageList;
    private HandlerThread msgSendThread;
    private Handler msgSendHandler;
    /**
     * True while a SEND_MSG chain is running. The handler and startSend access it under the list's
     * lock, so a second chain is not started.
     */
    private boolean isSending = false;

    public BaseSendHelper() {
        mSendMessageList = Collections.synchronizedList(new LinkedList<DataPacket>());
        if (msgSendThread == null) {
            msgSendThread = new HandlerThread("msg_send_thread");
            msgSendThread.start();
            msgSendHandler = initSendHandler();
        }
    }

    /**
     * 发送消息的handler
     */
    private Handler initSendHandler() {
        return new Handler(msgSendThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (REMOVE_MSG_BY_INDEX == msg.what) {
                    for (int i = 0; i < mSendMessageList.size(); i++) {
                        DataPacket packet = mSendMessageList.get(i);
                        int removeIndex = msg.arg1;
                        if (removeIndex == packet.getIndex()) {
                            mSendMessageList.remove(i);
                            i--;
                        }
                    }
                    return;
                }
                // A send waiting behind a pending removal is copied and re-queued so that the
                // removal is applied first. The copy is needed because the original message is
                // recycled after handling.
                if (msgSendHandler.hasMessages(REMOVE_MSG_BY_INDEX)) {
                    Message.obtain(msg).sendToTarget();
                    return;
                }
                // 发送数据
                if (SEND_MSG == msg.what) {
                    // A synchronizedList locks on the list itself, so this block and startSend see
                    // the empty check and the isSending change together.
                    synchronized (mSendMessageList) {
                        if (mSendMessageList.isEmpty()) {
                            isSending = false;
                            // 无消息
                            return;
                        }
                        isSending = true;
                    }
                    // The head is removed even when it is invalid, so a packet whose Activity is
                    // finishing is dropped with no send and no callback.
                    final DataPacket packet = mSendMessageList.remove(0);
                    if (DataPacket.isValid(packet)) {
                        sendData(packet, new ISend.IResult() {
                            @Override
                            public void sendSuccess(DataPacket packet) {
                                BaseSendHelper.this.sendSuccess(packet);
                            }

                            @Override
                            public void sendFail(DataPacket packet) {
                                BaseSendHelper.this.sendFail(packet);
                            }
                        });
                    }
                    // Reschedules itself after this packet's delay, even when the packet was
                    // skipped. With the default of 100 ms, queued packets go out at least 100 ms
                    // apart.
                    msgSendHandler.sendEmptyMessageDelayed(SEND_MSG, packet.getNextPacketDelay());
                }
            }
        };
    }

    /**
     * 发送数据, 并做结果返回
     */
    protected abstract void sendData(DataPacket packet, ISend.IResult result);

    /**
     * 发送成功处理
     */
    protected abstract void sendSuccess(DataPacket packet);

    /**
     * 发送失败处理
     */
    protected abstract void sendFail(DataPacket packet);

    /**
     * 添加新消息到对列中，紧急消息 ！！！ 并开始发送
     */
    public void add2Head(DataPacket packet) {
        // Inserting at the head makes this packet the next one sent, ahead of packets already
        // waiting.
        mSendMessageList.add(0, packet);
        startSend();
    }

    /**
     * 添加新消息到对列中，并开始发送
     */
    public void add2End(DataPacket packet) {
        mSendMessageList.add(packet);
        startSend();
    }

    /**
     * 直接从发送队列中移除指定的发送讯息包
     * @param index 讯息包index
     */
    public void removePacket(int index) {
        if (mSendMessageList.isEmpty()) {
            return;
        }
        Message message = msgSendHandler.obtainMessage(REMOVE_MSG_BY_INDEX);
        message.arg1 = index;
        msgSendHandler.sendMessageAtFrontOfQueue(message);
    }

    private void startSend() {
        synchronized (mSendMessageList) {
            // A running chain or a pending SEND_MSG will pick up the new packet, so no second
            // trigger is posted.
            if (isSending || msgSendHandler.hasMessages(SEND_MSG)) {
                return;
            }
            msgSendHandler.sendEmptyMessage(SEND_MSG);
        }
    }

    /**
     * 重置数据包发送逻辑，并清空队列
     */
    public void stopSendAndClear() {
        // Cancels the next scheduled send and empties the queue; a send already running on the
        // handler thread is not interrupted.
        msgSendHandler.removeMessages(SEND_MSG);
        mSendMessageList.clear();
        isSending = false;
    }

}
