/*
 * Holds the 26 values of the protection block and lays them out in register order for reading and
 * writing. Each limit and trip time is a StringValue built by one of three helpers that fix its
 * unit and range. The constructor fills the eight per-stage arrays, and getRegisters flattens them
 * with gridVolt10m first and keptValue last. Labels are read from the top activity's string
 * resources once, when the model is built.
 */
package com.norverio.connection.m2.protect_param;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;

/**
 * Protection registers of the M2 (0x480B-0x4824): the 10-minute mean voltage, three stages of
 * over/under voltage and frequency, the voltage trip times, the frequency trip times (20 ms
 * steps), and one word kept as read.
 */
public class M2ProtectParamModel {
    /**
     * Three stages of eight arrays, plus gridVolt10m and keptValue, give 3 × 8 + 2 = 26 words, so
     * the block runs from 0x480B to 0x480B + 25 = 0x4824.
     */
    public static final int STAGES = 3;

    public StringValue gridVolt10m = volt(ActivityUtils.getTopActivity().getString(R.string.local_10_min_volt_protect));
    public StringValue[] voltHigh = new StringValue[STAGES];
    public StringValue[] voltLow = new StringValue[STAGES];
    public StringValue[] freqHigh = new StringValue[STAGES];
    public StringValue[] freqLow = new StringValue[STAGES];
    public StringValue[] voltHighTrip = new StringValue[STAGES];
    public StringValue[] voltLowTrip = new StringValue[STAGES];
    public StringValue[] freqHighTrip = new StringValue[STAGES];
    public StringValue[] freqLowTrip = new StringValue[STAGES];
    /**
     * 0x4824, the last word of the block: not shown, written back as it was read.
     */
    public IntValue keptValue = IntValue.Builder.anIntValue().build();

    public M2ProtectParamModel() {
        for (int i = 0; i < STAGES; i++) {
            // The stage number i + 1 is formatted into each label, so the labels read stages 1 to
            // 3.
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

    /**
     * The 26 words in register order from 0x480B.
     */
    public IHexValue[] getRegisters() {
        // The array is new on each call but holds the model's own value objects, so parsing a
        // reply into it updates these fields. The order is the four limits of each stage, then the
        // voltage trip times (high, low) per stage, then the frequency trip times the same way.
        return new IHexValue[]{gridVolt10m,
                voltHigh[0], voltLow[0], freqHigh[0], freqLow[0],
                voltHigh[1], voltLow[1], freqHigh[1], freqLow[1],
                voltHigh[2], voltLow[2], freqHigh[2], freqLow[2],
                voltHighTrip[0], voltLowTrip[0], voltHighTrip[1], voltLowTrip[1], voltHighTrip[2], voltLowTrip[2],
                freqHighTrip[0], freqLowTrip[0], freqHighTrip[1], freqLowTrip[1], freqHighTrip[2], freqLowTrip[2],
                keptValue};
    }

    private static StringValue volt(String name) {
        return StringValue.Builder.aStringValue().name(name)
                .mp(-1).min("0").max("400")
                .unit("V").build();
    }

    /**
     * Frequency limits are bounded to 30-70 Hz, while voltage limits and the 10-minute value are
     * bounded to 0-400 V.
     */
    private static StringValue freq(String name) {
        return StringValue.Builder.aStringValue().name(name)
                .mp(-2).min("30").max("70")
                .unit("Hz").build();
    }

    private static StringValue trip(String name) {
        // Trip times of all four kinds share this range of 0-600000 ms.
        return StringValue.Builder.aStringValue().name(name)
                .mp(20).min("0").max("600000")
                .unit("ms").build();
    }
}
