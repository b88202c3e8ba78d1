package com.norverio.common.net;

import android.text.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.data.module.DieselDetailBean;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.module.ReadDieselGeneratorBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.api.AlarmApi;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.BatteryApi;
import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.EnergyApi;
import com.norverio.common.net.api.InverterApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.api.LoginApi;
import com.norverio.common.net.api.MessageApi;
import com.norverio.common.net.api.PilesApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.api.SmartSocketApi;
import com.norverio.common.net.api.StorageApi;
import com.norverio.common.net.api.UserApi;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.request.SaveEvChargerRemoteParamRequest;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.AdInfoBean;
import com.norverio.common.net.response.AddElectricUsageBean;
import com.norverio.common.net.response.AddEvChargerBean;
import com.norverio.common.net.response.AddPlantHomeResponse;
import com.norverio.common.net.response.AddPlantVisitorResponse;
import com.norverio.common.net.response.AiSavingCountBean;
import com.norverio.common.net.response.AiSavingGuideInfoBean;
import com.norverio.common.net.response.AiSavingPlantAuthBean;
import com.norverio.common.net.response.AiSuggestTradeSettingBean;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.common.net.response.AlarmListBean;
import com.norverio.common.net.response.AuServerEnumBean;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.AuthorizationListBean;
import com.norverio.common.net.response.BackUpRecord;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.BatteryCellVoltageBean;
import com.norverio.common.net.response.BatteryChangeInfoBean;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.BatteryClusterInfoBean;
import com.norverio.common.net.response.BatteryModeInfoBean;
import com.norverio.common.net.response.CalibrationDeviceListBean;
import com.norverio.common.net.response.CalibrationPhaseResultBean;
import com.norverio.common.net.response.CaptchaBase64Bean;
import com.norverio.common.net.response.CategoryInfoBean;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargePilePageInfoBean;
import com.norverio.common.net.response.ChargePileRunDataBean;
import com.norverio.common.net.response.ChargeRecordListBean;
import com.norverio.common.net.response.ChargerAlarmCountBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerPlanBaseBean;
import com.norverio.common.net.response.ChargerPlanListDataBean;
import com.norverio.common.net.response.ChargerWorkPlanBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.response.CheckAntiPlantUpgradeInfo;
import com.norverio.common.net.response.CheckCancelAccountResponse;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.net.response.CheckIfShowElecTradeBean;
import com.norverio.common.net.response.CheckLoginNameResponse;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.net.response.CountSmartSceneBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.CustomerUserInfoBean;
import com.norverio.common.net.response.DeviceBindLockBean;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DeviceDiagnosisListBean;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.net.response.DeviceElectricUsageBean;
import com.norverio.common.net.response.DeviceElectricUsageListModel;
import com.norverio.common.net.response.DeviceEnergyDataBean;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.DevicePromotionBean;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.response.DiagnosisStatisticsBean;
import com.norverio.common.net.response.DynamicPriceBean;
import com.norverio.common.net.response.DynamicPriceExtendBean;
import com.norverio.common.net.response.DynamicPriceItemBean;
import com.norverio.common.net.response.EddiBoostTimeBean;
import com.norverio.common.net.response.EddiDetailBean;
import com.norverio.common.net.response.EffectivenessEvaluateBean;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.common.net.response.EmsDetailInfoBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBaseBean;
import com.norverio.common.net.response.EnterpriseInfoBean;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.net.response.EquivalentHourRankResponse;
import com.norverio.common.net.response.EvChargerAiPlanSettingBean;
import com.norverio.common.net.response.EvChargerScheduleBean;
import com.norverio.common.net.response.FeedbackTypeBean;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.net.response.GetAchievementResponse;
import com.norverio.common.net.response.GetAlarmCountInfoResponse;
import com.norverio.common.net.response.GetAlarmDeviceCountBean;
import com.norverio.common.net.response.GetAlarmEventListResponse;
import com.norverio.common.net.response.GetAlarmInfoResponse;
import com.norverio.common.net.response.GetAlarmListCountInfoResponse;
import com.norverio.common.net.response.GetAppLatestVersionResponse;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.response.GetBatteryClusterListBean;
import com.norverio.common.net.response.GetBatteryInfoResponse;
import com.norverio.common.net.response.GetBatteryLimitResponse;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.GetBuyPowerLimitBean;
import com.norverio.common.net.response.GetCancelExplainResponse;
import com.norverio.common.net.response.GetChargePlanResponse;
import com.norverio.common.net.response.GetChargePowerResponse;
import com.norverio.common.net.response.GetChargerDetailResponse;
import com.norverio.common.net.response.GetChargerInstructionUrlResponse;
import com.norverio.common.net.response.GetChargerPlanSettingsInfoResponse;
import com.norverio.common.net.response.GetChargerRunDataResponse;
import com.norverio.common.net.response.GetCurrentWeatherResponse;
import com.norverio.common.net.response.GetCustomListBean;
import com.norverio.common.net.response.GetDefaultGridPriceResponse;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.GetDeviceBaseInfoResponse;
import com.norverio.common.net.response.GetDeviceDetailInfoResponse;
import com.norverio.common.net.response.GetDeviceFlowDataResponse;
import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.response.GetDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetDryContactSettingsBean;
import com.norverio.common.net.response.GetEndUserPlantListResponse;
import com.norverio.common.net.response.GetEnergyFlowerResponse;
import com.norverio.common.net.response.GetEvChargerRemoteParamInfoResponse;
import com.norverio.common.net.response.GetHomeBatteryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeDeviceStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeEneryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetInverterDetailResponse;
import com.norverio.common.net.response.GetInverterListResponse;
import com.norverio.common.net.response.GetListMyEVInfoBean;
import com.norverio.common.net.response.GetManagementPlantListResponse;
import com.norverio.common.net.response.GetMobileStorageAlarmDetailResponse;
import com.norverio.common.net.response.GetMobileStorageDeviceTaskResponse;
import com.norverio.common.net.response.GetMobileStorageHotAlarmResponse;
import com.norverio.common.net.response.GetMobileStorageHotDataResponse;
import com.norverio.common.net.response.GetMyEVInfoResponse;
import com.norverio.common.net.response.GetOneDeviceBatteryInfoResponse;
import com.norverio.common.net.response.GetPlantAiSavingCloseReason;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.GetPlantCheckBean;
import com.norverio.common.net.response.GetPlantDetailResponse;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.response.GetPlantElecUsageReportStatisticsResponse;
import com.norverio.common.net.response.GetPlantListResponse;
import com.norverio.common.net.response.GetPlantMeterModuleChartDataResponse;
import com.norverio.common.net.response.GetPlantMeterModuleEnergyPreviewInfoResponse;
import com.norverio.common.net.response.GetPlantParallelInfoResponse;
import com.norverio.common.net.response.GetPlantPositionResponse;
import com.norverio.common.net.response.GetPlantReportResponse;
import com.norverio.common.net.response.GetPlantSavingAnalysisSettingsBean;
import com.norverio.common.net.response.GetPortableUpgradeProgressResponse;
import com.norverio.common.net.response.GetReplaceInverterRecordResponse;
import com.norverio.common.net.response.GetReportRecordResponse;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.response.GetSinglePlantStatisticsDataResponse;
import com.norverio.common.net.response.GetSmartDeviceOutVoltageProtectResponse;
import com.norverio.common.net.response.GetSmartDevicePowerProtectResponse;
import com.norverio.common.net.response.GetSmartDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetSmartDeviceTaskResponse;
import com.norverio.common.net.response.GetSmartDeviceUpgradeProgressResponse;
import com.norverio.common.net.response.GetSmartSocketScheduleResponse;
import com.norverio.common.net.response.GetStoreInverterBackupStatisticsResponse;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.response.GetUserHasDeviceResponse;
import com.norverio.common.net.response.GetVersionListBaseBean;
import com.norverio.common.net.response.GetVisitorListResponse;
import com.norverio.common.net.response.GetWeatherForecastResponse;
import com.norverio.common.net.response.GetWorkingModeResponse;
import com.norverio.common.net.response.HeatPumpAiStrategyDetail;
import com.norverio.common.net.response.HeatPumpDetailBean;
import com.norverio.common.net.response.IndustryBean;
import com.norverio.common.net.response.InverterAlarmCountBean;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.net.response.ListAlarmDeviceTypeResponse;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.MessageCountBean;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MessageListBean;
import com.norverio.common.net.response.MeterDetailBean;
import com.norverio.common.net.response.ModuleCCIDInfoBean;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.response.NegativePriceRecordsBean;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.response.OfficeBean;
import com.norverio.common.net.response.OrderInvoiceListBean;
import com.norverio.common.net.response.OutagePlan;
import com.norverio.common.net.response.PagePersonalDeviceBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.response.PermissionBean;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.response.PlantCheckListBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.response.PlantDeviceBatteryType;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.common.net.response.PlantElecTradeSettingBean;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.response.PlantMonthPeakPointListBean;
import com.norverio.common.net.response.PlantPhysicalViewBean;
import com.norverio.common.net.response.PlantSavingCheckStatus;
import com.norverio.common.net.response.PlantShowAiSavingBean;
import com.norverio.common.net.response.PlantSiteLayoutBean;
import com.norverio.common.net.response.PlantTotalIncomeBean;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.net.response.PointProductListBean;
import com.norverio.common.net.response.PowerAndPVPowerBean;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.net.response.PushSettingListBean;
import com.norverio.common.net.response.PvMeteorologicalInstrumentDetailBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.net.response.SankeyFlowBean;
import com.norverio.common.net.response.SaveSmartAutoBean;
import com.norverio.common.net.response.SaveVisitorResponse;
import com.norverio.common.net.response.SecDiagnosisPowerBaseBean;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.net.response.SettingRange;
import com.norverio.common.net.response.ShellyDetailBean;
import com.norverio.common.net.response.ShellyDeviceBean;
import com.norverio.common.net.response.SmartAutoLogPageBean;
import com.norverio.common.net.response.SmartAutoSceneBean;
import com.norverio.common.net.response.SmartAutoSceneDetailBean;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.common.net.response.StartCommonAutoUpgradeBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.response.StartPlantCheckBean;
import com.norverio.common.net.response.StartSmartDeviceUpgradeTaskResponse;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.response.ThirdBrandInfoBean;
import com.norverio.common.net.response.ThirdBrandListBean;
import com.norverio.common.net.response.ThirdHouseBean;
import com.norverio.common.net.response.ThirdPartHoustListBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.response.TradePreferenceSettingsBean;
import com.norverio.common.net.response.TransferPlantListBean;
import com.norverio.common.net.response.TransferUserBean;
import com.norverio.common.net.response.UnbindSmartSocketBean;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.response.UpgradeRecordListBean;
import com.norverio.common.net.response.UserAlarmPageResponse;
import com.norverio.common.net.response.UserInviteCodeBean;
import com.norverio.common.net.response.UserManualBean;
import com.norverio.common.net.response.UserSharePlantList;
import com.norverio.common.net.response.ValidateDeviceSnListResponse;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.net.response.WarrantyInfoBean;
import com.norverio.common.net.response.WarrantyListBean;
import com.norverio.common.net.response.WarrantyOptionBean;
import com.norverio.common.net.response.functionsetting.ExecutionStrategyBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.net.response.functionsetting.FunctionSettingHomeBean;
import com.norverio.common.net.response.functionsetting.PlantSavingCountBean;
import com.norverio.common.net.response.functionsetting.PvForecastBean;
import com.norverio.common.net.response.pricesetting.DistributorTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.EndUserTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.GetPriceSettingsBean;
import com.norverio.common.net.response.pricesetting.PlantPriceReviewBean;
import com.norverio.common.net.response.pricesetting.PriceModeListBean;
import com.norverio.common.net.response.pricesetting.TemplateCountBean;
import com.norverio.common.net.response.pricesetting.TemplateCountryBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.common.room.message.alarm.ChargerAlarmBean;
import com.norverio.common.route.service.ICountryService;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Single shared entry point for the app's HTTP calls. Each method builds its request and hands
 * back the service's observable (or Call). It keeps no state of its own besides the singleton.
 * <p>
 * Thin facade that turns method arguments into request parameter maps and returns the XYObservable
 * from Api.getService for CommonApi or PlantApi. Every method builds a new HashMap per call, so no
 * request state is shared between calls or kept on the instance.
 * <p>
 * Thin wrapper over the service interfaces obtained from Api.getService. Each method packs its
 * arguments into a request map or path arguments and returns the service's XYObservable unchanged.
 * Nothing here subscribes, retries or inspects the response.
 * <p>
 * Builds the request body for each call as a key-to-value map and returns the service call's
 * XYObservable. Optional string fields are tested with TextUtils.isEmpty, so "" is handled the
 * same as null. Int filters use -1 to mean "leave out".
 * <p>
 * Builds the request parameter map for each call and hands it to the matching API interface
 * obtained from Api.getService. The class holds no state, so every call builds a fresh map. Int
 * parameters are boxed on put, so their keys are always present. Reference parameters are put as
 * given unless a method checks them first.
 * <p>
 * Each method builds a map keyed by request field names, passes it through
 * SaltEnCodeHelper.filterNullValue and returns the service call. The two upload methods are the
 * exception and build a multipart part instead. The class holds no fields, so calls share no
 * state.
 * <p>
 * Stateless wrapper around the service interfaces from Api.getService. Each method builds a fresh
 * parameter map when it is called and returns that service's observable, so calls never share
 * request state.
 * <p>
 * Stateless wrapper over the PlantApi and StorageApi services. Each method builds a new HashMap of
 * request fields, passes it through SaltEnCodeHelper.filterNullValue, and hands the result to the
 * service method of the same purpose. The string keys are the field names the request carries, so
 * renaming one changes what the service receives.
 * <p>
 * Builds the request parameters for plant, device, invoice and push-setting endpoints and passes
 * them to a service from Api.getService, returning its XYObservable. Except in
 * invoiceFlowCardOrder, every call builds a fresh HashMap, so no map is shared between requests.
 * Primitive arguments (int, boolean) are autoboxed and so are always in the map. Only String and
 * object arguments can be null.
 * <p>
 * Network request methods for device diagnosis, calibration, EDDI heater control, battery
 * management and smart socket binding. Each method builds a parameter map, filters out null
 * values and calls the matching API service.
 * <p>
 * NetManager holds no fields. Each method builds a new HashMap whose keys are the request field
 * names and passes it through SaltEnCodeHelper.filterNullValue. The result goes to the matching
 * interface from Api.getService. Renaming a key changes what is sent, so keys must stay in step
 * with the service. Primitive arguments are boxed and are never null; String arguments may be
 * null.
 * <p>
 * Each method builds a parameter map whose keys are the server's field names and passes it through
 * SaltEnCodeHelper.filterNullValue. It then calls the matching Api service. Renaming a key changes
 * the request. int parameters are boxed, so they are always in the map; only String and object
 * values can be null.
 */
public class NetManager {
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could read a non-null reference to a NetManager whose construction is not yet visible
     * to it.
     */
    private volatile static NetManager sInstance = null;

    public static NetManager getInstance() {
        if (sInstance == null) {
            synchronized (NetManager.class) {
                // Second null check inside the lock, because another thread may have created the
                // instance while this one was waiting for the monitor.
                if (sInstance == null) {
                    sInstance = new NetManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private NetManager() {
    }

    public void reset() {
        // NetManager holds no service objects itself; every method asks Api.getService anew, so
        // Api.reset() is the only thing to clear here.
        Api.reset();
    }

    //登录
    public XYObservable<GetTokenResponse> loginByAccount(String account, String pwd) {
        Map<String, Object> params = new HashMap<>();
        // The same login endpoint serves account and SMS login; loginType "1" (a string, not an
        // int) selects the account/password form.
        params.put("loginType", "1");
        // Every password in this class goes through SaltEnCodeHelper.getPwdAesHexString before it
        // enters the map. A new password field should follow the same rule.
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(pwd));
        params.put("username", account);
        return Api.getService(LoginApi.class).login(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<NetworkNodeBean> getNetworkNodeList() {
        return Api.getService(LoginApi.class).getNetworkNodeList();
    }

    public XYObservable<LoginInfoBean> getLoginInfo() {
        return Api.getService(LoginApi.class).getLoginInfo();
    }

    public XYObservable<AdInfoBean> getAdInfo() {
        return Api.getService(LoginApi.class).getAdInfo();
    }

    public XYObservable<GetTokenResponse> loginBySmsCode(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        // loginType "2" selects SMS login, so phone and smsCode are sent instead of username and
        // password.
        params.put("loginType", "2");
        params.put("phone", phone);
        params.put("smsCode", code);
        return Api.getService(LoginApi.class).login(SaltEnCodeHelper.filterNullValue(params));
    }

    //刷新Token
    public Call<GetTokenResponse> refreshToken(String refreshToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        // Returns a raw Retrofit Call rather than an XYObservable, so the caller decides whether
        // to execute() synchronously or enqueue() it.
        return Api.getService(LoginApi.class).refreshToken(SaltEnCodeHelper.filterNullValue(params));
    }

    //注销登录
    public XYObservable<Object> logout() {
        HashMap<String, Object> params = new HashMap<>();
        // The map is empty but still passes through filterNullValue, like every other map-based
        // request here.
        return Api.getService(LoginApi.class).logout(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取登录人的用户信息
    public XYObservable<UserInfo> getUerInfo() {
        return Api.getService(UserApi.class).getUserInfo();
    }

    //修改密码
    public XYObservable<Object> modifyPassword(String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        // The old and new passwords are encoded the same way, so the server can compare the old
        // one against what it stored.
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(oldPwd));
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        return Api.getService(UserApi.class).modifyPassword(SaltEnCodeHelper.filterNullValue(params));
    }

    //修改姓名
    public XYObservable<Object> modifyName(String newName) {
        return Api.getService(UserApi.class).modifyName(newName);
    }

    //归属安装商修改子用户密码
    public XYObservable<Object> modifyEndUserPassword(String userId, String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(oldPwd));
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        return Api.getService(UserApi.class).modifyEndUserPassword(SaltEnCodeHelper.filterNullValue(params));
    }

    //归属安装商修改子用户手机号码
    public XYObservable<Object> modifyEndUserPhone(String userId, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("phone", phone);
        return Api.getService(UserApi.class).modifyEndUserPhone(SaltEnCodeHelper.filterNullValue(params));
    }

    //归属安装商修改子用户邮箱
    public XYObservable<Object> modifyEndUserEmail(String userId, String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("email", email);
        return Api.getService(UserApi.class).modifyEndUserEmail(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> modifyCompanyName(String companyName) {
        return Api.getService(UserApi.class).modifyCompanyName(companyName);
    }

    public XYObservable<Object> modifyPhone(String phone, String smsCode) {
        return Api.getService(UserApi.class).modifyPhone(phone, smsCode);
    }

    public XYObservable<Object> modifyEmail(String email, String emailCode, String allowedToPushMail) {
        return Api.getService(UserApi.class).modifyEmail(email, emailCode, allowedToPushMail);
    }

    //校验邮箱
    public XYObservable<Object> validEmail(String verifiCode) {
        return Api.getService(UserApi.class).validEmail(verifiCode);
    }

    public XYObservable<String> modifyUserHead(String filePath) {
        File file = new File(filePath);
        // The file is not read here. OkHttp reads it when the request body is written, so a
        // missing or unreadable path fails at send time, not in this method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The server expects the multipart field name "userHeadFile"; the uploaded file name is
        // taken from the last segment of filePath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("userHeadFile", file.getName(), requestBody);
        return Api.getService(UserApi.class).modifyUserHead(part);
    }

    public XYObservable<GetSettingInfoResponse> getSettingInfo() {
        return Api.getService(UserApi.class).getSettingInfo();
    }

    public XYObservable<List<SettingRange>> getSettingRange(int settingType) {
        return Api.getService(UserApi.class).getSettingRange(settingType);
    }

    public XYObservable<Object> setUp(int settingType, String settingValue) {
        return Api.getService(UserApi.class).setUp(settingType, settingValue);
    }

    public XYObservable<ContactInfoBean> getCompanyContact() {
        return Api.getService(UserApi.class).getCompanyContact();
    }

    public XYObservable<Object> modifyCompanyContact(int contactInfoType, String contactInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("contactInfoType", contactInfoType);
        params.put("contactInfo", contactInfo);
        return Api.getService(UserApi.class).modifyCompanyContact(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByPhone(String phone, String smsCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        // resetPwd is one endpoint for three flows, chosen by the integer validateType: 1 = phone
        // + smsCode, 2 = email + emailCode, 3 = wpToken + originToken.
        params.put("validateType", 1);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByEmail(String email, String emailCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("emailCode", emailCode);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        params.put("validateType", 2);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByWpToken(String wpToken, String originToken, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("wpToken", wpToken);
        params.put("originToken", originToken);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        params.put("validateType", 3);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> registerCn(String phone, String loginName, int roleType, String smsCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("roleType", roleType);
        params.put("smsCode", smsCode);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        // An empty or null loginName is left out of the request entirely rather than sent as "".
        if (!TextUtils.isEmpty(loginName)) {
            params.put("loginName", loginName);
        }
        return Api.getService(UserApi.class).registerCn(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> registerForeign(String email,
                                                String loginName,
                                                int roleType,
                                                String countryCode,
                                                String timeZone,
                                                String password,
                                                String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("roleType", roleType);
        // Unlike registerCn, loginName is always put in the map here, even when empty.
        params.put("loginName", loginName);
        params.put("timeZone", timeZone);
        params.put("countryCode", countryCode);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class).registerForeign(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 经销商获取终端客户列表
     *
     * @param keyWords 搜索用户名内容
     */
    public XYObservable<List<GetCustomListBean>> getCustomerList(String keyWords, String queryOfficeId, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize are always sent; keyword and the office filter are added only when
        // non-empty.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyword", keyWords);
        }
        if (!TextUtils.isEmpty(queryOfficeId)) {
            // queryOfficeId is sent as a single string under the key searchOfficeIdArr.
            params.put("searchOfficeIdArr", queryOfficeId);
        }
        return Api.getService(UserApi.class).getCustomerList(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * @param userId 归属安装商删除终端用户
     */
    public XYObservable<Object> deleteEndUser(String userId) {
        return Api.getService(UserApi.class).deleteEndUser(userId);
    }

    /**
     * @param newPhone    终端新注册用户手机号
     * @param newPwd      终端用户新密码
     * @param newPhoneYzm 终端用户验证码
     */
    public XYObservable<String> agentCreateEndUserCN(String newPhone, String newPwd, String newPhoneYzm) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", newPhone);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        params.put("smsCode", newPhoneYzm);
        return Api.getService(UserApi.class).agentCreateEndUserCN(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * @param loginName          登录用户名
     * @param countryCode        国家编码
     * @param timeZone           时区id
     * @param email              电子邮箱
     * @param password           新用户密码
     * @param allowedToPushMail 是否允许推送邮件
     */
    public XYObservable<String> agentCreateEndUserForeign(String loginName,
                                                          String countryCode,
                                                          String timeZone,
                                                          String email,
                                                          String password,
                                                          String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("countryCode", countryCode);
        params.put("timeZone", timeZone);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        params.put("email", email);
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class).agentCreateEndUserForeign(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 归属安装商获取终端用户
     *
     * @param userId 用户id
     */
    public XYObservable<CustomerUserInfoBean> getEndUserInfo(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return Api.getService(UserApi.class).getEndUserInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<String> modifyCountryCode(String countryCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        return Api.getService(UserApi.class).modifyCountryCode(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<String> modifyTimeZone(String timeZone) {
        Map<String, Object> params = new HashMap<>();
        params.put("timeZone", timeZone);
        return Api.getService(UserApi.class).modifyTimeZone(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<ICountryService.CountryBean>> getCountryList() {
        return Api.getService(CommonApi.class).getCountryList();
    }

    public XYObservable<List<IndustryBean>> getIndustryList() {
        return Api.getService(CommonApi.class).getIndustryList();
    }

    public XYObservable<List<ICountryService.AreaBean>> getProvinceList() {
        return Api.getService(CommonApi.class).getProvinceList();
    }

    public XYObservable<List<ICountryService.AreaBean>> getAreaList(String provinceCode) {
        return Api.getService(CommonApi.class).getAreaList(provinceCode);
    }

    public XYObservable<List<ICountryService.TimeZoneBean>> getTimeZoneList(String countryCode) {
        return Api.getService(CommonApi.class).getTimeZoneList(countryCode);
    }

    public XYObservable<List<Currency>> getCurrencyList() {
        return Api.getService(CommonApi.class).getCurrencyList();
    }

    public XYObservable<List<ICountryService.AreaBean>> countryCityList(String parentCode, String cityName) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentCode", parentCode);
        params.put("cityName", cityName);
        return Api.getService(CommonApi.class).countryCityList(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<AboutUsInfoBean> getAboutUsInfo() {
        return Api.getService(CommonApi.class).getAboutUsInfo();
    }

    /**
     * 获取协议隐私说明
     */
    public XYObservable<List<ProtocolAndPolicyBean>> getLatestProtocolAndPolicy() {
        return Api.getService(CommonApi.class).getLatestProtocolAndPolicy();
    }

    /**
     * 最新授权协议
     */
    public XYObservable<List<AuthorizationListBean>> getLatestAgreement() {
        return Api.getService(CommonApi.class).getLatestAgreement();
    }

    public XYObservable<List<PlantAuthListBean>> getPlantAuthList(String plantNameOrUid, String protocolIds) {
        Map<String, Object> params = new HashMap<>();
        // plantNameOrUid is sent as plantName here.
        params.put("plantName", plantNameOrUid);
        params.put("protocol", protocolIds);
        return Api.getService(CommonApi.class).getPlantAuthList(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Boolean> plantAuth(String authority, String protocol) {
        Map<String, Object> params = new HashMap<>();
        params.put("authListString", authority);
        params.put("protocol", protocol);
        return Api.getService(CommonApi.class).plantAuth(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取权限数据
     *
     * @param plantUid 电站 uid
     * @return 授权人列表
     */
    public XYObservable<List<PlantDeveloperBean>> getPlantAuthListByPlantUid(String plantUid, int protocolId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("protocolId", protocolId);
        return Api.getService(CommonApi.class).getPlantAuthListByPlantUid(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<PlantDeveloperBean>> getPlantAuthListByPlantUid2(String plantUid, int protocolId, int authType) {
        // Same endpoint as getPlantAuthListByPlantUid, with authType added; the rest of the
        // request is identical.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("protocolId", protocolId);
        params.put("authType", authType);
        return Api.getService(CommonApi.class).getPlantAuthListByPlantUid(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取企业信息
     *
     * @param enterpriseId 企业id
     * @return 企业信息
     */
    public XYObservable<EnterpriseInfoBean> getEnterpriseInfo(String enterpriseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseId", enterpriseId);
        return Api.getService(CommonApi.class).getEnterpriseInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 电站授权到企业和开发者
     *
     * @param plantUId     电站ID
     * @param enterpriseId 企业ID
     * @param developerId  开发者ID
     * @param protocolId   授权协议
     * @param authType     授权类型
     * @param authFlag     授权模式
     */
    public XYObservable<Object> plantAuthToVppHub(String plantUId, String enterpriseId, String developerId, int protocolId, int authType, int authFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUId);
        // enterpriseId goes to the server under the key officeId.
        params.put("officeId", enterpriseId);
        params.put("developerId", developerId);
        params.put("protocolId", protocolId);
        params.put("authType", authType);
        // The int values are passed through unchanged.
        params.put("authFlag", authFlag);
        return Api.getService(CommonApi.class).plantAuthToVppHub(SaltEnCodeHelper.filterNullValue(params));
    }

    //APP最新版本检测
    public XYObservable<GetAppLatestVersionResponse> getAppLatestVersion() {
        return Api.getService(CommonApi.class).getAppLatestVersion();
    }

    /**
     * 获取短信验证码
     *
     * @param phone 用户手机号码
     * @param type  验证码类型
     */
    public XYObservable<Object> getSmsCode(String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        return Api.getService(CommonApi.class).getSmsCode(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取邮箱验证码
     *
     * @param email 用户邮箱
     * @param type  验证码类型
     */
    public XYObservable<Object> getEmailCode(String email, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("type", type);
        return Api.getService(CommonApi.class).getEmailCode(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> getCaptcha(String codeType) {
        return Api.getService(CommonApi.class).getCaptcha(codeType);
    }

    public XYObservable<List<ToolBean>> getToolsList(int position) {
        Map<String, Object> map = new HashMap<>();
        // 0 means "no position". The key is omitted, so a position of 0 can never be sent as a
        // value.
        if (position != 0) {
            map.put("position", position);
        }
        return Api.getService(CommonApi.class).getToolsList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Integer> getRedNum(String toolID) {
        Map<String, Object> map = new HashMap<>();
        map.put("toolID", toolID);
        return Api.getService(CommonApi.class).getRedDotNum(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<String> getH5Url(String toolID) {
        Map<String, Object> map = new HashMap<>();
        map.put("toolID", toolID);
        map.put("navigationColor", "FFFFFF_FFFFFF");
        return Api.getService(CommonApi.class).getH5Url(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<GetCurrentWeatherResponse> getCurrentWeather(String plantUid,
                                                                     String latitude,
                                                                     String longitude,
                                                                     String cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("lat", latitude);
        params.put("lon", longitude);
        // cityId is optional; an empty or null value leaves the key out, and the position comes
        // from lat and lon.
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        return Api.getService(CommonApi.class).getCurrentWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<GetWeatherForecastResponse> getForecastWeather(String plantUid,
                                                                       String latitude,
                                                                       String longitude,
                                                                       String cityId,
                                                                       int forecastType) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("lat", latitude);
        params.put("lon", longitude);
        params.put("forecastType", forecastType);
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        return Api.getService(CommonApi.class).getForecastWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //天气图标显示与隐藏
    public XYObservable<Object> updateWeatherSwitch(String plantUid, boolean isSwtich) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        // The boolean is sent as 1 or 0, not as true/false.
        params.put("isShowWeather", isSwtich ? 1 : 0);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //更新天气开关和经纬度地址信息
    public XYObservable<Object> updateWeatherSwitchAndAddress(String plantUid,
                                                              boolean isSwtich,
                                                              String longitude,
                                                              String latitude,
                                                              String address) {
        // The three weather update methods share the updateWeather endpoint and differ only in
        // which keys they put in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("isShowWeather", isSwtich ? 1 : 0);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("weatherAddress", address);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //更新天气经纬度地址信息
    public XYObservable<Object> updateWeatherAddress(String plantUid, String longitude, String latitude, String address) {
        // isShowWeather is not put in this map, so only the plant and location fields are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("weatherAddress", address);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取常见问题Url
    public XYObservable<String> getCommonProblemUrl() {
        return Api.getService(CommonApi.class).getCommonProblemUrl();
    }

    //判断售后功能是否展示
    public XYObservable<Integer> checkAfterServiceDisplay() {
        return Api.getService(CommonApi.class).checkAfterServiceDisplay();
    }


    //获取首页弹窗
    public XYObservable<PopupModel> getHomePopup() {
        return Api.getService(CommonApi.class).getHomePopup();
    }

    //获取首页弹窗列表
    public XYObservable<List<PopupModel>> getHomePagePopupList() {
        return Api.getService(CommonApi.class).getHomePagePopupList();
    }

    //获取电站页弹窗
    public XYObservable<PopupModel> getPlantPopupList(String plantUid,int location) {
        Map<String, Object> map = new HashMap<>();
        // location is sent as an int alongside plantUid; the result is a single PopupModel despite
        // the method name.
        map.put("plantUid", plantUid);
        map.put("location", location);
        return Api.getService(CommonApi.class).getPlantPopupList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 确认弹窗
     */
    public XYObservable<Object> confirmPopup(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The endpoint takes a parameter map, but this call has no extra fields, so an empty map
        // is sent with the id.
        return Api.getService(CommonApi.class).confirmPopup(id, map);
    }

    /**
     * plant
     */
    public XYObservable<GetSinglePlantStatisticsDataResponse> getPlantStatisticsData(String plantUid,
                                                                                     boolean isEmsSnDevice,
                                                                                     String deviceSnCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // EMS devices send the serial under "emsSn" even when it is null or empty, and never send
        // "deviceSn". Other devices send "deviceSn" only when TextUtils.isEmpty is false, which
        // rejects both null and "". So at most one of the two keys is ever present; with a blank
        // serial on a non-EMS device only "plantUid" goes out.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSnCode);
        } else if (!TextUtils.isEmpty(deviceSnCode)) {
            map.put("deviceSn", deviceSnCode);
        }
        // Every map-based call below passes its map through SaltEnCodeHelper.filterNullValue
        // before handing it to the service.
        return Api.getService(PlantApi.class).getPlantStatisticsData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantTotalIncomeBean> getPlantIncomeData(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getPlantIncomeData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<SmartDeviceBean>> getSmartDeviceList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getSmartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<List<SmartDeviceBean>> getSmartActionDeviceList(String plantUid,int supportSmartAutoScene) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("supportSmartAutoScene", supportSmartAutoScene);
        // Uses the same PlantApi endpoint as getSmartDeviceList. The extra "supportSmartAutoScene"
        // key is the only difference between the two requests.
        return Api.getService(PlantApi.class).getSmartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取单电站能量流建模数据
     */
    public XYObservable<GetDeviceFlowDataResponse> getDeviceEnergyFlowData(String plantUid,
                                                                           boolean isEmsDevice,
                                                                           String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same key rule as getPlantStatisticsData: EMS devices use "emsSn" unconditionally, others
        // use "deviceSn" only when non-empty, and the two keys never appear together.
        if (isEmsDevice) {
            map.put("emsSn", deviceSn);
        } else if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        return Api.getService(PlantApi.class).getDeviceEnergyFlowData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * home
     */
    public XYObservable<GetHomeEneryStatisticsDataResponse> getEnergyStatisticsData() {
        // The home statistics calls take no parameters; the service decides what data to return.
        return Api.getService(PlantApi.class).getHomeEneryStatisticsData();
    }


    public XYObservable<GetHomePlantStatisticsDataResponse> getHomePlantStatisticsData() {
        return Api.getService(PlantApi.class).getHomePlantStatisticsData();
    }

    public XYObservable<GetHomeBatteryStatisticsDataResponse> getHomeBatteryStatisticsData() {
        return Api.getService(PlantApi.class).getHomeBatteryStatisticsData();
    }

    public XYObservable<GetHomeDeviceStatisticsDataResponse> getHomeDeviceStatisticsData() {
        return Api.getService(PlantApi.class).getHomeDeviceStatisticsData();
    }

    public XYObservable<List<EquivalentHourRankBean>> getHomeEquivalentHourRankList(int rankType) {
        Map<String, Object> map = new HashMap<>();
        // rankType is sent as an int with no range check here.
        map.put("rankType", rankType);
        return Api.getService(PlantApi.class).getHomeEquivalentHourRankList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 电站等效小时榜单
     * @param orderType    排序类型
     * @param searchDate   查询日期
     * @param pageNo       页码
     * @param pageSize     每页大小
     */
    public XYObservable<EquivalentHourRankResponse> getUserEquivalentHoursRanksList(int orderType,
                                                                                    String searchDate,
                                                                                    int pageNo,
                                                                                    int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The four ranking parameters are always put. pageNo and pageSize are ints and are not
        // validated.
        map.put("orderType", orderType);
        map.put("searchDate", searchDate);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getUserEquivalentHoursRanksList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询电站离网计划状态
     */
    public XYObservable<Integer> getSwitchOutagePlanStatus(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // inverterSn is sent as "deviceSn" and lowPowerSn as "moduleSn". Each is added only when
        // non-empty, so a request may carry either, both or neither alongside "plantUid". The
        // other outage-plan and work-mode calls below follow the same mapping.
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getSwitchOutagePlanStatus(SaltEnCodeHelper
                .filterNullValue(map));
    }

    public XYObservable<BatteryModeInfoBean> getPlantDeviceWorkMode(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getPlantDeviceWorkMode(
                SaltEnCodeHelper
                        .filterNullValue(map));
    }

    public XYObservable<ChargerWorkPlanBean> getChargerSnChargePlanData(String chargerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        return Api.getService(PlantApi.class).getChargerSnChargePlanData(
                SaltEnCodeHelper
                        .filterNullValue(map));
    }

    /**
     * 查询电站下最新的离网计划列表
     */
    public XYObservable<List<OutagePlan>> getLatestOutagePlanList(String plantUid, String inverterSn, String lowPowerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).getLatestOutagePlanList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 添加离网计划
     */
    public XYObservable<Object> addOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String outage) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "outageTime" and "plantUid" are always put, even when null. The serial keys follow the
        // non-empty rule.
        map.put("outageTime", outage);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).addOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 编辑离网计划
     */
    public XYObservable<Object> editOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String id, String outage) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "id" selects the plan to edit and is put without a check, like "outageTime".
        map.put("id", id);
        map.put("outageTime", outage);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).editOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 删除离网计划
     */
    public XYObservable<Object> deleteOutagePlan(String plantUid, String inverterSn, String lowPowerSn, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "id" selects the plan to delete. Only the serial keys are optional.
        map.put("id", id);
        if (!TextUtils.isEmpty(inverterSn)) {
            map.put("deviceSn", inverterSn);
        }
        if (!TextUtils.isEmpty(lowPowerSn)) {
            map.put("moduleSn", lowPowerSn);
        }
        return Api.getService(PlantApi.class).deleteOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 指令设备执行离网计划
     */
    public XYObservable<Object> switchOutagePlan(String plantUid, String deviceSn, String moduleSn, String instruction) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // "instruction" is always put. Here the parameters already carry the request key names
        // deviceSn and moduleSn.
        map.put("instruction", instruction);

        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        if (!TextUtils.isEmpty(moduleSn)) {
            map.put("moduleSn", moduleSn);
        }
        return Api.getService(PlantApi.class).switchOutagePlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置电价策略
     *
     * @param status   0-关闭，1-开启
     */
    public XYObservable<Object> editPlantNegativePriceStrategy(String plantUid, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // status is sent as given. The documented values are 0 (off) and 1 (on), and nothing here
        // enforces that range.
        map.put("status", status);
        return Api.getService(PlantApi.class).editPlantNegativePriceStrategy(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置电站上电控制
     *
     * @param status   0-关闭，1-开启
     */
    public XYObservable<Object> editPlantReducePv(String plantUid, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same 0/1 convention as editPlantNegativePriceStrategy, also unchecked.
        map.put("status", status);
        return Api.getService(PlantApi.class).editPlantReducePv(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询优先供电计划详情
     *
     * @return PvPrioritySellPlanBean
     */
    public XYObservable<PvPrioritySellPlanBean> getListPvPrioritySellPlan(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getListPvPrioritySellPlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置优先供电计划开关状态接口
     * status 0-关闭，1-开启
     */
    public XYObservable<Object> editPrioritySellSwitch(String deviceSn, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The on/off value goes out under "pvPrioritySell", not "status". The int is sent
        // unchecked, so only the documented 0 and 1 should be passed.
        map.put("pvPrioritySell",status);
        return Api.getService(PlantApi.class).editPrioritySellSwitch(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 设置优先供电计划
     * @param planListStr 优先供电计划
     */
    public XYObservable<Object> savePvPrioritySellPlan(String deviceSn, String planListStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // planListStr is forwarded as one preformatted string. This method does not serialize or
        // validate the plan list.
        map.put("planListStr", planListStr);
        return Api.getService(PlantApi.class).savePvPrioritySellPlan(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询负电价续航列表数据
     *
     * @param recordType   1.负电价续航时间列表 2.负电价平均PV功率截取列表
     * @return NegativePriceRecordsBean
     */
    public XYObservable<NegativePriceRecordsBean> getNegativePriceRecordList(String plantUid,
                                                                             String deviceSn,
                                                                             int recordType,
                                                                             int pageNo,
                                                                             int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // recordType picks the list: 1 for negative-price duration records, 2 for average PV power
        // records, per the javadoc. It is passed through unchecked.
        map.put("recordType", recordType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getNegativePriceRecordList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 查询负反电价电带ai节能设置
     */
    public XYObservable<FunctionSetUpdate> checkPlantAiSavingSetting(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantAiSavingSetting(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 修改负反电价电带ai节能设置
     * @param savingSwitch 0:关闭 1:开启
     */
    public XYObservable<FunctionSetUpdate> setPlantAiSavingSetting(String plantUid,String savingSwitch) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // savingSwitch is a String here, not an int, and is sent exactly as given ("0" or "1" per
        // the javadoc).
        map.put("savingSwitch", savingSwitch);
        return Api.getService(PlantApi.class).setPlantAiSavingSetting(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 交流耦合数据
     */
    public XYObservable<GetStoreInverterBackupStatisticsResponse> getStoreInverterBackupStatistics(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getStoreInverterBackupStatistics(
                SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<List<BackUpRecord>> getStoreInverterBackupList(String plantUid, String deviceSn,
                                                                       int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Paging keys come first only by insertion. HashMap does not keep insertion order, so key
        // order in the request is not meaningful.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getStoreInverterBackupList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    /**
     * 删除电站
     *
     * @param plantUid 电站ID
     */
    public XYObservable<Object> deletePlant(String plantUid, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // The raw password never enters the map; only the result of
        // SaltEnCodeHelper.getPwdAesHexString(pwd) is sent under "password". Any new call site
        // that sends a password should go through the same helper.
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(pwd));
        return Api.getService(PlantApi.class).deletePlant(
                SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CheckFirstScanSnInfoResponse> checkFirstScanSnInfo(String sn) {
        // The serial is passed directly as an argument to the service, with no map and no
        // filtering.
        return Api.getService(PlantApi.class).checkFirstScanSnInfo(sn);
    }

    /**
     * 校验设备SN
     */
    public XYObservable<ValidateDeviceSnListResponse> validateDeviceSNList(List<Map<String, String>> deviceList) {
        Map<String, Object> map = new HashMap<>();
        // The whole device list is serialized into one JSON string under "devices", not sent as
        // separate parameters. Unlike most methods here, this map is handed over without
        // SaltEnCodeHelper.filterNullValue.
        map.put("devices", GsonUtils.toJson(deviceList));
        return Api.getService(PlantApi.class).validateDeviceSnList(map);
    }

    /**
     * 获取默认电价
     */
    public XYObservable<GetDefaultGridPriceResponse> getDefaultGridPrice() {
        return Api.getService(PlantApi.class).getDefaultGridPrice();
    }

    /**
     * 添加电站
     */
    public XYObservable<Object> addPlant(Map<String, Object> params) {
        // The caller owns the parameter map. It is passed through filterNullValue as is, with no
        // keys added or renamed here.
        return Api.getService(PlantApi.class).addPlant(
                SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取AU电站偏好服务器枚举
     */
    public XYObservable<List<AuServerEnumBean>> getAuServerEnums() {
        return Api.getService(PlantApi.class).getAuServerEnums();
    }

    public XYObservable<Object> connectAuServer(String plantUid,int auAreaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // auAreaCode is an int, so it is always present, unlike the optional string keys.
        map.put("auAreaCode", auAreaCode);
        return Api.getService(PlantApi.class).connectAuServer(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CheckAntiPlantUpgradeInfo> checkAntiPlantUpgradeInfo(String plantUid, int auAreaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        return Api.getService(PlantApi.class).checkAntiPlantUpgradeInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> startUpgradeAntiPlant(String plantUid,int auAreaCode,String needUpgradeSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        // needUpgradeSn is put unconditionally. The plant and area keys match
        // checkAntiPlantUpgradeInfo.
        map.put("needUpgradeSn", needUpgradeSn);
        return Api.getService(PlantApi.class).startUpgradeAntiPlant(SaltEnCodeHelper.filterNullValue(map));
    }
    public XYObservable<Object> retryUpgradeAntiPlant(String plantUid,int auAreaCode,String needRetryTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        // needRetryTaskId identifies the task to retry and is put unconditionally.
        map.put("needRetryTaskId", needRetryTaskId);
        return Api.getService(PlantApi.class).retryUpgradeAntiPlant(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改电站
     */
    public XYObservable<Object> editPlant(Map<String, Object> params) {
        // Same as addPlant: the caller builds the full parameter map, including the plant
        // identifier.
        return Api.getService(PlantApi.class).editPlant(
                SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<AusCityBean>> findAuCity(String cityName) {
        // The city name goes straight to findAuCitys unchanged, so empty or null input reaches the
        // service as is.
        return Api.getService(PlantApi.class).findAuCitys(cityName);
    }

    /**
     * 获取电站列表
     */
    public XYObservable<GetPlantListResponse> getPlantList(int pageNo, int pageSize,
                                                           String orderByIndex,
                                                           boolean displayAll,
                                                           boolean displayMine,
                                                           boolean displayCustom,
                                                           boolean displayShared,
                                                           boolean displayOthers,
                                                           String gridNetType,
                                                           String isInstallMeter,
                                                           String payMode,
                                                           String systemPowerLeast,
                                                           String systemPowerMost,
                                                           String runningState,
                                                           String type,
                                                           String useType,
                                                           Boolean displayFavorited,
                                                           Boolean displayPartOffline,
                                                           Boolean isBindCharger,
                                                           Boolean isInstallGen,
                                                           Boolean aiSwitchOn,
                                                           String searchKeyWord,
                                                           String countryCode,
                                                           String provinceCode,
                                                           String cityCode,
                                                           String countyCode,
                                                           String searchOfficeIdArr,
                                                           String plantAddress) {
        // Two flag styles are used. The primitive display* flags only add "1" when true, and false
        // leaves the key out. The boxed Boolean filters are three-state: null leaves the key out,
        // true sends "1", false sends "0". String filters are added only when non-empty. Example:
        // displayMine=true, displayAll=false, displayFavorited=false, aiSwitchOn=null,
        // searchKeyWord="" gives {pageNo, pageSize, displayMine:"1", displayFavorited:"0"}.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)) {
            map.put("orderByIndex", orderByIndex);
        }
        if (displayAll) {
            map.put("displayAll", "1");
        }
        if (displayMine) {
            map.put("displayMine", "1");
        }
        if (displayCustom) {
            map.put("displayCustom", "1");
        }
        if (displayShared) {
            map.put("displayShared", "1");
        }
        if (displayOthers) {
            map.put("displayOthers", "1");
        }
        if (!TextUtils.isEmpty(gridNetType)) {
            map.put("gridNetType", gridNetType);
        }
        if (!TextUtils.isEmpty(payMode)) {
            map.put("payMode", payMode);
        }

        if (!TextUtils.isEmpty(systemPowerLeast)) {
            map.put("systemPowerLeast", systemPowerLeast);
        }
        if (!TextUtils.isEmpty(systemPowerMost)) {
            map.put("systemPowerMost", systemPowerMost);
        }
        if (!TextUtils.isEmpty(runningState)) {
            map.put("runningState", runningState);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(useType)) {
            map.put("useType", useType);
        }
        if (displayFavorited != null) {
            map.put("displayFavorited", displayFavorited ? "1" : "0");
        }
        if (!TextUtils.isEmpty(isInstallMeter)) {
            map.put("isInstallMeter", isInstallMeter);
        }
        if (!TextUtils.isEmpty(searchKeyWord)) {
            map.put("searchKeyWord", searchKeyWord);
        }
        if(displayPartOffline!=null){
            map.put("displayPartOffline", displayPartOffline ? "1" : "0");
        }
        if (isBindCharger != null) {
            map.put("isBindCharger", isBindCharger ? "1" : "0");
        }
        if (isInstallGen != null) {
            map.put("isInstallGen", isInstallGen ? "1" : "0");
        }

        if (aiSwitchOn != null) {
            map.put("aiSwitchOn", aiSwitchOn ? "1" : "0");
        }

        if (!TextUtils.isEmpty(countryCode)) {
            map.put("countryCode", countryCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(countyCode)) {
            map.put("countyCode", countyCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            map.put("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(searchOfficeIdArr)) {
            map.put("searchOfficeIdArr", searchOfficeIdArr);
        }
        if (!TextUtils.isEmpty(plantAddress)) {
            map.put("plantAddress", plantAddress);
        }
        return Api.getService(PlantApi.class).getPlantList(SaltEnCodeHelper
                .filterNullValue(map));
    }

    //    ------------ P L A N T ------------

    /**
     * 获得顶部列表
     */
    public XYObservable<GetPlantListResponse> getTopPlantList(String orderByIndex, boolean displayAll, boolean displayMine,
                                                              boolean displayCustom, boolean displayShared, boolean displayOthers, String gridNetType, String isInstallMeter,
                                                              String payMode, String systemPowerLeast, String systemPowerMost, String runningState,
                                                              String type, String useType,
                                                              Boolean displayFavorited, Boolean displayPartOffline, Boolean isBindCharger,
                                                              Boolean isInstallGen,
                                                              Boolean aiSwitchOn, String searchKeyWord, String countryCode,
                                                              String provinceCode, String cityCode, String countyCode ,String searchOfficeIdArr,
                                                              String plantAddress) {
        // The order of the puts below does not matter: HashMap keeps no insertion order, and each
        // key is written at most once.
        Map<String, Object> paramMap = new HashMap<>();
        // Every String filter in this method is skipped when null or empty. A caller clearing a
        // filter with "" has the same effect as passing null.
        if(!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        // Primitive flags are sent only when true, and always as "1". A false flag is never sent
        // as "0"; the key is simply left out.
        if(displayAll){
            paramMap.put("displayAll", "1");
        }

        if(displayMine){
            paramMap.put("displayMine", "1");
        }
        if(displayCustom){
            paramMap.put("displayCustom", "1");
        }
        if(displayShared){
            paramMap.put("displayShared", "1");
        }
        if(displayOthers){
            paramMap.put("displayOthers", "1");
        }

        if(!TextUtils.isEmpty(gridNetType)){
            paramMap.put("gridNetType", gridNetType);//并网类型
        }

        if(!TextUtils.isEmpty(payMode)){
            paramMap.put("payMode", payMode);
        }

        if(!TextUtils.isEmpty(systemPowerLeast)){
            paramMap.put("systemPowerLeast", systemPowerLeast);
        }

        if(!TextUtils.isEmpty(systemPowerMost)){
            paramMap.put("systemPowerMost", systemPowerMost);
        }

        if(!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if(!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//电站类型
        }

        if(!TextUtils.isEmpty(useType)){
            paramMap.put("useType", useType);
        }

        // The boxed Boolean filters are three-state. Null omits the key, true sends "1" and false
        // sends "0". This differs from the primitive display flags above, which cannot send "0".
        if (displayFavorited != null){
            paramMap.put("displayFavorited", displayFavorited ? "1" : "0");
        }

        if(!TextUtils.isEmpty(isInstallMeter)){
            paramMap.put("isInstallMeter", isInstallMeter);
        }

        if(!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);
        }

        if (displayPartOffline != null){
            paramMap.put("displayPartOffline", displayPartOffline ? "1" : "0");
        }

        if (isBindCharger != null){
            paramMap.put("isBindCharger", isBindCharger ? "1" : "0");
        }

        if (isInstallGen != null){
            paramMap.put("isInstallGen", isInstallGen ? "1" : "0");
        }

        if (aiSwitchOn != null){
            paramMap.put("aiSwitchOn", aiSwitchOn ? "1" : "0");
        }

        if (!TextUtils.isEmpty(countryCode)){
            paramMap.put("countryCode", countryCode);
        }

        if (!TextUtils.isEmpty(cityCode)){
            paramMap.put("cityCode", cityCode);
        }

        if (!TextUtils.isEmpty(countyCode)){
            paramMap.put("countyCode", countyCode);
        }

        if (!TextUtils.isEmpty(provinceCode)){
            paramMap.put("provinceCode", provinceCode);
        }

        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        if (!TextUtils.isEmpty(plantAddress)){
            paramMap.put("plantAddress", plantAddress);
        }

        // Every value put above is either a non-empty String or "1"/"0". The map never holds null
        // by the time it reaches filterNullValue.
        return Api.getService(PlantApi.class)
                .getTopPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 收藏电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> addFavoritePlant(String plantUid){
        // The uid is passed straight to the service method rather than through a map, so no null
        // filtering applies.
        return Api.getService(PlantApi.class)
                .addFavoritePlant(plantUid);
    }

    /**
     * 取消收藏电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> deleteFavoritePlant(String plantUid) {
        return Api.getService(PlantApi.class)
                .deleteFavoritePlant(plantUid);
    }

    /**
     * 置顶电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> addTopPlant(String plantUid){
        return Api.getService(PlantApi.class)
                .addTopPlant(plantUid);
    }

    /**
     * 取消置顶电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> deleteTopPlant(String plantUid){
        return Api.getService(PlantApi.class)
                .deleteTopPlant(plantUid);
    }

    /**
     * 电站基本信息
     * @param plantUid 电站uid
     */
    public XYObservable<PlantBasicInfo> getPlantInfo(String plantUid) {
        // Like the other single-argument lookups, the uid goes straight to the service with no map
        // and no null filtering.
        return Api.getService(PlantApi.class)
                .getPlantInfo(plantUid);
    }

    /**
     * 电站详情
     * @param plantUid 电站uid
     */
    public XYObservable<GetPlantDetailResponse> getPlantDetail(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantDetail(plantUid);
    }

    /**
     * 获取电站检查更新设置
     */
    public XYObservable<GetPlantAutoCheckUpgrade> getPlantAutoCheckUpgrade(String plantUid) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(PlantApi.class)
                .getPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站检查更新设置
     */
    public XYObservable<Object> setPlantAutoCheckUpgrade(String plantUid, String id, int status, String timeSettingDetails) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("id", id);
        // The int status is boxed and always present, even 0. The String arguments are put
        // unguarded, so null ones reach filterNullValue as null values.
        paramMap.put("status", status);//更新状态
        paramMap.put("timeSettingDetails", timeSettingDetails);//检查时间
        // This sends the same four keys as editPlantAutoCheckUpgrade; only the service method
        // called differs.
        return Api.getService(PlantApi.class)
                .setPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 修改电站检查更新设置
     */
    public XYObservable<Object> editPlantAutoCheckUpgrade(String plantUid, String id, int status, String timeSettingDetails) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("id", id);
        paramMap.put("status", status);//更新状态
        paramMap.put("timeSettingDetails", timeSettingDetails);//检查时间
        // Same map as setPlantAutoCheckUpgrade. Keep the two in step when a key is added or
        // renamed.
        return Api.getService(PlantApi.class)
                .editPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * --------电站过户----------
     */
    /**
     * 过户电站界面(管理员)获得电站列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public XYObservable<GetManagementPlantListResponse> getManagementPlantList(int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        // pageNo and pageSize are ints, so they are always sent, including 0 or negative values.
        // No range check is made here.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return Api.getService(PlantApi.class)
                .getManagementPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 过户电站界面(用户)获得电站列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public XYObservable<List<TransferPlantListBean>> getTransferPlantList(String plantName, int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        // plantName is put without an emptiness check. Unlike the list filters elsewhere, an empty
        // string is sent as is.
        paramMap.put("plantName",plantName);
        return Api.getService(PlantApi.class)
                .getTransferPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 编辑电站业主信息
     * @param plantUid 电站uid
     * @param ownerName 姓名
     * @param ownerEmail 邮箱
     * @param ownerPhone 手机号
     */
    public XYObservable<Object> editOwnerInformation(String plantUid, String ownerName, String ownerEmail,String ownerPhone) {
        Map<String,Object> paramMap = new HashMap<>();
        // All four owner fields are put unconditionally. A null is handed to filterNullValue,
        // while an empty string is passed through unchanged.
        paramMap.put("ownerName", ownerName);
        paramMap.put("plantUid", plantUid);
        paramMap.put("ownerEmail", ownerEmail);
        paramMap.put("ownerPhone", ownerPhone);
        return Api.getService(PlantApi.class)
                .editOwnerInformation(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 校验过户目标用户
     * @param targetUserName  邮箱或手机号
     * @param captchaKey 图形验证码的key
     * @param captcha 图形验证码
     */
    public XYObservable<TransferUserBean> checkUser4Transfer(String targetUserName, String captchaKey, String captcha) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("targetUserName", targetUserName);
        paramMap.put("captchaKey", captchaKey);
        paramMap.put("captcha", captcha);

        return Api.getService(PlantApi.class)
                .checkUser4Transfer(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     *  图形验证码
     */
    public XYObservable<CaptchaBase64Bean> getCaptchaBase64(String type) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        // Unlike most requests here, this map is passed without SaltEnCodeHelper.filterNullValue.
        // A null type therefore stays in the map as a key with a null value.
        return Api.getService(PlantApi.class)
                .getCaptchaBase64(paramMap);
    }

    /**
     *  用户图形验证码
     */
    public XYObservable<CaptchaBase64Bean> getUserCaptchaBase64(String type) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        // Same as getCaptchaBase64: the map skips filterNullValue, so a null type is passed
        // through as a null entry.
        return Api.getService(PlantApi.class)
                .getUserCaptchaBase64(paramMap);
    }

    /**
     * transferPlantType 过户类型
     * plantUidArr 电站uid数组
     * targetUserId 目标用户uid
     * password 用户密码
     */
    public XYObservable<Object> transferPlant(
            int transferPlantType, String plantUidArr, String targetUserId, String password) {
        Map<String,Object> paramMap = new HashMap<>();
        // transferPlantType is an int and always present. plantUidArr is a single String, sent as
        // given with no splitting or joining here.
        paramMap.put("transferPlantType", transferPlantType);
        paramMap.put("targetUserId", targetUserId);
        paramMap.put("plantUidArr", plantUidArr);
        // Only the value returned by SaltEnCodeHelper.getPwdAesHexString goes into the map. The
        // raw password argument is never put in it.
        paramMap.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(PlantApi.class)
                .transferPlant(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得终端用户电站列表
     */
    public XYObservable<GetEndUserPlantListResponse> getEndUserPlantList(int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return Api.getService(PlantApi.class)
                .getEndUserPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电站坐标
     */
    public XYObservable<GetPlantPositionResponse> getPlantPosition(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantPosition(plantUid);
    }

    /**
     * 修改电站图片
     * @param plantUid 电站ID
     * @param filePath 图片文件路径
     */
    public XYObservable<Object> modifyPlantPic(String plantUid, String filePath) {
        File file = new File(filePath);
        // RequestBody.create with a File does not read the file here. OkHttp streams it only when
        // the request body is written, so a missing or unreadable path fails during the upload,
        // not when this method returns.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The multipart field is named projectPicFile and carries the file's own name, so the
        // extension of filePath goes to the server unchanged.
        MultipartBody.Part body = MultipartBody.Part.createFormData("projectPicFile", file.getName(),fileBody);
        return Api.getService(PlantApi.class)
                .modifyPlantPic(plantUid,body);
    }

    /**
     * 电站成就
     */
    public XYObservable<GetAchievementResponse> getPlantAchievement(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantAchievement(plantUid);
    }

    /**
     * 获得报表列表
     * @param pageNo  页码
     * @param pageSize 分页大小
     */
    public XYObservable<GetReportRecordResponse> getPlantReportList(String plantUid, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        return Api.getService(PlantApi.class)
                .getPlantReportList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获取报表, 有报表id时按id查询, 否则按电站、时间和报表类型查询
     */
    public XYObservable<GetPlantReportResponse> getPlantReport(String reportId, String plantUid, String time, int reportType) {
        Map<String, Object> paramMap = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "". In either case the lookup falls back to
        // plantUid, time and reportType, and reportType is always sent, even when it is 0.
        if (TextUtils.isEmpty(reportId)) {
            paramMap.put("plantUid", plantUid);
            paramMap.put("time", time);
            paramMap.put("reportType", reportType);
        } else {
            // With a non-empty reportId only "id" is sent. plantUid, time and reportType are
            // ignored entirely, not sent alongside it.
            paramMap.put("id", reportId);
        }

        return Api.getService(PlantApi.class)
                .getPlantReport(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    //----------------------I N V E R T E R--------------------------------------

    /**
     * 逆变器 => 获得逆变器列表
     */
    public XYObservable<GetInverterListResponse> getInverterList(int pageNo, int pageSize,
                                                                 String orderByIndex,
                                                                 String runningState,
                                                                 String searchKeyWord,
                                                                 String type,
                                                                 String systemPowerLeast,
                                                                 String systemPowerMost,
                                                                 String searchOfficeIdArr) {
        Map<String, Object> paramMap = new HashMap<>();
        // Paging keys are always sent. Each optional filter below is left out when null or empty,
        // so no key is sent with "".
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        if (!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if (!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);//搜索关键字
        }

        if (!TextUtils.isEmpty(systemPowerLeast)){
            paramMap.put("systemPowerLeast", systemPowerLeast);//逆变器功率
        }

        if (!TextUtils.isEmpty(systemPowerMost)){
            paramMap.put("systemPowerMost", systemPowerMost);//逆变器功率
        }

        if (!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//设备类型
        }

        // searchOfficeIdArr is a single String, forwarded without being split.
        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        return Api.getService(InverterApi.class)
                .getInverterList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 逆变器、储能电池、电表 详细界面获得设备类型
     */
    public XYObservable<List<PlantDeviceType>> getPlantDeviceTypeList(String plantUid) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(InverterApi.class)
                .getPlantDeviceTypeList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电站设备列表
     * @param searchType 设备类型
     * @param deviceListType 查询类型
     */
    public XYObservable<List<GetPlantDeviceListResponse>> getPlantDeviceList(String plantUid, int searchType,
                                                                             int deviceListType, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("plantUid", plantUid);
        // searchType and deviceListType are ints and always sent, so 0 is a real value here, not
        // "unset".
        paramMap.put("searchType", searchType);
        paramMap.put("deviceListType", deviceListType);

        return Api.getService(InverterApi.class)
                .getPlantDeviceList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站已绑定第三方设备
     * @param plantUid 电站ID
     * @return  设备列表
     */
    public XYObservable<List<ThirdBrandDeviceBean>> queryPlantBoundList(String plantUid) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(InverterApi.class)
                .queryPlantBoundList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 用作逆变器更换功能
     * @param deviceType 设备类型
     * @return 历史记录计数
     */
    public XYObservable<Integer> checkHasHistoryInverter(String plantUid, int deviceType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        // deviceType is always sent, even when 0.
        paramMap.put("deviceType", deviceType);

        return Api.getService(InverterApi.class)
                .checkHasHistoryInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站增加设备
     * @param plantUid 电站Uid
     * @param deviceSn 设备序列号
     * @param aliases 设备别名
     * @param power 设备功率
     * @param plantSystemPower 电站系统总功率
     */
    public XYObservable<Object> addInverter(String plantUid, String deviceSn, String aliases,
                                                       String power,String plantSystemPower) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("aliases", aliases);
        paramMap.put("power", power);
        // power and plantSystemPower are sent as the caller's strings. No numeric parsing or unit
        // conversion happens here.
        paramMap.put("plantSystemPower", plantSystemPower);

        return Api.getService(InverterApi.class)
                .addInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站删除设备
     * @param deviceSn 逆变器SN
     * @param password 登录密码
     */
    public XYObservable<Object> deleteInverter(String plantUid, String deviceSn, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        // As in transferPlant, only the helper's encoded form of the password is sent, never the
        // argument itself.
        paramMap.put("password", SaltEnCodeHelper.getPwdAesHexString(password));

        return Api.getService(InverterApi.class)
                .deleteInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站修改设备状态
     * @param status 状态
     */
    public XYObservable<Object> changeDeviceStatus(String deviceSn, int status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        // status is boxed from int and therefore always present in the map.
        paramMap.put("status", status);

        return Api.getService(InverterApi.class)
                .changeDeviceStatus(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 修改逆变器信息
     */
    public XYObservable<Object> editInverter(String plantUid,String deviceSn,String power, String aliases) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("aliases", aliases);
        paramMap.put("power", power);

        return Api.getService(InverterApi.class)
                .editInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * @param deviceSn 逆变器SN
     * @param pageType 页面类型
     */
    public XYObservable<GetInverterDetailResponse> getInverterDetail(String plantUid,
                                                                     String deviceSn, int pageType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        // pageType is always sent, even when 0.
        paramMap.put("pageType", pageType);
        return Api.getService(InverterApi.class)
                .getInverterDetail(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获取逆变器告警数量
     */
    public XYObservable<InverterAlarmCountBean> getInverterAlarmCount(String deviceSn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        return Api.getService(InverterApi.class)
                .getInverterAlarmCount(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * @param alarmDeviceType 设备类型
     * @param alarmCommonState 告警状态
     */
    public XYObservable<InverterAlarmCountBean> getAlarmLevelCountInState(int alarmDeviceType, int alarmCommonState, String deviceSn) {
        Map<String, Object> paramMap = new HashMap<>();
        // alarmDeviceType is always sent. The same value also chooses below which key carries
        // deviceSn.
        paramMap.put("alarmDeviceType", alarmDeviceType);
        paramMap.put("alarmCommonState", alarmCommonState);

        // 设备类型为2时序列号以optSn传递
        if (alarmDeviceType == 2) {
            paramMap.put("optSn", deviceSn);

        } else  {
            // Every alarmDeviceType other than 2, including 0 and negatives, sends the serial
            // under deviceSn. Exactly one of optSn or deviceSn is ever present, never both.
            paramMap.put("deviceSn", deviceSn);
        }

        return Api.getService(InverterApi.class)
                .getAlarmLevelCountInState(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 各级别告警数, over all the user's devices, for the home page
     *
     * @param alarmCommonState 告警状态
     */
    public XYObservable<GetAlarmCountInfoResponse> getAlarmLevelCountInState(int alarmCommonState) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("alarmCommonState", alarmCommonState);
        return Api.getService(AlarmApi.class).getAlarmLevelCountInState(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 逆变器更换
     * 逆变器记录信息 => 获得设备信息
     */
    public XYObservable<GetDeviceInfoWhenReplaceDeviceResponse> getDeviceInfoWhenReplaceDevice(String deviceSn) {
        // deviceSn is passed directly to the service, without a map.
        return Api.getService(InverterApi.class)
                .getDeviceInfoWhenReplaceDevice(deviceSn);
    }

    /**
     * 更换逆变器 被更换设备信息
     */
    public XYObservable<GetReplaceInverterRecordResponse> getReplaceHistoryDeviceInfo(String plantUid, String deviceSn) {
        // Both arguments are passed straight through in this order. No map is built and no null
        // filtering is applied.
        return Api.getService(InverterApi.class)
                .getReplaceHistoryDeviceInfo(plantUid, deviceSn);
    }

    /**
     *  更换逆变器
     */
    public XYObservable<Object> replaceDevice(String plantUid, String deviceSn, String replacedSn, String power) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("replacedSn", replacedSn);
        // deviceSn and replacedSn go under separate keys. Swapping the two arguments swaps the
        // roles of the devices in the request.
        paramMap.put("power", power);
        return Api.getService(InverterApi.class)
                .replaceDevice(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电池列表
     */
    public XYObservable<GetBatteryListResponse> getBatteryList(int pageNo,int pageSize,
                                                               String orderByIndex,
                                                               String runningState,
                                                               String searchKeyWord,
                                                               String type,
                                                               String batCapacityLeast,
                                                               String batCapacityMost,
                                                               String searchOfficeIdArr) {
        Map<String, Object> paramMap = new HashMap<>();
        // Same rules as getInverterList. Paging is always sent, and each capacity or type filter
        // is dropped when null or empty.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        if (!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if (!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);//搜索关键字
        }

        if (!TextUtils.isEmpty(batCapacityLeast)){
            paramMap.put("batCapacityLeast", batCapacityLeast);//储能电池容量开始
        }

        if (!TextUtils.isEmpty(batCapacityMost)){
            paramMap.put("batCapacityMost", batCapacityMost);//储能电池容量结束
        }

        if (!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//设备类型
        }

        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        return Api.getService(BatteryApi.class)
                .getBatteryList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得设备电池列表
     * @param plantUid 电站uid
     * @param deviceSn 逆变器sn
     * @param pageNo 页码
     * @param pageSize 每页数量
     */
    public XYObservable<GetBatteryListResponse> getDeviceBatteryList(String plantUid, String deviceSn, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        // All four keys are put unconditionally. Only a null deviceSn or plantUid is left to
        // filterNullValue.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("plantUid", plantUid);
        return Api.getService(BatteryApi.class)
                .getDeviceBatteryList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 通过电池sn获得电池信息
     * @param batSn 电池sn
     */
    public XYObservable<GetBatteryInfoResponse> getOneBatteryInfo(String batSn) {
        // batSn is forwarded directly with no emptiness check.
        return Api.getService(BatteryApi.class)
                .getOneBatteryInfo(batSn);
    }

    /**
     * 获得逆变器详情里的电池信息
     */
    public XYObservable<GetOneDeviceBatteryInfoResponse> getOneDeviceBatteryInfo(String deviceSn) {
        // deviceSn is forwarded directly with no emptiness check.
        return Api.getService(BatteryApi.class)
                .getOneDeviceBatteryInfo(deviceSn);
    }

    /**
     * 新告警列表-根据告警id查询设备告警列表
     *
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmId               告警id
     * @param alarmDeviceType       告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common）
     * @param alarmDeviceSubType    告警设备子类型 inverterType 和optType
     */
    public XYObservable<List<GetAlarmEventListResponse>> getAlarmEventList(int pageNo, int pageSize, String alarmId, int alarmDeviceType, int alarmDeviceSubType) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        bodies.put("alarmID", alarmId);
        bodies.put("alarmDeviceType", alarmDeviceType);
        // The subtype is sent only for device type 3 (common) when it is non-zero, so 0 means no
        // subtype. For types 1 and 2 it is dropped even if the caller sets it.
        if(alarmDeviceType == 3 && alarmDeviceSubType != 0){ //只有通用类型且有子类型时才传子类型
            bodies.put("alarmDeviceSubType", alarmDeviceSubType);
        }
        return Api.getService(AlarmApi.class).getAlarmEventList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警查询告警列表
     *
     * @param pageNo            当前页
     * @param pageSize          每页条数
     * @param alarmCommonState  告警状态 -1：全部，1：已处理，2：未处理，
     * @param alarmLevel        告警级别 -1：全部，1：严重，2：不严重
     * @param searchKey         搜索关键字
     * @param countType         统计维度 1全销售，2电站
     * @param plantUid          电站id 如果按照电站统计需要携带该字段
     * @param userDeviceSnList  设备sn，多值","分割(用于统计维度为电站统计时按照设备过滤)
     */
    public XYObservable<List<AlarmMessageBean>> getUserAlarmList(int pageNo, int pageSize, int alarmCommonState, int alarmLevel, String searchKey, int countType, String plantUid, String userDeviceSnList) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        bodies.put("countType", countType);
        // plantUid and userDeviceSnList are sent whenever they are non-empty, whatever countType
        // is. countType itself is always sent.
        if(!TextUtils.isEmpty(plantUid)){
            bodies.put("plantUid", plantUid);
        }
        if(!TextUtils.isEmpty(userDeviceSnList)){
            bodies.put("userDeviceSnList", userDeviceSnList);
        }
        // A -1 state or level means "all", so the key is left out instead of being sent as -1.
        if (-1 != alarmCommonState) {
            bodies.put("alarmCommonState", alarmCommonState);
        }
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }

        return Api.getService(AlarmApi.class).getUserAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警记录列表
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmDeviceTypeString 告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池，多值","分割(1,2,3,4,5)
     * @param alarmDeviceTypeList   告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池
     * @param alarmDeviceSubType    告警子设备类型 1为逆变器（inverter） 2为opt 3为电池
     * @param alarmCommonState      告警状态:1：已处理，2：未处理 -1：全部
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param plantUid              电站id
     * @param deviceSn              根据alarmDeviceTypeList来判断传逆变器deviceSn或者opt的sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<UserAlarmPageResponse> userAlarmPage(int pageNo, int pageSize, String alarmDeviceTypeString, List<Integer> alarmDeviceTypeList, int alarmDeviceSubType, int alarmCommonState, int alarmLevel,
                                                             String searchKey, String plantUid, String deviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        // The comma string is sent exactly as given and is not rebuilt from alarmDeviceTypeList.
        // The caller must keep the two in step, for example "1,2" with [1, 2], or the optSn choice
        // below will not match the types that were sent.
        bodies.put("alarmDeviceTypeArr", alarmDeviceTypeString);

        if (-1 != alarmCommonState) {
            bodies.put("alarmCommonState", alarmCommonState);
        }
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(plantUid)) {
            bodies.put("plantUid", plantUid);
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            // Any non-empty deviceSn is sent as optSn whenever alarmDeviceTypeList contains 2,
            // even if other types are in the list as well, and as deviceSn otherwise. The list is
            // read only here, so it must be non-null whenever deviceSn is non-empty.
            if(alarmDeviceTypeList.contains(2)){ //如果是opt
                bodies.put("optSn", deviceSn);
            }else {
                bodies.put("deviceSn", deviceSn);
            }
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }

        return Api.getService(AlarmApi.class).userAlarmPage(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新快充告警记录列表
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmState      告警状态:1：已处理，2：未处理 -1：全部
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param chargerDeviceSn              充电桩设备sn，
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<ChargerAlarmBean> chargerAlarmList(int pageNo, int pageSize, int alarmState, int alarmLevel, String searchKey, String chargerDeviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        // alarmState is always sent, including -1, while alarmLevel uses -1 to mean the field is
        // left out. A -1 state therefore reaches the server as the value -1.
        bodies.put("alarmState", alarmState);

        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(chargerDeviceSn)) {
            bodies.put("chargerDeviceSn", chargerDeviceSn);
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }

        return Api.getService(AlarmApi.class).chargerAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警记录-告警记录统计数量: 有了筛选条件走这
     * @param alarmDeviceTypeList   告警设备类型，1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池，以","拼接后上传
     * @param alarmDeviceSubType    告警子设备类型 1为逆变器（inverter） 2为opt 3为电池
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param plantUid              电站id
     * @param deviceSn              根据alarmDeviceTypeList来判断传逆变器deviceSn或者opt的sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<GetAlarmListCountInfoResponse> getAlarmCountInfo(List<Integer> alarmDeviceTypeList, int alarmDeviceSubType, int alarmLevel, String searchKey,
                                                                          String plantUid, String deviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        // Joins the types with commas and no trailing comma, so [1, 2, 5] becomes "1,2,5" and [3]
        // becomes "3". An empty list sends alarmDeviceTypeArr as "". The list is iterated
        // unconditionally, so it must not be null.
        StringBuilder param = new StringBuilder();
        for (Integer type : alarmDeviceTypeList) {
            if (param.length() > 0) param.append(",");
            param.append(type);
        }
        bodies.put("alarmDeviceTypeArr",param.toString());
        // alarmLevel -1 leaves the key out. This count request has no alarm state filter.
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(plantUid)) {
            bodies.put("plantUid", plantUid);
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            // Same key choice as in userAlarmPage: a list that contains 2 sends the serial as
            // optSn, any other list sends it as deviceSn.
            if(alarmDeviceTypeList.contains(2)){ //如果是opt
                bodies.put("optSn", deviceSn);
            }else {
                bodies.put("deviceSn", deviceSn);
            }
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }
        return Api.getService(AlarmApi.class).getAlarmCountInfo(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 根据电站或者设备查询告警信息
     * @param plantUid              电站id
     * @param deviceSn              设备sn
     * @param alarmCommonState      告警状态 -1：全部，1：已处理，2：未处理
     */
    public XYObservable<List<GetAlarmDeviceCountBean>> getAlarmDeviceTypeCount(String plantUid, String deviceSn, int alarmCommonState) {
        Map<String, Object> bodies = new HashMap<>();
        // plantUid and deviceSn are put without an emptiness check, unlike the optional filters in
        // the list queries.
        bodies.put("plantUid", plantUid);
        bodies.put("deviceSn", deviceSn);
        // All three fields are put even when plantUid or deviceSn is null or empty, and
        // alarmCommonState is sent as -1 for "all" rather than being left out.
        bodies.put("alarmCommonState", alarmCommonState);
        return Api.getService(AlarmApi.class).getAlarmDeviceTypeCount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 查询充电桩告警记录
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param chargerDeviceSn       充电桩sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<GetAlarmListCountInfoResponse> getChargerAlarmListCountInfo( int alarmLevel, String searchKey,
                                                                    String chargerDeviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();

        // Every filter here is optional, so an empty map is a valid request.
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(chargerDeviceSn)) {
            bodies.put("chargerDeviceSn", chargerDeviceSn);
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }
        return Api.getService(AlarmApi.class).getChargerAlarmListCountInfo(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取未处理的告警数量，传电站id时只统计该电站
     * @param plantUid              电站id
     */
    public XYObservable<Long> getUntreatedAlarmNum(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        // The count scope follows plantUid: null or "" gives countType 1 and no plantUid, and any
        // other value gives countType 2 together with that plantUid.
        bodies.put("countType", TextUtils.isEmpty(plantUid) ? 1 : 2);
        if(!TextUtils.isEmpty(plantUid)){ //如果有电站id,则是只统计电站的
            bodies.put("plantUid", plantUid);
        }
        return Api.getService(AlarmApi.class).getUntreatedAlarmNum(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取未处理告警数
     */
    public XYObservable<GetAlarmCountInfoResponse> getUntreatedAlarmCount() {
        // Takes no parameters, and the result is a GetAlarmCountInfoResponse rather than the plain
        // Long returned by getUntreatedAlarmNum.
        return Api.getService(AlarmApi.class).getUntreatedAlarmCount();
    }

    /**
     * 查询某台设备的告警列表
     */
    public XYObservable<List<AlarmMessageBean>> getDeviceAlarmList(String deviceSn,int pageNo, int pageSize) {
        Map<String, Object> bodies = new HashMap<>();
        // deviceSn is put as given, and only paging is added.
        bodies.put("deviceSn", deviceSn);
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        return Api.getService(AlarmApi.class).getDeviceAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 检验是否可以注销
     */
    public XYObservable<CheckCancelAccountResponse> checkCancelAccount() {
        // The body map is empty, but it is still passed through SaltEnCodeHelper.filterNullValue
        // like every other request.
        HashMap<String, Object> bodies = new HashMap<>();
        return Api.getService(UserApi.class).checkCancelAccount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取注销账号弹框信息
     */
    public XYObservable<GetCancelExplainResponse> getCancelAccountExplain() {
        HashMap<String, Object> bodies = new HashMap<>();
        return Api.getService(UserApi.class).getCancelAccountExplain(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 账号注销
     * @param phone     验证码是否是手机，false不是手机，true是手机
     * @param code      验证码
     * @param cancelReasonType 类型原因类型（1:不再使用该产品,2:其他使用的平台,3:其他）
     * @param otherReason      其他原因
     */
    public XYObservable<Object> cancelAccount(boolean phone, String code, String cancelReasonType, String otherReason) {
        Map<String, Object> bodies = new HashMap<>();
        // cancelReasonType is always sent, and otherReason only when it is non-empty.
        bodies.put("cancelReasonType", cancelReasonType);
        if(!TextUtils.isEmpty(otherReason)){
            bodies.put("otherReason", otherReason);
        }
        // One code goes under one of two keys: smsCode when phone is true, emailCode when it is
        // false. An empty code sends neither key.
        if(!TextUtils.isEmpty(code)){
            if(phone){
                bodies.put("smsCode", code);
            }else {
                bodies.put("emailCode", code);
            }
        }
        return Api.getService(UserApi.class).cancelAccount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 校验手机验证码
     */
    public XYObservable<Object> checkSmsCode(String phone, String smsCode) {
        Map<String, Object> bodies = new HashMap<>();
        // Both values are put as given.
        bodies.put("phone", phone);
        bodies.put("smsCode", smsCode);
        return Api.getService(UserApi.class).checkSmsCode(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 校验邮箱验证码
     */
    public XYObservable<Object> checkEmailCode(String email, String emailCode) {
        Map<String, Object> bodies = new HashMap<>();
        // Both values are put as given.
        bodies.put("email", email);
        bodies.put("emailCode", emailCode);
        return Api.getService(UserApi.class).checkEmailCode(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 上传推送的token
     */
    public XYObservable<Object> bindDeviceToken( String deviceToken) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("deviceToken", deviceToken);
        // The platform value is fixed, so this call always registers the token as an android one.
        bodies.put("type", "android");
        return Api.getService(UserApi.class).bindDeviceToken(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取企业分公司列表
     * searchKey                    搜索关键字
     */
    public XYObservable<OfficeBean> getCompanySubOfficeList(String searchKey) {
        Map<String, Object> bodies = new HashMap<>();
        // With no search key the map is empty and the full list is requested.
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        return Api.getService(UserApi.class).getCompanySubOfficeList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 判断安装商是否需要进行企业审核
     */
    public XYObservable<Boolean> checkAgentUserIfAddCheck( ) {
        // Goes through InverterApi, not UserApi, even though it is a user check.
        return Api.getService(InverterApi.class).checkAgentUserIfAddCheck();
    }

    /**
     * 检验安装商是否能修改登录名
     */
    public XYObservable<CheckLoginNameResponse> checkUpdateLoginName() {
        return Api.getService(UserApi.class).checkUpdateLoginName();
    }

    /**
     * 修改登录名
     * @param loginName 登录名
     */
    public XYObservable<Object> updateUserLoginName(String loginName) {
        Map<String, Object> bodies = new HashMap<>();
        // loginName is put as given, with no emptiness check.
        bodies.put("loginName", loginName);
        return Api.getService(UserApi.class).updateUserLoginName(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取电站充放电电价设置
     * @param plantUid 电站Uid
     */
    public XYObservable<List<GetPriceSettingsBean>> getPriceSettings(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        // plantUid is put as given, with no emptiness check.
        bodies.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }


    /**
     * 获取电价设置审核状态
     * @param plantUid 电站Uid
     */
    public XYObservable<PlantPriceReviewBean> getPlantPriceReviewStatus(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPlantPriceReviewStatus(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 添加电站充放电电价设置
     */
    public XYObservable<Object> addPriceSettings(String plantUid, AddPowerPriceRequest request) {
        Map<String, Object> bodies = new HashMap<>();
        // The map is filled from the request object, and plantUid comes from the argument rather
        // than from the request.
        bodies.put("priceMode", request.getPriceMode());
        bodies.put("plantUid", plantUid);
        bodies.put("direction", request.getDirection());
        bodies.put("kind", request.getKind());
        bodies.put("gridProviderName", request.getGridProviderName());
        bodies.put("name", request.getName());
        bodies.put("price", request.getPrice());
        // The holiday, month and time-slot lists are turned into JSON text by GsonUtils, so each
        // one travels as a single string value and not as a nested object.
        bodies.put("holidays", GsonUtils.toJson(request.getHolidays()));
        bodies.put("monthSplits", GsonUtils.toJson(request.getMonthSplits()));
        bodies.put("timeslotSplits", GsonUtils.toJson(request.getTimeSlotSplits()));
        bodies.put("currencyName", request.getCurrencyName() );
        bodies.put("currency", request.getCurrency());
        bodies.put("fixCost", request.getFixCost());
        bodies.put("transferPrice", request.getTransferPrice() );
        bodies.put("peakPowerPrice", request.getPeakPowerPrice() );
        bodies.put("peakShavingTimeslot", GsonUtils.toJson(request.getPeakShavingTimeslotBeans()));
        // taxPrice and taxPercentage are each sent only when non-empty. Nothing here stops both
        // from being sent if the request holds both.
        if(!TextUtils.isEmpty(request.getTaxPrice())){ //vat固定值税才需要传这个，折扣税需要传具体比例
            bodies.put("taxPrice", request.getTaxPrice());
        }
        if(!TextUtils.isEmpty(request.getTaxPercentage())){ //折扣税需要传具体比例
            bodies.put("taxPercentage", request.getTaxPercentage());
        }
        bodies.put("taxType", request.getTaxType());
        bodies.put("taxDirection", request.getTaxDirection() ); //是否包含税 0否，1是
        // taxFormula is only put when present. taxType, taxDirection and priceRatio are always
        // put, whatever their values.
        if(request.getTaxFormula() != null){
            bodies.put("taxFormula", request.getTaxFormula() ); //包含税描述， 1:价格下包含税价格， 2:税后价格
        }
        bodies.put("priceRatio", request.getPriceRatio()); //非固定期交费：时段费用算法 0公式，1比例
        // The custom time-slot costs are already JSON text in the request, so they are put as-is
        // and only when non-empty.
        if(!TextUtils.isEmpty(request.getCustomCostTimeSlotSplitsJson())){
            bodies.put("customCostTimeSlotSplits", request.getCustomCostTimeSlotSplitsJson()); //非固定期交费：用户自定义比例的 时段费用
        }
        // Only put when the request holds a value, so null means the key is not sent.
        if(request.getTimeShareCostDirection() != null){ //非固定期交费：用户时段费用参照
            bodies.put("timeShareCostDirection", request.getTimeShareCostDirection());
        }
        return Api.getService(EnergyApi.class).addPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }


    /**
     * 删除电站充放电电价设置
     */
    public XYObservable<Object> deletePriceSettings(String id) {
        Map<String, Object> bodies = new HashMap<>();
        // id is put as given, with no emptiness check.
        bodies.put("id", id);
        return Api.getService(EnergyApi.class).deletePriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 根据电价id获取详情
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsDetail(String plantUid, String id) {
        Map<String, Object> bodies = new HashMap<>();
        // Both keys are put as given, and the detail comes back as an AddPowerPriceRequest.
        bodies.put("plantUid", plantUid);
        bodies.put("id", id);
        return Api.getService(EnergyApi.class).getPriceSettingsDetail(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 修改添加电站充放电电价设置
     */
    public XYObservable<Object> editPriceSettings(String id, String plantUid, AddPowerPriceRequest request) {
        // Carries the same keys as addPriceSettings plus id. A key added to or removed from one of
        // the two methods has to be changed in the other to match.
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("priceMode", request.getPriceMode());
        bodies.put("id", id);
        bodies.put("plantUid", plantUid);
        bodies.put("direction", request.getDirection());
        bodies.put("kind", request.getKind());
        bodies.put("gridProviderName", request.getGridProviderName());
        bodies.put("name", request.getName());
        bodies.put("price", request.getPrice()); //图表形式传json数组，其他传int或者float的具体值
        bodies.put("holidays", GsonUtils.toJson(request.getHolidays())); //计费时间
        bodies.put("monthSplits", GsonUtils.toJson(request.getMonthSplits())); //计费时间
        bodies.put("timeslotSplits", GsonUtils.toJson(request.getTimeSlotSplits())); //计费时间
        bodies.put("currencyName", request.getCurrencyName() );
        bodies.put("currency", request.getCurrency());
        bodies.put("fixCost", request.getFixCost());
        bodies.put("transferPrice", request.getTransferPrice() ); //电表传输价格
        bodies.put("peakPowerPrice", request.getPeakPowerPrice() ); //尖峰用电费
        bodies.put("peakShavingTimeslot", GsonUtils.toJson(request.getPeakShavingTimeslotBeans())); //尖峰用电时间段
        if(!TextUtils.isEmpty(request.getTaxPrice())){ //vat固定值税才需要传这个，折扣税需要传具体比例
            bodies.put("taxPrice", request.getTaxPrice());
        }
        if(!TextUtils.isEmpty(request.getTaxPercentage())){ //折扣税需要传具体比例
            bodies.put("taxPercentage", request.getTaxPercentage());
        }
        bodies.put("taxType", request.getTaxType());
        bodies.put("taxDirection", request.getTaxDirection() );
        if(request.getTaxFormula() != null){
            bodies.put("taxFormula", request.getTaxFormula() ); //包含税描述， 1:价格下包含税价格， 2:税后价格
        }
        bodies.put("priceRatio", request.getPriceRatio()); //非固定期交费：时段费用算法 0公式，1比例
        if(!TextUtils.isEmpty(request.getCustomCostTimeSlotSplitsJson())){
            bodies.put("customCostTimeSlotSplits", request.getCustomCostTimeSlotSplitsJson()); //非固定期交费：用户自定义比例的 时段费用
        }
        if(request.getTimeShareCostDirection() != null){ //非固定期交费：用户时段费用参照
            bodies.put("timeShareCostDirection", request.getTimeShareCostDirection());
        }
        return Api.getService(EnergyApi.class).editPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 修改币种
     */
    public XYObservable<Object> editCurrency(String plantUid, String currency, String currencyName) {
        Map<String, Object> bodies = new HashMap<>();
        // All three values are put without checks.
        bodies.put("plantUid", plantUid);
        bodies.put("currency", currency);
        bodies.put("currencyName", currencyName);
        return Api.getService(EnergyApi.class).editCurrency(SaltEnCodeHelper.filterNullValue(bodies));
    }

    public XYObservable<List<PeriodTypeModel>> getTimeslotNames() {
        return Api.getService(EnergyApi.class).getTimeslotNames();
    }

    /**
     * 获取动态电价设置列表
     * @param direction 1卖电 2买电
     */
    public XYObservable<List<DynamicPriceBean>> getDynamicPriceSettingList(String direction) {
        Map<String, Object> bodies = new HashMap<>();
        // direction is a string here: "1" is sell and "2" is buy.
        bodies.put("direction", direction);
        return Api.getService(EnergyApi.class).getDynamicPriceSettingList(bodies);
    }

    /**
     * 查询电价模板列表
     * @param pageNo            页
     * @param pageSize          每页数量
     * @param direction         1卖电 2买电
     * @param plantUid          电站id
     * @param searchKey         关键字
     * @param countryCode       国家编码
     */
    public XYObservable<List<EndUserTemplatesListResponse>> getEndUserPriceSettingsTemplatesList(int pageNo, int pageSize,
                                                                                                 String direction, String plantUid,
                                                                                                 String searchKey, String countryCode, String kind) {
        Map<String, Object> bodies = new HashMap<>();
        // direction and plantUid are always put, even when null. searchKey, countryCode and kind
        // are only added when non-empty.
        bodies.put("direction", direction);
        bodies.put("plantUid", plantUid);
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);

        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(countryCode)) {
            bodies.put("countryCode", countryCode);
        }
        if (!TextUtils.isEmpty(kind)) {
            bodies.put("kind", kind);
        }
        return Api.getService(EnergyApi.class).getEndUserPriceSettingsTemplatesList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 使用电价模板
     * @param plantUid 电站id
     * @param id       电价id
     */
    public XYObservable<Object> useTemplate(String plantUid, String id, String provinceCode,
                                            String kind, int taxType, String taxPercentage, int taxDirection, String taxPrice, String apiKey, Integer formula,
                                            String priceRatio, Integer timeShareCostDirection, String customCostTimeSlotSplits) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        bodies.put("id", id);
        bodies.put("provinceCode", provinceCode);
        bodies.put("kind", kind);
        bodies.put("taxType", taxType);
        // Unlike add and edit, taxPercentage, taxPrice and apiKey are put here even when empty.
        // taxType and taxDirection are primitive ints, so they are always sent.
        bodies.put("taxPercentage", taxPercentage);
        bodies.put("taxDirection", taxDirection);
        bodies.put("taxPrice", taxPrice);
        bodies.put("apiKey", apiKey);
        if(formula != null){
            // The formula argument goes out under the key taxFormula, the same key the add and
            // edit requests use.
            bodies.put("taxFormula", formula);
        }
        bodies.put("priceRatio", priceRatio);
        // timeShareCostDirection is an Integer so that null can mean "not sent", while 0 is still
        // sent.
        if(timeShareCostDirection != null){
            bodies.put("timeShareCostDirection", timeShareCostDirection);
        }
        if(!TextUtils.isEmpty(customCostTimeSlotSplits)){
            bodies.put("customCostTimeSlotSplits", customCostTimeSlotSplits);
        }
        return Api.getService(EnergyApi.class).useTemplate(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 使用预置价格模板
     * id	string	电价模板id
     */
    public XYObservable<Object> useCustomPriceTemplate(String plantUid, String id,
                                                       String provinceCode,
                                                       int gridTaxType,
                                                       String gridTaxPercentage,
                                                       int gridTaxDirection,
                                                       String gridTaxPrice,
                                                       int taxType,
                                                       String taxPercentage,
                                                       int taxDirection,
                                                       String taxPrice,
                                                       String apiKey) {

        // This sends both the tax group and the grid tax group in one request. The int type,
        // percentage and direction fields are always present, while the String values are put as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("provinceCode", provinceCode);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        map.put("gridTaxType", gridTaxType);
        map.put("gridTaxPercentage", gridTaxPercentage);
        map.put("gridTaxDirection", gridTaxDirection);
        map.put("gridTaxPrice", gridTaxPrice);
        map.put("apiKey", apiKey);
        return Api.getService(EnergyApi.class).useTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑税费综合设置
     * taxType	integer	税费类型 0-无，1-税费百分比 2-固定金额
     * taxPercentage	decimal	百分比
     * taxDirection	integer	0增加，1减少
     * taxPrice	decimal	固定金额
     * formula	integer	公式
     */
    public XYObservable<Object> editTaxPriceSetting(String plantUid, String id, int taxType,
                                                    String taxPercentage,
                                                    int taxDirection,
                                                    String taxPrice,
                                                    Integer formula) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        if (null != formula) {
            // The key is only added for a non-null formula. A null formula means taxFormula is
            // absent from the request.
            map.put("taxFormula", formula);
        }
        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑税费综合设置
     * taxType	integer	税费类型 0-无，1-税费百分比 2-固定金额
     * taxPercentage	decimal	百分比
     * taxDirection	integer	0增加，1减少
     * taxPrice	decimal	固定金额
     * formula	integer	公式
     */
    public XYObservable<Object> editTaxPriceSetting2(String plantUid, String id, int taxType,
                                                     String taxPercentage,
                                                     int taxDirection,
                                                     String taxPrice,
                                                     Integer formula,
                                                     String priceRatio,
                                                     Integer timeShareCostDirection,
                                                     String customCostTimeSlotSplits) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        map.put("taxType", taxType);
        map.put("taxPercentage", taxPercentage);
        map.put("taxDirection", taxDirection);
        map.put("taxPrice", taxPrice);
        if (null != formula) {
            map.put("taxFormula", formula);
        }

        // This is put unconditionally, so a null priceRatio still creates the key. That is unlike
        // the two optional fields below it.
        map.put("priceRatio", priceRatio);//税费面板-分时成本比例

        if (null != timeShareCostDirection) {
            map.put("timeShareCostDirection", timeShareCostDirection);//税费面板-是否显示下一时间段分时成本
        }
        // TextUtils.isEmpty treats both null and "" as empty, so in either case
        // customCostTimeSlotSplits is left out of the request.
        if (!TextUtils.isEmpty(customCostTimeSlotSplits)) {
            map.put("customCostTimeSlotSplits", customCostTimeSlotSplits);
        }

        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑电网成本
     */
    public XYObservable<Object> editGridCostTaxPriceSetting(String plantUid,
                                                            String id,
                                                            int gridTaxType,
                                                            String gridTaxPercentage,
                                                            int gridTaxDirection,
                                                            String gridTaxPrice, Integer formula) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        // The endpoint is the same one editTaxPriceSetting uses, but the arguments are stored
        // under the grid-prefixed keys. That makes this call set the grid cost rather than the tax
        // panel.
        map.put("gridTaxType", gridTaxType);
        map.put("gridTaxPercentage", gridTaxPercentage);
        map.put("gridTaxDirection", gridTaxDirection);
        map.put("gridTaxPrice", gridTaxPrice);
        if (null != formula) {
            // The key is taxFormula, not formula, in all three edit methods. It is added only when
            // formula is non-null, so a null leaves the key out of the map instead of mapping it
            // to null.
            map.put("taxFormula", formula);
        }
        return Api.getService(EnergyApi.class).editTaxPriceSetting(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取缓存列表电价模板详情
     * id	string	电价模板id
     * needAddTax 是否需要叠加配电商信息
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsTemplatesDetail(String templateId, int needAddTax) {
        // This shares the endpoint with getPriceSettingsTemplatesDetail2. This variant sends
        // needAddTax and no plantUid, while the other sends plantUid and no needAddTax.
        Map<String, Object> map = new HashMap<>();
        map.put("id", templateId);
        map.put("needAddTax", needAddTax);
        return Api.getService(EnergyApi.class).getPriceSettingsTemplatesDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取本地列表电价模板详情
     * id	string	电价模板id
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsTemplatesDetail2(String plantUid, String templateId) {
        Map<String, Object> map = new HashMap<>();
        // This uses the same endpoint as getPriceSettingsTemplatesDetail, with plantUid instead of
        // needAddTax.
        map.put("plantUid", plantUid);
        map.put("id", templateId);
        return Api.getService(EnergyApi.class).getPriceSettingsTemplatesDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电价模板数量
     */
    public XYObservable<List<TemplateCountBean>> getPriceTemplateCount() {
        // This call takes no parameters, so no map is built and nothing passes through
        // filterNullValue.
        return Api.getService(EnergyApi.class).getPriceTemplateCount();
    }


    /**
     * 获取配电商电价模板列表
     */
    public XYObservable<List<DistributorTemplatesListResponse>> getDistributorPriceSettingsTemplatesList(int pageNo, int pageSize, String direction, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        // direction is put even when null. searchKey is added only when it is neither null nor "".
        map.put("direction", direction);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        return Api.getService(EnergyApi.class).getDistributorPriceSettingsTemplatesList(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 删除电价模板
     * id	string	电价模板id
     */
    public XYObservable<Object> deleteTemplate(String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", templateId);
        return Api.getService(EnergyApi.class).deleteTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 创建电价模板
     */
    public XYObservable<Object> addTemplate(AddPowerPriceRequest addRequest) {
        // addRequest must be non-null, because every getter call on it would throw a
        // NullPointerException. Keep this key list in step with editTemplate, which differs only
        // by adding id.
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addRequest.getPriceMode());
        map.put("direction", addRequest.getDirection());
        map.put("kind", addRequest.getKind());
        map.put("gridProviderName", addRequest.getGridProviderName());
        map.put("name", addRequest.getName());
        map.put("price", addRequest.getPrice());
        map.put("currencyName", addRequest.getCurrencyName());
        map.put("currency", addRequest.getCurrency());
        // Holidays, month splits, time slot splits and peak shaving slots are sent as JSON strings
        // produced by GsonUtils.toJson, not as nested objects.
        map.put("holidays", GsonUtils.toJson(addRequest.getHolidays()));
        map.put("monthSplits", GsonUtils.toJson(addRequest.getMonthSplits()));
        // The key is spelled timeslotSplits, with a lowercase s, while the getter is
        // getTimeSlotSplits. The key spelling is what the request carries.
        map.put("timeslotSplits", GsonUtils.toJson(addRequest.getTimeSlotSplits()));
        map.put("status", addRequest.getStatus());
        map.put("settingsDynamicPriceId", addRequest.getSettingsDynamicPriceId());
        map.put("fixCost", addRequest.getFixCost());
        map.put("transferPrice", addRequest.getTransferPrice());
        map.put("peakPowerPrice", addRequest.getPeakPowerPrice());
        map.put("peakShavingTimeslot", GsonUtils.toJson(addRequest.getPeakShavingTimeslotBeans()));
        return Api.getService(EnergyApi.class).addTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 编辑电价模板
     */
    public XYObservable<Object> editTemplate(String templateId, AddPowerPriceRequest addRequest) {
        // This uses the same fields as addTemplate plus the template id. A change to one method's
        // key list needs the same change in the other.
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addRequest.getPriceMode());
        map.put("id", templateId);
        map.put("direction", addRequest.getDirection());
        map.put("kind", addRequest.getKind());
        map.put("gridProviderName", addRequest.getGridProviderName());
        map.put("name", addRequest.getName());
        map.put("price", addRequest.getPrice());
        map.put("currencyName", addRequest.getCurrencyName());
        map.put("currency", addRequest.getCurrency());
        // These values are serialized to JSON strings the same way as in addTemplate.
        map.put("holidays", GsonUtils.toJson(addRequest.getHolidays()));
        map.put("monthSplits", GsonUtils.toJson(addRequest.getMonthSplits()));
        map.put("timeslotSplits", GsonUtils.toJson(addRequest.getTimeSlotSplits()));
        map.put("status", addRequest.getStatus());
        map.put("settingsDynamicPriceId", addRequest.getSettingsDynamicPriceId());
        map.put("fixCost", addRequest.getFixCost());
        map.put("transferPrice", addRequest.getTransferPrice());
        map.put("peakPowerPrice", addRequest.getPeakPowerPrice());
        map.put("peakShavingTimeslot", GsonUtils.toJson(addRequest.getPeakShavingTimeslotBeans()));
        return Api.getService(EnergyApi.class).editTemplate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 分月电价获取模板
     */
    public XYObservable<AddPowerPriceRequest> getMonthSplits(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid leaves the map empty, so the request carries no plantUid at
        // all.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getMonthSplits(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 节假日获取模板
     */
    public XYObservable<AddPowerPriceRequest> getHolidays(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid is left out, as in getMonthSplits.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getHolidays(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 分时电价获取模板
     */

    public XYObservable<AddPowerPriceRequest> getTimeslotSplits(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty plantUid is left out, as in getMonthSplits.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        return Api.getService(EnergyApi.class).getTimeslotSplits(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取预测信息
     */
    public XYObservable<List<PvForecastBean>> getForecastInfo(String plantUid, String predictionType, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("predictionType", predictionType);
        map.put("deviceSn", deviceSn);
        return Api.getService(EnergyApi.class).getPredictions(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取执行策略
     */
    public XYObservable<List<ExecutionStrategyBean>> getSchedulePlan(String plantUid, String deviceSn, String chartDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // The chartDay argument is sent under the key date, not chartDay.
        map.put("date", chartDay);
        return Api.getService(EnergyApi.class).getSchedulePlan(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取结余统计
     */
    public XYObservable<PlantSavingCountBean> getPlantSavingCount(String plantUid, String deviceSn, String chartMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartMonth", chartMonth);
        return Api.getService(EnergyApi.class).getPlantSavingCount(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 添加电表模块
     */
    public XYObservable<Object> addPlantMeterModule(String plantUid, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        return Api.getService(LoadMonitoringApi.class).addPlantMeterModule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取电表模块列表
     */
    public XYObservable<List<PlantMeterModuleBean>> getPlantMeterModuleList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除电表模块
     */
    public XYObservable<Object> deletePlantMeterModule(String plantUid, String moduleSn, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        // The password is not sent as typed. The map holds the string returned by
        // SaltEnCodeHelper.getPwdAesHexString(password).
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(LoadMonitoringApi.class).deletePlantMeterModule(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电表模块-电量预览
     */
    public XYObservable<GetPlantMeterModuleEnergyPreviewInfoResponse> getPlantMeterModuleEnergyPreviewInfo(String plantUid, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleEnergyPreviewInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取EMS详情信息
     */
    public XYObservable<EmsDetailInfoBean> getEmsInfo(String plantUid, String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("emsModuleSn", emsModuleSn);
        return Api.getService(LoadMonitoringApi.class).getEmsInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取空调基本信息
     */
    public XYObservable<AirConditionDetailBean> getAirConditioningBasicInfo(String plantUid, String deviceSn, String clusterNum, String groupNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        // clusterNum and groupNum are passed as Strings, not numbers.
        map.put("clusterNum", clusterNum);
        map.put("groupNum", groupNum);
        return Api.getService(LoadMonitoringApi.class).getAirConditioningBasicInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电表详情
     */
    public XYObservable<MeterDetailBean> getMeterDetail(String plantUid, String deviceSn, String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsModuleSn", emsModuleSn);
        return Api.getService(LoadMonitoringApi.class).getMeterDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取柴发首页列表
     */
    public XYObservable<DieselGeneratorBean> getDieselHomePage(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(LoadMonitoringApi.class).getDieselHomePage(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 读取单个柴发机配置
     */
    public XYObservable<ReadDieselGeneratorBean> readDieselGenerator(String plantUid, int isEms, String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Only the value 1 selects the emsSn key. Any other value, including 0 or 2, sends the
        // serial number as deviceSn. Exactly one of the two keys is ever sent.
        if (isEms == 1) {
            map.put("emsSn", sn);
        } else {
            map.put("deviceSn", sn);
        }
        return Api.getService(LoadMonitoringApi.class).readDieselGenerator(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 发送柴发机指令
     */
    public XYObservable<Object> writeDieselHandSwitch(int isEms, String sn, String handSwitch) {
        Map<String, Object> map = new HashMap<>();
        // The same rule applies as in readDieselGenerator: isEms == 1 sends emsSn, and anything
        // else sends deviceSn. This command carries no plantUid.
        if (isEms == 1) {
            map.put("emsSn", sn);
        } else {
            map.put("deviceSn", sn);
        }
        // handSwitch is passed through as a String, unchanged.
        map.put("handSwitch", handSwitch);
        return Api.getService(LoadMonitoringApi.class).writeDieselHandSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取柴发机详情
     */
    public XYObservable<DieselDetailBean> getDieselDetail(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(LoadMonitoringApi.class).getDieselDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 保存EMS信息
     */
    public XYObservable<Object> savePlantEmsInfo(String plantUid, String emsModuleSn, String emsModuleName, String moduleBindInfoStr, String updateFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        map.put("emsModuleSn", emsModuleSn);
        map.put("emsModuleName", emsModuleName);
        map.put("moduleBindInfoStr", moduleBindInfoStr);
        // updateFlag is passed as a String exactly as the caller supplies it.
        map.put("updateFlag", updateFlag);
        return Api.getService(LoadMonitoringApi.class).savePlantEmsInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 删除电站下的EMS
     */
    public XYObservable<Object> deletePlantEms(String plantUid, String emsModuleSn, String password, int deleteDeviceFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // deleteDeviceFlag is sent as an int alongside the EMS serial number.
        map.put("deleteDeviceFlag", deleteDeviceFlag);

        map.put("emsModuleSn", emsModuleSn);
        // As with deletePlantMeterModule, the password goes through getPwdAesHexString before
        // being put. deleteDeviceFlag is an int, so it is always present.
        map.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(LoadMonitoringApi.class).deletePlantEms(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 编辑EMS的电表名称
     */
    public XYObservable<Object> editEmsMeter(String plantUid, String deviceSn, String emsModuleSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsModuleSn", emsModuleSn);
        map.put("deviceName", deviceName);
        return Api.getService(LoadMonitoringApi.class).editEmsMeter(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取模块表表图形数据
     */
    public XYObservable<GetPlantMeterModuleChartDataResponse> getPlantMeterModuleChartData(String chartDateType, String plantUid, String moduleSn, String chartDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("moduleSn", moduleSn);
        // chartDateType and all three date fields are always put, whichever granularity is
        // requested.
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(LoadMonitoringApi.class).getPlantMeterModuleChartData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 查询电图形设置
     */
    public XYObservable<List<ChartSettingsListResponse>> getChartSettingsList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(AnalysisApi.class).chartSettingsList(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 保存电图形设置
     */
    public XYObservable<Object> savePlantChartSettings(String plantUid, String chartTypeArr, String showArr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartTypeArr and showArr are passed as prebuilt strings. Their format and element
        // pairing are set by the caller, not here.
        map.put("chartTypeArr", chartTypeArr);
        map.put("showArr", showArr);
        return Api.getService(AnalysisApi.class).savePlantChartSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 获取电池充放电能统计
     */
    public XYObservable<BatteryChargeEnergyData> getBatteryChargeEnergyData(String plantUid, String chartDateType, String deviceSn, String chartDay, String chartWeekStartDay, String chartWeekEndDay,String chartMonth,String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Every date field is put regardless of chartDateType. For example, a week query still
        // carries chartDay, chartMonth and chartYear keys with whatever the caller passed.
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(AnalysisApi.class).getBatteryChargeEnergyData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取电池SOC
     */
    public XYObservable<ChartMultiDataModel> getBatterySOCData(String plantUid, String chartDay, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getBatterySOCData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电网电力曲线分析图形
     */
    public XYObservable<ChartMultiDataModel> getGridCurveAnalysisData(String plantUid, String chartDay, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getGridCurveAnalysisData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 电网电量比较
     */
    public XYObservable<ChartMultiDataModel> getGridEnergyCompareData(String plantUid, String chartCompareType, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartCompareType is passed as a String without any checking here.
        map.put("chartCompareType", chartCompareType);
        map.put("deviceSn", deviceSn);
        return Api.getService(AnalysisApi.class).getGridEnergyCompareData(SaltEnCodeHelper.filterNullValue(map));
    }

    //获取电网侧发电量 电池侧放电量 电网侧消费电量
    public XYObservable<ChartMultiDataModel> getGridEnergyStatisticsData(String plantUid,
                                                                        String chartDateType,
                                                                        String deviceSn,
                                                                        String chartWeekStartDay,
                                                                        String chartWeekEndDay,
                                                                        String chartMonth,
                                                                        String chartYear) {
        // Unlike the storage chart requests, this one takes no chartDay and always uses the
        // deviceSn key, with no emsSn choice.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        // The helper's result replaces map, so the service receives the returned map rather than
        // the one built above.
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getGridEnergyStatisticsData(map);
    }

    //获取家庭日/周/月/年电池电电量
    public XYObservable<SelfUseEnergyModel> getSelfUseEnergyData(String plantUid,
                                                                 boolean isEmsSnDevice,
                                                                 String chartDateType,
                                                                 String deviceSn,
                                                                 String chartDay,
                                                                 String chartWeekStartDay,
                                                                 String chartWeekEndDay,
                                                                 String chartMonth,
                                                                 String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Exactly one of emsSn or deviceSn is set, and both carry the same deviceSn argument. The
        // boolean only decides which key name goes out.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getSelfUseEnergyData(map);
    }

    //获取 square_analysis API
    public XYObservable<ChartMultiDataModel> getStoreEnergyBalanceData(String plantUid,
                                                                       boolean isEmsSnDevice,
                                                                       String chartDateType,
                                                                       String deviceSn,
                                                                       String chartDay,
                                                                       String chartWeekStartDay,
                                                                       String chartWeekEndDay,
                                                                       String chartMonth,
                                                                       String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStoreEnergyBalanceData(map);
    }

    //获取电量对比 API
    public XYObservable<ChartMultiDataModel> getStoreEnergyCompareData(
            String plantUid,
            boolean isEmsSnDevice,
            String chartCompareType,
            String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartCompareType", chartCompareType);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStoreEnergyCompareData(map);
    }

    //获取功率分析 API
    public XYObservable<ChartMultiDataModel> getStorePowerAnalysisData(String plantUid,
                                                                       boolean isEmsSnDevice,
                                                                       String chartDay,
                                                                       String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStorePowerAnalysisData(map);
    }

    //次级电池 - 自使用电量走势图
    public XYObservable<SelfUseEnergyModel> getSecSelfUseEnergyData(String plantUid, String chartDateType, int snType,
                                                                    String deviceSn, String chartDay, String chartWeekStartDay,
                                                                    String chartWeekEndDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // snType picks the key for the serial. With 1, deviceSn is sent only when it is non-empty,
        // so a null or "" serial leaves just plantUid and the chart keys. With 2 it is sent as
        // emsSn. Any other value, such as 0 or 3, sends it as moduleSn. In these last two cases
        // the key is set even when deviceSn is empty.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            // This branch takes every snType other than 1 and 2, not just one code.
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecSelfUseEnergyData(map);
    }

    //次级电池 -  功率分析
    public XYObservable<ChartMultiDataModel> getSecPowerAnalysisData(String plantUid, int snType,
                                                                     String deviceSn, String chartDay
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same snType rule as getSecSelfUseEnergyData: 1 sends deviceSn only when it is non-empty,
        // 2 sends emsSn, anything else sends moduleSn.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDay", chartDay);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecPowerAnalysisData(map);
    }

    //获取柴发功率 api
    public XYObservable<ChartMultiDataModel> getDieselPowerChart(String plantUid,
                                                                 String deviceSn,
                                                                 String chartDay) {
        // This request always uses the deviceSn key, with no snType or emsSn choice.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getDieselPowerChart(map);
    }

    //获取柴发电量 api
    public XYObservable<ChartMultiDataModel> getDieselEnergyChart(String plantUid,
                                                                  String deviceSn,
                                                                  String chartDateType,
                                                                  String chartDay,
                                                                  String chartMonth,
                                                                  String chartYear) {
        // This request takes no week range, unlike the battery energy requests.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getDieselEnergyChart(map);
    }

    //次级电池 -   电量对比
    public XYObservable<ChartMultiDataModel> getSecEnergyBalanceData(String plantUid, String chartDateType, int snType,
                                                                     String deviceSn, String chartDay, String chartWeekStartDay,
                                                                     String chartWeekEndDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // Same snType rule as getSecSelfUseEnergyData: 1 sends deviceSn only when it is non-empty,
        // 2 sends emsSn, anything else sends moduleSn.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecEnergyBalanceData(map);
    }

    //查询充电桩使用说明链接 api
    public XYObservable<GetChargerInstructionUrlResponse> getChargerInstructionUrl() {
        // The map is empty, yet it still goes through filterNullValue, like every other request
        // here.
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(PilesApi.class)
                .getChargerInstructionUrl(SaltEnCodeHelper.filterNullValue(map));
    }

    //添加充电桩 API
    public XYObservable<AddEvChargerBean> addEvCharger(String chargerDeviceSn, String plantUid) {
        // The charger calls that follow send the same chargerDeviceSn and plantUid pair. Only the
        // service method and any extra fields differ.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .addEvCharger(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电桩桩详情 API
    public XYObservable<GetChargerDetailResponse> getChargerDetail(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerDetail(SaltEnCodeHelper.filterNullValue(params));
    }

    //根据充电桩记录生成账单 API
    public XYObservable<GenerateChargeBillBean> generateBillFromCharge(String chargerRecordIds, String company, String licensePlate, String unitPrice, String currencyLabel, String dataTime) {
        Map<String, Object> params = new HashMap<>();
        // The record ids arrive as one String and are sent as given. Nothing here splits, joins or
        // checks them.
        params.put("chargerRecordIds", chargerRecordIds);
        params.put("company", company);
        params.put("licensePlate", licensePlate);
        // unitPrice is a String and is not parsed or checked here.
        params.put("unitPrice", unitPrice);
        params.put("currencyLabel", currencyLabel);
        params.put("dataTime", dataTime);
        return Api.getService(PilesApi.class)
                .generateBillFromCharge(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取我的电车 API
    public XYObservable<GetMyEVInfoResponse> getMyEVInfo(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getMyEVInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存我的电车 api
    public XYObservable<Object> saveMyEVInfo(String chargerDeviceSn, String plantUid, String carId, String carAlias, String carManufacturer, String carModel, String purchaseYear) {
        // All car fields are Strings, purchaseYear included, and are sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("carId", carId);
        params.put("carAlias", carAlias);
        params.put("carManufacturer", carManufacturer);
        params.put("carModel", carModel);
        params.put("purchaseYear", purchaseYear);

        return Api.getService(PilesApi.class)
                .saveMyEVInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //查询充电计划设置信息 API
    public XYObservable<GetChargerPlanSettingsInfoResponse> getChargerPlanSettingsInfo(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerPlanSettingsInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存充电计划预约 API
    public XYObservable<Object> saveChargePlanAppointment(String chargerDeviceSn, String plantUid, String startTime, String endTime, String recordId) {
        // recordId goes out with the times. The null filter decides whether an absent id reaches
        // the server.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("recordId", recordId);
        return Api.getService(PilesApi.class)
                .saveChargePlanAppointment(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存充电计划开关状态 API
    public XYObservable<Object> saveChargePlanSwitchStatus(String chargerDeviceSn, String plantUid, String switchStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("switchStatus", switchStatus);
        return Api.getService(PilesApi.class)
                .saveChargePlanSwitchStatus(SaltEnCodeHelper.filterNullValue(params));
    }

    //删除充电计划预约 API
    public XYObservable<Object> deleteChargePlanAppointment(String chargerDeviceSn, String plantUid, String recordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("recordId", recordId);
        return Api.getService(PilesApi.class)
                .deleteChargePlanAppointment(SaltEnCodeHelper.filterNullValue(params));
    }

    //删除充电桩 API
    public XYObservable<Object> deleteEvCharger(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .deleteEvCharger(SaltEnCodeHelper.filterNullValue(params));
    }

    //开始充电 API
    public XYObservable<Object> startCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .startCharging(SaltEnCodeHelper.filterNullValue(params));
    }

    //停止充电 API
    public XYObservable<Object> stopCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .stopCharging(SaltEnCodeHelper.filterNullValue(params));
    }

    //一键快充 API
    public XYObservable<Object> fastCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .fastCharging(SaltEnCodeHelper.filterNullValue(params));
    }


    //充电记录 API
    public XYObservable<List<ChargeRecordListBean>> chargeRecordList(String chargerDeviceSn, String plantUid, int chartDateType, int pageNo, String chartDay, String chartMonth, String chartWeekEndDay, String chartWeekStartDay, int isNewCharger) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // The int arguments are boxed, so chartDateType, pageNo and isNewCharger are always
        // present. Only the String arguments can be null.
        params.put("chartDateType", chartDateType);
        params.put("pageNo", pageNo);
        // The page size is fixed at 10 and sent as the String "10", while pageNo goes out as an
        // int. Unlike alarmList, callers cannot change it.
        params.put("pageSize", "10");
        params.put("chartDay", chartDay);
        params.put("chartMonth", chartMonth);
        params.put("chartWeekEndDay", chartWeekEndDay);
        params.put("chartWeekStartDay", chartWeekStartDay);
        params.put("isNewCharger", isNewCharger);
        return Api.getService(PilesApi.class)
                .chargeRecordList(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 用电统计图表数据
     */
    public XYObservable<ChartMultiDataModel> getUsageStatisticsChartData(String chargerDeviceSn, String plantUid, int chartDateType, int chartType, String chartDay, String chartMonth, String chartWeekEndDay, String chartWeekStartDay, String chartYear) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // chartDateType and chartType are ints, so they are always sent. Only the String chart
        // arguments can be null.
        params.put("chartDateType", chartDateType);
        params.put("chartType", chartType);
        params.put("chartDay", chartDay);
        params.put("chartMonth", chartMonth);
        params.put("chartWeekEndDay", chartWeekEndDay);
        params.put("chartWeekStartDay", chartWeekStartDay);
        params.put("chartYear", chartYear);
        return Api.getService(PilesApi.class)
                .getUsageStatisticsChartData(SaltEnCodeHelper.filterNullValue(params));
    }


    //上传文件 api
    public Call<UpLoadResponse> uploadFile(int fileType, File file) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The multipart field is named "file" and keeps the local file name. The file's bytes are
        // read when the request body is written, not here, so the file must still exist when the
        // call runs.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A Retrofit Call sends nothing until the caller executes or enqueues it. This goes
        // through getServiceAllResponse, not getService.
        return Api.getServiceAllResponse(UserApi.class).uploadFile(fileType, part);
    }

    /**
     * Same multipart upload as uploadFile, but returned as an XYObservable instead of a Call.
     */
    public XYObservable<UpLoadResponse> uploadFile1(int fileType, File file) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return Api.getServiceAllResponse(UserApi.class).uploadFile1(fileType, part);
    }


    //获取告警列表 API
    public XYObservable<List<AlarmListBean>> alarmList(String chargerDeviceSn, String plantUid, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("pageNo", pageNo);
        // pageNo and pageSize are both chosen by the caller here, unlike chargeRecordList, which
        // fixes the size.
        params.put("pageSize", pageSize);
        return Api.getService(PilesApi.class)
                .alarmList(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取用户手册列表 api
    public XYObservable<List<UserManualBean>> getUserManualList(int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize are both chosen by the caller.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return Api.getService(UserApi.class)
                .getUserManualList(SaltEnCodeHelper.filterNullValue(params));
    }


    //获取反馈类型列表 api
    public XYObservable<List<FeedbackTypeBean>> getFeedbackType() {
        // The map is empty, yet it still goes through filterNullValue, like every other request
        // here.
        HashMap<String, Object> params = new HashMap<>();
        return Api.getService(UserApi.class)
                .getFeedbackType(SaltEnCodeHelper.filterNullValue(params));
    }

    //添加用户反馈 api
    public XYObservable<Object> addFeedback(List<String> typeIds, List<String> pictures, String advice, String email) {
        Map<String, Object> params = new HashMap<>();
        // Both lists are put in as List values, not joined into one string.
        params.put("typeIds", typeIds);
        params.put("pictures", pictures);
        params.put("advice", advice);
        params.put("email", email);
        return Api.getService(UserApi.class)
                .addFeedback(SaltEnCodeHelper.filterNullValue(params));
    }

    //设置邮箱推送接口 api
    public XYObservable<Object> setEmailPushSetting(String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        // allowedToPushMail is passed as a String, not a boolean.
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class)
                .setEmailPushSetting(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电桩运行数据 API
    public XYObservable<GetChargerRunDataResponse> getChargerRunData(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerRunData(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取远程控制设置参数 API
    public XYObservable<GetEvChargerRemoteParamInfoResponse> getEvChargerRemoteParamInfo(String chargerDeviceSn, String plantUid, boolean isCloudLink) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // true is sent as 1 and false as 0, not as a boolean value.
        params.put("isCloudLink", isCloudLink ? 1 : 0);
        return Api.getService(PilesApi.class)
                .getEvChargerRemoteParamInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存远程控制设置参数 API
    public XYObservable<Object> saveEvChargerRemoteParam(String chargerDeviceSn, String plantUid, SaveEvChargerRemoteParamRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // The request's fields are merged after chargerDeviceSn and plantUid, so a request field
        // with the same key replaces the argument value. The filter is applied only after the
        // merge, so it covers the request's fields too.
        params.putAll(SaltEnCodeHelper.object2Map(request));
        return Api.getService(PilesApi.class)
                .saveEvChargerRemoteParam(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电页最新信息接口
    public XYObservable<ChargePilePageInfoBean> getChargerChargePageInfo(String chargerSn, int refreshChargerStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerSn", chargerSn);
        // This request keys the charger as chargerSn, not chargerDeviceSn as the other charger
        // calls do. refreshChargerStatus is an int and is always sent.
        params.put("refreshChargerStatus", refreshChargerStatus);
        return Api.getService(PilesApi.class)
                .getChargerChargePageInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取充电管控配置
     */
    public XYObservable<ChargerManagerConfigBean> readChargerManagerConfig(String plantUid, String chargerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chargerSn", chargerSn);
        // The device's default zone ID, such as "Asia/Shanghai", is read when the map is built. A
        // later change of the device zone doesn't alter a request that is already built.
        map.put("timeZone", TimeZone.getDefault().getID());
        return Api.getService(PilesApi.class).readChargerManagerConfig(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开启AI充电-关闭
     */
    public XYObservable<Object> editEvChargerAiSwitch(String plantUid, String deviceSn, int toggle) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // deviceSn goes out under chargerSn, and toggle is passed through unchanged as an int.
        map.put("chargerSn", deviceSn);
        map.put("toggle", toggle);
        return Api.getService(PilesApi.class).editEvChargerAiSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 保存AI规划-保存
     */
    public XYObservable<Object> saveEvChargerAiPlanSetting(String carId, String chargerSn, String batteryCapacity, String userOwnSoc, String expectedReservationTime) {
        Map<String, Object> map = new HashMap<>();
        // All values stay strings, so the client parses no numbers here.
        map.put("carId", carId);
        map.put("chargerSn", chargerSn);
        map.put("carBatCapacity", batteryCapacity);
        map.put("carStartSoc", userOwnSoc);
        map.put("planUsageTime", expectedReservationTime);
        return Api.getService(PilesApi.class).saveEvChargerAiPlanSetting(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * AI规划
     */
    public XYObservable<EvChargerAiPlanSettingBean> getEvChargerAiPlanSettingStatus(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getEvChargerAiPlanSettingStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * ai充电-规划曲线 - 数据
     */
    public XYObservable<ChartMultiDataModel> getEvChargerScheduleCurve(String deviceSn, String dateStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("dataTime", dateStr);
        return Api.getService(PilesApi.class).getEvChargerScheduleCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * ai充电-规划曲线-规划日志
     */
    public XYObservable<EvChargerScheduleBean> listEvChargerSchedule(String deviceSn, String dateStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("dataTime", dateStr);
        return Api.getService(PilesApi.class).listEvChargerSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 下发充电管控配置
     */
    public XYObservable<Object> writeChargerManagerConfig(String chargerSn, int chargerType, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        map.put("chargerType", chargerType);
        // The serialized config string is sent under the key chargerManagerStr.
        map.put("chargerManagerStr", value);
        return Api.getService(PilesApi.class).writeChargerManagerConfig(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取充电桩实时数据
     */
    public XYObservable<ChargePileRunDataBean> getChargerPileRunData(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPileRunData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电控制
     *
     * @param operType        操作值
     * @param chargerWorkMode 当前充电模式
     */
    public XYObservable<Object> chargerChargeSwitch(String deviceSn, int operType, int chargerWorkMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        // Both ints are passed through unchanged. chargerWorkMode is the mode in effect when the
        // control is sent.
        map.put("operType", operType);
        map.put("chargerWorkMode", chargerWorkMode);
        return Api.getService(PilesApi.class).chargerChargeSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 编辑充电桩别名
     */
    public XYObservable<Object> editChargerAliases(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("aliases", deviceName);
        return Api.getService(PilesApi.class).editChargerAliases(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除充电桩
     */
    public XYObservable<Object> deleteEVCharger(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This request keys the serial as chargerDeviceSn, unlike the chargerSn used by the other
        // charger calls in this class.
        map.put("chargerDeviceSn", deviceSn);
        return Api.getService(PilesApi.class).deleteEVCharger(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取充电桩详情
     */
    public XYObservable<ChargePileDetailBean> getChargerDetailInfo(String deviceSn, int chargerType) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        map.put("chargerType", chargerType);
        return Api.getService(PilesApi.class).getChargerDetailInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电计划 - 数据
     */
    public XYObservable<ChargerPlanBaseBean> getChargerPlanDataList(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPlanDataList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 充电计划 - 列表
     */
    public XYObservable<ChargerPlanListDataBean> getChargerPlanList(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerPlanList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * app获取告警统计数据
     */
    public XYObservable<ChargerAlarmCountBean> getChargerAlarmStatistics(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerSn", deviceSn);
        return Api.getService(PilesApi.class).getChargerAlarmStatistics(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Capitalised parameters map to camelCase keys. authorizeFlag and visitorType are ints, so
     * those two keys are always put with a value.
     */
    public XYObservable<SaveVisitorResponse> saveVisitorInfo(String VisitorName, String Email, String EmailCode, String CountryCode, String Phone, String Industry, String Remarks, String CompanyName, int authorizeFlag, int visitorType) {
        Map<String, Object> map = new HashMap<>();
        map.put("visitorName", VisitorName);
        map.put("email", Email);
        map.put("emailCode", EmailCode);
        map.put("countryCode", CountryCode);
        map.put("phone", Phone);
        map.put("industry", Industry);
        map.put("remarks", Remarks);
        map.put("companyName", CompanyName);
        map.put("authorizeFlag", authorizeFlag);
        map.put("visitorType", visitorType);
        return Api.getService(CommonApi.class).saveVisitor(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> sendEmailCode(String email, String type, boolean checkEnterpriseEmail) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("type", type);
        map.put("checkEnterpriseEmail", checkEnterpriseEmail);
        return Api.getService(CommonApi.class).sendEmailCode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSettingBean> getPlantFuncSet(String plantUid) {
        // The plant UID goes straight to the service, with no map and no filterNullValue step.
        return Api.getService(PlantApi.class).getPlantFuncSet(plantUid);
    }

    public XYObservable<FunctionSetUpdate> changeFunctionSetting(String plantUid, String funcSettingKey, int onOff, int intelligenceStrategyMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("funcSettingKey", funcSettingKey);
        map.put("onOff", onOff);
        // -1 means no strategy mode is sent
        if (intelligenceStrategyMode != -1) {
            map.put("intelligenceStrategyMode", intelligenceStrategyMode);
        }
        return Api.getService(PlantApi.class).changeFunctionSetting(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<SuitAreaBean>> getDynamicPriceSettingArea(String settingsDynamicPriceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        return Api.getService(EnergyApi.class).getDynamicPriceSettingArea(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<DynamicPriceItemBean>> getLatestDynamicPrice(String plantPriceSettingsId, String settingsDynamicPriceId, String provinceCode, String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantPriceSettingsId", plantPriceSettingsId);
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        map.put("provinceCode", provinceCode);
        // The date is read when this method runs, not when the returned observable is subscribed.
        // A request built just before midnight and started after it still carries the value read
        // at build time.
        map.put("date", Utils.getNowDateShort());
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getLatestDynamicPrice(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DynamicPriceExtendBean> getLatestDynamicPriceExtend(String plantPriceSettingsId, String settingsDynamicPriceId, String provinceCode, String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantPriceSettingsId", plantPriceSettingsId);
        map.put("settingsDynamicPriceId", settingsDynamicPriceId);
        map.put("provinceCode", provinceCode);
        // Same build-time date as getLatestDynamicPrice. Keep the two requests in step if the date
        // source changes.
        map.put("date", Utils.getNowDateShort());
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getLatestDynamicPriceExtend(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSavingGuideInfoBean> getAiSavingGuideInfo(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getAiSavingGuideInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSuggestTradeSettingBean> getAiSuggestTradeSettings(String plantUid, boolean enableSellEnergy) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This call sends the flag as the int 1 or 0, while sendEmailCode and personProtocolAuth
        // put a Java boolean. Changing either form changes what that server call receives.
        map.put("enableSellEnergy", enableSellEnergy ? 1 : 0);
        return Api.getService(EnergyApi.class).getAiSuggestTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<TradePreferenceSettingsBean> getTradePreferenceSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getTradePreferenceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSetUpdate> saveTradePreferenceSettings(String plantUid, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // putAll runs after plantUid is set, so a "plantUid" key inside param replaces the
        // argument. HashMap.putAll throws NullPointerException when param is null, so callers must
        // pass a map, even an empty one.
        map.putAll(param);
        return Api.getService(EnergyApi.class).saveTradePreferenceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<PriceModeListBean>> getPriceModeList(String plantUid, String direction, int location) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the plantUid key
        // out instead of sending an empty value.
        if (!TextUtils.isEmpty(plantUid)) {
            map.put("plantUid", plantUid);
        }
        map.put("direction", direction);
        map.put("location", location);
        return Api.getService(EnergyApi.class).getPriceModeList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<TemplateCountryBean>> getTemplateCountryList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries no parameters, but the empty map still goes through filterNullValue
        // like every other request.
        return Api.getService(EnergyApi.class).getTemplateCountryList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantSavingAnalysisSettingsBean> getPlantSavingAnalysisSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPlantSavingAnalysisSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getCostAnalysisData(String plantUid, String chartDateType, String deviceSn, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Every period field is put whatever chartDateType is. HashMap accepts null values, so
        // callers can pass null for the fields that don't apply before the map goes through
        // filterNullValue.
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getCostAnalysisData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantExpenseCurve(String plantUid, String chartDateType, String deviceSn, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same parameter set and keys as getCostAnalysisData, aimed at a different AnalysisApi
        // endpoint.
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getPlantExpenseCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantPriceList(String plantUid, String chartDateType, String deviceSn, String chartDay, String sDay, String eDay, String month, String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Of the three chart requests here, only this one has a day field.
        map.put("chartDay", chartDay);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", sDay);
        map.put("chartWeekEndDay", eDay);
        map.put("chartMonth", month);
        map.put("chartYear", year);
        return Api.getService(AnalysisApi.class).getPlantPriceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getEnergyStatisticsChartData(String plantUid, String chartDay, String sn, String timeStep, String hourBegin, String hourEnd) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // chartDay is sent under the key chartDate, and sn under deviceSn.
        map.put("chartDate", chartDay);
        map.put("deviceSn", sn);
        map.put("timeStep", timeStep);
        map.put("hourBegin", hourBegin);
        map.put("hourEnd", hourEnd);
        return Api.getService(AnalysisApi.class).getEnergyStatisticsChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSettingHomeBean> getPlantFuncSettingShow(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // As with plantUid in getPriceModeList, a null or empty deviceSn omits the key entirely.
        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        return Api.getService(PlantApi.class).getPlantFuncSettingShow(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantShowAiSavingBean> checkPlantShowAiSaving(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantShowAiSaving(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantSiteLayoutBean> getPlantSiteLayoutData(String plantUid, String deviceSn, String running) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // A single serial goes under the plural key deviceSns as one string.
        map.put("deviceSns", deviceSn);
        map.put("runningState", running);

        return Api.getService(PlantApi.class).getPlantSiteLayoutData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PlantPhysicalViewBean> getPlantDataViews(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantDataViews(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PowerAndPVPowerBean> getPlantPowerAndPVPowerCurve(String plantUid, String chartDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("dataTime", chartDate);
        return Api.getService(PlantApi.class).getPlantPowerAndPVPowerCurve(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PvPowerSubGroupData> getSubGroupData(String plantUid, String deviceSn, String groupId, String name, String chartDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("groupId", groupId);

        map.put("dataItemName", name);
        map.put("dataTime", chartDate);

        return Api.getService(PlantApi.class).getSubGroupData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取协议版本信息
     */
    public XYObservable<ProtocolPopBean> getProtocolForRole() {
        return Api.getService(CommonApi.class).getProtocolForRole();
    }

    /**
     * 授权/撤销协议
     *
     * @param protocolEnum 协议类型
     * @param version      版本
     * @param isCancelAuth 撤销授权传true
     */
    public XYObservable<Boolean> personProtocolAuth(String protocolEnum, String version, boolean isCancelAuth) {
        Map<String, Object> map = new HashMap<>();
        map.put("protocolEnum", protocolEnum);
        map.put("version", version);
        // true revokes the authorisation and false grants it. The flag is sent as a boolean.
        map.put("isCancelAuth", isCancelAuth);
        return Api.getService(CommonApi.class).personProtocolAuth(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AiSavingCountBean> remainAiSavingCount(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).remainAiSavingCount(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<UserSharePlantList> getUserSharePlantList(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Paging is always switched on.
        map.put("enablePage", 1);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getUserSharePlantList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Removes a plant that another user shared with this one from this user's list.
     */
    public XYObservable<Object> deleteSharePlant(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).deleteSharePlant(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 更改分享电站列表的排序
     */
    public XYObservable<Object> editEndUserPlantSort(String changePlantsStr) {
        Map<String, Object> map = new HashMap<>();
        // The whole new order travels as one string under the key plantSortsStr.
        map.put("plantSortsStr", changePlantsStr);
        return Api.getService(PlantApi.class).editEndUserPlantSort(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 检测电站设备的电池类型
     */
    public XYObservable<PlantDeviceBatteryType> checkPlantDeviceBatteryType(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkPlantDeviceBatteryType(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * The caller supplies the capacity data already encoded as a string. It is forwarded unchanged
     * under deviceBatCapacityJsonStr.
     */
    public XYObservable<Object> saveDeviceBatCapacity(String deviceBatCapacityJsonStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceBatCapacityJsonStr", deviceBatCapacityJsonStr);
        return Api.getService(PlantApi.class).saveDeviceBatCapacity(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSetUpdate> plantSavingCheck(String plantUid, Integer type, Integer savingSwitch, Integer enableSellEnergy){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("savingSwitch", savingSwitch);
        map.put("enableSellEnergy", enableSellEnergy);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Adds entranceSource and the green electricity trade fields to plantSavingCheck's set. All
     * four saving variants post to the same endpoint.
     */
    public XYObservable<FunctionSetUpdate> plantSavingCheck2(String plantUid, Integer type, Integer entranceSource, Integer savingSwitch, Integer enableSellEnergy, int isJoinElecTrade, String sellPriceDiff, String sellHour, String maxSellPower){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("entranceSource", entranceSource);
        map.put("savingSwitch", savingSwitch);
        map.put("enableSellEnergy", enableSellEnergy);
        // isJoinElecTrade is a primitive int, so it is boxed and always present in the map. Only
        // the Integer and String arguments can be null.
        map.put("isJoinElecTrade", isJoinElecTrade);
        map.put("sellPriceDiff", sellPriceDiff);
        map.put("sellHour", sellHour);
        map.put("maxSellPower", maxSellPower);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Posts to the same plantSavingCheck endpoint as the other variants, with a field set chosen
     * by the caller instead of fixed parameters.
     */
    public XYObservable<FunctionSetUpdate> plantSavingCheck3(String plantUid, Integer type, Integer entranceSource, Map<String, Object> param){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("entranceSource", entranceSource);
        // The param entries are added after plantUid, type and entranceSource. A param key with
        // one of those names therefore replaces the argument value. A null param throws
        // NullPointerException from HashMap.putAll before any request is built.
        map.putAll(param);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    //关闭省钱模式（ai）
    public XYObservable<FunctionSetUpdate> closeAiSaving(String plantUid, String cancelReason,String otherReason){
        // Closing always sends type 0 and savingSwitch 0 to the plantSavingCheck endpoint that the
        // plantSavingCheck variants also use.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", 0);
        // TextUtils.isEmpty is true for both null and "". An empty reason therefore leaves the key
        // out of the map rather than sending an empty value. The cancelReason argument travels
        // under the key closeReasonType.
        if(!TextUtils.isEmpty(cancelReason))
            map.put("closeReasonType", cancelReason);
        if(!TextUtils.isEmpty(otherReason))
            map.put("otherReason", otherReason);
        map.put("savingSwitch", 0);
        // Unlike the reason fields, enableSellEnergy is put as an explicit null rather than left
        // out. It then goes through filterNullValue like any null argument here.
        map.put("enableSellEnergy", null);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    // 获取ai省钱主开关及相关状态信息
    public XYObservable<PlantSavingCheckStatus> getPlantSavingCheckStatus(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantSavingCheckStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    //查询项目是否显示参与城市绿电交易
    public XYObservable<CheckIfShowElecTradeBean> getCheckIfShowJoinElecTrade(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getCheckIfShowJoinElecTrade(SaltEnCodeHelper.filterNullValue(map));
    }

    //获取城市绿电交易设置信息
    public XYObservable<PlantElecTradeSettingBean> getPlantElecTradeSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantElecTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    //保存城市绿电交易设置信息
    public XYObservable<Object> savePlantElecTradeSettings(String plantUid,int isJoinElecTrade,String sellPriceDiff,String sellHour,String maxSellPower) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // isJoinElecTrade is a primitive int and is always put. The three String fields may be
        // null.
        map.put("isJoinElecTrade", isJoinElecTrade);//是否设置城市绿电交易
        map.put("sellPriceDiff", sellPriceDiff);//购卖电差价(ct/kWh)
        map.put("sellHour", sellHour);//最低购电小时数
        map.put("maxSellPower", maxSellPower);//最大购电功率(W)
        return Api.getService(PlantApi.class).savePlantElecTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    //ai省钱模式（授权协议）
    public XYObservable<AiSavingPlantAuthBean> getAiSavingAuthAgreement(){
        // The only call in this class that sends no parameter map and does not go through
        // filterNullValue.
        return Api.getService(PlantApi.class).getAiSavingAuthAgreement();
    }

    //更新财务授权的用户勾选情况
    public XYObservable<Object> updateAiSavingPlantAuth(String plantUid,int authorizeCheck){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // authorizeCheck is a primitive int and is always put. Per the note, 0 means unchecked and
        // 1 means checked.
        map.put("authorizeCheck", authorizeCheck);//0:未勾选 1：勾选
        return Api.getService(PlantApi.class).updateAiSavingPlantAuth(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> bindHome(String plantUid, String bluetoothUid,String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        // The device is identified by both bluetoothUid and deviceSn when it is bound to plantUid.
        map.put("bluetoothUid", bluetoothUid);
        map.put("deviceSn", deviceSn);
        map.put("plantUid", plantUid);
        return Api.getService(StorageApi.class).bindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindHome(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Unbinding needs only deviceSn. No plantUid is sent.
        return Api.getService(StorageApi.class).unbindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetWorkingModeResponse> getWorkingMode(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getWorkingMode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setWorkingMode(String deviceSn, String workMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("workMode", workMode);
        return Api.getService(StorageApi.class).setWorkingMode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetChargePlanResponse> getChargePlan(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getChargePlan(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setChargePlan(String deviceSn, List<GetChargePlanResponse.ChargeListBean> chargeList) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The plan list is serialized to one JSON string here. The request carries chargeList as
        // text, not as nested fields. Adding or renaming a field in ChargeListBean changes that
        // JSON.
        map.put("chargeList", GsonUtils.toJson(chargeList));
        return Api.getService(StorageApi.class).setChargePlan(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetChargePowerResponse> getChargePower(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getChargePower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setChargePower(String deviceSn, String powerSetChargePower) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The power value is sent as a string under powerSetChargePower. Any unit or scaling is up
        // to the caller.
        map.put("powerSetChargePower", powerSetChargePower);
        return Api.getService(StorageApi.class).setChargePower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetBatteryLimitResponse> getBatteryLimit(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getBatteryLimit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setBatteryLimit(String deviceSn, String chargeLimit, String dischargeLimit) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Both limits are passed as strings exactly as the caller formats them. A null limit goes
        // through filterNullValue like any other null field.
        map.put("chargeLimit", chargeLimit);
        map.put("dischargeLimit", dischargeLimit);
        return Api.getService(StorageApi.class).setBatteryLimit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceDetailInfoResponse> getDeviceDetailInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceDetailInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetEnergyFlowerResponse> getEnergyFlower(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getEnergyFlower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetUserHasDeviceResponse> getUserHasDevice() {
        HashMap<String, Object> map = new HashMap<>();
        // No fields are added, so the request is built from an empty map.
        return Api.getService(StorageApi.class).getUserHasDevice(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AddPlantHomeResponse> addPlantHome(String plantName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantName", plantName);
        return Api.getService(StorageApi.class).addPlantHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> editPlantHome(String plantUid, String plantName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("plantName", plantName);
        return Api.getService(StorageApi.class).editPlantHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> hasBindHome(String bluetoothUid) {
        // The bound-home check is keyed by bluetoothUid only, not by deviceSn.
        Map<String, Object> map = new HashMap<>();
        map.put("bluetoothUid", bluetoothUid);
        return Api.getService(StorageApi.class).hasBindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setParaValue(String deviceSn, String address, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("address", address);
        map.put("value", value);
        // Writes a raw value to the given device address as strings. No range or format check
        // happens here.
        return Api.getService(StorageApi.class).setParaValue(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageHotDataResponse> getMobileStorageHotData(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getMobileStorageHotData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageDeviceTaskResponse> getMobileStorageDeviceTask(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getMobileStorageDeviceTask(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPortableUpgradeProgressResponse> getPortableUpgradeProgress(String taskId) {
        Map<String, Object> map = new HashMap<>();
        // The upgrade progress is looked up by taskId, not by device serial.
        map.put("taskId", taskId);
        return Api.getService(StorageApi.class).getPortableUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> startUpgradePortable(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        // Starts the upgrade for an existing taskId, keyed the same way as
        // getPortableUpgradeProgress.
        return Api.getService(StorageApi.class).startUpgradePortable(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> calibrationTime(String deviceSn, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The time argument is sent under the key timeStr. Its format is whatever the caller
        // passes.
        map.put("timeStr", time);
        return Api.getService(StorageApi.class).calibrationTime(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceServiceTimeResponse> getDeviceServiceTime(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceServiceTime(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<GetMobileStorageHotAlarmResponse>> getHotAlarmBean(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getHotAlarmBean(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageAlarmDetailResponse> getAlarmDetailInfoBean(String registerBit) {
        Map<String, Object> map = new HashMap<>();
        // Alarm detail is requested by registerBit alone. No device serial goes into this map.
        map.put("registerBit", registerBit);
        return Api.getService(StorageApi.class).getAlarmDetailInfoBean(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceBaseInfoResponse> getDeviceBaseInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceBaseInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> saveDeviceName(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceName);
        return Api.getService(StorageApi.class).saveDeviceName(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询第三方品牌列表
     * @param brandFlag 0:品牌灯展示已绑定 1：品牌灯不展示已绑定 默认展示
     */
    public XYObservable<ThirdBrandListBean> getThirdBrandList(String plantUid,int brandFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // brandFlag is a primitive int and is always put, so the caller always chooses 0 or 1. The
        // default in the note above cannot be reached by omitting it.
        map.put("brandFlag", brandFlag);
        return Api.getService(PlantApi.class).getThirdBrandList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取能够绑定的第三方品牌列表
     */
    public XYObservable<List<ThirdBrandInfoBean>> getListThirdPartyBrand(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getListThirdPartyBrand(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取已绑定的第三方设备列表
     * @param bindBrandId 绑定的第三方品牌Id
     */
    public XYObservable<List<ThirdBrandDeviceBean>> getThirdPartDeviceList(String plantUid,String bindBrandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        return Api.getService(PlantApi.class).getThirdPartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ThirdPartHoustListBean> queryThirdPartHoustList(String plantUid, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This query uses the key brandId, as bindByOauth2 does. The other third-party calls use
        // bindBrandId.
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).queryThirdPartHoustList(SaltEnCodeHelper.filterNullValue(map));

    }

    /**
     * 判断根据ID是否已绑定第三方品牌
     * @param bindBrandId 绑定的第三方品牌Id
     */
    public  XYObservable<Object> getThirdPartHasBound(String plantUid, String bindBrandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        return Api.getService(PlantApi.class).getThirdPartHasBound(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 绑定第三方品牌
     * @param bindBrandId 品牌Id
     * @param accessToken staticToken
     * @param xToken 登录后获取的token
     */
    public  XYObservable<Object> bindThirdBrand(String plantUid,String bindBrandId,String accessToken, String xToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        map.put("accessToken", accessToken);
        // accessToken and xToken go into the request map as plain fields, alongside plantUid and
        // bindBrandId.
        map.put("xToken", xToken);
        return Api.getService(PlantApi.class).bindThirdBrand(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 绑定第三方
     *
     * @param plantUid      电站uid
     * @param brandId       品牌id
     * @param oauth2Code    获取Code
     */
    public XYObservable<Object> bindByOauth2(String plantUid, String brandId, String oauth2Code) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("brandId", brandId);
        // The OAuth2 code is forwarded as given, next to plantUid and brandId.
        map.put("oauth2Code",oauth2Code);
        return Api.getService(PlantApi.class).bindByOauth2(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 解绑第三方品牌
     * @param bindBrandId  绑定的品牌Id
     * @param boundThirdPartUserId 查询已绑定的第三方品牌列表返回的ID
     */
    public XYObservable<Object> unBindThirdBrand(String plantUid,String bindBrandId,String boundThirdPartUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        // boundThirdPartUserId is the ID from the bound third-party list, as noted above.
        // bindBrandId alone is not enough to unbind.
        map.put("boundThirdPartUserId", boundThirdPartUserId);
        return Api.getService(PlantApi.class).unBindThirdBrand(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 设备开机
     * @param deviceCode 设备code
     * @param mode hvac:空调（风扇模式）， heater：空调（制热模式）
     */
    public XYObservable<Object> devicePowerOn (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        // mode takes the values listed in this method's note. deviceHeatMode documents a different
        // value for heating, so the two sets are not interchangeable.
        map.put("mode",mode);
        return Api.getService(PlantApi.class).devicePowerOn(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设备关机
     * @param deviceCode 设备code
     * @param mode hvac:空调（风扇模式）， heater：空调（制热模式）
     */
    public XYObservable<Object> devicePowerShutdown (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        map.put("mode",mode);
        return Api.getService(PlantApi.class).devicePowerShutdown(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设备切换制冷、制热
     * @param deviceCode 设备code
     * @param mode hvac:切换到制冷模式，heat:切换到制热模式
     */
    public XYObservable<Object> deviceHeatMode (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        // The heating value documented for this method differs from the one documented for
        // devicePowerOn and devicePowerShutdown.
        map.put("mode",mode);
        return Api.getService(PlantApi.class).deviceHeatMode(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置空调、热水温度
     * @param deviceCode 设备code
     * @param coolTargetTemp 制冷目标温度
     * @param heatTargetTemp 制热目标温度
     * @param hotWaterTargetTemp 热水目标温度
     */
    public XYObservable<Object> setTargetTemp (String plantUid, String deviceCode,
                                               String mode,
                                               String coolTargetTemp,
                                               String heatTargetTemp,
                                               String hotWaterTargetTemp
                                               ) {
        // All three temperatures are put whatever the mode. A temperature that does not apply can
        // be passed as null.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        map.put("mode",mode);
        map.put("coolTargetTemp",coolTargetTemp);
        map.put("heatTargetTemp",heatTargetTemp);
        map.put("hotWaterTargetTemp",hotWaterTargetTemp);
        return Api.getService(PlantApi.class).setTargetTemp(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 批量绑定第三方品牌设备
     * @param plantUid 电站uid
     * @param bindDevicesStr 设备id字符拼接字符，以英文逗号分隔。字符串序列，如 10001,10002,10003,10004,10005
     */
    public XYObservable<Object> bindBrandDeviceList (String plantUid, String bindDevicesStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // The comma-separated id string is forwarded as it is. No splitting, trimming or duplicate
        // check happens here, so a value like 10001,10002 has to be joined by the caller.
        map.put("bindDevicesStr",bindDevicesStr);
        return Api.getService(PlantApi.class).bindBrandDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * A null bean sends only plantUid and brandId, and the house keys are left out of the map.
     * With a bean, each getter's value is put exactly as returned, so a null field still arrives
     * at filterNullValue as a null entry.
     */
    public XYObservable<Object> bindPlantHouseConfirm(String plantUid, String brandId, ThirdHouseBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("brandId", brandId);
        if (bean != null) {
            map.put("houseId", bean.getHouseId());
            map.put("houseName", bean.getHouseName());
            map.put("houseType", bean.getHouseType());
            map.put("address", bean.getAddress());
            map.put("province", bean.getProvince());
            map.put("city", bean.getCity());
            map.put("county", bean.getCounty());
            map.put("zone", bean.getZone());
            map.put("lat", bean.getLat());
            map.put("lon", bean.getLon());
        }
        return Api.getService(PlantApi.class).bindPlantHouseConfirm(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<HeatPumpDetailBean> getHeatPumpDetail(String plantUid, String deviceCode, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode", deviceCode);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).getHeatPumpDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<HeatPumpAiStrategyDetail> getAiStrategyDetail(String plantUid, String heatPumpSn, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).getAiStrategyDetail(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<EffectivenessEvaluateBean> effectivenessEvaluate(String plantUid, String heatPumpSn, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).effectivenessEvaluate(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * onOff is a primitive, so it is sent on every call, both when switching on and when switching
     * off.
     */
    public XYObservable<Object> aiStrategyOnOff(String plantUid, String heatPumpSn, String brandId, boolean onOff) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        map.put("onOff", onOff);
        return Api.getService(PlantApi.class).aiStrategyOnOff(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * Uses the same aiStrategyOnOff service call as aiStrategyOnOff. The only difference is the
     * six setting keys sent alongside onOff. The settings are passed as unparsed strings, so no
     * range or format check happens here.
     */
    public XYObservable<Object> aiStrategyOnOpen(String plantUid, String heatPumpSn,
                                                 String brandId,
                                                 boolean onOff,
                                                 String setCompMaxLoadPct,
                                                 String setCoolTargetCompenTemp,
                                                 String setHeatTargetCompenTemp,
                                                 String setDHWTargetCompenTemp,
                                                 String setZoneRoomTargetCompenTemp,
                                                 String setMaxSellingPower
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("heatPumpSn", heatPumpSn);
        map.put("brandId", brandId);
        map.put("onOff", onOff);
        map.put("setCompMaxLoadPct", setCompMaxLoadPct);
        map.put("setCoolTargetCompenTemp", setCoolTargetCompenTemp);
        map.put("setHeatTargetCompenTemp", setHeatTargetCompenTemp);
        map.put("setDHWTargetCompenTemp", setDHWTargetCompenTemp);
        map.put("setZoneRoomTargetCompenTemp", setZoneRoomTargetCompenTemp);
        map.put("setMaxSellingPower", setMaxSellingPower);
        return Api.getService(PlantApi.class).aiStrategyOnOff(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 限功率
     *
     * */

    public XYObservable<GetBuyPowerLimitBean> getBuyPowerLimit(
            String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getBuyPowerLimit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> updateMaxBuyPower(String plantUid, String maxBuyPower
    ) {
        // maxBuyPower is sent as the caller's string, with no number conversion or range check
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("maxBuyPower", maxBuyPower);
        return Api.getService(PlantApi.class).updateMaxBuyPower(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 电器使用习惯
     *
     * */

    public XYObservable<List<ElectricalAppliancesBean>> getElectricalAppliancesList(
            String plantUid
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getElectricalAppliancesList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<DeviceElectricUsageBean> getDeviceElectricUsageHabit(
            String id
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceElectricUsageListModel> getDeviceElectricUsageHabitList(
            String plantUid,
            String deviceSn
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceElectricUsageHabitList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getHistoryLoadAvgPowerData(
            String plantUid,
            String deviceSn,
            String startDate,
            String endDate
    ) {
        // startDate and endDate are forwarded unchanged. Their format and their order are not
        // checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return Api.getService(PlantApi.class).getHistoryLoadAvgPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getPlantSchedulePlanChart(
            String plantUid,
            String deviceSn,
            String chartDay
    ) {
        // This method and getPlantRealSchedulePlanChart send identical keys and differ only in the
        // service method called.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        return Api.getService(PlantApi.class).getPlantSchedulePlanChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getPlantRealSchedulePlanChart(
            String plantUid,
            String deviceSn,
            String chartDay
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        return Api.getService(PlantApi.class).getPlantRealSchedulePlanChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getAirConditioningHistoryData(
            String plantUid,
            String deviceSn,
            String clusterNum,
            String groupNum,
            int chartDeviceType,
            String chartTimeType,
            String chartStartTime
    ) {
        // chartDeviceType is an int and is always sent. clusterNum, groupNum and the other strings
        // may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("clusterNum", clusterNum);
        map.put("groupNum", groupNum);
        map.put("chartDeviceType", chartDeviceType);
        map.put("chartTimeType", chartTimeType);
        map.put("chartStartTime", chartStartTime);
        return Api.getService(PlantApi.class).getAirConditioningHistoryData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<ChartMultiDataModel> getMeterChartData(
            String plantUid,
            String deviceSn,
            String emsSn,
            String chartDay,
            int meterType,
            int newMeterFlag,
            int isPvMeter
    ) {
        // The three int flags are always sent, even at zero, so the server sees 0 rather than a
        // missing key.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("emsSn", emsSn);
        map.put("chartDay", chartDay);
        map.put("meterType", meterType);
        map.put("newMeterFlag", newMeterFlag);
        map.put("isPvMeter", isPvMeter);
        return Api.getService(PlantApi.class).getMeterChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ChartMultiDataModel> getPlantPredictChart(
            String plantUid,
            String deviceSn,
            String queryStartTime,
            String queryEndTime,
            int predictFreqType
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("queryStartTime", queryStartTime);
        map.put("queryEndTime", queryEndTime);
        // The argument predictFreqType is sent under the key legendType. Renaming the key to match
        // the parameter would change the request the server receives.
        map.put("legendType", predictFreqType);
        return Api.getService(PlantApi.class).getPlantPredictChart(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<AddElectricUsageBean> addDeviceElectricUsageHabit(
            String plantUid,
            String deviceSn,
            String name,
            int type,
            String startDate,
            String endDate,
            String weekNos,
            String timeslotSplitJson
    ) {
        // type is always sent. weekNos and timeslotSplitJson are strings the caller must build in
        // the expected form, and they pass through unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("name", name);
        map.put("type", type);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("weekNos", weekNos);
        map.put("timeslotSplitJson", timeslotSplitJson);
        return Api.getService(PlantApi.class).addDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> updateDeviceElectricUsageHabit(
            String plantUid,
            String deviceSn,
            String id,
            String name,
            int type,
            String startDate,
            String endDate,
            String weekNos,
            String timeslotSplitJson
    ) {
        // Sends the same keys as addDeviceElectricUsageHabit, plus id.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("id", id);
        map.put("name", name);
        map.put("type", type);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("weekNos", weekNos);
        map.put("timeslotSplitJson", timeslotSplitJson);
        return Api.getService(PlantApi.class).updateDeviceElectricUsageHabit(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> deleteDeviceElectricUsage(
            String plantUid,
            String deviceSn,
            String id
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("id", id);
        return Api.getService(PlantApi.class).deleteDeviceElectricUsage(SaltEnCodeHelper.filterNullValue(map));
    }


    /*
     * PCS并机
     *
     * */

    public XYObservable<GetPlantParallelInfoResponse> getPlantParallelInfo(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantParallelInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> editPlantParallelInfo(
            String plantUid,
            boolean parallelOpen
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("parallelOpen", parallelOpen);
        return Api.getService(PlantApi.class).editPlantParallelInfo(SaltEnCodeHelper.filterNullValue(map));
    }


    /*
     *
     * 开票管理
     *
     * */


    public XYObservable<String> invoiceFlowCardOrder(Map<String, Object> map) {
        // The caller owns this map and chooses every key. This method adds nothing to it and hands
        // the same map instance to filterNullValue.
        return Api.getService(CommonApi.class).invoiceFlowCardOrder(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<OrderInvoiceListBean> flowCardOrderInvoiceList(int orderRange,
                                                                       int pageNo,
                                                                       int pageSize) {
        // orderRange, pageNo and pageSize are always sent as given, with no bound check here.
        Map<String, Object> map = new HashMap<>();
        map.put("orderRange", orderRange);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(CommonApi.class).flowCardOrderInvoiceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<InvoiceTitle>> getInvoiceTitleList() {
        // The endpoint takes no parameters, so no map is built.
        return Api.getService(CommonApi.class).getInvoiceTitleList();
    }


    /*
     *
     * 模块和CCID互换
     *
     * */

    public XYObservable<List<ModuleCCIDInfoBean>> getModuleCCIDInfo(String sourceModuleSn, String targetModuleSn) {
        // Argument order matters here and in transferModuleGprs. Swapping the arguments swaps the
        // values sent under sourceModuleSn and targetModuleSn.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceModuleSn", sourceModuleSn);
        map.put("targetModuleSn", targetModuleSn);
        return Api.getService(CommonApi.class).getModuleCCIDInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> transferModuleGprs(String sourceModuleSn, String targetModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceModuleSn", sourceModuleSn);
        map.put("targetModuleSn", targetModuleSn);
        return Api.getService(CommonApi.class).transferModuleGprs(SaltEnCodeHelper.filterNullValue(map));
    }


    /*
     * 订阅管理
     * */


    public XYObservable<List<PushSettingListBean>> getPushSettings(
            int pushChannelType
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushChannelType", pushChannelType);
        return Api.getService(CommonApi.class).getPushSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> savePushSettings(
            int saveType,
            String settingsData
    ) {
        // saveType is always sent. settingsData goes as one string that the caller has already
        // serialized.
        Map<String, Object> map = new HashMap<>();
        map.put("saveType", saveType);
        map.put("settingsData", settingsData);
        return Api.getService(CommonApi.class).savePushSettings(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> switchLanguage() {
        // The map is empty and is passed straight to the service without going through
        // filterNullValue.
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(CommonApi.class).switchLanguage(map);
    }


    public XYObservable<DevicePlantInfoBean> getDevicePlantInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDevicePlantInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 交直流设备诊断
     *
     * */

    public XYObservable<DeviceDiagnosisBean> getDeviceDiagnosisInfo(String deviceSn) {
        // getDeviceDiagnosisInfo, getDeviceDiagnosisInfo2 and the one-argument
        // getBaseDeviceDiagnosis send the same single deviceSn key. They differ only in the
        // service method and the response type.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisBaseBean> getDeviceDiagnosisInfo2(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisInfo2(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisBaseBean> getBaseDeviceDiagnosis(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getBaseDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * isNewVersionCheck is an int and is always sent. moduleSn and progressKey are strings and may
     * be null.
     */
    public XYObservable<EmsDiagnosisPowerBaseBean> getEmsDiagnosisPowerData(String moduleSn, int isNewVersionCheck, String progressKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        map.put("isNewVersionCheck", isNewVersionCheck);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getEmsDiagnosisPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<SecDiagnosisPowerBaseBean> getSecDiagnosisPowerData(String deviceSn, String moduleSn, String progressKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getSecDiagnosisPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<DeviceDiagnosisEnergyPowerData> getDeviceDiagnosisEnergyPowerData(String deviceSn, String moduleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        return Api.getService(PlantApi.class).getDeviceDiagnosisEnergyPowerData(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * With a null or empty list, bindDeviceSn is left out and the request matches the one-argument
     * overload. Otherwise the serial numbers are joined into one comma-separated value.
     */
    public XYObservable<DeviceDiagnosisBaseBean> getBaseDeviceDiagnosis(String deviceSn, List<String> emsBindDeviceSnList) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        if (emsBindDeviceSnList != null && !emsBindDeviceSnList.isEmpty()) {
            StringBuilder key = new StringBuilder();
            for (String keyTemp : emsBindDeviceSnList) {
                // The separator is written before every element except the first, so there is no
                // leading or trailing comma. For example, ["S1", "S2", "S3"] gives "S1,S2,S3" and
                // a single element gives just that element. StringBuilder appends a null element
                // as the text "null".
                if (key.length() > 0) {
                    key.append(",");
                }
                key.append(keyTemp);
            }
            map.put("bindDeviceSn", key.toString());
        }
        return Api.getService(PlantApi.class).getBaseDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DeviceDiagnosisTermTips> getDeviceDiagnosisTermTips(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDeviceDiagnosisTermTips(SaltEnCodeHelper.filterNullValue(map));
    }

    /*
     *
     * 诊断记录
     *
     * */


    public XYObservable<DeviceDiagnosisListBean> getDeviceDiagnosisList(
            int status,
            int pageNo,
            int pageSize,
            String deviceSn,
            String searchWord
    ) {
        // status, pageNo and pageSize are always sent. deviceSn and searchWord may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("deviceSn", deviceSn);
        map.put("searchWord", searchWord);
        return Api.getService(PlantApi.class).getDeviceDiagnosisList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<DiagnosisStatisticsBean> getDeviceDiagnosisStatistics(
            String deviceSn, String searchWord
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("searchWord", searchWord);
        return Api.getService(PlantApi.class).getDeviceDiagnosisStatistics(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Object> addDeviceDiagnosis(
            String plantUid,
            String deviceSn,
            String moduleSn,
            String diagnosisIds,
            String diagnosisStatusJson,
            String problemDetailJson,
            int problemNum
    ) {
        // diagnosisIds, diagnosisStatusJson and problemDetailJson are prebuilt strings passed
        // through unchanged. problemNum is an int and is always present.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("diagnosisIds", diagnosisIds);
        map.put("diagnosisStatusJson", diagnosisStatusJson);
        map.put("problemDetailJson", problemDetailJson);
        map.put("problemNum", problemNum);
        return Api.getService(PlantApi.class).addDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> updateDeviceDiagnosis(
            String plantUid,
            String deviceSn,
            String moduleSn,
            String diagnosisId,
            int status,
            String problemDetailJson,
            int problemNum
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("moduleSn", moduleSn);
        map.put("diagnosisId", diagnosisId);
        map.put("status", status);
        map.put("problemDetailJson", problemDetailJson);

        return Api.getService(PlantApi.class).updateDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 子设备启动诊断
     */
    public XYObservable<StartDeviceDiagnosisBean> startChildDeviceDiagnosis(
            String deviceSn, int diagnosisType, String id, String progressKey, String termButtonKey,
            int ifBreakLoad
    ) {
        // The int arguments are primitives and can never be null, so only the String arguments can
        // be absent from the request.
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("diagnosisType", diagnosisType);
        body.put("id", id);
        body.put("progressKey", progressKey);
        body.put("termButtonKey", termButtonKey);
        body.put("ifBreakLoad", ifBreakLoad);
        return Api.getService(PlantApi.class).startChildDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 子设备启动诊断 (带绑定设备SN)
     */
    public XYObservable<StartDeviceDiagnosisBean> startChildDeviceDiagnosis2(
            String deviceSn, String bindDeviceSn, int diagnosisType, String id, String progressKey,
            String termButtonKey, int ifBreakLoad
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("bindDeviceSn", bindDeviceSn);
        body.put("diagnosisType", diagnosisType);
        body.put("id", id);
        body.put("progressKey", progressKey);
        body.put("termButtonKey", termButtonKey);
        body.put("ifBreakLoad", ifBreakLoad);
        // This posts to the same startChildDeviceDiagnosis endpoint as the method above. The body
        // differs only by bindDeviceSn.
        return Api.getService(PlantApi.class).startChildDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * EMS 终端停止表诊断
     */
    public XYObservable<Object> stopEmsMeterDiagnosis(String deviceSn, int alert) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // alert is an int and always present. The body has the same shape as
        // stopDeviceMeterDiagnosis, but it goes to the EMS endpoint.
        body.put("alert", alert);
        return Api.getService(PlantApi.class).stopEmsMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设备停止表诊断
     */
    public XYObservable<Object> stopDeviceMeterDiagnosis(String deviceSn, int alert) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("alert", alert);
        return Api.getService(PlantApi.class).stopDeviceMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设备诊断修复
     */
    public XYObservable<RepairDeviceDiagnosisBean> repairDeviceDiagnosis(String deviceSn, String id, int repairType) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("id", id);
        // repairType is always sent. id may be null.
        body.put("repairType", repairType);
        return Api.getService(PlantApi.class).repairDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取校准阶段结果
     */
    public XYObservable<CalibrationPhaseResultBean> getCalibrationPhaseResult(
            String deviceSn, String id, int repairType, String progressKey
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("id", id);
        body.put("repairType", repairType);
        // The body is the same as repairDeviceDiagnosis plus progressKey.
        body.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getCalibrationPhaseResult(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设置设备时间
     */
    public XYObservable<Object> setDeviceTime(String deviceSn, String deviceTime) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // deviceTime is a string forwarded unchanged. Its format is set by the caller.
        body.put("deviceTime", deviceTime);
        return Api.getService(PlantApi.class).setDeviceTime(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * EMS 自动时间同步
     */
    public XYObservable<Object> emsAutoTimeSync(String emsSn) {
        Map<String, Object> body = new HashMap<>();
        // The key is emsSn, not deviceSn, unlike most calls in this class.
        body.put("emsSn", emsSn);
        return Api.getService(PlantApi.class).emsAutoTimeSync(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 更新设备诊断状态
     */
    public XYObservable<Object> updateDeviceDiagnosis2(
            String plantUid, String deviceSn, String moduleSn,
            String diagnosisTermId, int status, String diagnosisSolutionId,
            String diagnosisResult, String diagnosisValue
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("diagnosisTermId", diagnosisTermId);
        body.put("status", status);
        body.put("diagnosisSolutionId", diagnosisSolutionId);
        body.put("diagnosisResult", diagnosisResult);
        body.put("diagnosisValue", diagnosisValue);
        // Despite the 2 suffix, this calls the plain updateDeviceDiagnosis endpoint. status is an
        // int, so it is always present; the String fields may be null.
        return Api.getService(PlantApi.class).updateDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查是否支持表诊断
     */
    public XYObservable<Integer> checkIfSupportMeterDiagnosis(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).checkIfSupportMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查设备是否需要远程升级
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgradeRemote2(
            String deviceSn, String moduleSn,
            int isNewVersionCheck, String progressKey
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("isNewVersionCheck", isNewVersionCheck);
        // ifUseSep is not a parameter. It is read from local storage on every call and is 0 when
        // "is_use_sep" was never stored, so a stored change applies to the next request.
        body.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        body.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgradeRemote(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查设备是否需要远程升级 (带检查来源)
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgradeRemote3(
            String deviceSn, String moduleSn,
            int isNewVersionCheck, String progressKey, int plantSavingCheckSource
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("isNewVersionCheck", isNewVersionCheck);
        // ifUseSep is read the same way as in checkDeviceIfNeedUpgradeRemote2. It is the only key
        // here that does not come from the caller.
        body.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        body.put("progressKey", progressKey);
        body.put("plantSavingCheckSource", plantSavingCheckSource);
        // This uses the same endpoint as checkDeviceIfNeedUpgradeRemote2. The only difference is
        // the extra plantSavingCheckSource key.
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgradeRemote(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取诊断权限
     */
    public XYObservable<DiagnosisPermissionBean> getDiagnosisPermission(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDiagnosisPermission(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 启动设备诊断
     */
    public XYObservable<StartDeviceDiagnosisBean> startDeviceDiagnosis(
            String deviceSn, String progressKey, int ifBreakLoad) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // This is the device-level counterpart of startChildDeviceDiagnosis. It sends no
        // diagnosisType or id.
        body.put("progressKey", progressKey);
        body.put("ifBreakLoad", ifBreakLoad);
        return Api.getService(PlantApi.class).startDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查模块和设备列表
     */
    public XYObservable<List<CheckModuleInfoBean>> checkModuleAndDeviceList(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        // This goes through LoadMonitoringApi rather than PlantApi, even though the body has the
        // same plantUid/deviceSn shape as the EDDI calls.
        return Api.getService(LoadMonitoringApi.class).checkModuleAndDeviceList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取点数信息
     */
    public XYObservable<PointInfoBean> getPointInfo() {
        // No body is built. The request depends only on state held by the service layer.
        return Api.getService(UserApi.class).getPointInfo();
    }

    /**
     * 获取产品列表
     */
    public XYObservable<PointProductListBean> getProductList(int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        // pageNo and pageSize are sent as given. Their base, 0 or 1, and any limits are left to
        // the server.
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(UserApi.class).getProductList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 保存EMS上报启用状态
     */
    public XYObservable<Object> saveEmsReportEnable(String emsSn, boolean enable) {
        Map<String, Object> body = new HashMap<>();
        body.put("emsSn", emsSn);
        // The boolean goes out as 1 or 0, matching the int enable of openOrCloseEddi.
        // unbindSmartDevice, by contrast, sends its booleans unconverted.
        body.put("enable", enable ? 1 : 0);
        return Api.getService(PlantApi.class).saveEmsReportEnable(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 编辑快速报告状态
     */
    public XYObservable<Object> editFastReportStatus(String plantUid, int fastReportStatus) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("fastReportStatus", fastReportStatus);
        return Api.getService(PlantApi.class).editFastReportStatus(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * ---------------- EDDI ----------------
     */

    public XYObservable<Object> addPlantEddi(String plantUid, String deviceSn, String secretKey) {
        // secretKey is forwarded as supplied, with no processing in this method.
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        body.put("secretKey", secretKey);
        return Api.getService(PlantApi.class).addPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * All boost-time fields are strings and are forwarded unformatted. Any time, duration or
     * weekday encoding must already be applied by the caller.
     */
    public XYObservable<Object> saveEddiBoostTime(
            String deviceSn, String slot, String startTime, String duration, String effectiveWeek
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("slot", slot);
        body.put("startTime", startTime);
        body.put("duration", duration);
        body.put("effectiveWeek", effectiveWeek);
        return Api.getService(PlantApi.class).saveEddiBoostTime(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<EddiDetailBean> getEddiDetail(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getEddiDetail(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<EddiBoostTimeBean> getEddiBoostTimeSettings(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getEddiBoostTimeSettings(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * enable is sent as the int given, with no range check here.
     */
    public XYObservable<Object> openOrCloseEddi(String deviceSn, int enable) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("enable", enable);
        return Api.getService(PlantApi.class).openOrCloseEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> editPlantEddi(String deviceSn, String deviceName) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("deviceName", deviceName);
        return Api.getService(PlantApi.class).editPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * duration is a string forwarded unchanged, and heaterNum is an int sent as given.
     */
    public XYObservable<Object> startEddi(String deviceSn, int heaterNum, String duration) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        body.put("duration", duration);
        return Api.getService(PlantApi.class).startEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * Only the device and heaterNum are sent, with no duration, unlike startEddi.
     */
    public XYObservable<Object> cancelEddi(String deviceSn, int heaterNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        return Api.getService(PlantApi.class).cancelEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> unbindPlantEddi(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * The body has the same shape as cancelEddi, deviceSn plus heaterNum, but it goes to a
     * different endpoint.
     */
    public XYObservable<Object> adjustEddiPriority(String deviceSn, int heaterNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        return Api.getService(PlantApi.class).adjustEddiPriority(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * ---------------- 电池 ----------------
     */

    public XYObservable<BatteryChangeInfoBean> getBatteryChangeInfo(String srcSn) {
        Map<String, Object> body = new HashMap<>();
        // The battery to be replaced is identified by srcSn, not deviceSn.
        body.put("srcSn", srcSn);
        return Api.getService(BatteryApi.class).getBatteryChangeInfo(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * The key names are sent exactly as spelled here, including the lowercase "c" in totalchgAH
     * next to totalChgKWH. Renaming a key changes the request the server receives.
     */
    public XYObservable<Object> batteryChange(String srcSn, String targetSn, int isHighVoltBox,
                                              String totalDischgKWH, String totalDischgAH, String totalChgKWH, String totalchgAH) {
        // The energy and charge totals are passed through as strings with no parsing or unit
        // conversion in this method.
        Map<String, Object> body = new HashMap<>();
        body.put("srcSn", srcSn);
        body.put("targetSn", targetSn);
        body.put("isHighVoltBox", isHighVoltBox);
        body.put("totalDischgKWH", totalDischgKWH);
        body.put("totalDischgAH", totalDischgAH);
        body.put("totalChgKWH", totalChgKWH);
        body.put("totalchgAH", totalchgAH);
        return Api.getService(BatteryApi.class).batteryChange(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<BatteryClusterInfoBean> getDeviceBatteryClusterInfo(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).getDeviceBatteryClusterInfo(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> cleanBattery(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).cleanBattery(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> modifyBatteryCapacity(String deviceSn, String value) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // The capacity value is a string forwarded unchanged. No numeric check is done here.
        body.put("value", value);
        return Api.getService(BatteryApi.class).modifyBatteryCapacity(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Boolean> checkHasOfflineBattery(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).checkHasOfflineBattery(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<GetBatteryListResponse> getBatteryInfoList(String plantUid, String deviceSn,
                                                                   int batGroupNum, int batClusterNum, Integer onlineStatus, int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        // An empty deviceSn or the "全部" entry leaves deviceSn out of the body entirely, so the
        // request carries no device filter. Any other value is sent as given.
        if (!TextUtils.isEmpty(deviceSn) && !deviceSn.equals("全部")) {
            body.put("deviceSn", deviceSn);
        }
        // onlineStatus is boxed, so a caller can pass null. It is put unconditionally, unlike the
        // -1 checks on the int filters.
        body.put("onlineStatus", onlineStatus);
        // -1 is the sentinel for no group filter, so the key is left out. Any other value,
        // including 0, is sent.
        if (batGroupNum != -1) {
            body.put("batGroupNum", batGroupNum);
        }
        // -1 is the sentinel for no cluster filter and works the same way as batGroupNum.
        if (batClusterNum != -1) {
            body.put("batClusterNum", batClusterNum);
        }
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(BatteryApi.class).getBatteryInfoList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * This posts to the same getBatteryInfoList endpoint as getBatteryInfoList above. It filters
     * by runningState only and never sends deviceSn, group or cluster keys.
     */
    public XYObservable<GetBatteryListResponse> getBatteryListData(String plantUid, int runningState,
                                                                   int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("runningState", runningState);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(BatteryApi.class).getBatteryInfoList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取校准设备列表
     */
    public XYObservable<List<CalibrationDeviceListBean>> getListCalibrationDevice(
            String plantUid, String deviceSn, String tableType
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("deviceSn", deviceSn);
        // tableType is a string and may be null.
        params.put("tableType", tableType);
        return Api.getService(PlantApi.class).getListCalibrationDevice(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取设备能源数据
     */
    public XYObservable<List<DeviceEnergyDataBean>> getDeviceEnergyData(
            String deviceSn, String calibrationKey, String tableType,
            int isMaster, String dateType, String dataTime
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("calibrationKey", calibrationKey);
        params.put("tableType", tableType);
        // isMaster is an int and always present. dateType and dataTime are strings forwarded
        // unchanged.
        params.put("isMaster", isMaster);
        params.put("dateType", dateType);
        params.put("dataTime", dataTime);
        return Api.getService(PlantApi.class).getDeviceEnergyData(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 设备输入数据
     */
    public XYObservable<Object> deviceDataOnInput(
            String deviceSn, String tableType, int isMaster, String calibrationValuesString
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("tableType", tableType);
        params.put("isMaster", isMaster);
        // calibrationValuesString is forwarded as one string. Any list encoding must be done by
        // the caller.
        params.put("calibrationValuesString", calibrationValuesString);
        return Api.getService(PlantApi.class).deviceDataOnInput(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * ---------------- energy saving switch 智能插座 ----------------
     */
    /**
     * 智能插座是否已绑定电站
     */
    public XYObservable<Boolean> checkSmatDeviceHasBindHome(String deviceSn, String bluetoothUid) {
        // The put order has no effect on the request, because HashMap keeps no insertion order.
        Map<String, Object> params = new HashMap<>();
        params.put("bluetoothUid", bluetoothUid);
        params.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).hasBindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 更改智能插座名称
     */
    public XYObservable<Object> changeSmartDeviceName(String deviceSn, String deviceName) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceName", deviceName);
        params.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).saveDeviceName(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 绑定智能插座
     */
    public XYObservable<Object> bindSmartDevice(
            String plantUid, String bluetoothUid, String deviceSn, String wifiName, String timeZone
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("bluetoothUid", bluetoothUid);
        params.put("deviceSn", deviceSn);
        params.put("plantUid", plantUid);
        params.put("timeZone", timeZone);
        // A null or empty wifiName is always sent as "", so the key is present with a non-null
        // value whatever the caller passes.
        params.put("wifiName", TextUtils.isEmpty(wifiName) ? "" : wifiName);
        return Api.getService(SmartSocketApi.class).bindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 解绑智能设备
     */
    public XYObservable<UnbindSmartSocketBean> unbindSmartDevice(String deviceSn, boolean bluetoothOpt, boolean cleanEnergy) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        // bluetoothOpt and cleanEnergy are put as Boolean values, not converted to 1 or 0 as in
        // saveEmsReportEnable.
        params.put("bluetoothOpt", bluetoothOpt);
        params.put("cleanEnergy", cleanEnergy);
        return Api.getService(SmartSocketApi.class).unbindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 查询智能设备详情
     */
    public XYObservable<SmartDeviceDetailBean> querySmartDeviceDetail(String plantUid, String deviceSn, int isAppSupport) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("deviceSn", deviceSn);
        params.put("isAppSupport", isAppSupport);
        // isAppSupport is an int, so it is always sent. The service is LoadMonitoringApi, not
        // SmartSocketApi like the other smart device calls around it.
        return Api.getService(LoadMonitoringApi.class).querySmartDeviceDetail(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取设备绑定锁
     */
    public XYObservable<DeviceBindLockBean> getDeviceBindLock(String deviceSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        // The bind lock is fetched from LoadMonitoringApi with deviceSn as the only key.
        return Api.getService(LoadMonitoringApi.class).getDeviceBindLock(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * onOff is sent as the int given, with no conversion. setSmartDeviceSwitch, by contrast, turns
     * a boolean into 1 or 0 itself.
     */
    public XYObservable<Object> deviceBindLock(String deviceSn, int onOff) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("onOff", onOff);//是否绑定该设备
        return Api.getService(LoadMonitoringApi.class).deviceBindLock(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This fetches one page of scenes for a plant. The page values are sent without checks.
     */
    public XYObservable<SmartAutoSceneBean> getSmartAutoSceneList(String plantUid, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // pageNo and pageSize are sent as given, with no check for zero or negative values.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(LoadMonitoringApi.class).getSmartAutoSceneList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取设备分类列表
     *
     * @param scope    范围
     */
    public XYObservable<List<DeviceCategoryListBean>> getDeviceCategoryList(String plantUid, String scope, String parentKeyFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("scope", scope);
        // parentKeyFlag is sent alongside scope and may be null.
        map.put("parentKeyFlag", parentKeyFlag);
        return Api.getService(LoadMonitoringApi.class).getDeviceCategoryList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取设备条件列表
     *
     * @param conditionType     条件类型
     * @param categoryKeyFlag   设备唯一标识
     * @param sceneId           场景id
     * @param conditionId       条件id
     */
    public XYObservable<BaseConditionListBean> getBaseConditionList(String plantUid,
                                                                    int conditionType,
                                                                    String categoryKeyFlag,
                                                                    String sceneId,
                                                                    String conditionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("conditionType", conditionType);
        map.put("categoryKeyFlag", categoryKeyFlag);
        map.put("sceneId", sceneId);
        // sceneId and conditionId may be null. conditionType is a primitive and is always sent.
        map.put("conditionId", conditionId);
        return Api.getService(LoadMonitoringApi.class).getBaseConditionList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 智能设备 设置开关
     *
     * @param deviceSn 设备序列号
     * @param on       开 true 关 false
     */
    public XYObservable<Object> setSmartDeviceSwitch(String deviceSn, boolean on) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // true becomes 1 and false becomes 0.
        map.put("onOff", on ? 1 : 0);
        return Api.getService(SmartSocketApi.class).setSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的功率保护数据
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDevicePowerProtectResponse> getSmartDevicePowerProtect(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getPowerProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能设备的功率保护
     *
     * @param deviceSn                   设备序列号
     * @param powerProtectionEnable      功率保护开启状态
     * @param powerProtectionPower       保护功率
     * @param powerProtectionDuration    保护时长
     */
    public XYObservable<Object> setSmartDevicePowerProtect(String deviceSn,
                                                           boolean powerProtectionEnable,
                                                           String powerProtectionPower,
                                                           String powerProtectionDuration) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The enabled state goes as 1 or 0. Power and duration are sent as the strings given, with
        // no parsing or range check here.
        map.put("powerProtectionEnable", powerProtectionEnable ? 1 : 0);
        map.put("powerProtectionPower", powerProtectionPower);
        map.put("powerProtectionDuration", powerProtectionDuration);
        return Api.getService(SmartSocketApi.class).setPowerProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 智能设备校准时间
     *
     * @param deviceSn 设备序列号
     * @param timeStr  时间字符串
     * @param timeZone 时区
     */
    public XYObservable<Object> calibrationSmartDeviceTime(String deviceSn,
                                                           String timeStr,
                                                           String timeZone) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("timeStr", timeStr);
        map.put("timeZone", timeZone);
        return Api.getService(SmartSocketApi.class).calibrationTime(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的服务时间
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceServiceTimeResponse> getSmartDeviceServiceTime(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getDeviceServiceTime(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的输出电压保护设置信息
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceOutVoltageProtectResponse> getSmartDeviceOutVoltageProtect(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getOutVoltageProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能设备的停电保护数据
     *
     * @param deviceSn                     设备序列号
     * @param outageProtectionEnable       停电保护开启状态
     * @param outageProtectionPower        保护功率
     * @param outageProtectionTime         保护时间
     */
    public XYObservable<Object> setSmartDeviceOutageProtect(String deviceSn,
                                                            boolean outageProtectionEnable,
                                                            String outageProtectionPower,
                                                            String outageProtectionTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The enabled state goes as 1 or 0. Power and time are passed through as strings without
        // any check.
        map.put("outageProtectionEnable", outageProtectionEnable ? 1 : 0);
        map.put("outageProtectionPower", outageProtectionPower);
        map.put("outageProtectionTime", outageProtectionTime);
        return Api.getService(SmartSocketApi.class).setOutageProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能插座的定时任务
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartSocketScheduleResponse> getSmartSocketSchedule(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getSmartSocketSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能插座的定时任务
     *
     * @param deviceSn        设备序列号
     * @param scheduleManager 定时器对象
     */
    public XYObservable<Object> setSmartSocketSchedule(String deviceSn,
                                                       List<GetSmartSocketScheduleResponse.ScheduleBean> scheduleManager) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The schedule list goes out as one JSON string field, not as nested parameters. An empty
        // list becomes "[]", and a null list becomes the text "null", so the field always holds a
        // non-null string.
        map.put("scheduleManager", GsonUtils.toJson(scheduleManager));
        return Api.getService(SmartSocketApi.class).setSmartSocketSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备功率图表
     *
     * @param deviceSn      设备序列号
     * @param chartDateType 统计类型
     * @param chartDay      日统计
     */
    public XYObservable<ChartMultiDataModel> getSmartDevicePowerChart(String deviceSn,
                                                                      String chartDateType,
                                                                      String chartDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        // chartDay is sent whatever chartDateType is.
        map.put("chartDay", chartDay);
        return Api.getService(AnalysisApi.class).getSmartDevicePowerChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备电量图表
     *
     * @param deviceSn       设备序列号
     * @param chartDateType  统计类型
     * @param chartDay       日统计
     * @param chartMonth     月统计
     * @param chartYear      年统计
     */
    public XYObservable<ChartMultiDataModel> getSmartDeviceEnergyChart(String deviceSn,
                                                                      String chartDateType,
                                                                      String chartDay,
                                                                      String chartMonth,
                                                                      String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        // Day, month and year are all sent together whatever chartDateType says. Periods the
        // caller does not use may be null.
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(AnalysisApi.class).getSmartDeviceEnergyChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取Eddi设备电量图表
     *
     * @param plantUid       电站uid
     * @param deviceSn       设备sn
     * @param chartDateType  统计类型
     * @param chartDay       日统计
     * @param chartMonth     月统计
     * @param chartWeekStartDay   周统计，开始日期
     * @param chartWeekEndDay     周统计，结束日期
     */
    public XYObservable<ChartMultiDataModel> getEddiEnergyChartData(String plantUid,
                                                                       String deviceSn,
                                                                       String chartDateType,
                                                                       String chartDay,
                                                                       String chartMonth,
                                                                       String chartWeekStartDay,
                                                                       String chartWeekEndDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        // The week bounds go as two separate strings. Nothing here checks that the start comes
        // before the end or that they fit chartDateType.
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        return Api.getService(AnalysisApi.class).getEddiEnergyChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取峰值电量分析图表
     */
    public XYObservable<ChartMultiDataModel> getPlantPeakAnalysisChart(String plantUid,
                                                                       String deviceSn,
                                                                       int costNo,
                                                                       String chartDateType,
                                                                       String chartDay,
                                                                       String chartMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        // costNo is a primitive, so it is always in the request, even as 0. The chart date strings
        // beside it may be null.
        map.put("costNo", costNo);
        return Api.getService(AnalysisApi.class).getPlantPeakAnalysisChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备任务
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceTaskResponse> getSmartDeviceTask(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // deviceType is fixed at 1 for this request, and callers cannot choose it.
        // startSmartDeviceUpgradeTask sends the same fixed value.
        map.put("deviceType", 1);//设备类型
        return Api.getService(SmartSocketApi.class).getSmartDeviceTask(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 启动智能设备升级任务
     *
     * @param sn 设备sn
     */
    public XYObservable<StartSmartDeviceUpgradeTaskResponse> startSmartDeviceUpgradeTask(String sn) {
        Map<String, Object> map = new HashMap<>();
        // The parameter sn goes out under "deviceSn", the key the other smart device requests use.
        map.put("deviceSn", sn);
        map.put("deviceType", 1);//设备类型
        return Api.getService(SmartSocketApi.class).startSmartDeviceUpgradeTask(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备升级进度
     *
     * @param taskId 任务id
     */
    public XYObservable<GetSmartDeviceUpgradeProgressResponse> getSmartDeviceUpgradeProgress(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        return Api.getService(SmartSocketApi.class).getSmartDeviceUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 清除当前的能量值
     *
     * @param deviceSn 设备序列号
     * @param isBLE    是否走蓝牙
     */
    public XYObservable<Object> cleanEnergy(String deviceSn, boolean isBLE) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Unlike the on/off fields elsewhere in this class, bluetoothOpt goes into the map as a
        // Boolean rather than as 1 or 0.
        map.put("bluetoothOpt", isBLE);
        return Api.getService(SmartSocketApi.class).cleanEnergy(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改干接点名称
     *
     * @param emsSn      设备序列号
     * @param deviceName 要修改的名字
     */
    public XYObservable<Object> changeDryContactName(String emsSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        map.put("devName", deviceName);
        // This posts to the same saveDryContactSettings endpoint that saveDryContactSettings uses,
        // carrying only emsSn and devName. A rename is therefore a general save request with a
        // single setting.
        return Api.getService(PlantApi.class).saveDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取干接点设置
     *
     * @param emsSn 设备序列号
     */
    public XYObservable<GetDryContactSettingsBean> getDryContactSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return Api.getService(PlantApi.class).getDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 保存干接点设置
     *
     * @param emsSn 设备序列号
     * @param param 参数
     */
    public XYObservable<Object> saveDryContactSettings(String emsSn, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The caller's entries are copied after emsSn, so a param map that also holds an "emsSn"
        // key replaces the serial passed in. A null param throws NullPointerException here,
        // because HashMap.putAll does not accept null.
        map.putAll(param);
        return Api.getService(PlantApi.class).saveDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 根据邀请码获取用户信息
     *
     * @param code  待搜索邀请码
     */
    public XYObservable<UserInviteCodeBean> getUserByInviteCode(String code) {
        Map<String, Object> map = new HashMap<>();
        // The code goes out under "inviteCode".
        map.put("inviteCode", code);
        return Api.getService(PlantApi.class).getUserByInviteCode(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改电站的邀请码
     *
     * @param plantUid   要修改的电站的id
     * @param inviteCode 修改之后的邀请码
     */
    public XYObservable<Object> editPlantPointSInviteCode(String plantUid, String inviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("inviteCode", inviteCode);
        return Api.getService(PlantApi.class).editPlantPointSInviteCode(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 检查设备是否需要升级
     *
     * @param versionInfoJsonArrayStr 设备版本信息json
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgrade(String versionInfoJsonArrayStr) {
        Map<String, Object> map = new HashMap<>();
        // The version info must already be serialized. It is placed in the map as one string
        // without parsing.
        map.put("moduleDeviceVersionInfo", versionInfoJsonArrayStr);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 检查设备是否需要升级
     *
     * @param versionInfoJsonArrayStr 设备版本信息json
     * @param isNewCheck              是否执行新版本检查
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgrade2(String versionInfoJsonArrayStr,
                                                                          int isNewCheck,
                                                                          String progressKey) {
        // This uses the same checkDeviceIfNeedUpgrade endpoint as the one-argument method. This
        // variant adds isNewVersionCheck, ifUseSep and progressKey to the request.
        Map<String, Object> map = new HashMap<>();
        map.put("moduleDeviceVersionInfo", versionInfoJsonArrayStr);
        map.put("isNewVersionCheck", isNewCheck);
        // ifUseSep is read from SPUtil under the key "is_use_sep" on every call rather than kept
        // here, so a stored change affects the next request. startCommonAutoUpgrade reads the same
        // key; both places must change together for the check and the upgrade start to send the
        // same flag.
        map.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开始升级
     *
     * @param commonAutoUpgradeJsonArrayStr 需要升级设备的信息
     * @param uniqueIdentification          唯一标识
     * @param isBluetooth                   是否使用蓝牙升级
     * @param checkType                     检查来源
     */
    public XYObservable<StartCommonAutoUpgradeBean> startCommonAutoUpgrade(String commonAutoUpgradeJsonArrayStr,
                                                                           String uniqueIdentification,
                                                                           int isBluetooth,
                                                                           int checkType) {
        Map<String, Object> map = new HashMap<>();
        // The upgrade list is sent as the string given. isBluetooth and checkType are ints passed
        // unchanged as ifUseBluetooth and plantSavingCheckSource.
        map.put("commonAutoUpgradeJson", commonAutoUpgradeJsonArrayStr);
        map.put("uniqueIdentification", uniqueIdentification);
        map.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        map.put("ifUseBluetooth", isBluetooth);
        map.put("plantSavingCheckSource", checkType);
        return Api.getService(PlantApi.class).startCommonAutoUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取升级进度
     *
     * @param autoUpgradeNo     升级编号
     * @param autoUpgradeSn     升级设备序列号
     * @param uniqueIdentification 唯一标识
     */
    public XYObservable<List<GetAutoUpgradeProgressBean>> getCommonAutoUpgradeProgress(String autoUpgradeNo,
                                                                                       String autoUpgradeSn,
                                                                                       String uniqueIdentification) {
        Map<String, Object> map = new HashMap<>();
        map.put("autoUpgradeNo", autoUpgradeNo);
        map.put("autoUpgradeSn", autoUpgradeSn);
        map.put("uniqueIdentification", uniqueIdentification);
        return Api.getService(PlantApi.class).getCommonAutoUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取升级记录列表
     *
     * @param pageNo    当前页
     * @param pageSize  每页数
     * @param upgradeSn 升级设备序列号
     */
    public XYObservable<List<UpgradeRecordListBean>> getUpgradeRecordList(int pageNo, int pageSize, String upgradeSn) {
        Map<String, Object> map = new HashMap<>();
        // The paging values are sent unchanged, and upgradeSn may be null.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("upgradeSn", upgradeSn);
        return Api.getService(PlantApi.class).getUpgradeRecordList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 取消升级
     *
     * @param taskIds 任务id
     */
    public XYObservable<Object> cancelAutoUpgrade(String taskIds) {
        Map<String, Object> map = new HashMap<>();
        // taskIds is one string, so several ids must be joined by the caller before this call.
        map.put("taskIds", taskIds);
        return Api.getService(PlantApi.class).cancelAutoUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询智能场景详情
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<SmartAutoSceneDetailBean> findSmartAutoSceneDetailById(String plantUid, String smartAutoSceneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        return Api.getService(LoadMonitoringApi.class).findSmartAutoSceneDetailById(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<Object> updateSmartAutoScene(String plantUid,
                                                     String smartAutoSceneId,
                                                     String sceneName,
                                                     String effectDate,
                                                     int isMsgPush,
                                                     String conditionStatusRelationship,
                                                     String triggerConditionJsonStr,
                                                     String stateConditionJsonStr,
                                                     String smartAutoSceneActionJsonStr) {
        Map<String, Object> map = new HashMap<>();
        // smartAutoSceneId is the only field that separates this update from the create request in
        // saveSmartAutoScene.
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        // The field names differ from the parameter names: sceneName goes as "name", effectDate as
        // "repeat" and isMsgPush as "pushMsg". saveSmartAutoScene uses the same keys, so the two
        // methods must change together.
        map.put("name", sceneName);
        map.put("repeat", effectDate);
        map.put("pushMsg", isMsgPush);
        map.put("conditionStatusRelationship", conditionStatusRelationship);
        map.put("triggerConditionJsonStr", triggerConditionJsonStr);
        map.put("stateConditionJsonStr", stateConditionJsonStr);
        map.put("smartAutoSceneActionJsonStr", smartAutoSceneActionJsonStr);
        return Api.getService(LoadMonitoringApi.class).updateSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 创建智能场景
     */
    public XYObservable<SaveSmartAutoBean> saveSmartAutoScene(String plantUid,
                                                              String sceneName,
                                                              String effectiveDateJsonArray,
                                                              int isMsgPush,
                                                              String conditionStatusRelationship,
                                                              String triggerConditionJsonStr,
                                                              String stateConditionJsonStr,
                                                              String smartAutoSceneActionJsonStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("name", sceneName);
        // effectiveDateJsonArray is sent as a single string under "repeat" and is not parsed or
        // validated here.
        map.put("repeat", effectiveDateJsonArray);
        map.put("pushMsg", isMsgPush);
        map.put("conditionStatusRelationship", conditionStatusRelationship);
        map.put("triggerConditionJsonStr", triggerConditionJsonStr);
        map.put("stateConditionJsonStr", stateConditionJsonStr);
        map.put("smartAutoSceneActionJsonStr", smartAutoSceneActionJsonStr);
        return Api.getService(LoadMonitoringApi.class).saveSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开启或关闭智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     * @param status           状态
     */
    public XYObservable<Object> switchSceneStatus(String plantUid, String smartAutoSceneId, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        map.put("status", status);
        return Api.getService(LoadMonitoringApi.class).switchSceneStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<Object> deleteSmartAutoScene(String plantUid, String smartAutoSceneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        return Api.getService(LoadMonitoringApi.class).deleteSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能动作日志
     *
     * @param lastRecordTime  上一条记录的时间
     * @param pageNo          当前页码
     * @param pageSize        每页数量
     */
    public XYObservable<SmartAutoLogPageBean> getSmartAutoLogList(String lastRecordTime, int pageNo, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // lastRecordTime is sent together with pageNo and pageSize. Nothing here decides which of
        // them the service uses for paging.
        map.put("lastRecordTime", lastRecordTime);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(MessageApi.class).getSmartAutoLogList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取版本列表
     *
     * @param pageNo       当前页码
     * @param pageSize     每页数量
     */
    public XYObservable<GetVersionListBaseBean> getVersionList(int pageNo, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // deviceType is fixed at 2 here, unlike the 1 sent by the smart device task and upgrade
        // requests.
        map.put("deviceType", 2);//消息所属设备类型
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(MessageApi.class).getVersionList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取版本详情
     *
     * @param id       记录id
     */
    public XYObservable<VersionListBean> getVersionDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(MessageApi.class).getVersionDetails(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 已读app版本信息
     *
     * @param id       记录id
     */
    public XYObservable<Object> setAppVersionMsgRead(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(MessageApi.class).setAppVersionMsgRead(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 一键清空智能日志
     */
    public XYObservable<Object> deleteSmartAutoSceneActionLog() {
        HashMap<String, Object> map = new HashMap<>();
        // The map stays empty, so the request carries no fields, and nothing here narrows what is
        // cleared.
        return Api.getService(MessageApi.class).deleteSmartAutoSceneActionLog(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This fetches EV info for one plant and charger. Both values are sent as given.
     */
    public XYObservable<GetListMyEVInfoBean> getListMyEVInfo(String plantUid, String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);//电站uid
        map.put("chargerSn", chargerSn);//充电桩sn
        return Api.getService(PlantApi.class).getListMyEVInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * The charger serial goes out as "chargerDeviceSn" here but as "chargerSn" in
     * changeChargerCarId and getChargerLicensePlate. Each endpoint has its own key.
     */
    public XYObservable<Object> saveMyEVCarInfo(String carId, String plantUid, String chargerDeviceSn, String carModel,
                                                String licensePlate, int isSelected, String carBatCapacity, String carRatedChargePower) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("plantUid", plantUid);
        map.put("chargerDeviceSn", chargerDeviceSn);
        map.put("carModel", carModel);
        map.put("licensePlate", licensePlate);
        // isSelected is an int, so it is always sent, even as 0.
        map.put("isSelected", isSelected);
        map.put("carBatCapacity", carBatCapacity);
        map.put("carRatedChargePower", carRatedChargePower);
        return Api.getService(PlantApi.class).saveMyEVCarInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> changeChargerCarId(String carId, String plantUid, String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("plantUid", plantUid);
        map.put("chargerSn", chargerSn);
        return Api.getService(PlantApi.class).changeChargerCarId(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> deleteMyCar(String carId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        return Api.getService(PlantApi.class).deleteMyCar(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * filePath must not be null, because new File(null) throws at once. The method does not check
     * that the file exists. OkHttp reads a File body only when the request is written, so a
     * missing or unreadable file fails then, not here.
     */
    public XYObservable<Object> sendChargeBill(String chargeSn, String dataTime, String email, String filePath) {
        AppLog.d("devlog", "sendChargeBill==filePath==" + filePath);
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The upload file name is only the last segment of filePath.
        MultipartBody.Part body = MultipartBody.Part.createFormData("chargeBillPic", file.getName(), requestBody);
        // Unlike the other calls, these values go straight to the service with no map and no
        // filterNullValue pass.
        return Api.getService(PlantApi.class).sendChargeBill(chargeSn, dataTime, email, body);
    }

    public XYObservable<Object> getChargerLicensePlate(String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("chargerSn", chargerSn);
        return Api.getService(PilesApi.class).getChargerLicensePlate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This calls addPlantPvOptimization. It uses the same three keys as checkHasPlantPush,
     * getGnetekRedirectUrl and unbindPvOptimization, so the same plantUid, pushType and monitorId
     * values address one entry across these calls.
     */
    public XYObservable<Object> addPvHomeOptimization(String plantUid, int pushType, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("pushType", pushType);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).addPlantPvOptimization(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> checkHasPlantPush(String plantUid, int pushType, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("pushType", pushType);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).checkHasPlantPush(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<SolarMonitorDetailBean> getJaSolarMonitorDetail(String plantUid, String monitorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        return Api.getService(PlantApi.class).getJaSolarMonitorDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> getGnetekRedirectUrl(String plantUid, String monitorId, int pushType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        map.put("pushType", pushType);
        return Api.getService(PlantApi.class).getGnetekRedirectUrl(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<QuestionnaireListBean>> getNeedPopQuestionnaireList(int index) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        return Api.getService(PlantApi.class).getNeedPopQuestionnaireList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * questionnaireIds is sent as a single String value. This method neither splits nor joins ids.
     */
    public XYObservable<Object> ignoreQuestionnairePop(String questionnaireIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionnaireIds", questionnaireIds);
        return Api.getService(PlantApi.class).ignoreQuestionnairePop(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<StartPlantCheckBean> startPlantCheck(String plantUid, String progressKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).startPlantCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantCheckBean> getPlantCheck(String plantUid, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("id", id);
        return Api.getService(PlantApi.class).getPlantCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Paging values are sent as given; their base and limits are set by the server.
     */
    public XYObservable<PlantCheckListBean> getPlantCheckList(int pageNo, int pageSize, String plantUid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantCheckList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * sn goes out under the key "sn", not "deviceSn" as in the device calls below.
     */
    public XYObservable<Object> addModuleDeviceInPlant(String plantUid, String sn, String systemPower) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("sn", sn);
        // systemPower is put only when it is neither null nor empty, so an empty string never
        // reaches the server under this key.
        if (!TextUtils.isEmpty(systemPower))
            map.put("systemPower", systemPower);
        return Api.getService(PlantApi.class).addModuleDeviceInPlant(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> checkHasPlantBindShelly(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).checkHasPlantBindShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ShellyDetailBean> getShellyDetail(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getShellyDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<List<ShellyDeviceBean>> listShellyBrandDevice() {
        return Api.getService(PlantApi.class).listShellyBrandDevice();
    }

    public XYObservable<Object> editPlantShelly(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceName);
        return Api.getService(PlantApi.class).editPlantShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPlantShelly(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPlantShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * enable is an int and is always sent. What each value means is defined by the server.
     */
    public XYObservable<Object> openOrCloseShelly(String deviceSn, int enable) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("enable", enable);
        return Api.getService(PlantApi.class).openOrCloseShelly(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<String>> getSmartOptionData(String plantUid, int dataType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("dataType", dataType);
        return Api.getService(LoadMonitoringApi.class).getSmartOptionData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<CountSmartSceneBean> getCountSmartScene(String plantUid, int isAppSupport, int countType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("isAppSupport", isAppSupport);
        map.put("countType", countType);
        return Api.getService(LoadMonitoringApi.class).getCountSmartScene(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PvMeteorologicalInstrumentDetailBean> getPvMeteorologicalInstrumentDetail(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getPvMeteorologicalInstrumentDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> checkMeteorologicalInstrumentHasPlantPush(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).checkMeteorologicalInstrumentHasPlantPush(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> addPlantPvMeteorologicalInstrument(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).addPlantPvMeteorologicalInstrument(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPvMeteorological(String plantUid, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPvMeteorological(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindPvOptimization(String plantUid, String monitorId, int pushType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("monitorId", monitorId);
        map.put("pushType", pushType);
        return Api.getService(PlantApi.class).unbindPvOptimization(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<String>> getPlantDeviceSnList(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantDeviceSnList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<DevicePromotionBean> getDevicePromotionEntrance() {
        return Api.getService(CommonApi.class).getDevicePromotionEntrance();
    }

    /**
     * Takes no parameters and sends no map.
     */
    public XYObservable<List<String>> getAddableDeviceSn() {
        return Api.getService(PlantApi.class).getAddableDeviceSn();
    }

    /**
     * socialPlatform is an int and is always present. The String fields may be null.
     */
    public XYObservable<Object> addDevicePromotion(String deviceSn, int socialPlatform, String imgUrl, String shareLink) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("socialPlatform", socialPlatform);
        map.put("imgUrl", imgUrl);
        map.put("shareLink", shareLink);
        return Api.getService(PlantApi.class).addDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Paging values are sent as given; their base and limits are set by the server.
     */
    public XYObservable<PagePersonalDeviceBean> getPersonalDevicePromotion(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getPersonalDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Same fields as addDevicePromotion, with id added to select the record to change.
     */
    public XYObservable<Object> editDevicePromotion(String id, String deviceSn, int socialPlatform, String imgUrl, String shareLink) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deviceSn", deviceSn);
        map.put("socialPlatform", socialPlatform);
        map.put("imgUrl", imgUrl);
        map.put("shareLink", shareLink);
        return Api.getService(PlantApi.class).editDevicePromotion(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<PersonalDeviceRecordBean> getDevicePromotionDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(PlantApi.class).getDevicePromotionDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDefaultPriceComposeSettingsBean> getDefaultPriceComposeSettings(String plantUid, int location) {
        Map<String, Object> map = new HashMap<>();
        // plantUid is left out when null or empty, so the defaults can be fetched without a plant.
        // location is always sent.
        if (!TextUtils.isEmpty(plantUid))
            map.put("plantUid", plantUid);
        map.put("location", location);
        return Api.getService(EnergyApi.class).getDefaultPriceComposeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Here costMode and unitType are Strings and costCategory is an int, so costCategory is always
     * sent.
     */
    public XYObservable<String> saveCustomCostName(String customCostId, int costCategory, String customCostName, String unitType, String costMode) {
        Map<String, Object> map = new HashMap<>();
        // The caller's customCostId goes out as "costNameId" and customCostName as "costName". A
        // null or empty id leaves the key out, while every other field is always put.
        if (!TextUtils.isEmpty(customCostId))
            map.put("costNameId", customCostId);
        map.put("costCategory", costCategory);
        map.put("costName", customCostName);
        map.put("unitType", unitType);
        map.put("costMode", costMode);
        return Api.getService(EnergyApi.class).saveCustomCostName(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> deleteCustomCostName(String costNameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("costNameId", costNameId);
        return Api.getService(EnergyApi.class).deleteCustomCostName(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * addPowerPriceRequest must not be null, because its getters are called directly. This call
     * sends plantUid and priceRatio but no status. The template calls send status and no plantUid.
     */
    public XYObservable<Object> addCustomPriceSettings(String plantUid, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("plantUid", plantUid);
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        // The settings list is serialised to a JSON string first, so the server receives one
        // string field, not a nested object.
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).addPriceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Same fields as addCustomPriceSettings, with id added to name the record being edited.
     */
    public XYObservable<Object> editCustomPriceSettings(String id, String plantUid, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("plantUid", plantUid);
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).editPriceSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * A template is not tied to a plant, so no plantUid is put. Apart from that, it carries the
     * same price fields as addCustomPriceSettings plus status.
     */
    public XYObservable<Object> addCustomPriceTemplate(AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("status", addPowerPriceRequest.getStatus());
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        map.put("priceRatio", addPowerPriceRequest.getPriceRatio());
        return Api.getService(EnergyApi.class).addTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This map has no priceRatio key, unlike addCustomPriceTemplate. Otherwise it holds the same
     * fields plus id.
     */
    public XYObservable<Object> editCustomPriceTemplate(String id, AddPowerPriceRequest addPowerPriceRequest) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("priceMode", addPowerPriceRequest.getPriceMode());
        map.put("direction", addPowerPriceRequest.getDirection());
        map.put("gridProviderName", addPowerPriceRequest.getGridProviderName());
        map.put("name", addPowerPriceRequest.getName());
        map.put("status", addPowerPriceRequest.getStatus());
        map.put("currencyName", addPowerPriceRequest.getCurrencyName());
        map.put("currency", addPowerPriceRequest.getCurrency());
        map.put("customPriceSettings", GsonUtils.toJson(addPowerPriceRequest.getCustomPriceSettings()));
        return Api.getService(EnergyApi.class).editTemplate(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * The map is empty; it goes through filterNullValue only to match the other calls.
     */
    public XYObservable<List<GetPlantAiSavingCloseReason>> getPlantAiSavingCloseReason() {
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(PlantApi.class).getPlantAiSavingCloseReason(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * costNo is an int and is always sent. chartMonth is passed through as the caller formats it.
     */
    public XYObservable<PlantMonthPeakPointListBean> getPlantMonthPeakPointList(String plantUid, String deviceSn, int costNo, String chartMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartMonth", chartMonth);
        map.put("costNo", costNo);
        return Api.getService(AnalysisApi.class).getPlantMonthPeakPointList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * dateType must not be null, because equals is called on it. startTime goes out as "dataTime"
     * and dateType as "chartDateType", so the parameter names are not the wire keys.
     */
    public XYObservable<SankeyFlowBean> getPlantSankeyDiagram(String plantUid, String sn, String dateType, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("sn", sn);
        map.put("chartDateType", dateType);
        map.put("dataTime", startTime);
        // the end time is only sent for date type "2"
        if (dateType.equals("2")) {
            map.put("endDataTime", endTime);
        }
        return Api.getService(AnalysisApi.class).getPlantSankeyDiagram(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPlantElecUsageReportStatisticsResponse> getPlantElecUsageReportStatistics(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantElecUsageReportStatistics(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> skipPriceReview(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).skipPriceReview(SaltEnCodeHelper.filterNullValue(map));
    }


    //消息分类列表
    public XYObservable<List<CategoryInfoBean>> getIndexInfoList() {
        return Api.getService(MessageApi.class).getIndexInfoList();
    }

    //各类消息未读统计
    public XYObservable<List<MsgStatisticsBean>> getMsgStatistics() {
        return Api.getService(MessageApi.class).getMsgStatistics();
    }

    //站内信列表; a null changeStatus (all tab) sends no status filter
    public XYObservable<MessageListBean> getPrivateMsgList(int pageNo, int pageSize, int messageType, Integer changeStatus,
                                                           String queryStartDate, String queryEndDate, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("messageType", messageType);
        map.put("changeStatus", changeStatus);
        map.put("queryStartDate", queryStartDate);
        map.put("queryEndDate", queryEndDate);
        map.put("searchKey", searchKey);
        return Api.getService(MessageApi.class).getPrivateMsgList(SaltEnCodeHelper.filterNullValue(map));
    }

    //站内信数量统计, with the same filters as the list
    public XYObservable<MessageCountBean> getMsgListStatistics(int messageType, Integer changeStatus,
                                                               String queryStartDate, String queryEndDate, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", messageType);
        map.put("changeStatus", changeStatus);
        map.put("queryStartDate", queryStartDate);
        map.put("queryEndDate", queryEndDate);
        map.put("searchKey", searchKey);
        return Api.getService(MessageApi.class).getMsgListStatistics(SaltEnCodeHelper.filterNullValue(map));
    }

    //站内信详情
    public XYObservable<MessageInfoBean> getPrivateMsgDetail(String messageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        return Api.getService(MessageApi.class).getPrivateMsgDetail(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 标记站内信已读或删除. messageStatus is a MessageStatusType value (1 read, 2 delete);
     * messageIds, when given, names several messages joined by commas.
     */
    public XYObservable<Object> markPrivateMsgAsReadOrDel(int messageStatus, int messageType, String messageId, String messageIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageStatus", messageStatus);
        map.put("messageType", messageType);
        map.put("messageId", messageId);
        map.put("messageIds", messageIds);
        return Api.getService(MessageApi.class).markPrivateMsgAsReadOrDel(SaltEnCodeHelper.filterNullValue(map));
    }

    //标记群发消息已读或删除, same fields as markPrivateMsgAsReadOrDel
    public XYObservable<Object> markGroupMsgAsReadOrDel(int messageStatus, int messageType, String messageId, String messageIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageStatus", messageStatus);
        map.put("messageType", messageType);
        map.put("messageId", messageId);
        map.put("messageIds", messageIds);
        return Api.getService(MessageApi.class).markGroupMsgAsReadOrDel(SaltEnCodeHelper.filterNullValue(map));
    }

    //上传推送 token
    public XYObservable<Object> saveUserFcmInfo(String fcmToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("fcmToken", fcmToken);
        return Api.getService(MessageApi.class).saveUserFcmInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    //归属安装商修改终端用户账号
    public XYObservable<Object> modifyEndUserLoginName(String userId, String loginName) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("loginName", loginName);
        return Api.getService(UserApi.class).modifyEndUserLoginName(SaltEnCodeHelper.filterNullValue(params));
    }

    //重置客户密码; the new password counts only for resetPassType 2
    public XYObservable<Object> resetCustomerPassword(String userId, int resetPassType, String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("resetPassType", resetPassType);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(oldPwd));
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        return Api.getService(UserApi.class).resetCustomerPassword(SaltEnCodeHelper.filterNullValue(params));
    }

    //分享电站时创建访客账号(手机号)
    public XYObservable<AddPlantVisitorResponse> addPlantVisitorByPhone(String plantUid, int sharePermission, String phone,
                                                                        String smsCode, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("sharePermission", sharePermission);
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(PlantApi.class).addPlantVisitorByPhone(SaltEnCodeHelper.filterNullValue(params));
    }

    //分享电站时创建访客账号(邮箱), fields as agentCreateEndUserForeign plus plantUid and sharePermission
    public XYObservable<AddPlantVisitorResponse> addPlantVisitorByEmail(String plantUid, int sharePermission, String loginName,
                                                                        String countryCode, String timeZone, String email,
                                                                        String password, String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("sharePermission", sharePermission);
        params.put("loginName", loginName);
        params.put("countryCode", countryCode);
        params.put("timeZone", timeZone);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        params.put("email", email);
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(PlantApi.class).addPlantVisitorByEmail(SaltEnCodeHelper.filterNullValue(params));
    }

    //创建账号后发送通知; notificationType 1 = agent created the account, 2 = plant shared
    public XYObservable<Object> sendNotificationAfterShareCreateAccount(String userId, int notificationType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("notificationType", notificationType);
        return Api.getService(PlantApi.class).sendNotificationAfterShareCreateAccount(SaltEnCodeHelper.filterNullValue(params));
    }

    //电站访客列表
    public XYObservable<GetVisitorListResponse> getVisitorList(String plantUid, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return Api.getService(PlantApi.class).getVisitorList(SaltEnCodeHelper.filterNullValue(params));
    }

    //访客可选权限列表
    public XYObservable<List<PermissionBean>> getPermissionList(String visitorName, String targetUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("visitorName", visitorName);
        params.put("targetUserId", targetUserId);
        return Api.getService(PlantApi.class).getPermissionList(SaltEnCodeHelper.filterNullValue(params));
    }

    //修改访客权限
    public XYObservable<Object> editVisitor(String shareId, int permissionType) {
        Map<String, Object> params = new HashMap<>();
        params.put("shareId", shareId);
        params.put("permissionType", permissionType);
        return Api.getService(PlantApi.class).editVisitor(SaltEnCodeHelper.filterNullValue(params));
    }

    //删除访客
    public XYObservable<Object> deleteVisitor(String shareId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shareId", shareId);
        return Api.getService(PlantApi.class).deleteVisitor(SaltEnCodeHelper.filterNullValue(params));
    }

    //质保列表; optionIds are the chosen screen options joined by commas
    public XYObservable<List<WarrantyListBean>> getWarrantyList(int pageNo, int pageSize, String keyword, String deviceType,
                                                               String warrantyStatus, String optionIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("keyword", keyword);
        params.put("deviceType", deviceType);
        params.put("warrantyStatus", warrantyStatus);
        params.put("optionIds", optionIds);
        return Api.getService(PlantApi.class).getWarrantyList(SaltEnCodeHelper.filterNullValue(params));
    }

    //质保详情
    public XYObservable<WarrantyInfoBean> getWarrantyInfo(String sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        return Api.getService(PlantApi.class).getWarrantyInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //质保筛选项
    public XYObservable<List<WarrantyOptionBean>> getScreenOptions(String typeList) {
        Map<String, Object> params = new HashMap<>();
        params.put("typeList", typeList);
        return Api.getService(PlantApi.class).getScreenOptions(SaltEnCodeHelper.filterNullValue(params));
    }

    //电池簇列表, by plant or by inverter
    public XYObservable<List<GetBatteryClusterListBean>> getBatteryClusterList(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).getBatteryClusterList(SaltEnCodeHelper.filterNullValue(body));
    }

    //单体电压列表 of one group and cluster on one day (yyyy-MM-dd)
    public XYObservable<BatteryCellVoltageBean> getSingleVoltageDataList(int pageNo, int pageSize, String deviceSn, int groupId,
                                                                        int clusterId, String ymdDate) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        body.put("deviceSn", deviceSn);
        body.put("groupId", groupId);
        body.put("clusterId", clusterId);
        body.put("ymdDate", ymdDate);
        return Api.getService(BatteryApi.class).getSingleVoltageDataList(SaltEnCodeHelper.filterNullValue(body));
    }

    //告警详情; id, type and subtype together name the alarm
    public XYObservable<GetAlarmInfoResponse> getAlarmInfo(String alarmId, int alarmDeviceType, int alarmDeviceSubType) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("alarmId", alarmId);
        bodies.put("alarmDeviceType", alarmDeviceType);
        bodies.put("alarmDeviceSubType", alarmDeviceSubType);
        return Api.getService(AlarmApi.class).getAlarmInfo(SaltEnCodeHelper.filterNullValue(bodies));
    }

    //关闭告警, or ignore it when isIgnored
    public XYObservable<Object> closeAlarm(String alarmId, int alarmDeviceType, int alarmDeviceSubType, boolean isIgnored) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("alarmId", alarmId);
        bodies.put("alarmDeviceType", alarmDeviceType);
        bodies.put("alarmDeviceSubType", alarmDeviceSubType);
        bodies.put("isIgnored", isIgnored ? 1 : 0);
        return Api.getService(AlarmApi.class).closeAlarm(SaltEnCodeHelper.filterNullValue(bodies));
    }

    //告警设备类型列表; an empty plantUid lists the types of all the user's plants
    public XYObservable<List<ListAlarmDeviceTypeResponse>> listAlarmDeviceType(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        return Api.getService(AlarmApi.class).listAlarmDeviceType(SaltEnCodeHelper.filterNullValue(bodies));
    }

    //手动刷新告警: closes the alarms that have cleared on the device
    public XYObservable<Object> manualCloseAlarm(String plantUid, String deviceSn) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        bodies.put("deviceSn", deviceSn);
        return Api.getService(AlarmApi.class).manualCloseAlarm(SaltEnCodeHelper.filterNullValue(bodies));
    }
}
