package com.norverio.connection.ems.data;

/**
 * Each bean takes a command name and a reply marker. Get and set beans share a command name (e.g.
 * "EMSDEVICECONFIG") and differ only in the marker. Many gets share "JSON=", so that marker alone
 * does not identify a command. Markers are not uniform: some have "=OK", some end bare.
 */
public class EmsParam {

    /**
     * gets the device's information.
     */
    public static final ATBean AT_SINFO = new ATBean("SINFO", "JSON=");
    /**
     * Sets the dry contact method to V100。
     * 0：off；1：VPP；2：RCR；3：DRM；4：DIcontrol；5：DOcontrol
     */
    public static final ATBean AT_MMODE = new ATBean("MMODE", "+MMODE=");

    /**
     * Obtain the dry contact mode of V100.
     * 0：off；1：VPP；2：RCR；3：DRM；4：DIcontrol；5：DOcontrol
     */
    public static final ATBean AT_MMODEINFO = new ATBean("MMODEINFO", "+MMODEINFO=");

    /**
     * Obtains the current device configuration information
     */
    public static final ATBean AT_EMS_GET_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "JSON=");
    /**
     * set the current device configuration information
     */
    public static final ATBean AT_EMS_SET_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "+EMSDEVICECONFIG=OK");
    /**
     * Obtain the current energy configuration information
     */
    public static final ATBean AT_EMS_GET_ENERGY_CONFIG = new ATBean("EMSENERGYCONFIG", "JSON=");
    /**
     * setting the current energy configuration information
     */
    public static final ATBean AT_EMS_SET_ENERGY_CONFIG = new ATBean("EMSENERGYCONFIG", "+EMSENERGYCONFIG=OK");
    /**
     * Get the EMS configuration parameters
     */
    public static final ATBean AT_EMS_GET_PARAM_CONFIG = new ATBean("EMSPARAMCONFIG", "JSON=");
    /**
     * set the EMS configuration parameters
     */
    public static final ATBean AT_EMS_SET_PARAM_CONFIG = new ATBean("EMSPARAMCONFIG", "+EMSPARAMCONFIG=OK");
    /**
     * Get the EMS user-defined parameters
     */
    public static final ATBean AT_EMS_USER_DEFINE_CONFIG = new ATBean("EMSUSERDEFINECONFIG", "JSON=");
    /**
     * The argument "=0" is fixed inside the command string, so this constant cannot send any other
     * value.
     */
    public static final ATBean AT_EMS_CLEAR_FAULT = new ATBean("CLEARFAULT=0", "+CLEARFAULT=0");
    /**
     * This reply marker ends in ':' rather than '='.
     */
    public static final ATBean AT_EMS_MPING = new ATBean("EMSATE.MPING", "+EMSATE.MPING:");
    /**
     * The reboot and factory-reset markers carry no '=' or "OK" suffix.
     */
    public static final ATBean AT_EMS_REBOOT = new ATBean("EMSATE.REBOOT", "+EMSATE.REBOOT");
    public static final ATBean AT_EMS_RESET_FACTORY = new ATBean("EMSATE.MFACTORY", "+EMSATE.MFACTORY");
    /**
     * time
     */
    public static final ATBean AT_EMS_TIME = new ATBean("EMSATE.TIME", "+EMSATE.TIME=");


    /**
     * 设置电表配置
     */
    public static final ATBean AT_SETTING_DEVICE = new ATBean("SETTINGDEVICE", "+SETTINGDEVICE=");

    /**
     * 扫描WiFi
     */
    public static final ATBean AT_GET_WIFI_LIST = new ATBean("WIFILISTGET", "JSON=");


    /**
     * 电表配置获取
     */
    public static final ATBean AT_GET_METER_INFO_IN = new ATBean("METERDATA=IN", "JSON=");
    /**
     * Same bean as createGetMeterInfoAtBean("OUT"). The IN constant above equals
     * createGetMeterInfoAtBean("IN").
     */
    public static final ATBean AT_GET_METER_INFO_OUT = new ATBean("METERDATA=OUT", "JSON=");
    /**
     * Set up the device,especially used for separate part
     */
    public static final ATBean AT_EMS_SET_SEP_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "+EMSDEVICECONFIG=OK",
            "+EMSDEVICECONFIG=ERROR,");


    /**
     * reboot
     */
    public static final ATBean AT_EMS_ADD_SEP_DEVICE_REBOOT = new ATBean("EMSAPP.REBOOT", "+EMSAPP.REBOOT");

    /**
     * Get the EMS load configuration parameters
     */
    public static final ATBean AT_GET_EMS_LOAD_CONFIG = new ATBean("EMSLOADCONFIG", "JSON=");
    /**
     * Set the EMS load configuration parameters
     */
    public static final ATBean AT_SET_EMS_LOAD_CONFIG = new ATBean("EMSLOADCONFIG", "+EMSLOADCONFIG=OK");

    /**
     * Same command as AT_GET_WIFI_LIST, but with the "+WIFILISTGET=" marker in place of "JSON=".
     */
    public static final ATBean AT_EMS_GET_WIFI_LIST = new ATBean("WIFILISTGET", "+WIFILISTGET=");

    /**
     * Builds a new bean per call with meter_type appended as is, e.g. "IN" gives "METERDATA=IN". A
     * null argument yields "METERDATA=null".
     */
    public static ATBean createGetMeterInfoAtBean(String meter_type) {
        return new ATBean("METERDATA=" + meter_type, "JSON=");
    }

    /**
     * Same command text as the factory above, but with the "+METERDATA=" marker instead of
     * "JSON=".
     */
    public static ATBean atEmsMeterDataCmd(String meter_type) {
        return new ATBean("METERDATA=" + meter_type, "+METERDATA=");
    }

    /**
     * get the inverter type configuration.
     */
    public static final ATBean AT_GET_INV_TYPE_CONFIG = new ATBean("INVTYPECONFIG", "JSON=");
    /**
     * set the inverter type configuration.
     */
    public static final ATBean AT_SET_INV_TYPE_CONFIG = new ATBean("INVTYPECONFIG", "+INVTYPECONFIG=OK");

    /**
     * Get the timezone data for the device
     */
    public static final ATBean AT_EMS_TIMEZONE = new ATBean("EMSATE.TIMEZONE", "+EMSATE.TIMEZONE");

    /**
     * connect with a password
     */
    public static final ATBean AT_EMS_PSW_CONNECT = new ATBean("PSWCONNECT", "+PSWCONNECT=");
    /**
     * resets the password on the EMS device
     */
    public static final ATBean AT_EMS_PSW_RESET = new ATBean("PSWRESET", "+PSWRESET=");

    /**
     * get the business type
     */
    public static final ATBean AT_EMS_GET_BUSINESS_CONFIG = new ATBean("BUSINESSCONFIG", "JSON=");
    /**
     * set the business type
     */
    public static final ATBean AT_EMS_SET_BUSINESS_CONFIG = new ATBean("BUSINESSCONFIG", "+BUSINESSCONFIG");

    /**
     * get the charger info
     */
    public static final ATBean AT_EMANAGER_GET_CHARGER_INFO = new ATBean("CHARGERINFO", "JSON");

    /**
     * get the anti-reflux and transformer configuration info
     */
    public static final ATBean AT_EMS_GET_ANTI_REFLUX_CONFIG = new ATBean("ANTIREFLUXCONFIG", "JSON=");

    /**
     * Set counterpart of AT_EMS_GET_ANTI_REFLUX_CONFIG. Same command, with the "=OK" marker.
     */
    public static final ATBean AT_EMS_SET_ANTI_REFLUX_CONFIG = new ATBean("ANTIREFLUXCONFIG", "+ANTIREFLUXCONFIG=OK");
}
