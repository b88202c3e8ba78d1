/*
 * Declares the Retrofit endpoints for EV chargers: starting, stopping and fast charging, charge
 * plans and appointments, AI plan settings, schedule curves and usage charts, run data, details,
 * alarms, manager config, bills from charge records, aliases, EV info, remote parameters, and
 * adding or deleting chargers. Two path families exist side by side, app/monitor/evCharger and
 * api/v1/monitor/charger or chargerV3. They often hold parallel calls for similar data with
 * different response types. Every GET sends its map as query parameters, every POST is
 * form-encoded, each call returns an XYObservable, and no state is shared.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.AddEvChargerBean;
import com.norverio.common.net.response.AlarmListBean;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargePilePageInfoBean;
import com.norverio.common.net.response.ChargePileRunDataBean;
import com.norverio.common.net.response.ChargeRecordListBean;
import com.norverio.common.net.response.ChargerAlarmCountBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerPlanBaseBean;
import com.norverio.common.net.response.ChargerPlanListDataBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.EvChargerAiPlanSettingBean;
import com.norverio.common.net.response.EvChargerScheduleBean;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.net.response.GetChargerDetailResponse;
import com.norverio.common.net.response.GetChargerInstructionUrlResponse;
import com.norverio.common.net.response.GetChargerPlanSettingsInfoResponse;
import com.norverio.common.net.response.GetChargerRunDataResponse;
import com.norverio.common.net.response.GetEvChargerRemoteParamInfoResponse;
import com.norverio.common.net.response.GetMyEVInfoResponse;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The first two calls, startCharging and stopCharging, post form fields to app/monitor/evCharger
 * and return untyped Object bodies. chargerChargeSwitch under api/v1/monitor/charger is a separate
 * switch call with its own path.
 */
public interface PilesApi {

    /**
     * 启动充电计划
     */
    @FormUrlEncoded
    @POST("app/monitor/evCharger/startCharging")
    XYObservable<Object> startCharging(@FieldMap Map<String, Object> map);

    /**
     * 停止充电计划
     */
    @FormUrlEncoded
    @POST("app/monitor/evCharger/stopCharging")
    XYObservable<Object> stopCharging(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/saveChargePlanSwitchStatus")
    XYObservable<Object> saveChargePlanSwitchStatus(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/charger/getChargerChargePageInfo")
    XYObservable<ChargePilePageInfoBean> getChargerChargePageInfo(@QueryMap Map<String, Object> map);

    /**
     * Run data can be read two ways. This app/monitor path yields GetChargerRunDataResponse, while
     * getChargerPileRunData below reads api/v1/monitor/charger into ChargePileRunDataBean. A
     * caller must use the method whose response type it parses.
     */
    @GET("app/monitor/evCharger/getChargerRunData")
    XYObservable<GetChargerRunDataResponse> getChargerRunData(@QueryMap Map<String, Object> map);


    @GET("api/v1/monitor/charger/getChargerRunData")
    XYObservable<ChargePileRunDataBean> getChargerPileRunData(@QueryMap Map<String, Object> map);

    /**
     * Detail also has two variants. This one returns GetChargerDetailResponse from the app/monitor
     * path, and getChargerDetailInfo returns ChargePileDetailBean from api/v1 chargerInfo.
     */
    @GET("app/monitor/evCharger/getChargerDetail")
    XYObservable<GetChargerDetailResponse> getChargerDetail(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/charger/chargerInfo")
    XYObservable<ChargePileDetailBean> getChargerDetailInfo(@QueryMap Map<String, Object> map);

    /**
     * The schedule curve and the usage statistics both come back as ChartMultiDataModel, although
     * they sit on different path families.
     */
    @GET("api/v1/monitor/chargerV3/getEvChargerScheduleCurve")
    XYObservable<ChartMultiDataModel> getEvChargerScheduleCurve(@QueryMap Map<String, Object> map);

    @GET("app/monitor/evCharger/getUsageStatisticsChartData")
    XYObservable<ChartMultiDataModel> getUsageStatisticsChartData(@QueryMap Map<String, Object> map);

    /**
     * Plan data is read as ChargerPlanBaseBean here, while getChargerPlanList further down returns
     * ChargerPlanListDataBean from another api/v1 path.
     */
    @GET("api/v1/monitor/charger/chargerPlanDataList")
    XYObservable<ChargerPlanBaseBean> getChargerPlanDataList(@QueryMap Map<String, Object> map);


    @GET("api/v1/monitor/chargerV3/listEvChargerScheduleStrategy")
    XYObservable<EvChargerScheduleBean> listEvChargerSchedule(@QueryMap Map<String, Object> map);


    /**
     * The AI plan calls work as a group. This GET reads the setting status, editEvChargerAiSwitch
     * toggles the feature, and saveEvChargerAiPlanSetting stores settings, both through form
     * POSTs.
     */
    @GET("api/v1/monitor/chargerV3/getEvChargerAiPlanSettingStatus")
    XYObservable<EvChargerAiPlanSettingBean> getEvChargerAiPlanSettingStatus(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/editEvChargerAiSwitch")
    XYObservable<Object> editEvChargerAiSwitch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/saveEvChargerAiPlanSetting")
    XYObservable<Object> saveEvChargerAiPlanSetting(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/charger/getChargerPlanList")
    XYObservable<ChargerPlanListDataBean> getChargerPlanList(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/charger/getChargerAlarmStatistics")
    XYObservable<ChargerAlarmCountBean> getChargerAlarmStatistics(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/charger/chargerChargeSwitch")
    XYObservable<Object> chargerChargeSwitch(@FieldMap Map<String, Object> map);

    /**
     * The manager config is written by this form POST and read back by the GET below as
     * ChargerManagerConfigBean under the same chargerV3 group.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/writeChargerManagerConfig")
    XYObservable<Object> writeChargerManagerConfig(@FieldMap Map<String, Object> map);

    @GET("api/v1/monitor/chargerV3/readChargerManagerConfig")
    XYObservable<ChargerManagerConfigBean> readChargerManagerConfig(@QueryMap Map<String, Object> map);

    /**
     * This is a GET, so whatever the map holds is sent in the query string, and the bill comes
     * back as GenerateChargeBillBean.
     */
    @GET("api/v1/monitor/chargerV3/generateBillFromChargeRecordList")
    XYObservable<GenerateChargeBillBean> generateBillFromCharge(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/charger/editChargerAliases")
    XYObservable<Object> editChargerAliases(@FieldMap Map<String, Object> map);

    /**
     * Deletion exists twice. This deleteEVCharger is a GET to api/v1/monitor/evCharger/delete, and
     * deleteEvCharger further down POSTs a form to app/monitor/evCharger/delete. The names differ
     * only in letter case, so callers must pick the intended one.
     */
    @GET("api/v1/monitor/evCharger/delete")
    XYObservable<Object> deleteEVCharger(@QueryMap Map<String, Object> map);

    /**
     * Returns Object, so the plate data arrives untyped and the caller has to convert it to its
     * own shape.
     */
    @GET("api/v1/monitor/chargerV3/getChargerLicensePlate")
    XYObservable<Object> getChargerLicensePlate(@QueryMap Map<String, Object> map);

    @GET("app/monitor/evCharger/getMyEVInfo")
    XYObservable<GetMyEVInfoResponse> getMyEVInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/saveMyEVInfo")
    XYObservable<Object> saveMyEVInfo(@FieldMap Map<String, Object> map);

    @GET("app/monitor/evCharger/getChargerInstructionUrl")
    XYObservable<GetChargerInstructionUrlResponse> getChargerInstructionUrl(@QueryMap Map<String, Object> map);

    /**
     * The payload is a JSON array, read straight into a list of ChargeRecordListBean.
     */
    @GET("app/monitor/evCharger/chargeRecordList")
    XYObservable<List<ChargeRecordListBean>> chargeRecordList(@QueryMap Map<String, Object> map);

    @GET("app/monitor/evCharger/getChargerPlanSettingsInfo")
    XYObservable<GetChargerPlanSettingsInfoResponse> getChargerPlanSettingsInfo(@QueryMap Map<String, Object> map);

    /**
     * Remote parameters are read here as GetEvChargerRemoteParamInfoResponse and written back by
     * saveEvChargerRemoteParam through a form POST on the same evCharger path group.
     */
    @GET("app/monitor/evCharger/getRemoteParamInfo")
    XYObservable<GetEvChargerRemoteParamInfoResponse> getEvChargerRemoteParamInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/fastCharging")
    XYObservable<Object> fastCharging(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/saveRemoteParam")
    XYObservable<Object> saveEvChargerRemoteParam(@FieldMap Map<String, Object> map);

    /**
     * Adding a charger is the only write in this interface that returns a typed body,
     * AddEvChargerBean. The other POSTs return Object.
     */
    @FormUrlEncoded
    @POST("app/monitor/evCharger/add")
    XYObservable<AddEvChargerBean> addEvCharger(@FieldMap Map<String, Object> map);

    /**
     * Appointments are saved here and removed by deleteChargePlanAppointment below, both through
     * form POSTs on the evCharger path.
     */
    @FormUrlEncoded
    @POST("app/monitor/evCharger/saveChargePlanAppointment")
    XYObservable<Object> saveChargePlanAppointment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/deleteChargePlanAppointment")
    XYObservable<Object> deleteChargePlanAppointment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/evCharger/delete")
    XYObservable<Object> deleteEvCharger(@FieldMap Map<String, Object> map);
    /**
     * The payload is a JSON array of AlarmListBean. It has no counterpart under api/v1, where
     * getChargerAlarmStatistics returns counts instead.
     */
    @GET("app/monitor/evCharger/alarmList")
    XYObservable<List<AlarmListBean>> alarmList(@QueryMap Map<String, Object> map);
}
