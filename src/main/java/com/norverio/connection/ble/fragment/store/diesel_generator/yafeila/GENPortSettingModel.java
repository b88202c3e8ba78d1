/*
 * Holds the settings of one generator port as UI-bound value objects, each built at construction
 * with a label read from the current top activity's string resources. Switches and the port
 * selector read and write through small IntValue holders, so the integers carry the raw values
 * while the wrappers present them as on/off states and option codes. The port code picks between
 * no connection, diesel generator, smart load and PV inverter, and the two nested models hold the
 * settings for the latter two choices. Battery-voltage limits follow deviceTypeCode whenever they
 * are read, and the charge-power limits come from BleDataManager's device info. checkTimeCorrect
 * validates the enabled work-time slots, whose on/off states all live in one integer, and shows a
 * toast for the first problem it finds.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.smart_load.asia.AsiaSmartLoadSettingModel;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.IGsValueList;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Field initializers run in declaration order, so fields built by calling instance methods
 * (workMode, maintenance, chargeBatteryPower) see only the fields assigned above them.
 */
public class GENPortSettingModel {

    /**
     * The two codes workMode can hold; getWorkModelist offers exactly these, and the mode checks
     * compare against them.
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";

    /**
     * Read lazily by the battery-voltage range callbacks, so assigning it after construction still
     * changes the limits those fields report.
     */
    public String deviceTypeCode;

    //2号口 智能负载
    public AsiaSmartLoadSettingModel smartLoadSettingModel = new AsiaSmartLoadSettingModel();

    //3号口 微逆数据
    public AsiaMicroInvSettingModel microInvSettingModel = new AsiaMicroInvSettingModel();

    /**
     * Raw port code behind the port selector; isDieselPort, isSmartLoadPort and isMicroInvPort
     * test this integer directly.
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    /**
     * The option list is rebuilt by getPortList each time it is requested, and the selected value
     * round-trips through portValue as a decimal string.
     */
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_port_enable))
            .iGsValueList(new IGsValueList() {
                @Override
                public List<ValueBean> getValueList() {
                    return getPortList();
                }
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt accepts only decimal strings; every code getPortList offers
                    // is of that form, and a non-numeric string would throw NumberFormatException.
                    portValue.setValue(Integer.parseInt(value));
                }
            }).build();

    /**
     * Each switch of this shape stores 1 for on and 0 for off in its IntValue, and isEnable treats
     * any value other than 1 as off.
     */
    public IntValue externalEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue externalEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_external_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return externalEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        externalEnableValue.setValue(1);
                    } else {
                        externalEnableValue.setValue(0);
                    }
                }
            }).build();


    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return workEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        workEnableValue.setValue(1);
                    } else {
                        workEnableValue.setValue(0);
                    }
                }
            }).build();

    /**
     * Unlike port, the chosen code is kept by the SingleSelectValue itself with no IntValue behind
     * it; the static mode constants are already set when getWorkModelist runs here.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist()).build();

    //手动
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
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
            }).build();

    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .mp(1f)
            .min("0")
            .max("655350")
            .unit("W")
            .build();

    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current))
            .mp(-1f)
            .min("0")
            .max("3000")
            .unit("A")
            .build();

    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time))
            .mp(0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();

    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time))
            .mp(0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();

    /**
     * The range is resolved through IGsMinMax on each read rather than fixed at build time: a US
     * low-volt device allows 30–70 V, any other type 40–60 V.
     */
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_battery_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }

                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            })
            .unit("V")
            .build();

    /**
     * Uses the same device-dependent range as startBatteryVolt, so both limits move together when
     * deviceTypeCode changes.
     */
    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_battery_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }

                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            })
            .unit("V")
            .build();

    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .mp(0f)
            .min("0")
            .max("100")
            .unit("%")
            .build();

    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .mp(0f)
            .min("0")
            .max("100")
            .unit("%")
            .build();

    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_enable))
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
            }).build();

    /**
     * max and rate are computed once, during field initialization, while chargeBatteryPowerMax
     * (declared further down) still holds null; the max therefore comes from the device subtype or
     * the 11400 default, and a later setChargeBatteryPowerMax call cannot change the string
     * already passed to this builder.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1f)
            .min("0")
            .max(getChargeBatteryPowerMax())
            .unit("W")
            .rate(getChargeBatteryPowerRate())
            .build();

    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();


    /**
     * Holds the option code itself; only the code "1" counts as enabled in isMaintenanceEnable.
     */
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList()).build();



    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
            .build();

    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
            .build();

    /**
     * The unit label is a localized string resource rather than a fixed symbol like the other
     * fields.
     */
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0f)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times))
            .build();


    /**
     * One integer holds the on/off state of all four work-time slots; each slot's switch passes
     * its own index, 0 for slot 1 through 3 for slot 4, to the Utils bit helpers on this value.
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The master switch keeps its own state inside the SwitchValue rather than in
     * timingEnableValue, so turning it on leaves the slot states untouched.
     */
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return timingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    timingEnable.setInsideEnable(enable);
                    // Turning the master switch off sets the shared integer to 0, which clears
                    // every slot at once; turning it back on doesn't restore the earlier slots.
                    if (!enable){
                        timingEnableValue.setValue(0);
                    }
                }
            }).build();

    /**
     * A slot's switch changes only its own index in timingEnableValue through Utils, and its start
     * and end TimeSelectValues are what checkTimeCorrect compares.
     */
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(timingEnableValue.getValue(), 0);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 0));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 0));
                            }
                        }
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    /**
     * Same as timeValue1, but with index 1 in timingEnableValue.
     */
    public MultiSelectTimeValue timeValue2 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 2))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(timingEnableValue.getValue(), 1);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 1));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 1));
                            }
                        }
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    /**
     * Same as timeValue1, but with index 2 in timingEnableValue.
     */
    public MultiSelectTimeValue timeValue3 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 3))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(timingEnableValue.getValue(), 2);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 2));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 2));
                            }
                        }
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    /**
     * Same as timeValue1, but with index 3 in timingEnableValue.
     */
    public MultiSelectTimeValue timeValue4 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 4))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(timingEnableValue.getValue(), 3);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 3));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 3));
                            }
                        }
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    public StringValue maintenanceTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip))
            .build();
    public String nextPeriod = "";

    /**
     * An explicit charge-power limit; while empty, getChargeBatteryPowerMax falls back to the
     * device subtype or its default.
     */
    private String chargeBatteryPowerMax = "";


    /**
     * Codes match the option values in getPortList: 1 diesel, 2 smart load, 3 PV inverter; code 0
     * (no connection) makes all three checks false.
     */
    public boolean isDieselPort() {
        return 1 == portValue.getValue();
    }

    public boolean isSmartLoadPort() {
        return 2 == portValue.getValue();
    }

    public boolean isMicroInvPort() {
        return 3 == portValue.getValue();
    }

    /**
     * Static and rebuilt on every call, so each call returns new ValueBeans with labels taken from
     * whichever activity is on top at that moment.
     */
    public static List<ValueBean> getPortList() {
        List<ValueBean> portList = new ArrayList<>();
        portList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        portList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));
        portList.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_gen_smart_load_setting)));
        portList.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_pv_inverter)));
        return portList;
    }

    /**
     * Compares against the string code, so an unset value reads as disabled.
     */
    public boolean isMaintenanceEnable(){
        return "1".equals(maintenance.getValue());
    }

    /**
     * True when any slot switch reports enabled, regardless of the master timingEnable switch.
     */
    public boolean isTimeSelect(){
        return timeValue1.select.isEnable() || timeValue2.select.isEnable() || timeValue3.select.isEnable() || timeValue4.select.isEnable();
    }


    /**
     * Validates only the slots whose switch is on and returns true when none are; on the first
     * problem it shows a toast and returns false without checking the rest.
     */
    public boolean checkTimeCorrect(){
        List<MultiSelectTimeValue> list = new ArrayList<>();
        if (timeValue1.select.isEnable()){
            list.add(timeValue1);
        }
        if (timeValue2.select.isEnable()){
            list.add(timeValue2);
        }
        if (timeValue3.select.isEnable()){
            list.add(timeValue3);
        }
        if (timeValue4.select.isEnable()){
            list.add(timeValue4);
        }

        // Each slot must start strictly before it ends within one day: hours are compared first
        // and minutes only on a tie, so 08:30–08:30 and 22:00–06:00 are both rejected.
        for (MultiSelectTimeValue item : list){
            if (item.startTime.getHour() > item.endTime.getHour()){
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }else if (item.startTime.getHour() == item.endTime.getHour()){
                if (item.startTime.getMin() >= item.endTime.getMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
        }
        // Slot values are parsed as 24-hour HH:mm strings with a fixed locale, so parsing doesn't
        // depend on the device language.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // Every ordered pair is visited, so each pair of slots is tested twice with roles swapped;
        // four enabled slots make twelve comparisons.
        for (int i=0;i<list.size();i++){
            for (int j=0;j<list.size();j++){
                if (i != j){
                    MultiSelectTimeValue v1 = list.get(i);
                    MultiSelectTimeValue v2 = list.get(j);

                    // All four times are parsed with the same pattern and the same one-minute
                    // span, so the shift is identical and only their relative order matters to the
                    // comparisons.
                    Date t1 = TimeUtils.getDate(v1.startTime.getValue(), format, 1, TimeConstants.MIN);
                    Date t2 = TimeUtils.getDate(v1.endTime.getValue(), format, 1, TimeConstants.MIN);
                    Date t3 = TimeUtils.getDate(v2.startTime.getValue(), format, 1, TimeConstants.MIN);
                    Date t4 = TimeUtils.getDate(v2.endTime.getValue(), format, 1, TimeConstants.MIN);
                    // Besides what Utils.isOverlapping reports, slots that merely touch are
                    // rejected: 08:00–10:00 and 10:00–12:00 fail because the first end equals the
                    // second start.
                    if (Utils.isOverlapping(t1, t2, t3, t4) || t1.getTime() == t4.getTime() || t3.getTime() == t2.getTime()){
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                }
            }
        }
        // Reached only when every enabled slot passed both checks, or when no slot is enabled.
        return true;
    }

    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax) {
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * Precedence: an explicitly set non-empty value, then the connected device's subtype string,
     * then 11400.
     */
    public String getChargeBatteryPowerMax() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)){
            return chargeBatteryPowerMax;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo() != null){
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "11400";
    }

    /**
     * Uses the same device subtype as the rate, or an empty string when no device info is
     * available.
     */
    public String getChargeBatteryPowerRate() {
        if (BleDataManager.getInstance().getBleDeviceInfo() != null){
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }

    /**
     * An instance method so the workMode field initializer can call it; each call builds a new
     * list.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> portList = new ArrayList<>();
        portList.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        portList.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return portList;
    }

    /**
     * Both mode checks compare against the string codes, so an unset or unknown value makes
     * isManualMode and isAutoMode both false.
     */
    public boolean isManualMode(){
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    public boolean isAutoMode(){
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }

    /**
     * Code 0 means disabled and 1 enabled; this list is built once, when the maintenance field is
     * initialized.
     */
    public List<ValueBean> getMaintainList() {
        List<ValueBean> maintainList = new ArrayList<>();
        maintainList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        maintainList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return maintainList;
    }
}
