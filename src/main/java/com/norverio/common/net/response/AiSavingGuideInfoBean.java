/*
 * Holds a response payload of display switches, limits and trade-mode lists as plain private
 * fields, each behind one getter and one setter, with no logic or validation between them.
 * Switch-like values are ints, while power, capacity, price, ratio and hour values are kept as
 * Strings that a caller must parse and that are null until set. Lists are stored and returned by
 * reference, so a caller that edits a returned list changes what every later getter call sees. No
 * call order is needed, and any int left unset reads as 0.
 */
package com.norverio.common.net.response;

import java.util.List;

public class AiSavingGuideInfoBean {


    /**
     * Int switch with no documented values; left unset it reads 0, so an absent value cannot be
     * told apart from an explicit 0.
     */
    private int peakShavingSwitch;

    /**
     * 负载峰值预警百分比
     */
    private String peakPowerWarnRatio;

    /**
     * 用户是否开启模式节电，0:not show;1:not enable;2:enable;
     */
    private int enableShowPowerSavingMode;


    /**
     * 增容电池数量，增容情况下传递有效，0:非增容;其他值：增容电池数量
     */
    private int addBatCapacity;


    /**
     * ai引擎服务版本，1：旧版本，2：新版本
     */
    private int aiServiceVersion;

    /**
     * 设备配置的关口点功率限制，单位 w
     */
    private String gridPowerLimit;

    /**
     * 允许的最大电池容量
     */
    private String maxBatCapacity;

    /**
     * 可售电小时数
     */
    private String maxSellHour;


    /**
     * 最大套利差价
     */
    private String maxSellPriceDiff;

    /**
     * 允许的最小电池容量（站内为-1）
     */
    private String minBatCapacity;


    /**
     * 用户是否开启停电防护，0:未开启;1:开启
     */
    private int powerOutageProtectSwitch;


    /**
     * 根据时段设定值遍历的断电防护时间段
     * 格式：1:08-10
     */
    private List<String> powerOutageTimes;


    /**
     * 是否显示电池加热按钮，0:隐藏;1:显示
     */
    private int showBatHeat;


    /**
     * 是否加入虚拟电厂（加入后表示参与电力交易），0:隐藏;1:显示
     */
    private int showJoinElecTrade;


    /**
     * 用户是否开启负值电价，0:未开启;1:开启
     */
    private int showNegativePriceSwitch;


    /**
     * 是否显示峰谷调整，0:隐藏;1:显示
     */
    private int showPeakShaving;

    /**
     * 是否显示停电防护，0:隐藏;1:显示
     */
    private int showPowerOutageProtect;


    /**
     * Int with no documented values, unlike the other show fields; it reads 0 until its setter is
     * called.
     */
    private int showReducePv;


    /**
     * 无电池的设备序列号列表
     */
    private List<String> noBatDeviceSnList;


    /**
     * 默认货币（站内为“￥”）
     */
    private String currency;


    /**
     * 默认关口点功率（AC-couple关口点功率为0）
     */
    private String defaultGridPower;


    /**
     * 可用售卖策略列表
     */
    private List<AiTradeModeBean> enableSellTradeModeList;

    /**
     * 用户是否显示策略详情
     */
    private int showTradeMode;


    /**
     * 不售电时的策略列表
     */
    private List<AiTradeModeBean> noSellTradeModeList;


    /**
     * 是否显示披露价格等信息，0:No;1:show
     */
    private int showThirdPartySchedule;

    /**
     * Returns the raw int unchanged; nothing here limits it to 0 or 1, so only a test for 1
     * matches the documented shown state.
     */
    public int getShowPeakShaving() {
        return showPeakShaving;
    }

    public void setShowPeakShaving(int showPeakShaving) {
        this.showPeakShaving = showPeakShaving;
    }

    public int getPeakShavingSwitch() {
        return peakShavingSwitch;
    }

    public void setPeakShavingSwitch(int peakShavingSwitch) {
        this.peakShavingSwitch = peakShavingSwitch;
    }

    /**
     * The percentage comes back as text, so it must be parsed before any arithmetic, and a null
     * result means it was never set.
     */
    public String getPeakPowerWarnRatio() {
        return peakPowerWarnRatio;
    }

    public void setPeakPowerWarnRatio(String peakPowerWarnRatio) {
        this.peakPowerWarnRatio = peakPowerWarnRatio;
    }

    /**
     * Unlike the two-state flags, this has three documented states, so a non-zero test is not an
     * enabled test: 1 is non-zero yet means not enabled, and only 2 means enabled.
     */
    public int getEnableShowPowerSavingMode() {
        return enableShowPowerSavingMode;
    }

    public void setEnableShowPowerSavingMode(int enableShowPowerSavingMode) {
        this.enableShowPowerSavingMode = enableShowPowerSavingMode;
    }

    /**
     * Any non-zero result is both the expansion flag and the battery count, e.g. 3 means an
     * expanded setup with three batteries, while 0 means no expansion.
     */
    public int getAddBatCapacity() {
        return addBatCapacity;
    }

    public void setAddBatCapacity(int addBatCapacity) {
        this.addBatCapacity = addBatCapacity;
    }

    /**
     * Only 1 and 2 are documented; an unset field returns 0, which matches neither version.
     */
    public int getAiServiceVersion() {
        return aiServiceVersion;
    }

    public void setAiServiceVersion(int aiServiceVersion) {
        this.aiServiceVersion = aiServiceVersion;
    }

    /**
     * The watt limit is held as a String, so parse it before comparing powers and expect null when
     * it was never set.
     */
    public String getGridPowerLimit() {
        return gridPowerLimit;
    }

    public void setGridPowerLimit(String gridPowerLimit) {
        this.gridPowerLimit = gridPowerLimit;
    }

    public String getMaxBatCapacity() {
        return maxBatCapacity;
    }

    public void setMaxBatCapacity(String maxBatCapacity) {
        this.maxBatCapacity = maxBatCapacity;
    }

    public String getMaxSellHour() {
        return maxSellHour;
    }

    public void setMaxSellHour(String maxSellHour) {
        this.maxSellHour = maxSellHour;
    }

    public String getMaxSellPriceDiff() {
        return maxSellPriceDiff;
    }

    public void setMaxSellPriceDiff(String maxSellPriceDiff) {
        this.maxSellPriceDiff = maxSellPriceDiff;
    }

    /**
     * Returned as text, and the documented in-station value is -1, so a parsed result can be
     * negative rather than a real capacity.
     */
    public String getMinBatCapacity() {
        return minBatCapacity;
    }

    public void setMinBatCapacity(String minBatCapacity) {
        this.minBatCapacity = minBatCapacity;
    }

    public int getPowerOutageProtectSwitch() {
        return powerOutageProtectSwitch;
    }

    public void setPowerOutageProtectSwitch(int powerOutageProtectSwitch) {
        this.powerOutageProtectSwitch = powerOutageProtectSwitch;
    }

    /**
     * Returns the stored list itself; each entry follows the format in the field comment and has
     * to be split by the caller.
     */
    public List<String> getPowerOutageTimes() {
        return powerOutageTimes;
    }

    public void setPowerOutageTimes(List<String> powerOutageTimes) {
        this.powerOutageTimes = powerOutageTimes;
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
     * Gives back the same reference passed to the setter, possibly null, so an empty list and null
     * stay distinct.
     */
    public List<String> getNoBatDeviceSnList() {
        return noBatDeviceSnList;
    }

    public void setNoBatDeviceSnList(List<String> noBatDeviceSnList) {
        this.noBatDeviceSnList = noBatDeviceSnList;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Per the field comment, AC-couple reports 0, so a parsed 0 is a real value, while null means
     * the value was never set.
     */
    public String getDefaultGridPower() {
        return defaultGridPower;
    }

    public void setDefaultGridPower(String defaultGridPower) {
        this.defaultGridPower = defaultGridPower;
    }

    /**
     * The sell and no-sell trade-mode lists are set independently, so nothing here stops one entry
     * from appearing in both.
     */
    public List<AiTradeModeBean> getEnableSellTradeModeList() {
        return enableSellTradeModeList;
    }

    public void setEnableSellTradeModeList(List<AiTradeModeBean> enableSellTradeModeList) {
        this.enableSellTradeModeList = enableSellTradeModeList;
    }

    public int getShowTradeMode() {
        return showTradeMode;
    }

    public void setShowTradeMode(int showTradeMode) {
        this.showTradeMode = showTradeMode;
    }

    public List<AiTradeModeBean> getNoSellTradeModeList() {
        return noSellTradeModeList;
    }

    public void setNoSellTradeModeList(List<AiTradeModeBean> noSellTradeModeList) {
        this.noSellTradeModeList = noSellTradeModeList;
    }

    /**
     * 0 means not shown, which is also what an unset field returns.
     */
    public int getShowThirdPartySchedule() {
        return showThirdPartySchedule;
    }

    public void setShowThirdPartySchedule(int showThirdPartySchedule) {
        this.showThirdPartySchedule = showThirdPartySchedule;
    }
}
