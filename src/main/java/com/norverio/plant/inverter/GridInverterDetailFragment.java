/*
 * Shows the detail screen of a grid inverter. initView first builds the adapters for the status,
 * info, PV, chart and grid sections, then observes mViewModel.detailModelLiveData. Each model it
 * emits refreshes the update time, energy figures, PV strings, AC-couple meter, export-limit
 * meter, chart list and grid rows, and hides sections that have no rows. Alarm counts come from
 * inverterAlarmBean. The two analysisViewModel streams carry chart data, which refreshChartData
 * places into the chart row of matching type; that only works after initChartData has built the
 * chart list from a detail model.
 */
package com.norverio.plant.inverter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentGridInverterDetailBinding;
import com.norverio.plant.inverter.adapter.photovoltaic.CurrentInfoNode;
import com.norverio.plant.inverter.adapter.photovoltaic.PvInfoNode;
import com.norverio.plant.inverter.adapter.photovoltaic.PvInfoNodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridInverterDetailFragment extends BaseInverterDetailFragment {
    private PlantFragmentGridInverterDetailBinding mViewBinding;
    private ChartListAdapter chartListAdapter;
    /**
     * Rebuilt by initChartData on every detail model; refreshChartData searches it by item type.
     */
    private List<ChartListItem> chartListItemList;
    private PvInfoNodeAdapter pvInfoAdapter;
    private DetailInfoAdapter gridInfoAdapter;
    private DetailInfoAdapter antiMeterInfoAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentGridInverterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // The init helpers run before any observer is registered, because the observers write into
        // the adapters these helpers create.
        initStatusView();
        initInfoView();
        initPhotovoltaicInfoView();
        initChartInfoView();
        initGridInfoView();
        mViewModel.detailModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                // Produces text of the form "label: date", using the status model's update date.
                mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), model.statusModel.updateDate));
                mViewBinding.layoutEnergy.tvTitle.setText(getString(R.string.common_analysis_electric_statistics));
                mViewBinding.layoutEnergy.tvTip1.setText(getString(R.string.common_plant_today));
                mViewBinding.layoutEnergy.tvContent1.setText(model.gridTodayPvEnergy);
                mViewBinding.layoutEnergy.tvUnit1.setText(model.gridTodayPvEnergyUnit);
                mViewBinding.layoutEnergy.tvTip2.setText(getString(R.string.common_plant_month));
                mViewBinding.layoutEnergy.tvContent2.setText(model.gridMonthPvEnergy);
                mViewBinding.layoutEnergy.tvUnit2.setText(model.gridMonthPvEnergyUnit);
                mViewBinding.layoutEnergy.tvTip3.setText(getString(R.string.common_total));
                mViewBinding.layoutEnergy.tvContent3.setText(model.gridTotalPvEnergy);
                mViewBinding.layoutEnergy.tvUnit3.setText(model.gridTotalPvEnergyUnit);

                // PV
                if (pvInfoAdapter != null) {
                    List<PvInfoNode> list = new ArrayList<>();
                    for (InverterDetailViewModel.PvModel pvModel : model.pvList) {
                        PvInfoNode pvInfoNode = new PvInfoNode("PV" + pvModel.pvNo, pvModel.pvvolt, pvModel.pvcurr);
                        List<BaseNode> currentInfoNodes = new ArrayList<>();
                        currentInfoNodes.add(new CurrentInfoNode(pvModel.pvstrcurr));
                        pvInfoNode.setCurrentInfoNodes(currentInfoNodes);
                        list.add(pvInfoNode);
                    }
                    pvInfoAdapter.setList(list);
                }
                // The PV card is hidden when the model has no PV entries.
                mViewBinding.layoutPhotovoltaicInfo.layoutBg.setVisibility(model.pvList.isEmpty() ? View.GONE : View.VISIBLE);

                // The AC-couple meter card is shown and filled only when the model carries an
                // acCoupleBean; otherwise it is hidden.
                if (model.acCoupleBean != null) {
                    mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
                    InverterDetailViewModel.AcCoupleBean acCoupleBean = model.acCoupleBean;
                    initAcPvMeterInfoView(mViewBinding.layoutAcPvMeterInfo, acCoupleBean);
                } else {
                    mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.GONE);
                }

                // 反向电表
                initAntiMeterInfoView();
                // initAntiMeterInfoView runs on every model, so setMeterAView always receives a
                // newly created adapter for the export-limit card.
                setMeterAView(mViewBinding.layoutAntiMeterInfo, antiMeterInfoAdapter, model, 1);


                //图表
                initChartData(model);

                // 电网
                if (gridInfoAdapter != null) {
                    List<DetailItem> list = new ArrayList<>();
                    // Rows are named by position on CMP devices: the first three become the R, S
                    // and T phase labels, and any later row keeps an empty name. Other devices use
                    // gridName, falling back to "AC" plus gridNo when it is blank (gridNo 1 gives
                    // "AC1").
                    if (model.gridList != null && !model.gridList.isEmpty()) {
                        for (int i = 0; i < model.gridList.size(); i++) {
                            InverterDetailViewModel.GridModel grid = model.gridList.get(i);
                            String gName = "";
                            if (model.ifCMPDevice) {
                                if (i == 0) {
                                    gName = getString(R.string.common_R_phase);
                                } else if (i == 1) {
                                    gName = getString(R.string.common_S_phase);
                                } else if (i == 2) {
                                    gName = getString(R.string.common_T_phase);
                                }
                            } else {
                                if (!TextUtils.isEmpty(grid.gridName)) {
                                    gName = grid.gridName;
                                } else {
                                    gName = "AC" + grid.gridNo;
                                }
                            }
                            // Each grid row shows voltage, current and frequency in three columns.
                            list.add(DetailItem.threeContent(gName, grid.gridVolt, grid.gridCurr, grid.gridFreq));
                        }
                    }
                    gridInfoAdapter.setList(list);
                }
                mViewBinding.layoutGridInfo.layoutBg.setVisibility(model.gridList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        mViewModel.inverterAlarmBean.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                // Appending "" turns the numeric counts into text for setText.
                mViewBinding.layoutAlarms.tvContent1.setText(bean.getUrgentAlarmNum() + "");
                mViewBinding.layoutAlarms.tvContent2.setText(bean.getImportantAlarmNum() + "");
                mViewBinding.layoutAlarms.tvContent3.setText(bean.getGeneralAlarmNum() + "");

            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAlarms.getRoot(), v -> {
            // Tapping the alarm card opens the installer alarm list for this inverter's serial;
            // the 3 and null arguments are passed as they are.
            RouteUtil.forwardInstallerAlarmMessageList(3, null, mViewModel.inverterSn);
        });

        // Curve-analysis data goes to the chart row of type 1 and energy-statistics data to the
        // row of type 2.
        analysisViewModel.gridCurveAnalysisDataViewModelLiveData.observe(this, dataModel -> {
            refreshChartData(dataModel, 1);
        });
        analysisViewModel.chartDataResponseViewModelLiveData.observe(this, dataModel -> {
            refreshChartData(dataModel, 2);
        });
    }

    private void initChartInfoView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every chart card except the first gets 10dp of top spacing, so cards are
                // separated without a gap above the list.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.set(0, SizeUtils.dp2px(10), 0, 0);
                }
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
    }

    /**
     * Builds one chart row per enabled flag, each bound to a list that holds only this inverter's
     * serial, and hides the chart list when neither flag is set.
     */
    private void initChartData(InverterDetailViewModel.DetailModel model) {
        chartListItemList = new ArrayList<>();
        List<String> snList = new ArrayList<>();
        snList.add(mViewModel.inverterSn);
        if (model.enableGridPowerChart) {
            chartListItemList.add(ChartListItem.typeCurveAnalysis(getString(R.string.common_analysis_curve_analysis), snList, 2));
        }
        if (model.enableGridEnergyChart) {
            chartListItemList.add(ChartListItem.typeElectricityGenerationStatistics(getString(R.string.common_analysis_electric_statistics), snList, 2));
        }
        chartListAdapter.setList(chartListItemList);
        if (!chartListItemList.isEmpty()) {
            mViewBinding.rvChart.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rvChart.setVisibility(View.GONE);
        }
    }

    private void initStatusView() {
        // statusAdapter and infoAdapter are fields of the base fragment; this class only creates
        // and attaches them and does not fill them here.
        statusAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvStatus.setAdapter(statusAdapter);
        mViewBinding.rvStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvStatus.setHasFixedSize(true);
    }


    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.setHasFixedSize(true);
    }

    private void initPhotovoltaicInfoView() {
        mViewBinding.layoutPhotovoltaicInfo.tvTitle.setText(getString(R.string.common_plant_photovoltaic_info));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPhotovoltaicInfo.ivMore, v -> {

        });
        pvInfoAdapter = new PvInfoNodeAdapter();
        mViewBinding.layoutPhotovoltaicInfo.rvContent.setAdapter(pvInfoAdapter);
        mViewBinding.layoutPhotovoltaicInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void initGridInfoView() {
        mViewBinding.layoutGridInfo.tvTitle.setText(getString(R.string.common_plant_grid_info));
        gridInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridInfo.rvContent.setAdapter(gridInfoAdapter);
        mViewBinding.layoutGridInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutGridInfo.rvContent.setHasFixedSize(true);
    }

    private void initAntiMeterInfoView() {
        mViewBinding.layoutAntiMeterInfo.tvTitle.setText(getString(R.string.local_meter_export_limit));
        antiMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutAntiMeterInfo.rvContent.setAdapter(antiMeterInfoAdapter);
        mViewBinding.layoutAntiMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutAntiMeterInfo.rvContent.setHasFixedSize(true);
    }


    /**
     * Only the first row whose item type equals type receives the data; if no row has that type,
     * the data is dropped. Exceptions are logged instead of thrown, for example a
     * NullPointerException when chart data arrives before any detail model has built
     * chartListItemList.
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int type) {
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
