/*
 * Maps numeric and string codes from the charger to localized labels, and formats a minute count
 * as text. Every mapper returns an empty string for any code it does not list, so callers get
 * blank text rather than an exception.
 */
package com.norverio.plant.charging_pile;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.plant.R;

public class ChargingPileUtil {
    /**
     * Codes 0 to 6 and 9 have labels; 7, 8 and all other values give "".
     */
    public static String getChargeStatusName(Context context, int status) {
        switch (status) {
            case 0:
                return context.getString(R.string.common_battery_off_line);
            case 1:
                return context.getString(R.string.local_charge_status_can_use);
            case 2:
                return context.getString(R.string.local_charge_status_ready);
            case 3:
                return context.getString(R.string.common_battery_charging);
            case 4:
                return context.getString(R.string.common_charging_paused_no_power);
            case 5:
                return context.getString(R.string.common_charging_paused_suspended);
            case 6:
                return context.getString(R.string.local_charge_status_finish);
            case 9:
                return context.getString(R.string.local_charge_status_error);
            default:
                return "";
        }
    }

    /**
     * Only run modes 2 and 6 have names.
     */
    public static String getRunModeName(Context context, int runMode) {
        switch (runMode) {
            case 2:
                return context.getString(R.string.common_plug_and_charge);
            case 6:
                return context.getString(R.string.common_EMS_dispatch);
        }
        return "";
    }

    /**
     * Only options 1 and 2 are named.
     */
    public static String getChgEnergyPrioName(Context context, int chgEnergyOption) {
        switch (chgEnergyOption) {
            case 1:
                return context.getString(R.string.common_pv_battery_grid);
            case 2:
                return context.getString(R.string.common_pv_grid_battery);
        }
        return "";
    }

    public static String getModeName(Context context, String mode) {
        // The empty check must come first because switching on a null String throws
        // NullPointerException. The three keys have the same spellings that setChargerMode
        // compares, including "standrdMode".
        if (TextUtils.isEmpty(mode)) {
            return "";
        }
        switch (mode) {
            case "standrdMode":
                return context.getString(R.string.common_charge_standard_mode);
            case "pvMode":
                return context.getString(R.string.common_charge_pv_mode);
            case "timeMode":
                return context.getString(R.string.common_charge_time_mode);
        }
        return "";
    }

    /**
     * 1 is Monday through 7 for Sunday; values such as 0 or 8 give "".
     */
    public static String getWeek(Context context, int week) {
        String result;
        switch (week) {
            case 1:
                result = context.getString(R.string.local_monday);
                break;
            case 2:
                result = context.getString(R.string.local_tuesday);
                break;
            case 3:
                result = context.getString(R.string.local_wednesday);
                break;
            case 4:
                result = context.getString(R.string.local_thursday);
                break;
            case 5:
                result = context.getString(R.string.local_friday);
                break;
            case 6:
                result = context.getString(R.string.local_saturday);
                break;
            case 7:
                result = context.getString(R.string.local_sunday);
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * time is in minutes: 45 gives "45min"; 125 gives 125 / 60 = 2 and 125 % 60 = 5, so "2h5min";
     * exactly 60 gives "1h0min". Negative values are below 60 and print as they are, such as
     * "-5min".
     */
    public static String getTimeStr(Context context, int time) {
        String result;
        if (time < 60) {
            result = time + "min";
        } else {
            result = (time / 60) + "h" + (time % 60) + "min";
        }
        return result;
    }
}
