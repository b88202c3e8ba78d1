/*
 * Defines the parallel setting choices as select values, together with the rule for whether
 * parallel counts as on. Each option list pairs the key sent to the device with a label from
 * string resources, and the labels are resolved from the top activity when the model is built. The
 * view model fills and sends these values. The fragment, exCheckData and getWriteCmd all use
 * isOpenParallel to decide which rows to show, check and write.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel settings of the Asia/Africa and US low-voltage storage inverters: mode (0x7F09),
 * inverter parallel mode, connection phase, battery use and device count (0x7F0A-0x7F0D), this
 * inverter's parallel ID (0x7F0F) and whether it is the master (0x7F17).
 */
public class YaFeiLaParallelModel {
    /**
     * These are the mode keys. Any non-empty mode other than PARALLEL_OFF counts as on.
     */
    public static final String PARALLEL_OFF = "0";
    public static final String PARALLEL_ON = "1";

    public SingleSelectValue parallelMode = select(R.string.local_parallel_mode, list(PARALLEL_OFF, R.string.local_close_parallel, PARALLEL_ON, R.string.local_open_parallel));
    public SingleSelectValue inverterParallelMode = select(R.string.local_inverter_parallel_mode,
            list("0", R.string.local_Default, "1", R.string.local_two_spilt_three_phase, "2", R.string.local_three_single_three_phase));
    public SingleSelectValue parallelConnectPhase = select(R.string.local_parallel_connect_phase, getPhaseList());
    public SingleSelectValue batteryUseMode = select(R.string.local_parallel_batrery_use_mode,
            list("0", R.string.local_common_battery, "1", R.string.local_not_common_battery));
    /**
     * Both offer 1 to 8, and exCheckData rejects an ID larger than the count.
     */
    public SingleSelectValue parallelNum = select(R.string.local_parallel_device_num, numbers(1, 8));
    public SingleSelectValue parallelId = select(R.string.local_parallel_id, numbers(1, 8));
    public SingleSelectValue masterSlave = select(R.string.local_parallel_master_slave,
            list("0", R.string.local_parallel_slave, "1", R.string.local_parallel_master));

    /**
     * Null or empty text counts as off, as does PARALLEL_OFF. For example, "1" is on while "0" and
     * "" are off.
     */
    public static boolean isOpenParallelMode(String mode) {
        return !TextUtils.isEmpty(mode) && !PARALLEL_OFF.equals(mode);
    }

    public boolean isOpenParallel() {
        return isOpenParallelMode(parallelMode.getValue());
    }

    private static SingleSelectValue select(int name, List<ValueBean> values) {
        return SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(name))
                .valueList(values)
                .build();
    }

    /**
     * Takes alternating key and string resource id arguments: String keys at even positions and
     * Integer ids at odd ones, or the casts fail. The count must be even, because each key reads
     * the element after it.
     */
    private static List<ValueBean> list(Object... pairs) {
        List<ValueBean> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            list.add(new ValueBean((String) pairs[i], ActivityUtils.getTopActivity().getString((Integer) pairs[i + 1])));
        }
        return list;
    }

    /**
     * Key 0 carries the localized default label, while keys 1-3 carry fixed phase labels that are
     * not translated.
     */
    private static List<ValueBean> getPhaseList() {
        List<ValueBean> list = list("0", R.string.local_Default);
        list.add(new ValueBean("1", "(AB)/A"));
        list.add(new ValueBean("2", "(BC)/B"));
        list.add(new ValueBean("3", "(AC)/C"));
        return list;
    }

    /**
     * The range is inclusive at both ends and each option's key and label are the same number
     * text, so numbers(1, 8) gives eight options, "1" to "8".
     */
    private static List<ValueBean> numbers(int from, int to) {
        List<ValueBean> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(new ValueBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }
}
