package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogDayPickerBinding;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Month and day wheels for a date that comes back every year (a holiday). Both come back as
 * two-digit strings such as "02" and "29"; February offers 29 days.
 */
public class DayPickerDialog extends BaseViewBindingDialog<CommonDialogDayPickerBinding> {

    private static final int[] DAYS_OF_MONTH = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public DayPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;

        mViewBinding.wheelViewMonth.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewMonth.setWheelSize(5);
        mViewBinding.wheelViewMonth.setStyle(style);
        mViewBinding.wheelViewMonth.setWheelData(numbers(12));
        // A shorter month keeps the day where it fits and moves it to the last day otherwise.
        mViewBinding.wheelViewMonth.setOnWheelItemSelectedListener((position, text) ->
                mViewBinding.wheelViewDay.setWheelData(numbers(DAYS_OF_MONTH[position])));

        mViewBinding.wheelViewDay.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewDay.setWheelSize(5);
        mViewBinding.wheelViewDay.setStyle(style);
        mViewBinding.wheelViewDay.setWheelData(numbers(DAYS_OF_MONTH[0]));

        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    /** "01" up to the count, two digits each. */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    public DayPickerDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    /**
     * Month as "1" to "12" (with or without a leading zero); anything else leaves the wheel as it is.
     */
    public DayPickerDialog setSelectMonth(String month) {
        int value = parse(month, 12);
        if (value > 0) {
            mViewBinding.wheelViewDay.setWheelData(numbers(DAYS_OF_MONTH[value - 1]));
            mViewBinding.wheelViewMonth.setSelection(value - 1);
        }
        return this;
    }

    /**
     * Day of the month as "1" to "31"; anything else leaves the wheel as it is.
     */
    public DayPickerDialog setSelectDay(String day) {
        int value = parse(day, 31);
        if (value > 0) {
            mViewBinding.wheelViewDay.setSelection(value - 1);
        }
        return this;
    }

    private static int parse(String text, int max) {
        try {
            int value = Integer.parseInt(text.trim());
            return value >= 1 && value <= max ? value : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Cancel runs the runnable; closing is left to it.
     */
    public DayPickerDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    /**
     * Confirm hands the chosen month and day to the callback; closing is left to it.
     */
    public DayPickerDialog setConfirmString(String confirmString, IConfirmCallback callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                callback.onDaySelect((String) mViewBinding.wheelViewMonth.getSelectionItem(),
                        (String) mViewBinding.wheelViewDay.getSelectionItem());
            }
        });
        return this;
    }

    public interface IConfirmCallback {
        void onDaySelect(String month, String day);
    }
}
