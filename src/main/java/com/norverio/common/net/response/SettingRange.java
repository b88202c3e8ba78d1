package com.norverio.common.net.response;

/**
 * One choice of a unit setting (name shown, value saved).
 */
public class SettingRange {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
