package com.norverio.common.net;

import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.response.AddElectricUsageBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DeviceDiagnosisListBean;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.net.response.DeviceElectricUsageBean;
import com.norverio.common.net.response.DeviceElectricUsageListModel;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.DiagnosisStatisticsBean;
import com.norverio.common.net.response.EffectivenessEvaluateBean;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBaseBean;
import com.norverio.common.net.response.GetBuyPowerLimitBean;
import com.norverio.common.net.response.GetPlantParallelInfoResponse;
import com.norverio.common.net.response.HeatPumpAiStrategyDetail;
import com.norverio.common.net.response.HeatPumpDetailBean;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.net.response.ModuleCCIDInfoBean;
import com.norverio.common.net.response.OrderInvoiceListBean;
import com.norverio.common.net.response.PushSettingListBean;
import com.norverio.common.net.response.SecDiagnosisPowerBaseBean;
import com.norverio.common.net.response.ThirdHouseBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the request parameters for plant, device, invoice and push-setting endpoints and passes
 * them to a service from Api.getService, returning its XYObservable. Except in
 * invoiceFlowCardOrder, every call builds a fresh HashMap, so no map is shared between requests.
 * Primitive arguments (int, boolean) are autoboxed and so are always in the map. Only String and
 * object arguments can be null.
 */
public class NetManager {


    /**
     * A null bean sends only plantUid and brandId, and the house keys are left out of the map.
     * With a bean, each getter's value is put exactly as returned, so a null field still arrives
     * at filterNullValue as a null entry.
     */
    public XYObservable<Object> bindPlantHouseConfirm(String plantUid, String brandId, ThirdHouseBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("brandId", brandId);
        if (bean != null) {
            map.put("houseId", bean.getHouseId());
            map.put("houseName", bean.getHouseName());
            map.put("houseType", bean.getHouseType());
            map.put("address", bean.getAddress());
            map.put("province", bean.getProvince());
            map.put("city", bean.getCity());
            map.put("county", bean.getCounty());
            map.put("zone", bean.getZone());
            map.put("lat", bean.getLat());
            map.put("lon", bean.getLon());
        }
        return Api.getService(PlantApi.class).bindPlantHouseConfirm(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<HeatPumpDetailBean> getHeatPumpDetail(String plantUid, String deviceCode, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode", deviceCode);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).getHeatPumpDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<HeatPumpAiStrategyDetail> getAiStrategyDetail(String plantUid, String heatPumpSn, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).getAiStrategyDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<EffectivenessEvaluateBean> effectivenessEvaluate(String plantUid, String heatPumpSn, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).effectivenessEvaluate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * onOff is a primitive, so it is sent on every call, both when switching on and when switching
     * off.
     */
    public XYObservable<Object> aiStrategyOnOff(String plantUid, String heatPumpSn, String brandId, boolean onOff) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        map.put("onOff", onOff);
        return Api.getService(PlantApi.class).aiStrategyOnOff(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * Uses the same aiStrategyOnOff service call as aiStrategyOnOff. The only difference is the
     * six setting keys sent alongside onOff. The settings are passed as unparsed strings, so no
     * range or format check happens here.
     */
    public XYObservable<Object> aiStrategyOnOpen(String plantUid, String heatPumpSn,
                                                 String brandId,
                                                 boolean onOff,
                                                 String setCompMaxLoadPct,
                                                 String setCoolTargetCompenTemp,
                                                 String setHeatTargetCompenTemp,
                                                 String setDHWTargetCompenTemp,
                                                 String setZoneRoomTargetCompenTemp,
                                                 String setMaxSellingPower
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        map.put("onOff", onOff);
        map.put("setCompMaxLoadPct", setCompMaxLoadPct);
        map.put("setCoolTargetCompenTemp", setCoolTargetCompenTemp);
        map.put("setHeatTargetCompenTemp", setHeatTargetCompenTemp);
        map.put("setDHWTargetCompenTemp", setDHWTargetCompenTemp);
        map.put("setZoneRoomTargetCompenTemp", setZoneRoomTargetCompenTemp);
        map.put("setMaxSellingPower", setMaxSellingPower);
        return Api.getService(PlantApi.class).aiStrategyOnOff(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 限功率
     *
     * */

    public XYObservable<GetBuyPowerLimitBean> getBuyPowerLimit(
            String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getBuyPowerLimit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> updateMaxBuyPower(String plantUid, String maxBuyPower
    ) {
        // maxBuyPower is sent as the caller's string, with no number conversion or range check
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("maxBuyPower", maxBuyPower);
        return Api.getService(PlantApi.class).updateMaxBuyPower(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 电器使用习惯
     *
     * */

    public XYObservable<List<ElectricalAppliancesBean>> getElectricalAppliancesList(
            String plantUid
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getElectricalAppliancesList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<DeviceElectricUsageBean> getDeviceElectricUsageHabit(
            String id
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceElectricUsageListModel> getDeviceElectricUsageHabitList(
            String plantUid,
            String deviceSn
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceElectricUsageHabitList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getHistoryLoadAvgPowerData(
            String plantUid,
            String deviceSn,
            String startDate,
            String endDate
    ) {
        // startDate and endDate are forwarded unchanged. Their format and their order are not
        // checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return Api.getService(PlantApi.class).getHistoryLoadAvgPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getPlantSchedulePlanChart(
            String plantUid,
            String deviceSn,
            String chartDay
    ) {
        // This method and getPlantRealSchedulePlanChart send identical keys and differ only in the
        // service method called.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        return Api.getService(PlantApi.class).getPlantSchedulePlanChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getPlantRealSchedulePlanChart(
            String plantUid,
            String deviceSn,
            String chartDay
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        return Api.getService(PlantApi.class).getPlantRealSchedulePlanChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getAirConditioningHistoryData(
            String plantUid,
            String deviceSn,
            String clusterNum,
            String groupNum,
            int chartDeviceType,
            String chartTimeType,
            String chartStartTime
    ) {
        // chartDeviceType is an int and is always sent. clusterNum, groupNum and the other strings
        // may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("clusterNum", clusterNum);
        map.put("groupNum", groupNum);
        map.put("chartDeviceType", chartDeviceType);
        map.put("chartTimeType", chartTimeType);
        map.put("chartStartTime", chartStartTime);
        return Api.getService(PlantApi.class).getAirConditioningHistoryData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getMeterChartData(
            String plantUid,
            String deviceSn,
            String emsSn,
            String chartDay,
            int meterType,
            int newMeterFlag,
            int isPvMeter
    ) {
        // The three int flags are always sent, even at zero, so the server sees 0 rather than a
        // missing key.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsSn", emsSn);
        map.put("chartDay", chartDay);
        map.put("meterType", meterType);
        map.put("newMeterFlag", newMeterFlag);
        map.put("isPvMeter", isPvMeter);
        return Api.getService(PlantApi.class).getMeterChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantPredictChart(
            String plantUid,
            String deviceSn,
            String queryStartTime,
            String queryEndTime,
            int predictFreqType
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("queryStartTime", queryStartTime);
        map.put("queryEndTime", queryEndTime);
        // The argument predictFreqType is sent under the key legendType. Renaming the key to match
        // the parameter would change the request the server receives.
        map.put("legendType", predictFreqType);
        return Api.getService(PlantApi.class).getPlantPredictChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<AddElectricUsageBean> addDeviceElectricUsageHabit(
            String plantUid,
            String deviceSn,
            String name,
            int type,
            String startDate,
            String endDate,
            String weekNos,
            String timeslotSplitJson
    ) {
        // type is always sent. weekNos and timeslotSplitJson are strings the caller must build in
        // the expected form, and they pass through unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("name", name);
        map.put("type", type);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("weekNos", weekNos);
        map.put("timeslotSplitJson", timeslotSplitJson);
        return Api.getService(PlantApi.class).addDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> updateDeviceElectricUsageHabit(
            String plantUid,
            String deviceSn,
            String id,
            String name,
            int type,
            String startDate,
            String endDate,
            String weekNos,
            String timeslotSplitJson
    ) {
        // Sends the same keys as addDeviceElectricUsageHabit, plus id.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("id", id);
        map.put("name", name);
        map.put("type", type);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("weekNos", weekNos);
        map.put("timeslotSplitJson", timeslotSplitJson);
        return Api.getService(PlantApi.class).updateDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> deleteDeviceElectricUsage(
            String plantUid,
            String deviceSn,
            String id
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("id", id);
        return Api.getService(PlantApi.class).deleteDeviceElectricUsage(SaltEnCodeHelper.filterNullValue(map));
    }



    /*
     * PCS并机
     *
     * */

    public XYObservable<GetPlantParallelInfoResponse> getPlantParallelInfo(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantParallelInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> editPlantParallelInfo(
            String plantUid,
            boolean parallelOpen
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("parallelOpen", parallelOpen);
        return Api.getService(PlantApi.class).editPlantParallelInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /*
     *
     * 开票管理
     *
     * */


    public XYObservable<String> invoiceFlowCardOrder(Map<String, Object> map) {
        // The caller owns this map and chooses every key. This method adds nothing to it and hands
        // the same map instance to filterNullValue.
        return Api.getService(CommonApi.class).invoiceFlowCardOrder(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<OrderInvoiceListBean> flowCardOrderInvoiceList(int orderRange,
                                                                       int pageNo,
                                                                       int pageSize) {
        // orderRange, pageNo and pageSize are always sent as given, with no bound check here.
        Map<String, Object> map = new HashMap<>();
        map.put("orderRange", orderRange);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(CommonApi.class).flowCardOrderInvoiceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<InvoiceTitle>> getInvoiceTitleList() {
        // The endpoint takes no parameters, so no map is built.
        return Api.getService(CommonApi.class).getInvoiceTitleList();
    }


    /*
     *
     * 模块和CCID互换
     *
     * */

    public XYObservable<List<ModuleCCIDInfoBean>> getModuleCCIDInfo(String sourceModuleSn, String targetModuleSn) {
        // Argument order matters here and in transferModuleGprs. Swapping the arguments swaps the
        // values sent under sourceModuleSn and targetModuleSn.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceModuleSn", sourceModuleSn);
        map.put("targetModuleSn", targetModuleSn);
        return Api.getService(CommonApi.class).getModuleCCIDInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> transferModuleGprs(String sourceModuleSn, String targetModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceModuleSn", sourceModuleSn);
        map.put("targetModuleSn", targetModuleSn);
        return Api.getService(CommonApi.class).transferModuleGprs(SaltEnCodeHelper.filterNullValue(map));
    }




    /*
     * 订阅管理
     * */


    public XYObservable<List<PushSettingListBean>> getPushSettings(
            int pushChannelType
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushChannelType", pushChannelType);
        return Api.getService(CommonApi.class).getPushSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> savePushSettings(
            int saveType,
            String settingsData
    ) {
        // saveType is always sent. settingsData goes as one string that the caller has already
        // serialized.
        Map<String, Object> map = new HashMap<>();
        map.put("saveType", saveType);
        map.put("settingsData", settingsData);
        return Api.getService(CommonApi.class).savePushSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> switchLanguage() {
        // The map is empty and is passed straight to the service without going through
        // filterNullValue.
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(CommonApi.class).switchLanguage(map);
    }



    public XYObservable<DevicePlantInfoBean> getDevicePlantInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDevicePlantInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 交直流设备诊断
     *
     * */

    public XYObservable<DeviceDiagnosisBean> getDeviceDiagnosisInfo(String deviceSn) {
        // getDeviceDiagnosisInfo, getDeviceDiagnosisInfo2 and the one-argument
        // getBaseDeviceDiagnosis send the same single deviceSn key. They differ only in the
        // service method and the response type.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisBaseBean> getDeviceDiagnosisInfo2(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisInfo2(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisBaseBean> getBaseDeviceDiagnosis(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getBaseDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * isNewVersionCheck is an int and is always sent. moduleSn and progressKey are strings and may
     * be null.
     */
    public XYObservable<EmsDiagnosisPowerBaseBean> getEmsDiagnosisPowerData(String moduleSn, int isNewVersionCheck, String progressKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        map.put("isNewVersionCheck", isNewVersionCheck);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getEmsDiagnosisPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<SecDiagnosisPowerBaseBean> getSecDiagnosisPowerData(String deviceSn, String moduleSn, String progressKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getSecDiagnosisPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<DeviceDiagnosisEnergyPowerData> getDeviceDiagnosisEnergyPowerData(String deviceSn, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisEnergyPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * With a null or empty list, bindDeviceSn is left out and the request matches the one-argument
     * overload. Otherwise the serial numbers are joined into one comma-separated value.
     */
    public XYObservable<DeviceDiagnosisBaseBean> getBaseDeviceDiagnosis(String deviceSn, List<String> emsBindDeviceSnList) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        if (emsBindDeviceSnList != null && !emsBindDeviceSnList.isEmpty()) {
            StringBuilder key = new StringBuilder();
            for (String keyTemp : emsBindDeviceSnList) {
                // The separator is written before every element except the first, so there is no
                // leading or trailing comma. For example, ["S1", "S2", "S3"] gives "S1,S2,S3" and
                // a single element gives just that element. StringBuilder appends a null element
                // as the text "null".
                if (key.length() > 0) {
                    key.append(",");
                }
                key.append(keyTemp);
            }
            map.put("bindDeviceSn", key.toString());
        }
        return Api.getService(PlantApi.class).getBaseDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisTermTips> getDeviceDiagnosisTermTips(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDeviceDiagnosisTermTips(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 诊断记录
     *
     * */




    public XYObservable<DeviceDiagnosisListBean> getDeviceDiagnosisList(
            int status,
            int pageNo,
            int pageSize,
            String deviceSn,
            String searchWord
    ) {
        // status, pageNo and pageSize are always sent. deviceSn and searchWord may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("deviceSn", deviceSn);
        map.put("searchWord", searchWord);
        return Api.getService(PlantApi.class).getDeviceDiagnosisList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DiagnosisStatisticsBean> getDeviceDiagnosisStatistics(
            String deviceSn, String searchWord
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("searchWord", searchWord);
        return Api.getService(PlantApi.class).getDeviceDiagnosisStatistics(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> addDeviceDiagnosis(
            String plantUid,
            String deviceSn,
            String moduleSn,
            String diagnosisIds,
            String diagnosisStatusJson,
            String problemDetailJson,
            int problemNum
    ) {
        // diagnosisIds, diagnosisStatusJson and problemDetailJson are prebuilt strings passed
        // through unchanged. problemNum is an int and is always present.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("diagnosisIds", diagnosisIds);
        map.put("diagnosisStatusJson", diagnosisStatusJson);
        map.put("problemDetailJson", problemDetailJson);
        map.put("problemNum", problemNum);
        return Api.getService(PlantApi.class).addDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> updateDeviceDiagnosis(
            String plantUid,
            String deviceSn,
            String moduleSn,
            String diagnosisId,
            int status,
            String problemDetailJson,
            int problemNum
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("diagnosisId", diagnosisId);
        map.put("status", status);
        map.put("problemDetailJson", problemDetailJson);

        return Api.getService(PlantApi.class).updateDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }



}
