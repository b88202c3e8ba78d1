package com.norverio.connection.common.bean;

/**
 * A PV input mode: its display name and the code written to the device.
 */
public class PVInputModeBean {
    private final String name;
    private final String code;

    public PVInputModeBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The name, as pickers show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
