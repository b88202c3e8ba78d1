/*
 * Turns the integer and string codes of battery records into display strings, resolved colour ints
 * and mipmap ids. Each method uses a switch or comparison with a fallback for unknown values. Both
 * state-label methods delegate to getStatusString, so the cluster header and the diagnosis pages
 * always show the same text for a code.
 */
package com.norverio.battery.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.norverio.battery.R;

/**
 * Texts, colours and icons of the battery codes the server sends. Running state: 1 charging,
 * 2 discharging, 3 standby, 4 offline. Install type: 1 master, 2 slave. Battery type: 1 lithium,
 * 2 lead-acid.
 */
public class BatteryUtils {

    /**
     * Codes 1 to 4 read localized strings from the Context's resources. Any other code, such as 0
     * or a negative value, gives the literal "--" without using the Context.
     */
    public static String getStatusString(Context context, int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.common_battery_charging);
            case 2:
                return context.getString(R.string.common_battery_discharging);
            case 3:
                return context.getString(R.string.common_battery_standby);
            case 4:
                return context.getString(R.string.common_battery_off_line);
            default:
                return "--";
        }
    }

    /**
     * The state as the cluster header shows it.
     */
    public static String getBatteryStatus(Context context, int status) {
        return getStatusString(context, status);
    }

    /**
     * The state as the diagnosis pages show it.
     */
    public static String getBatteryDetailStatusString(Context context, int status) {
        return getStatusString(context, status);
    }

    /**
     * Returns a resolved ARGB colour int, not a resource id. Codes outside 1 to 4 get the
     * not-monitored colour.
     */
    public static int getStatusColor(Context context, int status) {
        switch (status) {
            case 1:
                return ContextCompat.getColor(context, R.color.common_status_charging);
            case 2:
                return ContextCompat.getColor(context, R.color.common_status_discharge);
            case 3:
                return ContextCompat.getColor(context, R.color.common_status_standby);
            case 4:
                return ContextCompat.getColor(context, R.color.common_status_offline);
            default:
                return ContextCompat.getColor(context, R.color.common_status_not_monitor);
        }
    }

    /**
     * Returns a mipmap resource id and needs no Context. Charging, discharging and standby share
     * the normal icon, so the icon only separates online from offline: 2 gives the normal icon, 4
     * the offline icon and 0 the no-monitoring icon.
     */
    public static int getStatusIcon(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                return R.mipmap.common_ic_status_normal;
            case 4:
                return R.mipmap.common_ic_status_offline;
            default:
                return R.mipmap.common_ic_status_no_monitoring;
        }
    }

    /**
     * SOH in percent: 80 and above is normal, below that the battery is ageing. No value gives "--".
     */
    public static String getHealthStatusString(Context context, String batSoh) {
        // TextUtils.isEmpty covers both null and "", so neither reaches parseFloat.
        if (TextUtils.isEmpty(batSoh)) {
            return "--";
        }
        try {
            // The threshold is inclusive: "80" and "80.0" give normal, while "79.9" gives ageing.
            // Non-numeric text such as "abc" throws NumberFormatException, which the catch turns
            // into "--".
            return Float.parseFloat(batSoh) >= 80f ? context.getString(R.string.common_battery_normal)
                    : context.getString(R.string.common_battery_aging);
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    /**
     * Heating film: "1" heating, "2" heating fault, anything else idle.
     */
    public static int getHeatStatusIcon(String batHeatFilmStatus) {
        // Putting the constant first keeps a null status from throwing. Null, "0" and "3" all fall
        // through to the normal icon.
        if ("1".equals(batHeatFilmStatus)) {
            return R.mipmap.common_ic_battery_heating;
        } else if ("2".equals(batHeatFilmStatus)) {
            return R.mipmap.common_ic_battery_heat_alarm;
        }
        return R.mipmap.common_ic_status_normal;
    }

    public static String getInstallTypeString(Context context, int installType) {
        switch (installType) {
            case 1:
                return context.getString(R.string.common_battery_install_master);
            case 2:
                return context.getString(R.string.common_battery_install_slave);
            default:
                return "--";
        }
    }

    /**
     * BatteryService.getBatteryString also uses this method. Codes other than 1 and 2 give "--".
     */
    public static String getBatteryType(Context context, int batType) {
        switch (batType) {
            case 1:
                return context.getString(R.string.common_battery_type_lithium);
            case 2:
                return context.getString(R.string.common_battery_type_lead_acid);
            default:
                return "--";
        }
    }
}
