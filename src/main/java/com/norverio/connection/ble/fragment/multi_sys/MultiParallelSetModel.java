/*
 * Holds the two selections a parallel-system save sends: the parallel mode, from two fixed
 * options, and the inverter count, from 2 through 10. Both start with a preset value, so a save
 * with no change still sends a mode and a count.
 */
package com.norverio.connection.ble.fragment.multi_sys;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel system set up on all inverters at once: the parallel mode (0x3663) and the number of
 * inverters (0x3662).
 */
public class MultiParallelSetModel {
    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .valueList(getModeList())
            .value("1")
            .build();

    public SingleSelectValue parallelNum = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_device_num))
            .valueList(getNumList())
            .value("2")
            .build();

    /**
     * The values "1" and "8" are what the selection stores and sends. The labels are read from the
     * top activity when the field initializer runs.
     */
    private static List<ValueBean> getModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_store_parallel)));
        list.add(new ValueBean("8", ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel)));
        return list;
    }

    /**
     * Builds nine options, each using the same decimal string as value and label; for example, i =
     * 7 gives "7"/"7". The preset "2" is the first entry.
     */
    private static List<ValueBean> getNumList() {
        List<ValueBean> list = new ArrayList<>();
        for (int i = 2; i <= 10; i++) {
            list.add(new ValueBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }
}
