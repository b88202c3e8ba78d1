/*
 * Holds the settings of a diesel generator as UI value objects, each built while the instance is
 * initialized, with a label read from the current top activity's string resources. Most switches
 * and select fields keep no state of their own: an ISwitch or IGsValue adapter reads and writes a
 * separate IntValue, so the raw integers hold the stored setting and the wrappers turn it into
 * booleans or option strings. The four work-time windows share one bitmask, timingEnableValue,
 * with one bit per window, and the master timing switch can clear the whole mask. checkTimeCorrect
 * validates the enabled windows, reporting the first problem as a toast.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.low;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Constructing an instance needs a foreground activity, since nearly every field initializer calls
 * ActivityUtils.getTopActivity().getString(...). Fields are initialized in textual order, so any
 * helper called from an initializer can only rely on fields declared above it.
 */
public class UsDieselGeneratorSettingModel {
    /**
     * Option values used for workMode. WORK_MODE_MANUAL also serves isMaintenanceEnable, because
     * the enable option of getMaintainList uses the same string "1".
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";

    /**
     * Any non-zero portValue counts as enabled. The port list offers only "0" and "1", so in
     * practice this means option "1" is selected.
     */
    public boolean isEnable() {
        return portValue.getValue() != 0;
    }

    /**
     * True only when the maintenance selection is "1", the second entry of getMaintainList. An
     * unset or other value reads as disabled.
     */
    public boolean isMaintenanceEnable() {
        return WORK_MODE_MANUAL.equals(maintenance.getValue());
    }

    /**
     * Reads bits 0 to 3 of timingEnableValue through each window's switch. The timingEnable master
     * switch is not consulted, so a window bit alone makes this true.
     */
    public boolean isTimeSelect() {
        return timeValue1.select.isEnable() || timeValue2.select.isEnable() || timeValue3.select.isEnable() || timeValue4.select.isEnable();
    }

    /**
     * Runs two passes over the enabled windows and stops at the first failure with a toast and
     * false. It returns true when no window is enabled. First, each window's start must be
     * strictly earlier than its end. Second, no two windows may overlap or touch. For example,
     * 08:00–10:00 together with 10:00–12:00 fails, because one window's end equals the other's
     * start.
     */
    public boolean checkTimeCorrect() {
        List<MultiSelectTimeValue> multiSelectTimeValues = new ArrayList<>();

        // Windows are collected in fixed order 1 to 4, so the toast always reflects the
        // lowest-numbered failing window.
        if (timeValue1.select.isEnable()) {
            multiSelectTimeValues.add(timeValue1);
        }
        if (timeValue2.select.isEnable()) {
            multiSelectTimeValues.add(timeValue2);
        }
        if (timeValue3.select.isEnable()) {
            multiSelectTimeValues.add(timeValue3);
        }
        if (timeValue4.select.isEnable()) {
            multiSelectTimeValues.add(timeValue4);
        }

        // Compares the hour and then the minute, so equal times such as 09:30–09:30 fail. A window
        // that crosses midnight, such as 22:00–02:00, also fails, because its start hour is
        // greater.
        for (MultiSelectTimeValue timeSelectValue : multiSelectTimeValues) {
            if (timeSelectValue.startTime.getHour() > timeSelectValue.endTime.getHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            } else if (timeSelectValue.startTime.getHour() == timeSelectValue.endTime.getHour()) {
                if (timeSelectValue.startTime.getMin() >= timeSelectValue.endTime.getMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
        }
        // The HH:mm pattern with Locale.US matches the string form of the time values. Each time
        // is parsed with TimeUtils.getDate and shifted by the same one-minute span, so the times
        // keep their relative order.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        // Visits every ordered pair except a window paired with itself, so each pair of windows is
        // checked in both directions. The explicit equal-endpoint tests reject windows that only
        // touch, whatever Utils.isOverlapping decides at the boundaries.
        for (int i = 0; i < multiSelectTimeValues.size(); i++) {
            for (int j = 0; j < multiSelectTimeValues.size(); j++) {
                if (i == j) {
                    continue;
                }
                MultiSelectTimeValue timeSelectValue1 = multiSelectTimeValues.get(i);
                MultiSelectTimeValue timeSelectValue2 = multiSelectTimeValues.get(j);
                Date timeSelect1Start = TimeUtils.getDate(timeSelectValue1.startTime.getValue(), sdf, 1, TimeConstants.MIN);
                Date timeSelect1End = TimeUtils.getDate(timeSelectValue1.endTime.getValue(), sdf, 1, TimeConstants.MIN);
                Date timeSelect2Start = TimeUtils.getDate(timeSelectValue2.startTime.getValue(), sdf, 1, TimeConstants.MIN);
                Date timeSelect2End = TimeUtils.getDate(timeSelectValue2.endTime.getValue(), sdf, 1, TimeConstants.MIN);
                if (Utils.isOverlapping(timeSelect1Start, timeSelect1End, timeSelect2Start, timeSelect2End)
                        || timeSelect1Start.getTime() == timeSelect2End.getTime()
                        || timeSelect2Start.getTime() == timeSelect1End.getTime()) {
                    ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 连接方式
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();

    /**
     * The selection is stored as the integer portValue and read back as its decimal string. This
     * lets the option values "0"/"1" from getExitMethodList match it directly.
     */
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .valueList(getExitMethodList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // An unset portValue shows as whatever getValue returns, formatted as text,
                    // and matches an option only if it is 0 or 1.
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // parseInt throws on a non-numeric string; the values passed in come from the
                    // option list, which holds only "0" and "1".
                    portValue.setValue(Integer.parseInt(value));
                }
            }).build();

    /**
     * 外部使能值
     */
    public IntValue externalEnableValue = IntValue.Builder.anIntValue().build();

    /**
     * 外部使能
     */
    public SwitchValue externalEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_external_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only exactly 1 reads as on; 0 or any other raw value read from the device
                    // reads as off.
                    return externalEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    // Writes only 0 or 1, so toggling normalizes any other raw value.
                    if (enable) {
                        externalEnableValue.setValue(1);
                    } else {
                        externalEnableValue.setValue(0);
                    }
                }
            }).build();

    /**
     * Raw work-enable flag exchanged as an integer; workEnable below maps 1 to on and writes only
     * 0 or 1.
     */
    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Same convention as the external-enable switch: 1 means on, every other value
                    // means off.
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
     * 工作模式
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();

    /**
     * 手动模式的使能值
     */
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Presents manualModeEnableValue as a boolean in the same 1/0 form used by the other
     * integer-backed switches.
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
                    // Any previous raw value is replaced with 0 or 1.
                    if (enable) {
                        manualModeEnableValue.setValue(1);
                    } else {
                        manualModeEnableValue.setValue(0);
                    }
                }
            }).build();


    /**
     * 发电机额定功率
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .mp(1)
            .min("0")
            .max("655350")
            .unit("W").build();
    /**
     * 额定电流
     */
    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current))
            .mp(-1)
            .min("0")
            .max("3000")
            .unit("A").build();
    /**
     * 发电机开机延时时间（S）
     */
    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s").build();

    /**
     * 发电机关机延时时间（S）
     */
    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s").build();

    /**
     * 电池开机
     */
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_start_battery_volt))
            .mp(-1)
            .min("30")
            .max("70")
            .unit("V").build();

    /**
     * 电池关机
     */
    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_exit_battery_volt))
            .mp(-1)
            .min("30")
            .max("70")
            .unit("V").build();

    /**
     * 电池开机soc
     */
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%").build();

    /**
     * 电池关机SOC
     */
    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%").build();

    /**
     * 是否充电电池使能值
     */
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();

    /**
     * 是否允许充电电池
     */
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // On only when chargeBatteryEnableValue is exactly 1.
                    return chargeBatteryEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    // Writes only 0 or 1 into chargeBatteryEnableValue.
                    if (enable) {
                        chargeBatteryEnableValue.setValue(1);
                    } else {
                        chargeBatteryEnableValue.setValue(0);
                    }
                }
            }).build();


    /**
     * 充电电池功率
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1)
            .min("0")
            .max(getChargeBatteryPowerMax())
            .unit("W")
            .rate(getChargeBatteryPowerRate())
            .build();

    /**
     * 开机等待时间
     */
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s").build();

    /**
     * 维护开关
     */
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList())
            .build();


    /**
     * The maintenance window start is kept apart from the four work windows; checkTimeCorrect does
     * not check it against the end time or against the work windows.
     */
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time)).build();
    /**
     * Paired with maintenanceStartTime; ordering between the two is not checked anywhere in this
     * class.
     */
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time)).build();


    /**
     * 维护周期
     */
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times)).build();

    /**
     * 运行定时总开关
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The master timing switch keeps its own on/off state inside the SwitchValue instead of in
     * timingEnableValue. It refers to its own field, which works because the adapter runs only
     * after construction.
     */
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Reads the switch's internal flag, so the master state does not depend on
                    // which window bits are set.
                    return timingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    // Records the new master state first. Turning off then zeroes the whole mask,
                    // disabling all four windows at once. Turning on leaves the mask as it is, so
                    // cleared windows stay off.
                    UsDieselGeneratorSettingModel.this.timingEnable.setInsideEnable(enable);
                    if (!enable) {
                        timingEnableValue.setValue(0);
                    }
                }
            })
            .build();


    /**
     * 时间1
     */
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Window 1 is bit 0 of the shared mask. For example, mask 0b0101 means
                            // windows 1 and 3 are enabled.
                            int value = timingEnableValue.getValue();
                            return Utils.isBitOne(value, 0);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Sets or clears only bit 0 and leaves the other windows' bits
                            // unchanged. For example, 0b0110 becomes 0b0111 when enabled.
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
     * 时间2
     */
    public MultiSelectTimeValue timeValue2 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 2))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Window 2 is bit 1 of the shared mask. With mask 0b0010, only this
                            // window is on.
                            int value = timingEnableValue.getValue();
                            return Utils.isBitOne(value, 1);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Changes only bit 1. For example, clearing it turns 0b0011 into
                            // 0b0001.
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
     * 时间3
     */
    public MultiSelectTimeValue timeValue3 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 3))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Window 3 is bit 2 of the shared mask, value 4.
                            int value = timingEnableValue.getValue();
                            return Utils.isBitOne(value, 2);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Changes only bit 2, so enabling it on mask 0b0001 gives 0b0101.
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
     * 时间4
     */
    public MultiSelectTimeValue timeValue4 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 4))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Window 4 is bit 3 of the shared mask, value 8. It is the highest bit
                            // used by the four windows.
                            int value = timingEnableValue.getValue();
                            return Utils.isBitOne(value, 3);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Changes only bit 3, so enabling it on mask 0 gives 0b1000.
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
     * 提示
     */
    public StringValue maintenanceTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip)).build();
    /**
     * 下一次维护时间
     */
    public String nextPeriod = "";

    /**
     * Option values "0" and "1" are the strings the port adapter compares with portValue. This
     * method is called from a field initializer, so it depends only on the top activity.
     */
    public List<ValueBean> getExitMethodList() {
        List<ValueBean> valueList = new ArrayList<>();
        valueList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        valueList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));

        return valueList;
    }

    /**
     * This field is declared after chargeBatteryPower, so when that field's initializer calls
     * getChargeBatteryPowerMax this value is still null. TextUtils.isEmpty treats null as empty,
     * so the device value or the fallback is used.
     */
    private String chargeBatteryPowerMax = "";

    /**
     * Affects only later calls of getChargeBatteryPowerMax; the max already given to
     * chargeBatteryPower when it was built stays as it was.
     */
    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax) {
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * Chooses a value in order: a non-empty stored value, then the connected device's subType,
     * then the literal "11400" when no device info is available.
     */
    public String getChargeBatteryPowerMax() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
            return chargeBatteryPowerMax;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "11400";
    }

    /**
     * Uses the device's subType when device info exists; otherwise returns an empty string for the
     * rate.
     */
    public String getChargeBatteryPowerRate() {
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }

    /**
     * Builds the two workMode options from the mode constants, so isManualMode and isAutoMode
     * compare against the same strings.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> valueList = new ArrayList<>();
        valueList.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        valueList.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));

        return valueList;
    }

    /**
     * Exactly one of isManualMode and isAutoMode is true when workMode holds a listed option. Both
     * are false when it is unset or holds another value.
     */
    public boolean isManualMode() {
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    /**
     * Matches option "0" of getWorkModelist only.
     */
    public boolean isAutoMode() {
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }

    /**
     * Option "1" is the value isMaintenanceEnable treats as enabled. "0" and any other value count
     * as disabled.
     */
    public List<ValueBean> getMaintainList() {
        List<ValueBean> valueList = new ArrayList<>();
        valueList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        valueList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return valueList;
    }
}
