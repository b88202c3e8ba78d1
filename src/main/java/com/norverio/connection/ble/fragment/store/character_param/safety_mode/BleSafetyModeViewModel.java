/*
 * Holds the safety-mode mask and a reactive-control value for the connected device, and builds per
 * device type the read commands, the write commands and the labelled bit rows shown as checkboxes.
 * Three flags set at construction choose the branch: isStoreH2 with isStoreH2HighUs reads and
 * writes both values, while isStoreH2 with isStoreH2High, isStoreH2 alone and non-H2 devices
 * handle only the mask, each with its own command string. Both setters change the one shared
 * SafetyModeModel and post it again, so observers see every change even though the instance never
 * changes.
 */
package com.norverio.connection.ble.fragment.store.character_param.safety_mode;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.data.CharacterParamModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleSafetyModeViewModel extends BaseConnectionViewModel {

    /**
     * One model instance lives as long as the ViewModel. The setters mutate it and post the same
     * object, so observers must read its fields rather than compare instances.
     */
    private final SafetyModeModel safetyModeModel = new SafetyModeModel();
    private final MutableLiveData<SafetyModeModel> _safetyModeModel = new MutableLiveData<>(safetyModeModel);
    /**
     * Exposed as LiveData so the fragment can observe the model but cannot post to it.
     */
    public LiveData<SafetyModeModel> safetyModeModelLiveData = _safetyModeModel;


    /**
     * These flags are evaluated once, when the ViewModel is created, from the device info held at
     * that moment. In the read and save builders isStoreH2HighUs is tested before isStoreH2High,
     * so a device matching both takes the US commands.
     */
    public final boolean isStoreH2 = DeviceTypeUtil.isStoreH2();
    public final boolean isStoreH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isStoreH2HighUs = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * In the US branch the power-control parameter is queued before the mask read. Every function
     * key used here is one that the fragment's receive tests for.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        if (isStoreH2) {
            if (isStoreH2HighUs) {
                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2));
                sendDataBeans.add(new SendDataBean("STORE_H2_HIGH_GET_SafetyModeCtrl_KEY", "010348290001"));
            } else if (isStoreH2High) {
                sendDataBeans.add(new SendDataBean("STORE_H2_HIGH_GET_SafetyModeCtrl_KEY", "010348290001"));
            } else {
                sendDataBeans.add(new SendDataBean("STORE_SafetyModeCtrl", "010334450001"));
            }
        } else {
            sendDataBeans.add(new SendDataBean("STORE_SafetyModeCtrl", "010332760001"));
        }
        return sendDataBeans;
    }

    public List<SendDataBean> getSaveCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The mask is converted to hex text once and appended to a fixed command prefix in
        // whichever branch runs.
        String safetyModeTo16 = LocalUtils.tenTo16(getSafetyMode());
        if (isStoreH2) {
            if (isStoreH2HighUs) {
                // In this branch and the next, the function key is the command prefix itself,
                // while the other two branches use a named key.
                sendDataBeans.add(new SendDataBean("01104829000102", "01104829000102" + safetyModeTo16));
                // 无功功率控制 (bit12) 同步到 reactiveControl 的 bit15
                if (Utils.isBitOne(getSafetyMode(), 12)) {
                    safetyModeModel.reactiveControl = Utils.setBitOne(safetyModeModel.reactiveControl, 15);
                } else {
                    safetyModeModel.reactiveControl = Utils.setBitZero(safetyModeModel.reactiveControl, 15);
                }
                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1, BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1 + LocalUtils.tenTo16(safetyModeModel.reactiveControl)));
            } else if (isStoreH2High) {
                sendDataBeans.add(new SendDataBean("01104829000102", "01104829000102" + safetyModeTo16));
            } else {
                sendDataBeans.add(new SendDataBean("STORE_WHITE_SafetyModeCtrl", "01103445000102" + safetyModeTo16));
            }
        } else {
            sendDataBeans.add(new SendDataBean("STORE_WHITE_SafetyModeCtrl", "01103276000102" + safetyModeTo16));
        }
        return sendDataBeans;
    }

    /**
     * Both setters post again even when the value is unchanged, so each call rebuilds the
     * fragment's list.
     */
    public void setSafetyMode(int safetyMode) {
        safetyModeModel.safetyMode = safetyMode;
        _safetyModeModel.setValue(safetyModeModel);
    }

    public void setReactiveControl(int reactiveControl) {
        safetyModeModel.reactiveControl = reactiveControl;
        _safetyModeModel.setValue(safetyModeModel);
    }

    public int getSafetyMode() {
        return safetyModeModel.safetyMode;
    }

    /**
     * Devices matching either isStoreH2HighUs or isStoreH2High share the 16-row list covering bits
     * 0 to 15. Other isStoreH2 devices get 12 rows and non-H2 devices get 11.
     */
    public List<CharacterParamModel> getSafetyModeCtrlList(Context context) {
        if (isStoreH2) {
            if (isStoreH2HighUs || isStoreH2High) {
                return getStoreUsSafetyModeCtrlList(context);
            } else {
                // StoreH2 控制掩码
                return getStoreH2SafetyModeCtrlList(context);
            }
        } else {
            // StoreH1
            return getStoreH1SafetyModeCtrlList(context);
        }
    }

    /**
     * Every bit from 0 to 15 has a row here. Bit 12 is the one that getSaveCmdList mirrors into
     * reactiveControl on the US path.
     */
    private List<CharacterParamModel> getStoreUsSafetyModeCtrlList(Context context) {
        List<CharacterParamModel> data = new ArrayList<>();

        data.add(new CharacterParamModel(context.getString(R.string.local_frequency_change_rate_protection), 0));
        data.add(new CharacterParamModel(context.getString(R.string.local_phase_angle_crossing_enable), 1));
        data.add(new CharacterParamModel(context.getString(R.string.local_active_power_change_rate_enable), 2));
        data.add(new CharacterParamModel(context.getString(R.string.local_Italian_self_test), 3));
        data.add(new CharacterParamModel(context.getString(R.string.local_FCAS), 4));
        data.add(new CharacterParamModel(context.getString(R.string.local_Export_limitation), 5));
        data.add(new CharacterParamModel(context.getString(R.string.local_DRM), 6));
        data.add(new CharacterParamModel(context.getString(R.string.local_Reconnect), 7));
        data.add(new CharacterParamModel(context.getString(R.string.local_Low_voltage_across), 8));
        data.add(new CharacterParamModel(context.getString(R.string.local_High_voltage_across), 9));
        data.add(new CharacterParamModel(context.getString(R.string.local_Low_Frequency_loading_curve), 10));
        data.add(new CharacterParamModel(context.getString(R.string.local_High_Frequency_loading_curve), 11));

        data.add(new CharacterParamModel(context.getString(R.string.local_Reactive_power_control), 12));
        data.add(new CharacterParamModel(context.getString(R.string.local_Low_voltage_charging_curve), 13));
        data.add(new CharacterParamModel(context.getString(R.string.local_High_voltage_drop_curve), 14));
        data.add(new CharacterParamModel(context.getString(R.string.local_1_1_times_apparent_power), 15));

        return data;
    }

    /**
     * Bits 0 and 3 to 5 have no row, so they cannot be toggled here. Because the whole mask is
     * written back, they keep the values that were read.
     */
    public static List<CharacterParamModel> getStoreH2SafetyModeCtrlList(Context context) {
        List<CharacterParamModel> data = new ArrayList<>();

        data.add(new CharacterParamModel(context.getString(R.string.local_Power_RateMod_EN), 1));
        data.add(new CharacterParamModel(context.getString(R.string.local_rectangle_reactive_enable), 2));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_wattMod_EN), 6));
        data.add(new CharacterParamModel(context.getString(R.string.local_Fre_wattMod_EN), 7));
        data.add(new CharacterParamModel(context.getString(R.string.local_Fre_BatMod_EN), 8));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_BatMod_EN), 9));
        data.add(new CharacterParamModel(context.getString(R.string.local_DRMx_Mod_EN), 10));
        data.add(new CharacterParamModel(context.getString(R.string.local_LVFRT), 11));
        data.add(new CharacterParamModel(context.getString(R.string.local_curve_bidirectional_power_enable), 12));
        data.add(new CharacterParamModel(context.getString(R.string.local_FCAS_EN), 13));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_VarMod_EN), 14));
        data.add(new CharacterParamModel(context.getString(R.string.local_ConnCheckEn), 15));

        return data;
    }

    /**
     * Matches the H2 list except that bit 2 has no row and bit 12 has a different label.
     */
    public static List<CharacterParamModel> getStoreH1SafetyModeCtrlList(Context context) {
        List<CharacterParamModel> data = new ArrayList<>();

        data.add(new CharacterParamModel(context.getString(R.string.local_Power_RateMod_EN), 1));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_wattMod_EN), 6));
        data.add(new CharacterParamModel(context.getString(R.string.local_Fre_wattMod_EN), 7));
        data.add(new CharacterParamModel(context.getString(R.string.local_Fre_BatMod_EN), 8));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_BatMod_EN), 9));
        data.add(new CharacterParamModel(context.getString(R.string.local_DRMx_Mod_EN), 10));
        data.add(new CharacterParamModel(context.getString(R.string.local_LVFRT), 11));
        data.add(new CharacterParamModel(context.getString(R.string.local_FrozenUniDrection), 12));
        data.add(new CharacterParamModel(context.getString(R.string.local_FCAS_EN), 13));
        data.add(new CharacterParamModel(context.getString(R.string.local_Volt_VarMod_EN), 14));
        data.add(new CharacterParamModel(context.getString(R.string.local_ConnCheckEn), 15));

        return data;
    }

    /**
     * Both fields stay 0 until a read reply sets them. safetyMode is the bit mask behind the
     * checkboxes, and reactiveControl is the value written alongside it on the US path.
     */
    public static final class SafetyModeModel {
        public int safetyMode;
        public int reactiveControl;
    }

}
