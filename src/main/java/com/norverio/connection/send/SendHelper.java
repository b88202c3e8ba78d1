/*
 * Sends commands to a BLE-connected device one at a time. Each read or write entry point builds a
 * queue in the shared field list and sends its head. The matching receiveRead or receiveWrite call
 * then removes the answered entry and schedules the next one after its delay. When multi-send is
 * enabled, commands are cloned once per bus address, except those routed to the default bus
 * address. The isSending flag links the sending and receiving halves. Writes also collect
 * per-device results from DeviceControlHelper and, when the queue drains, report failures through
 * toasts, a result dialog and EventBus events.
 */
package com.norverio.connection.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.loar.event.MultiWriteSendResultEvent;
import com.norverio.connection.loar.event.ResendResultEvent;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.dialog.SendResultDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendHelper {

    /**
     * Set true once a command has been handed to SendManager, and reset by either receive method.
     * Read and write calls with clear false are skipped while it is true.
     */
    private boolean isSending = false;
    /**
     * Current queue, whose head is the command in flight. It is replaced by readData, writeData
     * and rewrite, and is null until one of them runs. It may be the caller's own list when no
     * address expansion happens, so removals in the receive methods change that list too.
     */
    private List<SendDataBean> list;
    private final IReceiveCallback receiveCallback;
    /**
     * Snapshot of the expanded queue taken by the last writeData. Receive removals don't touch it
     * and rewrite leaves it as is, so the failure dialog and MultiWriteSendResultEvent see the
     * full write set of that call.
     */
    private final List<SendDataBean> writeCmdListCache = new ArrayList<>();

    public SendHelper(IReceiveCallback receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    /**
     * 停止发送，清空数据列表
     */
    public void stopSend() {
        // Only the queue is emptied. A send already scheduled on the UI thread still fires, but
        // its reply no longer matches any entry, so nothing further is sent for it.
        if (list != null) {
            list.clear();
        }
    }

    public List<SendDataBean> getList() {
        return list;
    }

    /**
     * 恢复发送数据，追加到当前列表，未在发送时立即开始发送
     */
    public void resume(List<SendDataBean> resendList) {
        if (resendList == null || resendList.isEmpty()) {
            return;
        }
        // New entries go to the tail. If something is in flight they simply wait; otherwise the
        // head of the whole queue, which may be an older entry, is started with clear true.
        list.addAll(resendList);
        if (isSending) {
            return;
        }
        SendDataBean bean = list.get(0);
        // A delay of zero or less falls back to 100 ms; for example, getDelayTime 0 gives 100 and
        // 250 stays 250.
        long delayTime = bean.getDelayTime() > 0 ? bean.getDelayTime() : 100;
        // The read flag set by exReadData decides whether the head goes through SendManager.read
        // or write.
        if (bean.isReadCmd()) {
            readDelay(receiveCallback, bean, true, delayTime);
        } else {
            writeDelay(receiveCallback, bean, true, delayTime);
        }
    }

    public void readData(String funCode, String funKey) {
        readData(new SendDataBean(funCode, funKey));
    }

    public void readData(SendDataBean cmd) {
        List<SendDataBean> readList = new ArrayList<>();
        readList.add(cmd);
        readData(readList);
    }

    /**
     * 读取数据，根据所有已入架的micro设备进行扩展data
     */
    public void exReadData(List<SendDataBean> readList) {
        // Reads use getMinAddressInfo as the target set, whereas writes use getAddressList.
        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
            exReadData(readList, BleFunManager.getInstance().getDeviceControlHelper().getMinAddressInfo());
        } else {
            exReadData(readList, null);
        }
    }

    /**
     * 读取数据，根据所有已入架的micro设备进行扩展data
     *
     * @param addressList 限定范围内的设备----可能用于部分mc设备读取
     */
    public void exReadData(List<SendDataBean> readList, List<DeviceControlHelper.BusAddressInfo> addressList) {
        if (readList == null) {
            return;
        }
        // Expanded reads are placed at the front of the existing queue and nothing is sent here;
        // they go out as the queue advances or through resume.
        List<SendDataBean> changeList = changeCmdList(true, readList, addressList);
        for (SendDataBean cmd : changeList) {
            cmd.setReadCmd(true);
        }
        list.addAll(0, changeList);
    }

    /**
     * 读取数据，根据所有已入架的micro设备进行扩展data
     */
    public void readData(List<SendDataBean> readList) {
        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
            readData(readList, BleFunManager.getInstance().getDeviceControlHelper().getMinAddressInfo());
        } else {
            readData(readList, null);
        }
    }

    /**
     * 读取数据，根据所有已入架的micro设备进行扩展data
     *
     * @param addressList 限定范围内的设备----可能用于部分mc设备读取
     */
    public void readData(List<SendDataBean> readList, List<DeviceControlHelper.BusAddressInfo> addressList) {
        if (readList == null) {
            return;
        }
        // Replaces any earlier queue, so unanswered entries from a previous batch are dropped.
        // With clear true the read is scheduled even if isSending is still set.
        list = changeCmdList(true, readList, addressList);
        if (!list.isEmpty()) {
            SendDataBean bean = list.get(0);
            long delayTime = bean.getDelayTime() > 0 ? bean.getDelayTime() : 100;
            readDelay(receiveCallback, bean, true, delayTime);
        }
    }

    /**
     * 重新写入指令
     */
    public void rewrite(List<SendDataBean> rewriteList) {
        // Marking each entry as a resend makes receiveWrite skip the per-reply callback and report
        // through ResendResultEvent instead.
        for (SendDataBean cmd : rewriteList) {
            cmd.setResend(true);
        }
        // The given list itself becomes the queue, without address expansion, and its head is
        // written at once rather than after a delay.
        list = rewriteList;
        if (!list.isEmpty()) {
            write(receiveCallback, list.get(0), true);
        }
    }

    public void writeData(String funCode, String value) {
        writeData(new SendDataBean(funCode, value));
    }

    /**
     * 单个设置指令发送
     */
    public void writeData(SendDataBean bean) {
        List<SendDataBean> writeList = new ArrayList<>();
        writeList.add(bean);
        writeData(writeList);
    }

    /**
     * 写入数据，根据实际从机的架构（micro）进行扩展data
     */
    public void writeData(List<SendDataBean> writeList) {
        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
            writeData(writeList, BleFunManager.getInstance().getDeviceControlHelper().getAddressList());
        } else {
            writeData(writeList, null);
        }

    }

    /**
     * 自定义设备发送
     */
    public void writeData(SendDataBean bean, List<DeviceControlHelper.BusAddressInfo> addressList) {
        List<SendDataBean> writeList = new ArrayList<>();
        writeList.add(bean);
        writeData(writeList, addressList);
    }

    /**
     * 自定义设备发送
     */
    public void writeData(List<SendDataBean> writeList, List<DeviceControlHelper.BusAddressInfo> addressList) {
        if (writeList == null) {
            return;
        }
        // Replaces the queue, then copies it to the cache before the first write, so the cache
        // holds every expanded command.
        list = changeCmdList(false, writeList, addressList);
        writeCmdListCache.clear();
        writeCmdListCache.addAll(list);
        if (!list.isEmpty()) {
            write(receiveCallback, list.get(0), true);
        }
    }

    /**
     * 根据配置，发送设置指令到mc或者所有的micro设备
     *
     * @param isRead 是否为读命令
     *               addressList 自行指定需要发送的设备列表，null则默认所有设备,可能用于部分mc设备读取
     */
    private List<SendDataBean> changeCmdList(boolean isRead, List<SendDataBean> list, List<DeviceControlHelper.BusAddressInfo> addressList) {
        // Without target addresses the input list itself is returned, not a copy.
        if (addressList == null || addressList.isEmpty()) {
            return list;
        }
        List<SendDataBean> changeList = new ArrayList<>();
        List<SpecialAddress> specialAddressList = null;
        // Each command yields either one entry or one per address, in input order. For example,
        // two ordinary commands and addresses A1, A2, A3 give six entries: the first command to
        // A1, A2, A3, then the second to A1, A2, A3.
        for (SendDataBean cmd : list) {
            if (cmd.isSpecialAddress()) {
                changeList.add(cmd); //直接进行mc模块通讯, 无需考虑isRead
                continue;
            }

            // In multi-send mode, Modbus commands whose address is in the special list go once to
            // the default bus address instead of to each unit. The command object is changed in
            // place here, not copied.
            if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
                // The special list is built lazily, at most once per call.
                if (specialAddressList == null) {
                    specialAddressList = getSpecialAddress();
                }
                if (isWriteSpecialAddress(cmd, specialAddressList)) {
                    cmd.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
                    changeList.add(cmd);
                    continue;
                }
            }

            for (DeviceControlHelper.BusAddressInfo addressInfo : addressList) {
                // A JSON round trip through Gson gives each address its own object, so setting
                // address and sn on one copy leaves the other copies and the input unchanged.
                SendDataBean newItemCmd = GsonUtils.fromJson(GsonUtils.toJson(cmd), SendDataBean.class);
                newItemCmd.setAddress(addressInfo.getAddress());
                newItemCmd.setSn(addressInfo.getSn());
                changeList.add(newItemCmd);
            }
        }
        return changeList;
    }

    /**
     * 特殊指令的地址范围设置：默认mc的地址0x00
     */
    public boolean isWriteSpecialAddress(SendDataBean cmd, List<SpecialAddress> specialAddressList) {
        if (!cmd.isModbusCmd() || specialAddressList == null || specialAddressList.isEmpty()) {
            return false;
        }
        // Characters 4 to 7 of funCode are parsed as a hex address, and shorter funCodes never
        // match. A non-hex substring makes parseInt throw. Example: characters 4 to 7 equal to
        // 4810 give 0x4810, which lies inside the range 0x4800 to 0x48EE.
        String address = "";
        if (cmd.funCode.length() >= 8) {
            address = cmd.funCode.substring(4, 8);
            int addressInt = Integer.parseInt(address, 16);
            for (SpecialAddress specialAddress : specialAddressList) {
                // Ranges are inclusive at both ends; single entries must equal the address
                // exactly.
                if (specialAddress.isRange()) {
                    if (addressInt >= specialAddress.min && addressInt <= specialAddress.max) {
                        return true;
                    }
                } else if (specialAddress.specialAddress == addressInt) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<SpecialAddress> getSpecialAddress() {
        List<SpecialAddress> specialAddressList = new ArrayList<>();
        // Only the US high-voltage device type gets entries. For any other type the list is empty,
        // so isWriteSpecialAddress returns false and no command is routed by address.
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            specialAddressList.add(new SpecialAddress(0x3716));
            specialAddressList.add(new SpecialAddress(0x370C, 0x370D));
            specialAddressList.add(new SpecialAddress(0x370A));
            specialAddressList.add(new SpecialAddress(0x374A));
            specialAddressList.add(new SpecialAddress(0x3757));
            specialAddressList.add(new SpecialAddress(0x3758));
            specialAddressList.add(new SpecialAddress(0x4800, 0x48EE));
            specialAddressList.add(new SpecialAddress(0x8000, 0x8062));
            specialAddressList.add(new SpecialAddress(0x4A00, 0x4A77));
            specialAddressList.add(new SpecialAddress(0x3C00, 0x3DE5));
            specialAddressList.add(new SpecialAddress(0x3604, 0x362F));
            specialAddressList.add(new SpecialAddress(0x7F00, 0x7F16));
            specialAddressList.add(new SpecialAddress(0x7E00, 0x7EFF));
        }
        return specialAddressList;
    }

    /**
     * A receiveRead callback that takes the reply as a plain Object (null once the batch is done).
     */
    public abstract static class OnReceiveReadListener implements ICallback<ReceiveDataBean> {
        public abstract void onResult(Object data);

        @Override
        public void action(ReceiveDataBean data) {
            onResult(data);
        }
    }

    /**
     * A receiveRead callback that takes the reply as a ReceiveDataBean (null once the batch is done).
     */
    public abstract static class IResultCallbackListener implements ICallback<ReceiveDataBean> {
        public abstract void onResult(ReceiveDataBean data);

        @Override
        public void action(ReceiveDataBean data) {
            onResult(data);
        }
    }

    /**
     * Holds either one address or an inclusive min–max pair. Single entries keep min and max at 0,
     * which is how isRange tells the two apart.
     */
    static final class SpecialAddress {
        int min = 0;
        int max = 0;
        int specialAddress;

        public SpecialAddress(int specialAddress) {
            this.specialAddress = specialAddress;
        }

        public SpecialAddress(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public boolean isRange() {
            return min > 0 || max > 0;
        }
    }

    /**
     * 接受到数据调用
     */
    public void receiveRead(ReceiveDataBean receive, ICallback<ReceiveDataBean> callback) {
        // Cleared before matching, so even a reply that matches nothing frees the sender.
        isSending = false;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first entry with the same funKey is removed. After address expansion
                // several entries share a funKey, and each reply retires one of them in queue
                // order.
                if (receive.getFunKey().equals(list.get(i).funKey)) {
                    list.remove(i);

                    // Error and timeout replies still advance the queue but are not passed to the
                    // callback.
                    if (!receive.isActualError() && !receive.isActualTimeout() && callback != null) {
                        callback.action(receive);
                    }

                    //列表为空表示读取结束
                    if (list.isEmpty()) {
                        if (callback != null) {
                            callback.action(null);
                        }
                        return;
                    }

                    SendDataBean bean = list.get(0);
                    long delayTime = bean.getDelayTime() > 0 ? bean.getDelayTime() : 100;
                    // With clear false, readDelay skips scheduling if isSending has been set again
                    // meanwhile; it was cleared above.
                    readDelay(receiveCallback, list.get(0), false, delayTime);
                    return;
                }
            }
        }
    }

    /**
     * 接受到数据调用（无对象接收）
     */
    public void receiveWrite(ReceiveDataBean receive, Runnable runnable) {
        receiveWrite(receive, null, runnable);
    }

    /**
     * 接受到数据调用
     */
    public void receiveWrite(ReceiveDataBean receive, ICallback<ReceiveDataBean> callback, Runnable runnable) {
        // Same reset as in receiveRead. The reply's multi-send result is recorded below even when
        // its funKey is no longer queued.
        isSending = false;
        if (list != null) {
            boolean isInSource = false;
            for (int i = 0; i < list.size(); i++) {
                if (receive.getFunKey().equals(list.get(i).funKey)) {
                    list.remove(i);
                    isInSource = true;
                    break;
                }
            }
            // Multi-send replies are tallied per device serial in DeviceControlHelper as success
            // or fail. The tally is read and reset when the queue drains.
            if (receive.isMultiSendResult()) {
                if (receive.isMultiSendError()) {
                    BleFunManager.getInstance().getDeviceControlHelper().addSendResult(DeviceControlHelper.SendResult.fail(receive.getSn()));
                } else {
                    BleFunManager.getInstance().getDeviceControlHelper().addSendResult(DeviceControlHelper.SendResult.success(receive.getSn()));
                }
            }

            if (isInSource) {
                // Resent replies are not forwarded one by one; they are reported only as a whole
                // through ResendResultEvent.
                if (!receive.isResend() && callback != null) {
                    callback.action(receive);
                }
                if (list.isEmpty()) {
                    // Starts from all recorded results, then adds offline entries for LoRa devices
                    // that gave none. Example: LoRa serials S1, S2, S3, with S1 success and S2
                    // fail recorded, make S3 offline, and the failure text below becomes S2 and S3
                    // on separate lines.
                    List<DeviceControlHelper.SendResult> errorList = new ArrayList<>();
                    errorList.addAll(BleFunManager.getInstance().getDeviceControlHelper().getSendResultList());
                    for (DeviceControlHelper.BusAddressInfo address :
                            BleFunManager.getInstance().getDeviceControlHelper().getLoraDeviceAddressList()) {
                        boolean isAddressHandled = false;
                        for (DeviceControlHelper.SendResult sendResult :
                                errorList) {
                            if (sendResult.getSn().equals(address.getSn())) {
                                isAddressHandled = true;
                                break;
                            }
                        }
                        // Every LoRa address that never reported a result is counted as offline,
                        // so it appears in the failure text. A resend counts only the device it
                        // went to, since the others were not asked.
                        if (!isAddressHandled && (!receive.isResend() || address.getSn().equals(receive.getSn()))) { //未返回的地址，全部设置为离线状态
                            errorList.add(DeviceControlHelper.SendResult.offline(address.getSn()));
                        }
                    }

                    // Only non-success entries add their serial, one per line, so an empty msg
                    // means every counted device succeeded.
                    String msg = "";
                    StringBuilder errorMsgBuilder = new StringBuilder();
                    for (DeviceControlHelper.SendResult error : errorList) {
                        if (error.isSuccess()) {
                            continue;
                        }
                        if (errorMsgBuilder.length() > 0) {
                            errorMsgBuilder.append("\n");
                        }
                        errorMsgBuilder.append(error.getSn());
                    }
                    msg = errorMsgBuilder.toString();

                    // A resend run ends with a toast and a ResendResultEvent keyed by the serial
                    // of the last reply, and the runnable is not run.
                    if (receive.isResend()) { //重发结果返回
                        if (receiveCallback instanceof IDialog) {
                            ((IDialog) receiveCallback).hideProgress();
                        }
                        if (TextUtils.isEmpty(msg)) { //没有失败的设备
                            ToastUtils.showShort(R.string.local_set_success);
                            EventBus.getDefault().post(new ResendResultEvent(receive.getSn(), true));
                        } else {
                            ToastUtils.showShort(R.string.local_set_failed);
                            EventBus.getDefault().post(new ResendResultEvent(receive.getSn(), false));
                        }
                    } else {
                        // On full success only the runnable runs; progress is not hidden on this
                        // branch.
                        if (TextUtils.isEmpty(msg)) { //没有失败的设备
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            if (receiveCallback instanceof IDialog) {
                                ((IDialog) receiveCallback).hideProgress();
                            }
                            // With no LoRa devices, the failing serials go straight into a toast.
                            // Otherwise a dialog lists them when enabled, and its resend callback
                            // shows progress and feeds the chosen commands back through rewrite.
                            if (BleFunManager.getInstance().getDeviceControlHelper().getLoraDeviceAddressList().isEmpty()) {
                                ToastUtils.showShort(errorMsgBuilder + "\n" + ActivityUtils.getTopActivity().getString(R.string.local_set_failed));
                            } else {
                                if (BleFunManager.getInstance().getDeviceControlHelper().isShowErrorListDialog()) {
                                    showResultDialog(errorList, writeCmdListCache, cmdBean -> {
                                        if (receiveCallback instanceof IDialog) {
                                            ((IDialog) receiveCallback).showProgress();
                                        }
                                        rewrite(cmdBean.getCmdList());
                                    });
                                }
                            }
                        }
                        // Posted for every non-resend run, success or failure, with the cached
                        // full write set.
                        EventBus.getDefault().post(new MultiWriteSendResultEvent(receive.getFunKey(), TextUtils.isEmpty(msg), errorList, writeCmdListCache));
                    }
                    // Clearing the tally here keeps this run's results out of the next one.
                    BleFunManager.getInstance().getDeviceControlHelper().resetSendResultList();
                    return;
                }
                SendDataBean bean = list.get(0);
                // Same 100 ms fallback as for reads. M2-protocol devices then get at least 200 ms,
                // so a delay of 0 becomes 100 and then 200, while 300 stays 300. The raise is
                // skipped when no device info is present.
                long delayTime = bean.getDelayTime() > 0 ? bean.getDelayTime() : 100;
                if (null != BleDataManager.getInstance().getBleDeviceInfo()) {
                    String productCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
                    //M2协议设备写命令间隔至少200ms
                    if (DeviceTypeUtil.isM2Protocol(productCode) && delayTime < 200) {
                        delayTime = 200;
                    }
                }

                writeDelay(receiveCallback, bean, false, delayTime);
            }
        }
    }

    private void writeDelay(IReceiveCallback receiveCallback, SendDataBean bean, boolean clear, long delayTime) {
        // Only the write is delayed; the isSending check inside write runs when the delay ends.
        ThreadUtils.runOnUiThreadDelayed(() -> write(receiveCallback, bean, clear), delayTime);
    }

    /**
     * 读数据 （接收上一个是否接收完成）
     */
    private void readDelay(IReceiveCallback receiveCallback, SendDataBean bean, boolean clear, long delayTime) {
        // Unlike writeDelay, the busy check happens before scheduling, and isSending is set only
        // when the delayed read actually runs.
        if (!clear && isSending) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(() -> {
            SendManager.getInstance().read(receiveCallback, bean);
            isSending = true;
        }, delayTime);
    }

    /**
     * 写数据
     */
    private void write(IReceiveCallback receiveCallback, SendDataBean bean, boolean clear) {
        // clear true bypasses the busy check and is used when a batch starts; clear false is used
        // for follow-up sends from the receive methods.
        if (!clear && isSending) {
            return;
        }
        SendManager.getInstance().write(receiveCallback, bean);
        isSending = true;
    }

    /**
     * 蓝牙lora列表弹框
     */
    public static void showResultDialog(List<DeviceControlHelper.SendResult> errorList, List<SendDataBean> cmdList, ICallback<SendResultDialog.ResendCmdBean> callback) {
        // Built on the current top activity. The command list and callback let the dialog hand a
        // ResendCmdBean back, which receiveWrite passes to rewrite.
        new SendResultDialog(ActivityUtils.getTopActivity())
                .setTitleString(ActivityUtils.getTopActivity().getString(R.string.local_lora_query_result))
                .setCmdList(cmdList, callback)
                .setData(errorList)
                .show();
    }

    public static void showResultDialog(List<DeviceControlHelper.SendResult> errorList) {
        // Passes null for both the command list and the callback.
        showResultDialog(errorList, null, null);
    }

}
