/*
 * Holds the editable work-mode (policy) settings of a BLE-connected device as UI value objects:
 * single-select lists, switches and bounded text inputs, with labels read from the top activity
 * while the fields are initialised. Several switches keep no state of their own and instead read
 * and write one bit, or the whole value, of shared IntValue registers; selfUseBackupModeValue
 * carries three switches and selfUseDemandControlValue carries both the all-day switch and the
 * mode selector. Option lists are lambdas that rebuild on each call, so they follow flags such as
 * isSupportAiMode and the unbalance switch at the moment they are read. Power bounds use powerMax
 * and fall back to the connected device's subtype string.
 */
package com.norverio.connection.ble.fragment.store.workmode_ch2;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.workmode_ch2.data.TimeBaseItemBean;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorkModeSettingModel {
    //反送电模式值
    public static final String ANTI_DISABLE = "0";
    /**
     * Only "1" and "3" are offered by selfUseAntiMode and accepted by isSelfUseAntiPowerMode.
     */
    public static final String ANTI_PHASE_CURRENT = "2";
    public static final String ANTI_PHASE_POWER = "3";
    public static final String ANTI_TOTAL_POWER = "1";
    //模式值
    public static final String MODE_AI = "12";//AI模式
    public static final String MODE_SELF_USE = "0";//自发自用
    public static final String MODE_TIME_MODE = "1";//时间模式
    public static final String MODE_OFF_GRID = "8";//离网模式
    public static final String MODE_VPP = "9";//VPP模式

    //是否支持ai模式
    public boolean isSupportAiMode;
    /**
     * Upper bound for the power inputs; null or empty means the providers below and getPowerMax
     * return the device subtype string from BleDataManager instead.
     */
    public String powerMax;//最大值
    //是否支持时段削峰，默认无
    public boolean isSupportTimeShavingDemandControl;
    //是否支持时段削峰出口限制，默认无
    public boolean isSupportTimeOfUseExportLimit;
    //是否支持电流模式，默认只支持功率模式
    public boolean isSupportDemandLimitCurrent;

    //current policy
    public SingleSelectValue curPolicy = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cur_policy))
            .iGsValueList(() -> {
                // A new list is built on each call. The AI entry goes first and only when
                // isSupportAiMode is true at that moment, so with it false the list has four
                // entries: "0", "1", "8", "9".
                List<ValueBean> values = new ArrayList<>();
                if (isSupportAiMode) {
                    values.add(new ValueBean(MODE_AI, ActivityUtils.getTopActivity().getString(R.string.local_ai_mode)));
                }
                values.add(new ValueBean(MODE_SELF_USE, ActivityUtils.getTopActivity().getString(R.string.local_max_self_use_mode)));
                values.add(new ValueBean(MODE_TIME_MODE, ActivityUtils.getTopActivity().getString(R.string.local_policy_time_of_use_mode)));
                values.add(new ValueBean(MODE_OFF_GRID, ActivityUtils.getTopActivity().getString(R.string.local_policy_off_grid_mode)));
                values.add(new ValueBean(MODE_VPP, ActivityUtils.getTopActivity().getString(R.string.local_vpp_freq_mode)));
                return values;
            })
            .build();
    //允许电池卖电给电网
    public SingleSelectValue batterySellPowerToGrid = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_allow_battery_sell_power_to_grid))
            .iGsValueList(() -> {
                List<ValueBean> values = new ArrayList<>();
                // The stored selection is "0", "1" or "2"; the label is only the text shown for
                // it.
                values.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_not_allow_sell_power)));
                values.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_allow_not_act_by_export_limit)));
                values.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_allow_and_act_by_export_limit)));
                return values;
            })
            .build();

    /**
     * Final, so the reference never changes, though the bean's own contents may.
     */
    public final TimeBaseItemBean timeBaseItemBean = new TimeBaseItemBean();

    //自发自用模式(时间模式)
    public IntValue timeBaseSelfUseMode = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue timeBaseSelfUseModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Enabled only when the register is exactly 1; any other number, such as 2,
                    // reads as off.
                    return timeBaseSelfUseMode.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    // Replaces the whole register with 1 or 0 rather than a single bit.
                    timeBaseSelfUseMode.setValue(enable ? 1 : 0);
                }
            })
            .build();
    public StringValue timeBaseSelfUseModeTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_policy_self_use_mode_tip))
            .build();

    //自发自用反送电控制
    /**
     * 反送电控制值
     */
    public IntValue selfUseAntiModeValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * 不平衡输出Value
     */
    public IntValue selfUseUnbalanceValue = IntValue.Builder.anIntValue()
            .build();
    //开启反送电限制
    public SwitchValue selfUseAntiEnable = SwitchValue.Builder.aSwitchValue()
            .name(new IGsValue() {
                @Override
                public String getValue() {
                    // The label is looked up on each read instead of once. setValue ignores its
                    // input, so the name cannot be overwritten. No ISwitch is supplied, so this
                    // switch's on/off state is whatever SwitchValue holds, set through
                    // setSelfUseAntiEnable.
                    return ActivityUtils.getTopActivity().getString(R.string.local_export_limit_all_day_enable);
                }

                @Override
                public void setValue(String value) {
                }
            })
            .build();
    /**
     * 三相不平衡输出开关
     */
    public SwitchValue selfUseUnbalanceEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_connected_three_phase_unbalanced_output))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Same whole-value encoding as the self-use switch: exactly 1 is on, and
                    // setEnable writes 1 or 0.
                    return selfUseUnbalanceValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    selfUseUnbalanceValue.setValue(enable ? 1 : 0);
                }
            })
            .build();
    //选择的反送电模式
    public SingleSelectValue selfUseAntiMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mode))
            .iGsValueList(() -> {
                List<ValueBean> values = new ArrayList<>();
                // Total power ("1") is always offered; the phase option below depends on the
                // unbalance switch, and because the list is rebuilt per call, toggling that switch
                // changes what is offered next time.
                values.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                //未开启三相不平衡输出时才能选择相位模式
                if (!selfUseUnbalanceEnable.isEnable()) {
                    values.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                }
                return values;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Exposes the int register as its decimal string, e.g. 3 becomes "3", so it
                    // can match the list values.
                    return String.valueOf(selfUseAntiModeValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt throws NumberFormatException on an empty or non-numeric
                    // string, so only numeric option values may be passed here.
                    selfUseAntiModeValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    /**
     * 时段削峰出口限制
     */
    public IntValue selfUseAntiTimeShavingControlValue = IntValue.Builder.anIntValue()
            .build();
    //是否开启时段削峰出口限制
    public SwitchValue selfUseAntiTimeShavingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // State is bit 15 of the time-of-use export register, tested with
                    // Utils.isBitOne.
                    return Utils.isBitOne(selfUseAntiTimeShavingControlValue.getValue(), 15);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        // Unlike the 1/0 switches above, enabling and disabling pass the current
                        // register to Utils.setBitOne or setBitZero instead of overwriting it with
                        // a constant.
                        selfUseAntiTimeShavingControlValue.setValue(Utils.setBitOne(selfUseAntiTimeShavingControlValue.getValue(), 15));
                    } else {
                        selfUseAntiTimeShavingControlValue.setValue(Utils.setBitZero(selfUseAntiTimeShavingControlValue.getValue(), 15));
                    }
                }
            })
            .build();
    public TimeShavingExportLimitValue timeShavingExportLimitValue = new TimeShavingExportLimitValue();

    //自发自用功率
    public StringValue selfUseAntiPowerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .mp(-1)
            .pointNum(0)
            .negativeInput()
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    // The lower bound is a fixed -1000, and negativeInput lets a leading minus be
                    // typed.
                    return "-1000";
                }

                @Override
                public String getMax() {
                    // Max and rate come from the same source: powerMax when it is non-empty,
                    // otherwise the device subtype string.
                    if (!TextUtils.isEmpty(powerMax)) {
                        return powerMax;
                    }
                    return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                }

                @Override
                public String getRate() {
                    if (!TextUtils.isEmpty(powerMax)) {
                        return powerMax;
                    }
                    return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                }
            })
            .unit("W")
            .build();
    /**
     * 时段削峰需量控制
     */
    public IntValue selfUseTimeShavingDemandControlValue = IntValue.Builder.anIntValue()
            .build();
    //是否开启时段削峰需量控制
    public SwitchValue selfUseTimeShavingDemandControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_time_shaving_setting))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // State is bit 10 of the time-of-use demand control register; enabling and
                    // disabling go through the bit helpers on the current value.
                    return Utils.isBitOne(selfUseTimeShavingDemandControlValue.getValue(), 10);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        selfUseTimeShavingDemandControlValue.setValue(Utils.setBitOne(selfUseTimeShavingDemandControlValue.getValue(), 10));
                    } else {
                        selfUseTimeShavingDemandControlValue.setValue(Utils.setBitZero(selfUseTimeShavingDemandControlValue.getValue(), 10));
                    }
                }
            })
            .build();
    public TimeShavingDemandControlValue timeShavingDemandControlValue = new TimeShavingDemandControlValue(false, true);
    //全天需量控制
    public IntValue selfUseDemandControlValue = IntValue.Builder.anIntValue()
            .build();
    //开启全天需量控制
    public SwitchValue selfUseDemandControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_all_day_setting))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Two encodings are chosen by isSupportDemandLimitCurrent. With it set, the
                    // switch is bit 2 of the register, changed through the bit helpers on the
                    // current value. Without it, the switch is on only when the whole register
                    // equals 5.
                    if (isSupportDemandLimitCurrent) {
                        return Utils.isBitOne(selfUseDemandControlValue.getValue(), 2);
                    }
                    return selfUseDemandControlValue.getValue() == 5;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (isSupportDemandLimitCurrent) {
                        if (enable) {
                            selfUseDemandControlValue.setValue(Utils.setBitOne(selfUseDemandControlValue.getValue(), 2));
                        } else {
                            selfUseDemandControlValue.setValue(Utils.setBitZero(selfUseDemandControlValue.getValue(), 2));
                        }
                    } else {
                        // This overwrites the whole register: disabling writes 0, which also
                        // clears bits 0 and 6 used by selfUseDemandControlMode below, and enabling
                        // writes 5 regardless of the mode selected before.
                        selfUseDemandControlValue.setValue(enable ? 5 : 0);
                    }
                }
            })
            .build();
    //全天需量控制模式
    public SingleSelectValue selfUseDemandControlMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_mode))
            .iGsValueList(AddPolicyTemplateViewModel::getDemandControlModeList)
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Bit 6 is checked before bit 0, so if both are set the mode reads as "2".
                    // Neither bit gives "", which matches neither isSelfUseDemandControlPowerMode
                    // nor isSelfUseDemandControlCurrentMode.
                    if (Utils.isBitOne(selfUseDemandControlValue.getValue(), 6)) {
                        return String.valueOf(2);
                    }
                    if (Utils.isBitOne(selfUseDemandControlValue.getValue(), 0)) {
                        return String.valueOf(1);
                    }
                    return "";
                }

                @Override
                public void setValue(String value) {
                    // Both mode bits are cleared first, so afterwards at most one is set. Any
                    // value other than "1" or "2", including null, leaves both clear.
                    selfUseDemandControlValue.setValue(Utils.setBitZero(selfUseDemandControlValue.getValue(), 6));
                    selfUseDemandControlValue.setValue(Utils.setBitZero(selfUseDemandControlValue.getValue(), 0));
                    if (String.valueOf(1).equals(value)) {
                        selfUseDemandControlValue.setValue(Utils.setBitOne(selfUseDemandControlValue.getValue(), 0));
                    } else if (String.valueOf(2).equals(value)) {
                        selfUseDemandControlValue.setValue(Utils.setBitOne(selfUseDemandControlValue.getValue(), 6));
                    }
                }
            })
            .build();

    //需量控制电流, 需量控制功率
    public StringValue selfUseDemandControlCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
            .mp(-1)
            .min(TemplateModel.getDemandControlCurrentMin())
            .max(TemplateModel.getDemandControlCurrentMax())
            .unit("A")
            .build();
    /**
     * The power limit has a fixed range of 0 to 1,000,000,000 W.
     */
    public StringValue selfUseDemandControlLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
            .mp(0)
            .longInput()
            .min("0")
            .max("1000000000")
            .unit("W")
            .build();

    /**
     * The SOC input is limited to 0–100 %.
     */
    public StringValue selfUseDemandSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    //需量控制值提示
    public StringValue selfUseDemandControlValueTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_value_tip))
            .build();

    /**
     * 备用模式
     */
    public IntValue selfUseBackupModeValue = IntValue.Builder.anIntValue()
            .build();
    //是否启用备用模式，备用soc
    public SwitchValue selfUseBackupModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_back_up_mode))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // selfUseBackupModeValue is shared: bit 0 is this backup switch, bit 1 is
                    // vppEnable and bit 2 is selfUseSocSettingEnable. Each switch passes the
                    // current value to the bit helpers so that it does not disturb the other two.
                    return Utils.isBitOne(selfUseBackupModeValue.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        selfUseBackupModeValue.setValue(Utils.setBitOne(selfUseBackupModeValue.getValue(), 0));
                    } else {
                        selfUseBackupModeValue.setValue(Utils.setBitZero(selfUseBackupModeValue.getValue(), 0));
                    }
                }
            })
            .build();
    /**
     * The backup SOC input is limited to 15–95 %.
     */
    public StringValue selfUseBackupSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_soc))
            .mp(0)
            .min("15")
            .max("95")
            .unit("%")
            .build();
    public StringValue selfUseBackupChargePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charing_from_grid))
            .des(ActivityUtils.getTopActivity().getString(R.string.local_charing_from_grid_tip))
            .mp(-1)
            .pointNum(0)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    // Grid charging power cannot be negative. The upper bound and rate follow the
                    // same powerMax-or-subtype fallback as the self-use power limit.
                    return "0";
                }

                @Override
                public String getMax() {
                    if (!TextUtils.isEmpty(powerMax)) {
                        return powerMax;
                    }
                    return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                }

                @Override
                public String getRate() {
                    if (!TextUtils.isEmpty(powerMax)) {
                        return powerMax;
                    }
                    return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                }
            })
            .unit("W")
            .build();
    //是否启用soc设置，充电上限和放电下限
    public SwitchValue selfUseSocSettingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_protection))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Bit 2 of the shared backup register.
                    return Utils.isBitOne(selfUseBackupModeValue.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        selfUseBackupModeValue.setValue(Utils.setBitOne(selfUseBackupModeValue.getValue(), 2));
                    } else {
                        selfUseBackupModeValue.setValue(Utils.setBitZero(selfUseBackupModeValue.getValue(), 2));
                    }
                }
            })
            .build();
    //充电上限
    public StringValue selfUseChargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_limit))
            .mp(0)
            .min("80")
            .max("100")
            .unit("%")
            .build();
    //放电下限
    public StringValue selfUseDischargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_discharge_limit))
            .mp(0)
            .min("5")
            .max("20")
            .unit("%")
            .build();
    //vpp使能
    public SwitchValue vppEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Bit 1 of the shared backup register.
                    return Utils.isBitOne(selfUseBackupModeValue.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        selfUseBackupModeValue.setValue(Utils.setBitOne(selfUseBackupModeValue.getValue(), 1));
                    } else {
                        selfUseBackupModeValue.setValue(Utils.setBitZero(selfUseBackupModeValue.getValue(), 1));
                    }
                }
            })
            .build();

    //AI模式提示
    public StringValue aiModeTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ai_mode_ems_tip))
            .build();

    /**
     * Same fallback as the min/max providers: TextUtils.isEmpty is true for both null and "", so
     * either case returns the device subtype string.
     */
    public String getPowerMax() {
        if (!TextUtils.isEmpty(powerMax)) {
            return powerMax;
        }
        return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
    }

    public void setSelfUseAntiEnable(String value) {
        // Any value other than exactly "0" turns the switch on, including "2", "" and null, since
        // "0".equals(null) is false.
        selfUseAntiEnable.setEnable(!"0".equals(value));
    }

    //选择是功率模式
    public boolean isSelfUseAntiPowerMode() {
        // True for "1" (total power) or "3" (phase), the two values selfUseAntiMode offers. Any
        // other selection, such as "0" or "2", gives false.
        return "1".equals(selfUseAntiMode.getValue()) || "3".equals(selfUseAntiMode.getValue());
    }

    //是否为需量控制功率模式
    public boolean isSelfUseDemandControlPowerMode() {
        // "1" is what the mode getter returns when bit 0 of selfUseDemandControlValue is set and
        // bit 6 is clear.
        return String.valueOf(1).equals(selfUseDemandControlMode.getValue());
    }

    //是否为需量控制电流模式
    public boolean isSelfUseDemandControlCurrentMode() {
        // "2" is what the mode getter returns whenever bit 6 is set.
        return String.valueOf(2).equals(selfUseDemandControlMode.getValue());
    }

    public List<ValueBean> getPolicyTipList() {
        List<ValueBean> values = new ArrayList<>();
        // Walks the current curPolicy options, so the AI tip appears only when AI mode is offered.
        // Each result puts the tip text in the value slot and the mode's display name in the name
        // slot, which swaps the roles used in curPolicy.
        for (ValueBean bean : curPolicy.getValueList()) {
            String policyTip = getPolicyTip(bean.getValue());
            // Options with no tip, i.e. values getPolicyTip does not recognise, are dropped rather
            // than listed with empty text.
            if (!TextUtils.isEmpty(policyTip)) {
                values.add(new ValueBean(policyTip, bean.getName()));
            }
        }
        return values;
    }

    private String getPolicyTip(String value) {
        // A switch on a null String throws NullPointerException, so null and "" are answered here
        // before the switch.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        switch (value) {
            case MODE_SELF_USE:
                return ActivityUtils.getTopActivity().getString(R.string.local_self_use_mode_tip);
            case MODE_TIME_MODE:
                return ActivityUtils.getTopActivity().getString(R.string.local_time_peak_tip);
            case MODE_OFF_GRID:
                return ActivityUtils.getTopActivity().getString(R.string.local_off_grid_mode_tip);
            case MODE_VPP:
                return ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode_tip);
            case MODE_AI:
                return ActivityUtils.getTopActivity().getString(R.string.local_ai_mode_des);
            // Unrecognised values, e.g. "2", get "" and are then filtered out by getPolicyTipList.
            default:
                return "";
        }
    }
}
