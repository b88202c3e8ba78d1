/*
 * Loads the device list of the selected plant and holds it, turning server entries into typed
 * DeviceListItem rows. It publishes these rows through LiveData for a screen to observe, together
 * with the plant's device-type list, an untreated alarm count and a history-device check result.
 * Every request reads the selected plant from the shared Injection data at call time, so results
 * follow whichever plant is selected when the call is made. getLoginInfo sets the history-marking
 * permission and only then requests the device-type list; getInverterList should run after that,
 * because each inverter row copies enableMarkHistory at the moment it is built. getInverterList
 * pages through the server list, clearing the accumulated rows on a refresh and appending on
 * load-more. A sequence counter lets only the newest list request's success change the rows, and
 * loading, content, error and no-more states go through the inherited lceState.
 */
package com.norverio.plant.inverter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.module.AirConditioningBean;
import com.norverio.common.data.module.CollectorBean;
import com.norverio.common.data.module.EddiDeviceBean;
import com.norverio.common.data.module.ElectricMeterBean;
import com.norverio.common.data.module.FireFightingBean;
import com.norverio.common.data.module.FudaModuleBean;
import com.norverio.common.data.module.HeatPumpBean;
import com.norverio.common.data.module.LiquidCoolingBean;
import com.norverio.common.data.module.SmartSocketListBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on lceState from BaseViewModel for every loading, content, error and no-more signal
 * below; the fields here hold paging, filter and permission state shared between the request
 * methods.
 */
public class InverterListViewModel extends BaseViewModel {
    /**
     * Starts true and becomes false once a device-type load returns an empty or null list, or once
     * any device-list page is applied; nothing in this class sets it back to true.
     */
    public boolean isFirst = true;
    /**
     * Used only in the device-list request's onStart, where it is compared with DT_INVERTER_INFO
     * (1): when it equals 1 the loading state is shown as the request starts, while any other
     * value, including the default 0, starts the request without that loading state.
     */
    private int viewModelType = 0;

    /**
     * Written by getLoginInfo from the login permissions and copied into each inverter row as that
     * row is built, so rows built before the permission arrives keep whatever value the field held
     * then.
     */
    public boolean enableMarkHistory = false;//标记历史机型

    /**
     * 设备类型
     * 0:全部，1:逆变器，8:空调，6:EMS模块，3:充电桩，4:移动储能，9:消防柜，11:富达模块，7:仪表，2:电表模块,13:干接点模块
     */
    public int deviceListType = DT_ALL;
    /**
     * 分页当前页
     */
    private int pageNo = 1;
    /**
     * 每页显示条数
     */
    private int pageSize = 10;
    /**
     * Increases with each device list request; only the latest request's response is applied.
     */
    private int listRequestSeq = 0;
    /**
     * Numeric device-type codes matched against each response entry's getDeviceType() to choose a
     * row builder; DT_ALL is the default filter sent as deviceListType. Codes with no constant or
     * branch here produce no row.
     */
    private static final int DT_ALL = 0;//设备类型-全部
    private static final int DT_INVERTER_INFO = 1;//设备类型-逆变器
    private static final int DT_METER_MODULE = 2;//设备类型-电表模块
    private static final int DT_CHARGER_INFO = 3;//设备类型-充电桩
    private static final int DT_MOBILE_STORAGE = 4;// 设备类型-移动储能
    private static final int DT_EMS_MODULE = 6;//设备类型-EMS MODULE
    private static final int DT_ENERGY_METER = 7;//设备类型-能源仪表
    private static final int DT_AIR_CONDITIONER = 8;//设备类型-空调
    /**
     * Declared out of numeric order, which does not matter because every branch compares by value.
     */
    private static final int DT_DIESEL_GENERATOR = 10;//设备类型-柴油发电机
    private static final int DT_FIRE_CONTROL = 9;//设备类型-消防柜
    private static final int DT_H2_HIGH_INFO = 11;//设备类型-富达模块
    private static final int DT_SMART_SOCKET = 12;//设备类型-智能插座
    private static final int DT_DRY_CONTACT = 13;//设备类型-干接点模块
    private static final int DT_EDDI_DEVICE = 14;//设备类型-EDDI主机
    private static final int DT_LIQUID_COOLING = 15;//设备类型-液冷
    private static final int DT_HEAT_PUMP = 17;//设备类型-热泵
    private static final int DT_PV_HOME_OPTIMIZER = 18;//设备类型-光伏优化器
    private static final int DT_METEOROLOGICAL_INSTRUMENT = 19;//设备类型-气象仪

    public List<PlantDeviceType> mPlantDeviceTypeList;
    /**
     * Accumulates rows across pages; a refresh clears it and load-more appends, and the same list
     * object is passed to setValue on every update rather than a new list per page.
     */
    private final List<DeviceListItem> deviceList = new ArrayList<>();
    /**
     * Private writable holder; observers read it through the read-only deviceListLiveData below.
     */
    private final MutableLiveData<List<DeviceListItem>> _deviceList = new MutableLiveData<>();
    public LiveData<List<DeviceListItem>> deviceListLiveData = _deviceList;

    /**
     * Set by getPlantDeviceTypeList with the server's result exactly as received, so observers can
     * receive null or an empty list.
     */
    public MutableLiveData<List<PlantDeviceType>> plantDeviceTypeList = new MutableLiveData<>();

    /**
     * Gate for getAlarmNum: while false that method sends no request and the published count keeps
     * its last value.
     */
    public boolean needGetAlarmNum;
    /**
     * Starts at 0 so an observer gets a number before the first alarm-count request succeeds.
     */
    private final MutableLiveData<Long> _untreatedAlarmNum = new MutableLiveData<>(0L);
    public LiveData<Long> untreatedAlarmNumLiveData = _untreatedAlarmNum;
    /**
     * Receives the integer returned by checkHasHistoryInverter; it holds no value until one of
     * those requests succeeds.
     */
    public MutableLiveData<Integer> checkHasHistory = new MutableLiveData<>();

    /**
     * Must be set before getInverterList is called for the loading state to appear when that
     * request starts; see viewModelType.
     */
    public void setViewModelType(int viewModelType) {
        this.viewModelType = viewModelType;
    }

    //获取未处理的异常数量
    public void getAlarmNum() {
        // The plant UID is taken from the shared selection at call time, and the request is
        // skipped entirely when the gate is off.
        if (needGetAlarmNum) {
            NetManager.getInstance().getUntreatedAlarmNum(Injection.shareData().getSelectedPlantUid().getValue())
                    .startSub(new XYObserver<Long>(false) {
                        @Override
                        public void onSuccess(Long aLong) {
                            // Posts the server count as received.
                            _untreatedAlarmNum.setValue(aLong);
                        }
                    });
        }
    }

    /**
     * Fetches the login info to decide whether history marking is permitted, then loads the
     * device-type list; that follow-up request is sent only from onSuccess, so a failed login
     * lookup leaves the type list unrequested.
     */
    public void getLoginInfo() {
        NetManager.getInstance().getLoginInfo()
                .startSub(new XYObserver<LoginInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        // A null bean skips the permission update and leaves enableMarkHistory as
                        // it was, but the device-type request below still runs.
                        if (bean != null) {
                            // The permission list is used directly; the flag is true only when it
                            // contains the exact permission string checked next.
                            List<String> permissionList = bean.getPermissions();

                            // 是否有这个权限
                            enableMarkHistory = permissionList.contains("inverter:changeDeviceStatus");
                        }
                        // Chained here so the device-type request, and whatever the screen loads
                        // after it, runs with the permission flag already decided.
                        getPlantDeviceTypeList();
                    }
                });
    }

    /**
     * 检查是否有历史机型;
     *
     * @param deviceType the device type the server checks for history devices (the inverter list passes 1);
     */
    public void checkHasHistoryInverter(int deviceType) {
        // The deviceType value is passed to the server unchanged, and the result is posted to
        // checkHasHistory.
        NetManager.getInstance().checkHasHistoryInverter(Injection.shareData().getSelectedPlantUid().getValue(), deviceType)
                .startSub(new XYObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Posted as received; onFailure is not overridden here, so a failed check
                        // posts nothing and observers keep any earlier value.
                        checkHasHistory.setValue(integer);
                    }
                });
    }

    /**
     * Requests the device types of the selected plant, shows loading as it starts and error on
     * failure, and publishes the result in every success case.
     */
    public void getPlantDeviceTypeList() {
        NetManager.getInstance().getPlantDeviceTypeList(Injection.shareData().getSelectedPlantUid().getValue())
                .startSub(new XYObserver<List<PlantDeviceType>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // This loading state stays in place after a non-empty success, because
                        // only the empty case below changes it.
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Error is shown and plantDeviceTypeList is not touched, so observers keep
                        // any earlier type list.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<PlantDeviceType> list) {
                        // Only an empty or null result ends the loading state here and clears
                        // isFirst; with a non-empty result the state is left for a later call,
                        // such as a device-list success, to change.
                        if (list == null || list.isEmpty()) {
                            lceState.showContent();
                            isFirst = false;
                        }
                        // Published even when null or empty, so observers must handle both.
                        plantDeviceTypeList.setValue(list);
                    }
                });
    }

    /**
     * @param loadMore true：上拉加载更多
     */
    public void getInverterList(boolean loadMore) {
        // Captured once per request and stamped into most rows built from this response, so those
        // rows carry the plant that was selected when the request started even if the selection
        // changes before it returns.
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        // Each call takes a new sequence number, captured in requestSeq for the callback. Example:
        // a refresh takes 1 and a load-more takes 2 before the first returns; when request 1
        // succeeds, 1 differs from the field's 2, so its page is dropped and only request 2
        // changes the rows.
        final int requestSeq = ++listRequestSeq;
        // Sends the plant, the literal 1 as given, the current type filter, the page and pageSize.
        // The page is pageNo + 1 for load-more and 1 for refresh; for example, after page 3 was
        // applied, load-more asks for page 4 while a refresh asks for page 1.
        NetManager.getInstance().getPlantDeviceList(plantUid, 1,
                        deviceListType, loadMore ? pageNo + 1 : 1, pageSize)
                .subscribe(new LambdaObserver<>(new XYObserver<List<GetPlantDeviceListResponse>>(false) {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading state is shown only when viewModelType is 1; other screens
                        // load without it.
                        if (viewModelType == DT_INVERTER_INFO) {
                            lceState.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Failure shows the error state without the sequence check and leaves
                        // pageNo and deviceList unchanged, so the next load-more asks for the same
                        // page again.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<GetPlantDeviceListResponse> list) {
                        // Drops a response that a newer list request has superseded: no rows,
                        // paging or states change for it.
                        if (requestSeq != listRequestSeq) {
                            return;
                        }
                        // Content is shown before the rows are built; the same state is set again
                        // or replaced by no-more at the end of this method.
                        lceState.showContent();
                        isFirst = false;
                        // pageNo advances by one only on an applied load-more and returns to 1 on
                        // a refresh. Example: with pageNo 2, a successful load-more sets it to 3,
                        // while a successful refresh sets it to 1 whatever it was before.
                        pageNo = loadMore ? pageNo + 1 : 1;
                        // A refresh discards all rows from earlier pages before this page is
                        // added; load-more keeps them and appends.
                        if (!loadMore) {
                            deviceList.clear();
                        }

                        // Each entry is sent by its getDeviceType() code to exactly one branch,
                        // which reads that type's own data object from the entry; an entry whose
                        // code matches no branch, such as 0 or 5, is skipped and adds no row.
                        for (GetPlantDeviceListResponse info : list) {
                            // Inverter rows are the only ones built with a third factory argument
                            // (true) and the only ones that carry the history-marking permission.
                            if (info.getDeviceType() == DT_INVERTER_INFO) {
                                DeviceListItem.InverterInfo inverterInfo = new DeviceListItem.InverterInfo();
                                inverterInfo.plantUid = plantUid;
                                inverterInfo.inverterType = info.getInverterData().getType();
                                inverterInfo.inverterSn = info.getInverterData().getDeviceSn();
                                inverterInfo.alias = info.getInverterData().getAliases();

                                inverterInfo.solarPower = info.getInverterData().getSolarPower();
                                // Battery charge and discharge energy get a kWh unit appended by
                                // concatUnitKwh, while today's and total generation below go
                                // through changeUnitKwh instead.
                                inverterInfo.todayBatChgEnergy = UnitUtils.concatUnitKwh(info.getInverterData()
                                        .getTodayBatChgEnergy());
                                inverterInfo.todayBatDisChgEnergy = UnitUtils.concatUnitKwh(info.getInverterData()
                                        .getTodayBatDisChgEnergy());
                                // Current power is rounded to a string by getRoundString before
                                // the W unit is appended.
                                inverterInfo.curPower = UnitUtils
                                        .concatUnitW(UnitUtils.getRoundString(info.getInverterData().getPowerNow()));
                                inverterInfo.todayPower = UnitUtils.changeUnitKwh(info.getInverterData().getTodayEnergy());
                                inverterInfo.totalPower = UnitUtils.changeUnitKwh(info.getInverterData().getTotalEnergy());
                                // Only the text before the first space of the warranty end time is
                                // kept, so a value of the form "day time" keeps just the day part,
                                // and a value with no space is kept whole; getDefaultString then
                                // handles the result.
                                inverterInfo.warrantyDate = UnitUtils.getDefaultString(
                                        info.getInverterData().getWarrantyEndTime().split(" ")[0]);
                                inverterInfo.todayEquivalentHours = info.getInverterData().getTodayEquivalentHours();
                                inverterInfo.inverterStatus = info.getInverterData().getRunningState();
                                inverterInfo.devicePic = info.getInverterData().getDevicePic();
                                inverterInfo.deviceStatus = UnitUtils.getDefaultString(info.getInverterData().getDeviceStatus());

                                inverterInfo.batteryDirection = info.getInverterData().getBatteryDirection();
                                inverterInfo.soc = UnitUtils.concatUnitPercent(info.getInverterData().getBatEnergyPercent());

                                // The server sends these switches as integers: only 1 turns a flag
                                // on, any other value means off.
                                inverterInfo.enableRemote = info.getInverterData().getEnableRemote() == 1;
                                inverterInfo.enableEdit = info.getInverterData().getEnableEdit() == 1;
                                inverterInfo.enableDelete = info.getInverterData().getEnableDelete() == 1;
                                inverterInfo.isCMPDevice = info.getInverterData().getIfCMPDevice() == 1;
                                // Copied from the view-model flag at build time; later permission
                                // changes do not update rows already in the list.
                                inverterInfo.enableMarkHistory = enableMarkHistory;
                                // Diagnosis and upgrade flags are copied as received, without the
                                // equals-1 conversion applied to the switches above.
                                inverterInfo.enableShowDiagnosis = info.getInverterData().getEnableShowDiagnosis();
                                inverterInfo.enableShowUpgradeBtn = info.getInverterData().getEnableShowUpgradeBtn();

                                deviceList.add(DeviceListItem.inverterInfo(plantUid, inverterInfo, true));
                            } else if (info.getDeviceType() == DT_METER_MODULE) {
                                DeviceListItem.MeterModuleInfo meterModuleInfo = new DeviceListItem.MeterModuleInfo();
                                meterModuleInfo.plantUid = plantUid;
                                meterModuleInfo.devicePic = info.getMonitorData().getDevicePic();
                                meterModuleInfo.moduleSn = info.getMonitorData().getModuleSn();
                                // Online only when the server value is exactly 1.
                                meterModuleInfo.isOnline = info.getMonitorData().getIsOnline() == 1;
                                meterModuleInfo.gridDirection = info.getMonitorData().getGridDirection();
                                // Grid and load power get a W unit appended directly, without the
                                // rounding used for inverter current power.
                                meterModuleInfo.gridPower = UnitUtils.concatUnitW(info.getMonitorData().getGridPower());
                                meterModuleInfo.totalLoadPower = UnitUtils.concatUnitW(info.getMonitorData()
                                        .getTotalLoadPower());
                                meterModuleInfo.enableShowDiagnosis = info.getMonitorData().getEnableShowDiagnosis();
                                meterModuleInfo.enableShowUpgradeBtn = info.getMonitorData().getEnableShowUpgradeBtn();
                                deviceList.add(DeviceListItem.meterModuleInfo(plantUid, meterModuleInfo));
                            } else if (info.getDeviceType() == DT_CHARGER_INFO) {
                                // The charger data object gets no plant UID of its own; the
                                // captured UID is passed to the factory instead.
                                DeviceListItem.ChargerInfo chargerInfo = new DeviceListItem.ChargerInfo();
                                chargerInfo.carAlias = info.getChargerData().getCarAlias();
                                chargerInfo.chargeEnergy = UnitUtils.concatUnitKwh(info.getChargerData().getChargeEnergy());
                                chargerInfo.chargePower = UnitUtils.concatUnitW(info.getChargerData().getChargePower());
                                chargerInfo.chargeStatus = info.getChargerData().getChargeStatus();
                                chargerInfo.chargeStatusName = info.getChargerData().getChargeStatusName();
                                chargerInfo.chargeTip = info.getChargerData().getChargeTip();
                                chargerInfo.chargerDeviceSn = info.getChargerData().getChargerDeviceSn();
                                // Charge power is shown only when the server value is exactly 1.
                                chargerInfo.isShowChargePower = info.getChargerData().getIsShowChargePower() == 1;
                                chargerInfo.chargerType = info.getChargerData().getChargerType();
                                chargerInfo.workMode = info.getChargerData().getWorkMode();
                                chargerInfo.workModeName = info.getChargerData().getWorkModeName();
                                chargerInfo.picUrl = info.getChargerData().getPicUrl();
                                chargerInfo.parentSn = info.getChargerData().getParentSn();
                                chargerInfo.useTheThirdGenUI = info.getChargerData().getUseTheThirdGenUI();
                                chargerInfo.evChargerAiSwitch = info.getChargerData().getEvChargerAiSwitch();
                                deviceList.add(DeviceListItem.chargerInfo(plantUid, chargerInfo));
                            } else if (info.getDeviceType() == DT_MOBILE_STORAGE) {
                                // Mobile-storage rows copy the serial, model, connection and
                                // charge state, Bluetooth UID and battery level.
                                DeviceListItem.MobileStorageInfo mobileStorageInfo = new DeviceListItem.MobileStorageInfo();

                                mobileStorageInfo.deviceSN = info.getMobileStorageBean().getMobileStorageSn();
                                mobileStorageInfo.deviceModel = info.getMobileStorageBean().getMobileStorageModel();
                                mobileStorageInfo.connectStatus = info.getMobileStorageBean().getConnectStatus();
                                mobileStorageInfo.deviceStatus = info.getMobileStorageBean().getChargeStatus();
                                mobileStorageInfo.deviceStatusName = info.getMobileStorageBean().getChargeStatusName();
                                mobileStorageInfo.bluetoothUid = info.getMobileStorageBean().getBluetoothUid();
                                // The battery percentage is narrowed with an int cast, which drops
                                // any fraction toward zero, so a fractional value such as 87.9
                                // would become 87.
                                mobileStorageInfo.soc = (int) info.getMobileStorageBean().getBatEnergyPercent();
                                deviceList.add(DeviceListItem.mobileStorage(plantUid, mobileStorageInfo));
                            } else if (info.getDeviceType() == DT_DIESEL_GENERATOR) {
                                // Diesel rows keep power as a number and a separate unit label,
                                // with energy totals converted by changeUnitKwh.
                                DeviceListItem.DieselBean dieselBean = new DeviceListItem.DieselBean();
                                dieselBean.dieseName = info.getDieselBean().getDieseName();
                                dieselBean.associateDeviceSn = info.getDieselBean().getAssociateDeviceSn();
                                dieselBean.dieselPic = info.getDieselBean().getDieselPic();
                                // The power number and its unit label are both derived from the
                                // same watt reading and stored in two fields, so they must be
                                // updated together.
                                dieselBean.powerWatt = UnitUtils.changePowerData(info.getDieselBean().getPowerWatt());
                                dieselBean.powerWattUnit = UnitUtils.getPowerDataUnit(info.getDieselBean().getPowerWatt());
                                dieselBean.status = info.getDieselBean().getStatus();
                                dieselBean.todayEnergy = UnitUtils.changeUnitKwh(info.getDieselBean().getTodayEnergy());
                                dieselBean.totalEnergy = UnitUtils.changeUnitKwh(info.getDieselBean().getTotalEnergy());
                                dieselBean.workMode = info.getDieselBean().getWorkMode();

                                deviceList.add(DeviceListItem.dieselInfo(plantUid, dieselBean));
                            } else if (info.getDeviceType() == DT_EMS_MODULE) {
                                // EMS rows copy identity, version and status fields as received,
                                // plus the diagnosis and upgrade flags.
                                DeviceListItem.EmsModuleInfo emsModuleInfo = new DeviceListItem.EmsModuleInfo();
                                emsModuleInfo.plantUid = plantUid;
                                emsModuleInfo.devicePic = info.getEmsModuleData().getDevicePic();
                                emsModuleInfo.emsModel = info.getEmsModuleData().getEmsModel();
                                emsModuleInfo.emsModuleName = info.getEmsModuleData().getEmsModuleName();
                                emsModuleInfo.emsModulePc = info.getEmsModuleData().getEmsModulePc();
                                emsModuleInfo.emsModuleSn = info.getEmsModuleData().getEmsModuleSn();
                                emsModuleInfo.firmwareVersion = info.getEmsModuleData().getFirmwareVersion();
                                emsModuleInfo.hardwareVersion = info.getEmsModuleData().getHardwareVersion();
                                emsModuleInfo.runStatus = info.getEmsModuleData().getRunStatus();
                                emsModuleInfo.softwareVersion = info.getEmsModuleData().getSoftwareVersion();
                                emsModuleInfo.enableShowUpgradeBtn = info.getEmsModuleData().getEnableShowUpgradeBtn();
                                emsModuleInfo.enableShowDiagnosis = info.getEmsModuleData().getEnableShowDiagnosis();
                                deviceList.add(DeviceListItem.emsInfo(plantUid, emsModuleInfo));
                            } else if (info.getDeviceType() == DT_AIR_CONDITIONER) {
                                // Air-conditioning rows copy the sensor, alarm and battery-cluster
                                // fields from the entry's air-conditioning bean without
                                // conversion.
                                DeviceListItem.AirConditioningInfo airInfo = new DeviceListItem.AirConditioningInfo();
                                AirConditioningBean airConditioningListBean = info.getAirConditioningListBean();
                                airInfo.ifCMPDevice = airConditioningListBean.getIfCMPDevice();

                                airInfo.acHumidity = airConditioningListBean.getAcHumidity();
                                airInfo.acTemp = airConditioningListBean.getAcTemp();
                                airInfo.alarmCount = airConditioningListBean.getAlarmCount();
                                airInfo.batClusterNum = airConditioningListBean.getBatClusterNum();
                                airInfo.batGroupNum = airConditioningListBean.getBatGroupNum();
                                airInfo.clusterBatSn = airConditioningListBean.getClusterBatSn();
                                airInfo.coConc = airConditioningListBean.getCoConc();
                                airInfo.deviceName = airConditioningListBean.getDeviceName();
                                airInfo.devicePic = airConditioningListBean.getDevicePic();
                                airInfo.deviceSn = airConditioningListBean.getDeviceSn();
                                airInfo.existAc = airConditioningListBean.getExistAc();
                                airInfo.onlineStatus = airConditioningListBean.getOnlineStatus();
                                airInfo.sensorHumidity = airConditioningListBean.getSensorHumidity();
                                airInfo.sensorTemp = airConditioningListBean.getSensorTemp();
                                airInfo.smokeSensor = airConditioningListBean.getSmokeSensor();
                                airInfo.tempSensor = airConditioningListBean.getTempSensor();
                                airInfo.tempUnit = airConditioningListBean.getTempUnit();
                                airInfo.workStatus = airConditioningListBean.getWorkStatus();
                                airInfo.workStatusText = airConditioningListBean.getWorkStatusText();

                                deviceList.add(DeviceListItem.airInfo(plantUid, airInfo));
                            } else if (info.getDeviceType() == DT_FIRE_CONTROL) {
                                // Fire-fighting rows copy the same kind of sensor and cluster
                                // fields as air conditioning, plus the extra temperature and CO
                                // sensor values.
                                DeviceListItem.FireFightingInfo fireFightingInfo = new DeviceListItem.FireFightingInfo();
                                FireFightingBean fireFightingBean =
                                        info.getFireFightingListBean();
                                fireFightingInfo.ifCMPDevice = fireFightingBean.getIfCMPDevice();
                                //烟感
                                fireFightingInfo.smokeSensor = fireFightingBean.getSmokeSensor();
                                fireFightingInfo.workStatus = fireFightingBean.getWorkStatus();
                                fireFightingInfo.workStatusText = fireFightingBean.getWorkStatusText();
                                fireFightingInfo.acHumidity = fireFightingBean.getAcHumidity();
                                fireFightingInfo.acTemp = fireFightingBean.getAcTemp();
                                fireFightingInfo.alarmCount = fireFightingBean.getAlarmCount();
                                fireFightingInfo.batClusterNum = fireFightingBean.getBatClusterNum();
                                fireFightingInfo.batGroupNum = fireFightingBean.getBatGroupNum();

                                fireFightingInfo.clusterBatSn = fireFightingBean.getClusterBatSn();
                                fireFightingInfo.coConc = fireFightingBean.getCoConc();

                                fireFightingInfo.deviceName = fireFightingBean.getDeviceName();
                                fireFightingInfo.deviceSn = fireFightingBean.getDeviceSn();
                                fireFightingInfo.devicePic = fireFightingBean.getDevicePic();

                                fireFightingInfo.existAc = fireFightingBean.getExistAc();

                                fireFightingInfo.onlineStatus = fireFightingBean.getOnlineStatus();

                                fireFightingInfo.sensorHumidity = fireFightingBean.getSensorHumidity();
                                fireFightingInfo.sensorTemp = fireFightingBean.getSensorTemp();
                                fireFightingInfo.tempSensor = fireFightingBean.getTempSensor();
                                fireFightingInfo.tempUnit = fireFightingBean.getTempUnit();
                                fireFightingInfo.ifCm2Device = fireFightingBean.getIfCm2Device();
                                fireFightingInfo.tempSensor1Value = fireFightingBean.getTempSensor1Value();
                                fireFightingInfo.tempSensor2Value = fireFightingBean.getTempSensor2Value();
                                fireFightingInfo.coSensorValue = fireFightingBean.getCoSensorValue();
                                deviceList.add(DeviceListItem.fireInfo(plantUid, fireFightingInfo));
                            } else if (info.getDeviceType() == DT_ENERGY_METER) {
                                //电能表设备的基础数据
                                DeviceListItem.ElectricMeterInfo electricMeterInfo = new DeviceListItem.ElectricMeterInfo();
                                // Energy-meter rows copy both measurement directions and the
                                // new-meter flag without unit conversion.
                                ElectricMeterBean electricMeterData = info.getElectricMeterData();
                                electricMeterInfo.meterType = electricMeterData.getMeterType();
                                electricMeterInfo.devicePic = electricMeterData.getDevicePic();
                                electricMeterInfo.emsModuleSn = electricMeterData.getEmsModuleSn();
                                electricMeterInfo.meterModel = electricMeterData.getMeterModel();
                                electricMeterInfo.meterName = electricMeterData.getMeterName();
                                electricMeterInfo.meterSn = electricMeterData.getMeterSn();
                                electricMeterInfo.totalFeedInEnergy = electricMeterData.getTotalFeedInEnergy();
                                electricMeterInfo.totalGridPower = electricMeterData.getTotalGridPower();
                                electricMeterInfo.totalSellEnergy = electricMeterData.getTotalSellEnergy();
                                electricMeterInfo.totalFeedInEnergySecondWay = electricMeterData.getTotalFeedInEnergySecondWay();
                                electricMeterInfo.totalGridPowerSecondWay = electricMeterData.getTotalGridPowerSecondWay();
                                electricMeterInfo.totalSellEnergySecondWay = electricMeterData.getTotalSellEnergySecondWay();
                                electricMeterInfo.newMeterFlag = electricMeterData.getNewMeterFlag();
                                deviceList.add(DeviceListItem.meterInfo(plantUid, electricMeterInfo));
                            } else if (info.getDeviceType() == DT_H2_HIGH_INFO) {
                                // Fuda-module rows take the request's plant UID and copy the
                                // remote, work and run status as received.
                                DeviceListItem.FudaModuleInfo fudaModuleInfo = new DeviceListItem.FudaModuleInfo();
                                FudaModuleBean fudaModuleData = info.getFudaModuleData();
                                fudaModuleInfo.plantUid = plantUid;
                                fudaModuleInfo.devicePic = fudaModuleData.getDevicePic();
                                fudaModuleInfo.deviceSn = fudaModuleData.getDeviceSn();
                                fudaModuleInfo.deviceName = fudaModuleData.getDeviceName();
                                fudaModuleInfo.enableRemote = fudaModuleData.getEnableRemote();
                                fudaModuleInfo.workStatus = fudaModuleData.getWorkStatus();
                                fudaModuleInfo.runStatus = fudaModuleData.getRunStatus();
                                deviceList.add(DeviceListItem.fudaModuleInfo(plantUid, fudaModuleInfo));
                            } else if (info.getDeviceType() == DT_SMART_SOCKET) {
                                // Smart-socket rows copy connection, state, power and energy
                                // fields straight from the socket bean.
                                DeviceListItem.SmartSocketInfo smartSocketInfo = new DeviceListItem.SmartSocketInfo();
                                SmartSocketListBean smartSocketListBean = info.getSmartSocketListBean();
                                smartSocketInfo.bluetoothStatus = smartSocketListBean.getBluetoothStatus();
                                smartSocketInfo.deviceName = smartSocketListBean.getDeviceName();
                                smartSocketInfo.devicePic = smartSocketListBean.getDevicePic();
                                smartSocketInfo.deviceSn = smartSocketListBean.getDeviceSn();
                                smartSocketInfo.deviceState = smartSocketListBean.getDeviceState();
                                smartSocketInfo.deviceStateName = smartSocketListBean.getDeviceStateName();
                                smartSocketInfo.monthEnergy = smartSocketListBean.getMonthEnergy();
                                smartSocketInfo.onlineStatusName = smartSocketListBean.getOnlineStatusName();
                                smartSocketInfo.power = smartSocketListBean.getPower();
                                smartSocketInfo.status = smartSocketListBean.getStatus();
                                smartSocketInfo.todayEnergy = smartSocketListBean.getTodayEnergy();
                                smartSocketInfo.totalEnergy = smartSocketListBean.getTotalEnergy();
                                smartSocketInfo.type = smartSocketListBean.getType();
                                smartSocketInfo.wifiSignal = smartSocketListBean.getWifiSignal();
                                smartSocketInfo.wifiStatus = smartSocketListBean.getWifiStatus();
                                smartSocketInfo.bluetoothId = smartSocketListBean.getBluetoothId();
                                smartSocketInfo.smartDeviceType = smartSocketListBean.getSmartDeviceType();

                                deviceList.add(DeviceListItem.smartSocketInfo(plantUid, smartSocketInfo));
                            } else if (info.getDeviceType() == DT_DRY_CONTACT) {
                                // Dry-contact rows are created by a factory that takes no plant
                                // UID, unlike most other types.
                                DeviceListItem.DryContactInfo dryContactInfo = new DeviceListItem.DryContactInfo();
                                GetPlantDeviceListResponse.DryContactDataBean dryContactDataBean =
                                        info.getDryContactData();
                                dryContactInfo.emsSn = dryContactDataBean.getEmsSn();
                                dryContactInfo.devName = dryContactDataBean.getDevName();
                                dryContactInfo.devType = dryContactDataBean.getDevType();
                                dryContactInfo.devicePic = dryContactDataBean.getDevicePic();
                                dryContactInfo.port = dryContactDataBean.getPort();
                                deviceList.add(DeviceListItem.dryContact(dryContactInfo));
                            } else if (info.getDeviceType() == DT_EDDI_DEVICE) {
                                // EDDI rows copy name, picture, serial, power and run status.
                                DeviceListItem.EddiDeviceInfo eddiInfo = new DeviceListItem.EddiDeviceInfo();
                                EddiDeviceBean eddiBean = info.getEddiBean();
                                eddiInfo.deviceName = eddiBean.getDeviceName();
                                eddiInfo.devicePic = eddiBean.getDevicePic();
                                eddiInfo.deviceSn = eddiBean.getDeviceSn();
                                eddiInfo.eddiPower = eddiBean.getEddiPower();
                                eddiInfo.runStatus = eddiBean.getRunStatus();

                                deviceList.add(DeviceListItem.eddiDeviceInfo(plantUid, eddiInfo));
                            } else if (info.getDeviceType() == DT_HEAT_PUMP) {
                                // Heat-pump entries are turned into a generic third-party device
                                // row built from a brand object and a device object.
                                DeviceListItem.ThirdDeviceInfo thirdInfo = new
                                        DeviceListItem.ThirdDeviceInfo();
                                HeatPumpBean heatPumpBean = info.getHeatPumpBean();
                                ThirdBrandBean brandBean = heatPumpBean.getBrandBean();
                                ThirdBrandDeviceBean deviceBean = heatPumpBean.getPhnixHeatPumpBean();

                                // Both the brand and the device objects must be non-null;
                                // otherwise this entry adds no row, so a page can hold fewer rows
                                // than entries.
                                if (brandBean != null && deviceBean != null) {
                                    thirdInfo.bound = deviceBean.isBound();
                                    thirdInfo.bufferTankTemp = deviceBean.getBufferTankTemp();
                                    thirdInfo.deviceCode = deviceBean.getDeviceCode();
                                    thirdInfo.deviceName = deviceBean.getDeviceName();
                                    thirdInfo.deviceNickName = deviceBean.getDeviceNickName();
                                    thirdInfo.deviceSn = deviceBean.getDeviceSn();
                                    thirdInfo.deviceStatus = deviceBean.getDeviceStatus();
                                    thirdInfo.deviceType = deviceBean.getDeviceType();
                                    thirdInfo.discharge = deviceBean.getDischarge();
                                    thirdInfo.hasMes = deviceBean.isHasMes();
                                    thirdInfo.heatMode = deviceBean.getHeatMode();
                                    thirdInfo.indoorTemp = deviceBean.getIndoorTemp();
                                    thirdInfo.inletWaterTemp = deviceBean.getInletWaterTemp();
                                    thirdInfo.isFault = deviceBean.isIsFault();
                                    thirdInfo.model = deviceBean.getModel();
                                    thirdInfo.outdoorTemp = deviceBean.getOutdoorTemp();
                                    thirdInfo.outletWaterTemp = deviceBean.getOutletWaterTemp();
                                    // This plantUid comes from the device data itself, not from
                                    // the UID captured when the request started.
                                    thirdInfo.plantUid = deviceBean.getPlantUid();
                                    thirdInfo.productId = deviceBean.getProductId();
                                    thirdInfo.productMessageType = deviceBean.getProductMessageType();
                                    thirdInfo.projectId = deviceBean.getProjectId();
                                    thirdInfo.waterTankTemp = deviceBean.getWaterTankTemp();

                                    // The brand id is the only value taken from the brand object;
                                    // every other field comes from the device object.
                                    thirdInfo.brandId = brandBean.getId();
                                    thirdInfo.hpPower = deviceBean.getHpPower();

                                    // The UID given to the factory is read from the shared
                                    // selection again at build time instead of using the captured
                                    // plantUid.
                                    deviceList.add(DeviceListItem.thirdDeviceInfo(
                                            Injection.shareData().getSelectedPlantUid().getValue(), thirdInfo));
                                }
                            } else if (info.getDeviceType() == DT_LIQUID_COOLING) {
                                // Liquid-cooling rows copy ambient temperature, status text and
                                // battery-cluster fields from the liquid-cooling bean.
                                DeviceListItem.LiquidCoolingInfo liquidCoolingInfo = new
                                        DeviceListItem.LiquidCoolingInfo();
                                LiquidCoolingBean cm2LiquidCoolingBean =
                                        info.getCm2LiquidCoolingBean();

                                liquidCoolingInfo.deviceName = cm2LiquidCoolingBean.getDeviceName();
                                liquidCoolingInfo.devicePic = cm2LiquidCoolingBean.getDevicePic();
                                liquidCoolingInfo.lciAmbientTemperature = cm2LiquidCoolingBean.getLciAmbientTemperature();
                                liquidCoolingInfo.onlineStatus = cm2LiquidCoolingBean.getOnlineStatus();
                                liquidCoolingInfo.tempUnit = cm2LiquidCoolingBean.getTempUnit();
                                liquidCoolingInfo.workStatus = cm2LiquidCoolingBean.getWorkStatus();
                                liquidCoolingInfo.workStatusText = cm2LiquidCoolingBean.getWorkStatusText();
                                liquidCoolingInfo.deviceSn = cm2LiquidCoolingBean.getDeviceSn();
                                liquidCoolingInfo.batClusterNum = cm2LiquidCoolingBean.getBatClusterNum();
                                liquidCoolingInfo.batGroupNum = cm2LiquidCoolingBean.getBatGroupNum();
                                liquidCoolingInfo.clusterBatSn = cm2LiquidCoolingBean.getClusterBatSn();

                                deviceList.add(DeviceListItem.liquidCoolingInfo(plantUid, liquidCoolingInfo));
                            }else if (info.getDeviceType() == DT_PV_HOME_OPTIMIZER) {
                                // Type 18 entries are read from the entry's collector bean into a
                                // CollectorInfo row, including optimizer and transceiver counts
                                // and brand details.
                                DeviceListItem.CollectorInfo  pvHomeOptimizerInfo = new DeviceListItem.CollectorInfo();
                                CollectorBean collectorBean = info.getCollectorBean();
                                pvHomeOptimizerInfo.alarmNum = collectorBean.getAlarmNum();
                                pvHomeOptimizerInfo.deviceName = collectorBean.getDeviceName();
                                pvHomeOptimizerInfo.devicePic = collectorBean.getDevicePic();
                                pvHomeOptimizerInfo.deviceSn = collectorBean.getDeviceSn();
                                pvHomeOptimizerInfo.optimizerCnt = collectorBean.getOptimizerCnt();
                                pvHomeOptimizerInfo.transceiverCnt = collectorBean.getTransceiverCnt();

                                pvHomeOptimizerInfo.brandId = collectorBean.getBrandId();
                                pvHomeOptimizerInfo.brandName = collectorBean.getBrandName();
                                pvHomeOptimizerInfo.pushType = collectorBean.getPushType();

                                deviceList.add(DeviceListItem.pvHomeOptimizerInfo(plantUid, pvHomeOptimizerInfo));
                            }else if (info.getDeviceType() == DT_METEOROLOGICAL_INSTRUMENT) {
                                // Meteorological-instrument rows are built by a factory that takes
                                // no plant UID, copying name, serial, picture and run status.
                                DeviceListItem.MeteorologicalInstrumentInfo meteorologicalInstrumentInfo =
                                        new DeviceListItem.MeteorologicalInstrumentInfo();
                                GetPlantDeviceListResponse.PvMeteorologicalInstrumentBean pvMeteorologicalInstrumentBean =
                                        info.getPvMeteorologicalInstrumentBean();

                                meteorologicalInstrumentInfo.deviceName = pvMeteorologicalInstrumentBean.getDeviceName();
                                meteorologicalInstrumentInfo.deviceSn = pvMeteorologicalInstrumentBean.getDeviceSn();
                                meteorologicalInstrumentInfo.pic = pvMeteorologicalInstrumentBean.getDevicePic();
                                meteorologicalInstrumentInfo.runStatus = pvMeteorologicalInstrumentBean.getRunStatus();

                                deviceList.add(DeviceListItem.meteorologicalInstrument(meteorologicalInstrumentInfo));
                            }
                        }
                        // Published once, after the whole page is processed, with the same
                        // deviceList object as every earlier update.
                        _deviceList.setValue(deviceList);

                        // The end of the list is judged by the raw entry count, not by rows built.
                        // Example with pageSize 10: 10 entries of which 2 were skipped still shows
                        // content and allows another load-more, while 7 entries, or an empty page,
                        // shows no-more.
                        if (list.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                }));
    }

    /**
     * Refreshes the selected plant's details and writes them back into the shared selection;
     * nothing is sent when no plant is selected.
     */
    public void getPlantInfo() {
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (selectPlantInfo != null) {
            // Uses the UID from the selected PlantBasicInfo rather than getSelectedPlantUid,
            // unlike the other requests in this class.
            NetManager.getInstance().getPlantInfo(selectPlantInfo.getPlantUid())
                    .startSub(new XYObserver<PlantBasicInfo>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(PlantBasicInfo plantBasicInfo) {
                            // Replaces the shared selected-plant info with the fetched object;
                            // onFailure is not overridden here, so a failed request leaves the
                            // previous object in place.
                            Injection.shareData().setSelectPlantInfo(plantBasicInfo);
                        }
                    });
        }
    }
}
