package com.norverio.connection.sep.drm;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.SwitchValue;

/**
 * eManager DRM (demand response mode) switch; antiControlEnable tells whether the export limit
 * is on.
 */
public class EManagerDrmSettingModel {
    public boolean antiControlEnable;

    public SwitchValue drmEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_drm_check))
            .build();
}
