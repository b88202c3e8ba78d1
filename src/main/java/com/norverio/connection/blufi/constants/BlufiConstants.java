package com.norverio.connection.blufi.constants;

import com.norverio.connection.ems.data.ATBean;

/**
 * The module's AT commands and the framing of Modbus data on the BluFi / BSaj custom-data channel:
 * a Modbus frame is sent and answered behind one sign byte that names the kind of device on the
 * module's bus (1 inverter, 2 charger); AT text starts with its channel digit ('0') instead.
 */
public class BlufiConstants {

    public static final ATBean AT_MAPN = new ATBean("MAPN", "+MAPN=");
    public static final ATBean AT_BLE_PSW_RESET = new ATBean("BLEPSWRESET", "+BLEPSWRESET=");
    public static final ATBean AT_BLE_PSW_CONNECT = new ATBean("BLEPSWCONNECT", "+BLEPSWCONNECT=");
    public static final ATBean AT_GRID_TYPE = new ATBean("GRIDTYPE", "+GRIDTYPE=");
    public static final ATBean AT_NATS_SETTING = new ATBean("NATSSETTING", "JSON=");
    public static final ATBean AT_SAFETY_TYPE = new ATBean("SAFETYTYPE", "+SAFETYTYPE=");
    public static final ATBean AT_CURRENT_TIME = new ATBean("TIME", "+TIME=");
    public static final ATBean AT_PLANT_LIMIT = new ATBean("PLANTLIMIT", "+PLANTLIMIT=");
    public static final ATBean AT_M_EXPORT = new ATBean("MEXPORT", "+MEXPORT=");
    public static final ATBean AT_METER_SENSER = new ATBean("METERSENSER", "+METERSENSER=");
    public static final ATBean AT_M_RESET = new ATBean("MRESET", "+MRESET");
    public static final ATBean AT_M_FACTORY = new ATBean("MFACTORY", "+MFACTORY");
    public static final ATBean AT_BIND_MINV = new ATBean("BINDMINV", "+BINDMINV=");
    public static final ATBean AT_UNBIND_MINV = new ATBean("UNBINDMINV", "+UNBINDMINV=");
    public static final ATBean AT_EQUIPMENT_SEARCH_DEVICE = new ATBean("SEARCHDEVICE", "JSON=");
    public static final ATBean AT_BEAN_METER_CORRECT = new ATBean("METERCORRECT", "JSON=");

    public static final int DEVICE_TYPE_INVERTER = 1;
    public static final int DEVICE_TYPE_CHARGER = 2;

    private static int deviceType = DEVICE_TYPE_INVERTER;
    private static boolean multiControl;

    public static void setDeviceType(int type) {
        deviceType = type;
    }

    /**
     * The sign byte, as two hex digits, put in front of each Modbus frame for the current device type.
     */
    public static String getModBusSign() {
        return String.format("%02X", deviceType);
    }

    /**
     * Whether custom data (as hex text) is a Modbus answer: it starts with a device-type sign.
     */
    public static boolean isModBusCmdResponse(String hex) {
        if (hex == null || hex.length() < 2) {
            return false;
        }
        String sign = hex.substring(0, 2);
        return sign.equals(String.format("%02X", DEVICE_TYPE_INVERTER)) || sign.equals(String.format("%02X", DEVICE_TYPE_CHARGER));
    }

    public static boolean isMultiControl() {
        return multiControl;
    }

    public static void setMultiControl(boolean isMultiControl) {
        multiControl = isMultiControl;
    }
}
