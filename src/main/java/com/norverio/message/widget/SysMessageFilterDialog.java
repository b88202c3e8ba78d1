/*
 * Shows a bottom-anchored dialog for filtering system messages by keyword and an optional date
 * range, and passes the result to a confirm listener as a MessageScreenModel. Here a wheel change
 * is only kept in mSelectedDate; the tvTimeConfirm button commits it to the active start or end
 * field and hides the picker. With no saved filter both date fields open blank, though the stored
 * year, month and day are set to today to seed the picker. Confirm requires both dates or neither
 * and that start is not after end, with no limit on the span, then stores the new model for the
 * next show().
 */
package com.norverio.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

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
import com.norverio.message.data.MessageScreenModel;
import com.norverio.message.databinding.MessageDialogSysMessageFilterBinding;

import java.util.Calendar;
import java.util.Date;

public class SysMessageFilterDialog extends BaseViewBindingDialog<MessageDialogSysMessageFilterBinding> {

    private static final int TYPE_START_TIME = 1;
    private static final int TYPE_END_TIME = 2;
    /**
     * 0 until a field is first tapped, then says which field doTimeConfirm writes to.
     */
    private int showPickViewType = 0;

    /**
     * Zero-based month as in Calendar; these seed the picker even while the visible date strings
     * are blank.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Empty strings mean no date has been committed for that end of the range.
     */
    private String startTimeStr, endTimeStr;

    private TimePickerView pvTime;
    private MessageScreenModel screenModel;
    private OnClickConfirmListener onClickConfirmListener;

    /**
     * Date on the wheels but not yet committed; it is null until the picker first opens and is
     * overwritten on every wheel change and every open.
     */
    public Calendar mSelectedDate;

    public SysMessageFilterDialog(Context context) {
        super(context);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public void setScreenModel(MessageScreenModel screenModel) {
        this.screenModel = screenModel;
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.etSearch.setHint(getContext().getString(R.string.common_please_enter_message_name)
                + "/" + getContext().getString(R.string.common_plant_plant_name)
                + "/" + getContext().getString(R.string.common_plant_inverter_sn)
                + "/" + getContext().getString(R.string.common_device_sn));

        setGravity(Gravity.BOTTOM);

        initListener();
    }

    private void initListener() {

        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, view -> {
            showStartPickView();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, view -> {
            showEndPickView();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();
        });

        // tvTimeConfirm commits the wheel date, while tvConfirm validates and sends the whole
        // filter.
        ClickUtils.applySingleDebouncing(mViewBinding.tvTimeConfirm, view -> {
            doTimeConfirm();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            doConfirm();
        });
    }

    /**
     * Writes the staged date into the active field and its label, then hides the picker and this
     * button; with nothing staged yet it does nothing.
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

        // INVISIBLE rather than GONE, so the area keeps its space in the layout.
        mViewBinding.flPickerView.setVisibility(View.INVISIBLE);
        mViewBinding.tvTimeConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Both-or-neither check first: start without end asks for the end and end without start asks
     * for the start, each returning with the dialog still open.
     */
    private void doConfirm() {

        if (!TextUtils.isEmpty(startTimeStr) && TextUtils.isEmpty(endTimeStr)) {
            ToastUtils.show(R.string.common_please_select_end_time);
            return;
        }

        if (TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            ToastUtils.show(R.string.common_please_select_start_time);
            return;
        }

        //开始时间不能晚于结束时间
        if (TimeUtil.compareTime(startTimeStr, endTimeStr)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }

        // A new model is built only when a listener is set; it is stored so the next show()
        // restores it, with empty date strings if no range was chosen.
        if (onClickConfirmListener != null) {

            screenModel = new MessageScreenModel();

            //查询起止日期
            screenModel.queryStartDate = startTimeStr;
            screenModel.queryEndDate = endTimeStr;
            //搜索内容
            screenModel.searchKey = mViewBinding.etSearch.getText().toString().trim();

            //实际时间显示
            screenModel.startYear = startYear;
            screenModel.startMonth = startMonth;
            screenModel.startDay = startDay;
            screenModel.endYear = endYear;
            screenModel.endMonth = endMonth;
            screenModel.endDay = endDay;

            screenModel.hasFilter = true;

            onClickConfirmListener.onConfirm(screenModel);
        }

        // Reached only when every check passes.
        dismiss();
    }

    /**
     * The year, month and day fields are set to today only so the picker opens there; the strings
     * are then cleared, so no range is sent unless the user commits one.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        setStartTimeData(calendar);
        calendar = Calendar.getInstance();
        setEndTimeData(calendar);

        startTimeStr = "";
        endTimeStr = "";

        mViewBinding.tvStartTime.setText("");
        mViewBinding.tvEndTime.setText("");
        mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
        mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
    }

    /**
     * Unlike the other dialog, this only records the date and string; callers update the label
     * themselves.
     */
    private void setStartTimeData(Calendar calendar) {
        //记录选择时间
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH); //月份从0开始，0为1月
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Adds one to the zero-based month and pads to two digits: month field 10 becomes "11",
        // day 4 becomes "04".
        String monthStr = startMonth + 1 < 10 ? "0" + (startMonth + 1) : String.valueOf(startMonth + 1);
        String dayStr = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
        startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
    }

    /**
     * Same as setStartTimeData for the end fields; the label is set by the caller.
     */
    private void setEndTimeData(Calendar calendar) {
        //记录选择时间
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH); //月份从0开始，0为1月
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = endMonth + 1 < 10 ? "0" + (endMonth + 1) : String.valueOf(endMonth + 1);
        String dayStr = endDay < 10 ? "0" + endDay : String.valueOf(endDay);
        endTimeStr = endYear + "-" + monthStr + "-" + dayStr;
    }

    /**
     * No guard against a repeat tap: each tap re-seeds the wheels from the committed start values,
     * dropping any uncommitted scroll.
     */
    private void showStartPickView() {
        mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_blue_stoker);
        mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);

        mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));

        // The picker is positioned before showPickViewType is switched to this field.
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
     * Shows the picker area and its confirm button on every call, builds the picker once, and on
     * later calls moves the wheels; either way mSelectedDate is reset to the seed date so an
     * immediate confirm commits it.
     */
    private void initTimePicker(int year, int month, int day) {
        mViewBinding.flPickerView.setVisibility(View.VISIBLE);
        mViewBinding.tvTimeConfirm.setVisibility(View.VISIBLE);

        if (pvTime != null) {
            Calendar selectedDate = Calendar.getInstance();
            // Calendar.set with three arguments leaves the current time of day in place; only the
            // date is used.
            selectedDate.set(year, month, day);
            pvTime.setDate(selectedDate);
            mSelectedDate = selectedDate;
            return;
        }

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, day);
        mSelectedDate = selectedDate;

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // The range ends at the current moment, so future dates are not offered.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.common_pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(getContext().getResources().getColor(R.color.common_translucent))//设置分割线的颜色
                .setContentTextSize(18)///滚轮文字大小
                .setTextColorCenter(getContext().getResources().getColor(R.color.common_0076FE))//设置选中项文字颜色
                .setTextColorOut(getContext().getResources().getColor(R.color.common_9099A8))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(mViewBinding.flPickerView)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // A new Calendar on each change, so a reference taken earlier is not
                        // changed by later scrolling.
                        mSelectedDate = Calendar.getInstance();
                        mSelectedDate.setTime(date);
                    }
                })
                .build();
        // The back key does not dismiss the embedded picker.
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    @Override
    public void show() {
        super.show();

        // Restores a model confirmed earlier; otherwise initTime blanks both dates each time the
        // dialog opens.
        if (screenModel != null && screenModel.hasFilter) {

            //搜索内容
            if (!TextUtils.isEmpty(screenModel.searchKey)) {
                // An empty saved keyword leaves the search box text as it is.
                mViewBinding.etSearch.setText(screenModel.searchKey);
            }

            //筛选时间数据赋值显示
            startYear = screenModel.startYear;
            startMonth = screenModel.startMonth;
            startDay = screenModel.startDay;
            endYear = screenModel.endYear;
            endMonth = screenModel.endMonth;
            endDay = screenModel.endDay;
            // Restored strings may be empty when the saved filter had no date range, leaving blank
            // labels in the common_181D27 color.
            startTimeStr = screenModel.queryStartDate;
            endTimeStr = screenModel.queryEndDate;

            mViewBinding.tvStartTime.setText(screenModel.queryStartDate);
            mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));

            mViewBinding.tvEndTime.setText(screenModel.queryEndDate);
            mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
        } else {
            initTime();
        }
    }

    /**
     * Gets the model from doConfirm after the checks pass and just before the dialog closes.
     */
    public interface OnClickConfirmListener {
        void onConfirm(MessageScreenModel screenModel);
    }
}
