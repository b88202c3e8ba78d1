/*
 * Holds the limits for an electricity-trade option: a show flag, minimum sell power, maximum price
 * difference and hours, a currency symbol and the device's rated power, each with a plain getter
 * and setter.
 */
package com.norverio.common.net.response;

public class CheckIfShowElecTradeBean {
    private int enableShow;//是否显示电力交易按钮
    private int minSellPower;//电力交易最小出售电量
    /**
     * The price and hour limits are Strings while the power values are ints, so numeric
     * comparisons need parsing and a null check first.
     */
    private String maxSellPriceDiff;//交易价格最大值
    private String maxSellHour;//交易时长最大值
    private String currency;//货币符号
    private int deviceRatedPower;//设备额定功率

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

    public int getEnableShow() {
        return enableShow;
    }

    public void setEnableShow(int enableShow) {
        this.enableShow = enableShow;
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

    public int getMinSellPower() {
        return minSellPower;
    }

    public void setMinSellPower(int minSellPower) {
        this.minSellPower = minSellPower;
    }
}
