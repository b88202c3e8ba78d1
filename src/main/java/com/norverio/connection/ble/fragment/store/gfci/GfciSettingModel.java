/*
 * Keeps one integer control word and exposes two of its bits as on/off switches, so a settings
 * list can toggle them separately. Both switches read and write the same controlValue. Each one
 * touches only its own bit index (2 or 3) through Utils, so flipping one leaves the other bit and
 * the remaining bits as they were. Labels are read from the top activity's string resources when
 * the object is built, so it must be created while an activity is on top.
 */
package com.norverio.connection.ble.fragment.store.gfci;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class GfciSettingModel {


    /**
     * Shared backing word for both switches. Loading or sending the register has to go through
     * this value for the switches to show and change the real state.
     */
    public IntValue controlValue = IntValue.Builder.anIntValue().build();
    //GFCI设备自检
    public SwitchValue gfciDeviceSelfTestEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_fun_mask2))
            .iSwitch(new ISwitch() {
                        public boolean isEnable() {
                            return Utils.isBitOne(controlValue.getValue(), 2);
                        }

                        // The whole word is replaced with a copy that differs only in bit 2; bit 3
                        // and every other bit are carried over from the current value.
                        public void setEnable(boolean enable) {
                            if (enable) {
                                controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 2));
                            } else {
                                controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 2));
                            }
                        }
                    }

            ).build();

    //GFCI测量使能
    public SwitchValue gfciCheckEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_fun_mask3))
            .iSwitch(new ISwitch() {
                        public boolean isEnable() {
                            return Utils.isBitOne(controlValue.getValue(), 3);
                        }

                        public void setEnable(boolean enable) {
                            if (enable) {
                                controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 3));
                            } else {
                                controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 3));
                            }
                        }
                    }

            ).build();

}
