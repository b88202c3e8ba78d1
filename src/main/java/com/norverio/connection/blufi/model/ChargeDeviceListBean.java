package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * A charger on the module's bus (module JSON): its SN, bus address and model.
 */
public class ChargeDeviceListBean implements Serializable {
    private String sn;
    private int addr;
    private String model;

    public String getSn() {
        return sn;
    }

    public int getAddr() {
        return addr;
    }

    public String getModel() {
        return model;
    }
}
