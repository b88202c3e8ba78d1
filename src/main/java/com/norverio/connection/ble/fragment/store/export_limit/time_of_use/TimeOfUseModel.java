package com.norverio.connection.ble.fragment.store.export_limit.time_of_use;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TimeOfUseModel {

    /**
     * TIME_COUNT_MAX and TIME_COUNT_TOTAL are public constants; nothing in this class reads them.
     */
    public static final int TIME_COUNT_MAX = 6;
    public static final int TIME_COUNT_TOTAL = 24;

    /**
     * Together with isFromModule, this flag picks where the export-limit switch keeps its state.
     * When set, the switch stores its own inside flag and controlValue is not touched. It is also
     * copied into each bean made by createExportLimitTimeBean.
     */
    public boolean isFromNet;

    /**
     * Only consulted when isFromNet is false. When set, controlValue as a whole is the switch (1
     * on, 0 off). When clear, a single bit of controlValue is used instead.
     */
    public boolean isFromModule;

    /**
     * Shared control word read and written by timeOfUseExportLimitEnable's ISwitch when isFromNet
     * is false. In the bit modes other bits of the value are preserved.
     */
    public IntValue controlValue = IntValue.Builder.anIntValue().build();

    /**
     * Evaluated once at construction and selects bit 15 rather than bit 3 of controlValue as the
     * enable flag.
     */
    public boolean isStoreH2 = DeviceTypeUtil.isStoreH2();
    /**
     * 是不是串口r6
     */
    public final boolean isR6Store = DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public SwitchValue timeOfUseExportLimitEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit))
            .iSwitch(new ISwitch() {
                // The branches here mirror setEnable exactly, so a value written through setEnable
                // reads back unchanged in the same mode.
                @Override
                public boolean isEnable() {
                    if (isFromNet) {
                        return timeOfUseExportLimitEnable.getInSideEnable();
                    } else {
                        if (isFromModule) {
                            return controlValue.getValue() == 1;
                        } else {
                            // Example: controlValue 0x8000 reads enabled on an H2 store (bit 15)
                            // but disabled otherwise, since bit 3 is clear.
                            if (isStoreH2)
                                return Utils.isBitOne(controlValue.getValue(), 15);
                            return Utils.isBitOne(controlValue.getValue(), 3);
                        }
                    }
                }

                // Changes only the state for the active mode. In the bit modes,
                // setBitOne/setBitZero rewrite one bit and keep the rest of controlValue.
                @Override
                public void setEnable(boolean enable) {
                    if (isFromNet) {
                        timeOfUseExportLimitEnable.setInsideEnable(enable);
                    } else {
                        if (isFromModule) {
                            if (enable) {
                                // Module mode overwrites the whole value, so any other content of
                                // controlValue is lost.
                                controlValue.setValue(1);
                            } else {
                                controlValue.setValue(0);
                            }
                        } else {
                            if (isStoreH2) {
                                if (enable) {
                                    controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 15));
                                } else {
                                    controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 15));
                                }
                            } else {
                                if (enable) {
                                    controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 3));
                                } else {
                                    controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 3));
                                }
                            }

                        }
                    }
                }
            }).build();


    /**
     * Passed by reference into each bean at creation. Assigning a new String here later does not
     * reach beans already in exportLimitTimeBeanList.
     */
    public String powerMax;

    public final List<ExportLimitTimeBean> exportLimitTimeBeanList = new ArrayList<>();


    /**
     * Preferred way to build a bean: it carries over the model's current isFromNet and powerMax so
     * the bean's ctrlValue maximum follows the model.
     */
    public ExportLimitTimeBean createExportLimitTimeBean() {
        return new ExportLimitTimeBean(isFromNet, powerMax);
    }

    /**
     * One export-limit time slot. priority packs two things: the low byte holds the priority, and
     * bits 8–14 hold the repeat weekdays, Monday at bit 8 through Sunday at bit 14. repeatType
     * says whether start and end are daily clock times (repeat) or absolute zone times with a date
     * (only_once).
     */
    public static final class ExportLimitTimeBean {
        public static final int MODE_POWER_W = 1;

        public static final String EXECUTE_TYPE_ONLY_ONCE = "only_once";
        public static final String EXECUTE_TYPE_REPEAT = "repeat";

        private int ctrlMode = MODE_POWER_W; // default
        private int priority; // 优先级
        private String repeatType; // 执行类型 repeat、only_once
        /**
         * Only meaningful for only_once slots, in yyyy-MM-dd form; it is set by parseStartTime or
         * setDate.
         */
        private String date = ""; // 仅执行一次
        public TimeSelectValue startTime = TimeSelectValue.Builder.aTimeSelectValue().build();
        public TimeSelectValue endTime = TimeSelectValue.Builder.aTimeSelectValue().build();

        /**
         * 当前设备时区时间
         */
        public String curTimeZoneId = TimeZone.getDefault().getID();

        /**
         * 上网时， 可上传光伏到电网的最大的功率（幅度），
         * 不上网时，设置时间段内控制逆变器，上传到电网的功率（幅度）。
         * 比如 1000w
         */
        public StringValue ctrlValue = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power)).longInput()
                .mp(0f).unit("W").min("0")
                .iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        return "0";
                    }

                    @Override
                    public String getMax() {
                        // Returns powerMax as-is when the bean came from the network, even if
                        // empty. Otherwise it falls back to the connected device's sub type only
                        // when powerMax is empty.
                        if (isFromNet || !TextUtils.isEmpty(powerMax))
                            return powerMax;
                        return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
                    }
                }).build();

        public boolean isFromNet;
        public String powerMax;

        public ExportLimitTimeBean(boolean isFromNet, String powerMax) {
            this.isFromNet = isFromNet;
            this.powerMax = powerMax;
        }


        /**
         * The value strings "0"–"6" are bit offsets added to 8 by setRepeatDay and
         * getSelectRepeatDayList, so this order defines the weekday bit layout.
         */
        public static List<MultiChoiceBottomListDialog.MultiSelectListItem> getRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> selectItemList = new ArrayList<>();
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_monday), "0"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_tuesday), "1"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_wednesday), "2"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_thursday), "3"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_friday), "4"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_saturday), "5"));
            selectItemList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_sunday), "6"));
            return selectItemList;
        }

        public static List<ValueBean> getRepeatTypeList() {
            List<ValueBean> valueBeanList = new ArrayList<>();
            valueBeanList.add(new ValueBean(EXECUTE_TYPE_ONLY_ONCE, ActivityUtils.getTopActivity().getString(R.string.local_execute_once)));
            valueBeanList.add(new ValueBean(EXECUTE_TYPE_REPEAT, ActivityUtils.getTopActivity().getString(R.string.local_execute_repeat)));
            return valueBeanList;
        }

        public boolean isOnlyOnce() {
            return Objects.equals(EXECUTE_TYPE_ONLY_ONCE, repeatType);
        }

        public boolean isRepeat() {
            return Objects.equals(EXECUTE_TYPE_REPEAT, repeatType);
        }

        /**
         * The repeat type is derived from the day bits. Example: 0x0103 gives (0x0103 >> 8) & 0xff
         * = 1 > 0, so it is repeat with Monday set and low byte 3. 0x0005 gives 0, so it is
         * only_once. Shifts bind tighter than &, so no parentheses are needed.
         */
        public void setPriority(int priority) {
            this.priority = priority;
            if ((priority >> 8 & 0xff) > 0) {
                repeatType = EXECUTE_TYPE_REPEAT;
            } else {
                repeatType = EXECUTE_TYPE_ONLY_ONCE;
            }
        }

        /**
         * startSec counts seconds from 1970-01-01 00:00 wall time in curTimeZoneId, not from the
         * UTC epoch.
         */
        public void parseStartTime(long startSec) {
            if (isOnlyOnce()) {
                // This yields the zone's epoch offset; in UTC+8 it is -28,800,000 ms. Adding
                // startSec*1000 to it and formatting in the same zone turns startSec back into a
                // local wall time.
                long millis = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
                String start = TimeUtils.getString(millis + startSec * 1000, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm"), 0, TimeConstants.SEC);
                // Example in UTC+8: startSec 90000 gives "1970-01-02 01:00", so date becomes
                // "1970-01-02" and the start time "01:00".
                date = start.split(" ")[0];// yyyy-MM-dd
                startTime.setValue(String.format("%s:%s", start.split(" ")[1].split(":")[0], start.split(" ")[1].split(":")[1]));
            } else {
                // Repeat slots are seconds since midnight. Example: 3900 → hour 1, minute 5,
                // stored as "1:5", because %s adds no zero padding.
                startTime.setValue(String.format("%s:%s",
                        (startSec / 3600 % 24),
                        startSec / 60 % 60));
            }
        }

        public void parseEndTime(long endSec) {
            // Only the hour and minute are taken here. The slot's date stays whatever
            // parseStartTime or setDate set, so an end on a later day loses its day.
            if (isOnlyOnce()) {
                long millis = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
                String end = TimeUtils.getString(millis + endSec * 1000, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm"), 0, TimeConstants.SEC);
                endTime.setValue(String.format("%s:%s", end.split(" ")[1].split(":")[0], end.split(" ")[1].split(":")[1]));
            } else {
                endTime.setValue(String.format("%s:%s",
                        (endSec / 3600 % 24),
                        endSec / 60 % 60));
            }
        }

        /**
         * Inverse of parseStartTime. For only_once it parses date plus start time in curTimeZoneId
         * and subtracts the zone's 1970 midnight. Example in UTC+8: "1970-01-02 01:00:00" → 90000.
         */
        public long getStartTimeSec() {
            if (isOnlyOnce()) {
                long millis = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
                long startAtMillis = TimeUtils.getMillis(date + " " + startTime.getValue() + ":00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC) - millis;
                return startAtMillis / 1000;
            }
            // Repeat: 1:05 → 3600 + 300 = 3900 seconds since midnight.
            return startTime.getHour() * 60 * 60L + startTime.getMin() * 60L;
        }

        /**
         * Uses the same date as the start, so end values are only comparable with start values on
         * that one day.
         */
        public long getEndTimeSec() {
            if (isOnlyOnce()) {
                long millis = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
                long endAtMillis = TimeUtils.getMillis(date + " " + endTime.getValue() + ":00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC) - millis;
                return endAtMillis / 1000;
            }
            return endTime.getHour() * 60 * 60L + endTime.getMin() * 60L;
        }

        /**
         * The current instant is formatted and read back as curTimeZoneId wall time. The result is
         * on the same scale as getStartTimeSec and getEndTimeSec, so the values can be compared
         * directly.
         */
        public long getCurTimeSec() {
            // Going through the formatted string drops milliseconds, so the result is whole
            // seconds.
            String format = TimeUtils.getString(new Date().getTime(), Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
            long millis = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC);
            long curAtMillis = TimeUtils.getMillis(format, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.SEC) - millis;
            return curAtMillis / 1000;
        }

        /**
         * Keeps only the low byte and clears all weekday bits. Example: 0x7F05 → 0x05, which
         * setPriority would then read as only_once.
         */
        public void resetRepeatDay() {
            priority = priority & 0xFF;
        }

        public int getCtrlMode() {
            return ctrlMode;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * Weekday bits are cleared only when the type actually changes, so setting the same type
         * again keeps the selected days.
         */
        public void setRepeatType(String repeatType) {
            if (!Objects.equals(this.repeatType, repeatType)) {
                resetRepeatDay();
                this.repeatType = repeatType;
            }
        }

        public String getRepeatType() {
            return repeatType;
        }

        /**
         * Replaces rather than adds: old days are cleared first. Item values must parse as
         * integers, as those from getRepeatDayList do. Example: Monday and Sunday set bits 8 and
         * 14, giving 0x4100 | low byte.
         */
        public void setRepeatDay(List<MultiChoiceBottomListDialog.MultiSelectListItem> repeatDayList) {
            resetRepeatDay();
            for (MultiChoiceBottomListDialog.MultiSelectListItem selectListItem : repeatDayList) {
                priority = Utils.setBitOne(priority, 8 + Integer.parseInt(selectListItem.value));
            }
        }

        /**
         * A fresh list is built from getRepeatDayList, so the result always runs Monday to Sunday
         * whatever order the days were selected in.
         */
        public List<MultiChoiceBottomListDialog.MultiSelectListItem> getSelectRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> selectListItemList = new ArrayList<>();
            List<MultiChoiceBottomListDialog.MultiSelectListItem> repeatDayList = getRepeatDayList();
            for (MultiChoiceBottomListDialog.MultiSelectListItem selectListItem : repeatDayList) {
                if (Utils.isBitOne(priority, 8 + Integer.parseInt(selectListItem.value))) {
                    selectListItemList.add(selectListItem);
                }
            }
            return selectListItemList;
        }

        /**
         * All seven bits give the every-day label. Otherwise the day names are joined with commas,
         * for example "Monday,Friday". Before any type is set, repeatType is null and the result
         * is "".
         */
        public String getDateString() {
            if (isRepeat()) {
                List<MultiChoiceBottomListDialog.MultiSelectListItem> selectRepeatDayList = getSelectRepeatDayList();
                if (selectRepeatDayList.size() == 7) {
                    return ActivityUtils.getTopActivity().getString(R.string.local_every_day);
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectRepeatDayList) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(item.name);
                    }
                    return builder.toString();
                }

            } else if (isOnlyOnce()) {
                return date;
            } else {
                return "";
            }
        }

        /**
         * Switching to a date also drops any weekday bits so the slot no longer carries repeat
         * days.
         */
        public void setDate(String date) {
            resetRepeatDay();
            this.date = date;
        }


        public int getStartHour() {
            return startTime.getHour();
        }

        public int getStartMin() {
            return startTime.getMin();
        }

        public String getStartTime() {
            return Utils.getTimeString(getStartHour(), getStartMin());
        }

        public int getEndHour() {
            return endTime.getHour();
        }

        public int getEndMin() {
            return endTime.getMin();
        }

        public String getEndTime() {
            return Utils.getTimeString(getEndHour(), getEndMin());
        }
    }
}
