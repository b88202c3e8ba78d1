/*
 * Shows the detail screen of an AC-coupling inverter. Each view section is a recycler list fed by
 * a DetailInfoAdapter. On every emission of the view model's detail model, the fragment rebuilds
 * the item lists and the visibility of the PV, AC-couple meter, chart, grid, battery, load and
 * meter sections. Alarm counts come from a second LiveData and fill the alarm block. Three
 * analysis LiveData streams push chart data into the chart list. initChartData, run from the
 * detail observer, must have filled chartListItemList before refreshChartData can place that data;
 * an earlier update is caught, logged and dropped.
 */
package com.norverio.plant.inverter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norverio.plant.databinding.PlantFragmentAcCouplingInverterDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the base inverter detail fragment. mViewModel, analysisViewModel, statusAdapter,
 * infoAdapter, setMeterAView and initAcPvMeterInfoView are not declared here and are used as the
 * base class supplies them.
 */
public class AcCouplingInverterDetailFragment extends BaseInverterDetailFragment {
    /**
     * Set in initViewBinding; every view access in the class goes through this binding.
     */
    private PlantFragmentAcCouplingInverterDetailBinding mViewBinding;
    /**
     * The grid-inverter, battery and grid adapters are created once in initView. loadInfoAdapter
     * is created again each time the detail model asks for the load power row.
     */
    private DetailInfoAdapter gridInverterInfoAdapter, batteryInfoAdapter, loadInfoAdapter, gridInfoAdapter;
    /**
     * Both adapters are recreated on every detail emission, just before setMeterAView receives
     * them.
     */
    private DetailInfoAdapter antiMeterInfoAdapter, chargingPilePvMeterInfoAdapter;

    /**
     * Created only when the matching load list has at least one entry, so they stay null until
     * such a list arrives.
     */
    private DetailInfoAdapter onGridLoadInfoAdapter, outGridLoadInfoAdapter;
    /**
     * The single adapter behind rvChart. It receives the whole list in initChartData and
     * single-item updates in refreshChartData.
     */
    private ChartListAdapter chartListAdapter;
    /**
     * Replaced with a new list by each initChartData call. refreshChartData searches it by item
     * type, so it is null until the first detail model is handled.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // The inflated root becomes the fragment's view, and the binding is kept for all later
        // view lookups.
        mViewBinding = PlantFragmentAcCouplingInverterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Runs the base setup before this class builds its own lists and observers.
        super.initView();
        // The adapters are created before any observer is registered. This way the null checks on
        // gridInverterInfoAdapter, gridInfoAdapter and batteryInfoAdapter inside the detail
        // observer already pass on the first delivery.
        initStatusView();
        initInfoView();
        initChartInfoView();
        initGridInverterInfoView();
        initBatteryInfoView();
        initGridInfoView();
        // Each non-null detail model rebuilds every section from scratch; a null model leaves the
        // screen as it was.
        mViewModel.detailModelLiveData.observe(getViewLifecycleOwner(), detailModel -> {
            if (detailModel != null) {
                // Produces "label: date" from the localized update-time label and the status
                // model's updateDate.
                mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), detailModel.statusModel.updateDate));
                mViewBinding.layoutEnergy.tvTitle.setText(getString(R.string.common_plant_total_energy_statistics));
                mViewBinding.layoutEnergy.tvTip1.setText(getString(R.string.common_analysis_power_generation));
                // Total PV energy is always shown. When ifBindEManager is 1, the other five
                // statistics below show "--" with an empty unit instead of their model values.
                mViewBinding.layoutEnergy.tvContent1.setText(detailModel.totalPvEnergy);
                mViewBinding.layoutEnergy.tvUnit1.setText(detailModel.totalPvEnergyUnit);
                mViewBinding.layoutEnergy.tvTip2.setText(getString(R.string.common_analysis_self_consumption));
                mViewBinding.layoutEnergy.tvContent2.setText(detailModel.ifBindEManager == 1 ? "--" : detailModel.totalPvSelfConsumedEnergy);
                mViewBinding.layoutEnergy.tvUnit2.setText(detailModel.ifBindEManager == 1 ? "" : detailModel.totalPvSelfConsumedEnergyUnit);
                mViewBinding.layoutEnergy.tvTip3.setText(getString(R.string.common_analysis_selling_power));
                mViewBinding.layoutEnergy.tvContent3.setText(detailModel.ifBindEManager == 1 ? "--" : detailModel.totalSellEnergy);
                mViewBinding.layoutEnergy.tvUnit3.setText(detailModel.ifBindEManager == 1 ? "" : detailModel.totalSellEnergyUnit);
                mViewBinding.layoutLoad.tvTitle.setText(getString(R.string.common_plant_total_load_statistics));
                mViewBinding.layoutLoad.tvTip1.setText(getString(R.string.common_analysis_the_load_power));
                mViewBinding.layoutLoad.tvContent1.setText(detailModel.ifBindEManager == 1 ? "--" : detailModel.totalLoadEnergy);
                mViewBinding.layoutLoad.tvUnit1.setText(detailModel.ifBindEManager == 1 ? "" : detailModel.totalLoadEnergyUnit);
                mViewBinding.layoutLoad.tvTip2.setText(getString(R.string.common_analysis_self_use));
                mViewBinding.layoutLoad.tvContent2.setText(detailModel.ifBindEManager == 1 ? "--" : detailModel.totalLoadSelfConsumedEnergy);
                mViewBinding.layoutLoad.tvUnit2.setText(detailModel.ifBindEManager == 1 ? "" : detailModel.totalLoadSelfConsumedEnergyUnit);
                mViewBinding.layoutLoad.tvTip3.setText(getString(R.string.common_analysis_buy_electricity));
                mViewBinding.layoutLoad.tvContent3.setText(detailModel.ifBindEManager == 1 ? "--" : detailModel.totalFeedInEnergy);
                mViewBinding.layoutLoad.tvUnit3.setText(detailModel.ifBindEManager == 1 ? "" : detailModel.totalFeedInEnergyUnit);
                if (gridInverterInfoAdapter != null) {
                    List<DetailItem> items = new ArrayList<>();
                    for (InverterDetailViewModel.PvModel item : detailModel.pvList) {
                        // Each PV entry becomes a three-value row labelled "L" plus its number,
                        // for example pvNo 2 gives "L2" with voltage, current and power.
                        items.add(DetailItem.threeContent("L" + item.pvNo, item.pvvolt, item.pvcurr, item.pvpower));
                    }
                    gridInverterInfoAdapter.setList(items);
                }
                // pvList is read without a null check, so the model has to hand over a list
                // (possibly empty). An empty list hides the whole section.
                mViewBinding.layoutGridInverterInfo.layoutBg.setVisibility(detailModel.pvList.isEmpty() ? View.GONE : View.VISIBLE);
                //交流耦合表
                if (detailModel.acCoupleBean != null) {
                    // The AC-couple meter section is shown and filled only when the model carries
                    // an acCoupleBean; otherwise it is hidden.
                    mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
                    InverterDetailViewModel.AcCoupleBean acCoupleBean = detailModel.acCoupleBean;
                    initAcPvMeterInfoView(mViewBinding.layoutAcPvMeterInfo, acCoupleBean);
                } else {
                    mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.GONE);
                }
                //折线图更新
                initChartData(detailModel);
                //电网信息
                if (gridInfoAdapter != null) {
                    // Starts from an empty list, so a null or empty gridList clears the old rows
                    // rather than keeping them.
                    List<DetailItem> items = new ArrayList<>();
                    if (detailModel.gridList != null && !detailModel.gridList.isEmpty()) {
                        for (int i = 0; i < detailModel.gridList.size(); i++) {
                            InverterDetailViewModel.GridModel item = detailModel.gridList.get(i);
                            // For a CMP device, rows are named by position: index 0, 1 and 2 get
                            // the R, S and T phase labels, and any later index gets an empty name.
                            // Other devices use gridName when it is non-empty, else "AC" plus
                            // gridNo, for example "AC1".
                            String gridName = detailModel.ifCMPDevice ? (i == 0 ? getString(R.string.common_R_phase) : (i == 1 ? getString(R.string.common_S_phase) : (i == 2 ? getString(R.string.common_T_phase) : ""))) : (!TextUtils.isEmpty(item.gridName) ? item.gridName : ("AC" + item.gridNo));
                            // Four values per row, in this order: voltage, current, power,
                            // frequency.
                            items.add(DetailItem.fourContent(gridName, item.gridVolt, item.gridCurr, item.gridPowerwatt, item.gridFreq));
                        }
                    }
                    gridInfoAdapter.setList(items);
                }
                mViewBinding.layoutGridInfo.layoutBg.setVisibility(detailModel.gridList.isEmpty() ? View.GONE : View.VISIBLE);
                //电池信息
                if (batteryInfoAdapter != null) {
                    List<DetailItem> items = new ArrayList<>();
                    // One row per battery, labelled with the localized battery word plus
                    // batteryNo, showing voltage, current and cycle count.
                    for (InverterDetailViewModel.BatteryModel item : detailModel.batteryList) {
                        items.add(DetailItem.threeContent(getString(R.string.common_battery_battery) + item.batteryNo, item.batVoltage
                                , item.batCurrent, item.batCycleNum));
                    }
                    // Four summary rows always follow the per-battery rows: total power, remaining
                    // percentage, total charge and total discharge. Only the first of them carries
                    // the background drawable.
                    items.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_total_power), detailModel.batPower)
                            .bgRes(R.drawable.common_bg_info_list));
                    items.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_remain_power), detailModel.batEnergyPercent));
                    items.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_total_charge), detailModel.totalBatChgEnergy));
                    items.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_total_discharge), detailModel.totalBatDisEnergy));

                    //DC信息
                    if (detailModel.enableDcdc) {
                        // DC-DC rows are appended after the summary rows, and only while
                        // enableDcdc is set.
                        for (InverterDetailViewModel.DcdcInfoModel item : detailModel.dcdcInfoModelList) {
                            items.add(DetailItem.threeContent(item.name, item.volt, item.curr, item.power));
                        }
                    }
                    batteryInfoAdapter.setList(items);
                }
                // Visibility depends only on batteryList. With no batteries the section is hidden,
                // even though the summary and DC-DC rows were still placed in the adapter.
                mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(detailModel.batteryList.isEmpty() ? View.GONE : View.VISIBLE);
                //負載信息
                if (detailModel.loadDataModel != null) {
                    // The load block shows whenever loadDataModel exists. Its total-power line and
                    // its two sub-blocks are then toggled on their own.
                    mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
                    // A hidden flag of 0 means show; any other value hides the total-power line.
                    if (detailModel.loadDataModel.systotalloadwattHidden == 0) {
                        //负载总功率
                        mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.tvTotalPower.setText(detailModel.loadDataModel.systotalloadwatt);
                    } else {
                        mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.GONE);
                    }
                    //On-grid/Off-grid Load
                    List<InverterDetailViewModel.GridLoadListModel> onGridLoadList = detailModel.loadDataModel.onGridLoadList;
                    List<InverterDetailViewModel.GridLoadListModel> outGridLoadList = detailModel.loadDataModel.outGridLoadList;
                    // The branches pick the layout from the number of on-grid phases. Three or
                    // more entries give three columns L1 to L3, and entries past index 2 are
                    // ignored. Two entries drop L3, one entry keeps only L1, and none (or null)
                    // hides the sub-block. Each layout has the same four rows: voltage, current,
                    // frequency, power.
                    if (onGridLoadList != null && onGridLoadList.size() >= 3) {
                        // Recreates and re-attaches the on-grid adapter before it is filled, so
                        // onGridLoadInfoAdapter is non-null at the setList below.
                        initOnGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.VISIBLE);
                        List<DetailItem> items = new ArrayList<>();
                        // Each row holds one quantity across the phases, for example voltage at
                        // L1, L2 and L3 taken from entries 0, 1 and 2.
                        items.add(DetailItem.threeContent(getString(R.string.common_voltage_v), onGridLoadList.get(0).outVolt, onGridLoadList.get(1).outVolt, onGridLoadList.get(2).outVolt));
                        items.add(DetailItem.threeContent(getString(R.string.common_current_a), onGridLoadList.get(0).outCurr, onGridLoadList.get(1).outCurr, onGridLoadList.get(2).outCurr));
                        items.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), onGridLoadList.get(0).outFreq, onGridLoadList.get(1).outFreq, onGridLoadList.get(2).outFreq));
                        items.add(DetailItem.threeContent(getString(R.string.common_power_w), onGridLoadList.get(0).outPowerWatt, onGridLoadList.get(1).outPowerWatt, onGridLoadList.get(2).outPowerWatt));
                        onGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
                    } else if (onGridLoadList != null && onGridLoadList.size() >= 2) {
                        initOnGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);
                        List<DetailItem> items = new ArrayList<>();
                        items.add(DetailItem.twoContent(getString(R.string.common_voltage_v), onGridLoadList.get(0).outVolt, onGridLoadList.get(1).outVolt));
                        items.add(DetailItem.twoContent(getString(R.string.common_current_a), onGridLoadList.get(0).outCurr, onGridLoadList.get(1).outCurr));
                        items.add(DetailItem.twoContent(getString(R.string.common_frequency_hz), onGridLoadList.get(0).outFreq, onGridLoadList.get(1).outFreq));
                        items.add(DetailItem.twoContent(getString(R.string.common_power_w), onGridLoadList.get(0).outPowerWatt, onGridLoadList.get(1).outPowerWatt));
                        onGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
                    } else if (onGridLoadList != null && onGridLoadList.size() >= 1) {
                        initOnGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.GONE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);

                        List<DetailItem> items = new ArrayList<>();
                        items.add(DetailItem.oneContent(getString(R.string.common_voltage_v), onGridLoadList.get(0).outVolt));
                        items.add(DetailItem.oneContent(getString(R.string.common_current_a), onGridLoadList.get(0).outCurr));
                        items.add(DetailItem.oneContent(getString(R.string.common_frequency_hz), onGridLoadList.get(0).outFreq));
                        items.add(DetailItem.oneContent(getString(R.string.common_power_w), onGridLoadList.get(0).outPowerWatt));
                        onGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
                    } else {
                        // A null or empty on-grid list hides only this sub-block; the off-grid
                        // sub-block is decided on its own below.
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.GONE);
                    }
                    // Off-grid loads follow the same size-based branches, but fill the second
                    // sub-block and outGridLoadInfoAdapter.
                    if (outGridLoadList != null && outGridLoadList.size() >= 3) {
                        initOutGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.VISIBLE);
                        List<DetailItem> items = new ArrayList<>();
                        items.add(DetailItem.threeContent(getString(R.string.common_voltage_v), outGridLoadList.get(0).outVolt, outGridLoadList.get(1).outVolt, outGridLoadList.get(2).outVolt));
                        items.add(DetailItem.threeContent(getString(R.string.common_current_a), outGridLoadList.get(0).outCurr, outGridLoadList.get(1).outCurr, outGridLoadList.get(2).outCurr));
                        items.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), outGridLoadList.get(0).outFreq, outGridLoadList.get(1).outFreq, outGridLoadList.get(2).outFreq));
                        items.add(DetailItem.threeContent(getString(R.string.common_power_w), outGridLoadList.get(0).outPowerWatt, outGridLoadList.get(1).outPowerWatt, outGridLoadList.get(2).outPowerWatt));
                        outGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
                    } else if (outGridLoadList != null && outGridLoadList.size() >= 2) {
                        initOutGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);
                        List<DetailItem> items = new ArrayList<>();
                        items.add(DetailItem.twoContent(getString(R.string.common_voltage_v), outGridLoadList.get(0).outVolt, outGridLoadList.get(1).outVolt));
                        items.add(DetailItem.twoContent(getString(R.string.common_current_a), outGridLoadList.get(0).outCurr, outGridLoadList.get(1).outCurr));
                        items.add(DetailItem.twoContent(getString(R.string.common_frequency_hz), outGridLoadList.get(0).outFreq, outGridLoadList.get(1).outFreq));
                        items.add(DetailItem.twoContent(getString(R.string.common_power_w), outGridLoadList.get(0).outPowerWatt, outGridLoadList.get(1).outPowerWatt));
                        outGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
                    } else if (outGridLoadList != null && outGridLoadList.size() >= 1) {
                        initOutGridLoadInfoView();
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.GONE);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);
                        List<DetailItem> items = new ArrayList<>();
                        items.add(DetailItem.oneContent(getString(R.string.common_voltage_v), outGridLoadList.get(0).outVolt));
                        items.add(DetailItem.oneContent(getString(R.string.common_current_a), outGridLoadList.get(0).outCurr));
                        items.add(DetailItem.oneContent(getString(R.string.common_frequency_hz), outGridLoadList.get(0).outFreq));
                        items.add(DetailItem.oneContent(getString(R.string.common_power_w), outGridLoadList.get(0).outPowerWatt));
                        outGridLoadInfoAdapter.setList(items);
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
                    } else {
                        // A null or empty off-grid list hides the second sub-block.
                        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
                    }
                } else {
                    // With no loadDataModel the whole load block, including both sub-blocks, is
                    // hidden.
                    mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
                }
                // 負載信息
                if (detailModel.totalLoadPowerwattHidden == 0) {
                    // Rebuilds the load adapter before filling it, so loadInfoAdapter is non-null
                    // at setList.
                    initLoadInfoView();
                    List<DetailItem> items = new ArrayList<>();
                    // A single row carries the total load power text.
                    items.add(DetailItem.textDisplay(getString(R.string.common_plant_power), detailModel.totalLoadPowerWatt));
                    loadInfoAdapter.setList(items);
                    mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.GONE);
                }

                // Each meter adapter is rebuilt and attached just before setMeterAView receives
                // the section binding, that adapter, the model and a type number. Type 1 goes to
                // the export-limit meter section and type 2 to the PV meter section.
                initAntiMeterInfoView();
                setMeterAView(mViewBinding.layoutAntiCurrentMeterInfo, antiMeterInfoAdapter, detailModel, 1);
                initChargingPilePvMeterInfoView();
                setMeterAView(mViewBinding.layoutChargingPilePvMeterInfo, chargingPilePvMeterInfoAdapter, detailModel, 2);

            }

        });

        mViewModel.inverterAlarmBean.observe(getViewLifecycleOwner(), alarmCountBean -> {
            // A null alarm bean leaves the three counts unchanged.
            if (alarmCountBean != null) {
                // Concatenating with "" turns each count into text, so the CharSequence form of
                // setText is used.
                mViewBinding.layoutAlarms.tvContent1.setText("" + alarmCountBean.getUrgentAlarmNum());
                mViewBinding.layoutAlarms.tvContent2.setText("" + alarmCountBean.getImportantAlarmNum());
                mViewBinding.layoutAlarms.tvContent3.setText("" + alarmCountBean.getGeneralAlarmNum());
            }
        });

        // A debounced tap on the alarm block opens the alarm message list for this inverter's
        // serial number, with the fixed arguments 3 and null.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAlarms.getRoot(), v -> RouteUtil.forwardInstallerAlarmMessageList(3, null,
                mViewModel.inverterSn));

        //折线图
        analysisViewModel.gridCurveAnalysisDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            // Item type 1 is the curve analysis chart. Each number passed here must equal
            // getItemType() of the matching item built in initChartData, or the update finds no
            // match and is dropped.
            refreshChartData(chartMultiDataModel, 1);
        });
        analysisViewModel.storePowerAnalysisDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("功率分析,onChanged");
            // Item type 5 is the power analysis chart.
            refreshChartData(chartMultiDataModel, 5);
        });
        analysisViewModel.storeEnergyBalanceDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("能量平衡,onChanged");
            // Item type 6 is the energy balance chart.
            refreshChartData(chartMultiDataModel, 6);
        });
    }

    /**
     * The status list uses the inherited statusAdapter field, assigned here, with a vertical
     * linear layout.
     */
    private void initStatusView() {
        statusAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvStatus.setAdapter(statusAdapter);
        mViewBinding.rvStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvStatus.setHasFixedSize(true);
    }

    /**
     * The info list does the same with the inherited infoAdapter field.
     */
    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.setHasFixedSize(true);
    }

    /**
     * The section init methods share one pattern: set the section title, create a
     * DetailInfoAdapter, and attach it to the section's rvContent with a vertical
     * LinearLayoutManager.
     */
    private void initGridInverterInfoView() {
        mViewBinding.layoutGridInverterInfo.tvTitle.setText(getString(R.string.common_plant_grid_inverter_info));
        gridInverterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridInverterInfo.rvContent.setAdapter(gridInverterInfoAdapter);
        mViewBinding.layoutGridInverterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutGridInverterInfo.rvContent.setHasFixedSize(true);
    }

    private void initBatteryInfoView() {
        mViewBinding.layoutBatteryInfo.tvTitle.setText(getString(R.string.common_battery_battery_info));
        // The only section adapter built with false; all the others pass true.
        batteryInfoAdapter = new DetailInfoAdapter(false);
        mViewBinding.layoutBatteryInfo.rvContent.setAdapter(batteryInfoAdapter);
        mViewBinding.layoutBatteryInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutBatteryInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Called from the detail observer each time on-grid data is present, so the title and adapter
     * are reapplied on every such emission.
     */
    private void initOnGridLoadInfoView() {
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvTitle.setText(getString(R.string.common_On_grid_side_load));
        onGridLoadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setAdapter(onGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setHasFixedSize(true);
    }

    private void initOutGridLoadInfoView() {
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvTitle.setText(getString(R.string.common_Off_grid_side_load));
        // Only the off-grid title is reset to a normal typeface; the on-grid title keeps whatever
        // the layout gives it.
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        outGridLoadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setAdapter(outGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setHasFixedSize(true);
    }

    /**
     * Called from the detail observer whenever the load power row is shown, replacing the previous
     * adapter.
     */
    private void initLoadInfoView() {
        mViewBinding.layoutLoadInfo.tvTitle.setText(getString(R.string.common_plant_load_info));
        loadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo.rvContent.setAdapter(loadInfoAdapter);
        mViewBinding.layoutLoadInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadInfo.rvContent.setHasFixedSize(true);
    }

    private void initGridInfoView() {
        mViewBinding.layoutGridInfo.tvTitle.setText(getString(R.string.common_plant_grid_info));
        gridInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridInfo.rvContent.setAdapter(gridInfoAdapter);
        mViewBinding.layoutGridInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutGridInfo.rvContent.setHasFixedSize(true);
    }


    private void initChartInfoView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10dp top gap above every chart card except the first. Position 0 gets no offset,
        // and position 1 onward gets dp2px(10) at the top.
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.set(0, SizeUtils.dp2px(10), 0, 0);
            }
        });
        // Turning off change animations means replacing a single item through setData redraws it
        // without the default cross-fade. The cast relies on rvChart still using the default
        // animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // The chart adapter is given the shared analysis view model.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
    }


    /**
     * 根据启用的图表开关生成图表列表
     */
    private void initChartData(InverterDetailViewModel.DetailModel mDetailModel) {
        // Builds a fresh list on every detail emission. Chart data stored on older items is
        // therefore lost until the analysis streams emit again.
        chartListItemList = new ArrayList<>();
        List<String> devSnList = new ArrayList<>();
        // Every chart item is created for this inverter's serial number alone.
        devSnList.add(mViewModel.inverterSn);

        // Charts are added in a fixed order (curve, power, energy balance), each only when its
        // enable flag is set. For example, only the power and balance flags give a two-item list.
        if (mDetailModel.enableGridPowerChart){
            //曲线分析
            chartListItemList.add(ChartListItem.typeCurveAnalysis(getString(R.string.common_analysis_curve_analysis), devSnList, 2));
        }
        if (mDetailModel.enablePowerAnalysisChart){
            //功率分析
            chartListItemList.add(ChartListItem.typePowerAnalysis(getString(R.string.common_analysis_power_analysis), devSnList, 2));
        }
        if (mDetailModel.enableCapacityBalanceChart ){
            //能量平衡
            chartListItemList.add(ChartListItem.energyBalance(getString(R.string.common_analysis_energy_balance), devSnList, 2));
        }
        // The adapter always receives the new list, even when empty, and the recycler view is
        // hidden when no chart is enabled.
        chartListAdapter.setList(chartListItemList);
        if (!chartListItemList.isEmpty()) {
            mViewBinding.rvChart.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rvChart.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新各自的数据
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int ItemType) {
        // Any exception during the lookup or update is logged and the update dropped. This
        // includes the case where chartListItemList has not been built yet.
        try {
            // Linear search for the first item of the given type, stopping after it. For example,
            // with [power, balance] and type 6, index 1 gets the data and is redrawn.
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == ItemType) {
                    chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    // Only the matched position is handed back to the adapter, so other charts are
                    // not rebound.
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    /**
     * PV meter section; titled and given a new adapter on each detail emission before
     * setMeterAView fills it with type 2.
     */
    private void initChargingPilePvMeterInfoView() {
        mViewBinding.layoutChargingPilePvMeterInfo.tvTitle.setText(getString(R.string.common_pv_meter));

        chargingPilePvMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setAdapter(chargingPilePvMeterInfoAdapter);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Export-limit meter section; rebuilt on each detail emission and then filled through
     * setMeterAView with type 1.
     */
    private void initAntiMeterInfoView() {
        mViewBinding.layoutAntiCurrentMeterInfo.tvTitle.setText(getString(R.string.local_meter_export_limit));
        antiMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setAdapter(antiMeterInfoAdapter);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setHasFixedSize(true);
    }
}
