/*
 * Holds charge and discharge limits as writable strings. The setters check neither ranges nor
 * whether the text is numeric.
 */
package com.norverio.common.net.response;

public class GetBatteryLimitResponse {
    private String chargeLimit;
    private String dischargeLimit;

    public String getChargeLimit() {
        return chargeLimit;
    }

    public void setChargeLimit(String chargeLimit) {
        this.chargeLimit = chargeLimit;
    }

    public String getDischargeLimit() {
        return dischargeLimit;
    }

    public void setDischargeLimit(String dischargeLimit) {
        this.dischargeLimit = dischargeLimit;
    }
}
