/*
 * Holds the single grid-type choice edited on the grid-type screen, with two options: value "1"
 * labelled three-phase three-wire and value "0" labelled other.
 */
package com.norverio.connection.sec_c.grid_type;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class Sec_cGridSettingModel {

    /**
     * The name is looked up from the top activity when the model is built, and the option labels
     * each time the lambda runs. An activity must therefore be on top at both points. The option
     * values "1" and "0" are what the read and write paths store and send.
     */
    public SingleSelectValue curGridType = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cur_grid_type))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean("1",ActivityUtils.getTopActivity().getString(R.string.local_three_phase_three_wire)));
                valueBeanList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_other)));
                return valueBeanList;
            })
            .build();
}
