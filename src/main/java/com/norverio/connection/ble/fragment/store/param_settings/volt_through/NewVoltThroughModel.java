/*
 * Holds the editable state for voltage ride-through: two packed integer words whose bits drive the
 * enable switches and support flags, plus string-backed T (seconds) and V (%Un) fields with their
 * ranges. The three SwitchValue fields have no storage of their own. Their ISwitch reads and
 * writes bits of voltValue or zeroVoltValue, so toggling a switch changes the word that gets sent.
 * The fragment reads the switches and support methods to choose rows. The view model parses device
 * replies into these fields and builds write commands from them.
 */
package com.norverio.connection.ble.fragment.store.param_settings.volt_through;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class NewVoltThroughModel {
    /**
     * Filled from the rated-voltage reply. Its value becomes the display percent maximum of the
     * high and low V fields.
     */
    public StringValue ratedVolt = StringValue.Builder.aStringValue()
            .mp(-1f)
            .unit("V").build();
    /**
     * Shared by highVoltEnable (bit 9) and lowVoltEnable (bit 8). Each setEnable reads the current
     * word and stores the result of setting or clearing one bit in it.
     */
    public IntValue voltValue = IntValue.Builder.anIntValue().build();

    /**
     * Labels are resolved through the current top activity when the model is constructed, so an
     * activity must be on top at that point.
     */
    public SwitchValue highVoltEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_high_volt_ride_through_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(voltValue.getValue(), 9);
                }

                @Override
                public void setEnable(boolean value) {
                    if (value) {
                        voltValue.setValue(Utils.setBitOne(voltValue.getValue(), 9));
                    } else {
                        voltValue.setValue(Utils.setBitZero(voltValue.getValue(), 9));
                    }
                }
            }).build();
    public SwitchValue lowVoltEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_low_volt_ride_through_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(voltValue.getValue(), 8);
                }

                @Override
                public void setEnable(boolean value) {
                    if (value) {
                        voltValue.setValue(Utils.setBitOne(voltValue.getValue(), 8));
                    } else {
                        voltValue.setValue(Utils.setBitZero(voltValue.getValue(), 8));
                    }
                }
            }).build();

    /**
     * Carries more than the zero switch. Bit 8 is the inverted zero enable flag, and bits 15 and
     * 14 are the ones read by isSupportHighVolt and isSupportLowVolt.
     */
    public IntValue zeroVoltValue = IntValue.Builder.anIntValue().build();
    // Bit 8 set means zero voltage ride-through is disabled
    public SwitchValue zeroVoltEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_zero_volt_ride_through_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Inverted: a clear bit 8 reports enabled, matching setEnable(true), which
                    // clears it.
                    return !Utils.isBitOne(zeroVoltValue.getValue(), 8);
                }

                @Override
                public void setEnable(boolean value) {
                    if (value) {
                        zeroVoltValue.setValue(Utils.setBitZero(zeroVoltValue.getValue(), 8));
                    } else {
                        zeroVoltValue.setValue(Utils.setBitOne(zeroVoltValue.getValue(), 8));
                    }
                }
            }).build();

    /**
     * All T fields share the range 0 to 60 s with mp 0.02f. The high V fields allow 0 to 130 %Un,
     * while the low V fields and zeroV7 stop at 100. The V fields use mp(-1f), like ratedVolt.
     */
    public StringValue highT1 = StringValue.Builder.aStringValue().name("T1").mp(0.02f)
            .min("0").max("60").unit("s").hexToNa(true).build();
    public StringValue highV1 = StringValue.Builder.aStringValue().name("V1")
            .min("0").max("130").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue highT2 = StringValue.Builder.aStringValue().name("T2").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue highV2 = StringValue.Builder.aStringValue().name("V2").min("0")
            .max("130").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue highT3 = StringValue.Builder.aStringValue().name("T3").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue highV3 = StringValue.Builder.aStringValue().name("V3").min("0")
            .max("130").mp(-1f).unit("%Un").hexToNa(true).build();

    public StringValue lowT1 = StringValue.Builder.aStringValue().name("T1").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV1 = StringValue.Builder.aStringValue().name("V1").min("0").
            max("100").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue lowT2 = StringValue.Builder.aStringValue().name("T2").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV2 = StringValue.Builder.aStringValue().name("V2").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue lowT3 = StringValue.Builder.aStringValue().name("T3").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV3 = StringValue.Builder.aStringValue().name("V3").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue lowT4 = StringValue.Builder.aStringValue().name("T4").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV4 = StringValue.Builder.aStringValue().name("V4").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue lowT5 = StringValue.Builder.aStringValue().name("T5").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV5 = StringValue.Builder.aStringValue().name("V5").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();
    public StringValue lowT6 = StringValue.Builder.aStringValue().name("T6").min("0")
            .max("60").mp(0.02f).unit("s").hexToNa(true).build();
    public StringValue lowV6 = StringValue.Builder.aStringValue().name("V6").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();

    public StringValue zeroV7 = StringValue.Builder.aStringValue().name("V7").min("0")
            .max("100").mp(-1f).unit("%Un").hexToNa(true).build();

    /**
     * Read from zeroVoltValue, not voltValue. The view model also requires this flag before it
     * sends the high T and V commands.
     */
    public boolean isSupportHighVolt() {
        return Utils.isBitOne(zeroVoltValue.getValue(), 15);
    }

    public boolean isSupportLowVolt() {
        return Utils.isBitOne(zeroVoltValue.getValue(), 14);
    }
}
