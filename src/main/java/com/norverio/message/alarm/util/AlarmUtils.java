/*
 * Stateless lookups that turn alarm levels, device types and battery levels into drawable ids,
 * colour ints and localized strings. Icon and colour lookups fall back to a default for unknown
 * values, while string lookups return an empty string. The plain alarm-level mappings and the pile
 * mappings group levels differently, so the same level gets a different icon or colour depending
 * on which family is called.
 */
package com.norverio.message.alarm.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.norverio.message.R;

public class AlarmUtils {
    /**
     * Level 1 maps to green, 2 to yellow, and every other value, including 0, 3 or negatives, to
     * red.
     */
    public static int getAlarmLeveIcon(int alarmLevel) {
        switch (alarmLevel) {
            case 1:
                return R.mipmap.message_icon_alarm_green;
            case 2:
                return R.mipmap.message_icon_alarm_yellow;
            default:
                return R.mipmap.message_icon_alarm_red;
        }
    }

    public static int getAlarmLeveColorIcon(int alarmLevel) {
        switch (alarmLevel) {
            case 1:
                return R.drawable.common_ic_general_alarm;
            case 2:
                return R.drawable.common_ic_important_alarm;
            default:
                return R.drawable.common_ic_urgent_alarm;
        }
    }

    /**
     * Same grouping as getAlarmLeveIcon but with the drawable set that AlarmMessageAdapter uses
     * for its rows.
     */
    public static int getAlarmLeveIconNew(int alarmLevel) {
        switch (alarmLevel) {
            case 1:
                return R.drawable.common_icon_message_alarm_normal;
            case 2:
                return R.drawable.common_icon_message_alarm_importance;
            default:
                return R.drawable.common_icon_message_alarm_urgency;
        }
    }

    /**
     * Pile levels group 1 and 3 together as red and send everything else, including 2, to yellow,
     * so level 1 is red here but green in getAlarmLeveIcon.
     */
    public static int getPilesAlarmLeveIcon(int alarmLevel) {
        switch (alarmLevel) {
            case 1:
            case 3:
                return R.mipmap.message_icon_alarm_red;
            default:
                return R.mipmap.message_icon_alarm_yellow;
        }
    }

    /**
     * Uses the same 1-and-3 grouping as getPilesAlarmLeveIcon, so a pile alarm's icon and colour
     * agree.
     */
    public static int getPilesAlarmLevelColor(Context context, int alarmLevel) {
        switch (alarmLevel) {
            case 1:
            case 3:
                return ContextCompat.getColor(context, R.color.common_alarm_urgent);
            default:
                return ContextCompat.getColor(context, R.color.common_alarm_important);
        }
    }

    /**
     * -1 gives the all-messages label; any level outside -1 to 3, including 0, gives an empty
     * string.
     */
    public static String getAlarmLevelString(Context context, int alarmLevel) {
        String str = "";
        switch (alarmLevel) {
            case -1: {
                str = context.getString(R.string.common_alarm_all_message);
                break;
            }
            case 1: {
                str = context.getString(R.string.common_alarm_abnormal_reminder);
                break;
            }
            case 2: {
                str = context.getString(R.string.common_alarm_alarm_reminder);
                break;
            }
            case 3: {
                str = context.getString(R.string.common_alarm_device_failure);
                break;
            }
        }
        return str;
    }

    /**
     * Types 1 to 7 have labels; any other type returns an empty string, so callers see a blank
     * rather than an error.
     */
    public static String getDeviceTypeString(Context context, int type) {
        String str = "";
        switch (type) {
            case 1: {
                str = context.getString(R.string.common_analysis_inverter);
                break;
            }
            case 2: {
                str = context.getString(R.string.common_plant_charging_pile);
                break;
            }
            case 3: {
                str = context.getString(R.string.common_battery_battery);
                break;
            }
            case 4: {
                str = context.getString(R.string.common_air_conditioning);
                break;
            }
            case 5: {
                str = context.getString(R.string.common_fire_protection);
                break;
            }
            case 6: {
                str = context.getString(R.string.common_diesel_engine);
                break;
            }
            case 7: {
                str = context.getString(R.string.firmware_name_3);
                break;
            }
        }
        return str;
    }


    /**
     * Here 0 yields the generic "all" label, whereas the copy in AlarmDeviceTypeAdapter returns
     * the battery label for 0.
     */
    public static String getBatteryTypeString(Context context, int batteryType ) {
        String str = "";
        switch (batteryType) {
            case 5:
                str = context.getString(R.string.common_battery_module);
                break;
            case 4:
                str = context.getString(R.string.common_battery_pack);
                break;
            case 3:
                str = context.getString(R.string.common_battery_cluster);
                break;
            case 2:
                str = context.getString(R.string.common_battery_group);
                break;
            case 0:
                str = context.getString(R.string.common_all);
                break;
        }
        return str;
    }

    /**
     * Every level other than 1 and 2 falls through to the urgent colour.
     */
    public static int getAlarmLevelColor(Context context, int alarmLevel) {
        switch (alarmLevel) {
            case 1: {
                return ContextCompat.getColor(context, R.color.common_alarm_general);
            }
            case 2: {
                return ContextCompat.getColor(context, R.color.common_alarm_important);
            }
        }
        return ContextCompat.getColor(context, R.color.common_alarm_urgent);
    }
}
