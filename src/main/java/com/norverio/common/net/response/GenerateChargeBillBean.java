/*
 * Holds a generated charging bill: charger serial, creation time, company, plate, unit price,
 * currency label, totals and a list of ChargeBillListBean lines. The class implements
 * Serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class GenerateChargeBillBean implements Serializable {
    private String chargerSn;
    private String createTime;
    private String company;
    private String licensePlate;
    /**
     * Prices, totals and duration are strings, so nothing here checks that totalPrice matches unit
     * price times energy.
     */
    private String unitPrice;
    private String currencyLabel;
    private String totalChargeDuration;
    private String totalChargeEnergy;
    private String totalPrice;
    /**
     * Serializing the bean also serializes this list, so its elements must be Serializable too.
     * The list reads null if never filled.
     */
    private List<ChargeBillListBean> billList;

    public String getChargerSn() {
        return chargerSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCompany() {
        return company;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getTotalChargeDuration() {
        return totalChargeDuration;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<ChargeBillListBean> getBillList() {
        return billList;
    }
}
