/*
 * Shows a bottom-aligned hour and minute picker built from two wheels, one listing "00" to "23"
 * and the other "00" to "59". initView fills the wheels and preselects the current time, and
 * setSelectTime can later move both wheels to given values. Confirm passes the two selected
 * strings to the caller, and cancel runs the caller's Runnable. Neither handler dismisses the
 * dialog itself.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogTimePickerHourMinBinding;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourMinTimePickerDialog extends BaseViewBindingDialog<CommonDialogTimePickerHourMinBinding> {

    /**
     * Used as a wheel index, which equals the hour because position i of the hour list holds hour
     * i.
     */
    private int hour; //小时
    private int min; //分钟

    public HourMinTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        initWheelView();

        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    public HourMinTimePickerDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    /**
     * The button only runs the Runnable, so closing the dialog is up to it.
     */
    public HourMinTimePickerDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) runnable.run();
        });
        return this;
    }

    public HourMinTimePickerDialog setConfirmString(String confirmString, IConfirmCallback callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                // The items come from getHourData and getMinData, so the caller gets the two-digit
                // strings exactly as shown, for example "07" and "05".
                callback.onTimeSelect((String) mViewBinding.wheelViewHour.getSelectionItem(), (String) mViewBinding.wheelViewMin.getSelectionItem());
            }
        });
        return this;
    }

    /**
     * The values are wheel indices: hour 9 and min 5 select "09" and "05", so they have to lie
     * within 0 to 23 and 0 to 59 to match an item.
     */
    public HourMinTimePickerDialog setSelectTime(int hour, int min) {
        this.hour = hour;
        this.min = min;
        mViewBinding.wheelViewHour.setSelection(this.hour);
        mViewBinding.wheelViewMin.setSelection(this.min);
        return this;
    }

    private void initWheelView() {
        // Runs before the selections at the end of this method, so the wheels open on the current
        // time unless setSelectTime is called later.
        initTime();

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        // Fully transparent, so the dialog background shows through the wheels.
        wheelViewStyle.backgroundColor = 0x00000000;
        wheelViewStyle.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        wheelViewStyle.selectedTextSize = 18;
        wheelViewStyle.textSize = 16;

        mViewBinding.wheelViewHour.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // Five rows are visible on each wheel at once.
        mViewBinding.wheelViewHour.setWheelSize(5);
        mViewBinding.wheelViewHour.setStyle(wheelViewStyle);
        mViewBinding.wheelViewHour.setWheelData(getHourData());

        mViewBinding.wheelViewMin.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewMin.setWheelSize(5);
        mViewBinding.wheelViewMin.setStyle(wheelViewStyle);
        mViewBinding.wheelViewMin.setWheelData(getMinData());

        mViewBinding.wheelViewHour.setSelection(this.hour);
        mViewBinding.wheelViewMin.setSelection(this.min);
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
    }

    private List<String> getMinData() {
        List<String> hourList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Pads single digits with a leading zero, so 7 becomes "07".
            String string = i < 10 ? "0" + i : String.valueOf(i);
            hourList.add(string);
        }
        return hourList;
    }

    private List<String> getHourData() {
        List<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String string = i < 10 ? "0" + i : String.valueOf(i);
            hourList.add(string);
        }
        return hourList;
    }

    public interface IConfirmCallback {
        void onTimeSelect(String hour, String min);
    }
}
