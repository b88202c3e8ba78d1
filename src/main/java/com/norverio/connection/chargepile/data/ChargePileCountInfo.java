/*
 * Decodes a header frame that gives the charge pile count and, for each of the summary, system
 * info and run info blocks, a start address, register offset and valid length.
 */
package com.norverio.connection.chargepile.data;

import com.norverio.connection.utils.AppLog;

public class ChargePileCountInfo {
    public int version;
    public int versionNum;
    public int chargePileCount;//充电桩数量
    public int summaryAddress;//概要起始地址
    public int summaryOffset;//概要寄存器偏移量
    public int summaryValidLength;//概要有效长度
    public int systemInfoAddress;//系统信息起始地址
    public int systemInfoOffset;//系统信息寄存器偏移量
    public int systemInfoValidLength;//系统信息有效长度
    public int runInfoAddress;//运行信息起始地址
    public int runInfoOffset;//运行信息寄存器偏移量
    public int runInfoValidLength;//运行信息有效长度

    public void parseHex(String hex) {
        try {
            // Each field is one 16-bit value of four hex characters, read after a six-character
            // prefix. A failure is logged, and fields after it keep their old values.
            version = Integer.parseInt(hex.substring(6, 10), 16);
            versionNum = Integer.parseInt(hex.substring(10, 14), 16);
            // Hex characters 14 to 18 are not read.
            chargePileCount = Integer.parseInt(hex.substring(18, 22), 16);
            summaryAddress = Integer.parseInt(hex.substring(22, 26), 16);
            summaryOffset = Integer.parseInt(hex.substring(26, 30), 16);
            summaryValidLength = Integer.parseInt(hex.substring(30, 34), 16);
            systemInfoAddress = Integer.parseInt(hex.substring(34, 38), 16);
            systemInfoOffset = Integer.parseInt(hex.substring(38, 42), 16);
            systemInfoValidLength = Integer.parseInt(hex.substring(42, 46), 16);
            runInfoAddress = Integer.parseInt(hex.substring(46, 50), 16);
            runInfoOffset = Integer.parseInt(hex.substring(50, 54), 16);
            runInfoValidLength = Integer.parseInt(hex.substring(54, 58), 16);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
