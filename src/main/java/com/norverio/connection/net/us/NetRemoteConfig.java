/*
 * Holds fixed string identifiers for remote-setting menus and keys, plus three static predicates
 * that sort a given id into groups. Callers pass a menu id or key to isSpecialKey, isSpecialMenu
 * or isCheckDeviceMenuId. Each predicate returns false for null or empty input and otherwise
 * compares the string exactly and case-sensitively against constants declared in this class. The
 * class keeps no mutable state, so the predicates may be called in any order. Any id matched by
 * isCheckDeviceMenuId is also matched by isSpecialMenu, since its one constant appears in both
 * lists.
 */
package com.norverio.connection.net.us;

import android.text.TextUtils;

public class NetRemoteConfig {

    /**
     * Its value equals its own name, as with several constants below; none of the three predicates
     * checks it.
     */
    public static final String PV_INDEPENDENT_LOAD = "PV_INDEPENDENT_LOAD";

    //检查设备机型
    public static final String MENU_ID_US_LOW_CHECK_DEVICE = "98D417FE-41A5-43C5-9AB6-7F3F2EFEBBE2";

    //并机配置
    public static final String MENU_ID_US_LOW_PARALLEL_SETTING = "D6A01A0D-DF0E-4C61-803A-3905B12E8A81";//美国低压版并机功能配置
    /**
     * Its value differs from MENU_ID_US_LOW_PARALLEL_SETTING, so the two are separate labels in
     * isSpecialMenu and both return true.
     */
    public static final String MENU_ID_US_PARALLEL = "D6A01A0D-DF0E-4C61-804A-2905B34E8A80";//美国版并机功能配置

    //备电时间
    public static final String MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING = "MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING";//美国电池维护周期设置（设备模式读取、协议配置）

    //并机ID
    public static final String MENU_ID_US_PARALLEL_ID_SETTING = "MENU_ID_US_PARALLEL_ID_SETTING";//美国版并机功能id配置


    //工作模式
    public static final String MENU_ID_US_WORK_MODE = "58FC8E2D-2F6E-41E8-851E-F8304F3B0AE9";
    //工作模式-低压机
    public static final String MENU_ID_US_WORK_MODE_LOW_VOLT = "58FC8E2D-2F6E-42E8-851E-F8314F3B0AC9";

    //米表/并机设置
    public static final String KEY_PARALLEL_METER = "REMOTE_LM_PARALLEL_AND_METER_SETTING";

    //检查设备机型
    public static final String KEY_CHECKOUT_API = "REMOTE_NLM_MEASUREING_DEVICE";

    //发电机设置
    public static final String KEY_DIESEL_GENERATOR = "REMOTE_DIESEL_GENERATOR";

    //AIO3续航上传
    public static final String KEY_AIO3_UPLOAD_SETTING = "KEY_AIO3_UPLOAD_SETTING";

    //特殊界面
    public static boolean isSpecialKey(String key) {
        // The guard is needed because a Java switch on a null String throws NullPointerException;
        // TextUtils.isEmpty turns both null and "" into a false result.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // A switch on a String compares with equals, so a lower-case "remote_diesel_generator"
        // does not match and falls through to false.
        switch (key) {
            // Only these two keys are special; KEY_CHECKOUT_API and KEY_AIO3_UPLOAD_SETTING fall
            // through to false.
            case KEY_PARALLEL_METER://米表/并机
            case KEY_DIESEL_GENERATOR://发电机
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 特殊的menuId
     */
    public static boolean isSpecialMenu(String menuId) {
        // This is the same null guard as in isSpecialKey; without it a null menuId would throw at
        // the switch.
        if (TextUtils.isEmpty(menuId)) {
            return false;
        }
        // All labels fall through to one return true, so their order has no effect. Case labels
        // must be distinct compile-time constants, so giving a newly listed constant the same
        // value as an existing one stops compilation.
        switch (menuId) {
            case MENU_ID_US_WORK_MODE://工作模式
            case MENU_ID_US_WORK_MODE_LOW_VOLT://工作模式-低压
                //检查设备机型
            case MENU_ID_US_LOW_CHECK_DEVICE:
            // These constants are declared lower in the class; Java allows this because case
            // labels read static final compile-time constants.
            case MENU_ID_US_HIGH_DIESEL_GENERATOR://发电机端口设置（非低压机）
            case MENU_ID_US_LOW_GEN_PORT_SETTING://发电机端口设置(低压机)
            case MENU_ID_YA_FEI_LA_GEN_PORT_SETTING://发电机端口设置(亚非拉)
            case MENU_ID_US_PARALLEL://美国 并机功能
            case MENU_ID_US_LOW_PARALLEL_SETTING://并机(低压)
            case MENU_ID_YA_FEI_LA_PARALLEL_SETTING://并机(非美国)
            case MENU_ID_WORK_MODE_CH2://工作模式
            case MENU_ID_POLICY_SETTING_CH2://费用策略
            case MENU_ID_MPPT_SCAN_CH2://MPPT扫描
            // For example, both MENU_ID_MPPT_SCAN and its CH-prefixed variant
            // MENU_ID_MPPT_SCAN_CH2 return true, each as an exact match of a different string.
            case MENU_ID_MPPT_SCAN://MPPT扫描
            case MENU_ID_IP_SETTING_CH2://IP设置
            case MENU_ID_BATTERY_ADVANCED_SETTING_H2://电池参数(储能)
            case MENU_ID_BATTERY_ADVANCED_SETTING_H1://电池参数
            case MENU_ID_CHARGE_WORK_MODE://工作模式
            case MENU_ID_PARALLEL://并机功能配置
            case MENU_ID_PARALLEL_SETTING_CH2://美国两台HS2
            case MENU_ID_EXPORT_LIMIT_CH2://防逆流
            case MENU_ID_AS3_CHARGE_PILE_SETTING://充电桩-电池充电
            case MENU_ID_CHARGE_PILE_SETTING://充电桩
            case MENU_ID_BATTERY_ADVANCED_SETTING_AS3://电池参数-AS3
            case MENU_ID_BATTERY_HEAT_CH2://电池加热
            case MENU_ID_EKD_CHECK_DEVICE:
            case MENU_ID_HS3_CHARGE_PILE_SETTING://新充电桩（谷电充电电池）       
            case MENU_ID_BATTERY_ADVANCED_SETTING_HS3://电池参数-HS3
                return true;
        }
        // Reached for ids that are not listed, such as MENU_ID_SELF_TEST_REPORT,
        // MENU_ID_TIME_OF_USE_EXPORT_LIMIT, MENU_ID_US_PARALLEL_ID_SETTING or the local
        // measuring-device ids.
        return false;
    }

    /**
     * 判断是否是检查设备TAG
     *
     * @param menuId TAG
     * @return true or false
     */
    public static boolean isCheckDeviceMenuId(String menuId) {
        // A null or empty id returns false before the switch, which would otherwise throw on null.
        if (TextUtils.isEmpty(menuId)) {
            return false;
        }
        // Only MENU_ID_US_LOW_CHECK_DEVICE matches; MENU_ID_EKD_CHECK_DEVICE is also listed in
        // isSpecialMenu but returns false here.
        switch (menuId) {
            //检查设备机型
            case NetRemoteConfig.MENU_ID_US_LOW_CHECK_DEVICE:
                return true;
            default:
                break;
        }
        return false;
    }

    //高压逆变器，发电机
    public static final String MENU_ID_US_HIGH_DIESEL_GENERATOR = "252C13B6-C9BB-4EBA-89E3-01DD83703340";
    //低压逆变器，GEN
    public static final String MENU_ID_US_LOW_GEN_PORT_SETTING = "252C13B6-C9BB-4EBA-89E3-01DD83703339";
    //亚非拉
    public static final String MENU_ID_YA_FEI_LA_GEN_PORT_SETTING = "C2A36172-9605-4A75-A20A-79D848477902";

    /**
     * This id is listed in isSpecialMenu; the CH-prefixed MENU_ID_PARALLEL_SETTING_CH2 is a
     * different string and is listed separately.
     */
    public static final String MENU_ID_PARALLEL = "F86C38D8-CEB2-4E4F-B31F-611BFD7080D5";//并机功能

    //本地米表：高压，低压机、P类
    public static final String MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL = "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL";
    //系统工具-拓扑：本地米表菜单：14.20K
    public static final String MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL_14_20K = "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL_14_20K";

    //充电桩设置
    public static final String MENU_ID_CHARGE_PILE_SETTING = "d15b3c01ee323f54d8dea32d4642959c";
    //新的充电桩（[谷电充电电池]）
    public static final String MENU_ID_HS3_CHARGE_PILE_SETTING = "HS3d15b3c01ee323f54d8dea32d4642959c";
    //AS3充电桩
    public static final String MENU_ID_AS3_CHARGE_PILE_SETTING = "AS3d15b3c01ee323f54d8dea32d4642959c";

    //KD型号设置
    public static final String MENU_ID_EKD_CHECK_DEVICE = "0A22DCE1-8872-416B-8D41-15729BF6F1F7";
    //弧光检测报告
    public static final String MENU_ID_SELF_TEST_REPORT = "B0372E65-F39D-43AB-8E42-A9E125D59A4A";

    //电池参数
    public static final String MENU_ID_BATTERY_ADVANCED_SETTING_H2 = "C2A36172-9605-4A75-A20A-79D848477178";
    //"HS3电池参数-储能"
    public static final String MENU_ID_BATTERY_ADVANCED_SETTING_HS3 = "HS3C2A36172-9605-4A75-A20A-79D848477178";
    //电池参数-AS3
    public static final String MENU_ID_BATTERY_ADVANCED_SETTING_AS3 = "AS3C2A36172-9605-4A75-A20A-79D848477178";
    public static final String MENU_ID_BATTERY_ADVANCED_SETTING_H1 = "D9D822FF-E029-40A1-97F5-6F79B550B3A9";
    public static final String MENU_ID_MPPT_SCAN = "577F8B7D-48C8-43A2-ADE0-9F4740FC26D9";
    //充电Work模式设置
    public static final String MENU_ID_CHARGE_WORK_MODE = "46158aca4ce4191c20323847168c9365";
    //美国版两台并机
    public static final String MENU_ID_PARALLEL_SETTING_CH2 = "CHF86C38D8-CEB2-4E4F-B31F-611BFD7080D5";
    /**
     * This id is listed in isSpecialMenu alongside the two US parallel ids, so all three parallel
     * variants return true.
     */
    public static final String MENU_ID_YA_FEI_LA_PARALLEL_SETTING = "F86C38D8-CEB2-4E4F-B31F-611BFD7080D7";

    //CH2
    public static final String MENU_ID_WORK_MODE_CH2 = "2667a2237f4673674af4a43ff081ec6a";
    public static final String MENU_ID_POLICY_SETTING_CH2 = "CH2667a2237f4673674af4a43ff081ec6a";
    public static final String MENU_ID_MPPT_SCAN_CH2 = "CH577F8B7D-48C8-43A2-ADE0-9F4740FC26D9";
    public static final String MENU_ID_IP_SETTING_CH2 = "CH85bee07159bc1804352fec9a9713c849";
    //电池加热
    public static final String MENU_ID_BATTERY_HEAT_CH2 = "CH7AE998AC-E2E3-4FCE-B221-C6124D4C2CAA";
    /**
     * This id is not in isSpecialMenu, unlike MENU_ID_BATTERY_HEAT_CH2, so isSpecialMenu returns
     * false for it.
     */
    public static final String MENU_ID_BATTERY_HEAT = "MENU_ID_BATTERY_HEAT";

    //“分时电量关口功率限制”
    public static final String MENU_ID_TIME_OF_USE_EXPORT_LIMIT = "MENU_ID_TIME_OF_USE_EXPORT_LIMIT";

    /**
     * This id is listed in isSpecialMenu, while MENU_ID_TIME_OF_USE_EXPORT_LIMIT above is not.
     */
    public static final String MENU_ID_EXPORT_LIMIT_CH2 = "CH2FFA53AF-04CE-47E9-A34D-63B4E07C4C67";
}
