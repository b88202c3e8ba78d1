package com.norverio.connection.loar.data;

/**
 * Export limit of the LoRa module as read: mode, limit value and enable flag, as sent.
 */
public class LoraModuleExport {
    private String mode;
    private String value;
    private String enable;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
