/*
 * Declares the Retrofit endpoints for electricity price settings, price templates, dynamic prices,
 * trade preferences, savings statistics and power predictions. Each method returns an XYObservable
 * typed with the model the response body is converted into. Reads are GET requests whose @QueryMap
 * entries become query parameters, and writes are @FormUrlEncoded POST requests whose @FieldMap
 * entries form the body. Every path here is relative (no leading slash), so each one is appended
 * to the base URL's own path. The interface keeps no state, and no method in it depends on another
 * having been called first.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.AiSavingGuideInfoBean;
import com.norverio.common.net.response.AiSuggestTradeSettingBean;
import com.norverio.common.net.response.DynamicPriceBean;
import com.norverio.common.net.response.DynamicPriceExtendBean;
import com.norverio.common.net.response.DynamicPriceItemBean;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.GetPlantSavingAnalysisSettingsBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.response.TradePreferenceSettingsBean;
import com.norverio.common.net.response.functionsetting.ExecutionStrategyBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.PlantSavingCountBean;
import com.norverio.common.net.response.functionsetting.PvForecastBean;
import com.norverio.common.net.response.pricesetting.DistributorTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.EndUserTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.GetPriceSettingsBean;
import com.norverio.common.net.response.pricesetting.PlantPriceReviewBean;
import com.norverio.common.net.response.pricesetting.PriceModeListBean;
import com.norverio.common.net.response.pricesetting.TemplateCountBean;
import com.norverio.common.net.response.pricesetting.TemplateCountryBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface EnergyApi {

    /**
     * Values in params are turned into strings by the configured string converter, which is
     * toString by default, so numbers arrive as their text form (5 becomes "5"). An empty map
     * sends the request with no query string at all. The body is parsed as a list of
     * PriceModeListBean.
     */
    @GET("api/v1/saving/plantPriceSettings/getPriceModeList")
    XYObservable<List<PriceModeListBean>> getPriceModeList(@QueryMap Map<String, Object> params);

    /**
     * Returns the price settings as a list of GetPriceSettingsBean. getPriceSettingsDetail below
     * returns a single record in a different model, so the list and the detail parse different
     * shapes from the same plantPriceSettings resource.
     */
    @GET("api/v1/saving/plantPriceSettings/getPriceSettings")
    XYObservable<List<GetPriceSettingsBean>> getPriceSettings(@QueryMap Map<String, Object> params);

    /**
     * The body is parsed into AddPowerPriceRequest, a class from the request package, rather than
     * into a response bean. getHolidays, getTimeslotSplits, getMonthSplits and
     * getPriceSettingsTemplatesDetail also parse into this class. Renaming or retyping one of its
     * fields therefore changes how all five responses are read, and a field the server sends but
     * the class lacks is not kept in the result.
     */
    @GET("api/v1/saving/plantPriceSettings/getPriceSettingDetail")
    XYObservable<AddPowerPriceRequest> getPriceSettingsDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts the map as form fields and expects a bare String body. It is the only write in this
     * interface typed String: saveTradePreferenceSettings maps to FunctionSetUpdate, and every
     * other write is typed Object. Reading the result therefore depends on the converter accepting
     * a plain string body.
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/saveCustomCostName")
    XYObservable<String> saveCustomCostName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/deleteCustomCostName")
    XYObservable<Object> deleteCustomCostName(@FieldMap Map<String, Object> params);

    //6. 新增电价设置 POST /api/v1/saving/plantPriceSettings/addPriceSettings
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/addPriceSettings")
    XYObservable<Object> addPriceSettings(@FieldMap Map<String, Object> params);


    //7. 编辑电价设置 POST /api/v1/saving/plantPriceSettings/editPriceSettings
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/editPriceSettings")
    XYObservable<Object> editPriceSettings(@FieldMap Map<String, Object> params);


    //8. 删除电价设置 POST /api/v1/saving/plantPriceSettings/deletePriceSettings
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/deletePriceSettings")
    XYObservable<Object> deletePriceSettings(@FieldMap Map<String, Object> params);

    //9. 修改电价设置币别 POST /api/v1/saving/plantPriceSettings/updateCurrency
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/updateCurrency")
    XYObservable<Object> editCurrency(@FieldMap Map<String, Object> params);

    //10 新版-保存增值税配置 POST /api/v1/saving/plantPriceSettings/editTaxPriceSetting
    @FormUrlEncoded
    @POST("api/v1/saving/plantPriceSettings/editTaxPriceSetting")
    XYObservable<Object> editTaxPriceSetting(@FieldMap Map<String, Object> params);

    //11. 电价设置-获取节假日设置模板 GET /api/v1/saving/priceSettingsTemplate/holidays
    @GET("api/v1/saving/priceSettingsTemplate/holidays")
    XYObservable<AddPowerPriceRequest> getHolidays(@QueryMap Map<String, Object> params);

    //12. 电价设置-获取分时段设置模板 GET /api/v1/saving/priceSettingsTemplate/timeslotSplits
    @GET("api/v1/saving/priceSettingsTemplate/timeslotSplits")
    XYObservable<AddPowerPriceRequest> getTimeslotSplits(@QueryMap Map<String, Object> params);

    //  13. 电价设置-获取分月规则模板 GET /api/v1/saving/priceSettingsTemplate/monthSplits
    @GET("api/v1/saving/priceSettingsTemplate/monthSplits")
    XYObservable<AddPowerPriceRequest> getMonthSplits(@QueryMap Map<String, Object> params);


    //获取电价接口
    @GET("api/v1/saving/plantPriceSettings/getDefaultPriceComposeSettings")
    XYObservable<GetDefaultPriceComposeSettingsBean> getDefaultPriceComposeSettings(@QueryMap Map<String, Object> map);


    //新增全部电价模板
    @FormUrlEncoded
    @POST("api/v1/saving/priceSettingsTemplate/addTemplate")
    XYObservable<Object> addTemplate(@FieldMap Map<String, Object> map);
    //编辑全部电价模板
    @FormUrlEncoded
    @POST("api/v1/saving/priceSettingsTemplate/editTemplate")
    XYObservable<Object> editTemplate(@FieldMap Map<String, Object> map);
    //删除电价模板
    @FormUrlEncoded
    @POST("api/v1/saving/priceSettingsTemplate/deleteTemplate")
    XYObservable<Object> deleteTemplate(@FieldMap Map<String, Object> map);

    // getPriceSettingsTemplatesDetail
    @GET("api/v1/saving/priceSettingsTemplate/getPriceSettingsTemplateDetail")
    XYObservable<AddPowerPriceRequest> getPriceSettingsTemplatesDetail(@QueryMap Map<String, Object> params);


     //4.获取合同覆盖模板列表 GET /api/v1/saving/priceSettingsTemplate/endUser/getTemplates
    @GET("api/v1/saving/priceSettingsTemplate/endUser/getTemplates")
    XYObservable<List<EndUserTemplatesListResponse>> getEndUserPriceSettingsTemplatesList(@QueryMap Map<String, Object> map);

    //5. getDistributorPriceSettingsTemplatesList
    @GET("api/v1/saving/priceSettingsTemplate/distributor/getTemplates")
    XYObservable<List<DistributorTemplatesListResponse>> getDistributorPriceSettingsTemplatesList(@QueryMap Map<String, Object> map);

    //6. 启用模板
    //POST /api/v1/saving/priceSettingsTemplate/useTemplate
    @FormUrlEncoded
    @POST("api/v1/saving/priceSettingsTemplate/useTemplate")
    XYObservable<Object> useTemplate(@FieldMap Map<String, Object> map);
    //7.最新动态电价设置数据
    @GET("api/v1/saving/priceSettingsTemplate/getDynamicPriceSettingList")
    XYObservable<List<DynamicPriceBean>> getDynamicPriceSettingList(@QueryMap Map<String, Object> map);

    //根据国家编码查询应用地区
    @GET("api/v1/saving/priceSettingsTemplate/getDynamicPriceSettingArea")
    XYObservable<List<SuitAreaBean>> getDynamicPriceSettingArea(@QueryMap Map<String, Object> map);

    // getTemplateCountryList
    @GET("api/v1/saving/priceSettingsTemplate/getTemplateCountryList")
    XYObservable<List<TemplateCountryBean>> getTemplateCountryList(@QueryMap Map<String, Object> params);

    //查询实时电价数据
    @GET("api/v1/saving/priceSettingsTemplate/getLatestDynamicPrice")
    XYObservable<List<DynamicPriceItemBean>> getLatestDynamicPrice(@QueryMap Map<String, Object> params);

    //查询电价其他扩展信息
    @GET("api/v1/saving/priceSettingsTemplate/getLatestDynamicPriceExtend")
    XYObservable<DynamicPriceExtendBean> getLatestDynamicPriceExtend(@QueryMap Map<String, Object> params);

    //  查询可用的时段类型名称（P 电站电价时段 T 动态电价时段）
    @GET("api/v1/saving/priceSettingsTemplate/getTimeslotNames")
    XYObservable<List<PeriodTypeModel>> getTimeslotNames();

    //查询可使用模板数量(动态+合同+通用)
    @GET("api/v1/saving/priceSettingsTemplate/getCount")
    XYObservable<List<TemplateCountBean>> getPriceTemplateCount();

    //8. 智能策略-光柴储能配置-查询执行计划
//GET /api/v1/saving/schedule/getSchedulePlan
    @GET("api/v1/saving/schedule/getSchedulePlan")
    XYObservable<List<ExecutionStrategyBean>> getSchedulePlan(@QueryMap Map<String, Object> params);

    //6. 查询光柴储优化配置
//GET /api/v1/saving/plantFuncSetting/getAiSavingGuideInfo
    @GET("api/v1/saving/plantFuncSetting/getAiSavingGuideInfo")
    XYObservable<AiSavingGuideInfoBean> getAiSavingGuideInfo(@QueryMap Map<String, Object> params);

    //7. 查询交易偏好设置信息
//GET /api/v1/saving/plantFuncSetting/getTradePreferenceSettings
    @GET("api/v1/saving/plantFuncSetting/getTradePreferenceSettings")
    XYObservable<TradePreferenceSettingsBean> getTradePreferenceSettings(@QueryMap Map<String, Object> params);

    //8. 查询AI建议交易设置
//GET /api/v1/saving/plantFuncSetting/getAiSuggestTradeSettings
    @GET("api/v1/saving/plantFuncSetting/getAiSuggestTradeSettings")
    XYObservable<AiSuggestTradeSettingBean> getAiSuggestTradeSettings(@QueryMap Map<String, Object> params);

    //9. 保存交易偏好设置
    //POST /api/v1/saving/plantFuncSetting/saveTradePreferenceSettings
    @FormUrlEncoded
    @POST("api/v1/saving/plantFuncSetting/saveTradePreferenceSettings")
    XYObservable<FunctionSetUpdate> saveTradePreferenceSettings(@FieldMap Map<String, Object> params);

    //查询电价审核状态
//GET /api/v1/saving/plantPriceReview/getPlantPriceReviewStatus
    @GET("api/v1/saving/plantPriceReview/getPlantPriceReviewStatus")
    XYObservable<PlantPriceReviewBean> getPlantPriceReviewStatus(@QueryMap Map<String, Object> params);


    //2 查询省电统计值
//GET /api/v1/saving/plantCostData/getPlantSavingCount
    @GET("api/v1/saving/plantCostData/getPlantSavingCount")
    XYObservable<PlantSavingCountBean> getPlantSavingCount(@QueryMap Map<String, Object> params);

    //13. 获取电站预测功率
    @GET("api/v1/saving/prediction/getPredictions")
    XYObservable<List<PvForecastBean>> getPredictions(@QueryMap Map<String, Object> params);

    //14. 查询电站省电分析设置
//GET /api/v1/saving/home/getPlantSavingAnalysisSettings
    @GET("api/v1/saving/home/getPlantSavingAnalysisSettings")
    XYObservable<GetPlantSavingAnalysisSettingsBean> getPlantSavingAnalysisSettings(@QueryMap Map<String, Object> params);

}
