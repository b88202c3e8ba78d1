/*
 * Shows the execution plan for one chosen day as a list with one row per period. It uses the
 * activity-scoped EnergyStrategyViewModel, copies the plant id and device serial into it from the
 * arguments, and drives it from pull-to-refresh, the status layout's retry, a date picker and
 * previous/next-day arrows. Each date change calls setChooseTime before
 * getExecutionStrategyAll(true), so the request uses the new day. The view model's
 * chooseTimeLiveData, lceState and executionStrategyLivedata feed the date label, the status and
 * refresh views, and the adapter.
 */
package com.norverio.energy.strategy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.net.response.functionsetting.ExecutionStrategyBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFragmentEnergyStrategyMoreBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * "Operate strategy" tab: the day's execution plan, one row per period with its work mode,
 * battery power, prices and reason. Shares the activity's EnergyStrategyViewModel.
 */
public class TabEnergyStrategyMoreAFragment extends BaseFragment {
    /**
     * Day granularity, passed to every ChartUtils and DialogUtil call here, so the picker, the
     * arrows and the label all work in whole days.
     */
    private static final int DATE_TYPE_DAY = 0;
    private EnergyFragmentEnergyStrategyMoreBinding mViewBinding;
    private EnergyStrategyViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentEnergyStrategyMoreBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity, so the other tabs of that activity get the same instance; the
        // values written below replace any set there.
        mViewModel = new ViewModelProvider(requireActivity()).get(EnergyStrategyViewModel.class);
        Bundle bundle = getArguments();
        // Without arguments, plantUid and deviceSn keep whatever the shared view model already
        // holds.
        if (bundle != null) {
            mViewModel.plantUid = bundle.getString("plant_uid");
            mViewModel.deviceSn = bundle.getString("device_sn");
        }

        BaseQuickAdapter<ExecutionStrategyBean, BaseViewHolder> adapter = new BaseQuickAdapter<ExecutionStrategyBean, BaseViewHolder>(R.layout.energy_item_energy_strategy) {
            @Override
            protected void convert(BaseViewHolder holder, ExecutionStrategyBean item) {
                // The time shows as "start-end". An empty battery power leaves its text blank;
                // otherwise the unit is appended, so "5" with "kW" shows "5kW". A null import
                // price is blank; otherwise the currency comes first and toPlainString writes the
                // number without an exponent. The peak-price block is visible only when the flag
                // equals 1.
                holder.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime())
                        .setText(R.id.tv_mode, item.getWorkModeName())
                        .setText(R.id.tv_battery_states, item.getBatteryDirection())
                        .setText(R.id.tv_battery_num, TextUtils.isEmpty(item.getBatteryPower()) ? "" : item.getBatteryPower() + item.getUnit())
                        .setText(R.id.tv_money, item.getImportPrice() == null ? "" : item.getImportPriceCurrency() + item.getImportPrice().toPlainString())
                        .setText(R.id.tv_reason, item.getScheduleReason())
                        .setText(R.id.tv_execution_states, item.getExecutionStatus())
                        .setGone(R.id.layout_peak_price, item.getIsPeakShavingPrice() != 1)
                        .setText(R.id.tv_peak_price, item.getPeakPowerPrice());
            }
        };
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Hides the parameter part of the date header, leaving only the date and its arrows.
        mViewBinding.layoutDate.rlParam.setVisibility(View.GONE);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Pull-to-refresh, retry and the first load pass false; only the date controls pass true.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getExecutionStrategyAll(false));
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getExecutionStrategyAll(false);
            return null;
        });
        // The picker opens at the currently chosen time, and the picked date is turned back into a
        // timestamp before it is stored.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.llDate, v ->
                DialogUtil.showTimePickDialog(getContext(), DATE_TYPE_DAY, ChartUtils.getDateTime(mViewModel.chooseTimeLiveData.getValue(), DATE_TYPE_DAY), true, mViewBinding.getRoot(), date -> {
                    mViewModel.setChooseTime(ChartUtils.dateToStamp(date, DATE_TYPE_DAY));
                    mViewModel.getExecutionStrategyAll(true);
                }));
        // Steps one day back from the chosen time; the right arrow below steps one day forward.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivLeft, v -> {
            mViewModel.setChooseTime(ChartUtils.subtractTime(mViewModel.chooseTimeLiveData.getValue(), DATE_TYPE_DAY));
            mViewModel.getExecutionStrategyAll(true);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivRight, v -> {
            mViewModel.setChooseTime(ChartUtils.plusTime(mViewModel.chooseTimeLiveData.getValue(), DATE_TYPE_DAY));
            mViewModel.getExecutionStrategyAll(true);
        });

        mViewModel.chooseTimeLiveData.observe(getViewLifecycleOwner(), time ->
                mViewBinding.layoutDate.tvDate.setText(ChartUtils.getDateString(time, DATE_TYPE_DAY)));
        // The full-screen status views follow lceState only while isStrategyFirst holds; after
        // that, state changes leave them as they are. Any state other than loading, whether
        // success or error, ends a running pull refresh.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (mViewModel.isStrategyFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (state == 1) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.executionStrategyLivedata.observe(getViewLifecycleOwner(), adapter::setList);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load for the day that chooseTimeLiveData holds.
        mViewModel.getExecutionStrategyAll(false);
    }
}
