/*
 * Shows the AI statistical analysis tab as a list of chart cards, with the set of cards decided by
 * the plant's analysis settings. initView reads the arguments, gets two fragment-scoped view
 * models and the activity-scoped EnergyStrategyViewModel, builds the list and subscribes to each
 * chart LiveData, while initData requests the settings. When settings arrive the card list is
 * rebuilt, and each later chart result is written into the card whose item type matches. Pulling
 * to refresh only re-requests the settings, and a wait layout is shown over the content while no
 * AI running days are recorded.
 */
package com.norverio.energy.strategy;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.PeakPowerComputeTypeBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.SizeUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityAiStatisticAnalysisBinding;
import com.norverio.energy.saving.AiStatisticAnalysisViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class TabAiStatisticalAnalysisFragment extends BaseFragment {

    private String PLANT_UID;

    private String DEVICE_SN;

    private String CURRENCY;
    private EnergyActivityAiStatisticAnalysisBinding mViewBinding;
    private AiStatisticAnalysisViewModel mViewModel;
    protected TabAnalysisViewModel analysisViewModel;
    private EnergyStrategyViewModel energyStrategyViewModel;
    private ChartListAdapter chartListAdapter;

    /**
     * 选择项
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyActivityAiStatisticAnalysisBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        initBundleData();
        mViewModel = new ViewModelProvider(this).get(AiStatisticAnalysisViewModel.class);
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        // Scoped to the activity, so other code in the same activity shares this instance, and its
        // LiveData can be filled by requests made elsewhere.
        energyStrategyViewModel = new ViewModelProvider(requireActivity()).get(EnergyStrategyViewModel.class);

        // This fragment's loading dialog follows the ldState of analysisViewModel, not the ldState
        // of the other two view models.
        setLoadingDialogState(analysisViewModel.ldState);

        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            energyStrategyViewModel.getCharSetting();
            // The refresh indicator closes after a fixed 500 ms, not when getCharSetting returns;
            // the new settings reach the list through the analysisSettings observer.
            new Handler().postDelayed(() -> mViewBinding.smartRefreshLayout.finishRefresh(), 500);
        });

        mViewModel.plantUid = PLANT_UID;
        mViewModel.deviceSn = DEVICE_SN;
        // Both view models get the plant id, but only mViewModel gets the device serial; the chart
        // items read the serial from mViewModel.deviceSn when they are built.
        analysisViewModel.plantUid = mViewModel.plantUid;

        initChatView();
        // 按图表条目类型刷新对应的数据
        analysisViewModel.getPlantSchedulePlanChart.observe(getViewLifecycleOwner(), it -> {
            // The number is the item type that receives this data, and only a card of that type
            // already in chartListItemList will show it.
            this.refreshChartData(it, 24);
        });
        analysisViewModel.getPlantRealSchedulePlanChart.observe(getViewLifecycleOwner(), it -> {
            this.refreshChartData(it, 25);
        });
        analysisViewModel.getPlantPredictChart.observe(getViewLifecycleOwner(), it -> {
            this.refreshChartData(it, 26);
        });
        analysisViewModel.getPeakingChartData.observe(getViewLifecycleOwner(), it -> {
            this.refreshChartData(it, 36);
        });
        analysisViewModel.getPeakingListData.observe(getViewLifecycleOwner(), it -> {
            this.refreshChartData(it, 37);
        });

        /**
         * 储能未运行时显示等待布局
         */
        {
            energyStrategyViewModel.plantSavingCountBean.observe(getViewLifecycleOwner(), plantSavingCountBean -> {
                // The emitted count is not read. Visibility depends only on runningDays, which
                // this fragment never sets, as it stands when the count updates.
                boolean isEnable = energyStrategyViewModel.runningDays > 0;
                mViewBinding.layoutWait.slSavingWait.setVisibility(isEnable ? View.GONE : View.VISIBLE);
            });
            energyStrategyViewModel.analysisSettings.observe(getViewLifecycleOwner(), model -> {
                if (model != null) {
                    if (chartListItemList == null) {
                        chartListItemList = new ArrayList<>();
                    }
                    // The old items are copied before clear so they can be matched against the
                    // rebuilt list below; the list object itself is reused.
                    List<ChartListItem> oldChartListItem = new ArrayList<>(chartListItemList);
                    chartListItemList.clear();
                    chartListItemList.add(ChartListItem.typeAiOperationPlan(getString(R.string.common_dispatch_strategy), mViewModel.deviceSn));
                    chartListItemList.add(ChartListItem.typeAiActualScheduling(getString(R.string.common_actual_scheduling), mViewModel.deviceSn));
                    // Peak cards are added only when getShowPeakAnalysisChart() returns 1 and a
                    // type list exists. Each entry of type 1 adds a chart card and type 2 adds a
                    // list card, both titled with its costNo appended; other types add nothing.
                    if ((model.getShowPeakAnalysisChart() == 1) && model.getPeakPowerComputeType() != null) {
                        for (PeakPowerComputeTypeBean typeBean : model.getPeakPowerComputeType()) {
                            String type = String.valueOf(typeBean.getType());
                            if ("1".equals(type)) {
                                chartListItemList.add(ChartListItem.typePeakingAnalysis(getString(R.string.common_peaking_analysis) + typeBean.getCostNo(), mViewModel.deviceSn, typeBean.getCostNo()));
                            } else if ("2".equals(type)) {
                                chartListItemList.add(ChartListItem.typePeakingAnalysisList(getString(R.string.common_peaking_analysis) + typeBean.getCostNo(), mViewModel.deviceSn, typeBean.getCostNo()));
                            }
                        }
                    }
                    if ((model.getShowPredictCompareChart() == 1)) {
                        chartListItemList.add(ChartListItem.typeAiPowerComparison(getString(R.string.common_prediction_comparison), mViewModel.deviceSn, model.getPredictCompareChartLegendList()));
                    }
                    // An old item replaces the new item of the same type, keeping its instance
                    // but dropping its chart data so it loads again. When several new items share
                    // a type, the new items are kept.
                    for (ChartListItem item : oldChartListItem) {
                        // Example: the old items have types A and B, and the new list holds one A
                        // and two B. The old A takes the new A's index with its data cleared; the
                        // old B is skipped because count is 2.
                        int index = -1;
                        int count = 0;
                        for (int i = 0; i < chartListItemList.size(); i++) {
                            if (item.getItemType() == chartListItemList.get(i).getItemType()) {
                                index = i;
                                count++;
                            }
                        }
                        if (count == 1) {
                            item.chartMultiDataModel = null;
                            chartListItemList.set(index, item);
                        }
                    }
                    // Cards whose chartMultiDataModel is null show no chart until refreshChartData
                    // writes data for their type.
                    chartListAdapter.setList(chartListItemList);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // chartListItemList stays null, and the list empty, until this response reaches the
        // analysisSettings observer.
        energyStrategyViewModel.getCharSetting();
    }

    private void initBundleData() {
        Bundle bundle = getArguments();
        // With no arguments, the three fields stay null and the null plant id and device serial
        // are copied into the view models.
        if (bundle != null) {
            /**
             * 电站uid
             */
            PLANT_UID = bundle.getString("plant_uid");
            DEVICE_SN = bundle.getString("device_sn");
            CURRENCY = bundle.getString("currency");
        }
    }

    private void initChatView() {
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets a 12 dp top gap and no other offset.
                outRect.set(0, SizeUtils.dp2px(12), 0, 0);
            }
        });

        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int itemType) {
        // Only the first item of the given type receives the data. If chart data arrives before
        // any settings have built chartListItemList, the exception is caught and logged.
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    // Rebinds only position i; change animations are disabled in initChatView, so
                    // the card updates without a cross-fade.
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
