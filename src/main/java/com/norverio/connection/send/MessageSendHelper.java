/*
 * Sends a list of BluFi commands strictly one after another, then runs a callback once the list is
 * finished. Each command is queued through MessageUtils, and its onCompletion starts the next
 * index, so the list is walked by recursion, not a loop. Read and write differ only in the flag
 * passed to AtStringCmd.create. Each reply goes to the result paired with its command in
 * SendMessageBean.
 */
package com.norverio.connection.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.BaseCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class MessageSendHelper {

    /**
     * 读取数据
     *
     * @param sendMessageBeans 读取命令集合
     */
    public void read(List<SendMessageBean> sendMessageBeans, Runnable end) {
        sendCmd(false, sendMessageBeans, end);
    }


    /**
     * Pairs every bean with a new IReceive.ResponseMsgResult, so callers need not build receivers
     * themselves.
     */
    public void writeSendDataBean(List<SendDataBean> sendDataBeans, Runnable end) {
        List<SendMessageBean> sendMessageBeans = new ArrayList<>();
        for (SendDataBean sendDataBean : sendDataBeans) {
            sendMessageBeans.add(new SendMessageBean(sendDataBean, new IReceive.ResponseMsgResult()));
        }
        sendCmd(true, sendMessageBeans, end);
    }

    /**
     * 写数据 有回复
     *
     * @param sendMessageBeans 消息集合
     */
    public void write(List<SendMessageBean> sendMessageBeans, Runnable end) {
        sendCmd(true, sendMessageBeans, end);
    }


    private void sendCmd(boolean isWrite, List<SendMessageBean> sendMessageBeans, Runnable end) {
        sendCmd(isWrite, sendMessageBeans, 0, end);
    }

    private void sendCmd(boolean isWrite, List<SendMessageBean> sendMessageBeans, int index, Runnable end) {
        // Also the exit for an empty list, where end runs at once and nothing is queued.
        if (index >= sendMessageBeans.size()) {
            end.run();
            return;
        }
        SendDataBean sendDataBean = sendMessageBeans.get(index).sendDataBean;
        BaseCmd baseCmd = null;
        if (sendDataBean.isAtCmd()) {
            // The flag is true for reads and false for writes.
            baseCmd = AtStringCmd.create(sendDataBean.funCode, !isWrite);
        }
        // Beans that are not AT commands are skipped without sending, and the chain still moves
        // on.
        if (baseCmd == null) {
            sendCmd(isWrite, sendMessageBeans, index + 1, end);
            return;
        }
        baseCmd.setDeviceSn(sendDataBean.getSn());
        // Resends are off. The timeout is the bean's AT timeout times 1000, or 10 × 1000 = 10000
        // when that value is not positive, and the packet delay falls back to 150 in the same way.
        MessageUtils.message(ActivityUtils.getTopActivity())
                .cmd(baseCmd)
                .matchingRule((cmd, tempPackets) -> {
                    // A reply is taken as this command's answer when it contains the bean's match
                    // key or contains "ERROR" in any case; any other packet is not matched.
                    if (sendDataBean.isAtCmd()) {
                        if (!TextUtils.isEmpty(sendDataBean.getMatchKey()) && cmd.getData() != null && cmd.getData().contains(sendDataBean.getMatchKey())) {
                            return true;
                        }
                        if (cmd.getData() != null && cmd.getData().toUpperCase().contains("ERROR")) {
                            return true;
                        }
                    }
                    return false;
                })
                .ex(ex -> ex.resendTimes(0)
                        .overtimeTime((sendDataBean.getAtTimeOut() > 0 ? sendDataBean.getAtTimeOut() : 10) * 1000L)
                        .nextPacketDelay(sendDataBean.getDelayTime() > 0 ? sendDataBean.getDelayTime() : 150L))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(sendMessageBeans.get(index).result)
                .onCompletion(() -> sendCmd(isWrite, sendMessageBeans, index + 1, end))
                .enqueue();
    }

    /**
     * Pairs one command with the receiver for its reply.
     */
    public static class SendMessageBean {
        public final SendDataBean sendDataBean;
        public final IReceive.IResult result;

        public SendMessageBean(SendDataBean sendDataBean, IReceive.IResult result) {
            this.sendDataBean = sendDataBean;
            this.result = result;
        }
    }

    private interface ISendCallback {
        void onTimeout(SendDataBean sendDataBean);

        void onReceive(SendDataBean sendDataBean, String data);
    }

}
