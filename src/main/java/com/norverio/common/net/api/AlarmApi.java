/*
 * Declares the alarm endpoints as a Retrofit interface. A client comes from
 * Api.getService(AlarmApi.class), and each call returns an XYObservable of the decoded result.
 * Paths are relative, so they resolve against the base URL from ApiConstants, which always ends
 * with a slash. GET methods send the map's entries as query parameters; the two close methods send
 * them as a form-encoded body.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.GetAlarmCountInfoResponse;
import com.norverio.common.net.response.GetAlarmDeviceCountBean;
import com.norverio.common.net.response.GetAlarmEventListResponse;
import com.norverio.common.net.response.GetAlarmInfoResponse;
import com.norverio.common.net.response.GetAlarmListCountInfoResponse;
import com.norverio.common.net.response.ListAlarmDeviceTypeResponse;
import com.norverio.common.net.response.UserAlarmPageResponse;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.common.room.message.alarm.ChargerAlarmBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 告警模块. Reads are GETs with the map in the query; closing alarms is a form POST.
 */
public interface AlarmApi {

    /**
     * Retrofit adds each map entry as name=value using the value's string form. A null key or
     * value makes Retrofit throw IllegalArgumentException when the call is built.
     */
    @GET("api/v1/alarm/device/getAlarmEventList")
    XYObservable<List<GetAlarmEventListResponse>> getAlarmEventList(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/user/getUserAlarmList")
    XYObservable<List<AlarmMessageBean>> getUserAlarmList(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/user/userAlarmPage")
    XYObservable<UserAlarmPageResponse> userAlarmPage(@QueryMap Map<String, Object> map);

    /**
     * Unlike the user and device lists, the charger list decodes into a single ChargerAlarmBean
     * rather than a List.
     */
    @GET("api/v1/alarm/charger/chargerAlarmList")
    XYObservable<ChargerAlarmBean> chargerAlarmList(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/user/getAlarmCountInfo")
    XYObservable<GetAlarmListCountInfoResponse> getAlarmCountInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/user/getAlarmDeviceTypeCount")
    XYObservable<List<GetAlarmDeviceCountBean>> getAlarmDeviceTypeCount(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/charger/getChargerAlarmListCountInfo")
    XYObservable<GetAlarmListCountInfoResponse> getChargerAlarmListCountInfo(@QueryMap Map<String, Object> map);

    /**
     * The result is a bare Long, so the response data must decode to a number.
     */
    @GET("api/v1/alarm/user/getUntreatedAlarmNum")
    XYObservable<Long> getUntreatedAlarmNum(@QueryMap Map<String, Object> map);

    /**
     * The only method here with no parameters; it sends a plain GET.
     */
    @GET("api/v1/alarm/user/getUntreatedAlarmCount")
    XYObservable<GetAlarmCountInfoResponse> getUntreatedAlarmCount();

    @GET("api/v1/alarm/device/getDeviceAlarmList")
    XYObservable<List<AlarmMessageBean>> getDeviceAlarmList(@QueryMap Map<String, Object> map);

    @GET("api/v1/alarm/device/getAlarmInfo")
    XYObservable<GetAlarmInfoResponse> getAlarmInfo(@QueryMap Map<String, Object> map);

    /**
     * Retrofit accepts FieldMap only on a FormUrlEncoded method. The Object result accepts
     * whatever data the response carries.
     */
    @FormUrlEncoded
    @POST("api/v1/alarm/device/closeAlarm")
    XYObservable<Object> closeAlarm(@FieldMap Map<String, Object> map);

    @GET("api/v1/alarm/user/listAlarmDeviceType")
    XYObservable<List<ListAlarmDeviceTypeResponse>> listAlarmDeviceType(@QueryMap Map<String, Object> map);

    /**
     * Same form POST shape as closeAlarm, at a separate path.
     */
    @FormUrlEncoded
    @POST("api/v1/alarm/device/manualCloseAlarm")
    XYObservable<Object> manualCloseAlarm(@FieldMap Map<String, Object> map);

    @GET("api/v1/alarm/user/getAlarmLevelCountInState")
    XYObservable<GetAlarmCountInfoResponse> getAlarmLevelCountInState(@QueryMap Map<String, Object> map);
}
