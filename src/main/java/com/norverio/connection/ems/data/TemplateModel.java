/*
 * Holds one energy-management template as editable string fields: SOC limits, export limit, demand
 * control, backup and self-use switches, plus a list of time periods. It also converts the
 * template to and from the server's EmsEnergyBean.TemplatesBean. The static changeTemplate builds
 * a model from a server bean, and the instance changeTemplate writes a bean back. Both convert
 * power between kW text and W integers when isK is true. The static range and feature methods
 * query the EmsDataManager singleton on each call, so the device type it reports (EManager, Ems or
 * other) decides which limits and sections apply.
 */
package com.norverio.connection.ems.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TemplateModel {
    /**
     * Bounds of a period's time of day, from 00:00 up to 24:00, with HOUR_MAX as the end hour.
     */
    public static final TimeModel TIME_MODEL_MIN = new TimeModel(0, 0);
    public static final int HOUR_MAX = 24;
    public static final TimeModel TIME_MODEL_MAX = new TimeModel(HOUR_MAX, 0);

    /**
     * Allowed number of time periods in a template, from 1 to 12.
     */
    public static final int PERIOD_COUNT_MAX = 12;
    public static final int PERIOD_COUNT_MIN = 1;

    /**
     * The only field used by equals and hashCode.
     */
    public String templateId;
    public String templateName;
    public boolean isUsed;
    public boolean isDefault;

    /***********************************SOC控制******************************************/
    /**
     * 电池保护开关
     */
    public boolean enableBatteryProtect;

    /**
     * 是否开启一天中的SOC设置
     */
    public boolean timeShareSocEnable;
    /**
     * 功率修正(kw)
     */
    public String powerLimit;
    /**
     * 电流限值（A）
     */
    public String currLimit;

    /**
     * 充电截至 (%)
     */
    public String chargeLimit;

    /**
     * 放电截至 (%)
     */
    public String dischargeLimit;

    /**
     * 维持电量(%)
     */
    public String backupSoc;

    /**
     * 按需求充电功率(w)
     */
    public String rechargePower;

    /**
     * Starts empty. It is replaced as a whole, not appended to, when a server bean carries
     * periods, and its entries decide timeShareSocEnable on load.
     */
    public List<TimeBasePeriod> timeBasePeriodList = new ArrayList<>();

    /***********************************反送电功率******************************************/
    /**
     * 反送电功率开关
     */
    public boolean enableExport;
    /**
     * 零导出
     */
    public boolean enableOnGridBalance;
    /**
     * 限制模式 1：反送功率（kw)  2：限制电流（A）
     */
    public String exportLimitMode;
    /**
     * 是否开启一天中的反送电功率
     */
    public SwitchValue selfUseAntiTimeShavingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit))
            .build();
    /**
     * Built with the bounds from getPowerLimitMax and getPowerLimitMin at construction, so its
     * range follows the device type known when the model is created. Like the switch fields above,
     * construction reads a string resource through the top activity.
     */
    public TimeShavingExportLimitEmsValue timeShavingExportLimitEmsValue = new TimeShavingExportLimitEmsValue(getPowerLimitMax(), getPowerLimitMin(), false);

    /***********************************需量控制******************************************/
    /**
     * 需量控制开关
     */
    public boolean enableDemandControl;
    /**
     * 需量模式 1：反送功率（kw)  2：限制电流（A）
     */
    public String demandControlMode;
    /**
     * 反送功率
     */
    public String demandControlLimit;
    /**
     * 限制电流
     */
    public String demandControlCurrent;
    /**
     * 需量Soc
     */
    public String demandSoc;
    /**
     * 需量调节, carried between the server and the template as read
     */
    public String demandAdj;
    /**
     * 是否开启一天中的需量控制
     */
    public SwitchValue selfUseTimeShavingDemandControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_time_shaving_setting))
            .build();
    /**
     * Time-slot demand settings, filled from the server only when
     * isSupportTimeShavingDemandControl is true.
     */
    public TimeShavingDemandControlValue timeShavingDemandControlValue = new TimeShavingDemandControlValue(true, false);

    /***********************************备电设置******************************************/
    /**
     * 备电设置开关
     */
    public boolean enableBackupBattery;
    /**
     * 自发自用开关
     */
    public boolean enableSelfUse;


    /**
     * Returns false, so the export-limit time-slot branches in both conversions are not taken.
     */
    public static boolean isSupportTimeOfUseExportLimit() {
        return false;
    }

    /**
     * True only for an Ems device that also reports time-of-use export limit support. It gates the
     * demand-control time slots in both conversions.
     */
    public static boolean isSupportTimeShavingDemandControl() {
        return EmsDataManager.getInstance().isEms() && EmsDataManager.getInstance().isSupportTimeOfUserExportLimit();
    }

    public static boolean withRechargePower() {
        return EmsDataManager.getInstance().isSupportRechargeMode();
    }

    public static boolean withDemandControlMode() {
        return EmsDataManager.getInstance().isEms();
    }

    public static boolean withTimeBaseSoc() {
        return EmsDataManager.getInstance().isEms();
    }

    /**
     * Export control is sent for every device type except EManager.
     */
    public static boolean withAntiControl() {
        return !EmsDataManager.getInstance().isEManager();
    }

    /**
     * EManager devices send a demand SOC only if they report support for it; every other device
     * type always does.
     */
    public static boolean withDemandSoc() {
        if (EmsDataManager.getInstance().isEManager()) {
            return EmsDataManager.getInstance().isSupportDemandSoc();
        }
        return true;
    }

    public static String getDemandControlName() {
        return ActivityUtils.getTopActivity().getString(R.string.local_demand_control_ems);
    }

    /**
     * EManager is tested before Ems here and in the other range getters, so a device reporting
     * both gets the EManager value. The minimum is 50 for EManager, 80 for Ems and 0 otherwise,
     * each paired with a maximum of 100.
     */
    public static String getChargeLimitMin() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "50";
        }
        if (EmsDataManager.getInstance().isEms()) {
            return "80";
        }
        return "0";
    }

    public static String getChargeLimitMax() {
        return "100";
    }

    public static String getRechargePowerMin() {
        return "0";
    }

    public static String getRechargePowerMax() {
        return "1000";
    }

    /**
     * With battery protect on, the range is 0 to 20 for every device (see getDischargeLimitMax).
     * Otherwise EManager allows 5 to 80, Ems 5 to 20 and other devices 0 to 100.
     */
    public static String getDischargeLimitMin(boolean isEnableBatteryProtect) {
        if (isEnableBatteryProtect) {
            return "0";
        }
        if (EmsDataManager.getInstance().isEManager()) {
            return "5";
        }
        if (EmsDataManager.getInstance().isEms()) {
            return "5";
        }
        return "0";
    }

    public static String getDischargeLimitMax(boolean isEnableBatteryProtect) {
        if (isEnableBatteryProtect) {
            return "20";
        }
        if (EmsDataManager.getInstance().isEManager()) {
            return "80";
        }
        if (EmsDataManager.getInstance().isEms()) {
            return "20";
        }
        return "100";
    }

    /**
     * Defaults of 20 and 100 exist only for EManager; other devices get empty text.
     */
    public static String getSocMinDefaultValue() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "20";
        }
        return "";
    }

    public static String getSocMaxDefaultValue() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "100";
        }
        return "";
    }

    /**
     * 需量大小控制最小值
     */
    public static String getDemandControlLimitMin() {
        return "0";
    }

    /**
     * 需量大小控制最大值
     */
    public static String getDemandControlLimitMax() {
        // The power demand limit tops out at 500 for EManager and 1000000 elsewhere, against a
        // fixed minimum of 0.
        if (EmsDataManager.getInstance().isEManager()) {
            return "500";
        }
        return "1000000";
    }

    /**
     * 需量电流控制最小值
     */
    public static String getDemandControlCurrentMin() {
        return "0";
    }

    /**
     * 需量电流控制最大值
     */
    public static String getDemandControlCurrentMax() {
        return "5000";
    }


    public int getDemandControlPointNum() {
        if (EmsDataManager.getInstance().isEManager()) {
            return 1;
        }
        return -1;
    }

    public static String getDemandSocMin() {
        return "0";
    }

    public static String getDemandSocMax() {
        return "100";
    }

    public int getDemandSocPointNum() {
        return 0;
    }

    public String getCurrLimitMin() {
        return "0";
    }

    public String getCurrLimitMax() {
        return "150";
    }


    /**
     * Ems allows a negative power limit down to -100, while other devices start at 0; the maximum
     * is 2000 for all.
     */
    public static String getPowerLimitMin() {
        if (EmsDataManager.getInstance().isEms()) {
            return "-100";
        }
        return "0";
    }

    public static String getPowerLimitMax() {
        return "2000";
    }

    public int getChargeLimitPointNum() {
        return 0;
    }

    /**
     * Backup SOC range by device: EManager 20 to 100, Ems 15 to 95, others 10 to 50.
     */
    public static String getBackupSocMin() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "20";
        }
        if (EmsDataManager.getInstance().isEms()) {
            return "15";
        }
        return "10";
    }

    public static String getBackupSocMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "100";
        }
        if (EmsDataManager.getInstance().isEms()) {
            return "95";
        }
        return "50";
    }

    public int getBackupSocPointNum() {
        return 0;
    }

    public int getDischargeLimitPointNum() {
        return 0;
    }

    public String getPeriodPowerMin() {
        return "0";
    }

    /**
     * Period power tops out at 500 for EManager and 2000 otherwise, from a minimum of 0.
     */
    public String getPeriodPowerMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "500";
        }
        return "2000";
    }

    public String getPeriodSocMin() {
        return "0";
    }

    public String getPeriodSocMax() {
        return "100";
    }

    public int getPeriodPowerPointNum() {
        if (EmsDataManager.getInstance().isEManager()) {
            return 1;
        }
        return -1;
    }

    /**
     * Export mode "2" is current limiting.
     */
    public boolean isPhaseCurrentMode() {
        return (String.valueOf(2)).equals(exportLimitMode);
    }

    /**
     * Both "1" and "3" count as power modes, so this and isPhaseCurrentMode never both hold. A
     * null or other mode makes both false.
     */
    public boolean isPowerMode() {
        return (String.valueOf(3)).equals(exportLimitMode) || (String.valueOf(1)).equals(exportLimitMode);
    }

    /**
     * Demand mode "2" is current and "1" is power. Any other value, null included, matches
     * neither, and the instance changeTemplate then sets no demand value.
     */
    public boolean isDemandControlCurrentMode() {
        return (String.valueOf(2)).equals(demandControlMode);
    }

    public boolean isDemandControlPowerMode() {
        return (String.valueOf(1)).equals(demandControlMode);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TemplateModel that = (TemplateModel) o;
        // Two models with the same templateId are equal whatever their settings, and two with null
        // ids are equal too; hashCode agrees by hashing only the id.
        return Objects.equals(templateId, that.templateId);
    }

    @Override
    public int hashCode() {
        return templateId != null ? templateId.hashCode() : 0;
    }

    /**
     * @param bean 控制台ems套餐模型
     * @param isK  是否显示Kw单位，true是，false显示正常W
     */
    public static TemplateModel changeTemplate(String id, EmsEnergyBean.TemplatesBean bean, boolean isK) {
        // Each section is read only when its sub-bean is present. Fields from an absent section
        // keep their defaults, so the string limits stay null and the switches false.
        TemplateModel model = new TemplateModel();

        model.templateId = id;
        model.templateName = bean.getName();
        if (bean.getSocControl() != null) {
            model.enableBatteryProtect = bean.getSocControl().isEnable();
            // The SOC control max becomes the charge cut-off and the min becomes the discharge
            // cut-off.
            model.chargeLimit = String.valueOf(bean.getSocControl().getMax());
            model.dischargeLimit = String.valueOf(bean.getSocControl().getMin());
            model.rechargePower = String.valueOf(bean.getSocControl().getReChargePower());
        }

        if (bean.getDemandControl() != null) {
            model.enableDemandControl = bean.getDemandControl().isEnable();
            model.demandControlMode = String.valueOf(bean.getDemandControl().getMode());
            // Mode "2" stores the demand as current; any other mode stores it as a power limit.
            if (model.isDemandControlCurrentMode()) {
                model.demandControlCurrent = String.valueOf(bean.getDemandControl().getDemand());
            } else {
                // With isK the watt value is shown as kW text, so 2500 becomes "2.5".
                if (isK) {
                    float ff = bean.getDemandControl().getDemand() / 1000f;
                    model.demandControlLimit = String.valueOf(ff);
                } else {
                    model.demandControlLimit = String.valueOf(bean.getDemandControl().getDemand());
                }
            }
            model.demandSoc = String.valueOf(bean.getDemandControl().getDemandSoc());

            if (isSupportTimeShavingDemandControl()) {
                model.selfUseTimeShavingDemandControlEnable.setEnable(bean.getDemandControl().getTimeEnable());
                if (bean.getDemandControl().getTime() != null) {
                    // Clearing first drops slots already in the list, so only the server's slots
                    // remain.
                    model.timeShavingDemandControlValue.demandControlBeanList.clear();
                    for (EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean : bean.getDemandControl().getTime()) {
                        TimeShavingDemandControlValue.DemandControlBean value = model.timeShavingDemandControlValue.addTime();
                        value.startTime.setValue(timeBean.getStartTime());
                        value.endTime.setValue(timeBean.getEndTime());

                        // The slot's own mode decides which field receives the value. A mode that
                        // is neither current nor power leaves both fields empty.
                        value.demandControlMode.setValue(String.valueOf(timeBean.getMode()));
                        if (value.isDemandControlCurrentMode()) {
                            value.demandControlCurrent.setValue(String.valueOf(timeBean.getValue()));
                        } else if (value.isDemandControlPowerMode()) {
                            // In Ems mode the power value is divided by 1000 before it is shown.
                            if (value.isEmsMode) {
                                value.demandControlLimit.setValue(String.valueOf(timeBean.getValue() / 1000));
                            } else {
                                value.demandControlLimit.setValue(String.valueOf(timeBean.getValue()));
                            }
                        }
                        value.demandSoc.setValue(String.valueOf(timeBean.getSoc()));
                    }
                }
            }
        }
        if (bean.getAntiControl() != null) {
            model.enableExport = bean.getAntiControl().isEnable();
            if (isK) {
                float ff = bean.getAntiControl().getAnti() / 1000f;
                model.powerLimit = String.valueOf(ff);
            } else {
                model.powerLimit = String.valueOf(bean.getAntiControl().getAnti());
            }
            model.exportLimitMode = String.valueOf(bean.getAntiControl().getMode());
            // Only a balance of exactly 1 turns zero export on; any other number leaves it off.
            model.enableOnGridBalance = bean.getAntiControl().getBalance() == 1 ? true : false;
            model.currLimit = String.valueOf(bean.getAntiControl().getAntiCurr());
            // Not entered while isSupportTimeOfUseExportLimit returns false, so the export time
            // slots are not loaded.
            if (isSupportTimeOfUseExportLimit()) {
                model.selfUseAntiTimeShavingEnable.setEnable(bean.getAntiControl().getTimeEnable());
                if (bean.getAntiControl().getTime() != null) {
                    model.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.clear();
                    for (EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean : bean.getAntiControl().getTime()) {
                        TimeShavingExportLimitEmsValue.ExportLimitTimeBean value = model.timeShavingExportLimitEmsValue.createExportLimitTimeBean();
                        value.date = timeBean.getDate();
                        // The anti value in W is shown as kW, so 1500 becomes "1.5".
                        value.ctrlValue.setValue(String.valueOf(timeBean.getAntiVal() / 1000f));
                        // dateTime arrives compact as yyyyMMdd and is stored in dashed yyyy-MM-dd
                        // form; empty text leaves it unset.
                        if (!TextUtils.isEmpty(timeBean.getDateTime())) {
                            Date data = TimeUtils.string2Date(timeBean.getDateTime(), "yyyyMMdd");
                            value.dateTime = TimeUtils.date2String(data, "yyyy-MM-dd");
                        }
                        value.startTime.setValue(timeBean.getStartTime());
                        value.endTime.setValue(timeBean.getEndTime());
                        model.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.add(value);
                    }
                }
            }
        }

        if (bean.getBackMode() != null) {
            model.enableBackupBattery = bean.getBackMode().isEnable();
            model.backupSoc = String.valueOf(bean.getBackMode().getBackupSoc());
        }

        if (bean.getSelfMode() != null) {
            model.enableSelfUse = bean.getSelfMode().isEnable();
        }
        // When the bean has no time list, the initial empty list stays, so timeShareSocEnable
        // below ends up false.
        if (bean.getTime() != null) {
            List<TimeBasePeriod> periods = new ArrayList<>();
            for (EmsEnergyBean.TemplatesBean.TimeBean time : bean.getTime()) {
                TimeBasePeriod p = TimeBasePeriod.changeTimePeriod(time, isK);
                periods.add(p);
            }
            model.timeBasePeriodList = periods;
        }
        // Time-shared SOC counts as enabled as soon as any period loaded a non-empty SOC. It is
        // worked out here from the periods, not read from the server.
        model.timeShareSocEnable = false;
        for (TimeBasePeriod timeBasePeriod : model.timeBasePeriodList) {
            if (!TextUtils.isEmpty(timeBasePeriod.soc)) {
                model.timeShareSocEnable = true;
                break;
            }
        }
        return model;
    }

    /**
     * Builds a server bean from the current fields. Each enabled section parses its string fields,
     * which must hold numbers or parsing throws NumberFormatException. Disabled sections send only
     * their enable flag.
     */
    public EmsEnergyBean.TemplatesBean changeTemplate(boolean isK) {
        EmsEnergyBean.TemplatesBean bean = new EmsEnergyBean.TemplatesBean();

        bean.setName(templateName);
        // The mode is always "modeTime".
        bean.setMode("modeTime");

        EmsEnergyBean.TemplatesBean.SocControlBean socControl = new EmsEnergyBean.TemplatesBean.SocControlBean();
        socControl.setEnable(enableBatteryProtect);
        // dischargeLimit and chargeLimit must hold integer text here, and so must rechargePower
        // where withRechargePower holds.
        if (enableBatteryProtect) {
            socControl.setMin(Integer.parseInt(dischargeLimit));
            socControl.setMax(Integer.parseInt(chargeLimit));
            if (withRechargePower()) {
                socControl.setReChargePower(Integer.parseInt(rechargePower));
            }
        }
        bean.setSocControl(socControl);

        EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = new EmsEnergyBean.TemplatesBean.DemandControlBean();
        demandControlBean.setEnable(enableDemandControl);
        if (enableDemandControl) {
            // Only Ems devices send a mode. Other devices always send demandControlLimit as a
            // power value.
            if (withDemandControlMode()) {
                demandControlBean.setMode(Integer.parseInt(demandControlMode));
                if (isDemandControlCurrentMode()) {
                    demandControlBean.setDemand(Long.parseLong(demandControlCurrent));
                } else if (isDemandControlPowerMode()) {
                    if (isK) {
                        // The cast truncates: "1.2345" kW gives 1234.5 and sends 1234 W.
                        double power = Double.parseDouble(demandControlLimit) * 1000;
                        demandControlBean.setDemand((long) power);
                    } else {
                        demandControlBean.setDemand(Long.parseLong(demandControlLimit));
                    }
                }
            } else {
                if (isK) {
                    double power = Double.parseDouble(demandControlLimit) * 1000;
                    demandControlBean.setDemand((long) power);
                } else {
                    demandControlBean.setDemand(Long.parseLong(demandControlLimit));
                }
            }

            // demandSoc is parsed only when withDemandSoc holds, so it may stay null otherwise.
            if (withDemandSoc()) {
                demandControlBean.setDemandSoc(Integer.parseInt(demandSoc));
            }
        }
        bean.setDemandControl(demandControlBean);

        // For EManager no anti-control section is attached, which also leaves
        // bean.getAntiControl() null for the time-slot step below.
        if (withAntiControl()) {
            EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = new EmsEnergyBean.TemplatesBean.AntiControlBean();
            antiControlBean.setEnable(enableExport);
            antiControlBean.setBalance(enableOnGridBalance ? 1 : 0);
            // With export off, only enable and balance are sent. Mode must be integer text, while
            // an empty powerLimit or currLimit is simply left out.
            if (enableExport) {
                antiControlBean.setMode(Integer.parseInt(exportLimitMode));
                if (!TextUtils.isEmpty(powerLimit)) {
                    if (isK) {
                        // For example, "1.5" kW becomes 1500 W.
                        float power = Float.parseFloat(powerLimit) * 1000;
                        antiControlBean.setAnti((int) power);
                    } else {
                        antiControlBean.setAnti(Integer.parseInt(powerLimit));
                    }
                }
                if (!TextUtils.isEmpty(currLimit)) {
                    antiControlBean.setAntiCurr(Integer.parseInt(currLimit));
                }
            }

            bean.setAntiControl(antiControlBean);
        }

        EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = new EmsEnergyBean.TemplatesBean.BackModeBean();
        backModeBean.setEnable(enableBackupBattery);
        // backupSoc must hold integer text when backup is on.
        if (enableBackupBattery) {
            backModeBean.setBackupSoc(Integer.parseInt(backupSoc));
        }
        bean.setBackMode(backModeBean);

        EmsEnergyBean.TemplatesBean.SelfModeBean selfModeBean = new EmsEnergyBean.TemplatesBean.SelfModeBean();
        selfModeBean.setEnable(enableSelfUse);
        bean.setSelfMode(selfModeBean);

        List<EmsEnergyBean.TemplatesBean.TimeBean> times = new ArrayList<>();
        // oldUI false selects the extParam form of each period's SOC, and timeShareSocEnable
        // decides whether SOC values are written at all.
        for (TimeBasePeriod period : timeBasePeriodList) {
            EmsEnergyBean.TemplatesBean.TimeBean time = period.changeTimeBean(isK, false, timeShareSocEnable);
            times.add(time);
        }
        bean.setTime(times);

        // Runs after the sections above because it adds slots to the anti-control section already
        // set on the bean.
        if (isSupportTimeOfUseExportLimit() && bean.getAntiControl() != null) {
            EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = bean.getAntiControl();
            antiControlBean.setTimeEnable(selfUseAntiTimeShavingEnable.isEnable());
            if (selfUseAntiTimeShavingEnable.isEnable()) {
                List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> timeBeans = new ArrayList<>();
                for (int i = 0; i < timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); i++) {
                    TimeShavingExportLimitEmsValue.ExportLimitTimeBean timeBean = timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(i);
                    EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean time = new EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean();
                    time.setStartTime(timeBean.getSetStartTime());
                    time.setEndTime(timeBean.getSetEndTime());
                    // ctrlValue is kW text, so "0.5" becomes 500 W.
                    time.setAntiVal((int) (Float.parseFloat(timeBean.ctrlValue.getValue()) * 1000));
                    timeBeans.add(time);
                }
                antiControlBean.setTime(timeBeans);
            }
        }

        // The time switch state is sent whenever the feature is supported, but slots are written
        // only when the switch is on.
        if (isSupportTimeShavingDemandControl() && bean.getDemandControl() != null) {
            EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean1 = bean.getDemandControl();
            demandControlBean1.setTimeEnable(selfUseTimeShavingDemandControlEnable.isEnable());
            if (selfUseTimeShavingDemandControlEnable.isEnable()) {
                List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> timeBeans = new ArrayList<>();
                for (int i = 0; i < timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                    TimeShavingDemandControlValue.DemandControlBean value = timeShavingDemandControlValue.demandControlBeanList.get(i);
                    EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean = new EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean();
                    timeBean.setStartTime(value.getSetStartTime());
                    timeBean.setEndTime(value.getSetEndTime());
                    // Each slot's mode and SOC must be integer text. With isEmsMode the power
                    // value is kW text times 1000, so "2" gives 2000; current mode sends its value
                    // unchanged.
                    timeBean.setMode(Integer.parseInt(value.demandControlMode.getValue()));
                    if (value.isDemandControlPowerMode()) {
                        if (value.isEmsMode) {
                            timeBean.setValue((int) (Float.parseFloat(value.demandControlLimit.getValue()) * 1000));
                        } else {
                            timeBean.setValue(Integer.parseInt(value.demandControlLimit.getValue()));
                        }
                    } else if (value.isDemandControlCurrentMode()) {
                        timeBean.setValue(Integer.parseInt(value.demandControlCurrent.getValue()));
                    }
                    timeBean.setSoc(Integer.parseInt(value.demandSoc.getValue()));
                    timeBeans.add(timeBean);
                }
                demandControlBean1.setTime(timeBeans);
            }
        }
        return bean;
    }


}
