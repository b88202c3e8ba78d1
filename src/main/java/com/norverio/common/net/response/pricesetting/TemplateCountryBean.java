/*
 * A country entry in the price-setting responses, given as a code and a display name.
 */
package com.norverio.common.net.response.pricesetting;

public class TemplateCountryBean {
    private String countryCode;
    private String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
