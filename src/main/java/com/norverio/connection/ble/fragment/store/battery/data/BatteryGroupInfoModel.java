/*
 * Describes one battery group's readings as StringValue fields, each built with a localized label,
 * an mp value, a unit and input flags, then fills them from one hex record and formats derived
 * text for display. Labels are fetched from the top activity when the model is constructed, so an
 * activity must be running at that time. parseData must run before the getters, which read the
 * parsed values back as strings. When parsing fails, the getters fall back to "--" or an empty
 * string.
 */
package com.norverio.connection.ble.fragment.store.battery.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.Locale;

public class BatteryGroupInfoModel {

    /**
     * Holds the battery type code; getProtocolString maps it to a lead-acid or lithium label.
     */
    public StringValue protocol = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_type))
            .build();

    /**
     * Filled directly from hex characters 4 to 12 in parseData, not through parasStringData.
     */
    public StringValue totalEnergy = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_capacity))
            .mp(-3f)
            .longInput()
            .unit("kWh")
            .build();

    public StringValue soc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc))
            .mp(-2f)
            .unit("%")
            .build();

    public StringValue soH = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_health_status))
            .mp(-2f)
            .unit("%")
            .iDisplayValue(itemValue -> {
                try {
                    float soh = Float.parseFloat(itemValue.getValue());
                    StringBuilder stringBuilder = new StringBuilder();
                    // A value of 80 or more reads perfect, 60 up to 80 normal, below 60 worse;
                    // e.g. 72 gives the normal text. A non-numeric value falls into the catch and
                    // shows nothing.
                    if (soh >= 80) {
                        stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_perfect));
                    } else if (soh >= 60) {
                        stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_normal));
                    } else {
                        stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_worse));
                    }
                    // Administrators, technical support and staff also see the raw value and its
                    // unit after a slash; other roles see only the grade text.
                    if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                            || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                            || LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()) {
                        stringBuilder.append("/");
                        stringBuilder.append(itemValue.getValue());
                        stringBuilder.append(itemValue.getUint());
                    }
                    return stringBuilder.toString();
                } catch (Exception e) {
                    return "";
                }
            })
            .build();
    public StringValue totalVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_volt))
            .mp(-1f)
            .unit("V")
            .build();
    public StringValue totalCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_cur))
            .mp(-1f)
            .negativeInput()
            .unit("A")
            .build();
    public StringValue singleVolMax = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_volt_max))
            .mp(0f)
            .unit("mV")
            .build();
    public StringValue singleVolMin = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_volt_min))
            .mp(0f)
            .unit("mV")
            .build();
    public StringValue maxTemp = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_temperature_max))
            .mp(-1f)
            .negativeInput()
            .unit("℃")
            .build();
    public StringValue minTemp = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_temperature_min))
            .mp(-1f)
            .negativeInput()
            .unit("℃")
            .build();
    public StringValue chargeCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_charge_cur_max))
            .mp(-1f)
            .unit("A")
            .build();
    public StringValue dischargeCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_discharge_cur_max))
            .mp(-1f)
            .unit("A")
            .build();
    public StringValue chargeCutoffVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_char_cutoff_vol))
            .mp(-1f)
            .unit("V")
            .build();
    public StringValue dischargeCutoffVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_discharge_minimum_voltage))
            .mp(-1f)
            .unit("V")
            .build();

    /**
     * Remaining energy is totalEnergy * soc / 100, formatted to two decimals in the US locale so
     * the separator is always a dot; e.g. 10.000 and 55 give "5.50kWh". An empty energy value, or
     * an energy or soc that does not parse, gives "--".
     */
    public String getRemainEnergyString() {
        if (TextUtils.isEmpty(totalEnergy.getValue())) {
            return "--";
        }
        try {
            float remainEnergy = Float.parseFloat(totalEnergy.getValue()) * Float.parseFloat(soc.getValue()) / 100;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(Locale.US, "%.2f", remainEnergy));
            sb.append("kWh");
            return sb.toString();
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Empty when no type was parsed; an acid brand gives the lead-acid label and any other
     * non-empty value gives the lithium label.
     */
    public String getProtocolString() {
        if (TextUtils.isEmpty(protocol.getValue())) {
            return "";
        }
        if (ConstantsData.isAcidBattery(protocol.getValue())) {
            return ActivityUtils.getTopActivity().getString(R.string.local_lead_acid);
        }
        return ActivityUtils.getTopActivity().getString(R.string.local_lithium_battery);
    }

    /**
     * Uses the same 80 and 60 thresholds as the soH display, so the tip matches the grade; input
     * that does not parse returns an empty string.
     */
    public static String getSohTip(String value) {
        try {
            float soh = Float.parseFloat(value);
            if (soh >= 80) {
                return ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_tip_1);
            } else if (soh >= 60) {
                return ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_tip_2);
            } else {
                return ActivityUtils.getTopActivity().getString(R.string.local_battery_soh_tip_3);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public void parseData(String hex) {
        // The record must reach at least character 12, or substring throws; nothing is caught
        // here, so the exception reaches the caller.
        totalEnergy.setHexValue(hex.substring(4, 12));
        // Fields are passed by position, with null for the slots this model keeps no value for.
        IHexValue.parasStringData(hex, protocol,
                null, null,
                null, null,
                null, null,
                soc, soH,
                totalVolt, totalCurrent,
                chargeCutoffVolt, dischargeCutoffVolt,
                chargeCurrent, dischargeCurrent,
                singleVolMax, null,
                null, singleVolMin,
                null, null,
                maxTemp, null,
                null, minTemp);
    }
}
