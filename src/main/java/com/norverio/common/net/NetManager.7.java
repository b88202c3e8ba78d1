package com.norverio.common.net;

import android.text.TextUtils;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.EnergyApi;
import com.norverio.common.net.api.PilesApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.response.AiSavingCountBean;
import com.norverio.common.net.response.AiSavingGuideInfoBean;
import com.norverio.common.net.response.AiSuggestTradeSettingBean;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargePileRunDataBean;
import com.norverio.common.net.response.ChargerAlarmCountBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerPlanBaseBean;
import com.norverio.common.net.response.ChargerPlanListDataBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.DynamicPriceExtendBean;
import com.norverio.common.net.response.DynamicPriceItemBean;
import com.norverio.common.net.response.EvChargerAiPlanSettingBean;
import com.norverio.common.net.response.EvChargerScheduleBean;
import com.norverio.common.net.response.GetPlantSavingAnalysisSettingsBean;
import com.norverio.common.net.response.PlantDeviceBatteryType;
import com.norverio.common.net.response.PlantPhysicalViewBean;
import com.norverio.common.net.response.PlantShowAiSavingBean;
import com.norverio.common.net.response.PlantSiteLayoutBean;
import com.norverio.common.net.response.PowerAndPVPowerBean;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.net.response.SaveVisitorResponse;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.response.TradePreferenceSettingsBean;
import com.norverio.common.net.response.UserSharePlantList;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.net.response.functionsetting.FunctionSettingHomeBean;
import com.norverio.common.net.response.pricesetting.PriceModeListBean;
import com.norverio.common.net.response.pricesetting.TemplateCountryBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.connection.utils.Utils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stateless wrapper around the service interfaces from Api.getService. Each method builds a fresh
 * parameter map when it is called and returns that service's observable, so calls never share
 * request state.
 */
public class NetManager {
    /**
     * 获取充电管控配置
     */
    public XYObservable<ChargerManagerConfigBean> readChargerManagerConfig(String plantUid, String chargerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chargerSn", chargerSn);
        // The device's default zone ID, such as "Asia/Shanghai", is read when the map is built. A
        // later change of the device zone doesn't alter a request that is already built.
        map.put("timeZone", TimeZone.getDefault().getID());
        return Api.getService(PilesApi.class).readChargerManagerConfig(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开启AI充电-关闭
     */
    public XYObservable<Object> editEvChargerAiSwitch(String plantUid, String deviceSn, int toggle) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // deviceSn goes out under chargerSn, and toggle is passed through unchanged as an int.
        map.put("chargerSn", deviceSn);
        map.put("toggle", toggle);
        return Api.getService(PilesApi.class).editEvChargerAiSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 保存AI规划-保存
     */
    public XYObservable<Object> saveEvChargerAiPlanSetting(String deviceSn, String chargerSn, String batteryCapacity, String userOwnSoc, String expectedReservationTime) {
        Map<String, Object> map = new HashMap<>();
        // deviceSn is sent as carId, not as chargerSn. chargerSn comes from its own argument. All
        // values stay strings, so the client parses no numbers here.
        map.put("carId", deviceSn);
        map.put("chargerSn", chargerSn);
        map.put("carBatCapacity", batteryCapacity);
        map.put("carStartSoc", userOwnSoc);
        map.put("planUsageTime", expectedReservationTime);
        return Api.getService(PilesApi.class).saveEvChargerAiPlanSetting(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * AI规划
     */
    public XYObservable<EvChargerAiPlanSettingBean> getEvChargerAiPlanSettingStatus(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getEvChargerAiPlanSettingStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * ai充电-规划曲线 - 数据
     */
    public XYObservable<ChartMultiDataModel> getEvChargerScheduleCurve(String deviceSn, String dateStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("dataTime", dateStr);
        return Api.getService(PilesApi.class).getEvChargerScheduleCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * ai充电-规划曲线-规划日志
     */
    public XYObservable<EvChargerScheduleBean> listEvChargerSchedule(String deviceSn, String dateStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("dataTime", dateStr);
        return Api.getService(PilesApi.class).listEvChargerSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 下发充电管控配置
     */
    public XYObservable<Object> writeChargerManagerConfig(String chargerSn, int chargerType, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        map.put("chargerType", chargerType);
        // The serialized config string is sent under the key chargerManagerStr.
        map.put("chargerManagerStr", value);
        return Api.getService(PilesApi.class).writeChargerManagerConfig(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取充电桩实时数据
     */
    public XYObservable<ChargePileRunDataBean> getChargerPileRunData(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPileRunData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电控制
     *
     * @param operType        操作值
     * @param chargerWorkMode 当前充电模式
     */
    public XYObservable<Object> chargerChargeSwitch(String deviceSn, int operType, int chargerWorkMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        // Both ints are passed through unchanged. chargerWorkMode is the mode in effect when the
        // control is sent.
        map.put("operType", operType);
        map.put("chargerWorkMode", chargerWorkMode);
        return Api.getService(PilesApi.class).chargerChargeSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 编辑充电桩别名
     */
    public XYObservable<Object> editChargerAliases(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("aliases", deviceName);
        return Api.getService(PilesApi.class).editChargerAliases(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除充电桩
     */
    public XYObservable<Object> deleteEVCharger(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This request keys the serial as chargerDeviceSn, unlike the chargerSn used by the other
        // charger calls in this class.
        map.put("chargerDeviceSn", deviceSn);
        return Api.getService(PilesApi.class).deleteEVCharger(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取充电桩详情
     */
    public XYObservable<ChargePileDetailBean> getChargerDetailInfo(String deviceSn, int chargerTeenInt) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        // chargerTeenInt is sent under the key chargerType.
        map.put("chargerType", chargerTeenInt);
        return Api.getService(PilesApi.class).getChargerDetailInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电计划 - 数据
     */
    public XYObservable<ChargerPlanBaseBean> getChargerPlanDataList(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPlanDataList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电计划 - 列表
     */
    public XYObservable<ChargerPlanListDataBean> getChargerPlanList(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPlanList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * app获取告警统计数据
     */
    public XYObservable<ChargerAlarmCountBean> getChargerAlarmStatistics(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerAlarmStatistics(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Capitalised parameters map to camelCase keys. authorizeFlag and visitorType are ints, so
     * those two keys are always put with a value.
     */
    public XYObservable<SaveVisitorResponse> saveVisitorInfo(String VisitorName, String Email, String EmailCode, String CountryCode, String Phone, String Industry, String Remarks, String CompanyName, int authorizeFlag, int visitorType) {
        Map<String, Object> map = new HashMap<>();
        map.put("visitorName", VisitorName);
        map.put("email", Email);
        map.put("emailCode", EmailCode);
        map.put("countryCode", CountryCode);
        map.put("phone", Phone);
        map.put("industry", Industry);
        map.put("remarks", Remarks);
        map.put("companyName", CompanyName);
        map.put("authorizeFlag", authorizeFlag);
        map.put("visitorType", visitorType);
        return Api.getService(CommonApi.class).saveVisitor(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> sendEmailCode(String email, String type, boolean checkEnterpriseEmail) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("type", type);
        map.put("checkEnterpriseEmail", checkEnterpriseEmail);
        return Api.getService(CommonApi.class).sendEmailCode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSettingBean> getPlantFuncSet(String plantUid) {
        // The plant UID goes straight to the service, with no map and no filterNullValue step.
        return Api.getService(PlantApi.class).getPlantFuncSet(plantUid);
    }

    public XYObservable<FunctionSetUpdate> changeFunctionSetting(String plantUid, String funcSettingKey, int states, int intelligenceStrategyMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("funcSettingKey", funcSettingKey);
        // states is sent under the key onOff.
        map.put("onOff", states);
        // -1 means no strategy mode is sent
        if (intelligenceStrategyMode != -1) {
            map.put("intelligenceStrategyMode", intelligenceStrategyMode);
        }
        return Api.getService(PlantApi.class).changeFunctionSetting(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<SuitAreaBean>> getDynamicPriceSettingArea(String settingsDynamicPriceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        return Api.getService(EnergyApi.class).getDynamicPriceSettingArea(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<DynamicPriceItemBean>> getLatestDynamicPrice(String plantPriceSettingsId, String settingsDynamicPriceId, String provinceCode, String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantPriceSettingsId", plantPriceSettingsId);
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        map.put("provinceCode", provinceCode);
        // The date is read when this method runs, not when the returned observable is subscribed.
        // A request built just before midnight and started after it still carries the value read
        // at build time.
        map.put("date", Utils.getNowDateShort());
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getLatestDynamicPrice(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DynamicPriceExtendBean> getLatestDynamicPriceExtend(String plantPriceSettingsId, String settingsDynamicPriceId, String provinceCode, String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantPriceSettingsId", plantPriceSettingsId);
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        map.put("provinceCode", provinceCode);
        // Same build-time date as getLatestDynamicPrice. Keep the two requests in step if the date
        // source changes.
        map.put("date", Utils.getNowDateShort());
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getLatestDynamicPriceExtend(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSavingGuideInfoBean> getAiSavingGuideInfo(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getAiSavingGuideInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSuggestTradeSettingBean> getAiSuggestTradeSettings(String plantUid, boolean enableSellEnergy) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This call sends the flag as the int 1 or 0, while sendEmailCode and personProtocolAuth
        // put a Java boolean. Changing either form changes what that server call receives.
        map.put("enableSellEnergy", enableSellEnergy ? 1 : 0);
        return Api.getService(EnergyApi.class).getAiSuggestTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<TradePreferenceSettingsBean> getTradePreferenceSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getTradePreferenceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSetUpdate> saveTradePreferenceSettings(String plantUid, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // putAll runs after plantUid is set, so a "plantUid" key inside param replaces the
        // argument. HashMap.putAll throws NullPointerException when param is null, so callers must
        // pass a map, even an empty one.
        map.putAll(param);
        return Api.getService(EnergyApi.class).saveTradePreferenceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<PriceModeListBean>> getPriceModeList(String plantUid, String direction, int location) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the plantUid key
        // out instead of sending an empty value.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        map.put("direction", direction);
        map.put("location", location);
        return Api.getService(EnergyApi.class).getPriceModeList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<TemplateCountryBean>> getTemplateCountryList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries no parameters, but the empty map still goes through filterNullValue
        // like every other request.
        return Api.getService(EnergyApi.class).getTemplateCountryList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantSavingAnalysisSettingsBean> getPlantSavingAnalysisSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPlantSavingAnalysisSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getCostAnalysisData(String plantUid, String chartDateType, String deviceSn, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Every period field is put whatever chartDateType is. HashMap accepts null values, so
        // callers can pass null for the fields that don't apply before the map goes through
        // filterNullValue.
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getCostAnalysisData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantExpenseCurve(String plantUid, String chartDateType, String deviceSn, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same parameter set and keys as getCostAnalysisData, aimed at a different AnalysisApi
        // endpoint.
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getPlantExpenseCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantPriceList(String plantUid, String chartDateType, String deviceSn, String last, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // last is sent as chartDay. Of the three chart requests here, only this one has a day
        // field.
        map.put("chartDay", last);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getPlantPriceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getEnergyStatisticsChartData(String plantUid, String chartDay, String sn, String timeStep, String hourBegin, String hourEnd) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartDay is sent under the key chartDate, and sn under deviceSn.
        map.put("chartDate", chartDay);
        map.put("deviceSn", sn);
        map.put("timeStep", timeStep);
        map.put("hourBegin", hourBegin);
        map.put("hourEnd", hourEnd);
        return Api.getService(AnalysisApi.class).getEnergyStatisticsChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSettingHomeBean> getPlantFuncSettingShow(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // As with plantUid in getPriceModeList, a null or empty deviceSn omits the key entirely.
        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        return Api.getService(PlantApi.class).getPlantFuncSettingShow(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantShowAiSavingBean> checkPlantShowAiSaving(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantShowAiSaving(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantSiteLayoutBean> getPlantSiteLayoutData(String plantUid, String deviceSn, String running) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // A single serial goes under the plural key deviceSns as one string.
        map.put("deviceSns", deviceSn);
        map.put("runningState", running);

        return Api.getService(PlantApi.class).getPlantSiteLayoutData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantPhysicalViewBean> getPlantDataViews(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantDataViews(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PowerAndPVPowerBean> getPlantPowerAndPVPowerCurve(String plantUid, String chartDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("dataTime", chartDate);
        return Api.getService(PlantApi.class).getPlantPowerAndPVPowerCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PvPowerSubGroupData> getSubGroupData(String plantUid, String deviceSn, String groupId, String name, String chartDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("groupId", groupId);

        map.put("dataItemName", name);
        map.put("dataTime", chartDate);

        return Api.getService(PlantApi.class).getSubGroupData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取协议版本信息
     */
    public XYObservable<ProtocolPopBean> getProtocolForRole() {
        return Api.getService(CommonApi.class).getProtocolForRole();
    }

    /**
     * 授权/撤销协议
     *
     * @param protocolEnum 协议类型
     * @param version      版本
     * @param isCancelAuth 撤销授权传true
     */
    public XYObservable<Boolean> personProtocolAuth(String protocolEnum, String version, boolean isCancelAuth) {
        Map<String, Object> map = new HashMap<>();
        map.put("protocolEnum", protocolEnum);
        map.put("version", version);
        // true revokes the authorisation and false grants it. The flag is sent as a boolean.
        map.put("isCancelAuth", isCancelAuth);
        return Api.getService(CommonApi.class).personProtocolAuth(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSavingCountBean> remainAiSavingCount(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).remainAiSavingCount(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<UserSharePlantList> getUserSharePlantList(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Paging is always switched on, and pageNum is sent under the key pageNo.
        map.put("enablePage", 1);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getUserSharePlantList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 更改分享电站列表的排序
     */
    public XYObservable<Object> editEndUserPlantSort(String changePlantsStr) {
        Map<String, Object> map = new HashMap<>();
        // The whole new order travels as one string under the key plantSortsStr.
        map.put("plantSortsStr", changePlantsStr);
        return Api.getService(PlantApi.class).editEndUserPlantSort(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 检测电站设备的电池类型
     */
    public XYObservable<PlantDeviceBatteryType> checkPlantDeviceBatteryType(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantDeviceBatteryType(SaltEnCodeHelper.filterNullValue(map));
    }


}
