/*
 * Static helpers for an Android settings app: date and time formatting, input checks,
 * hex-to-display value conversion, bit helpers, weekday strings and network address checks. Most
 * input checks show a toast and report the result through their boolean return. The conversions
 * come in pairs. parseStringValueWithMp turns a hex string into scaled display text using the
 * multiplier mp, and getSendValueWithMp reverses that scaling from user text back to an integer.
 * The only shared state is the time of the last accepted click, which both canClick overloads read
 * and write.
 */
package com.norverio.connection.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.bean.WorkingDayBean;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.widget.ParentLinearLayout;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Time of the last click accepted by either canClick overload, so both overloads share one
     * debounce window; rejected clicks leave it unchanged.
     */
    private static long sLastClickTime;

    /**
     * Accepts a click only if at least 1000 ms have passed since the previous accepted one; clicks
     * at 0, 600 and 1100 ms give true, false, true, because the rejected 600 ms click did not
     * reset the timer.
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 1000) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    /**
     * Same debounce with a caller-chosen window in milliseconds; because the timestamp is shared,
     * a click accepted here also starts the window checked by the one-second overload.
     */
    public static boolean canClick(int duration) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < duration) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default locale and time zone; a
     * new formatter is built on each call, so no formatter instance is shared between threads.
     */
    public static String getDayTime(long time) {
        SimpleDateFormat time_sdf = new SimpleDateFormat("yyyy-MM-dd");
        return time_sdf.format(time);
    }

    /**
     * Same as getDayTime but keeps only the year and month fields.
     */
    public static String getMonthTime(long time) {
        SimpleDateFormat time_sdf = new SimpleDateFormat("yyyy-MM");
        return time_sdf.format(time);
    }

    public static String getYearTime(long time) {
        SimpleDateFormat time_sdf = new SimpleDateFormat("yyyy");
        return time_sdf.format(time);
    }

    /**
     * Current moment as date plus 24-hour time with seconds, in the default time zone.
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    /**
     * Like getCurrentTime but without the seconds.
     */
    public static String getCurrentTimeNoMin() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return formatter.format(currentTime);
    }

    /**
     * Rounds to a whole number with no grouping separators; DecimalFormat rounds half-even by
     * default, so 2.5 gives "2" and 3.5 gives "4". A null argument makes format throw, which is
     * caught, and the method then returns "null".
     */
    public static String set0Rounded(Double str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0");
            return decimalFormat.format(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str + "";
    }

    /**
     * @param what 月 0    年 1
     */
    public static int getCurrentMonthOrYear(int what) {
        // Formats today as year-month-day and splits on the dashes; a what of 0 returns the month
        // field parsed as an int, so a leading zero is dropped, and any other value returns the
        // four-digit year.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        String[] split = dateString.split("-");
        if (what == 0) {
            return Integer.parseInt(split[1]);
        }
        return Integer.parseInt(split[0]);
    }

    /**
     * Equivalent to getDayTime applied to the current time.
     */
    public static String getNowDateShort() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * Reads versionName of this app's own package; any failure is printed and "1.0" is returned
     * instead.
     */
    public static String getPackageVersionName() {
        try {
            return LocalAppContext.getAppContext().getPackageManager().getPackageInfo(LocalAppContext.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    /**
     * A null context or no active network gives false; otherwise the answer is the active
     * network's availability flag.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                mNetworkInfo.isConnected();
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one element is true; an empty array gives false.
     */
    public static boolean isArraysContainsItem(boolean[] array) {
        boolean isStart = false;
        for (boolean b : array) {
            if (b) {
                isStart = true;
                break;
            }
        }
        return isStart;
    }

    /**
     * Display helper: null or empty becomes "N/A", which the isIllegalParam checks later treat as
     * missing input.
     */
    public static String checkEmpty(final String param) {
        if (param == null || param.isEmpty()) {
            return "N/A";
        }
        return param;
    }

    /**
     * Enabling restores full opacity and child clicks; disabling dims the layout to 30% opacity
     * and turns child clicks off.
     */
    public static void setParentLayoutAble(ParentLinearLayout layout, boolean isEnable) {
        if (isEnable) {
            layout.setAlpha(1.0f);
            layout.requestDisallowInterceptTouchEvent(true);
            layout.setChildClickable(true);
            layout.setEnabled(true);
        } else {
            layout.requestDisallowInterceptTouchEvent(false);
            layout.setChildClickable(false);
            layout.setAlpha(0.3f);
            layout.setEnabled(false);
        }
    }

    /**
     * Appends the unit only to non-zero numbers: ("12.5", "V") gives "12.5V", ("0.00", "V") gives
     * "N/A", and empty gives "N/A". For text that is not a number, parseDouble throws, so the text
     * is returned unchanged without the unit.
     */
    public static String getFormatValue(String value, String unit) {
        try {
            if (!TextUtils.isEmpty(value) && Double.parseDouble(value) != 0) {
                return value += unit;
            } else if (!TextUtils.isEmpty(value) && Double.parseDouble(value) == 0) {
                return "N/A";
            } else if (TextUtils.isEmpty(value)) {
                return "N/A";
            }
            return value;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Same rules without a unit: non-zero numbers unchanged, zero or empty becomes "N/A",
     * non-numeric text returned as is.
     */
    public static String getFormatValue(String value) {
        try {
            if (!TextUtils.isEmpty(value) && Double.parseDouble(value) != 0) {
                return value;
            } else if (!TextUtils.isEmpty(value) && Double.parseDouble(value) == 0) {
                return "N/A";
            } else if (TextUtils.isEmpty(value)) {
                return "N/A";
            }
            return value;
        } catch (Exception e) {
            return value;
        }
    }

    public static String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * The empty branch also covers null, so the field is cleared rather than showing "null".
     */
    public static void setValue(EditText editText, String value) {
        if (TextUtils.isEmpty(value)) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    /**
     * Needs both bounds: ("0", "100") gives "[0~100]", and either one missing gives "N/A".
     */
    public static String getValueRange(String min, String max) {
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return "N/A";
        }
        return "[" + min + "~" + max + "]";
    }

    /**
     * Unlike getValueRange, only both bounds missing gives "N/A"; with one present the other side
     * is printed as is, so ("5", "") shows "[5~]" and a null bound prints "null".
     */
    public static void setValueRange(TextView textView, String min, String max) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + min + "~" + max + "]");
        }
    }

    /**
     * Splits the time from str1 to str2 into days, hours, minutes and seconds, parsed in the
     * default time zone. Each unit subtracts the larger units already taken, so a gap of 90061000
     * ms gives {1, 1, 1, 1}. Returns null if either string is empty.
     */
    public static long[] getDistanceTime(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return null;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            Date date = df.parse(str1);
            Date date2 = df.parse(str2);
            long time1 = date.getTime();
            long time2 = date2.getTime();
            long diff;
            // When str1 is not earlier than str2 the gap is clamped to zero, so a reversed pair
            // yields all zeros rather than negative parts.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = 0;
            }
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day, hour, min, sec};
    }

    /**
     * Returns true when the value must be rejected, after a toast naming the field. Empty or "N/A"
     * is always rejected, and with either bound missing any other value passes. Bounds are
     * inclusive: with min "0" and max "10", "10" passes and "10.5" is rejected.
     */
    public static boolean isIllegalParamWithRange(Context context, String checkValue, String title, String min, String max) {
        String tips1 = context.getString(R.string.local_expert_param_tips) + " " + title;
        String tips2 = title + " " + context.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(checkValue) || checkValue.equals("N/A")) {
            ToastUtils.showShort(tips1);
            return true;
        }
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) return false;
        // An unparsable value or bound falls into the empty catch, and the value is accepted with
        // no toast.
        try {
            float value = Float.parseFloat(checkValue);
            float minValue = Float.parseFloat(min);
            float maxValue = Float.parseFloat(max);
            if (value < minValue || value > maxValue) {
                ToastUtils.showShort(tips2);
                return true;
            }
            return false;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Presence check only: returns true and shows the missing-value toast for empty or "N/A".
     */
    public static boolean isIllegalParam(final Context context, final String paramValue, final String paramName) {
        if (TextUtils.isEmpty(paramValue) || paramValue.equals("N/A")) {
            ToastUtils.showShort(context.getString(R.string.local_expert_param_tips) + " " + paramName);
            return true;
        }
        return false;
    }

    /**
     * Same presence check, but the field name comes from the label's current text; a null label
     * skips the check and accepts the value.
     */
    public static boolean isIllegalParam(final Context context, final String paramValue, final TextView textView) {

        if (textView == null) {
            return false;
        }
        if (TextUtils.isEmpty(paramValue) || paramValue.equals("N/A")) {
            ToastUtils.showShort(context.getString(R.string.local_expert_param_tips) + " " + textView.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Also rejects a lone "." and values outside the inclusive [min, max]. parseDouble is not
     * wrapped in a try here, so other non-numeric text throws NumberFormatException to the caller.
     */
    public static boolean isIllegalParam(final Context context, final String paramValue, final TextView textView, final double min, final double max) {

        if (textView == null) {
            return false;
        }
        if (TextUtils.isEmpty(paramValue) || paramValue.equals("N/A") || ".".equals(paramValue)) {
            ToastUtils.showShort(context.getString(R.string.local_expert_param_tips) + " " + textView.getText().toString());
            return true;
        } else {
            if (Double.parseDouble(paramValue) > max
                    || Double.parseDouble(paramValue) < min) {
                ToastUtils.showShort(textView.getText().toString() + " " + context.getString(R.string.local_out_of_range));
                return true;
            }
        }
        return false;
    }

    /**
     * Same checks with a plain field name; here the out-of-range toast joins the name and the
     * message with no space between them.
     */
    public static boolean isIllegalParam(final Context context, final String paramValue, final String paramName, final double min, final double max) {
        if (TextUtils.isEmpty(paramValue) || paramValue.equals("N/A") || ".".equals(paramValue)) {
            ToastUtils.showShort(context.getString(R.string.local_expert_param_tips) + " " + paramName);
            return true;
        } else {
            if (Double.parseDouble(paramValue) > max
                    || Double.parseDouble(paramValue) < min) {
                ToastUtils.showShort(paramName + context.getString(R.string.local_out_of_range));
                return true;
            }
        }
        return false;
    }

    /**
     * Passes only when firstValue is strictly greater than secondValue, so equal values fail. On
     * failure the toast puts the comparison message from resources between the two labels.
     * Non-numeric input shows a generic error toast and returns false.
     */
    public static boolean isRightValueByUser(final TextView textViewFirst, final TextView textViewSecond, final String firstValue, final String secondValue) {
        try {
            double firstNumber = Double.parseDouble(firstValue);
            double secondNumber = Double.parseDouble(secondValue);
            if (firstNumber <= secondNumber) {
                ToastUtils.showShort(getErrorTips(textViewFirst, textViewSecond));
                return false;
            }
            return true;
        } catch (Exception ex) {
            ToastUtils.showShort(R.string.local_error_unknow);
        }
        return false;
    }

    /**
     * Builds the message from the two labels' current text around a string taken from the
     * application context, so the labels must hold their captions when this runs.
     */
    private static String getErrorTips(final TextView tipsFirstTextView, final TextView tipsSecondTextView) {
        return (tipsFirstTextView.getText().toString() + LocalAppContext.getAppContext().getString(R.string.local_shall_be_more_than) + tipsSecondTextView.getText().toString());
    }

    /**
     * Requires a strictly descending chain v1 > v2 > v3 > v4. Pairs are checked from the bottom up
     * and only the lowest failing pair is reported: values 10, 8, 8, 2 pass v3 > v4, then fail v2
     * > v3 and name labels 2 and 3.
     */
    public static boolean isRightValue(final TextView textView1, final TextView textView2, final TextView textView3, final TextView textView4, final String value1, final String value2, final String value3, final String value4) {
        try {
            double v1 = Double.parseDouble(value1);
            double v2 = Double.parseDouble(value2);
            double v3 = Double.parseDouble(value3);
            double v4 = Double.parseDouble(value4);

            if (v3 <= v4) {
                ToastUtils.showShort(getErrorTips(textView3, textView4));
                return false;
            }

            if (v2 <= v3) {
                ToastUtils.showShort(getErrorTips(textView2, textView3));
                return false;
            }

            if (v1 <= v2) {
                ToastUtils.showShort(getErrorTips(textView1, textView2));
                return false;
            }
            return true;
        } catch (Exception ex) {
            ToastUtils.showShort(R.string.local_error_unknow);
        }
        return false;

    }

    /**
     * Accepts whole numbers divisible by 20, including 0 and negatives such as -40, while 30 gives
     * a toast and false. Non-integer text such as "20.0" fails parseInt and returns false with
     * only a log line, no toast.
     */
    public static boolean is20Multiple(final Context context, final String value, final TextView textView) {
        try {
            int v = Integer.parseInt(value);
            if ((v % 20) != 0) {
                ToastUtils.showShort(textView.getText().toString() + context.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
            return true;
        } catch (Exception ex) {
        }
        Log.d("", "==>>Time value is illegal");
        return false;
    }

    /**
     * Encodes seven day selections as a seven-character string. After sorting, selections s0..s6
     * are joined, the first is moved to the end and the whole is reversed, giving s0 s6 s5 s4 s3
     * s2 s1; with only s1 and s6 set this is "0100001". Null or a size other than 7 gives "".
     */
    public static String getWeekVlaue(List<WorkingDayBean> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        // Sorting runs before the size check and reorders the caller's list in place, using
        // WorkingDayBean's own ordering.
        Collections.sort(list);
        if (list.size() != 7) {
            return "";
        }
        for (int i = 0; i < 7; i++) {
            builder.append(list.get(i).getSelect());
        }
        String string = builder.toString();
        // Moving the first character to the end and then reversing leaves position 0 where it was
        // and reverses the other six.
        string += string.substring(0, 1);
        string = string.substring(1);
        return new StringBuffer(string).reverse().toString();
    }

    /**
     * Builds seven beans from a seven-character string. Character i becomes day number i and its
     * digit becomes the selection. A non-digit character becomes 0. Null, empty, "N/A" or any
     * other length gives null.
     */
    public static List<WorkingDayBean> getWorkingdayList(String value) {
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            return null;
        }
        if (value.length() != 7) return null;
        List<WorkingDayBean> list = new ArrayList<>();
        for (int index = 0, value_length = value.length(); index < value_length; index++) {
            WorkingDayBean workingDayBean = new WorkingDayBean();
            workingDayBean.setDayNum(index);
            try {
                // At the last index the rest of the string is a single character, so both branches
                // parse exactly one digit.
                if ((index + 1) == value.length()) {
                    workingDayBean.setSelect(Integer.parseInt(value.substring(index)));
                } else {
                    workingDayBean.setSelect(Integer.parseInt(value.substring(index, index + 1)));
                }

            } catch (Exception ex) {
                workingDayBean.setSelect(0);
            }
            list.add(workingDayBean);
        }
        return list;
    }

    /**
     * Lists the names of days whose selection is exactly 1, in day-number order and
     * comma-separated; days 1 and 3 give the Monday and Wednesday names joined by one comma. Day
     * numbers outside 0 to 6 are skipped, and null or a size other than 7 gives "".
     */
    public static String getWeekStr(Context context, List<WorkingDayBean> list) {
        String result = "";
        if (list == null) {
            return result;
        }
        if (list.size() != 7) return result;
        Collections.sort(list);
        for (WorkingDayBean bean : list) {
            switch (bean.getDayNum()) {
                case 0:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_sunday) + ",";
                    }
                    break;
                case 1:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_monday) + ",";
                    }
                    break;
                case 2:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_tuesday) + ",";
                    }
                    break;
                case 3:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_wednesday) + ",";
                    }
                    break;
                case 4:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_thursday) + ",";
                    }
                    break;
                case 5:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_friday) + ",";
                    }
                    break;
                case 6:
                    if (bean.getSelect() == 1) {
                        result += context.getString(R.string.local_saturday) + ",";
                    }
                    break;
            }
        }
        // Drops the trailing comma left by the last appended day; when no day was selected the
        // empty result is returned as is.
        if (!TextUtils.isEmpty(result) && result.substring(result.length() - 1).equals(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Reads the layout written by getWeekVlaue. Character 0 is Sunday, and the offsets in the
     * cases make characters 6 down to 1 Monday through Saturday, so "0100001" names Monday and
     * Saturday. Only the character "1" counts as selected.
     */
    public static String getWeekWithStr(Context context, String value) {
        String result = "";
        if (value == null) {
            return result;
        }
        if (value.length() != 7) return result;
        for (int i = 0; i < value.length(); i++) {
            switch (i) {
                case 0:
                    if (value.substring(0, 1).equals("1")) {
                        result += context.getString(R.string.local_sunday) + ",";
                    }
                    break;
                case 1:
                    // substring(i + 5) runs from index 6 to the end, which for a length of 7 is
                    // the single last character.
                    if (value.substring(i + 5).equals("1")) {
                        result += context.getString(R.string.local_monday) + ",";
                    }
                    break;
                case 2:
                    if (value.substring(i + 3, i + 4).equals("1")) {
                        result += context.getString(R.string.local_tuesday) + ",";
                    }
                    break;
                case 3:
                    if (value.substring(i + 1, i + 2).equals("1")) {
                        result += context.getString(R.string.local_wednesday) + ",";
                    }
                    break;
                case 4:
                    if (value.substring(i - 1, i).equals("1")) {
                        result += context.getString(R.string.local_thursday) + ",";
                    }
                    break;
                case 5:
                    if (value.substring(i - 3, i - 2).equals("1")) {
                        result += context.getString(R.string.local_friday) + ",";
                    }
                    break;
                case 6:
                    if (value.substring(i - 5, i - 4).equals("1")) {
                        result += context.getString(R.string.local_saturday) + ",";
                    }
                    break;
            }
        }
        if (!TextUtils.isEmpty(result) && result.substring(result.length() - 1).equals(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Returns item only when the view is VISIBLE and item is non-empty; a hidden or gone view, or
     * an empty item, falls back to value.
     */
    public static String setDefaultValue(View view, String item, String value) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE && !TextUtils.isEmpty(item)) {
            return item;
        } else {
            return value;
        }
    }

    /**
     * Returns true without any check when the start-time row is hidden or gone. Otherwise checks
     * run in order and stop at the first failure with its own toast: equal start and end times,
     * then empty electricity, then empty working days.
     */
    public static boolean isChargeSetRight(View startTime_relative, String start, String end, String electricity, String day) {
        if (startTime_relative.getVisibility() != View.GONE && startTime_relative.getVisibility() != View.INVISIBLE) {
            if (start.equals(end)) {
                ToastUtils.showShort(R.string.local_register_pricetime_error);
                return false;
            } else if (TextUtils.isEmpty(electricity)) {
                ToastUtils.showShort(R.string.local_expert_mode_buy_power);
                return false;
            } else if (TextUtils.isEmpty(day)) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Same as isChargeSetRight without the electricity check.
     */
    public static boolean isDisChargeSetRight(View startTime_relative, String start, String end, String day) {
        if (startTime_relative.getVisibility() != View.GONE && startTime_relative.getVisibility() != View.INVISIBLE) {
            if (start.equals(end)) {
                ToastUtils.showShort(R.string.local_register_pricetime_error);
                return false;
            } else if (TextUtils.isEmpty(day)) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * True when either decimal value is non-zero; both zero, or either one failing to parse as a
     * long, gives false.
     */
    public static boolean isShowSettingItem(String val1, String val2) {
        try {
            long value1 = Long.parseLong(val1);
            long value2 = Long.parseLong(val2);
            if (value2 != 0x00) return true;
            if (value1 != 0x00) return true;
            return false;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Bit positions count from 0 at the least significant bit: getBit(10, 1) is 1 and getBit(10,
     * 2) is 0, since 10 is binary 1010.
     */
    public static int getBit(final int value, final int where) {
        return isBitOne(value, where) ? 1 : 0;
    }

    /**
     * Java uses only the low five bits of the shift count, so where 32 tests bit 0; where 31 still
     * works because the mask and the masked value both carry the sign bit.
     */
    public static boolean isBitOne(final int value, final int where) {
        int target = 0x1 << where;
        return (value & target) == target;
    }

    /**
     * setBitOne(8, 0) gives 9; setting a bit that is already 1 leaves the value unchanged.
     */
    public static int setBitOne(final int value, final int where) {
        int target = 0x1 << where;
        return value | target;
    }

    /**
     * setBitZero(11, 1) gives 9, binary 1011 to 1001.
     */
    public static int setBitZero(final int value, final int where) {
        return value & ~(1 << where);
    }

    /**
     * Dotted-quad check: four octets, each 0 to 255, with Pattern.matches requiring the whole
     * string to match, so extra text fails. The one- or two-digit branch lets a leading zero such
     * as "07" through, while three-digit octets above 255 fail.
     */
    public static boolean isValidIp(final String param) {
        if (TextUtils.isEmpty(param)) return false;
        final String formula = "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])";
        if (!Pattern.matches(formula, param)) {
            return false;
        }
        return true;
    }

    /**
     * The pattern admits only contiguous masks: leading octets of 255, then one octet from the
     * listed prefix values, then zeros. The all-zero mask and the all-255 mask are not in the
     * pattern and fail.
     */
    public static boolean isValidSubmask(final String param) {
        if (TextUtils.isEmpty(param)) return false;

        final String formula = "((254|252|248|240|224|192|128)\\.0\\.0\\.0|255\\.(254|252|248|240|224|192|128|0)\\.0\\.0|255\\.255\\.(254|252|248|240|224|192|128|0)\\.0|255\\.255\\.255\\.(254|252|248|240|224|192|128|0))";

        if (!Pattern.matches(formula, param)) {
            return false;
        }
        String[] array = param.split("\\.");
        if (array.length < 4) {
            return false;
        }
        int value1 = Integer.parseInt(array[0]);
        int value2 = Integer.parseInt(array[1]);
        int value3 = Integer.parseInt(array[2]);
        int value4 = Integer.parseInt(array[3]);

        if (value1 < 0 || value1 > 255) return false;
        if (value2 < 0 || value2 > 255) return false;
        if (value3 < 0 || value3 > 255) return false;
        if (value4 < 0 || value4 > 255) return false;
        return true;
    }

    /**
     * Valid when all three strings are present, the gateway text differs from the ip text, and
     * both lie in the same subnet. Each ip and gateway octet is ANDed with the mask octet and all
     * four pairs must match. Under a mask octet of 128, octets 5 and 100 both give 0 and match,
     * while 5 and 200 give 0 and 128 and fail.
     */
    public static boolean isValidGateway(final String ip, final String subMask, final String gateway) {
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(subMask) || TextUtils.isEmpty(gateway))
            return false;
//        首先必须要保证 网关与斉差的IP不相同
        if (ip.equals(gateway)) return false;
//        其次保证 子网相同
        String[] ipArray = ip.split("\\.");
        String[] submaskArray = subMask.split("\\.");
        String[] gatewayArray = gateway.split("\\.");
        // Fewer than four dot-separated parts in any of the strings rejects at once; parts beyond
        // the fourth are ignored.
        if (ipArray.length < 4 || submaskArray.length < 4 || gatewayArray.length < 4) return false;
        try {
//        子网掩码的1为 是由255 组成的，一开始就决定了只能是0-255
            int ipValue1 = Integer.parseInt(ipArray[0]) & Integer.parseInt(submaskArray[0]);
            int ipValue2 = Integer.parseInt(ipArray[1]) & Integer.parseInt(submaskArray[1]);
            int ipValue3 = Integer.parseInt(ipArray[2]) & Integer.parseInt(submaskArray[2]);
            int ipValue4 = Integer.parseInt(ipArray[3]) & Integer.parseInt(submaskArray[3]);

            int gatewayValue1 = Integer.parseInt(gatewayArray[0]) & Integer.parseInt(submaskArray[0]);
            int gatewayValue2 = Integer.parseInt(gatewayArray[1]) & Integer.parseInt(submaskArray[1]);
            int gatewayValue3 = Integer.parseInt(gatewayArray[2]) & Integer.parseInt(submaskArray[2]);
            int gatewayValue4 = Integer.parseInt(gatewayArray[3]) & Integer.parseInt(submaskArray[3]);

            if (ipValue1 != gatewayValue1) return false;
            if (ipValue2 != gatewayValue2) return false;
            if (ipValue3 != gatewayValue3) return false;
            if (ipValue4 != gatewayValue4) return false;
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * @param value 转换值
     * @param mp    倍率
     */
    public static String parseStringValueWithMp(String value, float mp) {
        // Passes isUseInt16To10 as false, so value is read as plain hexadecimal.
        return parseStringValueWithMp(value, mp, false);
    }

    /**
     * @param src 转换值
     * @param mp  倍率
     */
    public static String parseStringValueWithMpToNA(String src, float mp) {
        // "FFFF" in any letter case is shown as an empty string instead of being scaled as 65535.
        if ("FFFF".equalsIgnoreCase(src)) {
            return "";
        }
        return parseStringValueWithMp(src, mp, false);
    }

    /**
     * @param mp    倍率
     * @param value 百分比
     */
    public static String parseStringValueWithMpToPercentToNA(String src, float mp, String value) {
        // Same "FFFF" handling, applied before the percent conversion.
        if ("FFFF".equalsIgnoreCase(src)) {
            return "";
        }
        return parseStringValueWithMpToPercent(src, mp, value);
    }

    /**
     * Scales srcValue like parseStringValueWithMp and then divides by the percent: value * 100 /
     * percent, truncated to an int. "7B" with mp -2 is 1.23, and with percent "50" this gives
     * 2.46, shown as "2". Empty, unparsable or zero percent gives "".
     */
    public static String parseStringValueWithMpToPercent(String srcValue, float mp, String stringPercent) {
        if (TextUtils.isEmpty(stringPercent)) return "";
        float fp;
        try {
            fp = Float.parseFloat(stringPercent);
        } catch (Exception ex) {
            return "";
        }
        if (fp == 0) return "";
        String src = parseStringValueWithMp(srcValue, mp, false);
        return String.valueOf((int) (Float.parseFloat(src) * 100 / fp));
    }

    /**
     * Reverse direction: scales srcValue with getSendValueWithMp, then takes that percentage of
     * it, truncated. "1.23" with mp -2 and percent "50" gives 123 * 50 / 100 = 61. Empty srcValue
     * gives 0xFFFF, and empty, unparsable or zero percent gives 0.
     */
    public static int getSendValueWithMpToPercent(String srcValue, float mp, String stringPercent) {
        if (TextUtils.isEmpty(srcValue)) return 0xFFFF;
        if (TextUtils.isEmpty(stringPercent)) return 0;
        float fp;
        try {
            fp = Float.parseFloat(stringPercent);
        } catch (Exception ex) {
            return 0;
        }
        if (fp == 0) return 0;
        int sendValue = getSendValueWithMp(srcValue, mp);
        return (int) (sendValue * fp / 100);
    }

    /**
     * Same "FFFF" handling, passing isUseInt16To10 through.
     */
    public static String parseStringValueWithMpToNA(String src, float mp, boolean isUseInt16To10) {
        if ("FFFF".equalsIgnoreCase(src)) {
            return "";
        }
        return parseStringValueWithMp(src, mp, isUseInt16To10);
    }

    /**
     * Turns a hex register string into display text. An mp of 20 or 0.02 is a fixed factor: "0A"
     * with mp 20 gives "200", and "32" (50) with mp 0.02 gives "1.0". Any other mp is a
     * power-of-ten exponent: "0A" with mp 2 gives "1000", and "7B" with mp -2 gives "1.23".
     */
    public static String parseStringValueWithMp(String value, float mp, boolean isUseInt16To10) {
        //20的
        if (mp == 20) {
            Integer integer = Integer.parseInt(value, 16);
            return String.valueOf(integer * 20);
        }
        //0.02的
        if (mp == 0.02f) {
            Integer integer = Integer.parseInt(value, 16);
            return String.valueOf(integer * 20 / (float) 1000.0);
        }

        // With the flag set, the digits go through LocalUtils.int16To10 and are parsed as decimal.
        // Otherwise radix 16 reads them as a positive number, so "FFFF" becomes 65535 rather than
        // -1.
        BigDecimal hexToInt = BigDecimal.valueOf(isUseInt16To10 ? Integer.parseInt(LocalUtils.int16To10(value)) : Integer.parseInt(value, 16));
        BigDecimal multi = BigDecimal.valueOf(Math.pow(10.0, mp));

        // Non-negative exponents truncate to an int and drop any fraction. Negative ones keep the
        // fraction as a float and strip trailing zeros through convertByPattern, so 10 with mp -1
        // gives "1" rather than "1.0".
        if (mp >= 0.0f) {
            return String.valueOf(hexToInt.multiply(multi).intValue());
        } else { //存在负数倍率，转换
            float ret = hexToInt.multiply(multi).floatValue();
            // A zero result returns "0" directly instead of the float's "0.0".
            if (ret == 0.0f) {
                return "0";
            }
            return convertByPattern(String.valueOf(ret));
        }
    }

    public static String parseStringValueWithMpLong(String value, float mp) {
        return parseStringValueWithMpLong(value, mp, false);
    }

    /**
     * Same conversions as parseStringValueWithMp but parses hex as a long, so eight digits such as
     * "FFFFFFFF" give 4294967295 rather than overflowing parseInt. The isUseInt32To10 path still
     * parses its result as an int.
     */
    public static String parseStringValueWithMpLong(String value, float mp, boolean isUseInt32To10) {
        //20的
        if (mp == 20) {
            long integer = Long.parseLong(value, 16);
            return String.valueOf(integer * 20);
        }
        //0.02的
        if (mp == 0.02f) {
            long integer = Long.parseLong(value, 16);
            return String.valueOf(integer * 20 / (float) 1000.0);
        }
        BigDecimal hexToInt = BigDecimal.valueOf(isUseInt32To10 ? Integer.parseInt(LocalUtils.int32TO10(value)) : Long.parseLong(value, 16));
        BigDecimal multi = BigDecimal.valueOf(Math.pow(10.0, mp));
        if (mp >= 0.0f) {
            return String.valueOf(hexToInt.multiply(multi).longValue());
        } else { //存在负数倍率，转换
            float ret = hexToInt.multiply(multi).floatValue();
            if (ret == 0.0f) {
                return "0";
            }
            return convertByPattern(String.valueOf(ret));
        }
    }

    /**
     * Inverse of parseStringValueWithMpLong: "1.0" with mp 0.02 gives 50, "200" with mp 20 gives
     * 10, and "1.23" with mp -2 gives 123. Empty input gives 0xFFFFFFFFL, and any fraction left
     * after the division is truncated by longValue.
     */
    public static long getSendValueWithMpLong(String value, float mp) {
        if (TextUtils.isEmpty(value)) return 0xFFFFFFFFL;
        if (mp == 0.02f) {
            float result = Float.parseFloat(value);
            return (long) (result * 1000 / 20);
        } else if (mp == 20) {
            float result = Float.parseFloat(value);
            return (int) (result / 20);
        }

        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal multi = BigDecimal.valueOf(Math.pow(10.0, mp));
        // BigDecimal.divide without a MathContext throws ArithmeticException for a non-terminating
        // quotient; for whole-number mp the divisor is a power of ten, so the quotient terminates.
        return bigDecimal.divide(multi).longValue();
    }

    /**
     * Int version of the same inverse: empty gives 0xFFFF, and each scaling case truncates toward
     * zero through the int casts or intValue.
     */
    public static int getSendValueWithMp(String value, float mp) {
        if (TextUtils.isEmpty(value)) return 0xFFFF;
        if (mp == 0.02f) {
            float result = Float.parseFloat(value);
            return (int) (result * 1000 / 20);
        } else if (mp == 20) {
            float result = Float.parseFloat(value);
            return (int) (result / 20);
        }

        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal multi = BigDecimal.valueOf(Math.pow(10.0, mp));
        return bigDecimal.divide(multi).intValue();
    }

    /**
     * Display direction of the percent pair: scales the hex value, then takes percent of it
     * exactly with BigDecimal. "0A" with mp 2 is 1000, and percent "50" gives "500". Empty or
     * unparsable percent gives "", and zero percent gives "0".
     */
    public static String parseStringPercentWithMpToValue(String value, float mp, boolean isUseInt16To10, String percent) {
        if (TextUtils.isEmpty(percent)) return "";
        try {
            float fp = Float.parseFloat(percent);
            if (fp == 0) return "0";
        } catch (Exception ex) {
            return "";
        }
        String originValue = parseStringValueWithMp(value, mp, isUseInt16To10);
        BigDecimal bigDecimal = new BigDecimal(originValue);
        bigDecimal = bigDecimal.multiply(new BigDecimal(percent));
        // Dividing by 100 always terminates, so this divide needs no rounding context.
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
        return bigDecimal.toString();
    }

    /**
     * Inverse of parseStringPercentWithMpToValue: scales value with getSendValueWithMp and divides
     * by the percent. "500" with mp 2 is 5, and percent "50" gives 5 * 100 / 50 = 10, the raw "0A"
     * again. Empty, unparsable or zero percent gives 0.
     */
    public static int getSendPercentWithMp(String value, float mp, String percent) {
        if (TextUtils.isEmpty(percent)) return 0;
        try {
            float fp = Float.parseFloat(percent);
            if (fp == 0) return 0;
        } catch (Exception ex) {
            return 0;
        }
        int originValue = getSendValueWithMp(value, mp);
        return (int) (originValue * 100 / Float.parseFloat(percent));
    }

    /**
     * Pads to two digits for clock display: 7 gives "07", and 12 stays "12".
     */
    public static String getNumString(int value) {
        return value < 10 ? ("0" + value) : (value + "");
    }

    /**
     * These wrappers only fix the unit string passed to contactUnit.
     */
    public static String contactKwh(String value) {
        return contactUnit(value, "kWh");
    }

    public static String contactV(String value) {
        return contactUnit(value, "V");
    }

    public static String contactA(String value) {
        return contactUnit(value, "A");
    }

    public static String contactW(String value) {
        return contactUnit(value, "W");
    }

    public static String contactWh(String value) {
        return contactUnit(value, "Wh");
    }

    public static String contactHz(String value) {
        return contactUnit(value, "Hz");
    }

    /**
     * Empty or null value gives "N/A". Numeric text goes through a float round trip and
     * convertByPattern, so "12.50" with "V" gives "12.5V" and "3.0" gives "3V". Other text keeps
     * its form and just gets the unit appended.
     */
    public static String contactUnit(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return "N/A";
        } else {
            String preNumber = value;
            if (isNumeric(value)) {
                preNumber = convertByPattern(String.valueOf(Float.parseFloat(value)));
            }
            StringBuilder builder = new StringBuilder();
            builder.append(preNumber);
            builder.append(unit);
            return builder.toString();
        }
    }

    /**
     * Strips trailing zeros from decimal text. The first pattern matches numbers whose fraction is
     * all zeros and keeps the integer part, so "5.000" and "-2.0" give "5" and "-2". The second
     * trims zeros after the last non-zero fraction digit, so "1.2300" gives "1.23". Anything else,
     * such as exponent notation, is returned unchanged.
     */
    public static String convertByPattern(String value) {
        String matchRegex = "^(-?\\d*)(\\.?0*)$";
        Pattern pattern = Pattern.compile(matchRegex);
        Matcher matcher = pattern.matcher(value);

        String matchRegex1 = "^(-?\\d*\\.\\d*[1-9])(0*)$";
        Pattern pattern1 = Pattern.compile(matchRegex1);
        Matcher matcher1 = pattern1.matcher(value);

        if(matcher.find()){
            return matcher.group(1);
        }else if(matcher1.find()){
            return matcher1.group(1);
        } else {
            return value;
        }
    }

    /**
     * Accepts anything Float.parseFloat accepts, including surrounding whitespace, "NaN",
     * "Infinity" and a trailing f or d suffix; null throws and is caught as false.
     */
    public static boolean isNumeric(String str) {
        try {
            float value = Float.parseFloat(str);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Read-modify-write of one bit in the IntValue holder: isOne sets the bit, otherwise it is
     * cleared, and the other bits are kept.
     */
    public static void setIntValue(boolean isOne, IntValue intValue, int bit){
        if(isOne){
            intValue.setValue(Utils.setBitOne(intValue.getValue(), bit));
        } else {
            intValue.setValue(Utils.setBitZero(intValue.getValue(), bit));
        }
    }

    public static boolean is24HourFormat(Context context){
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Uses the current top activity both for the 24-hour setting and, in 12-hour mode, for the AM
     * and PM resource strings.
     */
    public static String getTimeString(int hourOfDay, int minute) {
        return getTimeString(hourOfDay, minute, is24HourFormat(ActivityUtils.getTopActivity()));
    }

    /**
     * In 24-hour mode the time is only zero-padded, so 9 and 5 give "09:05". In 12-hour mode the
     * padded time is inserted into the AM or PM resource string. 13:05 uses "01:05" with PM, 12
     * stays "12" with PM, 0 becomes "00" with AM, and 24 is shown as AM "12".
     */
    public static String getTimeString(int hourOfDay, int minute, boolean is24Hours){
        if(is24Hours){
            return Utils.getNumString(hourOfDay) + ":" + Utils.getNumString(minute);
        } else {
            String timeSample = Utils.getNumString(hourOfDay % 12) + ":" + Utils.getNumString(minute);
            if(hourOfDay == 12){
                return ActivityUtils.getTopActivity().getString(R.string.local_time_pm, Utils.getNumString(12) + ":" + Utils.getNumString(minute));
            } else if(hourOfDay == 0){
                return ActivityUtils.getTopActivity().getString(R.string.local_time_am, Utils.getNumString(0) + ":" + Utils.getNumString(minute));
            } else if(hourOfDay == 24){
                return ActivityUtils.getTopActivity().getString(R.string.local_time_am, Utils.getNumString(12) + ":" + Utils.getNumString(minute));
            } else {
                if(hourOfDay < 12){
                    return ActivityUtils.getTopActivity().getString(R.string.local_time_am, timeSample);
                } else {
                    return ActivityUtils.getTopActivity().getString(R.string.local_time_pm, timeSample);
                }
            }
        }
    }

    /**
     * Parses "H:mm" text into hour and minute and formats it as above; text that does not split
     * into exactly two parts, or has a non-numeric part, is returned unchanged.
     */
    public static String getTimeString(String value, boolean is24Hours){
        try{
            String[] array = value.split(":");
            if(array.length == 2){
                return getTimeString(Integer.parseInt(array[0]), Integer.parseInt(array[1]), is24Hours);
            }
        }
        catch (Exception ex){

        }
        return value;
    }

    public static String getTimeString(String value){
        return getTimeString(value, is24HourFormat(ActivityUtils.getTopActivity()));
    }

    /**
     * Two ranges overlap when each starts before the other ends; the comparisons are strict, so a
     * range ending exactly when the other begins does not overlap it.
     */
    public static boolean isOverlapping(Date This, Date thisEnd, Date That, Date thatEnd) {
        return This.before(thatEnd) && That.before(thisEnd);
    }

    /**
     *
     * @param value  字符串类型的值
     * @param mp     需要转化的倍数
     */
    public static String changeMagnification10(String value,float mp){
        // Unlike parseStringValueWithMp, value is decimal text: "12.3" with mp 1 gives "123", and
        // "5" with mp -1 gives "0.5". The negative branch returns the float's own text without
        // convertByPattern, so "50" with mp -1 gives "5.0".
        BigDecimal hexToInt = new BigDecimal(value);
        BigDecimal multi = BigDecimal.valueOf(Math.pow(10.0, mp));
        if (mp >= 0.0f) {
            return String.valueOf(hexToInt.multiply(multi).intValue());
        } else { //存在负数倍率，转换
            float ret = hexToInt.multiply(multi).floatValue();
            if (ret == 0.0f) {
                return "0";
            }
            return String.valueOf(ret);
        }
    }

    /**
     * Reverses the character order; a null source throws.
     */
    public static String reverseString(String source){
        return new StringBuilder(source).reverse().toString();
    }

    public static String getDefaultString(String value){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        return value;
    }

    /**
     * Returns 0 for anything parseInt rejects, so "12.5", empty and null all read as 0, the same
     * as a real "0".
     */
    public static int getValidInt(String value){
        try{
            return Integer.parseInt(value);
        }
        catch (Exception ex){

        }
        return 0;
    }

    /**
     * Parses as a float and scales before truncating: "1.25" with mp 100 gives 125, and "0.7" with
     * mp 3 gives 2 because 2.1 truncates. Any parse failure gives 0.
     */
    public static int getValidInt(String value, int mp){
        try{
            float result = Float.parseFloat(value);
            return (int)(result * mp);
        }
        catch (Exception ex){

        }
        return 0;
    }

    /**
     * Long counterpart of getValidInt, with the same 0 fallback.
     */
    public static long getValidLong(String value){
        try{
            return Long.parseLong(value);
        }
        catch (Exception ex){

        }
        return 0;
    }

    /**
     * Returns an int, computed the same way as getValidInt with a multiplier.
     */
    public static int getValidLong(String value, int mp){
        try{
            float result = Float.parseFloat(value);
            return (int)(result * mp);
        }
        catch (Exception ex){

        }
        return 0;
    }

    /**
     * Builds a new formatter fixed to the given zone ID with US locale rules, so digits and month
     * names do not follow the device language. TimeZone.getTimeZone falls back to GMT for an
     * unrecognised ID instead of failing.
     */
    public static SimpleDateFormat getTimeZoneDateFormat(String timezone, String pattern){
        TimeZone timeZone = TimeZone.getTimeZone(timezone);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format;
    }
}
