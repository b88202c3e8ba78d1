/*
 * Shows an energy chart for one water heater in a pull-to-refresh list. The device serial comes
 * from the launching intent and is stored on the screen's view model. initChartData rebuilds the
 * list with one chart item and a fresh adapter, which is given the shared analysis view model.
 * Chart results observed from that view model are written into the list item whose type matches.
 * Pulling to refresh runs the same rebuild.
 */
package com.norverio.water_heater.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityWaterHeaterDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class WaterHeaterDetailActivity extends BaseActivity {

    private StorageActivityWaterHeaterDetailBinding mViewBinding;
    private WaterHeaterDetailViewModel mViewModel;

    protected TabAnalysisViewModel analysisViewModel;
    private ChartListAdapter chartListAdapter;
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityWaterHeaterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(WaterHeaterDetailViewModel.class);
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        // The loading dialog tracks the analysis view model's state, not this screen's own view
        // model.
        setLoadingDialogState(analysisViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_analysis_analysis));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        initChatView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // finishRefresh is called right after the rebuild starts, so the refresh header closes at
        // once instead of waiting for chart results to arrive.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initChartData();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        // Results are routed to the item of type 35. That type has to match the item built in
        // initChartData, or no item is found and the result is dropped.
        analysisViewModel.getEddiEnergyChartData.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 35);
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The serial must be stored before initChartData runs, because the chart item is built
        // from mViewModel.deviceSn.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        initChartData();
    }

    /**
     * 更新数据至图表
     *
     * @param multiDataModel
     */
    private void refreshChartData(ChartMultiDataModel multiDataModel, int itemType) {
        // A linear scan updates only the first item whose type matches and tells the adapter to
        // refresh that position. Any exception is logged and the update is lost. That includes a
        // null chartListItemList when a result arrives before initChartData has run.
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = multiDataModel;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 图表列表分割线
     */
    private void initChatView() {
        // Each chart card gets 10dp of bottom spacing. The decoration is added on every call, so
        // this method must run only once per view or the gaps would stack.
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 初始化图表数据
     */
    private void initChartData() {
        // The same list instance is reused and cleared, so a pull-to-refresh replaces the chart
        // item rather than appending a second one.
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        // A new adapter is created and attached on every call, so the previous adapter and its
        // bound views are discarded on each refresh.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);

        chartListItemList.add(ChartListItem.typeWaterHeaterPowerEnergy(getString(R.string.common_energy_analysis),mViewModel.deviceSn));
        // The list is handed to the adapter only after the item is added, so the first layout
        // already contains the chart.
        chartListAdapter.setList(chartListItemList);
    }

}
