/*
 * Read-only value holder with getters and no setters, so an unset String field reads null and an
 * unset double reads 0.0.
 */
package com.norverio.common.net.response;

/**
 * The plant's maximum purchase power and its allowed range.
 */
public class GetBuyPowerLimitBean {
    /**
     * Kept as text, unlike the numeric minPower and maxPower, so comparing it with them needs
     * parsing first.
     */
    private String maxBuyPower;
    private double minPower;
    private double maxPower;
    private String unit;

    public String getMaxBuyPower() {
        return maxBuyPower;
    }

    public double getMinPower() {
        return minPower;
    }

    public double getMaxPower() {
        return maxPower;
    }

    public String getUnit() {
        return unit;
    }
}
