package com.norverio.connection.common.bean;

import android.text.TextUtils;

import java.util.Locale;

/**
 * A safety standard: device model group, country code and safety code (decimal), and the country
 * and standard names shown.
 */
public class SafeTypeBean {
    private String model = "";
    private String countryCode = "";
    private String safeCode = "";
    private String country = "";
    private String safeTypeName = "";

    public SafeTypeBean() {
    }

    public SafeTypeBean(String model, String countryCode, String safeCode, String country, String safeTypeName) {
        this.model = model;
        this.countryCode = countryCode;
        this.safeCode = safeCode;
        this.country = country;
        this.safeTypeName = safeTypeName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public String getCountry() {
        return country;
    }

    public String getSafeTypeName() {
        return safeTypeName;
    }

    /**
     * The safety register value as the device reports it: country and safety code as two hex
     * bytes, e.g. country 2 and code 5 give "0205". Empty when a code is missing.
     */
    public String getSafeHex() {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(safeCode)) {
            return "";
        }
        return String.format(Locale.ENGLISH, "%02X%02X", Integer.parseInt(countryCode), Integer.parseInt(safeCode));
    }

    /**
     * The standard name, as pickers show it.
     */
    @Override
    public String toString() {
        return safeTypeName;
    }
}
