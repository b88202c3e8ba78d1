/*
 * Holds the one mutable PowerControlModel behind the power control screen and turns it into BLE
 * commands. Setters change the shared model and republish it through LiveData only when asked, so
 * typed text can be stored without a redraw. getReadCmdList lists three fixed reads.
 * getWriteCmdList validates limit, mode and value in that order and packs them into a single
 * write. It returns an empty list at the first rejected input.
 */
package com.norverio.connection.ble.fragment.grid.power_control;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.databinding.LocalFragmentBlePowerControlLibBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BleR5R6PowerControlViewModel extends BaseConnectionViewModel {
    /**
     * The same instance is republished every time, so observers see its current fields rather than
     * a snapshot.
     */
    private final PowerControlModel powerControlModel = new PowerControlModel();
    private final MutableLiveData<PowerControlModel> _powerControlModel = new MutableLiveData<>();
    public LiveData<PowerControlModel> powerControlModelLiveData = _powerControlModel;
    private final List<ValueBean> modeBeanList = new ArrayList<>();

    public PowerControlModel getPowerControlModel() {
        return powerControlModel;
    }

    /**
     * Devices reporting a communication version over 3000 show reactive mode only when their
     * device type and safety type lack parameter settings; other devices always show it.
     */
    public boolean withReactivePowerMode() {
        if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
            return !DeviceTypeUtil.withParamSettings(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
        }
        return true;
    }

    public void setPowerLimited(String powerLimit, boolean isUpdate) {
        powerControlModel.powerLimit = powerLimit;
        if (isUpdate) {
            _powerControlModel.setValue(powerControlModel);
        }
    }

    public void setMode(String mode) {
        powerControlModel.mode = mode;
        _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Routes the text by the current mode: to factor in modes 2 and 3, to value in modes 0 and 1.
     * In any other mode the text is dropped.
     */
    public void setValue(String value, boolean isUpdate) {
        if (powerControlModel.needInputFactor()) {
            powerControlModel.factor = value;
        } else if (powerControlModel.needInputValue()) {
            powerControlModel.value = value;
        }
        if (isUpdate) {
            _powerControlModel.setValue(powerControlModel);
        }
    }

    /**
     * Built on the first call and cached, so later calls reuse its strings regardless of the
     * context passed. The codes are the strings "0" to "6".
     */
    public List<ValueBean> getModeList(Context context) {
        if (modeBeanList.isEmpty()) {
            modeBeanList.add(new ValueBean("0", context.getString(R.string.local_capacitive_reactive_power)));
            modeBeanList.add(new ValueBean("1", context.getString(R.string.local_inductive_reactive_power)));
            modeBeanList.add(new ValueBean("2", context.getString(R.string.local_capacitive_power_factor)));
            modeBeanList.add(new ValueBean("3", context.getString(R.string.local_inductive_power_factor)));
            modeBeanList.add(new ValueBean("4", context.getString(R.string.local_curve_2_mode)));
            modeBeanList.add(new ValueBean("5", context.getString(R.string.local_off)));
            modeBeanList.add(new ValueBean("6", context.getString(R.string.local_curve_1_mode)));
        }
        return modeBeanList;
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        readCmdList.add(new SendDataBean("0103101D0001", "0103101D0001"));  // 功率因数模式
        readCmdList.add(new SendDataBean(BleGridParam.read_REACTIVE_VALUE, BleGridParam.read_REACTIVE_VALUE));    // 功率因数或无功率
        readCmdList.add(new SendDataBean(BleGridParam.read_POWER_LIMIT, BleGridParam.read_POWER_LIMIT));  // 功率限值

        return readCmdList;
    }

    public List<SendDataBean> getWriteCmdList(Context context, LocalFragmentBlePowerControlLibBinding binding) {
        List<SendDataBean> writeCmdList = new ArrayList<>();
        String hex;
        String hexP;
        String hexM;
        // Checks run in this order: limit from 0 to 110, then mode, then value. The first failure
        // returns the empty list, which the fragment treats as nothing to save.
        if (Utils.isIllegalParam(context, powerControlModel.powerLimit, binding.tvPowerLimit, 0.0d, 110.0d)) {
            return writeCmdList;
        }
        // The default value part is encoded zero; it is kept for modes 4 to 6 and any mode without
        // a number.
        hexP = LocalUtils.tenTo16(0);
        // The limit is encoded through tenTo16Add0AddRatio with ratio 1, while reads divide the
        // raw limit by 10.
        hexM = LocalUtils.tenTo16Add0AddRatio(powerControlModel.powerLimit, 1);
        // When the mode row is hidden, the mode is not validated here but is still encoded into
        // the command.
        if (withReactivePowerMode() && Utils.isIllegalParam(context, powerControlModel.mode, binding.tvPowerMode)) {
            return writeCmdList;
        }
        hex = LocalUtils.tenTo16(powerControlModel.mode);
        if (powerControlModel.needInputValue()) {
            if (withReactivePowerMode() && Utils.isIllegalParam(context, powerControlModel.value, binding.tvPowerFactorPf, Float.parseFloat(powerControlModel.getValueMin()), Float.parseFloat(powerControlModel.getValueMax()))) {
                return writeCmdList;
            }
            hexP = LocalUtils.tenTo16(powerControlModel.value);

        } else if (powerControlModel.needInputFactor()) {
            if (withReactivePowerMode() && Utils.isIllegalParam(context, powerControlModel.factor, binding.tvPowerFactorPf, Double.parseDouble(powerControlModel.getValueMin()), Double.parseDouble(powerControlModel.getValueMax()))) {
                return writeCmdList;
            }
            // The sign is removed before encoding, so "-0.95" becomes "0.95", which is then
            // encoded with ratio 3; reads divide the raw factor by 1000.
            double factor = Double.parseDouble(powerControlModel.factor);
            String string = String.valueOf(BigDecimal.valueOf(factor).abs());
            hexP = LocalUtils.tenTo16Add0AddRatio(string, 3);
        }

        // The payload is the write prefix followed by the limit, mode and value hex, in that
        // order, sent as one command.
        writeCmdList.add(new SendDataBean(BleGridParam.write_REACTIVE_MODE_AND_VALUE, BleGridParam.write_REACTIVE_MODE_AND_VALUE + hexM + hex + hexP));
        return writeCmdList;
    }

    static final class PowerControlModel {
        public String mode;
        public String value;// 无功率值
        public String factor; // 功率因数
        public String powerLimit;

        /**
         * Returns the display name whose code equals mode, or an empty string when the mode is
         * null or not in the list.
         */
        public String getModeString(List<ValueBean> modeList) {
            for (ValueBean bean : modeList) {
                if (bean.getValue().equals(mode)) {
                    return bean.getName();
                }
            }
            return "";
        }

        public boolean needInputValue() {
            return "0".equals(mode) || "1".equals(mode);
        }

        public boolean needInputFactor() {
            return "2".equals(mode) || "3".equals(mode);
        }

        /**
         * Modes without value input, including those with no input row, report the factor range
         * 0.8 to 1; value modes report 0 to 65535.
         */
        public String getValueMin() {
            if (needInputValue()) {
                return "0";
            }
            return "0.8";
        }

        public String getValueMax() {
            if (needInputValue()) {
                return "65535";
            }
            return "1";
        }

        /**
         * For example, mode "2" gives "[0.8 - 1]" and mode "0" gives "[0 - 65535]".
         */
        public String getValueRange() {
            return String.format("[%s - %s]", getValueMin(), getValueMax());
        }
    }
}
