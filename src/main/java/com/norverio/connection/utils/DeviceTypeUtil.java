/*
 * Classifies connectable devices and inverter models from three kinds of text: advertised device
 * names, communication module names and four-character model codes, with serial numbers used for
 * AFCI. Most checks upper-case the input and test it against a fixed prefix or code list, and
 * broader predicates are built by OR-ing narrower ones, so editing one list can change many
 * answers. getDeviceTypeList is the one table that maps codes to a machine kind and a phase
 * number, and getDeviceType(String) and checkDevicePhase search it. getDeviceType() and
 * isStoreH2() read the live connection instead of an argument, asking BleDataManager first and
 * falling back to WifiDataController when Bluetooth has no value.
 */
package com.norverio.connection.utils;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.bean.DeviceTypeBean;
import com.norverio.connection.wifi.WifiDataController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Description    设备型号判断
 */
public class DeviceTypeUtil {
    /**
     * 过滤设备，全部显示
     */
    public final static int FILTER_ALL = 1;
    /**
     * 过滤设备，只显示充电桩
     */
    public final static int FILTER_EV_CHARGE = 2;

    //东欧支持的国家编码
    public final static String [] EASTERN_EUROPE_COUNTRY_CODE = {"PL","CZ","SK","AT","HU","RO","MD","BG","SI","HR","RS","ME","AL","MK","GR","TR"};
    //东欧默认安规
    public final static int []  EASTERN_EUROPE_SAFE_TYPE_CODE = {28,10,19,24,34,62,54,1,30,19,56};

    /**
     * Chooses the name test for a scan filter. Only FILTER_EV_CHARGE narrows the result to
     * EVSE-prefixed names. FILTER_ALL and any other value, such as 0 or 5, fall through to the
     * full checkSAJDevice test, which still accepts EVSE names through checkBluFiDevice.
     */
    public static boolean filterDevice(String deviceName, int filter) {
        switch (filter) {
            case FILTER_EV_CHARGE:
                return isEvChargerDevice(deviceName);
            case FILTER_ALL:
            default:
                return checkSAJDevice(deviceName);
        }
    }

    /**
     * 判断是否为可连接的设备
     */
    public static boolean checkSAJDevice(String deviceName) {
        // An empty or null name is rejected before upper-casing, because calling toUpperCase on
        // null would throw.
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        // Any exception raised by the prefix checks becomes false, so a scan caller always gets a
        // plain yes or no.
        try {
            // The name is upper-cased before the DTU: and TM tests, so "tm-01" becomes "TM-01" and
            // matches. The two delegated checks run only when both prefixes fail, and the chain
            // stops at the first true.
            return ((deviceName.toUpperCase().startsWith("DTU:") ||
                deviceName.toUpperCase().startsWith("TM") ||
                checkBluFiDevice(deviceName) ||
                checkBSajDevice(deviceName)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否为能量设备
     */
    public static boolean checkBSajDevice(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }

        try {
            // Each of the five literal prefixes is compared against the upper-cased name, so
            // "eManager-3" is accepted as "EMANAGER-3". checkSmartSocketDevice is consulted last.
            return (deviceName.toUpperCase().startsWith("EMS_R") ||
                deviceName.toUpperCase().startsWith("EMANAGER") ||
                deviceName.toUpperCase().startsWith("EMS-10L-1M") ||
                deviceName.toUpperCase().startsWith("G-SMARTMANAGER") ||
                deviceName.toUpperCase().startsWith("GH_SM") ||
                checkSmartSocketDevice(deviceName));
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 判断是否为支持蓝牙配网设备
     */
    public static boolean checkBluFiDevice(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }

        try {
            // BLUFI and BLUELINK are matched case-insensitively, but the five delegated checks
            // compare the raw name case-sensitively. So "Micro-7" passes through isM2Device, while
            // "micro-7" does not. The chain stops at the first true.
            return deviceName.toUpperCase().startsWith("BLUFI")
                || deviceName.toUpperCase().startsWith("BLUELINK")
                || deviceName.startsWith("BlueLink")
                || isEvChargerDevice(deviceName)
                || isMicroInverter(deviceName)
                || isM2Device(deviceName)
                || isEmsDevice(deviceName)
                || isLoraDevice(deviceName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否为充电桩设备
     */
    public static boolean isEvChargerDevice(String deviceName) {
        // This is a case-sensitive prefix test, unlike the upper-cased checks: "EVSE01" matches
        // and "evse01" does not. It is the only test behind FILTER_EV_CHARGE.
        return !TextUtils.isEmpty(deviceName) && deviceName.startsWith("EVSE");
    }

    public static boolean isMicroInverter(String deviceName) {
        // Returns false for every name, null included.
        return false;
    }

    public static boolean isM2Device(String deviceName) {
        // Raw-case prefix test for "Micro" or "Minv": "Minv-2" matches and "MINV-2" does not.
        return !TextUtils.isEmpty(deviceName) && (deviceName.startsWith("Micro")
            || deviceName.startsWith("Minv"));
    }

    public static boolean isEmsDevice(String deviceName) {
        // Case-sensitive "EMS" prefix. It also covers names starting with "EMS_R" or "EMS-10L-1M"
        // when they are written in upper case.
        return !TextUtils.isEmpty(deviceName) && deviceName.startsWith("EMS");
    }

    public static boolean isLoraDevice(String deviceName) {
        // Accepts only names that start exactly with "Meter"; "meter" and "METER" fail.
        return !TextUtils.isEmpty(deviceName) && deviceName.startsWith("Meter");
    }

    /**
     * 判断是否为智能插座设备
     */
    public static boolean checkSmartSocketDevice(String SN) {
        // Returns false for every serial, so checkBSajDevice's answer rests only on its literal
        // prefixes.
        return false;
    }

    /**
     * 判断是否为M545模组
     */
    public static boolean isSec_CModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }

        // Upper-casing makes the prefix test case-insensitive, so "m545-abc" matches. The module
        // checks below follow the same shape, each with its own prefix.
        return moduleName.toUpperCase().startsWith("M545");
    }
    /**
     * 判断是否为M537模组
     */
    public static boolean isSecModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }

        return moduleName.toUpperCase().startsWith("M537");
    }

    /**
     * 判断是否为M538模组
     */
    public static boolean isAio3Module(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }

        return moduleName.toUpperCase().startsWith("M538");
    }

    /**
     * 判断是否为M542模组
     */
    public static boolean isAio3ProModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }

        return moduleName.toUpperCase().startsWith("M542");
    }

    /**
     * 判断是否是朗为模组，包含：M531、M554、M555和M559模组
     */
    public static boolean isLangWeiModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }
        // Each of the four prefixes is checked against a fresh upper-cased copy, and any single
        // match is enough. For example, "m555x" becomes "M555X" and matches.
        return moduleName.toUpperCase().startsWith("M531") || moduleName.toUpperCase().startsWith("M554")
            || moduleName.toUpperCase().startsWith("M555")|| moduleName.toUpperCase().startsWith("M559");
    }

    /**
     * 判断是否是孚达模组
     */
    public static boolean isFuDaModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }
        // Matches one of four NA-prefixed module families after upper-casing, so "na52-01" passes.
        return moduleName.toUpperCase().startsWith("NA58")
            || moduleName.toUpperCase().startsWith("NA52")
            || moduleName.toUpperCase().startsWith("NA51")
            || moduleName.toUpperCase().startsWith("NA46");
    }

    /**
     * 判断是否为lora模组M561和M562
     */
    public static boolean isLoraModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }
        // Only the M561 and M562 prefixes match; other M56x names return false.
        return moduleName.toUpperCase().startsWith("M561") || moduleName.toUpperCase().startsWith("M562");
    }

    /**
     * 判断是否支持IP设置
     */
    public static boolean isSupportIpSetting(String moduleName, String moduleVersion) {
        // True when moduleName starts with M538, M542, M537 or M545 in any case, tested in that
        // order.
        return isAio3Module(moduleName) || isAio3ProModule(moduleName) || isSecModule(moduleName) || isSec_CModule(moduleName);
    }

    /**
     * 是否支持电网类型设置
     */
    public static boolean isDeviceWithGridTypeSettings(String devType) {
        // Answers true for every devType, null included.
        return true;
    }

    /**
     * 获取连接设备的路数，取设备名称第4位，最多12路
     *
     * @param deviceType 设备类型
     * @param deviceName 设备名称
     * @param pvNumber   默认pv路数
     * @return int
     */
    public static int getPvNum(String deviceType, String deviceName, int pvNumber) {
        // This model check runs before any name parsing, so codes 1403 and 1603 always get 3,
        // whatever the name or default.
        if (isRedBackDevice(deviceType)) {
            return 3;
        }
        try {
            // The fourth character (index 3) is expected to be one decimal digit, so a name such
            // as "ABC8-xyz" yields 8. Names shorter than four characters keep the caller's
            // default.
            if (!TextUtils.isEmpty(deviceName) && deviceName.length() >= 4) {
                // A non-digit fourth character makes parseInt throw. The empty catch below then
                // returns the incoming pvNumber unchanged, and the cap of 12 is skipped.
                pvNumber = Integer.parseInt(deviceName.substring(3, 4));
            }
            // A single parsed digit is at most 9, so this cap only affects the caller's default.
            // For example, a name "AB" with default 16 returns 12.
            if (pvNumber > 12) {
                return 12;
            }
        } catch (Exception e) {
        }
        return pvNumber;
    }


    /**
     * 获取当前连接设备的deviceType，蓝牙未获取到时取wifi
     */
    public static int getDeviceType() {
        try {
            // The AtomicReference serves as a holder whose value can be replaced by the Wi-Fi
            // fallback.
            AtomicReference<Integer> deviceType = new AtomicReference<>(BleDataManager.getInstance().getBleDeviceInfo().getDeviceType());
            // 0 marks "no Bluetooth value". Only then is the Wi-Fi controller's device type taken,
            // and that value may itself be 0.
            if (deviceType.get() == 0) {
                deviceType.set(WifiDataController.getInstance().getDeviceType());
            }
            return deviceType.get();
        } catch (Exception e) {
            // Any failure while reading either manager is logged and reported as 0, the same value
            // an unknown device gets.
            AppLog.e(e.toString());
            return 0;
        }
    }


    /**
     * 获取设备对应的deviceType
     *
     * @param deviceTypeCode 设备型号
     * @return int
     */
    public static int getDeviceType(String deviceTypeCode) {
        try {
            // Table codes are stored in upper case, so the input is upper-cased first and "002a"
            // finds "002A". A null code throws here, the exception is caught below, and the result
            // is 0.
            String codeSub = deviceTypeCode.toUpperCase();
            List<DeviceTypeBean> deviceTypeBeanList = getDeviceTypeList();
            // Linear scan over a freshly built table. The first matching entry wins and its device
            // type is returned; an unknown code leaves the loop and gets 0.
            for (int i = 0; i < deviceTypeBeanList.size(); i++) {
                if (codeSub.equals(deviceTypeBeanList.get(i).getDeviceCode())) {
                    return deviceTypeBeanList.get(i).getDeviceType();
                }
            }
        } catch (Exception e) {
            AppLog.d("DeviceType，Exception=" + e.toString());
        }
        return 0;
    }

    /**
     * 返回设备相数类型，未匹配时返回3
     */
    public static int checkDevicePhase(String codeSub) {
        try {
            // Same upper-case-then-scan lookup as getDeviceType(String), but it returns the
            // matching entry's phase type.
            codeSub = codeSub.toUpperCase();
            List<DeviceTypeBean> deviceTypeBeanList = getDeviceTypeList();
            for (int i = 0; i < deviceTypeBeanList.size(); i++) {
                if (codeSub.equals(deviceTypeBeanList.get(i).getDeviceCode())) {
                    return deviceTypeBeanList.get(i).getPhaseType();
                }
            }
        } catch (Exception e) {
            AppLog.d("DevicePhase，Exception=" + e.toString());
        }
        // 3 is the fallback for unknown codes, null and exceptions. The H2 phase checks compare
        // against 1 and 2, so a fallback matches neither of them.
        return 3;
    }

    /**
     * 判断当前型号是否为8000
     *
     * @param deviceTypeCode 型号
     */
    public static boolean hasPvStrCurr(String deviceTypeCode) {
        // Exact match only: "08000" or " 8000" gives false. Null also gives false, because equals
        // is called on the literal.
        if ("8000".equals(deviceTypeCode)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前连接设备是否为H2储能设备，蓝牙型号为空时取wifi型号
     *
     * @return boolean
     */
    public static boolean isStoreH2() {
        try {
            // The Bluetooth model code is tried first. If it is empty or null, the Wi-Fi
            // controller's code replaces it before classification.
            AtomicReference<String> deviceType = new AtomicReference<>(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            if (TextUtils.isEmpty(deviceType.get())) {
                deviceType.set(WifiDataController.getInstance().getDeviceTypeCode());
            }
            // Delegates to isStoreH2(String), so the connected device counts when its code is in
            // either protocol list.
            return isStoreH2(deviceType.get());
        } catch (Exception e) {
            // Any failure while reading the managers yields false.
            return false;
        }
    }

    /**
     * 判断型号是否为H2储能设备
     *
     * @param deviceType 设备类型
     * @return boolean
     */
    public static boolean isStoreH2(String deviceType) {
        try {
            // The two lists share no code, so a model matches either the new protocol or the
            // normal protocol, never both.
            return isH2SinglePhaseNewProtocol(deviceType) || isH2NormalProtocol(deviceType);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否为R6 C6
     *
     * @return boolean
     */
    public static boolean isC6() {
        // Depends on the live connection through getDeviceType(). In the table, only codes 0030 to
        // 0036 map to GRID_C6_MACHINE.
        return getDeviceType() == LocalConstants.GRID_C6_MACHINE;
    }

    /**
     * 通过储能设备判断是否为储能接入并网
     *
     * @return boolean
     */
    public static boolean isGridSnFromH2(String sn) {
        // The answer comes from the store device bean that BleDataManager holds; with no bean, the
        // result is false.
        if (BleDataManager.getInstance().getStoreDeviceBean() != null) {
            return BleDataManager.getInstance().getStoreDeviceBean().isR6Grid();
        }
        return false;
    }

    /**
     * 是否为储能逆变器（新协议）
     *
     * @return boolean
     */
    public static boolean isH2SinglePhaseNewProtocol(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Case-insensitive membership test, so "005a" is upper-cased to "005A" and matches. Adding
        // a code here also changes isStoreH2 and the H2 phase helpers that depend on it.
        switch (deviceTypeCode.toUpperCase()) {
            case "0055":
            case "0056":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "0080":
            case "00A1":
            case "1400":
            case "1401":
            case "1402":
            case "1403":
            case "1410":
            case "1411":
            case "1412":
            case "1413":
            case "1600":
            case "1601":
            case "1602":
            case "1603":
            case "1610":
            case "1611":
            case "1620":
            case "1621":
            case "1622":
            case "1630":
            case "3101":
            case "3102":
            case "3111":
            case "5681":
            case "7600":
            case "7601":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为储能逆变器（旧协议）
     *
     * @param deviceTypeCode 设备类型
     * @return boolean
     */
    public static boolean isH2NormalProtocol(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Normal-protocol storage codes. Together with the new-protocol list, they make up
        // isStoreH2(String).
        switch (deviceTypeCode.toUpperCase()) {
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0029":
            case "0043":
            case "0044":
            case "0057":
            case "0059":
            case "005E":
            case "005F":
                return true;
            default:
                return false;
        }
    }

    /**
     * 新储能协议的GT设备
     *
     * @param deviceTypeCode 设备类型
     * @return boolean
     */
    public static boolean isH2GTDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 1400 matches. That code is also in the new-protocol list and the H2 single-phase
        // list.
        switch (deviceTypeCode.toUpperCase()) {
            case "1400":
                return true;
            default:
                return false;
        }
    }

    /**
     * 澳洲型号
     *
     * @param deviceTypeCode 设备型号
     * @return boolean
     */
    public static boolean isSenceAustraliaDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 1401 matches. That code is also in the new-protocol list and is3_6kS2.
        switch (deviceTypeCode.toUpperCase()) {
            case "1401":
                return true;
            default:
                return false;
        }
    }

    /**
     * 美国、加拿大
     *
     * @return boolean
     */
    public static boolean isUsProtocol(String deviceTypeCode) {
        // True for 3101 through the low-voltage check or 00A1 through the high-voltage check. Both
        // codes are also in the new-protocol list.
        return isUsLowVoltDevice(deviceTypeCode) || isUsHighVoltDevice(deviceTypeCode);
    }

    /**
     * 美国、加拿大高压配置
     *
     * @return boolean
     */
    public static boolean isUsHighVoltDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "00A1":
                return true;
            default:
                return false;
        }
    }

    /**
     * 美国、加拿大低压配置
     *
     * @return boolean
     */
    public static boolean isUsLowVoltDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "3101":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否需要切换充电范围
     *
     * @return boolean
     */
    public static boolean needChangeChargeRangeByAcid(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // These five codes are the first five entries of is3_6kS2's list. 3102 and 3111 appear
        // there but not here.
        switch (deviceTypeCode.toUpperCase()) {
            case "1401":
            case "1402":
            case "0055":
            case "005A":
            case "005C":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否需要切换充电范围
     *
     * @return boolean
     */
    public static boolean needChangeChargeRangeByGrid(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // OR of six code families. For example, "1402" is true through isHS2SinglePhaseDevice and
        // "0057" through isAS2ThreePhaseDevice. HS3 and AS3 codes such as 1410 belong to none of
        // the six and give false.
        return isH2SinglePhaseDevice(deviceTypeCode) || isH2ThreePhaseDevice(deviceTypeCode)
            || isHS2SinglePhaseDevice(deviceTypeCode) || isHS2ThreePhaseDevice(deviceTypeCode)
            || isAS2SinglePhaseDevice(deviceTypeCode) || isAS2ThreePhaseDevice(deviceTypeCode);

    }

    /**
     * 参数设置完成后是否不用重启设备
     *
     * @return boolean
     */
    public static boolean isParamSettingsNotReboot(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // The family checks run before the switch. Together the two steps accept the R63_15k list,
        // codes 1600 to 1603, code 1620, and 0059, 005E and 005F.
        if (DeviceTypeUtil.isR63_15k(deviceTypeCode) || DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)
            || DeviceTypeUtil.isEkdPorscheDevice(deviceTypeCode)) {
            return true;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
            case "005E":
            case "005F":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为澳洲安规的功能参数设置
     *
     * @return boolean
     */
    public static boolean isAustraliaParamSetting(String deviceTypeCode, String safeType) {
        // True only when SafeTypeUtil reports an Australian safe type and the code is one of 1600
        // to 1603.
        return SafeTypeUtil.isAustraliaSafeType(safeType) && isH2_15_30kDevice(deviceTypeCode);
    }

    /**
     * 是否为欧洲安规的功能参数设置
     *
     * @return boolean
     */
    public static boolean isEuropeParamSetting(String deviceTypeCode, String safeType) {
        // For codes 1600 to 1603 this is the complement of isAustraliaParamSetting, so exactly one
        // of the two is true. For every other code both are false.
        if (isH2_15_30kDevice(deviceTypeCode)) {
            return !SafeTypeUtil.isAustraliaSafeType(safeType);
        }
        return false;
    }

    public static boolean isMultiSysDevice(String deviceTypeCode){
        // Returns false for every code.
        return false;
    }
    /**
     * 是否需要参数设置功能
     */
    public static boolean withParamSettings(String deviceTypeCode, String safeType) {
        // Branch order matters. A CH2 code (0080 or 5681) is decided by the Austria safe-type
        // check alone and never reaches the code-only overload. HS3 and AS3 codes are accepted
        // whatever the safe type.
        if (isCh2Device(deviceTypeCode)) {
            return SafeTypeUtil.isAustriaSafeType(safeType);
        } else if (isHS3ThreePhaseDevice(deviceTypeCode) || isHS3SinglePhaseDevice(deviceTypeCode)
            || isAS3SinglePhaseDevice(deviceTypeCode) || isAS3ThreePhaseDevice(deviceTypeCode)) {
            return true;
        }
        // Every other code is decided from the code alone.
        return withParamSettings(deviceTypeCode);
    }

    private static boolean withParamSettings(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // This uses the table lookup, so codes 0030 to 0036 pass here even though none of the
        // lists below names them.
        if (DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_C6_MACHINE) {
            return true;
        }
        // Union of model families. For example, "0057" passes through is5_10kT2 and "1620" through
        // the last check.
        return is3_6kS2(deviceTypeCode) || is5_10kS3(deviceTypeCode) || is5_10kT2(deviceTypeCode)
            || isR63_15k(deviceTypeCode) || isH2_15_30kDevice(deviceTypeCode)|| isEkdPorscheDevice(deviceTypeCode);
    }

    public static boolean is3_6kS2(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 3 to 6 kW S2 family, seven codes, case-insensitive. The first five also drive
        // needChangeChargeRangeByAcid.
        switch (deviceTypeCode.toUpperCase()) {
            case "1401":
            case "1402":
            case "0055":
            case "005A":
            case "005C":
            case "3102":
            case "3111":
                return true;
            default:
                return false;
        }
    }

    public static boolean is5_10kS3(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Five codes. 1400 and 1403 also appear in the H2 single-phase list.
        switch (deviceTypeCode.toUpperCase()) {
            case "1403":
            case "0056":
            case "005B":
            case "005D":
            case "1400":
                return true;
            default:
                return false;
        }
    }

    public static boolean is5_10kT2(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Four codes; three of them (0059, 005E, 005F) also skip the reboot in
        // isParamSettingsNotReboot.
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
            case "005E":
            case "005F":
            case "0057":
                return true;
            default:
                return false;
        }
    }

    public static boolean isH2_10_30k(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 0059 matches. That code also appears in is5_10kT2 and the H2 three-phase list.
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
                return true;
            default:
                return false;
        }
    }


    public static boolean isR63_15k(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // This list mixes grid and storage codes: the table lists 0029, 0043 and 0044 as
        // STORE_ENERGY_MACHINE and the rest as GRID_R6_MACHINE.
        switch (deviceTypeCode.toUpperCase()) {
            case "0029":
            case "0026":
            case "0027":
            case "0028":
            case "002A":
            case "002B":
            case "002C":
            case "002D":
            case "002E":
            case "002F":
            case "0041":
            case "0042":
            case "0043":
            case "0044":
                return true;
            default:
                return false;
        }
    }

    public static boolean isR6Storage(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Same nine codes as isR6StorageWithAfciSetting. The H2 phase checks below use this list
        // to exclude these storage models.
        switch (deviceTypeCode.toUpperCase()) {
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0043":
            case "0029":
            case "0044":
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前连接为H2设备时，判断型号是否为三相
     *
     * @return boolean
     */
    public static boolean isH2ProtocolThreePhase(String deviceTypeCode) {
        // The first test reads the live connection, not the argument. Next, R6 storage codes are
        // excluded, and then the table phase must be 2. With an H2 device connected, "1600" gives
        // true, while "0029" gives false even though its table phase is also 2.
        return isStoreH2() && !isR6Storage(deviceTypeCode) && 2 == checkDevicePhase(deviceTypeCode);
    }

    public static boolean isH2ProtocolSinglePhase(String deviceTypeCode) {
        // Same gate as isH2ProtocolThreePhase, but it requires table phase 1. Unknown codes get
        // phase 3 and fail both checks.
        return isStoreH2() && !isR6Storage(deviceTypeCode) && 1 == checkDevicePhase(deviceTypeCode);
    }

    /**
     * 是否为M2
     */
    public static boolean isM2Protocol(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Codes 3500 to 3503, each mapped to M2_MACHINE with phase 3 in the table.
        switch (deviceTypeCode.toUpperCase()) {
            case "3500":
            case "3501":
            case "3502":
            case "3503":

                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为M2 2.0
     */
    public static boolean isM2TwoPlus(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            // 3502 alone, a subset of isM2Protocol.
            case "3502":

                return true;
            default:
                return false;
        }
    }


    /**
     * 是否为h1-sp
     */
    public static boolean isH1SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Code 0054 alone; the table gives it phase 1.
        switch (deviceTypeCode.toUpperCase()) {
            case "0054":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为h1-3p
     */
    public static boolean isH1ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Code 0058 alone; the table gives it phase 2.
        switch (deviceTypeCode.toUpperCase()) {
            case "0058":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为h1
     */
    public static boolean isH1Device(String deviceTypeCode) {
        return isH1SinglePhaseDevice(deviceTypeCode) || isH1ThreePhaseDevice(deviceTypeCode);
    }


    /**
     * 是否需要离网备电
     */
    public static boolean isWithOffGridBackup(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Seven codes. They include 0052 (the AS-1 single-phase code) and 0054 (the H1
        // single-phase code), but not 0058.
        switch (deviceTypeCode.toUpperCase()) {
            case "0052":
            case "0054":
            case "0057":
            case "0059":
            case "005E":
            case "005F":
            case "0053":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断H2是否需要检测入网
     */
    public static boolean isH2CheckDeviceFun(String deviceTypeCode) {
        // Broad union. Besides the HS2 and AS2 families, it takes in every HS3 and AS3 code
        // through the two logic methods, the US codes 3101 and 00A1, and the CH2 codes 0080 and
        // 5681.
        return isHS2SinglePhaseDevice(deviceTypeCode) || isH2SinglePhaseLogic(deviceTypeCode)
            || isH2ThreePhaseLogic(deviceTypeCode) || isAS2SinglePhaseDevice(deviceTypeCode)
            || isAS2ThreePhaseDevice(deviceTypeCode) || isHS2ThreePhaseDevice(deviceTypeCode)
            || isUsProtocol(deviceTypeCode) || isCh2Device(deviceTypeCode);
    }

    /**
     * 判断CH2协议
     */
    public static boolean isCh2Device(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // There is no default branch, so an unmatched code leaves the switch and reaches the
        // return false below.
        switch (deviceTypeCode.toUpperCase()) {
            case "0080":
            case "5681":
                return true;
        }
        return false;
    }

    public static boolean isCh2LowDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 5681, one of the two CH2 codes.
        switch (deviceTypeCode.toUpperCase()) {
            case "5681":
                return true;
        }
        return false;
    }

    /**
     * 是否为CM1或CM2
     */
    public static boolean isCM1Logic(String deviceTypeCode) {
        // True for 7600 or 7601.
        return isCM1Device(deviceTypeCode) || isCm2Device(deviceTypeCode);
    }

    /**
     * 是否为CM1
     */
    public static boolean isCM1Device(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "7600":
                return true;
        }
        return false;
    }

    /**
     * 是否为CM2
     */
    public static boolean isCm2Device(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "7601":
                return true;
        }
        return false;
    }

    public static boolean isHS2SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Three codes. 005C and 1402 also appear in the charge-range-by-acid list.
        switch (deviceTypeCode.toUpperCase()) {
            case "005C":
            case "1402":
            case "005D":
                return true;
            default:
                return false;
        }
    }

    public static boolean isHS2ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "005E":
            case "005F":
                return true;
            default:
                return false;
        }
    }


    /**
     * 单相逻辑
     */
    public static boolean isH2SinglePhaseLogic(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Combines HS3 single phase (1410, 1412, 1413), AS3 single phase (1411) and the H2
        // single-phase list. An empty code returns before any of them runs.
        return isHS3SinglePhaseDevice(deviceTypeCode) || isAS3SinglePhaseDevice(deviceTypeCode)
            || isH2SinglePhaseDevice(deviceTypeCode);
    }

    /**
     * 判断是否为H2单相
     *
     * @param deviceTypeCode 设备类型
     * @return 是否为单相
     */
    public static boolean isH2SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Seven codes, including 3102 and 3111, which isChangeParallelTip excludes before
        // consulting this family.
        switch (deviceTypeCode.toUpperCase()) {
            case "005A":
            case "1403":
            case "1401":
            case "1400":
            case "005B":
            case "3111":
            case "3102":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否需要切换充电范围
     */
    public static boolean changeLowVolt2Range(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Covers codes 0055 to 005F except 0058, and every HS3 and AS3 code. It does not cover
        // 1401, 1402, 3102, 3111 or 1600 to 1603.
        switch (deviceTypeCode.toUpperCase()) {
            case "005A":
            case "1403":
            case "1400":
            case "005B":
            case "0055":
            case "0056":
            case "005C":
            case "005D":
            case "0057":
            case "0059":
            case "005E":
            case "005F":
            case "1611":
            case "1622":
            case "1621":
            case "1610":
            case "1411":
            case "1410":
            case "1412":
            case "1413":
                return true;
            default:
                return false;
        }
    }


    /**
     * 三相逻辑
     */
    public static boolean isH2ThreePhaseLogic(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Three-phase counterpart of isH2SinglePhaseLogic: HS3 three phase (1610, 1621, 1622), AS3
        // three phase (1611) and the H2 three-phase list.
        return isHS3ThreePhaseDevice(deviceTypeCode) || isAS3ThreePhaseDevice(deviceTypeCode)
            || isH2ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 是否为H2三相
     */
    public static boolean isH2ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Seven codes, covering 1600 to 1603 plus 0059, 1620 and 1630.
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
            case "1601":
            case "1602":
            case "1603":
            case "1630":
            case "1620":
            case "1600":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为AS-2单相
     */
    public static boolean isAS2SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 0055 and 0056; both have phase 1 in the table.
        switch (deviceTypeCode.toUpperCase()) {
            case "0055":
            case "0056":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为AS-2三相
     */
    public static boolean isAS2ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 0057, which has phase 2 in the table.
        switch (deviceTypeCode.toUpperCase()) {
            case "0057":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为AS-1单相
     */
    public static boolean isAS1SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "0052":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断是否为旧设备型号
     */
    public static boolean isOldDevice(String deviceTypeCode) {
        // A switch on a null String throws NullPointerException, so null and empty input are
        // normalized first and then fall to the default branch.
        deviceTypeCode = TextUtils.isEmpty(deviceTypeCode) ? "" : deviceTypeCode.toUpperCase();
        switch (deviceTypeCode) {
            case "0011":
            case "0012":
            case "0021":
            case "0025":
            case "0050":
            case "0051":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为定制机型
     */
    public static boolean isRedBackDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1403 and 1603. getPvNum returns 3 for these codes without reading the name.
        switch (deviceTypeCode.toUpperCase()) {
            case "1403":
            case "1603":
                return true;
            default:
                return false;
        }
    }


    /**
     * 是否支持多组电池命令
     */
    public static boolean isSupportMultiBatteryGroupCmd(String deviceTypeCode) {
        // Checks run in order and any match returns true. A null or empty code fails each helper's
        // own guard and ends at false.
        if (isH2_15_30KLogic(deviceTypeCode)) {
            return true;
        }
        if (isCh2Device(deviceTypeCode)) {
            return true;
        }
        if (isCM1Logic(deviceTypeCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为15_30K
     */
    public static boolean isH2_15_30kDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1600 to 1603. This list is also the basis of isWithBatteryInputMode and the Australia
        // and Europe parameter checks.
        switch (deviceTypeCode.toUpperCase()) {
            case "1601":
            case "1600":
            case "1603":
            case "1602":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为超配功率机型
     */
    public static boolean isH2_15_30kSuperMatchPowerDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1600 and 1601, a subset of isH2_15_30kDevice.
        switch (deviceTypeCode.toUpperCase()) {
            case "1600":
            case "1601":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为15_30K逻辑
     */
    public static boolean isH2_15_30KLogic(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Union of 1600 to 1603, 1620, and the HS3 and AS3 codes 1410 to 1413, 1610, 1611, 1621
        // and 1622.
        return isH2_15_30kDevice(deviceTypeCode) || isEkdPorscheDevice(deviceTypeCode) || isAS3SinglePhaseDevice(deviceTypeCode)|| isAS3ThreePhaseDevice(deviceTypeCode) || isHS3SinglePhaseDevice(deviceTypeCode)|| isHS3ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 是否带DCDC
     */
    public static boolean withDCDC(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Same four families as isWithBatteryHeatMode, and as the literal list in withPileSetting.
        return isAS3SinglePhaseDevice(deviceTypeCode) || isHS3SinglePhaseDevice(deviceTypeCode)
            || isAS3ThreePhaseDevice(deviceTypeCode) || isHS3ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 是否有电池加热模式
     */
    public static boolean isWithBatteryHeatMode(String deviceTypeCode) {
        // There is no empty guard here; each helper returns false on null or empty input.
        return isHS3SinglePhaseDevice(deviceTypeCode) || isHS3ThreePhaseDevice(deviceTypeCode)
            || isAS3SinglePhaseDevice(deviceTypeCode) || isAS3ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 是否有电池输入模式
     */
    public static boolean isWithBatteryInputMode(String deviceTypeCode) {
        // Shares its code list (1600 to 1603) with the Australia and Europe parameter checks.
        return isH2_15_30kDevice(deviceTypeCode);
    }

    /**
     * 是否为AS-3三相
     */
    public static boolean isAS3ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "1611":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为AS-3单相
     */
    public static boolean isAS3SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "1411":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为HS-3三相
     */
    public static boolean isHS3ThreePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Three codes. 1610 is also the only HS3 three-phase code with phase 2 listed next to 1621
        // and 1622 in the table.
        switch (deviceTypeCode.toUpperCase()) {
            case "1610":
            case "1621":
            case "1622":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否使用默认参数设置
     */
    public static boolean isDefaultParamSetting(String deviceTypeCode) {
        // Adds the CH2 codes 0080 and 5681 to the four HS3 and AS3 families.
        return isHS3SinglePhaseDevice(deviceTypeCode) || isHS3ThreePhaseDevice(deviceTypeCode)
            || isAS3SinglePhaseDevice(deviceTypeCode) || isAS3ThreePhaseDevice(deviceTypeCode)
            || isCh2Device(deviceTypeCode);
    }

    /**
     * 是否有充电桩设置
     */
    public static boolean withPileSetting(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // This list is written out as literals and equals the union of the HS3 and AS3 checks.
        // Adding a code to one of those lists does not change this one.
        switch (deviceTypeCode.toUpperCase()) {
            case "1410":
            case "1411":
            case "1412":
            case "1413":
            case "1610":
            case "1611":
            case "1621":
            case "1622":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为HS-3单相
     */
    public static boolean isHS3SinglePhaseDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1410, 1412 and 1413; 1411 is the AS3 single-phase code instead.
        switch (deviceTypeCode.toUpperCase()) {
            case "1410":
            case "1412":
            case "1413":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为H2协议设备
     */
    public static boolean isH2ProtocolDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // The new-protocol list plus 0057, 0059, 005E and 005F from the normal-protocol list.
        switch (deviceTypeCode.toUpperCase()) {
            case "005A":
            case "1403":
            case "005B":
            case "0059":
            case "0057":
            case "0056":
            case "0055":
            case "005E":
            case "005F":
            case "005C":
            case "005D":
            case "0080":
            case "5681":
            case "7600":
            case "7601":
            case "1400":
            case "1401":
            case "1402":
            case "1410":
            case "1411":
            case "1412":
            case "1413":
            case "1610":
            case "1611":
            case "1620":
            case "1622":
            case "1621":
            case "1630":
            case "3111":
            case "3101":
            case "3102":
            case "1600":
            case "1601":
            case "1602":
            case "1603":
            case "00A1":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否有GFCI设置
     */
    public static boolean isWithGfciSetting(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 0059.
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
                return true;
            default:
                return false;
        }
    }

    /**
     * 根据SN判断设备是否带AFCI：20位SN看第14、15位，18位SN看第3位
     */
    public static boolean isDeviceWithAfci(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        // For a 20-character SN, substring(13, 15) takes the 14th and 15th characters. For
        // example, "XXXXXXXXXXXXX2AXXXXX" yields "2A" and returns true, and "2a" also matches
        // after upper-casing.
        if (sn.length() == 20) {
            switch (sn.substring(13, 15).toUpperCase()) {
                case "1A":
                case "2A":
                case "3A":
                case "4A":
                case "6A":
                    return true;
                default:
                    break;
            }
        }
        // For an 18-character SN only the third character (index 2) is checked. Any other length,
        // or an unmatched marker, ends at false.
        if (sn.length() == 18) {
            switch (sn.substring(2, 3).toUpperCase()) {
                case "6":
                case "7":
                case "8":
                case "B":
                case "D":
                case "F":
                case "G":
                case "L":
                case "M":
                case "V":
                case "W":
                case "Y":
                case "Z":
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public static boolean isH2WithAfci(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // H2 codes whose AFCI support is further gated by a function flag in the three-argument
        // isDeviceWithAfci.
        switch (deviceTypeCode.toUpperCase()) {
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
            case "005F":
            case "1403":
            case "1410":
            case "1412":
            case "1413":
            case "1600":
            case "1601":
            case "1602":
            case "1610":
            case "1621":
            case "1622":
                return true;
            default:
                return false;
        }
    }

    public static boolean isGridWithAfciSetting(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // The R5 grid codes 0013 to 0017 plus the R6 grid codes. Because the two checks share no
        // code, the order in isDeviceWithAfci does not matter for these.
        switch (deviceTypeCode.toUpperCase()) {
            case "0013":
            case "0014":
            case "0015":
            case "0016":
            case "0017":
            case "0026":
            case "0027":
            case "0028":
            case "002A":
            case "002B":
            case "002C":
            case "002D":
            case "002E":
            case "002F":
            case "0041":
            case "0042":
                return true;
            default:
                return false;
        }
    }

    public static boolean isR6StorageWithAfciSetting(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Same nine codes as isR6Storage.
        switch (deviceTypeCode.toUpperCase()) {
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0029":
            case "0043":
            case "0044":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断设备是否带AFCI，H2设备还需根据功能标志位判断
     */
    public static boolean isDeviceWithAfci(String sn, String deviceTypeCode, int funFlag) {
        // The SN marker is required first; without it, every model code gives false.
        if (isDeviceWithAfci(sn)) {
            // The H2 list shares no code with the two lists below, so this order only decides
            // whether the function flag is consulted. For H2 models the answer depends on
            // StoreFunFlagUtils reading funFlag.
            if (isH2WithAfci(deviceTypeCode)) {
                return StoreFunFlagUtils.isSupportAfci(funFlag);
            }
            // For R6 storage and grid models, the SN marker alone is enough.
            if (isR6StorageWithAfciSetting(deviceTypeCode) || isGridWithAfciSetting(deviceTypeCode)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAsiaAfricaDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1630, 3102 and 3111. isChangeParallelTip uses this check to exclude these codes before
        // its family tests.
        switch (deviceTypeCode.toUpperCase()) {
            case "1630":
            case "3102":
            case "3111":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAsiaAfrica3102(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 3102 alone, one of the three codes in isAsiaAfricaDevice.
        switch (deviceTypeCode.toUpperCase()) {
            case "3102":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAsiaAfricaH2_14_20K(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // 1630 alone. That code is also in the H2 three-phase list.
        switch (deviceTypeCode.toUpperCase()) {
            case "1630":
                return true;
            default:
                return false;
        }
    }

    public static boolean isEkdPorscheDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // Only 1620. It also counts for isParamSettingsNotReboot, the code-only parameter settings
        // and isH2_15_30KLogic.
        switch (deviceTypeCode.toUpperCase()) {
            case "1620":
                return true;
            default:
                return false;
        }
    }

    public static boolean isSupportGridMeterInfo(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }

        // A fixed list drawn from the R5, R6 and R6 storage rows of the table. H2 codes and older
        // codes such as 0011 return false.
        switch (deviceTypeCode.toUpperCase()) {
            case "0013":
            case "0014":
            case "0015":
            case "0016":
            case "0017":
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0022":
            case "0023":
            case "0024":
            case "0026":
            case "0027":
            case "0029":
            case "002A":
            case "002B":
            case "002C":
            case "002D":
            case "002E":
            case "002F":
            case "0041":
            case "0042":
            case "0043":
            case "0044":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为东欧国家编码
     */
    public static boolean isEasternEuropeCountry(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return false;
        }
        // Case-insensitive comparison against the 16 codes in EASTERN_EUROPE_COUNTRY_CODE, so "pl"
        // matches "PL". The scan returns at the first match.
        for (String code : EASTERN_EUROPE_COUNTRY_CODE) {
            if (code.equalsIgnoreCase(countryCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要切换并机提示
     */
    public static boolean isChangeParallelTip(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        // The exclusions run first and override the families below. For example, "3102" is in the
        // H2 single-phase list, but isAsiaAfricaDevice matches it first, so the result is false.
        // 7600 is excluded here, and 7601 matches none of the later families, so it is false as
        // well.
        if (isCh2Device(deviceTypeCode) || isAsiaAfricaDevice(deviceTypeCode) || isUsProtocol(deviceTypeCode)
            || isCM1Device(deviceTypeCode)) {
            return false;
        }
        return isHS2SinglePhaseDevice(deviceTypeCode) || isHS2ThreePhaseDevice(deviceTypeCode)
            || isH2SinglePhaseLogic(deviceTypeCode) || isH2ThreePhaseLogic(deviceTypeCode)
            || isAS2SinglePhaseDevice(deviceTypeCode) || isAS2ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 是否需要重置重连时间
     */
    public static boolean isNeedResetReConnectTime(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            // Codes 0055 to 005F except 0058, plus 1600 to 1603.
            case "0055":
            case "0056":
            case "0057":
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
            case "005F":
            case "1600":
            case "1601":
            case "1602":
            case "1603":
                return true;
            default:
                return false;
        }
    }

    /**
     * 型号、deviceType、相数类型对照表
     */
    public static List<DeviceTypeBean> getDeviceTypeList() {
        // A new list of 85 entries is built on every call. Each lookup above therefore rebuilds
        // the table, and a caller that changes its copy affects no other caller.
        List<DeviceTypeBean> deviceTypeBeanList = new ArrayList<>();
        // Each entry pairs an upper-case code with a LocalConstants machine kind and a number.
        // getDeviceType(String) returns the bean's device type, and checkDevicePhase returns its
        // phase type, which is 1, 2 or 3 in every row here.
        deviceTypeBeanList.add(new DeviceTypeBean("0011", LocalConstants.GRID_SECOND_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0012", LocalConstants.GRID_SECOND_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0021", LocalConstants.GRID_SECOND_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0025", LocalConstants.GRID_SECOND_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0013", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0014", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0015", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0016", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0017", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0022", LocalConstants.GRID_R5_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0023", LocalConstants.GRID_R5_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0024", LocalConstants.GRID_R5_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0026", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0027", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0028", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002A", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002B", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002C", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002D", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002E", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002F", LocalConstants.GRID_R6_MACHINE, 2));
        // Codes 0030 to 0036 are the only GRID_C6_MACHINE rows, which the C6 branch of the
        // code-only withParamSettings relies on.
        deviceTypeBeanList.add(new DeviceTypeBean("0030", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0031", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0032", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0033", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0034", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0035", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0036", LocalConstants.GRID_C6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0051", LocalConstants.AC_COUPING_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0052", LocalConstants.AC_COUPING_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0050", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0053", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0054", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0058", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0018", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0019", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001A", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001B", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001C", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001D", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0029", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0057", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0059", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("005E", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("005F", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0055", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0056", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005A", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("3111", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("3102", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005B", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005C", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005D", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("00A1", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("3101", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0041", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0042", LocalConstants.GRID_R6_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0043", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0044", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1400", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1401", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1402", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1600", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1601", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1602", LocalConstants.STORE_ENERGY_MACHINE, 2));
        // The M2 rows carry 3, the same value checkDevicePhase returns for an unknown code.
        deviceTypeBeanList.add(new DeviceTypeBean("3500", LocalConstants.M2_MACHINE, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3501", LocalConstants.M2_MACHINE, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3502", LocalConstants.M2_MACHINE, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3503", LocalConstants.M2_MACHINE, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("0080", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("5681", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("7600", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("7601", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1410", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1610", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1412", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1621", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1413", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1622", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1411", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1611", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1620", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1403", LocalConstants.STORE_ENERGY_MACHINE, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1603", LocalConstants.STORE_ENERGY_MACHINE, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1630", LocalConstants.STORE_ENERGY_MACHINE, 2));
        return deviceTypeBeanList;
    }

    public static boolean isEasternEuropeDevice(String deviceTypeCode) {
        // Returns false for every code.
        return false;
    }
}
