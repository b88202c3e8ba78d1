package com.norverio.connection.net.response;

/**
 * A battery model that can be chosen: its name, model code and power (W).
 */
public class BatteryModelInfo {

    private String displayName;
    private String modelCode;
    private int power;

    public BatteryModelInfo(String displayName, String modelCode, int power) {
        this.displayName = displayName;
        this.modelCode = modelCode;
        this.power = power;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public int getPower() {
        return power;
    }
}
