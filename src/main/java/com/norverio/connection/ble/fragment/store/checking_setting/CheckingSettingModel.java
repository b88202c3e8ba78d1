/*
 * Holds two settings for one screen: an emergency alarm check time entered as text with a range of
 * 0 to 60 seconds, and a BMS anti-theft alarm switch. The switch has no state of its own and reads
 * and writes bit 0 of the shared integer bmsValue. Both labels come from the current top activity,
 * so constructing this model needs an activity on screen.
 */
package com.norverio.connection.ble.fragment.store.checking_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class CheckingSettingModel {

    public StringValue emergencyAlarmCheckTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_emergency_alarm_check_time))
            .mp(-1).min("0").max("60").unit("s")
            .build();

    /**
     * Backing word for the anti-theft switch; whatever fills or sends it sees the switch only as
     * bit 0.
     */
    public IntValue bmsValue = IntValue.Builder.anIntValue().build();
    public SwitchValue bmsAntiTheftAlarmEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_bms_anti_theft_alarm_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The switch reports enabled when bit 0 of bmsValue is 1, for example 0x0005
                    // gives true and 0x0004 gives false.
                    return Utils.isBitOne(bmsValue.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    // Only bit 0 is changed, so any other bits already in bmsValue are kept when
                    // the switch is toggled.
                    if (enable) {
                        bmsValue.setValue(Utils.setBitOne(bmsValue.getValue(), 0));
                    } else {
                        bmsValue.setValue(Utils.setBitZero(bmsValue.getValue(), 0));
                    }
                }
            })
            .build();
}
