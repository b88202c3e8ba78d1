package com.norverio.common.net.response;

/**
 * One extended price info row of a dynamic price; shown by BasePriceInfoAdapter.
 */
public class PriceExtendInfoListBean {
    private String title;
    private String value;
    private String currency;
    private String unit;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    public String getTime() {
        return time;
    }
}
