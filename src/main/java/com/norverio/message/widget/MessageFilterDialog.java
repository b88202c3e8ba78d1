/*
 * Shows a bottom-anchored dialog for filtering messages by a search keyword and a start and end
 * date, and hands the result to a confirm listener as a MessageScreenModel. A single wheel picker,
 * built on first use and reused, edits whichever date field was tapped last, and each wheel change
 * is written straight into that field's year, month, day and text. On show() the fields are either
 * restored from a model whose hasFilter flag is set or reset to a window from 13 days ago to
 * today. On confirm the dates are validated, a new model is filled and stored in screenModel, and
 * the next show() restores from it.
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
import com.norverio.message.databinding.MessageDialogMessageFilterBinding;

import java.util.Calendar;
import java.util.Date;

public class MessageFilterDialog extends BaseViewBindingDialog<MessageDialogMessageFilterBinding> {

    private static final int TYPE_START_TIME = 1;
    private static final int TYPE_END_TIME = 2;
    /**
     * Which date field the shared picker is editing: 0 for none yet, else TYPE_START_TIME or
     * TYPE_END_TIME; it routes wheel changes and stops a repeat tap on the same field from
     * resetting the picker.
     */
    private int showPickViewType = 0;

    /**
     * Month is zero-based as in Calendar; these values seed the picker and are copied into the
     * model so show() can restore them.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Zero-padded yyyy-MM-dd strings built by setStartTime and setEndTime and sent as the query
     * dates.
     */
    private String startTimeStr, endTimeStr;

    /**
     * Created by the first initTimePicker call and only repositioned after that.
     */
    private TimePickerView pvTime;
    /**
     * Set from outside before show(), then replaced by doConfirm, so it holds the state the next
     * show() restores.
     */
    private MessageScreenModel screenModel;
    private OnClickConfirmListener onClickConfirmListener;

    public MessageFilterDialog(Context context) {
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

        // The hint joins four resource strings with "/" to list the things the search box matches.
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

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            doConfirm();
        });
    }

    /**
     * Checks run in order (start not after end, then the day gap) and either failure shows a toast
     * and keeps the dialog open with nothing sent.
     */
    private void doConfirm() {

        //开始时间不能晚于结束时间
        if (TimeUtil.compareTime(startTimeStr, endTimeStr)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }

        //开始结束时间间隔不能达到14天
        int gapDayCount = TimeUtil.getGapDayCount(startTimeStr, endTimeStr);
        // The gap must be 13 or less; initTime's default start, 13 days before today, sits on that
        // limit.
        if (gapDayCount >= 14) {
            ToastUtils.show(getContext().getString(R.string.common_alarm_default_max_days_tips));
            return;
        }

        // Without a listener no model is built and the stored screenModel stays as it was, but the
        // dialog still closes.
        if (onClickConfirmListener != null) {

            // A fresh model each time; it is kept in the field, so reopening this dialog instance
            // shows the values just confirmed.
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

            // Marks the model as a real filter so show() takes the restore branch instead of
            // initTime.
            screenModel.hasFilter = true;

            onClickConfirmListener.onConfirm(screenModel);
        }

        // Reached only after validation passes, whether or not a listener is set.
        dismiss();
    }

    /**
     * Default window: start is 13 days before today and end is today, both drawn in the
     * common_B8BDC7 color until the user picks or a filter is restored.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting 13 days rolls back across month and year edges, so a day-5 date gives a
        // start in the month before.
        calendar.add(Calendar.DATE, -13);
        setStartTime(calendar);
        mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
        calendar = Calendar.getInstance();
        setEndTime(calendar);
        mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_B8BDC7));
    }

    /**
     * Reads year, zero-based month and day from the Calendar, rebuilds startTimeStr and updates
     * the label; called by initTime and by the picker on each wheel change.
     */
    private void setStartTime(Calendar calendar) {
        //选择时间显示
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH); //月份从0开始，0为1月
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The stored month is one less than the shown one: month field 2 becomes "03", and day 7
        // becomes "07".
        String monthStr = startMonth + 1 < 10 ? "0" + (startMonth + 1) : String.valueOf(startMonth + 1);
        String dayStr = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
        startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
        mViewBinding.tvStartTime.setText(startTimeStr);
    }

    /**
     * Mirrors setStartTime for the end fields and label.
     */
    private void setEndTime(Calendar calendar) {
        //选择时间显示
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH); //月份从0开始，0为1月
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = endMonth + 1 < 10 ? "0" + (endMonth + 1) : String.valueOf(endMonth + 1);
        String dayStr = endDay < 10 ? "0" + endDay : String.valueOf(endDay);
        endTimeStr = endYear + "-" + monthStr + "-" + dayStr;
        mViewBinding.tvEndTime.setText(endTimeStr);
    }

    private void showStartPickView() {
        // Tapping the field that is already active does nothing, so the wheel position is not
        // reset.
        if (showPickViewType != TYPE_START_TIME) {
            mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_blue_stoker);
            mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);

            mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));

            // The picker is positioned before the type changes.
            initTimePicker(startYear, startMonth, startDay);
            showPickViewType = TYPE_START_TIME;
        }
    }

    private void showEndPickView() {
        if (showPickViewType != TYPE_END_TIME) {
            mViewBinding.clEndTime.setBackgroundResource(R.drawable.common_shape_bg_blue_stoker);
            mViewBinding.clStartTime.setBackgroundResource(R.drawable.common_shape_bg_gray_stoker);

            mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));

            initTimePicker(endYear, endMonth, endDay);
            showPickViewType = TYPE_END_TIME;
        }
    }

    /**
     * Builds the picker on first call, embedded in flPickerView with year, month and day wheels
     * only; later calls only move the wheels to the given date.
     */
    private void initTimePicker(int year, int month, int day) {

        if (pvTime != null) {
            Calendar selectedDate = Calendar.getInstance();
            // Calendar.set with three arguments keeps the current time of day; only the date part
            // matters for the wheels.
            selectedDate.set(year, month, day);
            pvTime.setDate(selectedDate);
            return;
        }

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, day);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // The range ends now, so future days cannot be chosen; the start is fixed in 2000.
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
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.setTime(date);

                        // Every wheel change updates the active field at once; there is no
                        // separate confirm step for the date.
                        if (showPickViewType == TYPE_START_TIME) {
                            setStartTime(selectedDate);
                        } else if (showPickViewType == TYPE_END_TIME) {
                            setEndTime(selectedDate);
                        }
                    }
                })
                .build();
        // The back key does not close the picker view.
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    @Override
    public void show() {
        super.show();

        // The restore branch runs only for a model confirmed earlier; a model without hasFilter
        // falls back to the default window.
        if (screenModel != null && screenModel.hasFilter) {

            //搜索内容
            if (!TextUtils.isEmpty(screenModel.searchKey)) {
                // An empty saved keyword leaves whatever text the box already has.
                mViewBinding.etSearch.setText(screenModel.searchKey);
            }

            //筛选时间数据赋值显示
            startYear = screenModel.startYear;
            startMonth = screenModel.startMonth;
            startDay = screenModel.startDay;
            endYear = screenModel.endYear;
            endMonth = screenModel.endMonth;
            endDay = screenModel.endDay;
            // The strings come straight from the model instead of being rebuilt from the restored
            // year, month and day.
            startTimeStr = screenModel.queryStartDate;
            endTimeStr = screenModel.queryEndDate;

            mViewBinding.tvStartTime.setText(screenModel.queryStartDate);
            mViewBinding.tvStartTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));

            mViewBinding.tvEndTime.setText(screenModel.queryEndDate);
            mViewBinding.tvEndTime.setTextColor(getContext().getResources().getColor(R.color.common_181D27));
        } else {
            // With no filter, both dates go back to the default window each time the dialog opens.
            initTime();
        }
    }

    /**
     * Gets the model built in doConfirm, after validation and just before the dialog closes.
     */
    public interface OnClickConfirmListener {
        void onConfirm(MessageScreenModel screenModel);
    }
}
