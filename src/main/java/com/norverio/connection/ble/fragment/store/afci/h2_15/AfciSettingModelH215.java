/*
 * Holds the AFCI settings as raw integer values and exposes chosen bits of them as switches.
 * afciEnable reads and writes bit 5 of afciEnableValue through the Utils bit helpers. The three
 * channel switches share deviceChannelValue1 and use bits 0, 1 and 2. A switch's setter writes its
 * result straight back into the shared IntValue, so the next send or read of that value includes
 * the change. Switch labels are taken from the activity that is on top when the model is built.
 */
package com.norverio.connection.ble.fragment.store.afci.h2_15;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class AfciSettingModelH215 {

    /**
     * The raw value for the AFCI switch, filled from a device reply and sent back whole.
     */
    public IntValue afciEnableValue = IntValue.Builder.anIntValue().build();

    /**
     * Returns the state of the afciEnable switch, which is bit 5 of afciEnableValue.
     */
    public boolean getAfciEnable(){
        return afciEnable.isEnable();
    }

    /**
     * The label is resolved once, at field initialization, from whatever activity is on top at
     * that time.
     */
    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable)).
            iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(afciEnableValue.getValue(), 5);
        }

        @Override
        public void setEnable(boolean enable) {
            // Each setter reads the current value and stores the helper's result for its own bit
            // index. This allows a change to one switch without rebuilding the whole value.
            if (enable)
                afciEnableValue.setValue(Utils.setBitOne(afciEnableValue.getValue(), 5));
            else
                afciEnableValue.setValue(Utils.setBitZero(afciEnableValue.getValue(), 5));
        }
    }).build();

    /**
     * One integer that holds the enable bits for all three channel switches below.
     */
    public IntValue deviceChannelValue1 = IntValue.Builder.anIntValue().build();

    /**
     * The format arguments 1,1 select the label for the first channel. Its bit is index 0.
     */
    public SwitchValue deviceChannelEnable1 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6,1,1))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable)
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 0));
                    else
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 0));
                }
            }).build();

    /**
     * The same pattern as channel 1, using bit index 1 of deviceChannelValue1.
     */
    public SwitchValue deviceChannelEnable2 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6,1,2))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable)
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 1));
                    else
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 1));
                }
            }).build();

    /**
     * The same pattern using bit index 2 of deviceChannelValue1.
     */
    public SwitchValue deviceChannelEnable3 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6,1,3))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable)
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 2));
                    else
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 2));
                }
            }).build();

}
