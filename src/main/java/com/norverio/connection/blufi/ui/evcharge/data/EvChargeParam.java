package com.norverio.connection.blufi.ui.evcharge.data;

import com.norverio.connection.send.cmd.ModbusCmdFactory;

/**
 * Registers of the EV charger behind a BluFi module. Status (0x6000): the charging state, 1 idle
 * ... 6 finished as in ChargePileBasicInfo. On/off (0x6001): 1 charging enabled. Work mode block
 * (0x6010, 12 registers): mode, rated power (W) with its minimum and maximum, use-car time
 * (hour << 8 | minute), charge energy (kWh), then three timed-charge slots of start and end
 * (hour << 8 | minute; 0xFFFF marks an unused slot).
 */
public class EvChargeParam {
    public static final int WORK_MODE_REGISTERS = 12;
    public static final int EMPTY_SLOT = 0xFFFF;

    public static final String EV_CHARGE_GET_STATUS = ModbusCmdFactory.readCmd("6000", 1);
    public static final String EV_CHARGE_GET_ON_OFF = ModbusCmdFactory.readCmd("6001", 1);
    public static final String EV_CHARGE_SET_ON_OFF = ModbusCmdFactory.writeCmd("6001", 1);
    public static final String EV_CHARGE_GET_WORK_MODE = ModbusCmdFactory.readCmd("6010", WORK_MODE_REGISTERS);
    public static final String EV_CHARGE_SET_WORK_MODE = ModbusCmdFactory.writeCmd("6010", WORK_MODE_REGISTERS);
}
