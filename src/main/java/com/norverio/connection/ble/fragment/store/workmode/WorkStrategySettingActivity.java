/*
 * Edits the periods and powers of one date range and returns the whole time-of-use setting. An
 * index passed in the intent picks the range. toModes groups the range's periods into modes for
 * WorkStrategyModeAdapter, and save turns them back into a flat period list. Power edits go into
 * the range as they are typed. The period list is replaced only when save passes all its checks.
 */
package com.norverio.connection.ble.fragment.store.workmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.WorkStrategyModeAdapter;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkStrategyMode;
import com.norverio.connection.ble.data.WorkTimeBean;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.ble.fragment.store.workmode.data.PeakAndValleySettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimePeriodSettingBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleStoreBatteryHeatBinding;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one date range of the time-of-use setting: its periods, grouped into modes (weekdays and
 * period type with up to three time spans each), and its four charge/discharge powers. Save hands
 * the whole setting back to the caller.
 */
public class WorkStrategySettingActivity extends BaseViewBindingActivity<LocalActivityBleStoreBatteryHeatBinding> {
    /**
     * Shared with WordDateSettingActivity, and used both for the setting passed in and for the
     * setting returned.
     */
    public static final String KEY_WORK_TIME_SETTING = "intent_key_work_time_setting";
    private static final String KEY_INDEX = "intent_key_date_index";

    private TimeBasedSettingBean settingBean;
    private PeakAndValleySettingBean dateBean;
    private WorkStrategyModeAdapter modeAdapter;
    private InfoAdapter powerAdapter;

    /**
     * index picks the range to edit. The whole setting is sent so that it can be returned intact.
     */
    public static void launchForResult(Activity activity, int index, TimeBasedSettingBean bean, ActResultCallback callback) {
        Intent intent = new Intent(activity, WorkStrategySettingActivity.class);
        intent.putExtra(KEY_WORK_TIME_SETTING, bean);
        intent.putExtra(KEY_INDEX, index);
        new ActResultRequest(activity).startForResult(intent, callback);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        settingBean = (TimeBasedSettingBean) getIntent().getSerializableExtra(KEY_WORK_TIME_SETTING);
        if (settingBean == null) {
            settingBean = new TimeBasedSettingBean();
        }
        // Defaults to the first range when no index was passed.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        List<PeakAndValleySettingBean> dates = settingBean.getPeakAndValleySettings();
        // Pads the list up to the requested index, with each new entry indexed by its position.
        // For example, index 1 on an empty list adds entries 0 and 1.
        while (dates.size() <= index) {
            PeakAndValleySettingBean bean = new PeakAndValleySettingBean();
            bean.setDateSettingsIndex(dates.size());
            dates.add(bean);
        }
        dateBean = dates.get(index);
        // If either date is empty, both are reset to the whole year, 01/01 to 12/31, in the stored
        // MM/dd form.
        if (TextUtils.isEmpty(dateBean.getStartDate()) || TextUtils.isEmpty(dateBean.getEndDate())) {
            dateBean.setStartDate("01/01");
            dateBean.setEndDate("12/31");
        }

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_time_period);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> save());
        mViewBinding.swipeRefreshLayout.setEnabled(false);

        modeAdapter = new WorkStrategyModeAdapter();
        modeAdapter.setOnModeChangeListener(new WorkStrategyModeAdapter.OnModeChangeListener() {
            @Override
            public void onDeleteMode(WorkStrategyMode item) {
                // Removing a mode drops all of its time spans, so they are missing from the result
                // at the next save.
                modeAdapter.remove(item);
                modeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTimeChange() {
            }
        });
        mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvTime.setAdapter(modeAdapter);
        // There is always at least one mode on screen, since toModes adds a blank one when there
        // are no periods.
        modeAdapter.setList(toModes(dateBean.getTimePeriodSettings()));
        mViewBinding.tvAdd.setText(R.string.local_add_mode_template);
        // Adds a mode built by newMode with an empty week string.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddBg, v -> modeAdapter.addData(newMode("")));

        powerAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(powerAdapter);
        // The limits and unit come from the setting as a whole, so all four powers share the same
        // bounds.
        String max = settingBean.getTimeBasedPowerMax();
        String unit = settingBean.getTimeBasedPowerUnit();
        String min = settingBean.getTimeBasedPowerMin();
        List<InfoItem> powers = new ArrayList<>();
        powers.add(InfoItem.editItem(getString(R.string.local_off_peak), String.valueOf(dateBean.getOffPeakChargePower()), unit, min, max,
                s -> dateBean.setOffPeakChargePower(toInt(s))));
        powers.add(InfoItem.editItem(getString(R.string.local_super_peak), String.valueOf(dateBean.getSuperOffPeakChargePower()), unit, min, max,
                s -> dateBean.setSuperOffPeakChargePower(toInt(s))));
        powers.add(InfoItem.editItem(getString(R.string.local_on_peak), String.valueOf(dateBean.getOnPeakDisChargePower()), unit, min, max,
                s -> dateBean.setOnPeakDisChargePower(toInt(s))));
        powers.add(InfoItem.editItem(getString(R.string.local_min_peak), String.valueOf(dateBean.getMidPeakDisChargePower()), unit, min, max,
                s -> dateBean.setMidPeakDisChargePower(toInt(s))));
        powerAdapter.setList(powers);
    }

    /**
     * Parses as a float and truncates toward zero: 12.7 gives 12 and -3.9 gives -3. Null or
     * unparseable text gives 0.
     */
    private static int toInt(String value) {
        try {
            return (int) Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Week list of a mode: the every-day entry first, then Monday to Sunday. */
    private WorkStrategyMode newMode(String effectiveWeek) {
        WorkStrategyMode mode = new WorkStrategyMode();
        List<WorkWeekBean> weeks = new ArrayList<>();
        weeks.add(new WorkWeekBean(0, getString(R.string.local_every_day), false));
        for (WorkWeekBean day : ConstantsData.getWeekList(this)) {
            // Each day's type is its getWeekType() plus one. For example, a day with weekType 0
            // becomes 1, after the every-day entry's 0.
            weeks.add(new WorkWeekBean(day.getWeekType() + 1, day.getWeekName(), false));
        }
        mode.setWeekList(weeks);
        mode.setEffectiveWeek(effectiveWeek);
        return mode;
    }

    /** Periods with the same weekdays and type form one mode. */
    private List<WorkStrategyMode> toModes(List<TimePeriodSettingBean> periods) {
        List<WorkStrategyMode> modes = new ArrayList<>();
        if (periods != null) {
            for (TimePeriodSettingBean period : periods) {
                // The loop has no break, so target ends up as the last mode with the same week and
                // type that still has room. With MODE_TIME_COUNT at three, as the class comment
                // describes, four such periods give one mode of three spans and a second mode of
                // one.
                WorkStrategyMode target = null;
                for (WorkStrategyMode mode : modes) {
                    if (period.getEffectiveWeek().equals(mode.getEffectiveWeek()) && period.getTimePeriodMode() == mode.getTimePeriodMode()
                            && mode.getTimeList().size() < WorkStrategyModeAdapter.MODE_TIME_COUNT) {
                        target = mode;
                    }
                }
                if (target == null) {
                    target = newMode(period.getEffectiveWeek());
                    target.setTimePeriodMode(period.getTimePeriodMode());
                    modes.add(target);
                }
                target.getTimeList().add(new WorkTimeBean(period.getStartTimePoint(), period.getEndTimePoint()));
            }
        }
        // Null or empty input still yields one blank mode to edit.
        if (modes.isEmpty()) {
            modes.add(newMode(""));
        }
        return modes;
    }

    private void save() {
        // Each power row checks its own value, and the first failure stops the save.
        for (InfoItem item : powerAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }
        List<TimePeriodSettingBean> periods = new ArrayList<>();
        for (WorkStrategyMode mode : modeAdapter.getData()) {
            // Read once per mode and copied into every one of its spans.
            String week = mode.getEffectiveStr();
            for (WorkTimeBean time : mode.getTimeList()) {
                if (TextUtils.isEmpty(time.getStartTime()) || TextUtils.isEmpty(time.getEndTime())) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // Times are compared as text, which follows time order for zero-padded HH:mm
                // values. Equal start and end are rejected, for example 12:00 to 12:00.
                if (time.getEndTime().compareTo(time.getStartTime()) <= 0) {
                    ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
                    return;
                }
                TimePeriodSettingBean period = new TimePeriodSettingBean();
                period.setEffectiveWeek(week);
                period.setTimePeriodMode(mode.getTimePeriodMode());
                period.setStartTimePoint(time.getStartTime());
                period.setEndTimePoint(time.getEndTime());
                periods.add(period);
            }
        }
        // Reached only when every span has passed, so a rejected save leaves the stored periods
        // untouched. A mode with no spans adds nothing.
        dateBean.setTimePeriodSettings(periods);
        // Returns the whole setting, with the other date ranges as they came in.
        setResult(RESULT_OK, new Intent().putExtra(KEY_WORK_TIME_SETTING, settingBean));
        finish();
    }
}
