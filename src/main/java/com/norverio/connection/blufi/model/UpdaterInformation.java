package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The result code of the module's last inverter upgrade (module JSON).
 */
public class UpdaterInformation implements Serializable {
    private int updaterResult;

    public int getUpdaterResult() {
        return updaterResult;
    }
}
