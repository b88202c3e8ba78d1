/*
 * Holds a device's characteristic parameters parsed from hex frames, the min/max bounds the user's
 * values are checked against, and three switch/protection groups. setCharacterParam and
 * setH2CharacterParam read the same fields from two different frame layouts. setRange replaces the
 * bounds based on grid mode and the connected device type, and changeReConnTimeRange only
 * overrides the reconnect bounds. The three switches share one bitmask in mutationValue. Every
 * display label is read from the top activity's resources during field initialization, so the bean
 * must be built while an activity is available.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

public class BleStoreCharacterParamBean {
    /**
     * Parsed values are kept as decimal strings. Only FunMask, DCIMax, GFCIMax, ReConnTime and
     * ErrClrTime come from frames; the rest are set only through setters.
     */
    private String FunMask, DCIMax, ReConnTime, ErrClrTime, GFCIMax, safetyModeCtrl, ExFunMask,
            pVInputMode;
    /**
     * These defaults hold until setRange runs. They match its non-grid-only branch except for the
     * reconnect minimum (30 here, 5 there) and the error-clear bounds (5..100 here, 0..1000
     * there). sellPowerMax stays null until it is set.
     */
    private String DCIMaxMin = "0", DCIMaxMax = "1000",
            GFCIMaxMin = "0", GFCIMaxMax = "300",
            reConnTimeMin = "30", reConnTimeMax = "600",
            errClrTimeMin = "5", errClrTimeMax = "100", sellPowerMax;
    /**
     * No method here changes these bounds other than their own setters.
     */
    private String sellPowerValueMin = "0", sellPowerValueMax = "100";

    /**
     * Bits 0, 1 and 2 hold the enable state of switch groups 1, 2 and 3; the switches keep no
     * state of their own and read and write this value.
     */
    public IntValue mutationValue = IntValue.Builder.anIntValue().build();

    /**
     * Group 1 uses bit 0 of mutationValue.
     */
    public SwitchValue mutationEnable1 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mutation_enable, 1))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(mutationValue.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    // Only the chosen bit changes: with a value of 5 (binary 101), disabling bit 0
                    // gives 4, and enabling it again gives 5.
                    if (enable) {
                        mutationValue.setValue(Utils.setBitOne(mutationValue.getValue(), 0));
                    } else {
                        mutationValue.setValue(Utils.setBitZero(mutationValue.getValue(), 0));
                    }
                }
            }).build();

    /**
     * All three groups use the same time and value settings (the same mp, limits and units); only
     * the switch labels carry the group number.
     */
    public StringValue protectTime1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_time))
            .mp(20).min("0").max("4000")
            .unit("ms").build();
    public StringValue protectValue1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_value))
            .mp(-3).min("0").max("1")
            .unit("A").build();

    /**
     * Group 2 uses bit 1, so enabling it on a value of 0 gives 2.
     */
    public SwitchValue mutationEnable2 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mutation_enable, 2))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(mutationValue.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        mutationValue.setValue(Utils.setBitOne(mutationValue.getValue(), 1));
                    } else {
                        mutationValue.setValue(Utils.setBitZero(mutationValue.getValue(), 1));
                    }
                }
            }).build();

    public StringValue protectTime2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_time))
            .mp(20).min("0").max("4000")
            .unit("ms").build();
    public StringValue protectValue2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_value))
            .mp(-3).min("0").max("1")
            .unit("A").build();

    /**
     * Group 3 uses bit 2, so enabling it on a value of 3 gives 7.
     */
    public SwitchValue mutationEnable3 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mutation_enable, 3))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(mutationValue.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        mutationValue.setValue(Utils.setBitOne(mutationValue.getValue(), 2));
                    } else {
                        mutationValue.setValue(Utils.setBitZero(mutationValue.getValue(), 2));
                    }
                }
            }).build();

    public StringValue protectTime3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_time))
            .mp(20).min("0").max("4000")
            .unit("ms").build();
    public StringValue protectValue3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_protect_value))
            .mp(-3).min("0").max("1")
            .unit("A").build();


    /**
     * 根据设备类型设置DCI、GFCI、重连时间和故障清除时间的取值范围
     */
    public void setRange(boolean isGridOnly, boolean isStrongerGrid) {
        // Three cases: grid-only with stronger grid, which depends on the device type; grid-only
        // without it, which uses fixed values; and not grid-only.
        if (isGridOnly) {
            if (isStrongerGrid) {
                // The device type code is read again from the BleDataManager singleton for each
                // check. The listed device families, or the EkdConfig device check, raise the DCI
                // minimum to 50.
                if (DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || EkdConfig.isEkdPorscheDevice()) {
                    DCIMaxMin = "50";
                } else {
                    DCIMaxMin = "0";
                }
                // Example: a CM1 device gets DCI 0..1000 or 50..1000 and GFCI 0..300, while a
                // device of none of the checked types gets DCI 0..3000 and GFCI 30..500.
                if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    DCIMaxMax = "1000";
                } else {
                    DCIMaxMax = "3000";
                }
                // Both grid-only cases use the same bounds for reconnect time (15..600) and
                // error-clear time (5..10000).
                reConnTimeMin = "15";
                reConnTimeMax = "600";
                if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    GFCIMaxMin = "0";
                    GFCIMaxMax = "300";
                } else {
                    GFCIMaxMin = "30";
                    GFCIMaxMax = "500";
                }
                errClrTimeMin = "5";
                errClrTimeMax = "10000";
            } else {
                // Here the device type is not checked, and the GFCI maximum is 1000 instead of
                // 500.
                DCIMaxMin = "50";
                DCIMaxMax = "3000";
                reConnTimeMin = "15";
                reConnTimeMax = "600";
                GFCIMaxMin = "30";
                GFCIMaxMax = "1000";
                errClrTimeMin = "5";
                errClrTimeMax = "10000";
            }
        } else {
            // These bounds match the field defaults apart from the reconnect and error-clear
            // values.
            DCIMaxMin = "0";
            DCIMaxMax = "1000";
            GFCIMaxMin = "0";
            GFCIMaxMax = "300";
            reConnTimeMin = "5";
            reConnTimeMax = "600";
            errClrTimeMin = "0";
            errClrTimeMax = "1000";
        }

    }

    /**
     * 重连时间范围修改
     */
    public void changeReConnTimeRange() {
        // Only the reconnect bounds change. A later setRange call replaces them again, so this
        // must run after setRange to take effect.
        reConnTimeMin = "0";
        reConnTimeMax = "900";
    }

    public BleStoreCharacterParamBean() {

    }

    /**
     * Field positions are character offsets in the frame string. The length field at 4..6 is only
     * logged. DCIMax is at 6..10, GFCIMax at 10..14, ReConnTime at 42..46 and ErrClrTime at
     * 46..50, so the string needs at least 50 characters; there is no try/catch here, so a shorter
     * string throws.
     */
    public void setCharacterParam(String data) {
        // Data Length
        String strDataLength = data.substring(4,6);
        String count = LocalUtils.unit16TO10_int(strDataLength);
        AppLog.d("BatParam1 length: " + count);
        // FunMask
        String strTemp10Low = getFunMask();
        // FunMask is set from its own getter, so it keeps whatever setFunMask last stored; the
        // frame does not supply it.
        FunMask = strTemp10Low;
        AppLog.d("FunMask: " + FunMask);
        DCIMax = LocalUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);
        GFCIMax = LocalUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("GFCIMax: " + GFCIMax);
        ReConnTime = LocalUtils.unit16TO10_int(data.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);
        ErrClrTime = LocalUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);
    }

    /**
     * This layout places ErrClrTime at 6..10, DCIMax at 10..14 and GFCIMax at 22..26, so the
     * string needs at least 26 characters. ReConnTime is not read, so it keeps its previous value.
     */
    public void setH2CharacterParam(String data) {
        // Data Length
        String strDataLength = data.substring(4,6);
        String count = LocalUtils.unit16TO10_int(strDataLength);
        AppLog.d("BatParam1 length: " + count);
        // FunMask
        String strTemp10Low = getFunMask();
        FunMask = strTemp10Low;
        AppLog.d("FunMask: " + FunMask);
        ErrClrTime = LocalUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("ErrClrTime: " + ErrClrTime);
        DCIMax = LocalUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("DCIMax: " + DCIMax);

        GFCIMax = LocalUtils.unit16TO10_int(data.substring(22, 26));
        AppLog.d("GFCIMax: " + GFCIMax);
    }

    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public void setDCIMax(String DCIMax) {
        this.DCIMax = DCIMax;
    }

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        // The log line shows the old value, because it runs before the assignment.
        AppLog.e("ReConnTime:" + ReConnTime);
        ReConnTime = reConnTime;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
    }

    public String getDCIMaxMin() {
        return DCIMaxMin;
    }

    public void setDCIMaxMin(String DCIMaxMin) {
        this.DCIMaxMin = DCIMaxMin;
    }

    public String getDCIMaxMax() {
        return DCIMaxMax;
    }

    public void setDCIMaxMax(String DCIMaxMax) {
        this.DCIMaxMax = DCIMaxMax;
    }

    public String getReConnTimeMin() {
        return reConnTimeMin;
    }

    public void setReConnTimeMin(String reConnTimeMin) {
        this.reConnTimeMin = reConnTimeMin;
    }

    public String getReConnTimeMax() {
        return reConnTimeMax;
    }

    public void setReConnTimeMax(String reConnTimeMax) {
        this.reConnTimeMax = reConnTimeMax;
    }

    public String getErrClrTimeMin() {
        return errClrTimeMin;
    }

    public void setErrClrTimeMin(String errClrTimeMin) {
        this.errClrTimeMin = errClrTimeMin;
    }

    public String getErrClrTimeMax() {
        return errClrTimeMax;
    }

    public void setErrClrTimeMax(String errClrTimeMax) {
        this.errClrTimeMax = errClrTimeMax;
    }

    public String getGFCIMax() {
        return GFCIMax;
    }

    public void setGFCIMax(String GFCIMax) {
        this.GFCIMax = GFCIMax;
    }

    public String getGFCIMaxMin() {
        return GFCIMaxMin;
    }

    public void setGFCIMaxMin(String GFCIMaxMin) {
        this.GFCIMaxMin = GFCIMaxMin;
    }

    public String getGFCIMaxMax() {
        return GFCIMaxMax;
    }

    public void setGFCIMaxMax(String GFCIMaxMax) {
        this.GFCIMaxMax = GFCIMaxMax;
    }

    public String getSafetyModeCtrl() {
        return safetyModeCtrl;
    }

    public void setSafetyModeCtrl(String safetyModeCtrl) {
        AppLog.d("setSafetyModeCtrl: " + safetyModeCtrl);
        this.safetyModeCtrl = safetyModeCtrl;
    }

    /**
     * The getter and setter names use a lowercase p to match the field name.
     */
    public String getpVInputMode() {
        return pVInputMode;
    }

    public void setpVInputMode(String pVInputMode) {
        AppLog.e("pVInputMode:" + pVInputMode);
        this.pVInputMode = pVInputMode;
    }

    public String getExFunMask() {
        return ExFunMask;
    }

    public void setExFunMask(String exFunMask) {
        ExFunMask = exFunMask;
    }

    /**
     * Returns null until setSellPowerMax has been called, because the field has no default.
     */
    public String getSellPowerMax() {
        return sellPowerMax;
    }

    public void setSellPowerMax(String sellPowerMax) {
        this.sellPowerMax = sellPowerMax;
    }

    public String getSellPowerValueMin() {
        return sellPowerValueMin;
    }

    public void setSellPowerValueMin(String sellPowerValueMin) {
        this.sellPowerValueMin = sellPowerValueMin;
    }

    /**
     * Defaults to "100" unless replaced through the setter below.
     */
    public String getSellPowerValueMax() {
        return sellPowerValueMax;
    }

    public void setSellPowerValueMax(String sellPowerValueMax) {
        this.sellPowerValueMax = sellPowerValueMax;
    }
}
