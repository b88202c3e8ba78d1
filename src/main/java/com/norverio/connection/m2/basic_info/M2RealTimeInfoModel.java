/*
 * Holds the M2 real-time values as StringValue fields, each with a name, an mp scale and a unit.
 * The constructor fills the four PV arrays with names such as "PV1 U". The two energy values are
 * built with longInput, and the other values go through value().
 */
package com.norverio.connection.m2.basic_info;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Real-time values of the M2: four PV inputs (0x6236...), energy (0x6257...) and grid
 * (0x6261...).
 */
public class M2RealTimeInfoModel {
    public final StringValue[] pvVolt = new StringValue[4];
    public final StringValue[] pvCurr = new StringValue[4];
    public final StringValue[] pvPower = new StringValue[4];

    /**
     * longInput suits the energy values, which the view model fills from eight hex characters, two
     * registers each.
     */
    public StringValue todayEnergy = StringValue.Builder.aStringValue().name(label(R.string.local_pv_totay_energy)).mp(-2).unit("kWh").longInput().build();
    public StringValue totalEnergy = StringValue.Builder.aStringValue().name(label(R.string.local_pv_total_energy)).mp(-2).unit("kWh").longInput().build();
    public StringValue gridVolt = value(label(R.string.local_m2_grid_volt), -1, "V");
    public StringValue gridCurr = value(label(R.string.local_m2_grid_curr), -2, "A");
    public StringValue gridFreq = value(label(R.string.local_grid_freq), -2, "Hz");
    public StringValue gridPower = value(label(R.string.local_grid_power_value), 0, "W");

    /**
     * The arrays hold nulls until this loop runs; input names count from 1.
     */
    public M2RealTimeInfoModel() {
        for (int i = 0; i < 4; i++) {
            pvVolt[i] = value("PV" + (i + 1) + " U", -1, "V");
            pvCurr[i] = value("PV" + (i + 1) + " I", -2, "A");
            pvPower[i] = value("PV" + (i + 1) + " P", 0, "W");
        }
    }

    private static String label(int id) {
        // Labels are resolved through the app context when the model is built.
        return Utils.getApp().getString(id);
    }

    /**
     * Builds a value without longInput, for single-register readings.
     */
    private static StringValue value(String name, float mp, String unit) {
        return StringValue.Builder.aStringValue().name(name).mp(mp).unit(unit).build();
    }
}
