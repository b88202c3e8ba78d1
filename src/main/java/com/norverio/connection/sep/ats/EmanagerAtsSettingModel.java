/*
 * Holds the two ATS settings as integer values and wraps each in a SwitchValue. Each SwitchValue's
 * ISwitch maps the integer to an on/off state, so the list switches and the save request share one
 * source of values.
 */
package com.norverio.connection.sep.ats;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;

public class EmanagerAtsSettingModel {
    public IntValue phaseLossProtectValue = IntValue.Builder.anIntValue().build();
    public IntValue remoteSwitchOffGridValue = IntValue.Builder.anIntValue().build();

    /**
     * Names and tips are read from whichever activity is on top when the model is built. An
     * activity must therefore be in the foreground at that moment.
     */
    public SwitchValue phaseLossProtect = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_phase_loss_protect))
            .tip(ActivityUtils.getTopActivity().getString(R.string.local_phase_loss_protect_tip))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only 1 counts as on, so a stored 2 and a stored 0 both show as off. Toggling
                    // writes back 1 or 0, and the remote off-grid switch follows the same rule.
                    return phaseLossProtectValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    phaseLossProtectValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    public SwitchValue remoteSwitchOffGrid = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_remote_switch_off_grid))
            .tip(ActivityUtils.getTopActivity().getString(R.string.local_remote_switch_off_grid_tip))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return remoteSwitchOffGridValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    remoteSwitchOffGridValue.setValue(enable ? 1 : 0);
                }
            })
            .build();
}
