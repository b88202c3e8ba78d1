/*
 * Holds a single country code, the only value kept from the IP country lookup reply.
 */
package com.norverio.connection.ems.net.response;

/**
 * Country of the caller's IP address.
 */
public class QueryCountryByIpResponse {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
