/*
 * Gathers the app's navigation calls into static helpers. Each helper builds an ARouter request
 * for a registered path, attaches the extras the target screen reads, and calls navigation() to
 * open it; for fragment and service paths, navigation() instead returns the registered instance.
 * Several AI-saving and price-setting helpers first read the cached login data. When its
 * price-setting guidance equals "flutter", they open a Flutter page through FlutterUtils with an
 * argument map instead of the native screen. Configuration and diagnosis helpers write credentials
 * and endpoints into shared singletons before launching, so those writes must come first. Extra
 * keys must match what each receiving screen reads exactly, or the receiver silently falls back to
 * its default.
 */
package com.norverio.common.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IShowDialog;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.analysis.ChartDataListModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.flutter.FlutterUtils;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.response.BatteryHealthDetailBean;
import com.norverio.common.net.response.ChargerManagerBean;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.EmsUpgradeDataBean;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.net.response.PlanBoostTimeBean;
import com.norverio.common.net.response.SmartActionListBean;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.diagnosis.DiagnosisResultListActivity;
import com.norverio.connection.diagnosis.DiagnosisUtil;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.CheckCloudPermissionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own and every member is static. The extras bundle carries the data to the
 * opened screen, except in two cases: the configuration and diagnosis helpers write into shared
 * singletons, and forwardChartScreenActivity passes its item through SPUtil storage.
 */
public class RouteUtil {

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so the
     * launcher becomes the only screen. Back from it then leaves the app instead of returning to
     * whatever called this.
     */
    public static void forwardLauncher() {
        ARouter.getInstance()
                .build("/app/LauncherActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * No flags are set, so login is stacked on top of the calling screen, which stays underneath
     * in the back stack.
     */
    public static void forwardLogin() {
        ARouter.getInstance()
                .build("/login/LoginActivity")
                .navigation();
    }

    /**
     * Chooses the home screen from node and role. Only an end user on an overseas node gets
     * forwardMainC; every other case, such as an overseas user who is not an end user or any user
     * on another node, gets forwardMainB.
     */
    public static void forwardMain() {
        // Because && short-circuits, isEndUser is only consulted when the overseas-node check is
        // already true.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            forwardMainC();
        } else {
            forwardMainB();
        }
    }

    /**
     * Opens without flags, so this home screen is stacked over the caller rather than replacing
     * the task the way forwardLauncher does.
     */
    public static void forwardMainB() {
        ARouter.getInstance()
                .build("/main/MainBActivity")
                .navigation();
    }

    public static void forwardMainC() {
        ARouter.getInstance()
                .build("/main/MainCActivity")
                .navigation();
    }

    /**
     * Plain registration: delegates with an empty device serial and enter type 0, so the register
     * screen still receives all four extras, with those defaults.
     */
    public static void forwardRegisterPlant(String plantUid) {
        forwardRegisterPlant(plantUid, "", 0);
    }

    /**
     * Create mode: is_edit is always false here, and the device serial and enter type are
     * forwarded exactly as the caller gives them, including the "" and 0 supplied by the
     * one-argument overload.
     */
    public static void forwardRegisterPlant(String plantUid, String deviceSn, int enterType) {
        ARouter.getInstance()
                .build("/plant/plant/RegisterPlantActivity")
                .withString("plant_uid", plantUid)
                .withBoolean("is_edit", false)
                .withString("device_sn", deviceSn)
                .withInt("register_plant_type", enterType)
                .navigation();
    }

    /**
     * Reuses the register route in edit mode. Unlike the create path, it sends no device_sn or
     * register_plant_type, so the screen falls back to its own defaults for those keys.
     */
    public static void forwardEditPlant(String plantUid) {
        ARouter.getInstance()
                .build("/plant/plant/RegisterPlantActivity")
                .withString("plant_uid", plantUid)
                .withBoolean("is_edit", true)
                .navigation();
    }

    /**
     * Both identifiers are forwarded as string extras with no validation here, so a null or empty
     * value reaches the screen unchanged.
     */
    public static void forwardLoadMonitoring(String plantUid, String loadModuleSn) {
        ARouter.getInstance()
                .build("/plant/load/LoadMonitoringMainActivity")
                .withString("plant_uid", plantUid)
                .withString("load_module_sn", loadModuleSn)
                .navigation();
    }

    /**
     * The EMS serial is sent under the key "emsSn" rather than the "device_sn" key most routes
     * use, so the detail screen must read that exact key.
     */
    public static void forwardEmsDetail(String plantUid, String emsSn) {
        ARouter.getInstance()
                .build("/plant/load/EmsModuleDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("emsSn", emsSn)
                .navigation();
    }

    /**
     * The air-conditioner, liquid-cooling and fire-control helpers send the same five string
     * extras (plant, name, serial, cluster number and group number) and differ only in path.
     */
    public static void forwardAirConditionerDetail(String plantUid, String deviceName, String deviceSn, String clusterNum, String groupNum) {
        ARouter.getInstance()
                .build("/plant/load/AirConditionerDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("deviceName", deviceName)
                .withString("device_sn", deviceSn)
                .withString("clusterNum", clusterNum)
                .withString("groupNum", groupNum)
                .navigation();
    }

    /**
     * Same five extras as forwardAirConditionerDetail, routed to the liquid-cooling detail screen.
     */
    public static void forwardLiquidCoolingDetail(String plantUid, String deviceName, String deviceSn, String clusterNum, String groupNum) {
        ARouter.getInstance()
                .build("/plant/load/LiquidCoolingDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("deviceName", deviceName)
                .withString("device_sn", deviceSn)
                .withString("clusterNum", clusterNum)
                .withString("groupNum", groupNum)
                .navigation();
    }

    /**
     * Same five extras again, routed to the fire-control detail screen.
     */
    public static void forwardFireControlDetail(String plantUid, String deviceName, String deviceSn, String clusterNum, String groupNum) {
        ARouter.getInstance()
                .build("/plant/load/FireControlDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("deviceName", deviceName)
                .withString("device_sn", deviceSn)
                .withString("clusterNum", clusterNum)
                .withString("groupNum", groupNum)
                .navigation();
    }

    /**
     * Carries two serials: the meter under device_sn and the EMS module under "emsModuleSn".
     */
    public static void forwardEnergyMeterDetail(String plantUid, String deviceSn, String emsModuleSn) {
        ARouter.getInstance()
                .build("/plant/load/EnergyMeterDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("emsModuleSn", emsModuleSn)
                .navigation();
    }

    /**
     * Meter type, the new-meter flag and the PV-meter flag are forwarded as ints without
     * interpretation, so only the curves screen decides what each value selects.
     */
    public static void forwardMeterCurvesAnalysis(String plantUid, String deviceSn, String emsModuleSn, int meterType, int newMeterFlag, int isPvMeter) {
        ARouter.getInstance()
                .build("/plant/load/MeterCurvesAnalysisActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("emsModuleSn", emsModuleSn)
                .withInt("meterType", meterType)
                .withInt("newMeterFlag", newMeterFlag)
                .withInt("isPvMeter", isPvMeter)
                .navigation();
    }

    /**
     * The guide screen receives only the plant identifier.
     */
    public static void forwardLoadMonitoringGuide(String plantUid) {
        ARouter.getInstance()
                .build("/plant/load/LoadMonitoringGuideActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }


    /**
     * Delegates with an empty device serial and enter type 0, the same defaults that
     * forwardRegisterPlant(String) uses.
     */
    public static void forwardMyCustomer() {
        forwardMyCustomer("", 0);
    }

    /**
     * Forwards the device serial and enter type under the same keys the register-plant routes use:
     * device_sn and register_plant_type.
     */
    public static void forwardMyCustomer(String deviceSn, int enterType) {
        ARouter.getInstance()
                .build("/main/MyCustomerActivity")
                .withString("device_sn", deviceSn)
                .withInt("register_plant_type", enterType)
                .navigation();
    }

    /**
     * The reset-password type is forwarded as an int without any check, under the same
     * "resetPassType" key that forwardResetCustomerPassword sends.
     */
    public static void forwardCustomerInfo(String userId ,int resetPassType) {
        ARouter.getInstance()
                .build("/main/CustomerInfoActivity")
                .withString("user_id",userId)
                .withInt("resetPassType",resetPassType)
                .navigation();
    }

    /**
     * Registers a plant for a customer on the same register route. It sends user_id and user_name
     * but neither plant_uid nor is_edit, so the screen receives no plant identifier and uses its
     * own default for the edit flag.
     */
    public static void forwardProxyRegisterPlant(String userId, String userName, String deviceSn, int enterType) {
        ARouter.getInstance()
                .build("/plant/plant/RegisterPlantActivity")
                .withString("user_id",userId)
                .withString("user_name",userName)
                .withString("device_sn", deviceSn)
                .withInt("register_plant_type", enterType)
                .navigation();
    }

    public static void forwardChangeCustomerName(String userId, String userName) {
        ARouter.getInstance()
                .build("/main/ChangeCustomerNameActivity")
                .withString("user_id",userId)
                .withString("user_name",userName)
                .navigation();
    }

    public static void forwardChangeCustomerPhone(String userId) {
        ARouter.getInstance()
                .build("/main/ChangeCustomerPhoneActivity")
                .withString("user_id",userId)
                .navigation();
    }
    public static void forwardChangeCustomerEmail(String userId) {
        ARouter.getInstance()
                .build("/main/ChangeCustomerEmailActivity")
                .withString("user_id",userId)
                .navigation();
    }

    public static void forwardResetCustomerPassword(String userId,int resetPassType) {
        ARouter.getInstance()
                .build("/main/ResetCustomerPasswordActivity")
                .withString("user_id",userId)
                .withInt("resetPassType",resetPassType)
                .navigation();
    }

    public static void forwardChangeCustomerPassword(String userId) {
        ARouter.getInstance()
                .build("/main/ChangeCustomerPasswordActivity")
                .withString("user_id",userId)
                .navigation();
    }

    /**
     * tableType is forwarded unchanged, and this helper holds no list of allowed values.
     */
    public static void forwardPlantDataCheck(String plantUid, String deviceSn, String tableType) {
        ARouter.getInstance()
                .build("/plant/plant/PlantDataCheckActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("tableType", tableType)
                .navigation();
    }

    /**
     * Unlike the screen helpers, navigation() here returns the service object registered at this
     * path instead of opening anything; the map is then opened through that object.
     */
    public static void forwardPlantMap(String plantUid) {
        ILocationService service = (ILocationService) ARouter.getInstance()
                .build("/plant/LocationService")
                .navigation();
        // The service path must be registered: ARouter's navigation() returns null for an unknown
        // path, and calling goPlantMap on null throws NullPointerException.
        service.goPlantMap(plantUid);
    }

    /**
     * Function settings are scoped to one plant through plant_uid.
     */
    public static void forwardFunctionSetting(String plantUid) {
        ARouter.getInstance()
                .build("/main/FunctionSettingActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardHourlyRank() {
        ARouter.getInstance()
                .build("/main/HourlyRankActivity")
                .navigation();
    }

    public static void forwardAiAssistantSetting() {
        ARouter.getInstance()
                .build("/main/AiAssistantSettingActivity")
                .navigation();
    }

    /**
     * Longitude and latitude are sent as string extras, with no parsing or range check in this
     * helper.
     */
    public static void forwardWeatherForecast(String plantUid, String lon, String lat) {
        ARouter.getInstance()
                .build("/main/WeatherForecastActivity")
                .withString("plant_uid", plantUid)
                .withString("longitude", lon)
                .withString("latitude", lat)
                .navigation();
    }

    public static void forwardHomeWeather(String plantUid) {
        ARouter.getInstance()
                .build("/main/HomeWeatherActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * The plant management list takes no extras, whereas forwardHomeManagerPlant opens a
     * home-management screen for a single plant.
     */
    public static void forwardManagerPlant() {
        ARouter.getInstance()
                .build("/plant/plant/PlantManagementActivity")
                .navigation();
    }

    public static void forwardHomeManagerPlant(String plantUid) {
        ARouter.getInstance()
                .build("/plant/home/HomeManagementActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardPeriodicUpgradeService(String plantUid) {
        ARouter.getInstance()
                .build("/plant/home/PeriodicUpgradeServiceActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Short overload: sends only the plant and enter type, so the time range, position and upgrade
     * settings object are absent on the receiving side.
     */
    public static void forwardPeriodicUpgradeTime(int enterType,String plantUid) {
        ARouter.getInstance()
                .build("/plant/home/PeriodicUpgradeTimeActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType",enterType)
                .navigation();
    }

    /**
     * Full overload: adds the time range, the list position under "time_position" and the upgrade
     * settings object. Because that object goes through withSerializable, the screen receives a
     * serialized copy rather than the caller's instance.
     */
    public static void forwardPeriodicUpgradeTime(int enterType,String plantUid, String startTime, String endTime, int position, GetPlantAutoCheckUpgrade autoCheckUpgrade) {
        ARouter.getInstance()
                .build("/plant/home/PeriodicUpgradeTimeActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType",enterType)
                .withString("startTime", startTime)
                .withString("endTime",endTime)
                .withInt("time_position",position)
                .withSerializable("getPlantAutoCheckUpgrade",autoCheckUpgrade)
                .navigation();
    }

    public static void forwardPeriodicUpgradeTimeList(String plantUid) {
        ARouter.getInstance()
                .build("/plant/home/PeriodicUpgradeTimeListActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * This helper and the next three visitor and developer helpers each pass only the plant
     * identifier.
     */
    public static void forwardVisitorManagement(String plantUid) {
        ARouter.getInstance()
                .build("/plant/visitor/VisitorManagementActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardInviteVisitor(String plantUid) {
        ARouter.getInstance()
                .build("/plant/visitor/InviteVisitorActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardDeveloperList(String plantUid) {
        ARouter.getInstance()
                .build("/plant/visitor/DeveloperListActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardFindDeveloper(String plantUid) {
        ARouter.getInstance()
                .build("/plant/visitor/FindDeveloperActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * The charger serial uses the uppercase key "CHARGER_SN". The piles routes further down use
     * "CHARGER_DEVICE_SN" instead, so the two families of screens read different keys.
     */
    public static void forwardChargingPile(String chargerSn) {
        ARouter.getInstance()
                .build("/plant/ChargingPileActivity")
                .withString("CHARGER_SN", chargerSn)
                .navigation();
    }

    /**
     * from_monitor is always true here. The charge-from type and both identifiers are forwarded
     * exactly as given.
     */
    public static void forwardChargingPilePage(String plantUid, String chargerSn, int chargeFromType) {
        ARouter.getInstance()
                .build("/plant/ChargingPilePageActivity")
                .withString("plant_uid", plantUid)
                .withString("CHARGER_SN", chargerSn)
                .withInt("CHARGE_FROM_TYPE", chargeFromType)
                .withBoolean("from_monitor", true)
                .navigation();
    }

    /**
     * 充电设置功率页面
     * @param chargerSn                 设备序列号
     * @param chargeFromType            进入页面的类型
     * @param chargerManager            充电模块数据
     * @param chgPowerBean              功率数据
     */
    public static void forwardChargingModeSetting(String chargerSn, int chargeFromType,
                                                  ChargerManagerBean chargerManager, ChgPowerBean chgPowerBean) {
        // Both beans are sent as serialized extras, so the settings screen works on copies rather
        // than on the caller's instances.
        ARouter.getInstance()
                .build("/plant/ChargingModeSettingActivity")
                .withString("CHARGER_SN", chargerSn)
                .withInt("CHARGE_FROM_TYPE", chargeFromType)
                .withSerializable("chargerManagerBean", chargerManager)
                .withSerializable("chgPowerBean", chgPowerBean)
                .navigation();
    }

    /**
     * The charger type is sent under "charger_type", the same key used by the pile record helpers.
     */
    public static void forwardChargingPile3Detail(String chargerSn, String plantUid, int chargeType) {
        ARouter.getInstance()
                .build("/plant/ChargingPile3DetailActivity")
                .withString("CHARGER_SN", chargerSn)
                .withString("plant_uid", plantUid)
                .withInt("charger_type", chargeType)
                .navigation();
    }

    public static void forwardChargingPileDetail(String chargerSn) {
        ARouter.getInstance()
                .build("/plant/ChargingPileDetailActivity")
                .withString("CHARGER_SN", chargerSn)
                .navigation();
    }

    /**
     * Takes two serials: the device serial as device_sn and the charger serial as CHARGER_SN.
     */
    public static void forwardChargingPlanActivity(String deviceSn, String chargeSn) {
        ARouter.getInstance()
                .build("/plant/ChargingPlanListActivity")
                .withString("device_sn", deviceSn)
                .withString("CHARGER_SN", chargeSn)
                .navigation();
    }

    /**
     * Opens the message category list. forwardMessageListActivity then opens a single category by
     * its type and name.
     */
    public static void forwardMessageList() {
        ARouter.getInstance()
                .build("/message/MessageCategoryListActivity")
                .navigation();
    }

    /**
     * The category name key "message_category_name" is also the key forwardNewFunctionMessage uses
     * for its page title.
     */
    public static void forwardMessageListActivity(int messageType, String messageTypeName) {
        ARouter.getInstance()
                .build("/message/MessageListActivity")
                .withInt("message_category_type", messageType)
                .withString("message_category_name", messageTypeName)
                .navigation();
    }

    public static void forwardSystemMessage() {
        ARouter.getInstance()
                .build("/message/SystemMessageActivity")
                .navigation();
    }

    public static void forwardNewFunctionMessage(String title) {
        ARouter.getInstance()
                .build("/message/NewFunctionMessageActivity")
                .withString("message_category_name", title)
                .navigation();
    }

    public static void forwardNewFunctionDetail(String title,String id) {
        ARouter.getInstance()
                .build("/message/NewFunctionDetailActivity")
                .withString("new_function_title", title)
                .withString("new_function_id", id)
                .navigation();
    }

    public static void forwardSystemMessageDetail(String messageTitle, String messageId) {
        ARouter.getInstance()
                .build("/message/SystemMessageDetailActivity")
                .withString("message_title", messageTitle)
                .withString("message_id", messageId)
                .navigation();
    }

    /**
     * Message settings are routed through the /setting group, like the email, app and SMS push
     * settings further down.
     */
    public static void forwardMessageSetting() {
        ARouter.getInstance()
                .build("/setting/MessageSettingActivity")
                .navigation();
    }

    public static void forwardUserInfo() {
        ARouter.getInstance()
                .build("/login/PersonalInfoActivity")
                .navigation();
    }

    public static void forwardHelpFeedback() {
        ARouter.getInstance()
                .build("/main/HelpAndFeedbackActivity")
                .navigation();
    }

    public static void forwardFeedback() {
        ARouter.getInstance()
                .build("/main/FeedbackActivity")
                .navigation();
    }

    /**
     * The path string is forwarded unchanged as photo_path; nothing here checks that it exists.
     */
    public static void forwardPhotoPreview(String path) {
        ARouter.getInstance()
                .build("/main/PhotoPreviewActivity")
                .withString("photo_path", path)
                .navigation();
    }

    public static void forwardUserManual() {
        ARouter.getInstance()
                .build("/main/UserManualActivity")
                .navigation();
    }

    public static void forwardCardFlowTrans() {
        ARouter.getInstance()
                .build("/main/CardFlowTransActivity")
                .navigation();
    }

    public static void orderInvoiceList() {
        ARouter.getInstance()
                .build("/main/OrderInvoiceListActivity")
                .navigation();

    }
    /**
     * Order numbers arrive as a single string rather than a list, and the pay count is also a
     * string. Both are forwarded unchanged, together with the invoice mode int.
     */
    public static void orderInvoiceInfo(int invoiceMode, String orderNos, String payCount, String invoiceContent) {
        ARouter.getInstance()
                .build("/main/OrderInvoiceInfoActivity")
                .withInt("invoiceMode", invoiceMode)
                .withString("invoiceOrderNos", orderNos)
                .withString("invoicePayCount", payCount)
                .withString("invoiceContent", invoiceContent)
                .navigation();
    }

    public static void forwardMyPoints() {
        ARouter.getInstance()
                .build("/main/MyPointsActivity")
                .navigation();
    }

    public static void forwardPointsMall() {
        ARouter.getInstance()
                .build("/main/PointsMallActivity")
                .navigation();
    }

    /**
     * The rule text itself travels in the extra, so the rule screen displays whatever the caller
     * supplies.
     */
    public static void forwardPointsRule(String rule) {
        ARouter.getInstance()
                .build("/main/PointsRuleActivity")
                .withString("pointsRule", rule)
                .navigation();
    }

    /**
     * For a fragment path, navigation() returns a new fragment instance instead of opening a
     * screen. An unregistered path yields null, and a registered class that is not a BaseFragment
     * throws ClassCastException at this cast.
     */
    public static BaseFragment getTabHomeC() {
        return (BaseFragment) ARouter.getInstance()
                .build("/main/TabHomeCFragment")
                .navigation();
    }

    /**
     * The manage-tab getters follow the same pattern. Each call builds a fresh instance, so
     * calling twice gives two separate fragments.
     */
    public static BaseFragment getManageTabPlant() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/TabPlantFragment")
                .navigation();
    }

    public static BaseFragment getManageTabInverter() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/TabInverterFragment")
                .navigation();
    }

    public static BaseFragment getManageTabBattery() {
        return (BaseFragment) ARouter.getInstance()
                .build("/battery/TabBatteryFragment")
                .navigation();
    }

    public static BaseFragment getTabHomeIndustry() {
        return (BaseFragment) ARouter.getInstance()
                .build("/main/TabHomeIndustryFragment")
                .navigation();
    }

    /**
     * Same fragment lookup, for the inverter list fragment under the /plant/inverter path. This is
     * distinct from the manage-tab inverter fragment above.
     */
    public static BaseFragment getTabInverter() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/inverter/InverterListFragment")
                .navigation();
    }

    public static BaseFragment getTabPlantStationView() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/PlantStationViewFragment")
                .navigation();
    }

    public static BaseFragment getTabBattery() {
        return (BaseFragment) ARouter.getInstance()
                .build("/battery/BatteryHomeFragment")
                .navigation();
    }

    public static BaseFragment getTabDeviceListFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/TabDeviceListFragment")
                .navigation();
    }

    /**
     * The standby power screen belongs to the battery group and takes the plant and device
     * identifiers.
     */
    public static void forwardStandbyPower(String plantUid, String deviceSn) {
        ARouter.getInstance()
                .build("/battery/StandbyPowerActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static BaseFragment getTabAnalysis() {
        return (BaseFragment) ARouter.getInstance()
                .build("/analysis/TabAnalysisFragment")
                .navigation();
    }

    public static void forwardAnalysisSortingActivity(String plantUid) {
        ARouter.getInstance()
                .build("/analysis/AnalysisSortingActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Hands the chart item to the full-screen chart through SPUtil storage instead of through an
     * extra.
     */
    public static void forwardChartScreenActivity(ChartListItem item) {
        // This must run before navigation. The screen is opened with no extras, so this stored
        // "chart_item" is the only data this helper gives it; the value stays in storage until the
        // next call overwrites it.
        SPUtil.put("chart_item", item);
        ARouter.getInstance()
                .build("/analysis/AnalysisChartScreenActivity")
                .navigation();
    }

    public static void forwardChartScreenActivity(ChartDataListModel chartDataModel) {
    }

    /**
     * The enter type goes under "alarm_enter_type", a key no other helper here uses, alongside the
     * plant and device identifiers.
     */
    public static void forwardInstallerAlarmMessageList(int enterType, String plantUid,String deviceSn) {
        ARouter.getInstance()
                .build("/message/InstallerAlarmMessageListActivity")
                .withInt("alarm_enter_type",enterType)
                .withString("plant_uid",plantUid)
                .withString("device_sn",deviceSn)
                .navigation();
    }

    /**
     * The alarm detail, event record and solution record helpers share the alarm id, device type
     * and subtype keys. Only this detail route adds "ignore_alarm".
     */
    public static void forwardAlarmDetailActivity(String alarmId,int alarmDeviceType,int alarmDeviceSubType, boolean ignoreAlarm) {
        ARouter.getInstance()
                .build("/message/AlarmDetailActivity")
                .withString("alarm_id", alarmId)
                .withInt("alarmDeviceType", alarmDeviceType)
                .withInt("alarmDeviceSubType", alarmDeviceSubType)
                .withBoolean("ignore_alarm", ignoreAlarm)
                .navigation();

    }

    public static void forwardEventRecordActivity(String alarmId,int alarmDeviceType,int alarmDeviceSubType) {
        ARouter.getInstance()
                .build("/message/EventRecordActivity")
                .withString("alarm_id", alarmId)
                .withInt("alarmDeviceType", alarmDeviceType)
                .withInt("alarmDeviceSubType", alarmDeviceSubType)
                .navigation();
    }

    public static void forwardSolutionRecordActivity(String alarmId,int alarmDeviceType,int alarmDeviceSubType) {
        ARouter.getInstance()
                .build("/message/SolutionRecordActivity")
                .withString("alarm_id", alarmId)
                .withInt("alarmDeviceType", alarmDeviceType)
                .withInt("alarmDeviceSubType", alarmDeviceSubType)
                .navigation();
    }

    public static void forwardPlantAlarmMessageList(String plantUid) {
        ARouter.getInstance()
                .build("/message/PlantAlarmMessageListActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Opens the alarm list with no plant filter, unlike forwardPlantAlarmMessageList.
     */
    public static void forwardAlarmMessageList() {
        ARouter.getInstance()
                .build("/message/AlarmMessageListActivity")
                .navigation();
    }

    /**
     * Copies the cloud user's type and account into the local-auth user, then opens the
     * connect-type screen with a fixed role value of 1.
     */
    public static void forwardRemoteConfiguration(String userUid ,String token , String baseUrl ,String appProjectName){
        // The local user type comes from the cached user info and is written into the shared
        // local-auth singleton. It stays set for later local-connection code until
        // forwardLocalConfiguration blanks it.
        LocalAuthManager.getInstance().getLocalUser().setLocalUserType(UserRepository.getInstance().getUserInfo().getLocalUserType());
        LocalAuthManager.getInstance().getLocalUser().setLoginName(UserRepository.getInstance().getCurrentAccount());
        // Launches from the top activity rather than from a caller-supplied context, and
        // getTopActivity returns null when no activity exists, so this needs a live activity. The
        // literal 1 fills the parameter that forwardLocalConfiguration takes as pwdRole.
        ConnectTypeActivity.launch(ActivityUtils.getTopActivity() , baseUrl, appProjectName, 1, userUid, token);
    }

    /**
     * Local counterpart of forwardRemoteConfiguration: it blanks the shared user type and login
     * name instead of copying cloud values, and lets the caller choose pwdRole.
     */
    public static void forwardLocalConfiguration(int pwdRole,String userUid ,String token , String baseUrl ,String appProjectName){
        // Clearing both fields matters because forwardRemoteConfiguration leaves them set in the
        // singleton; without this step the local flow would inherit the previous cloud user's
        // values.
        LocalAuthManager.getInstance().getLocalUser().setLocalUserType("");
        LocalAuthManager.getInstance().getLocalUser().setLoginName("");
        ConnectTypeActivity.launch(ActivityUtils.getTopActivity() , baseUrl, appProjectName, pwdRole, userUid, token);
    }

    /**
     * Starts the BLE scan directly by class from the top activity, bypassing ARouter. Scan type
     * and device type are forwarded as ints unchanged.
     */
    public static void forwardBleScan(int gotoScanType,int deviceType){
        BleScanActivity.launch(ActivityUtils.getTopActivity(),gotoScanType,deviceType);
    }

    public static void forwardWarrantyQuery(){
        ARouter.getInstance().build("/plant/WarrantyQueryActivity").navigation();
    }

    /**
     * Warranty detail looks a device up by its serial alone.
     */
    public static void forwardWarrantyDetail(String sn){
        ARouter.getInstance().build("/plant/WarrantyDetailActivity")
                .withString("device_sn",sn)
                .navigation();
    }

    public static void forwardUploadExtendWarranty(int enterType,String devicePromotionId){
        ARouter.getInstance().build("/plant/UploadExtendWarrantyActivity")
                .withInt("enterType",enterType)
                .withSerializable("devicePromotionId",devicePromotionId)
                .navigation();
    }

    public static void forwardUploadExtendRecord(){
        ARouter.getInstance().build("/plant/UploadExtendRecordActivity").navigation();
    }

    public static void forwardAddInverter() {
        ARouter.getInstance().build("/plant/inverter/AddInverterActivity").navigation();
    }

    /**
     * The inverter serial goes under "inverter_device_sn", not under device_sn.
     */
    public static void forwardInverterDetail(String plantUid,String invertSn) {
        ARouter.getInstance().build("/plant/inverter/InverterDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("inverter_device_sn",invertSn)
                .navigation();
    }

    /**
     * The battery serial uses "bat_sn", the same key forwardReplaceBatteryDevice sends.
     */
    public static void forwardBatteryDetail(String batSn) {
        ARouter.getInstance().build("/battery/BatteryDetailActivity")
                .withString("bat_sn", batSn)
                .navigation();
    }

    public static void forwardMyNetCard() {
        ARouter.getInstance().build("/module/MyNetworkCardActivity")
                .navigation();
    }

    /**
     * The id parameter is sent under the key "cardNo".
     */
    public static void forwardOrderDetailActivity(String id) {
        ARouter.getInstance().build("/module/OrderDetailActivity")
                .withString("cardNo",id)
                .navigation();
    }

    public static void forwardAddPiles(String plantUid) {
        ARouter.getInstance().build("/piles/AddPilesActivity")
                .withSerializable("plant_uid",plantUid)
                .navigation();
    }

    public static void forwardPilesMain(String plantUid,String chargeDeviceSn) {
        ARouter.getInstance().build("/piles/PilesMainActivity")
                .withSerializable("plant_uid",plantUid)
                .withSerializable("CHARGER_DEVICE_SN",chargeDeviceSn)
                .navigation();
    }

    /**
     * The record helper and the charging-record list helper send the same four extras to different
     * screens. The charger serial key is CHARGER_DEVICE_SN, matching forwardPilesMain.
     */
    public static void forwardPilesRecord(int enterType,int chargerType,String plantUid,String chargeDeviceSn) {
        ARouter.getInstance().build("/piles/PilesRecordChargingActivity")
                .withInt("enterType", enterType)
                .withInt("charger_type", chargerType)
                .withString("plant_uid",plantUid)
                .withString("CHARGER_DEVICE_SN",chargeDeviceSn)
                .navigation();
    }

    public static void forwardChargingRecordList(int enterType,int chargerType,String plantUid,String chargeDeviceSn) {
        ARouter.getInstance().build("/piles/ChargingRecordListActivity")
                .withInt("enterType",enterType)
                .withInt("charger_type", chargerType)
                .withString("plant_uid",plantUid)
                .withString("CHARGER_DEVICE_SN",chargeDeviceSn)
                .navigation();
    }

    /**
     * Pile alarms live under /message/piles and use the same CHARGER_DEVICE_SN key as the piles
     * routes.
     */
    public static void forwardPilesAlarmList(String plantUid, String chargerDeviceSn) {
        ARouter.getInstance().build("/message/piles/PilesAlarmListActivity")
                .withString("plant_uid", plantUid)
                .withString("CHARGER_DEVICE_SN", chargerDeviceSn)
                .navigation();
    }

    public static void forwardChangePassword() {
        ARouter.getInstance().build("/login/ChangePasswordActivity").navigation();
    }

    /**
     * The installer price template list takes no extras.
     */
    public static void forwardInstallerSetPriceList() {
        ARouter.getInstance().build("/energy/InstallerSetPriceListActivity").navigation();
    }

    public static void forwardSuitArea(String settingsDynamicPriceId) {
        ARouter.getInstance().build("/energy/EnergySuitAreaActivity")
                .withString("settingsDynamicPriceId", settingsDynamicPriceId)
                .navigation();
    }

    /**
     * Opens the dynamic price list read-only, since only_view is always true here;
     * settingsDynamicAllArea carries the caller's flag unchanged.
     */
    public static void forwardViewDynamicPriceList(String settingsDynamicPriceId, String plantUid, boolean isAllarea) {
        ARouter.getInstance().build("/energy/DynamicPriceListActivity")
                .withString("settingsDynamicPriceId", settingsDynamicPriceId)
                .withString("plant_uid", plantUid)
                .withBoolean("settingsDynamicAllArea", isAllarea)
                .withBoolean("only_view", true)
                .navigation();
    }

    /**
     * Installer price helpers set from_installer true and send no plant_uid, while the end-user
     * helpers further down set it false and add plant_uid; both groups share the same screens. The
     * template id is sent under price_setting_id.
     */
    public static void forwardInstallerSetPriceGuide(String templateId) {
        ARouter.getInstance()
                .build("/energy/SetPriceGuideActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", templateId)
                .navigation();
    }

    public static void forwardInstallerPriceTypeSelect(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PriceTypeSelectActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardInstallerFixedPriceSetting(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/FixPriceSettingActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardInstallerPeakingPriceSetting(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PeakingPriceSettingActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * Unlike the other installer price helpers, this one sends no from_installer flag, so the
     * dynamic price screen reads its own default for that key.
     */
    public static void forwardInstallerDynamicPrice(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/DynamicPriceActivity")
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardInstallerCustomPriceSetting(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/CustomPriceSettingActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * The end-user custom price helper takes an explicit is_edit flag, which the end-user fixed
     * and peaking helpers do not send.
     */
    public static void forwardEndUserCustomPriceSetting(String plantUid, boolean isEdit, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/CustomPriceSettingActivity")
                .withBoolean("from_installer", false)
                .withBoolean("is_edit", isEdit)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * The custom, generic and peaking price detail screens receive only the plant and setting ids,
     * with no from_installer flag.
     */
    public static void forwardEnergyCustomPriceDetail(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/CustomPriceDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * Setup-from-template overload: sends the template id, province code, template kind and
     * apiKey, none of which the editing overload sends.
     */
    public static void forwardTaxRateSetting(String plantUid, String templateId, String priceSettingId, String provinceCode, String kind, String currency, String apiKey) {
        ARouter.getInstance()
                .build("/energy/TaxRateSettingActivity")
                .withString("plant_uid", plantUid)
                .withString("template_id", templateId)
                .withString("price_setting_id", priceSettingId)
                .withString("province_code", provinceCode)
                .withString("template_kind", kind)
                .withString("currency", currency)
                .withString("apiKey", apiKey)
                .navigation();
    }

    /**
     * Editing overload. isEditTaxRate is a boxed Boolean passed to withBoolean, which takes a
     * primitive, so a null argument throws NullPointerException on unboxing.
     */
    public static void forwardTaxRateSetting(String plantUid, String priceSettingId, String currency, Boolean isEditTaxRate) {
        ARouter.getInstance()
                .build("/energy/TaxRateSettingActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .withString("currency", currency)
                .withBoolean("is_edit_tax_rate", isEditTaxRate)
                .navigation();
    }

    /**
     * Carries the whole price-setup state forward: the template fields of forwardTaxRateSetting
     * plus price mode, ratio, name, the manual-entry flag and priceRequestStr, which is forwarded
     * as one unchanged string.
     */
    public static void forwardExtraChargeAndTaxRate(String plantUid, String templateId, String priceSettingId, String provinceCode, String kind,
                                                    String currency, String apiKey, int priceMode, String priceRatio, String priceName, boolean isAddManual, String priceRequestStr) {
        ARouter.getInstance()
                .build("/energy/ExtraChargeAndTaxRateActivity")
                .withString("plant_uid", plantUid)
                .withString("template_id", templateId)
                .withString("price_setting_id", priceSettingId)
                .withString("province_code", provinceCode)
                .withString("template_kind", kind)
                .withString("currency", currency)
                .withString("apiKey", apiKey)
                .withInt("priceMode", priceMode)
                .withString("priceRatio", priceRatio)
                .withString("priceName", priceName)
                .withBoolean("isAddManual", isAddManual)
                .withString("priceRequestStr", priceRequestStr)
                .navigation();
    }

    /**
     * Edit entry into the same screen, sending only the four keys of the editing tax overload. Its
     * Boolean parameter carries the same null-unboxing rule.
     */
    public static void forwardEditExtraChargeAndTaxRate(String plantUid, String priceSettingId, String currency, Boolean isEditTaxRate) {
        ARouter.getInstance()
                .build("/energy/ExtraChargeAndTaxRateActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .withString("currency", currency)
                .withBoolean("is_edit_tax_rate", isEditTaxRate)
                .navigation();
    }

    public static void forwardInstallerTimeSharingElectricitySetting(String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/TimeSharingElectricitySettingActivity")
                .withBoolean("from_installer", true)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardEndUserSetPriceGuide(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/SetPriceGuideActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardEndUserFixedPriceSetting(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/FixPriceSettingActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardEndUserPeakingPriceSetting(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PeakingPriceSettingActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardEndUserTimeSharingElectricitySetting(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/TimeSharingElectricitySettingActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * Edit variant of the end-user time-sharing helper, with identical extras plus is_edit true.
     * The non-edit helper sends no is_edit at all, so the screen uses its own default there.
     */
    public static void forwardEditEndUserTimeSharingElectricitySetting(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/TimeSharingElectricitySettingActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .withBoolean("is_edit", true)
                .navigation();
    }

    public static void forwardEndUserPriceTypeSelect(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PriceTypeSelectActivity")
                .withBoolean("from_installer", false)
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    public static void forwardEnergyPriceDetail(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PriceDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * The tax information travels as one prebuilt string under "tax_info_string".
     */
    public static void forwardEditTaxSetting(String plantUid, String priceSettingId, String taxInfoStrinng) {
        ARouter.getInstance()
                .build("/energy/EditTaxSettingActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .withString("tax_info_string", taxInfoStrinng)
                .navigation();
    }

    public static void forwardEnergyPeakingPriceDetail(String plantUid, String priceSettingId) {
        ARouter.getInstance()
                .build("/energy/PeakingPriceDetailActivity")
                .withString("plant_uid", plantUid)
                .withString("price_setting_id", priceSettingId)
                .navigation();
    }

    /**
     * The template id goes under template_id, the same key the tax setup helpers use.
     */
    public static void forwardInstallerSetPowerPrice(String templateId) {
        ARouter.getInstance().build("/energy/InstallerSetPowerPriceActivity")
                .withString("template_id", templateId)
                .navigation();
    }

    /**
     * The PV and load forecast helpers send identical plant and device extras to different
     * screens.
     */
    public static void forwardPvForecast(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/PvForecastActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardLoadForecast(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/LoadForecastActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * Currency, enter type and show_success are all forwarded from the caller unchanged.
     */
    public static void forwardSavingAnalysis(String plantUid, String deviceSn, String currency, int enterType, boolean showSuccess) {
        ARouter.getInstance().build("/energy/EnergySavingAnalysisActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("currency", currency)
                .withInt("enterType", enterType)
                .withBoolean("show_success", showSuccess)
                .navigation();
    }

    public static void forwardEnergyStrategyMore(String plantUid, String currency) {
        ARouter.getInstance().build("/energy/EnergyStrategyMoreActivity")
                .withString("plant_uid", plantUid)
                .withString("currency", currency)
                .navigation();
    }

    public static void forwardEnergyChooseModel(String plantUid) {
        ARouter.getInstance().build("/energy/EnergyChooseModelActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Chooses between tab 1 of the Flutter AI-saving guide and the native power price screen.
     */
    public static void forwardSetPowerPrice(String plantUid) {
        // Reads the current value of the cached login data. If nothing has been loaded yet, the
        // value is null and the native screen opens.
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        // Only the exact string "flutter" switches to Flutter; any other value falls back to
        // native. For example, with plant "P1" the Flutter map becomes {plantUid: "P1", tab: 1},
        // because forwardAiSavingGuideFirstPage drops guideType for any tab other than 0.
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiSavingGuideFirstPage(ActivityUtils.getTopActivity(), plantUid, 1, "0");
            // Returning here prevents the native screen from opening as well.
            return;
        }
        ARouter.getInstance()
                .build("/energy/SetPowerPriceActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Same Flutter switch as forwardSetPowerPrice, but here the Flutter target is the template
     * list page.
     */
    public static void forwardInstallerPriceTypeList() {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardTemplateListPage(ActivityUtils.getTopActivity());
            return;
        }
        ARouter.getInstance().build("/energy/InstallerPriceTypeListActivity")
                .navigation();
    }

    /**
     * Passes an empty map, so the Flutter template list page receives no arguments.
     */
    public static void forwardTemplateListPage(Context context) {
        FlutterUtils.jumpToFlutter(context, "/TemplateListPage", new HashMap<>());
    }

    public static void forwardNegativePriceSetting() {
        ARouter.getInstance().build("/energy/NegativePriceSettingActivity").navigation();
    }

    /**
     * The record type is sent under the generic key enterType.
     */
    public static void forwardNegativePriceRecords(int recordType) {
        ARouter.getInstance().build("/energy/NegativePriceRecordsActivity")
                .withInt("enterType", recordType)
                .navigation();
    }

    public static void forwardAiSavingSetting(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/AiSavingSettingActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * Same Flutter switch, this time to tab 2 of the AI-saving guide. As with tab 1, the guide
     * type "0" is dropped by forwardAiSavingGuideFirstPage.
     */
    public static void forwardTradePreferenceSetting(String plantUid) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiSavingGuideFirstPage(ActivityUtils.getTopActivity(), plantUid, 2, "0");
            return;
        }
        ARouter.getInstance().build("/energy/TradePreferenceSettingActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardMarketDealSetting(String plantUid) {
        ARouter.getInstance().build("/energy/MarketDealSettingActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardCancelAiSavingActivity(String plantUid) {
        ARouter.getInstance().build("/energy/CancelAiSavingActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    public static void forwardUpperPowerSetting(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/UpperPowerSettingActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardUsageElectricityList(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/UsageElectricityListActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * The enter type is sent under "usage_enter_type", together with the usage id and a count, all
     * forwarded unchanged.
     */
    public static void forwardUsageElectricitySetting(String plantUid, String deviceSn, int type, String usageId,int usageNum) {
        ARouter.getInstance().build("/energy/UsageElectricitySettingActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withInt("usage_enter_type", type)
                .withString("usageId", usageId)
                .withInt("usageNum", usageNum)
                .navigation();
    }

    public static void forwardUsageHistoryList(String plantUid, String deviceSn) {
        ARouter.getInstance().build("/energy/UsageHistoryListActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * The module serial goes under module_sn, alongside the plant and device identifiers.
     */
    public static void forwardBatteryMode(String plantUid, String deviceSn, String moduleSn) {
        ARouter.getInstance()
                .build("/battery/BatteryModeActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("module_sn",moduleSn)
                .navigation();
    }

    public static void forwardPvPrioritySale(String deviceSn) {
        ARouter.getInstance()
                .build("/battery/PvPrioritySaleActivity")
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * The whole health detail object is sent serialized under "batteryHealthDetail", so the screen
     * receives a copy of it.
     */
    public static void forwardBatteryHealth(BatteryHealthDetailBean detailBean) {
        ARouter.getInstance()
                .build("/battery/BatteryHealthActivity")
                .withSerializable("batteryHealthDetail", detailBean)
                .navigation();
    }

    public static void forwardReplaceBatteryDevice(String batSn) {
        ARouter.getInstance()
                .build("/battery/ReplaceBatteryDeviceActivity")
                .withString("bat_sn", batSn)
                .navigation();
    }

    public static void forwardBatteryInformation() {
        ARouter.getInstance()
                .build("/battery/BatteryInformationActivity")
                .navigation();
    }

    public static void forwardHistoricalBattery() {
        ARouter.getInstance()
                .build("/battery/HistoricalBatteryActivity")
                .navigation();
    }

    /**
     * The type int is forwarded under the generic key enterType.
     */
    public static void forwardPlantPhysicalView(int type) {
        ARouter.getInstance()
                .build("/plant/plant/PlantPhysicalViewActivity")
                .withInt("enterType", type)
                .navigation();
    }

    /**
     * Points the local diagnosis code at the caller's session and endpoint, then opens the
     * diagnosis result list.
     */
    public static void forwardDiagnosisReport(Context context, String userUid,String token , String baseUrl , String appProjectName) {
        // This reset runs before any new value is written. The four writes that follow go into
        // shared singletons and stay in place for later local requests until they are overwritten.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        // Base URL and project name go to the API constants. The project name is stored on the
        // local user just below as well, so both singletons hold it.
        LocalApiConstants.getInstance().setUrl(baseUrl,appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        // The launch comes last so that the result screen starts with every value above already
        // set.
        DiagnosisResultListActivity.launch(context);
    }

    /**
     * Same preparation as forwardDiagnosisReport, in the same order. Only the last step differs:
     * it hands off to DiagnosisUtil with the caller's callback instead of opening a screen.
     */
    public static void forwardInstallDiagnosis(Context context, String userUid,String token , String baseUrl , String appProjectName, DiagnosisUtil.RequestCallback callback) {
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalApiConstants.getInstance().setUrl(baseUrl,appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        // The callback is passed straight through; this helper neither wraps it nor waits for it.
        DiagnosisUtil.goInstallDiagnosis(context, callback);
    }

    /**
     * Under the Flutter switch, opens the AI-saving entrance page with guide type "0". Otherwise
     * the native introduce screen gets the URL and title under the uppercase keys URL and
     * WEB_SHOW_TITLE.
     */
    public static void forwardAiSavingIntroduce(String plantUid, String url, String title, boolean showPlantList) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiSavingEntrancePage(ActivityUtils.getTopActivity(), plantUid, showPlantList, "0");
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingIntroduceActivity")
                .withString("plant_uid", plantUid)
                .withString("URL", url)
                .withString("WEB_SHOW_TITLE", title)
                .withBoolean("show_plant_list", showPlantList)
                .navigation();
    }

    /**
     * Builds the arguments for the Flutter entrance page. showPlantList is added as a Boolean and
     * guideType as a String, so the Flutter side receives those value types.
     */
    public static void forwardAiSavingEntrancePage(Context context, String plantUid, boolean showPlantList, String guideType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("showPlantList", showPlantList);
        map.put("guideType", guideType);
        FlutterUtils.jumpToFlutter(context, "/AiSavingEntrancePage", map);
    }

    /**
     * Typed version of forwardAiSavingIntroduce. On the native path the int type is sent as the
     * int extra ai_saving_guide_type.
     */
    public static void forwardAiSavingIntroduce2(String plantUid, String url, String title, boolean showPlantList, int type) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            // Concatenating with "" converts the int to the Flutter guideType string; for example,
            // type 2 gives "2", and type 0 gives "0", the same value the untyped overload sends.
            forwardAiSavingEntrancePage(ActivityUtils.getTopActivity(), plantUid, showPlantList, "" + type);
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingIntroduceActivity")
                .withString("plant_uid", plantUid)
                .withString("URL", url)
                .withString("WEB_SHOW_TITLE", title)
                .withBoolean("show_plant_list", showPlantList)
                .withInt("ai_saving_guide_type", type)
                .navigation();
    }

    /**
     * Three-way choice, checked in order. The Flutter guide page wins whenever the login guidance
     * is "flutter", even if AI service 2 is enabled; otherwise isAiService2 picks the second
     * native guide, and the first native guide is the fallback.
     */
    public static void forwardAiSavingGuide(String plantUid) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiSavingGuideFirstPage(ActivityUtils.getTopActivity(), plantUid, 0, "0");
            return;
        }
        if (EnvironmentUtils.isAiService2()) {
            ARouter.getInstance().build("/energy/AiSavingGuideActivity2")
                    .withString("plant_uid", plantUid)
                    .navigation();
            // Returning here stops the fallback route from also opening a screen.
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingGuideActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Opens the second native guide directly, skipping both the Flutter check and the isAiService2
     * check that forwardAiSavingGuide applies.
     */
    public static void forwardAiSavingGuide2(String plantUid) {
        ARouter.getInstance().build("/energy/AiSavingGuideActivity2")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Same three-way order as forwardAiSavingGuide(String), with the type added. It goes in as the
     * guideType string on Flutter tab 0, or as ai_saving_guide_type on either native guide.
     */
    public static void forwardAiSavingGuide(String plantUid, int type) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiSavingGuideFirstPage(ActivityUtils.getTopActivity(), plantUid, 0, "" + type);
            return;
        }
        if (EnvironmentUtils.isAiService2()) {
            ARouter.getInstance().build("/energy/AiSavingGuideActivity2")
                    .withString("plant_uid", plantUid)
                    .withInt("ai_saving_guide_type", type)
                    .navigation();
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingGuideActivity")
                .withString("plant_uid", plantUid)
                .withInt("ai_saving_guide_type", type)
                .navigation();
    }

    /**
     * Builds the Flutter guide arguments; tab chooses the starting tab.
     */
    public static void forwardAiSavingGuideFirstPage(Context context, String plantUid, int tab, String guideType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("tab", tab);
        // guideType is added only for tab 0. In this file tab 0 comes from the AI-saving guide
        // helpers, tab 1 from forwardSetPowerPrice and tab 2 from forwardTradePreferenceSetting,
        // so for tabs 1 and 2 the "0" those callers pass is dropped and the map holds only
        // plantUid and tab.
        if (tab == 0) {
            map.put("guideType", guideType);
        }
        FlutterUtils.jumpToFlutter(context, "/AISavingGuideFirstPage", map);
    }

    /**
     * Under the Flutter switch, opens the opening page with guide type "0". Otherwise the native
     * open-result screen receives only the plant id.
     */
    public static void forwardAiSavingOpenResult(String plantUid) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiOpeningPage(ActivityUtils.getTopActivity(), plantUid, "0");
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingOpenResultActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * Arguments for the Flutter opening page: the plant id and the guide type, both as strings.
     */
    public static void forwardAiOpeningPage(Context context, String plantUid, String guideType) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("guideType", guideType);
        FlutterUtils.jumpToFlutter(context, "/AiOpeningPage", map);
    }

    /**
     * Typed variant: the int type becomes the Flutter guideType string, for example 3 gives "3",
     * or ai_saving_guide_type on the native screen.
     */
    public static void forwardAiSavingOpenResult2(String plantUid, int type) {
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (bean != null && "flutter".equals(bean.getUserInfo().getPriceSettingGuidance())) {
            forwardAiOpeningPage(ActivityUtils.getTopActivity(), plantUid, "" + type);
            return;
        }
        ARouter.getInstance().build("/energy/AiSavingOpenResultActivity")
                .withString("plant_uid", plantUid)
                .withInt("ai_saving_guide_type", type)
                .navigation();
    }

    /**
     * It takes no arguments and sends no extras.
     */
    public static void forwardAiSavingPlantList() {
        ARouter.getInstance().build("/energy/AiSavingPlantListActivity")
                .navigation();
    }


    /**
     * Delegates to RemoteUtils with the cloud session: the authorization from UserRepository, the
     * cloud base URL and a fixed project name, plus the plant, device and menu the caller chose.
     */
    public static void forwardRemoteControl(Activity activity,String plantUid,String deviceSn,String menuId,String menuName){
        RemoteUtils.goRemoteControl(activity,"", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(),
                "elekeeper",plantUid,deviceSn,menuId,menuName);
    }

    /**
     * Same session arguments as forwardRemoteControl; the last argument is the charger serial
     * instead of a menu.
     */
    public static void forwardChargerWorkMode(Activity activity,String plantUid,String deviceSn,String chargeSn){
        RemoteUtils.goChargerWorkMode(activity,"", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(),
                "elekeeper",plantUid,deviceSn,chargeSn);
    }

    /**
     * Runs the cloud permission check against the top activity. The passed activity is used only
     * for showing and hiding the loading dialog.
     */
    public static void checkNetPermission(final Activity context, String deviceSN, String plantUid){
        CheckCloudPermissionUtil.getInstance().checkNetPermission(ActivityUtils.getTopActivity(),"",  UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper",
                deviceSN, plantUid,new CheckCloudPermissionUtil.ILoading() {
                    @Override
                    public void showLoading() {
                        // When the passed activity does not implement IShowDialog, both loading
                        // callbacks do nothing. The check still runs, just without a visible
                        // indicator.
                        if (context instanceof IShowDialog){
                            ((IShowDialog)context).showLoadingDialog();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (context instanceof IShowDialog){
                            ((IShowDialog)context).hideLoadingDialog();
                        }
                    }
                });
    }


    /**
     * Same fragment lookup as the tab getters: a new instance on each call, or null when the path
     * is not registered.
     */
    public static BaseFragment getAiSavingGoogleMapFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build("/plant/AiSavingGoogleMapFragment")
                .navigation();
    }

    /**
     * One scan screen serves both mobile storage and smart sockets. device_type is a string code
     * chosen by the caller.
     */
    public static void forwardScanMobileStorage(String plantUid, String deviceType) {
        ARouter.getInstance()
                .build("/storage/DeviceScanActivity")
                .withString("plant_uid", plantUid)
                .withString("device_type", deviceType)
                .navigation();
    }

    /**
     * Reset reuses the scan route with device type "1", while forwardScanSmartSocketDevice sends
     * "2" to the same screen.
     */
    public static void forwardResetStorageDevice(String plantUid) {
        forwardScanMobileStorage(plantUid, "1");
    }

    public static void forwardStorageSelectWifi() {
        ARouter.getInstance()
                .build("/storage/SelectWifiActivity")
                .navigation();
    }

    /**
     * This helper and the storage helpers below all pass the serial plus connect_type unchanged;
     * this one also sends the Bluetooth uid.
     */
    public static void forwardStorageDetail(String deviceSn, String bluetoothUid, int connectType) {
        ARouter.getInstance()
                .build("/storage/EnergyStorageDetailActivity")
                .withInt("connect_type", connectType)
                .withString("device_sn", deviceSn)
                .withString("bluetooth_uid", bluetoothUid)
                .navigation();
    }

    public static void forwardParamSetting(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/storage/ParamSettingActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    public static void forwardStorageEnergyFlow(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/storage/EnergyFlowActivity")
                .withInt("connect_type", connectType)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardStorageRealTimeData(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/storage/DataRealTimeActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    public static void forwardStorageWorkMode(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/storage/WorkModeActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    /**
     * Add and edit share a single route. Add sends is_edit false and no plant id, while
     * forwardEditHome sends is_edit true plus plant_uid.
     */
    public static void forwardAddHome() {
        ARouter.getInstance()
                .build("/plant/AddHomeActivity")
                .withBoolean("is_edit", false)
                .navigation();
    }

    public static void forwardAddDeviceList() {
        ARouter.getInstance()
                .build("/plant/AddDeviceListActivity")
                .navigation();
    }

    public static void forwardPushManagement() {
        ARouter.getInstance()
                .build("/main/PushManagementActivity")
                .navigation();
    }

    public static void forwardEditHome(String plantUid) {
        ARouter.getInstance()
                .build("/plant/AddHomeActivity")
                .withBoolean("is_edit", true)
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * The protocol name and enum value both go as strings. forwardPlantSingleAuth adds the sort
     * int under "protocol_Sort", with that exact capitalisation.
     */
    public static void forwardPlantAuthorization(String protocolName, String protocolEnum) {
        ARouter.getInstance()
                .build("/main/PlantAuthorizationActivity")
                .withString("plant_protocol_name", protocolName)
                .withString("plant_protocol", protocolEnum)
                .navigation();
    }

    public static void forwardPlantSingleAuth(String protocolName, String protocolEnum, int protocolSort) {
        ARouter.getInstance()
                .build("/main/PlantSingleAuthListActivity")
                .withString("plant_protocol_name", protocolName)
                .withString("plant_protocol", protocolEnum)
                .withInt("protocol_Sort", protocolSort)
                .navigation();

    }

    /**
     * The detail screen keeps the protocol_Sort key from the list screen and adds the plant name.
     */
    public static void forwardPlantSingleAuthDetail(String plantUid,String plantName,int protocolSort) {
        ARouter.getInstance()
                .build("/main/PlantSingleAuthDetailActivity")
                .withString("plant_uid",plantUid)
                .withString("plant_name",plantName)
                .withInt("protocol_Sort", protocolSort)
                .navigation();
    }

    /**
     * brandFlag is forwarded unchanged alongside the plant id.
     */
    public static void forwardThirdBrandList(String plantUid, int brandFlag) {
        ARouter.getInstance()
                .build("/plant/ThirdBrandListActivity")
                .withString("plant_uid",plantUid)
                .withInt("brandFlag",brandFlag)
                .navigation();
    }

    /**
     * The third-party brand bean is sent serialized under "thirdBrandBean". The device and
     * water-heater helpers further down use the key "ThirdBrandInfoBean" for the same type, so
     * each receiver must read the key of its own route.
     */
    public static void forwardThirdBrandDetail(String plantUid, ThirdBrandBean infoBean) {
        ARouter.getInstance()
                .build("/plant/ThirdBrandDetailActivity")
                .withString("plant_uid",plantUid)
                .withSerializable("thirdBrandBean",infoBean)
                .navigation();
    }
    public static void forwardBindingDevice(String plantUid,ThirdBrandBean bean) {
        ARouter.getInstance()
                .build("/plant/BindingDeviceActivity")
                .withString("plant_uid",plantUid)
                .withSerializable("thirdBrandBean",bean)
                .navigation();

    }

    /**
     * The heat pump routes identify the device by deviceCode and brandId rather than by a serial.
     */
    public static void forwardHeatPumpDetail(String plantUid, String deviceCode, String brandId) {
        ARouter.getInstance()
                .build("/plant/HeatPumpDetailActivity")
                .withString("plant_uid",plantUid)
                .withString("deviceCode",deviceCode)
                .withString("brandId",brandId)
                .navigation();
    }

    /**
     * This login screen and the other third-party login helper below receive the URL under the
     * uppercase key URL, the same key the AI-saving introduce screen reads.
     */
    public static void forwardHeatPumpLogin(String url) {
        ARouter.getInstance()
                .build("/plant/HeatPumpLoginActivity")
                .withString("URL",url)
                .navigation();

    }

    public static void forwardHeatPumpAiIntroduce(String plantUid,String deviceCode,String brandId) {
        ARouter.getInstance()
                .build("/plant/HeatPumpAiIntroduceActivity").withString("plant_uid",plantUid)
                .withString("deviceCode",deviceCode)
                .withString("brandId",brandId)
                .navigation();

    }

    /**
     * This guide screen is registered under /energy, while the other heat pump screens are under
     * /plant.
     */
    public static void forwardHeatPumpAiGuide(String plantUid, String deviceCode, String brandId) {
        ARouter.getInstance()
                .build("/energy/HeatPumpAiGuideActivity")
                .withString("plant_uid",plantUid)
                .withString("deviceCode",deviceCode)
                .withString("brandId",brandId)
                .navigation();
    }
    public static void forwardHeatPumpAiOpen(String plantUid,String deviceCode,String brandId) {
        ARouter.getInstance()
                .build("/plant/HeatPumpAiOpenActivity")
                .withString("plant_uid",plantUid)
                .withString("deviceCode",deviceCode)
                .withString("brandId",brandId)
                .navigation();
    }

    public static void forwardShellyLogin(String url) {
        ARouter.getInstance()
                .build("/plant/ShellyLoginActivity")
                .withString("URL",url)
                .navigation();
    }

    public static void forwardShellyDevice(ThirdBrandBean infoBean) {
        ARouter.getInstance()
                .build("/plant/ShellyDeviceActivity")
                .withSerializable("ThirdBrandInfoBean",infoBean)
                .navigation();
    }

    public static void forwardShellyDevicePage(String deviceSn) {
        ARouter.getInstance()
                .build("/plant/ShellyDevicePageActivity")
                .withString("device_sn",deviceSn)
                .navigation();
    }

    /**
     * The diesel generator page and detail helpers share the same plant and device extras.
     */
    public static void forwardDieselGeneratorPage(String plantUid, String deviceSn) {
        ARouter.getInstance()
                .build("/plant/DieselGeneratorPageActivity")
                .withString("plant_uid",plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardDieselGeneratorDetail(String plantUid, String deviceSn) {
        ARouter.getInstance()
                .build("/plant/DieselGeneratorDetailActivity")
                .withString("plant_uid",plantUid)
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardDiagnosticReportList(String deviceSn) {
        ARouter.getInstance()
                .build("/plant/DiagnosticReportListActivity")
                .withString("device_sn", deviceSn)
                .navigation();
    }

    public static void forwardDiagnosticReportDetail(String deviceSn) {
        ARouter.getInstance()
                .build("/plant/DiagnosticReportDetailActivity")
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * The enter type goes under "exception_handle_type", and the device address is sent as the int
     * "device_addr".
     */
    public static void forwardExceptionHandle(int enterType,String deviceSn,int deviceAddr){
        ARouter.getInstance().build("/plant/ExceptionHandleActivity")
                .withString("device_sn", deviceSn)
                .withInt("device_addr", deviceAddr)
                .withInt("exception_handle_type", enterType)
                .navigation();
    }

    /**
     * Installation diagnosis home from a module context: module, device, type code, address, and
     * whether the link is Bluetooth.
     */
    public static void forwardInstallationHome(String moduleSn,String deviceSn, String deviceType, int deviceAddr,boolean isBluetooth){
        ARouter.getInstance().build("/plant/InstallationDiagnosticHomeActivity")
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withInt("device_addr", deviceAddr)
                .withBoolean("isBluetooth",isBluetooth)
                .navigation();
    }

    /**
     * The module serial is sent under both module_sn and device_sn, and the device serials go as a
     * string list under "device_sn_list".
     */
    public static void forwardBusinessDiagnosisHome(String moduleSn,ArrayList<String> deviceList ,boolean isBluetooth){
        ARouter.getInstance().build("/plant/BusinessDiagnosisHomeActivity")
                .withString("module_sn", moduleSn)
                .withString("device_sn", moduleSn)
                .withStringArrayList("device_sn_list", deviceList)
                .withBoolean("isBluetooth",isBluetooth)
                .navigation();
    }
    /**
     * Plant-scoped variant. The module serial again fills both module_sn and device_sn, but no
     * device list is sent.
     */
    public static void forwardBusinessDiagnosisHome2(String plantUid,String moduleSn,boolean isBluetooth){
        ARouter.getInstance().build("/plant/BusinessDiagnosisHomeActivity")
                .withString("plant_uid",plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", moduleSn)
                .withBoolean("isBluetooth",isBluetooth)
                .navigation();
    }

    /**
     * Plant-scoped installation home. It sends no module_sn, device_type_code or device_addr, so
     * those keys are absent on the receiving side.
     */
    public static void forwardInstallationHome2(String plantUid,String deviceSn,boolean isBluetooth){
        ARouter.getInstance().build("/plant/InstallationDiagnosticHomeActivity")
                .withString("plant_uid",plantUid)
                .withString("device_sn", deviceSn)
                .withBoolean("isBluetooth",isBluetooth)
                .navigation();
    }

    /**
     * The diagnosis screens receive the base diagnosis object serialized under
     * "deviceDiagnosisBaseBean", together with the identifiers.
     */
    public static void forwardInstallationDiagnostic(String plantUid,String moduleSn,String deviceSn, String deviceType, int deviceAddr, DeviceDiagnosisBaseBean baseBean){
        ARouter.getInstance().build("/plant/InstallationDiagnosticActivity")
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withInt("device_addr", deviceAddr)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }

    /**
     * Business variant of the diagnosis route: drops the device type code and the address.
     */
    public static void forwardBusinessDiagnosis(String plantUid,String moduleSn,String deviceSn, DeviceDiagnosisBaseBean baseBean){
        ARouter.getInstance().build("/plant/BusinessDiagnosisActivity")
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }



    /**
     * ifMustCheckMeterAndCT is forwarded as an int exactly as the caller passes it.
     */
    public static void forwardCloudDiagnosticHome(String plantUid, String moudleSn, String deviceSn, String deviceTypeCode,int ifMustCheckMeterAndCT){
        ARouter.getInstance().build("/plant/CloudDiagnosticHomeActivity")
                .withString("plant_uid",plantUid)
                .withString("module_sn",moudleSn)
                .withString("device_sn",deviceSn)
                .withString("device_type_code", deviceTypeCode)
                .withInt("ifMustCheckMeterAndCT",ifMustCheckMeterAndCT)
                .navigation();
    }

    public static void forwardBusinessCloudDiagnosis(String plantUid, String moudleSn, String deviceSn,int ifMustCheckMeterAndCT){
        ARouter.getInstance().build("/plant/BusinessCloudDiagnosisActivity")
                .withString("plant_uid",plantUid)
                .withString("module_sn",moudleSn)
                .withString("device_sn",deviceSn)
                .withInt("ifMustCheckMeterAndCT",ifMustCheckMeterAndCT)
                .navigation();
    }

    /**
     * First single-check variant: carries hasDiagnosis and device_addr but no isBluetooth.
     */
    public static void forwardSingleCheckResult(String checkItemId, String checkItemName,int enterType,int hasDiagnosis, String plantUid, String moduleSn, String deviceSn, String deviceType, int deviceAddr, DeviceDiagnosisBaseBean baseBean){
        ARouter.getInstance().build("/plant/SingleCheckResultActivity")
                .withString("check_item_id", checkItemId)
                .withString("check_item_name", checkItemName)
                .withInt("enterType",enterType)
                .withInt("hasDiagnosis",hasDiagnosis)
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withInt("device_addr", deviceAddr)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }
    /**
     * Second single-check variant: omits hasDiagnosis and device_addr and adds isBluetooth. Its
     * parameter order also differs, with the base bean placed before the type code.
     */
    public static void forwardSingleCheckResult2(String checkItemId, String checkItemName,int enterType,
                                                 String plantUid, String moduleSn, String deviceSn, DeviceDiagnosisBaseBean baseBean,String deviceType,boolean isBluetooth){
        ARouter.getInstance().build("/plant/SingleCheckResultActivity")
                .withString("check_item_id", checkItemId)
                .withString("check_item_name", checkItemName)
                .withInt("enterType",enterType)
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withBoolean("isBluetooth", isBluetooth)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }
    /**
     * First business single-check variant: like forwardSingleCheckResult, but without the type
     * code or the address.
     */
    public static void forwardBusinessSingleCheck(String checkItemId, String checkItemName,int enterType,int hasDiagnosis, String plantUid, String moduleSn, String deviceSn,
                                                 DeviceDiagnosisBaseBean baseBean){
        ARouter.getInstance().build("/plant/BusinessSingleCheckResultActivity")
                .withString("check_item_id", checkItemId)
                .withString("check_item_name", checkItemName)
                .withInt("enterType",enterType)
                .withInt("hasDiagnosis",hasDiagnosis)
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }
    /**
     * Second business variant: mirrors forwardSingleCheckResult2, but without the type code.
     */
    public static void forwardBusinessSingleCheck2(String checkItemId, String checkItemName,int enterType,
                                                  String plantUid, String moduleSn, String deviceSn, DeviceDiagnosisBaseBean baseBean,boolean isBluetooth){
        ARouter.getInstance().build("/plant/BusinessSingleCheckResultActivity")
                .withString("check_item_id", checkItemId)
                .withString("check_item_name", checkItemName)
                .withInt("enterType",enterType)
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withBoolean("isBluetooth",isBluetooth)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }

    /**
     * Third business variant sends both hasDiagnosis and isBluetooth, plus a bound device serial
     * under "bindDeviceSn" and "is_device_report".
     */
    public static void forwardBusinessSingleCheck3(String checkItemId, String checkItemName,int enterType,int hasDiagnosis,
                                                   String plantUid, String moduleSn, String deviceSn, String bindDeviceSn,
                                                  DeviceDiagnosisBaseBean baseBean,boolean isBluetooth,boolean isDeviceReport){
        ARouter.getInstance().build("/plant/BusinessSingleCheckResultActivity")
                .withString("check_item_id", checkItemId)
                .withString("check_item_name", checkItemName)
                .withInt("enterType",enterType)
                .withInt("hasDiagnosis",hasDiagnosis)
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("bindDeviceSn", bindDeviceSn)
                .withBoolean("isBluetooth",isBluetooth)
                .withBoolean("is_device_report",isDeviceReport)
                .withSerializable("deviceDiagnosisBaseBean", baseBean)
                .navigation();
    }

    public static void forwardCommunicationModule() {
        ARouter.getInstance().build("/plant/load/AddCommunicationModuleActivity")
                .navigation();
    }

    /**
     * The cluster view uses the keys inverter_sn and cluster_sn, which forwardHistoryBattery
     * shares.
     */
    public static void forwardBatteryCluster(String plantUid,String invertSn,String clusterSn) {
        ARouter.getInstance().build("/battery/BatteryClusterActivity")
                .withString("plant_uid",plantUid)
                .withString("inverter_sn",invertSn)
                .withString("cluster_sn",clusterSn)
                .navigation();
    }

    /**
     * Group and cluster ids are ints here, unlike the string cluster and group numbers sent to the
     * load detail screens.
     */
    public static void forwardBatteryCellVoltage(String deviceSn,int groupId, int clusterId){
        ARouter.getInstance().build("/battery/BatteryCellVoltageActivity")
                .withString("device_sn",deviceSn)
                .withInt("groupId",groupId)
                .withInt("clusterId",clusterId)
                .navigation();
    }

    public static void forwardHistoryBattery(String plantUid,String inverterSn,String clusterSn){
        ARouter.getInstance().build("/battery/HistoryBatteryActivity")
                .withString("plant_uid",plantUid)
                .withString("inverter_sn",inverterSn)
                .withString("cluster_sn",clusterSn)
                .navigation();
    }

    /**
     * The email, app and SMS push setting screens take no extras.
     */
    public static void forwardEmailPushSetting() {
        ARouter.getInstance().build("/setting/EmailPushSettingActivity")
                .navigation();
    }

    public static void forwardAppPushSetting() {
        ARouter.getInstance().build("/setting/AppPushSettingActivity")
                .navigation();
    }

    public static void forwardSMSPushSetting() {
        ARouter.getInstance().build("/setting/SMSPushSettingActivity")
                .navigation();
    }

    public static void forwardSmartSocketDeviceLock(String deviceSn) {
        ARouter.getInstance().build("/smart_socket/SmartSocketDeviceLockActivity")
                .withString("device_sn", deviceSn)
                .navigation();
    }

    /**
     * Same scan screen as forwardResetStorageDevice, but with device type "2".
     */
    public static void forwardScanSmartSocketDevice(String plantUid) {
        forwardScanMobileStorage(plantUid, "2");
    }

    /**
     * The Bluetooth uid travels with the serial, as in forwardStorageDetail.
     */
    public static void forwardSmartSocketPage(String deviceSn, String bluetoothUid) {
        ARouter.getInstance()
                .build("/storage/SmartSocketPageActivity")
                .withString("device_sn", deviceSn)
                .withString("bluetooth_uid", bluetoothUid)
                .navigation();
    }

    public static void forwardWaterHeaterPage(String deviceSn) {
        ARouter.getInstance()
                .build("/storage/WaterHeaterPageActivity")
                .withString("device_sn", deviceSn)
                .navigation();
    }
    /**
     * The water heater bind and device screens take the brand bean under "ThirdBrandInfoBean".
     */
    public static void forwardBindWaterHeater(ThirdBrandBean bean){
        ARouter.getInstance().build("/storage/BindWaterHeaterActivity")
                .withSerializable("ThirdBrandInfoBean",bean)
                .navigation();
    }
    public static void forwardWaterHeaterDevice(ThirdBrandBean bean){
        ARouter.getInstance().build("/storage/WaterHeaterDeviceActivity")
                .withSerializable("ThirdBrandInfoBean",bean)
                .navigation();
    }
    public static void forwardWaterHeaterSetting(String deviceSn){
        ARouter.getInstance().build("/storage/WaterHeaterSettingActivity")
                .withString("device_sn",deviceSn)
                .navigation();
    }
    public static void forwardWaterHeaterDetail(String deviceSn){
        ARouter.getInstance().build("/storage/WaterHeaterDetailActivity")
                .withString("device_sn",deviceSn)
                .navigation();
    }
    /**
     * The heater number is an int and the slot a string; the plan time bean goes serialized under
     * "plan_boost_time_bean".
     */
    public static void forwardWaterHeaterAddPlant(int enterType,String deviceSn,int heaterNum,String heaterSlot, PlanBoostTimeBean timeBean){
        ARouter.getInstance().build("/storage/WaterHeaterAddPlantActivity")
                .withInt("enterType", enterType)
                .withString("device_sn",deviceSn)
                .withInt("heater_num",heaterNum)
                .withString("heater_slot",heaterSlot)
                .withSerializable("plan_boost_time_bean", timeBean)
                .navigation();
    }

    public static void forwardSmartSocketDetail(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/storage/SmartSocketDetailActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    public static void forwardSmartSceneList(String plantUid) {
        ARouter.getInstance().build("/storage/SmartSceneListActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }
    public static void forwardAddSmartScene(String plantUid, int enterType, String smartAutoSceneId) {
        ARouter.getInstance().build("/storage/AddSmartSceneActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("smartAutoSceneId", smartAutoSceneId)
                .navigation();
    }

    public static void forwardAddSmartConditionList(String plantUid, int enterType) {
        ARouter.getInstance().build("/storage/AddSmartConditionListActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .navigation();
    }

    /**
     * parentKeyFlag is forwarded unchanged. The condition detail, timing and price helpers take it
     * again as a parameter.
     */
    public static void forwardSmartDeviceList(String plantUid, int enterType, String parentKeyFlag) {
        ARouter.getInstance().build("/storage/SmartDeviceListActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("parentKeyFlag", parentKeyFlag)
                .navigation();
    }

    public static void forwardSmartActionDeviceList(String plantUid, int enterType, String parentKeyFlag) {
        ARouter.getInstance().build("/storage/SmartActionDeviceListActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("parentKeyFlag", parentKeyFlag)
                .navigation();
    }

    /**
     * The condition detail, timing and price helpers send the same ten extras to different
     * screens. The edit flag uses the key "is_smart_scene_edit" and the list position uses
     * "smart_position".
     */
    public static void forwardSmartConditionDetail(String plantUid, int enterType, String parentKeyFlag, String deviceName, boolean isEdit, String sceneId, String conditionId, int pos, ConditionDetailListBean listBean, String imagUrl) {
        ARouter.getInstance().build("/storage/SmartConditionDetailActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("parentKeyFlag", parentKeyFlag)
                .withString("deviceName", deviceName)
                .withBoolean("is_smart_scene_edit", isEdit)
                .withString("sceneId", sceneId)
                .withString("conditionId", conditionId)
                .withInt("smart_position", pos)
                .withSerializable("conditionDetailListBean", listBean)
                .withString("smart_img_url", imagUrl)
                .navigation();
    }

    public static void forwardSmartTimingSetting(String plantUid, int enterType, String parentKeyFlag, String deviceName, boolean isEdit, String sceneId, String conditionId, int pos, ConditionDetailListBean listBean, String imagUrl) {
        ARouter.getInstance().build("/storage/SmartTimingSettingActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("parentKeyFlag", parentKeyFlag)
                .withString("deviceName", deviceName)
                .withBoolean("is_smart_scene_edit", isEdit)
                .withString("sceneId", sceneId)
                .withString("conditionId", conditionId)
                .withInt("smart_position", pos)
                .withSerializable("conditionDetailListBean", listBean)
                .withString("smart_img_url", imagUrl)
                .navigation();
    }

    public static void forwardSmartPriceSetting(String plantUid, int enterType, String parentKeyFlag, String deviceName, boolean isEdit, String sceneId, String conditionId, int pos, ConditionDetailListBean listBean, String imagUrl) {
        ARouter.getInstance().build("/storage/SmartPriceSettingActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("parentKeyFlag", parentKeyFlag)
                .withString("deviceName", deviceName)
                .withBoolean("is_smart_scene_edit", isEdit)
                .withString("sceneId", sceneId)
                .withString("conditionId", conditionId)
                .withInt("smart_position", pos)
                .withSerializable("conditionDetailListBean", listBean)
                .withString("smart_img_url", imagUrl)
                .navigation();
    }

    /**
     * Uses the same edit and position keys as the condition helpers, with the action bean under
     * "smartActionListBean" and the device type sent as an int.
     */
    public static void forwardSmartActionDetail(String plantUid, int enterType, String imageUrl, String deviceName, String deviceCategoryName, String deviceSn, int deviceType, boolean isEdit, int pos, SmartActionListBean actionListBean) {
        ARouter.getInstance().build("/storage/SmartActionDetailActivity")
                .withString("plant_uid", plantUid)
                .withInt("enterType", enterType)
                .withString("deviceName", deviceName)
                .withString("deviceCategoryName", deviceCategoryName)
                .withString("device_sn", deviceSn)
                .withInt("device_type", deviceType)
                .withBoolean("is_smart_scene_edit", isEdit)
                .withInt("smart_position", pos)
                .withString("smart_img_url", imageUrl)
                .withSerializable("smartActionListBean", actionListBean)
                .navigation();
    }

    /**
     * No-argument overload: opens the timing screen with no extras, so every key the ten-argument
     * version sends is absent.
     */
    public static void forwardSmartTimingSetting() {
        ARouter.getInstance().build("/storage/SmartTimingSettingActivity")
                .navigation();
    }

    /**
     * Likewise opens the price setting screen with no extras.
     */
    public static void forwardSmartPriceSetting() {
        ARouter.getInstance().build("/storage/SmartPriceSettingActivity")
                .navigation();
    }

    public static void forwardResetSmartSocket(String plantUid) {
        ARouter.getInstance().build("/smart_socket/ResetSmartSocketActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * is_init carries the caller's flag unchanged.
     */
    public static void forwardSmartSocketWifiConfig(boolean init) {
        ARouter.getInstance().build("/smart_socket/WifiConfigActivity")
                .withBoolean("is_init", init)
                .navigation();
    }

    public static void forwardSmartSocketMoreSetting(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/smart_socket/SmartSocketMoreSettingActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    public static void forwardSmartSocketTimingSetting(String deviceSn, int connectType) {
        ARouter.getInstance()
                .build("/smart_socket/TimingSettingActivity")
                .withString("device_sn", deviceSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    /**
     * The check-adjust screen gets the full device context plus the diagnosis term, a video URL,
     * the meter type code and the wiring mode, all as strings except the address.
     */
    public static void forwardCheckAdjust(String plantUid, String moduleSn, String deviceSn, String deviceType, int deviceAddr,
                                          String diagnosisTermId, String videoUrl, String meterDeviceTypeCode, String meterWiringMode) {
        ARouter.getInstance().build("/plant/CheckAdjustActivity")
                .withString("plant_uid", plantUid)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withInt("device_addr", deviceAddr)
                .withString("diagnosisTermId", diagnosisTermId)
                .withString("videoUrl", videoUrl)
                .withString("meterDeviceTypeCode", meterDeviceTypeCode)
                .withString("meterWiringMode", meterWiringMode)
                .navigation();
    }

    /**
     * Cloud variant: sends only the plant, device, diagnosis term and video URL.
     */
    public static void forwardCloudCheckAdjust(String plantUid, String deviceSn, String diagnosisTermId, String videoUrl) {
        ARouter.getInstance().build("/plant/CloudCheckAdjustActivity")
                .withString("plant_uid", plantUid)
                .withString("device_sn", deviceSn)
                .withString("diagnosisTermId", diagnosisTermId)
                .withString("videoUrl", videoUrl)
                .navigation();
    }

    public static void forwardAdjustVideo(String videoUrl) {
        ARouter.getInstance().build("/plant/AdjustVideoActivity")
                .withString("videoUrl", videoUrl)
                .navigation();
    }

    /**
     * The check id goes under "plant_check_id".
     */
    public static void forwardPlantDiagnosis(String plantUid, String checkId) {
        ARouter.getInstance().build("/plant/PlantDiagnosisActivity")
                .withString("plant_uid", plantUid)
                .withString("plant_check_id", checkId)
                .navigation();
    }

    public static void forwardPlantDiagnosisRecord(String plantUid) {
        ARouter.getInstance().build("/plant/PlantDiagnosisRecordActivity")
                .withString("plant_uid", plantUid)
                .navigation();
    }

    /**
     * The EMS serial goes under "emsSn", matching forwardEmsDetail, together with connect_type.
     */
    public static void forwardDryContactDetail(String emsSn, int connectType) {
        ARouter.getInstance().build("/plant/DryContactDetailActivity")
                .withString("emsSn", emsSn)
                .withInt("connect_type", connectType)
                .navigation();
    }

    /**
     * Car management keys the charger as CHARGER_DEVICE_SN, the piles family key, rather than
     * CHARGER_SN.
     */
    public static void forwardCarManagement(String plantUid, String chargeSn, String licensePlate) {
        ARouter.getInstance().build("/plant/CarManagementActivity")
                .withString("plant_uid", plantUid)
                .withString("CHARGER_DEVICE_SN", chargeSn)
                .withString("licensePlate", licensePlate)
                .navigation();
    }

    public static void forwardUpgradeRecordList(String upgradeSn) {
        ARouter.getInstance().build("/plant/UpgradeRecordListActivity")
                .withString("upgradeSn", upgradeSn)
                .navigation();
    }

    /**
     * The license number screen takes the car bean serialized under "myEVCarInfoBean", together
     * with the enter type.
     */
    public static void forwardLicenseNumber(int enterType,String plantUid,String chargeSn, MyEVCarInfoBean carDate) {
        ARouter.getInstance().build("/plant/LicenseNumberActivity")
                .withInt("enterType",enterType)
                .withString("plant_uid", plantUid)
                .withString("CHARGER_DEVICE_SN", chargeSn)
                .withSerializable("myEVCarInfoBean", carDate)
                .navigation();
    }

    public static void forwardChargingBillDetail(GenerateChargeBillBean chargeBillBean) {
        ARouter.getInstance().build("/plant/ChargingBillDetailActivity")
                .withSerializable("generateChargeBillBean", chargeBillBean)
                .navigation();
    }

    /**
     * The auto-upgrade screen gets the device context used by the installation diagnosis routes,
     * plus a version info string and the upgrade data bean.
     */
    public static void forwardDiagnosisAutoUpgrade(int enterType,String moduleSn, String deviceSn, String deviceType, int deviceAddr, boolean isBluetooth, String moduleDeviceVersionInfo, EmsUpgradeDataBean emsUpgradeDataBean) {
        ARouter.getInstance().build("/plant/DiagnosisAutoUpgradeActivity")
                .withInt("enterType",enterType)
                .withString("module_sn", moduleSn)
                .withString("device_sn", deviceSn)
                .withString("device_type_code", deviceType)
                .withInt("device_addr", deviceAddr)
                .withBoolean("isBluetooth",isBluetooth)
                .withString("moduleDeviceVersionInfo", moduleDeviceVersionInfo)
                .withSerializable("emsUpgradeDataBean", emsUpgradeDataBean)
                .navigation();
    }

    public static void forwardAutomatedLogList() {
        ARouter.getInstance()
                .build("/message/AutomatedLogListActivity")
                .navigation();
    }

    /**
     * The push type parameter is sent under the generic key enterType.
     */
    public static void forwardPvOptimizerAdd(String plantUid,int pushType) {
        ARouter.getInstance()
                .build("/plant/PvOptimizerAddActivity")
                .withString("plant_uid",plantUid)
                .withInt("enterType",pushType)
                .navigation();
    }

    /**
     * The collector serial is sent under device_sn, and the push type under enterType.
     */
    public static void forwardPvOptimizerGne(String plantUid, int pushType, String collectorSn, String brandName) {
        ARouter.getInstance()
                .build("/plant/PvOptimizerGneActivity")
                .withString("plant_uid",plantUid)
                .withInt("enterType",pushType)
                .withString("device_sn",collectorSn)
                .withString("brandName",brandName)
                .navigation();
    }
    public static void forwardPvHomeOptimizerView(String plantUid,String collectorSn){
        ARouter.getInstance()
                .build("/plant/PvHomeOptimizerViewActivity")
                .withString("plant_uid",plantUid)
                .withString("device_sn",collectorSn)
                .navigation();
    }
    public static void forwardPvMeteorologicalInstrument(String deviceSn,String deviceName){
        ARouter.getInstance()
                .build("/plant/PvMeteorologicalInstrumentDetailActivity")
                .withString("device_sn",deviceSn)
                .withString("deviceName",deviceName)
                .navigation();
    }

    public static void forwardPvMeteorologicalInstrumentAdd(String plantUid){
        ARouter.getInstance()
                .build("/plant/PvMeteorologicalInstrumentAddActivity")
                .withString("plant_uid",plantUid)
                .navigation();
    }

    /**
     * The planUid parameter becomes the Flutter map key "plantUid".
     */
    public static void forwardAiSavingReportList(Context context, String planUid) {
        Map<String,Object> map = new HashMap<>();
        map.put("plantUid",planUid);
        FlutterUtils.jumpToFlutter(context, "/SavingReportListPage", map);
    }

    /**
     * Report detail adds reportId and deviceSn to the same plantUid key.
     */
    public static void forwardAiSavingReportDetail(Context context, String planUid,String deviceSn,String reportId) {
        Map<String,Object> map = new HashMap<>();
        map.put("plantUid",planUid);
        map.put("reportId",reportId);
        map.put("deviceSn",deviceSn);
        FlutterUtils.jumpToFlutter(context, "/SavingReportDetailPage", map);
    }
    /**
     * Opens the Flutter AI keeper page only after two asynchronous lookups finish: the about-us
     * info supplies the model URLs, and the login info supplies the user id.
     */
    public static void forwardAiKeeper(Context context, String planUid, String deviceSn, String loginName,boolean isOverSeasNodes) {
        // The second lookup starts inside the first callback, which fixes the order: about-us
        // first, then login info. Navigation happens in the innermost callback, and the context is
        // held until then.
        AboutUsUtil.getAboutUsInfo(infoBean -> AboutUsUtil.getLoginInfo(loginInfoBean -> {
            Map<String,Object> map = new HashMap<>();
            map.put("plantUid",planUid);
            map.put("largeModelUrl",infoBean.getLargeModelUrl());
            map.put("loginName",loginName);
            map.put("deviceSn",deviceSn);
            // The Boolean is sent as an int, 1 for overseas and 0 otherwise, so the Flutter side
            // receives a number.
            map.put("isOverseasNodes",isOverSeasNodes?1:0);
            map.put("largeModelVoiceUrl", infoBean.getLargeModelVoiceUrl());
            map.put("largeModelImgUrl", infoBean.getLargeModelImgUrl());
            // userId is added only when both the login bean and its user info are present;
            // otherwise the page opens without that key rather than with a null value.
            if (loginInfoBean!=null&&loginInfoBean.getUserInfo()!=null)
            map.put("userId", loginInfoBean.getUserInfo().getUserId());
            // Because this runs inside the callbacks, nothing opens if either lookup never calls
            // back.
            FlutterUtils.jumpToFlutter(context,"/aiKeeperPage", map);
        }));
    }
}
