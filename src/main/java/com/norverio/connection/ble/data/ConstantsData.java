/*
 * Static lookups that classify a battery work-mode code, build the battery brand choices offered
 * for a device, and estimate rated power from a serial number. The boolean checks compare a string
 * code against fixed sets, and each compares from the constant side, so a null code gives false
 * rather than an exception. The brand-list builders return fresh lists of DataCommonBean name/code
 * pairs. Which entries appear depends on the device type code, customer flags and, for one series,
 * the serial. The two power lookups read the same three serial characters but use separate tables,
 * so the caller must pick the one that matches the device's phase count.
 */
package com.norverio.connection.ble.data;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class ConstantsData {

    /**
     * Code shared by the universal lithium check below and by the "27" entries that several brand
     * lists add by literal.
     */
    private static final String BRAND_UNIVERSAL_LITHIUM = "27";

    /**
     * True only when workMode is exactly "27". The device type plays no part in the result.
     */
    public static boolean isUniversalLithiumBattery(String workMode, String deviceType) {
        return BRAND_UNIVERSAL_LITHIUM.equals(workMode);
    }

    //是否是B2电池
    public static boolean isB2Battery(String workMode) {
        // A null or unknown code gives false.
        return "22".equals(workMode);
    }

    /**
     * Matches four codes: "22", "112", "24" and "113". Of these, only "22" and "24" also fall in
     * isSajBattery's set.
     */
    public static boolean isBatteryAdvancedSettingProtocol(String workMode) {
        return "22".equals(workMode)
                || "112".equals(workMode)
                || "24".equals(workMode)
                || "113".equals(workMode);
    }

    /**
     * The accepted set depends on the device region. For example, workMode "22" is true on a
     * device that is not US low-volt, but false on a US low-volt one, where only "13" and "47"
     * qualify.
     */
    public static boolean isHighVoltBattery(String workMode, String deviceType) {
        // Checked first, so a US low-volt device never reaches the eight-code list in the else
        // branch.
        if (DeviceTypeUtil.isUsLowVoltDevice(deviceType)) {
            return "13".equals(workMode)
                    || "47".equals(workMode);
        } else {
            return "22".equals(workMode)
                    || "112".equals(workMode)
                    || "24".equals(workMode)
                    || "25".equals(workMode)
                    || "42".equals(workMode)
                    || "43".equals(workMode)
                    || "113".equals(workMode)
                    || "26".equals(workMode);
        }
    }

    /**
     * Eleven codes count as having a wake-up feature. "24" is the only one that
     * isWithAutoWakeUpBattery also accepts.
     */
    public static boolean isWithWakeUpBattery(String workMode) {
        return "22".equals(workMode)
                || "112".equals(workMode)
                || "3".equals(workMode)
                || "13".equals(workMode)
                || "24".equals(workMode)
                || "25".equals(workMode)
                || "40".equals(workMode)
                || "41".equals(workMode)
                || "42".equals(workMode)
                || "43".equals(workMode)
                || "26".equals(workMode)
                ;
    }

    /**
     * A single code, "24", which is a subset of the wake-up set above.
     */
    public static boolean isWithAutoWakeUpBattery(String workMode) {
        return "24".equals(workMode);
    }

    /**
     * Four codes; "3" and "13" are in the wake-up set but not the advanced-setting set.
     */
    public static boolean isSajBattery(String workMode) {
        return "3".equals(workMode)
                || "13".equals(workMode)
                || "22".equals(workMode)
                || "24".equals(workMode);
    }

    public static boolean isAcidBattery(String workMode) {
        // Also drives the lead-acid label in getBatTypeString.
        return "2".equals(workMode);
    }

    public static boolean isNoBattery(String workMode) {
        // Also drives the no-battery label in getBatTypeString.
        return "0".equals(workMode);
    }

    /**
     * Both conditions must hold: code "26" on any other device type gives false.
     */
    public static boolean isAsiaAfricaDeviceSpecialBattery(String workMode, String deviceType) {
        return DeviceTypeUtil.isAsiaAfricaDevice(deviceType)
                && "26".equals(workMode);
    }

    public static boolean isPylonScBattery(String workMode) {
        return "21".equals(workMode);
    }


    /**
     * Only three labels exist. "0" gives the no-battery text, "2" gives lead acid, and every other
     * value, including null or an unrecognised code, falls through to the lithium label.
     */
    public static String getBatTypeString(Context context, String batType) {
        if (isNoBattery(batType)) {//无电池
            return context.getString(R.string.local_no_battery);
        } else if (isAcidBattery(batType)) {//酸电池
            return context.getString(R.string.local_lead_acid);
        } else {//锂电池
            return context.getString(R.string.local_lithium_battery);
        }
    }

    //特殊电池
    public static List<DataCommonBean> getSpecialBrand(Context context, String deviceType) {
        // Fixed list of four choices, "0", "27", "26" and "2", in that order. It is rebuilt on
        // every call, so callers may change it freely.
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
        list.add(new DataCommonBean(context.getString(R.string.local_saj_brand_universal_lithium), "27"));
        list.add(new DataCommonBean(context.getString(R.string.local_saj_brand_26), "26"));
        list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
        return list;
    }

    /**
     * Fixed two-entry list: no battery ("0") and universal lithium ("27").
     */
    public static List<DataCommonBean> getStoreBatteryBrandList30K(Context context) {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
        list.add(new DataCommonBean(context.getString(R.string.local_saj_brand_universal_lithium), "27"));
        return list;
    }


    /**
     * Convenience overload that reads the device type code and serial from the BleDataManager
     * singleton. The device info it returns is dereferenced twice, so it must be non-null before
     * this is called.
     */
    public static List<DataCommonBean> getStoreBatteryBrandList(Context context) {
        return getStoreBatteryBrandList(context, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSn());
    }

    /**
     * Picks one branch by checking device predicates and customer flags in a fixed order, and the
     * first match wins. A type that satisfies several predicates therefore gets the list of the
     * earliest one. Display strings come from resources, except for several fixed literal names.
     * After the list is built, a final pass may relabel some entries. The codes are never changed.
     */
    public static List<DataCommonBean> getStoreBatteryBrandList(Context context, String deviceType, String SN) {
        List<DataCommonBean> list = new ArrayList<>();
        // Everything inside this block applies to devices that satisfy isStoreH2. All other
        // devices take the else branch at the end, which uses a different set of codes such as
        // "3", "8" and "14".
        if (DeviceTypeUtil.isStoreH2(deviceType)) {
            if (DeviceTypeUtil.isUsHighVoltDevice(deviceType)) {
                // Within US high-volt devices, this customer gets only two choices, "0" and "22".
                // Everyone else gets six, plus at most one more from the nested customer checks.
                if (Customer.isESajHome()) {
                    list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                } else {
                    list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                    list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                    list.add(new DataCommonBean(context.getString(R.string.local_pylon_sc), "21"));
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                    list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_40), "40"));
                    list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_41), "41"));
                    // These two customer checks are exclusive, so at most one of codes "42" and
                    // "43" is added.
                    if (Customer.isEnsim()) {
                        list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_42), "42"));
                    } else if (Customer.isArkchu()) {
                        list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_43), "43"));
                    }
                }
            } else if (DeviceTypeUtil.isUsLowVoltDevice(deviceType)) {
                // US low-volt devices get sixteen choices with no customer variation. The last six
                // use fixed literal names, so the relabel pass at the end, which matches on
                // resource strings, cannot touch them.
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_low_voltage), "8"));
                list.add(new DataCommonBean(context.getString(R.string.local_saj_can_b2), "13"));
                list.add(new DataCommonBean(context.getString(R.string.local_dyness_h), "20"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_sc), "21"));
                list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_discover_lynk), "44"));
                list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_LAC), "45"));
                list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_sunwods), "46"));
                list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_ruixu), "47"));
                list.add(new DataCommonBean("Homegrid", "48"));
                list.add(new DataCommonBean("RENON", "49"));
                list.add(new DataCommonBean("Pytes", "50"));
                list.add(new DataCommonBean("EG4", "51"));
                list.add(new DataCommonBean("Zetara", "52"));
                list.add(new DataCommonBean("Felicity", "53"));
            } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceType)) {
                // Includes "26" with a literal name. Paired with isAsiaAfricaDeviceSpecialBattery,
                // this is the only device branch offering "26".
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_sc), "21"));
                list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                list.add(new DataCommonBean("SAJ-51V", "26"));
                list.add(new DataCommonBean(context.getString(R.string.local_saj_brand_universal_lithium), "27"));
            } else if (DeviceTypeUtil.isHS3ThreePhaseDevice(deviceType) ||
                    DeviceTypeUtil.isHS3SinglePhaseDevice(deviceType) ||
                    DeviceTypeUtil.isAS3ThreePhaseDevice(deviceType) ||
                    DeviceTypeUtil.isAS3SinglePhaseDevice(deviceType)
            ) {
                // HS3/AS3 devices always get two entries, "0" and "24"; the customer flag only
                // changes which label the "24" entry shows.
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                if (Customer.isLongi()) {
                    list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_24_longi), "24"));
                } else if (Customer.isEiko()) {
                    list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_24_eiko), "24"));
                } else {
                    list.add(new DataCommonBean(context.getString(R.string.local_battery_brand_24), "24"));
                }
            } else if (DeviceTypeUtil.isCM1Device(deviceType)) {
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
            } else if (DeviceTypeUtil.isCm2Device(deviceType)) {
                // The only branch with no "0" entry, so the returned list has a single choice,
                // "113".
                list.add(new DataCommonBean("CM2-BMS", "113"));
            } else if (DeviceTypeUtil.isCh2Device(deviceType)) {
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                // Customer style takes priority over the serial here, so the isSpecialCh2 serial
                // check runs only when this flag is false. That is also the only place the SN
                // parameter is used.
                if (Customer.isGhStyle()) {
                    list.add(new DataCommonBean("GH LI VEGA 60 C&I", "21"));
                } else {
                    // The serial only changes the label of code "112"; the code itself is the same
                    // in both arms.
                    if (EmsDeviceBean.isSpecialCh2(SN)) {
                        list.add(new DataCommonBean(context.getString(R.string.local_can_bu_100a), "112"));
                    } else {
                        list.add(new DataCommonBean(context.getString(R.string.local_cb2_can), "112"));
                    }
                    list.add(new DataCommonBean(context.getString(R.string.local_general_battery_protocol_01), "21"));
                }
            } else if (DeviceTypeUtil.isH2_15_30KLogic(deviceType)) {
                // For this series the list grows from "0" and "22" up to four entries. "20" is
                // added only for the style customer, and "27" only when isH2_15_30kDevice also
                // holds. For example, a non-style customer with that device gets "0", "22" and
                // "27".
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                if (Customer.isGhStyle()) {
                    list.add(new DataCommonBean(context.getString(R.string.local_dyness_h), "20"));
                }
                if (Customer.isLongi()) {
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can_longi), "22"));
                } else {
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                }
                if (DeviceTypeUtil.isH2_15_30kDevice(deviceType)) {
                    list.add(new DataCommonBean(context.getString(R.string.local_saj_brand_universal_lithium), "27"));
                }
            } else if (Customer.isLongi()) {
                // Reached only when no device-series predicate above matched, so this customer
                // check acts as a fallback for the remaining store types.
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                list.add(new DataCommonBean(context.getString(R.string.local_b2_can_longi), "22"));
            } else if (Customer.isGhStyle()) {
                // Same five codes as the generic else branch below, but with "0" placed last and
                // no "23".
                list.add(new DataCommonBean(context.getString(R.string.local_dyness_h), "20"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_sc), "21"));
                list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
            } else {
                // The remaining H2 types are split into two groups. HS2/AS2 devices get two
                // choices. The rest get five, plus "23" only when the type is neither an H2
                // single-phase nor an H2 three-phase logic device.
                if (DeviceTypeUtil.isHS2ThreePhaseDevice(deviceType) ||
                        DeviceTypeUtil.isHS2SinglePhaseDevice(deviceType) ||
                        DeviceTypeUtil.isAS2SinglePhaseDevice(deviceType) ||
                        DeviceTypeUtil.isAS2ThreePhaseDevice(deviceType)
                ) {
                    list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                } else {
                    list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                    list.add(new DataCommonBean(context.getString(R.string.local_dyness_h), "20"));
                    list.add(new DataCommonBean(context.getString(R.string.local_pylon_sc), "21"));
                    list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                    list.add(new DataCommonBean(context.getString(R.string.local_b2_can), "22"));
                    if (!DeviceTypeUtil.isH2SinglePhaseLogic(deviceType) && !DeviceTypeUtil.isH2ThreePhaseLogic(deviceType)) {
                        list.add(new DataCommonBean(context.getString(R.string.local_cfe_high), "23"));
                    }

                }
            }

        } else {
            // Devices outside the isStoreH2 family: the style customer gets six entries with "0"
            // last, while others get twelve entries with "0" first.
            if (Customer.isGhStyle()) {
                list.add(new DataCommonBean(context.getString(R.string.local_saj_can), "3"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_can), "8"));
                list.add(new DataCommonBean(context.getString(R.string.local_dyness_can), "4"));
                list.add(new DataCommonBean(context.getString(R.string.local_cfe_can), "14"));
                list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
            } else {
                list.add(new DataCommonBean(context.getString(R.string.local_no_battery), "0"));
                list.add(new DataCommonBean(context.getString(R.string.local_saj_can), "3"));
                list.add(new DataCommonBean(context.getString(R.string.local_pylon_can), "8"));
                list.add(new DataCommonBean(context.getString(R.string.local_dbyness_48_v), "4"));
                list.add(new DataCommonBean(context.getString(R.string.local_dbyness_51_v), "12"));
                list.add(new DataCommonBean(context.getString(R.string.local_lead_acid), "2"));
                list.add(new DataCommonBean(context.getString(R.string.local_weco), "9"));
                list.add(new DataCommonBean(context.getString(R.string.local_uz_can), "10"));
                list.add(new DataCommonBean(context.getString(R.string.local_saj_can_b2), "13"));
                list.add(new DataCommonBean(context.getString(R.string.local_cfe_can), "14"));
                list.add(new DataCommonBean(context.getString(R.string.local_za_fw_can), "15"));
                list.add(new DataCommonBean(context.getString(R.string.local_za_smd_can), "16"));
            }
        }


        // Relabel pass for one customer flag. It compares each entry's name with three localized
        // resource strings and renames matches in place, keeping each code unchanged. Entries
        // built from literal names never match. Two list entries showing the same resource text
        // would both be renamed.
        if (Customer.isAmbrionOem()) {
            for (DataCommonBean dataCommonBean : list) {
                if (context.getString(R.string.local_b2_can).equals(dataCommonBean.getName())) {
                    dataCommonBean.setName("Ambrion");
                } else if (context.getString(R.string.local_saj_can).equals(dataCommonBean.getName())) {
                    dataCommonBean.setName("Ambrion-CAN");
                } else if (context.getString(R.string.local_saj_can_b2).equals(dataCommonBean.getName())) {
                    dataCommonBean.setName("Ambrion-B2");
                }
            }
        }
        return list;
    }

    public static List<WorkWeekBean> getWeekList(Context context) {
        // Seven entries, indices 0 through 6 running Monday to Sunday, each created with its flag
        // false.
        List<WorkWeekBean> list = new ArrayList<>();
        list.add(new WorkWeekBean(0, context.getString(R.string.local_monday), false));
        list.add(new WorkWeekBean(1, context.getString(R.string.local_tuesday), false));
        list.add(new WorkWeekBean(2, context.getString(R.string.local_wednesday), false));
        list.add(new WorkWeekBean(3, context.getString(R.string.local_thursday), false));
        list.add(new WorkWeekBean(4, context.getString(R.string.local_friday), false));
        list.add(new WorkWeekBean(5, context.getString(R.string.local_saturday), false));
        list.add(new WorkWeekBean(6, context.getString(R.string.local_sunday), false));
        return list;
    }

    /**
     * Estimates rated power from three serial characters. Unmatched codes and null, empty or
     * too-short serials all return 0.
     */
    public static long getSinglePhasePowerFromSn(String sn) {
        long power = 0L;
        // The length check guards the substring below: a serial of six characters or fewer would
        // make substring(4, 7) throw.
        if (TextUtils.isEmpty(sn) || sn.length() < 7) {
            return power;
        }
        // Takes the fifth through seventh characters (end index exclusive). For example, serial
        // "ABCD502XYZ" yields "502", which maps to 5000.
        String str = sn.substring(4, 7);
        switch (str) {
            case "072":
                power = 700;
                break;
            case "082":
                power = 800;
                break;
            case "102":
                power = 1000;
                break;
            case "122":
                power = 1200;
                break;
            case "123":
                power = 12000;
                break;
            case "142":
                power = 1400;
                break;
            case "152":
                power = 1500;
                break;
            case "182":
                power = 1800;
                break;
            case "202":
                power = 2000;
                break;
            case "222":
                power = 2200;
                break;
            case "225":
                power = 2250;
                break;
            case "252":
                power = 2500;
                break;
            case "302":
                power = 3000;
                break;
            case "362":
                power = 3600;
                break;
            case "402":
                power = 4000;
                break;
            case "462":
                power = 4600;
                break;
            case "502":
                power = 5000;
                break;
            case "602":
                power = 6000;
                break;
            case "702":
                power = 7000;
                break;
            case "762":
                power = 7600;
                break;
            case "802":
                power = 8000;
                break;
            case "862":
                power = 8600;
                break;
            case "902":
                power = 9000;
                break;
            case "962":
                power = 9600;
                break;
            case "992":
                power = 9900;
                break;
            case "103":
                power = 10000;
                break;
            case "114":
                power = 11400;
                break;
            default:
                break;
        }
        return power;
    }

    /**
     * Three-phase counterpart with its own table. The same three characters can map differently
     * here: "114" gives 110000 rather than the 11400 of the single-phase table.
     */
    public static long getThreePhasePowerFromSn(String sn) {
        long power = 0L;
        if (TextUtils.isEmpty(sn) || sn.length() < 7) {
            return power;
        }
        // Same extraction as the single-phase lookup. For example, "ABCD153XYZ" yields "153",
        // which maps to 15000.
        String str = sn.substring(4, 7);
        switch (str) {
            case "033":
                power = 3000;
                break;
            case "043":
                power = 4000;
                break;
            case "053":
                power = 5000;
                break;
            case "063":
                power = 6000;
                break;
            case "083":
                power = 8000;
                break;
            case "093":
                power = 9000;
                break;
            case "103":
                power = 10000;
                break;
            case "104":
                power = 100000;
                break;
            case "114":
                power = 110000;
                break;
            case "123":
                power = 12000;
                break;
            case "125":
                power = 125000;
                break;
            case "153":
                power = 15000;
                break;
            case "173":
                power = 17000;
                break;
            case "203":
                power = 20000;
                break;
            case "223":
                power = 22000;
                break;
            case "253":
                power = 25000;
                break;
            case "293":
                power = 29900;
                break;
            case "303":
                power = 30000;
                break;
            case "333":
                power = 33000;
                break;
            case "363":
                power = 36000;
                break;
            case "403":
                power = 40000;
                break;
            case "503":
                power = 50000;
                break;
            case "603":
                power = 60000;
                break;
            case "633":
                power = 63000;
                break;
            case "703":
                power = 70000;
                break;
            case "753":
                power = 75000;
                break;
        }
        // With no default case, any unmatched code leaves power at its initial 0.
        return power;
    }
}
