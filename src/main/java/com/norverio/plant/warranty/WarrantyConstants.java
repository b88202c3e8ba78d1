/*
 * Maps the integer device type codes used by the warranty screens to an icon resource and a
 * localized type name. Both lookups fall back to the inverter entry for any code they don't match.
 */
package com.norverio.plant.warranty;

import android.content.Context;

import com.norverio.plant.R;

public class WarrantyConstants {
    public static final int TYPE_INVERTER = 1;
    public static final int TYPE_BATTERY = 2;
    public static final int TYPE_AC_COUPLED_INVERTER = 3;
    public static final int TYPE_EV_CHARGER = 4;
    public static final int TYPE_MOBILE_STORAGE = 5;
    public static final int TYPE_MODULE  = 6;

    /**
     * AC-coupled inverters (3) have no case here, so they share the inverter icon with type 1 and
     * with unknown codes.
     */
    public static int getTypeIconRes(int type) {
        switch (type) {
            case TYPE_BATTERY:
                return R.mipmap.plant_icon_warranty_battery;
            case TYPE_MOBILE_STORAGE:
                return R.mipmap.plant_icon_warranty_storage;
            case TYPE_EV_CHARGER:
                return R.mipmap.plant_icon_warranty_ev_charger;
            case TYPE_MODULE:
                return R.mipmap.plant_icon_warranty_module;
            default:
                return R.mipmap.plant_icon_warranty_inverter;
        }
    }

    /**
     * Unlike the icon lookup, type 3 gets its own name here. Type 1 and any unknown code share the
     * default inverter name, which is read through ctx so it follows the current locale.
     */
    public static String getTypeName(Context ctx, int type) {
        switch (type) {
            case WarrantyConstants.TYPE_BATTERY:
                return ctx.getString(R.string.common_battery_battery);
            case WarrantyConstants.TYPE_AC_COUPLED_INVERTER:
                return ctx.getString(R.string.common_plant_ac_coupling_inverter);
            case WarrantyConstants.TYPE_EV_CHARGER:
                return ctx.getString(R.string.common_plant_charging_pile);
            case WarrantyConstants.TYPE_MOBILE_STORAGE:
                return ctx.getString(R.string.common_mobile_storage);
            case WarrantyConstants.TYPE_MODULE:
                return ctx.getString(R.string.firmware_name_3);
            default:
                return ctx.getString(R.string.common_analysis_inverter);
        }
    }
}
