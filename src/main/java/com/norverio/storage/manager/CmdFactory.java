package com.norverio.storage.manager;

/**
 * Modbus requests of the mobile storage unit, as "address function register count" hex (the
 * address is replaced when sent). Reads are function 03; writes 06 (one register, the value
 * appended) or 10 (several, the byte count and values appended).
 */
public class CmdFactory {
    /** SN: 20 ASCII bytes. */
    public static final String GET_DEVICE_SN = "01030100000A";
    /** Clock: a marker register (00AA), year, month|day, hour|minute, second|0. */
    public static final String SET_TIME = "0110011000050A";
    /** Year, month|day, hour|minute, second|0. */
    public static final String GET_TIME = "010301110004";
    /** Discharge power (first register) .. charge power (seventh). */
    public static final String GET_REAL_TOTAL_POWER = "010302000007";
    public static final String GET_BAT_VOLT = "010302100001";
    /** Standby time, time to full (minutes). */
    public static final String GET_BAT_CHARGE_TIME = "010302110002";
    /** Rated energy, remaining energy. */
    public static final String GET_BAT_TOTAL_USE_POWER = "010302130002";
    /** Voltage, current, power of each input. */
    public static final String GET_PV_INPUT_VOLT_POWER = "010302200003";
    public static final String GET_GRID_INPUT_VOLT_POWER = "010302230003";
    public static final String GET_EV_INPUT_VOLT_POWER = "010302260003";
    /** Power, voltage, current, frequency. */
    public static final String GET_AC_OUTPUT_VOLT_POWER = "010302290004";
    public static final String GET_DC_OUTPUT_POWER = "0103022D0001";
    public static final String GET_SYSTEM_MODE_STATUS = "010302300001";
    public static final String GET_COUNTRY = "010302310001";
    /** Alarm registers 0x4D11 and 0x4D21: one bit per alarm. */
    public static final String GET_FUN_ICON_ON_INFO = "01034D110001";
    public static final String GET_ERROR_PARAM = "01034D210001";
    /** Communication address, (reserved), parallel mode. */
    public static final String GET_PARALLEL_INFO = "010302500003";
    public static final String SET_PARALLEL_ADDRESS = "01060250";
    public static final String SET_PARALLEL_MODE = "01060252";
}
