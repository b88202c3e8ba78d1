/*
 * Holds prebuilt Modbus command strings for one device family. Each is made once, at class load,
 * by ModbusCmdFactory.readCmd or writeCmd from a hex start register and a register count. Most
 * settings come as a read and write pair on the same start and count. Several groups are fetched
 * with one wide read and written back in smaller slices that fall inside that read's range.
 * Callers send the matching constant as is.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.send.cmd.ModbusCmdFactory;

public class M2Param {

    /**
     * The only int member; every other constant is a command string already built by
     * ModbusCmdFactory.
     */
    public static final int M2_GET_ERROR_START_ADDRESS = 0x2400;


    /**
     * Read and write span the same 26 registers, 0x480B through 0x4824 (0x480B plus 0x1A, minus
     * one).
     */
    public static final String M2_GET_PROTECT_PARAM_1 = ModbusCmdFactory.readCmd("480B", 26);
    public static final String M2_SET_PROTECT_PARAM_1 = ModbusCmdFactory.writeCmd("480B", 26);

    public static final String M2_GET_RATED_PARAM_1 = ModbusCmdFactory.readCmd("4805", 2);
    public static final String M2_SET_RATED_PARAM_1 = ModbusCmdFactory.writeCmd("4805", 2);

    /**
     * The feature group is read as three blocks: 0x640C alone, 0x6410 through 0x6419 (10
     * registers), and 0x641B alone; the writes below reuse these starts.
     */
    public static final String M2_GET_FEATURE_DATA_PARAM_1 = ModbusCmdFactory.readCmd("640C", 1);
    //远程开关机、RRCR开关、限功率开关、导出功率限制（0是关闭，1是开启）
    public static final String M2_GET_FEATURE_DATA_PARAM_2 = ModbusCmdFactory.readCmd("6410", 10);
    public static final String M2_GET_FEATURE_DATA_PARAM_3 = ModbusCmdFactory.readCmd("641B", 1);
    public static final String M2_SET_FEATURE_DATA_PARAM_1 = ModbusCmdFactory.writeCmd("640C", 1);
    /**
     * Writes only the first 4 of the 10 registers read from 0x6410, that is 0x6410 through 0x6413.
     */
    public static final String M2_SET_FEATURE_DATA_PARAM_2 = ModbusCmdFactory.writeCmd("6410", 4);
    public static final String M2_SET_FEATURE_DATA_PARAM_3 = ModbusCmdFactory.writeCmd("641B", 1);
    /**
     * Covers 0x6418 and 0x6419, the last two registers of the 10-register read at 0x6410, which
     * have no read of their own.
     */
    public static final String M2_SET_FEATURE_DATA_PARAM_4 = ModbusCmdFactory.writeCmd("6418", 2);

    /**
     * 0x4857 is also the first of the two registers read by REACTIVE_POWER_PARAM_1, so it can be
     * read or written alone or as part of that pair.
     */
    public static final String M2_GET_Q_CTRL = ModbusCmdFactory.readCmd("4857", 1);
    public static final String M2_SET_Q_CTRL = ModbusCmdFactory.writeCmd("4857", 1);
    public static final String M2_GET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4857", 2);
    /**
     * 6 registers from 0x4859 end at 0x485E; they are written back in two 3-register halves,
     * PARAM_5 from 0x4859 and PARAM_2 from 0x485C.
     */
    public static final String M2_GET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.readCmd("4859", 6);
    /**
     * 21 registers from 0x4861 end at 0x4875 and 20 from 0x487A end at 0x488D; each is written
     * with the same start and count.
     */
    public static final String M2_GET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4861", 21);
    public static final String M2_GET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.readCmd("487A", 20);
    public static final String M2_SET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4857", 2);
    public static final String M2_SET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("485C", 3);
    public static final String M2_SET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4861", 21);
    public static final String M2_SET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("487A", 20);
    public static final String M2_SET_REACTIVE_POWER_PARAM_5 = ModbusCmdFactory.writeCmd("4859", 3);

    /**
     * The 11-register block 0x4892 through 0x489C begins with the register that OFP_CTRL reads and
     * writes alone.
     */
    public static final String M2_GET_OVER_PRESSURE_PARAM_1 = ModbusCmdFactory.readCmd("4892", 11);
    public static final String M2_SET_OVER_PRESSURE_PARAM_1 = ModbusCmdFactory.writeCmd("4892", 11);
    public static final String M2_GET_OFP_CTRL = ModbusCmdFactory.readCmd("4892", 1);
    public static final String M2_SET_OFP_CTRL = ModbusCmdFactory.writeCmd("4892", 1);

    public static final String M2_GET_RECONNECT_CTRL = ModbusCmdFactory.readCmd("48D7", 1);
    /**
     * The 13-register read from 0x48D7 ends at 0x48E3, and the seven writes below cover it exactly
     * once: 0x48D7, 0x48D8 to 0x48DB, 0x48DC to 0x48DF, then 0x48E0 through 0x48E3 one register
     * each.
     */
    public static final String M2_GET_ERROR_RECONNECT_PARAM_1 = ModbusCmdFactory.readCmd("48D7", 13);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_1 = ModbusCmdFactory.writeCmd("48D7", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_2 = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_3 = ModbusCmdFactory.writeCmd("48E0", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_4 = ModbusCmdFactory.writeCmd("48E2", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_5 = ModbusCmdFactory.writeCmd("48DC", 4);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_6 = ModbusCmdFactory.writeCmd("48E1", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_7 = ModbusCmdFactory.writeCmd("48E3", 1);

    public static final String M2_GET_HLVRT_CTRL = ModbusCmdFactory.readCmd("48AC", 1);
    /**
     * 39 registers from 0x48AC reach 0x48D2; the writes below all start inside this block, the
     * last ending at 0x48D2 (0x48C1 plus 18, minus one).
     */
    public static final String M2_GET_PRESSURE_CROSSING_PARAM_1 = ModbusCmdFactory.readCmd("48AC", 39);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_1 = ModbusCmdFactory.writeCmd("48AC", 1);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_2 = ModbusCmdFactory.writeCmd("48AD", 3);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_3 = ModbusCmdFactory.writeCmd("48AE", 18);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_4 = ModbusCmdFactory.writeCmd("48C0", 3);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_5 = ModbusCmdFactory.writeCmd("48C1", 18);

    public static final String M2_GET_RS_485_PARAM_1 = ModbusCmdFactory.readCmd("640D", 2);
    public static final String M2_SET_RS_485_PARAM_1 = ModbusCmdFactory.writeCmd("640D", 2);

    public static final String M2_GET_INVERTER_STOP = ModbusCmdFactory.readCmd("640A", 1);
    public static final String M2_SET_INVERTER_STOP = ModbusCmdFactory.writeCmd("640A", 1);

    //get set time
    public static final String M2_GET_TIME = ModbusCmdFactory.readCmd("6200", 4);
    /**
     * Read and write use different start registers, 0x6200 and 0x8020, unlike the paired settings
     * above.
     */
    public static final String M2_SET_TIME = ModbusCmdFactory.writeCmd("8020", 4);
    //restart
    public static final String M2_SET_RESTART = ModbusCmdFactory.writeCmd("801A", 1);
    //清除发电信息和发电异常数据
    public static final String M2_SET_CLEAR_POWER_INFO = ModbusCmdFactory.writeCmd("801B", 1);
    //恢复出厂模式
    public static final String M2_SET_RESET_FACTORY = ModbusCmdFactory.writeCmd("801C", 1);

    //get pv info
    public static final String M2_GET_PV_INFO = ModbusCmdFactory.readCmd("6236", 24);
    //获取发电量
    public static final String M2_GET_ENERGY_INFO = ModbusCmdFactory.readCmd("6257", 10);
    //获取交流输出信息
    public static final String M2_GET_GRID_INFO = ModbusCmdFactory.readCmd("6261", 5);
    //获取故障次数
    public static final String M2_GET_ERROR_COUNT = ModbusCmdFactory.readCmd("620F", 1);


    //获取有功功率控制设定
    public static final String M2_GET_P_CTRL_SET = ModbusCmdFactory.readCmd("482C", 1);
    //设置有功功率控制设定
    public static final String M2_SET_P_CTRL_SET = ModbusCmdFactory.writeCmd("482C", 1);
    //获取过频、欠频、过压、欠压 电压频率 限值
    public static final String M2_GET_OV_INFO = ModbusCmdFactory.readCmd("482D", 20);
    //设置过频、欠频、过压、欠压 电压频率 限值
    public static final String M2_SET_OV_INFO = ModbusCmdFactory.writeCmd("482D", 20);
    //获取Fast stop 、rapid shutdown、AFCI
    public static final String M2_GET_SAFETY_FUN = ModbusCmdFactory.readCmd("4829", 1);
    //设置Fast stop 、rapid shutdown、AFCI
    public static final String M2_SET_SAFETY_FUN = ModbusCmdFactory.writeCmd("4829", 1);
    //获取发电百分比（PSET）梯度 sRLL2
    public static final String M2_GET_P_SET_GRADIENT = ModbusCmdFactory.readCmd("482B", 1);
    //设置发电百分比（PSET）梯度 sRLL2
    public static final String M2_SET_P_SET_GRADIENT = ModbusCmdFactory.writeCmd("482B", 1);
    //获取功率给定限制
    public static final String M2_GET_POWER_LIMIT = ModbusCmdFactory.readCmd("6428", 1);
    //设置功率给定限制
    public static final String M2_SET_POWER_LIMIT = ModbusCmdFactory.writeCmd("6428", 1);
    //设置导出功率限制
    public static final String M2_SET_EXPORT_LIMIT = ModbusCmdFactory.writeCmd("6429", 1);
    //获取导出功率限制
    public static final String M2_GET_EXPORT_LIMIT = ModbusCmdFactory.readCmd("6429", 1);

}
