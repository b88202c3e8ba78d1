/*
 * A table of constant strings for talking to a device over Bluetooth. Two kinds are mixed. Some
 * are readable names, such as readDeviceType or writeISO, that callers pass as the flag of a
 * request. Others are hex command strings, such as read_device_type, that form the command itself;
 * InverterInfoUtils pairs them as new SendDataBean(flag, command). Most commands are literals, and
 * a few are built by ModbusCmdFactory.readCmd or writeCmd from a hex register string and a count.
 * Nothing in this class sends anything.
 */
package com.norverio.connection.common.param;

import com.norverio.connection.send.cmd.ModbusCmdFactory;

public class BleGridParam {
    public static final String receive_all = "receive_all";
    /**
     * Fields built by a ModbusCmdFactory call are not compile-time constants. They are computed
     * when this class is first initialised and cannot serve as switch case labels, unlike the
     * literal strings. SET_RCR_PARAM and GET_RCR_PARAM use the same register string and count, one
     * as a write and one as a read.
     */
    public static final String SET_RCR_PARAM = ModbusCmdFactory.writeCmd("103F", 4);
    public static final String GET_RCR_PARAM = ModbusCmdFactory.readCmd("103F", 4);
    /**
     * SET_4G_APN is a literal command, while the four KEY constants that follow are flag names,
     * not commands.
     */
    public static final String SET_4G_APN = "011082000001";
    public static final String SET_4G_APN_KEY1 = "SET_4G_APN_KEY1";
    public static final String SET_4G_APN_KEY2 = "SET_4G_APN_KEY2";
    public static final String SET_4G_APN_KEY3 = "SET_4G_APN_KEY3";
    public static final String SET_4G_APN_KEY4 = "SET_4G_APN_KEY4";
    public static final String factoryReset = "factoryReset";
    // 获取4G状态的apn值
    public static final String GET_4G_APN = "0103820000146DBD";
    public static final String GET_4G_APN_KEY = "GET_4G_APN_KEY";
    /**
     * From here through readExpertMode every value is identical to its field name, so a flag can
     * be logged or compared as written.
     */
    public static final String readRealtimeData2 = "readRealtimeData2";
    public static final String readRealtimeData = "readRealtimeData";
    public static final String readErrorDataCount = "readErrorDataCount";
    public static final String readErrorData = "readErrorData";
    public static final String readInverterTime = "readInverterTime";
    public static final String readMachPower = "readMachPower";
    public static final String readCurrentMonthPower = "readCurrentMonthPower";
    public static final String readCurrentYearPower = "readCurrentYearPower";
    public static final String readTotalYearPower = "readTotalYearPower";
    public static final String readFEARTURE_FUNMASK_KEY = "readFEARTURE_FUNMASK_KEY";
    public static final String readREACTIVE_MODE_TYPE = "readREACTIVE_MODE_TYPE";
    public static final String readExport_Limitation = "readExport_Limitation";
    public static final String readReverseModeToReverseCurrent = "readReverseModeToReverseCurrent";
    public static final String readSafetyType = "readSafetyType";
    public static final String readSafetyTypeCheck = "readSafetyTypeCheck";
    public static final String readIPPort = "readIPPort";
    public static final String readRS485 = "readRS485";
    public static final String readBasic_device = "readBasic_device";
    public static final String readBasic_module = "readBasic_module";
    public static final String readDeviceType = "readDeviceType";
    public static final String readCertifiedVersion = "readCertifiedVersion";
    public static final String login_authenticated = "login_authenticated";
    public static final String readOnOfOff = "readOnOfOff";
    public static final String readExpertMode = "readExpertMode";
    /**
     * From here on, lowercase underscore names mostly hold hex command strings, while camelCase
     * names such as writeISO remain flags.
     */
    public static final String read_inverter_time = "010301370004";
    public static final String read_realtime_data = "01030100003B";
    public static final String read_realtime_pv_data_three = "0103013B0010";
    public static final String read_C6_realtime_data_three = "01036063001e";
    public static final String read_R6_realtime_data_three = "01036004005f";
    public static final String read_current_month_power = "01030A00001F";
    public static final String read_current_year_power = "01030A5D0018";
    public static final String read_total_year_power = "01030A8D000C";
    public static final String read_device_type = "01038F00000D";
    public static final String read_infomation_device = "01038F00001D";
    public static final String read_485 = "01038F1D0001";
    /**
     * R6 and C6 models use their own RS485 read command instead of read_485.
     */
    public static final String read_R6_C6_485 = "010312050001";
    public static final String read_infomation_moudle = "01038F280016";
    public static final String read_MachPower = "010310070001";
    public static final String read_Ip_Port = "01038F3E0011";
    public static final String read_hErrorTime = "01030B00";
    public static final String read_pv_input_mode = "010310460001";
    /**
     * A command and its flag tend to share a name in two spellings, as write_ISOLimit and writeISO
     * do here.
     */
    public static final String write_ISOLimit = "01101019000102";
    public static final String writeISO = "writeISO";
    /**
     * Unlike write_ISOLimit, this string is longer and already ends with the value to write, so it
     * can be sent as it stands.
     */
    public static final String write_InvertReset = "0110801A0001020001";
    public static final String write_inverter_time = "01108020000408";
    public static final String whiteTime = "whiteTime";
    public static final String read_SettingData = "010310000046";
    /**
     * Built by the factory from register 1016 with count 1, rather than as a literal.
     */
    public static final String read_FunMaskB = ModbusCmdFactory.readCmd("1016", 1);
    // 读取逆变器报警次数
    public static final String read_Error_count = "010301360001";
    /**
     * The R6 model reads its alarm count with a different command from read_Error_count.
     */
    public static final String read_R6_Error_count = "0103600F0001";
    public static final String read_R6_inverter_time = "010360000004";// R6 read Time
    // 修改开机状态
    public static final String write_on = "011010370001020001";
    /**
     * Identical to write_on except for its final digit, so the on/off value is embedded in the
     * string.
     */
    public static final String write_off = "011010370001020000";
    // 读取开机状态
    public static final String read_on_off = "010310370001";
    public static final String read_FEARTURE_FUNMASK = "010310090001";
    public static final String write_FunMask = "01101009000102";
    /**
     * write_FunMask and write_FEARTURE_FUNMASK hold exactly the same string, so either name yields
     * the same command.
     */
    public static final String write_FEARTURE_FUNMASK = "01101009000102";
    public static final String white485 = "white485";
    public static final String write_RS485_DATA_ATE = "01108014000102";
    public static final String whitePvMode = "whitePvMode";
    public static final String write_PV_Mode = "01101046000102";
    public static final String whiteEquipmentMaintain = "whiteEquipmentMaintain";
    /**
     * Unlike the other flags, this value differs from its field name.
     */
    public static final String FUN_FLAG_1 = "funcation_1";
    public static final String writeExport_Limitation  = "writeExport_Limitation";
    public static final String write_Export_Limitation = "01101014000102";
    public static final String writeGridVoltLowTripTimeTo5 = "writeGridVoltLowTripTimeTo5";
    public static final String write10minToGridFreqLow = "write10minToGridFreqLow";
    /**
     * write_GridVoltLowTripTimeTo5 and write_10minToGridFreqLow pair with the flags declared just
     * above them.
     */
    public static final String write_GridVoltLowTripTimeTo5 = "0110102E00050A";
    public static final String write_10minToGridFreqLow = "0110102400050A";
    public static final String writeDCIMaxGFCIMax = "writeDCIMaxGFCIMax";
    public static final String writeGridFreqHighTripTime2To5 = "writeGridFreqHighTripTime2To5";
    public static final String write_DCIMax_GFCIMax = "01101011000204";
    public static final String write_GridFreqHighTripTime2To5 = "01101033000204";
    public static final String writePowerAdjCoff4 = "writePowerAdjCoff4";
    public static final String write_PowerAdjCoff4 = "01101038000102";

    public static final String writeGridVoltHigh2To5 = "writeGridVoltHigh2To5";
    public static final String write_GridVoltHigh2To5 = "0110102900050A";

    public static final String writeReverseCurrent = "writeReverseCurrent";
    public static final String write_ReverseCurrent = "01101015000102";
    public static final String writeFunMask = "writeFunMask";
    public static final String writeFEARTURE_FUNMASK = "writeFEARTURE_FUNMASK";
    public static final String writeMppt = "writeMppt";
    public static final String writeFunMaskB = "writeFunMaskB";
    public static final String write_WHRITE_FunMaskB = "01101016000102";
    public static final String write_SafetyType = "01101008000102";
    public static final String write_Mppt = "0110100E000204";
    public static final String writeStartShutDownVolt = "writeStartShutDownVolt";
    public static final String write_Start_ShutDownVolt = "01101017000204";
    public static final String writeBusVoltHigh = "writeBusVoltHigh";
    public static final String write_BusVoltHigh = "0110100D000102";
    public static final String writeGridParameters = "writeGridParameters";
    public static final String write_grid_parameters = "01101035000204";
    public static final String writeReConnErrClrTime = "writeReConnErrClrTime";
    public static final String write_ReConn_ErrClrTime = "0110101A000204";
    public static final String writePowerLimitedTo3 = "writePowerLimitedTo3";
    public static final String write_PowerLimitedTo3 = "0110101C000306";
    public static final String whiteIP = "whiteIP";
    public static final String write_StopTime = "01108017000102";
    public static final String writeClearOverloadFault = "writeClearOverloadFault";
    /**
     * Like write_InvertReset, the three clear commands here carry their value inside the string.
     */
    public static final String write_CleanPower = "0110801B0001020001";
    public static final String write_CleanHistoryRecord = "011080150001020001";
    public static final String write_Cleandata = "0110801C0001020001";

    public static final String writeREACTIVE_MODE_TYPE = "writeREACTIVE_MODE_TYPE";
    /**
     * write_REACTIVE_MODE_AND_VALUE and read_POWER_LIMIT are both built from register string 101C,
     * with counts 3 and 1 respectively.
     */
    public static final String write_REACTIVE_MODE_AND_VALUE = ModbusCmdFactory.writeCmd("101C", 3);
    public static final String read_REACTIVE_VALUE = ModbusCmdFactory.readCmd("101E", 1);
    public static final String read_POWER_LIMIT = ModbusCmdFactory.readCmd("101C", 1);
    /**
     * These literal reactive-mode commands coexist with the factory-built ones above; each caller
     * chooses which one to send.
     */
    public static final String write_REACTIVE_MODE = "0110101D000102";
    public static final String read_REACTIVE_MODE = "0103101D0001";
    public static final String writeReverseMode = "writeReverseMode";
    public static final String write_ReverseMode = "01101013000102";
    /**
     * Its flag counterpart is readReverseModeToReverseCurrent, declared with the other flags.
     */
    public static final String read_ReverseModeToReverseCurrent = "010310130003";
    public static final String read_SafetyType = "010310080001";
    /**
     * Holds the same string as read_SafetyType.
     */
    public static final String read_R6_SafetyType = "010310080001";
    public static final String whiteSafeType = "whiteSafeType";
    /**
     * The largest factory-built read in this table, with a count of 52.
     */
    public static final String GET_METER_INFO = ModbusCmdFactory.readCmd("A038", 52);
    public static final String password_ac = "313233343536";
    /**
     * GET_FUN_KEY and GET_FUN_KEY_1 are factory reads of one unit each, from different register
     * strings.
     */
    public static final String GET_FUN_KEY = ModbusCmdFactory.readCmd("6012", 1);

    public static final String GET_FUN_KEY_1 = ModbusCmdFactory.readCmd("014A", 1);

    //获取认证版本
    public static final String GET_CERTIFIED_VERSION = ModbusCmdFactory.readCmd("4807", 1);
}
