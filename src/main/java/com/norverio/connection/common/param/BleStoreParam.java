/*
 * Holds Modbus request strings, plain text labels and a few methods that choose a register address
 * by device family. Literal frames are hex text in the standard Modbus layout: unit 01, then
 * function 03 (read holding registers) or 10 (write multiple registers), a four-digit start
 * register and a four-digit register count. Writes then carry a byte count equal to twice the
 * register count, and only a handful of complete frames carry data after it. Other fields are
 * built during class initialization by ModbusCmdFactory from a four-digit hex start and a decimal
 * count, and the rest are label text with no frame bytes. The methods at the end read the device
 * type code from the BleDataManager singleton on each call, test it with DeviceTypeUtil, and
 * return a read frame for CM1, CH2 or any other device.
 */
package com.norverio.connection.common.param;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

/**
 * Only static members, so there is no instance state and values are reached through the class
 * name. Fields are assigned in source order during class initialization. The factory-built ones
 * run ModbusCmdFactory code at that moment, so an exception thrown there surfaces as an
 * ExceptionInInitializerError on first use of the class. Fields set from a string literal are
 * compile-time constants that javac copies into the classes using them, so editing one needs those
 * classes recompiled as well; factory-built fields are read at run time instead.
 */
public class BleStoreParam {
    /**
     * Complete write frame in Modbus layout: unit 01, function 10, start register 0x8015, quantity
     * 0001, byte count 02, data 0001. STORE_SEND_CLEARPOWER, STORE_SEND_CLEARDATA and
     * STORE_SEND_INVERTER_RESTART keep the same shape and value 1 and change only the register, to
     * 0x801B, 0x801C and 0x801A. STORE_CLEAR_FIRE_FAULT and STORE_US_SET_CLEAR_ERROR_MSG are built
     * for this same register 0x8015.
     */
    public static final String STORE_CLEAR_HISTORY = "011080150001020001";
    public static final String STORE_SEND_CLEARPOWER = "0110801B0001020001";
    public static final String STORE_SEND_CLEARDATA = "0110801C0001020001";
    /**
     * A label rather than a frame: it does not start with the 01 unit byte, carries no register,
     * and its text equals the field name.
     */
    public static final String STORE_GET_SERVERINFO = "STORE_GET_SERVERINFO";
    public static final String STORE_SEND_INVERTER_RESTART = "0110801A0001020001";
    /**
     * Write prefix that stops at the byte count: one register at 0x803D, byte count 02. The caller
     * must append exactly 2 data bytes, 4 hex characters, to complete the frame.
     */
    public static final String STORE_SEND_WRITE_SERVERINFO_BLE_PORT = "0110803D000102";
    /**
     * Shorter than the other write prefixes. It ends after quantity 0001 for register 0x802D and
     * has no byte count, so whatever is appended must supply both the byte count and the data.
     */
    public static final String STORE_SEND_WRITE_SERVERINFO_BLE_IP = "0110802D0001";
    /**
     * Reads 17 registers (0x0011) from 0x8F3E. This starts exactly where STORE_GET_DEVICEINFO03
     * ends, since 0x8F28 plus 22 registers is 0x8F3E, so the two reads cover adjacent blocks with
     * no overlap.
     */
    public static final String STORE_SEND_GET_SERVERINFO_BLE = "01038F3E0011";

    /**
     * Built once at class load from a hex start and a decimal count. Literal frames write the
     * count in hex, so 20 registers would be written 0014 in a literal frame of the same layout;
     * keep that difference in mind when comparing the two styles.
     */
    public static final String STORE_DEVICE_MODEL_NAME = ModbusCmdFactory.readCmd("8200", 20);
    /**
     * All ten user-mode labels carry a doubled STORE_STORE_ prefix in their text, so the stored
     * string differs from the field name. Code comparing against them has to go through the
     * constant, not a typed copy of the name.
     */
    public static final String STORE_SET_TIME_OF_USER_MODE0 = "STORE_STORE_SET_TIME_OF_USER_MODE0";
    public static final String STORE_SET_TIME_OF_USER_MODE1 = "STORE_STORE_SET_TIME_OF_USER_MODE1";
    public static final String STORE_SET_TIME_OF_USER_MODE2 = "STORE_STORE_SET_TIME_OF_USER_MODE2";
    public static final String STORE_SET_TIME_OF_USER_MODE3 = "STORE_STORE_SET_TIME_OF_USER_MODE3";
    public static final String STORE_SET_TIME_OF_USER_MODE4 = "STORE_STORE_SET_TIME_OF_USER_MODE4";
    public static final String STORE_SET_TIME_OF_USER_MODE5 = "STORE_STORE_SET_TIME_OF_USER_MODE5";
    public static final String STORE_SET_TIME_OF_USER_MODE6 = "STORE_STORE_SET_TIME_OF_USER_MODE6";
    public static final String STORE_SET_TIME_OF_USER_MODE7 = "STORE_STORE_SET_TIME_OF_USER_MODE7";
    public static final String STORE_SET_TIME_OF_USER_MODE8 = "STORE_STORE_SET_TIME_OF_USER_MODE8";
    public static final String STORE_SET_TIME_OF_USER_MODE9 = "STORE_STORE_SET_TIME_OF_USER_MODE9";

    public static final String STORE_SEND_SAFETY = "STORE_STORE_SEND_SAFETY";
    public static final String STORE_SET_DEVICETIME = "STORE_STORE_SET_DEVICETIME";
    public static final String STORE_SET_USER_MODE = "STORE_STORE_SET_USER_MODE";

    /**
     * Writes 44 registers from 0x3604. STORE_GET_WORK_DAYS reads the same span (0x002C is 44), and
     * STORE_US_GET_VPP_INFO and STORE_US_SET_VPP_INFO are built with the same start and count, so
     * all four address one register range.
     */
    public static final String STORE_WRITE_WORK_DAYS = ModbusCmdFactory.writeCmd("3604", 44);
    /**
     * Same start as STORE_WRITE_WORK_DAYS but only 2 registers, 0x3604 and 0x3605, which is also
     * the span of STORE_WRITE_TIME_OF_USER_MODE0.
     */
    public static final String STORE_WRITE_WORK_DAYS_ENABLE = ModbusCmdFactory.writeCmd("3604", 2);
    public static final String STORE_SAFETY_TYPE = "STORE_STORE_SAFETY_TYPE";
    public static final String STORE_ReactiveMode_ReactiveValue = "STORE_STORE_ReactiveMode_ReactiveValue";
    /**
     * Its text begins UPD_ rather than STORE_, so the value does not follow the field name.
     */
    public static final String STORE_DEVICE_TIME = "UPD_STORE_DEVICETIME";
    public static final String STORE_WORK_DAYS = "STORE_STORE_WORK_DAYS";
    public static final String STORE_SET_ReactiveMode_ReactiveValue = "STORE_STORE_SET_ReactiveMode_ReactiveValue";


    /**
     * The ten time-of-user-mode prefixes cut the 44-register block at 0x3604 into consecutive
     * slices. They are 0x3604 count 2 and 0x3606 count 3, then 0x3609, 0x360E, 0x3613, 0x3618,
     * 0x361D, 0x3622 and 0x3627 with count 5 each, then 0x362C count 4. That is 2 + 3 + 7 × 5 + 4
     * = 44 registers, each written exactly once. Each prefix ends at its byte count, twice the
     * quantity (0A for 5), and that many data bytes must follow.
     */
    public static final String STORE_WRITE_TIME_OF_USER_MODE0 = "01103604000204";
    public static final String STORE_WRITE_TIME_OF_USER_MODE1 = "01103606000306";
    public static final String STORE_WRITE_TIME_OF_USER_MODE2 = "0110360900050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE3 = "0110360E00050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE4 = "0110361300050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE5 = "0110361800050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE6 = "0110361D00050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE7 = "0110362200050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE8 = "0110362700050A";
    /**
     * Last slice: 4 registers, byte count 08, covering 0x362C to 0x362F. The next register,
     * 0x3630, is the one STORE_WHITE_Meter_enable writes.
     */
    public static final String STORE_WRITE_TIME_OF_USER_MODE9 = "0110362C000408";

    /**
     * Labels with no frame bytes. Their text equals their field names, unlike the STORE_STORE_
     * group above.
     */
    public static final String STORE_SET_PROTECT1 = "STORE_SET_PROTECT1";
    public static final String STORE_SET_PROTECT2 = "STORE_SET_PROTECT2";
    public static final String STORE_SET_PROTECT3 = "STORE_SET_PROTECT3";
    public static final String STORE_SET_PROTECT4 = "STORE_SET_PROTECT4";
    /**
     * The three protect prefixes tile the 17 registers STORE_GET_PROTECT reads from 0x3224. They
     * write 0x3224 count 6, 0x322A count 6 and 0x3230 count 5, because 0x3224 + 6 = 0x322A and
     * 0x322A + 6 = 0x3230. Byte counts 0C, 0C and 0A mean 12, 12 and 10 data bytes must be
     * appended.
     */
    public static final String STORE_SET_PROTECTPARAM1 = "0110322400060C";
    public static final String STORE_SET_PROTECTPARAM2 = "0110322A00060C";
    public static final String STORE_SET_PROTECTPARAM3 = "0110323000050A";
    /**
     * Feature writes of 1, 2 and 2 registers at 0x3209, 0x3211 and 0x321A. The first is the
     * register STORE_GET_FEATUREPARAM reads. The other two fall inside the 14 registers, 0x3211 to
     * 0x321E, that STORE_GET_FEATURE_POWER reads.
     */
    public static final String STORE_WRITE_FEATURE_PARAM1 = "01103209000102";
    public static final String STORE_WRITE_FEATURE_PARAM2 = "01103211000204";
    public static final String STORE_WRITE_FEATURE_PARAM3 = "0110321A000204";
    public static final String STORE_WRITE_FEATURE1 = "STORE_WRITE_FEATURE1";
    public static final String STORE_WRITE_FEATURE2 = "STORE_WRITE_FEATURE2";
    public static final String STORE_WRITE_FEATURE3 = "STORE_WRITE_FEATURE3";
    public static final String STORE_SET_BAT_DISDEPTH = "STORE_SET_BAT_DISDEPTH";


    /**
     * Device information is read in consecutive pieces. STORE_GET_DEVICEINFO1 takes 13 registers
     * from 0x8F00, ending at 0x8F0C, and this frame takes the next 16 (0x0010), from 0x8F0D to
     * 0x8F1C.
     */
    public static final String STORE_GET_DEVICEINFO02 = "01038F0D0010";
    /**
     * Reads 22 registers (0x0016) from 0x8F28 to 0x8F3D. The range 0x8F1D to 0x8F27 lies between
     * the device-info reads; STORE_GET_LCD_VERSION reads 0x8F1F and 0x8F20 inside it.
     */
    public static final String STORE_GET_DEVICEINFO03 = "01038F280016";
    public static final String STORE_GET_LCD_VERSION = ModbusCmdFactory.readCmd("8F1F", 2);

    /**
     * Reads the same 17-register span, 0x3224 to 0x3234, that the three STORE_SET_PROTECTPARAM
     * prefixes write, with the slices in the same order.
     */
    public static final String STORE_GET_PROTECT = "010332240011";
    public static final String STORE_GET_RS485 = "010336330002";
    /**
     * Same text as STORE_GET_BATTERY_TYPE, so either name sends identical bytes for register
     * 0x363B, which STORE_SET_Battery_protocol writes.
     */
    public static final String STORE_GET_Battery_protocol = "0103363B0001";
    public static final String STORE_GET_WORK_DAYS = "01033604002C";

    public static final String KEY_H2_GET_FEATURE_PARAM_3 = "KEY_H2_GET_FEATURE_PARAM_3";
    // 功能使能 1
    public static final String KEY_FUN_FLAG_1 = "KEY_FUN_FLAG_1";
    /**
     * Each STORE_H2_HIGH_SET prefix writes one register with byte count 02, at 0x3668, 0x366E,
     * 0x3675, 0x3670 and 0x3673. Each of these addresses also has a one-register read among the
     * STORE_H2_HIGH_GET frames.
     */
    public static final String STORE_H2_HIGH_SET_EPS = "01103668000102";
    public static final String STORE_H2_HIGH_SET_FEATUREPARAM = "0110366E000102";
    public static final String STORE_H2_HIGH_SET_Led_switch = "01103675000102";
    public static final String STORE_H2_HIGH_SET_MaxDciVla = "01103670000102";
    public static final String STORE_H2_HIGH_SET_MaxGfci = "01103673000102";

    /**
     * Single-register H2 write prefixes at 0x3446 and 0x343A, matched by STORE_H2_GET_EPS and
     * STORE_H2_GET_PVInputMode. The LED switch writes 0x8017, the register STORE_H2_GET_Led_switch
     * reads.
     */
    public static final String STORE_H2_SET_EPS = "01103446000102";
    public static final String STORE_H2_SET_PVInputMode = "0110343A000102";
    public static final String STORE_H2_SET_Led_switch = "01108017000102";
    public static final String STORE_H2_SET_Led_switch_KEY = "STORE_H2_SET_Led_switch_KEY";
    /**
     * Two 35-register writes that sit back to back, since 0x44A3 + 35 = 0x44C6. With the matching
     * STORE_GET_TIME_OF_USE_BMS_MODE_PARAM reads they cover 70 registers, 0x44A3 through 0x44E8.
     */
    public static final String STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_1 = ModbusCmdFactory.writeCmd("44A3", 35);
    public static final String STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_2 = ModbusCmdFactory.writeCmd("44C6", 35);
    public static final String STORE_H2_SET_SafetyModeCtrl = "01103445000102";

    public static final String STORE_SET_Battery_protocol = "0110363B000102";


    public static final String STORE_SET_ACC_BatSetSOC_H_L = "STORE_SET_ACC_BatSetSOC_H_L";
    /**
     * Label, not a frame. The US register variant is STORE_US_WRITE_BATTERY_WAKE_UP and the H2 one
     * STORE_H2_WRITE_BATTERY_WAKE_UP.
     */
    public static final String STORE_WRITE_BATTERY_WAKE_UP = "STORE_WRITE_BATTERY_WAKE_UP";

    /**
     * Joins a one-register write prefix for 0x8015 with the text LocalUtils.tenTo16 gives for 7.
     * The data is therefore fixed when the class loads, while STORE_CLEAR_HISTORY writes 0001 to
     * the same register.
     */
    public static final String STORE_CLEAR_FIRE_FAULT = ModbusCmdFactory.writeCmd("8015", 1) + LocalUtils.tenTo16(7);



    /**
     * Lower-case label text, unlike the upper-case labels around it.
     */
    public static final String SYS_INFO_KEY_US = "sys_info_key_us";

    /**
     * One-register write at 0x3208, the register STORE_GET_SAFETY_TYPE reads. The H2 and H2 high
     * variants write 0x3421 and 0x4804.
     */
    public static final String STORE_SEND_SET_SAFETY = "01103208000102";

    public static final String STORE_GET_PROTECT_KEY = "STORE_GET_PROTECT_KEY";
    /**
     * Writes 0x3247, read back by STORE_GET_USER_MODE. H2 devices use 0x3647 through
     * STORE_H2_WRITE_USER_MODE.
     */
    public static final String STORE_WRITE_USER_MODE = "01103247000102";
    public static final String STORE_GET_ON_GRID_KEY = "STORE_GET_ON_GRID_KEY";
    /**
     * Built with the same start and count as STORE_H2_GET_ON_OFF: one register at 0x340C.
     */
    public static final String STORE_H2_SET_ON_OFF = ModbusCmdFactory.writeCmd("340C", 1);


    //ESS读数据命令
    public static final String STORE_US_GET_BATTERY_SOC = "01033C230001";
    /**
     * US reads sit in the 0x37xx and 0x3Cxx ranges. The RS485 read takes two registers from
     * 0x3712, the span STORE_US_WRITE_485PORT writes. The protocol read takes 0x371D, which
     * STORE_US_SET_Battery_protocol writes.
     */
    public static final String STORE_US_GET_RS485 = "010337120002";
    public static final String STORE_US_GET_Battery_protocol = "0103371D0001";
    public static final String STORE_US_GET_FEATUREPARAM = "0103370C0001";
    public static final String STORE_US_GET_MaxGfci = "010337530001";
    public static final String STORE_US_GET_MaxDciVla = "010337500001";
    public static final String STORE_US_GET_PVInputMode = "0103374A0001";

    public static final String STORE_US_GET_Meter_enable = ModbusCmdFactory.readCmd("3714", 1);

    /**
     * Reads 5 registers from 0x375E to 0x3762. The two write prefixes below cover 0x375E and
     * 0x3761–0x3762, so 0x375F and 0x3760 are read but not written by these constants.
     */
    public static final String STORE_US_GET_Parallel_param = "0103375E0005";
    public static final String STORE_US_SET_Parallel_param = "0110375E000102";
    public static final String STORE_US_SET_Parallel_param2 = "01103761000204";

    /**
     * Each US export setting has a read and a write prefix at the same single register: 0x3C0C,
     * 0x3C0E, 0x3C0B and 0x3C0D.
     */
    public static final String STORE_US_GET_FeedCtrlPowerLimit = "01033C0C0001";
    public static final String STORE_US_SET_FeedCtrlPowerLimit = "01103C0C000102";
    public static final String STORE_US_GET_PreventReverseFlow_enable = "01033C0E0001";
    public static final String STORE_US_SET_PreventReverseFlow_enable = "01103C0E000102";
    public static final String STORE_US_GET_AntiRefluxCurrentmode = "01033C0B0001";
    public static final String STORE_US_SET_AntiRefluxCurrentmode = "01103C0B000102";
    public static final String STORE_US_GET_AntiRefluxCurrentLimit = "01033C0D0001";
    public static final String STORE_US_SET_AntiRefluxCurrentLimit = "01103C0D000102";
    /**
     * Reads 25 registers (0x0019) from 0x480B. The five US protect prefixes split this exactly:
     * four of 6 registers at 0x480B, 0x4811, 0x4817 and 0x481D, then one at 0x4823, for 4 × 6 + 1
     * = 25. The first prefix has the same text as STORE_H2_HIGH_SET_PROTECTPARAM1.
     */
    public static final String STORE_US_GET_PROTECT = "0103480B0019";
    public static final String STORE_US_SET_PROTECTPARAM1 = "0110480B00060C";
    public static final String STORE_US_SET_PROTECTPARAM2 = "0110481100060C";
    public static final String STORE_US_SET_PROTECTPARAM3 = "0110481700060C";
    public static final String STORE_US_SET_PROTECTPARAM4 = "0110481D00060C";
    public static final String STORE_US_SET_PROTECTPARAM5 = "01104823000102";

    /**
     * Read and write of one register at 0x3729. STORE_SET_BATTERY_WAKE_UP_US is built for the same
     * address.
     */
    public static final String STORE_US_READ_BATTERY_WAKE_UP = "010337290001";
    public static final String STORE_US_WRITE_BATTERY_WAKE_UP = "01103729000102";
    /**
     * STORE_US_WRITE_ON and STORE_US_WRITE_OFF are complete frames for register 0x370A that differ
     * only in the data word, 0000 here and 0001 in the other. STORE_US_READ_ON_OFF reads the same
     * register.
     */
    public static final String STORE_US_WRITE_ON = "0110370A0001020000";
    public static final String STORE_US_WRITE_OFF = "0110370A0001020001";
    public static final String STORE_US_READ_ON_OFF = "0103370A0001";
    /**
     * Three registers from 0x372A, byte count 06. STORE_US_GET_BATTERY_LITHIUM_2 reads five from
     * the same start, and STORE_US_SET_BATTERY_LITHIUM_2 writes five.
     */
    public static final String STORE_US_WRITE_ACC_BatSetSOC_H_L = "0110372A000306";
    public static final String STORE_US_WRITE_485PORT = "01103712000204";

    public static final String STORE_SET_485PORT = "STORE_SET_485PORT";

    /**
     * One register at 0x3209, the first of the STORE_WRITE_FEATURE_PARAM addresses.
     */
    public static final String STORE_GET_FEATUREPARAM = "010332090001";
    public static final String STORE_EVENT_WITH_PAGE = "STORE_EVENT_WITH_PAGE";


    /**
     * Writes 0x112E; STORE_READ_Self_CheckState reads the next register, 0x112F.
     */
    public static final String STORE_WHRITE_Self_CheckCmd = "0110112E000102";
    public static final String STORE_WHRITE_Self_CheckCmd_KEY = "STORE_WHRITE_Self_CheckCmd_KEY";


    public static final String STORE_GET_BAT_INFO_KEY = "STORE_GET_BAT_INFO_KEY";
    public static final String STORE_GET_BAT_ONLINE_KEY = "STORE_GET_BAT_ONLINE_KEY";
    public static final String STORE_GET_EX_FEATURE_PARAM = "STORE_GET_EX_FEATURE_PARAM";


    public static final String STORE_GET_LOAD_INFO_KEY = "STORE_GET_LOAD_INFO_KEY";
    public static final String STORE_GET_POWER_INFO_KEY = "STORE_GET_POWER_INFO_KEY";
    /**
     * Writes 0x324D, inside the 11-register span 0x324A to 0x3254 that STORE_GET_BATTERY_TYPE1
     * reads.
     */
    public static final String STORE_SET_BatProtLow = "0110324D000102";
    public static final String STORE_GET_BatUnit_Voltage1 = "STORE_GET_BatUnit_Voltage1";
    public static final String STORE_GET_BatUnit_Voltage2 = "STORE_GET_BatUnit_Voltage2";

    public static final String STORE_GET_BatteryBrand_KEY = "STORE_GET_BatteryBrand_KEY";
    public static final String STORE_SET_BatteryBrand_KEY = "STORE_SET_BatteryBrand_KEY";


    /**
     * Writes 0x3630, the register after the 44-register work-day block ends, and the one
     * STORE_GET_Meter_enable reads.
     */
    public static final String STORE_WHITE_Meter_enable = "01103630000102";
    public static final String STORE_WHITE_SafetyModeCtrl = "STORE_WHITE_SafetyModeCtrl";
    public static final String STORE_WHITE_Meter_enable_KEY = "STORE_WHITE_Meter_enable_KEY";

    public static final String STORE_GET_GRID_POWER_LIMIT_KEY = "STORE_GET_GRID_POWER_LIMIT_KEY";


    /**
     * Factory reads of 8 registers at 0x408D and 23 at 0x40A0. STORE_GET_POWER_INFO reads only the
     * first 14 (0x000E) of that second span.
     */
    public static final String STORE_GET_ON_GRID_INFO = ModbusCmdFactory.readCmd("408D", 8);
    public static final String STORE_GET_POWER_INFO_HIGH = ModbusCmdFactory.readCmd("40A0", 23);
    /**
     * H1 wake-up and on/off use read/write pairs at 0x3255 and 0x3237. 0x3255 is the register
     * right after the STORE_GET_BATTERY_TYPE1 span.
     */
    public static final String STORE_GET_H1_BATTERY_WAKE_UP = ModbusCmdFactory.readCmd("3255", 1);
    public static final String STORE_SET_H1_BATTERY_WAKE_UP = ModbusCmdFactory.writeCmd("3255", 1);
    public static final String STORE_GET_H1_ON_OFF = ModbusCmdFactory.readCmd("3237", 1);
    public static final String STORE_SET_H1_ON_OFF = ModbusCmdFactory.writeCmd("3237", 1);
    public static final String STORE_GET_AVERAGE_BATTERY_INFO = ModbusCmdFactory.readCmd("51B6", 21);
    /**
     * Battery group reads built with read33Cmd, a factory method separate from readCmd. The starts
     * for groups 1, 2 and 3, 0x0489, 0x04BB and 0x04ED, are 0x32 (50) apart. The
     * STORE_H2_GET_GROUP constants use the same step, so group n sits at the group 1 address plus
     * (n − 1) × 50.
     */
    public static final String STORE_GET_BATTERY_GROUP_VC_1 = ModbusCmdFactory.read33Cmd("0489", 2);
    public static final String STORE_GET_BATTERY_GROUP_VC_2 = ModbusCmdFactory.read33Cmd("04BB", 2);
    public static final String STORE_GET_BATTERY_GROUP_VC_3 = ModbusCmdFactory.read33Cmd("04ED", 2);
    /**
     * Group 1 uses 0x406D for power and 0x4069 for the 5-register read; both lie within the 7
     * registers STORE_GET_BATTERY_REAL reads from 0x4069. Groups 2 and 3 use 0x5101 and 0x5108,
     * with counts 2 and 4.
     */
    public static final String STORE_GET_BATTERY_GROUP_P_1 = ModbusCmdFactory.readCmd("406D", 1);
    public static final String STORE_GET_BATTERY_GROUP_P_2 = ModbusCmdFactory.readCmd("5101", 2);
    public static final String STORE_GET_BATTERY_GROUP_P_3 = ModbusCmdFactory.readCmd("5108", 2);
    public static final String STORE_GET_BATTERY_GROUP_VCP_1 = ModbusCmdFactory.readCmd("4069", 5);
    public static final String STORE_GET_BATTERY_GROUP_VCP_2 = ModbusCmdFactory.readCmd("5101", 4);
    public static final String STORE_GET_BATTERY_GROUP_VCP_3 = ModbusCmdFactory.readCmd("5108", 4);
    public static final String STORE_GET_BATTERY_GROUP_FUN_FLAG = ModbusCmdFactory.readCmd("51CB", 1);
    //智能负载功率
    public static final String STORE_GET_TOTAL_SMART_LOAD_POWER = ModbusCmdFactory.readCmd("40B7", 2);

    public static final String STORE_GET_BAT_TEMPERATURE_KEY = "STORE_GET_BAT_TEMPERATURE";
    public static final String STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_1 = ModbusCmdFactory.readCmd("44A3", 35);
    public static final String STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_2 = ModbusCmdFactory.readCmd("44C6", 35);

    /**
     * Same start and count as GET_PV_POWER_INFO, two registers from 0x4212.
     */
    public static final String STORE_GET_MICRO_INV_POWER = ModbusCmdFactory.readCmd("4212", 2);
    public static final String STORE_GET_MICRO_INV_REAL_INFO = ModbusCmdFactory.readCmd("A054", 18);

    /**
     * CH2 reads live in the 0x7Bxx range and follow the layout other devices use in 0x40xx. Device
     * status is 0x7B04 against 0x4004, device time is 4 registers from 0x7B00 against 0x4000, and
     * BMS events are 15 from 0x7B00 against 0x4000. Counts do not all match: CH2 grid info reads
     * 27 registers where STORE_GET_GRID_info reads 21.
     */
    public static final String STORE_GET_CH2_DEVICE_STATUS = ModbusCmdFactory.readCmd("7B04", 1);
    public static final String STORE_GET_CH2_RUN_direction = ModbusCmdFactory.readCmd("7BEE", 4);
    public static final String STORE_GET_CH2_PV_INFO = ModbusCmdFactory.readCmd("7B99", 32);
    public static final String STORE_GET_CH2_LOAD_INFO = ModbusCmdFactory.readCmd("7B67", 24);
    public static final String STORE_GET_CH2_GRID_info = ModbusCmdFactory.readCmd("7B37", 27);
    public static final String STORE_GET_CH2_POWER_INFO = ModbusCmdFactory.readCmd("7BF2", 28);
    public static final String STORE_GET_CH2_BATTERY_REAL = ModbusCmdFactory.readCmd("7B81", 24);
    /**
     * Device time and BMS event start at the same register, so this 4-register read is the head of
     * the 15-register STORE_GET_CH2_BMS_EVENT read.
     */
    public static final String STORE_GET_CH2_DEVICE_TIME = ModbusCmdFactory.readCmd("7B00", 4);
    public static final String STORE_GET_CH2_BMS_EVENT = ModbusCmdFactory.readCmd("7B00", 15);

    public static final String STORE_GET_BATTERY_HEAT_MODE_KEY = "STORE_GET_BATTERY_HEAT_MODE_KEY";
    public static final String STORE_GET_BATTERY_GROUP_VCP_KEY = "STORE_GET_BATTERY_GROUP_VCP_KEY";
    /**
     * Read and write for 0x3277. The H2 pair, STORE_H2_GET_DRMCertification and
     * STORE_H2_WRITE_DRMCertification, uses 0x367F.
     */
    public static final String STORE_GET_DRMCertification = "010332770001";
    /**
     * Label without the STORE_ prefix in its text.
     */
    public static final String STORE_DRMCertification = "DRMCertification";
    public static final String STORE_WRITE_DRMCertification = "01103277000102";
    public static final String STORE_READ_DRMCertification = "STORE_READ_DRMCertification";
    public static final String STORE_SET_DRMCertification = "STORE_SET_DRMCertification";


    /**
     * Reads 14 registers from 0x40A0, the head of the 23 that STORE_GET_POWER_INFO_HIGH reads from
     * the same start.
     */
    public static final String STORE_GET_POWER_INFO = "010340A0000E";
    public static final String STORE_GET_GRID_info = "010340310015";
    public static final String STORE_GET_BATTERY_REAL = "010340690007";
    /**
     * One register at 0x3271, written by STORE_WRITE_BATTERY_SOC. The H2, US and CM1 reads use
     * 0x3651, 0x3C23 and 0x5009.
     */
    public static final String STORE_GET_BATTERY_SOC = "010332710001";
    /**
     * Reads 15 registers (0x000F) from 0x4000. STORE_GET_DEVICE_TIME reads the first 4 of them,
     * and the CM1 and CH2 versions use 0x4500 and 0x7B00 with the same two counts.
     */
    public static final String STORE_GET_BMS_EVENT = "01034000000F";
    /**
     * Same text as STORE_GET_BATTERY_CAPCITY. Both read 0x324B, which STORE_SET_BatCapcity and
     * STORE_WRITE_LITHIUM_BAT_CAPACITY write.
     */
    public static final String STORE_GET_BATTETRY_CAPACITY = "0103324B0001";
    /**
     * Reads 11 registers (0x000B) from 0x324A to 0x3254. These single writes all land inside this
     * span: STORE_SET_BatCapcity at 0x324B, STORE_SET_BatProtLow at 0x324D, STORE_SET_BatLowVolt
     * at 0x324F, STORE_WRITE_BAT_DISDEPTH at 0x3250, STORE_SET_BatFloatVolt at 0x3251, and the
     * two-register STORE_WRITE_BAT_CHARGE_DIS_CUEELIMIT at 0x3253.
     */
    public static final String STORE_GET_BATTERY_TYPE1 = "0103324A000B";

    public static final String STORE_BATTERY_TYPE1 = "STORE_BATTERY_TYPE1_EXPERT";
    /**
     * Two registers, 0x3273 and 0x3274, the span STORE_WRITE_ACC_BatSetSOC_H_L writes.
     */
    public static final String STORE_GET_BATTERY_TYPE2 = "010332730002";
    public static final String STORE_GET_BATTERY_TYPE = "0103363B0001";
    /**
     * One register at 0xA000. STORE_H2_GET_BATTETRY_CAPACITY_Lithium reads the next one, 0xA001.
     */
    public static final String STORE_GET_BATTERY_NUM = "0103A0000001";
    public static final String STORE_GET_FUN_FLAG_5 = "STORE_GET_FUN_FLAG_5";




    /**
     * 0x3272 and 0x3276 are read back by STORE_GET_EPS and STORE_GET_SafetyModeCtrl.
     */
    public static final String STORE_SET_EPS = "01103272000102";
    public static final String STORE_SET_SafetyModeCtrl = "01103276000102";

    public static final String STORE_GET_SAFETY_TYPE = "010332080001";

    public static final String STORE_GET_USER_MODE = "010332470001";
    public static final String STORE_SET_BatLowVolt = "0110324F000102";

    public static final String STORE_SET_BatFloatVolt = "01103251000102";
    public static final String STORE_SET_BatCapcity = "0110324B000102";
    /**
     * Four registers from 0x4095. The CH2 version reads four from 0x7BEE.
     */
    public static final String STORE_GET_RUN_direction = "010340950004";

    /**
     * Each reads 80 registers (0x0050), from 0x8E00 and from 0x8D00. STORE_H2_GET_BMS_INFO1 reads
     * 100 (0x0064) from 0x8E00, and STORE_H2_HIGH_GET_BMS1_TYPE reads only its first register.
     */
    public static final String STORE_GET_BMS_INFO1 = "01038E000050";
    public static final String STORE_GET_BMS_INFO2 = "01038D000050";
    public static final String STORE_GET_FeedCtrlPowerLimit = "010332790001";


    public static final String STORE_SET_FeedCtrlPowerLimit = "01103279000102";
    /**
     * Label text begins UDP_, unlike the field name.
     */
    public static final String STORE_SET_DRM = "UDP_STORE_SET_DRM";
    public static final String STORE_READ_DRM = "UDP_STORE_READ_DRM";


    /**
     * Reads 12 registers (0x000C) from 0x4071. The CH2 version reads 32 from 0x7B99.
     */
    public static final String STORE_RUN_PV = "01034071000C";
    public static final String STORE_RUN_PV_KEY = "STORE_RUN_PV_KEY";


    public static final String STORE_RUN_direction = "STORE_RUN_direction";

    /**
     * Reads 14 registers, 0x3211 to 0x321E. This holds the feature writes at 0x3211 and 0x321A and
     * the two-register span at 0x321D that STORE_GET_ReactiveMode_ReactiveValue reads.
     */
    public static final String STORE_GET_FEATURE_POWER = "01033211000E";
    /**
     * Five registers from 0x340D. STORE_H2_WRITE_FEATURE_PARAM2 writes the first two.
     */
    public static final String STORE_H2_GET_FEATURE_POWER = "0103340D0005";


    /**
     * Two registers at 0x372D, the span STORE_US_SET_BATTERY_INFO4 writes.
     * STORE_US_GET_BATTERY_INFO1 reads 21 (0x0015) from 0x3734, while STORE_US_SET_BATTERY_INFO1
     * writes only 15 from that start.
     */
    public static final String STORE_US_GET_BATTERY_INFO2 = "0103372D0002";
    public static final String STORE_US_SET_BATTERY_INFO1_KEY = "STORE_US_SET_BATTERY_INFO1_KEY";

    public static final String STORE_US_GET_BATTERY_INFO1 = "010337340015";
    public static final String STORE_US_SET_BATTERY_INFO4 = "0110372D000204";

    public static final String STORE_US_GET_BATTERY_INFO1_KEY = "STORE_US_GET_BATTERY_INFO1_KEY";
    public static final String STORE_US_GET_BATTERY_INFO2_KEY = "STORE_US_GET_BATTERY_INFO2_KEY";
    public static final String STORE_US_SET_BATTERY_INFO4_KEY = "STORE_US_SET_BATTERY_INFO4_KEY";


    public static final String STORE_GET_FUN_FLAG_MAIN_MENU = "STORE_GET_FUN_FLAG_MAIN_MENU";
    public static final String STORE_READ_USER_MODE = "STORE_READ_USER_MODE";
    public static final String STORE_GRID_info = "STORE_GRID_info";
    public static final String STORE_UNIVERSAL_BATTERY_CAPACITY = "STORE_UNIVERSAL_BATTERY_CAPACITY";

    /**
     * Two registers from 0x3657, the span STORE_H2_WRITE_BAT_CHARGE_DIS_CUEELIMIT writes.
     */
    public static final String STORE_H2_GET_CHARGE_DISCHARGE = ModbusCmdFactory.readCmd("3657", 2);
    /**
     * Read and write share start 0x3248 and count 2. The H2 pair uses 0x364F, with its write,
     * STORE_H2_SET_GRID_POWER_LIMIT, further down.
     */
    public static final String STORE_GET_GRID_POWER_LIMIT = ModbusCmdFactory.readCmd("3248", 2);
    public static final String STORE_SET_GRID_POWER_LIMIT = ModbusCmdFactory.writeCmd("3248", 2);
    public static final String STORE_H2_GET_GRID_POWER_LIMIT = ModbusCmdFactory.readCmd("364F", 2);
    public static final String STORE_H2_HIGH_SET_ON_OFF = ModbusCmdFactory.writeCmd("3677", 1);

    public static final String STORE_H2_HIGH_GET_ON_OFF = ModbusCmdFactory.readCmd("3677", 1);


    public static final String STORE_GET_GRID_UNBALANCE_INFO_KEY = "STORE_GET_GRID_UNBALANCE_INFO_KEY";
    public static final String STORE_SET_GRID_POWER_LIMIT_KEY = "STORE_SET_GRID_POWER_LIMIT_KEY";
    /**
     * This pair uses 0x48E2, one below the 0x48E3 register
     * STORE_H2_HIGH_GET_FaultReConnectDownSecond reads.
     */
    public static final String STORE_H2_HIGH_GET_GRID_RECONNECT_SEC = ModbusCmdFactory.readCmd("48E2", 1);
    public static final String STORE_H2_HIGH_SET_GRID_RECONNECT_SEC = ModbusCmdFactory.writeCmd("48E2", 1);
    /**
     * The read spans 0x365F and 0x3660, while the write covers only 0x365F. 0x3660 has its own
     * read and write just below, so one read of this frame returns both values.
     */
    public static final String STORE_H2_GET_TIME_EXCEPT = ModbusCmdFactory.readCmd("365F", 2);
    public static final String STORE_H2_SET_TIME_EXCEPT = ModbusCmdFactory.writeCmd("365F", 1);
    public static final String STORE_H2_SET_SELL_POWER_GRID = ModbusCmdFactory.writeCmd("3660", 1);
    public static final String STORE_H2_GET_SELL_POWER_GRID = ModbusCmdFactory.readCmd("3660", 1);


    /**
     * Eight labels with no frame bytes; their text equals their field names.
     */
    public static final String STORE_H2_BMS_INFO1 = "STORE_H2_BMS_INFO1";
    public static final String STORE_H2_BMS_INFO2 = "STORE_H2_BMS_INFO2";
    public static final String STORE_H2_BMS_INFO3 = "STORE_H2_BMS_INFO3";
    public static final String STORE_H2_BMS_INFO4 = "STORE_H2_BMS_INFO4";
    public static final String STORE_H2_BMS_INFO5 = "STORE_H2_BMS_INFO5";
    public static final String STORE_H2_BMS_INFO6 = "STORE_H2_BMS_INFO6";
    public static final String STORE_H2_BMS_INFO7 = "STORE_H2_BMS_INFO7";
    public static final String STORE_H2_BMS_INFO8 = "STORE_H2_BMS_INFO8";

    public static final String STORE_US_GET_PROTECT_KEY = "STORE_US_GET_PROTECT_KEY";

    public static final String STORE_READ_BATTERY_WAKE_UP = "STORE_READ_BATTERY_WAKE_UP";
    public static final String STORE_WRITE_BATTERY_SOC = "01103271000102";
    public static final String STORE_READ_EPS = "STORE_STORE_READ_EPS";
    public static final String STORE_READ_FLOAT_CHARGE_VOLT = "STORE_READ_FLOAT_CHARGE_VOLT";
    public static final String STORE_READ_Self_CheckState_KEY = "STORE_READ_Self_CheckState_KEY";
    /**
     * Reads 0x112F, the register after the 0x112E that STORE_WHRITE_Self_CheckCmd writes.
     */
    public static final String STORE_READ_Self_CheckState = "0103112F0001";
    public static final String STORE_GET_EPS = "010332720001";
    public static final String STORE_SET_EPS_KEY = "STORE_SET_EPS_KEY";


    public static final String STORE_READ_Uvp1_Value_KEY = "STORE_READ_Uvp1_Value_KEY";
    /**
     * The eight Uvp, Ufp, Ovp and Ofp reads all take 9 registers. In sorted order their starts,
     * 0x1130, 0x113A, 0x1144, 0x114E, 0x1158, 0x1162, 0x116C and 0x1176, are 10 (0x0A) apart, so
     * each 9-register block is followed by one register none of them reads.
     */
    public static final String STORE_READ_Uvp1_Value = "010311440009";


    public static final String STORE_READ_Uvp2_Value_KEY = "STORE_READ_Uvp2_Value_KEY";
    public static final String STORE_READ_Uvp2_Value = "0103114E0009";
    public static final String STORE_READ_Ufp1_Value_KEY = "STORE_READ_Ufp1_Value_KEY";
    public static final String STORE_READ_Ufp1_Value = "0103116C0009";
    public static final String STORE_READ_Ufp2_Value_KEY = "STORE_READ_Ufp2_Value_KEY";
    public static final String STORE_READ_Ufp2_Value = "010311760009";
    public static final String STORE_READ_Ovp1_Value_KEY = "STORE_READ_Ovp1_Value_KEY";
    public static final String STORE_READ_Ovp1_Value = "010311300009";
    public static final String STORE_READ_Ovp2_Value_KEY = "STORE_READ_Ovp2_Value_KEY";
    public static final String STORE_READ_Ovp2_Value = "0103113A0009";
    public static final String STORE_READ_Ofp1_Value_KEY = "STORE_READ_Ofp1_Value_KEY";
    public static final String STORE_READ_Ofp1_Value = "010311580009";
    public static final String STORE_READ_Ofp2_Value_KEY = "STORE_READ_Ofp2_Value_KEY";
    public static final String STORE_READ_Ofp2_Value = "010311620009";



    public static final String STORE_KEY_GROUP_INFO_1 = "STORE_KEY_GROUP_INFO_1";
    public static final String STORE_KEY_GROUP_INFO_2 = "STORE_KEY_GROUP_INFO_2";



    /**
     * Passive charge settings use four adjacent registers. The H2 factory reads and writes use
     * 0x3636 and 0x3639, while the literal frames below read and write 0x3637 and 0x3638.
     */
    public static final String STORE_H2_GET_PASSIVE_CHARGE_ENABLE = ModbusCmdFactory.readCmd("3636", 1);
    public static final String STORE_H2_GET_Passive_GridChargePower = ModbusCmdFactory.readCmd("3639", 1);
    public static final String STORE_GET_Passive_CHARGE_ENABLE_KEY = "STORE_GET_Passive_CHARGE_ENABLE_KEY";
    public static final String STORE_GET_Passive_GridChargePower_KEY = "STORE_GET_Passive_GridChargePower_KEY";
    public static final String STORE_GET_Passive_GridDisChargePower ="010336380001";
    public static final String STORE_GET_Passive_GridDisChargePower_KEY = "STORE_GET_Passive_GridDisChargePower_KEY";
    public static final String STORE_WRITE_Passive_GridChargePower_KEY = "STORE_WRITE_Passive_GridChargePower_KEY";
    public static final String STORE_WRITE_Passive_GridChargePower = "01103637000102";
    public static final String STORE_WRITE_Passive_GridDisChargePower_KEY = "STORE_WRITE_Passive_GridDisChargePower_KEY";
    public static final String STORE_WRITE_Passive_GridDisChargePower = "01103638000102";


    /**
     * Twenty reads of 50 registers (0x0032) each, starting at 0x2400 and stepping by 0x32. The
     * k-th frame therefore starts at 0x2400 + (k − 1) × 50: for k = 2 that is 0x2432, and for k =
     * 20 it is 0x2400 + 950 = 0x27B6, matching STORE_GET_EVENT_100. Together they cover 1000
     * registers, 0x2400 to 0x27E7.
     */
    public static final String STORE_GET_EVENT_05 = "010324000032";
    public static final String STORE_GET_EVENT_10 = "010324320032";
    public static final String STORE_GET_EVENT_15 = "010324640032";
    public static final String STORE_GET_EVENT_20 = "010324960032";
    public static final String STORE_GET_EVENT_25 = "010324C80032";
    public static final String STORE_GET_EVENT_30 = "010324FA0032";
    public static final String STORE_GET_EVENT_35 = "0103252C0032";
    public static final String STORE_GET_EVENT_40 = "0103255E0032";
    public static final String STORE_GET_EVENT_45 = "010325900032";
    public static final String STORE_GET_EVENT_50 = "010325C20032";
    public static final String STORE_GET_EVENT_55 = "010325F40032";
    public static final String STORE_GET_EVENT_60 = "010326260032";
    public static final String STORE_GET_EVENT_65 = "010326580032";
    public static final String STORE_GET_EVENT_70 = "0103268A0032";
    public static final String STORE_GET_EVENT_75 = "010326BC0032";
    public static final String STORE_GET_EVENT_80 = "010326EE0032";
    public static final String STORE_GET_EVENT_85 = "010327200032";
    public static final String STORE_GET_EVENT_90 = "010327520032";
    public static final String STORE_GET_EVENT_95 = "010327840032";
    public static final String STORE_GET_EVENT_100 = "010327B60032";
    /**
     * Slot 0 is filled with an empty string and slots 1 to 20 hold the event frames in order, so
     * slot k holds the frame starting at 0x2400 + (k − 1) × 50. Any index above 20 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] STORE_GET_EVENT_ARRAYs = new String[]{"",STORE_GET_EVENT_05,STORE_GET_EVENT_10,STORE_GET_EVENT_15,STORE_GET_EVENT_20,
            STORE_GET_EVENT_25,STORE_GET_EVENT_30,STORE_GET_EVENT_35,STORE_GET_EVENT_40,STORE_GET_EVENT_45,STORE_GET_EVENT_50,STORE_GET_EVENT_55,
    STORE_GET_EVENT_60,STORE_GET_EVENT_65,STORE_GET_EVENT_70,STORE_GET_EVENT_75,STORE_GET_EVENT_80,STORE_GET_EVENT_85,STORE_GET_EVENT_90,
    STORE_GET_EVENT_95,STORE_GET_EVENT_100};


    public static final String GET_CM1_BATTERY_TYPE3_KEY = "GET_CM1_BATTERY_TYPE3_KEY";
    public static final String GET_CM1_BATTERY_TYPE4_KEY = "GET_CM1_BATTERY_TYPE4_KEY";
    /**
     * Labels with no frame bytes. Several, such as STORE_BATTERY_SOC and the STORE_BMS_INFO pair,
     * carry a doubled STORE_STORE_ prefix in their text.
     */
    public static final String STORE_BATTERY_NUM = "STORE_BATTERY_NUM";
    public static final String STORE_BATTERY_REAL = "STORE_BATTERY_REAL";
    public static final String STORE_BATTERY_SOC = "STORE_STORE_BATTERY_SOC";
    public static final String STORE_BATTERY_TYPE2 = "STORE_BATTERY_TYPE2";
    public static final String STORE_BATTETRY_CAPACITY = "STORE_BATTETRY_CAPACITY";
    public static final String STORE_BMS_EVENT = "STORE_BMS_EVENT";
    public static final String STORE_BMS_INFO1 = "STORE_STORE_BMS_INFO1";
    public static final String STORE_BMS_INFO2 = "STORE_STORE_BMS_INFO2";
    public static final String STORE_DEVICEINF01_BASE = "STORE_DEVICEINF01_BASE";
    public static final String STORE_DEVICEINF02_BASE = "STORE_DEVICEINF02_BASE";
    public static final String STORE_DEVICEINF03 = "STORE_DEVICEINF03";
    public static final String STORE_DEVICE_EVENT = "STORE_DEVICE_EVENT";
    public static final String STORE_DEVICE_STATUS = "STORE_DEVICE_STATUS";
    public static final String STORE_FEATUREPARAM = "STORE_FEATUREPARAM";
    public static final String STORE_FEATURE_POWER = "STORE_FEATURE_POWER";
    public static final String STORE_GET_BATTERY_CAPCIPY_KEY = "STORE_GET_BATTERY_CAPCIPY_KEY";
    public static final String STORE_GET_BATTERY_CAPCITY = "0103324B0001";
    public static final String STORE_GET_BATTERY_TYPE_KEY = "STORE_GET_BATTERY_TYPE_KEY";
    public static final String STORE_GET_BATTERY_TYPE_KEY_BASIC = "STORE_GET_BATTERY_TYPE_KEY_BASIC";
    /**
     * Same text as STORE_GET_EVENT_05: 50 registers from 0x2400.
     */
    public static final String STORE_GET_DEVICEEVENT = "010324000032";
    /**
     * Reads 13 registers, 0x8F00 to 0x8F0C, just before the block STORE_GET_DEVICEINFO02 reads
     * from 0x8F0D.
     */
    public static final String STORE_GET_DEVICEINFO1 = "01038F00000D";
    public static final String STORE_GET_DEVICE_STATUS = "010340040001";
    /**
     * Four registers from 0x4000, the head of the 15-register STORE_GET_BMS_EVENT read.
     */
    public static final String STORE_GET_DEVICE_TIME = "010340000004";
    public static final String STORE_GET_FeedCtrlPowerLimit_KEY = "STORE_GET_FeedCtrlPowerLimit_KEY";
    public static final String STORE_GET_LOAD_INFO = "010340550012";
    public static final String STORE_GET_Meter_enable = "010336300001";
    public static final String STORE_GET_Passive_GridChargePower = "010336370001";
    public static final String STORE_GET_PreventReverseFlow_enable = "010336350001";
    public static final String STORE_GET_PreventReverseFlow_enable_KEY = "STORE_GET_PreventReverseFlow_enable_KEY";
    public static final String STORE_GET_ReactiveMode_ReactiveValue = "0103321D0002";
    public static final String STORE_GET_SafetyModeCtrl = "010332760001";
    public static final String STORE_GET_V_VAR = "STORE_GET_V_VAR";
    public static final String STORE_GET_V_WATT = "STORE_GET_V_WATT";
    /**
     * Each reads 64 registers (0x0040), from 0xA08E and from 0xA128.
     * STORE_H2_GET_BatUnit_Voltage1_5 reads 80 (0x0050) from 0xA08E.
     */
    public static final String STORE_H1_GET_BatUnit_Voltage1_4 = "0103A08E0040";
    public static final String STORE_H1_GET_BatUnit_Voltage5_8 = "0103A1280040";
    public static final String STORE_H2_GET_AntiRefluxCurrentLimit = "0103365B0001";
    public static final String STORE_H2_GET_AntiRefluxCurrentLimit_KEY = "STORE_H2_GET_AntiRefluxCurrentLimit_KEY";
    public static final String STORE_H2_GET_AntiRefluxCurrentmode = "0103365C0001";
    /**
     * Its text drops the H2_ part of the field name, and STORE_H2_SET_AntiRefluxCurrentmode_KEY
     * does the same.
     */
    public static final String STORE_H2_GET_AntiRefluxCurrentmode_KEY = "STORE_GET_AntiRefluxCurrentmode_KEY";
    public static final String STORE_H2_GET_BATTERY_SOC = "010336510001";
    /**
     * Reads seven registers, 0x3653 to 0x3659. These H2 single writes fall inside: float voltage
     * at 0x3653, low voltage at 0x3654, low protection at 0x3656, the two-register limit at
     * 0x3657, and lead-acid capacity at 0x3659.
     */
    public static final String STORE_H2_GET_BATTERY_TYPE1 = "010336530007";
    public static final String STORE_H2_GET_BATTERY_TYPE1_Lithium = "010305340005";
    public static final String STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY = "STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY";
    /**
     * Three registers from 0x3644, the span STORE_H2_WRITE_ACC_BatSetSOC_H_L writes.
     */
    public static final String STORE_H2_GET_BATTERY_TYPE2 = "010336440003";
    public static final String STORE_H2_GET_BATTETRY_CAPACITY_Lithium = "0103A0010001";
    public static final String STORE_H2_GET_BATTETRY_CAPACITY_lead_acid = "010336590001";
    public static final String STORE_H2_GET_BMS_INFO1 = "01038E000064";
    public static final String STORE_H2_GET_BatUnit_Voltage1_5 = "0103A08E0050";
    public static final String STORE_H2_GET_CHARGE_DISCHARGE_KEY = "STORE_H2_GET_CHARGE_DISCHARGE_KEY";
    public static final String STORE_H2_GET_DRMCertification = "0103367F0001";
    public static final String STORE_H2_GET_EPS = "010334460001";
    public static final String STORE_H2_GET_FEATUREPARAM = "010334080001";
    public static final String STORE_H2_GET_FeedCtrlPowerLimit = "0103365A0001";
    public static final String STORE_H2_GET_Led_switch = "010380170001";
    public static final String STORE_H2_GET_Led_switch_KEY = "STORE_H2_GET_Led_switch";
    public static final String STORE_H2_GET_PROTECT = "010334220011";
    public static final String STORE_H2_GET_PVInputMode = "0103343A0001";
    public static final String STORE_H2_GET_PVInputMode_KEY = "STORE_H2_GET_PVInputMode_KEY";
    public static final String STORE_H2_GET_ReConnTime = "010334330001";
    public static final String STORE_H2_GET_ReConnTime_KEY = "STORE_H2_GET_ReConnTime_KEY";
    public static final String STORE_H2_GET_ReactiveMode_ReactiveValue = "010334160002";
    public static final String STORE_H2_GET_SAFETY_TYPE = "010334210001";
    public static final String STORE_H2_GET_SafetyModeCtrl = "010334450001";
    public static final String STORE_H2_GET_TIME_EXCEPT_KEY = "STORE_H2_GET_TIME_EXCEPT_KEY";
    public static final String STORE_H2_GET_USER_MODE = "010336470001";
    /**
     * Same text as STORE_US_GET_BATTERY_TYPE1_Lithium: five registers from 0xA033.
     */
    public static final String STORE_H2_HIGH_GET_BATTERY_PARAM = "0103A0330005";
    /**
     * Reads 100 registers (0x0064) from 0xE114. STORE_H2_HIGH_GET_BMS_INFO reads 20 (0x0014) from
     * 0xE100, ending at 0xE113, so the two frames read adjacent blocks.
     */
    public static final String STORE_H2_HIGH_GET_BAT_INFO = "0103E1140064";
    public static final String STORE_H2_HIGH_GET_BAT_INFO_KEY = "STORE_H2_HIGH_GET_BAT_INFO_KEY";
    public static final String STORE_H2_HIGH_GET_BMS1_TYPE = "01038E000001";
    public static final String STORE_H2_HIGH_GET_BMS1_TYPE_KEY = "STORE_H2_HIGH_GET_BMS1_TYPE_KEY";
    public static final String STORE_H2_HIGH_GET_BMS_INFO = "0103E1000014";
    public static final String STORE_H2_HIGH_GET_BMS_INFO_KEY = "STORE_H2_HIGH_GET_BMS_INFO_KEY";
    public static final String STORE_H2_HIGH_GET_EPS = "010336680001";
    public static final String STORE_H2_HIGH_GET_FEATUREPARAM = "0103366E0001";
    public static final String STORE_H2_HIGH_GET_FaultReConnectDownSecond = "010348E30001";
    public static final String STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY = "STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY";
    public static final String STORE_H2_HIGH_GET_Led_switch = "010336750001";
    public static final String STORE_H2_HIGH_GET_MaxDciVla = "010336700001";
    public static final String STORE_H2_HIGH_GET_MaxDciVla_KEY = "STORE_H2_HIGH_GET_MaxDciVla_KEY";
    public static final String STORE_H2_HIGH_GET_MaxGfci = "010336730001";
    public static final String STORE_H2_HIGH_GET_MaxGfci_KEY = "STORE_H2_HIGH_GET_MaxGfci_KEY";
    /**
     * Reads 23 registers (0x0017), 0x480B to 0x4821. The four H2 high protect prefixes write
     * 0x480B count 6, 0x4811 count 3, 0x4818 count 4 and 0x481E count 4, 17 in all. That leaves
     * 0x4814–0x4817 and 0x481C–0x481D read but not written by these constants.
     */
    public static final String STORE_H2_HIGH_GET_PROTECT = "0103480B0017";
    public static final String STORE_H2_HIGH_GET_PVInputMode = "010336670001";
    public static final String STORE_H2_HIGH_GET_Parallel_param = "010336610003";
    /**
     * Five registers from 0x4858. The reactive write prefixes below cover 0x4858 alone,
     * 0x4858–0x4859, 0x4859 alone and 0x485C, all inside this span.
     */
    public static final String STORE_H2_HIGH_GET_ReactiveMode_ReactiveValue = "010348580005";
    public static final String STORE_H2_HIGH_GET_SAFETY_TYPE = "010348040001";
    public static final String STORE_H2_HIGH_GET_SafetyModeCtrl = "010348290001";
    public static final String STORE_H2_HIGH_GET_SafetyModeCtrl_KEY = "STORE_H2_HIGH_GET_SafetyModeCtrl_KEY";
    /**
     * Each reads 12 registers (0x000C), from 0x4866 and from 0x4830.
     */
    public static final String STORE_H2_HIGH_GET_V_VAR = "01034866000C";
    public static final String STORE_H2_HIGH_GET_V_WATT = "01034830000C";
    public static final String STORE_H2_HIGH_SEND_SET_SAFETY = "01104804000102";
    public static final String STORE_H2_HIGH_SET_FaultReConnectDownSecond = "011048E3000102";
    /**
     * Same text as STORE_US_SET_PROTECTPARAM1.
     */
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM1 = "0110480B00060C";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM2 = "01104811000306";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM3 = "01104818000408";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM4 = "0110481E000408";
    public static final String STORE_H2_HIGH_SET_PVInputMode = "01103667000102";
    /**
     * Three registers from 0x3661, the span STORE_H2_HIGH_GET_Parallel_param reads. The
     * parallel-mode and wiring-mode pairs use the next two registers, 0x3663 and 0x3664.
     */
    public static final String STORE_H2_HIGH_SET_Parallel_param = "01103661000306";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue = "01104858000204";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_FACTOR = "0110485C000102";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_FIXED = "01104859000102";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_Mode = "01104858000102";
    public static final String STORE_H2_HIGH_SET_SafetyModeCtrl = "01104829000102";
    public static final String STORE_H2_READ_BATTERY_WAKE_UP = "010336430001";
    public static final String STORE_H2_READ_DRM = "010340180001";
    public static final String STORE_H2_SEND_SET_SAFETY = "01103421000102";
    public static final String STORE_H2_SET_AntiRefluxCurrentLimit = "0110365B000102";
    public static final String STORE_H2_SET_AntiRefluxCurrentLimit_KEY = "STORE_H2_SET_AntiRefluxCurrentLimit_KEY";
    public static final String STORE_H2_SET_AntiRefluxCurrentmode = "0110365C000102";
    public static final String STORE_H2_SET_AntiRefluxCurrentmode_KEY = "STORE_SET_AntiRefluxCurrentmode_KEY";
    public static final String STORE_H2_SET_BATTETRY_CAPACITY_KEY = "STORE_H2_SET_BATTETRY_CAPACITY_KEY";
    public static final String STORE_H2_SET_BATTETRY_CAPACITY_lead_acid = "01103659000102";
    public static final String STORE_H2_SET_BatFloatVolt = "01103653000102";
    public static final String STORE_H2_SET_BatLowVolt = "01103654000102";
    public static final String STORE_H2_SET_BatProtLow = "01103656000102";
    public static final String STORE_H2_SET_FeedCtrlPowerLimit = "0110365A000102";
    /**
     * Same tiling as the non-H2 protect writes, shifted to 0x3422. The slices are 6 + 6 + 5 = 17
     * registers, matching STORE_H2_GET_PROTECT, and they end at 0x3432, just before the 0x3433
     * register of the reconnect-time pair.
     */
    public static final String STORE_H2_SET_PROTECTPARAM1 = "0110342200060C";
    public static final String STORE_H2_SET_PROTECTPARAM2 = "0110342800060C";
    public static final String STORE_H2_SET_PROTECTPARAM3 = "0110342E00050A";
    public static final String STORE_H2_SET_PVInputMode_KEY = "STORE_H2_SET_PVInputMode_KEY";
    public static final String STORE_H2_SET_ReConnTime = "01103433000102";
    public static final String STORE_H2_SET_ReConnTime_KEY = "STORE_H2_SET_ReConnTime_KEY";
    public static final String STORE_H2_SET_ReactiveMode_ReactiveValue = "01103416000204";
    /**
     * Label with the doubled STORE_STORE_ prefix, unlike the H2 write frames around it.
     */
    public static final String STORE_H2_SET_ReactiveMode_ReactiveValue_Mode = "STORE_STORE_H2_SET_ReactiveMode_ReactiveValue_Mode";
    public static final String STORE_H2_SET_SELL_POWER_GRID_KEY = "STORE_H2_SET_SELL_POWER_GRID_KEY";
    public static final String STORE_H2_SET_TIME_EXCEPT_KEY = "STORE_H2_SET_TIME_EXCEPT_KEY";
    public static final String STORE_H2_WRITE_ACC_BatSetSOC_H_L = "01103644000306";
    public static final String STORE_H2_WRITE_BATTERY_SOC = "01103651000102";
    public static final String STORE_H2_WRITE_BATTERY_WAKE_UP = "01103643000102";
    public static final String STORE_H2_WRITE_BAT_CHARGE_DIS_CUEELIMIT = "01103657000204";
    public static final String STORE_H2_WRITE_DRM = "0110367E000102";
    public static final String STORE_H2_WRITE_DRMCertification = "0110367F000102";
    public static final String STORE_H2_WRITE_FEATURE_PARAM1 = "01103408000102";
    public static final String STORE_H2_WRITE_FEATURE_PARAM2 = "0110340D000204";
    public static final String STORE_H2_WRITE_FEATURE_PARAM3 = "01103411000102";
    public static final String STORE_H2_WRITE_USER_MODE = "01103647000102";
    public static final String STORE_Meter_enable_KEY = "STORE_Meter_enable_KEY";
    public static final String STORE_RS485 = "STORE_RS485";
    /**
     * Writes 4 registers at 0x8020 with byte count 08, so 8 data bytes must follow.
     */
    public static final String STORE_SEND_DEVICETIME = "01108020000408";
    public static final String STORE_SET_BATTERY_SOC = "STORE_STORE_SET_BATTERY_SOC";
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT = "STORE_SET_BAT_CHARGE_DIS_CUEELIMIT";
    public static final String STORE_SET_BatCapcity_KEY = "STORE_SET_BatCapcity_KEY";
    public static final String STORE_SET_BatFloatVolt_KEY = "STORE_SET_BatFloatVolt_KEY";
    public static final String STORE_SET_BatLowVolt_KEY = "STORE_SET_BatLowVolt_KEY";
    public static final String STORE_SET_BatProtLow_KEY = "STORE_SET_BatProtLow_KEY";
    public static final String STORE_SET_EX_FEATURE_PARAM = "STORE_SET_EX_FEATURE_PARAM";
    public static final String STORE_SET_FeedCtrlPowerLimit_KEY = "STORE_SET_FeedCtrlPowerLimit_KEY";
    public static final String STORE_SET_GRID_UNBALANCE_INFO_KEY = "STORE_SET_GRID_UNBALANCE_INFO_KEY";
    public static final String STORE_SET_Passive_CHARGE_ENABLE_KEY = "STORE_SET_Passive_CHARGE_ENABLE_KEY";
    public static final String STORE_SET_PreventReverseFlow_enable = "01103635000102";
    public static final String STORE_SET_PreventReverseFlow_enable_KEY = "STORE_SET_PreventReverseFlow_enable_KEY";
    public static final String STORE_SafetyModeCtrl = "STORE_SafetyModeCtrl";
    public static final String STORE_US_GET_BATTERY_TYPE1_Lithium = "0103A0330005";
    public static final String STORE_US_SET_Battery_protocol = "0110371D000102";
    public static final String STORE_US_SET_FEATUREPARAM = "0110370C000102";
    public static final String STORE_US_SET_MaxDciVla = "01103750000102";
    public static final String STORE_US_SET_MaxGfci = "01103753000102";
    public static final String STORE_US_SET_PVInputMode = "0110374A000102";
    public static final String STORE_US_STORE_GET_BATTERY_CAPACITY_lead_acid = "010337340001";
    public static final String STORE_US_WRITE_BATTERY_SOC = "01103C23000102";
    /**
     * Two registers at 0x3633, the span STORE_GET_RS485 reads.
     */
    public static final String STORE_WRITE_485PORT = "01103633000204";
    public static final String STORE_WRITE_ACC_BatSetSOC_H_L = "01103273000204";
    /**
     * Two registers, 0x3253–0x3254, the last two of the STORE_GET_BATTERY_TYPE1 span.
     * STORE_WRITE_BAT_DISDEPTH on the next line writes 0x3250 in the same span.
     */
    public static final String STORE_WRITE_BAT_CHARGE_DIS_CUEELIMIT = "01103253000204";
    public static final String STORE_WRITE_BAT_DISDEPTH = "01103250000102";
    public static final String STORE_WRITE_ReactiveMode_ReactiveValue = "0110321D000204";
    public static final String STORE_WRITE_SERVERINFO1 = "STORE_WRITE_SERVERINFO1";
    public static final String STORE_WRITE_SERVERINFO2 = "STORE_WRITE_SERVERINFO2";
    public static final String STORE_WRITE_SERVERINFO3 = "STORE_WRITE_SERVERINFO3";

    /**
     * One register at 0xF102. GET_BMS_BATTERY_TOTAL_POWER reads 0xF100.
     */
    public static final String STORE_GET_BAT_ONLINE = ModbusCmdFactory.readCmd("F102", 1);
    public static final String STORE_H2_SET_Passive_GridChargePower = ModbusCmdFactory.writeCmd("3639", 1);
    public static final String STORE_H2_SET_PASSIVE_CHARGE_ENABLE = ModbusCmdFactory.writeCmd("3636", 1);
    public static final String STORE_WRITE_LITHIUM_BAT_CAPACITY = ModbusCmdFactory.writeCmd("324B", 1);
    /**
     * Reads eight registers, 0x3652 to 0x3659. STORE_WRITE_ACID_INFO_1 and _2 split this exactly,
     * 6 registers from 0x3652 and 2 from 0x3658. The other acid entries pair reads and writes at
     * 0x368B and 0x3696, and the H2 float charge voltage pair also uses 0x368B.
     */
    public static final String STORE_READ_ACID_INFO_1 = ModbusCmdFactory.readCmd("3652", 8);
    public static final String STORE_READ_ACID_INFO_2 = ModbusCmdFactory.readCmd("368B", 1);
    public static final String STORE_READ_ACID_INFO_3 = ModbusCmdFactory.readCmd("3696", 1);
    public static final String STORE_WRITE_ACID_INFO_1 = ModbusCmdFactory.writeCmd("3652", 6);
    public static final String STORE_WRITE_ACID_INFO_2 = ModbusCmdFactory.writeCmd("3658", 2);
    public static final String STORE_WRITE_ACID_INFO_3 = ModbusCmdFactory.writeCmd("368B", 1);
    public static final String STORE_WRITE_ACID_INFO_4 = ModbusCmdFactory.writeCmd("3696", 1);
    public static final String STORE_GET_ENABLE_ITALY_TEST = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_SET_ENABLE_ITALY_TEST = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_GET_GRID_TYPE = ModbusCmdFactory.readCmd("3674", 1);
    public static final String STORE_SET_GRID_TYPE = ModbusCmdFactory.writeCmd("3674", 1);
    /**
     * Every battery 3 address is the matching battery 2 address plus 0x21 (33). The brand register
     * goes from 0x4457 to 0x4478 and the info blocks from 0x4463 to 0x4484, 0x445B to 0x447C,
     * 0x445E to 0x447F and 0x4460 to 0x4481. The single writes follow the same offset, for example
     * capacity at 0x4469 and 0x448A.
     */
    public static final String STORE_GET_BATTERY_BRAND_2 = ModbusCmdFactory.readCmd("4457", 1);
    public static final String STORE_SET_BATTERY_BRAND_2 = ModbusCmdFactory.writeCmd("4457", 1);
    public static final String STORE_GET_BATTERY_BRAND_3 = ModbusCmdFactory.readCmd("4478", 1);
    public static final String STORE_SET_BATTERY_BRAND_3 = ModbusCmdFactory.writeCmd("4478", 1);
    public static final String STORE_GET_BATTERY_GROUP_COUNT_INFO = ModbusCmdFactory.read33Cmd("0011", 13);
    /**
     * Reads seven registers, 0x4463 to 0x4469. The battery 2 writes for float voltage (0x4463),
     * low voltage (0x4464), low protection (0x4466), the two-register limit (0x4467) and capacity
     * (0x4469) all fall inside.
     */
    public static final String STORE_GET_BATTERY_INFO_2_1 = ModbusCmdFactory.readCmd("4463", 7);
    public static final String STORE_GET_BATTERY_INFO_2_2 = ModbusCmdFactory.readCmd("445B", 3);
    public static final String STORE_GET_BATTERY_INFO_2_3 = ModbusCmdFactory.readCmd("445E", 1);
    public static final String STORE_GET_BATTERY_INFO_2_4 = ModbusCmdFactory.readCmd("4460", 1);
    public static final String STORE_SET_BATTERY_INFO_2_4 = ModbusCmdFactory.writeCmd("4460", 1);
    public static final String STORE_GET_BATTERY_INFO_3_1 = ModbusCmdFactory.readCmd("4484", 7);
    public static final String STORE_GET_BATTERY_INFO_3_2 = ModbusCmdFactory.readCmd("447C", 3);
    public static final String STORE_GET_BATTERY_INFO_3_3 = ModbusCmdFactory.readCmd("447F", 1);
    public static final String STORE_GET_BATTERY_INFO_3_4 = ModbusCmdFactory.readCmd("4481", 1);
    public static final String STORE_SET_BATTERY_INFO_3_4 = ModbusCmdFactory.writeCmd("4481", 1);
    public static final String STORE_SET_BATTETRY_CAPACITY_lead_acid_2 = ModbusCmdFactory.writeCmd("4469", 1);
    public static final String STORE_SET_BatFloatVolt_2 = ModbusCmdFactory.writeCmd("4463", 1);
    public static final String STORE_SET_BatProtLow_2 = ModbusCmdFactory.writeCmd("4466", 1);
    public static final String STORE_SET_BatLowVolt_2 = ModbusCmdFactory.writeCmd("4464", 1);
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_2 = ModbusCmdFactory.writeCmd("4467", 2);
    public static final String STORE_SET_ACC_BatSetSOC_H_L_2 = ModbusCmdFactory.writeCmd("445B", 3);
    public static final String STORE_SET_BATTERY_SOC_2 = ModbusCmdFactory.writeCmd("445E", 1);
    public static final String STORE_SET_BATTETRY_CAPACITY_lead_acid_3 = ModbusCmdFactory.writeCmd("448A", 1);
    public static final String STORE_SET_BatFloatVolt_3 = ModbusCmdFactory.writeCmd("4484", 1);
    public static final String STORE_SET_BatProtLow_3 = ModbusCmdFactory.writeCmd("4487", 1);
    public static final String STORE_SET_BatLowVolt_3 = ModbusCmdFactory.writeCmd("4485", 1);
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_3 = ModbusCmdFactory.writeCmd("4488", 2);
    public static final String STORE_SET_ACC_BatSetSOC_H_L_3 = ModbusCmdFactory.writeCmd("447C", 3);
    public static final String STORE_SET_BATTERY_SOC_3 = ModbusCmdFactory.writeCmd("447F", 1);
    /**
     * STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY is built with the same method, start and count as
     * STORE_H2_GET_GROUP_1_INFO_1: one register at 0x04A2.
     */
    public static final String STORE_H2_GET_BATTERY_TOTAL_INFO = ModbusCmdFactory.read33Cmd("0400", 7);
    public static final String STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY = ModbusCmdFactory.read33Cmd("04A2", 1);
    /**
     * Built with read35Cmd, a factory method distinct from readCmd and read33Cmd, for 31 registers
     * from 0x0004.
     */
    public static final String StORE_H2_GET_DCDC_COUNT_INFO = ModbusCmdFactory.read35Cmd("0004", 31);
    /**
     * Group frames step by 0x32 (50) per group, the same step as the STORE_GET_BATTERY_GROUP_VC
     * constants. INFO_1 is at 0x04A2, 0x04D4 and 0x0506, and INFO_2 at 0x048B, 0x04BD and 0x04EF.
     */
    public static final String STORE_H2_GET_GROUP_1_INFO_1 = ModbusCmdFactory.read33Cmd("04A2", 1);
    public static final String STORE_H2_GET_GROUP_1_INFO_2 = ModbusCmdFactory.read33Cmd("048B", 4);
    public static final String STORE_H2_GET_GROUP_2_INFO_1 = ModbusCmdFactory.read33Cmd("04D4", 1);
    public static final String STORE_H2_GET_GROUP_2_INFO_2 = ModbusCmdFactory.read33Cmd("04BD", 4);
    public static final String STORE_H2_GET_GROUP_3_INFO_1 = ModbusCmdFactory.read33Cmd("0506", 1);
    public static final String STORE_H2_GET_GROUP_3_INFO_2 = ModbusCmdFactory.read33Cmd("04EF", 4);
    public static final String STORE_H2_GET_BATTERY_GROUP_PROTOCOL = ModbusCmdFactory.read33Cmd("0480", 1);
    public static final String STORE_GET_EXPORT_MODE_AUS = ModbusCmdFactory.readCmd("36D2", 1);
    public static final String STORE_SET_EXPORT_MODE_AUS = ModbusCmdFactory.writeCmd("36D2", 1);
    public static final String STORE_H2_GET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM = ModbusCmdFactory.readCmd("366B", 1);
    public static final String STORE_H2_SET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM = ModbusCmdFactory.writeCmd("366B", 1);
    public static final String STORE_H2_SET_GRID_POWER_LIMIT = ModbusCmdFactory.writeCmd("364F", 2);
    public static final String STORE_H2_GET_POWER_LIMIT = ModbusCmdFactory.readCmd("340B", 1);
    public static final String STORE_H2_SET_POWER_LIMIT = ModbusCmdFactory.writeCmd("340B", 1);
    public static final String STORE_H2_GET_ON_OFF = ModbusCmdFactory.readCmd("340C", 1);
    /**
     * The ISO limit uses 0x3410 here and 0x3672 for the H2 high pair.
     */
    public static final String STORE_GET_ISO_LIMIT = ModbusCmdFactory.readCmd("3410", 1);
    public static final String STORE_SET_ISO_LIMIT = ModbusCmdFactory.writeCmd("3410", 1);
    public static final String STORE_GET_ISO_LIMIT_H2_HIGH = ModbusCmdFactory.readCmd("3672", 1);
    public static final String STORE_SET_ISO_LIMIT_H2_HIGH = ModbusCmdFactory.writeCmd("3672", 1);
    /**
     * 0x366F is also the register STORE_GET_SMART_LOAD_SWITCH and STORE_SET_SMART_LOAD_SWITCH
     * address, so a write through either pair changes what the other reads.
     */
    public static final String STORE_H2_GET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("366F", 1);
    public static final String STORE_H2_SET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.writeCmd("366F", 1);
    public static final String STORE_H2_GET_FEATURE_PARAM_3 = ModbusCmdFactory.readCmd("36E7", 1);
    public static final String STORE_H2_SET_FEATURE_PARAM_3 = ModbusCmdFactory.writeCmd("36E7", 1);
    public static final String STORE_H2_GET_RCR_SETTING_LEVEL = ModbusCmdFactory.readCmd("36BA", 4);
    public static final String STORE_H2_SET_RCR_SETTING_LEVEL = ModbusCmdFactory.writeCmd("36BA", 4);
    public static final String STORE_H2_HIGH_SET_PARALLEL_MODE = ModbusCmdFactory.writeCmd("3663", 1);
    public static final String STORE_H2_HIGH_GET_PARALLEL_MODE = ModbusCmdFactory.readCmd("3663", 1);
    public static final String STORE_H2_GET_PARALLEL_WIRING_MODE = ModbusCmdFactory.readCmd("3664", 1);
    public static final String STORE_H2_SET_PARALLEL_WIRING_MODE = ModbusCmdFactory.writeCmd("3664", 1);
    public static final String STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL = ModbusCmdFactory.readCmd("4028", 1);
    public static final String STORE_H2_READ_FLOAT_CHARGE_VOLT = ModbusCmdFactory.readCmd("368B", 1);
    public static final String STORE_H2_WRITE_FLOAT_CHARGE_VOLT = ModbusCmdFactory.writeCmd("368B", 1);
    /**
     * Reads and writes 72 registers from 0x4404 as one block.
     */
    public static final String STORE_GET_MPPT_SCAN_TIME_SETTING = ModbusCmdFactory.readCmd("4404", 72);
    public static final String STORE_SET_MPPT_SCAN_TIME_SETTING = ModbusCmdFactory.writeCmd("4404", 72);
    public static final String STORE_GET_DOD = ModbusCmdFactory.readCmd("3699", 1);
    public static final String STORE_SET_DOD = ModbusCmdFactory.writeCmd("3699", 1);
    public static final String STORE_GET_GRID_RELAY = ModbusCmdFactory.readCmd("367E", 1);
    public static final String STORE_SET_GRID_RELAY = ModbusCmdFactory.writeCmd("367E", 1);
    /**
     * Reads 22 registers, 0x369C to 0x36B1. The four writes cover 0x369C, 0x369D, 0x36A0–0x36A8
     * and 0x36AF–0x36B1; 0x369E–0x369F and 0x36A9–0x36AE are read but not written here.
     * GET_CLS_PARAM starts at the next register, 0x36B2.
     */
    public static final String STORE_GET_SMART_LOAD_INFO = ModbusCmdFactory.readCmd("369C", 22);
    public static final String STORE_SET_SMART_LOAD_INFO_1 = ModbusCmdFactory.writeCmd("369C", 1);
    public static final String STORE_SET_SMART_LOAD_INFO_2 = ModbusCmdFactory.writeCmd("369D", 1);
    public static final String STORE_SET_SMART_LOAD_INFO_3 = ModbusCmdFactory.writeCmd("36A0", 9);
    public static final String STORE_SET_SMART_LOAD_INFO_4 = ModbusCmdFactory.writeCmd("36AF", 3);
    public static final String STORE_GET_GRID_UNBALANCE_INFO = ModbusCmdFactory.readCmd("367D", 1);
    public static final String STORE_SET_GRID_UNBALANCE_INFO = ModbusCmdFactory.writeCmd("367D", 1);
    public static final String STORE_GET_SMART_LOAD_SWITCH = ModbusCmdFactory.readCmd("366F", 1);
    public static final String STORE_SET_SMART_LOAD_SWITCH = ModbusCmdFactory.writeCmd("366F", 1);
    /**
     * Heat mode is one register at 0x4C88 and heat time is 21 from 0x4C8B, each with a read and a
     * write built for the same span.
     */
    public static final String STORE_GET_BATTERY_HEAT_MODE = ModbusCmdFactory.readCmd("4C88", 1);
    public static final String STORE_GET_BATTERY_HEAT_TIME = ModbusCmdFactory.readCmd("4C8B", 21);
    public static final String STORE_SET_BATTERY_HEAT_MODE = ModbusCmdFactory.writeCmd("4C88", 1);
    public static final String STORE_SET_BATTERY_HEAT_TIME = ModbusCmdFactory.writeCmd("4C8B", 21);
    public static final String STORE_GET_BATTERY_5_MIN_INFO_1 = ModbusCmdFactory.readCmd("51B9", 5);
    /**
     * Same start and count as the prefix inside STORE_CLEAR_FIRE_FAULT, register 0x8015, with no
     * value attached.
     */
    public static final String STORE_US_SET_CLEAR_ERROR_MSG = ModbusCmdFactory.writeCmd("8015", 1);
    public static final String STORE_US_GET_BATTERY_LITHIUM_1 = ModbusCmdFactory.readCmd("371F", 1);
    public static final String STORE_US_SET_BATTERY_LITHIUM_1 = ModbusCmdFactory.writeCmd("371F", 1);
    public static final String STORE_US_GET_BATTERY_LITHIUM_2 = ModbusCmdFactory.readCmd("372A", 5);
    public static final String STORE_US_SET_BATTERY_LITHIUM_2 = ModbusCmdFactory.writeCmd("372A", 5);
    /**
     * Writes 15 registers from 0x3734, while STORE_US_GET_BATTERY_INFO1 reads 21 from that start.
     */
    public static final String STORE_US_SET_BATTERY_INFO1 = ModbusCmdFactory.writeCmd("3734", 15);
    public static final String STORE_US_GET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("370D", 1);
    public static final String STORE_US_SET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.writeCmd("370D", 1);
    public static final String STORE_US_WHITE_Meter_enable = ModbusCmdFactory.writeCmd("3714", 1);
    public static final String STORE_US_GET_GRID_TYPE = ModbusCmdFactory.readCmd("3716", 1);
    public static final String STORE_US_SET_GRID_TYPE = ModbusCmdFactory.writeCmd("3716", 1);
    public static final String STORE_US_GET_SBU_MODE = ModbusCmdFactory.readCmd("3757", 1);
    public static final String STORE_US_SET_SBU_MODE = ModbusCmdFactory.writeCmd("3757", 1);
    public static final String STORE_US_GET_CT_RATIO = ModbusCmdFactory.readCmd("3759", 1);
    public static final String STORE_US_SET_CT_RATIO = ModbusCmdFactory.writeCmd("3759", 1);
    /**
     * The read covers only 0x3719, while the write covers 0x3718 and 0x3719, so the write carries
     * one more register than the read returns.
     */
    public static final String STORE_US_GET_GRID_SELL_POWER_MAX = ModbusCmdFactory.readCmd("3719", 1);
    public static final String STORE_US_SET_GRID_SELL_POWER_MAX = ModbusCmdFactory.writeCmd("3718", 2);
    public static final String STORE_US_GET_OFF_GRID_MODE = ModbusCmdFactory.readCmd("3755", 1);
    public static final String STORE_US_SET_OFF_GRID_MODE = ModbusCmdFactory.writeCmd("3755", 1);
    public static final String STORE_US_GET_FIXED_DISCHARGE_POWER = ModbusCmdFactory.readCmd("3C09", 1);
    public static final String STORE_US_SET_FIXED_DISCHARGE_POWER = ModbusCmdFactory.writeCmd("3C09", 1);
    public static final String STORE_US_GET_GRID_CHARGE = ModbusCmdFactory.readCmd("3C0A", 1);
    public static final String STORE_US_SET_GRID_CHARGE = ModbusCmdFactory.writeCmd("3C0A", 1);
    public static final String STORE_US_GET_BACK_UP_VOLT = ModbusCmdFactory.readCmd("3C24", 1);
    public static final String STORE_US_SET_BACK_UP_VOLT = ModbusCmdFactory.writeCmd("3C24", 1);
    public static final String STORE_US_GET_APP_MODE = ModbusCmdFactory.readCmd("3C08", 1);
    public static final String STORE_US_SET_APP_MODE = ModbusCmdFactory.writeCmd("3C08", 1);
    public static final String STORE_US_GET_BACKUP_MODE_GRID_CHARGE_POWER = ModbusCmdFactory.readCmd("3C22", 1);
    public static final String STORE_US_SET_BACKUP_MODE_GRID_CHARGE_POWER = ModbusCmdFactory.writeCmd("3C22", 1);
    /**
     * US time-based settings use one register at 0x3C6D, 6 from 0x3CA0 and 16 from 0x3C77, each
     * with a read and a write. Two 96-register reads at 0x3CCD and 0x3D2D are adjacent, since
     * 0x3CCD + 96 = 0x3D2D.
     */
    public static final String STORE_US_GET_TIME_BASED_EXTRA_INFO = ModbusCmdFactory.readCmd("3C6D", 1);
    public static final String STORE_US_SET_TIME_BASED_EXTRA_INFO = ModbusCmdFactory.writeCmd("3C6D", 1);
    public static final String STORE_US_GET_TIME_BASED_DATE_INFO = ModbusCmdFactory.readCmd("3CA0", 6);
    public static final String STORE_US_SET_TIME_BASED_DATE_INFO = ModbusCmdFactory.writeCmd("3CA0", 6);
    public static final String STORE_US_GET_TIME_BASED_POWER_INFO = ModbusCmdFactory.readCmd("3C77", 16);
    public static final String STORE_US_SET_TIME_BASED_POWER_INFO = ModbusCmdFactory.writeCmd("3C77", 16);
    public static final String STORE_US_GET_TIME_BASED_TIME_INFO_1 = ModbusCmdFactory.readCmd("3CCD", 96);
    public static final String STORE_US_GET_TIME_BASED_TIME_INFO_2 = ModbusCmdFactory.readCmd("3D2D", 96);
    public static final String STORE_US_GET_VPP_INFO = ModbusCmdFactory.readCmd("3604", 44);
    public static final String STORE_US_SET_VPP_INFO = ModbusCmdFactory.writeCmd("3604", 44);
    public static final String STORE_US_GET_PEAK_SHAVING_POWER = ModbusCmdFactory.readCmd("3C21", 1);
    public static final String STORE_US_SET_PEAK_SHAVING_POWER = ModbusCmdFactory.writeCmd("3C21", 1);
    public static final String STORE_US_GET_Led_switch = ModbusCmdFactory.readCmd("3749", 1);
    public static final String STORE_US_SET_Led_switch = ModbusCmdFactory.writeCmd("3749", 1);
    /**
     * US reconnect reads use 0x48DC (4 registers), 0x48E1 and 0x48E3. Each _REPEAT write sits just
     * below its plain write with the same count: 0x48D8 is 0x48DC − 4, 0x48E0 is 0x48E1 − 1, and
     * 0x48E2 is 0x48E3 − 1.
     */
    public static final String STORE_US_GET_RECONNECT_PARAM_1 = ModbusCmdFactory.readCmd("48DC", 4);
    public static final String STORE_US_GET_RECONNECT_PARAM_2 = ModbusCmdFactory.readCmd("48E1", 1);
    public static final String STORE_US_GET_RECONNECT_PARAM_3 = ModbusCmdFactory.readCmd("48E3", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_1_REPEAT = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String STORE_US_SET_RECONNECT_PARAM_2_REPEAT = ModbusCmdFactory.writeCmd("48E0", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_3_REPEAT = ModbusCmdFactory.writeCmd("48E2", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_1 = ModbusCmdFactory.writeCmd("48DC", 4);
    public static final String STORE_US_SET_RECONNECT_PARAM_2 = ModbusCmdFactory.writeCmd("48E1", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_3 = ModbusCmdFactory.writeCmd("48E3", 1);
    /**
     * Reads 20 registers, 0x482C to 0x483F. The three curve writes take 2 registers each at
     * 0x482C, 0x4831 and 0x4839, while the LOW variant writes all 20 at once.
     */
    public static final String STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM = ModbusCmdFactory.readCmd("482C", 20);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_1 = ModbusCmdFactory.writeCmd("482C", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_2 = ModbusCmdFactory.writeCmd("4831", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_3 = ModbusCmdFactory.writeCmd("4839", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_LOW_PARAM = ModbusCmdFactory.writeCmd("482C", 20);
    /**
     * Over-frequency reads 8 registers from 0x4895, with the enable at 0x4892. The under-frequency
     * set sits 13 (0x0D) registers higher: 8 from 0x48A2, with the enable at 0x489F. The write
     * pairs keep that offset too, 0x4895 and 0x489C for over, 0x48A2 and 0x48A9 for under.
     */
    public static final String STORE_US_GET_OVER_FREQ_PARAM = ModbusCmdFactory.readCmd("4895", 8);
    public static final String STORE_US_GET_OVER_FREQ_PARAM_ENABLE = ModbusCmdFactory.readCmd("4892", 1);
    public static final String STORE_US_GET_UNDER_FREQ_PARAM = ModbusCmdFactory.readCmd("48A2", 8);
    public static final String STORE_US_GET_UNDER_FREQ_PARAM_ENABLE = ModbusCmdFactory.readCmd("489F", 1);
    public static final String STORE_US_GET_RATE_FREQ_LOW = ModbusCmdFactory.readCmd("4806", 1);
    public static final String STORE_US_SET_OVER_FREQ_PARAM_ENABLE = ModbusCmdFactory.writeCmd("4892", 1);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_ENABLE = ModbusCmdFactory.writeCmd("489F", 1);
    public static final String STORE_US_SET_OVER_FREQ_PARAM_1 = ModbusCmdFactory.writeCmd("4895", 3);
    public static final String STORE_US_SET_OVER_FREQ_PARAM_2 = ModbusCmdFactory.writeCmd("489C", 1);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_1 = ModbusCmdFactory.writeCmd("48A2", 3);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_2 = ModbusCmdFactory.writeCmd("48A9", 1);
    /**
     * The LOW variants write 9 registers starting at each enable register, 0x4892–0x489A and
     * 0x489F–0x48A7, in one frame each.
     */
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_LOW_1 = ModbusCmdFactory.writeCmd("4892", 9);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_LOW_2 = ModbusCmdFactory.writeCmd("489F", 9);
    /**
     * Power-control reads: 5 registers from 0x4858, 1 at 0x4857, 22 from 0x4861 and 16 from
     * 0x487E.
     */
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.readCmd("4858", 5);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.readCmd("4857", 1);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.readCmd("4861", 22);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.readCmd("487E", 16);
    /**
     * 0x4829 is read or written under several names: this pair, the Italy test pair, the first
     * volt-ride-through, over-volt-power and reactive-power params, and
     * STORE_H2_HIGH_GET_SafetyModeCtrl. A write through any of them changes what the others read.
     */
    public static final String STORE_US_GET_SAFETY_FUN_FLAG_L = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_US_SET_SAFETY_FUN_FLAG_L = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_US_SET_POWER_CONTROL_MODE = ModbusCmdFactory.writeCmd("4858", 1);
    public static final String STORE_US_SET_POWER_CONTROL_REACTIVE_POWER = ModbusCmdFactory.writeCmd("4859", 1);
    public static final String STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW = ModbusCmdFactory.writeCmd("485A", 2);
    public static final String STORE_US_SET_POWER_CONTROL_POWER_FACTOR = ModbusCmdFactory.writeCmd("485C", 1);
    public static final String STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW = ModbusCmdFactory.writeCmd("485D", 2);
    /**
     * Voltage-reactive curve writes split the 22-register read from 0x4861. They cover 0x4861,
     * 0x4862, 0x4866–0x4869, 0x486E–0x4871 and 0x4876, while the LOW variant writes all 22 at
     * once.
     */
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1 = ModbusCmdFactory.writeCmd("4857", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_2 = ModbusCmdFactory.writeCmd("4861", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_3 = ModbusCmdFactory.writeCmd("4862", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_4 = ModbusCmdFactory.writeCmd("4866", 4);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_5 = ModbusCmdFactory.writeCmd("486E", 4);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_6 = ModbusCmdFactory.writeCmd("4876", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_LOW = ModbusCmdFactory.writeCmd("4861", 22);
    public static final String STORE_US_SET_POWER_FACTOR_CURVE_PARAM_1 = ModbusCmdFactory.writeCmd("487E", 16);
    public static final String STORE_US_SET_REACTIVE_POWER_MODE_PARAM_1 = ModbusCmdFactory.writeCmd("487A", 20);
    /**
     * US AFCI reads 7 registers from 0x1505 and 36 from 0x1558. The writes cover 0x1505,
     * 0x1507–0x150B and the full 36-register block.
     */
    public static final String STORE_US_GET_AFCI_1_PARAM_1 = ModbusCmdFactory.readCmd("1505", 7);
    public static final String STORE_US_GET_AFCI_1_PARAM_2 = ModbusCmdFactory.readCmd("1558", 36);
    public static final String STORE_US_SET_AFCI_1_PARAM_1 = ModbusCmdFactory.writeCmd("1505", 1);
    public static final String STORE_US_SET_AFCI_1_PARAM_2 = ModbusCmdFactory.writeCmd("1507", 5);
    public static final String STORE_US_SET_AFCI_1_PARAM_3 = ModbusCmdFactory.writeCmd("1558", 36);
    public static final String STORE_US_GET_PKI_FLAG = ModbusCmdFactory.readCmd("6507", 1);
    /**
     * 20-register write at 0x6508, the register after the one STORE_US_GET_PKI_FLAG reads.
     */
    public static final String STORE_US_SET_SUN_SPEC_VIRTUAL_SN = ModbusCmdFactory.writeCmd("6508", 20);
    public static final String STORE_US_GET_SBU_INFO = ModbusCmdFactory.readCmd("710A", 1);
    public static final String STORE_US_GET_AFCI_INFO = ModbusCmdFactory.readCmd("1503", 1);
    public static final String STORE_US_GET_AC_COUPLE_FUN = ModbusCmdFactory.readCmd("3758", 1);
    public static final String STORE_US_SET_AC_COUPLE_FUN = ModbusCmdFactory.writeCmd("3758", 1);
    /**
     * Reads and writes for params 1, 2, 3, 5, 6, 7 and 8 share start and count. The _C6 writes use
     * narrower spans inside them: 7 from 0x480C within 0x480B–0x4813, 3 from 0x481E, and 2 from
     * 0x48E0 plus 1 at 0x48E3 within 0x48E0–0x48E3.
     */
    public static final String STORE_GET_NS_PROTECT_PARAM_1 = ModbusCmdFactory.readCmd("480B", 9);
    public static final String STORE_GET_NS_PROTECT_PARAM_2 = ModbusCmdFactory.readCmd("4818", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_3 = ModbusCmdFactory.readCmd("481E", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_5 = ModbusCmdFactory.readCmd("4825", 1);
    public static final String STORE_GET_NS_PROTECT_PARAM_6 = ModbusCmdFactory.readCmd("48D8", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_7 = ModbusCmdFactory.readCmd("48E0", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_8 = ModbusCmdFactory.readCmd("48DC", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_1 = ModbusCmdFactory.writeCmd("480B", 9);
    public static final String STORE_SET_NS_PROTECT_PARAM_2 = ModbusCmdFactory.writeCmd("4818", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_3 = ModbusCmdFactory.writeCmd("481E", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_5 = ModbusCmdFactory.writeCmd("4825", 1);
    public static final String STORE_SET_NS_PROTECT_PARAM_6 = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_7 = ModbusCmdFactory.writeCmd("48E0", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_8 = ModbusCmdFactory.writeCmd("48DC", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_1_C6 = ModbusCmdFactory.writeCmd("480C", 7);
    public static final String STORE_SET_NS_PROTECT_PARAM_3_C6 = ModbusCmdFactory.writeCmd("481E", 3);
    public static final String STORE_SET_NS_PROTECT_PARAM_7_C6 = ModbusCmdFactory.writeCmd("48E0", 2);
    public static final String STORE_SET_NS_PROTECT_PARAM_7_2_C6 = ModbusCmdFactory.writeCmd("48E3", 1);
    /**
     * Params 3 and 4 read 3 registers at 0x48B0 and 0x48B8. The _C6 reads widen both to 7, so the
     * C6 param 3 read ends at 0x48B6, one short of the param 4 start.
     */
    public static final String STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT = ModbusCmdFactory.readCmd("4805", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_2 = ModbusCmdFactory.readCmd("48AC", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_3 = ModbusCmdFactory.readCmd("48B0", 3);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_4 = ModbusCmdFactory.readCmd("48B8", 3);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_5 = ModbusCmdFactory.readCmd("48C3", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_6 = ModbusCmdFactory.readCmd("48CB", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_7 = ModbusCmdFactory.readCmd("48EE", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_3_C6 = ModbusCmdFactory.readCmd("48B0", 7);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_4_C6 = ModbusCmdFactory.readCmd("48B8", 7);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_8_C6 = ModbusCmdFactory.readCmd("48EF", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_9_C6 = ModbusCmdFactory.readCmd("48F7", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_10_C6 = ModbusCmdFactory.readCmd("48EC", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_2 = ModbusCmdFactory.writeCmd("48AC", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_3 = ModbusCmdFactory.writeCmd("48B0", 3);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_4 = ModbusCmdFactory.writeCmd("48B8", 3);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_5 = ModbusCmdFactory.writeCmd("48C3", 6);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_6 = ModbusCmdFactory.writeCmd("48CB", 6);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_7 = ModbusCmdFactory.writeCmd("48EE", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_10_C6 = ModbusCmdFactory.writeCmd("48EC", 1);
    /**
     * Each over-volt-power read has a write with the same start and count. The 3-register spans
     * from 0x4831 and 0x4839 overlap the 2-register curve writes at the same starts.
     */
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_2 = ModbusCmdFactory.readCmd("482D", 1);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4831", 3);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_4 = ModbusCmdFactory.readCmd("4839", 3);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_5 = ModbusCmdFactory.readCmd("4840", 2);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("482D", 1);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4831", 3);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("4839", 3);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_5 = ModbusCmdFactory.writeCmd("4840", 2);
    /**
     * Over-frequency power params read and write single registers at 0x4895, 0x4897 and 0x489C.
     * The under-frequency ones are 13 higher but numbered differently: _1 is 0x48A4 (0x4897 + 13),
     * _2 is 0x48A2 (0x4895 + 13) and _3 is 0x48A9 (0x489C + 13).
     */
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4895", 1);
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.readCmd("4897", 1);
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.readCmd("489C", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4895", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("4897", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("489C", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.readCmd("48A4", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.readCmd("48A2", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.readCmd("48A9", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("48A4", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("48A2", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("48A9", 1);
    /**
     * Reads and writes pair by suffix only up to 16. Read _17 at 0x487F matches write _18, read
     * _18 at 0x4887 matches write _19, and the _DE reads at 0x487E and 0x4886 match the _DE writes
     * one number higher. Match them by start register, not by name.
     */
    public static final String STORE_GET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.readCmd("485A", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4863", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.readCmd("485D", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_5 = ModbusCmdFactory.readCmd("4877", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_6 = ModbusCmdFactory.readCmd("4858", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_7 = ModbusCmdFactory.readCmd("485C", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_8 = ModbusCmdFactory.readCmd("4860", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_9 = ModbusCmdFactory.readCmd("487D", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_10 = ModbusCmdFactory.readCmd("4859", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_11 = ModbusCmdFactory.readCmd("485F", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_12 = ModbusCmdFactory.readCmd("4866", 4);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_13 = ModbusCmdFactory.readCmd("486E", 4);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_14 = ModbusCmdFactory.readCmd("4880", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_17 = ModbusCmdFactory.readCmd("487F", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_17_DE = ModbusCmdFactory.readCmd("487E", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_15 = ModbusCmdFactory.readCmd("4888", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_18 = ModbusCmdFactory.readCmd("4887", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_18_DE = ModbusCmdFactory.readCmd("4886", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_16 = ModbusCmdFactory.readCmd("4862", 1);
    /**
     * Reads 49 registers, 0x4858 to 0x4888, covering in one frame most of the single-register
     * reactive params read above.
     */
    public static final String STORE_GET_REACTIVE_POWER_PARAM_21 = ModbusCmdFactory.readCmd("4858", 49);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("485A", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4863", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("485D", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_5 = ModbusCmdFactory.writeCmd("4877", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_6 = ModbusCmdFactory.writeCmd("4858", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_7 = ModbusCmdFactory.writeCmd("485C", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_8 = ModbusCmdFactory.writeCmd("4860", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_9 = ModbusCmdFactory.writeCmd("487D", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_10 = ModbusCmdFactory.writeCmd("4859", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_11 = ModbusCmdFactory.writeCmd("485F", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_12 = ModbusCmdFactory.writeCmd("4866", 4);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_13 = ModbusCmdFactory.writeCmd("486E", 4);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_14 = ModbusCmdFactory.writeCmd("4880", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_18 = ModbusCmdFactory.writeCmd("487F", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_18_DE = ModbusCmdFactory.writeCmd("487E", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_15 = ModbusCmdFactory.writeCmd("4888", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_19 = ModbusCmdFactory.writeCmd("4887", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_19_DE = ModbusCmdFactory.writeCmd("4886", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_16 = ModbusCmdFactory.writeCmd("4862", 1);
    /**
     * Writes only 0x4863, while STORE_SET_REACTIVE_POWER_PARAM_3 writes 0x4863 and 0x4864.
     */
    public static final String STORE_SET_REACTIVE_POWER_PARAM_17 = ModbusCmdFactory.writeCmd("4863", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_20 = ModbusCmdFactory.writeCmd("491E", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_21 = ModbusCmdFactory.writeCmd("491F", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_22 = ModbusCmdFactory.writeCmd("4886", 3);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_23 = ModbusCmdFactory.writeCmd("487E", 3);
    /**
     * C6 reads take 32 registers from 0x4858, 14 from 0x4903 and 2 from 0x491E. The Q_P writes
     * cover 0x4903–0x4908 and 0x490C–0x4910 of the 14-register span, leaving 0x4909–0x490B
     * unwritten.
     */
    public static final String GET_REACTIVE_POWER_PARAM_C6 = ModbusCmdFactory.readCmd("4858", 32);
    public static final String GET_REACTIVE_POWER_PARAM_2_C6 = ModbusCmdFactory.readCmd("4903", 14);
    public static final String GET_REACTIVE_POWER_PARAM_3_C6 = ModbusCmdFactory.readCmd("491E", 2);
    public static final String STORE_SET_REACTIVE_POWER_Q_P_1_C6 = ModbusCmdFactory.writeCmd("4903", 6);
    public static final String STORE_SET_REACTIVE_POWER_Q_P_2_C6 = ModbusCmdFactory.writeCmd("490C", 5);
    /**
     * Reads 6 registers, 0x36B2 to 0x36B7. The four writes tile this span as 1 + 2 + 2 + 1.
     * GET_PEAKING_SHAVING_POWER_LIMIT reads the same two registers SET_CLS_PARAM_2 writes, 0x36B3
     * and 0x36B4.
     */
    public static final String GET_CLS_PARAM = ModbusCmdFactory.readCmd("36B2", 6);
    public static final String SET_CLS_PARAM_1 = ModbusCmdFactory.writeCmd("36B2", 1);
    public static final String SET_CLS_PARAM_2 = ModbusCmdFactory.writeCmd("36B3", 2);
    public static final String SET_CLS_PARAM_3 = ModbusCmdFactory.writeCmd("36B5", 2);
    public static final String SET_CLS_PARAM_4 = ModbusCmdFactory.writeCmd("36B7", 1);
    public static final String SET_AGING_TEST = ModbusCmdFactory.writeCmd("8018", 1);
    public static final String GET_ACTIVE_POWER_SLOPE = ModbusCmdFactory.readCmd("482B", 1);
    public static final String SET_ACTIVE_POWER_SLOPE = ModbusCmdFactory.writeCmd("482B", 1);
    public static final String GET_TEMPORARY_ACTIVE_POWER_ENABLE = ModbusCmdFactory.readCmd("4828", 1);
    public static final String SET_TEMPORARY_ACTIVE_POWER_ENABLE = ModbusCmdFactory.writeCmd("4828", 1);
    public static final String GET_TEMPORARY_ACTIVE_POWER = ModbusCmdFactory.readCmd("4827", 1);
    public static final String SET_TEMPORARY_ACTIVE_POWER = ModbusCmdFactory.writeCmd("4827", 1);
    /**
     * CM1 power control pairs do not all match in width. GET_1 reads 0x502D–0x502F, which SET_1
     * (0x502D) and SET_4 (0x502E–0x502F) split. GET_4 reads 10 from 0x5205, of which SET_8 and
     * SET_5 write 0x5205–0x520C.
     */
    public static final String GET_CM1_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.readCmd("502D", 3);
    public static final String GET_CM1_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.readCmd("5200", 5);
    public static final String GET_CM1_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.readCmd("521D", 6);
    public static final String GET_CM1_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.readCmd("5205", 10);
    public static final String GET_CM1_POWER_CONTROL_PARAM_5 = ModbusCmdFactory.readCmd("500A", 3);
    public static final String SET_CM1_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.writeCmd("502D", 1);
    public static final String SET_CM1_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.writeCmd("5200", 5);
    public static final String SET_CM1_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.writeCmd("521D", 6);
    public static final String SET_CM1_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.writeCmd("502E", 2);
    public static final String SET_CM1_POWER_CONTROL_PARAM_5 = ModbusCmdFactory.writeCmd("5208", 5);
    public static final String SET_CM1_POWER_CONTROL_PARAM_7 = ModbusCmdFactory.writeCmd("500A", 3);
    public static final String SET_CM1_POWER_CONTROL_PARAM_8 = ModbusCmdFactory.writeCmd("5205", 3);
    /**
     * SET_CM1_BATTERY_PARAM_1 writes 4 registers from 0x5006, one more than GET_CM1_BATTERY_TYPE2
     * reads, so it also covers 0x5009, the register GET_CM1_BATTERY_SOC reads.
     */
    public static final String GET_CM1_BATTERY_SOC = ModbusCmdFactory.readCmd("5009", 1);
    public static final String GET_CM1_BATTERY_TYPE2 = ModbusCmdFactory.readCmd("5006", 3);
    public static final String GET_CM1_BATTERY_TYPE3 = ModbusCmdFactory.readCmd("0510", 2);
    public static final String GET_CM1_BATTERY_TYPE4 = ModbusCmdFactory.readCmd("520F", 2);
    public static final String SET_CM1_BATTERY_PARAM_1 = ModbusCmdFactory.writeCmd("5006", 4);
    /**
     * CM1 BMS events and device time both start at 0x4500, with 15 and 4 registers, the same
     * counts the 0x4000 frames use for other devices.
     */
    public static final String GET_CM1_BMS_EVENT = ModbusCmdFactory.readCmd("4500", 15);
    public static final String GET_CM1_GRID_INFO = ModbusCmdFactory.readCmd("452B", 21);
    public static final String GET_CM1_GRID_TOTAL_POWER = ModbusCmdFactory.readCmd("457B", 2);
    /**
     * Built with the same method, start and count as STORE_GET_BATTERY_GROUP_VC_1: two registers
     * from 0x0489.
     */
    public static final String GET_CM1_BATTERY_VOLT_CURRENT = ModbusCmdFactory.read33Cmd("0489", 2);
    public static final String GET_CM1_BATTERY_DIRECTION = ModbusCmdFactory.readCmd("4575", 1);
    public static final String GET_CM1_DEVICE_TIME = ModbusCmdFactory.readCmd("4500", 4);
    public static final String GET_CM1_BATTERY_CAPACITY = ModbusCmdFactory.readCmd("459D", 1);
    public static final String GET_CM1_FEATURE_PARAM = ModbusCmdFactory.readCmd("5031", 1);
    public static final String GET_CM1_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("5032", 1);
    public static final String GET_CM1_DCI_MAX = ModbusCmdFactory.readCmd("5033", 1);
    public static final String SET_CM1_DCI_MAX = ModbusCmdFactory.writeCmd("5033", 1);
    public static final String GET_CM1_GFCI_MAX = ModbusCmdFactory.readCmd("5034", 1);
    public static final String SET_CM1_GFCI_MAX = ModbusCmdFactory.writeCmd("5034", 1);
    public static final String GET_CM2_ERROR_DATA = ModbusCmdFactory.readCmd("4E19", 15);
    public static final String GET_CM2_FIRE_FIGHTING_ERROR_DATA = ModbusCmdFactory.readCmd("4F0C", 2);
    public static final String GET_CHARGE_PILE_ENABLE = ModbusCmdFactory.readCmd("4B04", 1);
    public static final String SET_CHARGE_PILE_ENABLE = ModbusCmdFactory.writeCmd("4B04", 1);
    /**
     * Built with read04Cmd, a separate factory method from readCmd, for 13 registers from 0x3002.
     */
    public static final String GET_CHARGE_PILE_INDEX = ModbusCmdFactory.read04Cmd("3002", 13);
    /**
     * Reads 52 registers, 0x4B12 to 0x4B45. The four writes cover 0x4B12, 0x4B14–0x4B15,
     * 0x4B20–0x4B42 and 0x4B43.
     */
    public static final String GET_CHARGE_PILE_WORK_MODE_INFO = ModbusCmdFactory.readCmd("4B12", 52);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_1 = ModbusCmdFactory.writeCmd("4B12", 1);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_2 = ModbusCmdFactory.writeCmd("4B14", 2);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_3 = ModbusCmdFactory.writeCmd("4B20", 35);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_4 = ModbusCmdFactory.writeCmd("4B43", 1);
    public static final String GET_H2_FUN_MASK_EX = ModbusCmdFactory.readCmd("3409", 1);
    public static final String SET_H2_FUN_MASK_EX = ModbusCmdFactory.writeCmd("3409", 1);
    /**
     * Three AFCI channels are 0x15 (21) registers apart: reads at 0x1505, 0x151A and 0x152F. Each
     * write targets the third register of its read, 0x1507, 0x151C and 0x1531. The version reads
     * at 0x1518, 0x152D and 0x1542 use the same step.
     */
    public static final String GET_H2_AFCI_INFO = ModbusCmdFactory.readCmd("1505", 3);
    public static final String GET_H2_AFCI_INFO_2 = ModbusCmdFactory.readCmd("151A", 3);
    public static final String GET_H2_AFCI_INFO_3 = ModbusCmdFactory.readCmd("152F", 3);
    public static final String SET_H2_AFCI_INFO_1 = ModbusCmdFactory.writeCmd("1507", 1);
    public static final String SET_H2_AFCI_INFO_2 = ModbusCmdFactory.writeCmd("151C", 1);
    public static final String SET_H2_AFCI_INFO_3 = ModbusCmdFactory.writeCmd("1531", 1);
    /**
     * Reads 7 registers, 0x36DB to 0x36E1, and the seven single writes that follow cover each of
     * them once.
     */
    public static final String GET_GFCI_MUTATION_INFO = ModbusCmdFactory.readCmd("36DB", 7);
    public static final String SET_GFCI_MUTATION_INFO_ENABLE = ModbusCmdFactory.writeCmd("36DB", 1);
    public static final String SET_GFCI_MUTATION_TIME_1 = ModbusCmdFactory.writeCmd("36DC", 1);
    public static final String SET_GFCI_MUTATION_TIME_2 = ModbusCmdFactory.writeCmd("36DD", 1);
    public static final String SET_GFCI_MUTATION_TIME_3 = ModbusCmdFactory.writeCmd("36DE", 1);
    public static final String SET_GFCI_MUTATION_VALUE_1 = ModbusCmdFactory.writeCmd("36DF", 1);
    public static final String SET_GFCI_MUTATION_VALUE_2 = ModbusCmdFactory.writeCmd("36E0", 1);
    public static final String SET_GFCI_MUTATION_VALUE_3 = ModbusCmdFactory.writeCmd("36E1", 1);
    /**
     * Reads 42 registers, 0x3C25 to 0x3C4E. SET_DIESEL_CLEAR_ERROR at 0x3C4F is the register just
     * past this span.
     */
    public static final String GET_DIESEL_PARAM_INFO = ModbusCmdFactory.readCmd("3C25", 42);
    public static final String SET_DIESEL_TIME_SOC_1 = ModbusCmdFactory.writeCmd("3C29", 4);
    public static final String SET_DIESEL_TIME_SOC_2 = ModbusCmdFactory.writeCmd("3C3B", 9);
    public static final String GET_DIESEL_PORT = ModbusCmdFactory.readCmd("3C2F", 1);
    public static final String SET_DIESEL_PORT = ModbusCmdFactory.writeCmd("3C2F", 1);
    public static final String SET_DIESEL_WORK_MODE = ModbusCmdFactory.writeCmd("3C2D", 1);
    public static final String SET_DIESEL_INFO_1 = ModbusCmdFactory.writeCmd("3C32", 1);
    public static final String SET_DIESEL_INFO_2 = ModbusCmdFactory.writeCmd("3C37", 2);
    public static final String SET_DIESEL_START_WAITING_TIME = ModbusCmdFactory.writeCmd("3C49", 1);
    public static final String SET_DIESEL_RATED_CURRENT = ModbusCmdFactory.writeCmd("3C48", 1);
    public static final String SET_DIESEL_MAINTENANCE_ENABLE = ModbusCmdFactory.writeCmd("3C46", 1);
    public static final String SET_DIESEL_MAINTENANCE_INFO = ModbusCmdFactory.writeCmd("3C44", 4);
    public static final String SET_DIESEL_START_SIGNAL = ModbusCmdFactory.writeCmd("3C4D", 1);
    public static final String SET_DIESEL_PULSE_TIME = ModbusCmdFactory.writeCmd("3C4E", 1);
    public static final String SET_DIESEL_CLEAR_ERROR = ModbusCmdFactory.writeCmd("3C4F", 1);
    /**
     * Low US diesel reads take 2 registers from 0x3C2D, 7 from 0x3C44, 11 from 0x3C30 and 9 from
     * 0x3C3B. The writes address pieces inside those spans.
     */
    public static final String GET_DIESEL_INFO_LOW_US = ModbusCmdFactory.readCmd("3C2D", 2);
    public static final String GET_DIESEL_INFO_LOW_US_2 = ModbusCmdFactory.readCmd("3C44", 7);
    public static final String GET_DIESEL_INFO_LOW_US_3 = ModbusCmdFactory.readCmd("3C30", 11);
    public static final String GET_DIESEL_INFO_LOW_US_4 = ModbusCmdFactory.readCmd("3C3B", 9);
    public static final String SET_DIESEL_INFO_LOW_US_1 = ModbusCmdFactory.writeCmd("3C30", 2);
    public static final String SET_DIESEL_INFO_LOW_US_2 = ModbusCmdFactory.writeCmd("3C2E", 1);
    public static final String SET_DIESEL_INFO_LOW_US_3 = ModbusCmdFactory.writeCmd("3C32", 7);
    public static final String SET_DIESEL_INFO_LOW_US_4 = ModbusCmdFactory.writeCmd("3C48", 2);
    public static final String SET_DIESEL_PORT_LOW_US = ModbusCmdFactory.writeCmd("3C4A", 1);
    public static final String GET_DIESEL_ERROR_INFO = ModbusCmdFactory.readCmd("7E76", 2);
    public static final String GET_DIESEL_MAINTAIN_INFO_HIGH_US = ModbusCmdFactory.readCmd("3C44", 4);
    public static final String SET_DIESEL_MAINTAIN_INFO_HIGH_US = ModbusCmdFactory.writeCmd("3C44", 4);
    public static final String SET_DIESEL_MAINTAIN_INFO_ENABLE_HIGH_US = ModbusCmdFactory.writeCmd("3C46", 1);
    /**
     * High US diesel reads start at the same 0x3C2D as the low set, then split differently: 19
     * from 0x3C31 and single registers at 0x3C48, 0x3C4A and 0x3C49.
     */
    public static final String GET_DIESEL_INFO_HIGH_US = ModbusCmdFactory.readCmd("3C2D", 2);
    public static final String GET_DIESEL_INFO_HIGH_US_2 = ModbusCmdFactory.readCmd("3C31", 19);
    public static final String GET_DIESEL_INFO_HIGH_US_3 = ModbusCmdFactory.readCmd("3C48", 1);
    public static final String GET_DIESEL_INFO_HIGH_US_4 = ModbusCmdFactory.readCmd("3C4A", 1);
    public static final String GET_DIESEL_INFO_HIGH_US_5 = ModbusCmdFactory.readCmd("3C49", 1);
    public static final String SET_DIESEL_INFO_HIGH_US = ModbusCmdFactory.writeCmd("3C4A", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_2 = ModbusCmdFactory.writeCmd("3C31", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_3 = ModbusCmdFactory.writeCmd("3C2D", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_4 = ModbusCmdFactory.writeCmd("3C2E", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_5 = ModbusCmdFactory.writeCmd("3C32", 3);
    public static final String SET_DIESEL_INFO_HIGH_US_6 = ModbusCmdFactory.writeCmd("3C48", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_7 = ModbusCmdFactory.writeCmd("3C35", 2);
    public static final String SET_DIESEL_INFO_HIGH_US_8 = ModbusCmdFactory.writeCmd("3C37", 2);
    public static final String SET_DIESEL_INFO_HIGH_US_9 = ModbusCmdFactory.writeCmd("3C39", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_10 = ModbusCmdFactory.writeCmd("3C3A", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_11 = ModbusCmdFactory.writeCmd("3C3B", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_12 = ModbusCmdFactory.writeCmd("3C3B", 9);
    public static final String GET_PV_DEVICE_CONNECT = ModbusCmdFactory.readCmd("3C4C", 1);
    public static final String SET_PV_DEVICE_CONNECT = ModbusCmdFactory.writeCmd("3C4C", 1);
    public static final String GET_AC_COUPLE_MICRO_INFO = ModbusCmdFactory.readCmd("3C60", 5);
    public static final String SET_AC_COUPLE_MICRO_INFO = ModbusCmdFactory.writeCmd("3C60", 5);
    public static final String GET_PARALLEL_METER_INFO = ModbusCmdFactory.readCmd("A038", 52);
    public static final String GET_PARALLEL_SYS_INFO = ModbusCmdFactory.readCmd("4204", 14);
    /**
     * The read covers 6 registers from 0x7F08 while the write covers 7. The enable at 0x7F09, the
     * field info at 0x7F0A–0x7F0B and the count at 0x7F0D all sit inside the read.
     */
    public static final String GET_PARALLEL_INFO_US = ModbusCmdFactory.readCmd("7F08", 6);
    public static final String SET_PARALLEL_INFO_US = ModbusCmdFactory.writeCmd("7F08", 7);
    public static final String SET_PARALLEL_ENABLE_US = ModbusCmdFactory.writeCmd("7F09", 1);
    public static final String GET_PARALLEL_NUM_US = ModbusCmdFactory.readCmd("7F0D", 1);
    public static final String GET_PARALLEL_ENABLE_US = ModbusCmdFactory.readCmd("7F09", 1);
    /**
     * Reads and writes 120 registers from 0x4A00 in one frame. That is within the Modbus limits of
     * 125 registers per read and 123 per write, and the 240 data bytes still fit a one-byte byte
     * count.
     */
    public static final String GET_PARALLEL_ID_INFO_US = ModbusCmdFactory.readCmd("4A00", 120);
    public static final String SET_PARALLEL_ID_INFO_US = ModbusCmdFactory.writeCmd("4A00", 120);
    public static final String SET_PARALLEL_FIELD_INFO_US = ModbusCmdFactory.writeCmd("7F0A", 2);
    public static final String GET_METER_CT_SET = ModbusCmdFactory.readCmd("36E4", 2);
    public static final String SET_METER_A_CT_SET = ModbusCmdFactory.writeCmd("36E4", 1);
    public static final String SET_METER_B_CT_SET = ModbusCmdFactory.writeCmd("36E5", 1);
    public static final String GET_CHECKING_SETTING_PARAM = ModbusCmdFactory.readCmd("3685", 2);
    public static final String SET_CHECKING_SETTING_PARAM = ModbusCmdFactory.writeCmd("3685", 2);
    public static final String GET_DIESEL_POWER_INFO = ModbusCmdFactory.readCmd("7E4D", 25);
    public static final String GET_DIESEL_RUN_STATUS = ModbusCmdFactory.readCmd("7E78", 1);
    public static final String GET_DIESEL_DIRECTION = ModbusCmdFactory.readCmd("7E75", 1);
    public static final String GET_CH2_DIESEL_CONNECT_PORT = ModbusCmdFactory.readCmd("7E74", 1);
    public static final String GET_SMART_LOAD_PARAM = ModbusCmdFactory.readCmd("3C50", 8);
    public static final String SET_SMART_LOAD_PARAM_1 = ModbusCmdFactory.writeCmd("3C55", 1);
    public static final String SET_SMART_LOAD_PARAM_2 = ModbusCmdFactory.writeCmd("3C50", 1);
    public static final String SET_SMART_LOAD_PARAM_3 = ModbusCmdFactory.writeCmd("3C56", 1);
    public static final String SET_SMART_LOAD_PARAM_4 = ModbusCmdFactory.writeCmd("3C51", 2);
    public static final String SET_SMART_LOAD_PARAM_5 = ModbusCmdFactory.writeCmd("3C53", 2);
    public static final String SET_SMART_LOAD_PARAM_6 = ModbusCmdFactory.writeCmd("3C57", 1);
    public static final String GET_CT_RATIO = ModbusCmdFactory.readCmd("36E6", 1);
    public static final String SET_CT_RATIO = ModbusCmdFactory.writeCmd("36E6", 1);
    /**
     * Reads 7 registers, 0x7F09 to 0x7F0F. The writes cover 0x7F09 alone, 0x7F09–0x7F0D and
     * 0x7F0F, with 0x7F17 read and written separately. 0x7F09 is also the register the US parallel
     * enable pair uses.
     */
    public static final String GET_YA_FEI_LA_PARALLEL_PARAM_INFO = ModbusCmdFactory.readCmd("7F09", 7);
    public static final String GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2 = ModbusCmdFactory.readCmd("7F17", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_MODE = ModbusCmdFactory.writeCmd("7F09", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO = ModbusCmdFactory.writeCmd("7F09", 5);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2 = ModbusCmdFactory.writeCmd("7F0F", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3 = ModbusCmdFactory.writeCmd("7F17", 1);
    /**
     * Reads 8 registers, 0x3C5D to 0x3C64, and the five writes tile them as 1 + 2 + 2 + 1 + 2.
     * GET_AC_COUPLE_MICRO_INFO reads the last five of these, 0x3C60 to 0x3C64.
     */
    public static final String GET_YA_FEI_LA_MICRO_INV_PARAM_INFO = ModbusCmdFactory.readCmd("3C5D", 8);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_1 = ModbusCmdFactory.writeCmd("3C5D", 1);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_2 = ModbusCmdFactory.writeCmd("3C5E", 2);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_3 = ModbusCmdFactory.writeCmd("3C60", 2);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_4 = ModbusCmdFactory.writeCmd("3C62", 1);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_5 = ModbusCmdFactory.writeCmd("3C63", 2);
    public static final String GET_METER_B_DATA_INFO = ModbusCmdFactory.readCmd("A04F", 29);
    public static final String GET_PV_ENERGY_INFO = ModbusCmdFactory.readCmd("4275", 8);
    public static final String GET_PV_POWER_INFO = ModbusCmdFactory.readCmd("4212", 2);
    public static final String GET_CM1_AC_ALARM_INFO = ModbusCmdFactory.readCmd("470A", 2);
    public static final String GET_CM1_FIRE_FIGHT_ALARM_INFO = ModbusCmdFactory.readCmd("450F", 1);
    /**
     * Two 96-register blocks back to back, 0x8500 and 0x8560 (0x8500 + 0x60), each with a read and
     * a write of the same span.
     */
    public static final String GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1 = ModbusCmdFactory.readCmd("8500", 96);
    public static final String GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2 = ModbusCmdFactory.readCmd("8560", 96);
    public static final String SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1 = ModbusCmdFactory.writeCmd("8500", 96);
    public static final String SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2 = ModbusCmdFactory.writeCmd("8560", 96);
    public static final String GET_INVERTER_FUNCTION_THI = ModbusCmdFactory.readCmd("3687", 1);
    public static final String SET_INVERTER_FUNCTION_THI = ModbusCmdFactory.writeCmd("3687", 1);
    public static final String GET_OFF_GRID_MODE_PARAM = ModbusCmdFactory.readCmd("36C7", 2);
    public static final String SET_OFF_GRID_MODE_PARAM = ModbusCmdFactory.writeCmd("36C7", 2);
    public static final String GET_PEAKING_SHAVING_POWER_LIMIT = ModbusCmdFactory.readCmd("36B3", 2);
    public static final String GET_AC_MAX_POWER_GRID_LIMIT = ModbusCmdFactory.readCmd("36EC", 2);
    public static final String SET_AC_MAX_POWER_GRID_LIMIT = ModbusCmdFactory.writeCmd("36EC", 2);
    public static final String GET_MODULE_RATED_POWER = ModbusCmdFactory.readCmd("848B", 2);
    public static final String GET_LOAD_LIMIT_CURRENT = ModbusCmdFactory.readCmd("36EE", 1);
    public static final String SET_LOAD_LIMIT_CURRENT = ModbusCmdFactory.writeCmd("36EE", 1);
    /**
     * Version registers for AFCI channels 2 to 4, 21 apart like the channel blocks.
     */
    public static final String STORE_GET_AFCI_VERSION_INFO_2 = ModbusCmdFactory.readCmd("1518", 1);
    public static final String STORE_GET_AFCI_VERSION_INFO_3 = ModbusCmdFactory.readCmd("152D", 1);
    public static final String STORE_GET_AFCI_VERSION_INFO_4 = ModbusCmdFactory.readCmd("1542", 1);
    public static final String STORE_GET_PV_BMS_STATUS = ModbusCmdFactory.readCmd("7C13", 1);
    public static final String STORE_GET_ENERGY_EFFICIENCY_MODE = ModbusCmdFactory.readCmd("36D1", 1);
    public static final String STORE_SET_ENERGY_EFFICIENCY_MODE = ModbusCmdFactory.writeCmd("36D1", 1);
    public static final String STORE_SET_P_CTRL_SET = ModbusCmdFactory.writeCmd("482C", 1);
    public static final String STORE_SET_OVER_VOLT_POWER_RESP_PARAM_2 = ModbusCmdFactory.writeCmd("4830", 4);
    public static final String STORE_SET_OVER_VOLT_POWER_RESP_PARAM_3 = ModbusCmdFactory.writeCmd("4838", 4);
    public static final String STORE_GET_P_CTRL_SET = ModbusCmdFactory.readCmd("482C", 1);
    public static final String STORE_GET_UNDER_VOLT_POWER_PARAM = ModbusCmdFactory.readCmd("4845", 16);
    public static final String STORE_SET_UNDER_VOLT_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4845", 4);
    public static final String STORE_SET_UNDER_VOLT_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("484D", 4);
    /**
     * The AUS response spans are 3 registers at 0x4893 and at 0x48A0, which is 13 higher, the same
     * offset as the other over/under-frequency pairs.
     */
    public static final String STORE_GET_OVER_FREQ_POWER_RESP_AUS = ModbusCmdFactory.readCmd("4893", 3);
    public static final String STORE_SET_OVER_FREQ_POWER_RESP_AUS = ModbusCmdFactory.writeCmd("4893", 3);
    public static final String STORE_GET_UNDER_FREQ_POWER_RESP_AUS = ModbusCmdFactory.readCmd("48A0", 3);
    public static final String STORE_SET_UNDER_FREQ_POWER_RESP_AUS = ModbusCmdFactory.writeCmd("48A0", 3);
    /**
     * Reads two registers, 0x36CA and 0x36CB, which the two single-register writes below split.
     */
    public static final String STORE_GET_EXPORT_LIMIT_PARAM = ModbusCmdFactory.readCmd("36CA", 2);
    public static final String STORE_SET_EXPORT_LIMIT_LOAD_POWER = ModbusCmdFactory.writeCmd("36CA", 1);
    public static final String STORE_SET_EXPORT_LIMIT_METER_POWER = ModbusCmdFactory.writeCmd("36CB", 1);
    public static final String STORE_SET_BATTERY_WAKE_UP_US = ModbusCmdFactory.writeCmd("3729", 1);
    /**
     * Both wake-up conditions are 4-register blocks with matching read and write: 0x3722 for US
     * and 0x36AA for H2.
     */
    public static final String STORE_GET_BATTERY_WAKE_UP_CONDITION_US = ModbusCmdFactory.readCmd("3722", 4);
    public static final String STORE_SET_BATTERY_WAKE_UP_CONDITION_US = ModbusCmdFactory.writeCmd("3722", 4);
    public static final String GET_DI_SETTING_PARAM = ModbusCmdFactory.readCmd("36C4", 1);
    public static final String SET_DI_SETTING_PARAM = ModbusCmdFactory.writeCmd("36C4", 1);
    public static final String GET_BATTERY_INPUT_MODE_PARAM = ModbusCmdFactory.readCmd("3666", 1);
    public static final String SET_BATTERY_INPUT_MODE_PARAM = ModbusCmdFactory.writeCmd("3666", 1);
    public static final String GET_BMS_BATTERY_TOTAL_POWER = ModbusCmdFactory.readCmd("F100", 1);
    /**
     * Four 96-register blocks in a row, 0x7900, 0x7960, 0x79C0 and 0x7A20, covering 384 registers
     * up to 0x7A7F. Each read has a write with the same span.
     */
    public static final String GET_TIME_SHAVING_DEMAND_CONTROL_TIME_1 = ModbusCmdFactory.readCmd("7900", 96);
    public static final String GET_TIME_SHAVING_DEMAND_CONTROL_TIME_2 = ModbusCmdFactory.readCmd("7960", 96);
    public static final String GET_TIME_SHAVING_DEMAND_CONTROL_TIME_3 = ModbusCmdFactory.readCmd("79C0", 96);
    public static final String GET_TIME_SHAVING_DEMAND_CONTROL_TIME_4 = ModbusCmdFactory.readCmd("7A20", 96);
    public static final String SET_TIME_SHAVING_DEMAND_CONTROL_TIME_1 = ModbusCmdFactory.writeCmd("7900", 96);
    public static final String SET_TIME_SHAVING_DEMAND_CONTROL_TIME_2 = ModbusCmdFactory.writeCmd("7960", 96);
    public static final String SET_TIME_SHAVING_DEMAND_CONTROL_TIME_3 = ModbusCmdFactory.writeCmd("79C0", 96);
    public static final String SET_TIME_SHAVING_DEMAND_CONTROL_TIME_4 = ModbusCmdFactory.writeCmd("7A20", 96);
    public static final String GET_BATTERY_RECHARGE_POWER = ModbusCmdFactory.readCmd("36CF", 1);
    public static final String SET_BATTERY_RECHARGE_POWER = ModbusCmdFactory.writeCmd("36CF", 1);
    /**
     * Reads 22 registers, 0x7F00 to 0x7F15, while the write covers only 0x7F06 to 0x7F11, inside
     * that span.
     */
    public static final String GET_IP_SETTING_INFO = ModbusCmdFactory.readCmd("7F00", 22);
    public static final String SET_IP_SETTING_INFO = ModbusCmdFactory.writeCmd("7F06", 12);
    public static final String STORE_GET_BATTERY_WAKE_UP_CONDITION_H2 = ModbusCmdFactory.readCmd("36AA", 4);
    public static final String STORE_SET_BATTERY_WAKE_UP_CONDITION_H2 = ModbusCmdFactory.writeCmd("36AA", 4);

    // 以下读取命令的寄存器地址按设备类型区分：CM1、CH2 与其他设备
    public static String getFunFlag1() {
        // Checks run in a fixed order, CM1 first, then CH2, then the default. The device type code
        // is fetched from the BleDataManager singleton again for each check, so device info must
        // be set first; a null from getBleDeviceInfo() throws NullPointerException here.
        if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // CM1 devices use 0x4521. A new frame is built on every call rather than cached.
            return ModbusCmdFactory.readCmd("4521", 1);
        }
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B23", 1);
        }
        // Any other code, including one neither DeviceTypeUtil check accepts, falls back to
        // 0x401D.
        return ModbusCmdFactory.readCmd("401D", 1);
    }

    public static String getFunFlag3() {
        // Same order as getFunFlag1, with each address two above the flag 1 one: 0x4523, 0x7B25
        // and 0x401F.
        if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4523", 1);
        }
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B25", 1);
        }
        return ModbusCmdFactory.readCmd("401F", 1);
    }

    public static String getFunFlag4() {
        // Delegates with the code read from BleDataManager, so both overloads return the same
        // frame for the current device. Callers that already hold a code can use the overload
        // below and skip the singleton.
        return getFunFlag4(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public static String getFunFlag4(String deviceTypeCode) {
        // Addresses are three above flag 1: 0x4524, 0x7B26 and 0x4020 (0x401D + 3).
        if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
            return ModbusCmdFactory.readCmd("4524", 1);
        }
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            return ModbusCmdFactory.readCmd("7B26", 1);
        }
        return ModbusCmdFactory.readCmd("4020", 1);
    }

    public static String getCh2FunFlag5() {
        // Returns a read of 0x7B27 whatever device is connected; getFunFlag5 calls it for CH2
        // codes.
        return ModbusCmdFactory.readCmd("7B27", 1);
    }

    public static String getFunFlagMainMenu() {
        return getFunFlagMainMenu(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public static String getFunFlagMainMenu(String deviceTypeCode) {
        // Reads two registers from the flag 1 address of each family, so one reply holds flag 1
        // and the register after it: 0x4521–0x4522 for CM1, 0x7B23–0x7B24 for CH2, and
        // 0x401D–0x401E otherwise.
        if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
            return ModbusCmdFactory.readCmd("4521", 2);
        }
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            return ModbusCmdFactory.readCmd("7B23", 2);
        }
        return ModbusCmdFactory.readCmd("401D", 2);
    }

    public static String getInverterErrorCountCmd() {
        // One register at 0x4517 for CM1, 0x7B15 for CH2 and 0x400F for other devices, chosen in
        // the same CM1-then-CH2 order.
        if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4517", 1);
        }
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B15", 1);
        }
        return ModbusCmdFactory.readCmd("400F", 1);
    }

    public static String getInverterRealTimeError() {
        // Six registers from 0x4505, 0x7B05 or 0x4005. Each start is 5 past its family's 0x4500,
        // 0x7B00 or 0x4000 block, so the span falls inside the 15-register BMS event read; for
        // example 0x4005–0x400A lies within 0x4000–0x400E.
        if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4505", 6);
        }
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B05", 6);
        }
        return ModbusCmdFactory.readCmd("4005", 6);
    }

    public static String getFunFlag5() {
        return getFunFlag5(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public static String getFunFlag5(String deviceTypeCode) {
        // Unlike the other selectors, CH2 is tested before CM1 here. A code that both
        // DeviceTypeUtil checks accept would therefore get the CH2 frame here but the CM1 frame
        // from getFunFlag4.
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            return getCh2FunFlag5();
        }
        if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
            // 0x4525 and 0x4021 are four above the flag 1 addresses 0x4521 and 0x401D, as 0x7B27
            // is for CH2, keeping the step that flags 3 and 4 follow.
            return ModbusCmdFactory.readCmd("4525", 1);
        }
        return ModbusCmdFactory.readCmd("4021", 1);
    }
}
