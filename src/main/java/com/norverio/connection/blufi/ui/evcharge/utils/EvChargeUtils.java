package com.norverio.connection.blufi.ui.evcharge.utils;

import android.content.Context;

import com.norverio.connection.R;

/**
 * Names and descriptions of the EV charger work modes: 1 charging at a set rated power, 2 plug
 * and charge, 3 smart charging (use-car time, energy and timed slots).
 */
public class EvChargeUtils {

    public static String getChargeModeName(Context context, int mode) {
        switch (mode) {
            case 1:
                return context.getString(R.string.common_standard_charging);
            case 2:
                return context.getString(R.string.common_plug_and_charge);
            case 3:
                return context.getString(R.string.local_smart_charging);
            default:
                return "";
        }
    }

    /**
     * "" for a mode without a description.
     */
    public static String getChargeModeDescription(Context context, int mode) {
        switch (mode) {
            case 1:
                return context.getString(R.string.local_charge_work_mode_tip_1);
            case 2:
                return context.getString(R.string.local_charge_work_mode_tip_2);
            case 3:
                return context.getString(R.string.local_charge_work_mode_tip_0);
            default:
                return "";
        }
    }

    /**
     * The charging state as ChargePileBasicInfo names it; "" for an unknown state.
     */
    public static String getStatusName(Context context, int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.local_charge_status_can_use);
            case 2:
                return context.getString(R.string.local_charge_status_preparing);
            case 3:
                return context.getString(R.string.local_charge_status_charging);
            case 4:
                return context.getString(R.string.local_charge_status_pause);
            case 5:
                return context.getString(R.string.local_charge_status_suspend);
            case 6:
                return context.getString(R.string.local_charge_status_finish);
            default:
                return "";
        }
    }
}
