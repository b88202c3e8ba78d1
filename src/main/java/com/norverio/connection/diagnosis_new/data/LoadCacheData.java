/*
 * Holds load-side output readings: an esp value, a total power, and for each of phases R, S and T
 * the output voltage, current, frequency, a Dvi value in millivolts and two power values. On-grid
 * output readings follow these. The holders have formatting options but no addresses, so other
 * code fills them before they are displayed.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;

/**
 * 负载相关
 */
public class LoadCacheData {

    /**
     * Built with no options at all, unlike the string holders below, which each set an mp value
     * and a unit.
     */
    public IntValue esp = IntValue.Builder.anIntValue().build();

    /**
     * Only this total and the three Dvi fields set negativeInput; none of the per-phase power
     * fields do.
     */
    public StringValue totalPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    public StringValue rOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue rOutCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue rOutFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    /**
     * Each phase's Dvi is kept in millivolts with mp(0), while its voltage in volts uses mp(-1).
     */
    public StringValue rOutDvi = StringValue.Builder.aStringValue().mp(0).unit("mV").negativeInput().build();
    public StringValue rOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();
    public StringValue rOutPowerVA = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue sOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue sOutCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue sOutFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue sOutDvi = StringValue.Builder.aStringValue().mp(0).unit("mV").negativeInput().build();
    public StringValue sOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();
    public StringValue sOutPowerVA = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue tOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue tOutCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue tOutFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue tOutDvi = StringValue.Builder.aStringValue().mp(0).unit("mV").negativeInput().build();
    public StringValue tOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();
    public StringValue tOutPowerVA = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    /**
     * On-grid output is complete only for phase R, which has voltage, current, frequency and
     * power. Phases S and T hold just voltage and power, so code that loops over phases cannot
     * treat them alike.
     */
    public StringValue rOnGridOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue rOnGridOutCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue rOnGridOutFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue rOnGridOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue sOnGridOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue sOnGridOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();

    public StringValue tOnGridOutVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue tOnGridOutPowerWatt = StringValue.Builder.aStringValue().mp(0).unit("W").build();

}
