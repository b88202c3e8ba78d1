package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogTimePickerBinding;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Year, month, day, hour and minute wheels, set to the current time. The callback gets "2024",
 * "05", "09", "07", "30": the year in four digits and the rest in two. The years run from this year
 * to five years ahead.
 */
public class TimePickerDialog extends BaseViewBindingDialog<CommonDialogTimePickerBinding> {

    /** First year on the wheel; the year wheel index is the year minus this. */
    protected int firstYear;

    public TimePickerDialog(Context context) {
        super(context);
    }

    /** Years before the current one that the wheel offers. */
    protected int yearsBefore() {
        return 0;
    }

    /** Years after the current one that the wheel offers. */
    protected int yearsAfter() {
        return 5;
    }

    @Override
    protected void initView() {
        super.initView();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        firstYear = year - yearsBefore();

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;

        List<String> years = new ArrayList<>();
        for (int y = firstYear; y <= year + yearsAfter(); y++) {
            years.add(String.valueOf(y));
        }
        initWheel(mViewBinding.wheelViewYear, style, years);
        initWheel(mViewBinding.wheelViewMonth, style, numbers(1, 12));
        initWheel(mViewBinding.wheelViewDay, style, numbers(1, daysOf(year, now.get(Calendar.MONTH))));
        initWheel(mViewBinding.wheelViewHour, style, numbers(0, 23));
        initWheel(mViewBinding.wheelViewMin, style, numbers(0, 59));
        // The day list follows the chosen year and month.
        mViewBinding.wheelViewYear.setOnWheelItemSelectedListener((position, text) -> refreshDays());
        mViewBinding.wheelViewMonth.setOnWheelItemSelectedListener((position, text) -> refreshDays());

        mViewBinding.wheelViewYear.setSelection(year - firstYear);
        mViewBinding.wheelViewMonth.setSelection(now.get(Calendar.MONTH));
        mViewBinding.wheelViewDay.setSelection(now.get(Calendar.DAY_OF_MONTH) - 1);
        mViewBinding.wheelViewHour.setSelection(now.get(Calendar.HOUR_OF_DAY));
        mViewBinding.wheelViewMin.setSelection(now.get(Calendar.MINUTE));

        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    private void initWheel(WheelView wheelView, WheelView.WheelViewStyle style, List<String> data) {
        wheelView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        wheelView.setWheelSize(5);
        wheelView.setStyle(style);
        wheelView.setWheelData(data);
    }

    private void refreshDays() {
        int year = firstYear + mViewBinding.wheelViewYear.getSelection();
        int month = mViewBinding.wheelViewMonth.getSelection();
        mViewBinding.wheelViewDay.setWheelData(numbers(1, daysOf(year, month)));
    }

    /** Days in the month (0 = January) of the year. */
    private static int daysOf(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    public TimePickerDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    /**
     * Cancel runs the runnable; closing is left to it.
     */
    public TimePickerDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    /**
     * Confirm hands the chosen time to the callback; closing is left to it.
     */
    public TimePickerDialog setConfirmString(String confirmString, IConfirmCallback callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                callback.onTimeSelect((String) mViewBinding.wheelViewYear.getSelectionItem(),
                        (String) mViewBinding.wheelViewMonth.getSelectionItem(),
                        (String) mViewBinding.wheelViewDay.getSelectionItem(),
                        (String) mViewBinding.wheelViewHour.getSelectionItem(),
                        (String) mViewBinding.wheelViewMin.getSelectionItem());
            }
        });
        return this;
    }

    public interface IConfirmCallback {
        void onTimeSelect(String year, String month, String day, String hour, String minute);
    }
}
