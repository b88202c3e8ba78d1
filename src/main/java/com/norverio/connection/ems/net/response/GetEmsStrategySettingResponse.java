/*
 * Holds one energy-management strategy setting as a mutable bean and turns it into a flat request
 * parameter map. Integer codes in strategyType and timeStrategyType are converted to and from
 * policy name strings by getPolicy, setCurPolicy, getPolicyTimeFactor and setPolicyTimeFactor.
 * setPolicyList builds either the week schedule or the month schedule from PolicyItem rows.
 * toParamMap then reads the shared fields, and the two codes decide which keys and which
 * serialized lists go into the map. The codes must therefore be set before toParamMap is called,
 * and they must agree with the list that was built.
 */
package com.norverio.connection.ems.net.response;

import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field starts at Java's default: zero for int fields and null for String, Integer and List
 * fields. No setter validates its value.
 */
public class GetEmsStrategySettingResponse {

    private List<EmsTimeStrategyWeekListDTO> emsTimeStrategyWeekList;
    private List<EmsTimeStrategyMonthListDTO> emsTimeStrategyMonthList;
    private String settingId;
    /**
     * Holds one of the STRATEGY_MODE_* codes. It is set directly or through setCurPolicy, and it
     * is the main switch in toParamMap for which keys are emitted.
     */
    private int strategyType;
    /**
     * Holds one of the TIME_STRATEGY_* codes. toParamMap reads it only when strategyType is
     * STRATEGY_MODE_PEAK.
     */
    private int timeStrategyType;
    /**
     * SOC limits and the other String settings are passed through to the parameter map unchanged.
     * Nothing here parses them or checks their range.
     */
    private String maxSoc;
    private String minSoc;
    private int socEnable;
    private int vppMode;
    private String anti;
    private String mode;
    private int balance;
    private int demandControl;
    private String demand;
    private String demandAdj;
    private int backMode;
    private String backupSoc;
    private int antiEnable;
    private String demandSoc;
    private int demandControlMode;
    private List<EmsStrategyCustomListBean> emsStrategyCustomList;
    private List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList;
    private int selfMode;
    /**
     * toParamMap compares this only with the literal "0". A null value or any other value counts
     * as "not 0" there.
     */
    private String vppModeOption;
    private int timeShareSocEnable;
    private String reChargePower;
    /**
     * Boxed so that null can mean "not provided". toParamMap leaves out both demand-time keys
     * while this is null.
     */
    private Integer demandTimeEnable;
    private List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> demandTimeList;
    /**
     * Boxed for the same reason as demandTimeEnable. While it is null, antiTimeEnable and
     * antiTimeListJson are left out of the map.
     */
    private Integer antiTimeEnable;
    private List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> antiTimeList;

    /**
     * Reports null as 0, so a caller cannot tell "unset" from an explicit 0 through this getter.
     * For that reason toParamMap checks the field directly.
     */
    public int getDemandTimeEnable() {
        if (demandTimeEnable == null) {
            return 0;
        }
        return demandTimeEnable;
    }

    public void setDemandTimeEnable(Integer demandTimeEnable) {
        this.demandTimeEnable = demandTimeEnable;
    }

    public List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> getDemandTimeList() {
        return demandTimeList;
    }

    public void setDemandTimeList(List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> demandTimeList) {
        this.demandTimeList = demandTimeList;
    }

    /**
     * Null is reported as 0, just as in getDemandTimeEnable. Use the field itself when the
     * difference between unset and 0 matters.
     */
    public int getAntiTimeEnable() {
        if (antiTimeEnable == null) {
            return 0;
        }
        return antiTimeEnable;
    }

    public void setAntiTimeEnable(Integer antiTimeEnable) {
        this.antiTimeEnable = antiTimeEnable;
    }

    public List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> getAntiTimeList() {
        return antiTimeList;
    }

    public void setAntiTimeList(List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> antiTimeList) {
        this.antiTimeList = antiTimeList;
    }

    public List<EmsTimeStrategyMonthListDTO> getEmsTimeStrategyMonthList() {
        return emsTimeStrategyMonthList;
    }

    public void setEmsTimeStrategyMonthList(List<EmsTimeStrategyMonthListDTO> emsTimeStrategyMonthList) {
        this.emsTimeStrategyMonthList = emsTimeStrategyMonthList;
    }

    public List<EmsTimeStrategyWeekListDTO> getEmsTimeStrategyWeekList() {
        return emsTimeStrategyWeekList;
    }

    public void setEmsTimeStrategyWeekList(List<EmsTimeStrategyWeekListDTO> emsTimeStrategyWeekList) {
        this.emsTimeStrategyWeekList = emsTimeStrategyWeekList;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public int getTimeStrategyType() {
        return timeStrategyType;
    }

    public void setTimeStrategyType(int timeStrategyType) {
        this.timeStrategyType = timeStrategyType;
    }

    public String getMaxSoc() {
        return maxSoc;
    }

    public void setMaxSoc(String maxSoc) {
        this.maxSoc = maxSoc;
    }

    public String getMinSoc() {
        return minSoc;
    }

    public void setMinSoc(String minSoc) {
        this.minSoc = minSoc;
    }

    public int getSocEnable() {
        return socEnable;
    }

    public void setSocEnable(int socEnable) {
        this.socEnable = socEnable;
    }

    public int getVppMode() {
        return vppMode;
    }

    public void setVppMode(int vppMode) {
        this.vppMode = vppMode;
    }

    public String getAnti() {
        return anti;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDemandControl() {
        return demandControl;
    }

    public void setDemandControl(int demandControl) {
        this.demandControl = demandControl;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDemandAdj() {
        return demandAdj;
    }

    public void setDemandAdj(String demandAdj) {
        this.demandAdj = demandAdj;
    }

    public int getBackMode() {
        return backMode;
    }

    public void setBackMode(int backMode) {
        this.backMode = backMode;
    }

    public String getBackupSoc() {
        return backupSoc;
    }

    public void setBackupSoc(String backupSoc) {
        this.backupSoc = backupSoc;
    }

    public void setAnti(String anti) {
        this.anti = anti;
    }

    public int getAntiEnable() {
        return antiEnable;
    }

    public void setAntiEnable(int antiEnable) {
        this.antiEnable = antiEnable;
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

    public List<EmsStrategyCustomListBean> getEmsStrategyCustomList() {
        return emsStrategyCustomList;
    }

    public void setEmsStrategyCustomList(List<EmsStrategyCustomListBean> emsStrategyCustomList) {
        this.emsStrategyCustomList = emsStrategyCustomList;
    }

    public List<EmsEnergyBean.TemplatesBean.TimeBean> getStrategyTemplateTimeShareList() {
        return strategyTemplateTimeShareList;
    }

    public void setStrategyTemplateTimeShareList(List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList) {
        this.strategyTemplateTimeShareList = strategyTemplateTimeShareList;
    }

    public int getSelfMode() {
        return selfMode;
    }

    public void setSelfMode(int selfMode) {
        this.selfMode = selfMode;
    }

    public String getVppModeOption() {
        return vppModeOption;
    }

    public void setVppModeOption(String vppModeOption) {
        this.vppModeOption = vppModeOption;
    }

    public int getTimeShareSocEnable() {
        return timeShareSocEnable;
    }

    public void setTimeShareSocEnable(int timeShareSocEnable) {
        this.timeShareSocEnable = timeShareSocEnable;
    }

    public String getReChargePower() {
        return reChargePower;
    }

    public void setReChargePower(String reChargePower) {
        this.reChargePower = reChargePower;
    }

    /**
     * 策略
     */
    /**
     * 使用模式 0手动模式 1时间模式 2离网模式
     */
    public static final int STRATEGY_MODE_HAND = 0;
    /**
     * The codes run from 0 to 7, which goes beyond the three modes named in the comment above.
     * Each code has exactly one policy name in getPolicy and setCurPolicy.
     */
    public static final int STRATEGY_MODE_PEAK = 1;
    public static final int STRATEGY_MODE_OFF_GRID = 2;
    public static final int STRATEGY_MODE_ANTI = 3;
    public static final int STRATEGY_MODE_VPP = 4;
    public static final int STRATEGY_MODE_SELF_USE = 5;
    public static final int STRATEGY_MODE_OFF_GRID_SEP = 6;
    public static final int STRATEGY_MODE_AI = 7;

    /**
     * Maps a strategy code to its policy name, and returns the empty string for any code outside
     * 0–7. Codes 2 and 6 map to "modeOffGrid" and "modeOffgrid", which differ only in the case of
     * one letter. Because equals is case-sensitive, setCurPolicy keeps the two apart.
     */
    public static String getPolicy(int strategyType) {
        if (STRATEGY_MODE_PEAK == strategyType) {
            return "modeTime";
        } else if (STRATEGY_MODE_HAND == strategyType) {
            return "modeHand";
        } else if (STRATEGY_MODE_OFF_GRID == strategyType) {
            return "modeOffGrid";
        } else if (STRATEGY_MODE_ANTI == strategyType) {
            return "modeUserAnti";
        } else if (STRATEGY_MODE_VPP == strategyType) {
            return "modeUserVPP";
        } else if (STRATEGY_MODE_SELF_USE == strategyType) {
            return "modeUserSelf";
        } else if (STRATEGY_MODE_OFF_GRID_SEP == strategyType) {
            return "modeOffgrid";
        } else if (STRATEGY_MODE_AI == strategyType) {
            return "modeUserAI";
        }
        return "";
    }

    /**
     * Reverses getPolicy. For example, "modeUserVPP" sets strategyType to 4. A null, empty or
     * unknown name matches no branch, so the current strategyType is left as it was.
     */
    public void setCurPolicy(String curPolicy) {
        if ("modeTime".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_PEAK;
        } else if ("modeHand".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_HAND;
        } else if ("modeOffGrid".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_OFF_GRID;
        } else if ("modeUserAnti".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_ANTI;
        } else if ("modeUserVPP".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_VPP;
        } else if ("modeUserSelf".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_SELF_USE;
        } else if ("modeOffgrid".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_OFF_GRID_SEP;
        } else if ("modeUserAI".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_AI;
        }
    }

    /**
     * 时间策略
     */
    public static final int TIME_STRATEGY_DAY_NONE = 0;
    /**
     * Code 0 makes toParamMap send the week list. Codes 1–3 send the month list, and in
     * setPolicyList they fix how many detail entries each month gets (one, two or three). Code 4
     * sends the everyday settings instead.
     */
    public static final int TIME_STRATEGY_MONTH_NONE = 1;
    public static final int TIME_STRATEGY_MONTH_WEEK_DAY_END = 2;
    public static final int TIME_STRATEGY_MONTH_WEEK_SAT_SUN = 3;
    public static final int TIME_STRATEGY_EVERYDAY = 4;

    /**
     * Maps timeStrategyType to its time-factor name, and returns the empty string for any value
     * outside 0–4.
     */
    public String getPolicyTimeFactor() {
        if (TIME_STRATEGY_DAY_NONE == timeStrategyType) {
            return "dayMode";
        } else if (TIME_STRATEGY_MONTH_NONE == timeStrategyType) {
            return "monthMode1";
        } else if (TIME_STRATEGY_MONTH_WEEK_DAY_END == timeStrategyType) {
            return "monthMode2";
        } else if (TIME_STRATEGY_MONTH_WEEK_SAT_SUN == timeStrategyType) {
            return "monthMode3";
        } else if (TIME_STRATEGY_EVERYDAY == timeStrategyType) {
            return "everydayMode";
        }
        return "";
    }

    /**
     * Reverses getPolicyTimeFactor. A name that matches no branch, null included, leaves
     * timeStrategyType unchanged.
     */
    public void setPolicyTimeFactor(String policyTimeFactor) {
        if ("everydayMode".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_EVERYDAY;
        } else if ("dayMode".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_DAY_NONE;
        } else if ("monthMode1".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_NONE;
        } else if ("monthMode2".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_WEEK_DAY_END;
        } else if ("monthMode3".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_WEEK_SAT_SUN;
        }
    }

    /**
     * Chooses its branch from the timeFactor argument, not from timeStrategyType, and it never
     * updates that field. The caller must keep the two consistent, because toParamMap picks which
     * list to serialize from timeStrategyType. A factor such as "everydayMode" matches neither
     * branch, so nothing is built. A null policyList fails in the for-each loop whenever a branch
     * matches.
     */
    public void setPolicyList(List<PolicyItem> policyList, String timeFactor) {
        if ("dayMode".equals(timeFactor)) {
            List<EmsTimeStrategyWeekListDTO> timeStrategyWeekList = new ArrayList<>();
            for (PolicyItem policyItem : policyList) {
                EmsTimeStrategyWeekListDTO timeStrategyWeekListDTO = new EmsTimeStrategyWeekListDTO();
                // Index is the 1-based position in the input. The first row gets 1 and the third
                // row gets 3.
                timeStrategyWeekListDTO.setIndex(timeStrategyWeekList.size() + 1);
                // Only policy1 is read for day mode, so policy1 must not be null on any row.
                timeStrategyWeekListDTO.setTemplateId(policyItem.policy1.value);
                timeStrategyWeekList.add(timeStrategyWeekListDTO);
            }
            setEmsTimeStrategyWeekList(timeStrategyWeekList);
        } else if ("monthMode1".equals(timeFactor) || "monthMode2".equals(timeFactor) || "monthMode3".equals(timeFactor)) {

            // Rebuilds the month schedule from scratch, one month entry per PolicyItem. Any month
            // list set earlier is replaced.
            List<EmsTimeStrategyMonthListDTO> timeStrategyMonthList = new ArrayList<>();
            for (PolicyItem policyItem : policyList) {
                EmsTimeStrategyMonthListDTO timeStrategyMonthListDTO = new EmsTimeStrategyMonthListDTO();
                // The month number is the 1-based row position, so twelve rows give months 1 to
                // 12. The row count is not checked.
                timeStrategyMonthListDTO.setMonth(timeStrategyMonthList.size() + 1);

                List<EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO> EmsTimeStrategyMonthDetailList = new ArrayList<>();
                // The empty detail list is attached before it is filled. The detail entries added
                // below are appended to that same list object.
                timeStrategyMonthListDTO.setEmsTimeStrategyMonthDetailList(EmsTimeStrategyMonthDetailList);
                timeStrategyMonthList.add(timeStrategyMonthListDTO);

                {
                    EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO EmsTimeStrategyMonthDetailListDTO = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                    EmsTimeStrategyMonthDetailListDTO.setTemplateId(policyItem.policy1.value);
                    // The first detail entry always comes from policy1. With monthMode1 it covers
                    // the whole month (MONTH_TYPE_ALL = 0), and otherwise it covers weekdays only
                    // (MONTH_WEEKDAY = 1).
                    EmsTimeStrategyMonthDetailListDTO.setMonthType("monthMode1".equals(timeFactor) ? MONTH_TYPE_ALL : MONTH_WEEKDAY);
                    EmsTimeStrategyMonthDetailList.add(EmsTimeStrategyMonthDetailListDTO);
                }
                // Modes 2 and 3 add a second entry from policy2. It covers the whole weekend (2)
                // in monthMode2 and only Saturday (3) in monthMode3.
                if ("monthMode2".equals(timeFactor) || "monthMode3".equals(timeFactor)) {
                    EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO EmsTimeStrategyMonthDetailListDTO = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                    EmsTimeStrategyMonthDetailListDTO.setTemplateId(policyItem.policy2.value);
                    EmsTimeStrategyMonthDetailListDTO.setMonthType("monthMode2".equals(timeFactor) ? MONTH_WEEKEND : MONTH_SAT);
                    EmsTimeStrategyMonthDetailList.add(EmsTimeStrategyMonthDetailListDTO);
                }
                // Only monthMode3 adds a third entry, from policy3, for Sunday. A monthMode3 month
                // therefore ends with monthTypes 1, 3 and 4, and a monthMode2 month ends with 1
                // and 2.
                if ("monthMode3".equals(timeFactor)) {
                    EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO EmsTimeStrategyMonthDetailListDTO = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                    EmsTimeStrategyMonthDetailListDTO.setTemplateId(policyItem.policy3.value);
                    EmsTimeStrategyMonthDetailListDTO.setMonthType(MONTH_SUN);
                    EmsTimeStrategyMonthDetailList.add(EmsTimeStrategyMonthDetailListDTO);
                }
            }
            // Only the month list is replaced in this branch, and the week list stays as it was.
            // The day-mode branch likewise leaves the month list untouched.
            setEmsTimeStrategyMonthList(timeStrategyMonthList);
        }
    }

    /**
     * Builds a new HashMap on every call. strategyType is always present. The anti-time and
     * demand-time keys are added whenever their boxed switch is non-null, whatever the mode. Keys
     * that depend on the mode follow, and a mode code outside the handled ones adds nothing more.
     * isVpp affects only the VPP and off-grid branches.
     */
    public Map<String, Object> toParamMap(boolean isVpp) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("strategyType", strategyType);

        // Tests the field rather than getAntiTimeEnable(), because the getter turns null into 0
        // and the key would then always be sent. The list is serialized even when it was never
        // set.
        if (null != antiTimeEnable) {
            paramMap.put("antiTimeEnable", antiTimeEnable);
            paramMap.put("antiTimeListJson", EmsCmdManager.GSON.toJson(getAntiTimeList()));
        }
        if (null != demandTimeEnable) {
            paramMap.put("demandTimeEnable", demandTimeEnable);
            paramMap.put("demandTimeListJson", EmsCmdManager.GSON.toJson(getDemandTimeList()));
        }

        // Self-use sends the complete set of anti, balance, demand, backup, SOC and recharge
        // settings. The same keys appear again in the everyday branch of peak mode.
        if (STRATEGY_MODE_SELF_USE == strategyType) {
            paramMap.put("antiEnable", antiEnable);
            paramMap.put("anti", anti);

            paramMap.put("mode", mode);
            paramMap.put("balance", balance);
            paramMap.put("demandControl", demandControl);
            paramMap.put("demand", demand);

            paramMap.put("demandSoc", demandSoc);
            paramMap.put("demandControlMode", demandControlMode);

            paramMap.put("backMode", backMode);
            paramMap.put("backupSoc", backupSoc);

            paramMap.put("socEnable", socEnable);
            paramMap.put("maxSoc", maxSoc);
            paramMap.put("minSoc", minSoc);

            paramMap.put("reChargePower", reChargePower);
        } else if (STRATEGY_MODE_ANTI == strategyType) {
            paramMap.put("antiEnable", antiEnable);
            paramMap.put("anti", anti);

            paramMap.put("mode", mode);
        } else if (STRATEGY_MODE_VPP == strategyType) {
            paramMap.put("socEnable", socEnable);
            if (isVpp) {
                if ("0".equals(vppModeOption)) {
                    paramMap.put("maxSoc", maxSoc);
                    paramMap.put("minSoc", minSoc);
                    paramMap.put("vppMode", vppMode);
                }
            } else {
                paramMap.put("maxSoc", maxSoc);
                paramMap.put("minSoc", minSoc);
                paramMap.put("vppMode", vppMode);
            }
        } else if (STRATEGY_MODE_OFF_GRID == strategyType) {
            if (!isVpp) {
                paramMap.put("socEnable", socEnable);
                paramMap.put("maxSoc", maxSoc);
                paramMap.put("minSoc", minSoc);
            }
        } else if (STRATEGY_MODE_PEAK == strategyType) {
            paramMap.put("timeStrategyType", timeStrategyType);

            if (TIME_STRATEGY_EVERYDAY == timeStrategyType) {
                paramMap.put("antiEnable", antiEnable);
                paramMap.put("anti", anti);

                paramMap.put("mode", mode);
                paramMap.put("balance", balance);
                paramMap.put("demandControl", demandControl);
                paramMap.put("demand", demand);

                paramMap.put("demandSoc", demandSoc);
                paramMap.put("demandControlMode", demandControlMode);

                paramMap.put("backMode", backMode);
                paramMap.put("backupSoc", backupSoc);

                paramMap.put("socEnable", socEnable);
                paramMap.put("maxSoc", maxSoc);
                paramMap.put("minSoc", minSoc);

                paramMap.put("reChargePower", reChargePower);

                paramMap.put("selfMode", selfMode);
                paramMap.put("timeShareSocEnable", timeShareSocEnable);

                // The time-share JSON is added only when the list is non-null and non-empty, so an
                // empty list leaves the key out rather than sending an empty array.
                if (getStrategyTemplateTimeShareList() != null && !getStrategyTemplateTimeShareList().isEmpty()) {
                    paramMap.put("strategyTimeShareJson", EmsCmdManager.GSON.toJson(getStrategyTemplateTimeShareList()));
                }

            } else {
                // For the codes other than everyday, the custom time JSON is sent only when that
                // list has entries.
                if (getEmsStrategyCustomList() != null && !getEmsStrategyCustomList().isEmpty()) {
                    paramMap.put("strategyCustomTimeJson", EmsCmdManager.GSON.toJson(getEmsStrategyCustomList()));
                }

                // Code 0 sends the week list and codes 1–3 send the month list. Both are
                // serialized as they are, even if setPolicyList never filled them. A
                // timeStrategyType outside 0–4 sends neither.
                if (TIME_STRATEGY_DAY_NONE == timeStrategyType) {
                    paramMap.put("emsTimeStrategyWeekJson", EmsCmdManager.GSON.toJson(getEmsTimeStrategyWeekList()));
                } else if (TIME_STRATEGY_MONTH_NONE == timeStrategyType || TIME_STRATEGY_MONTH_WEEK_DAY_END == timeStrategyType || TIME_STRATEGY_MONTH_WEEK_SAT_SUN == timeStrategyType) {
                    paramMap.put("emsTimeStrategyMonthJson", EmsCmdManager.GSON.toJson(getEmsTimeStrategyMonthList()));
                }
            }
        }

        // The map is built fresh on each call, so changes the caller makes to it do not touch this
        // bean.
        return paramMap;
    }

    /**
     * One entry of the custom time schedule. The whole list is serialized into
     * strategyCustomTimeJson by toParamMap. Start and end times are kept as strings and are never
     * parsed here.
     */
    public static class EmsStrategyCustomListBean {
        private String endTime;
        private String startTime;
        private String templateId;
        private String templateName;
        private String template;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }
    }

    /**
     * The monthType values that setPolicyList writes into month detail entries. 0 covers the whole
     * month, and 1–4 split it by weekday, weekend, Saturday or Sunday.
     */
    public static final int MONTH_TYPE_ALL = 0;
    //工作日
    public static final int MONTH_WEEKDAY = 1;
    //周末
    public static final int MONTH_WEEKEND = 2;
    //周六
    public static final int MONTH_SAT = 3;
    //周日
    public static final int MONTH_SUN = 4;

    /**
     * One day-mode schedule row. setPolicyList sets only index and templateId, so color and
     * templateName stay null unless something sets them separately.
     */
    public static class EmsTimeStrategyWeekListDTO {
        private String color;
        private int index;
        private String templateId;
        private String templateName;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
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
    }

    /**
     * One month of the month-mode schedule. When built by setPolicyList, month is the 1-based row
     * position, and the detail list holds one to three entries depending on the time factor.
     */
    public static class EmsTimeStrategyMonthListDTO {
        private List<EmsTimeStrategyMonthDetailListDTO> emsTimeStrategyMonthDetailList;
        private int month;

        public List<EmsTimeStrategyMonthDetailListDTO> getEmsTimeStrategyMonthDetailList() {
            return emsTimeStrategyMonthDetailList;
        }

        public void setEmsTimeStrategyMonthDetailList(List<EmsTimeStrategyMonthDetailListDTO> emsTimeStrategyMonthDetailList) {
            this.emsTimeStrategyMonthDetailList = emsTimeStrategyMonthDetailList;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Assigns one template to part of a month, and monthType says which part using the MONTH_*
         * constants. setPolicyList fills only templateId and monthType.
         */
        public static class EmsTimeStrategyMonthDetailListDTO {
            private String color;
            private int monthType;
            private String templateId;
            private String templateName;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getMonthType() {
                return monthType;
            }

            public void setMonthType(int monthType) {
                this.monthType = monthType;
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
        }
    }
}
