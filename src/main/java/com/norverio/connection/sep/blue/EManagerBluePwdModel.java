/*
 * Holds the state of the Bluetooth password screen: the local module serial, whether editing is
 * allowed, the on/off switch and the password text. canEdit is computed once, at construction, and
 * is passed into both values.
 */
package com.norverio.connection.sep.blue;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

public class EManagerBluePwdModel {

    public String moduleSn = EmsDataManager.getInstance().getLocalModuleSn();
    /**
     * True only when BleDataManager's goto type is 1. It is declared before pwdEnable and password
     * because field initializers run in order; below them, both builders would still read false.
     */
    public boolean canEdit = BleDataManager.getInstance().getGotoType()== 1;

    /**
     * The labels are read from the top activity during construction, so the model has to be
     * created while an activity is showing.
     */
    public SwitchValue pwdEnable = SwitchValue.Builder.aSwitchValue()
            .canEdit(canEdit)
            .name(ActivityUtils.getTopActivity().getString(R.string.local_enable_bluetooth_password))
            .build();

    public StringValue password = StringValue.Builder.aStringValue()
            .canEdit(canEdit)
            .name(ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password))
            .des(ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password_tip))
            .build();




}
