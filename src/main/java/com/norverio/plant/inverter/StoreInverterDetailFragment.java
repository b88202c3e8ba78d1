/*
 * Renders the detail screen of one storage inverter. The bound layout holds status and info lists,
 * energy and load totals, a list of analysis charts and many titled sections: PV, load, battery,
 * parallel load, AC, meters and parallel system. initView wires up the lists and then observes the
 * view models. Each detail model is redrawn in full by setDetailData, which fills the totals,
 * rebuilds the chart item list and, section by section, builds DetailItem rows and shows or hides
 * that section. Chart data arrives on its own streams and is written into the matching chart item
 * by type, so it relies on chartListItemList having been built from a detail model first.
 */
package com.norverio.plant.inverter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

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
import com.norverio.plant.databinding.PlantFragmentStoreInverterDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreInverterDetailFragment extends BaseInverterDetailFragment {

    /**
     * Inflated layout binding; set in initViewBinding and used by every other method, so it must
     * exist before initView runs.
     */
    private PlantFragmentStoreInverterDetailBinding mViewBinding;
    /**
     * Chart items now shown, in adapter order. Null until the first detail model reaches
     * initChartData, which replaces it on each update; refreshChartData searches this list, so an
     * index in it is also the adapter position.
     */
    private List<ChartListItem> chartListItemList;
    /**
     * Created once in initChartInfoView, which initView calls before any detail observer can fire,
     * so initChartData always finds it set.
     */
    private ChartListAdapter chartListAdapter;
    /**
     * The pv, battery, load and grid adapters are created only once, guarded by a null check in
     * setDetailData; every other adapter below is replaced by its init method each time its
     * section is drawn.
     */
    private DetailInfoAdapter pvInfoAdapter;//光伏信息
    private DetailInfoAdapter batteryInfoAdapter;//电池信息
    private DetailInfoAdapter loadInfoAdapter;//负载信息
    private DetailInfoAdapter loadRstInfoAdapter;//负载信息(三相)
    private DetailInfoAdapter gridInfoAdapter;//交流信息
    private DetailInfoAdapter pvEnergyMeterInfoAdapter;//PV计量信息
    private DetailInfoAdapter gridEnergyMeterInfoAdapter;//交流计量信息
    private DetailInfoAdapter antiMeterInfoAdapter;//防逆流计量信息
    private DetailInfoAdapter chargingPilePvMeterInfoAdapter;//充电桩耦合PV计量信息
    private DetailInfoAdapter parallelInfoAdapter;//并机信息
    private DetailInfoAdapter onGridLoadInfoAdapter;//并机所带负载并网侧信息
    private DetailInfoAdapter outGridLoadInfoAdapter;//并机所带负载离网侧信息

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // The returned root becomes the fragment view; all later lookups go through the stored
        // binding.
        mViewBinding = PlantFragmentStoreInverterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Base setup runs first; the three init calls that follow attach adapters before the
        // observers are registered, so a detail model delivered at once still finds
        // chartListAdapter ready.
        super.initView();
        initStatusView();
        initInfoView();
        initChartInfoView();

        // Bound to the view lifecycle, so updates stop when the view is destroyed; every emission,
        // null included, goes to setDetailData, which ignores null.
        mViewModel.detailModelLiveData.observe(getViewLifecycleOwner(), detailModel -> {
            setDetailData(detailModel);
        });

        // Alarm counts are shown as plain numbers; the empty-string concatenation turns each count
        // into text, and a null bean leaves the previous values on screen.
        mViewModel.inverterAlarmBean.observe(getViewLifecycleOwner(), inverterAlarmCountBean -> {
            if (inverterAlarmCountBean != null) {
                mViewBinding.layoutAlarms.tvContent1.setText("" + inverterAlarmCountBean.getUrgentAlarmNum());
                mViewBinding.layoutAlarms.tvContent2.setText("" + inverterAlarmCountBean.getImportantAlarmNum());
                mViewBinding.layoutAlarms.tvContent3.setText("" + inverterAlarmCountBean.getGeneralAlarmNum());
            }
        });

        // Debounced so a double tap opens the alarm list only once; the inverter serial from the
        // view model narrows the list to this device.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAlarms.getRoot(), view -> {
            RouteUtil.forwardInstallerAlarmMessageList(3, null, mViewModel.inverterSn);
        });
        // 电网分析
        analysisViewModel.gridCurveAnalysisDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            refreshChartData(chartMultiDataModel, 1);
        });
        // 功率分析
        analysisViewModel.storePowerAnalysisDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("功率分析,onChanged");
            refreshChartData(chartMultiDataModel, 5);
        });
        // 能量平衡
        analysisViewModel.storeEnergyBalanceDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("能量平衡,onChanged");
            refreshChartData(chartMultiDataModel, 6);
        });
    }

    /**
     * statusAdapter is a base-class field; it is assigned here so the base class and this fragment
     * share the same adapter.
     */
    private void initStatusView() {
        statusAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvStatus.setAdapter(statusAdapter);
        mViewBinding.rvStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Rows never resize the list itself, so RecyclerView can skip a full relayout when rows
        // change.
        mViewBinding.rvStatus.setHasFixedSize(true);
    }

    /**
     * Same wiring as the status list, for the base-class infoAdapter.
     */
    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.setHasFixedSize(true);
    }

    /**
     * Each init method below follows one pattern: set the card title, create a DetailInfoAdapter,
     * attach it with a vertical LinearLayoutManager. Calling one again replaces the adapter, which
     * drops any rows it held.
     */
    private void initPhotovoltaicInfoView() {
        mViewBinding.layoutPhotovoltaicInfo.tvTitle.setText(getString(R.string.common_plant_photovoltaic_info));
        pvInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPhotovoltaicInfo.rvContent.setAdapter(pvInfoAdapter);
        mViewBinding.layoutPhotovoltaicInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutPhotovoltaicInfo.rvContent.setHasFixedSize(true);
    }

    private void initBatteryInfoView() {
        mViewBinding.layoutBatteryInfo.tvTitle.setText(getString(R.string.common_battery_battery_info));
        batteryInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutBatteryInfo.rvContent.setAdapter(batteryInfoAdapter);
        mViewBinding.layoutBatteryInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutBatteryInfo.rvContent.setHasFixedSize(true);
    }

    private void initLoadInfoView() {
        mViewBinding.layoutLoadInfo.tvTitle.setText(getString(R.string.common_plant_load_info));
        // The only adapter built with false instead of true.
        loadInfoAdapter = new DetailInfoAdapter(false);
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

    private void initPvEnergyMeterInfoView() {
        mViewBinding.layoutPvEnergyMeterInfo.tvTitle.setText(getString(R.string.common_pv_meter));
        pvEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPvEnergyMeterInfo.rvContent.setAdapter(pvEnergyMeterInfoAdapter);
        mViewBinding.layoutPvEnergyMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutPvEnergyMeterInfo.rvContent.setHasFixedSize(true);
    }

    private void initAntiMeterInfoView() {
        mViewBinding.layoutAntiCurrentMeterInfo.tvTitle.setText(getString(R.string.local_meter_export_limit));
        antiMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setAdapter(antiMeterInfoAdapter);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setHasFixedSize(true);
    }

    private void initOnGridLoadInfoView() {
        // The parallel-load card nests two sub-cards: layoutLoadInfo1 for the on-grid side and
        // layoutLoadInfo2 for the off-grid side.
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvTitle.setText(getString(R.string.common_On_grid_side_load));
        onGridLoadInfoAdapter= new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setAdapter(onGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setHasFixedSize(true);
    }

    private void initOutGridLoadInfoView() {
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvTitle.setText(getString(R.string.common_Off_grid_side_load));
        // Only the off-grid title has its typeface forced to normal; the on-grid title keeps
        // whatever style the layout gives it.
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        outGridLoadInfoAdapter= new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setAdapter(outGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setHasFixedSize(true);
    }
    private void initChargingPilePvMeterInfoView() {
        // Uses the same title string as the PV energy meter card.
        mViewBinding.layoutChargingPilePvMeterInfo.tvTitle.setText(getString(R.string.common_pv_meter));
        chargingPilePvMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setAdapter(chargingPilePvMeterInfoAdapter);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setHasFixedSize(true);
    }

    private void initLoadRstInfoView() {
        // Three-phase load card; it shares its title string with the single-phase load card, and
        // only one of the two is shown at a time.
        mViewBinding.layoutLoadRstInfo.tvTitle.setText(getString(R.string.common_plant_load_info));
        loadRstInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadRstInfo.rvContent.setAdapter(loadRstInfoAdapter);
        mViewBinding.layoutLoadRstInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLoadRstInfo.rvContent.setHasFixedSize(true);
    }

    private void initGridEnergyMeterInfoView() {
        mViewBinding.layoutGridEnergyMeterInfo.tvTitle.setText(getString(R.string.common_grid_meter));
        gridEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridEnergyMeterInfo.rvContent.setAdapter(gridEnergyMeterInfoAdapter);
        mViewBinding.layoutGridEnergyMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutGridEnergyMeterInfo.rvContent.setHasFixedSize(true);
    }

    private void initParallelInfoView() {
        mViewBinding.layoutParallelInfo.tvTitle.setText(getString(R.string.common_parallel_sys_data));
        parallelInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutParallelInfo.rvContent.setAdapter(parallelInfoAdapter);
        mViewBinding.layoutParallelInfo.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutParallelInfo.rvContent.setHasFixedSize(true);
    }

    private void initChartInfoView() {

        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Puts a 10 dp top gap above every chart card except the first, so cards are spaced apart
        // without a gap above the list.
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.set(0, SizeUtils.dp2px(10f), 0, 0);
                }
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);

        // The chart adapter gets the analysis view model, which it takes at construction.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
    }

    /**
     * Rebuilds the chart list from the detail model's enable flags, in a fixed order: curve
     * analysis, power analysis, energy balance. Each item targets only this inverter's serial.
     * Since a new list replaces the old one, later chart data is written into these new items.
     */
    private void initChartData(InverterDetailViewModel.DetailModel detailModel) {
        chartListItemList = new ArrayList<>();
        List<String> devSnList = new ArrayList<>();
        devSnList.add(mViewModel.inverterSn);

        if (detailModel.enableGridPowerChart)
            chartListItemList.add(ChartListItem.typeCurveAnalysis(getString(R.string.common_analysis_curve_analysis), devSnList, 2));
        if (detailModel.enablePowerAnalysisChart)
            chartListItemList.add(ChartListItem.typePowerAnalysis(getString(R.string.common_analysis_power_analysis), devSnList, 2));
        if (detailModel.enableCapacityBalanceChart)
            chartListItemList.add(ChartListItem.energyBalance(getString(R.string.common_analysis_energy_balance), devSnList, 2));

        // Adapter and field now hold the same list object, so an index found in chartListItemList
        // is the adapter position refreshChartData needs.
        chartListAdapter.setList(chartListItemList);

        // With all three flags off, the list is empty and the chart area is removed from the
        // layout.
        if (!chartListItemList.isEmpty()) {
            mViewBinding.rvChart.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rvChart.setVisibility(View.GONE);
        }

    }

    /**
     * Linear search for the first item whose type equals chartType; its data model is replaced and
     * only that row is refreshed. Example: with items [curve, balance] where the balance item's
     * type is 6, a call with 6 skips index 0, sets index 1 and calls setData(1, item). No match
     * leaves everything unchanged.
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int chartType) {
        // Guards the early case: chart data can arrive before any detail model, while
        // chartListItemList is still null. The exception is only logged.
        try {
            for (int index = 0; index < chartListItemList.size(); index++) {
                if (chartListItemList.get(index).getItemType() == chartType) {
                    chartListItemList.get(index).chartMultiDataModel = chartMultiDataModel;
                    chartListAdapter.setData(index, chartListItemList.get(index));
                    // Stops after the first match; a second item of the same type would never be
                    // updated.
                    break;
                }
            }
        } catch (Exception ex) {
            AppLog.e(ex.toString());
        }
    }

    /**
     * Redraws every section from one detail model. The rule throughout: a disabled or empty
     * section is set to GONE, while an enabled section gets a fresh row list and is shown.
     * Sections never read each other's state, so their order only affects adapter creation, not
     * content.
     */
    private void setDetailData(InverterDetailViewModel.DetailModel detailModel) {

        if (detailModel == null) {
            return;
        }

        // Assumes statusModel is non-null on any non-null detail model.
        mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), detailModel.statusModel.updateDate));

        // The card's texts are filled even when the card is hidden, so it shows current values
        // once its flag turns on.
        mViewBinding.layoutEnergy.getRoot().setVisibility(detailModel.enableEnergyStatistics ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEnergy.tvTitle.setText(getString(R.string.common_plant_total_energy_statistics));
        mViewBinding.layoutEnergy.tvTip1.setText(getString(R.string.common_analysis_power_generation));
        mViewBinding.layoutEnergy.tvContent1.setText(detailModel.totalPvEnergy);
        mViewBinding.layoutEnergy.tvUnit1.setText(detailModel.totalPvEnergyUnit);
        mViewBinding.layoutEnergy.tvTip2.setText(getString(R.string.common_analysis_self_consumption));
        // When ifBindEManager is 1, generation still shows its value, but self-consumption and
        // selling show "--" with an empty unit.
        mViewBinding.layoutEnergy.tvContent2.setText(detailModel.ifBindEManager==1?"--":detailModel.totalPvSelfConsumedEnergy);
        mViewBinding.layoutEnergy.tvUnit2.setText(detailModel.ifBindEManager==1?"":detailModel.totalPvSelfConsumedEnergyUnit);
        mViewBinding.layoutEnergy.tvTip3.setText(getString(R.string.common_analysis_selling_power));
        mViewBinding.layoutEnergy.tvContent3.setText(detailModel.ifBindEManager==1?"--":detailModel.totalSellEnergy);
        mViewBinding.layoutEnergy.tvUnit3.setText(detailModel.ifBindEManager==1?"":detailModel.totalSellEnergyUnit);

        mViewBinding.layoutLoad.getRoot().setVisibility(detailModel.enableLoadStatistics ? View.VISIBLE : View.GONE);
        mViewBinding.layoutLoad.tvTitle.setText(getString(R.string.common_plant_total_load_statistics));
        mViewBinding.layoutLoad.tvTip1.setText(getString(R.string.common_analysis_the_load_power));
        // The same ifBindEManager rule blanks all three load figures, including the first.
        mViewBinding.layoutLoad.tvContent1.setText(detailModel.ifBindEManager==1?"--":detailModel.totalLoadEnergy);
        mViewBinding.layoutLoad.tvUnit1.setText(detailModel.ifBindEManager==1?"":detailModel.totalLoadEnergyUnit);
        mViewBinding.layoutLoad.tvTip2.setText(getString(R.string.common_analysis_self_use));
        mViewBinding.layoutLoad.tvContent2.setText(detailModel.ifBindEManager==1?"--":detailModel.totalLoadSelfConsumedEnergy);
        mViewBinding.layoutLoad.tvUnit2.setText(detailModel.ifBindEManager==1?"":detailModel.totalLoadSelfConsumedEnergyUnit);
        mViewBinding.layoutLoad.tvTip3.setText(getString(R.string.common_analysis_buy_electricity));
        mViewBinding.layoutLoad.tvContent3.setText(detailModel.ifBindEManager==1?"--":detailModel.totalFeedInEnergy);
        mViewBinding.layoutLoad.tvUnit3.setText(detailModel.ifBindEManager==1?"":detailModel.totalFeedInEnergyUnit);

        // Rebuilt on every update, so the chart list always follows the latest enable flags.
        initChartData(detailModel);

        //光伏信息
        if (detailModel.enablePvInfo) {
            // Created only on first need; later updates reuse the adapter and only swap its list.
            if (pvInfoAdapter == null) initPhotovoltaicInfoView();

            List<DetailItem> detailItemList = new ArrayList<>();
            for (InverterDetailViewModel.PvModel pvModel : detailModel.pvList) {
                // One three-column row per string, labelled from its number: pvNo 2 gives "PV2"
                // with volt, current and power.
                detailItemList.add(DetailItem.threeContent("PV" + pvModel.pvNo, pvModel.pvvolt, pvModel.pvcurr, pvModel.pvpower));
            }
            pvInfoAdapter.setList(detailItemList);

            // Enabled but empty still hides the card; pvList must be non-null here.
            mViewBinding.layoutPhotovoltaicInfo.layoutBg.setVisibility(detailModel.pvList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutPhotovoltaicInfo.layoutBg.setVisibility(View.GONE);
        }

        //负载信息
        if (detailModel.enableLoadInfo) {
            // tableType 5 selects the three-phase layout: one row per quantity with the three
            // phases as columns, instead of one block per load.
            if (detailModel.tableType == 5) {
                initLoadRstInfoView();
                final List<DetailItem> loadItemList = new ArrayList<>();
                List<InverterDetailViewModel.LoadModel> loadModels = detailModel.loadList;
                // Fewer than three entries hides the card and leaves the new adapter empty. With
                // three or more, only the first three are used, as the three phase columns.
                if (loadModels.isEmpty() || loadModels.size() < 3) {
                    mViewBinding.layoutLoadRstInfo.layoutBg.setVisibility(View.GONE);
                } else {
                    // Row order here is voltage, current, power, frequency.
                    loadItemList.add(DetailItem.threeContent(getString(R.string.common_voltage_v), loadModels.get(0).outVolt, loadModels.get(1).outVolt, loadModels.get(2).outVolt));
                    loadItemList.add(DetailItem.threeContent(getString(R.string.common_current_a), loadModels.get(0).outCurr, loadModels.get(1).outCurr, loadModels.get(2).outCurr));
                    loadItemList.add(DetailItem.threeContent(getString(R.string.common_power_w), loadModels.get(0).outPowerWatt, loadModels.get(1).outPowerWatt, loadModels.get(2).outPowerWatt));
                    loadItemList.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), loadModels.get(0).outFreq, loadModels.get(1).outFreq, loadModels.get(2).outFreq));

                    loadRstInfoAdapter.setList(loadItemList);
                    mViewBinding.layoutLoadRstInfo.layoutBg.setVisibility(View.VISIBLE);
                }
                // The single-phase card is hidden so only one load card shows.
                mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.GONE);
            } else {
                if (loadInfoAdapter == null) initLoadInfoView();
                final List<DetailItem> loadItemList = new ArrayList<>();
                for (InverterDetailViewModel.LoadModel loadModel : detailModel.loadList) {
                    // Each load adds a block: apparent power, with a background marking the block
                    // start, then active power, then V/A/F unless the device is CMP or CH2.
                    // Example: two loads on a non-CMP, non-CH2 device give 6 rows; on a CMP
                    // device, 4.
                    loadItemList.add(DetailItem.textDisplay(getString(R.string.common_plant_apparent_power), loadModel.outPowerVA).bgRes(R.drawable.common_bg_info_list));
                    loadItemList.add(DetailItem.textDisplay(getString(R.string.common_plant_active_power), loadModel.outPowerWatt));
                    if (!detailModel.ifCMPDevice && !detailModel.ifCH2Device) {
                        loadItemList.add(DetailItem.threeContent("V/A/F", loadModel.outVolt, loadModel.outCurr, loadModel.outFreq));
                    }
                }
                loadInfoAdapter.setList(loadItemList);
                mViewBinding.layoutLoadRstInfo.layoutBg.setVisibility(View.GONE);
                // An empty loadList hides the card even though the adapter now holds an empty
                // list.
                mViewBinding.layoutLoadInfo.layoutBg.setVisibility(detailModel.loadList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else {
            mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.GONE);
            mViewBinding.layoutLoadRstInfo.layoutBg.setVisibility(View.GONE);
        }

        //电池信息
        if (detailModel.enableBatteryInfo) {
            if (batteryInfoAdapter == null) initBatteryInfoView();
            List<DetailItem> batteryItemList = new ArrayList<>();

            // Per battery: status, type, then capacity unless hidden; the capacity label depends
            // on isShowBatElectronic. Then remaining power, and last either V/A/W or a single
            // power row.
            for (InverterDetailViewModel.BatteryModel batteryModel : detailModel.batteryList) {
                batteryItemList.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_status), batteryModel.batteryStatus));
                batteryItemList.add(DetailItem.textDisplay(getString(R.string.common_battery_battery_type), batteryModel.batType));
                if (!batteryModel.shouldHideBatteryCapacity) {
                    if (batteryModel.isShowBatElectronic) {
                        batteryItemList.add(DetailItem.textDisplay(getString(R.string.local_battery_level), batteryModel.batCapacity));
                    } else {
                        batteryItemList.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_capacity), batteryModel.batCapacity));
                    }
                }
                // The remaining-power row is always added, but shows "--" unless showBatSoc is 1.
                String batEnergyPercent = detailModel.showBatSoc == 1 ? batteryModel.batEnergyPercent : "--";
                batteryItemList.add(DetailItem.textDisplay(getString(R.string.common_plant_battery_remain_power), batEnergyPercent));
                // V/A/W appears only for devices that are neither CMP nor CH2 and only when
                // enableShowVAW is set. CMP or CH2 devices always get a single power row instead.
                // Example: one non-CMP battery with capacity shown and VAW enabled gives 5 rows.
                if (!detailModel.ifCMPDevice && !detailModel.ifCH2Device) {
                    if (detailModel.enableShowVAW) {
                        batteryItemList.add(DetailItem.threeContent("V/A/W", batteryModel.batVoltage, batteryModel.batCurrent, batteryModel.batPower));
                    }
                } else {
                    batteryItemList.add(DetailItem.textDisplay(getString(R.string.common_battery_power), batteryModel.batPower));
                }
            }

            // DC-DC rows go after all battery rows, one three-column row each, labelled with the
            // module name.
            if(detailModel.enableDcdc) {
                for (InverterDetailViewModel.DcdcInfoModel dcdcInfoModel : detailModel.dcdcInfoModelList) {
                    batteryItemList.add(DetailItem.threeContent(dcdcInfoModel.name, dcdcInfoModel.volt, dcdcInfoModel.curr, dcdcInfoModel.power));
                }
            }

            batteryInfoAdapter.setList(batteryItemList);
            // Visibility follows batteryList alone: with no batteries, the card stays hidden even
            // if DC-DC rows were added.
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(detailModel.batteryList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(View.GONE);
        }
        //并机所带负载
        if (detailModel.loadDataModel != null) {
            mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            // The system total is shown only when its hidden flag is 0 and showParallelLoad is
            // set; otherwise that row is removed.
            if (detailModel.loadDataModel.systotalloadwattHidden == 0 && detailModel.showParallelLoad) {
                mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.tvTotalPower.setText(detailModel.loadDataModel.systotalloadwatt);
            } else {
                mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.GONE);
            }
            final List<DetailItem> loadItemList = new ArrayList<>();
            final List<DetailItem> outGridLoadItemList = new ArrayList<>();
            List<InverterDetailViewModel.GridLoadListModel> onGridLoadListModels = detailModel.loadDataModel.onGridLoadList;
            List<InverterDetailViewModel.GridLoadListModel> outGridLoadListModels = detailModel.loadDataModel.outGridLoadList;
            //并网侧
            if (onGridLoadListModels != null && onGridLoadListModels.size() >= 3) {
                initOnGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.VISIBLE);
                // Row order on both parallel sides is voltage, current, frequency, power, not the
                // three-phase load card's order.
                loadItemList.add(DetailItem.threeContent(getString(R.string.common_voltage_v), onGridLoadListModels.get(0).outVolt, onGridLoadListModels.get(1).outVolt, onGridLoadListModels.get(2).outVolt));
                loadItemList.add(DetailItem.threeContent(getString(R.string.common_current_a), onGridLoadListModels.get(0).outCurr, onGridLoadListModels.get(1).outCurr, onGridLoadListModels.get(2).outCurr));
                loadItemList.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), onGridLoadListModels.get(0).outFreq, onGridLoadListModels.get(1).outFreq, onGridLoadListModels.get(2).outFreq));
                loadItemList.add(DetailItem.threeContent(getString(R.string.common_power_w), onGridLoadListModels.get(0).outPowerWatt, onGridLoadListModels.get(1).outPowerWatt, onGridLoadListModels.get(2).outPowerWatt));
                onGridLoadInfoAdapter.setList(loadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            }else if (onGridLoadListModels != null && onGridLoadListModels.size() >= 2) {
                initOnGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);
                loadItemList.add(DetailItem.twoContent(getString(R.string.common_voltage_v), onGridLoadListModels.get(0).outVolt, onGridLoadListModels.get(1).outVolt));
                loadItemList.add(DetailItem.twoContent(getString(R.string.common_current_a), onGridLoadListModels.get(0).outCurr, onGridLoadListModels.get(1).outCurr));
                loadItemList.add(DetailItem.twoContent(getString(R.string.common_frequency_hz), onGridLoadListModels.get(0).outFreq, onGridLoadListModels.get(1).outFreq));
                loadItemList.add(DetailItem.twoContent(getString(R.string.common_power_w), onGridLoadListModels.get(0).outPowerWatt, onGridLoadListModels.get(1).outPowerWatt));
                onGridLoadInfoAdapter.setList(loadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            }else if (onGridLoadListModels != null && onGridLoadListModels.size() >= 1) {
                initOnGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.GONE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);
                loadItemList.add(DetailItem.oneContent(getString(R.string.common_voltage_v), onGridLoadListModels.get(0).outVolt));
                loadItemList.add(DetailItem.oneContent(getString(R.string.common_current_a), onGridLoadListModels.get(0).outCurr));
                loadItemList.add(DetailItem.oneContent(getString(R.string.common_frequency_hz), onGridLoadListModels.get(0).outFreq));
                loadItemList.add(DetailItem.oneContent(getString(R.string.common_power_w), onGridLoadListModels.get(0).outPowerWatt));
                onGridLoadInfoAdapter.setList(loadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            }else {
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.GONE);
            }
            //离网侧
            if (outGridLoadListModels != null && outGridLoadListModels.size() >= 3) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.VISIBLE);
                outGridLoadItemList.add(DetailItem.threeContent(getString(R.string.common_voltage_v), outGridLoadListModels.get(0).outVolt, outGridLoadListModels.get(1).outVolt, outGridLoadListModels.get(2).outVolt));
                outGridLoadItemList.add(DetailItem.threeContent(getString(R.string.common_current_a), outGridLoadListModels.get(0).outCurr, outGridLoadListModels.get(1).outCurr, outGridLoadListModels.get(2).outCurr));
                outGridLoadItemList.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), outGridLoadListModels.get(0).outFreq, outGridLoadListModels.get(1).outFreq, outGridLoadListModels.get(2).outFreq));
                outGridLoadItemList.add(DetailItem.threeContent(getString(R.string.common_power_w), outGridLoadListModels.get(0).outPowerWatt, outGridLoadListModels.get(1).outPowerWatt, outGridLoadListModels.get(2).outPowerWatt));
                outGridLoadInfoAdapter.setList(outGridLoadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            }else if (outGridLoadListModels != null && outGridLoadListModels.size() >= 2) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);
                outGridLoadItemList.add(DetailItem.twoContent(getString(R.string.common_voltage_v), outGridLoadListModels.get(0).outVolt, outGridLoadListModels.get(1).outVolt));
                outGridLoadItemList.add(DetailItem.twoContent(getString(R.string.common_current_a), outGridLoadListModels.get(0).outCurr, outGridLoadListModels.get(1).outCurr));
                outGridLoadItemList.add(DetailItem.twoContent(getString(R.string.common_frequency_hz), outGridLoadListModels.get(0).outFreq, outGridLoadListModels.get(1).outFreq));
                outGridLoadItemList.add(DetailItem.twoContent(getString(R.string.common_power_w), outGridLoadListModels.get(0).outPowerWatt, outGridLoadListModels.get(1).outPowerWatt));
                outGridLoadInfoAdapter.setList(outGridLoadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            }else if (outGridLoadListModels != null && outGridLoadListModels.size() >= 1) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.GONE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);
                outGridLoadItemList.add(DetailItem.oneContent(getString(R.string.common_voltage_v), outGridLoadListModels.get(0).outVolt));
                outGridLoadItemList.add(DetailItem.oneContent(getString(R.string.common_current_a), outGridLoadListModels.get(0).outCurr));
                outGridLoadItemList.add(DetailItem.oneContent(getString(R.string.common_frequency_hz), outGridLoadListModels.get(0).outFreq));
                outGridLoadItemList.add(DetailItem.oneContent(getString(R.string.common_power_w), outGridLoadListModels.get(0).outPowerWatt));
                outGridLoadInfoAdapter.setList(outGridLoadItemList);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            }else {
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
            }
        }else {
            // Hides the whole container, both sub-cards and the total row included.
            mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
        }

        //交流信息
        if (detailModel.enableGridInfo) {
            // Created only on first need, like the PV adapter.
            if (gridInfoAdapter == null) initGridInfoView();

            List<DetailItem> detailItemList = new ArrayList<>();
            if (detailModel.gridList != null && !detailModel.gridList.isEmpty()) {
                for (int i = 0; i < detailModel.gridList.size(); i++) {
                    InverterDetailViewModel.GridModel gridModel = detailModel.gridList.get(i);
                    // Label rule: on a CMP device the position picks R, S or T phase for indexes 0
                    // to 2, and any later index gets an empty label. Otherwise gridName is used if
                    // non-empty, else "AC" plus gridNo: an empty name with gridNo 1 gives "AC1".
                    // Each row shows volt, current, power and frequency.
                    detailItemList.add(DetailItem.fourContent(detailModel.ifCMPDevice ? i == 0 ? getString(R.string.common_R_phase) : i == 1 ? getString(R.string.common_S_phase) : i == 2 ? getString(R.string.common_T_phase) : "" : !TextUtils.isEmpty(gridModel.gridName) ? gridModel.gridName : "AC" + gridModel.gridNo,
                            gridModel.gridVolt, gridModel.gridCurr, gridModel.gridPowerwatt, gridModel.gridFreq));
                }
            }
            gridInfoAdapter.setList(detailItemList);
            // The rows above tolerate a null gridList, but this visibility check calls isEmpty on
            // it directly.
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(detailModel.gridList.isEmpty() ? View.GONE : View.VISIBLE);

        } else {
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(View.GONE);
        }

        //交流耦合PV计量表
        if (detailModel.acCoupleBean != null) {
            mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            InverterDetailViewModel.AcCoupleBean acCoupleBean = detailModel.acCoupleBean;
            initAcPvMeterInfoView(mViewBinding.layoutAcPvMeterInfo, acCoupleBean);
        } else {
            mViewBinding.layoutAcPvMeterInfo.layoutBg.setVisibility(View.GONE);
        }

        //计量信息
        if (detailModel.meterModel != null) {
            // One meter bean feeds two cards: fields with B in their names fill the PV meter card,
            // fields with A the grid meter card. Each card gets five three-column rows with
            // suffixes 1 to 3 as columns. Both adapters are recreated on every update, and the two
            // cards are shown or hidden together.
            InverterDetailViewModel.MeterVoBean meterVoModel = detailModel.meterModel;
            //PV计量信息
            initPvEnergyMeterInfoView();
            //交流计量信息
            initGridEnergyMeterInfoView();
            //PV
            List<DetailItem> energyItemPvList = new ArrayList<>();
            energyItemPvList.add(DetailItem.threeContent(getString(R.string.common_voltage_v), meterVoModel.meterBVolt1, meterVoModel.meterBVolt2, meterVoModel.meterBVolt3));
            energyItemPvList.add(DetailItem.threeContent(getString(R.string.common_current_a), meterVoModel.meterBCurr1, meterVoModel.meterBCurr2, meterVoModel.meterBCurr3));
            energyItemPvList.add(DetailItem.threeContent(getString(R.string.common_power_w), meterVoModel.meterBPowerwatt1, meterVoModel.meterBPowerwatt2, meterVoModel.meterBPowerwatt3));
            energyItemPvList.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), meterVoModel.meterBFreq1, meterVoModel.meterBFreq2, meterVoModel.meterBFreq3));
            energyItemPvList.add(DetailItem.threeContent(getString(R.string.local_power_factor_value),meterVoModel.meterBPowerFactor1,meterVoModel.meterBPowerFactor2,meterVoModel.meterBPowerFactor3));
            // PV meter rows in order: voltage, current, power, frequency, power factor.
            pvEnergyMeterInfoAdapter.setList(energyItemPvList);

            // AC
            List<DetailItem> energyItemAcList = new ArrayList<>();
            energyItemAcList.add(DetailItem.threeContent(getString(R.string.common_voltage_v), meterVoModel.meterAVolt1, meterVoModel.meterAVolt2, meterVoModel.meterAVolt3));
            energyItemAcList.add(DetailItem.threeContent(getString(R.string.common_current_a), meterVoModel.meterACurr1, meterVoModel.meterACurr2, meterVoModel.meterACurr3));
            energyItemAcList.add(DetailItem.threeContent(getString(R.string.common_power_w), meterVoModel.meterAPowerwatt1, meterVoModel.meterAPowerwatt2, meterVoModel.meterAPowerwatt3));
            energyItemAcList.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), meterVoModel.meterAFreq1, meterVoModel.meterAFreq2, meterVoModel.meterAFreq3));
            energyItemAcList.add(DetailItem.threeContent(getString(R.string.local_power_factor_value),meterVoModel.meterAPowerFactor1,meterVoModel.meterAPowerFactor2,meterVoModel.meterAPowerFactor3));
            // Grid meter rows use the same five-row order as the PV meter card.
            gridEnergyMeterInfoAdapter.setList(energyItemAcList);

            mViewBinding.layoutPvEnergyMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.layoutGridEnergyMeterInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutPvEnergyMeterInfo.layoutBg.setVisibility(View.GONE);
            mViewBinding.layoutGridEnergyMeterInfo.layoutBg.setVisibility(View.GONE);
        }
        // 防逆流计量表
        initAntiMeterInfoView();
        // Init runs first on every update so the adapter passed to setMeterAView is the one now
        // attached to this card's list; this card passes 1, the charging-pile card below passes 2.
        setMeterAView(mViewBinding.layoutAntiCurrentMeterInfo, antiMeterInfoAdapter, detailModel, 1);

        // 充电桩耦合PV计量表
        initChargingPilePvMeterInfoView();
        // Same order rule as the export-limit meter: the freshly attached adapter goes to
        // setMeterAView.
        setMeterAView(mViewBinding.layoutChargingPilePvMeterInfo, chargingPilePvMeterInfoAdapter, detailModel, 2);

        //并机信息
        if (detailModel.isParallel == 1 && detailModel.parallelId == 0) {
            initParallelInfoView();
            List<DetailItem> parallelItemList = new ArrayList<>();
            parallelItemList.add(DetailItem.textDisplay(getString(R.string.common_pv_power_w), detailModel.parallPVPower));
            parallelItemList.add(DetailItem.textDisplay(getString(R.string.common_grid_active_power_w), detailModel.parallGridPower));
            parallelItemList.add(DetailItem.textDisplay(getString(R.string.common_battery_power_w), detailModel.parallBatPower));
            parallelItemList.add(DetailItem.textDisplay(getString(R.string.common_load_consumption_power), detailModel.parallLoadPower));
            // The SOC label is a literal, not a string resource, so it is not localized.
            parallelItemList.add(DetailItem.textDisplay("SOC(%)", detailModel.parallSOC));
            parallelInfoAdapter.setList(parallelItemList);
            mViewBinding.layoutParallelInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutParallelInfo.layoutBg.setVisibility(View.GONE);
        }
    }
}
