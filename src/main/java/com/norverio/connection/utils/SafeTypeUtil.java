/*
 * Builds the list of grid-safety standards ("safety codes") that the connected inverter may use,
 * and answers questions about a safety code read from that device as hexadecimal text.
 * getSafeTypeList chooses its entries from the Customer flag and the device type held by
 * BleDataManager, then narrows them for Eastern Europe devices. The membership checks, the country
 * grouping and the per-country lookups either rebuild that list on each call or walk a list they
 * are given; nothing is cached. The prefix tests classify a hex code by its first two digits,
 * whose decimal value is a country code in the list, for example "0e" is 14, the CEI0 entries.
 * getWattVarData and getWattVarDataNew append 22 voltage, power and power-factor display strings
 * for a code to a list the caller supplies.
 */
package com.norverio.connection.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.SafeTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description 安全代码工具类
 */
public class SafeTypeUtil {
    /**
     * 判断安规是否相同
     *
     * @param safetyCode 调试角中16进制显示的现在的安规
     * @return 列表中存在该安规时返回 false
     */
    public static boolean isUnlistedSafeType(String safetyCode) {
        // False when the code is found in the current list, true when it is not. Anything other
        // than exactly four characters, including null or empty, is treated as not found and
        // returns true.
        if (!TextUtils.isEmpty(safetyCode) && safetyCode.length() == 4) {
            // The first two hex digits carry the country and the last two carry the safety code.
            // The length check above makes both substrings exactly two characters long, so
            // substring cannot throw here.
            String bleCountryHex = safetyCode.substring(0, 2);
            // LocalUtils.unit16TO10_int turns each hex pair into the text compared below with the
            // decimal codes in the list. If it yields decimal digits, "1628" splits into "16" and
            // "28", which become "22" and "40" and match the VDE AR-N4105 entry.
            String bleCountryCode = LocalUtils.unit16TO10_int(bleCountryHex);
            String bleSafeCode = LocalUtils.unit16TO10_int(safetyCode.substring(2));
            // Passing null makes getSafeTypeList create a new list. The top activity only supplies
            // the resources for the labels. The list depends on the connected device type, so the
            // same code can be listed for one device and unlisted for another.
            List<SafeTypeBean> safeTypeBeanList = getSafeTypeList(ActivityUtils.getTopActivity(), null);
            boolean isUnlisted = true;
            // Linear scan that stops at the first entry whose country and safe code both match.
            // equals is case-sensitive here, which makes no difference because the list holds
            // digit-only strings.
            for (SafeTypeBean safeTypeBean : safeTypeBeanList) {
                if (safeTypeBean.getCountryCode().equals(bleCountryCode) &&
                        safeTypeBean.getSafeCode().equals(bleSafeCode)) {
                    isUnlisted = false;
                    break;
                }
            }
            return isUnlisted;
        }
        return true;
    }

    /**
     * 判断是否是澳大利亚安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isAustraliaSafeType(String safetyCode) {
        // Only the first two characters decide. Any string starting with "00" passes whatever its
        // length, and a one-character input such as "0" fails. Hex 00 is country code "0", the
        // country of every AS4777 entry in getSafeTypeList.
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        return safetyCode.startsWith("00");
    }

    /**
     * 判断是否是意大利安规
     * 0e01 0e02 0e03 0e04 0e05 0e06 0E07 0e08 0e09 0e0a 0e0b 0e0c 0e0d 0e0e 0e0f 0e10 0e11 0e12 0e13 0e14 0e15
     * 0e16 0e17 0e18 0e19 0e1a 0e1b 0e1c 0e1d 0e1e 0e1f 0e20 0e21 0e22 0e23 0e24 0e25 0e26 0e27 0e28 0e29 0e2a 0e2b 0e2c 0e2d
     * 0e2e 0e2f 0e30 0e31 0e32 0e33 0e34 0e35 0e36 0e37 0e38 0e39 0e3a 0e3b 0e3c 0e3d 0e3e 0e3f 0e40 0e41 0e42 0e43 0e44
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isItalySafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // The prefix contains one letter, so checking "0e" and "0E" covers every letter case. Hex
        // 0e is decimal 14, the country code of the three CEI0 entries.
        return safetyCode.startsWith("0e") || safetyCode.startsWith("0E");
    }

    /**
     * 判断是否是捷克安规  捷克 0x1E
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isCzechSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 1e is decimal 30, the country code of the PPDS entry. Both letter cases are
        // accepted, as in the Italy check.
        return safetyCode.startsWith("1e") || safetyCode.startsWith("1E");
    }

    /**
     * 判断是否是巴基斯坦安规  巴基斯坦 0x14
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isPakistanSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // The prefix is read as hex, so "14" means decimal 20, the Pakistan entry, and not country
        // 14, which belongs to the CEI0 entries.
        return safetyCode.startsWith("14");
    }

    /**
     * 判断是否是奥地利安规 tor_erzeuger
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isAustriaSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 01 is country "1", which holds only the TOR Erzeuger entry.
        return safetyCode.startsWith("01");
    }

    /**
     * 判断是否是英国的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isEnglandSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Lower-casing first makes "0D" and "0d" both match. Hex 0d is 13, the country of G98,
        // G99, G98NI and G99NI.
        return safetyCode.toLowerCase().startsWith("0d");
    }

    /**
     * 判断是否是爱尔兰的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isIrelandSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 34 is decimal 52, the EN50549_IE country code. The prefix is all digits, so
        // lower-casing changes nothing here.
        return safetyCode.toLowerCase().startsWith("34");
    }

    /**
     * 判断是否是德国安规  德国  22
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isGermanySafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 16 is decimal 22, the country code of VDE AR-N4105 and VDE AR-N4110. The decimal 22
        // and the hex prefix "16" therefore name the same country.
        return safetyCode.startsWith("16");
    }

    /**
     * 判断是否是罗马尼亚的安规  罗马尼亚 22
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isRomaniaSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // The prefix "22" is hex, so it means decimal 34, the Romania EN50549_A entry. It does not
        // mean decimal 22, which is the German country code.
        return safetyCode.startsWith("22");
    }

    /**
     * 判断是否是波多黎各的安规  开头是39
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isPuertoRicoSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 39 is decimal 57, the IEEE1547 entry under R.string.local_puerto_rico. The Mexico
        // entry uses decimal country 39, which is hex 27, so a Mexico code does not match.
        return safetyCode.startsWith("39");
    }


    /**
     * 判断是否是葡萄牙的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isPortugalSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Upper-casing makes "0f" and "0F" both match. Hex 0F is 15, the EN50438-DF country code.
        return safetyCode.toUpperCase().startsWith("0F");
    }

    /**
     * 判断是否是以色列的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isIsraelSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 17 is decimal 23, the country of the AS 4777 and SI 4777 entries under
        // R.string.local_Israel. The Thailand PEA and MEA entries use decimal 17, which is hex 11,
        // so they do not match.
        return safetyCode.toUpperCase().startsWith("17");
    }

    /**
     * 判断是否是荷兰的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isNetherlandsSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 08 equals decimal 8, the country code of EN50438_NL and EN50549_NL.
        return safetyCode.startsWith("08");
    }

    /**
     * 判断是否是比利时的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isBelgiumSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Hex 02 is country "2", which holds the C10_11 and C10_11_3680W entries.
        return safetyCode.startsWith("02");
    }

    /**
     * 判断是否是波兰的安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isPolandSafeType(String safetyCode) {
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // Upper-casing lets "0a" match as well. Hex 0A is 10, the EN50549-PL-A country code.
        return safetyCode.toUpperCase().startsWith("0A");
    }

    /**
     * 判断是否 50549 安规
     *
     * @param safetyCode 安规 16进制
     * @return boolean
     */
    public static boolean isSafeType50549(String safetyCode) {
        // Unlike the prefix checks, this compares the whole code with each entry's hex form, so a
        // matching country alone is not enough.
        if (TextUtils.isEmpty(safetyCode)) {
            return false;
        }
        // getSafeTypeList clears this list and fills it in place in every branch, including the
        // two early returns. The list is therefore complete even though the return value is
        // ignored.
        List<SafeTypeBean> safeTypeList = new ArrayList<>();
        getSafeTypeList(ActivityUtils.getTopActivity(), safeTypeList);
        if (!safeTypeList.isEmpty()) {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                // An entry qualifies when getSafeHex matches ignoring case and its standard name
                // contains "50549". Examples are EN50549_NL, EN50549-PL-A and "EN 50549-1"; the
                // space does not matter because only the digits are searched. getSafeHex must not
                // return null, because it is dereferenced.
                if (safeTypeBean.getSafeHex().equalsIgnoreCase(safetyCode)
                        && !TextUtils.isEmpty(safeTypeBean.getSafeTypeName())
                        && safeTypeBean.getSafeTypeName().contains("50549")) {
                    return true;
                }
            }
        }
        // Reached when the code is not on this device's list, or when the listed entry's name
        // lacks 50549, such as G98 or VDE AR-N4105.
        return false;
    }

    /**
     * 默认安规
     *
     * @return SafeTypeBean
     */
    public static SafeTypeBean getDefaultSafeType(Context context) {
        // getBleDeviceInfo is dereferenced twice, so device info must already be loaded. US
        // high-volt and low-volt types get the same default.
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // Uses the same country 55 and safe code 88 as the IEEE1547-240 entry under
            // R.string.local_America in getSafeTypeList, so the default is one of the listed
            // choices.
            return new SafeTypeBean("0", "55", "88", context.getResources().getString(R.string.local_America), "IEEE1547-240");
        }
        // Any other device type gets a bean from the no-argument constructor rather than an entry
        // from the list.
        return new SafeTypeBean();
    }

    /**
     * description 根据设备类型获取安规
     */
    public static List<SafeTypeBean> getSafeTypeList(Context context, List<SafeTypeBean> safeTypeList) {
        // A null argument gets a new list. A supplied list is cleared and refilled, so the result
        // is never null, and a caller can read it either from the argument or from the return
        // value.
        if (safeTypeList == null) {
            safeTypeList = new ArrayList<>();
        } else {
            safeTypeList.clear();
        }
        // Branch order matters. The Customer.isEkdHome flag wins over any device type, then the M2
        // protocol check, then the H2 15-30k check. Only the first matching branch adds its
        // leading entries.
        if (Customer.isEkdHome()) {
            // An Ekd home build carries only the German VDE AR-N4105 entry. The Eastern Europe
            // filter still runs and would remove that entry if country 22 is not in its set.
            safeTypeList.add(new SafeTypeBean("0", "22", "40", context.getResources().getString(R.string.local_Germany), "VDE AR-N4105"));
            // Returning here skips the common entries added after the if chain.
            return filterSafeTypeData(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), safeTypeList);
        } else if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            //所有m2
            safeTypeList.add(new SafeTypeBean("0", "3", "82", context.getResources().getString(R.string.local_Brazil), "NBR 16149_180S"));     //巴西
            safeTypeList.add(new SafeTypeBean("0", "15", "12", context.getResources().getString(R.string.local_Portugal), "EN50438-DF"));//葡萄牙
            safeTypeList.add(new SafeTypeBean("0", "37", "37", context.getResources().getString(R.string.local_Default_50Hz), "Default_50Hz"));
            safeTypeList.add(new SafeTypeBean("0", "38", "38", context.getResources().getString(R.string.local_Default_60Hz), "Default_60Hz"));
            safeTypeList.add(new SafeTypeBean("0", "8", "53", context.getResources().getString(R.string.local_Netherland), "EN50549_NL"));       //荷兰
            safeTypeList.add(new SafeTypeBean("0", "2", "7", context.getResources().getString(R.string.local_Belgium), "C10_11"));              //比利时
            safeTypeList.add(new SafeTypeBean("0", "52", "64", context.getResources().getString(R.string.local_Ireland), "EN50549_IE"));        //爱尔兰
            // This bean duplicates the VDE AR-N4105 entry of the common tail. Because this branch
            // returns early, an M2 device sees it only once.
            safeTypeList.add(new SafeTypeBean("0", "22", "40", context.getResources().getString(R.string.local_Germany), "VDE AR-N4105"));     //德国新安规
            safeTypeList.add(new SafeTypeBean("0", "17", "21", context.getResources().getString(R.string.local_Thailand), "PEA"));                  //泰国PEA
            safeTypeList.add(new SafeTypeBean("0", "17", "22", context.getResources().getString(R.string.local_Thailand), "MEA"));                  //泰国MEA

            // Under country 39 the M2 list has safe codes 88 and 89. The common list gives country
            // 39 only NBR 16149, with safe code 17.
            safeTypeList.add(new SafeTypeBean("0", "39", "88", context.getResources().getString(R.string.local_Mexico), "IEEE1547-240"));        //墨西哥
            safeTypeList.add(new SafeTypeBean("0", "39", "89", context.getResources().getString(R.string.local_Mexico), "IEEE1547-208"));        //墨西哥

            safeTypeList.add(new SafeTypeBean("0", "64", "107", context.getResources().getString(R.string.local_colombia), "Colombia")); //哥伦比亚
            // M2 devices get these 13 entries in this order, with neither the common entries below
            // nor filterSafeTypeData applied.
            return safeTypeList;
        } else if (DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {

            //逆变器通讯版本大于3.000的 h2
            safeTypeList.add(new SafeTypeBean("0", "0", "83", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaA"));
            // An H2 15-30k device whose communication version is over 3000 keeps only the four
            // country 0 entries with safe codes 83 to 86. Control then falls through to the common
            // entries.
            safeTypeList.add(new SafeTypeBean("0", "0", "84", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaB"));
            safeTypeList.add(new SafeTypeBean("0", "0", "85", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaC"));
            safeTypeList.add(new SafeTypeBean("0", "0", "86", context.getResources().getString(R.string.local_Australia), "AS4777_NewZealand"));
        } else {
            // Every other device starts with 18 country 0 entries: safe codes 5, 55 to 57, 62, 73
            // to 81 and 83 to 86. The same safe codes, except 5148, are the cases of
            // getWattVarDataNew.
            safeTypeList.add(new SafeTypeBean("0", "0", "5", context.getResources().getString(R.string.local_Australia), "AS 4777"));

            safeTypeList.add(new SafeTypeBean("0", "0", "55", context.getResources().getString(R.string.local_Australia), "AS4777_WesternPower"));      //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "56", context.getResources().getString(R.string.local_Australia), "AS4777_Energex"));          //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "57", context.getResources().getString(R.string.local_Australia), "AS4777_AusNET"));          //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "62", context.getResources().getString(R.string.local_Australia), "AS4777_SAPN"));            //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "73", context.getResources().getString(R.string.local_Australia), "AS4777_Ausgrid"));         //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "74", context.getResources().getString(R.string.local_Australia), "AS4777_EndeavourEnergy"));  //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "75", context.getResources().getString(R.string.local_Australia), "AS4777_EssentialEnergy")); //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "76", context.getResources().getString(R.string.local_Australia), "AS4777_EvoEnergy"));       //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "77", context.getResources().getString(R.string.local_Australia), "AS4777_CitiPower"));       //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "78", context.getResources().getString(R.string.local_Australia), "AS4777_PowerCor"));        //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "79", context.getResources().getString(R.string.local_Australia), "AS4777_Jemena"));          //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "80", context.getResources().getString(R.string.local_Australia), "AS4777_UnitedEnergy"));    //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "81", context.getResources().getString(R.string.local_Australia), "AS4777_ErgonEnergy"));      //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "83", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaA"));       //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "84", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaB"));       //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "85", context.getResources().getString(R.string.local_Australia), "AS4777_AustraliaC"));       //澳大利亚
            safeTypeList.add(new SafeTypeBean("0", "0", "86", context.getResources().getString(R.string.local_Australia), "AS4777_NewZealand"));       //澳大利亚
        }
        // The entries from here on are shared by the H2 branch and the default branch. They are
        // appended in this order, which is the order every lookup method returns.
        safeTypeList.add(new SafeTypeBean("0", "1", "11", context.getResources().getString(R.string.local_Austria), "TOR Erzeuger"));            //奥地利
        // Belgium C10_11 also appears in the M2 list, but that branch returns early, so no device
        // gets it twice.
        safeTypeList.add(new SafeTypeBean("0", "2", "7", context.getResources().getString(R.string.local_Belgium), "C10_11"));                  //比利时
        safeTypeList.add(new SafeTypeBean("0", "2", "54", context.getResources().getString(R.string.local_Belgium), "C10_11_3680W"));            //比利时

        safeTypeList.add(new SafeTypeBean("0", "3", "17", context.getResources().getString(R.string.local_Brazil), "NBR 16149"));                //巴西
        safeTypeList.add(new SafeTypeBean("0", "3", "41", context.getResources().getString(R.string.local_Brazil), "NBR_127V"));                 //巴西127v安规

        safeTypeList.add(new SafeTypeBean("0", "3", "82", context.getResources().getString(R.string.local_Brazil), "NBR 16149_180S"));          //巴西
        safeTypeList.add(new SafeTypeBean("0", "4", "8", context.getResources().getString(R.string.local_Denmark), "TF3.2.1_DK1"));             //丹麦
        safeTypeList.add(new SafeTypeBean("0", "4", "52", context.getResources().getString(R.string.local_Denmark), "TF3.2.1_3680W"));          //丹麦
        safeTypeList.add(new SafeTypeBean("0", "4", "58", context.getResources().getString(R.string.local_Denmark), "TF3.2.1_DK2"));             //丹麦
        safeTypeList.add(new SafeTypeBean("0", "5", "16", context.getResources().getString(R.string.local_Finland), "EN50549_FI"));             //芬兰
        safeTypeList.add(new SafeTypeBean("0", "6", "32", context.getResources().getString(R.string.local_France), "VFR2019"));                //法国
        // VDE0126 uses safe code 1 under both France (6) and Luxembourg (7). Safe codes are not
        // unique across countries, so isExistSafeTypeCode cannot tell which country matched.
        safeTypeList.add(new SafeTypeBean("0", "6", "1", context.getResources().getString(R.string.local_France), "VDE0126"));              //法国
        safeTypeList.add(new SafeTypeBean("0", "7", "1", context.getResources().getString(R.string.local_Luxembourg), "VDE0126"));            //卢森堡
        safeTypeList.add(new SafeTypeBean("0", "8", "10", context.getResources().getString(R.string.local_Netherland), "EN50438_NL"));        //荷兰

        safeTypeList.add(new SafeTypeBean("0", "8", "53", context.getResources().getString(R.string.local_Netherland), "EN50549_NL"));        //荷兰
        safeTypeList.add(new SafeTypeBean("0", "9", "18", context.getResources().getString(R.string.local_Norway), "EN50438_NO"));             //挪威
        safeTypeList.add(new SafeTypeBean("0", "10", "44", context.getResources().getString(R.string.local_Poland), "EN50549-PL-A"));         //波兰
        safeTypeList.add(new SafeTypeBean("0", "11", "15", context.getResources().getString(R.string.local_Sweden), "EN50438_SE"));            //瑞典

        safeTypeList.add(new SafeTypeBean("0", "11", "61", context.getResources().getString(R.string.local_Sweden), "EN50549_SE"));            //瑞典安规
        safeTypeList.add(new SafeTypeBean("0", "12", "91", context.getResources().getString(R.string.local_Switzerland), "EN50549_C"));         //瑞士
        safeTypeList.add(new SafeTypeBean("0", "13", "6", context.getResources().getString(R.string.local_UK), "G98"));                         //英国
        safeTypeList.add(new SafeTypeBean("0", "13", "26", context.getResources().getString(R.string.local_UK), "G99"));                        //英国
        safeTypeList.add(new SafeTypeBean("0", "13", "101", context.getResources().getString(R.string.local_UK), "G98NI"));                      //英国北爱尔兰
        safeTypeList.add(new SafeTypeBean("0", "13", "102", context.getResources().getString(R.string.local_UK), "G99NI"));                      //英国北爱尔兰
        safeTypeList.add(new SafeTypeBean("0", "14", "59", context.getResources().getString(R.string.local_Italy), "CEI0_16"));                  //意大利
        safeTypeList.add(new SafeTypeBean("0", "14", "60", context.getResources().getString(R.string.local_Italy), "CEI0_21:2019"));            //意大利
        safeTypeList.add(new SafeTypeBean("0", "14", "63", context.getResources().getString(R.string.local_Italy), "CEI0_21ACEA"));             //意大利
        safeTypeList.add(new SafeTypeBean("0", "15", "12", context.getResources().getString(R.string.local_Portugal), "EN50438-DF"));          //葡萄牙
        // China (country 16) has NB/T 32004 here and CQC-2018 and CQC3310 further down.
        // getSafeCodeByCountry returns all three in list order, while getSafeTypeCountry reports
        // China once, at this first position.
        safeTypeList.add(new SafeTypeBean("0", "16", "4", context.getResources().getString(R.string.local_China), "NB/T 32004"));               //中国
        safeTypeList.add(new SafeTypeBean("0", "17", "21", context.getResources().getString(R.string.local_Thailand), "PEA"));                  //泰国PEA
        safeTypeList.add(new SafeTypeBean("0", "17", "22", context.getResources().getString(R.string.local_Thailand), "MEA"));                  //泰国MEA
        // Safe code 13, EN50549_A, is reused by the default country 18, Croatia 28 and Romania 34.
        safeTypeList.add(new SafeTypeBean("0", "18", "13", context.getResources().getString(R.string.local_Default), "EN50549_A"));             //默认
        safeTypeList.add(new SafeTypeBean("0", "19", "49", context.getResources().getString(R.string.local_Hungary), "Hungary-TE"));           //匈牙利
        safeTypeList.add(new SafeTypeBean("0", "20", "28", context.getResources().getString(R.string.local_Pakistan), "Pakistan"));             //巴基斯坦
        safeTypeList.add(new SafeTypeBean("0", "21", "23", context.getResources().getString(R.string.local_Morocco), "IEC 61727"));            //摩洛哥
        safeTypeList.add(new SafeTypeBean("0", "22", "40", context.getResources().getString(R.string.local_Germany), "VDE AR-N4105"));        //德国新安规
        safeTypeList.add(new SafeTypeBean("0", "22", "92", context.getResources().getString(R.string.local_Germany), "VDE AR-N4110"));
        // AS 4777 with safe code 5 is shared by Israel (23), New Zealand (26) and the first
        // country 0 entry of the default branch.
        safeTypeList.add(new SafeTypeBean("0", "23", "5", context.getResources().getString(R.string.local_Israel), "AS 4777"));               //以色列
        safeTypeList.add(new SafeTypeBean("0", "23", "103", context.getResources().getString(R.string.local_Israel), "SI 4777"));             //以色列
        safeTypeList.add(new SafeTypeBean("0", "24", "24", context.getResources().getString(R.string.local_Greece), "PPC Guide"));            //希腊
        safeTypeList.add(new SafeTypeBean("0", "25", "46", context.getResources().getString(R.string.local_Malaysia), "Malaysia"));           //马来西亚

        safeTypeList.add(new SafeTypeBean("0", "26", "5", context.getResources().getString(R.string.local_New_Zealand), "AS 4777"));           //新西兰
        safeTypeList.add(new SafeTypeBean("0", "27", "14", context.getResources().getString(R.string.local_Spain), "NTS"));                     //西班牙
        safeTypeList.add(new SafeTypeBean("0", "28", "13", context.getResources().getString(R.string.local_Croatia), "EN50549_A"));            //克罗地亚
        safeTypeList.add(new SafeTypeBean("0", "29", "29", context.getResources().getString(R.string.local_Uruguay), "Uruguay"));              //乌拉圭
        safeTypeList.add(new SafeTypeBean("0", "30", "87", context.getResources().getString(R.string.local_Czech_Republic), "PPDS"));          //捷克
        safeTypeList.add(new SafeTypeBean("0", "31", "23", context.getResources().getString(R.string.local_Srilanka), "IEC 61727"));           //斯里兰卡
        // The label is the resource text with one space appended, so it does not equal the bare
        // R.string.local_User_Default string.
        safeTypeList.add(new SafeTypeBean("0", "32", "20", context.getResources().getString(R.string.local_User_Default) + " ", "UserDefine"));               //自定义文字处理
        safeTypeList.add(new SafeTypeBean("0", "33", "30", context.getResources().getString(R.string.local_Japan), "JET"));                     //日本
        safeTypeList.add(new SafeTypeBean("0", "34", "13", context.getResources().getString(R.string.local_Romania), "EN50549_A"));            //罗马尼亚
        safeTypeList.add(new SafeTypeBean("0", "35", "35", context.getResources().getString(R.string.local_Antigua), "Antigua"));               //安提瓜
        safeTypeList.add(new SafeTypeBean("0", "36", "36", context.getResources().getString(R.string.local_South_Africa), "NRS 097-2-1"));       //南非
        // Default_50Hz and Default_60Hz use one number as both country and safe code. Safe code 37
        // reappears under India, the Philippines and Vietnam.
        safeTypeList.add(new SafeTypeBean("0", "37", "37", context.getResources().getString(R.string.local_Default_50Hz), "Default_50Hz"));
        safeTypeList.add(new SafeTypeBean("0", "38", "38", context.getResources().getString(R.string.local_Default_60Hz), "Default_60Hz"));
        // Country 39, labelled Mexico, carries NBR 16149 with safe code 17, the same safe code as
        // Brazil's NBR 16149 entry.
        safeTypeList.add(new SafeTypeBean("0", "39", "17", context.getResources().getString(R.string.local_Mexico), "NBR 16149"));             //墨西哥
        safeTypeList.add(new SafeTypeBean("0", "40", "39", context.getResources().getString(R.string.local_Egypt), "Egypt"));                  //埃及
        safeTypeList.add(new SafeTypeBean("0", "41", "37", context.getResources().getString(R.string.local_India), "Default_50Hz"));          //印度
        safeTypeList.add(new SafeTypeBean("0", "41", "23", context.getResources().getString(R.string.local_India), "IEC 61727"));             //印度
        safeTypeList.add(new SafeTypeBean("0", "42", "42", context.getResources().getString(R.string.local_DFLT_127V60Hz), "DFLT_127V60Hz"));
        safeTypeList.add(new SafeTypeBean("0", "43", "43", context.getResources().getString(R.string.local_DFLT_127V50Hz), "DFLT_127V50Hz"));
        // getSafeCodeByCountry("44") returns the Philippines codes in the order 45, 37, 51 and
        // 106, mixing three 60 Hz standards with Default_50Hz.
        safeTypeList.add(new SafeTypeBean("0", "44", "45", context.getResources().getString(R.string.local_Philippines), "PH-Y-60Hz"));         //菲律宾
        safeTypeList.add(new SafeTypeBean("0", "44", "37", context.getResources().getString(R.string.local_Philippines), "Default_50Hz"));     //菲律宾
        safeTypeList.add(new SafeTypeBean("0", "44", "51", context.getResources().getString(R.string.local_Philippines), "PH-Y-60Hz-120S"));   //菲律宾
        safeTypeList.add(new SafeTypeBean("0", "44", "106", context.getResources().getString(R.string.local_Philippines), "PH-Delta-60Hz"));
        safeTypeList.add(new SafeTypeBean("0", "45", "47", context.getResources().getString(R.string.local_Mauritius), "SSDG"));                //毛里求斯
        safeTypeList.add(new SafeTypeBean("0", "46", "48", context.getResources().getString(R.string.local_Chile), "Chile"));                  //智利
        // Ukraine, Cyprus and Malta reuse the Norway and Finland standards (safe codes 18 and 16)
        // under their own countries 47, 48 and 49.
        safeTypeList.add(new SafeTypeBean("0", "47", "18", context.getResources().getString(R.string.local_Ukraine), "EN50438_NO"));           //乌克兰(与挪威共用)
        safeTypeList.add(new SafeTypeBean("0", "48", "16", context.getResources().getString(R.string.local_Cyprus), "EN50549_FI"));            //塞浦路斯(与芬兰共用)
        safeTypeList.add(new SafeTypeBean("0", "49", "16", context.getResources().getString(R.string.local_Malta), "EN50549_FI"));             //马耳他(与芬兰共用)
        safeTypeList.add(new SafeTypeBean("0", "50", "50", context.getResources().getString(R.string.local_China_HongKong), "G83_HongKong"));    //中国香港
        safeTypeList.add(new SafeTypeBean("0", "51", "37", context.getResources().getString(R.string.local_Vietnam), "Default_50Hz"));       //越南
        safeTypeList.add(new SafeTypeBean("0", "52", "64", context.getResources().getString(R.string.local_Ireland), "EN50549_IE"));           //爱尔兰

        safeTypeList.add(new SafeTypeBean("0", "53", "65", context.getResources().getString(R.string.local_Korea), "KOREA"));                   //韩国

        safeTypeList.add(new SafeTypeBean("0", "54", "72", context.getResources().getString(R.string.local_Turkey), "EN50438_TR"));             //土耳其
        // Same country and safe code as the bean that getDefaultSafeType returns for US devices.
        safeTypeList.add(new SafeTypeBean("0", "55", "88", context.getResources().getString(R.string.local_America), "IEEE1547-240"));        //美国
        safeTypeList.add(new SafeTypeBean("0", "55", "89", context.getResources().getString(R.string.local_America), "IEEE1547-208"));        //美国
        safeTypeList.add(new SafeTypeBean("0", "56", "90", context.getResources().getString(R.string.local_Bulgaria), "EN50549_B"));          //保加利亚
        safeTypeList.add(new SafeTypeBean("0", "57", "94", context.getResources().getString(R.string.local_puerto_rico), "IEEE1547"));        //波多黎各
        safeTypeList.add(new SafeTypeBean("0", "58", "95", context.getResources().getString(R.string.local_dominican_republic), "IEEE1547-280"));//多米尼加

        // These China entries come after country 58 instead of beside country 16 at the earlier
        // China entry. Any code that reads positions must allow for that.
        safeTypeList.add(new SafeTypeBean("0", "16", "93", context.getResources().getString(R.string.local_China), "CQC-2018"));
        safeTypeList.add(new SafeTypeBean("0", "16", "100", context.getResources().getString(R.string.local_China), "CQC3310"));

        safeTypeList.add(new SafeTypeBean("0", "59", "96", context.getResources().getString(R.string.local_lithuania), "RFG-LT"));
        safeTypeList.add(new SafeTypeBean("0", "60", "97", context.getResources().getString(R.string.local_estonia), "EN 50549-Es"));
        safeTypeList.add(new SafeTypeBean("0", "61", "98", context.getResources().getString(R.string.local_latvia), "EN 50549-La"));
        safeTypeList.add(new SafeTypeBean("0", "62", "99", context.getResources().getString(R.string.local_slovenia), "EN 50549-Sl"));

        safeTypeList.add(new SafeTypeBean("0", "63", "105", context.getResources().getString(R.string.local_europe), "EN 50549-1"));//欧盟EN50549-1

        safeTypeList.add(new SafeTypeBean("0", "64", "107", context.getResources().getString(R.string.local_colombia), "Colombia"));

        //根据设备类型过滤安规数据
        filterSafeTypeData(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), safeTypeList);
        // The filter removes entries from this same list object, so returning safeTypeList gives
        // the filtered result even though the filter's return value is ignored.
        return safeTypeList;
    }

    /**
     * description 东欧欧洲设备特殊过滤
     */
    private static List<SafeTypeBean> filterSafeTypeData(String deviceTypeCode, List<SafeTypeBean> safeTypeList) {
        // A null input yields a new empty list. getSafeTypeList always passes a list it has
        // created or cleared.
        if (safeTypeList == null) {
            return new ArrayList<>();
        }
        // Only Eastern Europe device types are narrowed. For any other type the list comes back
        // untouched.
        if (DeviceTypeUtil.isEasternEuropeDevice(deviceTypeCode)) {
            // Entries whose country code is not in DeviceTypeUtil.EASTERN_EUROPE_SAFE_TYPE_CODE
            // are removed in place, and the survivors keep their order.
            for (int i = 0; i < safeTypeList.size(); i++) {
                boolean hasValue = false;
                for (int countryCode : DeviceTypeUtil.EASTERN_EUROPE_SAFE_TYPE_CODE) {
                    // Each int from the array becomes its decimal text, so a list code with a
                    // leading zero would not match. The codes in getSafeTypeList have none.
                    if (safeTypeList.get(i).getCountryCode().equalsIgnoreCase(String.valueOf(countryCode))) {
                        hasValue = true;
                        break;
                    }
                }
                if (!hasValue) {
                    safeTypeList.remove(i);
                    // Stepping i back offsets the shift caused by remove. Take [A, B, C] with B
                    // dropped at i = 1: C moves to index 1, i becomes 0, and the loop's i++ checks
                    // index 1 again, so C is not skipped.
                    i--;
                }
            }
        }
        // Returns the same list instance it was given. It may now be shorter, or empty if no
        // country matched.
        return safeTypeList;
    }

    /**
     * description 获取设备安规支持的国家
     */
    public static List<String> getDeviceSafeTypeCountryCode() {
        // Defaults to an empty list, which getSafeTypeListByCountry treats as no restriction.
        List<String> deviceSafeTypeCountryCodeList = new ArrayList<>();
        try {
            List<String> senceCountryCodeList = new ArrayList<>();
            // Only device types for which isSenceAustraliaDevice is true restrict the result, to
            // country "0", the country of the AS4777 entries.
            if (DeviceTypeUtil.isSenceAustraliaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                senceCountryCodeList.add("0");
            }
            deviceSafeTypeCountryCodeList = senceCountryCodeList;
        } catch (Exception e) {
            // Any exception in the device lookup, such as a null device info object, yields an
            // empty list instead of propagating.
            deviceSafeTypeCountryCodeList = new ArrayList<>();
        }
        return deviceSafeTypeCountryCodeList;
    }

    /**
     * description 根据国家code从所有安规中找出相应的安规列表
     */
    public static List<SafeTypeBean> getSafeTypeListByCountry(Context context, List<String> countryCodeList) {
        List<SafeTypeBean> safeTypeList = new ArrayList<>();
        // The full list for the connected device is built first, with the Eastern Europe filter
        // already applied.
        getSafeTypeList(context, safeTypeList);
        // A null or empty request means no filter, so the whole list comes back.
        if (countryCodeList == null || countryCodeList.isEmpty()) {
            return safeTypeList;
        }
        List<SafeTypeBean> countryCodeTypeList = new ArrayList<>();
        // The output is grouped in the order of countryCodeList, and within each group in list
        // order. A code repeated in the request adds its entries again, and an unknown code adds
        // nothing. For example, ["0"] gives 18 AS4777 entries on a default-branch device but only
        // 4 on an H2 device over version 3000.
        for (String countryCode : countryCodeList) {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                if (safeTypeBean.getCountryCode().equalsIgnoreCase(countryCode)) {
                    countryCodeTypeList.add(safeTypeBean);
                }
            }
        }
        return countryCodeTypeList;
    }

    /**
     * description 获取安规的国家
     */
    public static List<ValueBean> getSafeTypeCountry(Context context, List<SafeTypeBean> safeTypeList) {
        // Builds one ValueBean per distinct country code, in first-seen order, taking the label of
        // that first entry. The list must not be null, because it is iterated directly.
        List<ValueBean> safetyCountryList = new ArrayList<>();
        for (SafeTypeBean safeTypeBean : safeTypeList) {
            boolean hasValue = false;
            // Linear search over the result built so far. Belgium's two entries (country 2)
            // produce one bean, and China (16) lands after Portugal even though two more China
            // entries follow much later.
            for (ValueBean valueBean : safetyCountryList) {
                if (valueBean.getValue().equalsIgnoreCase(safeTypeBean.getCountryCode())) {
                    hasValue = true;
                    break;
                }
            }
            if (!hasValue) {
                // The bean carries the country code, which the duplicate check above reads back
                // through getValue, and the localized label.
                safetyCountryList.add(new ValueBean(safeTypeBean.getCountryCode(), safeTypeBean.getCountry()));
            }
        }
        return safetyCountryList;
    }

    /**
     * description 根据国家获取安规
     */
    public static List<ValueBean> getSafeCodeByCountry(Context context, String country, List<SafeTypeBean> safeTypeList) {
        // Keeps, in list order, the entries whose country code equals country ignoring case,
        // pairing each safe code with its standard name. Country "13" gives 6 G98, 26 G99, 101
        // G98NI and 102 G99NI.
        List<ValueBean> safetyBeanList = new ArrayList<>();
        for (SafeTypeBean safeTypeBean : safeTypeList) {
            if (safeTypeBean.getCountryCode().equalsIgnoreCase(country)) {
                safetyBeanList.add(new ValueBean(safeTypeBean.getSafeCode(), safeTypeBean.getSafeTypeName()));
            }
        }
        return safetyBeanList;
    }

    /**
     * description 判断是否存在该安规国家
     */
    public static boolean isExistSafeTypeCountry(String countryCode) {
        List<SafeTypeBean> safeTypeList = new ArrayList<>();
        // The list is rebuilt from the top activity on every call, so the answer follows the
        // current device type and the Eastern Europe filter.
        getSafeTypeList(ActivityUtils.getTopActivity(), safeTypeList);
        if (!safeTypeList.isEmpty()) {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                // Country codes here are decimal strings, so a hex prefix such as "0e" has to be
                // converted to "14" before calling.
                if (safeTypeBean.getCountryCode().equalsIgnoreCase(countryCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * description 判断是否存在该安规代码
     */
    public static boolean isExistSafeTypeCode(String code2) {
        List<SafeTypeBean> safeTypeList = new ArrayList<>();
        // The list is rebuilt on every call, as in isExistSafeTypeCountry.
        getSafeTypeList(ActivityUtils.getTopActivity(), safeTypeList);
        if (!safeTypeList.isEmpty()) {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                // Matches a safe code under any country. "13" returns true through EN50549_A
                // whichever of countries 18, 28 or 34 is meant, and "37" matches Default_50Hz
                // through several countries.
                if (safeTypeBean.getSafeCode().equalsIgnoreCase(code2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * description 根据从机code获取瓦数无功字符串
     */
    public static List<String> getWattVarData(Context context, int code, List<String> strList) {
        // Each known code appends 22 display strings through setData, and any other code returns
        // strList unchanged. The values go after whatever strList already holds, so reusing a list
        // adds another 22.
        switch (code) {
            case 20:
                // Code 20 is the only case here whose second flag is disabled. Every other case
                // enables both flags.
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_disabled),
                        "207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "250", "265", "30% Leading", "0%", "0%", "30% Lagging", "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
            case 21:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "248", "258", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "258", "60% Leading", "0%", "0%", "60% Lagging", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            case 22:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "255", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "260", "60% Leading", "0%", "0%", "60% Lagging", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            // Cases 23, 30, 31 and 34 pass identical values. Case 36 differs from them only in its
            // second voltage group. Changing one case leaves the others as they are.
            case 23:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258", "44% Leading", "0%", "0%", "60% Lagging", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 24:
                return setData(strList, context.getString(R.string.local_enabled),
                        context.getString(R.string.local_enabled),
                        "207", "220", "250", "258", "100%", "100%", "100%", "20%",
                        "207", "220", "250", "258", "30% Leading", "0%", "0%", "30% Lagging", "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
            // Cases 25 to 29 pass identical values, with a second voltage group of 208 to 253 V
            // and 44% at both ends.
            case 25:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 26:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 27:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 28:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 29:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 30:
                return setData(strList, context.getString(R.string.local_enabled),
                        context.getString(R.string.local_enabled),
                        "207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258", "44% Leading", "0%", "0%", "60% Lagging", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 31:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258", "44% Leading", "0%", "0%", "60% Lagging", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 32:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "253", "31% Leading", "0%", "0%", "44% Lagging", "0.95 Leading", "Unity", "Unity", "0.9 Lagging");
            case 33:
                // Case 33 is the only one whose second voltage group starts at 205, running 205,
                // 220, 235 and 250 V.
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "205", "220", "235", "250", "30% Leading", "0%", "0%", "30% Lagging", "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
            case 34:
                return setData(strList, context.getString(R.string.local_enabled),
                        context.getString(R.string.local_enabled),
                        "207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258", "44% Leading", "0%", "0%", "60% Lagging", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 35:
                return setData(strList, context.getString(R.string.local_enabled),
                        context.getString(R.string.local_enabled),
                        "207", "220", "250", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "235", "255", "30% Leading", "0%", "0%", "40% Lagging", "0.954 Leading", "Unity", "Unity", "0.92 Lagging");
            case 36:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "215", "230", "240", "255", "44% Leading", "0%", "0%", "60% Lagging", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            // Case 37 has the narrowest ranges, 207 to 246 V first and 207 to 244 V second, with
            // 60% and 0.8 at both ends.
            case 37:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207", "220", "241", "246", "100%", "100%", "100%", "20%",
                        "207", "220", "235", "244", "60% Leading", "0%", "0%", "60% Lagging", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            default:
                return strList;
        }
    }

    /**
     * description 根据从机code获取瓦数无功字符串-项目新
     */
    public static List<String> getWattVarDataNew(Context context, int code, List<String> strList) {
        // The keys are the country 0 safe codes of the default branch of getSafeTypeList, plus
        // 5148. Values here use one decimal place and signed reactive percentages, so "-60.0%"
        // stands where getWattVarData writes "60% Lagging".
        switch (code) {
            case 5:
                // Safe code 5 enables the first flag and disables the second. Its other 20 values
                // equal those of cases 56, 75, 81 and 83.
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_disabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "240.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 62:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "248.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 5148:
                // 5148 is the only case that disables the first flag and enables the second. Its
                // second voltage group uses half-volt values, 218.5 to 241.5 V.
                return setData(strList, context.getString(R.string.local_disabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "218.5", "225.4", "234.6", "241.5", "43.5%", "0%", "0%", "-43.5%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 55:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "250.0", "265.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "205.0", "220.0", "235.0", "250.0", "30.0%", "0%", "0%", "-30.0%", "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
            case 56:
                // Cases 56, 75, 81 and 83 pass identical values, and so do 57, 77, 78, 79 and 80.
                // Changing one leaves its twins untouched.
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "240.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 57:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "259.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "208.0", "220.0", "241.0", "253.0", "44.0%", "0%", "0%", "-44.0%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 73:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "248.0", "258.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "248.0", "258.0", "60.0%", "0%", "0%", "-60.0%", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            case 74:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "255.0", "265.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "248.0", "260.0", "60.0%", "0%", "0%", "-60.0%", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            case 75:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "240.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 76:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "250.0", "258.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "250.0", "258.0", "30.0%", "0%", "0%", "-30.0%", "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
            case 77:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "259.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "208.0", "220.0", "241.0", "253.0", "44.0%", "0%", "0%", "-44.0%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 78:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "259.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "208.0", "220.0", "241.0", "253.0", "44.0%", "0%", "0%", "-44.0%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 79:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "259.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "208.0", "220.0", "241.0", "253.0", "44.0%", "0%", "0%", "-44.0%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 80:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "259.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "208.0", "220.0", "241.0", "253.0", "44.0%", "0%", "0%", "-44.0%", "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
            case 81:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "240.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 83:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "240.0", "258.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 84:
                // Case 84 is the only one here with unequal reactive limits (30.0% and -40.0%) and
                // unequal power factors (0.954 and 0.92).
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "250.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "205.0", "220.0", "235.0", "255.0", "30.0%", "0%", "0%", "-40.0%", "0.954 Leading", "Unity", "Unity", "0.92 Lagging");
            case 85:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "253.0", "260.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "215.0", "230.0", "240.0", "255.0", "44.0%", "0%", "0%", "-60.0%", "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
            case 86:
                return setData(strList, context.getString(R.string.local_enabled), context.getString(R.string.local_enabled),
                        "207.0", "220.0", "241.0", "246.0", "100.0%", "100.0%", "100.0%", "20.0%",
                        "207.0", "220.0", "235.0", "244.0", "60.0%", "0%", "0%", "-60.0%", "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
            // Safe codes absent from this switch, such as 82, return strList as it was.
            default:
                return strList;
        }
    }

    /**
     * Appends the 22 arguments in parameter order and returns the same list, so strList must not
     * be null. The fixed positions are what a reader of the result relies on.
     */
    private static List<String> setData(List<String> strList, String volt61870, String volt61850,
                                        String volt62732, String volt63780, String volt64853, String volt65958,
                                        String power61872, String power62732, String power63780, String power64853,
                                        String volt61874, String volt62735, String volt63784, String volt64856,
                                        String power61876, String power62733, String power63781, String power64854,
                                        String pf61878, String pf62734, String pf63782, String pf64855) {
        // Positions count from strList's size before the call. For an empty list the two flags
        // land at index 0 and 1.
        strList.add(volt61870);
        strList.add(volt61850);
        // The first voltage group fills indexes 2 to 5 with " V" added. %s prints the text as
        // given, so "207.0" becomes "207.0 V".
        strList.add(String.format("%s V", volt62732));
        strList.add(String.format("%s V", volt63780));
        strList.add(String.format("%s V", volt64853));
        strList.add(String.format("%s V", volt65958));
        // The power strings at indexes 6 to 9 are added unchanged, percent sign included.
        strList.add(power61872);
        strList.add(power62732);
        strList.add(power63780);
        strList.add(power64853);
        // The second voltage group fills indexes 10 to 13, formatted the same way, so "218.5"
        // becomes "218.5 V".
        strList.add(String.format("%s V", volt61874));
        strList.add(String.format("%s V", volt62735));
        strList.add(String.format("%s V", volt63784));
        strList.add(String.format("%s V", volt64856));
        // Indexes 14 to 17 take the four values that getWattVarData writes as "30% Leading" and
        // getWattVarDataNew writes as "30.0%".
        strList.add(power61876);
        strList.add(power62733);
        strList.add(power63781);
        strList.add(power64854);
        // The power-factor strings fill indexes 18 to 21, which ends the block of 22.
        strList.add(pf61878);
        strList.add(pf62734);
        strList.add(pf63782);
        strList.add(pf64855);
        // Returns the list object it was given, which lets each switch case return the call
        // directly.
        return strList;
    }
}
