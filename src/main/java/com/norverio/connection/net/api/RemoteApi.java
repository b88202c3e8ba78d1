/*
 * Declares the Retrofit service for the remote-settings cloud backend: each abstract method binds
 * one endpoint path, resolved against the base URL of the Retrofit instance that creates it, to a
 * typed response body. All methods except the cloud-link and cloud-menu lookups return an RxJava 1
 * Observable, which sends its request once per subscription. Some endpoints take explicit passKey,
 * token and plantuid form fields and mostly decode into bare response types, while others take a
 * caller-built map and decode into BaseResponse wrappers. A setting's read and write usually sit
 * on sibling get/save paths. getEmsParallelSettings is overloaded, so the argument types choose
 * between its GET and POST endpoints.
 */
package com.norverio.connection.net.api;

import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.diagnosis.response.GetSecReportResponse;
import com.norverio.connection.diagnosis.response.ReportDetail;
import com.norverio.connection.diagnosis.response.ReportStatistics;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.net.response.CheckIfDeviceApplyToEmsResponse;
import com.norverio.connection.ems.net.response.EmsInfoResponse;
import com.norverio.connection.ems.net.response.EmsMenuListBean;
import com.norverio.connection.ems.net.response.EmsSafetyResponse;
import com.norverio.connection.ems.net.response.GetAio3DataReportSettingsResponse;
import com.norverio.connection.ems.net.response.GetAtsSettingsResponse;
import com.norverio.connection.ems.net.response.GetCommunicationSettingsResponse;
import com.norverio.connection.ems.net.response.GetDeviceAntiControlResponse;
import com.norverio.connection.ems.net.response.GetDeviceTimeZoneResponse;
import com.norverio.connection.ems.net.response.GetDiSettingsResponse;
import com.norverio.connection.ems.net.response.GetDrmSettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.GetEmsRs485SettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateInfoResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.ems.net.response.GetEmsWiringModeResponse;
import com.norverio.connection.ems.net.response.GetG100SettingsResponse;
import com.norverio.connection.ems.net.response.GetH2usLowParallelSettingsResponse;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.ems.net.response.GetMeterDataResponse;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.ems.net.response.GetParallelSettingResponse;
import com.norverio.connection.ems.net.response.GetPvIndependentLoadEnableResponse;
import com.norverio.connection.ems.net.response.GetRcrSettingsResponse;
import com.norverio.connection.ems.net.response.GetReportCycleResponse;
import com.norverio.connection.ems.net.response.GetSafetyDataListResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeNewResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeResponse;
import com.norverio.connection.ems.net.response.GetServerPortResponse;
import com.norverio.connection.ems.net.response.GetTransformerCalibrationResponse;
import com.norverio.connection.ems.net.response.ListDeviceAntiEnableResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.ems.net.response.QueryCountryByIpResponse;
import com.norverio.connection.ems.net.response.SaveEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.SendSepOffGridStrategySettingResponse;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GetBatteryGroupingInfo;
import com.norverio.connection.net.response.GetBatteryHeatInfoResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.response.GetCountryNodeListResponse;
import com.norverio.connection.net.response.GetDevicePlantInfoResponse;
import com.norverio.connection.net.response.GetDeviceStrategyResponse;
import com.norverio.connection.net.response.GetDeviceUpgradePermissionResponse;
import com.norverio.connection.net.response.GetDieselGeneratorResponse;
import com.norverio.connection.net.response.GetEmsStrategyTypeListResponse;
import com.norverio.connection.net.response.GetGridTypeSettingsResponse;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;
import com.norverio.connection.net.response.GetIpSettingResponse;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.net.response.GetMpptGlobalScanResponse;
import com.norverio.connection.net.response.GetNonLeafMenuResponse;
import com.norverio.connection.net.response.GetOffGridParallelSettingsResponse;
import com.norverio.connection.net.response.GetOneDeviceInfoResponse;
import com.norverio.connection.net.response.GetParaComponentListResponse;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.net.response.GetParallelAndMeterSettingsResponse;
import com.norverio.connection.net.response.GetParallelSettingsResponse;
import com.norverio.connection.net.response.GetPlantByEmsSnResponse;
import com.norverio.connection.net.response.GetRemoteModuleBeanResponse;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.GetTaskReadValueResponse;
import com.norverio.connection.net.response.GetVnptServerConfigResponse;
import com.norverio.connection.net.response.GetWorkingModeResponse;
import com.norverio.connection.net.response.LoginResponse;
import com.norverio.connection.net.response.SaveCommonParaRemoteSettingResponse;
import com.norverio.connection.net.response.SaveOffGridParallelSettingsResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;
import com.norverio.connection.upgrade.response.CheckDeviceUpgradeBean;
import com.norverio.connection.upgrade.response.GetAutoUpgradeProgressBean;
import com.norverio.connection.upgrade.response.GetCommercialBatteryHeatingResponse;
import com.norverio.connection.upgrade.response.StartCommonAutoUpgradeBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * desc Remote 模块接口
 */
public interface RemoteApi {

    //登录云端，返回登录信息（LoginResponse）
    @FormUrlEncoded
    @POST("oppersonal/login4B")
    Observable<LoginResponse> login(@Field("loginName") String loginName, @Field("password") String password);


    /**
     * Fetches the component list for one menu of a device's remote settings as a form-encoded
     * POST, and decodes it straight into GetParaComponentListResponse without a BaseResponse
     * wrapper. Retrofit leaves out any String field passed as null, so a missing passKey or
     * componentId simply drops that key from the body. isParallelBatchSetting is a primitive int,
     * so it is always sent, and 0 goes out as "0". As with the other Observable methods here, a
     * non-2xx reply reaches the subscriber's onError as an HttpException rather than as a decoded
     * body.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/findParaRemoteSettingComponentList")
    Observable<GetParaComponentListResponse> findParaRemoteSettingComponentList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("commAddress") String commAddress
            , @Field("menuId") String menuId, @Field("componentId") String componentId, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);


    //保存远程设置：回路参数配置：
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveCommonParaRemoteSetting")
    Observable<BaseResponse<SaveCommonParaRemoteSettingResponse>> saveCommonParaRemoteSetting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn
            , @Field("commAddress") String commAddress, @Field("value") String value, @Field("transferId") String transferId
            , @Field("componentId") String componentId, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting, @Field("operationRemark") String operationRemark);

    //开始自动升级
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/autoUpgrade/startCommonAutoUpgrade")
    Observable<BaseResponse<StartCommonAutoUpgradeBean>> startCommonAutoUpgrade(@FieldMap Map<String, Object> vals);

    /**
     * Asks whether a device needs an upgrade, with every map entry becoming one form field. By
     * default each value is turned into text with toString(), so an Integer 1 is sent as "1". A
     * null value makes Retrofit throw IllegalArgumentException when the request is built, so
     * callers must leave out absent keys instead of mapping them to null. The endpoint shares the
     * autoUpgrade path prefix with startCommonAutoUpgrade and getCommonAutoUpgradeProgress. Only
     * the response type differs among the three: a single CheckDeviceUpgradeBean here, a list of
     * progress beans for the progress call.
     */
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/autoUpgrade/checkDeviceIfNeedUpgrade")
    Observable<BaseResponse<CheckDeviceUpgradeBean>> checkDeviceIfNeedUpgrade(@FieldMap Map<String, Object> vals);

    //回路参数配置：----->升级进度
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/autoUpgrade/getCommonAutoUpgradeProgress")
    Observable<BaseResponse<List<GetAutoUpgradeProgressBean>>> getCommonAutoUpgradeProgress(@FieldMap Map<String, Object> vals);

    //获取设备升级权限
    @GET("api/v1/remote/upgrade/autoUpgrade/getDeviceUpgradePermission")
    Observable<BaseResponse<GetDeviceUpgradePermissionResponse>> getDeviceUpgradePermission(@Query("sn") String sn);

    //反灌保护设置：获取反灌--防逆功率配置
    @GET("api/v1/anti/listDeviceControl")
    Observable<BaseResponse<GetDeviceAntiControlResponse>> getDeviceAntiControl(@QueryMap Map<String, Object> vals);

    //获取防逆功率时间段配置
    @GET("api/v1/anti/getAntiTimeConfig")
    Observable<BaseResponse<EmsAntiRefluxConfigBean.AntiConfigBean>> getAntiTimeConfig(@QueryMap Map<String, Object> vals);

    //获取EMS防逆功能使能
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsAntiControl")
    Observable<BaseResponse<GetEmsAntiControlResponse>> getEmsAntiControl(@FieldMap Map<String, Object> vals);

    //新能源管理new--智能日程：保存 epsr/ pv + appliance/ emc /grid discharging only 防逆功功能使能
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsAntiControl")
    Observable<BaseResponse<SaveEmsAntiControlResponse>> saveEmsAntiControl(@FieldMap Map<String, Object> vals);

    //新能源管理new--智能日程：设置防逆功率时间段（PV AEPS system：防逆时间/epsr模式下防逆时间）
    @FormUrlEncoded
    @POST("api/v1/anti/setAntiTimeConfig")
    Observable<BaseResponse<Object>> setAntiTimeConfig(@FieldMap Map<String, Object> vals);

    //设置设备防逆控制
    @FormUrlEncoded
    @POST("api/v1/anti/setDeviceControl")
    Observable<BaseResponse<Object>> setDeviceAntiControl(@FieldMap Map<String, Object> vals);

    //校验菜单密码
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/checkMenuPwd")
    Observable<BaseResponse> checkMenuPwd(@Field("passKey") String passKey, @Field("token") String token, @Field("parentId") String parentId, @Field("pwd") String pwd, @Field("plantuid") String plantuid);

    //获取非叶子菜单
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getNonLeafMenu")
    Observable<GetNonLeafMenuResponse> getNonLeafMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentIid
            , @Field("localDate") String localDate, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    //获取叶子菜单
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getLeafMenu")
    Observable<GetLeafMenuResponse> getLeafMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentIid
            , @Field("localDate") String localDate, @Field("value") String value, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);
    
    //保存蓝牙密码重置日志
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveBluePasswordResetLog")
    Observable<BaseResponse<Object>> saveBluePasswordResetLog(@FieldMap Map<String, Object> vals);
    //保存蓝牙日志
    @FormUrlEncoded
    @POST("api/v1/remote/client/saveBluetoothLog")
    Observable<BaseResponse<Object>> saveBluetoothLog(@FieldMap Map<String, Object> vals);
    //翻译：新能源管理NEW-->当前电站所有设备
    @FormUrlEncoded
    @POST("app/remote/ems/listDeviceByEmsSn")
    Observable<BaseResponse<List<GetListDeviceResponse>>> getListDeviceByEmsSn(@FieldMap Map<String, Object> vals);
    //根据EMS SN获取电站信息
    @FormUrlEncoded
    @POST("app/remote/ems/listPlantByEmsSn")
    Observable<BaseResponse<GetPlantByEmsSnResponse>> listPlantByEmsSn(@FieldMap Map<String, Object> vals);
    //设备功能设置-Drm/RelayControl:获取设备丢失电图片
    @FormUrlEncoded
    @POST("app/remote/ems/getDrmSettings")
    Observable<BaseResponse<GetDrmSettingsResponse>> getDrmSettings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Drm/RelayControl:保存设备丢失电图片
    @FormUrlEncoded
    @POST("app/remote/ems/saveDrmSettings")
    Observable<BaseResponse<Object>> saveDrmSettings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Di/Do：保存干接点图片信息
    @FormUrlEncoded
    @POST("app/remote/ems/saveDryContactSettings")
    Observable<BaseResponse<Object>> saveDryContactSettings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Di/Do：获取设备功能设置-Di/Do详情信息
    @FormUrlEncoded
    @POST("app/remote/ems/getDryContactSettings")
    Observable<BaseResponse<DryContactSettingBean>> getDryContactSettings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Di/Do：保存设备功能设置-Di/Do
    @FormUrlEncoded
    @POST("app/remote/ems/saveDiSettings")
    Observable<BaseResponse<Object>> saveDiSettings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Di/Do :获取设备功能设置-Di/Do详情列表
    @FormUrlEncoded
    @POST("app/remote/ems/getDiSettings")
    Observable<BaseResponse<GetDiSettingsResponse>> getDiSettings(@FieldMap Map<String, Object> vals);

    //设备功能设置-Rcr/DelayStart：获取设备功能设置-Rcr/DelayStart
    @FormUrlEncoded
    @POST("app/remote/ems/getRcrSettings")
    Observable<BaseResponse<GetRcrSettingsResponse>> getRcrSettings(@FieldMap Map<String, Object> vals);

    //设备功能设置-Rcr/DelayStart：保存设备功能设置-Rcr/DelayStart
    @FormUrlEncoded
    @POST("app/remote/ems/saveRcrSettings")
    Observable<BaseResponse<Object>> saveRcrSettings(@FieldMap Map<String, Object> vals);

    //一键下发界面：保存G100/G100C动态负载数据
    @FormUrlEncoded
    @POST("app/remote/ems/saveG100Settings")
    Observable<BaseResponse<Object>> saveG100Settings(@FieldMap Map<String, Object> vals);
    //保存电站EMS信息
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/savePlantEmsInfo")
    Observable<BaseResponse<Object>> savePlantEmsInfo(@FieldMap Map<String, Object> vals);
    //获取G100/G100C设置
    @FormUrlEncoded
    @POST("app/remote/ems/getG100Settings")
    Observable<BaseResponse<GetG100SettingsResponse>> getG100Settings(@FieldMap Map<String, Object> vals);
    //一键下发界面：保存基本参数设置（包含象限一使能位/电池保护使能位等等）
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsSafety")
    Observable<BaseResponse<Object>> saveEmsSafety(@FieldMap Map<String, Object> vals);
    //电网安全保护检测：获取电网安全保护检测数据列表
    @FormUrlEncoded
    @POST("app/remote/ems/getSafetyDataList")
    Observable<BaseResponse<GetSafetyDataListResponse>> getSafetyDataList(@FieldMap Map<String, Object> vals);
    //基本参数设置：获取基本参数设置
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsSafety")
    Observable<BaseResponse<EmsSafetyResponse>> getEmsSafety(@FieldMap Map<String, Object> vals);
    //一键下发界面：保存组串功率检测
    @FormUrlEncoded
    @POST("app/remote/ems/saveDeviceSelfCheck")
    Observable<BaseResponse<Object>> saveDeviceSelfCheck(@FieldMap Map<String, Object> vals);
    //新能源管理NEW--一键下发 开启设备自检
    @FormUrlEncoded
    @POST("app/remote/ems/saveDeviceSelfCheckEnable")
    Observable<BaseResponse<Object>> saveDeviceSelfCheckEnable(@FieldMap Map<String, Object> vals);
    //获取设备自检状态列表
    @FormUrlEncoded
    @POST("app/remote/ems/listSelfCheckDeviceStatus")
    Observable<BaseResponse<List<ListSelfCheckDeviceStatusResponse>>> listSelfCheckDeviceStatus(@FieldMap Map<String, Object> vals);
    //保存设备时区
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveDeviceTimeZone")
    Observable<BaseResponse<Object>> saveDeviceTimeZone(@FieldMap Map<String, Object> vals);


    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getParaRemoteSettingCommonDataList")
    Observable<GetParaRemoteSettingCommonDataListResponse> getParaRemoteSettingCommonDataList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("menuId") String menu_id
            , @Field("index") String index, @Field("preKey") String preKey, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);


    /**
     * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller runs
     * execute(), which blocks the calling thread, or enqueue(), which delivers on a callback. A
     * Call instance can run only once, so a retry needs clone(). The form keys "deviceSN" and
     * "isSuppoertModule" are sent exactly as spelled. Form keys are case-sensitive, so "deviceSN"
     * here is a different key from the "deviceSn" used by the other endpoints. Both support flags
     * are Strings, so the caller decides their textual values, and a null flag is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/cloudLinkDevice")
    Call<CloudLinkDeviceResponse> getCloudLinkDevice(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("plantuid") String plantuid
            , @Field("isSupportCommonApi") String isSupportCommonApi, @Field("isSuppoertModule") String isSuppoertModule);


    /**
     * Fetches the cloud menu of a given type, returning an unexecuted Call that the caller must
     * execute() or enqueue() itself. getCloudMenuNew below has the same fields plus deviceSn,
     * posts to a separate path, and decodes into the same GetCloudMenuResponse. Code that handles
     * the result can therefore serve either variant unchanged, and the choice between them rests
     * only on whether a device serial is available. As with any Retrofit Call, a non-2xx status
     * does not throw: it arrives as a Response with isSuccessful() false and a null body, so
     * callers must check before reading the body.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getCloudMenu")
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("type") String type, @Field("plantuid") String plantuid);
    //获取云端菜单（带设备SN）
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getCloudMenuNew")
    Call<GetCloudMenuResponse> getCloudMenuNew(@Field("passKey") String passKey, @Field("token") String token, @Field("type") String type, @Field("plantuid") String plantuid, @Field("deviceSn") String deviceSn);

    //获取H2US并联设置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getH2USParallelSettings")
    Observable<BaseResponse<GetH2USParallelSettingsResponse>> getH2USParallelSettings(@FieldMap Map<String, Object> vals);

    //保存H2US并联设置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveH2USParallelSettings")
    Observable<BaseResponse<Object>> saveH2USParallelSettings(@FieldMap Map<String, Object> vals);

    //回路参数配置：----->根据电站id（logUid）获取设备事件信息
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getDeviceEventInfo")
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("pageNo") int pageNo, @Field("plantuid") String plantuid);

    /**
     * 保存设备操作时间
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/saveDeviceOperateTime")
    Observable<BaseResponse<Object>> saveDeviceOperateTime(@FieldMap Map<String, Object> vals);
    /**
     * 保存蓝牙设备操作时间
     */
    @FormUrlEncoded
    @POST("plant/saveDeviceBuletoothOperateTime")
    Observable<BaseResponse<Object>> saveDeviceBuletoothOperateTimee(@FieldMap Map<String, Object> vals);
    /**
     * 获取模块的防逆设置
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getRemoteReverseBean")
    Observable<GetRemoteReverseBeanResponse> getRemoteReverseBean(@Field("passKey") String passKey, @Field("token") String token, @Field("moduleSn") String moduleSn);
    /**
     * 获取远程模块信息
     */
    @GET("app/remote/paraBaseSettingSolar/getRemoteModuleBean")
    Observable<GetRemoteModuleBeanResponse> getRemoteModuleBean(@Query("moduleSn") String moduleSn);

    /**
     * 保存模块的防逆设置
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveRemoteReverse")
    Observable<SaveRemoteReverseResponse> saveRemoteReverse(@Field("passKey") String passKey, @Field("token") String token, @Field("moduleSn") String moduleSn, @Field("reverseStatus") String reverseStatus, @Field("reverseMode") String reverseMode, @Field("reverseValue") String reverseValue);
    /**
     * 修改模块蓝牙密码
     */
    @FormUrlEncoded
    @POST("app/monitor/device/updateModuleBluePassword")
    Observable<BaseResponse<Object>> updateModuleBluePassword(@FieldMap Map<String, Object> vals);

    /**
     * 详情基本参数设置：AEPS独立负载按钮是否可以点击
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getPvIndependentLoadEnable")
    Observable<BaseResponse<GetPvIndependentLoadEnableResponse>> getPvIndependentLoadEnable(@FieldMap Map<String, Object> vals);

    //保存AEPS独立负载使能
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/savePvIndependentLoadEnable")
    Observable<BaseResponse<Object>> savePvIndependentLoadEnable(@FieldMap Map<String, Object> vals);



    //获取接线模式
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsWiringMode")
    Observable<BaseResponse<GetEmsWiringModeResponse>> getEmsWiringMode(@FieldMap Map<String, Object> vals);
    //接线模式上传图片
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsWiringMode")
    Observable<BaseResponse<Object>> saveEmsWiringMode(@FieldMap Map<String, Object> vals);
    //设备功能设置-变压器校准：获取变压器校准数据
    @FormUrlEncoded
    @POST("app/remote/ems/getTransformerCalibration")
    Observable<BaseResponse<GetTransformerCalibrationResponse>> getTransformerCalibration(@FieldMap Map<String, Object> vals);
    //设备功能设置-变压器校准：保存变压器校准数据
    @FormUrlEncoded
    @POST("app/remote/ems/saveTransformerCalibration")
    Observable<BaseResponse<Object>> saveTransformerCalibration(@FieldMap Map<String, Object> vals);
    //一键下发界面：查询有上下边界值的功能
    @FormUrlEncoded
    @POST("app/remote/ems/getSepWiringMode")
    Observable<BaseResponse<GetSepWiringModeResponse>> getSepWiringMode(@FieldMap Map<String, Object> vals);
    //一键下发界面：新版本，查询有上下边界值的功能
    @FormUrlEncoded
    @POST("app/remote/ems/getSepWiringModeNew")
    Observable<BaseResponse<GetSepWiringModeNewResponse>> getSepWiringModeNew(@FieldMap Map<String, Object> vals);
    //一键下发界面：G100/G100C保存上下边界值
    @FormUrlEncoded
    @POST("app/remote/ems/saveSepWiringMode")
    Observable<BaseResponse<Object>> saveSepWiringMode(@FieldMap Map<String, Object> vals);
    //一键下发界面：新版本，G100/G100C保存上下边界值
    @FormUrlEncoded
    @POST("app/remote/ems/saveSepWiringModeNew")
    Observable<BaseResponse<Object>> saveSepWiringModeNew(@FieldMap Map<String, Object> vals);
    //设备功能设置-Rs485/Ct：获取设备功能设置-Rs485/Ct接线图片
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsRs485Settings")
    Observable<BaseResponse<GetEmsRs485SettingsResponse>> getEmsRs485Settings(@FieldMap Map<String, Object> vals);
    //设备功能设置-Rs485/Ct：保存设备功能设置-Rs485/Ct接线图片
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsRs485Settings")
    Observable<BaseResponse<Object>> saveEmsRs485Settings(@FieldMap Map<String, Object> vals);
    //获取设备策略信息
    @GET("api/v1/remote/device/strategy/getDeviceStrategy")
    Observable<BaseResponse<GetDeviceStrategyResponse>> getDeviceStrategy(@QueryMap Map<String, Object> vals);



    //获取远程自动升级任务进度
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/deviceUpgrade/getRemoteAutoUpgradeTaskProgress")
    Observable<BaseResponse<List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean>>> getRemoteAutoUpgradeTaskProgress(@FieldMap Map<String, Object> vals);
    //获取并联和电表设置
    @GET("app/remote/paraBaseSettingSolar/getParallelAndMeterSettings")
    Observable<GetParallelAndMeterSettingsResponse> getParallelAndMeterSettings(@Query("deviceSn") String deviceSn);
    //保存并联和电表设置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveParallelAndMeterSettings")
    Observable<BaseResponse> saveParallelAndMeterSettings(@FieldMap Map<String, Object> vals);
    //回路参数配置：----->获取VWatt的点位
    @GET("app/remote/deviceSetting/getVWattVVar")
    Observable<GetLeafMenuResponse> getVWattVVar(@Query("deviceSn") String deviceSn);


    //获取并联设置
    @GET("app/remote/paraBaseSettingSolar/getParallelSettings")
    Observable<GetParallelSettingsResponse> getEmsParallelSettings(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);

    //获取EMS并联设置
    @FormUrlEncoded
    @POST("app/remote/ems/getParallelSettings")
    Observable<BaseResponse<GetParallelSettingResponse>> getEmsParallelSettings(@FieldMap Map<String, Object> vals);

    //保存并联信息
    @FormUrlEncoded
    @POST("app/remote/ems/saveParallelSettings")
    Observable<BaseResponse<String>> saveEmsParallelSettings(@FieldMap Map<String, Object> vals);


    //获取量测设备设置
    @GET("app/remote/paraBaseSettingSolar/getMeasureDevice")
    Observable<GetMeasureDeviceResponse> getMeasureDevice(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);
    //获取当前模块的工作模式
    @GET("app/remote/paraBaseSettingSolar/getWorkingMode")
    Observable<GetWorkingModeResponse> getWorkingMode(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId, @Query("appMode") String appMode);
    //获取mppt扫描设置
    @GET("app/remote/paraBaseSettingSolar/getMpptScan")
    Observable<GetMpptGlobalScanResponse> getMpptScan(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);
    //保存mppt
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveMpptScan")
    Observable<BaseResponse> saveMpptScan(@FieldMap Map<String, Object> vals);
    //保存并联信息
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveParallelSettings")
    Observable<BaseResponse> saveParallelSettings(@FieldMap Map<String, Object> vals);
    //保存当前模块的工作模式
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/partiallyUpdateWorkingMode")
    Observable<BaseResponse> updateWorkingMode(@FieldMap Map<String, String> vals);


    //保存量测
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveMeasureDevice")
    Observable<BaseResponse> saveMeasureDevice(@FieldMap Map<String, Object> vals);
    //获取电网类型设置
    @FormUrlEncoded
    @POST("app/remote/ems/getGridTypeSettings")
    Observable<BaseResponse<GetGridTypeSettingsResponse>> getGridTypeSettings(@FieldMap Map<String, Object> vals);
    //保存电网类型设置
    @FormUrlEncoded
    @POST("app/remote/ems/saveGridTypeSettings")
    Observable<BaseResponse<Object>> saveGridTypeSettings(@FieldMap Map<String, Object> vals);

    //获取设备时区
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getDeviceTimeZone")
    Observable<BaseResponse<GetDeviceTimeZoneResponse>> getDeviceTimeZone(@FieldMap Map<String, Object> vals);
    //保存服务器地址以及端口号
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveIpSetting")
    Observable<BaseResponse<Object>> saveIpSetting(@FieldMap Map<String, Object> vals);

    //ems模块第一次设置网络的更新
    @FormUrlEncoded
    @POST("app/remote/ems/updateModuleFirstSettingNetwork")
    Observable<BaseResponse<Object>> updateModuleFirstSettingNetwork(@FieldMap Map<String, Object> vals);
    //获取ems模块第一次设置网络的状态
    @FormUrlEncoded
    @POST("app/remote/ems/getModuleFirstSettingNetwork")
    Observable<BaseResponse<Integer>> getModuleFirstSettingNetwork(@FieldMap Map<String, Object> vals);
    //保存设备配置
    @FormUrlEncoded
    @POST("app/remote/ems/saveDevicesConfig")
    Observable<BaseResponse<List<String>>> saveDevicesConfig(@FieldMap Map<String, Object> vals);

    //获取服务器地址以及端口号
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getIpSetting")
    Observable<BaseResponse<GetIpSettingResponse>> getIpSetting(@FieldMap Map<String, Object> vals);
    //获取服务器端口号
    @GET("api/v1/monitor/deviceBrokerNode/getChangeDeviceBrokerInfo")
    Observable<BaseResponse<GetServerPortResponse>> getServerPort(@QueryMap Map<String, Object> vals);

    //获取国家节点列表
    @FormUrlEncoded
    @POST("app/remote/ems/getCountryNodeList")
    Observable<BaseResponse<GetCountryNodeListResponse>> getCountryNodeList(@FieldMap Map<String, Object> vals);

    //新能源管理NEW--一键下发：发送EMS第一阶段和第二阶段数据
    @FormUrlEncoded
    @POST("api/v1/monitor/emsSetting/sendEmsStrategySetting")
    Observable<BaseResponse<Object>> sendEmsStrategySetting(@FieldMap Map<String, Object> vals);

    //发送智慧离网设备策略设置
    @FormUrlEncoded
    @POST("api/v1/monitor/emsSetting/sendSepOffGridStrategySetting")
    Observable<BaseResponse<SendSepOffGridStrategySettingResponse>> sendSepOffGridStrategySetting(@FieldMap Map<String, Object> vals);

    //新能源管理NEW-->获取EMS策略设置
    @GET("api/v1/monitor/emsSetting/getEmsStrategySetting")
    Observable<BaseResponse<GetEmsStrategySettingResponse>> getEmsStrategySetting(@QueryMap Map<String, Object> vals);

    //新能源管理NEW--Ems设备是否已经申请过蓝牙密码重置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/hasBluePasswordResetAuthority")
    Observable<BaseResponse<Boolean>> hasBluePasswordResetAuthority(@FieldMap Map<String, Object> vals);
    /**
     * 设置设备时间
     */
    @FormUrlEncoded
    @POST("app/remote/ems/emsAutoTimeSync")
    Observable<BaseResponse<Object>> emsAutoTimeSync(@FieldMap Map<String, Object> vala);

    /**
     * 获取系统其他信息
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsInfo")
    Observable<BaseResponse<EmsInfoResponse>> getEmsInfo(@FieldMap Map<String, Object> vals);
    /**
     * sec 评估报告信息获取
     */
    @GET("api/v1/monitor/sec/getSecReportDetail")
    Observable<BaseResponse<ReportDetail>> getSecReportDetail(@Query("secReportId") String id);
    /**
     * sec 评估报告统计获取
     */
    @GET("api/v1/monitor/sec/getSecReportCnt")
    Observable<BaseResponse<ReportStatistics>> getSecReportCnt(@Query("searchKey") String alias);
    /*
        sec 分页获取评估报告
     */

    @GET("api/v1/monitor/sec/pageSecReport")
    Observable<BaseResponse<GetSecReportResponse>> getSecReport(@QueryMap Map<String,Object> vals);
    /*
        sec 生成评估报告
     */

    @GET("api/v1/monitor/sec/insertSecReport")
    Observable<BaseResponse> insertSecReport(@QueryMap Map<String,Object> vals);



    /*
        新能源NEW-- 修改控制策略设置方案的方案名字
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/updateEmsStrategyTemplate")
    Observable<BaseResponse<Object>> updateEmsStrategyTemplate(@FieldMap Map<String, Object> vals);
    /*
        新能源NEW-- 新增控制策略设置方案
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/addEmsStrategyTemplate")
    Observable<BaseResponse<Object>> addEmsStrategyTemplate(@FieldMap Map<String, Object> vals);
    /*
        新能源NEW-- 删除控制策略设置方案
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/deleteEmsStrategyTemplate")
    Observable<BaseResponse<Object>> deleteEmsStrategyTemplate(@FieldMap Map<String, Object> vals);
    /*
        新能源NEW-- 获取控制策略设置方案详情
    */
    @GET("api/v1/monitor/emsTemplate/getEmsStrategyTemplateInfo")
    Observable<BaseResponse<GetEmsStrategyTemplateInfoResponse>> getEmsStrategyTemplateInfo(@QueryMap Map<String,Object> vals);
    /*
        新能源NEW-- 获取控制策略设置方案列表
    */
    @GET("api/v1/monitor/emsTemplate/getEmsStrategyTemplateList")
    Observable<BaseResponse<List<GetEmsStrategyTemplateListResponse>>> getEmsStrategyTemplateList(@QueryMap Map<String,Object> vals);

    /*
        新能源NEW-- 根据方案id获取方案类型跟ID数组
    */
    @GET("api/v1/monitor/emsSetting/getEmsStrategyTypeList")
    Observable<BaseResponse<GetEmsStrategyTypeListResponse>> getEmsStrategyTypeList(@QueryMap Map<String,Object> vals);




    /**
     * 保存EMS设备
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsDevices")
    Observable<BaseResponse<Object>> saveEmsDevices(@FieldMap Map<String, Object> vala);
    /**
     * 获取蓝牙设备菜单列表
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getBluetoothDeviceMenuList")
    Observable<BaseResponse<List<EmsMenuListBean>>> getBluetoothDeviceMenuList(@FieldMap Map<String, Object> vala);


    /**
     * 获取EMS菜单列表
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsMenuList")
    Observable<BaseResponse<List<EmsMenuListBean>>> getEmsMenuList(@FieldMap Map<String, Object> vala);


    /**
     * 获取设备防逆使能列表
     */
    @FormUrlEncoded
    @POST("app/remote/ems/listDeviceAntiEnable")
    Observable<BaseResponse<ListDeviceAntiEnableResponse>> listDeviceAntiEnable(@FieldMap Map<String, Object> vala);
    /**
     * 保存设备防逆使能
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveDeviceAntiEnable")
    Observable<BaseResponse<Object>> saveDeviceAntiEnable(@FieldMap Map<String, Object> vala);

    /**
     * Lists charger serial numbers for an inverter with a GET. Each map entry is appended to the
     * URL as a query parameter, with its value URL-encoded and converted with toString() by
     * default. A null value throws IllegalArgumentException when the request is built, and a null
     * map is rejected in the same way, so an empty map is the way to send no parameters. The
     * response is a BaseResponse holding a list of plain strings. An empty list is a normal reply
     * and is distinct from a failed call, which arrives through onError.
     */
    @GET("api/v1/monitor/charger/getInverterChargerSnList")
    Observable<BaseResponse<List<String>>> getInverterChargerSnList(@QueryMap Map<String,Object> vala);
    /*
        通过IP来查询国家
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/queryCountryByIp")
    Observable<BaseResponse<QueryCountryByIpResponse>> queryCountryByIp(@FieldMap Map<String, Object> vala);
    /*
        保存国家
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/saveUserCountryCodeRemote")
    Observable<BaseResponse<Object>> saveUserCountryCodeRemote(@FieldMap Map<String, Object> vala);
    /*
        新能源NEW-- 添加逆变器
    */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/addDevice")
    Observable<BaseResponse<Object>> addInverter(@FieldMap Map<String, Object> vals);

    //根据EMS SN获取自检设备列表
    @FormUrlEncoded
    @POST("app/remote/ems/listSelfCheckDeviceByEmsSn")
    Observable<BaseResponse<List<ListSelfCheckDeviceByEmsSnResponse>>> listSelfCheckDeviceByEmsSn(@FieldMap Map<String, Object> vals);

    //获取现场协议，累计电量和自同步开关设置信息
    @FormUrlEncoded
    @POST("app/remote/ems/getCommunicationSettings")
    Observable<BaseResponse<GetCommunicationSettingsResponse>> getCommunicationSettings(@FieldMap Map<String, Object> params);
    //保存现场协议，累计电量和自同步开关设置信息
    @FormUrlEncoded
    @POST("app/remote/ems/saveCommunicationSettings")
    Observable<BaseResponse<Object>> saveCommunicationSettings(@FieldMap Map<String, Object> params);
    //获取ATS设置信息
    @FormUrlEncoded
    @POST("app/remote/ems/getAtsSettings")
    Observable<BaseResponse<GetAtsSettingsResponse>> getAtsSettings(@FieldMap Map<String, Object> params);
    //保存ATS设置信息
    @FormUrlEncoded
    @POST("app/remote/ems/saveAtsSettings")
    Observable<BaseResponse<Object>> saveAtsSettings(@FieldMap Map<String, Object> params);

    //保存report cycle
    @FormUrlEncoded
    @POST("app/remote/ems/saveReportCycle")
    Observable<BaseResponse<Object>> saveReportCycle(@FieldMap Map<String, Object> params);

    /**
     * Reads the report cycle as a form POST and decodes it into GetReportCycleResponse.
     * saveReportCycle above and updateBlueReportCycle below write to sibling paths under
     * app/remote/ems, with separate save and update paths for the cloud and Bluetooth variants.
     * Both writers decode into BaseResponse of Object, so their data payload carries no typed
     * result, and a caller that needs the stored value afterwards has to call this method again.
     * Map values go through the same toString() conversion and null-value rule as the other
     * FieldMap methods.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getReportCycle")
    Observable<BaseResponse<GetReportCycleResponse>> getReportCycle(@FieldMap Map<String, Object> vals);
    //更新蓝牙report cycle
    @FormUrlEncoded
    @POST("app/remote/ems/updateBlueReportCycle")
    Observable<BaseResponse<Object>> updateBlueReportCycle(@FieldMap Map<String, Object> vals);

    //设备功能设置 Lora的接口LoraReportNode
    @FormUrlEncoded
    @POST("app/remote/ems/saveLoraReportNode")
    Observable<BaseResponse<Object>> saveLoraReportNode(@FieldMap Map<String, Object> vals);

    /**
     * Reads the network node list for an EMS device. Its response type, GetNetworkNodesResponse,
     * is also used by getLoraReportNode below, so one parser and one screen model can consume
     * either endpoint. Because the two share a class, any field added to that response class
     * affects both calls. A server that omits the field for one endpoint leaves it at the Java
     * default (null, 0 or false), which callers must tolerate. The request is a form-encoded POST
     * whose body is built entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getNetworkNodes")
    Observable<BaseResponse<GetNetworkNodesResponse>> getNetworkNodes(@FieldMap Map<String, Object> vals);


    /**
     * Reads the LoRa report node setting. It is paired with saveLoraReportNode, which writes
     * through a sibling path and returns an untyped BaseResponse. The reply decodes into
     * GetNetworkNodesResponse, the same class returned by getNetworkNodes, so callers can tell the
     * two results apart only by which method they subscribed to, not by the type. Each
     * subscription to the returned Observable sends a new POST, so subscribing twice, for example
     * once for display and once for logging, hits the server twice unless the stream is shared.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getLoraReportNode")
    Observable<BaseResponse<GetNetworkNodesResponse>> getLoraReportNode(@FieldMap Map<String, Object> vals);
    //设置E+设备参数
    @FormUrlEncoded
    @POST("app/remote/ems/saveOffGridParallelSettings")
    Observable<BaseResponse<SaveOffGridParallelSettingsResponse>> saveOffGridParallelSettings(@FieldMap Map<String, Object> vals);
    //获取E+设置参数
    @FormUrlEncoded
    @POST("app/remote/ems/getOffGridParallelSettings")
    Observable<BaseResponse<GetOffGridParallelSettingsResponse>> getOffGridParallelSettings(@FieldMap Map<String, Object> vals);

    //获取适用于低频的E+设置参数
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getH2usLowParallelSettings")
    Observable<BaseResponse<GetH2usLowParallelSettingsResponse>> getH2usLowParallelSettings(@FieldMap Map<String, Object> vals);

    //设置适用于低频的E+设置参数
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveH2usLowParallelSettings")
    Observable<BaseResponse<Object>> saveH2usLowParallelSettings(@FieldMap Map<String, Object> vals);

    //设置蓝牙设备安全认证
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveOrUpdateBlueDeviceSafety")
    Observable<BaseResponse<Object>> saveOrUpdateBlueDeviceSafety(@FieldMap Map<String, Object> vals);

    /**
     * 获取电表数据
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getMeterData")
    Observable<BaseResponse<GetMeterDataResponse>> getMeterData(@FieldMap Map<String, Object> vala);

    //获取模块告警事件列表
    @GET("api/v1/alarm/device/getModuleAlarmEventList")
    Observable<BaseResponse<List<GetModuleAlarmEventListResponse>>> getModuleAlarmEventList(@QueryMap Map<String, Object> vals);

    //获取EMS设备型号
    @GET("api/v1/ems/config/getEmsInvTypeConfig")
    Observable<BaseResponse<EmsInvTypeBean>> getEmsInvTypeConfig(@QueryMap Map<String, Object> vals);

    //获取设备详情接口
    @GET("app/monitor/device/getOneDeviceInfo")
    Observable<GetOneDeviceInfoResponse> getOneDeviceInfo(@QueryMap Map<String, Object> vals);

    //获取充电桩云端参数
    @GET("api/v1/remote/param/charger/v2/getCloudParam")
    Observable<BaseResponse<ChargePileCloudParam>> getChargerCloudParam(@QueryMap Map<String, Object> params);
    //设置充电桩云端参数
    @FormUrlEncoded
    @POST("api/v1/remote/param/charger/v2/setCloudParam")
    Observable<BaseResponse<Object>> setChangerCloudParam(@FieldMap Map<String, Object> params);
    //新能源管理NEW--一键下发：Ems设备重启
    @FormUrlEncoded
    @POST("app/remote/ems/emsRestart")
    Observable<BaseResponse<Object>> emsRestart(@FieldMap Map<String, Object> vals);
    //Ems设备恢复出厂配置
    @FormUrlEncoded
    @POST("app/remote/ems/restoreFactorySettings")
    Observable<BaseResponse<Object>> restoreFactorySettings(@FieldMap Map<String, Object> vals);
    //获取充电桩使能状态
    @GET("api/v1/remote/param/charger/v2/getChargerEnable")
    Observable<BaseResponse<Boolean>> getChargerEnable(@QueryMap Map<String, Object> vals);
    //设置充电桩使能状态
    @FormUrlEncoded
    @POST("api/v1/remote/param/charger/v2/setChargerEnable")
    Observable<BaseResponse<Object>> setChargerEnable(@FieldMap Map<String, Object> vals);
    //获取柴油发电机状态信息
    @GET("app/remote/paraBaseSettingSolar/readDieselGenerator")
    Observable<BaseResponse<GetDieselGeneratorResponse>> readDieselGenerator(@QueryMap Map<String, Object> vals);
    //设置柴油发电机状态信息
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/writeDieselGenerator")
    Observable<BaseResponse<Object>> writeDieselGenerator(@FieldMap Map<String, Object> vals);
    //查询设备是否适用于EMS
    @GET("api/v1/monitor/plant/checkIfDeviceApplyToEms")
    Observable<BaseResponse<CheckIfDeviceApplyToEmsResponse>> checkIfDeviceApplyToEms(@QueryMap Map<String, Object> params);

    //获取单个设备电池分组列表
    @GET("api/v1/monitor/battery/listBatteryGroupingInfo")
    Observable<BaseResponse<List<GetBatteryGroupingInfo>>> listBatteryGroupingInfo(@QueryMap Map<String, Object> params);

    //获取AIO3数据上报设置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getAio3DataReportSettings")
    Observable<BaseResponse<GetAio3DataReportSettingsResponse>> getAio3DataReportSettings(@FieldMap Map<String, Object> vals);
    //保存AIO3数据上报设置
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveAio3DataReportSettings")
    Observable<BaseResponse<Object>> saveAio3DataReportSettings(@FieldMap Map<String, Object> vals);

    //获取商用电池加热设置
    @GET("api/v1/remote/battery/heating/getCommercialBatteryHeating")
    Observable<BaseResponse<GetCommercialBatteryHeatingResponse>> getCommercialBatteryHeating(@QueryMap Map<String, Object> params);

    //保存商用电池加热设置
    @FormUrlEncoded
    @POST("api/v1/remote/battery/heating/saveCommercialBatteryHeating")
    Observable<BaseResponse<Object>> saveCommercialBatteryHeating(@FieldMap Map<String, Object> params);

    //添加读取任务
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/addReadTask")
    Observable<BaseResponse<String>> addReadTask(@FieldMap Map<String, Object> params);

    //获取任务值
    @GET("api/v1/remote/bms/setting/getTaskReadValue")
    Observable<BaseResponse<GetTaskReadValueResponse>> getTaskReadValue(@QueryMap Map<String, Object> params);

    //获取设备电站信息
    @GET("api/v1/monitor/device/getDevicePlantInfo")
    Observable<BaseResponse<GetDevicePlantInfoResponse>> getDevicePlantInfo(@QueryMap Map<String, Object> params);

    //自定义设置
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/customSetting")
    Observable<BaseResponse<Object>> customSetting(@FieldMap Map<String, Object> params);

    //设备解锁
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/unlock")
    Observable<BaseResponse<Object>> unlockBattery(@FieldMap Map<String, Object> params);

    //设备恢复出厂设置
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/reset")
    Observable<BaseResponse<Object>> resetBattery(@FieldMap Map<String, Object> params);

    //设置电池匹配参数
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/setBatMatchParam")
    Observable<BaseResponse<Object>> setBatMatchParam(@FieldMap Map<String, Object> params);

    //设置电池型号信息
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/setBatModelInfo")
    Observable<BaseResponse<Object>> setBatModelInfo(@FieldMap Map<String, Object> params);

    //设置电池SN
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/setBatSn")
    Observable<BaseResponse<Object>> setBatSn(@FieldMap Map<String, Object> params);

    //设置能量参数
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/setEnergyParam")
    Observable<BaseResponse<Object>> setEnergyParam(@FieldMap Map<String, Object> params);

    //设置SOC
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/setSoc")
    Observable<BaseResponse<Object>> setSoc(@FieldMap Map<String, Object> params);

    //获取电池预热信息
    @GET("api/v1/remote/bms/setting/listBatHeatPlan")
    Observable<BaseResponse<GetBatteryHeatInfoResponse>> listBatHeatPlan(@QueryMap Map<String, Object> params);

    //设置电池预热信息
    @FormUrlEncoded
    @POST("api/v1/remote/bms/setting/saveBatHeatPlan")
    Observable<BaseResponse<Object>> saveBatHeatPlan(@FieldMap Map<String, Object> params);

    //获取vnpt服务器配置
    @GET("api/v1/monitor/serverConfig/getVnptServerConfig")
    Observable<BaseResponse<GetVnptServerConfigResponse>> getVnptServerConfig(@QueryMap Map<String, Object> params);

    //设置vnpt服务器配置
    @FormUrlEncoded
    @POST("api/v1/monitor/serverConfig/setVnptServerConfig")
    Observable<BaseResponse<Object>> setVnptServerConfig(@FieldMap Map<String, Object> vals);


    /**
     * Writes a device strategy through a form-encoded POST. Its counterpart getDeviceStrategy
     * reads through a GET with a QueryMap, so the same logical keys travel in the URL for the read
     * but in the request body for this write. A map reused between the two calls is valid for
     * both, since both reject null values in the same way. The reply is a BaseResponse of Object,
     * so the call gives no typed confirmation of the stored strategy. Callers that need the
     * applied values must read them back with getDeviceStrategy.
     */
    @FormUrlEncoded
    @POST("api/v1/remote/device/strategy/modifyDeviceStrategy")
    Observable<BaseResponse<Object>> modifyDeviceStrategy(@FieldMap Map<String, Object> params);

    //获取设备模块最新版本号
    @GET("api/v1/remote/upgrade/deviceUpgrade/getDeviceModuleLastVersion")
    Observable<BaseResponse<List<DeviceModuleLastVersion>>> getDeviceModuleLastVersion(@QueryMap Map<String, Object> params);

    //清除缓存
    @FormUrlEncoded
    @POST("api/v1/monitor/device/deleteMicroRedisCache")
    Observable<BaseResponse<Object>> clearCache(@FieldMap Map<String, Object> params);

    //开始自动升级
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/startAutoUpgrade")
    Observable<BaseResponse<Object>> startAutoUpgrade(@FieldMap Map<String, Object> params);

    //如果升级失败需要重新进行升级
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/retryAutoUpgrade")
    Observable<BaseResponse<Object>> retryAutoUpgrade(@FieldMap Map<String, Object> params);
    //检查是否有EU设备权限
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/checkHasPermission4EuDevice")
    Observable<BaseResponse<Boolean>> checkHasPermission4EuDevice(@FieldMap Map<String, Object> params);

}
