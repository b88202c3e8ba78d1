/*
 * Keeps a capped, ordered log of sent and received lines for the demo screen and builds the Wi-Fi
 * setup request. Both add methods change one shared SendDemoModel and then push it through the
 * LiveData so observers redraw. setWifi serialises the SSID and password to JSON and wraps them in
 * an AT write command. It logs the command, then queues it on the BluFi emitter with matching tied
 * to the command's own rule.
 */
package com.norverio.connection.smart_socket;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.ATBean;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.smart_socket.data.SmartSocketDataBean;

import java.util.ArrayList;
import java.util.List;

public class SendDemoViewModel extends BaseConnectionViewModel {
    private final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final SendDemoModel sendDemoModel = new SendDemoModel();
    /**
     * Seeded with the model, so the first observer gets the empty list right away.
     */
    private final MutableLiveData<SendDemoModel> _sendDemoModel = new MutableLiveData<>(sendDemoModel);
    public LiveData<SendDemoModel> sendDemoModelLiveData = _sendDemoModel;

    public void addSendMessage(String message) {
        // The check runs before adding: at 30 entries nothing is removed and the list grows to 31;
        // at 31 one is removed and one added. The log therefore holds at most 31 lines, oldest
        // dropped first.
        if (sendDemoModel.messageList.size() > 30) {
            sendDemoModel.messageList.remove(0);
        }
        sendDemoModel.messageList.add("send ->  " + message);
        refreshData();
    }

    public void addReceiveMessage(String message) {
        if (sendDemoModel.messageList.size() > 30) {
            sendDemoModel.messageList.remove(0);
        }
        sendDemoModel.messageList.add("receive <-  " + message);
        refreshData();
    }

    public void refreshData() {
        // Sets the same instance again; LiveData still notifies observers. setValue must run on
        // the main thread, so callers have to be on it.
        _sendDemoModel.setValue(sendDemoModel);
    }


    public void setWifi(Context context, String ssid, String password) {
        SmartSocketDataBean smartSocketDataBean = new SmartSocketDataBean();
        SmartSocketDataBean.WifiBean wifiBean = new SmartSocketDataBean.WifiBean();
        smartSocketDataBean.setWifi(wifiBean);
        wifiBean.setSsid(ssid);
        wifiBean.setPassword(password);
        String data = GSON.toJson(smartSocketDataBean);
        AtStringCmd requestCmd = AtStringCmd.writeDefault(new ATBean("SmartSocket", "SmartSocket"), data);

        // Logged before enqueueing, so the request shows in the log whatever happens to the send.
        addSendMessage(requestCmd.stringData());

        // Replies count as matching only when requestCmd.matchRule accepts their data. resendTimes
        // is 0 and the overtime is 20 * 1000 = 20000 ms.
        MessageUtils.message(context)
                .cmd(requestCmd)
                .matchingRule((response, dataPacket) -> requestCmd.matchRule(response.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(0)
                .overtimeTime(20 * 1000L)
                .receiver(new IAtMsgResponse<String>(requestCmd) {
                    @Override
                    public void onReceive(String receiveMsg) {

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {

                    }
                }).enqueue();
    }

    /**
     * The list reference is final, but its contents are changed in place by the view model.
     */
    public static class SendDemoModel {
        public final List<String> messageList = new ArrayList<>();
    }
}
