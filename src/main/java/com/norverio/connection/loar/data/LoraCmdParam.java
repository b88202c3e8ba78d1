/*
 * Fixed LoRa parameters: a multi-control bus address of an empty string and 0, and meter address
 * 1.
 */
package com.norverio.connection.loar.data;

import com.norverio.connection.bsaj.DeviceControlHelper;

public class LoraCmdParam {
    public static DeviceControlHelper.BusAddressInfo getMultiControlAddress() {
        return new DeviceControlHelper.BusAddressInfo("", 0);
    }

    public static int getMeterAddress() {
        return 1;
    }
}
