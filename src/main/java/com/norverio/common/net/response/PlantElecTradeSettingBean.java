/*
 * Settings for a plant's electricity trading: currency, rated power, a join flag, maximum and
 * standard sell hours, maximum sell power, price difference values and a minimum sell power. The
 * class has only getters and setters, with no checks.
 */
package com.norverio.common.net.response;

public class PlantElecTradeSettingBean {

    private String currency; //货币单位
    /**
     * Numbers are split between int (rated power, join flag, minimum sell power) and String
     * (hours, maximum power, price differences). The String values need parsing, and the int
     * values read 0 when never set.
     */
    private int deviceRatedPower;  //设备额定功率
    private int isJoinElecTrade;   //是否加入微电网	 0 否 1 是',
    /**
     * maxSellHour is text such as "05:00" from the note. Comparing it with sellHour needs both
     * parsed into one unit first.
     */
    private String maxSellHour; //最大售电时长 单位h,05:00
    private String maxSellPower; //最大售电电量
    private String maxSellPriceDiff;
    private int minSellPower;
    private String sellHour; //标准售电时长 单位H
    private String sellPriceDiff;  //'市电上网电价 十进制2',

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDeviceRatedPower() {
        return deviceRatedPower;
    }

    public void setDeviceRatedPower(int deviceRatedPower) {
        this.deviceRatedPower = deviceRatedPower;
    }

    public int getIsJoinElecTrade() {
        return isJoinElecTrade;
    }

    public void setIsJoinElecTrade(int isJoinElecTrade) {
        this.isJoinElecTrade = isJoinElecTrade;
    }

    public String getMaxSellHour() {
        return maxSellHour;
    }

    public void setMaxSellHour(String maxSellHour) {
        this.maxSellHour = maxSellHour;
    }

    public String getMaxSellPower() {
        return maxSellPower;
    }

    public void setMaxSellPower(String maxSellPower) {
        this.maxSellPower = maxSellPower;
    }

    public String getMaxSellPriceDiff() {
        return maxSellPriceDiff;
    }

    public void setMaxSellPriceDiff(String maxSellPriceDiff) {
        this.maxSellPriceDiff = maxSellPriceDiff;
    }

    public int getMinSellPower() {
        return minSellPower;
    }

    public void setMinSellPower(int minSellPower) {
        this.minSellPower = minSellPower;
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
}
