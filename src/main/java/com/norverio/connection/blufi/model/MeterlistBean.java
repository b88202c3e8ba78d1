package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * A meter on the module's bus (module JSON): address, name, model, wiring type and versions.
 */
public class MeterlistBean implements Serializable {
    private String addr;
    private String name;
    private String model;
    private int type;
    private String firmwareVersion;
    private String hardwareVersion;

    public String getAddr() {
        return addr;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }
}
