/*
 * Loads and shapes the data for a single inverter's detail screen, and handles deleting the
 * inverter and polling for a firmware upgrade. getInverterDetail turns the server response into
 * one DetailModel of display-ready strings, flags and nested row models, then publishes it through
 * detailModelLiveData once it is fully built. The alarm count and delete calls report back through
 * their own LiveData and event fields. The upgrade check runs as a loop: each call stores its
 * serial numbers and progress key in fields, and the shared runnable re-runs the call on
 * mainHandler until a final status arrives. Callers must set inverterSn (and plantUid for the
 * first request) before calling any network method.
 */
package com.norverio.plant.inverter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.GetInverterDetailResponse;
import com.norverio.common.net.response.InverterAlarmCountBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IBatteryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.BatteryUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseViewModel, which supplies the lceState and ldState objects used below to switch the
 * page between loading, error and content states and to show or hide a blocking loading dialog.
 */
public class InverterDetailViewModel extends BaseViewModel {
    /**
     * Plant id sent with the detail and delete requests; each successful detail load overwrites it
     * with the plant id the server returns, so later deletes use that value.
     */
    public String plantUid;
    /**
     * Serial number of the inverter shown on this screen; no method here assigns it, so the owner
     * must set it before the alarm, detail or delete requests are made.
     */
    public String inverterSn;

    /**
     * Bound to the main looper so that the upgrade polling runnable runs on the main thread, where
     * it sets LiveData values and shows dialogs and toasts.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the plant type only once: getInverterDetail fills it while it is still empty or
     * negative, so a refresh that reports a different type does not emit it again.
     */
    public SingleLiveEvent<Integer> plantTypeEvent = new SingleLiveEvent<>();
    //刷新间隔
    public long refreshInterval;
    //升级设备
    public String upgradeDeviceSn;
    /**
     * Together with upgradeDeviceSn, holds the arguments of the latest upgrade check so the
     * polling runnable can repeat the exact same request.
     */
    public String upgradeModuleSn;
    //升级进度key
    public String progressKeyUpgrade;

    /**
     * Fired with no payload only after the delete request succeeds; a failed delete emits nothing
     * here.
     */
    public SingleLiveEvent<Void> deleteInverterSuccessEvent = new SingleLiveEvent<>();//删除逆变器成功
    //get inverter alarm
    public MutableLiveData<InverterAlarmCountBean> inverterAlarmBean = new MutableLiveData<>();
    //是否是第一进入该界面
    public boolean isFirst = true;
    //非终端用户显示更多
    public boolean moreView = !UserRepository.getInstance().isEndUser();

    //最终的UI数据
    private final MutableLiveData<DetailModel> _detailModel = new MutableLiveData<>();
    /**
     * Read-only view of _detailModel for observers; only the success path of getInverterDetail
     * writes to it, and it does so with a fresh object each time.
     */
    public LiveData<DetailModel> detailModelLiveData = _detailModel;

    /*获取逆变器告警信息*/
    public void getInverterAlarmCount() {
        // The two leading literal arguments are passed through unchanged with the inverter serial.
        // Only onSuccess is overridden, so a failed request leaves the previous alarm bean in
        // place.
        NetManager.getInstance().getAlarmLevelCountInState(1, 1, inverterSn)
            .startSub(new XYObserver<InverterAlarmCountBean>() {

                @Override
                public void onSuccess(InverterAlarmCountBean bean) {
                    // setValue, rather than postValue, only works when this callback runs on the
                    // main thread, because LiveData enforces that.
                    inverterAlarmBean.setValue(bean);
                }
            });
    }

    /*获取逆变器详情*/
    public void getInverterDetail() {
        // Each call sends a new request and, on success, replaces the whole published model;
        // nothing from earlier responses is merged in.
        NetManager.getInstance().getInverterDetail(plantUid, inverterSn, 1)
            .startSub(new XYObserver<GetInverterDetailResponse>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    lceState.showLoading();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    lceState.showError();
                }

                @Override
                public void onSuccess(GetInverterDetailResponse response) {
                    // Switching to content and clearing isFirst happen before the model is built,
                    // so observers of the page state may react before detailModelLiveData gets its
                    // new value.
                    lceState.showContent();
                    isFirst = false;
                    plantUid = response.getPlantUid();
                    // Example: the value starts as null, so the first response with type 2 sets it
                    // to 2; later responses find 2, which is neither null nor negative, and skip
                    // the set. Setting it to -1 elsewhere would allow the next response to emit
                    // again.
                    if (plantTypeEvent.getValue() == null || plantTypeEvent.getValue() < 0) {
                        plantTypeEvent.setValue(response.getType());
                    }
                    //将典型的数据转换
                    DetailModel detailModel = new DetailModel();
                    // A new DetailModel is built for each response, and its lists start empty, so
                    // rows from an earlier refresh never build up in a later one.
                    detailModel.batteryLevelName = response.getBatteryLevelName();
                    detailModel.type = response.getType();
                    detailModel.solarPower = response.getSolarPower();
                    detailModel.updateDate = response.getUpdateDate();
                    detailModel.lcdSwVersion = response.getLcdSwVersion();
                    detailModel.lcdHwVersion = response.getLcdHwVersion();
                    detailModel.showInvTemp = response.getShowInvTemp();
                    detailModel.invTemp = response.getInvTemp();
                    // Every server flag here becomes a boolean through a comparison with 1, so 0,
                    // 2, -1 or any other value all give false.
                    detailModel.enableDelete = (response.getEnableDelete() == 1);
                    detailModel.enableEdit = (response.getEnableEdit() == 1);
                    detailModel.enableRemote = (response.getEnableRemote() == 1);
                    detailModel.isHistory = (response.getIsHistory() == 1);
                    detailModel.enableBatteryInfo = (response.getEnableBatteryInfo() == 1);
                    detailModel.enableCapacityBalanceChart = (response.getEnableCapacityBalanceChart() == 1);
                    detailModel.enableEnergyStatistics = (response.getEnableEnergyStatistics() == 1);
                    detailModel.enableGridInfo = (response.getEnableGridInfo() == 1);
                    detailModel.enableLoadInfo = (response.getEnableLoadInfo() == 1);
                    detailModel.enableLoadStatistics = (response.getEnableLoadStatistics() == 1);
                    detailModel.enablePowerAnalysisChart = (response.getEnablePowerAnalysisChart() == 1);
                    detailModel.enableGridEnergyChart = (response.getEnableGridEnergyChart() == 1);
                    detailModel.enableGridPowerChart = (response.getEnableGridPowerChart() == 1);
                    detailModel.enablePvInfo = (response.getEnablePvInfo() == 1);
                    detailModel.enableModuleSn = (response.getEnableModuleSn() == 1);
                    detailModel.enableDisplayFw = (response.getEnableDisplayFw() == 1);
                    detailModel.enableMasterMCUFw = (response.getEnableMasterMCUFw() == 1);
                    detailModel.ifCMPDevice = (response.getIfCMPDevice() == 1);
                    detailModel.ifCH2Device = response.getIfCH2Device() == 1;
                    detailModel.tableType = response.getTableType();
                    detailModel.enableBluetoothPsw = response.getEnableBluePassword() == 1;
                    // The AC coupling flag depends on text, not on a number: TextUtils.isEmpty
                    // treats both null and "" as empty, so only a non-empty string turns it on.
                    detailModel.enableAcFun = !TextUtils.isEmpty(response.getAcCouplingFunction());
                    detailModel.totalLoadPowerwattHidden = response.getTotalLoadPowerwattHidden();
                    detailModel.enableShowUpgradeBtn = response.getEnableShowUpgradeBtn() == 1;
                    // The statistics block is dereferenced without a null check here and all
                    // through the rest of this method.
                    detailModel.showParallelLoad = response.getDeviceStatisticsData().getShowParallelLoad() == 1;

                    // This local alias is used only for the four meter flags copied near the end;
                    // the other lines fetch the same block again through its getter.
                    GetInverterDetailResponse.DeviceStatisticsDataBean dataBean = response.getDeviceStatisticsData();
                    //历史发电
                    detailModel.gridTodayPvEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTodayPvEnergy());
                    // Each energy figure is split into two fields: the number from
                    // changeEnergyData and the unit from getEnergyDataUnit, both computed from the
                    // same raw value so they match. The grid* and total* PV pairs are both filled
                    // from getTotalPvEnergy.
                    detailModel.gridMonthPvEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getMonthPvEnergy());
                    detailModel.gridTotalPvEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalPvEnergy());
                    detailModel.gridTodayPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTodayPvEnergy());
                    detailModel.gridMonthPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getMonthPvEnergy());
                    detailModel.gridTotalPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalPvEnergy());
                    detailModel.ifBindEManager = response.getIfBindEManager();
                    // totalPvEnergy and its unit come from the same raw value as
                    // gridTotalPvEnergy, so the two always hold identical text.
                    detailModel.totalPvEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalPvEnergy());
                    detailModel.totalPvSelfConsumedEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalPvSelfConsumedEnergy());
                    detailModel.totalSellEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalSellEnergy());
                    detailModel.totalPvEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalPvEnergy());
                    detailModel.totalPvSelfConsumedEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalPvSelfConsumedEnergy());
                    detailModel.totalSellEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalSellEnergy());
                    detailModel.totalLoadEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalLoadEnergy());
                    detailModel.totalLoadSelfConsumedEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalLoadSelfConsumedEnergy());
                    // The server getter spells it Feedin and the model field spells it FeedIn;
                    // both refer to the same value.
                    detailModel.totalFeedInEnergy = UnitUtils.changeEnergyData(response.getDeviceStatisticsData().getTotalFeedinEnergy());
                    detailModel.totalLoadEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalLoadEnergy());
                    detailModel.totalLoadSelfConsumedEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalLoadSelfConsumedEnergy());
                    detailModel.totalFeedInEnergyUnit = UnitUtils.getEnergyDataUnit(response.getDeviceStatisticsData().getTotalFeedinEnergy());
                    // For power and battery energy, the raw value is first rounded by
                    // getRoundString and then gets its unit text; the percentage on the battery
                    // line below is appended without rounding.
                    detailModel.totalLoadPowerWatt = UnitUtils.concatUnitW(UnitUtils.getRoundString(response.getDeviceStatisticsData().getTotalLoadPowerwatt()));
                    detailModel.totalBatChgEnergy = UnitUtils.concatUnitKwh(UnitUtils.getRoundString(response.getDeviceStatisticsData().getTotalBatChgEnergy()));
                    detailModel.totalBatDisEnergy = UnitUtils.concatUnitKwh(UnitUtils.getRoundString(response.getDeviceStatisticsData().getTotalBatDisEnergy()));
                    detailModel.batEnergyPercent = UnitUtils.concatUnitPercent(response.getDeviceStatisticsData().getBatEnergyPercent());
                    detailModel.batPower = UnitUtils.concatUnitW(UnitUtils.getRoundString(response.getDeviceStatisticsData().getBatPower()));
                    //实时状态
                    StatusModel statusModel = new StatusModel();
                    // Current power and apparent power are both formatted from getPowerNow; the
                    // only difference is the W or VA unit appended.
                    statusModel.curPower = UnitUtils.concatUnitW(UnitUtils.getRoundString(response.getDeviceStatisticsData().getPowerNow()));
                    statusModel.runningState = response.getRunningState();
                    statusModel.updateDate = response.getDeviceStatisticsData().getUpdateDate();
                    statusModel.apparentPower = UnitUtils.concatUnitVA(UnitUtils.getRoundString(response.getDeviceStatisticsData().getPowerNow()));
                    detailModel.statusModel = statusModel;
                    //基本信息
                    InfoModel itemInfo = new InfoModel();
                    // The basic information section mixes raw strings with formatted ones: rated
                    // power is rounded with kW appended, and the firmware strings go through
                    // getDefaultString.
                    itemInfo.model = response.getDeviceType();
                    itemInfo.ratePower = UnitUtils.concatUnitKw(UnitUtils.getRoundString(response.getRatePower()));
                    itemInfo.aliases = response.getAliases();
                    itemInfo.plantName = response.getPlantName();
                    itemInfo.plantUid = response.getPlantUid();
                    itemInfo.inverterSn = response.getDeviceSn();
                    itemInfo.moduleSn = response.getModuleSn();
                    itemInfo.isShowModuleSignal = response.getIsShowModuleSignal();
                    itemInfo.moduleSignal = response.getModuleSignal();
                    itemInfo.moduleFw = UnitUtils.getDefaultString(response.getModuleFw());
                    itemInfo.displayFw = UnitUtils.getDefaultString(response.getDisplayFw());
                    itemInfo.masterMCUFw = UnitUtils.getDefaultString(response.getMasterMCUFw());
                    itemInfo.userName = response.getUserName();
                    // An empty or null stored password becomes "" and SaltEnCodeHelper is not
                    // called; any other value is passed through getDeString before it is stored
                    // for display.
                    itemInfo.bluetoothPsw = TextUtils.isEmpty(response.getBluePassword()) ? "" : SaltEnCodeHelper.getDeString(response.getBluePassword());
                    itemInfo.acFun = response.getAcCouplingFunction();
                    detailModel.infoModel = itemInfo;
                    //包含有PV数据
                    if (response.getDeviceStatisticsData().getPvList() != null) {
                        // When the PV list is absent the loop is skipped, leaving pvList empty but
                        // never null; the grid, load and battery lists below follow the same rule.
                        for (GetInverterDetailResponse.DeviceStatisticsDataBean.PvListBean item : response.getDeviceStatisticsData().getPvList()) {
                            PvModel pvModel = new PvModel();
                            pvModel.pvNo = item.getPvNo();
                            pvModel.pvcurr = UnitUtils.concatUnitA(item.getPvcurr());
                            pvModel.pvpower = UnitUtils.concatUnitW(UnitUtils.getRoundString(item.getPvpower()));
                            pvModel.pvvolt = UnitUtils.concatUnitV(item.getPvvolt());
                            // The four string currents are joined in order 1 to 4 with "-" between
                            // them, each one with its A unit, so the text always has three
                            // separators, even when some of the values are empty.
                            pvModel.pvstrcurr = UnitUtils.concatUnitA(item.getPvstrcurr1()) + "-" + UnitUtils.concatUnitA(item.getPvstrcurr2())
                                    + "-" + UnitUtils.concatUnitA(item.getPvstrcurr3()) + "-" + UnitUtils.concatUnitA(item.getPvstrcurr4());
                            detailModel.pvList.add(pvModel);
                        }
                    }
                    //包含有电网数据
                    if (response.getDeviceStatisticsData().getGridList() != null) {
                        // Each grid phase becomes one GridModel, with current, voltage, power and
                        // frequency carrying their units and gridName copied as is.
                        for (GetInverterDetailResponse.DeviceStatisticsDataBean.GridListBean item : response.getDeviceStatisticsData().getGridList()) {
                            GridModel gridModel = new GridModel();
                            gridModel.gridNo = item.getGridNo();
                            gridModel.gridName = item.getGridName();
                            gridModel.gridCurr = UnitUtils.concatUnitA(item.getGridCurr());
                            gridModel.gridVolt = UnitUtils.concatUnitV(item.getGridVolt());
                            gridModel.gridPowerwatt = UnitUtils.concatUnitW(UnitUtils.getRoundString(item.getGridPowerwatt()));
                            gridModel.gridFreq = UnitUtils.concatUnitHz(item.getGridFreq());
                            detailModel.gridList.add(gridModel);
                        }
                    }
                    //包含有电网输出数据
                    if (response.getDeviceStatisticsData().getLoadList() != null) {
                        // One LoadModel per load output, built in list order, with each number
                        // formatted as a string with its unit.
                        for (GetInverterDetailResponse.DeviceStatisticsDataBean.LoadListBean item : response.getDeviceStatisticsData().getLoadList()) {
                            LoadModel loadModel = new LoadModel();
                            loadModel.loadNo = item.getLoadNo();
                            loadModel.outCurr = UnitUtils.concatUnitA(item.getOutCurr());
                            loadModel.outFreq = UnitUtils.concatUnitHz(item.getOutFreq());
                            loadModel.outPowerVA = UnitUtils.concatUnitW(UnitUtils.getRoundString(item.getOutPowerVA()));
                            loadModel.outPowerWatt = UnitUtils.concatUnitW(UnitUtils.getRoundString(item.getOutPowerWatt()));
                            loadModel.outVolt = UnitUtils.concatUnitV(item.getOutVolt());
                            detailModel.loadList.add(loadModel);
                        }
                    }
                    //包含有电池数据
                    if (response.getDeviceStatisticsData().getBatteryList() != null) {
                        // Each battery entry becomes a BatteryModel whose status, type and unit
                        // text are resolved on the client, one battery at a time.
                        for (GetInverterDetailResponse.DeviceStatisticsDataBean.BatteryListBean item : response.getDeviceStatisticsData().getBatteryList()) {
                            BatteryModel batteryModel = new BatteryModel();
                            batteryModel.batteryNo = item.getBatteryNo();
                            // The status text is resolved with the current top activity as
                            // context, so an activity must be on top when the response arrives.
                            batteryModel.batteryStatus = BatteryUtils.getBatteryDetailStatusString(ActivityUtils.getTopActivity(), item.getRunningState());
                            batteryModel.shouldHideBatteryCapacity = item.isShouldHideBatteryCapacity();
                            batteryModel.batCapacity = UnitUtils.getUnitString(item.getBatCapacity(), item.getUnitOfCapacity());
                            batteryModel.batCurrent = UnitUtils.concatUnitA(item.getBatCurrent());
                            batteryModel.batEnergyPercent = UnitUtils.concatUnitPercent(item.getBatEnergyPercent());
                            batteryModel.batPower = UnitUtils.concatUnitW(UnitUtils.getRoundString(item.getBatPower()));
                            // The battery type label comes from the service registered at the
                            // ARouter path "/battery/BatteryService"; the service is looked up and
                            // cast to IBatteryService again for every battery.
                            batteryModel.batType = ((IBatteryService) ARouter.getInstance().build("/battery/BatteryService").navigation()).getBatteryString(item.getBatType());
                            batteryModel.batVoltage = UnitUtils.concatUnitV(item.getBatVoltage());
                            batteryModel.batCycleNum = UnitUtils.concatUnitTimes(item.getBatCyclenum());
                            // The show-battery-data flag comes from the statistics block, not from
                            // the battery item, so every battery in one response gets the same
                            // value.
                            batteryModel.isShowBatElectronic = response.getDeviceStatisticsData().getIsShowBatElectronic() == 1;
                            detailModel.batteryList.add(batteryModel);
                        }
                    }
                    //负载统计
                    if (response.getDeviceStatisticsData().getLoadData() != null) {
                        // loadDataModel is set only when the server sends load data; otherwise it
                        // stays null and consumers must check for that.
                        GetInverterDetailResponse.LoadDataBean loadData = response.getDeviceStatisticsData().getLoadData();
                        LoadDataModel loadDataModel = new LoadDataModel();
                        loadDataModel.systotalloadwattHidden = loadData.getSystotalloadwattHidden();
                        loadDataModel.systotalloadwatt = UnitUtils.concatUnitW(UnitUtils.getRoundString(loadData.getSystotalloadwatt()));
                        List<GetInverterDetailResponse.GridLoadListBean> onGridLoadList = loadData.getOnGridLoadList();
                        List<GetInverterDetailResponse.GridLoadListBean> outGridLoadList = loadData.getOutGridLoadList();
                        List<GridLoadListModel> gridLoadListModels = new ArrayList<>();
                        List<GridLoadListModel> outGridLoadListModels = new ArrayList<>();
                        // A null or empty on-grid list becomes an empty ArrayList, so the two
                        // sub-lists of a built LoadDataModel are never null.
                        if (onGridLoadList != null && !onGridLoadList.isEmpty()) {
                            for (GetInverterDetailResponse.GridLoadListBean onGridLoadListBean : onGridLoadList) {
                                GridLoadListModel gridLoadListModel = new GridLoadListModel();
                                gridLoadListModel.loadNo = onGridLoadListBean.getLoadNo();
                                gridLoadListModel.outCurr = onGridLoadListBean.getOutCurr();
                                gridLoadListModel.outFreq = onGridLoadListBean.getOutFreq();
                                gridLoadListModel.outPowerVA = onGridLoadListBean.getOutPowerVA();
                                gridLoadListModel.outPowerWatt = onGridLoadListBean.getOutPowerWatt();
                                gridLoadListModel.outVolt = onGridLoadListBean.getOutVolt();
                                gridLoadListModels.add(gridLoadListModel);
                            }
                        }
                        // The off-grid list uses the same copy rules as the on-grid list; its
                        // values stay raw strings with no units appended, unlike LoadModel.
                        if (outGridLoadList != null && !outGridLoadList.isEmpty()) {
                            for (GetInverterDetailResponse.GridLoadListBean outGridLoadListBean : outGridLoadList) {
                                GridLoadListModel gridLoadListModel = new GridLoadListModel();
                                gridLoadListModel.loadNo = outGridLoadListBean.getLoadNo();
                                gridLoadListModel.outCurr = outGridLoadListBean.getOutCurr();
                                gridLoadListModel.outFreq = outGridLoadListBean.getOutFreq();
                                gridLoadListModel.outPowerVA = outGridLoadListBean.getOutPowerVA();
                                gridLoadListModel.outPowerWatt = outGridLoadListBean.getOutPowerWatt();
                                gridLoadListModel.outVolt = outGridLoadListBean.getOutVolt();
                                outGridLoadListModels.add(gridLoadListModel);
                            }
                        }
                        // Both lists are assigned even when they are empty, which keeps the rule
                        // that they are never null.
                        loadDataModel.onGridLoadList = gridLoadListModels;
                        loadDataModel.outGridLoadList = outGridLoadListModels;
                        detailModel.loadDataModel = loadDataModel;
                    }
                    //acCoupleData
                    if (response.getDeviceStatisticsData().getAcCoupleData() != null) {
                        // The AC coupling meter values are copied over as raw strings with no
                        // rounding or unit text; acCoupleBean stays null when the block is absent.
                        GetInverterDetailResponse.AcCoupleData acCoupleData = response.getDeviceStatisticsData().getAcCoupleData();
                        AcCoupleBean acCoupleBean = new AcCoupleBean();
                        acCoupleBean.meterBCurr1 = acCoupleData.getMeterBCurr1();
                        acCoupleBean.meterBCurr2 = acCoupleData.getMeterBCurr2();
                        acCoupleBean.meterBCurr3 = acCoupleData.getMeterBCurr3();
                        acCoupleBean.meterBPowerWatt1 = acCoupleData.getMeterBPowerWatt1();
                        acCoupleBean.meterBPowerWatt2 = acCoupleData.getMeterBPowerWatt2();
                        acCoupleBean.meterBPowerWatt3 = acCoupleData.getMeterBPowerWatt3();
                        acCoupleBean.meterBVolt1 = acCoupleData.getMeterBVolt1();
                        acCoupleBean.meterBVolt2 = acCoupleData.getMeterBVolt2();
                        acCoupleBean.meterBVolt3 = acCoupleData.getMeterBVolt3();
                        acCoupleBean.parallMonthPVMeterEnergy = acCoupleData.getParallMonthPVMeterEnergy();
                        acCoupleBean.parallTodayPVMeterEnergy = acCoupleData.getParallTodayPVMeterEnergy();
                        acCoupleBean.parallTotalPVMeterEnergy = acCoupleData.getParallTotalPVMeterEnergy();
                        acCoupleBean.parallTotalPVPower = acCoupleData.getParallTotalPVPower();
                        acCoupleBean.parallYearPVMeterEnergy = acCoupleData.getParallYearPVMeterEnergy();
                        acCoupleBean.splitPhaseGridFlag = acCoupleData.getSplitPhaseGridFlag();
                        detailModel.acCoupleBean = acCoupleBean;
                    }
                    //meterVo
                    if (response.getDeviceStatisticsData().getMeterVo() != null) {
                        // Both meters' three-phase readings are copied as raw strings; meterModel
                        // stays null when the server sends no meter block.
                        GetInverterDetailResponse.MeterVoBean meterVo = response.getDeviceStatisticsData().getMeterVo();
                        MeterVoBean meterVoBean = new MeterVoBean();
                        meterVoBean.meterACurr1 = meterVo.getMeterACurr1();
                        meterVoBean.meterACurr2 = meterVo.getMeterACurr2();
                        meterVoBean.meterACurr3 = meterVo.getMeterACurr3();
                        meterVoBean.meterAFreq1 = meterVo.getMeterAFreq1();
                        meterVoBean.meterAFreq2 = meterVo.getMeterAFreq2();
                        meterVoBean.meterAFreq3 = meterVo.getMeterAFreq3();
                        meterVoBean.meterAPowerFactor1 = meterVo.getMeterAPowerFactor1();
                        meterVoBean.meterAPowerFactor2 = meterVo.getMeterAPowerFactor2();
                        meterVoBean.meterAPowerFactor3 = meterVo.getMeterAPowerFactor3();
                        meterVoBean.meterAPowerwatt1 = meterVo.getMeterAPowerwatt1();
                        meterVoBean.meterAPowerwatt2 = meterVo.getMeterAPowerwatt2();
                        meterVoBean.meterAPowerwatt3 = meterVo.getMeterAPowerwatt3();
                        meterVoBean.meterAVolt1 = meterVo.getMeterAVolt1();
                        meterVoBean.meterAVolt2 = meterVo.getMeterAVolt2();
                        meterVoBean.meterAVolt3 = meterVo.getMeterAVolt3();
                        meterVoBean.meterBCurr1 = meterVo.getMeterBCurr1();
                        meterVoBean.meterBCurr2 = meterVo.getMeterBCurr2();
                        meterVoBean.meterBCurr3 = meterVo.getMeterBCurr3();
                        meterVoBean.meterBFreq1 = meterVo.getMeterBFreq1();
                        meterVoBean.meterBFreq2 = meterVo.getMeterBFreq2();
                        meterVoBean.meterBFreq3 = meterVo.getMeterBFreq3();
                        meterVoBean.meterBPowerFactor1 = meterVo.getMeterBPowerFactor1();
                        meterVoBean.meterBPowerFactor2 = meterVo.getMeterBPowerFactor2();
                        meterVoBean.meterBPowerFactor3 = meterVo.getMeterBPowerFactor3();
                        meterVoBean.meterBPowerwatt1 = meterVo.getMeterBPowerwatt1();
                        meterVoBean.meterBPowerwatt2 = meterVo.getMeterBPowerwatt2();
                        meterVoBean.meterBPowerwatt3 = meterVo.getMeterBPowerwatt3();
                        meterVoBean.meterBVolt1 = meterVo.getMeterBVolt1();
                        meterVoBean.meterBVolt2 = meterVo.getMeterBVolt2();
                        meterVoBean.meterBVolt3 = meterVo.getMeterBVolt3();
                        detailModel.meterModel = meterVoBean;
                    }
                    //表A信息
                    if (response.getDeviceStatisticsData().getMeterAList() != null) {
                        // Unlike pvList, meterAModelList has no default, so it stays null when the
                        // server omits the list and is an empty list only when the server sends an
                        // empty one.
                        List<GetInverterDetailResponse.MeterABListBean> meterAList = response.getDeviceStatisticsData().getMeterAList();
                        List<MeterAListModel> meterAListModels = new ArrayList<>();
                        for (GetInverterDetailResponse.MeterABListBean meterAListBean : meterAList) {
                            MeterAListModel meterAListModel = new MeterAListModel();
                            meterAListModel.curr = meterAListBean.getCurr();
                            meterAListModel.freq = meterAListBean.getFreq();
                            meterAListModel.powerWatt = meterAListBean.getPowerWatt();
                            meterAListModel.seq = meterAListBean.getSeq();
                            meterAListModel.volt = meterAListBean.getVolt();
                            meterAListModel.powerFactor = meterAListBean.getPowerFactor();
                            meterAListModel.totalPowerWatt = meterAListBean.getTotalPowerWatt();
                            meterAListModels.add(meterAListModel);
                        }
                        detailModel.meterAModelList = meterAListModels;
                    }
                    //表B信息
                    if (response.getDeviceStatisticsData().getMeterBList() != null) {
                        // Meter B rows reuse the MeterAListModel type and the same field-by-field
                        // copy, and end up in meterBModelList.
                        List<GetInverterDetailResponse.MeterABListBean> meterBList = response.getDeviceStatisticsData().getMeterBList();
                        List<MeterAListModel> meterBListModels = new ArrayList<>();
                        for (GetInverterDetailResponse.MeterABListBean meterBListBean : meterBList) {
                            MeterAListModel meterBListModel = new MeterAListModel();
                            meterBListModel.curr = meterBListBean.getCurr();
                            meterBListModel.freq = meterBListBean.getFreq();
                            meterBListModel.powerWatt = meterBListBean.getPowerWatt();
                            meterBListModel.seq = meterBListBean.getSeq();
                            meterBListModel.volt = meterBListBean.getVolt();
                            meterBListModel.powerFactor = meterBListBean.getPowerFactor();
                            meterBListModel.totalPowerWatt = meterBListBean.getTotalPowerWatt();
                            meterBListModels.add(meterBListModel);
                        }
                        detailModel.meterBModelList = meterBListModels;
                    }
                    // The show and status flags for each meter are copied whether or not the
                    // matching meter list or block was present.
                    detailModel.ifShowMeterA = dataBean.getIfShowMeterA();
                    detailModel.ifShowMeterB = dataBean.getIfShowMeterB();
                    detailModel.aMeterStatus = dataBean.getaMeterStatus();
                    detailModel.bMeterStatus = dataBean.getbMeterStatus();
                    //是否为平行机
                    detailModel.isParallel = response.getDeviceStatisticsData().getIsParallel();
                    detailModel.parallelId = response.getDeviceStatisticsData().getParallelId();
                    detailModel.parallBatPower = response.getDeviceStatisticsData().getParallBatPower();
                    detailModel.parallGridPower = response.getDeviceStatisticsData().getParallGridPower();
                    detailModel.parallLoadPower = response.getDeviceStatisticsData().getParallLoadPower();
                    detailModel.parallPVPower = response.getDeviceStatisticsData().getParallPVPower();
                    detailModel.parallSOC = response.getDeviceStatisticsData().getParallSOC();
                    detailModel.showBatSoc = response.getDeviceStatisticsData().getShowBatSoc();
                    // DC-DC rows are built only when dcdcSupport equals 1, and the apparent-power
                    // display flag is derived the same way.
                    detailModel.enableDcdc = response.getDeviceStatisticsData().getDcdcSupport() == 1;
                    detailModel.enableShowVAW = response.getDeviceStatisticsData().getEnableShowVAW() == 1;

                    // The first row is always the local total, showing "--" for voltage and
                    // current and only the total power. Then comes one row per battery group: with
                    // two groups the list holds three rows. The clear is a no-op on this fresh
                    // model.
                    if (detailModel.enableDcdc) {
                        detailModel.dcdcInfoModelList.clear();
                        DcdcInfoModel dcdcInfoModel = new DcdcInfoModel();
                        dcdcInfoModel.name = ActivityUtils.getTopActivity().getString(R.string.local_total) + "(V/A/W)";
                        dcdcInfoModel.volt = "--";
                        dcdcInfoModel.curr = "--";
                        dcdcInfoModel.power = UnitUtils.concatUnitW(response.getDeviceStatisticsData().getDcdcTotalPower());
                        detailModel.dcdcInfoModelList.add(dcdcInfoModel);

                        if (response.getDeviceStatisticsData().getDcdcGroupBatteryList() != null) {
                            for (GetInverterDetailResponse.DcdcGroupBatteryListBean dcdcGroupBatteryListBean : response.getDeviceStatisticsData().getDcdcGroupBatteryList()) {
                                DcdcInfoModel temp = new DcdcInfoModel();
                                // Row label example: the localized battery pack label, then the
                                // group number 1, then "(V/A/W)" all joined into one string; it
                                // also reads resources from the top activity.
                                temp.name = ActivityUtils.getTopActivity().getString(R.string.local_battery_pack) + dcdcGroupBatteryListBean.getBatGroupNum() + "(V/A/W)";
                                temp.volt = UnitUtils.concatUnitV(dcdcGroupBatteryListBean.getSysTotalVol());
                                temp.curr = UnitUtils.concatUnitA(dcdcGroupBatteryListBean.getSysTotalCur());
                                temp.power = UnitUtils.concatUnitW(dcdcGroupBatteryListBean.getSysTotalPow());
                                detailModel.dcdcInfoModelList.add(temp);
                            }
                        }
                    }
                    /*AFCI部分*/
                    if (response.getAfciInfoList() != null) {
                        // When the AFCI list is absent, afciInfoModelList stays empty; each entry
                        // keeps only its index and software version.
                        detailModel.afciInfoModelList.clear();
                        for (GetInverterDetailResponse.AfciListBean afciListBean : response.getAfciInfoList()) {
                            AfciInfoModel afciInfoModel = new AfciInfoModel();
                            afciInfoModel.index = afciListBean.getIndex();
                            afciInfoModel.version = afciListBean.getSwVersion();
                            detailModel.afciInfoModelList.add(afciInfoModel);
                        }
                    }
                    // The model is published once, after every section is built, so observers
                    // never see a partly filled DetailModel.
                    _detailModel.setValue(detailModel);
                }
            });
    }


    /**
     * The plant password is sent together with the current plantUid and inverterSn. The loading
     * dialog is shown on start and hidden in onFinish, so it goes away whether the call succeeds
     * or fails.
     */
    public void deleteInverter(String plantPsw) {
        NetManager.getInstance().deleteInverter(plantUid, inverterSn, plantPsw).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                // call() sends the event with no payload; the screen reacts to the event itself,
                // not to any data.
                deleteInverterSuccessEvent.call();
            }
        });
    }

    //检查固件信息是否为最新，如果不是，返回是否需要跳转到升级的页面
    public void checkDeviceIfNeedUpgradeRemote2(String sn, String moduleSn) {
        // The serial numbers are stored before the request so that runnable can repeat this call
        // with the same arguments when polling.
        upgradeDeviceSn = sn;
        upgradeModuleSn = moduleSn;
        // progressKeyUpgrade holds whatever the last response returned, or null before the first
        // reply unless it was set elsewhere; the literal 1 is passed through unchanged.
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(sn, moduleSn, 1, progressKeyUpgrade).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The loading dialog is requested on every poll because each repeated call goes
                // through onStart; catching Exception also covers a null top activity, because
                // calling a method on null throws inside the try.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                    // 顶部页面不是BaseActivity时忽略
                }
            }

            @Override
            public void onFinish() {
                // The dialog is not hidden here; onFailure and the final statuses in onSuccess
                // hide it, which keeps it visible between polls.
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                //网络请求失败，停止轮询
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                    // 顶部页面不是BaseActivity时忽略
                }
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean checkDeviceUpgradeBean) {
                // A null body changes nothing: polling state, progress key and loading dialog all
                // stay as they were.
                if (checkDeviceUpgradeBean != null) {
                    int status = checkDeviceUpgradeBean.getStatus();
                    // The progress key is saved before the status is checked, so the next poll
                    // sends the key this response returned.
                    progressKeyUpgrade = checkDeviceUpgradeBean.getProgressKey();
                    // Status 1 means the check is still in progress: the same runnable is
                    // scheduled again with an interval of 3 through HandlerUtils, and the early
                    // return skips the stop and dialog-hide steps.
                    if (status == 1) {
                        //继续轮询
                        refreshInterval = 3;
                        HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        return;
                    }  else if (status == 2) {
                        // On status 2 the screen routes to the automatic upgrade page with only
                        // the device serial when ifNeedUpgrade equals 1; any other value shows the
                        // no-new-version toast.
                        if (checkDeviceUpgradeBean.getIfNeedUpgrade() == 1) {
                            RouteUtil.forwardDiagnosisAutoUpgrade(0, null, sn, null, 0, false, null, null);
                        } else {
                            ToastUtils.show(R.string.common_no_upgrade_version_found);
                        }
                    } else if (status == 3 || status == 4) {
                        // Statuses 3 and 4 show the server's error text in a dialog that cannot be
                        // closed by tapping outside; its confirm callback returns true.
                        new TipDialog(ActivityUtils.getTopActivity()).setContent(checkDeviceUpgradeBean.getErrorInfo()).setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), v -> true).setCancelOutSide(false).show();
                    }
                    //停止轮询
                    HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                    // This point is reached for statuses 2, 3, 4 and any other value except 1; an
                    // unknown status stops polling and hides the dialog without a message.
                    try {
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    } catch (Exception ignored) {
                        // 顶部页面不是BaseActivity时忽略
                    }
                }
            }
        });
    }


    /**
     * The lambda reads upgradeDeviceSn and upgradeModuleSn when it runs, not when it is created,
     * so each poll uses the values stored by the latest call. It is final so that scheduling and
     * removal work on one instance.
     */
    public final Runnable runnable = () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn, upgradeModuleSn);

    /*****************************************Model*****************************************/
    static final class DetailModel {
        //电池等级
        public String batteryLevelName;
        //类型
        public int type;
        //PV功率
        public String solarPower;
        //更新时间
        public String updateDate;
        //按钮状态
        public boolean enableDelete;
        /**
         * These three permission flags, like every enable* boolean in this class, are true only
         * when the server sent 1.
         */
        public boolean enableEdit;
        public boolean enableRemote;
        public boolean isHistory;
        /**
         * Kept as the raw server integer; unlike the enable flags, it is not converted to a
         * boolean.
         */
        public int ifBindEManager;
        //实时功率
        public StatusModel statusModel;
        //基本信息
        public InfoModel infoModel;
        //历史发电
        public String gridTodayPvEnergy;
        /**
         * Every energy figure in this group is stored as a number string and a separate unit
         * string, both formatted from the same raw value.
         */
        public String gridTodayPvEnergyUnit;
        public String gridMonthPvEnergy;
        public String gridMonthPvEnergyUnit;
        public String gridTotalPvEnergy;
        public String gridTotalPvEnergyUnit;
        public String totalPvEnergy;
        public String totalPvEnergyUnit;
        public String totalPvSelfConsumedEnergy;
        public String totalPvSelfConsumedEnergyUnit;
        public String totalFeedInEnergy;
        public String totalFeedInEnergyUnit;
        public String totalSellEnergy;
        public String totalSellEnergyUnit;
        public String totalLoadEnergy;
        public String totalLoadEnergyUnit;
        public String totalLoadSelfConsumedEnergy;
        public String totalLoadSelfConsumedEnergyUnit;
        //负载统计
        public String totalLoadPowerWatt;
        /**
         * The charge and discharge totals already have kWh appended after rounding, so the UI
         * shows them as they are.
         */
        public String totalBatChgEnergy;
        public String totalBatDisEnergy;
        public String batEnergyPercent;
        public String batPower;
        //LCD版本
        public String lcdSwVersion;
        /**
         * Both LCD versions are copied unformatted from the response.
         */
        public String lcdHwVersion;
        //温度
        public int showInvTemp;
        /**
         * Stored as raw text; whether it is shown depends on the showInvTemp integer, which is
         * also copied raw.
         */
        public String invTemp;
        //是否展示 负载功率
        public int totalLoadPowerwattHidden;
        //pv信息
        public List<PvModel> pvList = new ArrayList<>();
        //电网数据
        public List<GridModel> gridList = new ArrayList<>();
        //电网输出
        public List<LoadModel> loadList = new ArrayList<>();
        //电池
        public List<BatteryModel> batteryList = new ArrayList<>();
        /**
         * Each of these section switches comes from a server integer compared with 1.
         */
        public boolean enableBatteryInfo;
        public boolean enableCapacityBalanceChart;
        public boolean enableEnergyStatistics;
        public boolean enableGridInfo;
        public boolean enableLoadInfo;
        public boolean enableLoadStatistics;
        public boolean enablePowerAnalysisChart;
        public boolean enableGridEnergyChart;
        public boolean enableGridPowerChart;
        public boolean enablePvInfo;
        public boolean enableMasterMCUFw;
        public boolean enableDisplayFw;
        public boolean enableModuleSn;
        public boolean ifCMPDevice;

        /**
         * Set from the server's CH2 integer compared with 1, the same way as ifCMPDevice.
         */
        public boolean ifCH2Device;

        //table
        public int tableType;//table类型
        //判断是否显示蓝牙密码显示
        public boolean enableBluetoothPsw;
        //判断是否显示耦合
        public boolean enableAcFun;
        //是否显示逆变器升级按钮
        public boolean enableShowUpgradeBtn;
        //负载统计
        public LoadDataModel loadDataModel;

        //AcCoupleBean
        public AcCoupleBean acCoupleBean;

        /**
         * Stays null unless the response carries a meter block.
         */
        public MeterVoBean meterModel;
        /**
         * Both meter row lists stay null when the server omits them, so consumers must check for
         * null before iterating.
         */
        public List<MeterAListModel> meterAModelList;
        public List<MeterAListModel> meterBModelList;
        /**
         * The meter show and status values stay as raw integers from the statistics block.
         */
        public int ifShowMeterA;
        public int ifShowMeterB;
        public int aMeterStatus;
        public int bMeterStatus;

        /**
         * The parallel id and the isParallel flag are raw integers, copied without any conversion.
         */
        public int isParallel;
        public int parallelId;
        /**
         * The parallel power and SOC fields keep the server text without units or rounding.
         */
        public String parallPVPower;
        public String parallGridPower;
        public String parallBatPower;
        public String parallSOC;
        public String parallLoadPower;

        /**
         * True only when the statistics block's showParallelLoad equals 1.
         */
        public boolean showParallelLoad;
        //是否展示电池SOC
        public int showBatSoc;
        /**
         * Controls whether dcdcInfoModelList is filled; when it is false the list stays empty.
         */
        public boolean enableDcdc;
        /**
         * Final, so the instance never changes; getInverterDetail clears it and adds rows to it
         * instead of replacing it.
         */
        public final List<DcdcInfoModel> dcdcInfoModelList = new ArrayList<>();
        //是否展示视在功率
        public boolean enableShowVAW;
        //AFCI
        public final List<AfciInfoModel> afciInfoModelList = new ArrayList<>();
    }

    /**
     * Holds the live status values shown at the top of the detail page.
     */
    static final class StatusModel {
        /**
         * Current power, rounded with W appended.
         */
        public String curPower;
        /**
         * Running state kept as the raw server integer.
         */
        public int runningState;
        /**
         * Update time taken from the statistics block, separate from DetailModel.updateDate, which
         * comes from the top-level response.
         */
        public String updateDate;
        /**
         * Formatted from the same power value as curPower, with VA appended instead of W.
         */
        public String apparentPower;
    }

    /**
     * Basic inverter information, shown mostly as copied strings.
     */
    static final class InfoModel {
        public String model;// inverter model
        /**
         * Rated power, rounded with kW appended.
         */
        public String ratePower;
        //别名
        public String aliases;
        //电站名
        public String plantName;
        //电站id
        public String plantUid;
        //逆变器SN
        public String inverterSn;
        /**
         * Module serial copied as is; the module signal fields below go with it.
         */
        public String moduleSn;
        public String userName;
        /**
         * Either "" or the string returned by getDeString; it is never the stored value itself.
         */
        public String bluetoothPsw;
        //是否显示模块信号
        public int isShowModuleSignal;
        /**
         * Signal text shown only when isShowModuleSignal allows it.
         */
        public String moduleSignal;
        //模块固件
        public String moduleFw;
        //显示屏固件
        public String displayFw;
        //主MCU固件
        public String masterMCUFw;
        /**
         * Raw AC coupling function text; the same value, tested for emptiness, sets
         * DetailModel.enableAcFun.
         */
        public String acFun;
    }

    /**
     * One row per PV input, numbered by pvNo.
     */
    static final class PvModel {
        public int pvNo;
        public String pvcurr;
        public String pvpower;
        public String pvvolt;
        /**
         * Four string currents joined with "-" into one display string.
         */
        public String pvstrcurr;
    }

    /**
     * One row per grid phase; every number already carries its unit.
     */
    static final class GridModel {
        public int gridNo;
        public String gridName;
        public String gridCurr;
        public String gridPowerwatt;
        public String gridFreq;
        public String gridVolt;
    }

    /**
     * One row per load output, with units appended during conversion.
     */
    static final class LoadModel {
        public int loadNo;
        public String outCurr;
        public String outFreq;
        public String outPowerVA;
        public String outPowerWatt;
        public String outVolt;
    }

    /**
     * One battery row, built on the client from the server battery item.
     */
    static final class BatteryModel {
        public int batteryNo;
        public String batteryStatus;//running_state
        /**
         * Formatted with the unit the server sends for each battery, not a fixed unit.
         */
        public String batCapacity;//bat_capacity
        public String batCurrent;//bat_current
        public String batEnergyPercent;//bat_energy_percent
        public String batPower;//bat_power
        public String batType;//bat_type
        public String batVoltage;//bat_voltage
        public boolean shouldHideBatteryCapacity;//是否隐藏
        /**
         * Cycle count with the text from concatUnitTimes appended.
         */
        public String batCycleNum;
        public boolean isShowBatElectronic;//是否展示电池数据
    }

    //负载统计
    static class LoadDataModel {

        /**
         * Raw server integer that decides whether systotalloadwatt is shown.
         */
        public int systotalloadwattHidden;//是否展示功率统计值
        public String systotalloadwatt;//系统总功率统计值
        /**
         * Never null in a built instance; it is an empty list when the server sends none.
         */
        public List<GridLoadListModel> onGridLoadList;//并网负载列表
        public List<GridLoadListModel> outGridLoadList;//非并网负载列表
    }


    //负载统计
    static class GridLoadListModel {
        /**
         * All values are copied unformatted, unlike the unit-suffixed strings in LoadModel.
         */
        public int loadNo;//负载路数
        public String outCurr;//输出电流
        public String outFreq;//输出频率
        public String outPowerVA;//输出功率VA
        public String outPowerWatt;//输出功率W
        public String outVolt;//输出电压
    }


    //acCoupleData
    static class AcCoupleBean {
        /**
         * Phase values copied as raw strings from acCoupleData.
         */
        public String meterBCurr1;//B路meter相1电流
        public String meterBCurr2;//B路meter相2电流
        public String meterBCurr3;//B路meter相3电流
        public String meterBPowerWatt1;//B路meter相1功率（W）
        public String meterBPowerWatt2;//B路meter相2功率（W）
        public String meterBPowerWatt3;//B路meter相3功率（W）
        public String meterBVolt1;//B路meter相1电压
        public String meterBVolt2;//B路meter相2电压
        public String meterBVolt3;//B路meter相3电压

        public String parallMonthPVMeterEnergy;//本月电量
        public String parallTodayPVMeterEnergy;//本天电量
        public String parallTotalPVMeterEnergy;//总电量
        public String parallTotalPVPower;//功率
        public String parallYearPVMeterEnergy;//本年电量
        /**
         * Raw integer copied from acCoupleData without interpretation.
         */
        public int splitPhaseGridFlag;
    }

    //meterVo
    static class MeterVoBean {
        /**
         * Meter A phase readings kept as raw strings.
         */
        public String meterACurr1;//meter1相1电流A
        public String meterACurr2;//meter1相2电流A
        public String meterACurr3;//meter1相3电流A
        public String meterAFreq1;//meter1相1频率HZ
        public String meterAFreq2;//meter1相2频率HZ
        public String meterAFreq3;//meter1相3频率HZ
        public String meterAPowerFactor1;//meter1相1功率系数
        public String meterAPowerFactor2;//meter1相2功率系数
        public String meterAPowerFactor3;//meter1相3功率系数
        public String meterAPowerwatt1;//meter1相1功率W
        public String meterAPowerwatt2;//meter1相2功率W
        public String meterAPowerwatt3;//meter1相3功率W
        public String meterAVolt1;//meter1相1电压V
        public String meterAVolt2;//meter1相2电压V
        public String meterAVolt3;//meter1相3电压V

        /**
         * Meter B phase readings, in the same three-phase layout as meter A.
         */
        public String meterBCurr1;//meter2相1电流A
        public String meterBCurr2;//meter2相2电流A
        public String meterBCurr3;//meter2相3电流A
        public String meterBFreq1;//meter2相1频率HZ
        public String meterBFreq2;//meter2相2频率HZ
        public String meterBFreq3;//meter2相3频率HZ
        public String meterBPowerFactor1;//meter2相1功率系数
        public String meterBPowerFactor2;//meter2相2功率系数
        public String meterBPowerFactor3;//meter2相3功率系数
        public String meterBPowerwatt1;//meter2相1功率W
        public String meterBPowerwatt2;//meter2相2功率W
        public String meterBPowerwatt3;//meter2相3功率W
        public String meterBVolt1;//meter2相1电压V
        public String meterBVolt2;//meter2相2电压V
        public String meterBVolt3;//meter2相3电压V
    }


    //表信息
    static class MeterAListModel {
        /**
         * One reading row, shared by the meter A and meter B lists.
         */
        public String curr;//电流
        public String freq;//频率
        public String powerWatt;//功率W
        /**
         * Row number copied from the server seq value.
         */
        public int seq;//第几路
        public String volt;//电压
        public String powerFactor;//功率因数
        public String totalPowerWatt;//总功率
    }

    //DCDC
    public static final class DcdcInfoModel {
        /**
         * Display label: the total row or a battery pack row, ending in "(V/A/W)".
         */
        public String name;
        /**
         * "--" on the total row; battery rows carry a formatted voltage.
         */
        public String volt;
        /**
         * "--" on the total row; battery rows carry a formatted current.
         */
        public String curr;
        /**
         * Power with W appended, on every row.
         */
        public String power;
    }

    //Afci
    public static final class AfciInfoModel {
        /**
         * Taken from the AFCI item's index value.
         */
        public String index;//阵列名称
        /**
         * Filled from getSwVersion.
         */
        public String version;//固件版本
    }

}
