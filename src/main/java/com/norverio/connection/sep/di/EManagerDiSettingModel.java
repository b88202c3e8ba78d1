/*
 * Holds the DI screen state: a three-option single select whose value is "2", "1" or "0", plus a
 * safety code that the view model fills in. isDiClose() tells whether the chosen value is the off
 * value.
 */
package com.norverio.connection.sep.di;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerDiSettingModel {

    /**
     * Value of the "energy close" option; isDiClose() and the DRM save logic rely on "0" meaning
     * off.
     */
    public static final String DI_CLOSE = "0";

    /**
     * Labels come from the top activity when the model is built, so an activity must be in front
     * at that moment.
     */
    public SingleSelectValue diEnable = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_di_enable))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_emergency_stop)));
                list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_14_germany)));
                list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_energy_close)));
                return list;
            }).build();

    /**
     * Set by the view model, either from the country and safety codes or from the param config's
     * safety type as a hex string.
     */
    public String safety;

    /**
     * Compares the exact string, so an empty or null value counts as not closed.
     */
    public boolean isDiClose() {
        return DI_CLOSE.equals(diEnable.getValue());
    }
}
