/*
 * Shared names for values passed between screens. Most constants are String keys, spelled in a mix
 * of snake_case, camelCase and upper case. A few are int or String codes meant to be stored under
 * those keys rather than used as keys. Interface fields are implicitly public static final
 * compile-time constants, so their values are inlined wherever they are read.
 */
package com.norverio.common.route;

public interface RouteKey {
    /**
     * In this first group, each value repeats its camelCase constant name; for example, baseUrl is
     * "baseUrl".
     */
    String appProjectName = "appProjectName";
    String baseUrl = "baseUrl";
    String token = "token";
    String userUid = "userUid";
    String gotoScanType = "gotoScanType";
    /**
     * Most keys from here on pair an upper-case name with a lower snake_case value; for example,
     * FROM_BLUETOOTH is "from_bluetooth".
     */
    String FROM_BLUETOOTH ="from_bluetooth";
    String HEATER_SLOT ="heater_slot";
    String HEATER_NUM ="heater_num";
    String REGISTER_TYPE ="register_type";

    String FROM_MONITOR = "from_monitor";//从监控界面 设备已经有第一次绑定过了


    /**
     * These three are int codes, not keys. The numbers 1 and 2 are reused by
     * REGISTER_TYPE_END_USER and REGISTER_TYPE_COMPANY, so a bare int alone doesn't show which set
     * it came from.
     */
    int TYPE_ACCOUNT_NET = 1;//普通用户 网络注册
    int TYPE_ADMIN_LOCAL = 2;//管理员，自己安装，输入服务器配置数据后
    int TYPE_DEALERS_LOCAL = 3;//管理员，工程商模式，在主设备局域网状态下进行绑定


    String FROM_INSTALLER ="from_installer";

    String PLANT_PROTOCOL = "plant_protocol";
    String PLANT_NAME ="plant_name";
    String PLANT_UID ="plant_uid";
    String DEVICE_SN ="device_sn";
    /**
     * This value is camelCase "deviceName", so it can't be derived from the constant name the way
     * its neighbours' values can.
     */
    String DEVICE_NAME = "deviceName";
    String INVERTER_POWER ="inverter_power";
    String INVERTER_TYPE ="inverter_type";
    String INVERTER_ALIAS ="inverter_alias";
    String CONNECT_TYPE ="connect_type";
    String BLUETOOTH_UID ="bluetooth_uid";
    String DEVICE_ADDR ="device_addr";
    String INVERTER_SN ="inverter_sn";
    String PLANT_REPORT_TYPE ="plant_report_type";
    String PLANT_REPORT_TIME ="plant_report_time";
    String REPORT_ID = "report_id";

    String ALARM_ID ="alarm_id";
    String IGNORE_ALARM = "ignore_alarm";

    String OWNER_NAME ="owner_name";
    String OWNER_PHONE ="owner_phone";
    String OWNER_EMAIL ="owner_email";
    /**
     * The invoice keys take camelCase values such as "invoicePayCount", unlike the snake_case
     * owner keys just above.
     */
    String INVOICE_PAY_COUNT ="invoicePayCount";
    String INVOICE_TITLE ="invoiceTitle";
    String INVOICE_MODE ="invoiceMode";
    String PHOTO_PATH ="photo_path";
    String UPDATE_DATE ="update_date";

    String VISITOR_ACCOUNT ="visitor_account";
    String CREATE_ACCOUNT_BY_PHONE ="create_account_by_phone";
    String SHARE_PERMISSION ="share_permission";

    String PLANT_PROTOCOL_NAME = "plant_protocol_name";
    String CHECK_ITEM_NAME = "check_item_name";
    String CHECK_ITEM_ID = "check_item_id";
    String PRICE_SETTING_ID = "price_setting_id";
    String POINTS_RULE = "pointsRule";
    String PLANT_CHECK_ID = "plant_check_id";

    String REGISTER_PLANT_TYPE = "register_plant_type";
    /**
     * These codes are the Strings "1" and "2", so compare them with equals against a String;
     * comparing with an int or with == won't work.
     */
    String DEVICE_TYPE_MOBILE_STORAGE ="1"; //移动储能
    String DEVICE_TYPE_SMART_SOCKET ="2";//智能插座
    /**
     * Here the value is identical to the constant name, capital letters included.
     */
    String CloudDeviceSn ="CloudDeviceSn";
    String CloudDeviceType ="CloudDeviceType";



    String NEW_METER_FLAG ="newMeterFlag";
    String MODULE_DEVICE_VERSION_INFO ="moduleDeviceVersionInfo";
    String MODULE_SN ="module_sn";
    String LOAD_MODULE_SN = "load_module_sn";
    String SMART_IMG_URL ="smart_img_url";
    String PRODUCT_ID ="productId";
    String SMART_POSITION ="smart_position";

    /**
     * Int codes 1 and 2, numerically equal to TYPE_ACCOUNT_NET and TYPE_ADMIN_LOCAL.
     */
    int REGISTER_TYPE_END_USER =1;
    int REGISTER_TYPE_COMPANY =2;

    String NEW_FUNCTION_ID = "new_function_id";
    String NEW_FUNCTION_TITLE = "new_function_title";

    String ONLY_VIEW = "only_view";
    /**
     * The smart condition and scene ids use short values, "conditionId" and "sceneId", without the
     * SMART prefix their names carry.
     */
    String SMART_CONDITION_ID = "conditionId";
    String SMART_SCENE_ID = "sceneId";
    String IF_MUST_CHECK_METER_AND_CT="ifMustCheckMeterAndCT";

    String IS_INIT = "is_init";

    //使用量ID列表
    String USAGE_ID = "usageId";
    //使用量
    String USAGE_NUM = "usageNum";
    //班次ID列表
    String GROUP_ID = "groupId";
    //班次次数
    String GROUP_NUM = "groupNum";
    //簇ID列表
    String CLUSTER_ID = "clusterId";
    //簇个数
    String CLUSTER_NUM = "clusterNum";
    String SMART_BASE_OPTION_STR = "baseOptionStr";
    String IS_BATTERY_CLUSTER = "is_battery_cluster";
    String TABLE_TYPE = "tableType";

    /**
     * 数据上报 标志
     */
    String IS_DEVICE_REPORT = "is_device_report";

    String CHANGE_CONTACT_ACTION = "change_contact_action";
    /**
     * Int codes 1 to 3, declared right after CHANGE_CONTACT_ACTION; they are values, not keys.
     */
    int CHANGE_CONTACTS = 1;
    int CHANGE_CELL_PHONE = 2;
    int CHANGE_CONTACT_EMAIL = 3;
    String CONTACT = "contact";

    String DEVICE_CODE = "deviceCode";
    String TEMPLATE_ID = "template_id";
    //事件类型（根据事件类型，分别请求对应数据）
    String TEMPLATE_KIND = "template_kind";
    String TEMPLATE_USER_NUM = "template_user_num";
    String MESSAGE_CATEGORY_TYPE = "message_category_type";
    String MESSAGE_CATEGORY_NAME = "message_category_name";
    String MESSAGE_TITLE = "message_title";
    String ENTER_TYPE = "enterType";
    String MESSAGE_ID = "message_id";
    String IS_BLUETOOTH = "isBluetooth";

    String INVOICE_CONTENT = "invoiceContent";

    String CARD_NO = "cardNo";
    String TAX_INFO_STRING = "tax_info_string";
    String SHOW_TAX_RATE = "show_tax_rate";
    String IS_EDIT_TAX_RATE = "is_edit_tax_rate";
    String USAGE_ENTER_TYPE = "usage_enter_type";
    String CHG_POWER_BEAN = "chgPowerBean";
    /**
     * CHARGER_SN and CHARGER_DEVICE_SN use upper-case values, while CHARGER_TYPE is lower case.
     * Strings compare case-sensitively, so spellings that differ only in case are different
     * strings.
     */
    String CHARGER_SN = "CHARGER_SN";
    String CHARGER_DEVICE_SN = "CHARGER_DEVICE_SN";
    String CHARGER_TYPE = "charger_type";
    String SHOW_PLANT_LIST= "show_plant_list";
    String GENERATE_CHARGE_BILL_BEAN = "generateChargeBillBean";

    /**
     * 电站升级返回结果
     */
    String GET_PLANT_AUTO_CHECK_UPGRADE = "getPlantAutoCheckUpgrade";

    //升级的设备类型
    String DEVICE_TYPE = "device_type";
    String DEVICE_TYPE_CODE = "device_type_code";
    String CHARGER_MANAGER_BEAN = "chargerManagerBean";
    String METER_TYPE = "meterType";
    String METER_WIRING_MODE = "meterWiringMode";
    //充电桩升级时，相关相应数据
    String EMS_UPGRADE_DATA_BEAN = "emsUpgradeDataBean";
    String UPGRADE_SN = "upgradeSn";
    String QUERY_BAT_BY_PLANT = "queryBatByPlant";
    String DEVICE_SN_LIST = "device_sn_list";
    String IS_PV_METER = "isPvMeter";

    /**
     * 电表升级所需的电表帮定设备的DeviceDeviceType 逆变器/充电桩
     */
    String METER_DEVICE_TYPE_CODE = "meterDeviceTypeCode";

    String EXCEPTION_HANDLE_TYPE = "exception_handle_type";
    /**
     * The value has a capital S, "protocol_Sort", so an all-lower-case spelling is a different
     * string.
     */
    String PROTOCOL_SORT = "protocol_Sort";

    String SHOW_SUCCESS ="show_success";

    String INVOICE_ORDER_NOS = "invoiceOrderNos";
    String INVERTER_DEVICE_SN = "inverter_device_sn";
    String IS_EDIT = "is_edit";

    String CHART_ITEM = "chart_item";//点击的图标的条目数据

    String DEVICE_CATEGORY_ID = "deviceCategoryId";
    String DEVICE_CATEGORY_NAME = "deviceCategoryName";


    //属性
    String PARENT_KEY_FLAG = "parentKeyFlag";
    String CONDITION_DETAIL_LIST_BEAN = "conditionDetailListBean";
    //定时
    String PLAN_BOOST_TIME_BEAN = "plan_boost_time_bean";
    String START_TIME = "startTime";
    String END_TIME = "endTime";
    /**
     * The value repeats the upper-case constant name.
     */
    String IS_ONLY_SELECT = "IS_ONLY_SELECT";
    //智能管家 id
    String SMART_AUTO_SCENE_ID = "smartAutoSceneId";

    String AI_SAVING_GUIDE_TYPE = "ai_saving_guide_type";

    //app支持的设备类型(根据设备的类型加载对应的处理类)
    String DEVICE_DIAGNOSIS_BASE_BEAN = "deviceDiagnosisBaseBean";
    //日志诊断id
    String DIAGNOSIS_TERM_ID = "diagnosisTermId";

    //充电桩是否有诊断条件,true代表没有诊断条件 false代表有
    String HAS_DIAGNOSIS = "hasDiagnosis";

    //费率json
    String PRICE_REQUEST_STR = "priceRequestStr";
    //货币单位
    String CURRENCY = "currency";
    //价格ID
    String DEVICE_PROMOTION_ID = "devicePromotionId";
    String PRICE_NAME = "priceName";
    //价格倍率
    String PRICE_RATIO = "priceRatio";
    //价格类型
    String PRICE_MODE = "priceMode";

    //我的电价设置 生成去设备端的json字符串
    String PRICE_COMPOSE_DEFAULT_SETTING = "PRICE_COMPOSE_SETTING";

    String ADD_POWER_PRICE_REQUEST = "ADD_POWER_PRICE_REQUEST";

    //动态电价
    String DYNAMIC_ID = "DYNAMIC_ID";
    String DYNAMIC_PARAM = "DYNAMIC_PARAM";
    /**
     * Two dynamic-price values carry a "settings" prefix their names lack,
     * "settingsDynamicAllArea" and "settingsDynamicPriceId". The rest of this group use their own
     * upper-case names as values.
     */
    String DYNAMIC_PRICE_ALL_AREA = "settingsDynamicAllArea";
    String DYNAMIC_PRICE_API_KEY = "DYNAMIC_PRICE_API_KEY";
    String DYNAMIC_PRICE_ID = "settingsDynamicPriceId";
    String DYNAMIC_PRICE_OPERATOR_NAME = "DYNAMIC_PRICE_OPERATOR_NAME";
    String DYNAMIC_PRICE_PROVINCE_CODE = "DYNAMIC_PRICE_PROVINCE_CODE";

    String IS_SMART_SCENE_EDIT = "is_smart_scene_edit";

    String SMART_ACTION_LIST_BEAN = "smartActionListBean";
    String SEC_MODE = "sec_mode";
    //定价系统所在省的code
    String PROVINCE_CODE = "province_code";

    String TIME_POSITION = "time_position";

    String RESET_PASS_TYPE="resetPassType";

    String MY_EV_CAR_INFO_BEAN = "myEVCarInfoBean";

    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String LICENSE_PLATE = "licensePlate";
    String CHECK_DEVICE_UPGRADE_BEAN = "checkDeviceUpgradeBean";
    String PDF_TITLE = "pdf_title";
    String PDF_URL = "pdf_url";
    String IS_ADD_MANUAL = "isAddManual";

    String VIDEO_URL = "videoUrl";
    String BIND_DEVICE_SN = "bindDeviceSn";
    String BAT_SN = "bat_sn";
    String BATTERY_HEALTH_DETAIL = "batteryHealthDetail";

    String CLUSTER_SN = "cluster_sn";

    String USER_NAME = "user_name";
    String USER_ID = "user_id";
    String THIRD_BRAND_BEAN = "thirdBrandBean";
    String API_KEY = "apiKey";
    String BRAND_FLAG = "brandFlag";

    String BRAND_NAME = "brandName";
    String BRAND_ID = "brandId";

    //邮箱
    String EMAIL = "email";
    /**
     * 第三方品牌电表
     */
    String THIRD_BRAND_INFO_BEAN = "ThirdBrandInfoBean";
    /**
     * ems的sn
     */
    String EMS_SN = "emsSn";
    /**
     * 模块sn
     */
    String EMS_MODULE_SN = "emsModuleSn";

    /**
     * The alarm keys mix styles: ALARM_ENTER_TYPE is snake_case, while the device type and subtype
     * keys are camelCase.
     */
    String ALARM_ENTER_TYPE = "alarm_enter_type";
    String ALARM_DEVICE_TYPE = "alarmDeviceType";
    String ALARM_DEVICE_SUB_TYPE = "alarmDeviceSubType";
}
