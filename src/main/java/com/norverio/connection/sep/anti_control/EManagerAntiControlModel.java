/*
 * Holds the export-limit page state: four plain flags and three editable values, namely a switch,
 * a mode choice and a sale power limit in watts from 0 to 5000. Labels are read from the top
 * activity when the model is created, so an activity must be on top at that point.
 */
package com.norverio.connection.sep.anti_control;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerAntiControlModel {
    public boolean drmEnable;
    public boolean rcrEnable;
    public boolean isWithH1;
    public String safety;
    public SwitchValue exportLimitEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_Export_limitation))
            .build();
    public SingleSelectValue exportLimitMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_mode))
            .iGsValueList(() -> {
                List<ValueBean> valueBeans=new ArrayList<>();
                // "0" is always offered, and "1" is added only when phase power export limiting is
                // supported.
                valueBeans.add(new ValueBean("0",ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                if (isSupportPhasePowerMode()){
                    valueBeans.add(new ValueBean("1",ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                }
                return valueBeans;
            })
            .build();
    public StringValue salePowerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_sale_power_limit))
            .unit("W")
            .min("0")
            .max("5000")
            .build();

    /**
     * True for either listed option, "0" or "1"; false when the mode is unset or holds any other
     * value.
     */
    public boolean isPowerMode() {
        return "0".equals(exportLimitMode.getValue()) || "1".equals(exportLimitMode.getValue());
    }

    public boolean isSupportPhasePowerMode(){
        return EmsDataManager.getInstance().isSupportPhasePowerExportLimit();
    }
}
