/*
 * Holds the diesel generator settings as editable value objects that the fragment turns into list
 * rows. Plain int holders such as portValue, manualModeEnableValue and chargeBatteryEnableValue
 * keep the raw values. Adapters (IGsValue, ISwitch) map those raw values to the string selections
 * and boolean switches that the rows edit. Numeric fields carry min, max and unit limits, and the
 * helper predicates compare selected values with the string constants below to decide which rows
 * the fragment shows. Every label is read from the current top activity during construction, so an
 * instance must be created while an activity is in front.
 */
package com.norverio.connection.ems.diesel_generator;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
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

public class EmsDieselGeneratorSettingModel {
    /**
     * Raw port number behind the port selector; isAcPort2 reads it directly.
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    /**
     * The selection reads and writes portValue through strings: picking "3" stores 3, and reading
     * it back returns "3". A value that is not an integer string makes parseInt throw.
     */
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .valueList(getPortList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    /**
     * Options are auto "0" and manual "1"; isAutoMode and isManualMode test the selected value.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Maps manualModeEnableValue to a switch. A value of 1 means on and any other number means
     * off; turning the switch off stores 0.
     */
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return manualModeEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean isEnable) {
                    if (isEnable) {
                        manualModeEnableValue.setValue(1);
                    }else {
                        manualModeEnableValue.setValue(0);
                    }
                }
            }).build();
    /**
     * Rated power ranges from 0 to 5000000 VA.
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gen_max_power))
            .mp(0).min("0").max("5000000").unit("VA").build();
    /**
     * startTime and closeTime are built read-only with canEdit(false).
     */
    public StringValue startTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_time))
            .canEdit(false).mp(0f).min("0").max("180").unit("s").build();
    public StringValue closeTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_close_time))
            .canEdit(false).mp(0).min("0").max("1800").unit("s").build();
    /**
     * Start SOC ranges from 10 to 40 % and exit SOC from 20 to 100 %. addDieselSocTimeValue
     * repeats the same ranges for each added period.
     */
    public StringValue startSoc = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_soc))
            .mp(0).min("10").max("40").unit("%").build();
    public StringValue exitSoc = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_exit_soc))
            .mp(0).min("20").max("100").unit("%").build();
    /**
     * The default row wraps the startSoc and exitSoc fields themselves, so edits in that row
     * change those fields.
     */
    public DieselSocTimeValue defaultSoc = DieselSocTimeValue.Builder.aDieselSocTimeValue()
            .startSoc(startSoc)
            .endSoc(exitSoc)
            .waringTip(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_stop_soc_tip))
            .build();
    /**
     * Extra SOC periods added by addDieselSocTimeValue. The fragment offers the add action only
     * while fewer than four exist.
     */
    public List<DieselSocTimeValue> dieselSocTimeValueList = new ArrayList<>();

    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList()).build();
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time)).build();
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time)).build();
    /**
     * Maintenance frequency ranges from 0 to 65535, with a per-day unit label.
     */
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0).min("0").max("65535").unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times)).build();
    /**
     * Tip fields carry only a name; the fragment shows them as text rows.
     */
    public StringValue maintenanceTip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip)).build();
    /**
     * Next maintenance period text. While it is empty, the fragment shows no next-period tip.
     */
    public String nextPeriod = "";

    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Uses the same 1/0 mapping as the manual enable switch, backed by chargeBatteryEnableValue.
     * The fragment lists charge power only when this reads 1.
     */
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return chargeBatteryEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean isEnable) {
                    if (isEnable) {
                        chargeBatteryEnableValue.setValue(1);
                    }else {
                        chargeBatteryEnableValue.setValue(0);
                    }
                }
            }).build();
    /**
     * Charge power ranges from 0 to 1000000 W.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_power))
            .mp(0).min("0").max("1000000").unit("W").build();
    public StringValue chargeBatteryTip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gen_charge_battery_enable_tip))
            .build();

    public SingleSelectValue startSignal = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gen_start_signal))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(SIGNAL_PULSE, ActivityUtils.getTopActivity().getString(R.string.local_pulse_signal)));
                list.add(new ValueBean(SIGNAL_SWITCH, ActivityUtils.getTopActivity().getString(R.string.local_switch_signal)));
                return list;
            }).build();
    /**
     * Pulse valid time ranges from 1 to 60 s.
     */
    public StringValue pulseTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_pulse_valid_time))
            .mp(-1).min("1").max("60").unit("s").build();

    /**
     * Clear-error command entry with id "901" and the clear-error label.
     */
    public DataIdBean.IdBean clearError = DataIdBean.IdBean.Builder.aIdBean("901").name(ActivityUtils.getTopActivity().getString(R.string.local_clear_diesel_error))
            .build();

    /**
     * Start waiting time ranges from 5 to 600 s.
     */
    public StringValue startWaitingTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0).min("5").max("600").unit("s").build();
    public int wiringMode;

    /**
     * A port counts as connected when its selection is anything but "0". Otherwise the fragment
     * adds no rows after the port selector.
     */
    public boolean isEnable() {
        return !"0".equals(port.getValue());
    }


    public boolean isMaintenanceEnable() {
        return MAINTAIN_OPEN.equals(maintenance.getValue());
    }

    /**
     * Creates a period with its own start and end SOC values, using the same ranges as the default
     * row, plus new start and end time selectors. It appends the period to dieselSocTimeValueList
     * and returns it; this method enforces no size limit.
     */
    public DieselSocTimeValue addDieselSocTimeValue(){
        DieselSocTimeValue value = DieselSocTimeValue.Builder.aDieselSocTimeValue()
                .startSoc(StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_soc))
                        .mp(0).min("10").max("40").unit("%").build())
                .endSoc(StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_exit_soc))
                        .mp(0).min("20").max("100").unit("%").build())
                .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                .build();
        dieselSocTimeValueList.add(value);
        return value;
    }

    /**
     * Start signal values; isPulseSignal compares the selection with SIGNAL_PULSE.
     */
    public static String SIGNAL_PULSE = "0";
    public static String SIGNAL_SWITCH = "1";

    public boolean isPulseSignal() {
        return SIGNAL_PULSE.equals(startSignal.getValue());
    }

    public static final String PORT_NONE = "0";
    public static final String PORT_DIESEL_GENERATOR_PORT = "1";
    public static final String PORT_AC_PORT = "2";
    public static final String PORT_AC_PORT_2 = "3";

    /**
     * Reads portValue rather than the selector, comparing its decimal text with "3".
     */
    public boolean isAcPort2(){
        return PORT_AC_PORT_2.equals(String.valueOf(portValue.getValue()));
    }

    /**
     * Options in order: not connected, generator port, AC single supply and AC two supply, with
     * values "0" to "3".
     */
    public static List<ValueBean> getPortList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(PORT_NONE, ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        list.add(new ValueBean(PORT_DIESEL_GENERATOR_PORT, ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));
        list.add(new ValueBean(PORT_AC_PORT, ActivityUtils.getTopActivity().getString(R.string.local_ac_port_single_power_supply)));
        list.add(new ValueBean(PORT_AC_PORT_2, ActivityUtils.getTopActivity().getString(R.string.local_ac_port_two_power_supply)));
        return list;
    }

    public static final String WORK_MODE_AUTO = "0";
    public static final String WORK_MODE_MANUAL = "1";

    public List<ValueBean> getWorkModelist(){
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        list.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return list;
    }

    /**
     * Both mode checks return false when the selected value is neither "0" nor "1".
     */
    public boolean isManualMode(){
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    public boolean isAutoMode(){
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }

    public static final int MANUAL_MODE_CLOSE = 1;
    public static final int MANUAL_MODE_OPEN = 2;

    /**
     * Maintenance selection values; isMaintenanceEnable is true only for "1".
     */
    public static final String MAINTAIN_OPEN = "1";
    public static final String MAINTAIN_CLOSE = "0";

    /**
     * Options in order: disabled "0", then enabled "1".
     */
    public List<ValueBean> getMaintainList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MAINTAIN_CLOSE, ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        list.add(new ValueBean(MAINTAIN_OPEN, ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return list;
    }
}
