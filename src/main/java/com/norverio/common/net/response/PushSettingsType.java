package com.norverio.common.net.response;

/**
 * One push setting to save: the setting type and its value. A list of them is sent as JSON.
 */
public class PushSettingsType {
    private int settingsType;
    private String settingsValue;

    public PushSettingsType(int settingsType, String settingsValue) {
        this.settingsType = settingsType;
        this.settingsValue = settingsValue;
    }
}
