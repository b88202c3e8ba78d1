/*
 * Keeps one mutable outage-protection model (on/off flag, power in watts, duration in minutes) and
 * publishes it through LiveData to the activity. The two overridden fetch hooks fill the model
 * from a Bluetooth "outageProtection" read or from a network request. saveData writes it back over
 * Bluetooth or the network, chosen by isConnectByBluetooth. The setters take picker labels, strip
 * the units and repost the model, and the model's methods turn the fields back into labels and
 * picker lists. Duration is kept in minutes and is converted to and from seconds only on the
 * Bluetooth path.
 */
package com.norverio.smart_socket.more_setting.full_power_outage;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSmartDeviceOutVoltageProtectResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FullPowerOutageViewModel extends BaseStorageViewModel {

    public String deviceSn;
    /**
     * This one instance is shared by every fetch, setter and save. It is changed in place and
     * reposted, and never replaced.
     */
    private final FullPowerOutageModel fullPowerOutageModel;
    /**
     * setValue notifies observers even when the same object is posted again, which is why each
     * repost refreshes the list.
     */
    private final MutableLiveData<FullPowerOutageModel> _fullPowerOutageModel;
    public LiveData<FullPowerOutageModel> fullPowerOutageModelLiveData;

    public FullPowerOutageViewModel() {
        fullPowerOutageModel = new FullPowerOutageModel();
        _fullPowerOutageModel = new MutableLiveData<>();
        fullPowerOutageModelLiveData = _fullPowerOutageModel;
    }

    @Override
    protected void getDataFromBluetooth() {
        // Posts the current values first, so the list is built before the device replies.
        _fullPowerOutageModel.setValue(fullPowerOutageModel);

        List<SendDataBean> params = new ArrayList<>();
        params.add(SmartSocketCmdParam.read("outageProtection"));
        CmdSendManager.getInstance().read(params, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean bean) {
                super.onReceive(sendDataBean, bean);
                CmdUtils.catchException(() -> {
                    // Replies carrying any other key are ignored. If the payload is null, the
                    // unchanged model is still posted.
                    if ("outageProtection".equals(sendDataBean.funKey)) {
                        if (bean.getOutageProtection() != null) {
                            fullPowerOutageModel.power = bean.getOutageProtection().getPower();
                            // The device reports seconds, and integer division converts them to
                            // whole minutes with the remainder dropped. For example, "300" gives
                            // "5" and "90" gives "1". A time that is not numeric becomes "0".
                            if (Utils.isNumeric(bean.getOutageProtection().getTime())) {
                                // 设备返回秒，界面显示分钟
                                int time = Integer.parseInt(bean.getOutageProtection().getTime());
                                fullPowerOutageModel.duration = String.valueOf(time / 60);
                            } else {
                                fullPowerOutageModel.duration = "0";
                            }
                            fullPowerOutageModel.enable = bean.getOutageProtection().isEnable();
                        }
                        _fullPowerOutageModel.setValue(fullPowerOutageModel);
                    }
                }, () -> {
                });
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        _fullPowerOutageModel.setValue(fullPowerOutageModel);

        NetManager.getInstance().getSmartDeviceOutVoltageProtect(deviceSn).startSub(new XYObserver<GetSmartDeviceOutVoltageProtectResponse>() {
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
            public void onSuccess(GetSmartDeviceOutVoltageProtectResponse response) {
                // The network reply is stored without any seconds conversion. Its powerMin and
                // powerMax replace the defaults and then set the watt picker range, while a
                // Bluetooth read leaves the limits as they were.
                fullPowerOutageModel.power = response.getOutageProtectionPower();
                fullPowerOutageModel.enable = response.isEnable();
                fullPowerOutageModel.duration = response.getOutageProtectionTime();
                fullPowerOutageModel.powerMin = response.getPowerMin();
                fullPowerOutageModel.powerMax = response.getPowerMax();
                _fullPowerOutageModel.setValue(fullPowerOutageModel);
            }
        });
    }

    public void saveData() {
        if (isConnectByBluetooth()) {
            SmartSocketCmdBean setBean = new SmartSocketCmdBean();
            SmartSocketCmdBean.OutageProtectionBean outageProtectionBean = new SmartSocketCmdBean.OutageProtectionBean();
            setBean.setOutageProtection(outageProtectionBean);
            outageProtectionBean.setPower(fullPowerOutageModel.power);
            // duration must hold an integer string in minutes here. It is turned back into
            // seconds, so "5" becomes "300", the reverse of the read above.
            int duration = Integer.parseInt(fullPowerOutageModel.duration) * 60;
            outageProtectionBean.setTime(String.valueOf(duration));
            outageProtectionBean.setEnable(fullPowerOutageModel.enable);
            List<SendDataBean> params = new ArrayList<>();
            params.add(SmartSocketCmdParam.write("outageProtection", setBean));
            CmdSendManager.getInstance().write(params, new CmdSendManager.ICmdCallback() {
            });
        } else {
            // Sends enable, power and duration as stored, with duration in minutes, and shows a
            // success toast when the request succeeds.
            NetManager.getInstance().setSmartDeviceOutageProtect(deviceSn, fullPowerOutageModel.enable, fullPowerOutageModel.power, fullPowerOutageModel.duration)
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

    /**
     * Changes only the field and posts nothing. The new value is sent at the next save.
     */
    public void setEnable(boolean enable) {
        this.fullPowerOutageModel.enable = enable;
    }

    public void setPower(String s) {
        // Removes the watt suffix and spaces from a picker label, so "7 W" becomes "7". Posting
        // the model then refreshes the shown label.
        fullPowerOutageModel.power = s.replaceAll("W", "").replaceAll("w", "").replaceAll(" ", "");
        _fullPowerOutageModel.setValue(fullPowerOutageModel);
    }

    public void setDuration(String s) {
        // Removes the localized minute unit and all spaces from the label, leaving only the
        // number. replaceAll treats the unit text as a regular expression.
        fullPowerOutageModel.duration = s.replaceAll(ActivityUtils.getTopActivity().getString(R.string.common_unit_min), "").replaceAll(" ", "");
        _fullPowerOutageModel.setValue(fullPowerOutageModel);
    }

    /**
     * The string fields hold bare numbers without units. A null or empty value shows as an empty
     * label.
     */
    public static final class FullPowerOutageModel {
        public boolean enable;
        public String power;
        public String duration;

        /**
         * Default power limits in watts, used until a network reply supplies its own.
         */
        public int powerMin = 2;
        public int powerMax = 10;

        public String getDurationString() {
            if (TextUtils.isEmpty(duration)) {
                return "";
            }
            return duration + " " + ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
        }

        /**
         * Gives 60 entries, 1 to 60 minutes, in the same format as getDurationString, so the
         * current value can be preselected.
         */
        public List<String> getDurationList() {
            List<String> time = new ArrayList<>();
            for (int i = 1; i <= 60; i++) {
                time.add(i + " " + ActivityUtils.getTopActivity().getString(R.string.common_unit_min));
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
            // An inclusive range in 1 W steps. With the defaults 2 and 10 this gives 9 entries, "2
            // W" to "10 W".
            for (int i = powerMin; i <= powerMax; i++) {
                power.add(i + " W");
            }
            return power;
        }

        public String getTipString() {
            return ActivityUtils.getTopActivity().getString(R.string.common_full_power_outage_tip);
        }
    }
}
