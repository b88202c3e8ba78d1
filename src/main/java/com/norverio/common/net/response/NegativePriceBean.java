/*
 * Holds one negative price point: when it takes effect, the price and its currency, all kept as
 * strings.
 */
package com.norverio.common.net.response;

public class NegativePriceBean {
    private String executeTime;
    private String price;
    private String currency;

    public String getExecuteTime() {
        return executeTime;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
