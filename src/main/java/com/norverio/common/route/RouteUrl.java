/*
 * Holds the app's route path strings as named constants in one interface, so callers can refer to
 * a screen or service by name instead of repeating a literal. Each value is a slash-led path of
 * two or more segments, such as "/plant/inverter/AddInverterActivity": the first segment groups it
 * and the last names the target. Interface fields are implicitly public, static and final, and
 * these String fields with literal initializers are compile-time constants. There is no behaviour,
 * no mutable state and no call order. The block comments split the list into sections, but a
 * value's first segment does not always match the section it sits in.
 */
package com.norverio.common.route;

/**
 * Classes compiled against these constants take in their values, so editing a path leaves old
 * copies in any such class until it is rebuilt. An implementing class can use the names without
 * the RouteUrl prefix. The compiler accepts two constants with the same string, so check a new
 * path against every value below.
 */
public interface RouteUrl {

    // app service
    String APP_LAUNCHER = "/app/LauncherActivity";
    /**
     * In this section the first segment changes from entry to entry. APP_LAUNCHER uses "/app", and
     * the rest use "/plant", "/message", "/battery", "/login" or "/smart_socket". Apart from
     * APP_LAUNCHER, each name here ends in _SERVICE and each value ends in "Service".
     */
    String LOCATION_SERVICE = "/plant/LocationService";
    String SELECT_PIC_SERVICE = "/plant/SelectPicService";
    String MESSAGE_SERVICE = "/message/MessageService";
    String BATTERY_SERVICE = "/battery/BatteryService";
    String LOGIN_SERVICE = "/login/LoginService";
    String SCAN_CODE_SERVICE = "/plant/ScanCodeService";
    String SMART_SOCKET_SERVICE = "/smart_socket/SmartSocketService";

    /**
     * plant 模块路由
     */
    String BUSINESS_CLOUD_DIAGNOSIS_ACTIVITY = "/plant/BusinessCloudDiagnosisActivity";
    /**
     * Most plant paths have two segments, as in "/plant/BindingDeviceActivity". Some entries below
     * add a middle segment such as "inverter", "home", "load", "plant" or "visitor".
     */
    String BINDING_DEVICE_ACTIVITY = "/plant/BindingDeviceActivity";
    String CAR_MANAGEMENT_ACTIVITY = "/plant/CarManagementActivity";
    String CHARGING_PILE_3_DETAIL_ACTIVITY = "/plant/ChargingPile3DetailActivity";
    String CHARGING_PILE_DETAIL_ACTIVITY = "/plant/ChargingPileDetailActivity";
    String CHARGING_PILE_PAGE_ACTIVITY = "/plant/ChargingPilePageActivity";
    String CHARGING_PILE_ACTIVITY = "/plant/ChargingPileActivity";
    String CHARGING_PLAN_LIST_ACTIVITY = "/plant/ChargingPlanListActivity";
    String CHARGING_BILL_DETAIL_ACTIVITY = "/plant/ChargingBillDetailActivity";
    String CHARGING_MODE_SETTING_ACTIVITY = "/plant/ChargingModeSettingActivity";
    String CLOUD_CHECK_ADJUST_ACTIVITY = "/plant/CloudCheckAdjustActivity";
    String CLOUD_DIAGNOSTIC_HOME_ACTIVITY = "/plant/CloudDiagnosticHomeActivity";
    String DIAGNOSTIC_REPORT_DETAIL_ACTIVITY = "/plant/DiagnosticReportDetailActivity";
    String DIAGNOSTIC_REPORT_LIST_ACTIVITY = "/plant/DiagnosticReportListActivity";
    String CHECK_ADJUST_ACTIVITY = "/plant/CheckAdjustActivity";
    String SINGLE_CHECK_RESULT_ACTIVITY = "/plant/SingleCheckResultActivity";
    String EXCEPTION_HANDLE_ACTIVITY = "/plant/ExceptionHandleActivity";
    String PLANT_DIAGNOSIS_RECORD_ACTIVITY = "/plant/PlantDiagnosisRecordActivity";
    String BUSINESS_DIAGNOSIS_HOME_ACTIVITY = "/plant/BusinessDiagnosisHomeActivity";
    String BUSINESS_SINGLE_CHECK_RESULT_ACTIVITY = "/plant/BusinessSingleCheckResultActivity";
    String BUSINESS_DIAGNOSIS_ACTIVITY = "/plant/BusinessDiagnosisActivity";
    String PLANT_DIAGNOSIS_ACTIVITY = "/plant/PlantDiagnosisActivity";
    String WARRANTY_QUERY_ACTIVITY = "/plant/WarrantyQueryActivity";
    String WARRANTY_DETAIL_ACTIVITY = "/plant/WarrantyDetailActivity";
    String UPLOAD_EXTEND_WARRANTY_ACTIVITY = "/plant/UploadExtendWarrantyActivity";
    String UPLOAD_EXTEND_RECORD_ACTIVITY = "/plant/UploadExtendRecordActivity";
    /**
     * EDIT_INVERTER_ACTIVITY, INVERTER_LIST_FRAGMENT, ADD_INVERTER_ACTIVITY,
     * INVERTER_DETAIL_ACTIVITY and HISTORY_INVERTER_LIST_ACTIVITY share the "/plant/inverter/"
     * prefix with these two. PLANT_TAB_INVERTER_FRAGMENT stays at two segments, so copying a
     * neighbour's value does not settle which form a new inverter path takes.
     */
    String CHANGE_INVERTER_RECORD_ACTIVITY = "/plant/inverter/ChangeInverterRecordActivity";
    String CHANGE_INVERTER_ACTIVITY = "/plant/inverter/ChangeInverterActivity";
    String UPGRADE_RECORD_LIST_ACTIVITY = "/plant/UpgradeRecordListActivity";
    String DIAGNOSIS_AUTO_UPGRADE_ACTIVITY = "/plant/DiagnosisAutoUpgradeActivity";
    String LICENSE_NUMBER_ACTIVITY = "/plant/LicenseNumberActivity";
    String SELECT_AUS_ADDRESS_ACTIVITY = "/plant/SelectAusAddressActivity";
    String HEAT_PUMP_AI_OPEN_ACTIVITY = "/plant/HeatPumpAiOpenActivity";
    String INSTALLATION_DIAGNOSTIC_HOME_ACTIVITY = "/plant/InstallationDiagnosticHomeActivity";
    String HEAT_PUMP_AI_INTRODUCE_ACTIVITY = "/plant/HeatPumpAiIntroduceActivity";
    String HEAT_PUMP_DETAIL_ACTIVITY = "/plant/HeatPumpDetailActivity";
    String EDIT_INVERTER_ACTIVITY = "/plant/inverter/EditInverterActivity";
    /**
     * These two are listed with the plant routes but start with "/module". Their names do not
     * follow the value word for word: MODULE_MY_NET_CARD_ACTIVITY holds
     * "/module/MyNetworkCardActivity".
     */
    String MODULE_ORDER_DETAIL_ACTIVITY = "/module/OrderDetailActivity";
    String MODULE_MY_NET_CARD_ACTIVITY = "/module/MyNetworkCardActivity";
    String ORGANIZATIONAL_STRUCTURE_ACTIVITY = "/plant/OrganizationalStructureActivity";
    /**
     * RELATE_INSTALLER_ACTIVITY, EDIT_OWNER_INFO_ACTIVITY, the three PERIODIC_UPGRADE entries and
     * HOME_MANAGEMENT_ACTIVITY share "/plant/home/". ADD_HOME_ACTIVITY holds
     * "/plant/AddHomeActivity", so "home" in a name does not show which form the value takes.
     */
    String RELATE_INSTALLER_ACTIVITY = "/plant/home/RelateInstallerActivity";
    String EDIT_OWNER_INFO_ACTIVITY = "/plant/home/EditOwnerInfoActivity";
    String PERIODIC_UPGRADE_SERVICE_ACTIVITY = "/plant/home/PeriodicUpgradeServiceActivity";
    String PERIODIC_UPGRADE_TIME_ACTIVITY = "/plant/home/PeriodicUpgradeTimeActivity";
    String PERIODIC_UPGRADE_TIME_LIST_ACTIVITY = "/plant/home/PeriodicUpgradeTimeListActivity";
    String INSTALLATION_DIAGNOSTIC_ACTIVITY = "/plant/InstallationDiagnosticActivity";
    /**
     * In this group each _FRAGMENT name holds a value ending in "Fragment", so the name's suffix
     * follows the value's last segment.
     */
    String PLANT_TAB_PLANT_FRAGMENT = "/plant/TabPlantFragment";
    String PLANT_STATION_VIEW_FRAGMENT = "/plant/PlantStationViewFragment";
    String PLANT_TAB_INVERTER_FRAGMENT = "/plant/TabInverterFragment";
    String PLANT_TAB_DEVICE_LIST_FRAGMENT = "/plant/TabDeviceListFragment";
    String DEVICE_LIST_ACTIVITY = "/plant/DeviceListActivity";
    String HOME_MANAGEMENT_ACTIVITY = "/plant/home/HomeManagementActivity";
    String ADD_HOME_ACTIVITY = "/plant/AddHomeActivity";
    String INVERTER_LIST_FRAGMENT = "/plant/inverter/InverterListFragment";
    String PV_HOME_OPTIMIZER_VIEW_ACTIVITY = "/plant/PvHomeOptimizerViewActivity";
    String ADD_INVERTER_ACTIVITY = "/plant/inverter/AddInverterActivity";
    String AI_SAVING_GOOGLE_MAP_FRAGMENT = "/plant/AiSavingGoogleMapFragment";
    String PV_OPTIMIZER_ADD_ACTIVITY = "/plant/PvOptimizerAddActivity";
    String PV_OPTIMIZER_GNE_ACTIVITY = "/plant/PvOptimizerGneActivity";
    String ADJUST_VIDEO_ACTIVITY = "/plant/AdjustVideoActivity";
    String INVERTER_DETAIL_ACTIVITY = "/plant/inverter/InverterDetailActivity";
    String ADD_DEVICE_LIST_ACTIVITY = "/plant/AddDeviceListActivity";
    String HISTORY_INVERTER_LIST_ACTIVITY = "/plant/inverter/HistoryInverterListActivity";
    String ADD_DEVICE_ACTIVITY = "/plant/AddDeviceActivity";
    String THIRD_BRAND_LIST_ACTIVITY = "/plant/ThirdBrandListActivity";
    String THIRD_BRAND_DETAIL_ACTIVITY = "/plant/ThirdBrandDetailActivity";
    /**
     * These piles routes sit in the plant section but begin with "/piles".
     * CHARGING_RECORD_LIST_ACTIVITY shares that group without a PILES_ prefix. The charging pages
     * above, such as CHARGING_PILE_ACTIVITY, use "/plant".
     */
    String PILES_MAIN_ACTIVITY = "/piles/PilesMainActivity";
    String PILES_ADD_PILES_ACTIVITY = "/piles/AddPilesActivity";
    String PILES_MY_EV_CAR_ACTIVITY = "/piles/MyEvCarActivity";
    String PILES_PLAN_ACTIVITY = "/piles/PilesPlanActivity";
    String PILES_RECORD_CHARGING_ACTIVITY = "/piles/PilesRecordChargingActivity";
    String CHARGING_RECORD_LIST_ACTIVITY = "/piles/ChargingRecordListActivity";
    /**
     * Both values begin with "/main" although they are listed among the plant routes.
     */
    String PLANT_AUTHORIZATION_ACTIVITY = "/main/PlantAuthorizationActivity";
    String CARD_FLOW_TRANS_ACTIVITY = "/main/CardFlowTransActivity";
    /**
     * ENERGY_METER_DETAIL_ACTIVITY starts with ENERGY_ but holds a "/plant/load/" path, not an
     * "/energy" one. The load entries are mixed with two-segment entries such as
     * DRY_CONTACT_DETAIL_ACTIVITY, the Shelly pages and the diesel pages, so read each prefix from
     * its value rather than from where it sits.
     */
    String ENERGY_METER_DETAIL_ACTIVITY = "/plant/load/EnergyMeterDetailActivity";
    String DRY_CONTACT_DETAIL_ACTIVITY = "/plant/DryContactDetailActivity";
    String SHELLY_LOGIN_ACTIVITY = "/plant/ShellyLoginActivity";
    String SHELLY_DEVICE_PAGE_ACTIVITY = "/plant/ShellyDevicePageActivity";
    String SHELLY_DEVICE_ACTIVITY = "/plant/ShellyDeviceActivity";
    String ADD_COMMUNICATION_MODULE_ACTIVITY = "/plant/load/AddCommunicationModuleActivity";
    String LIQUID_COOLING_DETAIL_ACTIVITY = "/plant/load/LiquidCoolingDetailActivity";
    String FIRE_CONTROL_DETAIL_ACTIVITY = "/plant/load/FireControlDetailActivity";
    String AIR_CONDITIONER_DETAIL_ACTIVITY = "/plant/load/AirConditionerDetailActivity";
    String PV_METEOROLOGICAL_INSTRUMENT_ADD_ACTIVITY = "/plant/PvMeteorologicalInstrumentAddActivity";
    String PV_METEOROLOGICAL_INSTRUMENT_DETAIL_ACTIVITY = "/plant/PvMeteorologicalInstrumentDetailActivity";
    String EMS_MODULE_DETAIL_ACTIVITY = "/plant/load/EmsModuleDetailActivity";
    String DIESEL_GENERATOR_PAGE_ACTIVITY = "/plant/DieselGeneratorPageActivity";
    String DIESEL_GENERATOR_DETAIL_ACTIVITY = "/plant/DieselGeneratorDetailActivity";
    /**
     * The four visitor entries here share "/plant/visitor/". The visitor login and account pages
     * further down live under "/login" instead.
     */
    String VISITOR_MANAGEMENT_ACTIVITY = "/plant/visitor/VisitorManagementActivity";
    String INVITE_VISITOR_ACTIVITY = "/plant/visitor/InviteVisitorActivity";
    String FIND_DEVELOPER_ACTIVITY = "/plant/visitor/FindDeveloperActivity";
    String DEVELOPER_LIST_ACTIVITY = "/plant/visitor/DeveloperListActivity";
    String HEAT_PUMP_LOGIN_ACTIVITY = "/plant/HeatPumpLoginActivity";
    String METER_CURVES_ANALYSIS_ACTIVITY = "/plant/load/MeterCurvesAnalysisActivity";
    String PLANT_TRANSFER_TYPE_ACTIVITY = "/plant/PlantTransferTypeActivity";
    String PLANT_LOAD_MONITORING_GUIDE_ACTIVITY = "/plant/load/LoadMonitoringGuideActivity";
    String PLANT_LOAD_MONITORING_MAIN_ACTIVITY = "/plant/load/LoadMonitoringMainActivity";
    /**
     * "/plant/plant/" repeats the group word as the middle segment. Dropping it, as in
     * "/plant/PlantDataCheckActivity", gives a different string.
     */
    String PLANT_DATA_CHECK_ACTIVITY = "/plant/plant/PlantDataCheckActivity";
    String PLANT_PHYSICAL_VIEW_ACTIVITY = "/plant/plant/PlantPhysicalViewActivity";
    String REGISTER_PLANT_ACTIVITY = "/plant/plant/RegisterPlantActivity";
    String PLANT_MANAGEMENT_ACTIVITY = "/plant/plant/PlantManagementActivity";
    /**
     * The two weather routes hold "/main" values, and the three after them hold "/login" values,
     * though all are listed in the plant section.
     */
    String HOME_WEATHER_ACTIVITY = "/main/HomeWeatherActivity";
    String WEATHER_FORECAST_ACTIVITY = "/main/WeatherForecastActivity";
    String SELECT_COUNTRY_SERVICE = "/login/SelectCountryService";
    /**
     * The name puts VISITOR after ACTIVITY, but the value reads "/login/LoginVisitorActivity".
     * CREATE_ACCOUNT_ACTIVITY adds a "visitor" middle segment.
     */
    String LOGIN_ACTIVITY_VISITOR = "/login/LoginVisitorActivity";
    String CREATE_ACCOUNT_ACTIVITY = "/login/visitor/CreateAccountActivity";

    /**
     * login 模块路由
     */
    String LOGIN_ACTIVITY = "/login/LoginActivity";
    /**
     * Every value in the login section begins with "/login". CANCEL_ACCOUNT_ACTIVITY is the only
     * one here with a middle segment, "security".
     */
    String SMS_CODE_LOGIN_ACTIVITY = "/login/SmsCodeLoginActivity";
    String FORGET_PASSWORD_ACTIVITY = "/login/ForgetPasswordActivity";
    String REGISTER_ACTIVITY = "/login/RegisterActivity";
    String SOCIAL_ACCOUNT_ACTIVITY = "/login/SocialAccountActivity";
    String BIND_EMAIL_ACTIVITY = "/login/BindEmailActivity";
    String BIND_PHONE_ACTIVITY = "/login/BindPhoneActivity";
    String VALID_EMAIL_ACTIVITY = "/login/ValidEmailActivity";
    String CHANGE_EMAIL_ACTIVITY = "/login/ChangeEmailActivity";
    String CHANGE_PHONE_ACTIVITY = "/login/ChangePhoneActivity";
    String CHANGE_CONTACT_INFO_ACTIVITY = "/login/ChangeContactInfoActivity";
    String CHANGE_PASSWORD_ACTIVITY = "/login/ChangePasswordActivity";
    String PERSONAL_INFO_ACTIVITY = "/login/PersonalInfoActivity";
    String CHANGE_NICKNAME_ACTIVITY = "/login/ChangeNicknameActivity";
    String CHANGE_LOGIN_NAME_ACTIVITY = "/login/ChangeLoginNameActivity";
    String CHECK_UPDATE_LOGIN_NAME_ACTIVITY = "/login/CheckUpdateLoginNameActivity";
    String CONTACT_INFO_ACTIVITY = "/login/ContactInfoActivity";
    String CANCEL_ACCOUNT_ACTIVITY = "/login/security/CancelAccountActivity";
    String REGISTER_TYPE_SELECT_ACTIVITY = "/login/RegisterTypeSelectActivity";

    /**
     * analysis 模块路由
     */
    String TAB_ANALYSIS_FRAGMENT = "/analysis/TabAnalysisFragment";
    String ANALYSIS_SORTING_ACTIVITY = "/analysis/AnalysisSortingActivity";
    String ANALYSIS_CHART_SCREEN_ACTIVITY = "/analysis/AnalysisChartScreenActivity";
    /**
     * The name reverses the value's word order: the value is "/analysis/BatteryAnalysisActivity".
     * Search for "BatteryAnalysis" to find this target by its path.
     */
    String ANALYSIS_BATTERY_ACTIVITY = "/analysis/BatteryAnalysisActivity";

    /**
     * message 模块路由
     */
    String EVENT_RECORD_ACTIVITY = "/message/EventRecordActivity";
    /**
     * Every value in the message section begins with "/message", including SEARCH_INFO_SERVICE.
     * Its value ends in "Service" even though it is listed among activities.
     */
    String REPORT_RECORD_ACTIVITY = "/message/ReportRecordActivity";
    String REPORT_DETAIL_ACTIVITY = "/message/ReportDetailActivity";
    String SOLUTION_RECORD_ACTIVITY = "/message/SolutionRecordActivity";
    String ALARM_MESSAGE_LIST_ACTIVITY = "/message/AlarmMessageListActivity";
    String INSTALLER_ALARM_MESSAGE_LIST_ACTIVITY = "/message/InstallerAlarmMessageListActivity";
    /**
     * Here "piles" is a middle segment, "/message/piles/...". The plant section's "/piles/..."
     * paths use it as the first segment.
     */
    String PILES_ALARM_LIST_ACTIVITY = "/message/piles/PilesAlarmListActivity";
    String AUTOMATED_LOG_LIST_ACTIVITY = "/message/AutomatedLogListActivity";
    String MESSAGE_LIST_ACTIVITY = "/message/MessageListActivity";
    String NEW_FUNCTION_MESSAGE_ACTIVITY = "/message/NewFunctionMessageActivity";
    String NEW_FUNCTION_DETAIL_ACTIVITY = "/message/NewFunctionDetailActivity";
    String SYSTEM_MESSAGE_ACTIVITY = "/message/SystemMessageActivity";
    String SYSTEM_MESSAGE_DETAIL_ACTIVITY = "/message/SystemMessageDetailActivity";
    String PLANT_ALARM_MESSAGE_LIST_ACTIVITY = "/message/PlantAlarmMessageListActivity";
    /**
     * The value is "/message/AlarmDetailActivity", without the name's word "Message".
     * MESSAGE_PUSH_ACTIVITY below likewise holds "/message/MessagePushSettingActivity", adding
     * "Setting".
     */
    String ALARM_MESSAGE_DETAIL_ACTIVITY = "/message/AlarmDetailActivity";
    String MESSAGE_CATEGORY_LIST_ACTIVITY = "/message/MessageCategoryListActivity";
    String MESSAGE_PUSH_ACTIVITY = "/message/MessagePushSettingActivity";
    String SEARCH_INFO_SERVICE = "/message/SearchInfoService";

    /**
     * battery 模块路由
     */
    String BATTERY_CLUSTER_ACTIVITY = "/battery/BatteryClusterActivity";
    /**
     * Several names here carry a BATTERY_ prefix that their values leave out. For example,
     * BATTERY_STANDBY_POWER_ACTIVITY holds "/battery/StandbyPowerActivity".
     */
    String BATTERY_CELL_VOLTAGE_ACTIVITY = "/battery/BatteryCellVoltageActivity";
    String BATTERY_OPTIMIZATION_ACTIVITY = "/battery/BatteryOptimizationActivity";
    String PV_PRIORITY_SALE_ACTIVITY = "/battery/PvPrioritySaleActivity";
    String BATTERY_DETAIL_ACTIVITY = "/battery/BatteryDetailActivity";
    String BATTERY_MODE_ACTIVITY = "/battery/BatteryModeActivity";
    String BATTERY_STANDBY_POWER_ACTIVITY = "/battery/StandbyPowerActivity";
    String BATTERY_CHANGE_DEVICE_ACTIVITY = "/battery/ChangeDeviceActivity";
    String BATTERY_HEALTH_ACTIVITY = "/battery/BatteryHealthActivity";
    String BATTERY_HEALTH_ANALYSIS_ACTIVITY = "/battery/BatteryHealthAnalysisActivity";
    String BATTERY_CHANGE_RECORD_ACTIVITY = "/battery/ChangeRecordActivity";
    String REPLACE_BATTERY_DEVICE_ACTIVITY = "/battery/ReplaceBatteryDeviceActivity";
    String BATTERY_LIST_ACTIVITY = "/battery/BatteryListActivity";
    /**
     * HISTORICAL_BATTERY_ACTIVITY and HISTORY_BATTERY_ACTIVITY differ by one word and hold two
     * separate strings. The compiler accepts either wherever a String is expected.
     */
    String HISTORICAL_BATTERY_ACTIVITY = "/battery/HistoricalBatteryActivity";
    String HISTORY_BATTERY_ACTIVITY = "/battery/HistoryBatteryActivity";
    String BATTERY_INFORMATION_ACTIVITY = "/battery/BatteryInformationActivity";
    String BATTERY_HOME_FRAGMENT = "/battery/BatteryHomeFragment";
    /**
     * The value "/battery/TabBatteryFragment" has the same last segment as TAB_BATTERY_FRAGMENT's
     * "/main/TabBatteryFragment" in the main section. Only the first segment tells them apart.
     */
    String BATTERY_TAB_BATTERY_FRAGMENT = "/battery/TabBatteryFragment";

    /**
     * main 模块路由
     */
    String MAIN_C_ACTIVITY = "/main/MainCActivity";
    /**
     * Every value in the main section begins with "/main". MAIN_C_ACTIVITY, MAIN_B_ACTIVITY and
     * the TAB_HOME_FRAGMENT_C/_B pair put their letter at the end of the name but in the middle of
     * the value, as in "/main/TabHomeCFragment".
     */
    String MAIN_B_ACTIVITY = "/main/MainBActivity";
    String TAB_HOME_FRAGMENT_C = "/main/TabHomeCFragment";
    String TAB_HOME_GRID_FRAGMENT = "/main/TabHomeGridPlantFragment";
    String TAB_HOME_STORE_FRAGMENT = "/main/TabHomeStorePlantFragment";
    /**
     * The value "/main/TabEmptyPlantFragment" drops the name's "Home" and adds "Plant". The grid
     * and store entries above also end in "PlantFragment".
     */
    String TAB_HOME_EMPTY_FRAGMENT = "/main/TabEmptyPlantFragment";
    String TAB_HOME_FRAGMENT_B = "/main/TabHomeBFragment";
    /**
     * "/main/TabHomeIndustryFragment" and TAB_INDUSTRY_PLANT_FRAGMENT's
     * "/main/TabIndustryPlantFragment" are two separate paths with similar names.
     */
    String TAB_HOME_FRAGMENT_INDUSTRY = "/main/TabHomeIndustryFragment";
    String TAB_BATTERY_FRAGMENT = "/main/TabBatteryFragment";
    String TAB_TOOLS_FRAGMENT = "/main/TabToolsFragment";
    String TAB_USER_FRAGMENT = "/main/TabUserFragment";
    String AI_ASSISTANT_SETTING_ACTIVITY = "/main/AiAssistantSettingActivity";
    String MY_SETTING_ACTIVITY = "/main/MySettingActivity";
    String UNIT_SETTING_ACTIVITY = "/main/UnitSettingActivity";
    String FUNCTION_SETTING_ACTIVITY = "/main/FunctionSettingActivity";
    String PRIVACY_MANAGEMENT_ACTIVITY = "/main/PrivacyManagementActivity";
    String PRIVACY_LIST_ACTIVITY = "/main/PrivacyListActivity";
    String CUSTOMER_INFO_ACTIVITY = "/main/CustomerInfoActivity";
    String PLANT_SINGLE_AUTH_LIST_ACTIVITY = "/main/PlantSingleAuthListActivity";
    String PLANT_SINGLE_AUTH_DETAIL_ACTIVITY = "/main/PlantSingleAuthDetailActivity";
    String SYSTEM_PRIVILEGE_ACTIVITY = "/main/SystemPrivilegeActivity";
    String RESET_CUSTOMER_PASSWORD_ACTIVITY = "/main/ResetCustomerPasswordActivity";
    String CHANGE_CUSTOMER_EMAIL_ACTIVITY = "/main/ChangeCustomerEmailActivity";
    String CHANGE_CUSTOMER_NAME_ACTIVITY = "/main/ChangeCustomerNameActivity";
    String CHANGE_CUSTOMER_PHONE_ACTIVITY = "/main/ChangeCustomerPhoneActivity";
    String CHANGE_CUSTOMER_PASSWORD_ACTIVITY = "/main/ChangeCustomerPasswordActivity";
    String MY_POINTS_ACTIVITY = "/main/MyPointsActivity";
    String MY_CUSTOMER_ACTIVITY = "/main/MyCustomerActivity";
    String MY_ACHIEVEMENT_ACTIVITY = "/main/MyAchievementActivity";
    String AUTHORIZATION_LIST_ACTIVITY = "/main/AuthorizationListActivity";
    String TAB_INDUSTRY_PLANT_FRAGMENT = "/main/TabIndustryPlantFragment";
    String USER_MANUAL_ACTIVITY = "/main/UserManualActivity";
    String FEEDBACK_ACTIVITY = "/main/FeedbackActivity";
    String HELP_AND_FEEDBACK_ACTIVITY = "/main/HelpAndFeedbackActivity";
    String ABOUT_US_ACTIVITY = "/main/AboutUsActivity";
    String HOURLY_RANK_ACTIVITY = "/main/HourlyRankActivity";
    String ORDER_INVOICE_LIST_ACTIVITY = "/main/OrderInvoiceListActivity";
    String ORDER_INVOICE_INFO_ACTIVITY = "/main/OrderInvoiceInfoActivity";
    String PHOTO_PREVIEW_ACTIVITY = "/main/PhotoPreviewActivity";
    String POINTS_MALL_ACTIVITY = "/main/PointsMallActivity";
    String POINTS_RULE_ACTIVITY = "/main/PointsRuleActivity";
    String PUSH_MANAGEMENT_ACTIVITY = "/main/PushManagementActivity";

    /**
     * energy 模块路由
     */
    String ENERGY_TAB_STATISTICAL_ANALYSIS = "/energy/TabStatisticalAnalysisFragment";
    /**
     * Every value in the energy section, down to the setting heading, begins with "/energy". This
     * name has no _FRAGMENT suffix, though its value ends in "TabStatisticalAnalysisFragment".
     */
    String ENERGY_TAB_STRATEGY_FRAGMENT = "/energy/TabStrategyFragment";
    String ENERGY_SAVING_ANALYSIS_ACTIVITY = "/energy/EnergySavingAnalysisActivity";
    String ENERGY_SAVING_ANALYSIS_INFO_ACTIVITY = "/energy/EnergySavingAnalysisInfoActivity";
    String ENERGY_AI_SAVING_PLANT_LIST_ACTIVITY = "/energy/AiSavingPlantListActivity";
    /**
     * The value ends in "TabEnergyStrategyMoreAFragment", with an "A" the name lacks.
     * ENERGY_STRATEGY_MORE_ACTIVITY beside it is a separate path.
     */
    String ENERGY_TAB_ENERGY_STRATEGY_MORE = "/energy/TabEnergyStrategyMoreAFragment";
    String ENERGY_STRATEGY_MORE_ACTIVITY = "/energy/EnergyStrategyMoreActivity";
    /**
     * Not every energy name has the ENERGY_ prefix. USAGE_HISTORY_LIST_ACTIVITY, the two
     * USAGE_ELECTRICITY entries and UPPER_POWER_SETTING_ACTIVITY hold "/energy" values without it.
     */
    String USAGE_HISTORY_LIST_ACTIVITY = "/energy/UsageHistoryListActivity";
    String ENERGY_AI_SAVING_SETTING_ACTIVITY = "/energy/AiSavingSettingActivity";
    String ENERGY_CHOOSE_MODEL_ACTIVITY = "/energy/EnergyChooseModelActivity";
    String USAGE_ELECTRICITY_LIST_ACTIVITY = "/energy/UsageElectricityListActivity";
    String USAGE_ELECTRICITY_SETTING_ACTIVITY = "/energy/UsageElectricitySettingActivity";
    /**
     * This heat-pump route is under "/energy". HEAT_PUMP_AI_OPEN_ACTIVITY and
     * HEAT_PUMP_AI_INTRODUCE_ACTIVITY are under "/plant".
     */
    String HEAT_PUMP_AI_GUIDE_ACTIVITY = "/energy/HeatPumpAiGuideActivity";
    String ENERGY_STRATEGY_DESC_ACTIVITY = "/energy/EnergyStrategyDescActivity";
    String ENERGY_AI_SAVING_INTRODUCE_ACTIVITY = "/energy/AiSavingIntroduceActivity";
    String ENERGY_AI_SAVING_OPEN_RESULT_ACTIVITY = "/energy/AiSavingOpenResultActivity";
    String ENERGY_SUIT_AREA_ACTIVITY = "/energy/EnergySuitAreaActivity";
    String ENERGY_SELECT_TEMPLATE_ACTIVITY = "/energy/SelectTemplateActivity";
    String ENERGY_CANCEL_AI_SAVING_ACTIVITY = "/energy/CancelAiSavingActivity";
    /**
     * The trailing digit belongs to the last segment, giving "/energy/AiSavingGuideActivity2". It
     * is distinct from ENERGY_AI_SAVING_GUIDE_ACTIVITY's "/energy/AiSavingGuideActivity".
     */
    String ENERGY_AI_SAVING_GUIDE_ACTIVITY_2 = "/energy/AiSavingGuideActivity2";
    String ENERGY_AI_SAVING_GUIDE_ACTIVITY = "/energy/AiSavingGuideActivity";
    String ENERGY_TIME_SHARING_ELECTRICITY_SETTING_ACTIVITY = "/energy/TimeSharingElectricitySettingActivity";
    String ENERGY_PEAKING_PRICE_SETTING_ACTIVITY = "/energy/PeakingPriceSettingActivity";
    String ENERGY_PEAKING_PRICE_DETAIL_ACTIVITY = "/energy/PeakingPriceDetailActivity";
    String ENERGY_DYNAMIC_PRICE_LIST_ACTIVITY = "/energy/DynamicPriceListActivity";
    String ENERGY_DYNAMIC_PRICE_DES_ACTIVITY = "/energy/DynamicPriceDesActivity";
    String ENERGY_SET_POWER_PRICE_ACTIVITY = "/energy/SetPowerPriceActivity";
    /**
     * Installer entries such as this one hold their own paths, separate from the plain entry on
     * the line above, "/energy/SetPowerPriceActivity".
     */
    String ENERGY_INSTALLER_SET_POWER_PRICE_ACTIVITY = "/energy/InstallerSetPowerPriceActivity";
    String ENERGY_SET_PRICE_GUIDE_ACTIVITY = "/energy/SetPriceGuideActivity";
    String UPPER_POWER_SETTING_ACTIVITY = "/energy/UpperPowerSettingActivity";
    String ENERGY_EDIT_TAX_SETTING_ACTIVITY = "/energy/EditTaxSettingActivity";
    String ENERGY_TAX_RATE_SETTING_ACTIVITY = "/energy/TaxRateSettingActivity";
    String ENERGY_CUSTOM_PRICE_SETTING_ACTIVITY = "/energy/CustomPriceSettingActivity";
    String ENERGY_PRICE_TYPE_SELECT_ACTIVITY = "/energy/PriceTypeSelectActivity";
    String ENERGY_CUSTOM_PRICE_DETAIL_ACTIVITY = "/energy/CustomPriceDetailActivity";
    String ENERGY_CUSTOM_PRICE_TEMPLATE_DETAIL_ACTIVITY = "/energy/CustomPriceTemplateDetailActivity";
    String ENERGY_DYNAMIC_TEMPLATE_DETAIL_ACTIVITY = "/energy/DynamicTemplateDetailActivity";
    String ENERGY_EDIT_PRICE_ACTIVITY = "/energy/EditPriceActivity";
    String ENERGY_INSTALLER_SET_PRICE_LIST_ACTIVITY = "/energy/InstallerSetPriceListActivity";
    String ENERGY_INSTALLER_PRICE_DETAIL_ACTIVITY = "/energy/InstallerPriceDetailActivity";
    String ENERGY_INSTALLER_PRICE_TYPE_LIST_ACTIVITY = "/energy/InstallerPriceTypeListActivity";
    /**
     * The value spells the target "FixPriceSettingActivity", with "Fix" where the name has
     * "FIXED".
     */
    String ENERGY_FIXED_PRICE_SETTING_ACTIVITY = "/energy/FixPriceSettingActivity";
    String ENERGY_TEMPLATE_DETAIL_ACTIVITY = "/energy/TemplateDetailActivity";
    String ENERGY_INSTALLER_CUSTOM_PRICE_DETAIL_ACTIVITY = "/energy/InstallerCustomPriceDetailActivity";
    String ENERGY_INSTALLER_PEAKING_PRICE_DETAIL_ACTIVITY = "/energy/InstallerPeakingPriceDetailActivity";
    String ENERGY_PRICE_DETAIL_ACTIVITY = "/energy/PriceDetailActivity";

    /**
     * This entry and those after it are still "/energy" paths, though most of the names lack
     * ENERGY_. The blank lines around them do not start a new section.
     */
    String MARKET_DEAL_SETTING_ACTIVITY = "/energy/MarketDealSettingActivity";
    /**
     * This is DynamicPriceActivity, distinct from DynamicPriceListActivity and
     * DynamicPriceDesActivity above.
     */
    String ENERGY_DYNAMIC_PRICE_ACTIVITY = "/energy/DynamicPriceActivity";
    String NEGATIVE_PRICE_SETTING_ACTIVITY = "/energy/NegativePriceSettingActivity";
    String EXTRA_CHARGE_AND_TAX_RATE_ACTIVITY = "/energy/ExtraChargeAndTaxRateActivity";

    String NEGATIVE_PRICE_RECORDS_ACTIVITY = "/energy/NegativePriceRecordsActivity";
    /**
     * The value adds "Setting" that the name lacks: "/energy/TradePreferenceSettingActivity".
     */
    String ENERGY_TRADE_PREFERENCE_ACTIVITY = "/energy/TradePreferenceSettingActivity";
    String ENERGY_LOAD_FORECAST_ACTIVITY = "/energy/LoadForecastActivity";
    String ENERGY_PV_FORECAST_ACTIVITY = "/energy/PvForecastActivity";


    /**
     * setting 模块路由
     */
    String APP_PUSH_SETTING_ACTIVITY = "/setting/AppPushSettingActivity";
    /**
     * Case is part of the string. This section has "/setting/SMSPushSettingActivity", while
     * SMS_CODE_LOGIN_ACTIVITY holds "/login/SmsCodeLoginActivity", so "SMS" and "Sms" are not
     * interchangeable.
     */
    String EMAIL_PUSH_SETTING_ACTIVITY = "/setting/EmailPushSettingActivity";
    String SMS_PUSH_SETTING_ACTIVITY = "/setting/SMSPushSettingActivity";
    String MESSAGE_SETTING_ACTIVITY = "/setting/MessageSettingActivity";

    /**
     * storage 模块路由
     */
    String SMART_CONDITION_DETAIL_ACTIVITY = "/storage/SmartConditionDetailActivity";
    /**
     * Storage values begin with "/storage" until the smart-socket entries at the end, which switch
     * to "/smart_socket" partway through.
     */
    String SMART_PRICE_SETTING_ACTIVITY = "/storage/SmartPriceSettingActivity";
    String SMART_TIMING_SETTING_ACTIVITY = "/storage/SmartTimingSettingActivity";
    String SMART_ACTION_DETAIL_ACTIVITY = "/storage/SmartActionDetailActivity";
    String ADD_SMART_SCENE_ACTIVITY = "/storage/AddSmartSceneActivity";
    String SMART_ACTION_DEVICE_LIST_ACTIVITY = "/storage/SmartActionDeviceListActivity";
    String ADD_SMART_CONDITION_LIST_ACTIVITY = "/storage/AddSmartConditionListActivity";
    String SMART_SCENE_LIST_ACTIVITY = "/storage/SmartSceneListActivity";
    String SMART_DEVICE_LIST_ACTIVITY = "/storage/SmartDeviceListActivity";
    String WATER_HEATER_PAGE_ACTIVITY = "/storage/WaterHeaterPageActivity";
    /**
     * The value is "/storage/EnergyStorageDetailActivity". The names below drop the prefix in the
     * other direction: STORAGE_BATTERY_SETTING_ACTIVITY holds "/storage/BatterySettingActivity".
     */
    String STORAGE_DETAIL_ACTIVITY = "/storage/EnergyStorageDetailActivity";
    String STORAGE_BATTERY_SETTING_ACTIVITY = "/storage/BatterySettingActivity";
    String STORAGE_PARAM_SETTING_ACTIVITY = "/storage/ParamSettingActivity";
    String STORAGE_POWER_SETTING_ACTIVITY = "/storage/PowerSettingActivity";
    String STORAGE_NETWORK_SETTING_ACTIVITY = "/storage/NetworkSettingActivity";
    String STORAGE_SELECT_WIFI_ACTIVITY = "/storage/SelectWifiActivity";
    String STORAGE_WORK_MODE_ACTIVITY = "/storage/WorkModeActivity";
    String STORAGE_TIMING_ACTIVITY = "/storage/TimingActivity";
    String STORAGE_ENERGY_FLOW_ACTIVITY = "/storage/EnergyFlowActivity";
    String STORAGE_DEVICE_SCAN_ACTIVITY = "/storage/DeviceScanActivity";
    /**
     * "/storage/UpgradeActivity" has the same last segment as SMART_SOCKET_UPGRADE_ACTIVITY's
     * "/smart_socket/UpgradeActivity". STORAGE_TIME_SETTING_ACTIVITY and
     * SMART_SOCKET_TIME_SETTING_ACTIVITY share "TimeSettingActivity" the same way. Only the first
     * segment separates each pair.
     */
    String STORAGE_UPGRADE_ACTIVITY = "/storage/UpgradeActivity";
    String STORAGE_DATA_REALTIME_ACTIVITY = "/storage/DataRealTimeActivity";
    String STORAGE_RESET_DEVICE_ACTIVITY = "/storage/ResetDeviceActivity";
    String STORAGE_DEVICE_INFO_ACTIVITY = "/storage/DeviceInfoActivity";
    String STORAGE_TIME_SETTING_ACTIVITY = "/storage/TimeSettingActivity";
    /**
     * These storage alarm paths are separate from the message section's alarm paths, such as
     * "/message/AlarmDetailActivity".
     */
    String STORAGE_ALARM_MESSAGE_ACTIVITY = "/storage/AlarmMessageActivity";
    String STORAGE_ALARM_MESSAGE_DETAIL_ACTIVITY = "/storage/AlarmMessageDetailActivity";
    String STORAGE_PARALLEL_SETTING_ACTIVITY = "/storage/ParallelSettingActivity";
    String STORAGE_ADD_DEVICE_SUCCESS_ACTIVITY = "/storage/AddDeviceSuccessActivity";
    String WATER_HEATER_DEVICE_ACTIVITY = "/storage/WaterHeaterDeviceActivity";
    String WATER_HEATER_SETTING_ACTIVITY = "/storage/WaterHeaterSettingActivity";
    String BIND_WATER_HEATER_ACTIVITY = "/storage/BindWaterHeaterActivity";
    String WATER_HEATER_ADD_PLANT_ACTIVITY = "/storage/WaterHeaterAddPlantActivity";
    String WATER_HEATER_DETAIL_ACTIVITY = "/storage/WaterHeaterDetailActivity";
    /**
     * This entry and SMART_SOCKET_PAGE_ACTIVITY keep "/storage" as their first segment. Each
     * smart-socket entry after them uses "/smart_socket", like SMART_SOCKET_SERVICE in the first
     * section.
     */
    String SMART_SOCKET_DETAIL_ACTIVITY = "/storage/SmartSocketDetailActivity";

    String SMART_SOCKET_PAGE_ACTIVITY = "/storage/SmartSocketPageActivity";
    String SMART_SOCKET_TIMING_SETTING_ACTIVITY = "/smart_socket/TimingSettingActivity";
    String SMART_SOCKET_DEVICE_LOCK_ACTIVITY = "/smart_socket/SmartSocketDeviceLockActivity";
    String SMART_SOCKET_FULL_POWER_OUTAGE_ACTIVITY = "/smart_socket/FullPowerOutageActivity";
    /**
     * "/smart_socket/TimeSettingActivity" differs from SMART_SOCKET_TIMING_SETTING_ACTIVITY's
     * "/smart_socket/TimingSettingActivity" only by "Time" versus "Timing".
     */
    String SMART_SOCKET_TIME_SETTING_ACTIVITY = "/smart_socket/TimeSettingActivity";
    String SMART_SOCKET_ALARM_ACTIVITY = "/smart_socket/SmartSocketAlarmActivity";
    String SMART_SOCKET_MORE_SETTING_ACTIVITY = "/smart_socket/SmartSocketMoreSettingActivity";
    String SMART_SOCKET_UPGRADE_ACTIVITY = "/smart_socket/UpgradeActivity";
    String SMART_SOCKET_POWER_PROTECTION_ACTIVITY = "/smart_socket/PowerProtectionActivity";
    String SMART_SOCKET_WIFI_CONFIG_ACTIVITY = "/smart_socket/WifiConfigActivity";
    /**
     * The value orders the words as "ResetSmartSocketActivity". STORAGE_RESET_DEVICE_ACTIVITY
     * holds the separate "/storage/ResetDeviceActivity".
     */
    String SMART_SOCKET_RESET_ACTIVITY = "/smart_socket/ResetSmartSocketActivity";


}
