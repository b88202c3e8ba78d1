/*
 * Holds the editable state of a storage-policy settings screen as builder-made value objects,
 * grouped into self-use, time-of-use, export-limit, demand-control and VPP settings. Labels are
 * resolved from the top activity's resources when the model is constructed, so one must exist at
 * that time. Several option lists, labels and min/max bounds are callbacks evaluated on each read.
 * They consult the flags isOnlyC6, isWithCh2 and isWithCm2, sibling fields and EmsDataManager, so
 * setting those flags after construction still changes what the screen offers. Helper methods
 * classify the time-factor code and map mode codes to tips and display names.
 */
package com.norverio.connection.ems.policy;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.m2.data.CustomPolicyValue;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeOfUsePolicyValue;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoModel {
    /**
     * The four flags default to false and are read lazily by the curPolicy options and the
     * discharge-limit bounds callbacks.
     */
    public boolean isOnlyC6 = false;

    public boolean isWithCh2 = false;

    public boolean isWithCm2 = false;

    public boolean isOnlyCm2 = false;

    /**
     * This is sampled once, at construction. Later changes in EmsDataManager do not reach
     * getPolicyTipList or the SOC-protection switch, which read this field.
     */
    public boolean isEmanager = EmsDataManager.getInstance().isEManager();

    /**
     * When non-empty, the non-EMS branch of curPolicy returns this very list instance instead of
     * its built-in defaults.
     */
    public List<ValueBean> policyModeList = new ArrayList<>();

    /**
     * The option list is rebuilt on every read. Example: an EMS with AI support and the overseas
     * setting, not only-C6 and with CM2, gives modeUserAI, modeUserSelf, modeTime and modeUserVPP;
     * off-grid is dropped because isWithCm2 is set.
     */
    public SingleSelectValue curPolicy = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cur_policy))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                if (EmsDataManager.getInstance().isEms()) {
                    if (EmsDataManager.getInstance().isSupportAi()) {
                        valueBeanList.add(new ValueBean("modeUserAI", ActivityUtils.getTopActivity().getString(R.string.local_ai_mode)));
                    }
                    if (EmsDataManager.getInstance().isEmsOverseaPolicySetting()) {
                        // With the overseas setting and only C6, the list holds at most the AI
                        // mode plus the export-limit mode.
                        if (isOnlyC6) {
                            valueBeanList.add(new ValueBean("modeUserAnti", ActivityUtils.getTopActivity().getString(R.string.local_export_limit_mode)));
                            return valueBeanList;
                        }

                        valueBeanList.add(new ValueBean("modeUserSelf", ActivityUtils.getTopActivity().getString(R.string.local_max_self_use_mode)));
                        valueBeanList.add(new ValueBean("modeTime", ActivityUtils.getTopActivity().getString(R.string.local_policy_time_of_use_mode)));
                        if (!isWithCm2) {
                            valueBeanList.add(new ValueBean("modeOffGrid", ActivityUtils.getTopActivity().getString(R.string.local_policy_off_grid_mode)));
                        }
                        if (isWithCh2 || isWithCm2) {
                            valueBeanList.add(new ValueBean("modeUserVPP", ActivityUtils.getTopActivity().getString(R.string.local_vpp_freq_mode)));
                        }
                        return valueBeanList;
                    }
                    // Without the overseas setting, the same only-C6 short cut applies. Otherwise
                    // modeTime is offered under the general-mode label, and no self-use mode is
                    // offered.
                    if (isOnlyC6) {
                        valueBeanList.add(new ValueBean("modeUserAnti", ActivityUtils.getTopActivity().getString(R.string.local_export_limit_mode)));
                        return valueBeanList;
                    }

                    valueBeanList.add(new ValueBean("modeTime", ActivityUtils.getTopActivity().getString(R.string.local_policy_general_mode)));
                    if (!isWithCm2) {
                        valueBeanList.add(new ValueBean("modeOffGrid", ActivityUtils.getTopActivity().getString(R.string.local_policy_off_grid_mode)));
                    }
                    if (isWithCh2 || isWithCm2) {
                        valueBeanList.add(new ValueBean("modeUserVPP", ActivityUtils.getTopActivity().getString(R.string.local_vpp_freq_mode)));
                    }
                } else {
                    if (!policyModeList.isEmpty()) {
                        return policyModeList;
                    }

                    // Non-EMS defaults: self-use only when the new policy setting is supported,
                    // then time-of-use and remote dispatch in that order.
                    if (EmsDataManager.getInstance().isSupportNewPolicySetting()) {
                        valueBeanList.add(new ValueBean("modeUserSelf", ActivityUtils.getTopActivity().getString(R.string.local_self_use_mode)));
                    }
                    valueBeanList.add(new ValueBean("modeTime", ActivityUtils.getTopActivity().getString(R.string.local_policy_time_of_use_mode)));
                    valueBeanList.add(new ValueBean("modeHand", ActivityUtils.getTopActivity().getString(R.string.local_remote_ems_dispatch)));
                }
                return valueBeanList;
            })
            .build();

    /**
     * This holds the time-factor code tested by isDaySingle, isDay and isMonth. Null or an unknown
     * code matches none of them.
     */
    public String policyTimeFactor;

    /**
     * The reference is final but the contents are mutable, so callers fill and clear this same
     * list.
     */
    public final List<PolicyItem> policyItemList = new ArrayList<>();

    /**
     * The label is chosen on each read, depending on whether time-of-use export limiting is
     * supported. Writes to the name are ignored.
     */
    public SwitchValue selfUseAntiEnable = SwitchValue.Builder.aSwitchValue()
            .name(new IGsValue() {
                @Override
                public String getValue() {
                    if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                        return ActivityUtils.getTopActivity().getString(R.string.local_export_limit_all_day_enable);
                    }

                    return ActivityUtils.getTopActivity().getString(R.string.local_Export_limitation);
                }

                @Override
                public void setValue(String value) {

                }
            })
            .build();

    public SwitchValue selfUseUnbalanceEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_connected_three_phase_unbalanced_output))
            .build();

    /**
     * Code "1" (total power) is always offered. Code "3" (per phase) appears only while
     * selfUseUnbalanceEnable is off, because the switch is read each time the list is built.
     */
    public SingleSelectValue selfUseAntiMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mode))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                if (!selfUseUnbalanceEnable.isEnable()) {
                    valueBeanList.add(new ValueBean(String.valueOf(3), ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                }
                return valueBeanList;
            })
            .build();

    /**
     * Negative values can be entered only for EMS. Input has three decimal places, and the bounds
     * are taken from TemplateModel once, at construction.
     */
    public StringValue selfUseAntiPowerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .mp(0.0f)
            .pointNum(3)
            .negativeInput(EmsDataManager.getInstance().isEms())
            .min(TemplateModel.getPowerLimitMin())
            .max(TemplateModel.getPowerLimitMax())
            .unit("kW")
            .build();

    /**
     * This is true for mode code "1" or "3"; null or any other code gives false.
     */
    public boolean isSelfUseAntiPowerMode() {
        return String.valueOf(1).equals(selfUseAntiMode.getValue()) || String.valueOf(3).equals(selfUseAntiMode.getValue());
    }

    public SwitchValue selfUseAntiTimeShavingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit))
            .build();

    /**
     * It is built from the same template power-limit bounds as selfUseAntiPowerLimit, passed max
     * first and then min.
     */
    public TimeShavingExportLimitEmsValue timeShavingExportLimitEmsValue = new TimeShavingExportLimitEmsValue(TemplateModel.getPowerLimitMax(), TemplateModel.getPowerLimitMin(), true);

    public SwitchValue selfUseTimeShavingDemandControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_time_shaving_setting))
            .build();

    public TimeShavingDemandControlValue timeShavingDemandControlValue = new TimeShavingDemandControlValue(true, true);

    /**
     * The label switches to the all-day wording when time-shaving demand control is supported, and
     * to the template's demand-control name otherwise. Writes to the name are ignored.
     */
    public SwitchValue selfUseDemandControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(new IGsValue() {
                @Override
                public String getValue() {
                    if (TemplateModel.isSupportTimeShavingDemandControl()) {
                        return ActivityUtils.getTopActivity().getString(R.string.local_demand_control_all_day_setting);
                    }

                    return TemplateModel.getDemandControlName();
                }

                @Override
                public void setValue(String value) {

                }
            })
            .build();

    /**
     * The mode options come from AddPolicyTemplateViewModel's static list provider each time they
     * are read.
     */
    public SingleSelectValue selfUseDemandControlMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_mode))
            .iGsValueList(AddPolicyTemplateViewModel::getDemandControlModeList)
            .build();

    /**
     * Mode code "1" selects power mode and code "2" selects current mode, so at most one of this
     * method and the next is true.
     */
    public boolean isSelfUseDemandControlPowerMode() {
        return String.valueOf(1).equals(selfUseDemandControlMode.getValue());
    }

    public boolean isSelfUseDemandControlCurrentMode() {
        return String.valueOf(2).equals(selfUseDemandControlMode.getValue());
    }

    /**
     * The name is shown only when the template has no demand-control mode selector.
     */
    public StringValue selfUseDemandControlLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
            .isShowName(!TemplateModel.withDemandControlMode())
            .mp(0.0f)
            .pointNum(3)
            .min(TemplateModel.getDemandControlLimitMin())
            .max(TemplateModel.getDemandControlLimitMax())
            .unit("kW")
            .build();

    /**
     * This is the current-based counterpart, in amperes. Its name is never shown and, unlike the
     * kW field, it sets no decimal count.
     */
    public StringValue selfUseDemandControlCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
            .isShowName(false)
            .mp(0.0f)
            .min(TemplateModel.getDemandControlCurrentMin())
            .max(TemplateModel.getDemandControlCurrentMax())
            .unit("A")
            .build();

    public StringValue selfUseDemandSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_soc))
            .mp(0.0f)
            .min(TemplateModel.getDemandSocMin())
            .max(TemplateModel.getDemandSocMax())
            .unit("%")
            .build();

    public StringValue selfUseDemandControlValueTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_value_tip))
            .build();

    public SwitchValue selfUseBackupModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_back_up_mode))
            .build();

    public StringValue selfUseBackupSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_soc))
            .mp(0.0f)
            .min(TemplateModel.getBackupSocMin())
            .max(TemplateModel.getBackupSocMax())
            .unit("%")
            .build();

    /**
     * For an e-manager the switch always reports enabled and cannot be edited. Otherwise it
     * reflects the inner state that setEnable writes. The callback can refer to
     * selfUseSocSettingEnable because it runs only after the field has been assigned.
     */
    public SwitchValue selfUseSocSettingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_protection))
            .canEdit(!isEmanager)
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    if (isEmanager) {
                        return true;
                    }
                    return selfUseSocSettingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    selfUseSocSettingEnable.setInsideEnable(enable);
                }
            })
            .build();

    /**
     * Unlike the time-of-use and VPP charge limits, this one starts from the template's default
     * SOC maximum.
     */
    public StringValue selfUseChargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_limit))
            .mp(0.0f)
            .value(TemplateModel.getSocMaxDefaultValue())
            .min(TemplateModel.getChargeLimitMin())
            .max(TemplateModel.getChargeLimitMax())
            .unit("%")
            .build();
    /**
     * The label is picked through a fresh EmsDataManager query rather than the isEmanager field.
     * The bounds are recomputed on every read using the current isWithCm2.
     */
    public StringValue selfUseDischargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(EmsDataManager.getInstance().isEManager() ? R.string.local_grid_discharge_limit : R.string.local_discharge_limit))
            .mp(0.0f)
            .value(TemplateModel.getSocMinDefaultValue())
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return TemplateModel.getDischargeLimitMin(isWithCm2);
                }

                @Override
                public String getMax() {
                    return TemplateModel.getDischargeLimitMax(isWithCm2);
                }
            })
            .unit("%")
            .build();

    /**
     * The recharge power is in watts, with bounds fixed at construction.
     */
    public StringValue selfUseSocRechargePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_recharge_power))
            .mp(0.0f)
            .min(TemplateModel.getRechargePowerMin())
            .max(TemplateModel.getRechargePowerMax())
            .unit("W")
            .build();

    /**
     * Support is decided entirely by the template.
     */
    public boolean isSupportRechargePower() {
        return TemplateModel.withRechargePower();
    }

    // 分时策略公用部分
    public SwitchValue timeOfUseSelfUseEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode))
            .build();

    public TimeOfUsePolicyValue timeOfUseTimePeriod = new TimeOfUsePolicyValue();

    public CustomPolicyValue customTimePolicy = new CustomPolicyValue();

    public SwitchValue socProtectEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_protection))
            .build();

    /**
     * The time-of-use charge limit has no initial value, unlike the self-use one.
     */
    public StringValue chargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_limit))
            .mp(0.0f)
            .min(TemplateModel.getChargeLimitMin())
            .max(TemplateModel.getChargeLimitMax())
            .unit("%")
            .build();

    /**
     * Its bounds follow isWithCm2 at read time, the same way the self-use discharge limit does.
     */
    public StringValue dischargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_discharge_limit))
            .mp(0.0f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return TemplateModel.getDischargeLimitMin(isWithCm2);
                }

                @Override
                public String getMax() {
                    return TemplateModel.getDischargeLimitMax(isWithCm2);
                }
            })
            .unit("%")
            .build();

    public SwitchValue antiEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_export_limit))
            .build();

    public StringValue antiPowerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_policy_power_limit))
            .mp(0.0f)
            .pointNum(3)
            .negativeInput(EmsDataManager.getInstance().isEms())
            .min(TemplateModel.getPowerLimitMin())
            .max(TemplateModel.getPowerLimitMax())
            .unit("kW")
            .build();

    /**
     * Unlike selfUseAntiMode, both total-power "1" and per-phase "3" are always offered.
     */
    public SingleSelectValue antiMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mode))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                valueBeanList.add(new ValueBean(String.valueOf(3), ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                return valueBeanList;
            })
            .build();

    /**
     * This always returns true, whatever the model state.
     */
    public boolean isWithSelfUseUnbalanceEnable() {
        return true;
    }

    /**
     * EMS is always treated as local scheduling. Otherwise the result is local only when the
     * stored status code is exactly "0"; null or "1" gives false.
     */
    public boolean isLocalScheduling() {
        if (EmsDataManager.getInstance().isEms()) {
            return true;
        }

        return "0".equals(vppStatus.getInsideValue());
    }

    /**
     * The raw status code lives in the inner value, which setValue writes. getValue returns only a
     * display label ("1" for remote, "0" for local, empty otherwise), so logic must read
     * getInsideValue, as isLocalScheduling does.
     */
    public StringValue vppStatus = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cur_status))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    if ("1".equals(vppStatus.getInsideValue())) {
                        return ActivityUtils.getTopActivity().getString(R.string.local_status_remote_scheduling);
                    } else if ("0".equals(vppStatus.getInsideValue())) {
                        return ActivityUtils.getTopActivity().getString(R.string.local_status_local_scheduling);
                    } else {
                        return "";
                    }
                }

                @Override
                public void setValue(String value) {
                    vppStatus.setInsideValue(value);
                }
            })
            .build();

    public SwitchValue vppEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode_enable))
            .build();

    public SwitchValue vppSocProtectEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_protection))
            .build();

    /**
     * The VPP charge and discharge limits mirror the time-of-use ones. The discharge label depends
     * on the e-manager check.
     */
    public StringValue vppChargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_limit))
            .mp(0.0f)
            .min(TemplateModel.getChargeLimitMin())
            .max(TemplateModel.getChargeLimitMax())
            .unit("%")
            .build();

    public StringValue vppDischargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(EmsDataManager.getInstance().isEManager() ? R.string.local_grid_discharge_limit : R.string.local_discharge_limit))
            .mp(0.0f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return TemplateModel.getDischargeLimitMin(isWithCm2);
                }

                @Override
                public String getMax() {
                    return TemplateModel.getDischargeLimitMax(isWithCm2);
                }
            })
            .unit("%")
            .build();

    public StringValue sepOffGridTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_emanger_off_grid_mode_tip))
            .build();

    public StringValue aiModeTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ai_mode_ems_tip))
            .build();

    /**
     * "everydayMode" is treated as a single day, distinct from "dayMode".
     */
    public boolean isDaySingle() {
        return "everydayMode".equals(policyTimeFactor);
    }

    public boolean isDay() {
        return "dayMode".equals(policyTimeFactor);
    }

    /**
     * Three monthly codes are recognised; all of them share the month label.
     */
    public boolean isMonth() {
        return "monthMode1".equals(policyTimeFactor) || "monthMode2".equals(policyTimeFactor) || "monthMode3".equals(policyTimeFactor);
    }

    /**
     * Example: "dayMode" shows the week label when the overseas policy setting is on, and the day
     * label otherwise. An unrecognised code gives an empty string.
     */
    public String getPolicyTimeTypeName() {
        if (isDaySingle()) {
            return ActivityUtils.getTopActivity().getString(R.string.local_policy_day);
        } else if (isDay()) {
            if (EmsDataManager.getInstance().isEmsOverseaPolicySetting()) {
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_week);
            } else {
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_day);
            }
        } else if (isMonth()) {
            return ActivityUtils.getTopActivity().getString(R.string.local_policy_month);
        } else {
            return "";
        }
    }

    /**
     * For an e-manager the result is an empty list. Otherwise each current policy option that has
     * a tip yields a bean with the tip in the value slot and the option's display name in the name
     * slot. Example: modeHand has no tip and is skipped.
     */
    public List<ValueBean> getPolicyTipList() {
        List<ValueBean> tipList = new ArrayList<>();
        if (isEmanager) {
            return new ArrayList<>();
        }

        List<ValueBean> curValueList = curPolicy.getValueList();
        for (ValueBean valueBean : curValueList) {
            String policyTip = getPolicyTip(valueBean.getValue());
            if (TextUtils.isEmpty(policyTip)) {
                continue;
            }
            tipList.add(new ValueBean(policyTip, valueBean.getName()));
        }
        return tipList;
    }

    /**
     * Null or empty input, and any code without a case (modeHand, for example), yields an empty
     * string.
     */
    private String getPolicyTip(String policy) {
        if (TextUtils.isEmpty(policy)) {
            return "";
        }

        switch (policy) {
            case "modeUserSelf":
                return ActivityUtils.getTopActivity().getString(R.string.local_self_use_mode_tip);

            case "modeTime":
                return ActivityUtils.getTopActivity().getString(R.string.local_time_peak_tip);

            case "modeUserAI":
                return ActivityUtils.getTopActivity().getString(R.string.local_ai_mode_des);

            case "modeUserVPP":
                return ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode_tip);

            case "modeOffGrid":
                return ActivityUtils.getTopActivity().getString(R.string.local_off_grid_mode_tip);
        }
        return "";
    }

    /**
     * This is static and needs no model state, only a top activity for resources. It maps a mode
     * code to its display name, with "modeOffgrid" mapped to the offline-mode label; unknown, null
     * or empty codes give an empty string.
     */
    public static String getEmanagerPolicyName(String policy) {
        if (TextUtils.isEmpty(policy)) {
            return "";
        }

        switch (policy) {
            case "modeHand":
                return ActivityUtils.getTopActivity().getString(R.string.local_remote_ems_dispatch);

            case "modeUserSelf":
                return ActivityUtils.getTopActivity().getString(R.string.local_self_use_mode);

            case "modeTime":
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_time_of_use_mode);

            case "modeUserAI":
                return ActivityUtils.getTopActivity().getString(R.string.local_ai_mode);

            case "modeUserVPP":
                return ActivityUtils.getTopActivity().getString(R.string.local_vpp_freq_mode);

            case "modeOffgrid":
                return ActivityUtils.getTopActivity().getString(R.string.local_offline_mode);
        }
        return "";
    }


}
