/*
 * Describes the data points shown for a meter and sorts meters into kinds by serial number. Each
 * instance builds three sets of data-point beans (id, localized label, unit) as field
 * initializers, and three getters hand them out as fixed lists: a base set, a parallel Ct set with
 * its own ids, and an M003 set. isReadM003 looks for "M003" in ddf. The static helpers read the
 * 9th and 10th characters of a serial and map them to a meter kind and a label text. They share no
 * state with the instance fields.
 */
package com.norverio.connection.sep.meter.business;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.Arrays;
import java.util.List;

/**
 * Every label is resolved through ActivityUtils.getTopActivity() while the fields are initialized,
 * so an instance can only be built while an activity is on top. Its labels stay in the language of
 * that moment, so a later locale change needs a new instance. The getters return the same bean
 * objects on every call, so a change one caller makes to a bean is seen by the next caller.
 */
public class EManagerBusinessMeterInfoModel {
    /**
     * Built with an id only, with no label or unit, unlike the data points that follow.
     */
    public DataIdBean.IdBean meterDataType = DataIdBean.IdBean.Builder.aIdBean("2000").build();
    /**
     * Counterpart of meterDataType for the Ct set, and likewise carries an id only.
     */
    public DataIdBean.IdBean meterDataTypeCt = DataIdBean.IdBean.Builder.aIdBean("2001").build();
    /**
     * 总有功功率
     */
    public DataIdBean.IdBean totalActivePower = DataIdBean.IdBean.Builder.aIdBean("113").name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();
    /**
     * 总无功功率
     */
    public DataIdBean.IdBean totalReactivePower = DataIdBean.IdBean.Builder.aIdBean("117").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power)).unit("Var").build();
    /**
     * 电网频率
     */
    public DataIdBean.IdBean gridFreq = DataIdBean.IdBean.Builder.aIdBean("112").name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq)).unit("Hz").build();
    /**
     * L1 功率
     */
    public DataIdBean.IdBean powerL1 = DataIdBean.IdBean.Builder.aIdBean("114").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L1 电压
     */
    public DataIdBean.IdBean voltL1 = DataIdBean.IdBean.Builder.aIdBean("105").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L1 电流
     */
    public DataIdBean.IdBean currL1 = DataIdBean.IdBean.Builder.aIdBean("101").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L2 功率
     */
    public DataIdBean.IdBean powerL2 = DataIdBean.IdBean.Builder.aIdBean("115").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L2 电压
     */
    public DataIdBean.IdBean voltL2 = DataIdBean.IdBean.Builder.aIdBean("106").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L2 电流
     */
    public DataIdBean.IdBean currL2 = DataIdBean.IdBean.Builder.aIdBean("102").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L3 功率
     */
    public DataIdBean.IdBean powerL3 = DataIdBean.IdBean.Builder.aIdBean("116").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L3 电压
     */
    public DataIdBean.IdBean voltL3 = DataIdBean.IdBean.Builder.aIdBean("107").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L3 电流
     */
    public DataIdBean.IdBean currL3 = DataIdBean.IdBean.Builder.aIdBean("103").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * 总卖电量
     */
    public DataIdBean.IdBean totalSaleEnergy = DataIdBean.IdBean.Builder.aIdBean("137").name(ActivityUtils.getTopActivity().getString(R.string.local_total_sale_energy)).unit("kWh").build();
    /**
     * 总电网消耗
     */
    public DataIdBean.IdBean totalBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("133").name(ActivityUtils.getTopActivity().getString(R.string.local_total_buy_energy)).unit("kWh").build();
    /**
     * 当日卖电量
     */
    public DataIdBean.IdBean todaySaleEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_sale_energy)).unit("kWh").build();
    /**
     * 当日电网消耗
     */
    public DataIdBean.IdBean todayBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_buy_energy)).unit("kWh").build();

    /**
     * 总功率因数
     */
    public DataIdBean.IdBean totalPowerFactor = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_total_power_factor)).unit("").build();
    /**
     * L1 功率因数
     */
    public DataIdBean.IdBean powerFactorL1 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
    /**
     * L1 频率
     */
    public DataIdBean.IdBean frequencyL1 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();
    /**
     * L2 功率因数
     */
    public DataIdBean.IdBean powerFactorL2 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
    /**
     * L2 频率
     */
    public DataIdBean.IdBean frequencyL2 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();
    /**
     * L3 功率因数
     */
    public DataIdBean.IdBean powerFactorL3 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
    /**
     * L3 频率
     */
    public DataIdBean.IdBean frequencyL3 = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();


    /**
     * 总有功功率
     */
    public DataIdBean.IdBean totalActivePowerCt = DataIdBean.IdBean.Builder.aIdBean("313").name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();
    /**
     * 总无功功率
     */
    public DataIdBean.IdBean totalReactivePowerCt = DataIdBean.IdBean.Builder.aIdBean("317").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power)).unit("Var").build();
    /**
     * 电网频率
     */
    public DataIdBean.IdBean gridFreqCt = DataIdBean.IdBean.Builder.aIdBean("312").name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq)).unit("Hz").build();
    /**
     * L1 功率
     */
    public DataIdBean.IdBean powerL1Ct = DataIdBean.IdBean.Builder.aIdBean("314").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L1 电压
     */
    public DataIdBean.IdBean voltL1Ct = DataIdBean.IdBean.Builder.aIdBean("305").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L1 电流
     */
    public DataIdBean.IdBean currL1Ct = DataIdBean.IdBean.Builder.aIdBean("301").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L2 功率
     */
    public DataIdBean.IdBean powerL2Ct = DataIdBean.IdBean.Builder.aIdBean("315").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L2 电压
     */
    public DataIdBean.IdBean voltL2Ct = DataIdBean.IdBean.Builder.aIdBean("306").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L2 电流
     */
    public DataIdBean.IdBean currL2Ct = DataIdBean.IdBean.Builder.aIdBean("302").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L3 功率
     */
    public DataIdBean.IdBean powerL3Ct = DataIdBean.IdBean.Builder.aIdBean("316").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L3 电压
     */
    public DataIdBean.IdBean voltL3Ct = DataIdBean.IdBean.Builder.aIdBean("307").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L3 电流
     */
    public DataIdBean.IdBean currL3Ct = DataIdBean.IdBean.Builder.aIdBean("303").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * 总发电量
     */
    public DataIdBean.IdBean totalSaleEnergyCt = DataIdBean.IdBean.Builder.aIdBean("337").name(ActivityUtils.getTopActivity().getString(R.string.local_total_plant_generation)).unit("kWh").build();
    /**
     * 总电网消耗
     */
    public DataIdBean.IdBean totalBuyEnergyCt = DataIdBean.IdBean.Builder.aIdBean("333").name(ActivityUtils.getTopActivity().getString(R.string.local_total_buy_energy)).unit("kWh").build();

    /**
     * Returns the base set of fourteen data points: the three totals first, then power, current
     * and voltage for each phase, then the two energy totals.
     */
    public List<DataIdBean.IdBean> getMeterDataM002() {
        // Within each phase the list order is power, current, voltage, which differs from the
        // order the fields are declared in (power, voltage, current); callers iterate in list
        // order. Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException, while set replaces an entry in place.
        return Arrays.asList(totalActivePower, totalReactivePower, gridFreq, powerL1, currL1, voltL1, powerL2, currL2, voltL2, powerL3, currL3, voltL3, totalSaleEnergy, totalBuyEnergy);
    }

    /**
     * Returns the Ct set, which mirrors getMeterDataM002 item by item with its own ids. Its first
     * energy entry carries the plant generation label rather than the sale energy label.
     */
    public List<DataIdBean.IdBean> getMeterDataCtM002() {
        // Same fourteen-item layout as the base list, so code that reads entries by position can
        // treat the two lists alike.
        return Arrays.asList(
                totalActivePowerCt, totalReactivePowerCt, gridFreqCt,
                powerL1Ct, currL1Ct, voltL1Ct,
                powerL2Ct, currL2Ct, voltL2Ct,
                powerL3Ct, currL3Ct, voltL3Ct,
                totalSaleEnergyCt, totalBuyEnergyCt);
    }

    /**
     * 总有功功率
     */
    public DataIdBean.IdBean totalActivePowerM003 = DataIdBean.IdBean.Builder.aIdBean("10").name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();
    /**
     * 总无功功率
     */
    public DataIdBean.IdBean totalReactivePowerM003 = DataIdBean.IdBean.Builder.aIdBean("14").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power)).unit("Var").build();
    /**
     * 电网频率
     */
    public DataIdBean.IdBean gridFreqM003 = DataIdBean.IdBean.Builder.aIdBean("26").name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq)).unit("Hz").build();
    /**
     * L1 功率
     */
    public DataIdBean.IdBean powerL1M003 = DataIdBean.IdBean.Builder.aIdBean("11").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L1 电压
     */
    public DataIdBean.IdBean voltL1M003 = DataIdBean.IdBean.Builder.aIdBean("4").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L1 电流
     */
    public DataIdBean.IdBean currL1M003 = DataIdBean.IdBean.Builder.aIdBean("7").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L2 功率
     */
    public DataIdBean.IdBean powerL2M003 = DataIdBean.IdBean.Builder.aIdBean("12").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L2 电压
     */
    public DataIdBean.IdBean voltL2M003 = DataIdBean.IdBean.Builder.aIdBean("5").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L2 电流
     */
    public DataIdBean.IdBean currL2M003 = DataIdBean.IdBean.Builder.aIdBean("8").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * L3 功率
     */
    public DataIdBean.IdBean powerL3M003 = DataIdBean.IdBean.Builder.aIdBean("13").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    /**
     * L3 电压
     */
    public DataIdBean.IdBean voltL3M003 = DataIdBean.IdBean.Builder.aIdBean("6").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    /**
     * L3 电流
     */
    public DataIdBean.IdBean currL3M003 = DataIdBean.IdBean.Builder.aIdBean("9").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    /**
     * 总卖电量
     */
    public DataIdBean.IdBean totalSaleEnergyM003 = DataIdBean.IdBean.Builder.aIdBean("45").name(ActivityUtils.getTopActivity().getString(R.string.local_total_sale_energy)).unit("wh").build();
    /**
     * 总电网消耗
     */
    public DataIdBean.IdBean totalBuyEnergyM003 = DataIdBean.IdBean.Builder.aIdBean("40").name(ActivityUtils.getTopActivity().getString(R.string.local_total_buy_energy)).unit("wh").build();

    /**
     * Returns the M003 set, whose layout matches the other two lists position by position;
     * isReadM003 tells whether ddf names M003.
     */
    public List<DataIdBean.IdBean> getMeterDataM003() {
        // The two energy entries here carry the unit "wh", while the base and Ct energy entries
        // carry "kWh", so a display that scales values must go by each bean's own unit.
        return Arrays.asList(totalActivePowerM003, totalReactivePowerM003, gridFreqM003, powerL1M003, currL1M003, voltL1M003, powerL2M003, currL2M003, voltL2M003, powerL3M003, currL3M003, voltL3M003, totalSaleEnergyM003, totalBuyEnergyM003);
    }

    //是否读M003的数据
    public boolean isReadM003() {
        // TextUtils.isEmpty screens out null and empty text before toUpperCase is called, and
        // upper-casing makes the match case-insensitive. For example, ddf "abc-m003-x" becomes
        // "ABC-M003-X" and gives true, while null gives false. The text may appear anywhere in
        // ddf.
        return !TextUtils.isEmpty(ddf) && ddf.toUpperCase().contains("M003");
    }

    public boolean isInnerMeter;
    /**
     * Serial of this meter. The static classifiers do not read this field; they take a serial as a
     * parameter, so callers must pass sn to them.
     */
    public String sn;
    /**
     * Read only by isReadM003 in this class; a null or empty value makes it return false.
     */
    public String ddf;
    /**
     * Kept apart from getMeterName, which computes a label from a serial and never stores the
     * result here.
     */
    public String meterName;

    /**
     * Maps the serial's type code to a localized label by testing the kinds in turn. Each test
     * compares the same two characters with a different code, so at most one branch can match and
     * the order does not change the result. Example: a serial whose 9th and 10th characters are
     * "02" yields the store energy label.
     */
    public static String getMeterName(Context context, String sn) {
        if (isExportLimitMeter(sn)) {
            return context.getString(R.string.local_meter_export_limit);
        } else if (isStoreEnergyMeter(sn)) {
            return context.getString(R.string.local_meter_store_energy);
        } else if (isPvtMeter(sn)) {
            return context.getString(R.string.local_meter_pv);
        } else if (isAtsMeter(sn)) {
            return context.getString(R.string.local_meter_ats);
        } else if (isExportLimitAndPvMeter(sn)) {
            // Code "30" gets a composed label: the PV label, then " + ", then the export limit
            // label, taken from two string resources.
            return context.getString(R.string.local_meter_pv) + " + " + context.getString(R.string.local_meter_export_limit);
        }
        // Unknown codes, serials shorter than ten characters and null serials all give an empty
        // string, not null. Callers can show it directly but must test for emptiness to detect
        // that no kind matched.
        return "";
    }

    // 电表类型取第 9、10 位字符
    private static String getMeterTypeString(String sn) {
        // The ten-character minimum keeps substring(8, 10) from throwing. The indexes are
        // zero-based and the end is exclusive, so it takes the 9th and 10th characters.
        if (!TextUtils.isEmpty(sn) && sn.length() >= 10) {
            // Example: serial "ABCDEFGH01XY" gives "01", so isExportLimitMeter returns true.
            return sn.substring(8, 10);
        }
        // An empty string equals none of the codes below, so every classifier returns false for a
        // null or short serial.
        return "";
    }

    //限制功率电表
    public static boolean isExportLimitMeter(String sn) {
        // True only for code "01". A "30" serial is not matched here, so use isContainGridMeter to
        // include the combined kind.
        return "01".equals(getMeterTypeString(sn));
    }

    //储能电表
    public static boolean isStoreEnergyMeter(String sn) {
        // True only for code "02"; neither isContainGridMeter nor isContainPvMeter includes this
        // kind.
        return "02".equals(getMeterTypeString(sn));
    }

    //光伏电表
    public static boolean isPvtMeter(String sn) {
        // True only for code "10"; the combined code "30" is picked up by isContainPvMeter
        // instead.
        return "10".equals(getMeterTypeString(sn));
    }

    //ATS电表
    public static boolean isAtsMeter(String sn) {
        // True only for code "20"; like "02", it falls under neither of the contain checks below.
        return "20".equals(getMeterTypeString(sn));
    }

    //既有限制功率又有光伏电表
    public static boolean isExportLimitAndPvMeter(String sn) {
        // Code "30" is the one code that counts as both an export limit meter and a PV meter in
        // the contain checks.
        return "30".equals(getMeterTypeString(sn));
    }

    //是否含有限制功率电表
    public static boolean isContainGridMeter(String sn) {
        // True for codes "01" and "30"; false for "02", "10", "20", unknown codes, and short or
        // null serials.
        return isExportLimitMeter(sn) || isExportLimitAndPvMeter(sn);
    }

    //是否含有光伏电表
    public static boolean isContainPvMeter(String sn) {
        // True for codes "10" and "30", so a "30" serial is true both here and in
        // isContainGridMeter.
        return isPvtMeter(sn) || isExportLimitAndPvMeter(sn);
    }

}
