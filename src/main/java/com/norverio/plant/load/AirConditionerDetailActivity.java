/*
 * Shows the detail screen of one air-conditioning unit: its online state and status values, its
 * current alarms, and a temperature and humidity chart. Device identifiers come from intent extras
 * and are copied into AirConditionerViewModel, which loads the detail and reports load state
 * through lceState. The chart list is driven by TabAnalysisViewModel, and its history data is
 * written into the matching chart item. The first load is shown in the full-screen status layout,
 * while later pull-to-refresh loads only end the refresh animation. Each refresh fetches the
 * detail again and rebuilds the chart list from scratch.
 */
package com.norverio.plant.load;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.RealTimeAlarmAdapter;
import com.norverio.plant.adapter.RealTimeStatusAdapter;
import com.norverio.plant.databinding.PlantActivityAiConditionerDetailBinding;
import com.norverio.plant.utils.LoadModuleUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class AirConditionerDetailActivity extends BaseActivity {
    private PlantActivityAiConditionerDetailBinding mViewBinding;
    private AirConditionerViewModel mViewModel;
    /**
     * Passed into each new ChartListAdapter; its ldState, not mViewModel's, drives the loading
     * dialog.
     */
    protected TabAnalysisViewModel analysisViewModel;

    private RealTimeAlarmAdapter realTimeAlarmAdapter;
    private RealTimeStatusAdapter realTimeStatusAdapter;
    private ChartListAdapter chartListAdapter;
    /**
     * Reused across refreshes; initChartData clears and refills it.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAiConditionerDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AirConditionerViewModel.class);
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(analysisViewModel.ldState);
        String deviceName = getIntent().getStringExtra("deviceName");
        mViewBinding.layoutTitle.tvTitle.setText(deviceName);

        realTimeStatusAdapter = new RealTimeStatusAdapter();
        // Status values are laid out two per row.
        mViewBinding.layoutRealStatus.rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.layoutRealStatus.rvStatus.setAdapter(realTimeStatusAdapter);
        mViewBinding.layoutRealStatus.rvStatus.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealStatus.rvStatus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 5 dp on each side and 10 dp below, so two neighbouring cells sit
                // 10 dp apart.
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        realTimeAlarmAdapter = new RealTimeAlarmAdapter();
        // Alarms use two columns when the app language is Chinese and one column otherwise.
        if (EnvironmentUtils.isChineseLanguage()) {
            mViewBinding.layoutRealAlarm.rvAlarm.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            mViewBinding.layoutRealAlarm.rvAlarm.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
        mViewBinding.layoutRealAlarm.rvAlarm.setAdapter(realTimeAlarmAdapter);
        mViewBinding.layoutRealAlarm.rvAlarm.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealAlarm.rvAlarm.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the content while a refresh runs.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh reloads both the detail and the chart list; the retry click below
            // reloads only the detail.
            mViewModel.getAirConditioningInfo();
            initChartData();
        });

        mViewBinding.layoutStatus.setClickListener((state, view) -> {
            mViewModel.getAirConditioningInfo();
            // The listener has to return a value; null is returned.
            return null;
        });
        // 0-加载中，1-成功，其他-失败
        mViewModel.lceState.state.observe(this, resultState -> {
            // While isFirst holds, each state goes to the status layout: 0 shows loading, 1 shows
            // content, and anything else shows the error view. Once isFirst is false, only
            // non-zero states matter, and they end the pull-to-refresh whether the load succeeded
            // or failed.
            if (mViewModel.isFirst) {
                if (resultState == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == resultState) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (resultState != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        initChatView();
        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        analysisViewModel.getAirConditioningHistoryData.observe(this, list -> {
            // The history data goes only into the chart item whose type is 27.
            refreshChartData(list, 27);
        });
        mViewModel.airConditionDetail.observe(this, airConditionDetailBean -> {
            if (airConditionDetailBean != null) {
                //在线状态 1-在线
                if (airConditionDetailBean.getOnlineStatus() == 1) {
                    mViewBinding.layoutRealStatus.ivStatus.setImageResource(R.mipmap.common_ic_real_time_monitoring);
                } else {
                    mViewBinding.layoutRealStatus.ivStatus.setImageResource(R.mipmap.common_ic_real_time_monitoring_offline);
                }
                // The status text is derived from the same online status value that chose the
                // icon.
                mViewBinding.layoutRealStatus.tvStatus.setText(LoadModuleUtils.getAirStatusString(this, airConditionDetailBean.getOnlineStatus()));
                realTimeStatusAdapter.setList(airConditionDetailBean.getAcStatus());
                realTimeStatusAdapter.setOnlineStatus(airConditionDetailBean.getOnlineStatus());

                mViewBinding.layoutRealAlarm.tvAlarmNum.setText(airConditionDetailBean.getAcAlarmInfoCount());
                // The view model converts the raw alarm info into the list the adapter shows.
                realTimeAlarmAdapter.setList(mViewModel.getAlarmList(airConditionDetailBean.getAcAlarmInfo()));
                realTimeAlarmAdapter.setOnlineStatus(airConditionDetailBean.getOnlineStatus());
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These identifiers must be set before the first fetch and before initChartData, which
        // copies deviceSn, clusterNum and groupNum into the chart item.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.clusterNum = getIntent().getStringExtra("clusterNum");
        mViewModel.groupNum = getIntent().getStringExtra("groupNum");
        mViewModel.getAirConditioningInfo();
        initChartData();
    }

    /**
     * Sets up the chart list's layout and spacing once; the adapter itself is attached in
     * initChartData. Change animations are turned off, so replacing an item's data redraws it
     * without a fade. The cast expects the list's default item animator.
     */
    private void initChatView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        // Leaves a 10 dp gap below each chart.
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initChartData() {
        // Created on the first call and cleared on later ones, so a refresh does not add a second
        // chart.
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        // A new adapter is created on every call, so refreshChartData always updates the adapter
        // that is currently attached.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
        mViewBinding.rvChart.setNestedScrollingEnabled(false);

        // The list holds a single temperature and humidity chart for this device, cluster and
        // group.
        chartListItemList.add(ChartListItem.typeTemperatureAndHumidity(getString(R.string.common_temperature_humidity_curve), mViewModel.deviceSn, mViewModel.clusterNum, mViewModel.groupNum));
        chartListAdapter.setList(chartListItemList);
    }

    private void refreshChartData(ChartMultiDataModel data, int itemType) {
        try {
            // Stops at the first item whose type matches; if no item matches, the data is dropped.
            for (int j = 0; j < chartListItemList.size(); j++) {
                if (chartListItemList.get(j).getItemType() == itemType) {
                    chartListItemList.get(j).chartMultiDataModel = data;
                    // setData replaces the item at j, then the whole list is redrawn.
                    chartListAdapter.setData(j, chartListItemList.get(j));
                    chartListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            // Exceptions are logged instead of thrown, and the chart keeps what it showed before.
            AppLog.e(e.toString());
        }

    }
}
