/*
 * Edits one buy or sell schedule entry (start time, end time, repeat weekdays, power) inside a
 * VppPowerSettingBean received by Intent, and returns the whole bean with RESULT_OK. The
 * launchForResult overloads store the bean, the add flag, the power type and optionally a
 * position. initData reads these back, picks the buy or sell list, and either creates a fresh
 * entry or loads the one at that position and decodes its weekday mask. The pickers and the repeat
 * dialog update vppScheduleBean and selectWorkDayList, and saveTask validates them, encodes the
 * days, appends the entry in add mode and calls doResult.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityVppModeSettingBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * VPP模式设置界面
 */
public class VPPModeSettingActivity extends BaseViewBindingActivity<ActivityVppModeSettingBinding> {

    public static final String KEY_VPP_POWER_SETTING = "vpp_power_setting_bean";
    public static final String KEY_IS_ADD = "isAdd";
    public static final String KEY_UPDATE_POS = "updatePos";
    public static final String KEY_POWER_TYPE = "powerType";
    /**
     * TYPE_BUY selects the bean's buy list and buy labels; any other value, such as TYPE_SELL,
     * selects the sell list.
     */
    public static final int TYPE_BUY = 1;
    public static final int TYPE_SELL = 2;

    /**
     * Number of weekdays, and also the highest mask position, which holds Sunday's value "7".
     */
    private int daySize = 7;

    private List<VPPScheduleBean> scheduleList;
    /**
     * Entry being edited: a new object in add mode, or the object taken from scheduleList at
     * updatePos in edit mode.
     */
    private VPPScheduleBean vppScheduleBean;
    /**
     * Full option list last given to the repeat dialog; its size decides when the label reads
     * every day.
     */
    private List<MultiChoiceBottomListDialog.MultiSelectListItem> workDayList;
    /**
     * Chosen weekdays, each with a value from "1" to "7" that saveTask turns into a mask position.
     */
    private List<MultiChoiceBottomListDialog.MultiSelectListItem> selectWorkDayList;

    private VPPModeSettingViewModel mViewModel;

    private boolean isAdd;
    private int updatePos;

    private VppPowerSettingBean vppPowerSettingBean;

    private int powerType;


    // Start of the day.
    private static final String defaultStartTime = "00:00";
    // End of the day.
    private static final String defaultEndTime = "23:59";

    /**
     * No position extra is written, so the opened screen falls back to 0.
     */
    public static void launchForResult(Activity activity, VppPowerSettingBean vppPowerSettingBean, boolean isAdd, int powerType, ActResultCallback actResultCallback) {
        Intent intent = new Intent(activity, VPPModeSettingActivity.class);
        intent.putExtra(KEY_VPP_POWER_SETTING, vppPowerSettingBean);
        intent.putExtra(VPPModeSettingActivity.KEY_IS_ADD, isAdd);
        intent.putExtra(VPPModeSettingActivity.KEY_POWER_TYPE, powerType);
        ActResultRequest actResultRequest = new ActResultRequest(activity);
        actResultRequest.startForResult(intent, actResultCallback);
    }

    public static void launchForResult(Activity activity, VppPowerSettingBean vppPowerSettingBean, boolean isAdd, int powerType, int updatePos, ActResultCallback actResultCallback) {
        Intent intent = new Intent(activity, VPPModeSettingActivity.class);
        intent.putExtra(KEY_VPP_POWER_SETTING,  vppPowerSettingBean);
        intent.putExtra(VPPModeSettingActivity.KEY_IS_ADD, isAdd);
        intent.putExtra(VPPModeSettingActivity.KEY_POWER_TYPE, powerType);
        intent.putExtra(VPPModeSettingActivity.KEY_UPDATE_POS, updatePos);
        ActResultRequest actResultRequest = new ActResultRequest(activity);
        actResultRequest.startForResult(intent, actResultCallback);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be created before initData, because addWorkDay, reached through initScheduleData,
        // looks weekday names up in the view model.
        mViewModel = new ViewModelProvider(this).get(VPPModeSettingViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        initData();
        initListener();
    }

    private void initData() {
        vppPowerSettingBean = (VppPowerSettingBean) getIntent().getSerializableExtra(KEY_VPP_POWER_SETTING);
        // Missing extras default to add mode, position 0 and the buy type.
        isAdd = getIntent().getBooleanExtra(KEY_IS_ADD, true);
        updatePos = getIntent().getIntExtra(KEY_UPDATE_POS, 0);
        powerType = getIntent().getIntExtra(KEY_POWER_TYPE, TYPE_BUY);

        if (powerType == TYPE_BUY) {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_buy_electricity_settings));
            mViewBinding.tvPowerTitle.setText(getString(R.string.local_import_power));
            mViewBinding.tvTimeTitle.setText(getString(R.string.local_buy_electricity_time_tips));
            if (vppPowerSettingBean != null) {
                scheduleList = vppPowerSettingBean.getScheduleBuyList();
            }
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_sell_electricity_settings));
            mViewBinding.tvPowerTitle.setText(getString(R.string.local_selling_power));
            mViewBinding.tvTimeTitle.setText(getString(R.string.local_sell_electricity_time_tips));
            if (vppPowerSettingBean != null) {
                scheduleList = vppPowerSettingBean.getScheduleSellList();
            }
        }

        // Must exist before initScheduleData, since addWorkDay appends decoded days to it.
        selectWorkDayList = new ArrayList<>();
        // A new entry spans the whole day with no weekdays selected, so saving requires choosing
        // days first.
        if (isAdd) {
            vppScheduleBean = new VPPScheduleBean();
            vppScheduleBean.setStartTime(defaultStartTime);
            vppScheduleBean.setEndTime(defaultEndTime);
        } else {
           initScheduleData();
        }

        mViewBinding.tvStartTime.setText(vppScheduleBean.getStartTime());
        mViewBinding.tvEndTime.setText(vppScheduleBean.getEndTime());
        // The hint shows the allowed range as min-max; saveTask checks the typed value against the
        // same bounds.
        mViewBinding.etPvPower.setHint(vppPowerSettingBean.getVppPowerMin() + "-" + vppPowerSettingBean.getVppPowerMax());
        mViewBinding.etPvPower.setPointNum(this, 0);
    }

    /**
     * Fills the form from the entry at updatePos: its mask becomes selectWorkDayList and a repeat
     * label, and its power fills the input. A null or empty scheduleList loads nothing.
     */
    private void initScheduleData() {

        if (scheduleList != null && !scheduleList.isEmpty()) {

            // The object stays in scheduleList, so later setters on vppScheduleBean change that
            // entry directly; saveTask adds nothing in edit mode.
            VPPScheduleBean bean = scheduleList.get(updatePos);
            this.vppScheduleBean = bean;
            addWorkDay(bean.getDate());
            if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
                // All seven days read as every day; otherwise names are joined with commas in list
                // order, such as Sunday,Monday,Wednesday.
                if (selectWorkDayList.size() == daySize) {
                    mViewBinding.tvRepeat.setText(getString(R.string.local_every_day));
                } else {
                    StringBuilder sb = new StringBuilder();

                    for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(item.name);
                    }
                    mViewBinding.tvRepeat.setText(sb.toString());
                }
            } else {
                mViewBinding.tvRepeat.setText("");
            }
            String power = bean.getPower();
            mViewBinding.etPvPower.setText(power);

        }
    }


    /**
     * Decodes a mask into selectWorkDayList, appending to its contents. If position 0 is set, the
     * list is cleared and nothing else is read. Otherwise position 7 (Sunday) is added first, then
     * positions 1 to 6 (Monday to Saturday), matching the repeat dialog's order. For example,
     * positions 1, 3 and 7 yield Sunday, Monday, Wednesday.
     */
    public void addWorkDay(int date) {
        if (Utils.isBitOne(date, 0)) {
            selectWorkDayList.clear();
            return;
        }

        if (Utils.isBitOne(date, daySize)) {
            selectWorkDayList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getWorkDay(this, String.valueOf(daySize)), String.valueOf(daySize)));
        }

        for (int i = 1; i <= daySize - 1; i++) {
            if (Utils.isBitOne(date, i)) {
                selectWorkDayList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getWorkDay(this, String.valueOf(i)), String.valueOf(i)));
            }
        }

    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, v -> {
            showTimePickDialog(1, mViewBinding.tvStartTime, vppScheduleBean);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, v -> {
            showTimePickDialog(2, mViewBinding.tvEndTime, vppScheduleBean);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clRepeat, v -> {
            showRepeatDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, v -> {
            saveTask();
        });
    }

    /**
     * Checks the time range, then the weekdays, then the power, stopping at the first failure.
     * Only a full pass writes days and power into the entry and returns the bean.
     */
    private void saveTask() {

        if (vppScheduleBean != null) {
            String startTime = vppScheduleBean.getStartTime();
            String endTime = vppScheduleBean.getEndTime();
            // Times are zero-padded HH:mm, so dropping the colon gives numbers that order like
            // clock times: 08:30 becomes 830 and 17:00 becomes 1700. Equal times are rejected too,
            // and the check is skipped if either time is empty.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                startTime = startTime.replace(":", "");
                endTime = endTime.replace(":", "");
                if (Integer.parseInt(startTime) >= Integer.parseInt(endTime)) {
                    ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                    return;
                }
            }
        }


        if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
            // Each selected value sets its own position with Utils.setBitOne, the reverse of
            // addWorkDay; values run from 1 to 7, so position 0 is never set here.
            int date = 0;
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                int i = Integer.parseInt(item.value);
                date = Utils.setBitOne(date, i);
            }

            vppScheduleBean.setDate(date);
        } else {
            ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_execute_time));
            return;
        }

        String powerString = mViewBinding.etPvPower.getText().toString().trim();

        // Stops when Utils.isIllegalParam rejects the text against the bean's min and max.
        if (Utils.isIllegalParam(VPPModeSettingActivity.this, powerString, getString(R.string.local_import_power), vppPowerSettingBean.getVppPowerMin(), vppPowerSettingBean.getVppPowerMax())) {
            return;
        }

        vppScheduleBean.setPower(powerString);

        // If the bean has no list for this power type, a new one is created and, in add mode,
        // stored back on the bean.
        if (scheduleList == null) {
            scheduleList = new ArrayList<>();
        }

        if (isAdd) {
            // Only new entries are marked enabled; edited entries keep their existing flag.
            vppScheduleBean.setEnable(1);
            scheduleList.add(vppScheduleBean);
            if (powerType == TYPE_BUY) {
                vppPowerSettingBean.setScheduleBuyList(scheduleList);
            } else {
                vppPowerSettingBean.setScheduleSellList(scheduleList);
            }
        }

        doResult();
    }

    /**
     * Rebuilds the options each time and pre-checks the current selection. On confirm,
     * selectWorkDayList is replaced by the dialog's list and the label is rebuilt as in
     * initScheduleData.
     */
    private void showRepeatDialog() {
        workDayList = mViewModel.getWorkDaysList(this);
        MultiChoiceBottomListDialog multiChoiceBottomListDialog = new MultiChoiceBottomListDialog(this)
                .setNewData(workDayList)
                .setSelectListener(selectWorkDayList -> {
                    StringBuilder sb = new StringBuilder();
                    this.selectWorkDayList = selectWorkDayList;

                    if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
                        for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(item.name);
                        }
                    }

                    if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {

                        // Matching the option count (seven) means every day was picked.
                        if (selectWorkDayList.size() == workDayList.size()) {
                            mViewBinding.tvRepeat.setText(getString(R.string.local_every_day));
                        } else {
                            mViewBinding.tvRepeat.setText(sb.toString());
                        }

                    } else {
                        mViewBinding.tvRepeat.setText("");
                    }
                });

        multiChoiceBottomListDialog.showTopTitle(true);
        multiChoiceBottomListDialog.setTitle(getString(R.string.local_selective_repetition_time));
        multiChoiceBottomListDialog.setSelectValue(selectWorkDayList);
        multiChoiceBottomListDialog.show();

    }

    /**
     * type 1 edits the start time and type 2 the end time; the picker opens at the entry's current
     * value for that field.
     */
    private void showTimePickDialog(int type, TextView tv, VPPScheduleBean scheduleBean) {
        String pattern = "HH:mm";
        TimePickerView mTimerPicker = new TimePickerView(this, TimePickerView.Type.HOURS_MINS, false);
        mTimerPicker.setTitle(getString(R.string.local_choose_time));
        String defaultTime = type == 1 ? scheduleBean.getStartTime() : scheduleBean.getEndTime();
        ViewUtils.alertTimerPicker(VPPModeSettingActivity.this, mTimerPicker, pattern, defaultTime, null, date -> {
            String time = "";
            // Pads each part to two digits, so 8:5 becomes 08:05, keeping the HH:mm form that the
            // numeric comparisons need. An empty pick stores an empty string, which makes those
            // comparisons skip.
            if (!TextUtils.isEmpty(date)) {
                String[] s = date.split(":");
                if (s[0].length() < 2) {
                    s[0] = "0" + s[0];
                }
                if (s[1].length() < 2) {
                    s[1] = "0" + s[1];
                }
                time = s[0] + ":" + s[1];

            }

            if (type == 1) {
                scheduleBean.setStartTime(time);
                tv.setText(Utils.getTimeString(time, true));
            } else if (type == 2) {
                scheduleBean.setEndTime(time);
                tv.setText(Utils.getTimeString(time, true));
            }

            String startTime = scheduleBean.getStartTime();
            String endTime = scheduleBean.getEndTime();
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                startTime = startTime.replace(":", "");
                endTime = endTime.replace(":", "");
                // This only warns: the value is kept, and saveTask rejects the range on save.
                if (Integer.parseInt(startTime) >= Integer.parseInt(endTime)) {
                    ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                }
            }
        });
    }

    /**
     * Returns the whole settings bean, not just the edited entry, then closes the screen.
     */
    private void doResult() {
        Intent data = new Intent();
        data.putExtra(KEY_VPP_POWER_SETTING, vppPowerSettingBean);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     *  Compare the charging period with the current time, and return the effective day of the week.
     */
    public static int getRepeatDay(String time ) {
        //  Get current time.
        Calendar calendar = Calendar.getInstance();
        // Get today is the day of the week, with Sunday starting as the first day of the week.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Get the current time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        // Both times go through the same HH:mm format and the same offset arguments, so only their
        // clock times decide the comparison.
        long temp = TimeUtils.getMillis(time, sdf, 1, TimeConstants.MIN);
        long currentTime = TimeUtils.getMillis(Utils.getTimeString(hour, minute, true), sdf, 1, TimeConstants.MIN);
        // For example, on a Monday (DAY_OF_WEEK 2) at 10:00, "08:00" returns 2 and "22:00" returns
        // 1. On a Sunday (1) at 08:00, "09:00" gives 0, which wraps to 7. Results use Calendar
        // numbering, from Sunday = 1 to Saturday = 7.
        if (temp <= currentTime) {
            // Start time is less than or equal to current time
            return dayOfWeek;
        } else {
            // Start time is greater than current time: use the previous day, wrapping Sunday to 7
            int previousDay = dayOfWeek - 1;
            if (previousDay == 0) {
                return 7;
            }
            return previousDay;
        }
    }

}
