package com.norverio.connection.ems.net.response;

/**
 * Safety (grid code) of an EMS as country code and safety code.
 */
public class EmsSafetyResponse {
    private String countryCode;
    private String safetyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSafetyCode() {
        return safetyCode;
    }

    public void setSafetyCode(String safetyCode) {
        this.safetyCode = safetyCode;
    }
}
