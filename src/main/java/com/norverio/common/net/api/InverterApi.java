/*
 * Declares the Retrofit endpoints for listing, inspecting, adding, editing, deleting and replacing
 * plant devices, for their alarm counts and for third-party brand devices. Each method returns an
 * XYObservable typed with the model the response body is converted into. Most calls take a map
 * whose entries become query parameters (GET) or form fields (POST). A few take named @Query
 * values instead. Every path is relative, so each one is appended to the base URL's path.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.response.GetInverterDetailResponse;
import com.norverio.common.net.response.GetInverterListResponse;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.response.GetReplaceInverterRecordResponse;
import com.norverio.common.net.response.InverterAlarmCountBean;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state, and the calls are independent of one another.
 */
public interface InverterApi {

    /**
     * The body is parsed as a single GetInverterListResponse object, not as a list.
     */
    @GET("app/monitor/device/getDeviceList")
    XYObservable<GetInverterListResponse> getInverterList(@QueryMap Map<String, Object> map);

    @GET("app/monitor/device/getOneDeviceInfo")
    XYObservable<GetInverterDetailResponse> getInverterDetail(@QueryMap Map<String, Object> map);

    /**
     * Unlike getInverterList, this body is parsed as a list of GetPlantDeviceListResponse.
     */
    @GET("app/monitor/device/getPlantDeviceList")
    XYObservable<List<GetPlantDeviceListResponse>> getPlantDeviceList(@QueryMap Map<String, Object> map);

    @GET("api/v1/monitor/device/getPlantDeviceTypeList")
    XYObservable<List<PlantDeviceType>> getPlantDeviceTypeList(@QueryMap Map<String, Object> map);

    /**
     * Both this call and getInverterAlarmCount parse into InverterAlarmCountBean, so that one
     * model serves two endpoints.
     */
    @GET("api/v1/alarm/device/getAlarmLevelCountInState")
    XYObservable<InverterAlarmCountBean> getAlarmLevelCountInState(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/inverter/countDeviceAlarm")
    XYObservable<InverterAlarmCountBean> getInverterAlarmCount(@QueryMap Map<String, Object> map);

    /**
     * Typed Object, so the body maps to no model.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/deleteDevice")
    XYObservable<Object> deleteInverter(@FieldMap Map<String, Object> map);

    /**
     * Besides replaceDevice, this is the only device write under app/monitor; the other writes use
     * api/v1.
     */
    @FormUrlEncoded
    @POST("app/monitor/device/editDevice")
    XYObservable<Object> editInverter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/device/addDevice")
    XYObservable<Object> addInverter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/device/changeDeviceStatus")
    XYObservable<Object> changeDeviceStatus(@FieldMap Map<String, Object> map);

    //当设备已料时，再显示“替换设备”菜单，如果不是料设备，则显示“换设备号”
//GET /app/monitor/device/getDeviceInfoWhenReplaceDevice
    @GET("app/monitor/device/getDeviceInfoWhenReplaceDevice")
    XYObservable<GetDeviceInfoWhenReplaceDeviceResponse> getDeviceInfoWhenReplaceDevice(@Query("deviceSn") String deviceSn);

    //查询是否存在历史设备
//GET api/v1/monitor/plant/checkHasHistoryInverter
    @GET("api/v1/monitor/plant/checkHasHistoryInverter")
    XYObservable<Integer> checkHasHistoryInverter(@QueryMap Map<String, Object> map);

    //替换设备
//POST /app/monitor/device/replaceDevice
    @FormUrlEncoded
    @POST("app/monitor/device/replaceDevice")
    XYObservable<Object> replaceDevice(@FieldMap Map<String, Object> map);

    //查询权限
//GET checkAgentUserIfAddCheck()
    @GET("app/monitor/device/checkAgentUserIfAddCheck")
    XYObservable<Boolean> checkAgentUserIfAddCheck();

    //折线图查询设备替换记录
    @GET("app/monitor/device/getReplacedHistoryDeviceInfo")
    XYObservable<GetReplaceInverterRecordResponse> getReplaceHistoryDeviceInfo(
            @Query("plantUid") String plantUid,
            @Query("deviceSn") String deviceSn
    );

    //查询第三方品牌设备列表
    @GET("api/v1/thirdPart/device/queryPlantBoundList")
    XYObservable<List<ThirdBrandDeviceBean>> queryPlantBoundList(@QueryMap Map<String, Object> map);
}
