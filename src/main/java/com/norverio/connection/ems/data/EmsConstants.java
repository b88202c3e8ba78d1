/*
 * Holds fixed key strings and numbers shared by the EMS connection code, plus prefix tests that
 * classify a device by its model or module name. Everything is a public static member, with no
 * state and no required call order. Each predicate returns false for null or empty input before it
 * tests prefixes with case-sensitive startsWith, so callers need no null check.
 */
package com.norverio.connection.ems.data;

import android.text.TextUtils;

public class EmsConstants {

    /**
     * The value, not the constant name, is what a comparison sees, so E_MANAGER_BASIC_INFO and
     * E_MANAGER_MODULE_INFO differ only by the trailing "_1".
     */
    public static final String E_MANAGER_DEVICE_LIST = "REMOTE_NLM_DEVICE_LIST";
    public static final String E_MANAGER_BASIC_INFO = "REMOTE_NLM_DEVICE_INFO_1";
    public static final String E_MANAGER_MODULE_INFO = "REMOTE_NLM_DEVICE_INFO";
    public static final String E_MANAGER_WIRING_MODE = "REMOTE_NLM_WIRING_MODE";
    public static final String E_MANAGER_METER_SETTING = "REMOTE_NLM_METER_SETTINGS";
    public static final String E_MANAGER_DO_SETTING = "REMOTE_NLM_DO_SETTINGS";
    public static final String E_MANAGER_DI_SETTING = "REMOTE_NLM_DI_SETTINGS";
    public static final String E_MANAGER_G100_SETTING = "REMOTE_NLM_G100";
    public static final String E_MANAGER_ANTI_CONTROL = "REMOTE_NLM_ANTI_SETTINGS";
    public static final String E_MANAGER_MULTI_CONTROL = "REMOTE_NLM_BATCH_SETTINGS";
    public static final String E_MANAGER_ATS_SETTING = "REMOTE_NLM_ATS_SETTINGS";
    public static final String E_MANAGER_OFF_GRID_PARALLEL_SETTING = "REMOTE_NLM_OFF_GRID_PARALLEL_SETTINGS";
    public static final String E_MANAGER_BLUE_PWD = "REMOTE_LM_BLUE_PASSWORD";
    public static final String E_MANAGER_NET_SETTING = "REMOTE_NLM_NETWORK_SETTINGS";
    public static final String E_MANAGER_DRY_CONTACT_SETTING = "REMOTE_NLM_DRY_CONTACT_SETTINGS";
    public static final String E_MANAGER_DRM_SETTING = "REMOTE_NLM_DRM_SETTING";
    public static final String E_MANAGER_RCR_SETTING = "REMOTE_NLM_RCR";


    public static final String E_MANAGER_MODULE_ALARM_INFO = "REMOTE_NLM_MODULE_ALARM";
    public static final String E_MANAGER_CHARGE_PILE = "REMOTE_NLM_CHARGER";
    public static final String E_MANAGER_CHARGE_PILE_ALARM = "E_MANAGER_CHARGE_PILE_ALARM";
    public static final String E_MANAGER_CHECK_FOR_UPGRADE = "E_MANAGER_CHECK_FOR_UPGRADE";
    /**
     * These four are numeric Strings, not ints, so "111".equals matches neither "0111" nor an
     * Integer 111.
     */
    public static final String E_MANAGER_EDIT_DEVICE = "111";
    public static final String E_MANAGER_METER_INFO = "112";
    public static final String E_MANAGER_INIT_ADD_DEVICE = "113";
    public static final String E_MANAGER_ADD_DEVICE = "109";
    public static final String E_MANAGER_MODULE_COMMUNICATION_SETTING = "REMOTE_NLM_COMMUNICATION_SETTING";
    public static final String E_MANAGER_MODULE_UPLOAD_INTERVAL_SETTING = "REMOTE_NLM_REPORTCYCLE_SETTING";
    public static final String E_MANAGER_TIME_OF_USE_LIMIT = "E_MANAGER_TIME_OF_USE_LIMIT";
    public static final String E_MANGER_LOAD_SETTING_2 = "E_MANGER_LOAD_SETTING_2";
    public static final String EMS_ADD_INVERTER = "EMS_ADD_INVERTER";
    /**
     * The digit-string EMS_ values ("2", "3", "6", "7", "9", "10") repeat neither each other nor
     * the E_MANAGER_ numeric values above.
     */
    public static final String EMS_CONNECT_DEVICE = "7";
    public static final String EMS_NET_WORK_SETTING = "2";
    public static final String EMS_NET_DIAGNOSIS = "3";
    public static final String EMS_WIRING_MODE = "6";
    public static final String EMS_WIFI_CONFIG = "9";
    public static final String EMS_METER_INFO = "10";
    public static final String EMS_DIESEL_GENERATOR = "REMOTE_NLM_DIESEL_SETTINGS";
    public static final String EMS_BATTERY_HEAT = "REMOTE_LM_BATTERY_HEATING_MODE";
    public static final String EMS_ITALY_SELF_TEST = "REMOTE_NLM_TEST";
    public static final String EMS_485_SETTING = "REMOTE_NLM_485_SETTINGS";
    public static final String EMS_SAFETY = "REMOTE_NLM_SAFETY_SETTINGS";
    public static final String EMS_POLICY_SETTING = "REMOTE_NLM_STRATEGY_SETTINGS";
    /**
     * EMS_RCR_SETTING holds a different value from E_MANAGER_RCR_SETTING, and EMS_DRM_SETTING from
     * E_MANAGER_DRM_SETTING, so the two families cannot be swapped.
     */
    public static final String EMS_RCR_SETTING = "EMS_RCR_SETTING";
    public static final String EMS_MORE_SETTING = "REMOTE_NLM_MORE_SETTINGS";
    public static final String EMS_DRM_SETTING = "EMS_DRM_SETTING";
    public static final String EMS_DIAGNOSIS = "EMS_DIAGNOSIS";
    public static final String EMS_UPGRADE = "REMOTE_NLM_FIRMWARE_UPGRADE";
    public static final String EMS_MENU_PLANT = "MENU_PLANT";
    public static final String EMS_RESET_FACTORY = "REMOTE_NLM_RESTORE_SETTINGS";
    public static final String EMS_REBOOT = "REMOTE_NLM_DEVICE_RESTART";
    public static final String EMS_REBOOT_SYSTEM = "REMOTE_NLM_EMS_RESTART";
    public static final String EMS_PARALLEL_SETTING = "REMOTE_LM_PARALLEL_SETTING";

    /**
     * Only the bounds are defined here; nothing in this class applies them.
     */
    public static final int DEVICE_ADDRESS_MIN = 1;
    public static final int DEVICE_ADDRESS_MAX = 127;
    /**
     * The eleven lower-case field keys all differ, so no two fields share a key.
     */
    public static final String DEVICE_TYPE = "device_type";
    public static final String DEVICE_UUID = "device_uuid";
    public static final String DEVICE_SN = "device_sn";
    public static final String DEVICE_ADDRESS = "device_address";
    public static final String METER_ADDRESS = "meter_address";
    public static final String DEVICE_PORT = "device_port";
    public static final String DRY_CONTACT_TYPE = "dry_contact_type";
    public static final String METER_SN = "meter_sn";
    public static final String METER_NAME = "meter_name";
    public static final String METER_MODEL = "meter_model";
    public static final String IS_INNER_METER = "is_inner_meter";
    public static final String SPILT = ",";

    public static final String DDF = "ddf";

    /**
     * The four codes are distinct, and each pairs a route (Bluetooth or remote) with a family (EMS
     * or AIO3), so one int tells both.
     */
    public static final String CHARGE_FROM_TYPE = "CHARGE_FROM_TYPE";
    public static final int CHARGER_FROM_BLUETOOTH_EMS = 1001;
    public static final int CHARGER_FROM_REMOTE_CONNECTION_EMS = 1002;
    public static final int CHARGER_FROM_BLUETOOTH_AIO3 = 1003;
    public static final int CHARGER_FROM_REMOTE_CONNECTION_AIO3 = 1004;


    /**
     * "eManager-1" gives true, while "EManager-1" and null both give false without an exception.
     */
    public static boolean isEmsModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }
        return moduleName.startsWith("eManager");
    }

    /**
     * "M553X" gives true here, while "M556X" gives false here but true in isEManagerR.
     */
    public static boolean isEms(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return deviceModel.startsWith("M553") || deviceModel.startsWith("SO53") || deviceModel.startsWith("M564");
    }

    /**
     * These prefixes share none with isEms, and all are four characters long, so a model matches
     * at most one of the two tests.
     */
    public static boolean isEManagerR(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return deviceModel.startsWith("M556") || deviceModel.startsWith("M557") || deviceModel.startsWith("M563");
    }

    /**
     * M557 is a subset of isEManagerR, so "M557A" passes both tests while "M556A" passes only
     * isEManagerR.
     */
    public static boolean isEmannagerWithRcrSetting(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return deviceModel.startsWith("M557");
    }

    /**
     * This is the same single-prefix test as the RCR check, so the two give equal answers for any
     * input.
     */
    public static boolean isEmannagerWithDrmSetting(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return deviceModel.startsWith("M557");
    }

    /**
     * This also tests only M557, so all three feature checks agree for every input.
     */
    public static boolean isEmannagerWithDiSetting(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return deviceModel.startsWith("M557");
    }

}
