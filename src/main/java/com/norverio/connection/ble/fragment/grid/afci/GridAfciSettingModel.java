/*
 * Holds the AFCI state for the settings fragment as bits inside IntValue holders, exposing each
 * bit as a SwitchValue whose ISwitch reads and writes that bit. One holder carries the master
 * enable bit at the index given by AfciInitModel.getEnableBit(). Three more holders carry the
 * twelve channel enables, four per holder at indices 0 to 3. Every switch reads its holder at call
 * time, so setting a holder's value updates all switches over it at once. The helper methods use
 * BleDataManager and LocalAuthManager to answer how many channels the device has, whether the
 * current user may see them and whether they can be edited.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class GridAfciSettingModel {
    /**
     * Only the enable bit of this value is read or changed through afciEnable. setEnable passes
     * the current value through Utils.setBitOne or setBitZero for that index and stores the
     * result.
     */
    public IntValue afciEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The field initialiser calls ActivityUtils.getTopActivity() for the label, so constructing
     * this model needs a top activity to exist. Unlike the channel switches, this one is built
     * without a canEdit(...) setting.
     */
    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable)).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            // The enable bit index comes from AfciInitModel.getEnableBit() on every read and
            // write, so this model and AfciInitModel use the same bit for the master enable.
            return Utils.isBitOne(afciEnableValue.getValue(), AfciInitModel.getEnableBit());
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                afciEnableValue.setValue(Utils.setBitOne(afciEnableValue.getValue(), AfciInitModel.getEnableBit()));
            } else {
                afciEnableValue.setValue(Utils.setBitZero(afciEnableValue.getValue(), AfciInitModel.getEnableBit()));
            }
        }
    }).build();

    /**
     * Channel N uses holder ((N - 1) / 4) + 1 at index (N - 1) % 4. Channel 1 is
     * deviceChannelValue1 index 0, channel 6 is deviceChannelValue2 index 1, and channel 12 is
     * deviceChannelValue3 index 3.
     */
    public IntValue deviceChannelValue1 = IntValue.Builder.anIntValue().build();
    /**
     * canEdit() is evaluated once, while the field is initialised, so each channel switch keeps
     * the editability of the device connected when the model was built. The label's first format
     * argument is 1 for every channel, and the second is the channel number.
     */
    public SwitchValue deviceChannelEnable1 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 1)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            // The bit is read from the holder each time, not cached, so a new value written into
            // deviceChannelValue1 shows through channels 1 to 4 at once.
            return Utils.isBitOne(deviceChannelValue1.getValue(), 0);
        }

        @Override
        public void setEnable(boolean enable) {
            // The updated value is stored in the shared holder, so toggling channel 1 changes the
            // same IntValue that channels 2 to 4 read.
            if (enable) {
                deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 0));
            } else {
                deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 0));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable2 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 2)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue1.getValue(), 1);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 1));
            } else {
                deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 1));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable3 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 3)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue1.getValue(), 2);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 2));
            } else {
                deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 2));
            }
        }
    }).build();

    public SwitchValue deviceChannelEnable4 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 4)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue1.getValue(), 3);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 3));
            } else {
                deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 3));
            }
        }
    }).build();

    /**
     * Second holder: channels 5 to 8 map onto its indices 0 to 3 in the same pattern as the first.
     */
    public IntValue deviceChannelValue2 = IntValue.Builder.anIntValue().build();
    public SwitchValue deviceChannelEnable5 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 5)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue2.getValue(), 0);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 0));
            } else {
                deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 0));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable6 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 6)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue2.getValue(), 1);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 1));
            } else {
                deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 1));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable7 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 7)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue2.getValue(), 2);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 2));
            } else {
                deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 2));
            }
        }
    }).build();

    public SwitchValue deviceChannelEnable8 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 8)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue2.getValue(), 3);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 3));
            } else {
                deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 3));
            }
        }
    }).build();

    /**
     * Third holder: channels 9 to 12 sit on indices 0 to 3. No holder exists for a thirteenth
     * channel, matching the fragment's limit of 12 channel switches.
     */
    public IntValue deviceChannelValue3 = IntValue.Builder.anIntValue().build();
    public SwitchValue deviceChannelEnable9 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 9)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue3.getValue(), 0);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 0));
            } else {
                deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 0));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable10 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 10)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue3.getValue(), 1);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 1));
            } else {
                deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 1));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable11 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 11)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue3.getValue(), 2);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 2));
            } else {
                deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 2));
            }
        }
    }).build();
    public SwitchValue deviceChannelEnable12 = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 12)).canEdit(canEdit()).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return Utils.isBitOne(deviceChannelValue3.getValue(), 3);
        }

        @Override
        public void setEnable(boolean enable) {
            if (enable) {
                deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 3));
            } else {
                deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 3));
            }
        }
    }).build();

    /**
     * Asks DeviceTypeUtil for the channel count from the connected device's type code and serial
     * number, passing 4 as the third argument. The fragment shows at most 12 channel switches
     * whatever this returns.
     */
    public int getPvNum() {
        return DeviceTypeUtil.getPvNum(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                BleDataManager.getInstance().getBleDeviceInfo().getSn(), 4);
    }

    /**
     * Reads the master bit through the switch, so the result changes as soon as afciEnableValue
     * does. The fragment uses it to decide whether channels and the clear-alarm action appear.
     */
    public boolean getAfciEnable() {
        return afciEnable.isEnable();
    }

    /**
     * Re-evaluated on each call. It is true when BleDataManager's goto type is 2, or when the
     * local user is flagged as administrator or as technical support. Any one check suffices, and
     * evaluation stops at the first true.
     */
    public boolean withFunPermission() {
        return BleDataManager.getInstance().getGotoType() == 2 ||
                LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() ||
                LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet();
    }

    /**
     * False for device type codes that DeviceTypeUtil.isCh2Device accepts. The channel switches
     * copy this at construction, while the fragment calls it each time it builds the list.
     */
    public boolean canEdit() {
        return !DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }
}
