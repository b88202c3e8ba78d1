package com.norverio.plant.utils;

import android.content.Context;

import com.norverio.plant.R;

public class BatteryUtils {

    /**
     * Running state of a battery: 1 charging, 2 discharging, 3 standby, anything else not
     * monitored. The callers colour the text by the same codes.
     */
    public static String getBatteryDetailStatusString(Context context, int runningState) {
        switch (runningState) {
            case 1:
                return context.getString(R.string.common_battery_charging);
            case 2:
                return context.getString(R.string.common_battery_discharging);
            case 3:
                return context.getString(R.string.common_battery_standby);
            default:
                return context.getString(R.string.common_plant_no_monitor);
        }
    }
}
