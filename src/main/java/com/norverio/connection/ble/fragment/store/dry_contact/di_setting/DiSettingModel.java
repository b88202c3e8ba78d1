/*
 * Holds the two DI function selections and builds their labels, description and option lists from
 * string resources. The option lists start with "0" for closed, followed by the function codes "1"
 * and "2". DiSettingViewModel fills and reads the values.
 */
package com.norverio.connection.ble.fragment.store.dry_contact.di_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class DiSettingModel {
    /**
     * The code for a disabled input; DiSettingViewModel allows both inputs to share it.
     */
    public static final String VALUE_CLOSE = "0";
    /**
     * The field initialisers call ActivityUtils.getTopActivity(), so a foreground activity must
     * exist when the model is constructed.
     */
    public SingleSelectValue di1 = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_di_custom, 1))
            .description(getFunDes())
            .iGsValueList(() -> {
                // The list is built inside the supplier lambda, so a fresh list with current
                // string resources is made each time it is requested.
                List<ValueBean> functionList = new ArrayList<>();
                functionList.add(new ValueBean(VALUE_CLOSE, ActivityUtils.getTopActivity().getString(R.string.local_energy_close)));
                functionList.addAll(getFunList());
                return functionList;
            })
            .build();

    public SingleSelectValue di2 = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_di_custom, 2))
            .description(getFunDes())
            .iGsValueList(() -> {
                List<ValueBean> functionList = new ArrayList<>();
                functionList.add(new ValueBean(VALUE_CLOSE, ActivityUtils.getTopActivity().getString(R.string.local_energy_close)));
                functionList.addAll(getFunList());
                return functionList;
            })
            .build();

    /**
     * This list holds only the function codes, without the close entry, and both inputs share it.
     * Adding an entry here adds it to both selectors.
     */
    private List<ValueBean> getFunList() {
        List<ValueBean> funList = new ArrayList<>();
        funList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_emergency_shut_down)));
        funList.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_14_germany)));
        return funList;
    }

    private String getFunDes() {
        return ActivityUtils.getTopActivity().getString(R.string.local_des_di);
    }
}
