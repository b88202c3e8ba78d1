/*
 * Holds one charging bill row, with duration, start and end times, energy and price all kept as
 * strings, so format and units are exactly what the setter received.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * Declared Serializable so instances can go where Java serialization is required; every field is a
 * String, which is itself serializable.
 */
public class ChargeBillListBean  implements Serializable {
    /**
     * 充电使用时长
     */
    private String chargeDuration;
    /**
     * 充电结束时间
     */
    private String chargeEndTime;
    /**
     *充电电量
     */
    private String chargeEnergy;
    /**
     *充电开始时间
     */
    private String chargeStartTime;
    /**
     * 电价
     */
    private String price;

    /**
     * Returns the stored text, or null if unset, without parsing it.
     */
    public String getChargeDuration() {
        return chargeDuration;
    }

    public void setChargeDuration(String chargeDuration) {
        this.chargeDuration = chargeDuration;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    /**
     * price is text, so any arithmetic on it needs parsing by the caller first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
