/*
 * Holds the menu keys used to choose M2 setting screens and builds two 32-entry lists, each entry
 * pairing a localized string with a second string value. Each list getter resolves its strings
 * through LocalAppContext on every call and returns a new ArrayList. The text therefore follows
 * the current locale, and callers may change a returned list without affecting the next call.
 * Across both lists each of "1" to "32" appears exactly once as a second value; every other entry
 * carries an empty string.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

public class M2Constants {

    /**
     * Two keys are numeric strings while the rest are upper-case words, and all 19 values are
     * distinct. M2BasicSettingFragment passes MENU_RS_485_SETTING to BleM2SetActivity.launch, so
     * changing a value changes what that activity receives.
     */
    public static final String MENU_RS_485_SETTING = "10";
    public static final String MENU_CLS_SETTING = "12";
    public static final String MENU_INIT_SETTING = "REMOTE_LM_INITIAL_CONFIGURATION";
    public static final String MENU_BASIC_INFO = "REMOTE_NLM_DEVICE_INFO";
    public static final String MENU_INVERTER_STOP = "REMOTE_LM_INVERTER_STOP";
    public static final String MENU_ERROR_RECONNECT = "REMOTE_LM_FAULT_RECONNECTION";
    public static final String MENU_OVER_FREQ = "REMOTE_LM_OVER_FREQUENCY_AND_LOAD_REDUCTION";
    public static final String MENU_DEVICE_MAINTENANCE = "REMOTE_NLM_DEVICE_MAINTENANCE";
    public static final String MENU_CLEAR_PV_GENERATION_DATA = "REMOTE_LM_CLEAR_DEVICE_PV_GENERATION_DATA";
    public static final String MENU_PRESSURE_CROSSING = "REMOTE_LM_HIGH_AND_LOW_PRESSURE_CROSSING";
    public static final String MENU_RESTART_INVERTER = "REMOTE_LM_RESTART_INVERTER";
    public static final String MENU_PROTECT_PARAM = "REMOTE_NLM_PROTECTION_PARAMETERS";
    public static final String MENU_ACTIVE_POWER = "REMOTE_LM_ACTIVE_POWER_REGULATION";
    public static final String MENU_BASIC_SETTING = "REMOTE_LM_BASIC_CONFIGURATION";
    public static final String MENU_FEATURE_DATA = "REMOTE_NLM_FEATURE_PARAMETERS";
    public static final String MENU_RATED_PARAM = "REMOTE_LM_RATING";
    public static final String MENU_OVER_VOLT = "REMOTE_NLM_OVERVOLTAGE_LOAD_REDUCTION";
    public static final String MENU_REACTIVE_POWER = "REMOTE_LM_REACTIVE_POWER_REGULATION";
    public static final String MENU_RESTORE_FACTORY_SETTING = "REMOTE_LM_RESTORE_FACTORY_SETTING";


    /**
     * Builds the first list in a fixed order. Indexes 0–15 use the w1 resources with suffixes 16
     * to 31, and indexes 16–31 use suffixes 0 to 15, with the Master relay string in the slot
     * where suffix 13 would fall. Any caller that reads an entry by index depends on this order.
     */
    public static List<DataBean> getM2ErrorEvent1() {
        List<DataBean> list = new ArrayList<>();
        // Suffixes 16–21 carry "14" to "19", each value two below its suffix.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_16), "14"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_17), "15"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_18), "16"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_19), "17"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_20), "18"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_21), "19"));
        // From suffix 22 through 31 the second value is the empty string.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_22), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_23), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_24), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_25), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_26), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_27), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_28), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_29), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_30), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_31), ""));
        // Suffixes 0–12 carry "1" to "13", each value one above its suffix.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_0), "1"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_1), "2"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_2), "3"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_3), "4"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_4), "5"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_5), "6"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_6), "7"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_7), "8"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_8), "9"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_9), "10"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_10), "11"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_11), "12"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_12), "13"));
        // Index 29 holds local_Master_Relay_Error with "32" rather than a w1 resource. It is the
        // only string in either list outside the w1 and w2 series.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_Master_Relay_Error), "32"));
        // Suffixes 14 and 15 close the list with empty second values.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_14), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_15), ""));
        return list;
    }

    /**
     * Builds the second list in the same layout as the first: w2 suffixes 16–31 at indexes 0–15,
     * then suffixes 0–15 at indexes 16–31.
     */
    public static List<DataBean> getM2ErrorEvent2() {
        List<DataBean> list = new ArrayList<>();
        // Every entry from suffix 16 to 31 has an empty second value.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_16), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_17), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_18), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_19), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_20), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_21), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_22), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_23), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_24), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_25), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_26), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_27), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_28), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_29), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_30), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_31), ""));
        // Suffixes 0–11 carry "20" to "31", but not in ascending order. Suffixes 0, 3, 6 and 9
        // take 20 to 23, while 1, 2, 4, 5, 7, 8, 10 and 11 take 24 to 31 in turn.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_0), "20"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_1), "24"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_2), "25"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_3), "21"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_4), "26"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_5), "27"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_6), "22"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_7), "28"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_8), "29"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_9), "23"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_10), "30"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_11), "31"));
        // Suffixes 12–15 have empty second values.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_12), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_13), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_14), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_15), ""));
        return list;
    }
}
