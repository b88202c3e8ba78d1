package com.norverio.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.response.AuServerEnumBean;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.BackUpRecord;
import com.norverio.common.net.response.BatteryModeInfoBean;
import com.norverio.common.net.response.ChargerWorkPlanBean;
import com.norverio.common.net.response.CheckAntiPlantUpgradeInfo;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.net.response.EquivalentHourRankResponse;
import com.norverio.common.net.response.GetDefaultGridPriceResponse;
import com.norverio.common.net.response.GetDeviceFlowDataResponse;
import com.norverio.common.net.response.GetHomeBatteryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeDeviceStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeEneryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetPlantListResponse;
import com.norverio.common.net.response.GetSinglePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetStoreInverterBackupStatisticsResponse;
import com.norverio.common.net.response.NegativePriceRecordsBean;
import com.norverio.common.net.response.OutagePlan;
import com.norverio.common.net.response.PlantTotalIncomeBean;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.net.response.ValidateDeviceSnListResponse;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin facade that turns method arguments into request parameter maps and returns the XYObservable
 * from Api.getService for CommonApi or PlantApi. Every method builds a new HashMap per call, so no
 * request state is shared between calls or kept on the instance.
 */
public class NetManager {

    /**
     * 确认弹窗
     */
    public XYObservable<Object> confirmPopup(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The endpoint takes a parameter map, but this call has no extra fields, so an empty map
        // is sent with the id.
        return Api.getService(CommonApi.class).confirmPopup(id, map);
    }

    /**
     * plant
     */
    public XYObservable<GetSinglePlantStatisticsDataResponse> getPlantStatisticsData(String plantUid,
                                                                                     boolean isEmsSnDevice,
                                                                                     String deviceSnCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // EMS devices send the serial under "emsSn" even when it is null or empty, and never send
        // "deviceSn". Other devices send "deviceSn" only when TextUtils.isEmpty is false, which
        // rejects both null and "". So at most one of the two keys is ever present; with a blank
        // serial on a non-EMS device only "plantUid" goes out.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSnCode);
        } else if (!TextUtils.isEmpty(deviceSnCode)) {
            map.put("deviceSn", deviceSnCode);
        }
        // Every map-based call below passes its map through SaltEnCodeHelper.filterNullValue
        // before handing it to the service.
        return Api.getService(PlantApi.class).getPlantStatisticsData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantTotalIncomeBean> getPlantIncomeData(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getPlantIncomeData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<SmartDeviceBean>> getSmartDeviceList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getSmartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<List<SmartDeviceBean>> getSmartActionDeviceList(String plantUid,int supportSmartAutoScene) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("supportSmartAutoScene", supportSmartAutoScene);
        // Uses the same PlantApi endpoint as getSmartDeviceList. The extra "supportSmartAutoScene"
        // key is the only difference between the two requests.
        return Api.getService(PlantApi.class).getSmartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取单电站能量流建模数据
     */
    public XYObservable<GetDeviceFlowDataResponse> getDeviceEnergyFlowData(String plantUid,
                                                                           boolean isEmsDevice,
                                                                           String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same key rule as getPlantStatisticsData: EMS devices use "emsSn" unconditionally, others
        // use "deviceSn" only when non-empty, and the two keys never appear together.
        if (isEmsDevice) {
            map.put("emsSn", deviceSn);
        } else if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        return Api.getService(PlantApi.class).getDeviceEnergyFlowData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * home
     */
    public XYObservable<GetHomeEneryStatisticsDataResponse> getEnergyStatisticsData() {
        // The home statistics calls take no parameters; the service decides what data to return.
        return Api.getService(PlantApi.class).getHomeEneryStatisticsData();
    }


    public XYObservable<GetHomePlantStatisticsDataResponse> getHomePlantStatisticsData() {
        return Api.getService(PlantApi.class).getHomePlantStatisticsData();
    }

    public XYObservable<GetHomeBatteryStatisticsDataResponse> getHomeBatteryStatisticsData() {
        return Api.getService(PlantApi.class).getHomeBatteryStatisticsData();
    }

    public XYObservable<GetHomeDeviceStatisticsDataResponse> getHomeDeviceStatisticsData() {
        return Api.getService(PlantApi.class).getHomeDeviceStatisticsData();
    }

    public XYObservable<List<EquivalentHourRankBean>> getHomeEquivalentHourRankList(int rankType) {
        Map<String, Object> map = new HashMap<>();
        // rankType is sent as an int with no range check here.
        map.put("rankType", rankType);
        return Api.getService(PlantApi.class).getHomeEquivalentHourRankList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 电站等效小时榜单
     * @param orderType    排序类型
     * @param searchDate   查询日期
     * @param pageNo       页码
     * @param pageSize     每页大小
     */
    public XYObservable<EquivalentHourRankResponse> getUserEquivalentHoursRanksList(int orderType,
                                                                                    String searchDate,
                                                                                    int pageNo,
                                                                                    int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The four ranking parameters are always put. pageNo and pageSize are ints and are not
        // validated.
        map.put("orderType", orderType);
        map.put("searchDate", searchDate);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getUserEquivalentHoursRanksList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询电站离网计划状态
     */
    public XYObservable<Integer> getSwitchOutagePlanStatus(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // inverterSn is sent as "deviceSn" and lowPowerSn as "moduleSn". Each is added only when
        // non-empty, so a request may carry either, both or neither alongside "plantUid". The
        // other outage-plan and work-mode calls below follow the same mapping.
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getSwitchOutagePlanStatus(SaltEnCodeHelper
                .filterNullValue(map));
    }

    public XYObservable<BatteryModeInfoBean> getPlantDeviceWorkMode(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getPlantDeviceWorkMode(
                SaltEnCodeHelper
                        .filterNullValue(map));
    }

    public XYObservable<ChargerWorkPlanBean> getChargerSnChargePlanData(String chargerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        return Api.getService(PlantApi.class).getChargerSnChargePlanData(
                SaltEnCodeHelper
                        .filterNullValue(map));
    }

    /**
     * 查询电站下最新的离网计划列表
     */
    public XYObservable<List<OutagePlan>> getLatestOutagePlanList(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getLatestOutagePlanList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 添加离网计划
     */
    public XYObservable<Object> addOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String outage) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "outageTime" and "plantUid" are always put, even when null. The serial keys follow the
        // non-empty rule.
        map.put("outageTime", outage);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).addOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 编辑离网计划
     */
    public XYObservable<Object> editOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String id, String outage) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "id" selects the plan to edit and is put without a check, like "outageTime".
        map.put("id", id);
        map.put("outageTime", outage);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).editOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 删除离网计划
     */
    public XYObservable<Object> deleteOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "id" selects the plan to delete. Only the serial keys are optional.
        map.put("id", id);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).deleteOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 指令设备执行离网计划
     */
    public XYObservable<Object> switchOutagePlan(String plantUid, String deviceSn, String moduleSn, String instruction) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "instruction" is always put. Here the parameters already carry the request key names
        // deviceSn and moduleSn.
        map.put("instruction", instruction);

        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        if (!TextUtils.isEmpty(moduleSn)) {
            map.put("moduleSn", moduleSn);
        }
        return Api.getService(PlantApi.class).switchOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置电价策略
     *
     * @param status   0-关闭，1-开启
     */
    public XYObservable<Object> editPlantNegativePriceStrategy(String plantUid, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // status is sent as given. The documented values are 0 (off) and 1 (on), and nothing here
        // enforces that range.
        map.put("status", status);
        return Api.getService(PlantApi.class).editPlantNegativePriceStrategy(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置电站上电控制
     *
     * @param status   0-关闭，1-开启
     */
    public XYObservable<Object> editPlantReducePv(String plantUid, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same 0/1 convention as editPlantNegativePriceStrategy, also unchecked.
        map.put("status", status);
        return Api.getService(PlantApi.class).editPlantReducePv(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询优先供电计划详情
     *
     * @return PvPrioritySellPlanBean
     */
    public XYObservable<PvPrioritySellPlanBean> getListPvPrioritySellPlan(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getListPvPrioritySellPlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置优先供电计划开关状态接口
     * status 0-关闭，1-开启
     */
    public XYObservable<Object> editPrioritySellSwitch(String deviceSn, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The on/off value goes out under "pvPrioritySell", not "status". The int is sent
        // unchecked, so only the documented 0 and 1 should be passed.
        map.put("pvPrioritySell",status);
        return Api.getService(PlantApi.class).editPrioritySellSwitch(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置优先供电计划
     * @param planListStr 优先供电计划
     */
    public XYObservable<Object> savePvPrioritySellPlan(String deviceSn, String planListStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // planListStr is forwarded as one preformatted string. This method does not serialize or
        // validate the plan list.
        map.put("planListStr", planListStr);
        return Api.getService(PlantApi.class).savePvPrioritySellPlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询负电价续航列表数据
     *
     * @param recordType   1.负电价续航时间列表 2.负电价平均PV功率截取列表
     * @return NegativePriceRecordsBean
     */
    public XYObservable<NegativePriceRecordsBean> getNegativePriceRecordList(String plantUid,
                                                                             String deviceSn,
                                                                             int recordType,
                                                                             int pageNo,
                                                                             int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // recordType picks the list: 1 for negative-price duration records, 2 for average PV power
        // records, per the javadoc. It is passed through unchecked.
        map.put("recordType", recordType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getNegativePriceRecordList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询负反电价电带ai节能设置
     */
    public XYObservable<FunctionSetUpdate> checkPlantAiSavingSetting(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantAiSavingSetting(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 修改负反电价电带ai节能设置
     * @param savingSwitch 0:关闭 1:开启
     */
    public XYObservable<FunctionSetUpdate> setPlantAiSavingSetting(String plantUid,String savingSwitch) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // savingSwitch is a String here, not an int, and is sent exactly as given ("0" or "1" per
        // the javadoc).
        map.put("savingSwitch", savingSwitch);
        return Api.getService(PlantApi.class).setPlantAiSavingSetting(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 交流耦合数据
     */
    public XYObservable<GetStoreInverterBackupStatisticsResponse> getStoreInverterBackupStatistics(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getStoreInverterBackupStatistics(
                SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<List<BackUpRecord>> getStoreInverterBackupList(String plantUid, String deviceSn,
                                                                       int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Paging keys come first only by insertion. HashMap does not keep insertion order, so key
        // order in the request is not meaningful.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getStoreInverterBackupList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 删除电站
     *
     * @param plantUid 电站ID
     */
    public XYObservable<Object> deletePlant(String plantUid, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // The raw password never enters the map; only the result of
        // SaltEnCodeHelper.getPwdAesHexString(pwd) is sent under "password". Any new call site
        // that sends a password should go through the same helper.
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(pwd));
        return Api.getService(PlantApi.class).deletePlant(
                SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CheckFirstScanSnInfoResponse> checkFirstScanSnInfo(String sn) {
        // The serial is passed directly as an argument to the service, with no map and no
        // filtering.
        return Api.getService(PlantApi.class).checkFirstScanSnInfo(sn);
    }

    /**
     * 校验设备SN
     */
    public XYObservable<ValidateDeviceSnListResponse> validateDeviceSNList(List<Map<String, String>> deviceList) {
        Map<String, Object> map = new HashMap<>();
        // The whole device list is serialized into one JSON string under "devices", not sent as
        // separate parameters. Unlike most methods here, this map is handed over without
        // SaltEnCodeHelper.filterNullValue.
        map.put("devices", GsonUtils.toJson(deviceList));
        return Api.getService(PlantApi.class).validateDeviceSnList(map);
    }

    /**
     * 获取默认电价
     */
    public XYObservable<GetDefaultGridPriceResponse> getDefaultGridPrice() {
        return Api.getService(PlantApi.class).getDefaultGridPrice();
    }

    /**
     * 添加电站
     */
    public XYObservable<Object> addPlant(Map<String, Object> params) {
        // The caller owns the parameter map. It is passed through filterNullValue as is, with no
        // keys added or renamed here.
        return Api.getService(PlantApi.class).addPlant(
                SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取AU电站偏好服务器枚举
     */
    public XYObservable<List<AuServerEnumBean>> getAuServerEnums() {
        return Api.getService(PlantApi.class).getAuServerEnums();
    }

    public XYObservable<Object> connectAuServer(String plantUid,int auAreaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // auAreaCode is an int, so it is always present, unlike the optional string keys.
        map.put("auAreaCode", auAreaCode);
        return Api.getService(PlantApi.class).connectAuServer(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CheckAntiPlantUpgradeInfo> checkAntiPlantUpgradeInfo(String plantUid, int auAreaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        return Api.getService(PlantApi.class).checkAntiPlantUpgradeInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> startUpgradeAntiPlant(String plantUid,int auAreaCode,String needUpgradeSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        // needUpgradeSn is put unconditionally. The plant and area keys match
        // checkAntiPlantUpgradeInfo.
        map.put("needUpgradeSn", needUpgradeSn);
        return Api.getService(PlantApi.class).startUpgradeAntiPlant(SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<Object> retryUpgradeAntiPlant(String plantUid,int auAreaCode,String needRetryTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        // needRetryTaskId identifies the task to retry and is put unconditionally.
        map.put("needRetryTaskId", needRetryTaskId);
        return Api.getService(PlantApi.class).retryUpgradeAntiPlant(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改电站
     */
    public XYObservable<Object> editPlant(Map<String, Object> params) {
        // Same as addPlant: the caller builds the full parameter map, including the plant
        // identifier.
        return Api.getService(PlantApi.class).editPlant(
                SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<AusCityBean>> findAuCity(String cityName) {
        // The city name goes straight to findAuCitys unchanged, so empty or null input reaches the
        // service as is.
        return Api.getService(PlantApi.class).findAuCitys(cityName);
    }

    /**
     * 获取电站列表
     */
    public XYObservable<GetPlantListResponse> getPlantList(int pageNum, int pageSize,
                                                           String orderByIndex,
                                                           boolean displayAll,
                                                           boolean displayMine,
                                                           boolean displayCustom,
                                                           boolean displayShared,
                                                           boolean displayOthers,
                                                           String gridNetType,
                                                           String isInstallMeter,
                                                           String payMode,
                                                           String systemPowerLeast,
                                                           String systemPowerMost,
                                                           String runningState,
                                                           String type,
                                                           String useType,
                                                           Boolean displayFavorited,
                                                           Boolean displayPartOffline,
                                                           Boolean isBindCharger,
                                                           Boolean isInstallGen,
                                                           Boolean aiSwitchOn,
                                                           String searchKeyWord,
                                                           String countryCode,
                                                           String provinceCode,
                                                           String cityCode,
                                                           String countyCode,
                                                           String searchOfficeIdArr,
                                                           String plantAddress) {
        // Two flag styles are used. The primitive display* flags only add "1" when true, and false
        // leaves the key out. The boxed Boolean filters are three-state: null leaves the key out,
        // true sends "1", false sends "0". String filters are added only when non-empty. Example:
        // displayMine=true, displayAll=false, displayFavorited=false, aiSwitchOn=null,
        // searchKeyWord="" gives {pageNo, pageSize, displayMine:"1", displayFavorited:"0"}.
        Map<String, Object> map = new HashMap<>();
        // The parameter is named pageNum, but the request key is "pageNo", matching the other
        // paged calls here.
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)) {
            map.put("orderByIndex", orderByIndex);
        }
        if (displayAll) {
            map.put("displayAll", "1");
        }
        if (displayMine) {
            map.put("displayMine", "1");
        }
        if (displayCustom) {
            map.put("displayCustom", "1");
        }
        if (displayShared) {
            map.put("displayShared", "1");
        }
        if (displayOthers) {
            map.put("displayOthers", "1");
        }
        if (!TextUtils.isEmpty(gridNetType)) {
            map.put("gridNetType", gridNetType);
        }
        if (!TextUtils.isEmpty(payMode)) {
            map.put("payMode", payMode);
        }

        if (!TextUtils.isEmpty(systemPowerLeast)) {
            map.put("systemPowerLeast", systemPowerLeast);
        }
        if (!TextUtils.isEmpty(systemPowerMost)) {
            map.put("systemPowerMost", systemPowerMost);
        }
        if (!TextUtils.isEmpty(runningState)) {
            map.put("runningState", runningState);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(useType)) {
            map.put("useType", useType);
        }
        if (displayFavorited != null) {
            map.put("displayFavorited", displayFavorited ? "1" : "0");
        }
        if (!TextUtils.isEmpty(isInstallMeter)) {
            map.put("isInstallMeter", isInstallMeter);
        }
        if (!TextUtils.isEmpty(searchKeyWord)) {
            map.put("searchKeyWord", searchKeyWord);
        }
        if(displayPartOffline!=null){
            map.put("displayPartOffline", displayPartOffline ? "1" : "0");
        }
        if (isBindCharger != null) {
            map.put("isBindCharger", isBindCharger ? "1" : "0");
        }
        if (isInstallGen != null) {
            map.put("isInstallGen", isInstallGen ? "1" : "0");
        }

        if (aiSwitchOn != null) {
            map.put("aiSwitchOn", aiSwitchOn ? "1" : "0");
        }

        if (!TextUtils.isEmpty(countryCode)) {
            map.put("countryCode", countryCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(countyCode)) {
            map.put("countyCode", countyCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            map.put("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(searchOfficeIdArr)) {
            map.put("searchOfficeIdArr", searchOfficeIdArr);
        }
        if (!TextUtils.isEmpty(plantAddress)) {
            map.put("plantAddress", plantAddress);
        }
        return Api.getService(PlantApi.class).getPlantList(SaltEnCodeHelper
                .filterNullValue(map));
    }


}
