package com.norverio.connection.common.param;

import com.norverio.connection.send.cmd.ModbusCmdFactory;

/**
 * Command frames of the AC-coupled (AS1) devices. They share the register layout of the storage
 * devices for function flags, battery and event records.
 */
public class BleAcAs1Param {
    /**
     * Function flag 4, at the same register as the storage default (0x4020).
     */
    public static final String GET_FUN_KEY_4 = ModbusCmdFactory.readCmd("4020", 1);

    /**
     * Event record pages (index 1 to 20), five records of 10 registers each from 0x2400.
     */
    public static final String[] AC_GET_EVENT_ARRAYs = BleStoreParam.STORE_GET_EVENT_ARRAYs;

    /**
     * Battery wake-up switch, register 0x3643 as on H2; the write frame takes the value after it.
     */
    public static final String AC_GET_BATTERY_WAKE_UP = BleStoreParam.STORE_H2_READ_BATTERY_WAKE_UP;
    public static final String AC_SET_BATTERY_WAKE_UP = BleStoreParam.STORE_H2_WRITE_BATTERY_WAKE_UP;
}
