/*
 * Backs the home tab by loading the selected plant's energy flow, statistics, weather, income,
 * AI-saving flag, smart devices and backup-outage statistics, and publishing each as display
 * models through LiveData. The selected plant, plant UID and device serial number are read from
 * Injection.shareData() at each call, not stored here. refreshDeviceData runs the full load, and
 * startIntervalRefresh/stopIntervalRefresh drive a polling loop on the main-thread Handler. Each
 * flow response passes through parseFlowData, which publishes the flow model and schedules the
 * next run. Its interval comes from the plant's EMS report cycle while that window is open,
 * otherwise from the server or 300 s.
 */
package com.norverio.main.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.CountSmartSceneBean;
import com.norverio.common.net.response.GetDeviceFlowDataResponse;
import com.norverio.common.net.response.GetSinglePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetStoreInverterBackupStatisticsResponse;
import com.norverio.common.net.response.PlantShowAiSavingBean;
import com.norverio.common.net.response.PlantTotalIncomeBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.main.R;
import com.norverio.main.weather.WeatherUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds polling state (refreshInterval, intervalRefreshStopped, emsReportCacheData) on the main
 * thread, plus plantType, which the view must set through setPlantType before withBattery or
 * isGridPlant give meaningful answers.
 */
public class TabHomeViewModel extends BaseViewModel {
    public int topHeight;
    public int batteryHeight = 0;
    /**
     * Defaults to 0, so isGridPlant() is true and withBattery() is false until setPlantType is
     * called.
     */
    private int plantType;
    /**
     * Every polling run is posted here, so the runnable and the rescheduling in refreshFlowData
     * run on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Polling period in seconds; it stays 0 until parseFlowData has run once, so
     * startIntervalRefresh posts nothing before the first flow response is parsed.
     */
    private long refreshInterval;
    /**
     * Checked by refreshFlowData before posting; stopIntervalRefresh sets it, while
     * startIntervalRefresh and refreshDeviceData clear it.
     */
    private boolean intervalRefreshStopped;
    /**
     * Created lazily by checkEmsReportData and cleared by refreshDeviceData; tracks whether the
     * EMS report window was enabled on the server and when it ends.
     */
    private EmsReportCacheData emsReportCacheData;


    /*电站统计*/
    private final MutableLiveData<PlantStatisticsDataModel> _plantStatisticsData = new MutableLiveData<>();
    /**
     * Read-only view of _plantStatisticsData, filled by parsePlantStatisticsData after each
     * statistics response.
     */
    public LiveData<PlantStatisticsDataModel> plantStatisticsDataLiveData = _plantStatisticsData;

    /*设备流量图*/
    private final SingleLiveEvent<PlantFlowDataModel> _plantFlowData = new SingleLiveEvent<>();
    /**
     * Read-only view of _plantFlowData, filled by parseFlowData on the initial load and on every
     * successful poll.
     */
    public LiveData<PlantFlowDataModel> plantFlowDataModelLiveData = _plantFlowData;

    /*天气*/
    private final MutableLiveData<WeatherUtils.WeatherModel> _weatherModel = new MutableLiveData<>();
    /**
     * Filled by getCurWeather's callback or by setDefaultWeather.
     */
    public LiveData<WeatherUtils.WeatherModel> weatherModelLiveData = _weatherModel;

    /*备用模式日志*/
    private final MutableLiveData<BackUpRecordModel> _backUpRecordModel = new MutableLiveData<>();
    /**
     * Filled only by getStoreInverterBackupStatistics, which runs for battery plant types.
     */
    public LiveData<BackUpRecordModel> backUpRecordModelLiveData = _backUpRecordModel;

    /**
     * Set by getPlantIncomeData; keeps its previous value when that method skips the request.
     */
    public MutableLiveData<PlantTotalIncomeBean> plantTotalIncome = new MutableLiveData<>();

    /*是否实时性*/
    public SingleLiveEvent<Boolean> editFastReportStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> visibleEvent = new SingleLiveEvent<>();

    public PlantShowAiSavingBean mPlantShowAiSaving;

    /**
     * Set by checkPlantShowAiSaving on each successful response.
     */
    public MutableLiveData<PlantShowAiSavingBean> plantShowAiSaving = new MutableLiveData<>();

    /**
     * Replaced with each smart-device response; it is published through smartDeviceList only after
     * the scene count call that follows finishes.
     */
    public List<SmartDeviceBean> smartDeviceBeans = new ArrayList<>();

    /**
     * Receives smartDeviceBeans whether the scene count request succeeds or fails.
     */
    public MutableLiveData<List<SmartDeviceBean>> smartDeviceList = new MutableLiveData<>();

    /**
     * Set only when the scene count request succeeds.
     */
    public MutableLiveData<CountSmartSceneBean> countSmartSceneBean = new MutableLiveData<>();

    /**
     * Does nothing when no plant is selected.
     */
    public void goWeather() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            WeatherUtils.goWeather(plantBasicInfo);
        }
    }

    /*刷新设备数据*/
    public void refreshDeviceData(boolean isHomeRefresh) {
        // Cleared before the chain starts so the parseFlowData call inside the chain may schedule
        // the next poll, even after an earlier stopIntervalRefresh.
        intervalRefreshStopped = false;
        // Forgets the EMS report window so checkEmsReportData sends a new enable request for the
        // device now selected.
        resetEmsReportData();
        getCurWeather();
        // The selected plant must be present: curPlantInfo is dereferenced on the next line
        // without a null check.
        PlantBasicInfo curPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // Flow data is requested first; the statistics request starts inside flatMap only after
        // flow succeeds, so a flow failure means no statistics are loaded in this refresh.
        NetManager.getInstance().getDeviceEnergyFlowData(Injection.shareData().getSelectedPlantUid().getValue(), curPlantInfo.isEmsSnDevice(), Injection.shareData().getSelectDeviceSn().getValue())
                .flatMap(response -> {
                    // Runs inside the stream before the statistics request, publishing the flow
                    // model and scheduling the first poll.
                    parseFlowData(response);
                    return NetManager.getInstance().getPlantStatisticsData(Injection.shareData().getSelectedPlantUid().getValue(), curPlantInfo.isEmsSnDevice(), Injection.shareData().getSelectDeviceSn().getValue());
                })
                .subscribe(new LambdaObserver(new XYObserver<GetSinglePlantStatisticsDataResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // isHomeRefresh picks the page-level loading state; otherwise a blocking
                        // loading dialog is shown, and onFinish undoes whichever was chosen.
                        if (isHomeRefresh) {
                            lceState.showLoading();
                        } else {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isHomeRefresh) {
                            lceState.showContent();
                        } else {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(GetSinglePlantStatisticsDataResponse response) {
                        parsePlantStatisticsData(response);
                    }
                }));

        // These requests start right away, in parallel with the flow/statistics chain, and do not
        // wait for it.
        checkPlantShowAiSaving();
        getPlantIncomeData();
        getSmartDeviceList();
        // Backup-outage statistics are requested only when plantType is 1 or 3.
        if (withBattery()) {
            getStoreInverterBackupStatistics();
        }
    }

    public void getCurWeather() {
        PlantBasicInfo curPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // The callback publishes whatever model the weather helper returns for the selected plant.
        WeatherUtils.getCurWeather(curPlantInfo, model -> {
            _weatherModel.setValue(model);
            return false;
        });
    }

    public void checkPlantShowAiSaving() {
        // Uses the selected plant UID from shared data; a failed response leaves plantShowAiSaving
        // unchanged.
        NetManager.getInstance().checkPlantShowAiSaving(Injection.shareData().getSelectedPlantUid().getValue()).startSub(new XYObserver<PlantShowAiSavingBean>() {
            @Override
            public void onSuccess(PlantShowAiSavingBean plantShowAiSavingBean) {
                plantShowAiSaving.setValue(plantShowAiSavingBean);
                // Also stores the AI service version globally through EnvironmentUtils, so other
                // code reading it sees the latest response.
                EnvironmentUtils.setCurAiServiceVersion(plantShowAiSavingBean.getAiServiceVersion());
            }
        });
    }

    /*true 数据相同*/
    private boolean isSameList(List<String> newList, List<String> localList) {
        // True only when both lists have the same size and every entry of newList is in localList;
        // order is ignored, and duplicates are not counted, so ["a","a"] against ["a","b"] gives
        // true.
        boolean isSame = false;
        if (newList.size() == localList.size()) {
            for (String str : newList) {
                if (!localList.contains(str)) {
                    return false;
                }
            }
            isSame = true;
        }
        return isSame;
    }

    public void getStoreInverterBackupStatistics() {
        NetManager.getInstance().getStoreInverterBackupStatistics(Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue()).startSub(new XYObserver<GetStoreInverterBackupStatisticsResponse>() {
            @Override
            public void onSuccess(GetStoreInverterBackupStatisticsResponse response) {
                // Both duration units are set to the localized minute string from the top
                // activity, so a top activity must exist when the response arrives.
                BackUpRecordModel model = new BackUpRecordModel();
                model.deviceSn = response.getDeviceSn();
                model.duration = response.getDuration();
                model.durationUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
                model.maximumDuration = response.getMaximumDuration();
                model.maxDurationUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
                model.occurrenceTimes = response.getOccurrenceTimes();
                model.outageTime = response.getOutageTime();
                _backUpRecordModel.setValue(model);
            }
        });
    }

    public void setDefaultWeather(PlantBasicInfo basicInfo) {
        // Fills the weather LiveData with the helper's default model for the given plant, without
        // any request.
        _weatherModel.setValue(WeatherUtils.getDefaultWeather(basicInfo));
    }

    public void gotoPvForecast() {
        // Both forecast screens need a selected plant; with none, the call does nothing.
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo != null) {
            RouteUtil.forwardPvForecast(basicInfo.getPlantUid(), Injection.shareData().getSelectDeviceSn().getValue());
        }
    }

    public void gotoLoadForecast() {
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo != null) {
            RouteUtil.forwardLoadForecast(basicInfo.getPlantUid(), Injection.shareData().getSelectDeviceSn().getValue());
        }
    }

    public void gotoEnergyStrategy(String deviceSn, int downSelectIndex) {
        // downSelectIndex 0 opens the AI saving introduction, 1 the saving analysis and 2 the AI
        // saving result; any other index, or no selected plant, does nothing.
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo != null) {
            if (downSelectIndex == 0) {
                // The introduction page needs the guide URL and name from the cached about-us
                // data.
                AboutUsInfoBean aboutUsInfoBean = Injection.aboutUsData().getAboutUsData().getValue();
                if (aboutUsInfoBean != null) {
                    RouteUtil.forwardAiSavingIntroduce(basicInfo.getPlantUid(), aboutUsInfoBean.getAiSavingGuidePageUrl(), aboutUsInfoBean.getAiSavingGuidePageName(), false);
                } else {
                    // When that data is not loaded yet, this only starts loading it; no screen
                    // opens on this call, so a later tap is needed.
                    AboutUsUtil.getAboutUsInfo();
                }
            } else if (downSelectIndex == 1) {
                RouteUtil.forwardSavingAnalysis(basicInfo.getPlantUid(), deviceSn, basicInfo.getCurrency(), 3, false);
            } else if (downSelectIndex == 2) {
                RouteUtil.forwardAiSavingOpenResult(basicInfo.getPlantUid());
            }
        }
    }

    private void resetEmsReportData() {
        // Keeps the object but clears enable, start time and duration, so the next
        // checkEmsReportData sends the enable request again.
        if (emsReportCacheData != null) {
            emsReportCacheData.resetData();
        }
    }

    /**
     * Returns the EMS report cycle in seconds to use as the polling interval, or -1 to let
     * parseFlowData fall back to the server interval. As a side effect, it asks the server to
     * enable EMS reporting for the selected device.
     */
    private long checkEmsReportData() {
        try {
            PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (basicInfo == null) {
                return -1;
            }
            // A fast-report status of 1 skips the EMS cycle entirely.
            if (basicInfo.getFastReportStatus() == 1) {
                return -1;
            }
            // Both cycle and duration must be non-empty numeric strings; otherwise the server
            // interval is used.
            if (TextUtils.isEmpty(basicInfo.getEmsReportCycle())
                    || !UnitUtils.isNumeric(basicInfo.getEmsReportCycle())
                    || TextUtils.isEmpty(basicInfo.getEmsReportCycleDuration())
                    || !UnitUtils.isNumeric(basicInfo.getEmsReportCycleDuration())) {
                return -1;
            }
            if (emsReportCacheData == null) {
                emsReportCacheData = new EmsReportCacheData();
            }
            // enable becomes true only after the server confirms. Until then each parsed flow
            // response sends the enable request again, while the cycle is still returned and used.
            if (emsReportCacheData.enable) {
                // Once the window has run out this returns -1, and enable stays true, so no
                // further enable request is sent until refreshDeviceData resets the cache.
                if (emsReportCacheData.isEndEmsReport()) {
                    return -1;
                }
            } else {
                NetManager.getInstance().saveEmsReportEnable(Injection.shareData().getSelectDeviceSn().getValue(), true)
                        .startSub(new XYObserver<Object>(false) {
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // The window starts when the server confirms, not when the request
                                // was sent; the duration is parsed again from the plant info
                                // captured by this call.
                                emsReportCacheData.enable = true;
                                emsReportCacheData.startTime = System.currentTimeMillis();
                                emsReportCacheData.emsReportDuration = Long.parseLong(basicInfo.getEmsReportCycleDuration());
                            }
                        });
            }
            // A cycle of "5", for example, makes parseFlowData poll every 5 seconds while the
            // window is open.
            return Long.parseLong(basicInfo.getEmsReportCycle());
        } catch (Exception e) {
            // Any exception, including a cycle too large for a long, falls back to the server
            // interval.
            return -1;
        }
    }

    private void parseFlowData(GetDeviceFlowDataResponse response) {
        // Power fields are split into a display value and a unit by UnitUtils; the integer 1/0
        // flags from the response become booleans, with any value other than 1 giving false.
        PlantFlowDataModel flowDataModel = new PlantFlowDataModel();
        flowDataModel.deviceType = response.getDeviceType();
        flowDataModel.ifShowPv = response.getIfShowPv();
        flowDataModel.sysGridPowerWatt = UnitUtils.changePowerData(response.getSysGridPowerwatt());
        flowDataModel.sysGridPowerWattUnit = UnitUtils.getPowerDataUnit(response.getSysGridPowerwatt());
        flowDataModel.totalLoadPowerWatt = UnitUtils.changePowerData(response.getTotalLoadPowerwatt());
        flowDataModel.totalLoadPowerWattUnit = UnitUtils.getPowerDataUnit(response.getTotalLoadPowerwatt());
        flowDataModel.batPower = UnitUtils.changePowerData(response.getBatPower());
        flowDataModel.batPowerUnit = UnitUtils.getPowerDataUnit(response.getBatPower());
        flowDataModel.gridDirection = response.getGridDirection();
        flowDataModel.pvDirection = response.getPvDirection();
        flowDataModel.outputDirection = response.getOutputDirection();
        flowDataModel.runningState = response.getRunningState();
        flowDataModel.emsStatus = response.getEmsStatus();
        flowDataModel.batteryDirection = response.getBatteryDirection();
        flowDataModel.batEnergyPercent = response.getBatEnergyPercent();
        flowDataModel.updateDate = response.getUpdateDate();
        flowDataModel.devicePic = response.getDevicePic();
        flowDataModel.batteryPic = response.getBatteryPic();
        flowDataModel.totalPvPower = UnitUtils.changePowerData(response.getTotalPvPower());
        flowDataModel.totalPvPowerUnit = UnitUtils.getPowerDataUnit(response.getTotalPvPower());
        flowDataModel.withGrid = response.getGridStatus() == 1;
        flowDataModel.batStatus = response.getBatteryStatus();
        flowDataModel.deviceSn = response.getDeviceSn();
        flowDataModel.hasBattery = response.getHasBattery() == 1;
        flowDataModel.hasMeter = response.getHasMeter() == 1;
        flowDataModel.userMode = response.getUserMode();
        flowDataModel.userModeName = response.getUserModeName();
        flowDataModel.showUserMode = response.getShowUserMode() == 1;
        flowDataModel.isInstallCharger = response.getIsInstallCharger() == 1;
        flowDataModel.isHasCharger = response.getHasCharger() == 1;
        flowDataModel.chargePower = response.getChargePower();
        // The charger power is kept as the server sent it, with a fixed watt unit and no scaling,
        // unlike the other power values.
        flowDataModel.chargePowerUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_w);
        flowDataModel.chargerDirection = response.getChargerDirection();
        flowDataModel.isAcidBattery = "2".equals(response.getBatteryBrand()); //是否是铅酸电池
        flowDataModel.updateTimeSpan = response.getUpdateTimeSpan();
        flowDataModel.solarPower = response.getSolarPower();
        flowDataModel.systemPower = response.getSystemPower();
        flowDataModel.pvToBatteryDirection = response.getPvToBatteryDirection();
        flowDataModel.pvToLoadDirection = response.getPvToLoadDirection();
        flowDataModel.pvToGridDirection = response.getPvToGridDirection();
        flowDataModel.batteryToLoadDirection = response.getBatteryToLoadDirection();
        flowDataModel.batteryToGridDirection = response.getBatteryToGridDirection();
        flowDataModel.gridToLoadDirection = response.getGridToLoadDirection();
        flowDataModel.gridToBatteryDirection = response.getGridToBatteryDirection();
        flowDataModel.genStatus = response.getGenStatus();
        flowDataModel.genPowerwatt = UnitUtils.changePowerData(response.getGenPowerwatt());
        flowDataModel.genPowerwattUnit = UnitUtils.getPowerDataUnit(response.getGenPowerwatt());
        flowDataModel.genDirection = response.getGenDirection();
        flowDataModel.batteryCabinetDoorStatus = response.getBatteryCabinetDoorStatus();
        flowDataModel.batteryCabinetDoorTip = response.getBatteryCabinetDoorTip();
        flowDataModel.showLoad = response.getShowLoad();
        flowDataModel.calculateTips = response.getCalculateTips();
        flowDataModel.showBatSoc = response.getShowBatSoc();
        flowDataModel.smartLoadPowerwatt = UnitUtils.changePowerData(response.getSmartLoadPowerwatt());
        flowDataModel.smartLoadPowerwattUnit = UnitUtils.getPowerDataUnit(response.getSmartLoadPowerwatt());
        flowDataModel.showLoadDesc = response.getShowLoadDesc();
        flowDataModel.microPowerWatt = UnitUtils.changePowerData(response.getMicroPowerWatt());
        flowDataModel.microPowerWattUnit = UnitUtils.getPowerDataUnit(response.getMicroPowerWatt());
        flowDataModel.showMicroPowerDesc = response.getShowMicroPowerDesc();

        // The flow model is published before the next run is scheduled.
        _plantFlowData.setValue(flowDataModel);

        // parseFlowData also drives the polling loop: every parsed flow response schedules the
        // next runnable unless polling was stopped. So polling continues only after a flow request succeeds and is parsed, or
        // through the failure paths in runnable.
        long newInterval = checkEmsReportData();
        // For example, an EMS cycle of 5 gives 5 s. Otherwise a server refreshInterval of 60 gives
        // 60 s, and a server value of 0 or less gives the 300 s default.
        if (newInterval > 0) {
            refreshInterval = newInterval; //优先使用电站配置的刷新间隔
        } else {
            refreshInterval = response.getRefreshInterval() > 0 ? response.getRefreshInterval() : 300L;
        }
        // Replaces any queued run, so at most one poll is pending at a time.
        refreshFlowData(refreshInterval);
    }

    private void parsePlantStatisticsData(GetSinglePlantStatisticsDataResponse response) {
        // Energy and capacity fields are split into display values and units by UnitUtils, while
        // the income and fee strings are passed through unchanged.
        PlantStatisticsDataModel dataModel = new PlantStatisticsDataModel();
        dataModel.plantName = response.getPlantName();
        dataModel.plantUid = response.getPlantUid();
        dataModel.type = response.getType();
        dataModel.todayLoadEnergy = UnitUtils.changeEnergyData(response.getTodayLoadEnergy());
        dataModel.todayLoadEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTodayLoadEnergy());
        dataModel.todayPvEnergy = UnitUtils.changeEnergyData(response.getTodayPvEnergy());
        dataModel.todayPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTodayPvEnergy());
        dataModel.systemPower = UnitUtils.changeCapacityData(response.getSystemPower());
        dataModel.systemPowerUnit = UnitUtils.getCapacityDataUnit(response.getSystemPower());
        dataModel.todayChargeEnergy = UnitUtils.changeEnergyData(response.getTodayChargeEnergy());
        dataModel.todayChargeEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTodayChargeEnergy());
        dataModel.totalChargeEnergy = UnitUtils.changeEnergyData(response.getTotalChargeEnergy());
        dataModel.totalChargeEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTotalChargeEnergy());
        dataModel.todayDisChargeEnergy = UnitUtils.changeEnergyData(response.getTodayDisChargeEnergy());
        dataModel.todayDisChargeEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTodayDisChargeEnergy());
        dataModel.totalDisChargeEnergy = UnitUtils.changeEnergyData(response.getTotalDisChargeEnergy());
        dataModel.totalDisChargeEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTotalDisChargeEnergy());
        dataModel.monthPvEnergy = UnitUtils.changeEnergyData(response.getMonthPvEnergy());
        dataModel.monthPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getMonthPvEnergy());
        dataModel.yearPvEnergy = UnitUtils.changeEnergyData(response.getYearPvEnergy());
        dataModel.yearPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getYearPvEnergy());
        dataModel.totalPvEnergy = UnitUtils.changeEnergyData(response.getTotalPvEnergy());
        dataModel.totalPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTotalPvEnergy());
        dataModel.monthLoadEnergy = UnitUtils.changeEnergyData(response.getMonthLoadEnergy());
        dataModel.monthLoadEnergyUnit = UnitUtils.getEnergyDataUnit(response.getMonthLoadEnergy());
        dataModel.yearLoadEnergy = UnitUtils.changeEnergyData(response.getYearLoadEnergy());
        dataModel.yearLoadEnergyUnit = UnitUtils.getEnergyDataUnit(response.getYearLoadEnergy());
        dataModel.totalLoadEnergy = UnitUtils.changeEnergyData(response.getTotalLoadEnergy());
        dataModel.totalLoadEnergyUnit = UnitUtils.getEnergyDataUnit(response.getTotalLoadEnergy());
        // Tree count and CO2 reduction are turned into rounded strings by UnitUtils.
        dataModel.totalPlantTreeNum = UnitUtils.getRoundString(response.getTotalPlantTreeNum());
        dataModel.totalReduceCo2 = UnitUtils.getRoundString(response.getTotalReduceCo2());
        dataModel.co2UnitOfWeight = response.getCo2UnitOfWeight();
        dataModel.enableShowIncome = response.getEnableShowIncome();
        dataModel.incomeToday = response.getIncomeToday();
        dataModel.incomeMonth = response.getIncomeMonth();
        dataModel.incomeYear = response.getIncomeYear();
        dataModel.incomeTotal = response.getIncomeTotal();
        dataModel.currency = response.getCurrency();
        dataModel.todayIncome = response.getTodayIncome();
        dataModel.yesterdayIncome = response.getYesterdayIncome();
        dataModel.monthIncome = response.getMonthIncome();
        dataModel.totalIncome = response.getTotalIncome();
        dataModel.yesterdayFee = response.getYesterdayFee();
        dataModel.totalFee = response.getTotalFee();
        // Only a value of 1 turns these switches on.
        dataModel.enableLoad = response.getEnableLoad() == 1;
        dataModel.enablePowerOffGuard = response.getEnablePowerOffGuard() == 1;

        _plantStatisticsData.setValue(dataModel);
    }

    /**
     * One polling tick starts three parallel requests. Flow continues the loop: success goes
     * through parseFlowData, and failure reschedules with the current interval. Statistics and
     * income only update their LiveData, so their failures never stop polling.
     */
    private final Runnable runnable = () -> {
        try {
            PlantBasicInfo curPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
            NetManager.getInstance().getDeviceEnergyFlowData(Injection.shareData().getSelectedPlantUid().getValue(), curPlantInfo.isEmsSnDevice(), Injection.shareData().getSelectDeviceSn().getValue())
                    .startSub(new XYObserver<GetDeviceFlowDataResponse>(false) {
                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            refreshFlowData(refreshInterval);
                        }

                        @Override
                        public void onSuccess(GetDeviceFlowDataResponse response) {
                            parseFlowData(response);
                        }
                    });
            NetManager.getInstance().getPlantStatisticsData(Injection.shareData().getSelectedPlantUid().getValue(), curPlantInfo.isEmsSnDevice(), Injection.shareData().getSelectDeviceSn().getValue())
                    .startSub(new XYObserver<GetSinglePlantStatisticsDataResponse>(false) {
                        @Override
                        public void onSuccess(GetSinglePlantStatisticsDataResponse dataResponse) {
                            parsePlantStatisticsData(dataResponse);
                        }
                    });
            getPlantIncomeData();
        } catch (Exception e) {
            // An exception while starting the requests, such as no selected plant, still
            // reschedules, so the loop survives a missing selection.
            refreshFlowData(refreshInterval);
        }
    };

    public void startIntervalRefresh() {
        // Clearing any queued run first prevents a second copy of the loop when start is called
        // repeatedly.
        stopIntervalRefresh();
        intervalRefreshStopped = false;
        // Runs immediately only once an interval is known. Before the first parseFlowData, polling
        // begins through refreshDeviceData instead.
        if (refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    public void stopIntervalRefresh() {
        // Drops the queued run. A flow request already in flight still reaches parseFlowData,
        // but posts no new run until polling is started again.
        intervalRefreshStopped = true;
        // Both steps are needed: the flag stops a callback still in flight from posting again, and
        // removeCallbacks drops the run already queued.
        mainHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The main-thread Handler holds the runnable, which captures this ViewModel, so polling
        // must stop here or it keeps running after the screen is gone.
        stopIntervalRefresh();
    }

    /**
     * timer is in seconds, so 300 posts the runnable 300000 ms later; a timer of 0 or less, or a
     * stopped loop, only removes the pending run.
     */
    private void refreshFlowData(long timer) {
        mainHandler.removeCallbacks(runnable);
        if (timer > 0 && !intervalRefreshStopped) {
            mainHandler.postDelayed(runnable, timer * 1000);
        }
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public boolean isGridPlant() {
        // True for plantType 0, including the default before setPlantType is called.
        return this.plantType == 0;
    }

    public boolean withBattery() {
        // Plant types 1 and 3 count as having a battery; this also decides whether
        // refreshDeviceData loads backup statistics.
        return 1 == plantType || 3 == plantType;
    }

    public boolean isOnline(int status) {
        // Status values 1 and 2 count as online; any other value does not.
        return 1 == status || 2 == status;
    }

    /**
     * Window in which the EMS report cycle sets the polling interval. startTime is in milliseconds
     * and emsReportDuration is in seconds.
     */
    private static final class EmsReportCacheData {
        public long emsReportDuration;
        public boolean enable;
        public long startTime;

        public void resetData() {
            emsReportDuration = 0;
            enable = false;
            startTime = 0;
        }

        public boolean isEndEmsReport() {
            // Elapsed time is cut to whole seconds. With a duration of 600, 600.9 s elapsed gives
            // 600, which is not over; 601 s ends the window.
            return ((System.currentTimeMillis() - startTime) / 1000) > emsReportDuration;
        }
    }

    /**
     * Display strings and units built by parsePlantStatisticsData; income and fee fields are the
     * raw server strings.
     */
    public static final class PlantStatisticsDataModel {
        /*电站名称*/
        public String plantName;
        public String plantUid;
        /*电站类型*/
        public int type;
        /*今日负载用电量*/
        public String todayLoadEnergy;
        /*今日负载用电量 单位*/
        public String todayLoadEnergyUnit;
        /*今日发电量*/
        public String todayPvEnergy;
        /*今日发电量 单位*/
        public String todayPvEnergyUnit;
        /*系统容量*/
        public String systemPower;
        /*系统容量 单位*/
        public String systemPowerUnit;
        /*今日充电量*/
        public String todayChargeEnergy;
        /*今日充电量 单位*/
        public String todayChargeEnergyUnit;
        /*累计充电量*/
        public String totalChargeEnergy;
        /*累计充电量 单位*/
        public String totalChargeEnergyUnit;
        /*今日放电量*/
        public String todayDisChargeEnergy;
        /*今日放电量 单位*/
        public String todayDisChargeEnergyUnit;
        /*累计放电量*/
        public String totalDisChargeEnergy;
        /*累计放电量 单位*/
        public String totalDisChargeEnergyUnit;
        /*本月发电量*/
        public String monthPvEnergy;
        /*本月发电量 单位*/
        public String monthPvEnergyUnit;
        /*本年发电量*/
        public String yearPvEnergy;
        /*本年发电量 单位*/
        public String yearPvEnergyUnit;
        /*累计发电量*/
        public String totalPvEnergy;
        /*累计发电量 单位*/
        public String totalPvEnergyUnit;
        /*本月用电量*/
        public String monthLoadEnergy;
        /*本月用电量 单位*/
        public String monthLoadEnergyUnit;
        /*本年用电量*/
        public String yearLoadEnergy;
        /*本年用电量 单位*/
        public String yearLoadEnergyUnit;
        /*累计用电量*/
        public String totalLoadEnergy;
        /*累计用电量 单位*/
        public String totalLoadEnergyUnit;
        /*等同于种树数量*/
        public String totalPlantTreeNum;
        /*减碳*/
        public String totalReduceCo2;
        public String co2UnitOfWeight;
        /*是否显示收益相关数据*/
        public int enableShowIncome;
        /*今日收益*/
        public String incomeToday;
        /*当月收益*/
        public String incomeMonth;
        /*当年收益*/
        public String incomeYear;
        /*总收益*/
        public String incomeTotal;
        /*货币代码*/
        public String currency;
        /*今日收益*/
        public String todayIncome;
        /*昨日收益*/
        public String yesterdayIncome;
        /*本月收益*/
        public String monthIncome;
        /*总收益*/
        public String totalIncome;
        /*昨日电费*/
        public String yesterdayFee;
        /*总电费*/
        public String totalFee;
        /*电站下电子负载开关状态 true 开启 false 关闭*/
        public boolean enableLoad;
        /*是否开启断电预警*/
        public boolean enablePowerOffGuard;
    }

    /**
     * Display model built by parseFlowData from one flow response; direction and status fields
     * stay as the server's integer codes.
     */
    public static final class PlantFlowDataModel {
        public int deviceType;
        /*是否显示光伏*/
        public int ifShowPv;
        /*电网功率*/
        public String sysGridPowerWatt;
        public String sysGridPowerWattUnit;
        /*负荷*/
        public String totalLoadPowerWatt;
        public String totalLoadPowerWattUnit;
        /*电池功率*/
        public String batPower;
        public String batPowerUnit;
        /*电网方向*/
        public int gridDirection;
        /*光伏方向*/
        public int pvDirection;
        /*输出方向*/
        public int outputDirection;
        /*运行状态*/
        public int runningState;
        /**
         * Server EMS status code, copied unchanged.
         */
        public int emsStatus;
        /*电池方向*/
        public int batteryDirection;
        public String batEnergyPercent;
        /*更新时间*/
        public String updateDate;
        public String devicePic;
        public String batteryPic;
        public String totalPvPower;
        public String totalPvPowerUnit;
        /**
         * True only when the response's grid status is 1.
         */
        public boolean withGrid;
        public int batStatus;
        public String deviceSn;
        /**
         * These booleans come from integer flags, where only 1 means true.
         */
        public boolean hasBattery;
        public boolean hasMeter;
        public int userMode;
        public String userModeName;
        public boolean showUserMode;
        /*是否安装充电桩*/
        public boolean isInstallCharger;
        public boolean isHasCharger;
        /*充电桩功率*/
        public String chargePower;
        public String chargePowerUnit;
        /*充电桩方向*/
        public int chargerDirection;
        /*是否是铅酸电池*/
        public boolean isAcidBattery;
        /*时间间隔，单位秒*/
        public long updateTimeSpan;
        /*光伏发电功率*/
        public String solarPower;
        /*系统负载*/
        public String systemPower;
        /*光伏到电池方向*/
        public int pvToBatteryDirection;
        /*光伏到负载方向*/
        public int pvToLoadDirection;
        /*光伏到电网方向*/
        public int pvToGridDirection;
        /*电池到负载方向*/
        public int batteryToLoadDirection;
        /*电池到电网方向*/
        public int batteryToGridDirection;
        /*电网到负载方向*/
        public int gridToLoadDirection;
        /*电网到电池方向*/
        public int gridToBatteryDirection;
        /*发电机状态*/
        public int genStatus;
        /*发电机功率*/
        public String genPowerwatt;
        public String genPowerwattUnit;
        /*发电机方向*/
        public int genDirection;
        /*电池舱门状态*/
        public int batteryCabinetDoorStatus;
        /*电池舱门状态提示语*/
        public String batteryCabinetDoorTip;
        /*是否显示负载*/
        public int showLoad;
        /*计算提示*/
        public String calculateTips;
        /*是否显示电池电量*/
        public int showBatSoc;
        /*智能负载功率*/
        public String smartLoadPowerwatt;
        public String smartLoadPowerwattUnit;
        /*是否显示智能负载的文字说明*/
        public int showLoadDesc;
        /*微逆的功率*/
        public String microPowerWatt;
        public String microPowerWattUnit;
        /*是否显示微逆功率下带的文字说明*/
        public int showMicroPowerDesc;

        /**
         * Shows updateTimeSpan in the largest whole unit below its next threshold, cutting off the
         * remainder: 45 gives 45 seconds, 3700 gives 1 hour, and 90000 gives 1 day. A span of 0 or
         * less gives an empty string, and a year counts as 365 days.
         */
        public String getTimeInterval(Context context) {
            if (updateTimeSpan <= 0) {
                return "";
            }
            if (updateTimeSpan < 60) {
                return context.getString(R.string.common_main_update_time_sec, String.valueOf(updateTimeSpan));
            }
            if (updateTimeSpan < 60 * 60) {
                return context.getString(R.string.common_main_update_time_min, String.valueOf(updateTimeSpan / 60));
            }
            if (updateTimeSpan < 60 * 60 * 24) {
                return context.getString(R.string.common_main_update_time_hour, String.valueOf(updateTimeSpan / (60 * 60)));
            }
            if (updateTimeSpan < 60 * 60 * 24 * 365) {
                return context.getString(R.string.common_main_update_time_day, String.valueOf(updateTimeSpan / (60 * 60 * 24)));
            }
            return context.getString(R.string.common_main_update_time_year, String.valueOf(updateTimeSpan / (60 * 60 * 24 * 365)));
        }
    }

    /**
     * Outage statistics as the server sent them; only the two unit fields are added locally.
     */
    public static final class BackUpRecordModel {
        public String duration;
        public String durationUnit;
        public String maximumDuration;
        public String maxDurationUnit;
        public String occurrenceTimes;
        public String outageTime;
        public String deviceSn;
    }

    /**
     * Shows a blocking dialog for the request. On success it emits true on editFastReportStatus
     * and shows a toast. Status 1 shows two activation lines, and any other status shows a plain
     * save message; a failure emits nothing.
     */
    public void editFastReportStatus(String plantUid, int status) {
        NetManager.getInstance().editFastReportStatus(plantUid, status).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                editFastReportStatus.setValue(true);
                if (status == 1) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.common_successful_activation) + "\n" + ActivityUtils.getTopActivity().getString(R.string.common_real_time_data_activated));
                } else {
                    ToastUtils.showShort(R.string.common_save_success);
                }
            }
        });
    }

    /**
     * Requests income only when a plant is selected, its income flag is 1 and a device serial
     * number is set; otherwise it returns quietly and plantTotalIncome keeps its old value.
     */
    public void getPlantIncomeData() {
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo == null) return;
        if (basicInfo.getEnableShowIncome() == 1) {
            String sn = Injection.shareData().getSelectDeviceSn().getValue();
            if (!TextUtils.isEmpty(sn)) {
                NetManager.getInstance().getPlantIncomeData(basicInfo.getPlantUid(), sn).startSub(new XYObserver<PlantTotalIncomeBean>(false) {
                    @Override
                    public void onSuccess(PlantTotalIncomeBean plantTotalIncomeBean) {
                        plantTotalIncome.setValue(plantTotalIncomeBean);
                    }
                });
            }
        }
    }


    /**
     * Only starts the chain: the list is stored on success, the scene count is requested next, and
     * only then is the list published.
     */
    public void getSmartDeviceList() {
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo == null) return;
        // A failed list request publishes nothing and leaves the previous list in place.
        NetManager.getInstance().getSmartDeviceList(basicInfo.getPlantUid()).startSub(new XYObserver<List<SmartDeviceBean>>(false) {
            @Override
            public void onSuccess(List<SmartDeviceBean> smartDeviceBeans) {
                TabHomeViewModel.this.smartDeviceBeans = smartDeviceBeans;
                // The home page passes 2 as sceneHomeShow.
                getCountSmartScene(2);
            }
        });
    }

    /**
     * Needs a selected plant, because basicInfo is dereferenced here without a null check.
     */
    public void getCountSmartScene(int sceneHomeShow) {
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance().getCountSmartScene(basicInfo.getPlantUid(), 1, sceneHomeShow).startSub(new XYObserver<CountSmartSceneBean>(false) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // The stored device list is still published on failure, so devices appear even
                // without scene counts.
                smartDeviceList.setValue(smartDeviceBeans);

            }
            @Override
            public void onSuccess(CountSmartSceneBean bean) {
                // The device list is published before the count, so observers of the count can
                // already read the new list.
                smartDeviceList.setValue(smartDeviceBeans);
                countSmartSceneBean.setValue(bean);
            }
        });
    }


    public boolean whiteStatusBar = false;
}
