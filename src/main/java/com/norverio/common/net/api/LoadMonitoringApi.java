/*
 * Declares the Retrofit endpoints for load monitoring: EMS and meter details, plant meter modules,
 * power, energy-balance and self-use charts, diesel generator status and its manual switch,
 * air-conditioning info, smart automation scenes and device bind locks. Each method describes one
 * HTTP call, and Retrofit builds the implementation that returns an XYObservable of the named
 * response type. Every GET passes its map as query parameters, and every POST is form-encoded with
 * the map as body fields. No state is shared between methods, so any order of calls, such as
 * listing scenes before editing one, is up to the caller.
 */
package com.norverio.common.net.api;

import com.norverio.common.data.module.DieselDetailBean;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.module.ReadDieselGeneratorBean;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.common.net.response.CountSmartSceneBean;
import com.norverio.common.net.response.DeviceBindLockBean;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.net.response.EmsDetailInfoBean;
import com.norverio.common.net.response.GetPlantMeterModuleChartDataResponse;
import com.norverio.common.net.response.GetPlantMeterModuleEnergyPreviewInfoResponse;
import com.norverio.common.net.response.MeterDetailBean;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.response.SaveSmartAutoBean;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.net.response.SmartAutoSceneBean;
import com.norverio.common.net.response.SmartAutoSceneDetailBean;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 负载检测模块
 */
public interface LoadMonitoringApi {
    /**
     * Retrofit adds each map entry as a query parameter. It turns values into strings with the
     * default converter, which is toString, and URL-encodes keys and values. A null map, key or
     * value makes Retrofit throw IllegalArgumentException when the request is built, so callers
     * must leave absent parameters out rather than put null.
     */
    @GET("api/v1/monitor/plant/ems/getEmsDetail")
    XYObservable<EmsDetailInfoBean> getEmsInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/plant/ems/getMeterDetail")
    XYObservable<MeterDetailBean> getMeterDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/savePlantEmsInfo")
    XYObservable<Object> savePlantEmsInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/editEmsMeter")
    XYObservable<Object> editEmsMeter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/deletePlantEms")
    XYObservable<Object> deletePlantEms(@FieldMap Map<String, Object> map);

    /**
     * The payload is a JSON array, so it is read straight into a list of CheckModuleInfoBean
     * rather than into a wrapper bean like the EMS detail calls above.
     */
    @GET("api/v1/monitor/plant/ems/checkModuleAndDeviceList")
    XYObservable<List<CheckModuleInfoBean>> checkModuleAndDeviceList(@QueryMap Map<String, Object> map);

    /**
     * The three chart calls use the app/monitor prefix instead of api/v1. Both are relative paths,
     * so they resolve under the Retrofit base URL.
     */
    @GET("app/monitor/plant/chart/getSecPowerAnalysisData")
    XYObservable<ChartMultiDataModel> getSecPowerAnalysisData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getSecEnergyBalanceData")
    XYObservable<ChartMultiDataModel> getSecEnergyBalanceData(@QueryMap Map<String, Object> map);

    /**
     * Uses the same query style as the two chart calls above, but the response is parsed into
     * SelfUseEnergyModel instead of ChartMultiDataModel, so its shape differs.
     */
    @GET("app/monitor/plant/chart/getSecSelfUseEnergyData")
    XYObservable<SelfUseEnergyModel> getSecSelfUseEnergyData(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/plantMeterModule/addPlantMeterModule")
    XYObservable<Object> addPlantMeterModule(@FieldMap Map<String, Object> map);

    /**
     * This path starts with '/'. Retrofit therefore resolves it from the host root, and any path
     * segments in the base URL are dropped, unlike the relative paths beside it.
     */
    @FormUrlEncoded
    @POST("/app/monitor/plantMeterModule/deletePlantMeterModule")
    XYObservable<Object> deletePlantMeterModule(@FieldMap Map<String, Object> map);

    @GET("app/monitor/plantMeterModule/getPlantMeterModuleList")
    XYObservable<List<PlantMeterModuleBean>> getPlantMeterModuleList(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plantMeterModule/getPlantMeterModuleEnergyPreviewInfo")
    XYObservable<GetPlantMeterModuleEnergyPreviewInfoResponse> getPlantMeterModuleEnergyPreviewInfo(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plantMeterModule/getPlantMeterModuleChartData")
    XYObservable<GetPlantMeterModuleChartDataResponse> getPlantMeterModuleChartData(@QueryMap Map<String, Object> map);

    /**
     * The diesel power and energy charts reuse ChartMultiDataModel, the same response type as the
     * power-analysis and energy-balance charts.
     */
    @GET("api/v1/monitor/plant/chart/getDieselPowerChart")
    XYObservable<ChartMultiDataModel> getDieselPowerChart(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/plant/chart/getDieselEnergyChart")
    XYObservable<ChartMultiDataModel> getDieselEnergyChart(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/device/dieselHomePage")
    XYObservable<DieselGeneratorBean> getDieselHomePage(@QueryMap Map<String, Object> map);

    /**
     * The diesel manual switch is written through the app/remote parameter path rather than a
     * monitor path. readDieselGenerator below reads from the same path group.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/writeDieselHandSwitch")
    XYObservable<Object> writeDieselHandSwitch(@FieldMap Map<String, Object> map);

    @GET("app/remote/paraBaseSettingSolar/readDieselGenerator")
    XYObservable<ReadDieselGeneratorBean> readDieselGenerator(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/plant/chart/getDieselDetail")
    XYObservable<DieselDetailBean> getDieselDetail(@QueryMap Map<String, Object> map);

    @GET("api/v1/commercial/getAirConditioningBasicInfo")
    XYObservable<AirConditionDetailBean> getAirConditioningBasicInfo(@QueryMap Map<String, Object> map);

    /**
     * These smartAutoScene calls share one path group. Category lists, condition lists and option
     * data come first, then the save, page-list, delete, status-switch, count, update and detail
     * calls that work on stored scenes.
     */
    @GET("api/v1/monitor/smartAutoScene/deviceCategoryList")
    XYObservable<List<DeviceCategoryListBean>> getDeviceCategoryList(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/smartAutoScene/baseConditionList")
    XYObservable<BaseConditionListBean> getBaseConditionList(@QueryMap Map<String, Object> map);

    /**
     * The payload is a bare JSON array of strings.
     */
    @GET("api/v1/monitor/smartAutoScene/getOptionData")
    XYObservable<List<String>> getSmartOptionData(@QueryMap Map<String, Object> map);

    /**
     * Saving returns a typed SaveSmartAutoBean, while updateSmartAutoScene further down returns
     * only Object, so only a new save yields a readable body.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/smartAutoScene/saveSmartAutoScene")
    XYObservable<SaveSmartAutoBean> saveSmartAutoScene(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/smartAutoScene/pageList")
    XYObservable<SmartAutoSceneBean> getSmartAutoSceneList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/smartAutoScene/deleteSmartAutoScene")
    XYObservable<Object> deleteSmartAutoScene(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/smartAutoScene/switchSceneStatus")
    XYObservable<Object> switchSceneStatus(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/smartAutoScene/countSmartScene")
    XYObservable<CountSmartSceneBean> getCountSmartScene(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/smartAutoScene/updateSmartAutoScene")
    XYObservable<Object> updateSmartAutoScene(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/device/querySmartDeviceDetail")
    XYObservable<SmartDeviceDetailBean> querySmartDeviceDetail(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/smartAutoScene/findSmartAutoSceneDetailById")
    XYObservable<SmartAutoSceneDetailBean> findSmartAutoSceneDetailById(@QueryMap Map<String, Object> map);

    /**
     * The bind lock is written by a form POST to the smart/control/cloud path, and
     * getDeviceBindLock below reads the same path group back as DeviceBindLockBean.
     */
    @FormUrlEncoded
    @POST("api/v1/smart/control/cloud/deviceBindLock")
    XYObservable<Object> deviceBindLock(@FieldMap Map<String, Object> map);

    @GET("api/v1/smart/control/cloud/getDeviceBindLock")
    XYObservable<DeviceBindLockBean> getDeviceBindLock(@QueryMap Map<String, Object> map);
}
