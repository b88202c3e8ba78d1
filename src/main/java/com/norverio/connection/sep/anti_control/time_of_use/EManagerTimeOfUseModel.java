/*
 * Holds the editable time-of-use export limit: an enable switch, the power bounds read from the
 * device or cloud, and up to six time entries. Each ExportLimitTimeBean packs its schedule into
 * the int date, with position 0 marking a one-time run and positions 1–7 marking Monday to Sunday
 * for repeats. It turns its start, end and current time into comparable second counts for
 * validation, and into the strings and day masks that are sent back when saving. The view model
 * creates entries through createExportLimitTimeBean so each one starts with the model's current
 * power bounds.
 */
package com.norverio.connection.sep.anti_control.time_of_use;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog.MultiSelectListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EManagerTimeOfUseModel {

    /**
     * Chosen once at construction: true when a cloud EMS serial number is present, which sends
     * loads and saves over the network instead of to the local device.
     */
    public boolean isFromNet;

    public SwitchValue timeOfUseExportLimitEnable;
    /**
     * Kept as strings because they are fed straight into the power input's min/max bounds. Both
     * start at "0" until loaded data replaces them.
     */
    public String powerMax;
    public String powerMin;

    /**
     * addTime refuses new entries once the list holds this many.
     */
    public static final int TIME_COUNT_MAX = 6;
    /**
     * Newest entries sit at index 0. Saving walks the list from the end so entries go out in their
     * original order.
     */
    public final List<ExportLimitTimeBean> exportLimitTimeBeanList = new ArrayList<>();

    public EManagerTimeOfUseModel() {
        isFromNet = !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());

        powerMax = "0";
        powerMin = "0";
        timeOfUseExportLimitEnable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit)).build();
    }

    /**
     * Entries copy powerMax and powerMin at creation time, so they must be created after the
     * model's bounds are updated to pick up the new limit.
     */
    public ExportLimitTimeBean createExportLimitTimeBean() {
        return new ExportLimitTimeBean(isFromNet, powerMax, powerMin);
    }

    public static final class ExportLimitTimeBean {
        public static final String EXECUTE_TYPE_ONLY_ONCE = "only_once";
        public static final String EXECUTE_TYPE_REPEAT = "repeat";
        public boolean isFromNet;
        /**
         * Bit mask. Position 0 set means a one-time run on dateTime, and clear means a repeat on
         * the weekday positions 1 (Monday) to 7 (Sunday).
         */
        public int date = 0;
        public TimeSelectValue startTime;
        public TimeSelectValue endTime;
        /**
         * Power value in W. Its bounds come from an IGsMinMax that reads this bean's powerMin and
         * powerMax on each call, so later changes to those fields take effect.
         */
        public StringValue ctrlValue;

        public String powerMax;
        public String powerMin;

        /**
         * Only read for one-time entries. It stays null until a date is chosen or loaded.
         */
        public String dateTime; // yyyy-MM-dd
        /**
         * Captured at creation and used for every date parse and format, so all second counts are
         * in one zone.
         */
        public String curTimeZoneId;

        public ExportLimitTimeBean(boolean isFromNet, String powerMax, String powerMin) {
            this.isFromNet = isFromNet;
            startTime = TimeSelectValue.Builder.aTimeSelectValue().build();
            endTime = TimeSelectValue.Builder.aTimeSelectValue().build();
            curTimeZoneId = TimeZone.getDefault().getID();
            ctrlValue = StringValue.Builder.aStringValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
                    .longInput()
                    .mp(0.0F)
                    .unit("W")
                    .iGsMinMax(new IGsMinMax() {
                        @Override
                        public String getMin() {
                            return ExportLimitTimeBean.this.powerMin;
                        }

                        @Override
                        public String getMax() {
                            return ExportLimitTimeBean.this.powerMax;
                        }
                    }).build();

            this.powerMax = powerMax;
            this.powerMin = powerMin;
        }

        /**
         * The string values "1" to "7" are the bit positions used in date. setRepeatDay and
         * getSelectRepeatDayList parse them back to ints.
         */
        public static List<MultiSelectListItem> getRepeatDayList() {
            List<MultiSelectListItem> list = new ArrayList<>();
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_monday), "1"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_tuesday), "2"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_wednesday), "3"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_thursday), "4"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_friday), "5"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_saturday), "6"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_sunday), "7"));
            return list;
        }

        /**
         * Keys match the constants that setRepeatType and getRepeatType use, so a ValueBean lookup
         * by getRepeatType finds its label.
         */
        public static List<ValueBean> getRepeatTypeList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean(EXECUTE_TYPE_ONLY_ONCE, ActivityUtils.getTopActivity().getString(R.string.local_execute_once)));
            list.add(new ValueBean(EXECUTE_TYPE_REPEAT, ActivityUtils.getTopActivity().getString(R.string.local_execute_repeat)));
            return list;
        }

        /**
         * For a one-time entry, parses dateTime plus the "HH:mm" start with ":00" added in
         * curTimeZoneId, then subtracts the parse of the zone's 1970-01-01 midnight to get seconds
         * on a local-wall-clock scale. For a repeat it is simply seconds since midnight, e.g.
         * 08:30 gives 8*3600 + 30*60 = 30600.
         */
        public long getStartTimeSec() {
            if (isOnlyOnce()) {
                long time = TimeUtils.getMillis("1970-01-01 00:00:00",
                        Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000);
                return (TimeUtils.getMillis(dateTime + " " + startTime.getValue() + ":00",
                        Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000) - time) / 1000;
            } else {
                return startTime.getHour() * 3600L + startTime.getMin() * 60L;
            }
        }

        /**
         * Same computation as getStartTimeSec, applied to endTime.
         */
        public long getEndTimeSec() {
            if (isOnlyOnce()) {
                long time = TimeUtils.getMillis("1970-01-01 00:00:00",
                        Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000);
                return (TimeUtils.getMillis(dateTime + " " + endTime.getValue() + ":00",
                        Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000) - time) / 1000;
            } else {
                return endTime.getHour() * 3600L + endTime.getMin() * 60L;
            }
        }

        /**
         * Only meaningful next to one-time start and end values. exCheckData uses it to reject
         * one-time entries that have already begun.
         */
        public long getCurTimeSec() {
            // Formats the current instant in curTimeZoneId, then reparses and offsets it the same
            // way as the start and end times so all three are comparable.
            String curTimeDate = TimeUtils.getString(new Date().getTime(),
                    Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000);
            long time = TimeUtils.getMillis("1970-01-01 00:00:00",
                    Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000);
            return (TimeUtils.getMillis(curTimeDate,
                    Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0L, 1000) - time) / 1000;
        }

        /**
         * The execute type lives only in position 0 of date, so changing weekday bits never
         * changes it.
         */
        public boolean isOnlyOnce() {
            return Utils.isBitOne(date, 0);
        }

        public boolean isRepeat() {
            return !Utils.isBitOne(date, 0);
        }

        /**
         * Touches only position 0, so weekday bits survive. An unrecognised type leaves date
         * unchanged.
         */
        public void setRepeatType(String type) {
            if (EXECUTE_TYPE_ONLY_ONCE.equals(type)) {
                date = Utils.setBitOne(date, 0);
            } else if (EXECUTE_TYPE_REPEAT.equals(type)) {
                date = Utils.setBitZero(date, 0);
            }
        }

        public String getRepeatType() {
            if (isOnlyOnce()) {
                return EXECUTE_TYPE_ONLY_ONCE;
            } else if (isRepeat()) {
                return EXECUTE_TYPE_REPEAT;
            }
            return "";
        }

        /**
         * Clears the whole mask first, which also resets the type to repeat. For example, picking
         * Monday and Wednesday sets positions 1 and 3 only.
         */
        public void setRepeatDay(List<MultiSelectListItem> list) {
            date = 0;
            for (MultiSelectListItem multiSelectListItem : list) {
                date = Utils.setBitOne(date, Integer.parseInt(multiSelectListItem.value));
            }
        }

        /**
         * Returns the selected days in Monday-to-Sunday order whatever order they were picked in,
         * because it filters the fixed seven-item list.
         */
        public List<MultiSelectListItem> getSelectRepeatDayList() {
            List<MultiSelectListItem> list = new ArrayList<>();
            for (MultiSelectListItem multiSelectListItem : getRepeatDayList()) {
                if (Utils.isBitOne(date, Integer.parseInt(multiSelectListItem.value))) {
                    list.add(multiSelectListItem);
                }
            }
            return list;
        }

        /**
         * Repeats show the "every day" text when all seven days are set, otherwise the
         * comma-joined names such as "Monday,Wednesday". With no days set, the result is empty,
         * and exCheckData rejects that. One-time entries show dateTime, which is null if no date
         * was picked.
         */
        public String getDateString() {
            if (isRepeat()) {
                List<MultiSelectListItem> weekList = getSelectRepeatDayList();
                if (weekList.size() == 7) {
                    return ActivityUtils.getTopActivity().getString(R.string.local_every_day);
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (MultiSelectListItem multiSelectListItem : weekList) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(multiSelectListItem.name);
                }
                return stringBuilder.toString();
            } else if (isOnlyOnce()) {
                return dateTime;
            } else {
                return "";
            }
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * For a one-time entry, discards the weekday bits from week and sets the single bit for
         * the weekday of dateTime (yyyy-MM-dd), keeping position 0. Repeat masks are returned
         * unchanged. Calendar months are zero-based, hence the minus one. DAY_OF_WEEK runs
         * Sunday=1 to Saturday=7, so a Wednesday gives day 3 and sets position 3, matching
         * getRepeatDayList.
         */
        public int setDayOfWeek(int week, String dateTime) {
            int newm = week;
            if (EXECUTE_TYPE_ONLY_ONCE.equals(getRepeatType())) {
                newm = newm & 1;
                String[] dateSplit = dateTime.split("-");

                Calendar calendar = Calendar.getInstance(); // 获得一个日历
                calendar.set(Integer.parseInt(dateSplit[0]), Integer.parseInt(dateSplit[1]) - 1, Integer.parseInt(dateSplit[2]));
                int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                // Sunday gives 0 here and is stored in bit 7
                if (day == 0) {
                    newm = Utils.setBitOne(newm, 7);
                } else {
                    newm = Utils.setBitOne(newm, day);
                }
            }

            return newm;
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

        /**
         * Used by saveInfo for the outgoing start time. It passes an extra true flag to
         * Utils.getTimeString, unlike getStartTime.
         */
        public String getSetStartTime() {
            return Utils.getTimeString(getStartHour(), getStartMin(), true);
        }

        public String getSetEndTime() {
            return Utils.getTimeString(getEndHour(), getEndMin(), true);
        }
    }

}
