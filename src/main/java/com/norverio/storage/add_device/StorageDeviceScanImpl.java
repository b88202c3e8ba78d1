/*
 * Handles storage devices whose BLE names start with "PSS:" for the device-scan flow. Adding a
 * device runs a fixed chain. First the name is stored as bluetoothUid and the device is handed to
 * CmdSendManager. Next the current time is written, and once that write finishes the SN is read.
 * Finally the device is bound through NetManager.bindHome with the view model's plantUid,
 * bluetoothUid and the SN. The connecting flag is set at the start and cleared when the SN read
 * replies or times out, or when the time write times out. The display helpers take the SN from the
 * second colon-separated field of the device name.
 */
package com.norverio.storage.add_device;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.R;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StorageDeviceScanImpl implements IDeviceScan{

    private final DeviceScanViewModel mViewModel;

    public StorageDeviceScanImpl(DeviceScanViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public void checkDeviceHasBind(BleDevice device, ICallback<Boolean> callback) {
        // The callback runs only for a non-null success result. A null result or a failed request
        // never calls back.
        NetManager.getInstance().hasBindHome(device.getName())
                .startSub(new XYObserver<Boolean>(){
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean != null) {
                            callback.action(aBoolean);
                        }
                    }
                });
    }

    @Override
    public void addDevice(BleDevice device, DeviceScanViewModel.BindDeviceParam addDeviceParam, ICallback<Boolean> callback) {
        mViewModel.setConnectingDevice(true);
        mViewModel.bluetoothUid = device.getName();
        CmdSendManager.getInstance().setBluetoothUid(mViewModel.bluetoothUid, "");
        CmdSendManager.getInstance().setConnectDevice(device);
        // An empty SN stops the chain here without calling the callback.
        writeTime(sn -> {
            if (TextUtils.isEmpty(sn)) {
                return;
            }
            addDevice(sn, callback);
        });
    }

    @Override
    public String getDeviceSn(BleDevice device) {
        String sn = "";
        if (device != null && !TextUtils.isEmpty(device.getName())) {
            // For example, the name "PSS:ABC" gives "ABC". A name with no colon leaves the SN
            // empty, but the label is still formatted.
            String[] s = device.getName().split(":");
            if (s.length >= 2) {
                sn = s[1];
            }
        }
        return String.format("%s: %s", ActivityUtils.getTopActivity().getString(R.string.common_battery_sn), sn);
    }

    @Override
    public String getModelName(BleDevice device) {
        String sn = getDeviceSn(device);
        // getDeviceSn returns "label: sn", keep only the sn part
        sn = sn.substring(sn.lastIndexOf(": ") + 2);
        String model = "";
        if (!TextUtils.isEmpty(sn)) {
            // Only the prefix PSS1362 maps to a model. Any other SN gives an empty model after the
            // label.
            if (sn.startsWith("PSS1362")) {
                model = "S36";
            }
        }
        return String.format("%s: %s", ActivityUtils.getTopActivity().getString(R.string.common_battery_model), model);
    }

    @Override
    public String getBrandName(BleDevice device) {
        return ActivityUtils.getTopActivity().getString(R.string.common_mobile_storage);
    }

    @Override
    public int getDeviceIcon() {
        return R.mipmap.common_icon_energy_storage;
    }

    @Override
    public boolean filterDevice(BleDevice device) {
        if (device != null) {
            if (!TextUtils.isEmpty(device.getName())) {
                // The prefix check is case-insensitive because the name is upper-cased first.
                return device.getName().toUpperCase().startsWith("PSS:");
            }
        }
        return false;
    }

    /**
     * 读取SN
     */
    private void getSN(ICallback<String> callback) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(new SendDataBean(CmdFactory.GET_DEVICE_SN));
        CmdSendManager.getInstance().read(false, sendDataBeanList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean sendDataBean, String message) {
                mViewModel.setConnectingDevice(false);
                CmdUtils.catchException(() -> {
                            if (CmdFactory.GET_DEVICE_SN.equals(sendDataBean.funKey)) {
                                // Characters 6 to 45 of the reply are 40 hex digits, so 20 bytes
                                // are decoded and trimmed. A reply with a different funKey never
                                // invokes the callback.
                                String sn = LocalUtils.convertHexToString(message.substring(6, 46)).trim();
                                callback.action(sn);
                            }
                        },
                        () -> {
                            // Supplies an empty SN, which stops the add chain in addDevice,
                            // together with a failure toast.
                            callback.action("");
                            ToastUtils.showShort(R.string.local_connection_fails);
                        });
            }

            @Override
            public void onTimeOut() {
                mViewModel.setConnectingDevice(false);
                callback.action("");
                ToastUtils.showShort(R.string.local_connection_fails);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 校准时间
     */
    private void writeTime(ICallback<String> callback) {
        // The current time is split on a space, then on "-" for the date and on ":" for the time.
        // Each of the six fields is converted to hex separately.
        String currentTime = Utils.getCurrentTime();
        String year = LocalUtils.tenTo16AddFourSize(currentTime.split(" ")[0].split("-")[0]);
        String month = LocalUtils.tenTo16Two(currentTime.split(" ")[0].split("-")[1]);
        String day = LocalUtils.tenTo16Two(currentTime.split(" ")[0].split("-")[2]);
        String hour = LocalUtils.tenTo16Two(currentTime.split(" ")[1].split(":")[0]);
        String minute = LocalUtils.tenTo16Two(currentTime.split(" ")[1].split(":")[1]);
        String second = LocalUtils.tenTo16Two(currentTime.split(" ")[1].split(":")[2]);
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // Payload order is SET_TIME, the converted 170, year, month, day, hour, minute, second,
        // then "00".
        sendDataBeanList.add(new SendDataBean(CmdFactory.SET_TIME + LocalUtils.tenTo16(170) + year + month + day + hour + minute + second + "00"));
        CmdSendManager.getInstance().write(false, sendDataBeanList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onTimeOut() {
                mViewModel.setConnectingDevice(false);
                ToastUtils.showShort(R.string.local_connection_fails);
            }

            @Override
            public void onFinish() {
                // The SN is read only after the time write finishes. A write timeout ends the
                // chain without calling the callback.
                getSN(callback);
            }
        });
    }

    /**
     * 绑定添加
     */
    public void addDevice(String inverterSN, ICallback<Boolean> callback) {
        // A loading dialog is shown around the bind request. The callback gets true on success and
        // false on failure.
        NetManager.getInstance().bindHome(mViewModel.plantUid, mViewModel.bluetoothUid, inverterSN).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                mViewModel.ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewModel.ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object o) {
                callback.action(true);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                callback.action(false);
            }
        });
    }
}
