/*
 * Wires a send helper and a receive helper into one process-wide message pipeline and implements
 * IMessage on top of them. A packet enqueued through a builder goes to the tail of the send queue.
 * A successful send with a receiver moves the packet into the receive list, where a reply from
 * handleReceiveMessage matches it or its timeout fires. Resends go to the head of the send queue,
 * and start, receive, overtime and completion callbacks are posted to the main thread. The two
 * helpers call into each other, so both are created in the constructor before any packet can be
 * enqueued.
 */
package com.norverio.connection.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norverio.connection.utils.AppLog;

public final class MessageManger implements IMessage {

    private static volatile MessageManger sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BaseSendHelper mSendHelper;

    private BaseReceiveHelper mReceiveHelper;

    /**
     * Double-checked locking on a volatile field creates the singleton once, and creating it
     * starts both helper threads.
     */
    public static MessageManger instance() {
        if (sInstance == null) {
            synchronized (MessageManger.class) {
                if (sInstance == null) {
                    sInstance = new MessageManger();
                }
            }
        }
        return sInstance;
    }

    private MessageManger() {
        initSendHelper();
        initReceiveHelper();
    }


    private void initReceiveHelper() {
        mReceiveHelper = new BaseReceiveHelper() {
            @Override
            protected void resend(DataPacket sendMsg) {
                // The mark lets sendFail tell a failed resend apart from a failed first send.
                sendMsg.setResend(true);
                mSendHelper.add2Head(sendMsg);
            }

            @Override
            protected boolean matchMessage(ResponseMsg responseMsg, DataPacket sendMsg) {
                AppLog.Log("woaini", "receiveData >>>>> " + responseMsg.getData());
                try {
                    // With no matching rule, or when the rule throws, the reply does not match
                    // this packet.
                    if (sendMsg.getMatchingRule() != null) {
                        return sendMsg.getMatchingRule().match(responseMsg, sendMsg);
                    }
                } catch (Exception e) {
                    return false;
                }
                return false;
            }

            @Override
            public void actOnOvertime(DataPacket packet) {
                if (AppLog.isPrint) {
                    Log.i("woaini", "over time >>>>> " + packet.getCmd().stringData());
                }

                // While action counts remain, a timeout leads to another attempt instead of a
                // reported overtime.
                if (packet.reduceActTimesAndHasTimes()) {
                    resend(packet);
                    return;
                }

                mainHandler.post(() -> packet.getReceiver().onOvertime(packet));
                actWhenFinish(packet);
            }

            @Override
            protected void actOnReceive(ResponseMsg responseMsg, DataPacket packet) {
                try {
                    // Mapping and delivery run on the main thread, and their exceptions are
                    // swallowed there; they do not reach the catch below.
                    mainHandler.post(() -> {
                        try {
                            packet.getReceiver().onReceive(packet.getReceiver().map(responseMsg));
                        } catch (Exception e) {
                        }
                    });

                    // If actTimes remain, the packet is sent again, and actWhenFinish then returns
                    // early because counts remain.
                    if (packet.reduceActTimesAndHasTimes()) {
                        resend(packet);
                    }

                    actWhenFinish(packet);
                } catch (Exception e) {
                    actOnOvertime(packet);
                }
            }
        };
    }

    /**
     * 初始化发送业务手动配置
     */
    private void initSendHelper() {
        mSendHelper = new BaseSendHelper() {
            @Override
            public void sendData(DataPacket sendMsg, ISend.IResult result) {
                boolean sendSuccess = false;
                // A packet without an emitter counts as a failed send.
                if (sendMsg.getEmitter() != null) {
                    sendSuccess = sendMsg.getEmitter().sendData(sendMsg.getCmd());
                }
                AppLog.Log("woaini", "sendData >>>>> "
                        + sendMsg.getCmd().stringData());

                if (sendSuccess) {
                    result.sendSuccess(sendMsg);
                } else {
                    result.sendFail(sendMsg);
                }
            }

            @Override
            public void sendSuccess(DataPacket packet) {
                // Packets without a receiver expect no reply, so a successful send completes them.
                if (packet.getReceiver() != null) {
                    mReceiveHelper.add2ReceiveList(packet);
                } else {
                    actWhenFinish(packet);
                }
            }

            @Override
            public void sendFail(DataPacket packet) {
                if (packet.reduceActTimesAndHasTimes()) {
                    // 重新发送
                    mReceiveHelper.resend(packet);
                    return;
                }

                // For a failed resend, the resend count is zeroed and a zero-delay timeout is
                // armed. The next timeout round then expires the packet through actOnOvertime
                // instead of trying again.
                if (packet.isResend()) {
                    // 重发的数据包发送失败，停止重发并立即做超时检查
                    packet.stopResend();
                    mReceiveHelper.checkOverTime(packet, 0);
                    return;
                }

                if (packet.getReceiver() != null) {
                    mReceiveHelper.actOnOvertime(packet);
                } else {
                    actWhenFinish(packet);
                }
            }

        };

    }

    private void actWhenFinish(DataPacket packet) {
        // Completion runs only once no action counts remain; earlier attempts return here.
        if (packet.hasActTimes()) {
            return;
        }

        mainHandler.post(() -> {
            if (packet.getCompletionAction() != null) {
                packet.getCompletionAction().run();
            }
        });
    }

    private void actWhenStart(DataPacket packet) {
        mainHandler.post(() -> {
            if (packet.getStartAction() != null) {
                packet.getStartAction().run();
            }
        });
    }

    @Override
    public void enqueue(DataPacket dataPacket) {
        mSendHelper.add2End(dataPacket);
        // The start action is posted to the main thread, so its timing is not ordered against the
        // send already triggered on the send thread.
        actWhenStart(dataPacket);
    }

    @Override
    public void removeDataPacket(int index) {
        // Removed from both queues, because the packet may be waiting to be sent or waiting for a
        // reply.
        mSendHelper.removePacket(index);
        mReceiveHelper.removePacket(index);
    }

    @Override
    public void clearMsg() {
        mSendHelper.stopSendAndClear();
        mReceiveHelper.stopReceiveAndClear();
    }

    @Override
    public DataPacket.Builder message(Context attach) {
        return DataPacket.Builder.aDataPacket(attach, this);
    }

    @Override
    public void handleReceiveMessage(ResponseMsg res) {
        mReceiveHelper.receiveMessage(res);
    }


}
