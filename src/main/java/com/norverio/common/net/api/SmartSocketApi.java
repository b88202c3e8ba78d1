/*
 * Declares the Retrofit endpoints for cloud control of smart sockets: switching, schedules, outage
 * and power protection, energy reset, time calibration, service time, home binding, renaming, and
 * firmware upgrade queries. Every method takes an untyped Map. For a GET, Retrofit sends that map
 * as URL query parameters through @QueryMap; for a POST, it sends it as a form-encoded body
 * through @FormUrlEncoded and @FieldMap. So the parameter names the server expects are chosen by
 * each caller, not fixed here. Each result comes back wrapped in XYObservable, typed to a response
 * class where one is declared and to Object otherwise. The interface holds no state; all behaviour
 * comes from the implementation Retrofit generates for it.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.GetSmartDeviceOutVoltageProtectResponse;
import com.norverio.common.net.response.GetSmartDevicePowerProtectResponse;
import com.norverio.common.net.response.GetSmartDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetSmartDeviceTaskResponse;
import com.norverio.common.net.response.GetSmartDeviceUpgradeProgressResponse;
import com.norverio.common.net.response.GetSmartSocketScheduleResponse;
import com.norverio.common.net.response.StartSmartDeviceUpgradeTaskResponse;
import com.norverio.common.net.response.UnbindSmartSocketBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * None of these paths has a leading slash, so Retrofit resolves each one relative to the base URL
 * and keeps any path the base already has. Control calls sit under api/v1/smart/control/cloud,
 * binding and naming under api/v1/smart/device, and firmware calls under
 * api/v1/remote/newParaFirmwareTask. If a map holds a null key or value, Retrofit throws an
 * IllegalArgumentException while building the request, so callers must leave absent parameters out
 * rather than put null. Other values are turned into strings by the configured converter, which by
 * default calls toString.
 */
public interface SmartSocketApi {
     /**
      * 设置开关状态
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/setSwitch")
     XYObservable<Object> setSwitch(@FieldMap Map<String, Object> map);

     /**
      * 获取智能插座设备智能定时数据
      */
     @GET("api/v1/smart/control/cloud/getSmartSocketSchedule")
     XYObservable<GetSmartSocketScheduleResponse> getSmartSocketSchedule(@QueryMap Map<String, Object> map);

     /**
      * 设置智能设备智能定时数据
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/setSmartSocketSchedule")
     XYObservable<Object> setSmartSocketSchedule(@FieldMap Map<String, Object> map);

     /**
      * 获取智能插座停电防护数据
      */
     @GET("api/v1/smart/control/cloud/getOutVoltageProtect")
     XYObservable<GetSmartDeviceOutVoltageProtectResponse> getOutVoltageProtect(@QueryMap Map<String, Object> map);

     /**
      * 设置智能插座 停电防护设置
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/setOutageProtect")
     XYObservable<Object> setOutageProtect(@FieldMap Map<String, Object> map);
     /**
      * 获取智能插座功率防护数据
      */
     @GET("api/v1/smart/control/cloud/getPowerProtect")
     XYObservable<GetSmartDevicePowerProtectResponse> getPowerProtect(@QueryMap Map<String, Object> map);

     /**
      * 设置智能插座 功率防护设置
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/setPowerProtect")
     XYObservable<Object> setPowerProtect(@FieldMap Map<String, Object> map);
     /**
      * 清零智能插座电量
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/cleanEnergy")
     XYObservable<Object> cleanEnergy(@FieldMap Map<String, Object> map);

     /**
      * 校准智能插座时间
      */
     @FormUrlEncoded
     @POST("api/v1/smart/control/cloud/calibrationTime")
     XYObservable<Object> calibrationTime(@FieldMap Map<String, Object> map);

     /**
      * 查询智能插座服务时间
      */
     @GET("api/v1/smart/control/cloud/getDeviceServiceTime")
     XYObservable<GetSmartDeviceServiceTimeResponse> getDeviceServiceTime(@QueryMap Map<String, Object> map);

     /**
      * 获取当前家庭列表下是否绑定了智能设备
      */
     @GET("api/v1/smart/device/hasBindHome")
     XYObservable<Boolean> hasBindHome(@QueryMap Map<String, Object> map);

     /**
      * 保存智能设备绑定home信息
      */
     @FormUrlEncoded
     @POST("api/v1/smart/device/bindHome")
     XYObservable<Object> bindHome(@FieldMap Map<String, Object> map);

     /**
      * 解除智能设备绑定home
      */
     @FormUrlEncoded
     @POST("api/v1/smart/device/unbindHome")
     XYObservable<UnbindSmartSocketBean> unbindHome(@FieldMap Map<String, Object> map);

     /**
      * 修改智能设备名称
      */
     @FormUrlEncoded
     @POST("api/v1/smart/device/saveDeviceName")
     XYObservable<Object> saveDeviceName(@FieldMap Map<String, Object> map);

     /**
      * 查询智能设备升级进度
      */
     @GET("api/v1/remote/newParaFirmwareTask/getSmartDeviceUpgradeProgress")
     XYObservable<GetSmartDeviceUpgradeProgressResponse> getSmartDeviceUpgradeProgress(@QueryMap Map<String, Object> map);

     /**
      * 升级智能设备
      */
     @FormUrlEncoded
     @POST("api/v1/remote/newParaFirmwareTask/startSmartDeviceUpgradeTask")
     XYObservable<StartSmartDeviceUpgradeTaskResponse> startSmartDeviceUpgradeTask(@FieldMap Map<String, Object> map);

     /**
      * 查询可升级固件信息
      */
     @GET("api/v1/remote/newParaFirmwareTask/getSmartDeviceTask")
     XYObservable<GetSmartDeviceTaskResponse> getSmartDeviceTask(@QueryMap Map<String, Object> map);

}
