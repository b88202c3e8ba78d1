/*
 * Shows one day of single-cell battery voltage data for a device in a refreshable list. initData
 * reads the device serial, group and cluster from the intent and loads today's date. setTimeData
 * writes curTime and ymdDate into the view model, updates the date label and right-arrow icon,
 * then asks for a reload. Results arrive through batteryCell into the adapter. lceState drives the
 * full-page status layout until the first success; after that it only ends pull-to-refresh. The
 * date picker and both arrows all go through setTimeData.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.battery.adapter.BatteryCellVoltageAdapter;
import com.norverio.battery.databinding.BatteryActivityBatteryCellVoltageBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.TimeUtil;
import com.scwang.smart.refresh.header.MaterialHeader;

public class BatteryCellVoltageActivity extends BaseActivity {

    private BatteryActivityBatteryCellVoltageBinding mViewBinding;
    private BatteryCellVoltageViewModel mViewModel;
    private BatteryCellVoltageAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryCellVoltageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BatteryCellVoltageViewModel.class);
        // Binds the view model's ldState to this activity, so ldState calls show or hide this
        // screen's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_battery_battery));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mAdapter = new BatteryCellVoltageAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        CommonLayoutNoDataBinding binding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(R.string.common_no_data);
        // The adapter shows this view when it is given an empty list, for example when the server
        // returns no cell rows.
        mAdapter.setEmptyView(binding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the list while a refresh runs.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        //刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh reloads without the dialog, because the refresh header already shows
            // progress.
            mViewModel.getSingleVoltageDataList(false);
        });

        // Retry from the status layout's error page; returning null satisfies the listener's
        // return type.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getSingleVoltageDataList(false);
            return null;
        });

        // 0: loading, 1: content, other: error
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until the first success, so a failed first load keeps the
            // full-page error and its retry. Later loads only close the refresh header once a
            // state other than loading arrives.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) { // 刷新结束
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });

        // 日期选择
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.llDate, view -> {
            DialogUtil.showTimePickDialog(getContext(), 0, mViewModel.ymdDate, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String date) {
                    // The picker returns a year-month-day string, which is turned back into a
                    // timestamp so every date path goes through setTimeData.
                    long stamp = TimeUtil.ymdDateToStamp(date);
                    setTimeData(stamp, true);
                }
            });
        });
        // 前一天
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivLeft, view -> {
            mViewModel.curTime = ChartUtils.subtractTime(mViewModel.curTime, 0);
            setTimeData(mViewModel.curTime, true);
        });
        // 后一天
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivRight, view -> {
            // The next-day arrow does nothing when checkOverTime holds for curTime, so curTime is
            // not moved forward past that limit.
            boolean b = ChartUtils.checkOverTime(mViewModel.curTime, 0);
            if (!b) {
                mViewModel.curTime = ChartUtils.plusTime(mViewModel.curTime, 0);
                setTimeData(mViewModel.curTime, true);
            }
        });

        mViewModel.batteryCell.observe(this, batteryCellListBeans -> {
            if (batteryCellListBeans != null) {
                mAdapter.setList(batteryCellListBeans);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras leave deviceSn null and groupId and clusterId at 0, because getIntExtra
        // returns its default.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.groupId = getIntent().getIntExtra("groupId", 0);
        mViewModel.clusterId = getIntent().getIntExtra("clusterId", 0);
        // The first load skips the dialog, since the status layout already shows loading while
        // isFirst is true.
        setTimeData(System.currentTimeMillis(), false);
    }

    /**
     * Single entry point for any date change; it keeps curTime and ymdDate in step because the
     * request sends ymdDate.
     */
    private void setTimeData(long timeData, boolean showLoading) {
        mViewModel.curTime = timeData;
        mViewModel.ymdDate = TimeUtil.getDayTime(mViewModel.curTime);
        String timeStr = ChartUtils.getDateString(mViewModel.curTime, 0);
        mViewBinding.layoutDate.tvDate.setText(timeStr);
        // The right arrow is greyed when either checkOverTime or checkToTime holds, while the
        // click handler only tests checkOverTime.
        if (ChartUtils.checkOverTime(mViewModel.curTime, 0) || ChartUtils.checkToTime(mViewModel.curTime, 0)) {
            mViewBinding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            mViewBinding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
        mViewModel.getSingleVoltageDataList(showLoading);
    }
}
