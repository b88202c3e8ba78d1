/*
 * Holds the battery heating state behind the fragment: the mode read from the device, a locally
 * chosen mode and one shared list of time periods. getBatteryHeatModeList turns this into three
 * display rows, in the order standard, save, time-sharing. Only the time-sharing row carries
 * times, and it uses the shared list itself, so edits made in the fragment's period editor land in
 * timeBeanList.
 */
package com.norverio.connection.ems.battery_heat;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.m2.data.IntValue;

import java.util.ArrayList;
import java.util.List;

public class EmsBatteryHeatModel {

    public static final int MODE_STANDARD = 0;              // 标准模式
    public static final int MODE_TIME_SHARING = 1;          // 分时段
    public static final int MODE_SAVE = 2;                  // 节能模式

    /**
     * Upper limit on time periods; the fragment hides its add control once the list reaches this
     * size.
     */
    public static final int TIME_COUNT_MAX = 7;

    /**
     * Starts as standard mode; nothing in this class reads or changes it.
     */
    public int modeLocal = MODE_STANDARD;

    public IntValue energyEfficiencyMode = IntValue.Builder.anIntValue().build();
    /**
     * Final so that the reference handed to the time-sharing row stays the same list across
     * rebuilds.
     */
    public final List<EmsParamBean.TempControlBean.TempControlTimeBean> timeBeanList = new ArrayList<>();

    /**
     * Checks the device-sourced energyEfficiencyMode, not modeLocal.
     */
    public boolean isTimeShavingMode() {
        return MODE_TIME_SHARING == energyEfficiencyMode.getValue();
    }

    /**
     * Labels are resolved from whichever activity is on top, so this needs a live activity.
     */
    public List<ModeModel> getBatteryHeatModeList() {
        List<ModeModel> modeList = new ArrayList<>();
        modeList.add(new ModeModel(MODE_STANDARD, ActivityUtils.getTopActivity().getString(R.string.local_battery_standard_mode_all_day),
                ActivityUtils.getTopActivity().getString(R.string.local_battery_standard_mode_des)));
        modeList.add(new ModeModel(MODE_SAVE, ActivityUtils.getTopActivity().getString(R.string.local_battery_save_mode_all_day),
                ActivityUtils.getTopActivity().getString(R.string.local_battery_save_mode_des)));
        // Passes timeBeanList itself rather than a copy, and sets withTime to true for this row
        // only.
        modeList.add(new ModeModel(MODE_TIME_SHARING, ActivityUtils.getTopActivity().getString(R.string.local_battery_custom_heat_mode),
                ActivityUtils.getTopActivity().getString(R.string.local_battery_custom_heat_mode_des), true, timeBeanList));
        return modeList;
    }


    /**
     * One display row. The three-argument constructor leaves withTime false and timeList as an
     * empty list of its own.
     */
    public static class ModeModel {
        public String name;
        public String des;
        public int value;
        public boolean withTime;
        public List<EmsParamBean.TempControlBean.TempControlTimeBean> timeList = new ArrayList<>();

        public ModeModel(int value, String name, String des) {
            this.name = name;
            this.des = des;
            this.value = value;
        }

        public ModeModel(int value, String name, String des, boolean withTime, List<EmsParamBean.TempControlBean.TempControlTimeBean> timeList) {
            this.name = name;
            this.des = des;
            this.value = value;
            this.withTime = withTime;
            this.timeList = timeList;
        }
    }

}
