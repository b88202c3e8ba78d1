/*
 * Shows a liquid-cooling unit as one status grid, an alarm list and a temperature/humidity chart.
 * The data is loaded through AirConditionerViewModel using ids taken from the launching intent.
 * The airConditionDetail observer fills the online icon and text, the status grid and the cm2
 * liquid-cooling alarms. Chart history from TabAnalysisViewModel is written into the chart item of
 * type 27. lceState drives a full-page status layout until the first load completes, and after
 * that it only closes the pull-to-refresh header.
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
import com.norverio.plant.databinding.PlantActivityLiquidCoolingDetailBinding;
import com.norverio.plant.utils.LoadModuleUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class LiquidCoolingDetailActivity extends BaseActivity {
    private PlantActivityLiquidCoolingDetailBinding mViewBinding;
    /**
     * Provides the loading-dialog state and the chart history, and is passed to every
     * ChartListAdapter built in initChartData.
     */
    protected TabAnalysisViewModel analysisViewModel;
    private AirConditionerViewModel mViewModel;
    private RealTimeStatusAdapter realTimeStatusAdapter;
    private RealTimeAlarmAdapter realTimeAlarmAdapter;
    private ChartListAdapter chartListAdapter;
    /**
     * Cleared and refilled on each initChartData call; refreshChartData looks items up in it by
     * type.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityLiquidCoolingDetailBinding.inflate(getLayoutInflater());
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
        mViewBinding.layoutRealStatus.rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.layoutRealStatus.rvStatus.setAdapter(realTimeStatusAdapter);
        mViewBinding.layoutRealStatus.rvStatus.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealStatus.rvStatus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Status cells are spaced 5dp on each side and 10dp below.
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        realTimeAlarmAdapter = new RealTimeAlarmAdapter();
        // Two alarm columns when the app language is Chinese, one column otherwise.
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
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // On this screen the info request goes out before the chart list is rebuilt.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getAirConditioningInfo();
            initChartData();
        });

        // Retry from the status layout reloads only the device info, not the chart.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getAirConditioningInfo();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // Until isFirst turns false the whole page shows loading, content or error. After
            // that, content and error states both just end the refresh, so a failed refresh leaves
            // the old data visible.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });

        initChatView();

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        analysisViewModel.getAirConditioningHistoryData.observe(this, model -> {
            // Writes history into the first chart item of type 27; with no such item, nothing
            // changes.
            refreshChartData(model, 27);
        });

        mViewModel.airConditionDetail.observe(this, detail -> {
            if (detail != null) {
                // An online status of exactly 1 gets the online icon; every other value, including
                // unknown ones, gets the offline icon.
                if (detail.getOnlineStatus() == 1) {
                    mViewBinding.layoutRealStatus.ivStatus.setImageResource(R.mipmap.common_ic_real_time_monitoring);
                } else {
                    mViewBinding.layoutRealStatus.ivStatus.setImageResource(R.mipmap.common_ic_real_time_monitoring_offline);
                }
                // The status text is derived from the same online status by LoadModuleUtils.
                mViewBinding.layoutRealStatus.tvStatus.setText(LoadModuleUtils.getAirStatusString(this, detail.getOnlineStatus()));
                // The grid, alarm count and alarm list all use the cm2 liquid-cooling fields.
                // Every section stays visible whatever the reply contains.
                realTimeStatusAdapter.setList(detail.getCm2LciStatus());
                realTimeStatusAdapter.setOnlineStatus(detail.getOnlineStatus());
                mViewBinding.layoutRealAlarm.tvAlarmNum.setText(detail.getCm2LiquidCoolingAlarmCount());
                realTimeAlarmAdapter.setList(mViewModel.getAlarmList(detail.getCm2LiquidCoolingAlarmList()));
                realTimeAlarmAdapter.setOnlineStatus(detail.getOnlineStatus());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These ids are read by getAirConditioningInfo and by the chart item, so they must be set
        // before those two calls.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.clusterNum = getIntent().getStringExtra("clusterNum");
        mViewModel.groupNum = getIntent().getStringExtra("groupNum");
        mViewModel.getAirConditioningInfo();
        initChartData();
    }

    private void initChatView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * A new adapter per call means each refresh starts the chart again from one freshly built
     * item.
     */
    private void initChartData() {
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
        mViewBinding.rvChart.setNestedScrollingEnabled(false);

        // The single chart item is built from the device, cluster and group ids set in initData.
        chartListItemList.add(ChartListItem.typeTemperatureAndHumidity(getString(R.string.common_temperature_humidity_curve), mViewModel.deviceSn, mViewModel.clusterNum, mViewModel.groupNum));
        chartListAdapter.setList(chartListItemList);
    }

    /**
     * Only the first item of the given type is updated, after which the whole list is redrawn. Any
     * exception, such as the list not yet being built, is logged and the chart is left unchanged.
     */
    private void refreshChartData(ChartMultiDataModel model, int itemType) {
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = model;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    chartListAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
