/*
 * Holds the editable values for the temporary active slope screen: an integer word whose bit 2 is
 * shown as an on/off switch, and a slope value whose range and unit depend on whether the device
 * is C6. The Australian and European parameter-setting flags are computed once, at construction,
 * from the device info in BleDataManager, and both feed hexToNa on the slope. The switch has no
 * state of its own. It reads and rewrites activeSlopeValue directly, so toggling it changes the
 * word the view model later sends.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_slope;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class BleActiveSlopeModel {

    /**
     * Must stay declared above activeSlope, because field initializers run in textual order and
     * createActiveSlope reads this flag.
     */
    private boolean isC6 = DeviceTypeUtil.isC6();

    /**
     * getBleDeviceInfo() is dereferenced here, so device info must be loaded before this model is
     * constructed.
     */
    public boolean isAusParamSetting = DeviceTypeUtil.isAustraliaParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    public boolean isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());


    // Bit 2 holds the temporary active slope enable flag
    public IntValue activeSlopeValue = IntValue.Builder.anIntValue().build();

    /**
     * The name is resolved from the top activity while the model is being built, so an activity
     * must be in the foreground at that point.
     */
    public SwitchValue activeSlopeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_temporary_active_slope_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(activeSlopeValue.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    // The result is written back into activeSlopeValue, and that word is what gets
                    // sent. Changing the switch therefore never touches activeSlope.
                    if (enable) {
                        activeSlopeValue.setValue(Utils.setBitOne(activeSlopeValue.getValue(), 2));
                    } else {
                        activeSlopeValue.setValue(Utils.setBitZero(activeSlopeValue.getValue(), 2));
                    }
                }
            })
            .build();

    public StringValue activeSlope = createActiveSlope();

    private StringValue createActiveSlope() {
        // C6 limits the slope to 19.8 to 39.6 in %Pb inst/min. Other devices allow 0 to 100 in
        // %/min. Both use mp(-1).
        if (isC6) {
            return StringValue.Builder.aStringValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_temporary_active_slope))
                    .mp(-1)
                    .min("19.8").max("39.6")
                    .unit("%Pb inst/min")
                    .hexToNa(isAusParamSetting || isEuropeParamSetting)
                    .build();
        } else {
            return StringValue.Builder.aStringValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_temporary_active_slope))
                    .mp(-1)
                    .min("0").max("100")
                    .unit("%/min")
                    .hexToNa(isAusParamSetting || isEuropeParamSetting)
                    .build();
        }
    }


}
