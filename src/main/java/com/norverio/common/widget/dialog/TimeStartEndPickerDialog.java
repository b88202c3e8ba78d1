/*
 * Shows a bottom-anchored picker of four wheels: start hour, start minute, end hour and end
 * minute, held in that order in wheelViewMonth, wheelViewDay, wheelViewHour and wheelViewMin. Each
 * constructor stores the minute step type, and the three-argument one also stores the hour type,
 * before setView runs, because the lists built there read both fields. The wheels open on the
 * current hour and minute. Picking an hour refills the minute wheel beside it, and setStartTime or
 * setEndTime can move the selections afterwards. Confirm hands the four selected strings to
 * IConfirmCallback in wheel order.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogStartEndTimePickerBinding;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 开始结束时间选择
 */
public class TimeStartEndPickerDialog extends BaseViewBindingDialog<CommonDialogStartEndTimePickerBinding> {

    /**
     * 0分钟
     */
    public static final int TYPE_MIN_0 = 1;
    /**
     * 30分钟
     */
    public static final int TYPE_MIN_30 = 2;
    /**
     * 全部
     */
    public static final int TYPE_MIN_ALL = 3;

    /**
     * 不考虑24小时
     */
    public static final int HOUR_TYPE_WITHOUT_24_HOUR = 1;

    /**
     * 考虑24小时
     */
    public static final int HOUR_TYPE_WITH_24_HOUR = 2;

    /**
     * Hour of day, 0 to 23, read from the clock when the wheels are built; both hour wheels start
     * on it, and it is the fallback when a time string can't be parsed.
     */
    private int hour;

    /**
     * Minute of the clock reading, 0 to 59; changeMin turns it into a minute-wheel index.
     */
    private int min;

    /**
     * Minute step: TYPE_MIN_0, TYPE_MIN_30 or TYPE_MIN_ALL (the one-argument default); any other
     * value gets the full 00 to 59 list, with the index equal to the minute.
     */
    private int type;
    /**
     * Stays 0 unless the three-argument constructor sets it; only HOUR_TYPE_WITH_24_HOUR changes
     * behaviour, adding an hour 24 whose minute list is just 00.
     */
    private int hourType;



    public TimeStartEndPickerDialog(@NonNull Context context) {
        super(context);
        this.type = TYPE_MIN_ALL;
        // Must come after type is assigned, since initWheelView builds the minute lists and
        // indexes from it.
        setView();
    }

    public TimeStartEndPickerDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        setView();
    }

    public TimeStartEndPickerDialog(@NonNull Context context, int type, int hourType) {
        super(context);
        this.type = type;
        this.hourType = hourType;
        setView();
    }

    private void setView() {
        initWheelView();
        setGravity(Gravity.BOTTOM);
    }

    public TimeStartEndPickerDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    /**
     * The runnable runs on a debounced tap; nothing here dismisses the dialog, so closing is left
     * to the runnable.
     */
    public TimeStartEndPickerDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    public TimeStartEndPickerDialog setConfirmString(String confirmString, @Nullable IConfirmCallback iConfirmCallback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (iConfirmCallback == null) {
                return;
            }
            // The wheels hold zero-padded text, so a pick of 9:30 to 18:00 arrives as "09", "30",
            // "18", "00"; nothing here dismisses the dialog.
            iConfirmCallback.onTimeSelect((String) mViewBinding.wheelViewMonth.getSelectionItem(), (String) mViewBinding.wheelViewDay.getSelectionItem(), (String) mViewBinding.wheelViewHour.getSelectionItem(), (String) mViewBinding.wheelViewMin.getSelectionItem());
        });
        return this;
    }

    /**
     * Receives the four wheel selections in the order start hour, start minute, end hour, end
     * minute.
     */
    public interface IConfirmCallback {
        void onTimeSelect(String startHour, String startMin, String endHour, String endMin);
    }

    /**
     * Seeds hour and min from the clock first, then gives all four wheels one shared style and a
     * wheel size of 5 before filling them.
     */
    private void initWheelView() {
        initTime();
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = Color.TRANSPARENT;
        wheelViewStyle.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        wheelViewStyle.selectedTextSize = 18;
        wheelViewStyle.textSize = 16;

        // start time Hour
        mViewBinding.wheelViewMonth.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewMonth.setWheelSize(5);
        mViewBinding.wheelViewMonth.setStyle(wheelViewStyle);
        mViewBinding.wheelViewMonth.setWheelData(getHour1Data());
        // Picking a start hour replaces the start minute list; the list only actually changes for
        // hour 24 under HOUR_TYPE_WITH_24_HOUR, where it shrinks to 00.
        mViewBinding.wheelViewMonth.setOnWheelItemSelectedListener((position, text) -> mViewBinding.wheelViewDay.setWheelData(getMin1Data(position)));

        // start time min
        mViewBinding.wheelViewDay.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewDay.setWheelSize(5);
        mViewBinding.wheelViewDay.setStyle(wheelViewStyle);
        mViewBinding.wheelViewDay.setWheelData(getMin1Data(hour));

        // end time hour
        mViewBinding.wheelViewHour.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewHour.setWheelSize(5);
        mViewBinding.wheelViewHour.setStyle(wheelViewStyle);
        mViewBinding.wheelViewHour.setWheelData(getHour2Data());
        // Same refill for the end wheels, keyed on the end hour position.
        mViewBinding.wheelViewHour.setOnWheelItemSelectedListener((position, text) -> mViewBinding.wheelViewMin.setWheelData(getMin2Data(position)));

        // end time min
        mViewBinding.wheelViewMin.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewMin.setWheelSize(5);
        mViewBinding.wheelViewMin.setStyle(wheelViewStyle);
        mViewBinding.wheelViewMin.setWheelData(getMin2Data(hour));

        // Selections are set after all data is loaded; an hour wheel's index equals its value
        // because each list starts at "00", so hour 14 selects "14" and start and end open equal.
        mViewBinding.wheelViewMonth.setSelection(hour);
        mViewBinding.wheelViewDay.setSelection(changeMin(min));

        mViewBinding.wheelViewHour.setSelection(hour);
        mViewBinding.wheelViewMin.setSelection(changeMin(min));
    }

    private void initTime() {
        //获取当前时分
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
    }

    /**
     * Maps a minute to its index in the minute list: with TYPE_MIN_30, 45 gives 1 ("30") and 12
     * gives 0 ("00"); with TYPE_MIN_0 it is 0; otherwise 45 stays 45.
     */
    private int changeMin(int min) {
        if (TYPE_MIN_30 == type) {
            if (min < 30) {
                return 0;
            }
            return 1;
        }
        if (TYPE_MIN_0 == type) {
            return 0;
        }
        return min;
    }

    /**
     * Expects "HH:mm": "08:30" selects hour index 8, rebuilds the minute list for hour 8, then
     * selects changeMin(30). The list is replaced before its selection, so the index refers to the
     * new list. A null time, a missing colon or a non-number throws and resets both start wheels
     * to the clock time.
     */
    public TimeStartEndPickerDialog setStartTime(String time) {
        try {
            String[] timeSplit = time.split(":");
            mViewBinding.wheelViewMonth.setSelection(Integer.parseInt(timeSplit[0]));
            mViewBinding.wheelViewDay.setWheelData(getMin1Data(Integer.parseInt(timeSplit[0])));
            mViewBinding.wheelViewDay.setSelection(changeMin(Integer.parseInt(timeSplit[1])));
        } catch (Exception e) {
            mViewBinding.wheelViewMonth.setSelection(hour);
            mViewBinding.wheelViewDay.setSelection(changeMin(min));
        }
        return this;
    }

    /**
     * Same parsing and fallback as setStartTime, applied to the end wheels.
     */
    public TimeStartEndPickerDialog setEndTime(String time) {
        try {
            String[] timeSplit = time.split(":");
            mViewBinding.wheelViewHour.setSelection(Integer.parseInt(timeSplit[0]));
            mViewBinding.wheelViewMin.setWheelData(getMin2Data(Integer.parseInt(timeSplit[0])));
            mViewBinding.wheelViewMin.setSelection(changeMin(Integer.parseInt(timeSplit[1])));
        } catch (Exception e) {
            mViewBinding.wheelViewHour.setSelection(hour);
            mViewBinding.wheelViewMin.setSelection(changeMin(min));
        }
        return this;
    }

    /**
     * Builds "00" to "23", or up to "24" when hourType is HOUR_TYPE_WITH_24_HOUR; zero padding
     * keeps every item two characters.
     */
    private List<String> getHour1Data() {
        List<String> data = new ArrayList<>();
        int max = 24;
        if (hourType == HOUR_TYPE_WITH_24_HOUR) {
            max = 25;
        }
        for (int i = 0; i < max; i++) {
            data.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return data;
    }

    /**
     * The hour-24 check comes first, so 24 gets only "00" whatever the step. Otherwise TYPE_MIN_0
     * gives ["00"], TYPE_MIN_30 gives ["00", "30"] and anything else gives "00" to "59", matching
     * the indexes changeMin returns.
     */
    private List<String> getMin1Data(int hour) {
        List<String> data = new ArrayList<>();
        if (HOUR_TYPE_WITH_24_HOUR == hourType && hour == 24) {
            data.add("00");
            return data;
        }
        if (TYPE_MIN_0 == type) {
            data.add("00");
            return data;
        }
        if (TYPE_MIN_30 == type) {
            data.add("00");
            data.add("30");
            return data;
        }
        for (int i = 0; i < 60; i++) {
            data.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return data;
    }

    /**
     * Same list as getHour1Data, built separately for the end hour wheel.
     */
    private List<String> getHour2Data() {
        List<String> data = new ArrayList<>();
        int max = 24;
        if (hourType == HOUR_TYPE_WITH_24_HOUR) {
            max = 25;
        }
        for (int i = 0; i < max; i++) {
            data.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return data;
    }

    /**
     * Same rules as getMin1Data, for the end minute wheel.
     */
    private List<String> getMin2Data(int hour) {
        List<String> data = new ArrayList<>();
        if (HOUR_TYPE_WITH_24_HOUR == hourType && hour == 24) {
            data.add("00");
            return data;
        }
        if (TYPE_MIN_0 == type) {
            data.add("00");
            return data;
        }
        if (TYPE_MIN_30 == type) {
            data.add("00");
            data.add("30");
            return data;
        }
        for (int i = 0; i < 60; i++) {
            data.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return data;
    }
}
