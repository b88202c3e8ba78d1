/*
 * Holds the parallel settings form: six single-select fields, each with a label and a fixed option
 * list, plus the slave flag, the raw cloud response and a device serial list that owners fill.
 * Each option pairs the value that is stored and sent with its display label, and isEnableParallel
 * reads the mode selector to decide whether parallel is on. Every label comes from
 * ActivityUtils.getTopActivity(), so an activity must be on top when the model is built.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high_new;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UsParallelNewSettingModel {

    /**
     * The "on" value of the mode selector, given as the decimal string of Utils.setBitOne(0, 6).
     * Only "0" means off, so any other stored mode counts as enabled.
     */
    public static final String OPEN_PARALLEL = String.valueOf(Utils.setBitOne(0, 6));
    /**
     * Final list that this class never fills; owners add serials to it.
     */
    public final List<String> deviceSnList = new ArrayList<>();
    /**
     * Set from outside to the last cloud reply.
     */
    public GetH2USParallelSettingsResponse response;
    public boolean isParallelSlave;

    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .valueList(getParallelModeList())
            .build();

    public SingleSelectValue parallelWiringMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_wiring_mode))
            .valueList(getParallelWiringModeList())
            .build();

    public SingleSelectValue inverterParallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_inverter_parallel_mode))
            .valueList(getInverterParallelList())
            .build();

    public SingleSelectValue parallelConnectPhase = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_connect_phase))
            .valueList(getParallelConnectPhaseList())
            .build();

    public SingleSelectValue batteryUseMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_batrery_use_mode))
            .valueList(getBatteryUseModeList())
            .build();

    /**
     * Shown in a pop-up window rather than inline, with counts 1 to 8.
     */
    public SingleSelectValue parallelNum = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_device_num))
            .valueList(getParallelNumList())
            .popWindow(true)
            .build();

    /**
     * Also true while the mode value is still null, since only an exact "0" counts as off.
     */
    public boolean isEnableParallel() {
        return !"0".equals(parallelMode.getValue());
    }

    private List<ValueBean> getParallelModeList() {
        List<ValueBean> valueBeanList = new ArrayList<>();
        ValueBean valueBean = new ValueBean("0",
                ActivityUtils.getTopActivity().getString(R.string.local_close_parallel));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean(OPEN_PARALLEL,
                ActivityUtils.getTopActivity().getString(R.string.local_open_parallel));
        valueBeanList.add(valueBean);

        return valueBeanList;
    }

    /**
     * Wiring values start at "1" and have no "0" entry, unlike the mode, inverter and phase lists.
     */
    private List<ValueBean> getParallelWiringModeList() {
        List<ValueBean> valueBeanList = new ArrayList<>();
        ValueBean valueBean = new ValueBean("1",
                ActivityUtils.getTopActivity().getString(R.string.local_485_wiring_mode_us));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("2",
                ActivityUtils.getTopActivity().getString(R.string.local_sec_wiring_mode_us));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("3",
                ActivityUtils.getTopActivity().getString(R.string.local_sbu_wiring_mode_us));
        valueBeanList.add(valueBean);
        return valueBeanList;
    }

    /**
     * "0" is the default entry, followed by the two three-phase layouts as "1" and "2".
     */
    private List<ValueBean> getInverterParallelList() {
        List<ValueBean> valueBeanList = new ArrayList<>();

        ValueBean valueBean = new ValueBean("0",
                ActivityUtils.getTopActivity().getString(R.string.local_Default));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("1",
                ActivityUtils.getTopActivity().getString(R.string.local_two_spilt_three_phase));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("2",
                ActivityUtils.getTopActivity().getString(R.string.local_three_single_three_phase));
        valueBeanList.add(valueBean);
        return valueBeanList;
    }

    /**
     * The three phase labels are literal text rather than string resources, so they are never
     * translated.
     */
    private List<ValueBean> getParallelConnectPhaseList() {
        List<ValueBean> valueBeanList = new ArrayList<>();

        ValueBean valueBean = new ValueBean("0",
                ActivityUtils.getTopActivity().getString(R.string.local_Default));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("1",
                "(AB)/A");
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("2",
                "(BC)/B");
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("3",
                "(AC)/C");
        valueBeanList.add(valueBean);

        return valueBeanList;
    }

    /**
     * Two values: "0" for a shared battery and "1" for separate batteries, as the labels show.
     */
    private List<ValueBean> getBatteryUseModeList() {
        List<ValueBean> valueBeanList = new ArrayList<>();

        ValueBean valueBean = new ValueBean("0",
                ActivityUtils.getTopActivity().getString(R.string.local_common_battery));
        valueBeanList.add(valueBean);
        valueBean = new ValueBean("1",
                ActivityUtils.getTopActivity().getString(R.string.local_not_common_battery));
        valueBeanList.add(valueBean);

        return valueBeanList;
    }


    /**
     * Each value and its label are the same digit string, "1" through "8".
     */
    private List<ValueBean> getParallelNumList() {
        List<ValueBean> valueBeanList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            ValueBean valueBean = new ValueBean(String.valueOf(i), String.valueOf(i));
            valueBeanList.add(valueBean);
        }
        return valueBeanList;
    }
}
