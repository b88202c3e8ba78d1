/*
 * Builds AT-style read and write commands for a smart socket and wraps them in SendDataBean
 * objects for sending. A read names the parameter groups to fetch by the keys defined here. A
 * write carries a SmartSocketCmdBean serialized to JSON with the shared EmsCmdManager Gson
 * instance.
 */
package com.norverio.smart_socket.data;

import com.norverio.connection.ems.data.ATBean;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.sendfun.SendDataBean;

public class SmartSocketCmdParam {
    // Socket参数key值
    public static final String FUN_KEY_MONITORING_DATA = "monitoringData"; // 读取监测数据
    public static final String FUN_KEY_BASIC_INFO = "basicInfo"; // 读取及设置基础信息
    public static final String FUN_KEY_TIMING_SETTING = "timingSetting"; // 读取及设置定时设置
    public static final String FUN_KEY_POWER_PROTECTION = "powerProtection"; // 读取及设置SOC开机保护
    public static final String FUN_KEY_OUTAGE_PROTECTION = "outageProtection"; // 读取及设置断电保护开关
    public static final String FUN_KEY_ALARM = "alarm"; // 读取及设置报警开关
    public static final String FUN_KEY_EXECUTE = "execute"; // 读取及设置一些执行命令,具体可看execute功能参数
    public static final String FUN_KEY_WIFI = "wifi"; // 读取及设置WIFI名和密码
    public static final String FUN_KEY_PING = "ping"; // 读取连接包
    // Socket参数key.execute的值
    public static final String FUN_KEY_EXECUTE_CLEAR_ENERGY = "0"; // 清除当前所有能量信息
    public static final String FUN_KEY_EXECUTE_RESET_FACTORY = "1"; // 恢复出场设置

    /**
     * Joins the keys with "&" after a "SmartSocket=" prefix, so keys "basicInfo" and "alarm" give
     * "SmartSocket=basicInfo&alarm", and no keys give just "SmartSocket=".
     */
    private static ATBean createReadCmd(String... funcKeys) {
        StringBuilder funKeysBuilder = new StringBuilder();
        for (String item : funcKeys) {
            if (funKeysBuilder.length() > 0) {
                funKeysBuilder.append("&");
            }
            funKeysBuilder.append(item);
        }
        return new ATBean("SmartSocket=" + funKeysBuilder, "+SmartSocket=");
    }

    /**
     * A write command has no key list in its text; the fields to set travel in the JSON payload
     * that write adds.
     */
    private static ATBean createWriteCmd() {
        return new ATBean("SmartSocket", "+SmartSocket=");
    }

    /**
     * The same string is both the SendDataBean key and the single read key, so read(FUN_KEY_WIFI)
     * asks for "SmartSocket=wifi".
     */
    public static SendDataBean read(String appKey) {
        return SendDataBean.atCmdBean(appKey, AtStringCmd.readDefault(createReadCmd(appKey)));
    }

    /**
     * The payload is cmdBean turned into JSON when this is called, and appKey keys the request.
     */
    public static SendDataBean write(String appKey, SmartSocketCmdBean cmdBean) {
        return SendDataBean.atCmdBean(appKey, AtStringCmd.writeDefault(createWriteCmd(), EmsCmdManager.GSON.toJson(cmdBean)));
    }
}
