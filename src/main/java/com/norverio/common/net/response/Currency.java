package com.norverio.common.net.response;

/**
 * The currency list sends label; getCurrencyLabel and setCurrencyLabel read and write the same field.
 */
public class Currency {
    private String currencyName;
    private String label;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getLabel() {
        return label;
    }

    public String getCurrencyLabel() {
        return label;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.label = currencyLabel;
    }
}
