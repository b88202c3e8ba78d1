/*
 * Plain holder shared by the fragment and view model: the edit permission, the switch value and
 * two warranty-period texts, all filled from the server response.
 */
package com.norverio.connection.net.pv_independent_load;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.SwitchValue;

public class PvIndependentLoadSettingSettingModel {

    public boolean canSave;  //是否可以编辑

    /**
     * Resolved once, when the model is built, from whichever activity is on top at that moment.
     */
    public SwitchValue pvIndependentLoadEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_independent_load_enable)).build();

    public String currentWarrantyPeriod = "";

    public String reduceWarrantyPeriod = "";
}
