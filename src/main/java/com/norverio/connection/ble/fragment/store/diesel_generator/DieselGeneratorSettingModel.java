/*
 * Holds the diesel generator settings as value objects that the settings screen binds to. Each
 * field is built when the model is constructed, with a label taken from the current top activity's
 * resources and with input limits, so an activity must be on top at that moment. Several selectors
 * and switches keep their state in a backing IntValue through an IGsValue or ISwitch adapter, so
 * the screen's string code and the raw integer always match. The is... helpers turn the selected
 * codes into mode checks. addDieselSocTimeValue adds extra SOC and time windows to a shared list.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.DieselSocTimeValue;

import java.util.ArrayList;
import java.util.List;

public class DieselGeneratorSettingModel {
    /**
     * Upper bound for the extra SOC/time windows, but addDieselSocTimeValue adds to the list
     * without checking it.
     */
    public static final int SOC_TIME_COUNT_MAX = 4;
    /**
     * Option codes for startSignal; isPulseSignal compares the selected value against
     * SIGNAL_PULSE.
     */
    public static String SIGNAL_PULSE = "0";
    public static String SIGNAL_SWITCH = "1";
    /**
     * Codes used by workMode, where "0" is auto and "1" is manual; isMaintenanceEnable also tests
     * for "1".
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";

    /**
     * Raw integer behind the port selector; the adapter below converts in both directions, so
     * choosing code "4" stores 4 here, and isEnable reads that value.
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .valueList(getExitMethodList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt throws NumberFormatException on a code that is not a
                    // number; every code from getExitMethodList is a digit.
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();

    /**
     * Holds 0 or 1 for the manual-mode switch.
     */
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only exactly 1 reads as on, so 0 or any other raw value shows the switch as
                    // off.
                    return manualModeEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        manualModeEnableValue.setValue(1);
                    } else {
                        manualModeEnableValue.setValue(0);
                    }
                }
            })
            .build();

    /**
     * Each StringValue carries its bounds as strings; for example ratedPower accepts 0 to 655350
     * VA.
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gen_max_power))
            .mp(1f)
            .min("0")
            .max("655350")
            .unit("VA")
            .build();

    /**
     * startTime and closeTime are built with canEdit(false), unlike the other numeric fields.
     */
    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_time))
            .canEdit(false)
            .mp(0f)
            .min("0")
            .max("180")
            .unit("s")
            .build();
    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_close_time))
            .canEdit(false)
            .mp(0f)
            .min("0")
            .max("1800")
            .unit("s")
            .build();

    /**
     * startSoc allows 10 to 40 percent and exitSoc allows 20 to 100. The two ranges overlap from
     * 20 to 40, so these bounds alone do not force exit above start; for example, start 40 with
     * exit 20 passes both.
     */
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_soc))
            .mp(0f)
            .min("10")
            .max("40")
            .unit("%")
            .build();
    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_exit_soc))
            .mp(0f)
            .min("20")
            .max("100")
            .unit("%")
            .build();
    /**
     * Takes the startSoc and exitSoc fields, so they must be declared above it, because field
     * initializers run in textual order.
     */
    public DieselSocTimeValue defaultSoc =
            DieselSocTimeValue.Builder.aDieselSocTimeValue()
                    .startSoc(startSoc)
                    .endSoc(exitSoc)
                    .waringTip(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_stop_soc_tip))
                    .build();

    /**
     * Codes come from getMaintainList, where "0" is disabled and "1" is enabled.
     */
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList())
            .build();

    public TimeSelectValue maintenanceStartTime =
            TimeSelectValue.Builder.aTimeSelectValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
                    .build();
    public TimeSelectValue maintenanceEndTime =
            TimeSelectValue.Builder.aTimeSelectValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
                    .build();

    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_cycle_setting))
            .mp(0f)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times))
            .build();

    public StringValue maintenanceTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip))
            .build();

    /**
     * Starts as an empty string, not null.
     */
    public String nextPeriod = "";

    /**
     * Holds 0 or 1; chargeBatteryEnable reads as on only when this is exactly 1.
     */
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return chargeBatteryEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        chargeBatteryEnableValue.setValue(1);
                    } else {
                        chargeBatteryEnableValue.setValue(0);
                    }
                }
            })
            .build();

    /**
     * The max and rate are worked out only once, here. chargeBatteryPowerMax is declared further
     * down and is still null when this line runs, so getChargeBatteryPowerMax returns "50000". The
     * rate comes from the connected device's subtype.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_power))
            .mp(-1f)
            .min("0")
            .max(getChargeBatteryPowerMax())
            .unit("W")
            .rate(getChargePowerRate())
            .build();
    public StringValue chargeBatteryTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_enable_tip))
            .build();
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0f)
            .min("5")
            .max("600")
            .unit("s")
            .build();
    /**
     * Starts empty and grows by one with each addDieselSocTimeValue call.
     */
    public List<DieselSocTimeValue> dieselSocTimeValueList = new ArrayList<>();

    public SingleSelectValue startSignal = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gen_start_signal))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(SIGNAL_PULSE, ActivityUtils.getTopActivity().getString(R.string.local_pulse_signal)));
                list.add(new ValueBean(SIGNAL_SWITCH, ActivityUtils.getTopActivity().getString(R.string.local_switch_signal)));
                return list;
            })
            .build();

    public StringValue pulseTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pulse_valid_time))
            .mp(-1f)
            .min("1")
            .max("60")
            .unit("s")
            .build();

    /**
     * True for every port code except "0", that is for 1, 4 and 2 from getExitMethodList.
     */
    public boolean isEnable() {
        return portValue.getValue() != 0;
    }

    public boolean isMaintenanceEnable() {
        // Compares with "1", which is the enable code in getMaintainList.
        return WORK_MODE_MANUAL.equals(maintenance.getValue());
    }

    public boolean isManualMode() {
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    /**
     * A workMode value other than "0" or "1" makes both isAutoMode and isManualMode false.
     */
    public boolean isAutoMode() {
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }


    /**
     * Each call builds new start and end SOC values with the same limits as startSoc and exitSoc,
     * plus empty start and end times. It appends the window to dieselSocTimeValueList and returns
     * it so the caller can bind it.
     */
    public DieselSocTimeValue addDieselSocTimeValue() {
        DieselSocTimeValue dieselSocTimeValue = DieselSocTimeValue.Builder.aDieselSocTimeValue()
                .startSoc(StringValue.Builder.aStringValue()
                        .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_soc))
                        .mp(0f)
                        .min("10")
                        .max("40")
                        .unit("%")
                        .build())
                .endSoc(StringValue.Builder.aStringValue()
                        .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_exit_soc))
                        .mp(0f)
                        .min("20")
                        .max("100")
                        .unit("%")
                        .build())
                .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                .build();
        dieselSocTimeValueList.add(dieselSocTimeValue);
        return dieselSocTimeValue;
    }

    public boolean isPulseSignal() {
        return SIGNAL_PULSE.equals(startSignal.getValue());
    }

    /**
     * Stays "" until setChargeBatteryPowerMax is called, and is read only through
     * getChargeBatteryPowerMax.
     */
    private String chargeBatteryPowerMax = "";

    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax) {
        // Changes only what later calls to getChargeBatteryPowerMax return, not the max already
        // passed to chargeBatteryPower.
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * Parses the subtype as an int and turns it back into a string, so "07" becomes "7". Missing
     * device info, or a null or non-numeric subtype, goes to the catch and returns "".
     */
    public String getChargePowerRate() {
        try {
            if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
                String subType = BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                return String.valueOf(Integer.parseInt(subType));
            }
        } catch (Exception e) {

        }
        return "";
    }

    public String getChargeBatteryPowerMax() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so both fall back to "50000".
            if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
                return chargeBatteryPowerMax;
            }
        } catch (Exception e) {

        }
        return "50000";
    }


    /**
     * The list order is the display order. The values are codes, not positions, so "4" is shown
     * before "2".
     */
    public static List<ValueBean> getExitMethodList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));
        list.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_ac_port_single_power_supply)));
        list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_ac_port_two_power_supply)));
        return list;
    }

    /**
     * Codes match WORK_MODE_AUTO and WORK_MODE_MANUAL.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return list;
    }


    public List<ValueBean> getMaintainList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return list;
    }
}
