/*
 * Holds the selected PV input mode. Its options come from LocalUtils.getPVInputMode, with each
 * code and name copied into a ValueBean in the order returned.
 */
package com.norverio.connection.ble.fragment.store.pv_input;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class PvInputModeSettingModel {
    public SingleSelectValue pvInputMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_input_mode))
            .valueList(getModeList())
            .build();

    /**
     * Runs during field initialisation, so an activity must be on top whenever the model is built.
     */
    private static List<ValueBean> getModeList() {
        List<ValueBean> list = new ArrayList<>();
        for (PVInputModeBean bean : LocalUtils.getPVInputMode(ActivityUtils.getTopActivity())) {
            list.add(new ValueBean(bean.getCode(), bean.getName()));
        }
        return list;
    }
}
