/*
 * Holds the PV-side readings of an inverter: a total PV power and voltage, current and power for
 * each of twelve strings. Each value is a StringValue with a power-of-ten scale (mp) and a unit. A
 * separate list holds the active PV error codes. None of the values here are built with
 * negativeInput, unlike the grid currents and powers.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * PV side of a C6/R5/R6 inverter: up to twelve strings, the total PV power and the active PV
 * error codes.
 */
public class C6PvCacheData {
    /**
     * Final, so the list is filled and cleared in place and never replaced.
     */
    public final List<String> errorCodeList = new ArrayList<>();

    /**
     * Total PV power in whole watts. It is the only value in this class built with longInput; the
     * per-string powers are not.
     */
    public StringValue pvPower = StringValue.Builder.aStringValue().mp(0).unit("W").longInput().build();

    /**
     * Only the voltage of each string carries the name label, e.g. "PV1". Steps are 0.1 V, so a
     * raw 3856 reads as 385.6 V.
     */
    public StringValue voltPv1 = StringValue.Builder.aStringValue().name("PV1").mp(-1).unit("V").build();
    /**
     * Steps of 0.01 A, e.g. a raw 912 reads as 9.12 A.
     */
    public StringValue currPv1 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    /**
     * Power of one string in whole watts, with no sign.
     */
    public StringValue powerPv1 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    /**
     * PV2 to PV12 repeat PV1's pattern: a named voltage at 0.1 V, a current at 0.01 A and a power
     * in watts.
     */
    public StringValue voltPv2 = StringValue.Builder.aStringValue().name("PV2").mp(-1).unit("V").build();
    public StringValue currPv2 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv2 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv3 = StringValue.Builder.aStringValue().name("PV3").mp(-1).unit("V").build();
    public StringValue currPv3 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv3 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv4 = StringValue.Builder.aStringValue().name("PV4").mp(-1).unit("V").build();
    public StringValue currPv4 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv4 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv5 = StringValue.Builder.aStringValue().name("PV5").mp(-1).unit("V").build();
    public StringValue currPv5 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv5 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv6 = StringValue.Builder.aStringValue().name("PV6").mp(-1).unit("V").build();
    public StringValue currPv6 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv6 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv7 = StringValue.Builder.aStringValue().name("PV7").mp(-1).unit("V").build();
    public StringValue currPv7 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv7 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv8 = StringValue.Builder.aStringValue().name("PV8").mp(-1).unit("V").build();
    public StringValue currPv8 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv8 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv9 = StringValue.Builder.aStringValue().name("PV9").mp(-1).unit("V").build();
    public StringValue currPv9 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv9 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    /**
     * The label comes from the name given to the builder, not from the field name; e.g. voltPv10
     * is labelled "PV10".
     */
    public StringValue voltPv10 = StringValue.Builder.aStringValue().name("PV10").mp(-1).unit("V").build();
    public StringValue currPv10 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv10 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue voltPv11 = StringValue.Builder.aStringValue().name("PV11").mp(-1).unit("V").build();
    public StringValue currPv11 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv11 = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    /**
     * PV12 is the last and highest-numbered string group held here.
     */
    public StringValue voltPv12 = StringValue.Builder.aStringValue().name("PV12").mp(-1).unit("V").build();
    public StringValue currPv12 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue powerPv12 = StringValue.Builder.aStringValue().mp(0).unit("W").build();
}
