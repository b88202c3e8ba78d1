/*
 * Maps integer and string status codes for several module kinds to localized labels and to colored
 * status drawables. Every method is an independent switch with no shared state. Text comes from
 * the given Context, and each icon passes a resolved color resource to ViewUtils.createOval. Text
 * methods return "" for unmapped codes, while icon methods fall back to either the online or the
 * offline color. As a result, an unknown code can show a colored dot next to an empty label.
 */
package com.norverio.plant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norverio.common.utils.view.ViewUtils;
import com.norverio.plant.R;

public class LoadModuleUtils {

    /**
     * Only -1 and 1 are mapped. A value of 0, or any other value, gives the literal "--"
     * placeholder rather than the empty string the status methods below use.
     */
    public static String getLoadModuleDirectionString(Context context, int direction) {
        switch (direction) {
            case -1 -> {
                return context.getString(R.string.common_analysis_grid_buys_electricity);
            }
            case 1 -> {
                return context.getString(R.string.common_analysis_grid_to_sell_electric);
            }
            default -> {
                return "--";
            }
        }
    }

    /**
     * Codes 0, 1 and 2 give the offline, online and not-monitored text; any other code gives "".
     */
    public static String getModuleStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            case 2 -> {
                return context.getString(R.string.common_plant_no_monitor);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Only 0 and 2 have their own colors. Code 1 and every unlisted code, such as 7, get the
     * online color, so an unknown code shows an online dot next to the empty label from
     * getModuleStatusString.
     */
    public static Drawable getModuleStatusIcon(Context context, int status) {
        switch (status) {
            case 0 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
            case 2 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_not_monitor));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
        }
    }

    /**
     * Status 0 gives the shutdown text and 1 the power-on text; other values give "".
     */
    public static String getDieselStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_shutdown);
            }
            case 1 -> {
                return context.getString(R.string.common_power_on);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Modes arrive as the strings "0" and "1", and any other string gives "". modeString must not
     * be null, because a Java switch on a null String throws NullPointerException.
     */
    public static String getDieselModeString(Context context, String modeString) {
        switch (modeString) {
            case "0" -> {
                return context.getString(R.string.local_diesel_auto_mode);
            }
            case "1" -> {
                return context.getString(R.string.local_diesel_manual_mode);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Only 0 is drawn as offline. Every other status, including unknown ones, uses the online
     * color.
     */
    public static Drawable getDieselStatusIcon(Context context, int status) {
        switch (status) {
            case 0 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
        }
    }

    /**
     * Boolean form of getModuleStatusIcon with the same two colors: true is online and false is
     * offline.
     */
    public static Drawable getModuleStatusIcon(Context context, boolean status) {
        if (status) {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
        } else {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
        }
    }


    /**
     * Uses the same 0-offline, 1-online, otherwise "" mapping as the liquid, fire, Eddi and
     * meteorological instrument text methods. Each of them keeps its own copy, so changing one
     * does not change the others.
     */
    public static String getAirStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            default -> {
                return "";
            }
        }
    }

    public static String getLiquidStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Reports whether the unit is working rather than whether it is connected: 0 gives the stop
     * text and 1 the running text.
     */
    public static String getAirWorkString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.local_stop);
            }
            case 1 -> {
                return context.getString(R.string.common_running);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Defaults the opposite way from getModuleStatusIcon: only 1 is online, and 0 or any unknown
     * code is offline. The liquid, fire, smart socket, Eddi and meteorological instrument icon
     * methods follow the same rule.
     */
    public static Drawable getAirStatusIcon(Context context, int status) {
        switch (status) {

            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }

    public static Drawable getLiquidStatusIcon(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }

    public static String getFireStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Reports sensor state, not connection: 0 gives the stop text and 1 the normal text.
     */
    public static String getFireSensorStatus(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.local_stop);
            }
            case 1 -> {
                return context.getString(R.string.common_battery_normal);
            }
            default -> {
                return "";
            }
        }
    }

    public static Drawable getFireStatusIcon(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }


    public static Drawable getSmartSocketStatusIcon(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }

    public static Drawable getEddiStatusIcon(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }

    public static String getEddiStatusString(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            default -> {
                return "";
            }
        }
    }


    /**
     * Codes start at 1 here: 1 is online, 2 offline and 3 diagnosis failed. Code 0 is not mapped
     * and gives "", so this method cannot replace the 0/1 status methods.
     */
    public static String getPvOptStatusString(Context context, int status) {
        switch (status) {

            case 1 -> {
                return context.getString(R.string.common_online);
            }
            case 2 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 3 -> {
                return context.getString(R.string.local_diagnosis_fail);
            }
            default -> {
                return "";
            }
        }
    }


    /**
     * The parameter is named meterStatus, but it follows the same rule as the other instrument
     * icons: 1 is online and everything else is offline.
     */
    public static Drawable getMeteorologicalInstrumentStatusIcon(Context context, int meterStatus) {
        switch (meterStatus) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }
    }

    public static String getMeteorologicalInstrumentStatusString(Context context, int status)
    {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            case 1 -> {
                return context.getString(R.string.common_online);
            }
            default -> {
                return "";
            }
        }
    }

}
