/*
 * Declares Retrofit endpoints: a client built from this interface turns each method into an HTTP
 * request. No path starts with a slash, so each one is resolved against the base URL's path. Most
 * calls are form-encoded POSTs whose @Field names are the wire keys, so renaming a Java parameter
 * changes nothing, while editing an annotation string changes the request. Three methods return
 * Call, which the caller runs with execute or enqueue; the rest return RxJava 1 Observables, which
 * send a request on each subscription.
 */
package com.norverio.connection.net.api;

import com.google.gson.JsonObject;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.CommunicationSysConfigBean;
import com.norverio.connection.net.response.DeviceBaseInfoResponse;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.response.DevicePVinfo;
import com.norverio.connection.net.response.DeviceRunInfoResponse;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.net.response.ExpertRegulationResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.response.GetGridParaResponse;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.response.GetNonLeafMenuResponse;
import com.norverio.connection.net.response.GetParaComponentListResponse;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.net.response.GetRemoteModuleBeanResponse;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.GetSafetyListResponse;
import com.norverio.connection.net.response.IPAndPortResponse;
import com.norverio.connection.net.response.InverterConfigBean;
import com.norverio.connection.net.response.LoginResponse;
import com.norverio.connection.net.response.RS485Response;
import com.norverio.connection.net.response.SaveCommonParaRemoteSettingResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;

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
 * The remote-configuration API that RemoteApi does not carry: the older expert and maintenance
 * screens, and the calls of apps without a token (see LocalNetManager), which use the same paths
 * and fields as RemoteApi, passKey standing for the user.
 */
public interface JsonApiService {

    /**
     * loginName and password go as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("oppersonal/login4B")
    Observable<LoginResponse> login(@Field("loginName") String loginName, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getCloudMenu")
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("type") String type, @Field("plantuid") String plantuid);

    /**
     * The flags go under the keys isSupportCommonApi and isSuppoertModule exactly as written, and
     * the serial key is deviceSN with a capital N, as in getDeviceEventInfo.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/cloudLinkDevice")
    Call<CloudLinkDeviceResponse> getCloudLinkDevice(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("plantuid") String plantuid
            , @Field("isSupportCommonApi") String isSupportCommonApi, @Field("isSuppoertModule") String isSuppoertModule);

    /**
     * timeStamp is a String, so its format is whatever the caller builds; this is also a Call the
     * caller must run.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/checkRemotePermission")
    Call<GetCheckRemotePermissionResponse> checkRemotePermission(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn
            , @Field("plantuid") String plantuid, @Field("timeStamp") String timeStamp);

    /**
     * The response type has no type argument, so the caller gets BaseResponse's own fields with no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/checkMenuPwd")
    Observable<BaseResponse> checkMenuPwd(@Field("passKey") String passKey, @Field("token") String token, @Field("parentId") String parentId, @Field("pwd") String pwd, @Field("plantuid") String plantuid);

    /**
     * The Java parameter parentIid fills the wire key parentId; isParallelBatchSetting is an int
     * sent as its decimal text, so 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getLeafMenu")
    Observable<GetLeafMenuResponse> getLeafMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentIid
            , @Field("localDate") String localDate, @Field("value") String value, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Takes the same keys as getLeafMenu except value, which is not sent here.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getNonLeafMenu")
    Observable<GetNonLeafMenuResponse> getNonLeafMenu(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentIid
            , @Field("localDate") String localDate, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * pageNo is an int and goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getDeviceEventInfo")
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("pageNo") int pageNo, @Field("plantuid") String plantuid);

    /**
     * index and preKey are strings chosen by the caller; an empty preKey is sent as an empty
     * value, while null drops the key.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getParaRemoteSettingCommonDataList")
    Observable<GetParaRemoteSettingCommonDataListResponse> getParaRemoteSettingCommonDataList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("menuId") String menuId
            , @Field("index") String index, @Field("preKey") String preKey, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * commAddress, value, transferId and componentId go together in one form, and the reply's data
     * is read as SaveCommonParaRemoteSettingResponse inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveCommonParaRemoteSetting")
    Observable<BaseResponse<SaveCommonParaRemoteSettingResponse>> saveCommonParaRemoteSetting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn
            , @Field("commAddress") String commAddress, @Field("value") String value, @Field("transferId") String transferId
            , @Field("componentId") String componentId, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Sends the same commAddress and componentId keys as the save call plus menuId, and is parsed
     * as GetParaComponentListResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/findParaRemoteSettingComponentList")
    Observable<GetParaComponentListResponse> findParaRemoteSettingComponentList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("commAddress") String commAddress
            , @Field("menuId") String menuId, @Field("componentId") String componentId, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Identified by moduleSn only, with no deviceSn or plantuid field.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getRemoteReverseBean")
    Observable<GetRemoteReverseBeanResponse> getRemoteReverseBean(@Field("passKey") String passKey, @Field("token") String token, @Field("moduleSn") String moduleSn);

    /**
     * reverseStatus, reverseMode and reverseValue are all strings, so the caller does any number
     * formatting before the call.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveRemoteReverse")
    Observable<SaveRemoteReverseResponse> saveRemoteReverse(@Field("passKey") String passKey, @Field("token") String token, @Field("moduleSn") String moduleSn, @Field("reverseStatus") String reverseStatus, @Field("reverseMode") String reverseMode, @Field("reverseValue") String reverseValue);

    /**
     * Being a GET, it appends moduleSn, passKey and token to the URL query string instead of a
     * form body.
     */
    @GET("app/remote/paraBaseSettingSolar/getRemoteModuleBean")
    Observable<GetRemoteModuleBeanResponse> getRemoteModuleBean(@Query("moduleSn") String moduleSn, @Query("passKey") String passKey, @Query("token") String token);

    // ---- the expert screens of the older remote menu (NetGrid*/NetStore*/NetAc* fragments) ----

    @FormUrlEncoded
    @POST("app/remote/expert/getDeviceBaseInfo")
    Observable<DeviceBaseInfoResponse> getDeviceBaseInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Takes the same four fields as getDeviceBaseInfo above and differs only in path and response
     * type.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getDeviceRunInfo")
    Observable<DeviceRunInfoResponse> getDeviceRunInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * The data is left as a Gson JsonObject inside BaseResponse, so the caller picks out fields by
     * name.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getDevicePowerInfo")
    Observable<BaseResponse<JsonObject>> getDevicePowerInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * time is a string in whatever format the caller builds; the data is parsed as DevicePVinfo.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getDevicePowerDetailList")
    Observable<BaseResponse<DevicePVinfo>> getDevicePowerDetailList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("time") String time, @Field("plantuid") String plantuid);

    /**
     * Uses the same four fields as the other expert reads and is parsed as GetSafetyListResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getSafetyList")
    Observable<GetSafetyListResponse> getSafetyList(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Same four fields again, parsed as GetGridParaResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getGridPara")
    Observable<GetGridParaResponse> getGridPara(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * safetyModel, safetyParams and powerLimiting go as three strings in a single request.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/gridParaSetting")
    Observable<BaseResponse> gridParaSetting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("safetyModel") String safetyModel
            , @Field("safetyParams") String safetyParams, @Field("powerLimiting") String powerLimiting, @Field("plantuid") String plantuid);

    /**
     * Same read fields as the other expert calls, parsed as ExpertFeatureResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/findCharacterTask")
    Observable<ExpertFeatureResponse> findCharacterTask(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Each map entry becomes its own form field next to the fixed ones. A key that repeats a fixed
     * one such as deviceSn is sent twice, and a null key or value makes Retrofit throw when it
     * builds the request.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/saveCharacter")
    Observable<BaseResponse> saveCharacter(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @FieldMap Map<String, String> params, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as ExpertProtectionResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/findProtectionTask")
    Observable<ExpertProtectionResponse> findProtectionTask(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Same map rules as saveCharacter; only the path differs.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/saveProtection")
    Observable<BaseResponse> saveProtection(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @FieldMap Map<String, String> params, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as ExpertRegulationResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/findPowerRegulationTask")
    Observable<ExpertRegulationResponse> findPowerRegulationTask(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Same map rules as saveCharacter, at its own path.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/savePowerRegulation")
    Observable<BaseResponse> savePowerRegulation(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @FieldMap Map<String, String> params, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as ExpertBatteryResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/findPowerBatteryTask")
    Observable<ExpertBatteryResponse> findPowerBatteryTask(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Same map rules as saveCharacter, at its own path.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/savePowerBattery")
    Observable<BaseResponse> savePowerBattery(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @FieldMap Map<String, String> params, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as ExpertModeParamResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/findModelTask")
    Observable<ExpertModeParamResponse> findModelTask(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * Same map rules as saveCharacter, at its own path.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/saveModel")
    Observable<BaseResponse> saveModel(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @FieldMap Map<String, String> params, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as RS485Response.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getRs485Setting")
    Observable<RS485Response> getRs485Setting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * The wire key is commAdd, not the commAddress of the paraBaseSettingSolar calls; baudRate
     * also goes as a string.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/rs485Setting")
    Observable<BaseResponse> rs485Setting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("commAdd") String commAdd
            , @Field("baudRate") String baudRate, @Field("plantuid") String plantuid);

    /**
     * Same read fields, parsed as IPAndPortResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/getComConfSetting")
    Observable<IPAndPortResponse> getComConfSetting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * ip and port are strings, so a port such as 8080 is sent exactly as the caller formats it,
     * with no range check here.
     */
    @FormUrlEncoded
    @POST("app/remote/expert/comConfSetting")
    Observable<BaseResponse> comConfSetting(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("ip") String ip
            , @Field("port") String port, @Field("plantuid") String plantuid);

    // ---- maintenance (NetDeviceMaintainPresenter); the flag "N" asks for no confirmation code ----

    @FormUrlEncoded
    @POST("app/remote/maintain/deviceTimingShutdown")
    Observable<JsonObject> deviceTimingShutdown(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("data") String data, @Field("plantuid") String plantuid);

    /**
     * The reply is a bare Gson JsonObject with no BaseResponse wrapper, so the caller reads any
     * field by name; data is a single string.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/deviceOnOff")
    Observable<JsonObject> deviceOnOff(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("data") String data, @Field("plantuid") String plantuid);

    /**
     * flag is sent as given, and the reply is a bare JsonObject, like the other flag calls below.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/deviceReset")
    Observable<JsonObject> deviceReset(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("flag") String flag, @Field("plantuid") String plantuid);

    /**
     * Same fields and reply handling as deviceReset; only the path differs.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/cleanPower")
    Observable<JsonObject> cleanPower(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("flag") String flag, @Field("plantuid") String plantuid);

    /**
     * Same fields and reply handling as deviceReset, at its own path.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/clearHistoryRecord")
    Observable<JsonObject> clearHistoryRecord(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("flag") String flag, @Field("plantuid") String plantuid);

    /**
     * Same fields and reply handling as deviceReset, at its own path.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/cleanData")
    Observable<JsonObject> cleanData(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("flag") String flag, @Field("plantuid") String plantuid);

    /**
     * Unlike the other maintenance calls, the reply is typed as InverterConfigBean inside
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/maintain/findAssertInfo")
    Observable<BaseResponse<InverterConfigBean>> findAssertInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("plantuid") String plantuid);

    /**
     * A GET with only plantuid in the query; the data is a list of strings.
     */
    @GET("app/remote/maintain/getTimeInterval")
    Observable<BaseResponse<List<String>>> getTimeInterval(@Query("plantuid") String plantuid);

    // ---- communication system (CommunicationSettingViewModel) ----

    @GET("app/remote/paraBaseSettingSolar/getCommunicationSysConfig")
    Observable<BaseResponse<CommunicationSysConfigBean>> getCommunicationSysConfig(@QueryMap Map<String, Object> map);

    /**
     * Every map entry becomes a form field, with Object values sent in their toString form; a null
     * key or value makes Retrofit throw when it builds the request.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveCommunicationSysConfig")
    Observable<BaseResponse> saveCommunicationSysConfig(@FieldMap Map<String, Object> map);
}
