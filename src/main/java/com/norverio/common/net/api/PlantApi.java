/*
 * Declares the Retrofit service that the app uses to reach the plant-monitoring backend. Each
 * abstract method maps to one HTTP endpoint, and Retrofit generates the implementation at runtime.
 * Reads mostly use GET with a @QueryMap or a single @Query, so their parameters go in the URL.
 * Writes mostly use POST with @FormUrlEncoded and a @FieldMap, so their parameters go as form
 * fields in the body, and two uploads use @Multipart. The methods share no state, and none needs
 * another to be called first. Relative paths resolve against the base URL, while paths that start
 * with a slash resolve from the host root.
 */
package com.norverio.common.net.api;

import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.net.response.AddElectricUsageBean;
import com.norverio.common.net.response.AddPlantVisitorResponse;
import com.norverio.common.net.response.AiSavingCountBean;
import com.norverio.common.net.response.AiSavingPlantAuthBean;
import com.norverio.common.net.response.AuServerEnumBean;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.BackUpRecord;
import com.norverio.common.net.response.BatteryModeInfoBean;
import com.norverio.common.net.response.CalibrationDeviceListBean;
import com.norverio.common.net.response.CalibrationPhaseResultBean;
import com.norverio.common.net.response.CaptchaBase64Bean;
import com.norverio.common.net.response.ChargerWorkPlanBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.CheckAntiPlantUpgradeInfo;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.net.response.CheckIfShowElecTradeBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DeviceDiagnosisListBean;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.net.response.DeviceElectricUsageBean;
import com.norverio.common.net.response.DeviceElectricUsageListModel;
import com.norverio.common.net.response.DeviceEnergyDataBean;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.response.DiagnosisStatisticsBean;
import com.norverio.common.net.response.EddiBoostTimeBean;
import com.norverio.common.net.response.EddiDetailBean;
import com.norverio.common.net.response.EffectivenessEvaluateBean;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBaseBean;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.net.response.EquivalentHourRankResponse;
import com.norverio.common.net.response.GetAchievementResponse;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.response.GetBuyPowerLimitBean;
import com.norverio.common.net.response.GetDefaultGridPriceResponse;
import com.norverio.common.net.response.GetDeviceFlowDataResponse;
import com.norverio.common.net.response.GetDryContactSettingsBean;
import com.norverio.common.net.response.GetEndUserPlantListResponse;
import com.norverio.common.net.response.GetHomeBatteryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeDeviceStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeEneryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetListMyEVInfoBean;
import com.norverio.common.net.response.GetManagementPlantListResponse;
import com.norverio.common.net.response.GetPlantAiSavingCloseReason;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.GetPlantCheckBean;
import com.norverio.common.net.response.GetPlantDetailResponse;
import com.norverio.common.net.response.GetPlantElecUsageReportStatisticsResponse;
import com.norverio.common.net.response.GetPlantListResponse;
import com.norverio.common.net.response.GetPlantParallelInfoResponse;
import com.norverio.common.net.response.GetPlantPositionResponse;
import com.norverio.common.net.response.GetPlantReportResponse;
import com.norverio.common.net.response.GetReportRecordResponse;
import com.norverio.common.net.response.GetSinglePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetStoreInverterBackupStatisticsResponse;
import com.norverio.common.net.response.GetVisitorListResponse;
import com.norverio.common.net.response.HeatPumpAiStrategyDetail;
import com.norverio.common.net.response.HeatPumpDetailBean;
import com.norverio.common.net.response.NegativePriceRecordsBean;
import com.norverio.common.net.response.OutagePlan;
import com.norverio.common.net.response.PagePersonalDeviceBean;
import com.norverio.common.net.response.PermissionBean;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.net.response.PlantCheckListBean;
import com.norverio.common.net.response.PlantDeviceBatteryType;
import com.norverio.common.net.response.PlantElecTradeSettingBean;
import com.norverio.common.net.response.PlantPhysicalViewBean;
import com.norverio.common.net.response.PlantSavingCheckStatus;
import com.norverio.common.net.response.PlantShowAiSavingBean;
import com.norverio.common.net.response.PlantSiteLayoutBean;
import com.norverio.common.net.response.PlantTotalIncomeBean;
import com.norverio.common.net.response.PowerAndPVPowerBean;
import com.norverio.common.net.response.PvMeteorologicalInstrumentDetailBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.net.response.SecDiagnosisPowerBaseBean;
import com.norverio.common.net.response.ShellyDetailBean;
import com.norverio.common.net.response.ShellyDeviceBean;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.common.net.response.StartCommonAutoUpgradeBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.response.StartPlantCheckBean;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.response.ThirdBrandInfoBean;
import com.norverio.common.net.response.ThirdBrandListBean;
import com.norverio.common.net.response.ThirdPartHoustListBean;
import com.norverio.common.net.response.TransferPlantListBean;
import com.norverio.common.net.response.TransferUserBean;
import com.norverio.common.net.response.UpgradeRecordListBean;
import com.norverio.common.net.response.UserInviteCodeBean;
import com.norverio.common.net.response.UserSharePlantList;
import com.norverio.common.net.response.ValidateDeviceSnListResponse;
import com.norverio.common.net.response.WarrantyInfoBean;
import com.norverio.common.net.response.WarrantyListBean;
import com.norverio.common.net.response.WarrantyOptionBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.net.response.functionsetting.FunctionSettingHomeBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PlantApi {

    /**
     * 编辑成员电站排序
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editEndUserPlantSort")
    XYObservable<Object> editEndUserPlantSort(@FieldMap Map<String,Object> param);

    /**
     * 查询第三方品牌
     */
    @GET("api/v1/thirdPart/brand/queryList")
    XYObservable<ThirdBrandListBean> getThirdBrandList(@QueryMap Map<String,Object> param);

    /**
     * 查询第三方品牌设备列表
     */
    @GET("api/v1/thirdPart/device/queryThirdPartList")
    XYObservable<List<ThirdBrandDeviceBean>> getThirdPartDeviceList(@QueryMap Map<String,Object> param);

    /**
     * 确认绑定第三方品牌设备到电站
     */
    @FormUrlEncoded
    @POST("api/v1/thirdPart/device/bindPlantConfirm")
    XYObservable<Object> bindBrandDeviceList(@FieldMap Map<String,Object> param);

    /**
     * 绑定第三方品牌
     */
    @FormUrlEncoded
    @POST("api/v1/thirdPart/brand/bind")
    XYObservable<Object> bindThirdBrand(@FieldMap Map<String,Object> param);

    /**
     * 通过OAuth2绑定第三方品牌
     */
    @FormUrlEncoded
    @POST("api/v1/thirdPart/brand/bindByOauth2")
    XYObservable<Object> bindByOauth2(@FieldMap Map<String,Object> param);


    /**
     * 解绑第三方品牌
     */
    @FormUrlEncoded
    @POST("api/v1/thirdPart/brand/unbind")
    XYObservable<Object> unBindThirdBrand(@FieldMap Map<String,Object> param);


    /**
     * 获取第三方品牌是否已绑定
     */
    @GET("api/v1/thirdPart/brand/hasBound")
    XYObservable<Object> getThirdPartHasBound(@QueryMap Map<String,Object> param);

    @GET("api/v1/phnixHeatPump/device/queryThirdPartHoustList")
    XYObservable<ThirdPartHoustListBean> queryThirdPartHoustList(@QueryMap Map<String,Object> param);

    /**
     * Confirms binding a heat-pump house to a plant. The map entries are sent as URL-encoded form
     * fields, so the keys must match the server's field names exactly.
     */
    @FormUrlEncoded
    @POST("api/v1/phnixHeatPump/device/bindPlantHouseConfirm")
    XYObservable<Object> bindPlantHouseConfirm(@FieldMap Map<String,Object> param);

    /**
     * Sends a heating-mode command. This call and the next three share one form-encoded pattern
     * and differ only in path, so the device and command values come from the map alone.
     */
    @FormUrlEncoded
    @POST("api/v1/phnixHeatPump/device/control/heatMode")
    XYObservable<Object> deviceHeatMode(@FieldMap Map<String,Object> param);

    /**
     * Shuts the heat pump down. The result type is Object, so no typed payload is read from the
     * response and callers get only whatever the converter builds.
     */
    @FormUrlEncoded
    @POST("api/v1/phnixHeatPump/device/control/powerShutdown")
    XYObservable<Object> devicePowerShutdown(@FieldMap Map<String,Object> param);

    /**
     * Powers the heat pump on. It has its own path, separate from devicePowerShutdown, rather than
     * a single toggle with an on/off field.
     */
    @FormUrlEncoded
    @POST("api/v1/phnixHeatPump/device/control/powerOn")
    XYObservable<Object> devicePowerOn(@FieldMap Map<String,Object> param);

    /**
     * Sets the target temperature. Each map value goes through Retrofit's string conversion, so a
     * Double such as 45.5 is sent as the text 45.5.
     */
    @FormUrlEncoded
    @POST("api/v1/phnixHeatPump/device/control/setTargetTemp")
    XYObservable<Object> setTargetTemp(@FieldMap Map<String,Object> param);


    @FormUrlEncoded
    @POST("app/monitor/plantFavorite/addFavoritePlant")
    XYObservable<Object> addFavoritePlant(@Field("plantUid") String plantUid);

    /**
     * Removes the favourite mark. It uses the same single plantUid field as addFavoritePlant, so
     * both take the same identifier and differ only in path.
     */
    @FormUrlEncoded
    @POST("app/monitor/plantFavorite/deleteFavoritePlant")
    XYObservable<Object> deleteFavoritePlant(@Field("plantUid") String plantUid);




    /**
     * 校验首次扫码的SN信息
     */
    @GET("app/monitor/plant/checkFirstScanSnInfo")
    XYObservable<CheckFirstScanSnInfoResponse> checkFirstScanSnInfo(@Query("deviceSn") String deviceSn);

    /**
     * 添加电站
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/addPlant")
    XYObservable<Object> addPlant(@FieldMap Map<String,Object> param);

    /**
     * 校验SN
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/validateDeviceSnList")
    XYObservable<ValidateDeviceSnListResponse> validateDeviceSnList(@FieldMap Map<String,Object> param);


    /**
     * 获取澳洲城市信息
     */
    @GET("app/monitor/auCity/findAuCitys")
    XYObservable<List<AusCityBean>> findAuCitys(@Query("keyword") String keyword);

    /**
     * 获取默认电网价格
     */
    @GET("app/monitor/plant/getDefaultGridPrice")
    XYObservable<GetDefaultGridPriceResponse> getDefaultGridPrice();

    /**
     * 向电站添加模块设备
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/addModuleDeviceInPlant")
    XYObservable<Object> addModuleDeviceInPlant(@FieldMap Map<String,Object> param);

    /**
     * 连接澳洲服务器
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/connectAuServer")
    XYObservable<Object> connectAuServer(@FieldMap Map<String,Object> param);

    /**
     * 获取澳洲服务器的枚举
     */
    @GET("api/v1/monitor/plant/getAuServerEnums")
    XYObservable<List<AuServerEnumBean>> getAuServerEnums();


    /**
     * 获取电站列表
     */
    @GET("app/monitor/plant/getPlantList")
    XYObservable<GetPlantListResponse> getPlantList(@QueryMap Map<String,Object> param);

    /**
     * 获取终端用户电站列表
     */
    @GET("app/monitor/plant/getEndUserPlantList")
    XYObservable<GetEndUserPlantListResponse> getEndUserPlantList(@QueryMap Map<String,Object> param);


    /**
     * 获取电站详情
     */
    @GET("api/v1/monitor/plant/getManagementPlantInfo")
    XYObservable<GetPlantDetailResponse> getPlantDetail(@Query("plantUid") String  plantUid);


    /**
     * 获取电站详情
     */
    @GET("api/v1/monitor/plant/getOnePlantInfo")
    XYObservable<PlantBasicInfo> getPlantInfo(@Query("plantUid") String  plantUid);



    /**
     * 获取Top电站列表
     */
    @GET("app/monitor/plant/getTopPlantList")
    XYObservable<GetPlantListResponse> getTopPlantList(@QueryMap Map<String,Object> param);

    /**
     * 获取管理员可转让的电站列表
     */
    @GET("app/monitor/plant/getEnduserManagementPlantList")
    XYObservable<GetManagementPlantListResponse> getManagementPlantList(@QueryMap Map<String,Object> param);

    /**
     * 转让电站
     */
    @FormUrlEncoded
    @POST("app/monitor/plant/saveTransferPlant")
    XYObservable<Object> transferPlant(@FieldMap Map<String,Object> param);

    /*
    * 删除电站
    * */
    @FormUrlEncoded
    @POST("app/monitor/plant/deletePlant")
    XYObservable<Object> deletePlant(@Field("plantUid") String plantUid, @Field("password") String pwd);
    /**
     * Second overload of deletePlant, posting to the same path as the two-argument version. The
     * other overload sends the fields plantUid and password, so a map holding those two keys
     * produces the same form body.
     */
    @FormUrlEncoded
    @POST("app/monitor/plant/deletePlant")
    XYObservable<Object> deletePlant(@FieldMap Map<String, Object> param);

    /*
     * 电站图片设置
     * */
    @Multipart
    @POST("app/monitor/plant/modifyProjectPic")
    XYObservable<Object> modifyPlantPic(@Query("plantUid")String plantUid,@Part MultipartBody.Part file);




    /**
     * 获取设备能量数据
     */
    @GET("api/v1/monitor/deviceData/getDeviceEnergyData")
    XYObservable<List<DeviceEnergyDataBean>> getDeviceEnergyData(@QueryMap Map<String,Object> param);

    /**
     * 设置家庭电站的用户信息
     */
    @FormUrlEncoded
    @POST("app/monitor/plant/editOwnerInformation")
    XYObservable<Object> editOwnerInformation(@FieldMap Map<String,Object> param);
    /**
     * EMS自动同步时间
     */
    @FormUrlEncoded
    @POST("app/remote/ems/emsAutoTimeSync")
    XYObservable<Object> emsAutoTimeSync(@FieldMap Map<String,Object> param);

    /**
     * 获取报告列表
     */
    @GET("app/monitor/plantReport/getPlantReportList")
    XYObservable<GetReportRecordResponse> getPlantReportList(@QueryMap Map<String,Object> param);

    /**
     * 获取报告详情
     */
    @GET("app/monitor/plantReport/getOnePlantReport")
    XYObservable<GetPlantReportResponse> getPlantReport(@QueryMap Map<String,Object> param);

    /**
     * 获取电站用电报告统计
     */
    @GET("api/v1/saving/plantElecUsageReport/getPlantElecUsageReportStatistics")
    XYObservable<GetPlantElecUsageReportStatisticsResponse> getPlantElecUsageReportStatistics(@QueryMap Map<String,Object> param);

    /**
     * 获取统计数据
     */
    @GET("app/monitor/home/getPlantStatisticsData")
    XYObservable<GetSinglePlantStatisticsDataResponse> getPlantStatisticsData(@QueryMap Map<String,Object> param);

    /**
     * 获取电站收益数据
     */
    @GET("api/v1/monitor/plant/getPlantIncomeData")
    XYObservable<PlantTotalIncomeBean> getPlantIncomeData(@QueryMap Map<String,Object> param);
    /**
     * 获取设备能量流数据
     */
    @GET("app/monitor/home/getDeviceEneryFlowData")
    XYObservable<GetDeviceFlowDataResponse> getDeviceEnergyFlowData(@QueryMap Map<String,Object> param);

    /**
     * 获取电站并机信息
     */
    @GET("api/v1/monitor/plant/getPlantParallelInfo")
    XYObservable<GetPlantParallelInfoResponse> getPlantParallelInfo(@QueryMap Map<String,Object> param);


    /**
     * 编辑电站并机信息
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPlantParallelInfo")
    XYObservable<Object> editPlantParallelInfo(@FieldMap Map<String,Object> param);

    /**
     * 编辑电站
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPlant")
    XYObservable<Object> editPlant(@FieldMap Map<String,Object> param);

    /**
     * 设置电站的邀请码
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPlantPointSInviteCode")
    XYObservable<Object> editPlantPointSInviteCode(@FieldMap Map<String,Object> param);

    /**
     * 保存设备电池容量
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/saveDeviceBatCapacity")
    XYObservable<Object> saveDeviceBatCapacity(@FieldMap Map<String,Object> param);

    /**
     * 获取电站定位
     */
    @GET("app/monitor/plant/getPlantPosition")
    XYObservable<GetPlantPositionResponse> getPlantPosition(@Query("plantUid") String plantUid);

    /**
     *  校验电站转让的目标用户
     */
    @GET("app/monitor/plant/checkUser4Transfer")
    XYObservable<TransferUserBean> checkUser4Transfer(@QueryMap Map<String,Object> param);

    /**
     *  转移电站列表
     */
    @GET("app/monitor/plant/getTransferPlantList")
    XYObservable<List<TransferPlantListBean>> getTransferPlantList(@QueryMap Map<String,Object> param);

    /**
     *  用户分享的电站列表
     */
    @GET("api/v1/monitor/plant/getUserSharePlantList")
    XYObservable<UserSharePlantList> getUserSharePlantList(@QueryMap Map<String,Object> param);

    /**
     * 获取成就
     */
    @GET("app/monitor/plantAchievements/getPlantAchievements")
    XYObservable<GetAchievementResponse> getPlantAchievement(@Query("plantUid") String plantUid);

    /**
     * 电站添加置顶
     */
    @GET("app/monitor/plantTopRecord/addPlantTopRecord")
    XYObservable<Object> addTopPlant(@Query("plantUid") String plantUid);

    /**
     * 电站删除置顶
     */
    @GET("app/monitor/plantTopRecord/deletePlantTopRecord")
    XYObservable<Object> deleteTopPlant(@Query("plantUid") String plantUid);

    /**
     * 获取空调历史数据
     */
    @GET("api/v1/commercial/getAirConditioningHistoryData")
    XYObservable<ChartMultiDataModel> getAirConditioningHistoryData(@QueryMap Map<String,Object> param);

    /**
     * 获取设备用电习惯
     */
    @GET("api/v1/saving/electricUsageHabit/getDeviceElectricUsageHabit")
    XYObservable<DeviceElectricUsageBean> getDeviceElectricUsageHabit(@QueryMap Map<String,Object> param);

    /**
     * Lists a device's electric usage habits. It is the list counterpart of
     * getDeviceElectricUsageHabit, and every filter the caller needs must go into the query map.
     */
    @GET("api/v1/saving/electricUsageHabit/getDeviceElectricUsageHabitList")
    XYObservable<DeviceElectricUsageListModel> getDeviceElectricUsageHabitList(@QueryMap Map<String,Object> param);

    /**
     * 添加设备用电习惯
     */
    @FormUrlEncoded
    @POST("api/v1/saving/electricUsageHabit/addDeviceElectricUsageHabit")
    XYObservable<AddElectricUsageBean> addDeviceElectricUsageHabit(@FieldMap Map<String,Object> param);

    /**
     * 更新设备用电习惯
     */
    @FormUrlEncoded
    @POST("api/v1/saving/electricUsageHabit/updateDeviceElectricUsageHabit")
    XYObservable<Object> updateDeviceElectricUsageHabit(@FieldMap Map<String,Object> param);

    /**
     * 删除设备用电习惯
     */
    @FormUrlEncoded
    @POST("api/v1/saving/electricUsageHabit/deleteDeviceElectricUsageHabit")
    XYObservable<Object> deleteDeviceElectricUsage(@FieldMap Map<String,Object> param);


    /**
     * 获取基础诊断数据
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getBaseDiagnosis")
    XYObservable<DeviceDiagnosisBaseBean> getBaseDeviceDiagnosis(@QueryMap Map<String,Object> param);


    /**
     * 获取设备所属电站信息
     * @param param
     * @return
     */
    @GET("api/v1/monitor/device/getDevicePlantInfo")
    XYObservable<DevicePlantInfoBean> getDevicePlantInfo(@QueryMap Map<String,Object> param);
    /**
     * 获取诊断记录
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisList")
    XYObservable<DeviceDiagnosisListBean> getDeviceDiagnosisList(@QueryMap Map<String,Object> param);

    /**
     * 通过邀请码获取用户
     * @param param
     * @return
     */
    @GET("api/v1/sys/user/getUserByInviteCode")
    XYObservable<UserInviteCodeBean> getUserByInviteCode(@QueryMap Map<String,Object> param);

    /**
     * Fetches a captcha as a Base64 payload, parsed into CaptchaBase64Bean. getCaptchaBase64
     * further down uses a different path but returns the same model.
     */
    @GET("api/v1/sys/getUserCaptchaBase64")
    XYObservable<CaptchaBase64Bean> getUserCaptchaBase64(@QueryMap Map<String,Object> param);



    /**
     * 获取智能设备列表
     * @param param
     * @return
     */
    @GET("api/v1/smart/device/getSmartDeviceList")
    XYObservable<List<SmartDeviceBean>> getSmartDeviceList(@QueryMap Map<String,Object> param);

    /**
     * 获取电站功能设置数据
     * @param plantUid
     * @return
     */
    @GET("/api/v1/saving/plantFuncSetting/getSettings")
    XYObservable<FunctionSettingBean> getPlantFuncSet(@Query("plantUid") String plantUid);

    /**
     * Reads the function settings shown on the home screen. This path starts with a slash, so
     * Retrofit resolves it from the host root and drops any path segment in the base URL, unlike
     * the relative paths around it.
     */
    @GET("/api/v1/monitor/home/getPlantFuncSetting")
    XYObservable<FunctionSettingHomeBean> getPlantFuncSettingShow(@QueryMap Map<String,Object> param);

    /**
     * 更新电站功能设置
     */
    @FormUrlEncoded
    @POST("/api/v1/saving/plantFuncSetting/updateSetting")
    XYObservable<FunctionSetUpdate> changeFunctionSetting(@FieldMap Map<String,Object> param);

    /**
     * 获取诊断权限
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDiagnosisPermission")
    XYObservable<DiagnosisPermissionBean> getDiagnosisPermission(@QueryMap Map<String,Object> param);
    /**
     * 获取诊断统计
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisStatistics")
    XYObservable<DiagnosisStatisticsBean> getDeviceDiagnosisStatistics(@QueryMap Map<String,Object> param);

    /**
     * 获取诊断详情
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisInfo")
    XYObservable<DeviceDiagnosisBaseBean> getDeviceDiagnosisInfo2(@QueryMap Map<String,Object> param);

    /**
     * 获取诊断详情
     * @param param
     * @return
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisInfo")
    XYObservable<DeviceDiagnosisBean> getDeviceDiagnosisInfo(@QueryMap Map<String,Object> param);
    /**
     * 重新修复
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/monitor/deviceDiagnosis/repairDeviceDiagnosis")
    XYObservable<RepairDeviceDiagnosisBean> repairDeviceDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * 更新诊断
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/updateDeviceDiagnosis")
    XYObservable<Object> updateDeviceDiagnosis(@FieldMap Map<String,Object> param);



    /**
     * 开始校准诊断
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/startDeviceDiagnosis")
    XYObservable<StartDeviceDiagnosisBean> startDeviceDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * 开始子设备诊断
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/startChildDeviceDiagnosis")
    XYObservable<StartDeviceDiagnosisBean> startChildDeviceDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * 停止表计诊断
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/stopDeviceMeterDiagnosis")
    XYObservable<Object> stopDeviceMeterDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * 提交输入的校准设备数据
     */

    @FormUrlEncoded
    @POST("api/v1/monitor/deviceData/calibrationDeviceDataOnInput")
    XYObservable<Object> deviceDataOnInput(@FieldMap Map<String,Object> param);


    /**
     * 获取校准相位结果
     */
    @GET("api/v1/monitor/deviceDiagnosis/getCalibrationPhaseResult")
    XYObservable<CalibrationPhaseResultBean> getCalibrationPhaseResult(@QueryMap Map<String,Object> param);

    /**
     * 添加诊断
     */
    @POST("api/v1/monitor/deviceDiagnosis/addDeviceDiagnosis")
    @FormUrlEncoded
    XYObservable<Object> addDeviceDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * ems诊断功率数据
     */
    @GET("api/v1/monitor/deviceDiagnosis/getEmsDiagnosisEnergyPowerData")
    XYObservable<EmsDiagnosisPowerBaseBean> getEmsDiagnosisPowerData(@QueryMap Map<String,Object> param);
    /**
     * 从机诊断功率数据
     */
    @GET("api/v1/monitor/deviceDiagnosis/getSecModuleDiagnosisEnergyPowerData")
    XYObservable<SecDiagnosisPowerBaseBean> getSecDiagnosisPowerData(@QueryMap Map<String,Object> param);

    /**
     * Fetches energy and power data for a device diagnosis. The EMS and secondary-module variants
     * above use their own paths and response models, so each variant must be requested through its
     * own method.
     */
    @GET("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisEnergyPowerData")
    XYObservable<DeviceDiagnosisEnergyPowerData> getDeviceDiagnosisEnergyPowerData(@QueryMap Map<String,Object> param);

    /**
     * 获取诊断项提示
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisTermTips")
    XYObservable<DeviceDiagnosisTermTips> getDeviceDiagnosisTermTips(@FieldMap Map<String,Object> param);

    /**
     * 校准列表的数据
     */
    @GET("api/v1/monitor/deviceData/listCalibrationDevice")
    XYObservable<List<CalibrationDeviceListBean>> getListCalibrationDevice(@QueryMap Map<String,Object> param);


    /**
     * 停止EMS表计诊断
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/deviceDiagnosis/stopEmsMeterDiagnosis")
    XYObservable<Object> stopEmsMeterDiagnosis(@FieldMap Map<String,Object> param);
    /**
     * Gets the latest outage plans. The response body is parsed straight into List<OutagePlan>, so
     * the payload must be something the converter can map to a list.
     */
    @GET("app/monitor/outagePlanRecord/getLatestOutagePlanList")
    XYObservable<List<OutagePlan>> getLatestOutagePlanList(@QueryMap Map<String,Object> param);

    /**
     * Reads the outage-plan switch status. The body is parsed directly into an Integer, so the
     * caller gets a bare number rather than a model object and interprets its values itself.
     */
    @GET("app/monitor/outagePlanRecord/getSwitchOutagePlanStatus")
    XYObservable<Integer> getSwitchOutagePlanStatus(@QueryMap Map<String,Object> param);

    /**
     * Creates an outage plan through the form map. Nothing in this interface caches outage plans,
     * so getLatestOutagePlanList has to be called again to see the new plan.
     */
    @FormUrlEncoded
    @POST("app/monitor/outagePlanRecord/addOutagePlan")
    XYObservable<Object> addOutagePlan(@FieldMap Map<String,Object> param);

    /**
     * Edits an outage plan. The path names no plan, so the map must both identify the plan and
     * carry the new values.
     */
    @FormUrlEncoded
    @POST("app/monitor/outagePlanRecord/editOutagePlan")
    XYObservable<Object> editOutagePlan(@FieldMap Map<String,Object> param);

    /**
     * Changes the outage-plan switch. getSwitchOutagePlanStatus reads a status back from the same
     * outagePlanRecord path group.
     */
    @FormUrlEncoded
    @POST("app/monitor/outagePlanRecord/switchOutagePlan")
    XYObservable<Object> switchOutagePlan(@FieldMap Map<String,Object> param);

    /**
     * Deletes an outage plan. Like the other outage writes, all of its input goes through the form
     * map.
     */
    @FormUrlEncoded
    @POST("app/monitor/outagePlanRecord/deleteOutagePlan")
    XYObservable<Object> deleteOutagePlan(@FieldMap Map<String,Object> param);

    /**
     * 获取电器列表
     */
    @GET("api/v1/saving/electricUsageHabit/getElectricalAppliancesList")
    XYObservable<List<ElectricalAppliancesBean>> getElectricalAppliancesList(@QueryMap Map<String,Object> param);
    /**
     *获取自动升级进度
     */
    @POST("api/v1/remote/upgrade/autoUpgrade/getCommonAutoUpgradeProgress")
    @FormUrlEncoded
    XYObservable<List<GetAutoUpgradeProgressBean>> getCommonAutoUpgradeProgress(@FieldMap Map<String,Object> param);

    /**
     *开始自动升级
     */
    @POST("api/v1/remote/upgrade/autoUpgrade/startCommonAutoUpgrade")
    @FormUrlEncoded
    XYObservable<StartCommonAutoUpgradeBean> startCommonAutoUpgrade(@FieldMap Map<String,Object> param);

    /**
     *取消自动升级
     */
    @POST("api/v1/remote/upgrade/autoUpgrade/cancelAutoUpgrade")
    @FormUrlEncoded
    XYObservable<Object> cancelAutoUpgrade(@FieldMap Map<String,Object> param);

    /**
     *获取升级记录列表
     */
    @GET("api/v1/remote/upgrade/autoUpgrade/getUpgradeRecordList")
    XYObservable<List<UpgradeRecordListBean>> getUpgradeRecordList(@QueryMap Map<String,Object> param);


    /**
     *获取电站设备工作模式
     */
    @GET("api/v1/monitor/plant/getPlantDeviceWorkMode")
    XYObservable<BatteryModeInfoBean> getPlantDeviceWorkMode(@QueryMap Map<String,Object> param);


    /**
     * Saves the dry-contact settings as form fields. The read counterpart that follows also uses
     * POST.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/saveDryContactSettings")
    XYObservable<Object> saveDryContactSettings(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("api/v1/monitor/plant/ems/getDryContactSettings")
    XYObservable<GetDryContactSettingsBean> getDryContactSettings(@FieldMap Map<String,Object> param);

    //Eddi--------------------------------------------------------------

    /**
     * Eddi绑定Eddi
     */
    @POST("api/v1/monitor/plantEddi/addPlantEddi")
    @FormUrlEncoded
    XYObservable<Object> addPlantEddi(@FieldMap Map<String, Object> param);

    /**
     * Eddi解绑
     */
    @POST("api/v1/monitor/plantEddi/unbindPlantEddi")
    @FormUrlEncoded
    XYObservable<Object> unbindPlantEddi(@FieldMap Map<String, Object> param);

    /**
     * 获取Eddi详情
     */
    @GET("api/v1/monitor/plantEddi/getEddiDetail")
    XYObservable<EddiDetailBean> getEddiDetail(@QueryMap Map<String, Object> param);

    /**
     * 编辑Eddi
     */
    @POST("api/v1/monitor/plantEddi/editPlantEddi")
    @FormUrlEncoded
    XYObservable<Object> editPlantEddi(@FieldMap Map<String, Object> param);

    /**
     * Eddi使用停用
     */
    @POST("api/v1/monitor/plantEddi/cancelEddi")
    @FormUrlEncoded
    XYObservable<Object> cancelEddi(@FieldMap Map<String, Object> param);

    /**
     * Eddi使用启用
     */
    @POST("api/v1/monitor/plantEddi/startEddi")
    @FormUrlEncoded
    XYObservable<Object> startEddi(@FieldMap Map<String, Object> param);

    /**
     * Eddi Boost时间设置
     */
    @POST("api/v1/monitor/plantEddi/saveEddiBoostTimeSettings")
    @FormUrlEncoded
    XYObservable<Object> saveEddiBoostTime(@FieldMap Map<String, Object> param);

    /**
     * Eddi Boost时间获取
     */
    @POST("api/v1/monitor/plantEddi/getEddiBoostTimeSettings")
    @FormUrlEncoded
    XYObservable<EddiBoostTimeBean> getEddiBoostTimeSettings(@FieldMap Map<String, Object> param);

    /**
     * Eddi优先级调节
     */
    @POST("api/v1/monitor/plantEddi/adjustEddiPriority")
    @FormUrlEncoded
    XYObservable<Object> adjustEddiPriority(@FieldMap Map<String, Object> param);

    /**
     * Lists third-party brand info under the plantEddi path group, parsed as a list of
     * ThirdBrandInfoBean. It is a separate endpoint and model from getThirdBrandList near the top.
     */
    @GET("api/v1/monitor/plantEddi/listThirdPartyBrand")
    XYObservable<List<ThirdBrandInfoBean>> getListThirdPartyBrand(@QueryMap Map<String, Object> param);


    /**
     * Opens or closes the device through one endpoint. The desired state must therefore be a value
     * in the map, unlike the separate start and cancel calls above.
     */
    @POST("api/v1/monitor/plantEddi/openOrCloseEddi")
    @FormUrlEncoded
    XYObservable<Object> openOrCloseEddi(@FieldMap Map<String, Object> param);





    /**
     * Creates a device promotion entry from the form map. The edit, page and detail calls below
     * use the same devicePromotion path group.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/marketing/devicePromotion/addDevicePromotion")
    XYObservable<Object> addDevicePromotion(@FieldMap Map<String,Object> param);

    /**
     * Edits a device promotion. The path is shared by all records, so the map must carry whatever
     * identifies the record along with the changes.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/marketing/devicePromotion/editDevicePromotion")
    XYObservable<Object> editDevicePromotion(@FieldMap Map<String,Object> param);


    /**
     * Reads the user's device promotions into one PagePersonalDeviceBean. Any paging values are
     * plain entries in the query map.
     */
    @GET("api/v1/monitor/marketing/devicePromotion/pagePersonalDevicePromotion")
    XYObservable<PagePersonalDeviceBean> getPersonalDevicePromotion(@QueryMap Map<String,Object> param);

    /**
     * Reads a single promotion record into PersonalDeviceRecordBean. The record is selected only
     * by the query map's entries.
     */
    @GET("api/v1/monitor/marketing/devicePromotion/getDevicePromotionDetail")
    XYObservable<PersonalDeviceRecordBean> getDevicePromotionDetail(@QueryMap Map<String,Object> param);

    /**
     * Takes no parameters and parses the body straight into List<String>. The result therefore
     * depends only on what the request carries beyond this method.
     */
    @GET("api/v1/monitor/marketing/devicePromotion/getAddableDeviceSn")
    XYObservable<List<String>> getAddableDeviceSn();


    @Multipart
    @POST("api/v1/monitor/chargerV3/sendChargeBill")
    XYObservable<Object> sendChargeBill(@Query("chargeSn") String chargeSn, @Query("dataTime") String dataTime,@Query("email") String email, @Part MultipartBody.Part file);


    /**
     * Deletes a saved car. This call and the next two write the user's EV entries under the
     * chargerV3 path group, and getListMyEVInfo is the read.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/deleteMyCar")
    XYObservable<Object> deleteMyCar(@FieldMap Map<String,Object> param);

    /**
     * Changes the car linked to a charger. Both the charger and the car are identified only
     * through entries in the form map.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/changeChargerCarId")
    XYObservable<Object> changeChargerCarId(@FieldMap Map<String,Object> param);

    /**
     * Saves EV car details from the form map. getListMyEVInfo reads the saved entries back.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/chargerV3/saveMyEVInfo")
    XYObservable<Object> saveMyEVCarInfo(@FieldMap Map<String,Object> param);

    /**
     * Lists the user's EVs into a single GetListMyEVInfoBean rather than a List, so any list sits
     * inside that model.
     */
    @GET("api/v1/monitor/chargerV3/listMyEVInfo")
    XYObservable<GetListMyEVInfoBean> getListMyEVInfo(@QueryMap Map<String,Object> param);

    /**
     * Reads PV priority-sell plans. Writes go through savePvPrioritySellPlan, while
     * editPrioritySellSwitch changes the switch on its own path.
     */
    @GET("api/v1/monitor/plant/listPvPrioritySellPlan")
    XYObservable<PvPrioritySellPlanBean> getListPvPrioritySellPlan(@QueryMap Map<String,Object> param);

    /**
     * Changes only the priority-sell switch. Plans are saved through their own call,
     * savePvPrioritySellPlan.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPrioritySellSwitch")
    XYObservable<Object> editPrioritySellSwitch(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("api/v1/monitor/plant/savePvPrioritySellPlan")
    XYObservable<Object> savePvPrioritySellPlan(@FieldMap Map<String,Object> param);


    /**
     * Reads the heat pump's AI strategy detail. effectivenessEvaluate and aiStrategyOnOff below
     * share the same aiStrategy path group.
     */
    @GET("api/v1/heatPump/aiStrategy/getAiStrategyDetail")
    XYObservable<HeatPumpAiStrategyDetail> getAiStrategyDetail(@QueryMap Map<String,Object> param);

    /**
     * Fetches an effectiveness evaluation for the AI strategy. It is a GET, so every input is a
     * query parameter.
     */
    @GET("api/v1/heatPump/aiStrategy/effectivenessEvaluate")
    XYObservable<EffectivenessEvaluateBean> effectivenessEvaluate(@QueryMap Map<String,Object> param);

    /**
     * Turns the AI strategy on or off through one endpoint, so the target state must be an entry
     * in the form map.
     */
    @FormUrlEncoded
    @POST("api/v1/heatPump/aiStrategy/aiStrategyOnOff")
    XYObservable<Object> aiStrategyOnOff(@FieldMap Map<String,Object> param);

    /**
     * Reads heat pump detail from the same phnixHeatPump path group as the control commands near
     * the top.
     */
    @GET("api/v1/phnixHeatPump/device/getHeatPumpDetail")
    XYObservable<HeatPumpDetailBean> getHeatPumpDetail(@QueryMap Map<String,Object> param);

    /**
     * Reads the buy-power limit. updateMaxBuyPower near the end writes to the same
     * electricUsageHabit path group.
     */
    @GET("api/v1/saving/electricUsageHabit/getBuyPowerLimit")
    XYObservable<GetBuyPowerLimitBean> getBuyPowerLimit(@QueryMap Map<String,Object> param);

    /**
     * Returns historical average load power as a ChartMultiDataModel. Several other chart reads
     * here use the same model, so callers can handle them through one type.
     */
    @GET("api/v1/saving/electricUsageHabit/getHistoryLoadAvgPowerData")
    XYObservable<ChartMultiDataModel> getHistoryLoadAvgPowerData(@QueryMap Map<String,Object> param);

    /**
     * 检查用户是否需要弹出填写问卷邀请
     */
    @FormUrlEncoded
    @POST("api/v1/questionnaire/questionnaire-question/getNeedPopQuestionnaireList")
    XYObservable<List<QuestionnaireListBean>> getNeedPopQuestionnaireList(@FieldMap Map<String,Object> param);
    /**
     * 忽略问卷
     */
    @FormUrlEncoded
    @POST("api/v1/questionnaire/questionnaire-question/ignoreQuestionnairePop")
    XYObservable<Object> ignoreQuestionnairePop(@FieldMap Map<String,Object> param);
    /**
     * 获取电站节能检查状态
     */
    @GET("api/v1/saving/plantSavingCheck/getPlantSavingCheckStatus")
    XYObservable<PlantSavingCheckStatus> getPlantSavingCheckStatus(@QueryMap Map<String,Object> param);
    /**
     * 检查电站AI节能设置
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantFuncSetting/checkPlantAiSavingSetting")
    XYObservable<FunctionSetUpdate> checkPlantAiSavingSetting(@FieldMap Map<String,Object> param);
    /**
     * 跳过价格审核
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantSavingCheck/skipPriceReview")
    XYObservable<Object> skipPriceReview(@FieldMap Map<String,Object> param);
    /**
     * AI节能-设置
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantFuncSetting/setPlantAiSavingSetting")
    XYObservable<FunctionSetUpdate> setPlantAiSavingSetting(@FieldMap Map<String,Object> param);
    /**
     * AI节能-电站节能检查
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantSavingCheck/plantSavingCheck")
    XYObservable<FunctionSetUpdate> plantSavingCheck(@FieldMap Map<String,Object> param);
    /**
     * AI节能-更新授权
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantSavingCheck/updateAuthorize")
    XYObservable<Object> updateAiSavingPlantAuth(@FieldMap Map<String,Object> param);
    /**
     * AI节能-获取授权协议
     */
    @GET("api/v1/saving/plantFuncSetting/getAiSavingAuthorizationRepairAgreement")
    XYObservable<AiSavingPlantAuthBean> getAiSavingAuthAgreement();
    /**
     * AI节能-关闭原因
     */
    @GET("api/v1/saving/plantSavingCheck/getPlantAiSavingCloseReason")
    XYObservable<List<GetPlantAiSavingCloseReason>> getPlantAiSavingCloseReason(@QueryMap Map<String,Object> param);
    /**
     * AI节能-剩余次数
     */
    @GET("api/v1/saving/plantFuncSetting/remainAiSavingCount")
    XYObservable<AiSavingCountBean> remainAiSavingCount(@QueryMap Map<String,Object> param);
    /**
     * 电站是否显示AI节能
     */
    @GET("api/v1/monitor/plant/checkPlantShowAiSaving")
    XYObservable<PlantShowAiSavingBean> checkPlantShowAiSaving(@QueryMap Map<String,Object> param);
    //-----------电力交易----------
    /**
     * 查询用户电力交易设置
     */
    @GET("api/v1/saving/plantFuncSetting/getPlantElecTradeSettings")
    XYObservable<PlantElecTradeSettingBean> getPlantElecTradeSettings(@QueryMap Map<String,Object> param);
    /**
     * Checks whether the join-electricity-trade option should be shown. It returns a different
     * model than getPlantElecTradeSettings, so the check and the settings are separate requests.
     */
    @GET("api/v1/saving/plantFuncSetting/checkIfShowJoinElecTrade")
    XYObservable<CheckIfShowElecTradeBean> getCheckIfShowJoinElecTrade(@QueryMap Map<String,Object> param);
    /**
     * 保存电力交易设置
     */
    @FormUrlEncoded
    @POST("api/v1/saving/plantFuncSetting/savePlantElecTradeSettings")
    XYObservable<Object> savePlantElecTradeSettings(@FieldMap Map<String,Object> param);

    /**
     * Asks whether meter diagnosis is supported. Its leading-slash path resolves from the host
     * root, and the body is parsed into a bare Integer that the caller interprets.
     */
    @FormUrlEncoded
    @POST("/api/v1/monitor/deviceDiagnosis/checkIfSupportMeterDiagnosis")
    XYObservable<Integer> checkIfSupportMeterDiagnosis(@FieldMap Map<String,Object> param);

    /**
     * Reads the user's equivalent-hours ranking into one EquivalentHourRankResponse model.
     */
    @GET("api/v1/monitor/plant/getUserEquivalentHoursRanksList")
    XYObservable<EquivalentHourRankResponse> getUserEquivalentHoursRanksList(@QueryMap Map<String,Object> param);

    /**
     * Reads the home-screen ranking, parsed straight into List<EquivalentHourRankBean> with no
     * wrapping response model.
     */
    @GET("api/v1/monitor/home/getHomeEquivalentHourRankList")
    XYObservable<List<EquivalentHourRankBean>> getHomeEquivalentHourRankList(@QueryMap Map<String,Object> param);


    /**
     * Reads a charger's charge plan data into ChargerWorkPlanBean. The charger is chosen only by
     * the query map's entries.
     */
    @GET("api/v1/monitor/charger/getChargerSnChargePlanData")
    XYObservable<ChargerWorkPlanBean> getChargerSnChargePlanData(@QueryMap Map<String,Object> param);
    /**
     * 查询电站是否已推送光伏优化系统
     */
    @GET("api/v1/plantPvOptimizationSystem/checkHasPlantPush")
    XYObservable<Boolean> checkHasPlantPush(@QueryMap Map<String,Object> param);
    /**
     * 查询电站是否已推送气象仪
     */
    @GET("api/v1/plantPvMeteorologicalInstrument/checkHasPlantPush")
    XYObservable<Boolean> checkMeteorologicalInstrumentHasPlantPush(@QueryMap Map<String,Object> param);
    /**
     * 查询电站是否已绑定Shelly
     */
    @GET("api/v1/monitor/plantShelly/checkHasPlantBindShelly")
    XYObservable<Object> checkHasPlantBindShelly(@QueryMap Map<String,Object> param);

    /**
     * Checks the battery type of the plant's devices and returns it as a PlantDeviceBatteryType
     * model.
     */
    @GET("api/v1/monitor/plant/checkPlantDeviceBatteryType")
    XYObservable<PlantDeviceBatteryType> checkPlantDeviceBatteryType(@QueryMap Map<String,Object> param);
    /**
     * 保存EMS上报开关
     */
    @FormUrlEncoded
    @POST("api/v1/remote/ems/saveEmsReportEnable")
    XYObservable<Object> saveEmsReportEnable(@FieldMap Map<String,Object> param);
    /*
    * 版本维护
    * */
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/autoUpgrade/checkDeviceIfNeedUpgrade")
    XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgrade(@FieldMap Map<String,Object> param);
    /**
     * Starts the anti-plant upgrade. This path and the retry path below begin with a slash, so
     * both resolve from the host root, while the relative checkAntiPlantUpgradeInfo resolves
     * against the base URL.
     */
    @FormUrlEncoded
    @POST("/api/v1/monitor/plant/startUpgradeAntiPlant")
    XYObservable<Object> startUpgradeAntiPlant(@FieldMap Map<String,Object> param);
    /**
     * Retries the anti-plant upgrade on its own path. As with the start call, the caller fills the
     * form map.
     */
    @FormUrlEncoded
    @POST("/api/v1/monitor/plant/retryUpgradeAntiPlant")
    XYObservable<Object> retryUpgradeAntiPlant(@FieldMap Map<String,Object> param);
    /**
     * Reads the anti-plant upgrade state as a GET with query parameters. Nothing here repeats
     * requests, so any polling after start or retry is up to the caller.
     */
    @GET("api/v1/monitor/plant/checkAntiPlantUpgradeInfo")
    XYObservable<CheckAntiPlantUpgradeInfo> checkAntiPlantUpgradeInfo(@QueryMap Map<String,Object> param);
    /**
     * 编辑Shelly
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShelly/editPlantShelly")
    XYObservable<Object> editPlantShelly(@FieldMap Map<String,Object> param);
    /**
     * 获取shelly设备详情
     */
    @GET("api/v1/monitor/plantShelly/getShellyDetail")
    XYObservable<ShellyDetailBean> getShellyDetail(@QueryMap Map<String,Object> param);
    /**
     * 解绑Shelly
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShelly/unbindPlantShelly")
    XYObservable<Object> unbindPlantShelly(@FieldMap Map<String,Object> param);
    /**
     * 打开或者关闭Shelly
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShelly/openOrCloseShelly")
    XYObservable<Object> openOrCloseShelly(@FieldMap Map<String,Object> param);
    /**
     * 获取Shelly品牌设备列表
     */
    @GET("api/v1/monitor/plantShelly/listShellyBrandDevice")
    XYObservable<List<ShellyDeviceBean>> listShellyBrandDevice();
    /**
     * Reads the meteorological instrument detail. The add and unbind calls below are its writes,
     * and checkMeteorologicalInstrumentHasPlantPush above returns a bare Boolean for the same path
     * group.
     */
    @GET("api/v1/plantPvMeteorologicalInstrument/getPvMeteorologicalInstrumentDetail")
    XYObservable<PvMeteorologicalInstrumentDetailBean> getPvMeteorologicalInstrumentDetail(@QueryMap Map<String,Object> param);
    @POST("api/v1/plantPvMeteorologicalInstrument/addPlantPvMeteorologicalInstrument")
    @FormUrlEncoded
    XYObservable<Object> addPlantPvMeteorologicalInstrument(@FieldMap Map<String,Object> param);
    /**
     * Unbinds the meteorological instrument using the form fields in the map.
     */
    @FormUrlEncoded
    @POST("api/v1/plantPvMeteorologicalInstrument/unbindPlantPvMeteorologicalInstrument")
    XYObservable<Object> unbindPvMeteorological(@FieldMap Map<String,Object> param);
    /**
     * 获取光伏监控详情
     */
    @GET("api/v1/plantPvOptimizationSystem/getJaSolarMonitorDetail")
    XYObservable<SolarMonitorDetailBean> getJaSolarMonitorDetail(@QueryMap Map<String,Object> param);
    /**
     * 绑定光伏优化系统
     */
    @POST("api/v1/plantPvOptimizationSystem/addPlantPvOptimizationSystem")
    @FormUrlEncoded
    XYObservable<Object> addPlantPvOptimization(@FieldMap Map<String,Object> param);
    /**
     * 解绑光伏优化系统
     */
    @POST("api/v1/plantPvOptimizationSystem/unbindPlantPvOptimizationSystem")
    @FormUrlEncoded
    XYObservable<Object> unbindPvOptimization(@FieldMap Map<String,Object> param);

    /**
     * Fetches a redirect URL for the optimization system. The result type is Object, so the caller
     * must extract the URL from whatever structure the converter produced.
     */
    @GET("api/v1/plantPvOptimizationSystem/getGnetekRedirectUrl")
    XYObservable<Object> getGnetekRedirectUrl(@QueryMap Map<String,Object> param);

    /*电站检查*/
    @GET("api/v1/monitor/plantCheck/getPlantCheck")
    XYObservable<GetPlantCheckBean> getPlantCheck(@QueryMap Map<String,Object> param);
    /**
     * Lists plant checks into PlantCheckListBean. getPlantCheck above reads a single check from
     * the same plantCheck path group.
     */
    @GET("api/v1/monitor/plantCheck/getPlantCheckList")
    XYObservable<PlantCheckListBean> getPlantCheckList(@QueryMap Map<String,Object> param);
    /**
     * Starts a plant check and returns a StartPlantCheckBean. Its state is read afterwards through
     * getPlantCheck or getPlantCheckList.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantCheck/startPlantCheck")
    XYObservable<StartPlantCheckBean> startPlantCheck(@FieldMap Map<String,Object> param);
    /**
     * Reads the plant's data views into PlantPhysicalViewBean. getSubGroupData and
     * getPlantPowerAndPVPowerCurve below share the dataViews path group.
     */
    @GET("api/v1/monitor/dataViews/getPlantDataViews")
    XYObservable<PlantPhysicalViewBean> getPlantDataViews(@QueryMap Map<String,Object> param);
    /**
     * Reads the data of one sub-group. The sub-group is chosen only by the query map's entries.
     */
    @GET("api/v1/monitor/dataViews/getSubGroupData")
    XYObservable<PvPowerSubGroupData> getSubGroupData(@QueryMap Map<String,Object> param);
    /**
     * Reads the plant power and PV power curve into PowerAndPVPowerBean, using query map
     * parameters.
     */
    @GET("api/v1/monitor/dataViews/getPlantPowerAndPVPowerCurve")
    XYObservable<PowerAndPVPowerBean> getPlantPowerAndPVPowerCurve(@QueryMap Map<String,Object> param);
    /**
     * Reads the plant's auto-check-upgrade configuration. The set and edit calls below write it
     * through two separate paths.
     */
    @GET("api/v1/monitor/autoCheckUpgrade/config/getPlantAutoCheckUpgrade")
    XYObservable<GetPlantAutoCheckUpgrade> getPlantAutoCheckUpgrade(@QueryMap Map<String,Object> param);
    /**
     * Sets the auto-check-upgrade configuration. Its path differs from editPlantAutoCheckUpgrade,
     * so the caller must choose which of the two to send.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/autoCheckUpgrade/config/setPlantAutoCheckUpgrade")
    XYObservable<Object> setPlantAutoCheckUpgrade(@FieldMap Map<String,Object> param);
    /**
     * Edits the auto-check-upgrade configuration through the form map.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/autoCheckUpgrade/config/editPlantAutoCheckUpgrade")
    XYObservable<Object> editPlantAutoCheckUpgrade(@FieldMap Map<String,Object> param);
    /**
     * Variant of checkDeviceIfNeedUpgrade that returns the same CheckDeviceUpgradeBean. It uses
     * its own leading-slash path, which resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/api/v1/remote/upgrade/autoUpgrade/checkDeviceIfNeedUpgradeRemote")
    XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgradeRemote(@FieldMap Map<String,Object> param);
    /**
     * Reads the plant site layout data into PlantSiteLayoutBean, selected by the query map.
     */
    @GET("api/v1/monitor/device/getPlantSiteLayoutData")
    XYObservable<PlantSiteLayoutBean> getPlantSiteLayoutData(@QueryMap Map<String,Object> param);

    /**
     * Reads the planned schedule chart as a ChartMultiDataModel. getPlantRealSchedulePlanChart
     * below reads the actual schedule into the same model type.
     */
    @GET("api/v1/saving/schedule/getPlantSchedulePlanChart")
    XYObservable<ChartMultiDataModel> getPlantSchedulePlanChart(@QueryMap Map<String,Object> param);
    /**
     * Fetches a captcha in Base64 form from the sys path group, without the user segment that
     * getUserCaptchaBase64 uses.
     */
    @GET("api/v1/sys/getCaptchaBase64")
    XYObservable<CaptchaBase64Bean> getCaptchaBase64(@QueryMap Map<String,Object> param);
    /**
     * Reads the real schedule chart into the same model type as the planned chart above.
     */
    @GET("api/v1/saving/schedule/getPlantRealSchedulePlanChart")
    XYObservable<ChartMultiDataModel> getPlantRealSchedulePlanChart(@QueryMap Map<String,Object> param);
    /**
     * Reads the plant prediction chart, again as a ChartMultiDataModel.
     */
    @GET("api/v1/saving/prediction/getPlantPredictChart")
    XYObservable<ChartMultiDataModel> getPlantPredictChart(@QueryMap Map<String,Object> param);
    /**
     * 设置设备时间
     */
    @FormUrlEncoded
    @POST("/api/v1/remote/setting/setDeviceTime")
    XYObservable<Object> setDeviceTime(@FieldMap Map<String,Object> param);

    //编辑快速上报状态
    @FormUrlEncoded
    @POST("api/v1/monitor/dynProtocol/editFastReportStatus")
    XYObservable<Object> editFastReportStatus(@FieldMap Map<String,Object> param);
    /**
     *  首页电池统计数据
     */
    @GET("app/monitor/home/getHomeBatteryStatisticsData")
    XYObservable<GetHomeBatteryStatisticsDataResponse> getHomeBatteryStatisticsData();

    /**
     *  首页设备统计数据
     */
    @GET("app/monitor/home/getHomeDeviceStatisticsData")
    XYObservable<GetHomeDeviceStatisticsDataResponse> getHomeDeviceStatisticsData();

    /**
     *  首页能量统计数据
     */
    @GET("app/monitor/home/getHomeEneryStatisticsData")
    XYObservable<GetHomeEneryStatisticsDataResponse> getHomeEneryStatisticsData();

    /**
     *  首页电站统计数据
     */
    @GET("app/monitor/home/getHomePlantStatisticsData")
    XYObservable<GetHomePlantStatisticsDataResponse> getHomePlantStatisticsData();

    /**
     * Lists storage inverter backup records as a plain list. getStoreInverterBackupStatistics
     * below reads the summary from the same backupRecord path group.
     */
    @GET("app/monitor/backupRecord/getStoreInverterBackupList")
    XYObservable<List<BackUpRecord>> getStoreInverterBackupList(@QueryMap Map<String,Object> param);

    /**
     * Reads backup statistics into a single response model rather than a list.
     */
    @GET("app/monitor/backupRecord/getStoreInverterBackupStatistics")
    XYObservable<GetStoreInverterBackupStatisticsResponse> getStoreInverterBackupStatistics(@QueryMap Map<String,Object> param);
    /**
     *获取电表图表数据
     */
    @GET("app/monitor/plant/chart/getMeterChartData")
    XYObservable<ChartMultiDataModel> getMeterChartData(@QueryMap Map<String,Object> param);
    /**
     * Lists negative-price strategy records into NegativePriceRecordsBean.
     * editPlantNegativePriceStrategy below writes the plant-level strategy.
     */
    @GET("api/v1/monitor/plant/getDeviceNegativePriceStrategyRecordList")
    XYObservable<NegativePriceRecordsBean> getNegativePriceRecordList(@QueryMap Map<String,Object> param);
    /**
     * Edits the plant's negative-price strategy through the form map.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPlantNegativePriceStrategy")
    XYObservable<Object> editPlantNegativePriceStrategy(@FieldMap Map<String,Object> param);
    /**
     * Returns the plant's device serial numbers as plain strings from the smartAutoScene path
     * group. Unlike getAddableDeviceSn, it takes a query map.
     */
    @GET("api/v1/monitor/smartAutoScene/getPlantDeviceSnList")
    XYObservable<List<String>> getPlantDeviceSnList(@QueryMap Map<String,Object> param);
    /**
     * Edits the plant's reduce-PV setting through form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plant/editPlantReducePv")
    XYObservable<Object> editPlantReducePv(@FieldMap Map<String,Object> param);
    /**
     * Updates the maximum buy power. getBuyPowerLimit reads from the same electricUsageHabit path
     * group.
     */
    @FormUrlEncoded
    @POST("api/v1/saving/electricUsageHabit/updateMaxBuyPower")
    XYObservable<Object> updateMaxBuyPower(@FieldMap Map<String,Object> param);

    //分享电站时创建访客账号
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/addPlantVisitorByPhone")
    XYObservable<AddPlantVisitorResponse> addPlantVisitorByPhone(@FieldMap Map<String, Object> map);

    /**
     * Email counterpart of addPlantVisitorByPhone. It returns the same AddPlantVisitorResponse, so
     * both results can be handled through one model.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/addPlantVisitorByEmail")
    XYObservable<AddPlantVisitorResponse> addPlantVisitorByEmail(@FieldMap Map<String, Object> map);

    /**
     * Sends a notification after an account was created through sharing. Nothing here links it to
     * the add calls, so the caller must send it as its own request.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/sendNotificationAfterShareCreateAccount")
    XYObservable<Object> sendNotificationAfterShareCreateAccount(@FieldMap Map<String, Object> map);

    //访客管理
    @GET("api/v1/monitor/plantShare/getVisitorList")
    XYObservable<GetVisitorListResponse> getVisitorList(@QueryMap Map<String, Object> map);

    /**
     * Lists permissions, parsed straight into a plain list of PermissionBean.
     */
    @GET("api/v1/monitor/plantShare/getPermissionList")
    XYObservable<List<PermissionBean>> getPermissionList(@QueryMap Map<String, Object> map);

    /**
     * Edits a visitor. The form map carries both the visitor's identity and the changed values.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/editVisitor")
    XYObservable<Object> editVisitor(@FieldMap Map<String, Object> map);

    /**
     * Deletes a visitor. deleteSharePlant below is a separate path that takes its own form map.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/deleteVisitor")
    XYObservable<Object> deleteVisitor(@FieldMap Map<String, Object> map);

    /**
     * Deletes a shared plant using form fields from the map.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/plantShare/deleteSharePlant")
    XYObservable<Object> deleteSharePlant(@FieldMap Map<String, Object> map);

    //质保查询
    @GET("api/v1/monitor/warranty/getWarrantyList")
    XYObservable<List<WarrantyListBean>> getWarrantyList(@QueryMap Map<String, Object> map);

    /**
     * Reads warranty info for one entry, selected by the query map.
     */
    @GET("api/v1/monitor/warranty/getWarrantyInfo")
    XYObservable<WarrantyInfoBean> getWarrantyInfo(@QueryMap Map<String, Object> map);

    /**
     * Lists warranty screening options, parsed as a plain list of WarrantyOptionBean.
     */
    @GET("api/v1/monitor/warranty/getScreenOptions")
    XYObservable<List<WarrantyOptionBean>> getScreenOptions(@QueryMap Map<String, Object> map);
}
