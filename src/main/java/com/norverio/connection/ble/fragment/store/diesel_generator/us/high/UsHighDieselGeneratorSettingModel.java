/*
 * Holds one editable settings form for a diesel generator port. Each setting is a UI value object
 * built with a display name, and some also get limits and a unit. Switch and select wrappers read
 * and write small IntValue fields, so those integers are the state shared between the widgets and
 * whatever code fills or reads the model. The four work-time slots share one bit field in
 * timingEnableValue, and timingEnable keeps a separate on/off flag of its own. checkTimeCorrect
 * validates only the slots that are switched on, and it stops at the first bad slot with a toast
 * and false. Every field initializer reads strings from the current top activity, so the model can
 * only be built while an activity is showing.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UsHighDieselGeneratorSettingModel {

    /**
     * Port role codes. The port selector stores them as strings, and the static predicates at the
     * end compare them as ints.
     */
    public static final int DIESEL_PORT_NO_CONNECT = 0;
    public static final int DIESEL_PORT_DIESEL = 1;
    public static final int DIESEL_PORT_LOAD = 2;
    public static final int DIESEL_PORT_PV_DEVICE = 3;

    /**
     * Work mode codes are kept as strings because SingleSelectValue values are strings, and
     * isAutoMode and isManualMode compare against them with equals.
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";

    /**
     * Raw battery protocol code. isNoBattery treats 0 as no battery, and isAcidBattery passes the
     * code on as a string.
     */
    public IntValue batteryProtocol = IntValue.Builder.anIntValue().build();

    public IntValue pvDevicePort = IntValue.Builder.anIntValue().build();

    /**
     * Backing integer for the port selector. The selector's getter and setter convert between this
     * int and the string option values "0" to "3".
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .iGsValueList(() -> {
                List<ValueBean> result = new ArrayList<>();
                result.add(new ValueBean(String.valueOf(DIESEL_PORT_NO_CONNECT),
                        ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
                result.add(new ValueBean(String.valueOf(DIESEL_PORT_DIESEL),
                        ActivityUtils.getTopActivity().getString(R.string.local_diesel_diesel)));
                result.add(new ValueBean(String.valueOf(DIESEL_PORT_LOAD),
                        ActivityUtils.getTopActivity().getString(R.string.local_diesel_load)));
                result.add(new ValueBean(String.valueOf(DIESEL_PORT_PV_DEVICE),
                        ActivityUtils.getTopActivity().getString(R.string.local_pv_device)));
                return result;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Shows the stored int as a string, which matches the option keys built above,
                    // for example 2 becomes "2", the load option.
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // integer, so only numeric option keys may reach this setter.
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();

    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The switch reads on only when the backing value is exactly 1, so any other stored number,
     * including 2, shows as off. Writing always stores 1 or 0.
     */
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
            })
            .build();

    /**
     * Unlike the port selector, this one has no int backing field, and its value is the string key
     * "0" or "1" from getWorkModelist.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Same 1/0 mapping as workEnable, with only exactly 1 reading as on.
     */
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
            })
            .build();

    /**
     * Limits are passed as strings. For example, rated power accepts 0 to 655350 W, and rated
     * current 0 to 3000 A.
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .mp(1F).min("0").max("655350")
            .unit("W").build();
    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current))
            .mp(-1F).min("0").max("3000")
            .unit("A").build();
    /**
     * Start and close delays are in seconds, each limited to 0..65535.
     */
    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time))
            .mp(0F).min("0").max("65535")
            .unit("s").build();
    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time))
            .mp(0F).min("0").max("65535")
            .unit("s").build();
    /**
     * The start and exit battery voltage thresholds share one range, 85 to 450 V.
     */
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_start_battery_volt))
            .mp(-1F).min("85").max("450")
            .unit("V").build();
    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_exit_battery_volt))
            .mp(-1F).min("85").max("450")
            .unit("V").build();
    /**
     * The start and exit SOC thresholds both stop at 95 %.
     */
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .mp(0F).min("0").max("95")
            .unit("%").build();
    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .mp(0F).min("0").max("95")
            .unit("%").build();
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * On only when chargeBatteryEnableValue is exactly 1.
     */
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
            })
            .build();
    /**
     * The max comes from getChargeBatteryPowerMax at construction, and the rate comes from the
     * connected device's subtype, or an empty string when no device info is known.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1F).min("0").max(getChargeBatteryPowerMax())
            .unit("W").rate(getChargeBatteryPowerRate()).build();
    public IntValue maintenanceEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Auto-maintenance switch, with the same exact-1 rule.
     */
    public SwitchValue maintenanceEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return maintenanceEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        maintenanceEnableValue.setValue(1);
                    } else {
                        maintenanceEnableValue.setValue(0);
                    }
                }
            }).build();
    /**
     * Maintenance start and end times are not checked by checkTimeCorrect, which looks only at the
     * four work-time slots.
     */
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
            .build();
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
            .build();
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0F).min("0").max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times)).build();
    /**
     * Bit field for the four work-time slots. Slots 1 to 4 use bit indexes 0 to 3, and the bit
     * helpers in Utils read and change them.
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The master switch reads its own inside flag, not timingEnableValue, so it
                    // can be on while no slot bit is set.
                    return timingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    timingEnable.setInsideEnable(enable);
                    // Turning the master switch off clears every slot bit at once. Turning it on
                    // sets no bits, so the slots then have to be picked again.
                    if (!enable) {
                        timingEnableValue.setValue(0);
                    }
                }
            })
            .build();

    /**
     * Work-time slot 1. Its select switch reads and writes bit index 0 of timingEnableValue, and
     * it has its own start and end time pickers.
     */
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // The other bits are left unchanged, so slots can be toggled on their
                            // own without disturbing one another.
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
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();


    /**
     * Slot 2, which uses bit index 1.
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
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();


    /**
     * Slot 3, which uses bit index 2.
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
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    /**
     * Slot 4, which uses bit index 3.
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
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    /**
     * Waiting time in seconds, 0..65535.
     */
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0F).min("0").max("65535")
            .unit("s").build();


    /**
     * A protocol code of 0 means no battery is configured.
     */
    public boolean isNoBattery() {
        return batteryProtocol.getValue() == 0;
    }

    public boolean isAcidBattery() {
        return ConstantsData.isAcidBattery(String.valueOf(batteryProtocol.getValue()));
    }

    //是否有选中定时
    public boolean isTimeSelect() {
        // True when at least one slot bit is on, whatever the state of the timingEnable master
        // flag.
        return timeValue1.select.isEnable()
                || timeValue2.select.isEnable()
                || timeValue3.select.isEnable()
                || timeValue4.select.isEnable();
    }

    //检查定时是否正确
    public boolean checkTimeCorrect() {
        // Only the enabled slots are gathered. Disabled slots may hold any times without failing
        // the check.
        List<MultiSelectTimeValue> timeValues = new ArrayList<>();
        if (timeValue1.select.isEnable()) {
            timeValues.add(timeValue1);
        }
        if (timeValue2.select.isEnable()) {
            timeValues.add(timeValue2);
        }
        if (timeValue3.select.isEnable()) {
            timeValues.add(timeValue3);
        }
        if (timeValue4.select.isEnable()) {
            timeValues.add(timeValue4);
        }


        // First pass: each enabled slot must start strictly before it ends within one day. For
        // example, 08:30–08:30 and 22:00–02:00 are both rejected, so a slot cannot cross midnight.
        for (MultiSelectTimeValue value : timeValues) {
            if (value.startTime.getHour() > value.endTime.getHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }

            // When the hours are equal the minutes decide, so 09:10–09:40 passes and 09:40–09:10
            // fails.
            if (value.startTime.getHour() == value.endTime.getHour()) {
                if (value.startTime.getMin() >= value.endTime.getMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
        }

        // The slot times are parsed as "HH:mm" 24-hour strings, so each TimeSelectValue's getValue
        // must produce that form. Locale.US keeps the digits ASCII.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Every ordered pair (i, j) is tested, so each pair of slots is compared twice. That gives
        // the same result and stays cheap with at most four slots.
        for (int i = 0; i < timeValues.size(); i++) {
            for (int j = 0; j < timeValues.size(); j++) {
                if (i != j) {
                    final MultiSelectTimeValue value = timeValues.get(i);
                    final MultiSelectTimeValue value1 = timeValues.get(j);
                    // All four dates are parsed with the same format and the same span arguments,
                    // so any offset they add is equal for each and does not change the
                    // comparisons.
                    final Date beginDate1 = TimeUtils.getDate(value.startTime.getValue(), dateFormat, 1, TimeConstants.MIN);
                    final Date endDate1 = TimeUtils.getDate(value.endTime.getValue(), dateFormat, 1, TimeConstants.MIN);
                    final Date beginDate2 = TimeUtils.getDate(value1.startTime.getValue(), dateFormat, 1, TimeConstants.MIN);
                    final Date endDate2 = TimeUtils.getDate(value1.endTime.getValue(), dateFormat, 1, TimeConstants.MIN);

                    // Periods that only touch are rejected as well as overlapping ones. For
                    // example, 08:00–10:00 and 10:00–12:00 fail because beginDate2 equals
                    // endDate1, whatever isOverlapping decides for shared endpoints.
                    if (Utils.isOverlapping(beginDate1, endDate1, beginDate2, endDate2)
                            || beginDate1.getTime() == endDate2.getTime()
                            || beginDate2.getTime() == endDate1.getTime()) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                }
            }
        }

        // Reached only when every enabled slot is well ordered and no two enabled slots share any
        // time.
        return true;
    }

    /**
     * An empty value means no override has been set, and getChargeBatteryPowerMax then falls back
     * to device info.
     */
    private String chargeBatteryPowerMax = "";

    public void setChargeBatteryPowerMax(final String chargeBatteryPowerMax) {
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * The rate is the connected device's subtype, or an empty string when BleDataManager has no
     * device info.
     */
    public String getChargeBatteryPowerRate() {
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }

    /**
     * The value is picked in order: a non-empty value from setChargeBatteryPowerMax, then the
     * device subtype, then the default "12000".
     */
    public String getChargeBatteryPowerMax() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
            return chargeBatteryPowerMax;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "12000";
    }

    /**
     * A fresh list on each call, with keys "0" for auto and "1" for manual, labelled from the top
     * activity's strings.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> workModelist = new ArrayList<>();
        workModelist.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        workModelist.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return workModelist;
    }

    /**
     * Calling equals on the constant means a null selection gives false. When the value is neither
     * "0" nor "1", both isManualMode and isAutoMode return false.
     */
    public boolean isManualMode() {
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    public boolean isAutoMode() {
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }

    /**
     * 判断是否是柴油发电机端口
     */
    public static boolean isDieselGenerator(final int port) {
        // Compares a raw port code with the diesel role code, 1.
        return DIESEL_PORT_DIESEL == port;
    }

    /**
     * 判断是否是负载端口
     */
    public static boolean isLoadPort(final int port) {
        // True only for the load code, 2.
        return DIESEL_PORT_LOAD == port;
    }

    /**
     * 判断是否是PV设备端口
     */
    public static boolean isPvDevicePort(final int port) {
        // True only for the PV device code, 3.
        return DIESEL_PORT_PV_DEVICE == port;
    }

    /**
     * 判断是否是未连接状态
     */
    public static boolean isNoConnect(final int port) {
        // True only for code 0. Any code outside 0..3 makes all four port predicates false.
        return port == DIESEL_PORT_NO_CONNECT;
    }


}
