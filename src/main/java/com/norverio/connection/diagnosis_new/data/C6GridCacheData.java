/*
 * Holds the grid-side readings of an inverter, organised by phase: voltage, current, frequency and
 * power for L1 to L3. Each value is a StringValue set up with a power-of-ten scale (mp) and a
 * unit. A separate list holds the active grid error codes.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid side of a C6/R5/R6 inverter: three phases and the active grid error codes.
 */
public class C6GridCacheData {
    /**
     * Final, so the list is filled and cleared in place and never replaced.
     */
    public final List<String> errorCodeList = new ArrayList<>();

    /**
     * mp -1 means steps of 0.1 V, e.g. a raw 2305 reads as 230.5 V.
     */
    public StringValue voltL1 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    /**
     * mp -2 means 0.01 A. Current and power take negativeInput while voltage and frequency do not,
     * so only current and power keep a sign.
     */
    public StringValue currL1 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    /**
     * Steps of 0.01 Hz, e.g. a raw 5000 reads as 50.00 Hz.
     */
    public StringValue freqL1 = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    /**
     * Whole watts, signed.
     */
    public StringValue powerL1 = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    /**
     * L2 and L3 repeat L1's scales, units and signs exactly.
     */
    public StringValue voltL2 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue currL2 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue freqL2 = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue powerL2 = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    public StringValue voltL3 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue currL3 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue freqL3 = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue powerL3 = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();
}
