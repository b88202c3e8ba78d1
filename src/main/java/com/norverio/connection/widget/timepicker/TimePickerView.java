/*
 * Builds a popup of WheelViews whose visible set depends on the Type and on the 12-hour and minute
 * flags. The year and month wheels rebuild the day wheel whenever they settle. Confirm reads each
 * wheel's index, turns it back into a number, optionally clamps the date to maxDate, and formats
 * the text. Year, month, day, hour and minute are always read from the wheels even when hidden, so
 * setTime must run before confirm to fill them.
 */
package com.norverio.connection.widget.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norverio.connection.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A bottom panel of wheels for picking a date and/or time. Confirm hands the pick to the listener
 * as text, fields unpadded: "2024-3-5 8:7" (ALL), "2024-3-5", "2024-3", "2024", "3-5" (MONTH_DAY)
 * or "8:7" (HOURS_MINS, always 24-hour even when the wheels show AM/PM).
 */
public class TimePickerView extends PopupWindow {
    /**
     * Year wheel index 0 is 1990, so a year is START_YEAR plus the index; for example index 34 is
     * 2024.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY, YEAR_MONTH, YEAR
    }

    private final Type type;
    /**
     * When set, the hour wheel runs 01 to 12 with a separate AM/PM wheel, and the two are combined
     * back into 0 to 23 on confirm.
     */
    private final boolean is12Hour;
    private boolean showMinutes = true;
    private final TextView tvTitle;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvAmPm;
    private final WheelView wvHour;
    private final WheelView wvMin;
    private Calendar maxDate;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this(context, type, false);
    }

    public TimePickerView(Context context, Type type, boolean is12Hour) {
        this(context, type, is12Hour, 23, true);
    }

    /**
     * hour24 lets the hour wheel run 0 to 24 (24-hour form), so a period can end at 24:00.
     */
    public TimePickerView(Context context, Type type, boolean is12Hour, boolean hour24) {
        // With hour24 the 12-hour form is turned off, because the hour wheel 00 to 24 can only be
        // shown in 24-hour form.
        this(context, type, is12Hour && !hour24, hour24 ? 24 : 23, true);
    }

    /**
     * duration: the wheels pick a length of time (hours and minutes, never AM/PM), not a time of
     * day; showMinutes chooses whether the minute wheel appears.
     */
    public TimePickerView(Context context, Type type, boolean is12Hour, boolean duration, boolean showMinutes) {
        // A duration never uses AM/PM, so is12Hour is forced off; the duration flag has no further
        // effect after this line.
        this(context, type, is12Hour && !duration, 23, showMinutes);
    }

    private TimePickerView(Context context, Type type, boolean is12Hour, int lastHour, boolean showMinutes) {
        super(context);
        this.type = type;
        this.is12Hour = is12Hour;
        this.showMinutes = showMinutes;
        // The view is inflated without a parent because the popup becomes its container through
        // setContentView below.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_timepicker_lib, null);
        tvTitle = view.findViewById(R.id.tv_title);
        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);
        wvDay = view.findViewById(R.id.wv_day);
        wvAmPm = view.findViewById(R.id.wv_ampm);
        wvHour = view.findViewById(R.id.wv_hour);
        wvMin = view.findViewById(R.id.wv_min);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelect(getTimeText());
            }
            dismiss();
        });
        wvYear.setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR, false)));
        wvMonth.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, true)));
        List<String> amPm = new ArrayList<>();
        amPm.add("AM");
        amPm.add("PM");
        wvAmPm.setAdapter(new ArrayWheelAdapter<>(amPm));
        // The hour wheel runs 01 to 12 in 12-hour form; otherwise it runs 00 to lastHour, so its
        // index equals the hour.
        wvHour.setAdapter(new ArrayWheelAdapter<>(this.is12Hour ? numbers(1, 12, true) : numbers(0, lastHour, true)));
        wvMin.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, true)));
        // Only the year and month wheels recompute the day count when they settle, since the
        // number of days depends only on those two.
        wvYear.setOnItemSelectedListener(index -> updateDays());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
        showWheels();
        // The wheels start at the current date and time; setTime must come after the adapters are
        // set, because setAdapter resets the index to 0.
        setTime(new Date());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.take_photo_anim);
    }

    private static List<String> numbers(int from, int to, boolean pad) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Padding uses Locale.ENGLISH so the labels stay as ASCII digits whatever the device
            // locale is; years are not padded.
            list.add(pad ? String.format(Locale.ENGLISH, "%02d", i) : String.valueOf(i));
        }
        return list;
    }

    private void showWheels() {
        // Hour and minute wheels appear only for ALL and HOURS_MINS; the month wheel appears for
        // every type except HOURS_MINS and YEAR.
        boolean year = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR;
        boolean month = type != Type.HOURS_MINS && type != Type.YEAR;
        boolean day = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY;
        boolean time = type == Type.ALL || type == Type.HOURS_MINS;
        wvYear.setVisibility(year ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(month ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(day ? View.VISIBLE : View.GONE);
        wvAmPm.setVisibility(time && is12Hour ? View.VISIBLE : View.GONE);
        wvHour.setVisibility(time ? View.VISIBLE : View.GONE);
        wvMin.setVisibility(time && showMinutes ? View.VISIBLE : View.GONE);
    }

    /**
     * Days of the chosen month; MONTH_DAY allows 29 days in February.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // MONTH_DAY has no year wheel, so the leap year 2000 is used; this lets February offer 29
        // days.
        int year = type == Type.MONTH_DAY ? 2000 : START_YEAR + wvYear.getCurrentItem();
        // The month index 0 to 11 matches Calendar's own month numbering, so it is passed straight
        // through.
        calendar.set(year, wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is saved before setAdapter, which resets it to 0; it is then restored and
        // clamped to the new length, for example day 31 becomes 30 when switching to April.
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, true)));
        wvDay.setCurrentItem(Math.min(day, days - 1));
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // A year outside 1990 to 2100 is clamped by setCurrentItem to the first or last year; a
        // null date means now.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day wheel is rebuilt for the chosen month before its index is set, so that day 31 is
        // not clamped against an older, shorter month.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (is12Hour) {
            wvAmPm.setCurrentItem(hour < 12 ? 0 : 1);
            // This maps hour 0 and 12 to index 11 (label 12), and for example hour 13 to index 0
            // (label 01) with PM selected.
            wvHour.setCurrentItem((hour % 12 == 0 ? 12 : hour % 12) - 1);
        } else {
            // In 24-hour form the hour equals the index, because the wheel starts at 00.
            wvHour.setCurrentItem(hour);
        }
        wvMin.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * Sets the time (a length of time when duration is set) and whether the minute wheel is shown.
     */
    public void setWaterHeaterTime(Date date, boolean duration, boolean showMinutes) {
        // The visibility is refreshed before setTime so that the minute wheel matches the new
        // flag; the duration argument is not read here.
        this.showMinutes = showMinutes;
        showWheels();
        setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        // The AM/PM wheel is left out, so it keeps WheelView's default of cyclic.
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHour.setCyclic(cyclic);
        wvMin.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A later pick is brought back to this date when confirmed.
     */
    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private String getTimeText() {
        int year = START_YEAR + wvYear.getCurrentItem();
        int month = wvMonth.getCurrentItem() + 1;
        int day = wvDay.getCurrentItem() + 1;
        // The clamp applies only to types that show a year. YEAR and YEAR_MONTH compare using day
        // 1, because their day wheel is hidden. For example, with maxDate 2024-3-5, a pick of
        // 2024-3-6 becomes 2024-3-5. Only the date fields are replaced; the hour and minute still
        // come from the wheels.
        if (maxDate != null && type != Type.HOURS_MINS && type != Type.MONTH_DAY) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month - 1, type == Type.YEAR || type == Type.YEAR_MONTH ? 1 : day);
            if (picked.after(maxDate)) {
                year = maxDate.get(Calendar.YEAR);
                month = maxDate.get(Calendar.MONTH) + 1;
                day = maxDate.get(Calendar.DAY_OF_MONTH);
            }
        }
        int hour = wvHour.getCurrentItem();
        if (is12Hour) {
            // Converts the 12-hour pick back to 0 to 23. Label 12 (index 11) gives 12 % 12 = 0, so
            // 12 AM gives 0 and 12 PM gives 12, while 03 PM (index 2) gives 3 + 12 = 15.
            hour = (wvHour.getCurrentItem() + 1) % 12 + (wvAmPm.getCurrentItem() == 1 ? 12 : 0);
        }
        // A hidden minute wheel reports 0 minutes, so the text reads for example "8:0".
        int min = showMinutes ? wvMin.getCurrentItem() : 0;
        switch (type) {
            case ALL:
                return year + "-" + month + "-" + day + " " + hour + ":" + min;
            case YEAR_MONTH_DAY:
                return year + "-" + month + "-" + day;
            case YEAR_MONTH:
                return year + "-" + month;
            case YEAR:
                return String.valueOf(year);
            case MONTH_DAY:
                return month + "-" + day;
            case HOURS_MINS:
            default:
                return hour + ":" + min;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }
}
