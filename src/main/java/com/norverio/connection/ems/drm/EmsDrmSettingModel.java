/*
 * Holds the screen's one DRM switch value, labelled from a string of whichever activity is on top
 * when the model is created.
 */
package com.norverio.connection.ems.drm;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.SwitchValue;

public class EmsDrmSettingModel {

    public SwitchValue drmEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_drm_check))
            .build();
}
