/*
 * Backs the AFCI page with raw values and switch views over them. The enable switch reads and
 * writes enableValue. One switch per PV channel reads and writes one bit of channelValue, so
 * toggling a switch only changes the stored word until the view model sends it. The detection
 * words are never edited here and travel from read to write unchanged.
 */
package com.norverio.connection.ble.fragment.store.afci;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * AFCI block from 0x1505: enable word, board state, the channel mask at 0x1507 (bit n = PV
 * channel n+1) and four detection words that are written back as read.
 */
public class AfciSettingModel {
    public IntValue enableValue = IntValue.Builder.anIntValue().build();
    public IntValue channelValue = IntValue.Builder.anIntValue().build();
    public IntValue[] detectValues = {IntValue.Builder.anIntValue().build(), IntValue.Builder.anIntValue().build(),
            IntValue.Builder.anIntValue().build(), IntValue.Builder.anIntValue().build()};

    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only exactly 1 counts as on; any other value read from the device shows the
                    // switch as off. Turning the switch on or off stores 1 or 0.
                    return enableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    enableValue.setValue(enable ? 1 : 0);
                }
            }).build();

    public final List<SwitchValue> channelList = new ArrayList<>();

    public AfciSettingModel() {
        // The channel count comes from DeviceTypeUtil for this device's type code and serial
        // number. It is capped at 16, one switch per bit of the 16-bit mask.
        int pvNum = Math.min(16, DeviceTypeUtil.getPvNum(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                BleDataManager.getInstance().getBleDeviceInfo().getSn(), 4));
        for (int i = 0; i < pvNum; i++) {
            // Copied into a final local so each anonymous switch keeps its own bit; channel 1 uses
            // bit 0, and its label is built from the arguments 1 and i + 1.
            final int bit = i;
            channelList.add(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, i + 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(channelValue.getValue(), bit);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Setting or clearing one bit keeps the others. For example, mask
                            // 0b0101 (channels 1 and 3 on) becomes 0b0111 when channel 2 is turned
                            // on.
                            channelValue.setValue(enable ? Utils.setBitOne(channelValue.getValue(), bit)
                                    : Utils.setBitZero(channelValue.getValue(), bit));
                        }
                    }).build());
        }
    }
}
