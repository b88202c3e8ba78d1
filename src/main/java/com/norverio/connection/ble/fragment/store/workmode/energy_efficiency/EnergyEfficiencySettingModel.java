/*
 * Holds the energy efficiency mode read from or written to the device, and builds the two display
 * choices for it. Each choice pairs a mode constant with a localized name and description.
 */
package com.norverio.connection.ble.fragment.store.workmode.energy_efficiency;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IntValue;

import java.util.ArrayList;
import java.util.List;

public class EnergyEfficiencySettingModel {

    /**
     * MODE_PERFORMANCE and MODE_SAVE are the values matched against energyEfficiencyMode and
     * carried in ModeModel.value.
     */
    public static final int MODE_PERFORMANCE = 0;
    public static final int MODE_SAVE = 1;

    public IntValue energyEfficiencyMode;

    public EnergyEfficiencySettingModel() {
        energyEfficiencyMode = IntValue.Builder.anIntValue().build();
    }

    /**
     * Returns a new two-item list on each call. The strings come from the current top activity, so
     * an activity must be in front when this runs.
     */
    public List<ModeModel> getEnergyEfficiencyModeList() {
        List<ModeModel> list = new ArrayList<>();
        list.add(new ModeModel(MODE_PERFORMANCE, ActivityUtils.getTopActivity().getString(R.string.local_performance_mode),
                ActivityUtils.getTopActivity().getString(R.string.local_performance_mode_des)));
        list.add(new ModeModel(MODE_SAVE, ActivityUtils.getTopActivity().getString(R.string.local_energy_save_mode),
                ActivityUtils.getTopActivity().getString(R.string.local_energy_save_mode_des)));
        return list;
    }

    /**
     * One selectable row: value is the mode constant, and name and des are the texts shown.
     */
    public static class ModeModel {
        public String name;
        public String des;
        public int value;

        public ModeModel(int value, String name, String des) {
            this.name = name;
            this.des = des;
            this.value = value;
        }
    }
}
