/*
 * Turns a pricing mode code into a localized label, reading the strings from whichever activity
 * ActivityUtils reports as on top.
 */
package com.norverio.plant.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.plant.R;

public class EnergyAiUtils {

    /**
     * "FIXED", "TIME-BASED" and "DYNAMIC_PRICE" each map to their own string. Any other value,
     * including null, falls back to the time-sharing label, so an unrecognised mode reads the same
     * as "TIME-BASED".
     */
    public static String getPriceName(String mode) {
        if ("FIXED".equals(mode)) {
            return ActivityUtils.getTopActivity().getString(R.string.common_fixed_price);
        } else if ("TIME-BASED".equals(mode)) {
            return ActivityUtils.getTopActivity().getString(R.string.common_time_sharing_electricity);
        } else if ("DYNAMIC_PRICE".equals(mode)) {
            return ActivityUtils.getTopActivity().getString(R.string.common_dynamic_price);
        } else {
            return ActivityUtils.getTopActivity().getString(R.string.common_time_sharing_electricity);
        }
    }

}
