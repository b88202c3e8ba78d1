/*
 * Shows a pull-to-refresh list holding a single power-consumption chart item for one device.
 * initData copies the plant and device identifiers from the intent into UsageHistoryViewModel,
 * then loadData rebuilds the item list. The chart data arrives separately through
 * TabAnalysisViewModel's getHistoryLoadAvgPowerData, whose observer copies each model into the
 * matching item and redraws that row. Pulling down or tapping the status layout reruns loadData.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.mpchart.LineChartHelper;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyAiUsageHistoryListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史用电页
 */
public class UsageHistoryListActivity extends BaseActivity {
    private EnergyAiUsageHistoryListBinding mViewBinding;
    /**
     * Holds plantUid and deviceSn from the intent; deviceSn goes into every chart item built by
     * loadData.
     */
    private UsageHistoryViewModel mViewModel;

    /**
     * Null until the first loadData call, then reused, so refreshChartData searches the same
     * instance that loadData filled.
     */
    private List<ChartListItem> analysisListItemList;
    private ChartListAdapter analysisListAdapter;
    /**
     * Supplies the loading-dialog state, is handed to the adapter, and publishes the chart data
     * observed in initListener.
     */
    private TabAnalysisViewModel mAnalysisViewModel;
    private LineChartHelper lineChartHelper;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyAiUsageHistoryListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(UsageHistoryViewModel.class);
        mAnalysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        //设置头标题
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_historical_electricity_usage_data));

        setLoadingDialogState(mAnalysisViewModel.ldState);

        analysisListAdapter = new ChartListAdapter(mAnalysisViewModel);
        mViewBinding.rvContent.setAdapter(analysisListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        ((DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        CommonLayoutNoDataBinding layoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        layoutNoDataBinding.tvContent.setText(com.norverio.analysis.R.string.common_no_data);
        analysisListAdapter.setEmptyView(layoutNoDataBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            // The header closes after a fixed 500 ms, whether or not the new chart data has
            // arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });

        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both values must be set before loadData because the chart item is built from deviceSn; a
        // missing extra leaves it null.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");

        loadData();
    }

    private void loadData() {
        // Clearing the list means each load leaves exactly one item, and that fresh item carries
        // no chart model until refreshChartData attaches the next one.
        if (analysisListItemList == null) {
            analysisListItemList = new ArrayList<>();
        } else {
            analysisListItemList.clear();
        }
        analysisListItemList.add(ChartListItem.typeUsageHistory(getString(R.string.common_power_consumption), mViewModel.deviceSn));
        analysisListAdapter.setList(analysisListItemList);
        analysisListAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // 22: item type of the usage history chart
        mAnalysisViewModel.getHistoryLoadAvgPowerData.observe(this, chartMultiDataModel -> refreshChartData(chartMultiDataModel, 22));

        // Retry rebuilds the list the same way a pull does; the callback returns null to satisfy
        // its expected return type.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            loadData();
            return null;
        });
    }

    /**
     * Stores the model on the first item whose type equals typeHistory and pushes it back through
     * setData at the same index, so only that row changes; later matches are skipped. Any
     * exception, such as a null list, is logged and dropped.
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int typeHistory) {
        try {
            for (int i = 0; i < analysisListItemList.size(); i++) {
                if (analysisListItemList.get(i).getItemType() == typeHistory) {
                    analysisListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    analysisListAdapter.setData(i, analysisListItemList.get(i));
                    return;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
