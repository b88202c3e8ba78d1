package com.norverio.connection.message.cmdfactory;

import com.norverio.connection.message.cmd.ModBusCmd;

/**
 * Modbus reads shared by the upgrade screens.
 */
public class ModBusCmdFactory {

    /**
     * The inverter's info block (type, SN, PC and firmware versions): 29 registers from 8F00.
     */
    public static ModBusCmd readVersionInfo(int deviceAddr) {
        return ModBusCmd.read(deviceAddr, 0x8F00, 0x1D);
    }
}
