/*
 * Holds the values the meter information screen displays. The header strings are filled from BluFi
 * module info, and the StringValue items are filled from parsed meter A, B and C data. Each
 * StringValue gets its localized label and fixed unit when the model is constructed.
 */
package com.norverio.connection.loar.detail;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.loar.data.LoraMeterHelper;
import com.norverio.connection.m2.data.StringValue;

public class LoraMeterInfoModel {

    /**
     * These three start as null and are set only when BluFi module info is present, or left unset
     * in cloud mode.
     */
    public String sn;
    public String model;
    public String meterName;

    /**
     * Labels are resolved once, when the model is built, from whatever activity is on top at that
     * moment. They do not follow a later language change unless a new model is created.
     */
    public StringValue todaySaleEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_today_sale_energy)).unit("kWh").build();
    public StringValue todayBuyEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_today_buy_energy)).unit("kWh").build();
    public StringValue totalActivePower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();
    public StringValue totalSaleEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_total_sale_energy)).unit("kWh").build();
    public StringValue totalBuyEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_total_buy_energy)).unit("kWh").build();

    public StringValue powerL1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    public StringValue voltL1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    public StringValue currL1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();

    public StringValue todayPvEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_today_pv_energy)).unit("kWh").build();
    public StringValue totalPvEnergy = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_total_pv_energy)).unit("kWh").build();
    /**
     * This and totalLoadPower share the same label string. On screen only the section title above
     * them tells them apart.
     */
    public StringValue totalPvPower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_total_power)).unit("W").build();
    public StringValue todayPowerConsumption = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_today_power_consumption)).unit("kWh").build();
    public StringValue totalPowerConsumption = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_total_power_consumption)).unit("kWh").build();
    public StringValue totalLoadPower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_lora_total_power)).unit("W").build();


    /**
     * One helper per model. It supplies the command keys and holds the parsed A, B and C data
     * beans that parseReadData copies from.
     */
    public LoraMeterHelper loraMeterHelper = new LoraMeterHelper();
}
