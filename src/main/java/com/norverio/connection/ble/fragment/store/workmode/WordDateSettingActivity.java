/*
 * Edits a time-of-use setting made of two date ranges. It pads the setting to two entries and
 * lists each range's start and end dates. Each range also gets a row that opens
 * WorkStrategySettingActivity for that range. The policy editor takes and returns the whole
 * setting under KEY_WORK_TIME_SETTING, and the returned setting replaces the one held here. Save
 * hands the setting back to this activity's caller.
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
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.workmode.data.PeakAndValleySettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-season time-of-use: the date range of each season, each season's periods edited in
 * WorkStrategySettingActivity. Save hands the setting back with both seasons.
 */
public class WordDateSettingActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> {
    /**
     * Number of ranges shown. refresh reads exactly this many entries, so initViews pads the list
     * to this size first.
     */
    private static final int DATE_COUNT = 2;

    private TimeBasedSettingBean settingBean;
    private InfoAdapter infoAdapter;

    /**
     * The bean travels under the key defined by WorkStrategySettingActivity, which is also the key
     * used for the result.
     */
    public static void launchForResult(Activity activity, TimeBasedSettingBean bean, ActResultCallback callback) {
        Intent intent = new Intent(activity, WordDateSettingActivity.class);
        intent.putExtra(WorkStrategySettingActivity.KEY_WORK_TIME_SETTING, bean);
        new ActResultRequest(activity).startForResult(intent, callback);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        settingBean = (TimeBasedSettingBean) getIntent().getSerializableExtra(WorkStrategySettingActivity.KEY_WORK_TIME_SETTING);
        if (settingBean == null) {
            settingBean = new TimeBasedSettingBean();
        }
        // Marks the setting as using customised dates, whatever mode it arrived with.
        settingBean.setCustomizedDateSettingsMode(1);
        List<PeakAndValleySettingBean> dates = settingBean.getPeakAndValleySettings();
        // Added entries take their list position as index. For example, an empty list gets indexes
        // 0 and 1, so refresh can safely call dates.get(0) and dates.get(1).
        while (dates.size() < DATE_COUNT) {
            PeakAndValleySettingBean bean = new PeakAndValleySettingBean();
            bean.setDateSettingsIndex(dates.size());
            dates.add(bean);
        }

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_date_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> save());
        mViewBinding.swipeRefreshLayout.setEnabled(false);
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        refresh();
    }

    private void refresh() {
        List<InfoItem> items = new ArrayList<>();
        List<PeakAndValleySettingBean> dates = settingBean.getPeakAndValleySettings();
        for (int i = 0; i < DATE_COUNT; i++) {
            PeakAndValleySettingBean date = dates.get(i);
            final int index = i;
            items.add(InfoItem.realTimeTitle(getString(R.string.local_time_period) + (i + 1)));
            // The row callbacks capture this entry, so a picked date is written straight into the
            // setting before refresh redraws.
            items.add(InfoItem.emsAction3Item(getString(R.string.local_start_date), date.getStartDate(), v -> pickDate(date.getStartDate(), date::setStartDate)));
            items.add(InfoItem.emsAction3Item(getString(R.string.local_end_date), date.getEndDate(), v -> pickDate(date.getEndDate(), date::setEndDate)));
            items.add(InfoItem.actionItem(getString(R.string.local_policy_setting), v ->
                    WorkStrategySettingActivity.launchForResult(this, index, settingBean, (resultCode, data) -> {
                        if (resultCode == RESULT_OK && data != null) {
                            // The returned setting replaces the current one, and refresh rebuilds
                            // every row so the date callbacks point at the new entries. A
                            // cancelled editor leaves the setting unchanged.
                            settingBean = (TimeBasedSettingBean) data.getSerializableExtra(WorkStrategySettingActivity.KEY_WORK_TIME_SETTING);
                            refresh();
                        }
                    })));
        }
        infoAdapter.setList(items);
    }

    /** Dates are kept as "MM/dd"; the picker works on "MM-dd". */
    private void pickDate(String current, DateSetter setter) {
        TimePickerView picker = new TimePickerView(this, TimePickerView.Type.MONTH_DAY);
        // For example, a stored 03/15 opens the picker at 03-15, and picking 11-30 stores 11/30. A
        // null date opens the picker with no preset.
        ViewUtils.alertTimerPickerWithFormat(this, picker, "MM-dd", current == null ? null : current.replace("/", "-"), null, s -> {
            setter.set(s.replace("-", "/"));
            refresh();
        });
    }

    /**
     * Lets pickDate write either the start date or the end date through a method reference.
     */
    private interface DateSetter {
        void set(String date);
    }

    private void save() {
        // Every entry in the list must have both dates, including any entries beyond the first two
        // that came with the setting.
        for (PeakAndValleySettingBean date : settingBean.getPeakAndValleySettings()) {
            if (TextUtils.isEmpty(date.getStartDate()) || TextUtils.isEmpty(date.getEndDate())) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
        }
        // Leaving through back sets no result, so the caller only gets a result after this check
        // passes.
        setResult(RESULT_OK, new Intent().putExtra(WorkStrategySettingActivity.KEY_WORK_TIME_SETTING, settingBean));
        finish();
    }
}
