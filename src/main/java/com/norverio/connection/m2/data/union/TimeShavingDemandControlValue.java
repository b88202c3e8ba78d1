/*
 * Keeps a list of demand-control time windows. Each DemandControlBean holds start and end times, a
 * control mode with its limit inputs, an SOC input, a once-or-repeat schedule and a priority. The
 * outer value only creates, removes and counts beans, and copies its isEmsMode flag into each new
 * one; in the bean that flag decides the limit's pointNum, range and unit. Each bean converts its
 * times to and from second counts. Repeating windows use time of day. One-off windows use seconds
 * since 1970-01-01 00:00 in the bean's own time zone.
 */
package com.norverio.connection.m2.data.union;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.m2.data.IGsInt;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TimeShavingDemandControlValue {
    /**
     * 逻辑类型
     * true：ems逻辑
     */
    public boolean isEmsMode;
    public final List<DemandControlBean> demandControlBeanList = new ArrayList<>();
    public boolean withRepeatType;

    /**
     * addTime does not check this limit of 24, so callers must ask first to stay within
     * DEMAND_CONTROL_COUNT_MAX.
     */
    public boolean isCountLimit() {
        return demandControlBeanList.size() >= DemandControlBean.DEMAND_CONTROL_COUNT_MAX;
    }

    /**
     * repeatType starts null, so setting it to repeat also resets the day masks, leaving no
     * weekday chosen. isEmsMode is assigned after the bean's field initializers have run, but the
     * limit's callbacks read the flag on every call, so they still follow it.
     */
    public DemandControlBean addTime() {
        DemandControlBean demandControlBean = new DemandControlBean();
        demandControlBean.setRepeatType(DemandControlBean.EXECUTE_TYPE_REPEAT);
        demandControlBean.isEmsMode = isEmsMode;
        demandControlBeanList.add(demandControlBean);
        return demandControlBean;
    }

    public void removeTime(int index) {
        demandControlBeanList.remove(index);
    }

    public TimeShavingDemandControlValue(boolean isEmsMode, boolean withRepeatType) {
        this.isEmsMode = isEmsMode;
        this.withRepeatType = withRepeatType;
    }

    public static class DemandControlBean {
        public static final String EXECUTE_TYPE_ONLY_ONCE = "only_once";
        public static final String EXECUTE_TYPE_REPEAT = "repeat";
        public static final int DEMAND_CONTROL_COUNT_MAX = 24;
        public boolean isEmsMode;
        /**
         * Bit mask of chosen weekdays, tested with Utils.isBitOne using each day's value from
         * getRepeatDayList: 0 for Monday through 6 for Sunday.
         */
        private int weekCycle;
        private int monthCycle;
        private String date = "";
        private int priority;
        /**
         * Null until setRepeatType runs. Any value other than EXECUTE_TYPE_ONLY_ONCE takes the
         * time-of-day branches in the seconds conversions below.
         */
        private String repeatType;
        public TimeSelectValue startTime = TimeSelectValue.Builder.aTimeSelectValue().build();
        public TimeSelectValue endTime = TimeSelectValue.Builder.aTimeSelectValue().build();

        /**
         * Captured from the device's default zone when the bean is created, and used by every date
         * conversion. The inputs below also read strings from the top activity during
         * construction, so an activity must exist then.
         */
        public String curTimeZoneId = TimeZone.getDefault().getID();

        //需求控制模式
        public SingleSelectValue demandControlMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_mode))
                .iGsValueList(AddPolicyTemplateViewModel::getDemandControlModeList)
                .build();
        //需求控制限制
        public StringValue demandControlLimit = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
                .longInput()
                .mp(0)
                .pointNum(new IGsInt() {
                    @Override
                    public int getValue() {
                        // These callbacks are evaluated on each call, not once. In EMS mode the
                        // limit uses pointNum 3, TemplateModel's range and kW. Otherwise it uses
                        // 0, a range of 0 to 1000000000, and W. The setValue methods ignore their
                        // argument.
                        return isEmsMode ? 3 : 0;
                    }

                    @Override
                    public void setValue(int value) {
                    }
                })
                .iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        return isEmsMode ? TemplateModel.getDemandControlLimitMin() : "0";
                    }

                    @Override
                    public String getMax() {
                        return isEmsMode ? TemplateModel.getDemandControlLimitMax() : "1000000000";
                    }
                })
                .unit(new IGsValue() {
                    @Override
                    public String getValue() {
                        return isEmsMode ? "kW" : "W";
                    }

                    @Override
                    public void setValue(String value) {
                    }
                })
                .build();
        /**
         * Unlike the limit, this range is read from TemplateModel once, when the bean is created,
         * so an existing bean keeps the values from that moment.
         */
        public StringValue demandControlCurrent = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_control_limit))
                .longInput()
                .isShowName(false)
                .mp(-1)
                .min(TemplateModel.getDemandControlCurrentMin())
                .max(TemplateModel.getDemandControlCurrentMax())
                .unit("A")
                .build();
        public StringValue demandSoc = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_demand_soc))
                .mp(0)
                .min("0")
                .max("100")
                .unit("%")
                .build();

        public boolean isDemandControlPowerMode() {
            return String.valueOf(1).equals(demandControlMode.getValue());
        }

        public boolean isDemandControlCurrentMode() {
            return String.valueOf(2).equals(demandControlMode.getValue());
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


        public static List<ValueBean> getRepeatTypeList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean(EXECUTE_TYPE_REPEAT, ActivityUtils.getTopActivity().getString(R.string.local_execute_repeat)));
            return list;
        }

        /**
         * The masks are reset only when the type actually changes, so choosing the current type
         * again keeps the selected days.
         */
        public void setRepeatType(String v) {
            if (!Objects.equals(repeatType, v)) {
                resetRepeatDay();
                repeatType = v;
            }
        }

        public String getRepeatType() {
            return repeatType;
        }

        /**
         * For repeat windows, all seven days give the every-day text. Otherwise the chosen names
         * are joined with commas in Monday-to-Sunday order, so bits 0 and 4 give Monday and
         * Friday, and no days give an empty string.
         */
        public String getDateString() {
            if (isRepeat()) {
                List<MultiChoiceBottomListDialog.MultiSelectListItem> selectRepeatDayList = getSelectRepeatDayList();
                if (selectRepeatDayList.size() == 7) {
                    return ActivityUtils.getTopActivity().getString(R.string.local_every_day);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (MultiChoiceBottomListDialog.MultiSelectListItem listItem : selectRepeatDayList) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(listItem.name);
                    }
                    return sb.toString();
                }
            } else if (isOnlyOnce()) {
                return date;
            }
            return "";
        }

        public boolean isOnlyOnce() {
            return EXECUTE_TYPE_ONLY_ONCE.equals(repeatType);
        }

        public boolean isRepeat() {
            return EXECUTE_TYPE_REPEAT.equals(repeatType);
        }

        /**
         * getRepeatDayList builds new items on each call, so the result follows list order and
         * never holds the objects passed to setRepeatDay.
         */
        public List<MultiChoiceBottomListDialog.MultiSelectListItem> getSelectRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : getRepeatDayList()) {
                if (Utils.isBitOne(weekCycle, Integer.parseInt(item.value))) {
                    list.add(item);
                }
            }
            return list;
        }


        public static List<MultiChoiceBottomListDialog.MultiSelectListItem> getRepeatDayList() {
            List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_monday), "0"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_tuesday), "1"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_wednesday), "2"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_thursday), "3"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_friday), "4"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_saturday), "5"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_policy_sunday), "6"));
            return list;
        }

        /**
         * date is assigned before parsing, so a null or malformed value is still stored while the
         * catch swallows the failed month lookup. getStartTimeSec later reads date as yyyy-MM-dd.
         */
        public void setDate(String v) {
            resetRepeatDay();
            date = v;
            try {
                String[] v2 = v.split("-");
                monthCycle = Utils.setBitOne(monthCycle, Integer.parseInt(v2[1]) - 1);
            } catch (Exception ignored) {
            }
        }

        /**
         * Replaces the selection rather than adding to it. A non-numeric item value throws
         * NumberFormatException after the masks have already been cleared.
         */
        public void setRepeatDay(List<MultiChoiceBottomListDialog.MultiSelectListItem> v) {
            resetRepeatDay();
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : v) {
                weekCycle = Utils.setBitOne(weekCycle, Integer.parseInt(item.value));
            }
        }

        public void resetRepeatDay() {
            weekCycle = 0;
            monthCycle = 0xFFF;
        }

        /**
         * repeatType must be set before this runs, since it picks the branch. For one-off windows,
         * seconds count from 1970-01-01 00:00 in curTimeZoneId, not from the UTC epoch, so 3600
         * yields date 1970-01-01 and start 01:00. Repeating windows keep only time of day: 30600
         * gives "8:30", without zero padding, and whole days wrap away through % 24.
         */
        public void parseStartTime(long seconds) {
            if (isOnlyOnce()) {
                long zeroTimesTamp = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                zeroTimesTamp += seconds * 1000;
                String format = TimeUtils.getString(zeroTimesTamp, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm"), 0, 1000);
                date = format.split(" ")[0];
                startTime.setValue(String.format("%s:%s", format.split(" ")[1].split(":")[0], format.split(" ")[1].split(":")[1]));
            } else {
                startTime.setValue(String.format("%s:%s", seconds / 3600 % 24, seconds / 60 % 60));
            }

        }

        /**
         * Unlike parseStartTime this leaves date untouched, so a one-off end on a later day keeps
         * only its time of day.
         */
        public void parseEndTime(long seconds) {
            if (isOnlyOnce()) {
                long zeroTimesTamp = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                zeroTimesTamp += seconds * 1000;
                String format = TimeUtils.getString(zeroTimesTamp, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm"), 0, 1000);
                endTime.setValue(String.format("%s:%s", format.split(" ")[1].split(":")[0], format.split(" ")[1].split(":")[1]));
            } else {
                endTime.setValue(String.format("%s:%s", seconds / 3600 % 24, seconds / 60 % 60));
            }
        }

        /**
         * Resets both masks, so monthCycle returns to 0xFFF, then stores weekCycle as given.
         * repeatType is not changed here.
         */
        public void parseRepeatType(int v, int weekCycle) {
            resetRepeatDay();
            this.weekCycle = weekCycle;
        }

        /**
         * The inverse of parseStartTime. A one-off window parses date and the HH:mm start in
         * curTimeZoneId and subtracts that zone's 1970-01-01 00:00, so 1970-01-01 01:00 gives
         * 3600. A repeating window gives 08:30 as 8 * 3600 + 30 * 60 = 30600.
         */
        public long getStartTimeSec() {
            if (isOnlyOnce()) {
                long zeroTimesTamp = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                long mTimesTamp = TimeUtils.getMillis(date + " " + startTime.getValue() + ":00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                mTimesTamp -= zeroTimesTamp;
                mTimesTamp /= 1000;
                return mTimesTamp;
            } else {
                return (long) startTime.getHour() * 3600 + startTime.getMin() * 60;
            }
        }

        public long getEndTimeSec() {
            if (isOnlyOnce()) {
                long zeroTimesTamp = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                long mTimesTamp = TimeUtils.getMillis(date + " " + endTime.getValue() + ":00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
                mTimesTamp -= zeroTimesTamp;
                mTimesTamp /= 1000;
                return mTimesTamp;
            } else {
                return (long) endTime.getHour() * 3600 + endTime.getMin() * 60;
            }
        }

        /**
         * Formats now with TimeUtils' default pattern and the device zone, then reads that text
         * back in curTimeZoneId. This gives wall-clock seconds since 1970-01-01 00:00, the same
         * scale that the one-off start and end conversions use.
         */
        public long getCurTimeSec() {
            Date date = new Date();
            String format = TimeUtils.getString(date.getTime(), 0, 1000);
            long zeroTimesTamp = TimeUtils.getMillis("1970-01-01 00:00:00", Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
            long startTimesTamp = TimeUtils.getMillis(format, Utils.getTimeZoneDateFormat(curTimeZoneId, "yyyy-MM-dd HH:mm:ss"), 0, 1000);
            startTimesTamp -= zeroTimesTamp;
            startTimesTamp /= 1000;
            return startTimesTamp;
        }

        public int getWeekCycle() {
            return weekCycle;
        }

        public int getMonthCycle() {
            return monthCycle;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }

}
