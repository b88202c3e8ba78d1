/*
 * Shows one smart socket's live readings and energy totals, and for connect type 2 also its power
 * and energy charts. The device serial number and connect type come from the intent and are handed
 * to SmartSocketDetailViewModel, which publishes one detail model that is split here into two
 * small lists. Charts are list items of a ChartListAdapter that shares TabAnalysisViewModel. The
 * chart results that model publishes are written into the matching item by its type code.
 * Pull-to-refresh repeats the detail query and rebuilds the chart list.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.smart_socket.adapter.DeviceDetailAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartSocketDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketDetailActivity extends BaseActivity {
    private StorageActivitySmartSocketDetailBinding mViewBinding;
    private SmartSocketDetailViewModel mViewModel;
    /**
     * Shared with ChartListAdapter, and the activity observes its chart LiveData; its
     * loading-dialog state, not the detail view model's, is the one bound to this activity.
     */
    protected TabAnalysisViewModel analysisViewModel;

    private DeviceDetailAdapter mRealTimeAdapter;
    private DeviceDetailAdapter mTotalAdapter;
    private ChartListAdapter chartListAdapter;
    /**
     * Stays null until initChartData first runs, and after that the same list is cleared and
     * refilled.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartSocketDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartSocketDetailViewModel.class);

        //标题
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_data_monitoring));
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(analysisViewModel.ldState);
        //返回键
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack
                , view -> finish());

        //实时数据
        mRealTimeAdapter = new DeviceDetailAdapter();
        mViewBinding.layoutRealTimeData.tvTitle.setText(getString(R.string.common_storage_real_time_tittle));
        mViewBinding.layoutRealTimeData.rvContent.setAdapter(mRealTimeAdapter);
        mViewBinding.layoutRealTimeData.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutRealTimeData.rvContent.setHasFixedSize(true);

        // 累计数据
        mTotalAdapter = new DeviceDetailAdapter();
        mViewBinding.layoutTotalData.tvTitle.setText(getString(R.string.common_cumulative_data));
        mViewBinding.layoutTotalData.rvContent.setAdapter(mTotalAdapter);
        mViewBinding.layoutTotalData.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutTotalData.rvContent.setHasFixedSize(true);

        //下拉刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.querySmartDeviceDetail();
            // Charts exist only for connect type 2, so other types refresh the readings alone.
            if (mViewModel.connectType == 2) initChartData();
            // The spinner is closed at once and does not wait for the query to return.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        //详情数据
        mViewModel.smartDeviceDetail.observe(this, detailInfo -> {
            // A null model leaves both lists as they were.
            if (detailInfo == null) return;
            List<DeviceDetailInfoBean> realTimeDataList = new ArrayList<>();
            realTimeDataList.add(new DeviceDetailInfoBean(getString(R.string.common_power_w), detailInfo.getPower()));
            realTimeDataList.add(new DeviceDetailInfoBean(getString(R.string.common_voltage_v), detailInfo.getVolt()));
            realTimeDataList.add(new DeviceDetailInfoBean(getString(R.string.common_current_a), detailInfo.getCurrent()));
            mRealTimeAdapter.setList(realTimeDataList);

            List<DeviceDetailInfoBean> totalDataList = new ArrayList<>();
            totalDataList.add(new DeviceDetailInfoBean(getString(R.string.common_today_consumption_tips) + "（kWh）", detailInfo.getTodayEnergy()));
            // Connect type 2 shows four total rows (today, month, year, total); any other type
            // shows only today and total.
            if (mViewModel.connectType == 2) {
                totalDataList.add(new DeviceDetailInfoBean(getString(R.string.common_monthly_power_consumption) + "（kWh）", detailInfo.getMonthEnergy()));
                totalDataList.add(new DeviceDetailInfoBean(getString(R.string.common_electricity_consumption_of_year) + "（kWh）", detailInfo.getYearEnergy()));
            }
            totalDataList.add(new DeviceDetailInfoBean(getString(R.string.common_cumulative_usage) + "（kWh）", detailInfo.getTotalEnergy()));
            mTotalAdapter.setList(totalDataList);
            mViewBinding.tvUpdateTime.setText(getString(R.string.common_data_update_time) + ": " + detailInfo.getUpdateDate());
        });
        //功率分析数据
        analysisViewModel.getSmartPowerDataViewModel.observe(this, chartMultiDataModel -> refreshChartData(chartMultiDataModel, 32));
        //用电量分析数据
        analysisViewModel.getSmartEnergyDataViewModel.observe(this, chartMultiDataModel -> refreshChartData(chartMultiDataModel, 33));

        initChatView();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // A missing extra falls back to 1, which makes the view model read the device directly
        // instead of asking the server.
        mViewModel.connectType = getIntent().getIntExtra("connect_type", 1);
        mViewModel.querySmartDeviceDetail();
        if (mViewModel.connectType == 2) initChartData();
    }

    /**
     * Sets only the layout manager and spacing; the adapter is attached later by initChartData.
     */
    private void initChatView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap under each chart item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        //关闭刷新闪烁动画
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);

    }
    private void initChartData() {
        // The list is reused rather than replaced, so refreshChartData keeps finding items in the
        // same list object.
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        // A new adapter is built on each call, so after a refresh the charts start again from
        // fresh items that have no data.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);

        // The item list holds two entries, power analysis first and energy analysis second, and
        // both carry the device serial number.
        chartListItemList.add(ChartListItem.typeSmartSocketPowerAnalysis(getString(R.string.common_analysis_power_analysis) , mViewModel.deviceSn));// 功率分析
        chartListItemList.add(ChartListItem.typeSmartSocketPowerEnergy(getString(R.string.common_power_consumption_analysis),  mViewModel.deviceSn));// 用电量分析

        chartListAdapter.setList(chartListItemList);
    }

    /**
     * Scans for the first item whose type matches, stores the chart data on it, and has the
     * adapter replace that position. If the list is still null the exception is caught and only
     * logged.
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel , int type) {
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == type) {
                    chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
