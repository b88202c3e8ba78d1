/*
 * Shows three charger usage charts as items of one list, backed by TabAnalysisViewModel.
 * refreshData rebuilds the list with three items of types 12, 13 and 14 for the charger held by
 * PilesInjection.Pile(). The view model's three LiveData streams each deliver a
 * ChartMultiDataModel, which refreshChartData attaches to the item whose type matches. The view
 * model's lceState drives the loading, content and error views and ends pull-to-refresh, and its
 * ldState drives the loading dialog.
 */
package com.norverio.piles.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.databinding.AnalysisFragmentBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.viewmodel.PilesInjection;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PilesStatisticsActivity extends BaseActivity {
    private AnalysisFragmentBinding mViewBinding;
    private TabAnalysisViewModel mViewModel;
    private ChartListAdapter analysisListAdapter;
    private List<ChartListItem> analysisListItemList;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PilesStatisticsActivity.class));
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = AnalysisFragmentBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.viewTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.viewTitle.tvTitle.setText(R.string.common_piles_use_of_statistical);
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, v -> {
            this.mContext.finish();
        });
        initInfoRv();
        initListener();
    }

    protected void initListener() {
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                refreshData());
        // Retrying from the status layout rebuilds the list the same way pull-to-refresh does. The
        // null return satisfies the listener's return type.
        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            refreshData();
            return null;
        });
        // state: 0 loading, 1 content, otherwise error
        mViewModel.lceState.state.observe(this, state -> {
            // The status layout switches views only while isFirst is true. After that, state
            // changes only end the refresh indicator.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Runs on every state emission, whatever the value of isFirst.
            mViewBinding.smartRefreshLayout.finishRefresh();

        });
    }

    private void initInfoRv() {
        // The adapter receives the view model so its chart items can work with it.
        analysisListAdapter = new ChartListAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(analysisListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(com.norverio.analysis.R.string.common_no_data);
        analysisListAdapter.setEmptyView(noDataBinding.getRoot());
    }

    @Override
    protected void initData() {
        // Each stream's number must equal an item type created in refreshData (12, 13, 14);
        // otherwise refreshChartData finds no item to update.
        mViewModel.usageStatisticsChargeViewModel.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 12);
        });
        mViewModel.usageStatisticsNumViewModel.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 13);
        });
        mViewModel.usageStatisticsChargeTimeViewModel.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 14);
        });
        // The observers are registered before the list is first built.
        refreshData();
    }

    private void refreshData() {
        // The list is created once and then cleared and refilled. Keeping one instance means
        // refreshChartData searches the same items the adapter was given.
        if (analysisListItemList == null) {
            analysisListItemList = new ArrayList<>();
        }
        analysisListItemList.clear();
        // Items are added in fixed order 12, 13, 14, so they sit at positions 0, 1 and 2. Each is
        // tied to the current charger's serial number.
        analysisListItemList.add(ChartListItem.chargeAnalysis(12,
                getString(R.string.common_piles_charge_statistics), PilesInjection.Pile().getChargerDeviceSn()));
        analysisListItemList.add(ChartListItem.chargeAnalysis(13,
                getString(R.string.common_piles_number_statistics), PilesInjection.Pile().getChargerDeviceSn()));
        analysisListItemList.add(ChartListItem.chargeAnalysis(14,
                getString(R.string.common_piles_charging_time_statistics), PilesInjection.Pile().getChargerDeviceSn()));
        analysisListAdapter.setList(analysisListItemList);
    }

    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int statisticsType) {
        try {
            // Searches for the first item with the given type, replaces its chart model and
            // updates only that row. For example, type 13 is found at index 1 and the loop stops
            // there. Any exception is logged and not rethrown.
            for (int i = 0; i < analysisListItemList.size(); i++) {
                if (analysisListItemList.get(i).getItemType() == statisticsType) {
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
