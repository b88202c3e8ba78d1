/*
 * Loads every chart on an analysis tab and publishes each response through LiveData for the UI to
 * observe. A ChartListItem enters through getChartData, which chooses a loader by its item type.
 * Most loaders turn the item's dateType and current time into a time-type code and date strings,
 * join the selected serial numbers, and call NetManager. On success the result is set on the
 * MutableLiveData for that chart. Most requests use ChartXYObserver, which shows the shared
 * loading dialog and hides it again. Shared state is the plantUid read once at construction, the
 * isFirst flag, and the selected device serial number.
 */
package com.norverio.analysis.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.LoadingDialogState;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.response.EvChargerScheduleBean;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.response.PlantMonthPeakPointListBean;
import com.norverio.common.net.response.SankeyFlowBean;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.TimeUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Each chart pairs a private MutableLiveData, written only from request callbacks here, with a
 * public LiveData field that refers to the same object. Observers get a read-only view. LiveData
 * keeps the last value, so an observer attached later still gets the most recent response for its
 * chart. A new response replaces the old one.
 */
public class TabAnalysisViewModel extends BaseViewModel {
    /**
     * Starts true and is cleared only by a successful chart-settings load or a successful
     * usage-statistics load. A failed request leaves it as it was. The field is public and not
     * final, so other code can also reset it.
     */
    public boolean isFirst = true;

    //-----图表曲线配置集合----------------------------

    private final MutableLiveData<List<ChartSettingsListResponse>> _chartSettingsListViewModel = new MutableLiveData<>();
    /**
     * Refers to the same object as _chartSettingsListViewModel, typed as LiveData so observers
     * cannot set it. It carries the list delivered by getChartSettingsList.
     */
    public LiveData<List<ChartSettingsListResponse>> chartSettingsListViewModelLiveData = _chartSettingsListViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _chartDataResponseViewModel = new MutableLiveData<>();
    /**
     * Filled only by getGridEnergyStatisticsData, the loader for
     * TYPE_ELECTRICITY_GENERATION_STATISTICS. It keeps its last value when a request is skipped
     * because the date type is not supported.
     */
    public LiveData<ChartMultiDataModel> chartDataResponseViewModelLiveData = _chartDataResponseViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _gridEnergyCompareViewModel = new MutableLiveData<>();
    /**
     * Filled by getGridEnergyCompareData. That loader accepts only dateType 1, 2 or 3.
     */
    public LiveData<ChartMultiDataModel> gridEnergyCompareViewModelLiveData = _gridEnergyCompareViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _batterySOCDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getBatterySOCData, which always requests a single day.
     */
    public LiveData<ChartMultiDataModel> batterySOCDataViewModelLiveData = _batterySOCDataViewModel;
    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _getStoreEnergyCompareDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getStoreEnergyCompareData, which maps dateType 1 to 3 directly onto the same
     * digit.
     */
    public LiveData<ChartMultiDataModel> storeEnergyCompareDataViewModelLiveData = _getStoreEnergyCompareDataViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _getStorePowerAnalysisDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getStorePowerAnalysisData with one day of power data.
     */
    public LiveData<ChartMultiDataModel> storePowerAnalysisDataViewModelLiveData = _getStorePowerAnalysisDataViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<SelfUseEnergyModel> _selfUseEnergyResponseViewModel = new MutableLiveData<>();
    /**
     * Typed as SelfUseEnergyModel rather than ChartMultiDataModel, because the self-consumption
     * request returns its own model. Observers must expect that type.
     */
    public LiveData<SelfUseEnergyModel> selfUseEnergyResponseViewModelLiveData = _selfUseEnergyResponseViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<BatteryChargeEnergyData> _getBatteryChargeEnergyDataViewModel = new MutableLiveData<>();
    /**
     * Carries BatteryChargeEnergyData from getBatteryChargeEnergyData, which is the only loader
     * here that returns that type.
     */
    public LiveData<BatteryChargeEnergyData> batteryChargeEnergyLiveData = _getBatteryChargeEnergyDataViewModel;

    //-----图表数据接口----------------------------

    private final MutableLiveData<ChartMultiDataModel> _getStoreEnergyBalanceDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getStoreEnergyBalanceData for the TYPE_ENERGY_BALANCE chart.
     */
    public LiveData<ChartMultiDataModel> storeEnergyBalanceDataViewModelLiveData = _getStoreEnergyBalanceDataViewModel;

    private final MutableLiveData<ChartMultiDataModel> _getGridCurveAnalysisDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getGridCurveAnalysisData with one day of grid curve data for the item's current
     * time.
     */
    public LiveData<ChartMultiDataModel> gridCurveAnalysisDataViewModelLiveData = _getGridCurveAnalysisDataViewModel;

    //-----图表数据接口----------------------------
    private final MutableLiveData<ChartMultiDataModel> _usageStatisticsChargeViewModel = new MutableLiveData<>();
    /**
     * getUsageStatisticsChartData fills this holder and the two below it from one request path. A
     * chartType of 1, 2 or 3 picks the holder, and that value comes from the three charge item
     * types.
     */
    public LiveData<ChartMultiDataModel> usageStatisticsChargeViewModel = _usageStatisticsChargeViewModel;

    private final MutableLiveData<ChartMultiDataModel> _usageStatisticsNumViewModel = new MutableLiveData<>();
    /**
     * Receives the usage-statistics response when the item type is TYPE_CHARGE_NUMBER_STATISTICS,
     * which gives chartType 2.
     */
    public LiveData<ChartMultiDataModel> usageStatisticsNumViewModel = _usageStatisticsNumViewModel;

    private final MutableLiveData<ChartMultiDataModel> _usageStatisticsChargeTimeViewModel = new MutableLiveData<>();
    /**
     * Receives the usage-statistics response when the item type is TYPE_CHARGE_TIME_STATISTICS,
     * which gives chartType 3.
     */
    public LiveData<ChartMultiDataModel> usageStatisticsChargeTimeViewModel = _usageStatisticsChargeTimeViewModel;

    //----2次逆变成本节约统计-------------
    private final MutableLiveData<ChartMultiDataModel> _costSavingCharViewModelLiveData = new MutableLiveData<>();
    /**
     * Filled by getCostSavingStatisticsData. That loader has no day granularity, so dateType 0
     * never produces a value here.
     */
    public LiveData<ChartMultiDataModel> costSavingCharViewModelLiveData = _costSavingCharViewModelLiveData;

    //----2次逆变电站费用曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _plantExpenseCharViewModelLiveData = new MutableLiveData<>();
    /**
     * Filled by getPlantExpenseCurve, which uses the same date-type mapping as the cost-saving
     * loader.
     */
    public LiveData<ChartMultiDataModel> plantExpenseCharViewModelLiveData = _plantExpenseCharViewModelLiveData;
    //----2次逆变电价的变化曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _electricityPriceCharViewModelLiveData = new MutableLiveData<>();
    /**
     * Filled by getPlantPriceList, which, unlike the expense and cost-saving loaders, also
     * supports the day view.
     */
    public LiveData<ChartMultiDataModel> electricityPriceCharViewModelLiveData = _electricityPriceCharViewModelLiveData;
    //----H1能源分析数据-------------
    private final MutableLiveData<ChartMultiDataModel> _energyAnalysisLiveData = new MutableLiveData<>();
    /**
     * Filled by getEnergyStatisticsChartData, which always requests one day and passes the item's
     * time step and hour range through.
     */
    public LiveData<ChartMultiDataModel> energyAnalysisLiveData = _energyAnalysisLiveData;

    //----负载平均功率曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getHistoryLoadAvgPowerData = new MutableLiveData<>();
    /**
     * Filled by getHistoryLoadAvgPowerData using the item's own start and end date strings.
     */
    public LiveData<ChartMultiDataModel> getHistoryLoadAvgPowerData = _getHistoryLoadAvgPowerData;

    //----spf 核心调度曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getPlantSchedulePlanChart = new MutableLiveData<>();
    /**
     * Filled by getPlantSchedulePlanChart for a single device and day.
     */
    public LiveData<ChartMultiDataModel> getPlantSchedulePlanChart = _getPlantSchedulePlanChart;

    //----spf 实际策略曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getPlantRealSchedulePlanChart = new MutableLiveData<>();
    /**
     * Filled by getPlantRealSchedulePlanChart for a single device and day.
     */
    public LiveData<ChartMultiDataModel> getPlantRealSchedulePlanChart = _getPlantRealSchedulePlanChart;

    //----空调运行曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getAirConditioningHistoryData = new MutableLiveData<>();
    /**
     * Shared by two chart types. TYPE_TEMPERATURE_AND_HUMIDITY requests device type 1 and
     * TYPE_FIRE_CONTROL_PARAMETER requests device type 2. Whichever response arrives last is the
     * value every observer of this field sees.
     */
    public LiveData<ChartMultiDataModel> getAirConditioningHistoryData = _getAirConditioningHistoryData;
    //----逆变电表数据-------------
    private final MutableLiveData<ChartMultiDataModel> _getMeterChartData = new MutableLiveData<>();
    /**
     * getMeterChartData and getMeterChartData2 send the same request with the same arguments.
     * Keeping a separate holder for each lets two chart cards keep their own results.
     */
    public LiveData<ChartMultiDataModel> getMeterChartData = _getMeterChartData;
    //----能量桥电表数据-------------
    private final MutableLiveData<ChartMultiDataModel> _getMeterChartData2 = new MutableLiveData<>();
    /**
     * Filled only by getMeterChartData2, for TYPE_ENERGY_METER_PARAMETER_2.
     */
    public LiveData<ChartMultiDataModel> getMeterChartData2 = _getMeterChartData2;
    //----逆变柴油机功率-------------
    private final MutableLiveData<ChartMultiDataModel> _getDieselPowerChart = new MutableLiveData<>();
    /**
     * Filled by getDieselPowerChart with one day of data for the item's deviceSn.
     */
    public LiveData<ChartMultiDataModel> getDieselPowerChart = _getDieselPowerChart;
    //----逆变柴油机电量-------------
    private final MutableLiveData<ChartMultiDataModel> _getDieselEnergyChart = new MutableLiveData<>();
    /**
     * Filled by getDieselEnergyChart. That loader supports day, month and year only.
     */
    public LiveData<ChartMultiDataModel> getDieselEnergyChart = _getDieselEnergyChart;
    //----逆变如日历史折线图-------------
    private final MutableLiveData<ChartMultiDataModel> _getPlantPredictChart = new MutableLiveData<>();
    /**
     * Filled by getPlantPredictChart, which passes the item's date range and predictFreqType.
     */
    public LiveData<ChartMultiDataModel> getPlantPredictChart = _getPlantPredictChart;

    //-----智能设备功率曲线----------------------------

    private final MutableLiveData<ChartMultiDataModel> _getSmartPowerDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getSmartDevicePowerChart, which always asks for time type "1" and the item's day.
     */
    public LiveData<ChartMultiDataModel> getSmartPowerDataViewModel = _getSmartPowerDataViewModel;

    private final MutableLiveData<ChartMultiDataModel> _getSmartEnergyDataViewModel = new MutableLiveData<>();
    /**
     * Filled by getSmartDeviceEnergyChart. That request sends no plant uid and identifies the
     * device only by deviceSn.
     */
    public LiveData<ChartMultiDataModel> getSmartEnergyDataViewModel = _getSmartEnergyDataViewModel;


    //----eddi电量柱状图-------------
    private final MutableLiveData<ChartMultiDataModel> _getEddiEnergyChartData = new MutableLiveData<>();
    /**
     * Filled by getEddiEnergyChartData. Only dateType 0, 1 and 4 produce a request.
     */
    public LiveData<ChartMultiDataModel> getEddiEnergyChartData = _getEddiEnergyChartData;

    //----电站峰值电量曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getPeakingChartData = new MutableLiveData<>();
    /**
     * Filled by getPlantPeakAnalysisChart. Only dateType 0 (day) and 1 (month) produce a request.
     */
    public LiveData<ChartMultiDataModel> getPeakingChartData = _getPeakingChartData;

    //----电站峰值电量列表-------------
    private final MutableLiveData<ChartMultiDataModel> _getPeakingListData = new MutableLiveData<>();
    /**
     * The peak list response is a PlantMonthPeakPointListBean. getPlantPeakAnalysisList wraps it
     * in a fresh ChartMultiDataModel so this holder keeps the common chart type.
     */
    public LiveData<ChartMultiDataModel> getPeakingListData = _getPeakingListData;

    //----电站桑基图-------------
    private final MutableLiveData<ChartMultiDataModel> _getPlantSankeyDiagram = new MutableLiveData<>();
    /**
     * The Sankey response is wrapped the same way: a new ChartMultiDataModel with only its Sankey
     * bean set.
     */
    public LiveData<ChartMultiDataModel> getPlantSankeyDiagram = _getPlantSankeyDiagram;

    //----充电桩调度策略曲线-------------
    private final MutableLiveData<ChartMultiDataModel> _getEvChargerScheduleCurve = new MutableLiveData<>();
    /**
     * Set only from listEvChargerSchedule. It publishes the curve model from the first request,
     * with the schedule list attached when the second request succeeds.
     */
    public LiveData<ChartMultiDataModel> getEvChargerScheduleCurve = _getEvChargerScheduleCurve;

    /**
     * Read once when the view model is built. A later change to the shared selected plant does not
     * reach this field unless something reassigns it. Most loaders send this value, but the eddi
     * and peak-analysis loaders read the plant uid from the shared plant info at call time
     * instead.
     */
    public String plantUid = Injection.shareData().getSelectedPlantUid().getValue();

    //-----选择设备sn数据----------------------------

    private final MutableLiveData<String> _selectDeviceSn = new MutableLiveData<>(Injection.shareData().getSelectDeviceSn().getValue());
    /**
     * Starts with the shared selected serial number as it stood at construction. Changes made
     * through setSelectDeviceSn stay local to this view model.
     */
    public LiveData<String> selectDeviceSnLiveData = _selectDeviceSn;

    /**
     * LiveData.setValue must be called on the main thread. Observers of selectDeviceSnLiveData are
     * notified straight away.
     */
    public void setSelectDeviceSn(String selectDeviceSn) {
        _selectDeviceSn.setValue(selectDeviceSn);
    }

    /**
     * Joins serial numbers with commas, keeping their order and any duplicates, and adds no
     * spaces. For example, ["A1","B2","A1"] gives "A1,B2,A1" and an empty list gives "". A null
     * list throws NullPointerException when the loop starts, so every loader that calls this
     * relies on getSelectSnList returning a list.
     */
    public String getSelectSnString(List<String> selectSnList) {
        StringBuilder builder = new StringBuilder();
        for (String sn : selectSnList) {
            // A comma goes in only once something has been appended. This leaves no comma before
            // the first entry and none after the last.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(sn);
        }
        return builder.toString();
    }

    //-----2次逆变功率曲线----------------------------
    private final MutableLiveData<ChartMultiDataModel> _secPowerAnalysisViewModel = new MutableLiveData<>();
    public LiveData<ChartMultiDataModel> secPowerAnalysisViewModelLiveData = _secPowerAnalysisViewModel;

    //-----2次逆变数据自用电----------------------------

    private final MutableLiveData<SelfUseEnergyModel> _secSelfUseEnergyResponseViewModel = new MutableLiveData<>();
    public LiveData<SelfUseEnergyModel> secSelfUseEnergyResponseViewModelLiveData = _secSelfUseEnergyResponseViewModel;
//-----2次逆变能量流动----------------------------

    private final MutableLiveData<ChartMultiDataModel> _secEnergyBalanceDataViewModel = new MutableLiveData<>();
    public LiveData<ChartMultiDataModel> secEnergyBalanceDataViewModelLiveData = _secEnergyBalanceDataViewModel;

    //-----获取图表配置----------------------------

    private final MutableLiveData<Object> _getSettingInfoViewModel = new MutableLiveData<>();
    public LiveData<Object> getSettingInfoViewModelViewModelLiveData = _getSettingInfoViewModel;

    /**
     * Wraps XYObserver so a request's lifetime drives the loading dialog: it shows when the
     * subscription starts and hides when it finishes. It is static, so it holds no view model
     * reference. The LoadingDialogState must be passed in, and every chart loader passes ldState
     * from the base class.
     */
    public abstract static class ChartXYObserver<T> extends XYObserver<T> {
        private final LoadingDialogState ldState;

        /**
         * ldState is dereferenced in onStart and onFinish without a check, so it must be non-null.
         */
        public ChartXYObserver(LoadingDialogState ldState) {
            this.ldState = ldState;
        }

        @Override
        public void onStart(Disposable d) {
            // The base onStart runs first so its own subscription handling is in place before the
            // dialog appears. The empty string is passed as the dialog message.
            super.onStart(d);
            this.ldState.showLoadingDialog("");
        }

        @Override
        public void onFinish() {
            // Hides the dialog after the base onFinish runs. This pairs with the show in onStart,
            // so each request through this observer adds one show and one hide.
            super.onFinish();
            this.ldState.hideLoadingDialog();
        }
    }

    //----------接口----------------------------------------------------------------//

    public void getChartSettingsList(String plantUid) {
        // Loads the list of charts to show for the given plant. A successful load switches the
        // page to content and clears isFirst.
        NetManager.getInstance()
                .getChartSettingsList(plantUid)
                .startSub(new ChartXYObserver<List<ChartSettingsListResponse>>(ldState) {
                    // Only onSuccess is overridden here. A failed settings load leaves isFirst
                    // true, does not call showContent, and publishes no list, so error handling
                    // falls to XYObserver.
                    @Override
                    public void onSuccess(List<ChartSettingsListResponse> responses) {
                        lceState.showContent();
                        isFirst = false;
                        // isFirst and the content state are updated before the list is published,
                        // because setValue notifies active observers at once. An observer that
                        // checks isFirst while handling the list already sees false.
                        _chartSettingsListViewModel.setValue(responses);
                    }
                });
    }

    /**
     * Dispatches asynchronously: each branch starts a request and returns, and the result arrives
     * later through that branch's LiveData. An item type not listed here matches no case, so
     * nothing is requested and no dialog appears. Most loaders also return early for a dateType
     * they do not support.
     */
    public void getChartData(ChartListItem chartListItem) {
        switch (chartListItem.getItemType()) {
            case ChartListItem.TYPE_CURVE_ANALYSIS:
                getGridCurveAnalysisData(chartListItem);
                break;
            case ChartListItem.TYPE_ELECTRICITY_GENERATION_STATISTICS:
                getGridEnergyStatisticsData(chartListItem);
                break;
            case ChartListItem.TYPE_ELECTRIC_COMPARATOR:
                getGridEnergyCompareData(chartListItem);
                break;
            case ChartListItem.TYPE_SELF_CONSUMPTION:
                getSelfUseEnergyData(chartListItem);
                break;
            case ChartListItem.TYPE_POWER_ANALYSIS:
                getStorePowerAnalysisData(chartListItem);
                break;
            case ChartListItem.TYPE_ENERGY_BALANCE:
                getStoreEnergyBalanceData(chartListItem);
                break;
            case ChartListItem.TYPE_BATTERY_SOC:
                getBatterySOCData(chartListItem);
                break;
            case ChartListItem.TYPE_BATTERY_CHARGE_DISCHARGE:
                getBatteryChargeEnergyData(chartListItem);
                break;
            case ChartListItem.TYPE_ENERGY_COMPARATOR:
                getStoreEnergyCompareData(chartListItem);
                break;
            // These three charge item types share one loader. It checks the item type again to
            // choose chartType 1, 2 or 3 and the matching LiveData.
            case ChartListItem.TYPE_CHARGE_STATISTICS:
            case ChartListItem.TYPE_CHARGE_NUMBER_STATISTICS:
            case ChartListItem.TYPE_CHARGE_TIME_STATISTICS:
                getUsageStatisticsChartData(chartListItem);
                break;
            case ChartListItem.TYPE_POWER_ANALYSIS_SEC:
                getSecPowerAnalysisData(chartListItem);
                break;
            case ChartListItem.TYPE_ENERGY_BALANCE_SEC:
                getSecEnergyBalanceData(chartListItem);
                break;
            case ChartListItem.TYPE_SELF_CONSUMPTION_SEC:
                getSecSelfUseEnergyData(chartListItem);
                break;
            case ChartListItem.TYPE_COST_SAVING_STATISTICS:
                getCostSavingStatisticsData(chartListItem);
                break;
            case ChartListItem.TYPE_ENERGY_STATISTICS:// H1能源分析
                getEnergyStatisticsChartData(chartListItem);
                break;
            case ChartListItem.TYPE_COST_SAVING_COMPARE://2次逆变电站费用曲线
                getPlantExpenseCurve(chartListItem);
                break;
            case ChartListItem.TYPE_ELECTRICITY_PRICE://2次逆变电价的变化曲线
                getPlantPriceList(chartListItem);
                break;
            case ChartListItem.TYPE_USAGE_HISTORY://负载平均功率曲线
                getHistoryLoadAvgPowerData(chartListItem);
                break;
            case ChartListItem.TYPE_AI_OPERATION_PLAN://核心调度策略
                getPlantSchedulePlanChart(chartListItem);
                break;
            case ChartListItem.TYPE_AI_ACTUAL_SCHEDULING://实际调度策略
                getPlantRealSchedulePlanChart(chartListItem);
                break;
            case ChartListItem.TYPE_AI_POWER_COMPARISON://如日历史折线图
                getPlantPredictChart(chartListItem);
                break;
            case ChartListItem.TYPE_TEMPERATURE_AND_HUMIDITY://空调模式曲线
                // Device type 1 here and 2 in the next case select what the air conditioning
                // request returns. Both pass time type "1" and both write to
                // _getAirConditioningHistoryData.
                getAirConditioningHistoryData(chartListItem, 1, "1");
                break;
            case ChartListItem.TYPE_FIRE_CONTROL_PARAMETER://空调运行曲线
                getAirConditioningHistoryData(chartListItem, 2, "1");
                break;
            case ChartListItem.TYPE_ENERGY_METER_PARAMETER:
                // Uses the first meter holder. TYPE_ENERGY_METER_PARAMETER_2 below sends the
                // identical request but publishes to _getMeterChartData2.
                getMeterChartData(chartListItem);
                break;
            case ChartListItem.TYPE_DIESEL_POWER_ANALYSIS://柴发功率数据
                getDieselPowerChart(chartListItem);
                break;
            case ChartListItem.TYPE_DIESEL_ELECTRICITY://柴发电量数据
                getDieselEnergyChart(chartListItem);
                break;
            case ChartListItem.TYPE_SMART_POWER_ANALYSIS://智能设备
                getSmartDevicePowerChart(chartListItem);
                break;
            case ChartListItem.TYPE_SMART_POWER_ENERGY://智能设备能量
                getSmartDeviceEnergyChart(chartListItem);
                break;
            case ChartListItem.TYPE_ENERGY_METER_PARAMETER_2://能量桥电表
                getMeterChartData2(chartListItem);
                break;
            case ChartListItem.TYPE_WATER_HEATER_ENERGY://eddi能量
                getEddiEnergyChartData(chartListItem);
                break;
            case ChartListItem.TYPE_AI_PEAKING_ANALYSIS://峰值电量曲线
                getPlantPeakAnalysisChart(chartListItem);
                break;
            case ChartListItem.TYPE_AI_PEAKING_ANALYSIS_LIST://峰值电量列表
                getPlantPeakAnalysisList(chartListItem);
                break;
            case ChartListItem.TYPE_SAN_KEY_DIAGRAM://电站桑基图
                getPlantSankeyDiagram(chartListItem);
                break;
            case ChartListItem.TYPE_AI_CHARGING_POWER_ANALYSIS://充电桩调度曲线
                getEvChargerScheduleCurve(chartListItem);
                break;
        }
    }

    //实时电网曲线
    private void getGridCurveAnalysisData(ChartListItem chartListItem) {
        // When the item's pageType is 2, the plant uid argument is null; any other pageType sends
        // the view model's plantUid. getStorePowerAnalysisData, getStoreEnergyBalanceData and
        // getBatterySOCData use the same rule.
        String plant_uid = chartListItem.getPageType() == 2 ? null : plantUid;
        // Always requests a single day, formatted from the item's current time by
        // TimeUtil.getDayTime, along with the comma-joined serial list.
        NetManager.getInstance()
                .getGridCurveAnalysisData(plant_uid,
                        TimeUtil.getDayTime(chartListItem.getCurTime()),
                        getSelectSnString(chartListItem.getSelectSnList()))
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getGridCurveAnalysisDataViewModel.setValue(gridCurveChartModel);
                    }
                });
    }

    //电网统计数据
    private void getGridEnergyStatisticsData(ChartListItem chartListItem) {
        // Uses the same pageType rule as the grid curve loader: 2 gives a null plant uid and
        // anything else gives plantUid.
        String plant_uid = chartListItem.getPageType() == 2 ? null : this.plantUid;
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        // Maps the chart's dateType to the request's time-type code and fills only the date string
        // that code needs. For example, dateType 1 gives "3" with monthTime set, and dateType 4
        // gives "2" with a week running from curTime minus the span of subtractWeekDay up to
        // curTime. Fields that are not used stay "".
        switch (chartListItem.dateType) {
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                // dateType 5 sends time type "5" with every date string empty, so this request
                // carries no time bound.
                timeType = "5";
                break;
            default:
                // dateType 0, 2 and any other value return before a request is made. No loading
                // dialog is shown and the LiveData keeps its previous value.
                return;
        }
        NetManager.getInstance()
                .getGridEnergyStatisticsData(plant_uid, timeType, sn_list, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel electricityStatistics) {
                        _chartDataResponseViewModel.setValue(electricityStatistics);
                    }
                });
    };

    //电网能量比较
    private void getGridEnergyCompareData(ChartListItem chartListItem) {
        // The compare endpoint uses its own numbering: dateType 1, 2 and 3 pass through as "1",
        // "2" and "3". In the statistics loader dateType 1 becomes "3", so mappings cannot be
        // copied between these loaders.
        String timeType = "";
        switch (chartListItem.dateType) {
            case 1:
                timeType = "1";
                break;
            case 2:
                timeType = "2";
                break;
            case 3:
                timeType = "3";
                break;
            default:
                return;
        }
        // The serial list is joined after the date check, so an unsupported dateType returns
        // before any joining.
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // Always sends plantUid. Unlike the statistics loader, pageType has no effect here.
        NetManager.getInstance()
                .getGridEnergyCompareData(plantUid, timeType, sn_list)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridEnergyCompareChartModel) {
                        _gridEnergyCompareViewModel.setValue(gridEnergyCompareChartModel);
                    }
                });
    };

    //自用电数据统计
    private void getSelfUseEnergyData(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        // Self-consumption also supports the day view: dateType 0 sends time type "1" and sets
        // daytime. The rest of the mapping matches the statistics loader.
        switch (chartListItem.dateType) {
            case 0:
                timeType = "1";
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // isEmsSnMode stays false unless the item's pageType is 1 and the shared selected plant
        // info is present and reports an EMS SN device. Missing plant info gives false rather than
        // an exception.
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        boolean isEmsSnMode = false;
        if (chartListItem.getPageType() == 1) {
            isEmsSnMode =  selectPlantInfo != null && selectPlantInfo.isEmsSnDevice();
        }
        // plantUid is sent for every pageType here, including 2. The date strings follow the order
        // daytime, week start, week end, month, year.
        NetManager.getInstance()
                .getSelfUseEnergyData(plantUid, isEmsSnMode, timeType, sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<SelfUseEnergyModel>(ldState) {
                    @Override
                    public void onSuccess(SelfUseEnergyModel selfUseEnergyModel) {
                        _selfUseEnergyResponseViewModel.setValue(selfUseEnergyModel);
                    }
                });
    };

    //储能功率分析
    private void getStorePowerAnalysisData(ChartListItem chartListItem) {
        // Same null-plant rule for pageType 2 as the grid curve loader.
        String plant_uid = chartListItem.getPageType() == 2 ? null : plantUid;
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        boolean isEmsSnMode = false;
        // The EMS SN flag is computed as in the self-consumption loader: it is true only for
        // pageType 1 with present plant info that reports an EMS SN device.
        if (chartListItem.getPageType() == 1) {
            isEmsSnMode =  selectPlantInfo != null && selectPlantInfo.isEmsSnDevice();
        }
        NetManager.getInstance()
                .getStorePowerAnalysisData(plant_uid, isEmsSnMode,
                    TimeUtil.getDayTime(chartListItem.getCurTime()),
                    sn_list
                ).startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getStorePowerAnalysisDataViewModel.setValue(gridCurveChartModel);
                    }
                });
    }

    //负载平均功率曲线
    public void getHistoryLoadAvgPowerData(ChartListItem chartListItem) {
        // Passes the item's startDate and endDate strings unchanged, without TimeUtil formatting.
        // It targets the single deviceSn rather than the joined serial list.
        NetManager.getInstance().getHistoryLoadAvgPowerData(plantUid, chartListItem.deviceSn, chartListItem.startDate, chartListItem.endDate)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getHistoryLoadAvgPowerData.setValue(gridCurveChartModel);
                    }
                });
    }

    //柴油机功率曲线
    public void getDieselPowerChart(ChartListItem chartListItem) {
        // One day of diesel power data for the item's deviceSn, using the day string of its
        // current time.
        NetManager.getInstance().getDieselPowerChart(plantUid, chartListItem.deviceSn, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getDieselPowerChart.setValue(gridCurveChartModel);
                    }

                });
    }

    //核心调度策略
    public void getPlantSchedulePlanChart(ChartListItem chartListItem) {
        // Planned schedule for one device and one day. The next loader requests the actual
        // schedule for the same inputs.
        NetManager.getInstance().getPlantSchedulePlanChart(plantUid, chartListItem.deviceSn, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getPlantSchedulePlanChart.setValue(gridCurveChartModel);
                    }
                });
    }

    //实际策略
    public void getPlantRealSchedulePlanChart(ChartListItem chartListItem) {
        // Actual schedule for one device and day. Its result goes to a separate holder from the
        // planned schedule, so both charts can show at once.
        NetManager.getInstance().getPlantRealSchedulePlanChart(plantUid, chartListItem.deviceSn, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getPlantRealSchedulePlanChart.setValue(gridCurveChartModel);
                    }
                });
    }

    //空调运行曲线
    public void getAirConditioningHistoryData(ChartListItem chartListItem, int chartDeviceType, String chartTimeType) {
        // Passes clusterNum and groupNum from the item together with the device type and time type
        // chosen by getChartData. The date is always one day.
        NetManager.getInstance().getAirConditioningHistoryData(plantUid, chartListItem.deviceSn, chartListItem.clusterNum,
                        chartListItem.groupNum, chartDeviceType, chartTimeType, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getAirConditioningHistoryData.setValue(model);
                    }
                });
    }

    //逆变电表数据
    public void getMeterChartData(ChartListItem chartListItem) {
        // Passes every meter setting on the item: deviceSn, emsSn, meterType, newMeterFlag and
        // isPvMeter, with the day string of the current time.
        NetManager.getInstance().getMeterChartData(plantUid, chartListItem.deviceSn, chartListItem.emsSn, TimeUtil.getDayTime(chartListItem.getCurTime())
                , chartListItem.meterType, chartListItem.newMeterFlag, chartListItem.isPvMeter)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getMeterChartData.setValue(model);
                    }
                });
    }

    //能量桥电表数据
    public void getMeterChartData2(ChartListItem chartListItem) {
        // Identical request to getMeterChartData. The only difference is that the result goes to
        // _getMeterChartData2.
        NetManager.getInstance().getMeterChartData(plantUid, chartListItem.deviceSn, chartListItem.emsSn, TimeUtil.getDayTime(chartListItem.getCurTime())
                        , chartListItem.meterType, chartListItem.newMeterFlag, chartListItem.isPvMeter)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getMeterChartData2.setValue(model);
                    }
                });
    }

    //如日历史折线图
    public void getPlantPredictChart(ChartListItem chartListItem) {
        // Start and end come straight from the item. predictFreqType is forwarded unchanged and
        // selects the frequency of the returned series.
        String start = chartListItem.startDate;
        String end = chartListItem.endDate;
        NetManager.getInstance().getPlantPredictChart(plantUid, chartListItem.deviceSn,
                        start, end, chartListItem.predictFreqType
                ).startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridCurveChartModel) {
                        _getPlantPredictChart.setValue(gridCurveChartModel);
                    }
                });
    }

    //储能充放电
    private void getStoreEnergyBalanceData(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        // Computed before the date check, so an unsupported dateType discards it. The pageType
        // rule matches the grid curve loader.
        String plant_uid = chartListItem.getPageType() == 2 ? null : plantUid;
        // Same mapping as the self-consumption loader. For example, dateType 3 gives "4" with
        // yearTime set, and dateType 2 returns without a request.
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // Same EMS SN rule as the other store loaders. Note that here plant_uid can be null for
        // pageType 2 while the flag can only be true for pageType 1.
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        boolean isEmsSnMode = false;
        if (chartListItem.getPageType() == 1) {
            isEmsSnMode = selectPlantInfo != null && selectPlantInfo.isEmsSnDevice();
        }
        NetManager.getInstance()
                .getStoreEnergyBalanceData(plant_uid, isEmsSnMode, timeType, sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel storeEnergyBalanceChartModel) {
                        _getStoreEnergyBalanceDataViewModel.setValue(storeEnergyBalanceChartModel);
                    }
                });
    }

    //eddi能量数据
    private void getEddiEnergyChartData(ChartListItem chartListItem) {
        // Eddi energy supports day (0 to "1"), month (1 to "3") and week (4 to "2") only. Year and
        // the unbounded type 5 return without a request.
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            default:
                return;
        }
        // Reads the plant uid from the shared selected plant info at call time instead of the
        // plantUid field. That info must be set, since getPlantUid is called on it directly.
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // In this call the month string comes before the week strings, an order that differs from
        // most loaders here. Keep that order if arguments change.
        NetManager.getInstance()
                .getEddiEnergyChartData(selectPlantInfo.getPlantUid(), chartListItem.deviceSn, timeType, daytime, monthTime, weekStartTime, weekEndTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getEddiEnergyChartData.setValue(model);
                    }
                });
    }


    //电站峰值电量曲线
    private void getPlantPeakAnalysisChart(ChartListItem chartListItem) {
        // Only dateType 0 (day, "1") and 1 (month, "3") are handled. The item's costNo is also
        // sent, to choose which cost the peaks are computed against.
        String timeType = "";
        String monthTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            default:
                return;
        }
        // Like the eddi loader, this takes the plant uid from the shared selected plant info at
        // call time. That info must be present.
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance()
                .getPlantPeakAnalysisChart(selectPlantInfo.getPlantUid(), chartListItem.deviceSn, chartListItem.costNo, timeType, daytime, monthTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getPeakingChartData.setValue(model);
                    }
                });
    }


    //电站峰值电量列表
    private void getPlantPeakAnalysisList(ChartListItem chartListItem) {
        // Always requests one month of peak points based on curTime, whatever the item's dateType.
        String monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance()
                .getPlantMonthPeakPointList(selectPlantInfo.getPlantUid(), chartListItem.deviceSn, chartListItem.costNo, monthTime)
                .startSub(new ChartXYObserver<PlantMonthPeakPointListBean>(ldState) {
                    @Override
                    public void onSuccess(PlantMonthPeakPointListBean peakListBean) {
                        // A new ChartMultiDataModel is built for each response with only its peak
                        // list set. Observers therefore receive a fresh object every time.
                        ChartMultiDataModel dataModel = new ChartMultiDataModel();
                        dataModel.setPeakPointListBean(peakListBean);
                        _getPeakingListData.setValue(dataModel);
                    }
                });
    }

    //智能设备能量
    private void getSmartDeviceEnergyChart(ChartListItem chartListItem) {
        // Smart-device energy supports day, month and year (dateType 0, 1, 3). Week and type 5
        // return without a request.
        String timeType = "";
        String monthTime = "";
        String yearTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            default:
                return;
        }
        // No plant uid is sent; the device is named only by deviceSn. The date strings follow the
        // order day, month, year.
        NetManager.getInstance()
                .getSmartDeviceEnergyChart(chartListItem.deviceSn, timeType, daytime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel powerAnalysis) {
                        _getSmartEnergyDataViewModel.setValue(powerAnalysis);
                    }
                });
    }


    //柴油机能量曲线
    public void getDieselEnergyChart(ChartListItem chartListItem) {
        // Same day, month and year mapping as the smart-device energy loader. The plant uid and
        // deviceSn are sent with it.
        String timeType = "";
        String monthTime = "";
        String yearTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            default:
                return;
        }
        NetManager.getInstance().getDieselEnergyChart(plantUid, chartListItem.deviceSn, timeType, daytime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel model) {
                        _getDieselEnergyChart.setValue(model);
                    }
                });
    }


    //智能设备功率
    private void getSmartDevicePowerChart(ChartListItem chartListItem) {
        // Always day granularity: time type "1" with the day string of curTime. The item's
        // dateType is ignored.
        NetManager.getInstance()
                .getSmartDevicePowerChart(chartListItem.deviceSn,
                        "1", TimeUtil.getDayTime(chartListItem.getCurTime())).startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel powerAnalysis) {
                        _getSmartPowerDataViewModel.setValue(powerAnalysis);
                    }
                });
    }

    //电池SOC
    private void getBatterySOCData(ChartListItem chartListItem) {
        // Same pageType null-plant rule. SOC is always one day of data for the joined serial list.
        String plant_uid = chartListItem.getPageType() == 2 ? null : plantUid;
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        NetManager.getInstance()
                .getBatterySOCData(plant_uid, TimeUtil.getDayTime(chartListItem.getCurTime()), sn_list)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel batteryChartModel) {
                        _batterySOCDataViewModel.setValue(batteryChartModel);
                    }
                });
    }

    //电池能量
    private void getBatteryChargeEnergyData(ChartListItem chartListItem) {
        // Battery charge energy supports every granularity: 0 day, 1 month, 3 year, 4 week and 5
        // unbounded. Type 2 and other values return early.
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                timeType = "1";
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());

        // plantUid is sent for every pageType. The response type is BatteryChargeEnergyData,
        // published through its own holder.
        NetManager.getInstance()
                .getBatteryChargeEnergyData(plantUid, timeType, sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<BatteryChargeEnergyData>(ldState) {
                    @Override
                    public void onSuccess(BatteryChargeEnergyData data) {
                        _getBatteryChargeEnergyDataViewModel.setValue(data);
                    }

                });
    }

    //老式电池能量分布
    private void getStoreEnergyCompareData(ChartListItem chartListItem) {
        // Same direct numbering as the grid compare loader: dateType 1, 2 and 3 are sent as "1",
        // "2" and "3".
        String timeType = "";
        switch (chartListItem.dateType) {
            case 1:
                timeType = "1";
                break;
            case 2:
                timeType = "2";
                break;
            case 3:
                timeType = "3";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // The EMS SN flag follows the same rule as the other store loaders. Here plantUid is sent
        // even for pageType 2.
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        boolean isEmsSnMode = false;
        if (chartListItem.getPageType() == 1) {
            isEmsSnMode =  selectPlantInfo != null && selectPlantInfo.isEmsSnDevice();
        }
        NetManager.getInstance()
                .getStoreEnergyCompareData(plantUid, isEmsSnMode, timeType, sn_list)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel storeEnergyCompareChartModel) {
                        _getStoreEnergyCompareDataViewModel.setValue(storeEnergyCompareChartModel);
                    }
                });
    }

    /**
     * Always one day. The serial type comes from getSnType() and is sent between the plant uid and
     * the serial list.
     */
    private void getSecPowerAnalysisData(ChartListItem chartListItem) {
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        NetManager.getInstance()
                .getSecPowerAnalysisData(plantUid, chartListItem.getSnType(),
                        sn_list,
                        TimeUtil.getDayTime(chartListItem.getCurTime())).startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel powerAnalysis) {
                        _secPowerAnalysisViewModel.setValue(powerAnalysis);
                    }
                });
    }


    //2次逆变能量流动接口
    private void getSecEnergyBalanceData(ChartListItem chartListItem) {
        // Full granularity mapping, the same as the store energy balance loader.
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // Here the serial type is sent after the time type, unlike the power analysis call where
        // it follows the plant uid.
        NetManager.getInstance()
                .getSecEnergyBalanceData(plantUid, timeType, chartListItem.getSnType(), sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel cosBalanceModel) {
                        _secEnergyBalanceDataViewModel.setValue(cosBalanceModel);
                    }
                });
    }

    //2次逆变数据自用电
    private void getSecSelfUseEnergyData(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        // Same full mapping as the other second-stage loaders, from day through the unbounded type
        // 5.
        switch (chartListItem.dateType) {
            case 0:
                timeType = "1";
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // Passes the item's snType field directly, where the other second-stage loaders call
        // getSnType().
        NetManager.getInstance()
                .getSecSelfUseEnergyData(plantUid, timeType, chartListItem.snType, sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<SelfUseEnergyModel>(ldState) {
                    @Override
                    public void onSuccess(SelfUseEnergyModel selfUseEnergyModel) {
                        _secSelfUseEnergyResponseViewModel.setValue(selfUseEnergyModel);
                    }
                });
    }

    //2次逆变成本节约统计
    private void getCostSavingStatisticsData(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        // No day view here: dateType 0 returns along with 2 and unknown values. Supported types
        // are 1 for month, 3 for year, 4 for week and 5 for unbounded.
        switch (chartListItem.dateType) {
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // Sent to the cost analysis endpoint with the same argument order as the grid statistics
        // call. There is no daytime argument.
        NetManager.getInstance()
                .getCostAnalysisData(plantUid, timeType, sn_list, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel gridEnergyCompareChartModel) {
                        _costSavingCharViewModelLiveData.setValue(gridEnergyCompareChartModel);
                    }
                });
    }

    //2次逆变电站费用曲线
    private void getPlantExpenseCurve(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        // Same mapping as the cost-saving loader, so the expense and saving charts accept the same
        // date types.
        switch (chartListItem.dateType) {
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // The argument order matches the cost analysis call: week range, then month, then year.
        NetManager.getInstance()
                .getPlantExpenseCurve(plantUid, timeType, sn_list, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel chartMultiDataModel) {
                        _plantExpenseCharViewModelLiveData.setValue(chartMultiDataModel);
                    }
                });
    }

    //2次逆变电价的变化曲线
    private void getPlantPriceList(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        // Unlike the expense and cost-saving loaders, the price curve also accepts dateType 0 and
        // sends daytime for it.
        switch (chartListItem.dateType) {
            case 0:
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        NetManager.getInstance()
                .getPlantPriceList(plantUid, timeType, sn_list, daytime, weekStartTime, weekEndTime, monthTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel chartMultiDataModel) {
                        _electricityPriceCharViewModelLiveData.setValue(chartMultiDataModel);
                    }
                });
    }

    //H1能源分析数据
    private void getEnergyStatisticsChartData(ChartListItem chartListItem) {
        // Always one day. timeStep, hourBegin and hourEnd are forwarded from the item unchanged,
        // and the item's dateType is ignored.
        String daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        NetManager.getInstance()
                .getEnergyStatisticsChartData(plantUid, daytime, sn_list, chartListItem.timeStep, chartListItem.hourBegin, chartListItem.hourEnd)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onSuccess(ChartMultiDataModel chartMultiDataModel) {
                        _energyAnalysisLiveData.setValue(chartMultiDataModel);
                    }
                });
    }


    /**
     * One request path serves three charge statistics charts. The item type picks chartType, and
     * onSuccess uses that value to pick which LiveData receives the response.
     */
    private void getUsageStatisticsChartData(ChartListItem chartListItem) {
        String timeType = "";
        String monthTime = "";
        String weekStartTime = "";
        String weekEndTime = "";
        String yearTime = "";
        String daytime = "";
        switch (chartListItem.dateType) {
            case 0:
                timeType = "1";
                daytime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 1:
                timeType = "3";
                monthTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                yearTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                weekStartTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                weekEndTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        // timeType is never empty at this point, because every unmatched dateType returned above,
        // so parsing cannot fail. For example, dateType 4 gives "2" and the integer 2, and
        // dateType 1 gives "3" and 3.
        int dateType = Integer.valueOf(timeType);
        // Assigned exactly once on each path that continues, so it stays effectively final and the
        // anonymous observer below can capture it. An item type other than the three charge types
        // returns without a request.
        int chartType;
        switch (chartListItem.getItemType()) {
            case ChartListItem.TYPE_CHARGE_STATISTICS:
                chartType = 1;
                break;
            case ChartListItem.TYPE_CHARGE_NUMBER_STATISTICS:
                chartType = 2;
                break;
            case ChartListItem.TYPE_CHARGE_TIME_STATISTICS:
                chartType = 3;
                break;
            default:
                return;
        }
        String sn_list = getSelectSnString(chartListItem.getSelectSnList());
        // The endpoint takes the numeric dateType and chartType. In this call the week end comes
        // before the week start.
        NetManager.getInstance()
                .getUsageStatisticsChartData(sn_list, plantUid, dateType, chartType, daytime, monthTime, weekEndTime, weekStartTime, yearTime)
                .startSub(new ChartXYObserver<ChartMultiDataModel>(ldState) {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ChartMultiDataModel cosBalanceModel) {
                        // Like the chart-settings load, a successful usage response switches the
                        // page to content and clears isFirst.
                        lceState.showContent();
                        isFirst = false;
                        // Routes the one response to one of three holders. For example,
                        // TYPE_CHARGE_NUMBER_STATISTICS gives chartType 2, so only
                        // _usageStatisticsNumViewModel changes. Since chartType is always 1, 2 or
                        // 3 here, one of the holders is always set.
                        switch (chartType) {
                            case 1:
                                _usageStatisticsChargeViewModel.setValue(cosBalanceModel);
                                break;
                            case 2:
                                _usageStatisticsNumViewModel.setValue(cosBalanceModel);
                                break;
                            case 3:
                                _usageStatisticsChargeTimeViewModel.setValue(cosBalanceModel);
                                break;
                        }

                    }
                });
    }

    /**
     * 获取内容
     * 充电桩调度策略曲线
     */
    public void getEvChargerScheduleCurve(ChartListItem chartListItem) {
        // Uses a plain XYObserver, so this chart shows no loading dialog. The request sends only
        // deviceSn and the day string, with no plant uid.
        NetManager.getInstance().getEvChargerScheduleCurve(chartListItem.deviceSn, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new XYObserver<ChartMultiDataModel>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // A failed curve request is only logged. The schedule list is never
                        // requested and the chart keeps its previous value.
                        AppLog.d("sam", "获取充电桩调度策略曲线接口===onFailure==" + throwable.getMessage());
                    }

                    @Override
                    public void onApiError(int Code, String message, String detailMessage) {
                        super.onApiError(Code, message, detailMessage);
                        // An API error is likewise only logged, after the base handling, and
                        // nothing is published.
                        AppLog.d("sam", "获取充电桩调度策略曲线接口===onApiError==" + message);
                    }

                    @Override
                    public void onSuccess(ChartMultiDataModel chartMultiDataModel) {
                        // On success the curve is not published yet. The model is handed to
                        // listEvChargerSchedule, which publishes it once the schedule list request
                        // finishes.
                        AppLog.d("sam", "获取充电桩调度策略曲线接口===onSuccess==");
                        //获取调度列表
                        listEvChargerSchedule(chartListItem, chartMultiDataModel);
                    }
                });
    }

    /**
     * Second step of the EV charger chart. It fetches the schedule list for the same device and
     * day and attaches it to the curve model from the first step. It is public, so a caller can
     * also run it with a model it already holds.
     */
    public void listEvChargerSchedule(ChartListItem chartListItem, ChartMultiDataModel chartMultiDataModel) {
        NetManager.getInstance().listEvChargerSchedule(chartListItem.deviceSn, TimeUtil.getDayTime(chartListItem.getCurTime()))
                .startSub(new XYObserver<EvChargerScheduleBean>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // On a request failure the curve is still published without a schedule
                        // list, so the chart can draw its curve.
                        _getEvChargerScheduleCurve.setValue(chartMultiDataModel);
                        AppLog.d("sam", "获取充电桩调度列表===onFailure==" + throwable.getMessage());
                    }

                    @Override
                    public void onApiError(int Code, String message, String detailMessage) {
                        // Unlike onFailure, an API error only logs. The curve from the first step
                        // is not published in this case.
                        super.onApiError(Code, message, detailMessage);
                        AppLog.d("sam", "获取充电桩调度列表===onApiError==" + message);
                    }

                    @Override
                    public void onSuccess(EvChargerScheduleBean bean) {
                        AppLog.d("sam", "获取充电桩调度列表===onSuccess==");
                        // The list is attached to the curve model before publishing, so observers
                        // get both in one emission. If the model passed in is null, nothing is
                        // published even though the list arrived.
                        if (chartMultiDataModel != null) {
                            chartMultiDataModel.setEvChargerScheduleBean(bean);
                            _getEvChargerScheduleCurve.setValue(chartMultiDataModel);
                        }
                    }
                });
    }

    //电站桑基图
    private void getPlantSankeyDiagram(ChartListItem chartListItem) {
        // startTime holds the granularity's own string: a day, month or year string, or the week
        // start. endTime is set only for the week view, and type 5 leaves both empty.
        String timeType = "";
        String startTime = "";
        String endTime = "";
        switch (chartListItem.dateType) {
            case 0:
                startTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                timeType = "1";
                break;
            case 1:
                timeType = "3";
                startTime = TimeUtil.getMonthTime(chartListItem.getCurTime());
                break;
            case 3:
                timeType = "4";
                startTime = TimeUtil.getYearTime(chartListItem.getCurTime());
                break;
            case 4:
                timeType = "2";
                startTime = TimeUtil.getDayTime(TimeUtil.subtractWeekDay(chartListItem.getCurTime()));
                endTime = TimeUtil.getDayTime(chartListItem.getCurTime());
                break;
            case 5:
                timeType = "5";
                break;
            default:
                return;
        }
        NetManager.getInstance()
                .getPlantSankeyDiagram(plantUid, chartListItem.deviceSn, timeType, startTime, endTime)
                .startSub(new ChartXYObserver<SankeyFlowBean>(ldState) {
                    @Override
                    public void onSuccess(SankeyFlowBean bean) {
                        // Like the peak list, the Sankey bean is wrapped in a new
                        // ChartMultiDataModel so the holder keeps the shared chart type.
                        ChartMultiDataModel dataModel = new ChartMultiDataModel();
                        dataModel.setSankeyFlowBean(bean);
                        _getPlantSankeyDiagram.setValue(dataModel);
                    }
                });
    }

    //----------获取图表配置json----------------------------------------------------------------//

    public void getSettingInfo() {
        // Not part of the chart dispatch, and it uses a plain XYObserver, so no loading dialog is
        // shown. The LiveData carries no data; each empty string it publishes only signals
        // progress.
        NetManager.getInstance().getSettingInfo()
                .startSub(new XYObserver<GetSettingInfoResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Publishes a signal as soon as the request starts. LiveData notifies
                        // observers on each setValue even when the value is unchanged, so
                        // observers see every emission. onApiError is not overridden, so on that
                        // path this class publishes nothing beyond this start signal.
                        _getSettingInfoViewModel.setValue("");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // A failure also publishes an empty value, so observers waiting for a
                        // signal are not left waiting. Nothing is stored in that case.
                        _getSettingInfoViewModel.setValue("");
                    }

                    @Override
                    public void onSuccess(GetSettingInfoResponse response) {
                        // The date format is stored under "DATE_FORMAT" before the signal is
                        // published. Observers that react by reading preferences therefore see the
                        // new format.
                        SPUtil.put("DATE_FORMAT", response.getDateFormat());
                        _getSettingInfoViewModel.setValue("");
                    }
                });
    }

}
