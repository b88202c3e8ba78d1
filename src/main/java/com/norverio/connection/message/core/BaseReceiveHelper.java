/*
 * Tracks sent packets that await a reply, and runs all matching, timeout and removal work on one
 * background handler thread. A sender registers a packet with add2ReceiveList, which queues it and
 * arms a delayed timeout. Replies come in through receiveMessage and are matched against queued
 * packets by the subclass's matchMessage. A timeout either asks the subclass to resend or, once
 * resends run out, removes the packet and hands it to actOnOvertime. The list is shared between
 * caller threads and the handler thread, so it is wrapped as a synchronized list.
 */
package com.norverio.connection.message.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseReceiveHelper {

    /**
     * 发送完毕之后，准备接收数据之前的超时
     */
    private final static int OVERTIME_MSG = 1001;

    /**
     * 接收数据
     */
    private final static int RECEIVE_MSG = 1000;
    /**
     * Removal request; it carries the packet index in arg1 and is posted at the front of the
     * queue.
     */
    private final static int REMOVE_MSG_BY_INDEX = 1002;
    // 接收数据缓存队列
    private final List<DataPacket> mReceiveMessageList;
    private HandlerThread msgReceiveThread;
    private Handler msgReceiveHandler;

    /**
     * 解析和接收数据逻辑
     */
    private Handler initReceiveHandler() {
        return new Handler(msgReceiveThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // With nothing queued, every message is dropped here, including replies and
                // removals.
                if (mReceiveMessageList.isEmpty()) {
                    return;
                }

                // Removes each queued packet whose index equals arg1; the i-- makes the loop
                // revisit the slot that the next element shifts into.
                if (REMOVE_MSG_BY_INDEX == msg.what) {
                    for (int i = 0; i < mReceiveMessageList.size(); i++) {
                        DataPacket packet = mReceiveMessageList.get(i);
                        int removeIndex = msg.arg1;
                        if (removeIndex == packet.getIndex()) {
                            mReceiveMessageList.remove(i);
                            i--;
                        }
                    }
                    return;
                }

                // While a removal is still pending, any other message is copied and re-queued
                // behind it, so replies and timeouts run only after pending removals. The copy is
                // needed because the original message is recycled once handling returns.
                if (msgReceiveHandler.hasMessages(REMOVE_MSG_BY_INDEX)) {
                    Message.obtain(msg).sendToTarget();
                    return;
                }

                // Timeout for msg.obj: packets whose Activity is finishing are pruned during the
                // scan, and the packet with the same index is either resent or expired.
                if (OVERTIME_MSG == msg.what) {
                    DataPacket changeMsg = (DataPacket) msg.obj;
                    for (int i = 0; i < mReceiveMessageList.size(); i++) {
                        DataPacket packet = mReceiveMessageList.get(i);
                        if (!DataPacket.isValid(packet)) {
                            mReceiveMessageList.remove(i);
                            i--;
                            continue;
                        }
                        if (packet.getIndex() != changeMsg.getIndex()) {
                            continue;
                        }

                        // reduceResendTimes decrements first. With the default of 2 resends, the
                        // first timeout gives 1 and the second gives 0, and both resend. The third
                        // gives -1, so the packet is removed and reported as overtime. A resent
                        // packet stays in the list, and its timeout is rearmed when
                        // add2ReceiveList is called again.
                        if (packet.reduceResendTimes() >= 0) {
                            // 重新发送
                            resend(packet);
                            continue;
                        } else {
                            // 回应超时
                            actOnOvertime(mReceiveMessageList.remove(i));
                        }
                        // Reached only after a removal, so the shifted slot is checked again.
                        i--;
                    }
                    return;
                }

                // A reply is offered to queued packets in list order and is consumed by the first
                // one that matchMessage accepts.
                if (RECEIVE_MSG == msg.what) {
                    ResponseMsg result = (ResponseMsg) (msg.obj);
                    for (int i = 0; i < mReceiveMessageList.size(); i++) {
                        DataPacket receivePacket = mReceiveMessageList.get(i);
                        if (!DataPacket.isValid(receivePacket)) {
                            mReceiveMessageList.remove(i);
                            i--;
                            continue;
                        }
                        if (!matchMessage(result, receivePacket)) {
                            continue;
                        }

                        // Packets that expect further replies stay queued with a fresh timeout.
                        // Other packets have their pending timeout cancelled and leave the list
                        // before actOnReceive runs.
                        if (receivePacket.isRefreshOverTimeWhenReceive()) {
                            checkOverTime(receivePacket, receivePacket.getOvertimeTime());
                        } else {
                            msgReceiveHandler.removeMessages(OVERTIME_MSG, receivePacket);
                            mReceiveMessageList.remove(i);
                        }
                        actOnReceive(result, receivePacket);
                        break;
                    }
                }
            }
        };
    }

    /**
     * 做接收到消息后的处理
     */
    protected abstract void actOnReceive(ResponseMsg responseMsg, DataPacket packet);

    /**
     * Each instance starts its own handler thread, so the handler exists before any public method
     * can post to it.
     */
    public BaseReceiveHelper() {
        mReceiveMessageList = Collections.synchronizedList(new ArrayList<DataPacket>());
        if (msgReceiveThread == null) {
            msgReceiveThread = new HandlerThread("receive_msg_thread");
            msgReceiveThread.start();
            msgReceiveHandler = initReceiveHandler();
        }
    }

    /**
     * 子类重写该方法处理数据匹配
     */
    protected abstract boolean matchMessage(ResponseMsg responseMsg, DataPacket sendMsg);

    /**
     * 重传
     */
    protected abstract void resend(DataPacket packet);

    /**
     * 接收到数据后交给接收线程执行后续操作
     *
     * @param msg 接收到的回复
     */
    public void receiveMessage(ResponseMsg msg) {
        Message message = msgReceiveHandler.obtainMessage(RECEIVE_MSG);
        message.obj = msg;
        message.sendToTarget();
    }

    /**
     * 将数据包加入接收队列，并开始超时计时
     *
     * @param packet 数据包
     */
    public void add2ReceiveList(DataPacket packet) {
        // Packets compare by index, so re-adding a resent packet does not duplicate it, but its
        // timeout is still restarted.
        if (!mReceiveMessageList.contains(packet)) {
            mReceiveMessageList.add(packet);
        }

        checkOverTime(packet, packet.getOvertimeTime());
    }

    /**
     * 做回复超时的处理
     */
    protected abstract void actOnOvertime(DataPacket packet);

    /**
     * Restarts the timeout by cancelling any pending one for this packet and arming a new one
     * after overtimeTime ms. A packet no longer in the list is reported as overtime at once, on
     * the caller's thread.
     */
    public void checkOverTime(DataPacket packet, long overtimeTime) {
        msgReceiveHandler.removeMessages(OVERTIME_MSG, packet);
        if (!mReceiveMessageList.contains(packet)) {
            actOnOvertime(packet);
            return;
        }
        Message overTimeMsg = msgReceiveHandler.obtainMessage(OVERTIME_MSG);
        overTimeMsg.obj = packet;
        msgReceiveHandler.sendMessageDelayed(overTimeMsg, overtimeTime);
    }

    /**
     * 直接从接收队列中移除指定的讯息包
     *
     * @param index 讯息包index
     */
    public void removePacket(int index) {
        // Skips posting when nothing is queued, because the handler would discard the request
        // anyway.
        if (mReceiveMessageList.isEmpty()) {
            return;
        }
        Message message = msgReceiveHandler.obtainMessage(REMOVE_MSG_BY_INDEX);
        message.arg1 = index;
        // Sent to the front of the queue so the removal runs before any reply or timeout already
        // waiting.
        msgReceiveHandler.sendMessageAtFrontOfQueue(message);
    }

    /**
     * 停止接收处理，并清空队列
     */
    public void stopReceiveAndClear() {
        // Drops pending replies and empties the list. Timeouts already queued stay in place but no
        // longer find the cleared packets.
        msgReceiveHandler.removeMessages(RECEIVE_MSG);
        mReceiveMessageList.clear();
    }

}
