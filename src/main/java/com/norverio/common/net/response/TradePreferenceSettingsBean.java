/*
 * Holds a flat set of trade preference values as plain fields, each with a getter that returns it
 * and a setter that overwrites it, with no checks, derived values or logic between fields. Flags
 * are int rather than boolean, and many come in pairs: a switch or state value beside a show
 * value, so the show value says whether a control is displayed and the other holds its state.
 * Power, hour, price difference, ratio and reserve amounts are kept as String, so any parsing is
 * left to callers. No call order is needed; a value never set keeps its Java default, 0 for int
 * and null for String and List fields.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * Instances are mutable and do not override equals or hashCode, so two beans holding the same
 * values are still unequal under equals.
 */
public class TradePreferenceSettingsBean {

    /**
     * 否：0 是：1
     * */
    private int isJoinElecTrade;

    /**
     * 否：0 是：1
     * */
    private int showJoinElecTrade;

    /**
     * 否：0 是：1
     * */
    private int isThirdPartySchedule;

    /**
     * 否：0 是：1
     * */
    private int showThirdPartySchedule;

    /**
     * 交易模式
     * */
    private String tradeMode;

    /**
     * 可用可售数据
     * */
    private List<AiTradeModeBean> enableSellTradeModeList;

    /**
     * 可用非可售数据
     * */
    private List<AiTradeModeBean> noSellTradeModeList;
    /**
     * Int display flag declared beside tradeMode and the two mode lists; nothing in this class
     * links it to them or checks its value, so it can hold any int.
     */
    private int showTradeMode;
    // 货币类型
    private String currency;

    // 允许AI更新峰值功率
    private int allowAiUpdatePeakPower;

    /**
     * 最大电网功率
     * */
    private String maxGridPower;

    /**
     * 最大削峰功率
     * */
    private String maxPeakShavingPower;

    /**
     * 电网功率限制
     * */
    private String gridPowerLimit;

    /**
     * 最大售电时长
     * */
    private String maxSellHour;

    /**
     * 最大售电价差
     * */
    private String maxSellPriceDiff;

    /**
     * 售电时长
     * */
    private String sellHour;

    /**
     * 售电价差
     * */
    private String sellPriceDiff;

    /**
     * 降低PV开关
     * */
    private int reducePvSwitch;

    /**
     * 是否显示降低PV
     * */
    private int showReducePv;

    /**
     * 削峰开关
     * */
    private int peakShavingSwitch;

    /**
     * 是否显示削峰
     * */
    private int showPeakShaving;

    /**
     *  保留电量百分比
     * */
    private String peakShavingReserveSoc;

    /**
     *  电池预热模式
     * */
    private String batHeatMode;

    /**
     * 电池预热开关
     * */
    private int batHeatSwitch;

    /**
     * 是否显示电池预热
     * */
    private int showBatHeat;

    /**
     * 负电价开关
     * */
    private int negativePriceSwitch;

    /**
     * 是否显示负电价开关
     * */
    private int showNegativePriceSwitch;

    /**
     * 过载预警比率
     * */
    private String peakPowerWarnRatio;

    /**
     * 峰值功率告警 邮箱
     * */
    private int peakPowerEmail;

    /**
     * 消息推送
     * */
    private int peakPowerMsg;

    /**
     * App推送
     * */
    private int peakPowerAppPush;

    /**
     * 负电价告警 邮箱
     * */
    private int negativePriceEmail;

    /**
     * 消息推送
     * */
    private int negativePriceMsg;

    /**
     * App推送
     * */
    private int negativePriceAppPush;

    /**
     * 断网时间
     * */
    private List<String> powerOutageTimes;

    /**
     * 断网备电开关
     * */
    private int powerOutageProtectSwitch;

    /**
     * 是否展示断网备电
     * */
    private int showPowerOutageProtect;

    /**
     * 允许卖电
     * */
    private int enableSellEnergy;

    /**
     * 是否显示节能模式
     * */
    private int enableShowPowerSavingMode;
    /**
     * 节能模式开关
     * */
    private int powerSavingModeSwitch;

    /**
     * Email channel flag for the negative price alert; the three channel flags are independent of
     * negativePriceSwitch, so a channel can read 1 while the switch reads 0.
     */
    public int getNegativePriceEmail() {
        return negativePriceEmail;
    }

    /**
     * Stores the int as given; nothing limits it to 0 or 1.
     */
    public void setNegativePriceEmail(int negativePriceEmail) {
        this.negativePriceEmail = negativePriceEmail;
    }

    public int getNegativePriceMsg() {
        return negativePriceMsg;
    }

    public void setNegativePriceMsg(int negativePriceMsg) {
        this.negativePriceMsg = negativePriceMsg;
    }

    public int getNegativePriceAppPush() {
        return negativePriceAppPush;
    }

    public void setNegativePriceAppPush(int negativePriceAppPush) {
        this.negativePriceAppPush = negativePriceAppPush;
    }

    /**
     * One of three peak power alert channel flags (email, message, app push), each in its own
     * field and set separately; none is tied in code to peakPowerWarnRatio.
     */
    public int getPeakPowerEmail() {
        return peakPowerEmail;
    }

    public void setPeakPowerEmail(int peakPowerEmail) {
        this.peakPowerEmail = peakPowerEmail;
    }

    public int getPeakPowerMsg() {
        return peakPowerMsg;
    }

    public void setPeakPowerMsg(int peakPowerMsg) {
        this.peakPowerMsg = peakPowerMsg;
    }

    public int getPeakPowerAppPush() {
        return peakPowerAppPush;
    }

    public void setPeakPowerAppPush(int peakPowerAppPush) {
        this.peakPowerAppPush = peakPowerAppPush;
    }

    /**
     * Flag kept apart from maxPeakShavingPower and peakShavingSwitch; this class applies none of
     * them to the others.
     */
    public int getAllowAiUpdatePeakPower() {
        return allowAiUpdatePeakPower;
    }

    public void setAllowAiUpdatePeakPower(int allowAiUpdatePeakPower) {
        this.allowAiUpdatePeakPower = allowAiUpdatePeakPower;
    }

    /**
     * Display flag for power saving mode; unlike the other display flags its name starts with
     * enableShow rather than show, so a search for the show prefix misses it.
     */
    public int getEnableShowPowerSavingMode() {
        return enableShowPowerSavingMode;
    }

    public void setEnableShowPowerSavingMode(int enableShowPowerSavingMode) {
        this.enableShowPowerSavingMode = enableShowPowerSavingMode;
    }

    public int getPowerSavingModeSwitch() {
        return powerSavingModeSwitch;
    }

    public void setPowerSavingModeSwitch(int powerSavingModeSwitch) {
        this.powerSavingModeSwitch = powerSavingModeSwitch;
    }

    /**
     * Sell permission as an int; it is set independently of enableSellTradeModeList and
     * noSellTradeModeList, and the class does not choose between those lists from it.
     */
    public int getEnableSellEnergy() {
        return enableSellEnergy;
    }

    public void setEnableSellEnergy(int enableSellEnergy) {
        this.enableSellEnergy = enableSellEnergy;
    }

    /**
     * The mode is a String while its switch and show values are int, so compare modes with equals
     * rather than ==; an unset mode is null.
     */
    public String getBatHeatMode() {
        return batHeatMode;
    }

    public void setBatHeatMode(String batHeatMode) {
        this.batHeatMode = batHeatMode;
    }

    public int getBatHeatSwitch() {
        return batHeatSwitch;
    }

    public void setBatHeatSwitch(int batHeatSwitch) {
        this.batHeatSwitch = batHeatSwitch;
    }

    /**
     * Currency as text; sellPriceDiff and maxSellPriceDiff carry no currency of their own, so this
     * is the only currency value the class holds.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Kept as a String beside maxGridPower; the limit is never compared with the maximum here, so
     * a limit above it is stored unchanged.
     */
    public String getGridPowerLimit() {
        return gridPowerLimit;
    }

    public void setGridPowerLimit(String gridPowerLimit) {
        this.gridPowerLimit = gridPowerLimit;
    }

    /**
     * Named getIsJoinElecTrade rather than isJoinElecTrade because the field is an int, not a
     * boolean, and its name already starts with is; getIsThirdPartySchedule follows the same
     * pattern.
     */
    public int getIsJoinElecTrade() {
        return isJoinElecTrade;
    }

    public void setIsJoinElecTrade(int isJoinElecTrade) {
        this.isJoinElecTrade = isJoinElecTrade;
    }

    /**
     * A caller comparing this with gridPowerLimit has to parse both Strings, and either may be
     * null if never set.
     */
    public String getMaxGridPower() {
        return maxGridPower;
    }

    public void setMaxGridPower(String maxGridPower) {
        this.maxGridPower = maxGridPower;
    }

    public String getMaxPeakShavingPower() {
        return maxPeakShavingPower;
    }

    public void setMaxPeakShavingPower(String maxPeakShavingPower) {
        this.maxPeakShavingPower = maxPeakShavingPower;
    }

    /**
     * Upper bound paired with sellHour, both held as String; setSellHour does not check its value
     * against this bound.
     */
    public String getMaxSellHour() {
        return maxSellHour;
    }

    public void setMaxSellHour(String maxSellHour) {
        this.maxSellHour = maxSellHour;
    }

    /**
     * Same pairing as maxSellHour, here with sellPriceDiff, and just as unchecked.
     */
    public String getMaxSellPriceDiff() {
        return maxSellPriceDiff;
    }

    public void setMaxSellPriceDiff(String maxSellPriceDiff) {
        this.maxSellPriceDiff = maxSellPriceDiff;
    }

    /**
     * Switching this to 0 does not clear the negative price alert channel flags, and
     * showNegativePriceSwitch is set separately.
     */
    public int getNegativePriceSwitch() {
        return negativePriceSwitch;
    }

    public void setNegativePriceSwitch(int negativePriceSwitch) {
        this.negativePriceSwitch = negativePriceSwitch;
    }

    /**
     * Ratio held as a String, so this class does not fix its scale, whether a fraction or a
     * percentage.
     */
    public String getPeakPowerWarnRatio() {
        return peakPowerWarnRatio;
    }

    public void setPeakPowerWarnRatio(String peakPowerWarnRatio) {
        this.peakPowerWarnRatio = peakPowerWarnRatio;
    }

    /**
     * Reserve level as text with no range enforced, so values outside a percentage span are stored
     * as given.
     */
    public String getPeakShavingReserveSoc() {
        return peakShavingReserveSoc;
    }

    public void setPeakShavingReserveSoc(String peakShavingReserveSoc) {
        this.peakShavingReserveSoc = peakShavingReserveSoc;
    }

    public int getPeakShavingSwitch() {
        return peakShavingSwitch;
    }

    public void setPeakShavingSwitch(int peakShavingSwitch) {
        this.peakShavingSwitch = peakShavingSwitch;
    }

    public int getPowerOutageProtectSwitch() {
        return powerOutageProtectSwitch;
    }

    public void setPowerOutageProtectSwitch(int powerOutageProtectSwitch) {
        this.powerOutageProtectSwitch = powerOutageProtectSwitch;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * null until set.
     */
    public List<String> getPowerOutageTimes() {
        return powerOutageTimes;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also change
     * this bean.
     */
    public void setPowerOutageTimes(List<String> powerOutageTimes) {
        this.powerOutageTimes = powerOutageTimes;
    }

    public int getReducePvSwitch() {
        return reducePvSwitch;
    }

    public void setReducePvSwitch(int reducePvSwitch) {
        this.reducePvSwitch = reducePvSwitch;
    }

    public String getSellHour() {
        return sellHour;
    }

    public void setSellHour(String sellHour) {
        this.sellHour = sellHour;
    }

    public String getSellPriceDiff() {
        return sellPriceDiff;
    }

    public void setSellPriceDiff(String sellPriceDiff) {
        this.sellPriceDiff = sellPriceDiff;
    }

    public int getShowBatHeat() {
        return showBatHeat;
    }

    public void setShowBatHeat(int showBatHeat) {
        this.showBatHeat = showBatHeat;
    }

    public int getShowJoinElecTrade() {
        return showJoinElecTrade;
    }

    public void setShowJoinElecTrade(int showJoinElecTrade) {
        this.showJoinElecTrade = showJoinElecTrade;
    }

    public int getShowNegativePriceSwitch() {
        return showNegativePriceSwitch;
    }

    public void setShowNegativePriceSwitch(int showNegativePriceSwitch) {
        this.showNegativePriceSwitch = showNegativePriceSwitch;
    }

    public int getShowPeakShaving() {
        return showPeakShaving;
    }

    public void setShowPeakShaving(int showPeakShaving) {
        this.showPeakShaving = showPeakShaving;
    }

    public int getShowPowerOutageProtect() {
        return showPowerOutageProtect;
    }

    public void setShowPowerOutageProtect(int showPowerOutageProtect) {
        this.showPowerOutageProtect = showPowerOutageProtect;
    }

    public int getShowReducePv() {
        return showReducePv;
    }

    public void setShowReducePv(int showReducePv) {
        this.showReducePv = showReducePv;
    }

    /**
     * Selected mode as a String; nothing here checks that it appears in either mode list.
     */
    public String getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    /**
     * Returns the stored reference, which may be null or empty; the class does not keep it
     * disjoint from noSellTradeModeList.
     */
    public List<AiTradeModeBean> getEnableSellTradeModeList() {
        return enableSellTradeModeList;
    }

    public void setEnableSellTradeModeList(List<AiTradeModeBean> enableSellTradeModeList) {
        this.enableSellTradeModeList = enableSellTradeModeList;
    }

    public List<AiTradeModeBean> getNoSellTradeModeList() {
        return noSellTradeModeList;
    }

    public void setNoSellTradeModeList(List<AiTradeModeBean> noSellTradeModeList) {
        this.noSellTradeModeList = noSellTradeModeList;
    }

    public int getShowTradeMode() {
        return showTradeMode;
    }

    public void setShowTradeMode(int showTradeMode) {
        this.showTradeMode = showTradeMode;
    }

    public int getShowThirdPartySchedule() {
        return showThirdPartySchedule;
    }

    public void setShowThirdPartySchedule(int showThirdPartySchedule) {
        this.showThirdPartySchedule = showThirdPartySchedule;
    }

    public int getIsThirdPartySchedule() {
        return isThirdPartySchedule;
    }

    public void setIsThirdPartySchedule(int isThirdPartySchedule) {
        this.isThirdPartySchedule = isThirdPartySchedule;
    }
}
