/*
 * Sends device commands one at a time over Bluetooth or Wi-Fi. read, write and sendData queue a
 * Pending; sendNext makes the head current, wraps it for an EMS module if needed and hands it to a
 * new send function. Answers arrive as EventBus events on the main thread, and parse or the Wi-Fi
 * handler decides whether an event answers current. finish delivers the built ReceiveDataBean and
 * starts the next command. Events that don't match current are dropped, so only a match, a timeout
 * or an exception frees the link.
 */
package com.norverio.connection.send;

import android.text.TextUtils;

import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.BleSendFun;
import com.norverio.connection.send.sendfun.ISendFun;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.send.sendfun.WifiSendFun;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Sends the screens' commands over the link chosen by the send type (Bluetooth or Wi-Fi), one at a
 * time: a command waits until the one before it is answered or timed out. Each answer goes back,
 * as a ReceiveDataBean under the command's funKey, to the callback that sent it while that callback
 * is registered.
 */
public class SendManager {

    public static final String SEND_BY_BLE = "send_by_ble";
    public static final String SEND_BY_WIFI = "send_by_wifi";

    private static volatile SendManager instance;
    /**
     * Static with a Bluetooth default, so the link choice holds before any instance exists.
     */
    private static String sendType = SEND_BY_BLE;

    /**
     * Only listed callbacks get answers; an unregistered sender's command still runs, but finish
     * drops its result.
     */
    private final List<IReceiveCallback> callbackList = new ArrayList<>();
    private final LinkedList<Pending> queue = new LinkedList<>();
    /**
     * The command on the link; null means idle, and only then does enqueue start sending.
     */
    private Pending current;

    private static final class Pending {
        final IReceiveCallback callback;
        /**
         * The caller's bean: the answer's funKey and flags come from it, even when an EMS wrapper
         * is what gets sent.
         */
        final SendDataBean bean;
        /**
         * What goes on the link: the bean itself, or its EMS wrapping.
         */
        SendDataBean sent;

        Pending(IReceiveCallback callback, SendDataBean bean) {
            this.callback = callback;
            this.bean = bean;
        }
    }

    private SendManager() {
        // Lets the two @Subscribe methods receive link events for the singleton's whole life.
        EventBus.getDefault().register(this);
    }

    public static SendManager getInstance() {
        if (instance == null) {
            synchronized (SendManager.class) {
                if (instance == null) {
                    instance = new SendManager();
                }
            }
        }
        return instance;
    }

    public static String getSendType() {
        return sendType;
    }

    /**
     * Switching the link drops whatever was still waiting on the old one.
     */
    public void setSendType(String type) {
        // Only a real change clears the queue, and the dropped current's callback is never called.
        if (!TextUtils.equals(sendType, type)) {
            queue.clear();
            current = null;
        }
        sendType = type;
    }

    public void registerCallback(IReceiveCallback callback) {
        // Null and already registered callbacks are ignored, so registering again adds no
        // duplicate.
        if (callback != null && !callbackList.contains(callback)) {
            callbackList.add(callback);
        }
    }

    public void unregisterCallback(IReceiveCallback callback) {
        callbackList.remove(callback);
    }

    public void read(IReceiveCallback callback, String funKey, String funCode) {
        read(callback, new SendDataBean(funKey, funCode));
    }

    public void read(IReceiveCallback callback, SendDataBean bean) {
        bean.setReadCmd(true);
        enqueue(new Pending(callback, bean));
    }

    public void write(IReceiveCallback callback, String funKey, String funCode) {
        write(callback, new SendDataBean(funKey, funCode));
    }

    public void write(IReceiveCallback callback, SendDataBean bean) {
        bean.setReadCmd(false);
        enqueue(new Pending(callback, bean));
    }

    /**
     * A command whose answer nobody waits for; the link is still held until it is answered.
     */
    public void sendData(String sn, SendDataBean bean, boolean isRead) {
        if (!TextUtils.isEmpty(sn)) {
            bean.setSn(sn);
        }
        bean.setReadCmd(isRead);
        // With a null callback, finish skips delivery but still waits for this answer before
        // sending the next command.
        enqueue(new Pending(null, bean));
    }

    /**
     * An AT command to the module; the screens read its answer from NotifyDataEvent themselves.
     */
    public void sendAtCmd(String cmd) {
        // Goes straight to BleFunManager, whatever sendType is, and skips the queue, so it does
        // not wait for current.
        BleFunManager.getInstance().postATData(cmd);
    }

    public void sendAtCmd(String cmd, int timeOut) {
        BleFunManager.getInstance().postATData(cmd, timeOut);
    }

    /**
     * An EMS transModbus answer as the plain Modbus reply the screens parse: "01" + function code +
     * byte count + the register data.
     */
    public static String changeModbusBeanTosString(SettingDeviceBean.ContextBean.TransModbusBean modbusBean) {
        StringBuilder data = new StringBuilder();
        if (modbusBean.getRegValue() != null) {
            for (String value : modbusBean.getRegValue()) {
                if (value != null) {
                    // Null entries are skipped and a leading "0x" is cut, so ["0x0001", "00FF"]
                    // gives data "000100FF"; with no function code, "03" is used.
                    data.append(value.startsWith("0x") ? value.substring(2) : value);
                }
            }
        }
        String funCode = TextUtils.isEmpty(modbusBean.getFuncCode()) ? "03" : modbusBean.getFuncCode();
        // The count is characters over two: 8 characters give tenTo16Two(4), so the example yields
        // "01" + "03" + tenTo16Two(4) + "000100FF".
        return "01" + funCode + LocalUtils.tenTo16Two(data.length() / 2) + data;
    }

    private void enqueue(Pending pending) {
        queue.add(pending);
        // A command queued while another waits is sent later by finish, not here, which keeps
        // strict order.
        if (current == null) {
            sendNext();
        }
    }

    private void sendNext() {
        current = queue.poll();
        if (current == null) {
            return;
        }
        // sent is stored because parse checks the answer against what actually went on the link.
        current.sent = wrapForEms(current.bean);
        getSendFun().send(current.sent);
    }

    private ISendFun getSendFun() {
        // A new send function for each command; any type other than SEND_BY_WIFI goes by
        // Bluetooth.
        return SEND_BY_WIFI.equals(sendType) ? new WifiSendFun() : new BleSendFun();
    }

    /**
     * Behind an EMS module a Modbus command is carried inside a settingDevice AT command to the
     * controlled device's SN (or the SNs the command names).
     */
    private SendDataBean wrapForEms(SendDataBean bean) {
        if (SEND_BY_WIFI.equals(sendType) || !bean.isModbusCmd() || !EmsDataManager.getInstance().isEmsModuleLogic()) {
            return bean;
        }
        List<String> snList = bean.isEmsSpecialControlSn() ? bean.getEmsControlSnList()
                : Collections.singletonList(EmsDataManager.getInstance().getControlDeviceSn());
        // A fresh UUID for each send lets emsBean reject a late reply carrying an earlier
        // command's UUID.
        String uuid = UUID.randomUUID().toString();
        SettingDeviceBean setting = bean.isReadCmd() ? SettingDeviceCreator.readModbus(uuid, snList, bean.funCode)
                : SettingDeviceCreator.writeModbus(uuid, snList, bean.funCode);
        // funKey is kept, so the answer returns under the caller's key; only the read flag, SN and
        // reason are copied here.
        SendDataBean ems = SendDataBean.emsModbus(bean.funKey, setting);
        ems.setReadCmd(bean.isReadCmd());
        ems.setSn(bean.getSn());
        ems.setReason(bean.getReason());
        return ems;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        // Bluetooth events are ignored while idle or on Wi-Fi, so a stray event cannot end
        // anything.
        if (current == null || SEND_BY_WIFI.equals(sendType)) {
            return;
        }
        if (event.isTimeout() || event.isException()) {
            finish(timeoutBean(current));
            return;
        }
        ReceiveDataBean bean = parse(current, event.getData());
        // Null means the event did not answer this command, so current keeps waiting for a match
        // or a timeout.
        if (bean != null) {
            finish(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        if (current == null || !SEND_BY_WIFI.equals(sendType)) {
            return;
        }
        if (WifiDataController.TIME_OUT.equals(event.getDataType())) {
            finish(timeoutBean(current));
        } else if (current.bean.funKey.equals(event.getDataType())) {
            finish(modbusBean(current, event.getData()));
        }
    }

    private ReceiveDataBean timeoutBean(Pending pending) {
        ReceiveDataBean bean = newBean(pending, "");
        bean.setTimeOut(true);
        bean.setMultiSendError(true);
        return bean;
    }

    /**
     * Null when the data does not answer the pending command (a late answer to an earlier one).
     */
    private ReceiveDataBean parse(Pending pending, String data) {
        if (data == null) {
            return null;
        }
        SendDataBean sent = pending.sent;
        if (sent.isEmsCmd()) {
            return emsBean(pending, data);
        }
        if (sent.isAtCmd() || sent.isAtCmdBean() || sent.isMicroCmd()) {
            // Only plain AT commands with a matchKey are filtered, and AT beans and micro commands
            // accept any data.
            if (sent.isAtCmd() && !TextUtils.isEmpty(sent.getMatchKey())
                    && !data.contains(sent.getMatchKey()) && !data.toUpperCase().contains("ERROR")) {
                return null;
            }
            ReceiveDataBean bean = newBean(pending, data.trim());
            // ERROR is found case-insensitively anywhere in the data.
            if (data.toUpperCase().contains("ERROR")) {
                bean.setErrorCode(true);
                bean.setMultiSendError(true);
            }
            return bean;
        }
        String hex = data.trim().toUpperCase();
        if (hex.length() < 4 || sent.funCode == null || sent.funCode.length() < 4
                || (Integer.parseInt(hex.substring(2, 4), 16) & 0x7F) != Integer.parseInt(sent.funCode.substring(2, 4), 16)) {
            return null;
        }
        return modbusBean(pending, hex);
    }

    private ReceiveDataBean modbusBean(Pending pending, String data) {
        ReceiveDataBean bean = newBean(pending, data);
        if (LocalUtils.isErrorCode(data)) {
            bean.setErrorCode(true);
            bean.setMultiSendError(true);
            // A toast is shown only when the caller asked for one and does not ignore errors; it
            // is given the third byte (characters 4–5).
            if (pending.bean.isShowErrorToast() && !pending.bean.isIgnoreError()) {
                LocalUtils.errorResponse(data.substring(4, 6));
            }
        } else if (pending.bean.isReadCmd() && pending.bean.isCheckData() && data.length() >= 6
                && !LocalUtils.isCorrectData(data, Integer.parseInt(data.substring(4, 6), 16))) {
            // Reached when a checked read fails isCorrectData against the third byte's count, e.g.
            // 4 in "01030400010002".
            bean.setErrorCode(true);
            bean.setMultiSendError(true);
        }
        return bean;
    }

    private ReceiveDataBean emsBean(Pending pending, String data) {
        SendDataBean sent = pending.sent;
        SettingDeviceBean reply;
        try {
            reply = EmsCmdManager.GSON.fromJson(BluFiUtils.parseNormalJsonData(sent.emsCmd.getRespHead(), data), SettingDeviceBean.class);
        } catch (Exception e) {
            // A reply that fails to parse counts as no reply instead of throwing out of the
            // subscriber.
            reply = null;
        }
        if (reply == null || reply.getContext() == null) {
            // Without a context, the data is either this command's error string, returned raw as
            // an error, or unrelated and ignored.
            if (!sent.emsCmd.isErrorString(data)) {
                return null;
            }
            ReceiveDataBean bean = newBean(pending, data);
            bean.setErrorCode(true);
            return bean;
        }
        String uuid = sent.settingDeviceBean.getContext().getUUID();
        // A reply without a UUID is accepted, and one with another UUID is ignored.
        if (reply.getContext().getUUID() != null && !reply.getContext().getUUID().equals(uuid)) {
            return null;
        }
        ReceiveDataBean bean = newBean(pending, "");
        SettingDeviceBean.ContextBean context = reply.getContext();
        if (reply.isModbusRsp() && context.getTransModbus() != null && !context.getTransModbus().isEmpty()) {
            if (pending.bean.isEmsMultiSendFun()) {
                // One entry per SN, each with its own error flag; the bean's data stays empty and
                // its errorCode is not set here.
                List<EmsMultiSnRespDataBean> list = new ArrayList<>();
                for (SettingDeviceBean.ContextBean.TransModbusBean modbus : context.getTransModbus()) {
                    list.add(new EmsMultiSnRespDataBean(modbus.getSN(), changeModbusBeanTosString(modbus), !isFunSuccess(modbus.getErrCode())));
                }
                bean.setEmsMultiSnRespDataBeanList(list);
            } else {
                // Otherwise only the first transModbus entry is used.
                SettingDeviceBean.ContextBean.TransModbusBean modbus = context.getTransModbus().get(0);
                bean.setTransModbusBean(modbus);
                bean.setData(changeModbusBeanTosString(modbus));
                bean.setErrorCode(!isFunSuccess(modbus.getErrCode()));
            }
        } else if (reply.isReadingDeviceRsp() && context.getReadingDevice() != null && !context.getReadingDevice().isEmpty()) {
            bean.setReadingDeviceBean(context.getReadingDevice().get(0));
        } else if (reply.isSettingDeviceRsp() && context.getSettingDevice() != null) {
            for (SettingDeviceBean.ContextBean.WriteDeviceBean write : context.getSettingDevice()) {
                if (!SettingDeviceCreator.FUN_SUCCESS.equals(write.getErrCode())) {
                    bean.setErrorCode(true);
                }
            }
        }
        // Taken from isActualError after every branch has had its chance to set errorCode.
        bean.setMultiSendError(bean.isActualError());
        return bean;
    }

    /**
     * A null or empty array counts as success, but any code other than FUN_SUCCESS, a null entry
     * included, makes it false.
     */
    private static boolean isFunSuccess(String[] errCode) {
        if (errCode == null) {
            return true;
        }
        for (String code : errCode) {
            if (!SettingDeviceCreator.FUN_SUCCESS.equals(code)) {
                return false;
            }
        }
        return true;
    }

    private ReceiveDataBean newBean(Pending pending, String data) {
        SendDataBean bean = pending.bean;
        // Built from the caller's bean, not the EMS wrapper, so the caller's funKey and flags come
        // through.
        ReceiveDataBean receive = new ReceiveDataBean(bean.funKey, data, bean.isResend());
        receive.setRead(bean.isReadCmd());
        receive.setShowErrorToast(bean.isShowErrorToast());
        receive.setIgnoreError(bean.isIgnoreError());
        receive.setIgnoreTimeout(bean.isIgnoreTimeOut());
        receive.setSn(bean.getSn());
        receive.setAddress(bean.getAddress());
        // True only when the bean has an SN and multi-send is enabled.
        receive.setMultiSendResult(!TextUtils.isEmpty(bean.getSn()) && BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend());
        return receive;
    }

    private void finish(ReceiveDataBean bean) {
        Pending done = current;
        // Cleared before the callback, so a command the callback sends is enqueued and sent at
        // once.
        current = null;
        if (done.callback != null && callbackList.contains(done.callback)) {
            done.callback.receive(bean);
        }
        // If the callback already started a command, current is set and sendNext is skipped, so
        // nothing is sent twice.
        if (current == null) {
            sendNext();
        }
    }
}
