/*
 * Keeps one mutable power-protection model (on/off flag, power in watts, duration in seconds) and
 * publishes it through LiveData to the activity. The overridden fetch hooks fill the model from a
 * Bluetooth "powerProtection" read or from a network request. saveData sends it back over the
 * channel that isConnectByBluetooth selects. The setters turn picker labels into bare numbers and
 * repost the model, and the model's methods rebuild the labels and picker lists. Duration stays in
 * seconds on both paths, so no unit conversion happens.
 */
package com.norverio.smart_socket.more_setting.power_protection;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSmartDevicePowerProtectResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PowerProtectionViewModel extends BaseStorageViewModel {

    public String deviceSn;
    /**
     * This single instance is changed in place by fetches and setters and then reposted. saveData
     * reads whatever it holds at that moment.
     */
    private final PowerProtectionModel powerProtectionModel;
    /**
     * setValue notifies observers even for the same object, so every repost rebuilds the
     * activity's list.
     */
    private final MutableLiveData<PowerProtectionModel> _powerProtectionModel;
    public LiveData<PowerProtectionModel> powerProtectionModelLiveData;

    public PowerProtectionViewModel() {
        powerProtectionModel = new PowerProtectionModel();
        _powerProtectionModel = new MutableLiveData<>();
        powerProtectionModelLiveData = _powerProtectionModel;
    }

    @Override
    protected void getDataFromBluetooth() {
        // Posts the current values before the device answers, so the list appears at once.
        _powerProtectionModel.setValue(powerProtectionModel);

        List<SendDataBean> params = new ArrayList<>();
        params.add(SmartSocketCmdParam.read("powerProtection"));
        CmdSendManager.getInstance().read(params, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean bean) {
                super.onReceive(sendDataBean, bean);
                CmdUtils.catchException(() -> {
                    // Only the "powerProtection" reply updates the model. If its payload is null,
                    // the old values are posted again.
                    if ("powerProtection".equals(sendDataBean.funKey)) {
                        if (bean.getPowerProtection() != null) {
                            powerProtectionModel.power = bean.getPowerProtection().getPower();
                            // The device's duration is stored as given, already in seconds.
                            powerProtectionModel.duration = bean.getPowerProtection().getDuration();
                            powerProtectionModel.enable = bean.getPowerProtection().isEnable();
                        }
                        _powerProtectionModel.setValue(powerProtectionModel);
                    }
                }, () -> {
                });
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        _powerProtectionModel.setValue(powerProtectionModel);

        NetManager.getInstance().getSmartDevicePowerProtect(deviceSn).startSub(new XYObserver<GetSmartDevicePowerProtectResponse>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(GetSmartDevicePowerProtectResponse response) {
                // Power, flag and duration are copied as returned. powerMin and powerMax replace
                // the 100 and 5000 defaults and set the picker range, while the Bluetooth read
                // leaves the limits unchanged.
                powerProtectionModel.power = response.getCurrentPower();
                powerProtectionModel.enable = response.isEnable();
                powerProtectionModel.duration = response.getPowerProtectionDuration();
                powerProtectionModel.powerMin = response.getPowerMin();
                powerProtectionModel.powerMax = response.getPowerMax();
                _powerProtectionModel.setValue(powerProtectionModel);
            }
        });
    }

    public void saveData() {
        if (isConnectByBluetooth()) {
            SmartSocketCmdBean setBean = new SmartSocketCmdBean();
            SmartSocketCmdBean.PowerProtectionBean powerProtectionBean = new SmartSocketCmdBean.PowerProtectionBean();
            setBean.setPowerProtection(powerProtectionBean);
            // The fields are written as stored, so power and duration must already be bare numbers
            // without units.
            powerProtectionBean.setPower(powerProtectionModel.power);
            powerProtectionBean.setDuration(powerProtectionModel.duration);
            powerProtectionBean.setEnable(powerProtectionModel.enable);
            List<SendDataBean> params = new ArrayList<>();
            params.add(SmartSocketCmdParam.write("powerProtection", setBean));
            CmdSendManager.getInstance().write(params, new CmdSendManager.ICmdCallback() {
            });
        } else {
            // Sends enable, power and duration to the network and shows a success toast when the
            // request succeeds.
            NetManager.getInstance().setSmartDevicePowerProtect(deviceSn, powerProtectionModel.enable, powerProtectionModel.power, powerProtectionModel.duration)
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
                        public void onSuccess(Object response) {
                            ToastUtils.showShort(R.string.local_set_success);
                        }
                    });
        }
    }

    public void setEnable(boolean enable) {
        // Posts nothing, so the switch does not rebuild the list. The value is sent at the next
        // save.
        this.powerProtectionModel.enable = enable;
    }

    public void setPower(String s) {
        // Drops the watt suffix and spaces, so "300 W" becomes "300".
        powerProtectionModel.power = s.replaceAll("W", "").replaceAll("w", "").replaceAll(" ", "");
        _powerProtectionModel.setValue(powerProtectionModel);
    }

    public void setDuration(String s) {
        // Removes the localized second unit and spaces from the label, leaving only the number.
        // The unit text is used as a regular expression by replaceAll.
        powerProtectionModel.duration = s.replaceAll(ActivityUtils.getTopActivity().getString(R.string.common_unit_sec), "").replaceAll(" ", "");
        _powerProtectionModel.setValue(powerProtectionModel);
    }

    /**
     * The string fields hold numbers without units. A null or empty value shows as an empty label.
     */
    public static final class PowerProtectionModel {
        public boolean enable;
        public String power;
        public String duration;

        /**
         * Default limits in watts, kept until a network reply gives others.
         */
        public int powerMin = 100;
        public int powerMax = 5000;

        public String getDurationString() {
            if (TextUtils.isEmpty(duration)) {
                return "";
            }
            return duration + " " + ActivityUtils.getTopActivity().getString(R.string.common_unit_sec);
        }

        /**
         * Gives 16 entries, 0 to 15 seconds, formatted like getDurationString so the current value
         * can be preselected.
         */
        public List<String> getDurationList() {
            List<String> time = new ArrayList<>();
            for (int i = 0; i <= 15; i++) {
                time.add(i + " " + ActivityUtils.getTopActivity().getString(R.string.common_unit_sec));
            }
            return time;
        }

        public String getPowerString() {
            if (TextUtils.isEmpty(power)) {
                return "";
            }
            return power + " W";
        }

        public List<String> getPowerList() {
            List<String> power = new ArrayList<>();
            // Steps by 100 from powerMin, so the defaults give 50 entries, "100 W" to "5000 W". A
            // minimum of 150 with a maximum of 5000 would stop at "4950 W".
            for (int i = powerMin; i <= powerMax; i += 100) {
                power.add(i + " W");
            }
            return power;
        }

        public String getTipString() {
            return ActivityUtils.getTopActivity().getString(R.string.common_power_protection_tip);
        }
    }
}
