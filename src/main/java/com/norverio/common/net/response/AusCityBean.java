/*
 * One city record: its name, post code, state name and code, and a time zone id with its display
 * name. All are strings with getters only and stay null unless filled.
 */
package com.norverio.common.net.response;

public class AusCityBean {
    private String cityName;
    private String postCode;
    private String state;
    private String stateCode;
    private String timeZone;
    private String timeZoneName;

    public String getCityName() {
        return cityName;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }
}
