/*
 * Shared constants for the app. There are integer codes for device phase and model groups, for
 * permission request codes and for local login roles, and string keys that callers use to pass
 * values by name. Most of the rest are string identifiers for settings pages, mixing
 * REMOTE_-prefixed codes, short numeric strings and values equal to their own names.
 * NetWorkReceiver reads the WIFI, MOBILE and NO_CONNECTION labels from here and posts them in a
 * NetworkStateEvent. The same integer can appear in unrelated groups, so a code only has meaning
 * inside its own group.
 */
package com.norverio.connection.utils;

public class LocalConstants {
    /**
     * The value 1 is shared with SINGLE_PHASE_DEVICE, TYPE_ACCOUNT_NET and ACCESS_COARSE_LOCATION,
     * so never compare it against codes from another group.
     */
    public static final int MODE_SET_NORMAL_IN = 1;//设置插入模式
    /**
     * 0 marks an unsupported model, while OTHER_DEVICE (3) groups models not yet handled. A check
     * for "supported" must treat these two values differently.
     */
    public static final int NOT_SUPPORT_MACHINE = 0;//不支持的机型
    public static final int SINGLE_PHASE_DEVICE = 1;//单项机型
    public static final int THREE_PHASE_DEVICE = 2;//三项机型
    public static final int OTHER_DEVICE = 3;//暂不支持机型计入其他
    /**
     * Single-device flows leave this key out entirely, so a reader should treat its absence as
     * single mode rather than expect a false value.
     */
    public static final String PARALLEL_BATCH_SETTING = "isParallelBatchSetting";//并机 批量设置 （默认 单机 不传该参数）
    public static final String mode_set_in = "mode_set_in";
    public static final String appProjectName = "appProjectName";

    //网络
    public final static String WIFI = "Wifi";
    /**
     * With WIFI above, these are the only labels NetWorkReceiver stores in NetworkStateEvent.
     * NO_CONNECTION is posted both when there is no active network and when the active one is not
     * connected.
     */
    public final static String MOBILE = "Mobile";
    public final static String NO_CONNECTION = "NO_CONNECTION";

    public static final String BLE_PAGE_CHANGE = "BLE_PAGE_CHANGE";//蓝牙页面切换
    public static final String CHECK_DEVICE = "CHECK_DEVICE";//添加设备时选择设备

    public static final String BLUFI_GOTO_CONFIG_WIFI_TYPE = "BLUFI_GOTO_CONFIG_WIFI_TYPE";//跳转配网方式

    /**
     * The serial-number and EMS serial-number keys are separate, so both can travel side by side
     * under their own names.
     */
    public static final String CloudDeviceSn ="CloudDeviceSn";//云空间 设备 sn
    public static final String CloudDeviceEmsSn ="CloudDeviceEmsSn";//云空间 设备 emsSn

    public static final String CloudDeviceType ="CloudDeviceType";//云空间 设备 类型

    /**
     * Matches the standard HTTP Authorization header name exactly, including its capital letter.
     */
    public static final String KEY_AUTHORIZATION = "Authorization";

    public static final String NAME = "name";//菜单name

    public static final String MENU_ID = "MENU_ID";
    public static final String VALUE = "VALUE";//写入key
    /**
     * The value is lowercase "lora_sn", unlike the upper-case names used for most neighbouring
     * keys, so lookups must use this exact text.
     */
    public static final String LORA_SN= "lora_sn";//集合sn

    public static final String IS_EMANAGER = "is_emanager";

    public static final String PSW = "PSW";

    public static final String remotePermission = "remotePermission";//远程权限

    //请求状态码
    public static final int ACTION_REQUEST_ENABLE = 2;
    //手机定位权限
    public static final int ACCESS_COARSE_LOCATION = 1;

    // 本地配置界面：标题常量
    // 用户账户
    public static final int TYPE_ACCOUNT_NET = 1;
    // 本地管理员
    public static final int TYPE_ADMIN_LOCAL = 2;
    // 本地工程师
    public static final int TYPE_DEALERS_LOCAL = 3;

    //DeviceInfo界面，标题常量
    public static final String TYPE0_Device_information = "REMOTE_NLM_DEVICE_INFO";
    /**
     * Page identifiers from here down come in three forms: REMOTE_NLM_ or REMOTE_LM_ codes, short
     * numeric strings such as "25", and values equal to the constant's own name. Any matching must
     * use the exact string.
     */
    public static final String TYPE1_Device_maintenance = "REMOTE_NLM_DEVICE_MAINTENANCE";
    public static final String TYPE2_Initial_Setting = "REMOTE_NLM_INITIAL_SETTING";
    public static final String TYPE3_Over_volrage_Derating = "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING";
    public static final String TYPE4_Battery = "REMOTE_NLM_BATTERY";
    public static final String TYPE5_Protection_data = "REMOTE_NLM_PROTECTION_PARAMETERS";
    public static final String TYPE6_Feature_data = "REMOTE_NLM_FEATURE_PARAMETERS";
    public static final String TYPE7_Power_adjustment = "REMOTE_NLM_POWER_ADJUSTMENT";
    public static final String TYPE8_Working_Modes = "REMOTE_NLM_WORKING_MODES";
    public static final String TYPE9_Communication_setting = "REMOTE_NLM_COMMUNICATION_SETTING";
    public static final String TYPE10_DRM_Setting = "REMOTE_NLM_DRM_SETTING";
    public static final String TYPE11_Measuring_device = "REMOTE_NLM_MEASUREING_DEVICE";
    public static final String TYPE12_Export_limitation_setting = "REMOTE_LM_EXPORT_LIMITATION_SETTING";
    public static final String TYPE13_Self_test = "REMOTE_NLM_TEST";
    public static final String TYPE14_v_watt_v_var = "REMOTE_NLM_V_WATT_V_VAR";
    public static final String TYPE15_combined_setting = "REMOTE_LM_PARALLEL_SETTING";
    public static final String TYPE16_SMART_LOAD = "REMOTE_HEATER_INTELLIGENT_LOAD";
    /**
     * Unlike its neighbours, this value is free text with spaces and an ampersand, not a REMOTE_
     * code.
     */
    public static final String TYPE17_P_Q_RESPONSE = "P & Q Response";
    public static final String TYPE18_DOD_SETTING = "REMOTE_NLM_DOD";
    public static final String TYPE19_MPPT_GLOBAL_SCAN = "REMOTE_NLM_MPPT";
    public static final String TYPE20_RCR_SETTING = "REMOTE_NLM_RCR";
    public static final String TYPE21_AFCI_SETTING = "REMOTE_LM_AFCI_SETTING";
    /**
     * This single code covers both parallel and meter settings, separate from TYPE15's
     * REMOTE_LM_PARALLEL_SETTING.
     */
    public static final String TYPE22_PARALLEL_AND_METER_SETTING = "REMOTE_LM_PARALLEL_AND_METER_SETTING";

    public static final String TYPE23_PARAM_SETTINGS = "REMOTE_NLM_PARAM_SETTING";
    public static final String TYPE24_G100_SETTING = "REMOTE_NLM_G100";
    /**
     * 交流充电桩
     */
    public static final String TYPE25_PILES_SETTING = "25";
    /**
     * 接地故障 保护
     */
    public static final String TYPE26_GFCI_CHECK_SETTING = "REMOTE_LM_GFCI_SETTING";
    /**
     * 柴油机
     */
    public static final String TYPE27_DIESEL_GENERATOR = "REMOTE_DIESEL_GENERATOR";
    /**
     * ac 耦合
     */
    public static final String TYPE28_AC_COUPLE_FUN = "REMOTE_LM_AC_COUPLING_FUNCTION";
    /**
     * US 并机Id 设置
     */
    public static final String TYPE29_US_PARALLEL_ID_SETTING = "29";
    /**
     * 维护周期 设置
     */
    public static final String TYPE30_MAINTAIN_CYCLE_SETTING = "30";
    /**
     *  表计接线 检查
     */
    public static final String TYPE31_METER_WIRING_CHECK = "REMOTE_LM_METER_WIRING_CHECK";
    /**
     *  系统自检  功能 设置
     */
    public static final String TYPE32_CHECKING_SETTING = "REMOTE_LM_DETECTION_SETTINGS";

    public static final String TYPE33_NEW_WORKING_MODE = "REMOTE_NLM_STRATEGY_CONFIG";

    /**
     * "34" is a page identifier, while OFF_GRID_SETTING below is a lowercase key string. The two
     * belong to different lookups.
     */
    public static final String TYPE34_OFF_GRID_MODE = "34";
    public static final String OFF_GRID_SETTING = "off_grid_setting";

    /**
     * NPE 功能继电器 设置
     */
    public static final String TYPE35_NPE_SETTING = "REMOTE_NLM_NPE_RELAY_CONFIG";

    /**
     * 充电桩 添加
     */
    public static final String TYPE36_CHARGE_PILE_ADD = "REMOTE_NLM_CHARGER";


    /**
     * Numeric page identifiers, like TYPE25, TYPE29 and TYPE30 above.
     */
    public static final String TYPE87_LED_CONTROL= "87";
    public static final String TYPE88_test= "88";
    /**
     * 旧主控 电池化成 的菜单
     */
    public static final String TYPE_BATTERY_HEAT= "10004";
    /**
     * 旧主控 安规设置 菜单
     */
    public static final String TYPE_SAFETY_MODE= "10002";
    /**
     * 旧主控 功能屏蔽 菜单
     */
    public static final String TYPE_FUN_MASK = "10001";
    /**
     * 旧主控 功率调节时规定的分时间段导出限制
     */
    public static final String TYPE_TIME_OF_USE_EXPORT_LIMIT = "10003";
    /**
     * 新主控 高级电池配置 菜单
     */
    public static final String TYPE_BATTERY_ADVANCED_SETTING= "REMOTE_NLM_ADVANCED_BATTERY";

    /**
     * These values equal their constant names, so they cannot clash with the REMOTE_ codes or the
     * numeric strings.
     */
    public static final String TYPE_BATTERY_ADVANCED_DETAIL= "TYPE_BATTERY_ADVANCED_DETAIL";
    public static final String TYPE_BATTERY_WAKE_UP_US= "TYPE_BATTERY_WAKE_UP_US";

    public static final String TYPE_DRY_CONTACT = "REMOTE_NLM_DRY_CONTACT_SETTINGS";

    /**
     * The module and communication pages use "5001" to "5016", each number exactly once, though
     * they are declared out of numeric order.
     */
    public static final String TYPE_NETWORK_DIAGNOSIS = "5008";
    public static final String TYPE_CLS_SETTING = "5001";

    public static final String TYPE_ETHERNET_SETTING = "5002";

    public static final String TYPE_IP_SETTING = "5003";

    /**
     * A REMOTE_ code that is separate from the numeric TYPE_IP_SETTING "5003", so each IP settings
     * page can be told apart.
     */
    public static final String TYPE_IP_SETTING_CH2 = "REMOTE_NLM_IP_SETTING";
    public static final String TYPE_GEN_PORT_SETTING = "REMOTE_LM_GEN_PORT_SETTING";
    public static final String TYPE_MODULE_PASSWORD = "5004";

    public static final String TYPE_UPLOAD_SETTING = "5006";

    public static final String TYPE_SYSTEM_COMMUNICATION = "5007";

    /**
     * 通讯管理 （wifi 备板 网络设置 etc）
     */
    public static final String TYPE_SYSTEM_COMMUNICATION_NEW = "5009";

    /**
     * wifi 设置
     */
    public static final String TYPE_WIFI_SETTING = "5011";

    /**
     * 网络模式设置
     */
    public static final String TYPE_NET_MODE_SETTING = "5010";

    /**
     * NATS_SETTING
     */
    public static final String TYPE_NATS_SETTING = "REMOTE_LM_NATS_CONFIG";

    /**
     * apn 流量卡 设置
     */
    public static final String TYPE_APN_SETTING = "5005";

    /**
     * 模块重置
     */
    public static final String TYPE_MODULE_RESET = "5014";

    /**
     * 出口限制
     */
    public static final String TYPE_MODULE_EXPORT_LIMIT = "5013";

    /**
     * 电表信息
     */
    public static final String TYPE_METER_SETTING = "5012";

    /**
     * 检查更新
     */
    public static final String TYPE_MODULE_CHECK_FOR_UPGRADE = "TYPE_MODULE_CHECK_FOR_UPGRADE";

    /**
     * 模块重启
     */
    public static final String TYPE_MODULE_REBOOT = "5015";


    /**
     * 模块类型设置
     */
    public static final String TYPE_MODULE_TYPE_SETTING = "5016";


    /**
     * CLA 远程收集关机
     */
    public static final String TYPE_PV_DISABLE_SETTING = "REMOTE_LM_PV_DISABLED";

    /**
     * US 08 安规设置
     */
    public static final String TYPE_SAFETY_SETTING = "TYPE_SAFETY_SETTING";

    /**
     * US 08 紧急情况设置
     */
    public static final String TYPE_DI_SETTING = "TYPE_DI_SETTING";

    /**
     * US 08  工作模式
     */
    public static final String TYPE_WORK_MODE_SETTING = "TYPE_WORK_MODE_SETTING";

    /**
     * US 08 扫描设置
     */
    public static final String gotoScanType = "gotoScanType";
    /**
     * US 08 电网类型设置
     */
    public static final String TYPE_GRID_TYPE_SETTING = "TYPE_GRID_TYPE_SETTING";

    /**
     * 能效曲线
     */
    public static final String TYPE_ENERGY_EFFICIENCY_SETTING = "TYPE_ENERGY_EFFICIENCY_SETTING";


    //机型
    public static final int GRID_SECOND_MACHINE = 2;//二阶模型
    public static final int AC_COUPING_MACHINE = 4;//码表接电网线，到FEED Port
    public static final int STORE_ENERGY_MACHINE = 5;//仅储能机型
    /**
     * Model codes 2 to 8 are each used once and declared out of order (3 follows 5). The value 1
     * is not used in this group.
     */
    public static final int GRID_R5_MACHINE = 3;// 仅电网机型（R5机型）
    public static final int GRID_R6_MACHINE = 6;// 仅电网机型（R6机型
    public static final int GRID_C6_MACHINE = 7;// 仅电网机型（C6机型）
    public static final int M2_MACHINE = 8;//M2机型

    //baseUrl
    public static final String baseUrl = "baseUrl";
    /**
     * Key name used to store or fetch the session token, not the token itself.
     */
    public static final String token = "token";//token

    //工作日
    public static final String WorkDays = "BleWorkDays";

    public static final String clientId = "YOUR_CLIENT_ID";
    //平台
    public static final String plantform = "Android";
    /**
     * Keys for the user and plant identifiers; the values stored under them live elsewhere.
     */
    public static final String userUid = "userUid";
    public static final String PLANT_UID = "PLANT_UID";
    public static final String PSW_EXPORT_LIMITATION = "YOUR_EXPORT_LIMITATION_PASSWORD";
    public static final String PSW_CLS = "YOUR_CLS_PASSWORD";
    // 设置密码加密的 salt key
    public static final String SALT_KEY = "YOUR_SALT_KEY";
}
