/*
 * String keys that name the LoRa device menu pages and actions, with the Chinese comments giving
 * each entry's meaning. The class holds no logic, only constants. Some values carry a REMOTE_NLM_
 * prefix, while others are identical to their constant names. Changing a value changes the key
 * wherever it is used, whereas renaming a constant leaves the key unchanged.
 */
package com.norverio.connection.loar.data;

/**
 * Every member is a public static final String, so the values are compile-time constants that Java
 * inlines into code using them; after changing a value, recompile that code too.
 */
public class LoraConstants {
    /**
     * 连接设备
     */
    public static final String MENU_CONNECT_DEVICE = "REMOTE_NLM_DEVICE_LIST";
    /**
     * 添加设备
     */
    public static final String MENU_ADD_DEVICE_METHOD = "MENU_ADD_DEVICE_METHOD";
    /**
     * 添加设备 通讯模块设备输入界面
     */
    public static final String MENU_INPUT_DEVICE = "MENU_INPUT_DEVICE";
    /**
     * 添加设备 扫码添加设备界面
     */
    public static final String MENU_SCAN_DEVICE = "MENU_SCAN_DEVICE";
    /**
     * lora基本信息
     */
    public static final String MENU_BASIC_INFO = "REMOTE_NLM_DEVICE_INFO";
    /**
     * 仪表信息
     */
    public static final String MENU_METER_INFO = "MENU_METER_INFO";
    /**
     * WiFi设置
     */
    public static final String MENU_WIFI_SETTING = "REMOTE_NLM_NETWORK_SETTINGS";
    /**
     * 防逆流设置
     */
    public static final String MENU_ANTI_SETTING = "REMOTE_NLM_ANTI_SETTINGS";
    /**
     * 组网设置
     */
    public static final String MENU_COMMUNICATION_SETTING = "REMOTE_NLM_COMMUNICATION_SETTING";
    /**
     * 仪表设置
     */
    public static final String MENU_LORA_METER_SETTING = "REMOTE_NLM_LORA_SETTINGS";
    /**
     * 电流变比校准
     */
    public static final String MENU_TRANSFORMER_CALIBRATION = "REMOTE_NLM_TRANSFORMER_CALIBRATION";
    /**
     * 固件升级
     */
    public static final String MENU_UPGRADE = "REMOTE_NLM_FIRMWARE_UPGRADE";
    /**
     * 设备重启
     */
    public static final String MENU_REBOOT_METER = "REMOTE_NLM_DEVICE_RESTART";
    /**
     * 恢复出厂设置
     */
    public static final String MENU_RESET_FACTORY = "REMOTE_NLM_RESTORE_SETTINGS";
    /**
     * 查看防逆流限制是否生效
     */
    public static final String MENU_QUERY_EXPORT_LIMIT_RESULT = "MENU_QUERY_EXPORT_LIMIT_RESULT";
    /**
     * 网络诊断
     */
    public static final String MENU_NETWORK_DIAGNOSIS = "REMOTE_NLM_NETWORK_CHECK";
    /**
     * 批量设置
     */
    public static final String MENU_MULTI_CONTROL = "REMOTE_NLM_BATCH_SETTINGS";
}
