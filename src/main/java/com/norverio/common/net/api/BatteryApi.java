/*
 * Declares the battery endpoints as a Retrofit interface, so Retrofit builds the implementation
 * and each method becomes one HTTP call whose body is parsed into the XYObservable's type. Every
 * @QueryMap entry becomes a query parameter and every @FieldMap entry a form field, each sent as
 * the value's string form. Retrofit rejects a null map, key or value.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.BatteryCellVoltageBean;
import com.norverio.common.net.response.BatteryChangeInfoBean;
import com.norverio.common.net.response.BatteryClusterInfoBean;
import com.norverio.common.net.response.GetBatteryClusterListBean;
import com.norverio.common.net.response.GetBatteryInfoResponse;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.GetOneDeviceBatteryInfoResponse;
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
 * @Description 电池模块. Reads are GETs with the map in the query; writes (batteryChange, cleanBattery,
 * modifyBatteryCapacity) are form POSTs.
 */
public interface BatteryApi {

    @GET("app/monitor/battery/getBatteryList")
    XYObservable<GetBatteryListResponse> getBatteryList(@QueryMap Map<String, Object> map);

    @GET("app/monitor/battery/getDeviceBatteryList")
    XYObservable<GetBatteryListResponse> getDeviceBatteryList(@QueryMap Map<String, Object> map);

    /**
     * Takes a single serial instead of a map; Retrofit leaves batSn out of the URL when it is
     * null.
     */
    @GET("app/monitor/battery/getOneBatteryInfo")
    XYObservable<GetBatteryInfoResponse> getOneBatteryInfo(@Query("batSn") String batSn);

    /**
     * Has the same single-parameter shape as getOneBatteryInfo, keyed by deviceSn instead.
     */
    @GET("app/monitor/battery/getOneDeviceBatteryInfo")
    XYObservable<GetOneDeviceBatteryInfoResponse> getOneDeviceBatteryInfo(@Query("deviceSn") String deviceSn);

    @GET("app/monitor/battery/getBatteryChangeInfo")
    XYObservable<BatteryChangeInfoBean> getBatteryChangeInfo(@QueryMap Map<String, Object> map);

    /**
     * Typed as Object, so the caller gets an untyped body and can rely only on success or failure.
     */
    @FormUrlEncoded
    @POST("app/monitor/battery/batteryChange")
    XYObservable<Object> batteryChange(@FieldMap Map<String, Object> map);

    @GET("app/monitor/battery/getDeviceBatteryClusterInfo")
    XYObservable<BatteryClusterInfoBean> getDeviceBatteryClusterInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/battery/cleanBattery")
    XYObservable<Object> cleanBattery(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/monitor/battery/modifyBatteryCapacity")
    XYObservable<Object> modifyBatteryCapacity(@FieldMap Map<String, Object> map);

    /**
     * The body is parsed straight to a Boolean rather than to a bean.
     */
    @GET("app/monitor/battery/checkHasOfflineBattery")
    XYObservable<Boolean> checkHasOfflineBattery(@QueryMap Map<String, Object> map);

    @GET("app/monitor/battery/getBatteryInfoList")
    XYObservable<GetBatteryListResponse> getBatteryInfoList(@QueryMap Map<String, Object> map);

    /**
     * Typed as a list of beans rather than one wrapper bean.
     */
    @GET("app/monitor/battery/getBatteryClusterList")
    XYObservable<List<GetBatteryClusterListBean>> getBatteryClusterList(@QueryMap Map<String, Object> map);

    /**
     * The response wraps a list of lists of cell entries; see BatteryCellVoltageBean.
     */
    @GET("app/monitor/battery/getSingleVoltageDataList")
    XYObservable<BatteryCellVoltageBean> getSingleVoltageDataList(@QueryMap Map<String, Object> map);
}
