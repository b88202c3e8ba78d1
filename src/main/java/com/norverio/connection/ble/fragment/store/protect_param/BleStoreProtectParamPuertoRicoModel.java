/*
 * Holds the 25 protection values, built by three factories that fix each kind's scale, range and
 * unit. The fragment shows them by stage, while getRegisters lays them out in register order for
 * the view model, which parses replies into that array and builds writes from it. Each label takes
 * the stage number 1 to 3 and comes from the top activity's resources.
 */
package com.norverio.connection.ble.fragment.store.protect_param;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * The 25 protection registers of the US protocol from 0x480B: the 10-minute mean voltage, three
 * stages of over/under voltage and frequency, then their trip times in 20 ms steps.
 */
public class BleStoreProtectParamPuertoRicoModel {

    private static StringValue volt(String name) {
        return StringValue.Builder.aStringValue().name(name).mp(-1).min("0").max("400").unit("V").build();
    }

    private static StringValue freq(String name) {
        return StringValue.Builder.aStringValue().name(name).mp(-2).min("45").max("65").unit("Hz").build();
    }

    private static StringValue trip(String name) {
        // mp(0.02f) matches the 20 ms trip step, so the 0 to 600 s range spans up to 600 / 0.02 =
        // 30000 register steps.
        return StringValue.Builder.aStringValue().name(name).mp(0.02f).min("0").max("600").unit("s").build();
    }

    public final StringValue gridVolt10m = volt(ActivityUtils.getTopActivity().getString(R.string.local_10_min_volt_protect));
    /**
     * The arrays are final but filled in the constructor; indexes 0 to 2 stand for stages 1 to 3.
     */
    public final StringValue[] voltHigh = new StringValue[3];
    public final StringValue[] voltLow = new StringValue[3];
    public final StringValue[] freqHigh = new StringValue[3];
    public final StringValue[] freqLow = new StringValue[3];
    public final StringValue[] voltHighTrip = new StringValue[3];
    public final StringValue[] voltLowTrip = new StringValue[3];
    public final StringValue[] freqHighTrip = new StringValue[3];
    public final StringValue[] freqLowTrip = new StringValue[3];

    public BleStoreProtectParamPuertoRicoModel() {
        for (int i = 0; i < 3; i++) {
            voltHigh[i] = volt(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_protect_stage, i + 1));
            voltLow[i] = volt(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_protect_stage, i + 1));
            freqHigh[i] = freq(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_protect_stage, i + 1));
            freqLow[i] = freq(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_protect_stage, i + 1));
            voltHighTrip[i] = trip(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_trip_time_stage, i + 1));
            voltLowTrip[i] = trip(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_trip_time_stage, i + 1));
            freqHighTrip[i] = trip(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_trip_time_stage, i + 1));
            freqLowTrip[i] = trip(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_trip_time_stage, i + 1));
        }
    }

    /** Register order from 0x480B. */
    public StringValue[] getRegisters() {
        // Reads and writes both go through this array, so reordering it shifts values to other
        // registers. The 1 voltage, 12 limits and 12 trip times give 25 entries, with index 0 at
        // 0x480B.
        return new StringValue[]{gridVolt10m,
                voltHigh[0], voltLow[0], freqHigh[0], freqLow[0],
                voltHigh[1], voltLow[1], freqHigh[1], freqLow[1],
                voltHigh[2], voltLow[2], freqHigh[2], freqLow[2],
                voltHighTrip[0], voltLowTrip[0], voltHighTrip[1], voltLowTrip[1], voltHighTrip[2], voltLowTrip[2],
                freqHighTrip[0], freqLowTrip[0], freqHighTrip[1], freqLowTrip[1], freqHighTrip[2], freqLowTrip[2]};
    }
}
