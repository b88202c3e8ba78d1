/*
 * Feeds the settings screen with one mutable MoreSettingModel, republished through a LiveData
 * after each change, and runs the device actions that screen offers. Both data-loading overrides
 * publish the current model at once. The network override then queries the device detail for the
 * selected plant, stores the device name and publishes again; the Bluetooth override does this
 * query only when not connected over Bluetooth. Rename, unbind and clear energy go through the
 * server behind the loading dialog. Over Bluetooth, clear energy and factory reset first write an
 * execute command to the device, and clear energy then calls the server as well.
 */
package com.norverio.smart_socket.more_setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.response.UnbindSmartSocketBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketMoreSettingViewModel extends BaseStorageViewModel {
    public String deviceSn;

    /**
     * One instance lives as long as the view model and is passed to setValue each time, so
     * observers always receive this same object with its fields updated in place.
     */
    private final MoreSettingModel moreSettingModel = new MoreSettingModel();
    private final MutableLiveData<MoreSettingModel> _moreSettingModel = new MutableLiveData<>();
    /**
     * Read-only view of _moreSettingModel handed to the screen.
     */
    public LiveData<MoreSettingModel> moreSettingModelLiveData = _moreSettingModel;

    /**
     * Carries the server's unbind result to the screen, which then either leaves or offers an
     * unbind without clearing.
     */
    public SingleLiveEvent<UnbindSmartSocketBean> unbindSuccessEvent = new SingleLiveEvent<>();

    /**
     * 从蓝牙获取数据
     */
    @Override
    protected void getDataFromBluetooth() {
        // Publishing first shows whatever the model already holds before any request returns.
        _moreSettingModel.setValue(moreSettingModel);
        //蓝牙连接时不获取设备名称
        if (!isConnectByBluetooth()) {
            // Reads the plant currently selected in shared data once, when the request is made.
            PlantBasicInfo value = Injection.shareData().getSelectPlantInfo().getValue();
            NetManager.getInstance().querySmartDeviceDetail(value.getPlantUid(), deviceSn, 1)
                    .startSub(new XYObserver<SmartDeviceDetailBean>(false) {
                        @Override
                        public void onSuccess(SmartDeviceDetailBean bean) {
                            moreSettingModel.deviceName = bean.getDeviceName();
                            _moreSettingModel.setValue(moreSettingModel);
                        }
                    });
        }

    }


    /**
     * 从网络获取数据
     */
    @Override
    protected void getDataFromNet() {
        // Same early publish as the Bluetooth path, so the list appears before the detail request
        // completes.
        _moreSettingModel.setValue(moreSettingModel);
        PlantBasicInfo value = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance().querySmartDeviceDetail(value.getPlantUid(), deviceSn, 1)
                .startSub(new XYObserver<SmartDeviceDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SmartDeviceDetailBean bean) {
                        moreSettingModel.deviceName = bean.getDeviceName();
                        _moreSettingModel.setValue(moreSettingModel);
                    }
                });
    }


    /**
     * 修改设备名
     */
    public void changeDeviceName(String newDeviceName) {
        NetManager.getInstance().changeSmartDeviceName(deviceSn, newDeviceName)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // The new name is stored only after the server accepts it, then
                        // republished so the screen rebuilds its rows.
                        moreSettingModel.deviceName = newDeviceName;
                        _moreSettingModel.setValue(moreSettingModel);
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
    }


    /**
     * 是否清除数据解绑
     */
    public void unbindDevice(boolean isBlueTooth, boolean clearFlag) {
        // isBlueTooth and clearFlag are passed straight to the server request. The result bean
        // goes to unbindSuccessEvent, where a clearEnergyResult of 2 makes the screen offer a
        // retry with clearFlag false.
        NetManager.getInstance().unbindSmartDevice(deviceSn, isBlueTooth, clearFlag)
                .startSub(new XYObserver<UnbindSmartSocketBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UnbindSmartSocketBean bean) {
                        unbindSuccessEvent.setValue(bean);
                    }
                });
    }

    /**
     * 清除能量
     */
    public void clearEnergy() {
        // Over Bluetooth, an execute command with value "0" is written first and the server call
        // follows in the write callback. Otherwise the server call runs at once.
        if (isConnectByBluetooth()) {
            SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
            SmartSocketCmdBean.ExecuteBean executeBean = new SmartSocketCmdBean.ExecuteBean();
            smartSocketCmdBean.setExecute(executeBean);
            executeBean.setValue("0");

            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            sendDataBeanList.add(SmartSocketCmdParam.write("execute", smartSocketCmdBean));
            CmdSendManager.getInstance().write(sendDataBeanList, new CmdSendManager.ICmdCallback() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The server request is started from onFinish, so it begins only after the
                    // device write reports that it has finished.
                    doCleanEnergy();
                }
            });
        } else {
            doCleanEnergy();
        }

    }

    /**
     * 清除能量
     */
    private void doCleanEnergy() {
        // The Bluetooth flag is sent with the request. Success only shows a toast and does not
        // change the model.
        NetManager.getInstance().cleanEnergy(deviceSn, isConnectByBluetooth())
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
    }

    /**
     * 恢复出厂
     */
    public void resetFactory() {
        if (isConnectByBluetooth()) {
            SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
            SmartSocketCmdBean.ExecuteBean executeBean = new SmartSocketCmdBean.ExecuteBean();
            smartSocketCmdBean.setExecute(executeBean);
            // Same execute command as clearEnergy but with value "1". The empty callback means
            // nothing runs after the write and no server call is made.
            executeBean.setValue("1");

            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            sendDataBeanList.add(SmartSocketCmdParam.write("execute", smartSocketCmdBean));
            CmdSendManager.getInstance().write(sendDataBeanList, new CmdSendManager.ICmdCallback() {
            });
        }
    }


    /**
     * Screen state shared by reference between the view model and the list. The status getters
     * turn a null flag into an empty string and true or false into on or off text, resolved
     * through the current top activity's resources when they are called.
     */
    public static final class MoreSettingModel {
        public Boolean protectionEnable;
        public String protectionPower;

        public String getPowerProtectionStatus() {
            if (protectionEnable != null) {
                return ActivityUtils.getTopActivity().getString(protectionEnable ? R.string.common_on : R.string.common_close);
            } else {
                return "";
            }
        }

        public String getPowerProtectionDes() {
            // Fixed description text that does not depend on the flag, resolved from the top
            // activity on each call.
            return ActivityUtils.getTopActivity().getString(R.string.common_power_protection_tip);
        }

        public Boolean outageEnable;
        public String outagePower;

        public String getFullPowerOutageStatus() {
            if (outageEnable != null) {
                return ActivityUtils.getTopActivity().getString(outageEnable ? R.string.common_on : R.string.common_close);
            } else {
                return "";
            }
        }

        public String getFullPowerOutageDes() {
            // Fixed description text for the outage row, resolved the same way as the protection
            // description.
            return ActivityUtils.getTopActivity().getString(R.string.common_full_power_outage_tip);
        }


        public String ssid;
        public String deviceName;

        public String deviceTime;
    }
}
