/*
 * Keeps an editable list of export-limit time slots. Each slot holds a start and end time, a kW
 * control value bounded by powerMin and powerMax, and a bit mask that says whether it runs once on
 * one date or repeats on chosen weekdays. createExportLimitTimeBean copies this object's
 * isFromNet, powerMax and powerMin into each new slot, and addTime marks every added slot as
 * only-once. Each slot turns its times into seconds: for only-once slots, wall-clock seconds
 * counted from a 1970 reference in the slot's own time zone; for repeating slots, seconds within
 * the day.
 */
package com.norverio.connection.m2.data.union;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TimeShavingExportLimitEmsValue {

    /**
     * Cap that isCountLimit compares against. Neither addTime nor createExportLimitTimeBean checks
     * it, so callers must ask isCountLimit before adding.
     */
    public static final int TIME_COUNT_MAX = 6;
    public String powerMax;
    public String powerMin;
    public boolean isFromNet;
    public boolean withTimeMode;
    /**
     * The reference is final but the contents change; positions in this list are the indices that
     * removeTime takes.
     */
    public final List<ExportLimitTimeBean> exportLimitTimeBeanList = new ArrayList<>();

    /**
     * The two power bounds given here are copied into each slot created later, while isFromNet
     * stays false unless it is assigned.
     */
    public TimeShavingExportLimitEmsValue(String powerMax, String powerMin, boolean withTimeMode) {
        this.powerMax = powerMax;
        this.powerMin = powerMin;
        this.withTimeMode = withTimeMode;
    }

    public TimeShavingExportLimitEmsValue() {
    }

    public void removeTime(int index) {
        // ArrayList.remove(int) throws IndexOutOfBoundsException for an index outside 0 to size-1.
        exportLimitTimeBeanList.remove(index);
    }

    public void addTime() {
        ExportLimitTimeBean exportLimitTimeBean = createExportLimitTimeBean();
        //新增的时段默认设为只执行一次
        exportLimitTimeBean.setRepeatType(ExportLimitTimeBean.EXECUTE_TYPE_ONLY_ONCE);
        // The slot is appended even when the list is already at TIME_COUNT_MAX.
        exportLimitTimeBeanList.add(exportLimitTimeBean);
    }

    public boolean isCountLimit() {
        return exportLimitTimeBeanList.size() >= TIME_COUNT_MAX;
    }

    public ExportLimitTimeBean createExportLimitTimeBean() {
        // Only the current string references are copied, so reassigning this object's powerMax or
        // powerMin later does not reach slots that already exist.
        return new ExportLimitTimeBean(isFromNet, powerMax, powerMin);
    }

    public static final class ExportLimitTimeBean {

        public static final String EXECUTE_TYPE_ONLY_ONCE = "only_once";
        public static final String EXECUTE_TYPE_REPEAT = "repeat";
        /* 位标志：第0位为1表示只执行一次，第1到7位依次表示星期一到星期天 */
        public int date = 0;
        /**
         * getValue() of startTime and endTime must read as hours and minutes, for example 08:30,
         * because the seconds getters append ":00" and parse the result with yyyy-MM-dd HH:mm:ss.
         */
        public TimeSelectValue startTime = TimeSelectValue.Builder.aTimeSelectValue().build();
        public TimeSelectValue endTime = TimeSelectValue.Builder.aTimeSelectValue().build();
        /**
         * Set to the device default zone in the constructor. All three seconds getters format and
         * parse in this zone, so they stay comparable with one another.
         */
        public String curTimeZoneId;
        public String dateTime;    //格式如yyyy-MM-dd
        public String powerMax;
        public String powerMin;
        public boolean isFromNet;
        /**
         * The min and max callbacks read this slot's powerMin and powerMax at each call, not at
         * construction, so changing those fields later moves the limits of the input.
         */
        public StringValue ctrlValue = StringValue.Builder.aStringValue().
                name(ActivityUtils.getTopActivity().getString(R.string.local_power)).
                longInput().mp(0f).pointNum(3)
                .iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        return powerMin;
                    }

                    @Override
                    public String getMax() {
                        return powerMax;
                    }

                }).
                unit("kW").build();

        /**
         * The values "1" to "7" are bit positions in date, with Monday at 1 and Sunday at 7.
         * setRepeatDay and getSelectRepeatDayList parse them back as integers. A new list is built
         * on each call.
         */
        public static List<MultiChoiceBottomListDialog.MultiSelectListItem> getRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_monday), "1"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_tuesday), "2"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_wednesday), "3"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_thursday), "4"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_friday), "5"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_saturday), "6"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_sunday), "7"));
            return list;
        }

        /**
         * The keys are the two constants that setRepeatType accepts.
         */
        public static List<ValueBean> getRepeatTypeList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean(ExportLimitTimeBean.EXECUTE_TYPE_ONLY_ONCE, ActivityUtils.getTopActivity().getString(R.string.local_execute_once)));
            list.add(new ValueBean(ExportLimitTimeBean.EXECUTE_TYPE_REPEAT, ActivityUtils.getTopActivity().getString(R.string.local_execute_repeat)));
            return list;
        }

        /**
         * For an only-once slot, both the target and the 1970 reference are parsed in the same
         * zone, and the reference is subtracted. This removes the zone's offset at the reference,
         * so the result counts wall-clock seconds. For a repeating slot the result is seconds
         * since midnight, for example 08:30 gives 8*3600 + 30*60 = 30600.
         */
        public long getStartTimeSec() {
            if (isOnlyOnce()) {
                DateFormat timeZoneDateFormat = Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss");
                //传入日期参与比较
                String refDate = "1970-01-01 00:00:00";
                long refTimestamp = TimeUtils.getMillis(refDate, timeZoneDateFormat, 0, 1000);
                String targetDate = dateTime + " " + startTime.getValue() + ":00";
                long targetTimestamp = TimeUtils.getMillis(targetDate, timeZoneDateFormat, 0, 1000);
                return (targetTimestamp - refTimestamp) / 1000;
            } else {
                return startTime.getHour() * 3600L + startTime.getMin() * 60L + 0;
            }
        }

        /**
         * Works like getStartTimeSec but uses endTime. If the end is earlier than the start, the
         * value comes out smaller, and nothing here checks for that.
         */
        public long getEndTimeSec() {
            if (isOnlyOnce()) {
                DateFormat timeZoneDateFormat = Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss");
                //传入日期参与比较
                String refDate = "1970-01-01 00:00:00";
                long refTimestamp = TimeUtils.getMillis(refDate, timeZoneDateFormat, 0, 1000);
                String targetDate = dateTime + " " + endTime.getValue() + ":00";
                long targetTimestamp = TimeUtils.getMillis(targetDate, timeZoneDateFormat, 0, 1000);
                return (targetTimestamp - refTimestamp) / 1000;
            } else {
                return endTime.getHour() * 3600L + endTime.getMin() * 60L + 0;
            }
        }

        //获取当前时区的时间
        public long getCurTimeSec() {
            // Gives now on the same scale as the only-once start and end seconds, so the three can
            // be compared. The current moment is written out as text and read back, both in
            // curTimeZoneId.
            DateFormat timeZoneDateFormat = Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss");
            // Formatting to text drops the milliseconds, so the result is whole seconds, like the
            // start and end values.
            String currentDate = TimeUtils.getString(new Date().getTime(), timeZoneDateFormat, 0, 1000);
            String refDate = "1970-01-01 00:00:00";
            long refTimestamp = TimeUtils.getMillis(refDate, timeZoneDateFormat, 0, 1000);
            long currentTimestamp = TimeUtils.getMillis(currentDate, timeZoneDateFormat, 0, 1000);
            return (currentTimestamp - refTimestamp) / 1000;
        }

        public boolean isOnlyOnce() {
            // Bit 0 alone decides the type. isRepeat is its exact negation, so every mask is one
            // type or the other.
            return Utils.isBitOne(date, 0);
        }

        public boolean isRepeat() {
            return !Utils.isBitOne(date, 0);
        }

        public void setRepeatType(String type) {
            // Only bit 0 changes, so the weekday bits survive a switch of type. Any other string
            // leaves date as it was.
            if (EXECUTE_TYPE_ONLY_ONCE.equals(type)) {
                date = Utils.setBitOne(date, 0);
            } else if (EXECUTE_TYPE_REPEAT.equals(type)) {
                date = Utils.setBitZero(date, 0);
            }
        }

        public String getRepeatType() {
            // One branch always matches, because isRepeat is the negation of isOnlyOnce, so the
            // empty string below is not returned.
            if (isOnlyOnce()) {
                return EXECUTE_TYPE_ONLY_ONCE;
            } else if (isRepeat()) {
                return EXECUTE_TYPE_REPEAT;
            }
            return "";
        }

        public void setRepeatDay(List<MultiChoiceBottomListDialog.MultiSelectListItem> selectList) {
            // The whole mask is cleared first. This drops the old days and also clears bit 0,
            // which makes the slot repeating. For example, Monday and Wednesday leave only bits 1
            // and 3 set. A value that is not a number throws NumberFormatException.
            date = 0;
            for (MultiChoiceBottomListDialog.MultiSelectListItem bean : selectList) {
                date = Utils.setBitOne(date, Integer.parseInt(bean.value));
            }
        }

        public List<MultiChoiceBottomListDialog.MultiSelectListItem> getSelectRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> listItems = new ArrayList<>();
            List<MultiChoiceBottomListDialog.MultiSelectListItem> repeatDayList = getRepeatDayList();
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : repeatDayList) {
                // Walking the fixed Monday-to-Sunday list returns the chosen days in weekday
                // order, whatever order they were set in.
                if (Utils.isBitOne(date, Integer.parseInt(item.value))) {
                    listItems.add(item);
                }
            }
            return listItems;
        }

        public String getDateString() {
            if (isRepeat()) {
                List<MultiChoiceBottomListDialog.MultiSelectListItem> selectList = getSelectRepeatDayList();
                // All seven bits give the every-day text. Otherwise the day names are joined with
                // commas, and no days selected gives an empty string.
                if (selectList.size() == 7) {
                    return ActivityUtils.getTopActivity().getString(R.string.local_every_day);
                } else {
                    StringBuilder content = new StringBuilder();
                    for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectList) {
                        if (content.length() > 0) content.append(",");
                        content.append(item.name);
                    }
                    return content.toString();
                }
            } else if (isOnlyOnce()) {
                // May be null if setDateTime was never called.
                return dateTime;
            }
            return "";
        }

        public void setDateTime(String selectTimeStr) {
            dateTime = selectTimeStr;
        }

        /**
         * Computes a mask and returns it without touching the date field. For a repeating slot,
         * days is returned unchanged. For an only-once slot, the result keeps bit 0 of days and
         * sets one weekday bit for the date in selectTimeStr, given as yyyy-MM-dd.
         */
        public int setDayOfWeek(int days, String selectTimeStr) {
            String type = getRepeatType();
            if (Objects.equals(EXECUTE_TYPE_ONLY_ONCE, type)) {
                // Masking keeps only the only-once flag, so any weekday bits already in days are
                // discarded.
                int temp = days & 0x01;
                String[] dailySchedule = selectTimeStr.split("-");
                Calendar calendar = Calendar.getInstance();
                // The month is reduced by one because Calendar months start at 0. The year, month
                // and day fields alone fix the day of the week.
                calendar.set(Integer.parseInt(dailySchedule[0]), Integer.parseInt(dailySchedule[1]) - 1, Integer.parseInt(dailySchedule[2]));
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so after subtracting one Monday to
                // Saturday land on bits 1 to 6, matching getRepeatDayList. For example, a
                // Wednesday gives 4-1=3, so bits 0 and 3 are set.
                int whichDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (whichDay == 0) {
                    //周日对应第7位
                    temp = Utils.setBitOne(temp, 7);
                } else {
                    temp = Utils.setBitOne(temp, whichDay);
                }
                return temp;
            }
            return days;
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

        public String getSetStartTime() {
            return Utils.getTimeString(getStartHour(), getStartMin(), true);
        }

        public String getSetEndTime() {
            return Utils.getTimeString(getEndHour(), getEndMin(), true);
        }

        /**
         * Field initializers run before this body, so times and ctrlValue already exist here.
         * Because ctrlValue's bounds are read lazily, the powerMax and powerMin assigned below
         * still take effect.
         */
        public ExportLimitTimeBean(boolean isFromNet, String powerMax, String powerMin) {
            curTimeZoneId = TimeZone.getDefault().getID();
            this.isFromNet = isFromNet;
            this.powerMax = powerMax;
            this.powerMin = powerMin;
        }
    }

}
