/*
 * Shows a curve analysis screen for one energy meter as a list with a single chart item, whose
 * parameters come from the launching intent. initChatView sets up the title, the analysis view
 * model and the list, and subscribes to meter chart responses. initData reads the extras and
 * builds the item. A pull refresh rebuilds the adapter and the item the same way, and each
 * response from the view model is stored on the matching item and redrawn.
 */
package com.norverio.plant.load;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityMeterCurvesAnalysisBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MeterCurvesAnalysisActivity extends BaseActivity {
    private PlantActivityMeterCurvesAnalysisBinding mViewBinding;
    private TabAnalysisViewModel analysisViewModel;
    private ChartListAdapter chartListAdapter;
    private List<ChartListItem> chartListItemList;
    /**
     * Filled from intent extras in initData; the three int values default to 0 when their extra is
     * absent.
     */
    private String deviceSn,emsModuleSn;
    private int meterType;
    private int newMeterFlag;
    private int isPvMeter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityMeterCurvesAnalysisBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initChatView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initChartData();
            // The spinner stops after a fixed 500 ms whether or not new data has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });

    }

    @Override
    protected void initData() {
        super.initData();
        deviceSn = getIntent().getStringExtra("device_sn");
        emsModuleSn = getIntent().getStringExtra("emsModuleSn");
        meterType = getIntent().getIntExtra("meterType",0);
        newMeterFlag = getIntent().getIntExtra("newMeterFlag",0);
        isPvMeter = getIntent().getIntExtra("isPvMeter",0);
        initChartData();
    }

    private void initChatView() {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_meter_curve_analysis));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(analysisViewModel.ldState);
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp below every row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator();
        // With change animations off, a data update to the chart row redraws without a crossfade.
        animator.setSupportsChangeAnimations(false);
        // 29: item type of the energy meter curve chart
        analysisViewModel.getMeterChartData.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 29);
        });
    }

    /**
     * Needs analysisViewModel from initChatView, because the adapter is created with it.
     */
    private void initChartData() {
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        // A fresh adapter is created on every call, so a pull refresh binds the chart item again
        // from scratch.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
        // The list holds exactly this one item, built from the intent values.
        chartListItemList.add(ChartListItem.typeEnergyMeterParameter(getString(R.string.common_analysis_curve_analysis),deviceSn, emsModuleSn, meterType, newMeterFlag, isPvMeter));
        chartListAdapter.setList(chartListItemList);
    }


    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int chartType) {
        try {
            // Stores the response on the first item of the given type. setData refreshes that
            // position, and notifyDataSetChanged then rebinds every row. If no item matches,
            // nothing changes.
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == chartType) {
                    chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    chartListAdapter.notifyDataSetChanged();

                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

}
