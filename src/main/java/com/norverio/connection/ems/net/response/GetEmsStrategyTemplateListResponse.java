/*
 * Translates an energy-management strategy template, in both directions, between the server-side
 * shape held here and the app's TemplateModel. changeTemplate reads the nested restriction-control
 * DTO, the export-limit and demand-control time lists, and the time-share charge/discharge list
 * into a new TemplateModel. On the way it turns "1" and 1 flags into booleans, divides power
 * values by 1000 when isKw is set, and renames numeric policies to "standby", "dischg" or "chg".
 * changeTemplateListResponse does the reverse: it builds a new response from a TemplateModel,
 * multiplies kW text back by 1000, maps the policy names back to numbers, and writes each optional
 * section only where TemplateModel's static feature checks allow it. StrategyRestrictionControlDTO
 * is the nested holder both methods fill and read.
 */
package com.norverio.connection.ems.net.response;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mutable carrier with a getter and setter per field; changeTemplate and
 * changeTemplateListResponse hold all of its logic.
 */
public class GetEmsStrategyTemplateListResponse {
    private int isDefault;
    private int isUsed;
    /**
     * May be null; changeTemplate then skips every restriction-derived field, and the
     * TemplateModel keeps its own initial values for them.
     */
    private StrategyRestrictionControlDTO strategyRestrictionControl;
    /**
     * 时段充放电控制
     */
    private List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList;
    /**
     * Carried through the getter and setter only; neither conversion method reads or writes it, so
     * a response built by changeTemplateListResponse keeps 0.
     */
    private int strategyType;

    /**
     * 模板id
     */
    private String templateId;
    /**
     * 模板名称
     */
    private String templateName;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public StrategyRestrictionControlDTO getStrategyRestrictionControl() {
        return strategyRestrictionControl;
    }

    public void setStrategyRestrictionControl(StrategyRestrictionControlDTO strategyRestrictionControl) {
        this.strategyRestrictionControl = strategyRestrictionControl;
    }

    public List<EmsEnergyBean.TemplatesBean.TimeBean> getStrategyTemplateTimeShareList() {
        return strategyTemplateTimeShareList;
    }

    public void setStrategyTemplateTimeShareList(List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList) {
        this.strategyTemplateTimeShareList = strategyTemplateTimeShareList;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Builds a fresh TemplateModel from this response. isKw selects the display unit for power
     * values. When it is true, demand and anti are divided by 1000.0f, so a stored demand of 2500
     * becomes the text "2.5". When it is false, the raw number is kept as text, giving "2500".
     */
    public TemplateModel changeTemplate(boolean isKw) {
        TemplateModel templateModel = new TemplateModel();
        templateModel.templateId = templateId;
        templateModel.templateName = templateName;
        // Only the integer 1 counts as true; 0 or any other value gives false.
        templateModel.isDefault = isDefault == 1;
        templateModel.isUsed = isUsed == 1;
        if (getStrategyRestrictionControl() != null) {
            // Switch fields are strings compared with "1", so null, "0" or any other text turns
            // the feature off without an exception.
            templateModel.enableBatteryProtect = "1".equals(getStrategyRestrictionControl().getSocControl());
            // SOC limits and recharge power are copied as text even when battery protection is
            // off; ints left unset default to 0, which gives "0".
            templateModel.chargeLimit = String.valueOf(getStrategyRestrictionControl().getMaxSoc());
            templateModel.dischargeLimit = String.valueOf(getStrategyRestrictionControl().getMinSoc());
            templateModel.rechargePower = String.valueOf(getStrategyRestrictionControl().getReChargePower());

            templateModel.enableDemandControl = "1".equals(getStrategyRestrictionControl().getDemandControl());
            templateModel.demandControlMode = String.valueOf(getStrategyRestrictionControl().getDemandControlMode());
            // demandControlMode is set on the line above, so this check sees the server's mode.
            // Current mode copies demand unscaled into demandControlCurrent. Any other mode treats
            // demand as power and fills demandControlLimit instead, scaled by isKw.
            if (templateModel.isDemandControlCurrentMode()) {
                templateModel.demandControlCurrent = String.valueOf(getStrategyRestrictionControl().getDemand());
            } else {
                if (isKw) {
                    // Float division keeps fractions, so 1500 becomes "1.5" rather than "1".
                    templateModel.demandControlLimit = String.valueOf((getStrategyRestrictionControl().getDemand() / 1000.0f));
                } else {
                    templateModel.demandControlLimit = String.valueOf(getStrategyRestrictionControl().getDemand());
                }
            }
            // demandSoc and demandAdj are strings passed through unchanged, possibly null.
            templateModel.demandSoc = getStrategyRestrictionControl().getDemandSoc();
            templateModel.demandAdj = getStrategyRestrictionControl().getDemandAdj();

            templateModel.enableExport = "1".equals(getStrategyRestrictionControl().getAntiControl());
            // The export power limit follows the same isKw scaling as demand; anti 3000 gives
            // "3.0" in kW and "3000" otherwise.
            if (isKw) {
                templateModel.powerLimit = String.valueOf((getStrategyRestrictionControl().getAnti() / 1000.0f));
            } else {
                templateModel.powerLimit = String.valueOf(getStrategyRestrictionControl().getAnti());
            }
            templateModel.enableOnGridBalance = "1".equals(getStrategyRestrictionControl().getBalance());
            // exportLimitMode receives the raw mode string, which may be null.
            templateModel.exportLimitMode = getStrategyRestrictionControl().getMode();
            templateModel.currLimit = String.valueOf(getStrategyRestrictionControl().getAntiCurr());
            templateModel.enableBackupBattery = "1".equals(getStrategyRestrictionControl().getBackMode());
            templateModel.backupSoc = String.valueOf(getStrategyRestrictionControl().getBackupSoc());
            templateModel.enableSelfUse = "1".equals(getStrategyRestrictionControl().getSelfMode());
            // This flag is passed back into changeTimeBean for every time-share period in
            // changeTemplateListResponse.
            templateModel.timeShareSocEnable = "1".equals(getStrategyRestrictionControl().getTimeShareSocEnable());

            // The switch is taken from the server even when antiTimeList is null.
            templateModel.selfUseAntiTimeShavingEnable.setEnable("1".equals(getStrategyRestrictionControl().getAntiTimeEnable()));
            // A null list leaves the model's existing export-limit entries as they are. A non-null
            // list, even an empty one, first clears them, so the result holds exactly the server's
            // entries in server order.
            if (getStrategyRestrictionControl().getAntiTimeList() != null) {
                templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.clear();
                for (EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean : getStrategyRestrictionControl().getAntiTimeList()) {
                    // Each entry is created through the value object and appended to the list only
                    // after all its fields are set.
                    TimeShavingExportLimitEmsValue.ExportLimitTimeBean exportLimitTimeBean = templateModel.timeShavingExportLimitEmsValue.createExportLimitTimeBean();
                    exportLimitTimeBean.date = timeBean.getDate();
                    exportLimitTimeBean.ctrlValue.setValue(String.valueOf(timeBean.getAntiVal() / 1000));//W转KW

                    // dateTime arrives as yyyyMMdd and is re-rendered as yyyy-MM-dd for the model.
                    // Empty or null text leaves the bean's dateTime unchanged.
                    if (!TextUtils.isEmpty(timeBean.getDateTime())) {
                        Date date = TimeUtils.string2Date(timeBean.getDateTime(), "yyyyMMdd");
                        exportLimitTimeBean.dateTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                    }
                    exportLimitTimeBean.startTime.setValue(timeBean.getStartTime());
                    exportLimitTimeBean.endTime.setValue(timeBean.getEndTime());

                    templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                }
            }

            templateModel.selfUseTimeShavingDemandControlEnable.setEnable("1".equals(getStrategyRestrictionControl().getDemandTimeEnable()));
            // A null list skips this block and leaves the model's demand entries untouched.
            // Otherwise the list is cleared, and each server entry gets a bean from addTime that
            // is filled in place.
            if (getStrategyRestrictionControl().getDemandTimeList() != null) {
                templateModel.timeShavingDemandControlValue.demandControlBeanList.clear();
                for (EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean : getStrategyRestrictionControl().getDemandTimeList()) {
                    TimeShavingDemandControlValue.DemandControlBean demandControlBean = templateModel.timeShavingDemandControlValue.addTime();
                    demandControlBean.startTime.setValue(timeBean.getStartTime());
                    demandControlBean.endTime.setValue(timeBean.getEndTime());
                    demandControlBean.demandControlMode.setValue(String.valueOf(timeBean.getMode()));
                    demandControlBean.parseRepeatType(timeBean.getmCycle(), timeBean.getwCycle());
                    // Current mode stores the value as is, and power mode divides it by 1000 only
                    // when the bean's isEmsMode is set. A mode that is neither leaves both fields
                    // unset, while the SOC below is still copied.
                    if (demandControlBean.isDemandControlCurrentMode()) {
                        demandControlBean.demandControlCurrent.setValue(String.valueOf(timeBean.getValue()));
                    } else if (demandControlBean.isDemandControlPowerMode()) {
                        if (demandControlBean.isEmsMode) {
                            demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue() / 1000));
                        } else {
                            demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue()));
                        }
                    }
                    demandControlBean.demandSoc.setValue(String.valueOf(timeBean.getSoc()));
                }
            }
        }

        // Each time-share entry is converted by TimeBasePeriod.changeTimePeriod with the same
        // isKw, and then its numeric policy is renamed: "0" to "standby", "1" to "dischg", "-1" to
        // "chg", and anything else, including null, to an empty string. A null list leaves
        // timeBasePeriodList as the model created it.
        if (getStrategyTemplateTimeShareList() != null) {
            List<TimeBasePeriod> timeBasePeriods = new ArrayList<>();
            for (EmsEnergyBean.TemplatesBean.TimeBean timeBean : getStrategyTemplateTimeShareList()) {
                TimeBasePeriod timeBasePeriod = TimeBasePeriod.changeTimePeriod(timeBean, isKw);
                if ("0".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "standby";
                } else if ("1".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "dischg";
                } else if ("-1".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "chg";
                } else {
                    timeBasePeriod.policy = "";
                }
                timeBasePeriods.add(timeBasePeriod);
            }
            templateModel.timeBasePeriodList = timeBasePeriods;
        }
        return templateModel;
    }

    /**
     * Builds a new response from a TemplateModel, the reverse of changeTemplate. Only the
     * restriction control and the time-share list are filled; templateId, templateName, isDefault,
     * isUsed and strategyType keep their zero or null defaults. Numeric text is parsed with
     * Integer.parseInt, Float.parseFloat or Double.parseDouble, so an enabled section with empty
     * or non-numeric text throws NumberFormatException.
     */
    public static GetEmsStrategyTemplateListResponse changeTemplateListResponse(TemplateModel templateModel, boolean isKw) {
        GetEmsStrategyTemplateListResponse response = new GetEmsStrategyTemplateListResponse();
        StrategyRestrictionControlDTO control = new StrategyRestrictionControlDTO();
        response.setStrategyRestrictionControl(control);

        // Each on/off flag is always written as "1" or "0", but the values it guards are written
        // only when it is on; otherwise they stay 0 or null in the DTO.
        control.setSocControl(templateModel.enableBatteryProtect ? "1" : "0");
        if (templateModel.enableBatteryProtect) {
            control.setMaxSoc(Integer.parseInt(templateModel.chargeLimit));
            control.setMinSoc(Integer.parseInt(templateModel.dischargeLimit));
            // withRechargePower is a static check on TemplateModel, so reChargePower is sent only
            // where that check passes; otherwise it stays 0.
            if (TemplateModel.withRechargePower()) {
                control.setReChargePower(Integer.parseInt(templateModel.rechargePower));
            }
        }
        control.setDemandControl(templateModel.enableDemandControl ? "1" : "0");
        if (templateModel.enableDemandControl) {
            // When a mode is available, it decides whether demandControlCurrent or
            // demandControlLimit is sent, and a mode that is neither leaves demand at 0. Without
            // one, the limit is always sent as power.
            if (TemplateModel.withDemandControlMode()) {
                control.setDemandControlMode(Integer.parseInt(templateModel.demandControlMode));
                if (templateModel.isDemandControlCurrentMode()) {
                    control.setDemand(Integer.parseInt(templateModel.demandControlCurrent));
                } else if (templateModel.isDemandControlPowerMode()) {
                    if (isKw) {
                        // kW text goes back to the stored unit by multiplying by 1000 and
                        // truncating: "2.75" gives 2750 and "1.2345" gives 1234. In the non-kW
                        // branch parseInt needs whole-number text, so "2.5" throws.
                        control.setDemand((long) (Double.parseDouble(templateModel.demandControlLimit) * 1000.0));
                    } else {
                        control.setDemand(Integer.parseInt(templateModel.demandControlLimit));
                    }
                }
            } else {
                if (isKw) {
                    control.setDemand((long) (Double.parseDouble(templateModel.demandControlLimit) * 1000.0));
                } else {
                    control.setDemand(Integer.parseInt(templateModel.demandControlLimit));
                }
            }

            if (TemplateModel.withDemandSoc()) {
                control.setDemandSoc(templateModel.demandSoc);
            }

            // demandAdj is copied as the model's string, unparsed.
            control.setDemandAdj(templateModel.demandAdj);
        }

        // When withAntiControl is false, balance, antiControl and the export values stay null or 0
        // in the DTO.
        if (TemplateModel.withAntiControl()) {
            control.setBalance(templateModel.enableOnGridBalance ? "1" : "0");
            control.setAntiControl(templateModel.enableExport ? "1" : "0");
            if (templateModel.enableExport) {
                // An empty powerLimit or currLimit leaves anti or antiCurr at 0 instead of
                // throwing, and the export mode is still copied. In kW mode the float text is
                // scaled by 1000 and truncated, so "3.5" gives 3500.
                if (!TextUtils.isEmpty(templateModel.powerLimit)) {
                    if (isKw) {
                        control.setAnti((int) (Float.parseFloat(templateModel.powerLimit) * 1000));
                    } else {
                        control.setAnti(Integer.parseInt(templateModel.powerLimit));
                    }
                }
                if (!TextUtils.isEmpty(templateModel.currLimit)) {
                    control.setAntiCurr(Integer.parseInt(templateModel.currLimit));
                }
                control.setMode(templateModel.exportLimitMode);
            }
        }

        control.setBackMode(templateModel.enableBackupBattery ? "1" : "0");
        if (templateModel.enableBackupBattery) {
            control.setBackupSoc(Integer.parseInt(templateModel.backupSoc));
        }

        control.setSelfMode(templateModel.enableSelfUse ? "1" : "0");
        control.setTimeShareSocEnable(templateModel.timeShareSocEnable ? "1" : "0");

        // Time-of-use export limits are written only where TemplateModel supports them. When the
        // switch is off, antiTimeList stays null; when it is on, a new list is attached first and
        // then filled in model order.
        if (TemplateModel.isSupportTimeOfUseExportLimit()) {
            control.setAntiTimeEnable(templateModel.selfUseAntiTimeShavingEnable.isEnable() ? "1" : "0");
            if (templateModel.selfUseAntiTimeShavingEnable.isEnable()) {
                List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> antiTimeList = new ArrayList<>();
                control.setAntiTimeList(antiTimeList);
                for (int k = 0; k < templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); k++) {
                    TimeShavingExportLimitEmsValue.ExportLimitTimeBean exportLimitTimeBean = templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(k);
                    EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean = new EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean();
                    timeBean.setStartTime(exportLimitTimeBean.getSetStartTime());
                    timeBean.setEndTime(exportLimitTimeBean.getSetEndTime());
                    timeBean.setDate(exportLimitTimeBean.setDayOfWeek(exportLimitTimeBean.date, exportLimitTimeBean.dateTime));
                    // 只执行一次
                    if (exportLimitTimeBean.isOnlyOnce()) {
                        Date date = TimeUtils.string2Date(exportLimitTimeBean.dateTime, "yyyy-MM-dd");
                        timeBean.setDateTime(TimeUtils.date2String(date, "yyyyMMdd"));
                    } else {
                        timeBean.setDateTime(TimeUtils.getStringByNow(0, TimeUtils.getSafeDateFormat("yyyyMMdd"), 86400 * 1000));
                    }

                    // ctrlValue is kW text; multiplying by 1000 and truncating gives W, so "1.5"
                    // becomes 1500. Empty text throws here.
                    timeBean.setAntiVal((int) (Float.parseFloat(exportLimitTimeBean.ctrlValue.getValue()) * 1000));//KW转W
                    antiTimeList.add(timeBean);
                }
            }
        }
        // Demand time-of-use entries follow the same rule: when supported, the flag is always
        // sent, but the list is sent only while the switch is on.
        if (TemplateModel.isSupportTimeShavingDemandControl()) {
            control.setDemandTimeEnable(templateModel.selfUseTimeShavingDemandControlEnable.isEnable() ? "1" : "0");
            if (templateModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                control.setDemandTimeEnable(templateModel.selfUseTimeShavingDemandControlEnable.isEnable() ? "1" : "0");
                if (templateModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> demandTimeList = new ArrayList<>();
                    control.setDemandTimeList(demandTimeList);
                    for (int k = 0; k < templateModel.timeShavingDemandControlValue.demandControlBeanList.size(); k++) {
                        TimeShavingDemandControlValue.DemandControlBean demandControlBean = templateModel.timeShavingDemandControlValue.demandControlBeanList.get(k);

                        EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean = new EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean();
                        timeBean.setStartTime(demandControlBean.getSetStartTime());
                        timeBean.setEndTime(demandControlBean.getSetEndTime());
                        // The mode text must parse as an integer, and so must demandSoc below, or
                        // NumberFormatException is thrown.
                        timeBean.setMode(Integer.parseInt(demandControlBean.demandControlMode.getValue()));
                        timeBean.setmCycle(demandControlBean.getMonthCycle());
                        timeBean.setwCycle(demandControlBean.getWeekCycle());
                        // Power-mode limits are scaled by 1000 only for beans with isEmsMode set,
                        // and current mode sends the current unscaled. Any other mode leaves value
                        // at the bean's default.
                        if (demandControlBean.isDemandControlPowerMode()) {
                            if (demandControlBean.isEmsMode) {
                                timeBean.setValue((int) (Float.parseFloat(demandControlBean.demandControlLimit.getValue()) * 1000));
                            } else {
                                timeBean.setValue(Integer.parseInt(demandControlBean.demandControlLimit.getValue()));
                            }
                        } else if (demandControlBean.isDemandControlCurrentMode()) {
                            timeBean.setValue(Integer.parseInt(demandControlBean.demandControlCurrent.getValue()));
                        }
                        timeBean.setSoc(Integer.parseInt(demandControlBean.demandSoc.getValue()));

                        demandTimeList.add(timeBean);
                    }
                }
            }
        }

        List<EmsEnergyBean.TemplatesBean.TimeBean> timeBeans = new ArrayList<>();
        // timeBasePeriodList must be non-null here, unlike changeTemplate, which skips a null
        // server list. Each period is converted by changeTimeBean, and the policy names are then
        // mapped back to "0", "1" and "-1". Any other mode text, such as the empty string
        // changeTemplate uses for unknown policies, is sent unchanged.
        for (TimeBasePeriod timePeriod : templateModel.timeBasePeriodList) {
            EmsEnergyBean.TemplatesBean.TimeBean timeBean = timePeriod.changeTimeBean(isKw, true, templateModel.timeShareSocEnable);
            if ("standby".equals(timeBean.getMode())) {
                timeBean.setMode("0");
            } else if ("dischg".equals(timeBean.getMode())) {
                timeBean.setMode("1");
            } else if ("chg".equals(timeBean.getMode())) {
                timeBean.setMode("-1");
            }
            timeBeans.add(timeBean);
        }
        response.setStrategyTemplateTimeShareList(timeBeans);

        return response;
    }


    /**
     * Flat holder of the restriction settings. The switch fields (socControl, demandControl,
     * antiControl, balance, backMode, selfMode, antiTimeEnable, demandTimeEnable,
     * timeShareSocEnable) are "1"/"0" strings, and the outer conversions treat any text other than
     * "1" as off.
     */
    public static class StrategyRestrictionControlDTO {

        /**
         * Export power limit. In kW mode the app shows it divided by 1000 and sends kW text
         * multiplied by 1000, so 3000 here appears as 3.0.
         */
        private int anti;
        private String antiAdj;
        private String antiControl;
        private String backMode;
        private int backupSoc;
        /**
         * Unlike anti, this is a long, and it holds either a power or a current depending on
         * demandControlMode; power is scaled by 1000 in kW mode, but current never is.
         */
        private long demand;
        private String demandAdj;
        private String demandControl;
        /**
         * SOC limits are parsed from model text only while socControl is "1"; otherwise they stay
         * 0.
         */
        private int maxSoc;
        private int minSoc;

        private String selfMode;
        private String socControl;
        /**
         * 并+离控制
         */
        private String balance;
        /**
         * 模式
         */
        private String mode;
        /**
         * 电流
         */
        private int antiCurr;
        /**
         * 需量平衡soc
         */
        private String demandSoc;
        private int demandControlMode;
        /**
         * 防逆流分时功能开关 0：关闭 1:开启
         */
        private String antiTimeEnable;
        /**
         * 防逆流分时时间段
         */
        private List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> antiTimeList;
        /**
         * 需量控制分时功能开关 0：关闭 1:开启
         */
        private String demandTimeEnable;
        /**
         * 需量控制分时时间段
         */
        private List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> demandTimeList;


        /**
         * 时段充放电方式SOC控制开关
         */
        private String timeShareSocEnable;

        /**
         * 安时充电功率
         */
        private int reChargePower;

        public int getAnti() {
            return anti;
        }

        public void setAnti(int anti) {
            this.anti = anti;
        }

        public String getAntiAdj() {
            return antiAdj;
        }

        public void setAntiAdj(String antiAdj) {
            this.antiAdj = antiAdj;
        }

        public String getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(String antiControl) {
            this.antiControl = antiControl;
        }

        public String getBackMode() {
            return backMode;
        }

        public void setBackMode(String backMode) {
            this.backMode = backMode;
        }

        public int getBackupSoc() {
            return backupSoc;
        }

        public void setBackupSoc(int backupSoc) {
            this.backupSoc = backupSoc;
        }

        public long getDemand() {
            return demand;
        }

        public void setDemand(long demand) {
            this.demand = demand;
        }

        public String getDemandAdj() {
            return demandAdj;
        }

        public void setDemandAdj(String demandAdj) {
            this.demandAdj = demandAdj;
        }

        public String getDemandControl() {
            return demandControl;
        }

        public void setDemandControl(String demandControl) {
            this.demandControl = demandControl;
        }

        public int getMaxSoc() {
            return maxSoc;
        }

        public void setMaxSoc(int maxSoc) {
            this.maxSoc = maxSoc;
        }

        public int getMinSoc() {
            return minSoc;
        }

        public void setMinSoc(int minSoc) {
            this.minSoc = minSoc;
        }

        public String getSelfMode() {
            return selfMode;
        }

        public void setSelfMode(String selfMode) {
            this.selfMode = selfMode;
        }

        public String getSocControl() {
            return socControl;
        }

        public void setSocControl(String socControl) {
            this.socControl = socControl;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getAntiCurr() {
            return antiCurr;
        }

        public void setAntiCurr(int antiCurr) {
            this.antiCurr = antiCurr;
        }

        public String getDemandSoc() {
            return demandSoc;
        }

        public void setDemandSoc(String demandSoc) {
            this.demandSoc = demandSoc;
        }

        public int getDemandControlMode() {
            return demandControlMode;
        }

        public void setDemandControlMode(int demandControlMode) {
            this.demandControlMode = demandControlMode;
        }

        public String getAntiTimeEnable() {
            return antiTimeEnable;
        }

        public void setAntiTimeEnable(String antiTimeEnable) {
            this.antiTimeEnable = antiTimeEnable;
        }

        public List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> getAntiTimeList() {
            return antiTimeList;
        }

        public void setAntiTimeList(List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> antiTimeList) {
            this.antiTimeList = antiTimeList;
        }

        public String getDemandTimeEnable() {
            return demandTimeEnable;
        }

        public void setDemandTimeEnable(String demandTimeEnable) {
            this.demandTimeEnable = demandTimeEnable;
        }

        public List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> getDemandTimeList() {
            return demandTimeList;
        }

        public void setDemandTimeList(List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> demandTimeList) {
            this.demandTimeList = demandTimeList;
        }

        public String getTimeShareSocEnable() {
            return timeShareSocEnable;
        }

        public void setTimeShareSocEnable(String timeShareSocEnable) {
            this.timeShareSocEnable = timeShareSocEnable;
        }

        public int getReChargePower() {
            return reChargePower;
        }

        public void setReChargePower(int reChargePower) {
            this.reChargePower = reChargePower;
        }
    }
}
