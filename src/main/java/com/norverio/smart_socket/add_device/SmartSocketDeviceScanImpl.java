/*
 * Handles finding and binding smart sockets for the shared device scan flow. A Bluetooth device
 * qualifies when it is a smart socket with a MAC address, and its name serves as both serial and
 * Bluetooth uid. Adding a device runs in sequence: set it as the command target, write the current
 * time, read basicInfo and wifi, then bind it over the network with plant uid, Bluetooth uid,
 * serial, Wi-Fi name and the default time zone ID, and finally rename it. The connecting flag on
 * the shared view model is set at the start and cleared on a reply or a timeout.
 */
package com.norverio.smart_socket.add_device;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.device_control.util.DeviceUtils;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.add_device.DeviceScanViewModel;
import com.norverio.storage.add_device.IDeviceScan;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SmartSocketDeviceScanImpl implements IDeviceScan {

    private final DeviceScanViewModel mViewModel;

    public SmartSocketDeviceScanImpl(DeviceScanViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void checkDeviceHasBind(BleDevice bleDevice, ICallback<Boolean> callback) {
        // The device name is sent as the identifier with an empty first argument. A null result
        // leaves the callback uncalled.
        NetManager.getInstance().checkSmatDeviceHasBindHome("", bleDevice.getName())
                .startSub(new XYObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isBind) {
                        if (isBind != null){
                            callback.action(isBind);
                        }
                    }
                });
    }

    @Override
    public void addDevice(BleDevice bleDevice, DeviceScanViewModel.BindDeviceParam deviceParam, ICallback<Boolean> callback) {
        mViewModel.setConnectingDevice(true);
        mViewModel.bluetoothUid = bleDevice.getName();
        // The command manager needs the uid and the connected device set before writeTime, because
        // the writes and reads that follow go through it.
        CmdSendManager.getInstance().setBluetoothUid(mViewModel.bluetoothUid, "");
        CmdSendManager.getInstance().setConnectDevice(bleDevice);

        writeTime(smartSocketParam -> {
            // A null result comes from a read timeout or from bad data. The flow stops there, and
            // the Boolean callback is never called.
            if (smartSocketParam == null) {
                return;
            }
            addDevice(smartSocketParam, deviceParam.name, callback);
        });
    }

    @Override
    public String getDeviceSn(BleDevice bleDevice) {
        // A missing device, or one with an empty name, yields an empty serial.
        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getName())) {
            return "";
        }
        return bleDevice.getName();
    }

    @Override
    public String getModelName(BleDevice bleDevice) {
        return "";
    }

    @Override
    public String getBrandName(BleDevice bleDevice) {
        // The brand text is looked up through the current top activity, so one must exist when
        // this is called.
        return ActivityUtils.getTopActivity().getString(R.string.common_smart_socket);
    }

    @Override
    public int getDeviceIcon() {
        return R.mipmap.common_icon_smart_socket;
    }

    @Override
    public boolean filterDevice(BleDevice bleDevice) {
        if (bleDevice == null) {
            return false;
        }
        // A smart socket without a MAC address is left out of the scan results.
        return DeviceUtils.isSmartSocket((bleDevice)) && !TextUtils.isEmpty(bleDevice.getMac());
    }

    /**
     * Writes the phone's current time into the basicInfo block, then goes on to read device info
     * once the write finishes.
     */
    private void writeTime(ICallback<SmartSocketParam> callback) {
        SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
        SmartSocketCmdBean.BasicInfoBean basicInfoBean = new SmartSocketCmdBean.BasicInfoBean();
        smartSocketCmdBean.setBasicInfo(basicInfoBean);
        basicInfoBean.setTime(Utils.getCurrentTime());

        List<SendDataBean> list = new ArrayList<>();
        list.add(SmartSocketCmdParam.write("basicInfo", smartSocketCmdBean));
        CmdSendManager.getInstance().write(false, list, new CmdSendManager.ICmdCallback() {
            @Override
            public void onTimeOut() {
                super.onTimeOut();
                mViewModel.setConnectingDevice(false);
                ToastUtils.showShort(R.string.local_connection_fails);
            }

            @Override
            public void onFinish() {
                getDeviceInfo(callback);
            }
        });
    }

    private void getDeviceInfo(ICallback<SmartSocketParam> callback) {
        SmartSocketParam smartSocketParam = new SmartSocketParam();
        // An array, so the lambdas can change it. Once a reply fails to parse, a later wifi reply
        // no longer reports success.
        final boolean[] failed = {false};
        List<SendDataBean> list = new ArrayList<>();
        list.add(SmartSocketCmdParam.read("basicInfo"));
        list.add(SmartSocketCmdParam.read("wifi"));

        CmdSendManager.getInstance().read(false, list, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>(){
            @Override
            public void onTimeOut() {
                mViewModel.setConnectingDevice(false);
                callback.action(null);
                ToastUtils.showShort(R.string.local_connection_fails);
            }

            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean data) {
                super.onReceive(sendDataBean, data);
                // Cleared on every reply, not just the last one.
                mViewModel.setConnectingDevice(false);
                CmdUtils.catchException(() -> {
                    // The result is reported on the wifi reply. sn is filled only if the basicInfo
                    // reply arrived before it, in the order the reads were queued.
                    if ("basicInfo".equals(sendDataBean.funKey)) {
                        smartSocketParam.sn = data.getBasicInfo().getSn();
                    } else if ("wifi".equals(sendDataBean.funKey) && !failed[0]) {
                        smartSocketParam.wifiName = data.getWifi().getSsid();
                        callback.action(smartSocketParam);
                    }
                }, () -> {
                    failed[0] = true;
                    mViewModel.setConnectingDevice(false);
                    callback.action(null);
                    ToastUtils.showShort(R.string.local_data_error);
                });
            }
        });
    }

    public void addDevice(final SmartSocketParam smartSocketParam, String deviceName, ICallback<Boolean> callback) {
        // The time zone is sent as an ID such as "Europe/Berlin". plantUid has to be set on the
        // view model beforehand.
        NetManager.getInstance()
                .bindSmartDevice(mViewModel.plantUid, mViewModel.bluetoothUid, smartSocketParam.sn, smartSocketParam.wifiName, TimeZone.getDefault().getID())
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object stringBaseBean) {
                        // The rename runs after a successful bind, keyed by serial. callback
                        // reports true without waiting for the rename, whose result is ignored.
                        saveDeviceName(smartSocketParam.sn, deviceName);
                        callback.action(true);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        // A failed bind reports false after the base observer's own failure
                        // handling.
                        super.onFailure(e);
                        callback.action(false);
                    }
                });
    }

    private void saveDeviceName(String sn, String deviceName) {
        NetManager.getInstance().changeSmartDeviceName(sn, deviceName).startSub(new XYObserver<Object>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object stringBaseBean) {

            }
        });
    }

    /**
     * Holds what the device reports during the add flow. Both fields start as empty strings, so
     * the bind call gets "" for any value the device did not report.
     */
    private static final class SmartSocketParam {
        public String sn = "";
        public String wifiName = "";
    }
}
