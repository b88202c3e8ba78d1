package com.norverio.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.EnergyApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.api.PilesApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.CountSmartSceneBean;
import com.norverio.common.net.response.DevicePromotionBean;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.GetPlantAiSavingCloseReason;
import com.norverio.common.net.response.GetPlantCheckBean;
import com.norverio.common.net.response.GetPlantElecUsageReportStatisticsResponse;
import com.norverio.common.net.response.PagePersonalDeviceBean;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.net.response.PlantCheckListBean;
import com.norverio.common.net.response.PlantMonthPeakPointListBean;
import com.norverio.common.net.response.PvMeteorologicalInstrumentDetailBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.response.SankeyFlowBean;
import com.norverio.common.net.response.ShellyDetailBean;
import com.norverio.common.net.response.ShellyDeviceBean;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.common.net.response.StartPlantCheckBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.connection.utils.AppLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method builds a parameter map whose keys are the server's field names and passes it through
 * SaltEnCodeHelper.filterNullValue. It then calls the matching Api service. Renaming a key changes
 * the request. int parameters are boxed, so they are always in the map; only String and object
 * values can be null.
 */
public class NetManager {

    /**
     * The charger serial goes out as "chargerDeviceSn" here but as "chargerSn" in
     * changeChargerCarId and getChargerLicensePlate. Each endpoint has its own key.
     */
    public XYObservable<Object> saveMyEVCarInfo(String carId, String plantUid, String chargerDeviceSn, String carModel,
                                                String licensePlate, int isSelected, String carBatCapacity, String carRatedChargePower) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("plantUid", plantUid);
        map.put("chargerDeviceSn", chargerDeviceSn);
        map.put("carModel", carModel);
        map.put("licensePlate", licensePlate);
        // isSelected is an int, so it is always sent, even as 0.
        map.put("isSelected", isSelected);
        map.put("carBatCapacity", carBatCapacity);
        map.put("carRatedChargePower", carRatedChargePower);
        return Api.getService(PlantApi.class).saveMyEVCarInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> changeChargerCarId(String carId, String plantUid, String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("plantUid", plantUid);
        map.put("chargerSn", chargerSn);
        return Api.getService(PlantApi.class).changeChargerCarId(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> deleteMyCar(String carId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        return Api.getService(PlantApi.class).deleteMyCar(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * filePath must not be null, because new File(null) throws at once. The method does not check
     * that the file exists. OkHttp reads a File body only when the request is written, so a
     * missing or unreadable file fails then, not here.
     */
    public XYObservable<Object> sendChargeBill(String chargeSn, String dataTime, String email, String filePath) {
        AppLog.d("devlog", "sendChargeBill==filePath==" + filePath);
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The server matches the form field name exactly as written, so keep this literal
        // unchanged. The upload file name is only the last segment of filePath.
        MultipartBody.Part body = MultipartBody.Part.createFormData("chargeBillPic ", file.getName(), requestBody);
        // Unlike the other calls, these values go straight to the service with no map and no
        // filterNullValue pass.
        return Api.getService(PlantApi.class).sendChargeBill(chargeSn, dataTime, email, body);
    }

    public XYObservable<Object> getChargerLicensePlate(String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        return Api.getService(PilesApi.class).getChargerLicensePlate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This calls addPlantPvOptimization. It uses the same three keys as checkHasPlantPush,
     * getGnetekRedirectUrl and unbindPvOptimization, so the same plantUid, pushType and monitorId
     * values address one entry across these calls.
     */
    public XYObservable<Object> addPvHomeOptimization(String plantUid, int pushType, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("pushType", pushType);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).addPlantPvOptimization(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> checkHasPlantPush(String plantUid, int pushType, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("pushType", pushType);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).checkHasPlantPush(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<SolarMonitorDetailBean> getJaSolarMonitorDetail(String plantUid, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).getJaSolarMonitorDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> getGnetekRedirectUrl(String plantUid, String monitorId, int pushType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        map.put("pushType", pushType);
        return Api.getService(PlantApi.class).getGnetekRedirectUrl(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<QuestionnaireListBean>> getNeedPopQuestionnaireList(int index) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        return Api.getService(PlantApi.class).getNeedPopQuestionnaireList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * questionnaireIds is sent as a single String value. This method neither splits nor joins ids.
     */
    public XYObservable<Object> ignoreQuestionnairePop(String questionnaireIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionnaireIds", questionnaireIds);
        return Api.getService(PlantApi.class).ignoreQuestionnairePop(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<StartPlantCheckBean> startPlantCheck(String plantUid, String progressKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).startPlantCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantCheckBean> getPlantCheck(String plantUid, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        return Api.getService(PlantApi.class).getPlantCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Paging values are sent as given; their base and limits are set by the server.
     */
    public XYObservable<PlantCheckListBean> getPlantCheckList(int pageNo, int pageSize, String plantUid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantCheckList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * sn goes out under the key "sn", not "deviceSn" as in the device calls below.
     */
    public XYObservable<Object> addModuleDeviceInPlant(String plantUid, String sn, String systemPower) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("sn", sn);
        // systemPower is put only when it is neither null nor empty, so an empty string never
        // reaches the server under this key.
        if (!TextUtils.isEmpty(systemPower))
            map.put("systemPower", systemPower);
        return Api.getService(PlantApi.class).addModuleDeviceInPlant(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> checkHasPlantBindShelly(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkHasPlantBindShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ShellyDetailBean> getShellyDetail(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getShellyDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<List<ShellyDeviceBean>> listShellyBrandDevice() {
        return Api.getService(PlantApi.class).listShellyBrandDevice();
    }

    public XYObservable<Object> editPlantShelly(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceName);
        return Api.getService(PlantApi.class).editPlantShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPlantShelly(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPlantShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * enable is an int and is always sent. What each value means is defined by the server.
     */
    public XYObservable<Object> openOrCloseShelly(String deviceSn, int enable) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("enable", enable);
        return Api.getService(PlantApi.class).openOrCloseShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<String>> getSmartOptionData(String plantUid, int dataType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("dataType", dataType);
        return Api.getService(LoadMonitoringApi.class).getSmartOptionData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CountSmartSceneBean> getCountSmartScene(String plantUid, int isAppSupport, int countType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("isAppSupport", isAppSupport);
        map.put("countType", countType);
        return Api.getService(LoadMonitoringApi.class).getCountSmartScene(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PvMeteorologicalInstrumentDetailBean> getPvMeteorologicalInstrumentDetail(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getPvMeteorologicalInstrumentDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> checkMeteorologicalInstrumentHasPlantPush(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).checkMeteorologicalInstrumentHasPlantPush(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> addPlantPvMeteorologicalInstrument(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).addPlantPvMeteorologicalInstrument(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPvMeteorological(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPvMeteorological(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPvOptimization(String plantUid, String monitorId, int pushType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        map.put("pushType", pushType);
        return Api.getService(PlantApi.class).unbindPvOptimization(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<String>> getPlantDeviceSnList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantDeviceSnList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<DevicePromotionBean> getDevicePromotionEntrance() {
        return Api.getService(CommonApi.class).getDevicePromotionEntrance();
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<List<String>> getAddableDeviceSn() {
        return Api.getService(PlantApi.class).getAddableDeviceSn();
    }

    /**
     * socialPlatform is an int and is always present. The String fields may be null.
     */
    public XYObservable<Object> addDevicePromotion(String deviceSn, int socialPlatform, String imgUrl, String shareLink) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("socialPlatform", socialPlatform);
        map.put("imgUrl", imgUrl);
        map.put("shareLink", shareLink);
        return Api.getService(PlantApi.class).addDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Paging values are sent as given; their base and limits are set by the server.
     */
    public XYObservable<PagePersonalDeviceBean> getPersonalDevicePromotion(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getPersonalDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Same fields as addDevicePromotion, with id added to select the record to change.
     */
    public XYObservable<Object> editDevicePromotion(String id, String deviceSn, int socialPlatform, String imgUrl, String shareLink) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deviceSn", deviceSn);
        map.put("socialPlatform", socialPlatform);
        map.put("imgUrl", imgUrl);
        map.put("shareLink", shareLink);
        return Api.getService(PlantApi.class).editDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PersonalDeviceRecordBean> getDevicePromotionDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDevicePromotionDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDefaultPriceComposeSettingsBean> getDefaultPriceComposeSettings(String plantUid, int location) {
        Map<String, Object> map = new HashMap<>();
        // plantUid is left out when null or empty, so the defaults can be fetched without a plant.
        // location is always sent.
        if (!TextUtils.isEmpty(plantUid))
            map.put("plantUid", plantUid);
        map.put("location", location);
        return Api.getService(EnergyApi.class).getDefaultPriceComposeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Here costMode and unitType are Strings and costCategory is an int, so costCategory is always
     * sent.
     */
    public XYObservable<String> saveCustomCostName(String customCostId, int costCategory, String customCostName, String unitType, String costMode) {
        Map<String, Object> map = new HashMap<>();
        // The caller's customCostId goes out as "costNameId" and customCostName as "costName". A
        // null or empty id leaves the key out, while every other field is always put.
        if (!TextUtils.isEmpty(customCostId))
            map.put("costNameId", customCostId);
        map.put("costCategory", costCategory);
        map.put("costName", customCostName);
        map.put("unitType", unitType);
        map.put("costMode", costMode);
        return Api.getService(EnergyApi.class).saveCustomCostName(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> deleteCustomCostName(String costNameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("costNameId", costNameId);
        return Api.getService(EnergyApi.class).deleteCustomCostName(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * addPowerPriceRequest must not be null, because its getters are called directly. This call
     * sends plantUid and priceRatio but no status. The template calls send status and no plantUid.
     */
    public XYObservable<Object> addCustomPriceSettings(String plantUid, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("plantUid", plantUid);
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        // The settings list is serialised to a JSON string first, so the server receives one
        // string field, not a nested object.
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).addPriceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Same fields as addCustomPriceSettings, with id added to name the record being edited.
     */
    public XYObservable<Object> editCustomPriceSettings(String id, String plantUid, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("plantUid", plantUid);
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).editPriceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * A template is not tied to a plant, so no plantUid is put. Apart from that, it carries the
     * same price fields as addCustomPriceSettings plus status.
     */
    public XYObservable<Object> addCustomPriceTemplate(AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("status", addPowerPriceRequest.getStatus());
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).addTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This map has no priceRatio key, unlike addCustomPriceTemplate. Otherwise it holds the same
     * fields plus id.
     */
    public XYObservable<Object> editCustomPriceTemplate(String id, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("status", addPowerPriceRequest.getStatus());
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        return Api.getService(EnergyApi.class).editTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * The map is empty; it goes through filterNullValue only to match the other calls.
     */
    public XYObservable<List<GetPlantAiSavingCloseReason>> getPlantAiSavingCloseReason() {
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(PlantApi.class).getPlantAiSavingCloseReason(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * costNo is an int and is always sent. chartMonth is passed through as the caller formats it.
     */
    public XYObservable<PlantMonthPeakPointListBean> getPlantMonthPeakPointList(String plantUid, String deviceSn, int costNo, String chartMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartMonth", chartMonth);
        map.put("costNo", costNo);
        return Api.getService(AnalysisApi.class).getPlantMonthPeakPointList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * dateType must not be null, because equals is called on it. startTime goes out as "dataTime"
     * and dateType as "chartDateType", so the parameter names are not the wire keys.
     */
    public XYObservable<SankeyFlowBean> getPlantSankeyDiagram(String plantUid, String sn, String dateType, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("sn", sn);
        map.put("chartDateType", dateType);
        map.put("dataTime", startTime);
        // the end time is only sent for date type "2"
        if (dateType.equals("2")) {
            map.put("endDataTime", endTime);
        }
        return Api.getService(AnalysisApi.class).getPlantSankeyDiagram(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantElecUsageReportStatisticsResponse> getPlantElecUsageReportStatistics(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantElecUsageReportStatistics(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> skipPriceReview(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).skipPriceReview(SaltEnCodeHelper.filterNullValue(map));
    }
}
