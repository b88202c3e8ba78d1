/*
 * Holds the editable G100 values: a mode choice with keys "0" for total power and "1" for phase
 * mode, two enable switches and two maximum power texts in watts. No binding to a settings bean is
 * set here. The view model copies data into these values when loading and reads them back when
 * saving.
 */
package com.norverio.connection.sep.g100;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerG100SettingModel {
    /**
     * The mode value must stay "0" or "1" as text, because local saving parses it with
     * Integer.parseInt.
     */
    public SingleSelectValue selectMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_choose_mode))
            .iGsValueList(() -> {
                List<ValueBean> itemList = new ArrayList<>();
                itemList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                itemList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                return itemList;
            })
            .build();
    public SwitchValue outputPowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_output_power_enable))
            .build();
    /**
     * Local saving parses this text with Long.parseLong, so it must hold a whole number while the
     * output switch is on; the same holds for maxInputPower.
     */
    public StringValue maxOutputPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_output_power))
            .mp(0f).longInput().unit("W").build();
    public SwitchValue inputPowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_input_power_enable))
            .build();
    public StringValue maxInputPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_input_power))
            .mp(0f).longInput().unit("W").build();
}
