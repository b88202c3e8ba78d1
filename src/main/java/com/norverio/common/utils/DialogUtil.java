/*
 * Builds picker dialogs and returns the chosen time or date to a callback, either as a zero-padded
 * string or as epoch milliseconds. The string pickers use TimePickerView, shown at the bottom of a
 * given view. The millisecond pickers use the platform DatePickerDialog, which blocks dates after
 * the present moment and hides the status bar again through ImmersionBar when dismissed. Nothing
 * is shared between calls; each call builds a new dialog.
 */
package com.norverio.common.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.common.R;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DialogUtil {

    /**
     * Hour-and-minute picker that pads both parts to two digits, so "9:5" becomes "09:05". An
     * empty pick is passed on as "".
     */
    public static void showTimePickDialog(Context mContext, String lastTime, final ICallback<String> listener) {
        TimePickerView mTimePicker = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        mTimePicker.setTitle(mContext.getString(R.string.local_choose_time));
        ViewUtils.alertTimerPicker(mContext, mTimePicker, "HH:mm", lastTime, null, date -> {
            if (!TextUtils.isEmpty(date)) {
                // The picked value is split at ":", and the two parts are used as hour and minute.
                String[] split = date.split(":");
                if (split[0].length() < 2) {
                    split[0] = "0" + split[0];
                }
                if (split[1].length() < 2) {
                    split[1] = "0" + split[1];
                }
                date = split[0] + ":" + split[1];
            } else {
                date = "";
            }
            if (listener != null) {
                listener.action(date);
            }
        });
    }


    /**
     * Receives the picked date as epoch milliseconds.
     */
    public interface DataPickerCallback {
        void onConfirmClick(long updateTime);
    }

    /**
     * Writes the picked day into the caller's calendar, which changes that object, and passes its
     * time in milliseconds to the listener.
     */
    public static void showDatePickerDialog(Context context, Calendar calendar, final DataPickerCallback listener) {
        final Locale locale = context.getResources().getConfiguration().locale;
        // Replaces the process-wide default locale with the context's configuration locale before
        // the dialog is built.
        Locale.setDefault(locale);

        DatePickerDialog dpd = new DatePickerDialog(context, R.style.common_DateTimePicker, (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // Setting the hour and minute to their own values leaves them unchanged, so only the
            // day changes and seconds drop to zero. For example, 14:37:52 becomes 14:37:00 on the
            // picked day. Milliseconds are not reset.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            listener.onConfirmClick(calendar.getTime().getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Days after the current moment cannot be chosen.
        dpd.getDatePicker().setMaxDate(currentTimeMillis);
        dpd.setOnDismissListener(dialog -> {
            try {
                // Hides the status bar again after the dialog closes. A context that is not an
                // Activity makes the cast throw; the exception is caught and printed.
                ImmersionBar.with((Activity) context)
                        .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                        .init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dpd.show();
    }

    /**
     * Same dialog with the ordinary maximum of the current time.
     */
    public static void showDatePickerDialog(Context context, long time, final DataPickerCallback listener) {
        showDatePickerDialog(context, time, listener, false);
    }

    /**
     * Builds the starting calendar from the given milliseconds; the listener gets that time of day
     * on the picked day, with seconds set to zero.
     */
    public static void showDatePickerDialog(Context context, long time, final DataPickerCallback listener, boolean isDynamicMax) {
        final Locale locale = context.getResources().getConfiguration().locale;
        Locale.setDefault(locale);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        DatePickerDialog dpd = new DatePickerDialog(context, R.style.common_DateTimePicker, (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            listener.onConfirmClick(calendar.getTime().getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dpd.getDatePicker();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (isDynamicMax) {
            // With isDynamicMax set, the maximum comes from ChartUtils.subtractTime applied to the
            // current time with 0.
            currentTimeMillis = ChartUtils.subtractTime(currentTimeMillis, 0);
        }
        datePicker.setMaxDate(currentTimeMillis);
        dpd.setOnDismissListener(dialog -> {
            try {
                ImmersionBar.with((Activity) context)
                        .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                        .init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dpd.show();
    }

    /**
     * Searches the view tree depth first and returns the first DatePicker found, or null when
     * group is null or holds none.
     */
    private static DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Full date-and-time picker that starts at lastTime as parsed by TimeUtil.timeToDate. It
     * reports the choice as "yyyy-MM-dd HH:mm", so month 3, day 7, 9 h and 5 min give "-03-07
     * 09:05" after the year.
     */
    public static void showTimePickDialog(Context mContext, String lastTime, View bottomView, final TimePickerViewCallback mListener) {
        TimePickerView mTimePicker = new TimePickerView(mContext, TimePickerView.Type.ALL);
        final Date now = TimeUtil.timeToDate(lastTime);
        mTimePicker.setTime(now);
        mTimePicker.setTitle(mContext.getString(R.string.common_piles_choose_time));
        mTimePicker.setCyclic(false);
        mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String str) {
                // The picker's string is parsed back into a Date and split into calendar fields,
                // then rebuilt with fixed widths.
                Date date = TimeUtil.timeToDate(str);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months run from 0 to 11, so 1 is added to give 1 to 12.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append("-");
                if (month < 10) {
                    sb.append("0").append(month);
                } else {
                    sb.append(month);
                }
                sb.append("-");
                if (day < 10) {
                    sb.append("0").append(day);
                } else {
                    sb.append(day);
                }
                sb.append(" ");
                if (hour < 10) {
                    sb.append("0").append(hour);
                } else {
                    sb.append(hour);
                }
                sb.append(":");
                if (minute < 10) {
                    sb.append("0").append(minute);
                } else {
                    sb.append(minute);
                }
                if (mListener != null) {
                    mListener.onConfirmClick(sb.toString());
                }
            }
        });
        mTimePicker.showAtLocation(bottomView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Date picker whose columns depend on dateType: 1 gives year and month, 3 gives year only, and
     * 0, 4 or any other value gives year, month and day. It starts at the current moment;
     * isLastDatEnableClick caps the choice at the current moment.
     */
    public static void showTimePickDialog(Context mContext, final int dateType, String lastTime, boolean isLastDatEnableClick, View bottomView, final TimePickerViewCallback mListener) {
        TimePickerView.Type type;
        switch (dateType) {
            case 1:
                type = TimePickerView.Type.YEAR_MONTH;
                break;
            case 3:
                type = TimePickerView.Type.YEAR;
                break;
            case 4:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case 0:
            default:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
        }
        TimePickerView mTimePicker = new TimePickerView(mContext, type);
        final Date now = new Date();
        mTimePicker.setTime(now);
        if (isLastDatEnableClick) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            mTimePicker.setMaxDate(calendar);
        }
        mTimePicker.setTitle(mContext.getString(R.string.local_choose_date));
        mTimePicker.setCyclic(false);
        // The listener switches on this final copy of the chosen type.
        final TimePickerView.Type finalType = type;
        mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date) {
                if (!TextUtils.isEmpty(date)) {
                    String[] split;
                    switch (finalType) {
                        case YEAR_MONTH_DAY:
                            // Pads month and day to two digits, so "2020-5-9" becomes
                            // "2020-05-09".
                            split = date.split("-");
                            if (split[1].length() < 2) {
                                split[1] = "0" + split[1];
                            }
                            if (split[2].length() < 2) {
                                split[2] = "0" + split[2];
                            }
                            date = split[0] + "-" + split[1] + "-" + split[2];
                            break;
                        case YEAR_MONTH:
                            split = date.split("-");
                            if (split[1].length() < 2) {
                                split[1] = "0" + split[1];
                            }
                            date = split[0] + "-" + split[1];
                            break;
                        // A year-only pick is passed on unchanged.
                        case YEAR:
                            break;
                        default:
                            date = "";
                            break;
                    }
                } else {
                    date = "";
                }
                mListener.onConfirmClick(date);
            }
        });
        // A non-empty lastTime moves the picker's start to that value. It is split at "-", and
        // only the fields the type shows are applied, each only when enough parts exist. Fields
        // not given keep the current date's values. A part that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(lastTime)) {
            String[] s = lastTime.split("-");
            switch (type) {
                case YEAR_MONTH_DAY:
                    if (s.length >= 3) {
                        Date date = new Date();
                        // Date.setYear takes years since 1900 and setMonth counts from 0, so year
                        // Y becomes Y - 1900 and month M becomes M - 1.
                        date.setYear(Integer.parseInt(s[0]) - 1900);
                        date.setMonth(Integer.parseInt(s[1]) - 1);
                        date.setDate(Integer.parseInt(s[2]));
                        mTimePicker.setTime(date);
                    }
                    break;
                case YEAR_MONTH:
                    if (s.length >= 2) {
                        Date date = new Date();
                        date.setYear(Integer.parseInt(s[0]) - 1900);
                        date.setMonth(Integer.parseInt(s[1]) - 1);
                        mTimePicker.setTime(date);
                    }
                    break;
                case YEAR:
                    if (s.length >= 1) {
                        Date date = new Date();
                        date.setYear(Integer.parseInt(s[0]) - 1900);
                        mTimePicker.setTime(date);
                    }
                    break;
                default:
                    break;
            }
        }
        mTimePicker.showAtLocation(bottomView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the picked value as a formatted string.
     */
    public interface TimePickerViewCallback {
        void onConfirmClick(String date);
    }

}
