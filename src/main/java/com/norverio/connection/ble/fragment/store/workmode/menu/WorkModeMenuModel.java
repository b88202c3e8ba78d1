/*
 * Holds the work mode and energy efficiency mode read for the menu, and turns each into a
 * localized label. Unknown or unread values produce an empty string.
 */
package com.norverio.connection.ble.fragment.store.workmode.menu;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.workmode.energy_efficiency.EnergyEfficiencySettingModel;

public class WorkModeMenuModel {
    /**
     * Boxed so that null can mean not yet read.
     */
    public Integer workMode;
    /**
     * A primitive that defaults to 0, which equals MODE_PERFORMANCE.
     */
    public int energyEfficiencyMode;
    public boolean isSupportEnergyEfficiencyMode;

    public String getWorkModeString() {
        // Before the user-mode reply arrives, the label is empty.
        if (workMode == null) {
            return "";
        }
        // The number is compared as text; for example, workMode 10 becomes "10" and maps to the
        // peak shaving label. Values 4, 6, 7, 9 and any other unlisted number return "".
        switch (String.valueOf(workMode)) {
            case "0":
                return ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode);
            case "1":
                return ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_mode);
            case "2":
                return ActivityUtils.getTopActivity().getString(R.string.local_back_up_mode);
            case "3":
                return ActivityUtils.getTopActivity().getString(R.string.local_passive_mode);
            case "5":
                return ActivityUtils.getTopActivity().getString(R.string.local_tou_mode);
            case "8":
                return ActivityUtils.getTopActivity().getString(R.string.local_offline_mode);
            case "10":
                return ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving);
            case "11":
                return ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_bms_mode);
            case "12":
                return ActivityUtils.getTopActivity().getString(R.string.local_ai_mode);
            default:
                return "";
        }
    }

    public String getEnergyEfficiencyModeString() {
        // Because the field starts at 0, this shows the performance label even before any reply;
        // the menu row is hidden until support is confirmed.
        switch (energyEfficiencyMode) {
            case EnergyEfficiencySettingModel.MODE_PERFORMANCE:
                return ActivityUtils.getTopActivity().getString(R.string.local_performance_mode);
            case EnergyEfficiencySettingModel.MODE_SAVE:
                return ActivityUtils.getTopActivity().getString(R.string.local_energy_save_mode);
            default:
                return "";
        }
    }
}
