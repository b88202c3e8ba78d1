/*
 * Holds the PV readings used in diagnosis: a total power value, a list of PV error codes, and
 * voltage, current and power for eight PV inputs. Each value is built once with its own mp setting
 * and unit. The error list reference is final, but its contents can change.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

public class PvCacheData {
    public final List<String> errorCodeList = new ArrayList<>();
    /**
     * Only total power is built with negativeInput; the eight per-input power fields are not.
     */
    public StringValue totalPower = StringValue.Builder.aStringValue().mp(0).negativeInput().unit("W").build();

    /**
     * Each input's name, PV1 to PV8, is set only on its voltage entry. Current and power for the
     * same input stay unnamed and use mp -2 and 0, against -1 for voltage.
     */
    public StringValue pv1Volt = StringValue.Builder.aStringValue().name("PV1").mp(-1).unit("V").build();
    public StringValue pv1Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv1Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv2Volt = StringValue.Builder.aStringValue().name("PV2").mp(-1).unit("V").build();
    public StringValue pv2Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv2Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv3Volt = StringValue.Builder.aStringValue().name("PV3").mp(-1).unit("V").build();
    public StringValue pv3Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv3Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv4Volt = StringValue.Builder.aStringValue().name("PV4").mp(-1).unit("V").build();
    public StringValue pv4Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv4Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv5Volt = StringValue.Builder.aStringValue().name("PV5").mp(-1).unit("V").build();
    public StringValue pv5Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv5Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv6Volt = StringValue.Builder.aStringValue().name("PV6").mp(-1).unit("V").build();
    public StringValue pv6Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv6Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv7Volt = StringValue.Builder.aStringValue().name("PV7").mp(-1).unit("V").build();
    public StringValue pv7Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv7Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue pv8Volt = StringValue.Builder.aStringValue().name("PV8").mp(-1).unit("V").build();
    public StringValue pv8Curr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue pv8Power = StringValue.Builder.aStringValue().mp(0).unit("W").build();

}
