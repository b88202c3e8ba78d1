/*
 * A process-wide singleton that sends batches of commands to a BLE device over the BluFi emitter
 * and also starts BluFi Wi-Fi configuration and status requests. Every public action first passes
 * through checkConnected. That method asks a ConnectAgent to make sure a device is connected whose
 * name or MAC matches bluetoothUidList. It then runs a success or fail runnable on the UI thread.
 * read and write manage a loading dialog on the top activity and send their list through the
 * recursive sendCmd. In sendCmd, each reply triggers the next command, and the end of the list is
 * signalled as (null, null). The uid list and serial should be set through setBluetoothUid before
 * sending, because the connection predicate matches only against that list.
 */
package com.norverio.device_control;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.common.base.IShowDialog;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.BaseCmd;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.storage.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CmdSendManager {

    /**
     * Identifiers compared with scanned devices. The constructor's predicate reads this list, and
     * both setBluetoothUid overloads replace its contents.
     */
    private final List<String> bluetoothUidList;
    /**
     * Stamped onto write commands only, and only when non-empty.
     */
    private String deviceSn;
    private final ConnectAgent connectAgent;

    private CmdSendManager() {
        bluetoothUidList = new ArrayList<>();
        deviceSn = "";
        // An empty or null entry is skipped. A device matches if any entry equals its name or MAC,
        // ignoring case. For example, the entry "aa:bb:cc:dd:ee:ff" matches the MAC
        // "AA:BB:CC:DD:EE:FF".
        connectAgent = new ConnectAgent(device -> {
            for (String uid : bluetoothUidList) {
                if (TextUtils.isEmpty(uid)) {
                    continue;
                }
                // 匹配device的名字或者mac
                if (uid.equalsIgnoreCase(device.getName()) || uid.equalsIgnoreCase(device.getMac())) {
                    return true;
                }
            }
            return false;
        });
    }

    private static volatile CmdSendManager instance;

    /**
     * Double-checked locking on the volatile field, so concurrent first callers create only one
     * instance.
     */
    public static CmdSendManager getInstance() {
        if (instance == null) {
            synchronized (CmdSendManager.class) {
                if (instance == null) {
                    instance = new CmdSendManager();
                }
            }
        }
        return instance;
    }

    public void setConnectDevice(BleDevice connectDevice) {
        connectAgent.setConnectDevice(connectDevice);
    }

    /**
     * Replaces the target with a single uid. The agent's connected device is cleared, so the next
     * check cannot reuse a device found under the previous uid list and has to connect again.
     */
    public void setBluetoothUid(String uid, String deviceSn) {
        bluetoothUidList.clear();
        bluetoothUidList.add(uid);
        this.deviceSn = deviceSn;
        connectAgent.setConnectDevice(null);
    }

    /**
     * Same as the single-uid overload, but with several identifiers. Any one of them can match.
     */
    public void setBluetoothUid(List<String> blueList, String deviceSn) {
        bluetoothUidList.clear();
        bluetoothUidList.addAll(blueList);
        this.deviceSn = deviceSn;
        connectAgent.setConnectDevice(null);
    }

    /**
     * 请求设备状态
     */
    public void requestWifiStatus() {
        checkConnected(() -> {
            BluFiManager.getInstance().requestDeviceStatus();
        }, () -> {
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * 配置wifi
     */
    public void configWifi(String wifiBssid, String wifiSsid, String wifiPwd) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof IShowDialog) {
            ((IShowDialog) activity).showLoadingDialog(activity.getString(R.string.local_is_setting));
        }
        // Station SSID and BSSID come from the arguments, and a null or empty password becomes "".
        // Every soft-AP field is cleared. The SSID bytes use the platform default charset. This
        // success path does not hide the loading dialog shown above.
        checkConnected(() -> {
            BlufiConfigureParams params = new BlufiConfigureParams();
            params.setOpMode(1);
            params.setStaBSSID(wifiBssid);
            params.setStaSSIDBytes(wifiSsid.getBytes());
            params.setStaPassword(TextUtils.isEmpty(wifiPwd) ? "" : wifiPwd);
            params.setSoftAPSecurity(0);
            params.setSoftAPSSID(null);
            params.setSoftAPPAssword(null);
            params.setSoftAPChannel(0);
            params.setSoftAPMaxConnection(0);

            BluFiManager.getInstance().configure(params);
        }, () -> {
            // The top activity is looked up again because it may have changed while the connection
            // check was waiting.
            Activity activity1 = ActivityUtils.getTopActivity();
            if (activity1 instanceof IShowDialog) {
                ((IShowDialog) activity1).hideLoadingDialog();
            }
            ToastUtils.show(R.string.local_config_failed);
        });
    }

    public void read(List<SendDataBean> sendDataBeans, ICmdCallback callback) {
        read(true, sendDataBeans, callback);
    }

    /**
     * On success, the dialog is hidden at the end of the batch even when showLoading is false. On
     * timeout, the toast is shown only when showLoading is true. On a failed connection, the
     * dialog is hidden and the toast shown only if the top activity is still the one that showed
     * the dialog. The caller gets onFinish after the whole list has been read, or onTimeOut.
     */
    public void read(boolean showLoading, List<SendDataBean> sendDataBeans, ICmdCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (showLoading && activity instanceof IShowDialog) {
            ((IShowDialog) activity).showLoadingDialog();
        }
        checkConnected(() -> {
            sendCmd(false, sendDataBeans, new ISendCallback() {
                @Override
                public void onReceive(SendDataBean srcCmd, String receive) {
                    // (null, null) is sendCmd's signal that every command in the list was
                    // answered, not a real reply.
                    if (srcCmd == null || receive == null) {
                        Activity activity1 = ActivityUtils.getTopActivity();
                        if (activity1 instanceof IShowDialog) {
                            ((IShowDialog) activity1).hideLoadingDialog();
                        }
                        callback.onFinish();
                        return;
                    }
                    callback.onReceive(srcCmd, receive);
                }

                @Override
                public void onTimeout(SendDataBean srcCmd) {
                    Activity activity1 = ActivityUtils.getTopActivity();
                    if (activity1 instanceof IShowDialog) {
                        ((IShowDialog) activity1).hideLoadingDialog();
                    }
                    if (showLoading) {
                        ToastUtils.show(R.string.local_data_error);
                    }
                    callback.onTimeOut();
                }
            });
        }, () -> {
            if (showLoading) {
                Activity activity1 = ActivityUtils.getTopActivity();
                // This avoids hiding a dialog or showing a toast on a screen the user has since
                // moved to.
                if (activity1 != null && activity1.equals(activity)) {
                    if (activity1 instanceof IShowDialog) {
                        ((IShowDialog) activity1).hideLoadingDialog();
                    }
                    ToastUtils.show(R.string.local_data_error);
                }
            }
            callback.onTimeOut();
        });
    }


    public void write(List<SendDataBean> sendDataBeans, ICmdCallback callback) {
        write(true, sendDataBeans, callback);
    }

    /**
     * Mirrors read, with two differences: the dialog is touched only when showLoading is true, and
     * finishing the batch shows a success toast.
     */
    public void write(boolean showLoading, List<SendDataBean> sendDataBeans, ICmdCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (showLoading && activity instanceof IShowDialog) {
            ((IShowDialog) activity).showLoadingDialog(activity.getString(R.string.local_is_setting));
        }
        checkConnected(() -> {
            sendCmd(true, sendDataBeans, new ISendCallback() {
                @Override
                public void onTimeout(SendDataBean srcCmd) {
                    if (showLoading) {
                        Activity activity1 = ActivityUtils.getTopActivity();
                        if (activity1 instanceof IShowDialog) {
                            ((IShowDialog) activity1).hideLoadingDialog();
                        }
                        ToastUtils.show(R.string.local_set_failed);
                    }
                    callback.onTimeOut();
                }

                @Override
                public void onReceive(SendDataBean srcCmd, String receive) {
                    if (srcCmd == null || receive == null) {
                        if (showLoading) {
                            Activity activity1 = ActivityUtils.getTopActivity();
                            if (activity1 instanceof IShowDialog) {
                                ((IShowDialog) activity1).hideLoadingDialog();
                            }
                            ToastUtils.show(R.string.local_set_success);
                        }
                        callback.onFinish();
                        return;
                    }
                    callback.onReceive(srcCmd, receive);
                }
            });
        }, () -> {
            if (showLoading) {
                Activity activity1 = ActivityUtils.getTopActivity();
                if (activity1 != null && activity1.equals(activity)) {
                    if (activity1 instanceof IShowDialog) {
                        ((IShowDialog) activity1).hideLoadingDialog();
                    }
                    ToastUtils.show(R.string.local_set_failed);
                }
            }
            callback.onTimeOut();
        });
    }

    /**
     * Batch entry point. MessageUtils.clearMsg runs once per batch, and the recursion then starts
     * at index 0.
     */
    private void sendCmd(boolean write, List<SendDataBean> sendDataBeans, ISendCallback sendCallback) {
        MessageUtils.clearMsg();
        sendCmd(write, sendDataBeans, 0, sendCallback);
    }

    /**
     * Commands are strictly sequential: the next one is sent only from the current one's
     * onReceive. With three beans, the replies to indexes 0, 1 and 2 are reported in order, then
     * index 3 is at or past the size and onReceive(null, null) ends the batch. An empty list ends
     * immediately. A timeout calls onTimeout and stops the batch, so later commands are never
     * sent.
     */
    private void sendCmd(boolean write, List<SendDataBean> sendDataBeans, int index, ISendCallback
            sendCallback) {
        if (index >= sendDataBeans.size()) {
            sendCallback.onReceive(null, null);
            return;
        }
        final SendDataBean sendDataBean = sendDataBeans.get(index);
        BaseCmd cmd;
        // AT beans carry their own command. Anything else is built as a ModBus command from the
        // bean's funCode.
        if (sendDataBean.isAtCmdBean()) {
            cmd = sendDataBean.getAtCmdBean();
        } else {
            cmd = ModBusCmd.create(1, sendDataBean.funCode);
        }
        if (write && !TextUtils.isEmpty(deviceSn)) {
            cmd.setDeviceSn(deviceSn);
        }

        // An AT reply must contain "OK", in any case, and then pass the bean's own rule. ModBus
        // replies are checked against the sent packet with the write or read rule. The next-packet
        // delay is the bean's delay if positive, otherwise 0. The timeout is atTimeOut seconds if
        // positive, otherwise 10: atTimeOut 3 gives 3000 ms, and 0 gives 10000 ms. No resends are
        // made.
        MessageUtils.message(ActivityUtils.getTopActivity())
                .cmd(cmd)
                .matchingRule((msg, packet) -> {
                    if (sendDataBean.isAtCmdBean()) {
                        if (!msg.getData().toUpperCase().contains("OK")) {
                            return false;
                        }
                        final AtStringCmd atCmdBean = sendDataBean.getAtCmdBean();
                        return atCmdBean.matchRule(msg.getData());
                    }
                    if (write) {
                        return ModBusCmd.matchWriteRule(msg.getData(), packet.getCmd().stringData());
                    }
                    return ModBusCmd.matchReadRule(msg.getData(), packet.getCmd().stringData());
                })
                .nextPacketDelay((sendDataBean.getDelayTime() > 0 ? sendDataBean.getDelayTime() : 0L))
                .overtimeTime((sendDataBean.getAtTimeOut() > 0 ? sendDataBean.getAtTimeOut() : 10) * 1000L)
                .resendTimes(0)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg msg) {
                        sendCallback.onReceive(sendDataBean, msg.getData());
                        // The reply is reported before the next command is queued, so callers see
                        // replies in list order.
                        sendCmd(write, sendDataBeans, index + 1, sendCallback);
                    }

                    @Override
                    public void onOvertime(DataPacket packet) {
                        sendCallback.onTimeout(sendDataBean);
                    }
                }).enqueue();
    }

    /**
     * ConnectAgent.checkConnected may wait for a connection attempt, so it runs on an io thread;
     * both outcomes are posted back to the UI thread. If it throws, the exception is logged and
     * the fail runnable runs.
     */
    private void checkConnected(Runnable runnable, Runnable failRunnable) {
        // Both subscribeOn and observeOn use io, so the possibly blocking
        // ConnectAgent.checkConnected never runs on the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        try {
                            connectAgent.checkConnected(() -> {
                                // On success, the HTTP client's service is cleared and the local
                                // API URL is set from ApiConstants' base URL before the caller's
                                // runnable is posted.
                                JsonHttpClient.getInstance().cleanService();
                                LocalApiConstants.getInstance().setUrl(ApiConstants.getInstance().getBaseUrl(), "elekeeper");
                                //切换到主线程执行
                                ThreadUtils.runOnUiThread(runnable);
                            }, () -> {
                                //切换到主线程执行
                                ThreadUtils.runOnUiThread(failRunnable);
                            });
                        } catch (Exception e) {
                            if (AppLog.isPrint) {
                                Log.i("woaini", "======read===Exception====" + e.toString());
                            }
                            //切换到主线程执行
                            ThreadUtils.runOnUiThread(failRunnable);
                        }


                    }

                    // An error in the stream is treated like a failed connection check.
                    @Override
                    public void onError(Throwable e) {
                        //切换到主线程执行
                        ThreadUtils.runOnUiThread(failRunnable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The target type T is read from the subclass's generic superclass, so the callback must be
     * subclassed with a concrete class, as in new ICmdCallback<String>(){}. With a raw subclass or
     * a parameterized T, the cast fails, the exception is caught in map, and the typed onReceive
     * is never called.
     */
    public static abstract class ICmdCallback<T> {

        /**
         * The typed overload runs only when map produces a non-null value. A command without an AT
         * bean therefore never reaches it.
         */
        public void onReceive(SendDataBean srcCmd, String receive) {
            T t = map(srcCmd, receive);
            if (t != null) {
                onReceive(srcCmd, t);
            }
        }

        private T map(SendDataBean srcCmd, String receive) {
            try {
                Type type = getClass().getGenericSuperclass();
                Type type0 = ((ParameterizedType) type).getActualTypeArguments()[0];
                Class<T> cls = (Class<T>) type0;
                String className = cls.getName();
                if (TextUtils.isEmpty(className) || srcCmd == null || srcCmd.getAtCmdBean() == null) {
                    return null;
                }
                AtStringCmd atCmdBean = srcCmd.getAtCmdBean();
                // When T is String, the AT bean's text conversion is returned without parsing into
                // a class.
                if (String.class.getName().equals(className)) {
                    return (T) atCmdBean.changeBean(receive);
                }
                // If the converted text is empty, "{}" is parsed instead, so the typed callback
                // still receives an object rather than nothing.
                if (TextUtils.isEmpty(atCmdBean.changeBean(receive))) {
                    return atCmdBean.changeBean("{}", cls);
                }
                return atCmdBean.changeBean(receive, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onReceive(SendDataBean srcCmd, T receive) {
        }

        public void onTimeOut() {
        }

        public void onFinish() {
        }
    }

    /**
     * Internal link between sendCmd and read/write. onReceive with both arguments null marks the
     * end of the batch.
     */
    private interface ISendCallback {
        void onReceive(SendDataBean srcCmd, String receive);

        void onTimeout(SendDataBean srcCmd);
    }
}
