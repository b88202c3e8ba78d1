/*
 * Declares the portable storage endpoints as a Retrofit interface: each method is one HTTP call,
 * and its XYObservable type says what the body is parsed into. Most settings come in get and set
 * pairs on the same path stem, such as getWorkingMode and setWorkingMode, so the writer of a value
 * can be found by swapping the prefix. Every map entry becomes one query parameter or form field
 * in its string form, and Retrofit rejects a null map, key or value.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.AddPlantHomeResponse;
import com.norverio.common.net.response.GetBatteryLimitResponse;
import com.norverio.common.net.response.GetChargePlanResponse;
import com.norverio.common.net.response.GetChargePowerResponse;
import com.norverio.common.net.response.GetDeviceBaseInfoResponse;
import com.norverio.common.net.response.GetDeviceDetailInfoResponse;
import com.norverio.common.net.response.GetDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetEnergyFlowerResponse;
import com.norverio.common.net.response.GetMobileStorageAlarmDetailResponse;
import com.norverio.common.net.response.GetMobileStorageDeviceTaskResponse;
import com.norverio.common.net.response.GetMobileStorageHotAlarmResponse;
import com.norverio.common.net.response.GetMobileStorageHotDataResponse;
import com.norverio.common.net.response.GetPortableUpgradeProgressResponse;
import com.norverio.common.net.response.GetUserHasDeviceResponse;
import com.norverio.common.net.response.GetWorkingModeResponse;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 移动储能模块 (portable storage and its home). Reads are GETs with the map in the query; settings
 * and bindings are form POSTs.
 */
public interface StorageApi {

    /**
     * Paired with unbindHome below. Both take their parameters only as form fields and return an
     * untyped body.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileStorage/bindHome")
    XYObservable<Object> bindHome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/unbindHome")
    XYObservable<Object> unbindHome(@FieldMap Map<String, Object> map);

    /**
     * This is the read half of the working-mode pair; setWorkingMode writes the value back.
     */
    @GET("api/v1/mobileStorage/getWorkingMode")
    XYObservable<GetWorkingModeResponse> getWorkingMode(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/setWorkingMode")
    XYObservable<Object> setWorkingMode(@FieldMap Map<String, Object> map);

    /**
     * getChargePlan, getChargePower and getBatteryLimit each have a set counterpart right after
     * them on the same path stem.
     */
    @GET("api/v1/mobileStorage/getChargePlan")
    XYObservable<GetChargePlanResponse> getChargePlan(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/setChargePlan")
    XYObservable<Object> setChargePlan(@FieldMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getChargePower")
    XYObservable<GetChargePowerResponse> getChargePower(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/setChargePower")
    XYObservable<Object> setChargePower(@FieldMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getBatteryLimit")
    XYObservable<GetBatteryLimitResponse> getBatteryLimit(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/setBatteryLimit")
    XYObservable<Object> setBatteryLimit(@FieldMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getDeviceDetailInfo")
    XYObservable<GetDeviceDetailInfoResponse> getDeviceDetailInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getEnergyFlower")
    XYObservable<GetEnergyFlowerResponse> getEnergyFlower(@QueryMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getUserHasDevice")
    XYObservable<GetUserHasDeviceResponse> getUserHasDevice(@QueryMap Map<String, Object> map);

    /**
     * This is the only POST here with a typed result: the AddPlantHomeResponse carries a plantUid,
     * the one value it exposes.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileStorage/addPlantHome")
    XYObservable<AddPlantHomeResponse> addPlantHome(@FieldMap Map<String, Object> map);

    /**
     * Unlike addPlantHome, it returns an untyped body, so it yields no uid back.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileStorage/editPlantHome")
    XYObservable<Object> editPlantHome(@FieldMap Map<String, Object> map);

    /**
     * The body is parsed straight to a Boolean rather than to a bean.
     */
    @GET("api/v1/mobileStorage/hasBindHome")
    XYObservable<Boolean> hasBindHome(@QueryMap Map<String, Object> map);

    /**
     * A generic form POST; which setting it changes rests wholly on the map's keys.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileStorage/setParaValue")
    XYObservable<Object> setParaValue(@FieldMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getMobileStorageHotData")
    XYObservable<GetMobileStorageHotDataResponse> getMobileStorageHotData(@QueryMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getMobileStorageDeviceTask")
    XYObservable<GetMobileStorageDeviceTaskResponse> getMobileStorageDeviceTask(@QueryMap Map<String, Object> map);

    /**
     * Reports progress for the upgrade that startUpgradePortable requests. Nothing in this
     * interface links the two calls, so the caller keeps their order and does any polling.
     */
    @GET("api/v1/mobileStorage/getPortableUpgradeProgress")
    XYObservable<GetPortableUpgradeProgressResponse> getPortableUpgradeProgress(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/startUpgradePortable")
    XYObservable<Object> startUpgradePortable(@FieldMap Map<String, Object> map);

    /**
     * Takes its parameters as form fields only, and the body comes back untyped.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileStorage/calibrationTime")
    XYObservable<Object> calibrationTime(@FieldMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getDeviceServiceTime")
    XYObservable<GetDeviceServiceTimeResponse> getDeviceServiceTime(@QueryMap Map<String, Object> map);

    /**
     * Typed as a list of alarm beans rather than one wrapper bean.
     */
    @GET("api/v1/mobileStorage/getHotAlarmBean")
    XYObservable<List<GetMobileStorageHotAlarmResponse>> getHotAlarmBean(@QueryMap Map<String, Object> map);

    /**
     * The detail counterpart to getHotAlarmBean, returning a single bean.
     */
    @GET("api/v1/mobileStorage/getAlarmDetailInfoBean")
    XYObservable<GetMobileStorageAlarmDetailResponse> getAlarmDetailInfoBean(@QueryMap Map<String, Object> map);

    @GET("api/v1/mobileStorage/getDeviceBaseInfo")
    XYObservable<GetDeviceBaseInfoResponse> getDeviceBaseInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mobileStorage/saveDeviceName")
    XYObservable<Object> saveDeviceName(@FieldMap Map<String, Object> map);
}
