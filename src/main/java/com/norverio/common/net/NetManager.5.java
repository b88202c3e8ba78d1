package com.norverio.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.data.module.DieselDetailBean;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.module.ReadDieselGeneratorBean;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.EnergyApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.response.EmsDetailInfoBean;
import com.norverio.common.net.response.GetPlantMeterModuleChartDataResponse;
import com.norverio.common.net.response.GetPlantMeterModuleEnergyPreviewInfoResponse;
import com.norverio.common.net.response.MeterDetailBean;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.response.functionsetting.ExecutionStrategyBean;
import com.norverio.common.net.response.functionsetting.PlantSavingCountBean;
import com.norverio.common.net.response.functionsetting.PvForecastBean;
import com.norverio.common.net.response.pricesetting.DistributorTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.TemplateCountBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the request parameter map for each call and hands it to the matching API interface
 * obtained from Api.getService. The class holds no state, so every call builds a fresh map. Int
 * parameters are boxed on put, so their keys are always present. Reference parameters are put as
 * given unless a method checks them first.
 */
public class NetManager {

    /**
     * 使用预置价格模板
     * id	string	电价模板id
     */
    public XYObservable<Object> useCustomPriceTemplate(String plantUid, String id,
                                                       String provinceCode,
                                                       int gridTaxType,
                                                       String gridTaxPercentage,
                                                       int gridTaxDirection,
                                                       String gridTaxPrice,
                                                       int taxType,
                                                       String taxPercentage,
                                                       int taxDirection,
                                                       String taxPrice,
                                                       String apiKey) {

        // This sends both the tax group and the grid tax group in one request. The int type,
        // percentage and direction fields are always present, while the String values are put as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("provinceCode", provinceCode);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        map.put("gridTaxType", gridTaxType);
        map.put("gridTaxPercentage", gridTaxPercentage);
        map.put("gridTaxDirection", gridTaxDirection);
        map.put("gridTaxPrice", gridTaxPrice);
        map.put("apiKey", apiKey);
        return Api.getService(EnergyApi.class).useTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑税费综合设置
     * taxType	integer	税费类型 0-无，1-税费百分比 2-固定金额
     * taxPercentage	decimal	百分比
     * taxDirection	integer	0增加，1减少
     * taxPrice	decimal	固定金额
     * formula	integer	公式
     */
    public XYObservable<Object> editTaxPriceSetting(String plantUid, String id, int taxType,
                                                    String taxPercentage,
                                                    int taxDirection,
                                                    String taxPrice,
                                                    Integer formula) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        if (null != formula) {
            // The key is only added for a non-null formula. A null formula means taxFormula is
            // absent from the request.
            map.put("taxFormula", formula);
        }
        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑税费综合设置
     * taxType	integer	税费类型 0-无，1-税费百分比 2-固定金额
     * taxPercentage	decimal	百分比
     * taxDirection	integer	0增加，1减少
     * taxPrice	decimal	固定金额
     * formula	integer	公式
     */
    public XYObservable<Object> editTaxPriceSetting2(String plantUid, String id, int taxType,
                                                     String taxPercentage,
                                                     int taxDirection,
                                                     String taxPrice,
                                                     Integer formula,
                                                     String priceRatio,
                                                     Integer timeShareCostDirection,
                                                     String customCostTimeSlotSplits) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        if (null != formula) {
            map.put("taxFormula", formula);
        }

        // This is put unconditionally, so a null priceRatio still creates the key. That is unlike
        // the two optional fields below it.
        map.put("priceRatio", priceRatio);//税费面板-分时成本比例

        if (null != timeShareCostDirection) {
            map.put("timeShareCostDirection", timeShareCostDirection);//税费面板-是否显示下一时间段分时成本
        }
        // TextUtils.isEmpty treats both null and "" as empty, so in either case
        // customCostTimeSlotSplits is left out of the request.
        if (!TextUtils.isEmpty(customCostTimeSlotSplits)) {
            map.put("customCostTimeSlotSplits", customCostTimeSlotSplits);
        }

        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑电网成本
     */
    public XYObservable<Object> editGridCostTaxPriceSetting(String plantUid,
                                                            String id,
                                                            int taxType,
                                                            String taxPercentage,
                                                            int taxDirection,
                                                            String taxPrice, Integer formula) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        // The endpoint is the same one editTaxPriceSetting uses, but the tax arguments are stored
        // under the grid-prefixed keys. That makes this call set the grid cost rather than the tax
        // panel, so keep the key names even though the parameter names say tax.
        map.put("gridTaxType", taxType);
        map.put("gridTaxPercentage", taxPercentage);
        map.put("gridTaxDirection", taxDirection);
        map.put("gridTaxPrice", taxPrice);
        if (null != formula) {
            // The key is taxFormula, not formula, in all three edit methods. It is added only when
            // formula is non-null, so a null leaves the key out of the map instead of mapping it
            // to null.
            map.put("taxFormula", formula);
        }
        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取缓存列表电价模板详情
     * id	string	电价模板id
     * needAddTax 是否需要叠加配电商信息
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsTemplatesDetail(String templateId, int needAddTax) {
        // This shares the endpoint with getPriceSettingsTemplatesDetail2. This variant sends
        // needAddTax and no plantUid, while the other sends plantUid and no needAddTax.
        Map<String, Object> map = new HashMap<>();
        map.put("id", templateId);
        map.put("needAddTax", needAddTax);
        return Api.getService(EnergyApi.class).getPriceSettingsTemplatesDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取本地列表电价模板详情
     * id	string	电价模板id
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsTemplatesDetail2(String plantUid, String templateId) {
        Map<String, Object> map = new HashMap<>();
        // This uses the same endpoint as getPriceSettingsTemplatesDetail, with plantUid instead of
        // needAddTax.
        map.put("plantUid", plantUid);
        map.put("id", templateId);
        return Api.getService(EnergyApi.class).getPriceSettingsTemplatesDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电价模板数量
     */
    public XYObservable<List<TemplateCountBean>> getPriceTemplateCount() {
        // This call takes no parameters, so no map is built and nothing passes through
        // filterNullValue.
        return Api.getService(EnergyApi.class).getPriceTemplateCount();
    }


    /**
     * 获取配电商电价模板列表
     */
    public XYObservable<List<DistributorTemplatesListResponse>> getDistributorPriceSettingsTemplatesList(int pageNo, int pageSize, String direction, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        // direction is put even when null. searchKey is added only when it is neither null nor "".
        map.put("direction", direction);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        return Api.getService(EnergyApi.class).getDistributorPriceSettingsTemplatesList(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 删除电价模板
     * id	string	电价模板id
     */
    public XYObservable<Object> deleteTemplate(String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", templateId);
        return Api.getService(EnergyApi.class).deleteTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 创建电价模板
     */
    public XYObservable<Object> addTemplate(AddPowerPriceRequest addRequest) {
        // addRequest must be non-null, because every getter call on it would throw a
        // NullPointerException. Keep this key list in step with editTemplate, which differs only
        // by adding id.
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addRequest.getPriceMode());
        map.put("direction", addRequest.getDirection());
        map.put("kind", addRequest.getKind());
        map.put("gridProviderName", addRequest.getGridProviderName());
        map.put("name", addRequest.getName());
        map.put("price", addRequest.getPrice());
        map.put("currencyName", addRequest.getCurrencyName());
        map.put("currency", addRequest.getCurrency());
        // Holidays, month splits, time slot splits and peak shaving slots are sent as JSON strings
        // produced by GsonUtils.toJson, not as nested objects.
        map.put("holidays", GsonUtils.toJson(addRequest.getHolidays()));
        map.put("monthSplits", GsonUtils.toJson(addRequest.getMonthSplits()));
        // The key is spelled timeslotSplits, with a lowercase s, while the getter is
        // getTimeSlotSplits. The key spelling is what the request carries.
        map.put("timeslotSplits", GsonUtils.toJson(addRequest.getTimeSlotSplits()));
        map.put("status", addRequest.getStatus());
        map.put("settingsDynamicPriceId", addRequest.getSettingsDynamicPriceId());
        map.put("fixCost", addRequest.getFixCost());
        map.put("transferPrice", addRequest.getTransferPrice());
        map.put("peakPowerPrice", addRequest.getPeakPowerPrice());
        map.put("peakShavingTimeslot", GsonUtils.toJson(addRequest.getPeakShavingTimeslotBeans()));
        return Api.getService(EnergyApi.class).addTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑电价模板
     */
    public XYObservable<Object> editTemplate(String templateId, AddPowerPriceRequest addRequest) {
        // This uses the same fields as addTemplate plus the template id. A change to one method's
        // key list needs the same change in the other.
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addRequest.getPriceMode());
        map.put("id", templateId);
        map.put("direction", addRequest.getDirection());
        map.put("kind", addRequest.getKind());
        map.put("gridProviderName", addRequest.getGridProviderName());
        map.put("name", addRequest.getName());
        map.put("price", addRequest.getPrice());
        map.put("currencyName", addRequest.getCurrencyName());
        map.put("currency", addRequest.getCurrency());
        // These values are serialized to JSON strings the same way as in addTemplate.
        map.put("holidays", GsonUtils.toJson(addRequest.getHolidays()));
        map.put("monthSplits", GsonUtils.toJson(addRequest.getMonthSplits()));
        map.put("timeslotSplits", GsonUtils.toJson(addRequest.getTimeSlotSplits()));
        map.put("status", addRequest.getStatus());
        map.put("settingsDynamicPriceId", addRequest.getSettingsDynamicPriceId());
        map.put("fixCost", addRequest.getFixCost());
        map.put("transferPrice", addRequest.getTransferPrice());
        map.put("peakPowerPrice", addRequest.getPeakPowerPrice());
        map.put("peakShavingTimeslot", GsonUtils.toJson(addRequest.getPeakShavingTimeslotBeans()));
        return Api.getService(EnergyApi.class).editTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 分月电价获取模板
     */
    public XYObservable<AddPowerPriceRequest> getMonthSplits(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid leaves the map empty, so the request carries no plantUid at
        // all.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getMonthSplits(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 节假日获取模板
     */
    public XYObservable<AddPowerPriceRequest> getHolidays(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid is left out, as in getMonthSplits.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getHolidays(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 分时电价获取模板
     */

    public XYObservable<AddPowerPriceRequest> getTimeslotSplits(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid is left out, as in getMonthSplits.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getTimeslotSplits(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取预测信息
     */
    public XYObservable<List<PvForecastBean>> getForecastInfo(String plantUid, String predictionType, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("predictionType", predictionType);
        map.put("deviceSn", deviceSn);
        return Api.getService(EnergyApi.class).getPredictions(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取执行策略
     */
    public XYObservable<List<ExecutionStrategyBean>> getSchedulePlan(String plantUid, String deviceSn, String chartDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // The chartDay argument is sent under the key date, not chartDay.
        map.put("date", chartDay);
        return Api.getService(EnergyApi.class).getSchedulePlan(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取结余统计
     */
    public XYObservable<PlantSavingCountBean> getPlantSavingCount(String plantUid, String deviceSn, String chartDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // The chartDay argument is sent under the key chartMonth. Callers pass a month value
        // through a parameter named for a day.
        map.put("chartMonth", chartDay);
        return Api.getService(EnergyApi.class).getPlantSavingCount(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 添加电表模块
     */
    public XYObservable<Object> addPlantMeterModule(String plantUid, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        return Api.getService(LoadMonitoringApi.class).addPlantMeterModule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取电表模块列表
     */
    public XYObservable<List<PlantMeterModuleBean>> getPlantMeterModuleList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除电表模块
     */
    public XYObservable<Object> deletePlantMeterModule(String plantUid, String moduleSn, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        // The password is not sent as typed. The map holds the string returned by
        // SaltEnCodeHelper.getPwdAesHexString(password).
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(LoadMonitoringApi.class).deletePlantMeterModule(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电表模块-电量预览
     */
    public XYObservable<GetPlantMeterModuleEnergyPreviewInfoResponse> getPlantMeterModuleEnergyPreviewInfo(String plantUid, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleEnergyPreviewInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取EMS详情信息
     */
    public XYObservable<EmsDetailInfoBean> getEmsInfo(String plantUid, String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("emsModuleSn", emsModuleSn);
        return Api.getService(LoadMonitoringApi.class).getEmsInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取空调基本信息
     */
    public XYObservable<AirConditionDetailBean> getAirConditioningBasicInfo(String plantUid, String deviceSn, String clusterNum, String groupNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // clusterNum and groupNum are passed as Strings, not numbers.
        map.put("clusterNum", clusterNum);
        map.put("groupNum", groupNum);
        return Api.getService(LoadMonitoringApi.class).getAirConditioningBasicInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电表详情
     */
    public XYObservable<MeterDetailBean> getMeterDetail(String plantUid, String deviceSn, String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsModuleSn", emsModuleSn);
        return Api.getService(LoadMonitoringApi.class).getMeterDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取柴发首页列表
     */
    public XYObservable<DieselGeneratorBean> getDieselHomePage(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(LoadMonitoringApi.class).getDieselHomePage(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 读取单个柴发机配置
     */
    public XYObservable<ReadDieselGeneratorBean> readDieselGenerator(String plantUid, int isEms, String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Only the value 1 selects the emsSn key. Any other value, including 0 or 2, sends the
        // serial number as deviceSn. Exactly one of the two keys is ever sent.
        if (isEms == 1) {
            map.put("emsSn", sn);
        } else {
            map.put("deviceSn", sn);
        }
        return Api.getService(LoadMonitoringApi.class).readDieselGenerator(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 发送柴发机指令
     */
    public XYObservable<Object> writeDieselHandSwitch(int isEms, String sn, String handSwitch) {
        Map<String, Object> map = new HashMap<>();
        // The same rule applies as in readDieselGenerator: isEms == 1 sends emsSn, and anything
        // else sends deviceSn. This command carries no plantUid.
        if (isEms == 1) {
            map.put("emsSn", sn);
        } else {
            map.put("deviceSn", sn);
        }
        // handSwitch is passed through as a String, unchanged.
        map.put("handSwitch", handSwitch);
        return Api.getService(LoadMonitoringApi.class).writeDieselHandSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取柴发机详情
     */
    public XYObservable<DieselDetailBean> getDieselDetail(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(LoadMonitoringApi.class).getDieselDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 保存EMS信息
     */
    public XYObservable<Object> savePlantEmsInfo(String plantUid, String emsModuleSn, String emsModuleName, String moduleBindInfoStr, String updateFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        map.put("emsModuleSn", emsModuleSn);
        map.put("emsModuleName", emsModuleName);
        map.put("moduleBindInfoStr", moduleBindInfoStr);
        // updateFlag is passed as a String exactly as the caller supplies it.
        map.put("updateFlag", updateFlag);
        return Api.getService(LoadMonitoringApi.class).savePlantEmsInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 删除电站下的EMS
     */
    public XYObservable<Object> deletePlantEms(String plantUid, String emsModuleSn, String password, int deleteDeviceFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // deleteDeviceFlag is sent as an int alongside the EMS serial number.
        map.put("deleteDeviceFlag", deleteDeviceFlag);

        map.put("emsModuleSn", emsModuleSn);
        // As with deletePlantMeterModule, the password goes through getPwdAesHexString before
        // being put. deleteDeviceFlag is an int, so it is always present.
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(LoadMonitoringApi.class).deletePlantEms(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 编辑EMS的电表名称
     */
    public XYObservable<Object> editEmsMeter(String plantUid, String deviceSn, String emsModuleSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsModuleSn", emsModuleSn);
        map.put("deviceName", deviceName);
        return Api.getService(LoadMonitoringApi.class).editEmsMeter(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取模块表表图形数据
     */
    public XYObservable<GetPlantMeterModuleChartDataResponse> getPlantMeterModuleChartData(String chartDateType, String plantUid, String moduleSn, String chartDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        // chartDateType and all three date fields are always put, whichever granularity is
        // requested.
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleChartData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 查询电图形设置
     */
    public XYObservable<List<ChartSettingsListResponse>> getChartSettingsList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(AnalysisApi.class).chartSettingsList(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 保存电图形设置
     */
    public XYObservable<Object> savePlantChartSettings(String plantUid, String chartTypeArr, String showArr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartTypeArr and showArr are passed as prebuilt strings. Their format and element
        // pairing are set by the caller, not here.
        map.put("chartTypeArr", chartTypeArr);
        map.put("showArr", showArr);
        return Api.getService(AnalysisApi.class).savePlantChartSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电池充放电能统计
     */
    public XYObservable<BatteryChargeEnergyData> getBatteryChargeEnergyData(String plantUid, String chartDateType, String deviceSn, String chartDay, String chartWeekStartDay, String chartWeekEndDay,String chartMonth,String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Every date field is put regardless of chartDateType. For example, a week query still
        // carries chartDay, chartMonth and chartYear keys with whatever the caller passed.
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(AnalysisApi.class).getBatteryChargeEnergyData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取电池SOC
     */
    public XYObservable<ChartMultiDataModel> getBatterySOCData(String plantUid, String chartDay, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getBatterySOCData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电网电力曲线分析图形
     */
    public XYObservable<ChartMultiDataModel> getGridCurveAnalysisData(String plantUid, String chartDay, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getGridCurveAnalysisData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电网电量比较
     */
    public XYObservable<ChartMultiDataModel> getGridEnergyCompareData(String plantUid, String chartCompareType, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartCompareType is passed as a String without any checking here.
        map.put("chartCompareType", chartCompareType);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getGridEnergyCompareData(SaltEnCodeHelper.filterNullValue(map));
    }


}
