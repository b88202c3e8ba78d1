/*
 * Holds the PV disable word as one integer and shows it as switches, one per PV input on the
 * connected device. Each switch reads and writes its own bit of disableValue. The view model only
 * moves the whole word, so the switches always stay in step with what is read and sent.
 */
package com.norverio.connection.ble.fragment.store.pv_disable;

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
 * One switch per PV input; bit n of the disable word set means PV input n+1 is switched off.
 */
public class PvDisableSettingModel {
    public IntValue disableValue = IntValue.Builder.anIntValue().build();
    public final List<SwitchValue> pvList = new ArrayList<>();

    public PvDisableSettingModel() {
        // Capped at 16 because the word is a single 16-bit register. A device that reports more PV
        // inputs still gets only 16 switches.
        int pvNum = Math.min(16, DeviceTypeUtil.getPvNum(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                BleDataManager.getInstance().getBleDeviceInfo().getSn(), 2));
        for (int i = 0; i < pvNum; i++) {
            // Final copy of i for the anonymous switch. For example, with disableValue 5 (bits 0
            // and 2), PV1 and PV3 read as disabled. Turning on PV2 sets bit 1 and gives 7.
            final int bit = i;
            pvList.add(SwitchValue.Builder.aSwitchValue()
                    .name("PV" + (i + 1) + " " + ActivityUtils.getTopActivity().getString(R.string.local_pv_disable))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(disableValue.getValue(), bit);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            disableValue.setValue(enable ? Utils.setBitOne(disableValue.getValue(), bit)
                                    : Utils.setBitZero(disableValue.getValue(), bit));
                        }
                    }).build());
        }
    }
}
