/*
 * Holds grid-side readings for an inverter: the wiring mode, a list of error codes, and voltage,
 * current, frequency and power for phases R, S and T, plus a total. The holders carry only
 * formatting options and no addresses, so other code fills them. needCheckGround then decides from
 * the stored wiring mode.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 上网路线
 */
public class GridCacheData {

    /**
     * Must hold a numeric value before needCheckGround is called.
     */
    public StringValue wireMode = StringValue.Builder.aStringValue().mp(0).build();

    /**
     * 错误码列表
     */
    public final List<String/*errorCode*/> errorCodeList = new ArrayList<>();

    public StringValue rGridVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    /**
     * Current and power fields set negativeInput on every phase, while voltage and frequency do
     * not.
     */
    public StringValue rGridCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue rGridFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue rGridPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    public StringValue sGridVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue sGridCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue sGridFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue sGridPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    public StringValue tGridVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue tGridCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue tGridFreq = StringValue.Builder.aStringValue().mp(-2).unit("Hz").build();
    public StringValue tGridPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    public StringValue totalPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    /**
     * Parses wireMode and returns true only for modes 3, 12 and 42. An unset or non-numeric value
     * makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public boolean needCheckGround() {
        int wm = Integer.parseInt(wireMode.getValue());
        return 3 == wm || 12 == wm || 42 == wm;
    }
}
