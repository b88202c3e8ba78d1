/*
 * Bottom-anchored filter dialog that collects a search keyword and, optionally, a start and end
 * date, then hands them to a confirm listener. setTimeData shows or hides the date area and seeds
 * both dates through initTime. Tapping a date box opens one wheel picker embedded in flPickerView.
 * tvTimeConfirm copies the picker's current date into whichever date showPickViewType names. The
 * year/month/day fields set where the picker opens, and the two date strings are what doConfirm
 * checks and passes on.
 */
package com.norverio.message.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norverio.common.R;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.message.databinding.MessageDialogAlarmFilterBinding;

import java.util.Calendar;
import java.util.Date;

public class AlarmFilterDialog extends BaseViewBindingDialog<MessageDialogAlarmFilterBinding> {

    /**
     * Gates both the date area and the date checks in doConfirm; it stays false unless setTimeData
     * passes true.
     */
    private boolean withQueryDate;
    /**
     * Zero-padded year-month-day text, built only by setStartTimeData; this value, not the text
     * view, is what doConfirm checks and sends.
     */
    private String startTimeStr;
    private String endTimeStr;

    //回显时间使用
    public String defaultStartDateStr;
    public String defaultEndDateStr;

    /**
     * Calendar-style values with a 0-based month, used as the picker's initial position when the
     * start box opens; they are 0 until a start date is set.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Built on the first picker open and reused afterwards; doReset clears flPickerView and nulls
     * this so the next open builds a fresh picker.
     */
    private TimePickerView pvTime;

    private int endYear;
    private int endMonth;
    private int endDay;


    /**
     * Which date the open picker edits: 0 for none, otherwise TYPE_START_TIME or TYPE_END_TIME;
     * with 0, doTimeConfirm only hides the picker.
     */
    private int showPickViewType = 0;
    private static final int TYPE_START_TIME = 1;
    private static final int TYPE_END_TIME = 2;

    /**
     * The picker's current value. It is seeded when the picker opens, so confirming an untouched
     * wheel still commits a date, and it is replaced on every wheel change.
     */
    public Calendar mSelectedDate;


    private OnClickConfirmListener onClickConfirmListener;


    public AlarmFilterDialog(@NonNull Context mContext) {
        super(mContext);
    }

    /**
     * Returns this so the setters can be chained.
     */
    public AlarmFilterDialog setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    public AlarmFilterDialog setSearchKey(String key) {
        mViewBinding.etSearch.setText(key);
        return this;
    }

    public AlarmFilterDialog setSearchHint(String hint) {
        mViewBinding.etSearch.setHint(hint);
        return this;
    }

    /**
     * @param withQueryDate   是否带查询日期
     * @param startDate       回显的 startTime
     * @param endDate         回显的 endTime
     * @param defaultStartDate 默认的开始日期(重置时使用)
     * @param defaultEndDate   默认的结束日期(重置时使用)
     */
    public AlarmFilterDialog setTimeData(boolean withQueryDate, String startDate, String endDate, String defaultStartDate, String defaultEndDate) {
        this.withQueryDate = withQueryDate;
        if (withQueryDate) {
            mViewBinding.groupAlarmTime.setVisibility(View.VISIBLE);
            this.defaultStartDateStr = defaultStartDate;
            this.defaultEndDateStr = defaultEndDate;
            // startDate must be non-null here. The range counts as the default only when the start
            // equals the default start; the end date is not compared.
            initTime(startDate, endDate,startDate.equals(defaultStartDateStr));
        } else {
            mViewBinding.groupAlarmTime.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        initListener();

    }

    private void initListener() {

        // Every tap goes through ClickUtils.applySingleDebouncing, so repeated fast taps do not
        // open the picker or confirm twice.
        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, v -> showStartPickView());
        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, v -> showEndPickView());
        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> doReset());
        ClickUtils.applySingleDebouncing(mViewBinding.tvTimeConfirm, v -> doTimeConfirm());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> doConfirm());

    }

    /**
     * Commits the picker value to the date chosen by showPickViewType, then hides the picker. When
     * mSelectedDate is null, it returns early and the picker stays visible.
     */
    private void doTimeConfirm() {
        if (mSelectedDate == null) {
            return;
        }
        if (showPickViewType == TYPE_START_TIME) {
            setStartTimeData(mSelectedDate);
            mViewBinding.tvStartTime.setText(startTimeStr);
        } else if (showPickViewType == TYPE_END_TIME) {
            setEndTimeData(mSelectedDate);
            mViewBinding.tvEndTime.setText(endTimeStr);
        }
        // INVISIBLE rather than GONE, so the picker area keeps its layout space.
        mViewBinding.flPickerView.setVisibility(View.INVISIBLE);
        mViewBinding.tvTimeConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks run in order: start without end asks for an end, end without start asks for a start,
     * and then a true result from TimeUtil.compareTime blocks with the start-after-end message.
     * The dialog closes only when the listener returns true; with no listener a tap does nothing.
     */
    private void doConfirm() {
        if (withQueryDate) {
            if (!TextUtils.isEmpty(startTimeStr) && TextUtils.isEmpty(endTimeStr)) {
                ToastUtils.show(R.string.common_please_select_end_time);
                return;
            }
            if (TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                ToastUtils.show(R.string.common_please_select_start_time);
                return;
            }
            if (TimeUtil.compareTime(startTimeStr, endTimeStr)) {
                ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
                return;
            }
        }
        if (onClickConfirmListener != null) {
            // The keyword is trimmed before it is passed on.
            if (onClickConfirmListener.onConfirm(mViewBinding.etSearch.getText().toString().trim(), withQueryDate, startTimeStr, endTimeStr)) {
                dismiss();
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private void initTime(String startDate, String endDate,boolean isDefaultRange) {
        try {
            String[] startDateStr = startDate.split("-");
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Integer.parseInt(startDateStr[0]), Integer.parseInt(startDateStr[1]) - 1, Integer.parseInt(startDateStr[2]));
            setStartTimeData(startCalendar);
            String[] endDateStr = endDate.split("-");
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(Integer.parseInt(endDateStr[0]), Integer.parseInt(endDateStr[1]) - 1, Integer.parseInt(endDateStr[2]));
            setEndTimeData(endCalendar);
            mViewBinding.tvStartTime.setText(startDate);
            mViewBinding.tvEndTime.setText(endDate);
            // For the default range, the label gets the day gap from TimeUtil.getGapDayCount in
            // parentheses, and both dates turn gray. Otherwise both dates are drawn dark.
            if(isDefaultRange){
                mViewBinding.tvAlarmTime.setText(String.format("%s(%s)",getContext().getString(R.string.common_alarm_alarm_time),getContext().getString(R.string.common_alarm_default_days_tips, String.valueOf(TimeUtil.getGapDayCount(startDate, endDate)))));
                mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
                mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
            }else{
                mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
                mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Clears the keyword and drops the picker view and instance. It unhighlights both boxes and
     * sets showPickViewType to 0. When dates are enabled, it reloads the defaults with
     * default-range styling.
     */
    private void doReset() {
        mViewBinding.etSearch.setText("");
        mViewBinding.flPickerView.removeAllViews();
        pvTime = null;
        mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);
        mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);
        showPickViewType = 0;
        if (withQueryDate) {
            initTime(defaultStartDateStr, defaultEndDateStr,true);
        }

    }


    /**
     * Copies the calendar's year, 0-based month and day, then pads them: month index 2 and day 5
     * give "-03-05" after the year.
     */
    private void setStartTimeData(Calendar startCalendar) {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);//以 0 开始
        startDay = startCalendar.get(Calendar.DATE);
        String startMonthStr = startMonth + 1 < 10 ? ("0" + (startMonth + 1)) : (String.valueOf((startMonth + 1)));
        String startDayStr = startDay < 10 ? ("0" + startDay) : String.valueOf(startDay);
        startTimeStr = startYear + "-" + startMonthStr + "-" + startDayStr;
    }

    /**
     * Same steps as setStartTimeData, for the end date and endTimeStr.
     */
    private void setEndTimeData(Calendar endCalendar) {
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);//以 0 开始
        endDay = endCalendar.get(Calendar.DATE);
        String endMonthStr = endMonth + 1 < 10 ? ("0" + (endMonth + 1)) : (String.valueOf((endMonth + 1)));
        String endDayStr = endDay < 10 ? ("0" + endDay) : String.valueOf(endDay);
        endTimeStr = endYear + "-" + endMonthStr + "-" + endDayStr;

    }


    /**
     * Highlights the start box, unhighlights the end box and darkens the start text. It then opens
     * the picker at the stored start values. showPickViewType is set after the picker opens.
     */
    private void showStartPickView() {
        mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_blue_stoker);
        mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);
        mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
        initTimePicker(startYear, startMonth, startDay);
        showPickViewType = TYPE_START_TIME;
    }

    private void showEndPickView() {
        mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_blue_stoker);
        mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);
        mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
        initTimePicker(endYear, endMonth, endDay);
        showPickViewType = TYPE_END_TIME;
    }


    /**
     * Shows the picker area and its confirm button. An existing picker is only moved to the given
     * date, and mSelectedDate is reset to match. Otherwise a new one is built that shows only
     * year, month and day wheels. Its range runs from one year before now up to now, it is
     * embedded in flPickerView, and neither an outside tap nor back cancels it.
     */
    private void initTimePicker(int year, int month, int day) {
        mViewBinding.flPickerView.setVisibility(View.VISIBLE);
        mViewBinding.tvTimeConfirm.setVisibility(View.VISIBLE);
        if (pvTime != null) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(year, month, day);
            pvTime.setDate(selectedCalendar);
            mSelectedDate = selectedCalendar;
            return;
        }
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(year, month, day);
        mSelectedDate = selectedCalendar;
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // Range start is the current moment minus one year; endCalendar is the current moment.
        startCalendar.add(Calendar.YEAR, -1);
        Calendar endCalendar = Calendar.getInstance();
        // The final-select callback does nothing; the chosen date is tracked through the change
        // listener and committed by tvTimeConfirm.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setLayoutRes(R.layout.common_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(getContext().getResources().getColor(R.color.common_translucent))
                .setContentTextSize(18)
                .setTextColorCenter(getContext().getResources().getColor(R.color.common_0076FE))
                .setTextColorOut(getContext().getResources().getColor(R.color.common_9099A8))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2)
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(mViewBinding.flPickerView)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // A new Calendar on each change, so the object assigned at open time is
                        // not mutated.
                        mSelectedDate = Calendar.getInstance();
                        mSelectedDate.setTime(date);
                    }
                })
                .build();
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Return true to let the dialog dismiss; false keeps it open, for example when the caller
     * rejects the input.
     */
    public interface OnClickConfirmListener {
        boolean onConfirm(String searchKey, boolean withQueryDate, String startTime, String endTime);
    }
}
