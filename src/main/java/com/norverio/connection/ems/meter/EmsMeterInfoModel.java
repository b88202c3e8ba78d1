/*
 * Holds one meter's serial, model and readings as labelled value beans, and sorts a meter into a
 * type by two characters of its serial. Each reading bean carries an id, a localized name and a
 * unit. The view model fills in the values, and the fragment reads the beans back for display.
 * getDisplayList picks which summary beans to show and renames the energy beans for the meter
 * type, so the names are shared, mutable state that later calls see. The static type checks are
 * used both here and by the fragment for the header name.
 */
package com.norverio.connection.ems.meter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every bean's name is read from the top activity when the model is constructed, so construction
 * needs an activity on top. The names stay in the language in use at that moment until
 * getDisplayList renames some of them.
 */
public class EmsMeterInfoModel {
    //sn
    public String sn;
    //model
    public String model;
    //总有功功率
    public DataIdBean.IdBean totalActivePower = DataIdBean.IdBean.Builder.aIdBean("10").name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();
    //总无功功率
    public DataIdBean.IdBean totalReactivePower = DataIdBean.IdBean.Builder.aIdBean("14").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power)).unit("Var").build();
    //电网频率
    public DataIdBean.IdBean gridFreq = DataIdBean.IdBean.Builder.aIdBean("26").name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq)).unit("Hz").build();
    //L1有功功率
    public DataIdBean.IdBean powerL1 = DataIdBean.IdBean.Builder.aIdBean("11").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    //L1电压
    public DataIdBean.IdBean voltL1 = DataIdBean.IdBean.Builder.aIdBean("4").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    //L1电流
    public DataIdBean.IdBean currL1 = DataIdBean.IdBean.Builder.aIdBean("7").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    //L2有功功率
    public DataIdBean.IdBean powerL2 = DataIdBean.IdBean.Builder.aIdBean("12").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    //L2电压
    public DataIdBean.IdBean voltL2 = DataIdBean.IdBean.Builder.aIdBean("5").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    //L2电流
    public DataIdBean.IdBean currL2 = DataIdBean.IdBean.Builder.aIdBean("8").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    //L3有功功率
    public DataIdBean.IdBean powerL3 = DataIdBean.IdBean.Builder.aIdBean("13").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
    //L3电压
    public DataIdBean.IdBean voltL3 = DataIdBean.IdBean.Builder.aIdBean("6").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
    //L3电流
    public DataIdBean.IdBean currL3 = DataIdBean.IdBean.Builder.aIdBean("9").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
    //L1功率因数
    public DataIdBean.IdBean powerFactorL1 = DataIdBean.IdBean.Builder.aIdBean("23").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
    //L2功率因数
    public DataIdBean.IdBean powerFactorL2 = DataIdBean.IdBean.Builder.aIdBean("24").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
    //L3功率因数
    public DataIdBean.IdBean powerFactorL3 = DataIdBean.IdBean.Builder.aIdBean("25").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();

    //总反向电能
    public DataIdBean.IdBean totalSaleEnergy = DataIdBean.IdBean.Builder.aIdBean("79").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reverse_energy)).unit("kWh").build();
    //总正向电能
    public DataIdBean.IdBean totalBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("75").name(ActivityUtils.getTopActivity().getString(R.string.local_total_positive_energy)).unit("kWh").build();
    //当天反向电能
    public DataIdBean.IdBean todaySaleEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_reverse_energy)).unit("kWh").build();
    //当天正向电能
    public DataIdBean.IdBean todayBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_positive_energy)).unit("kWh").build();

    /**
     * Returns a new list on each call, but it holds the same bean objects, so a value set on a
     * bean later also shows in a list built earlier. PV meters get four entries. Storage, export
     * limit and all other meters get six, in the order today sale, today buy, total active power,
     * total sale, total buy, total reactive power.
     */
    public List<DataIdBean.IdBean> getDisplayList(Context context) {
        List<DataIdBean.IdBean> displayList = new ArrayList<>();
        // The branches rename beans in place. The last branch renames nothing, so its labels are
        // whatever construction or an earlier call for another meter type left behind.
        if (isPvtMeter(sn)) {
            //PV电表
            todayBuyEnergy.name = context.getString(R.string.local_today_pv_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_pv_energy);
            // PV meters show only the forward (buy) energy beans, relabelled as PV energy; the
            // reverse (sale) beans are left out.
            displayList.add(todayBuyEnergy);
            displayList.add(totalActivePower);
            displayList.add(totalBuyEnergy);
            displayList.add(totalReactivePower);
        } else if (isStoreEnergyMeter(sn)) {
            //储能电表
            todaySaleEnergy.name = context.getString(R.string.local_today_store_charge_energy);
            // For storage meters the reverse (sale) beans are labelled as charge energy and the
            // forward (buy) beans as discharge energy.
            todayBuyEnergy.name = context.getString(R.string.local_today_store_dischage_energy);
            totalSaleEnergy.name = context.getString(R.string.local_total_store_charge_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_store_dischage_energy);
            displayList.add(todaySaleEnergy);
            displayList.add(todayBuyEnergy);
            displayList.add(totalActivePower);
            displayList.add(totalSaleEnergy);
            displayList.add(totalBuyEnergy);
            displayList.add(totalReactivePower);
        } else if (isExportLimitMeter(sn)) {
            //返送电表
            todaySaleEnergy.name = context.getString(R.string.local_today_sale_energy);
            todayBuyEnergy.name = context.getString(R.string.local_today_buy_energy);
            totalSaleEnergy.name = context.getString(R.string.local_total_export_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_import_energy);
            displayList.add(todaySaleEnergy);
            displayList.add(todayBuyEnergy);
            displayList.add(totalActivePower);
            displayList.add(totalSaleEnergy);
            displayList.add(totalBuyEnergy);
            displayList.add(totalReactivePower);
        } else {
            // Meters that are not PV, storage or export limit fall through to this six-entry
            // layout. That includes ATS meters and any sn too short to classify.
            displayList.add(todaySaleEnergy);
            displayList.add(todayBuyEnergy);
            displayList.add(totalActivePower);
            displayList.add(totalSaleEnergy);
            displayList.add(totalBuyEnergy);
            displayList.add(totalReactivePower);
        }
        return displayList;
    }

    /**
     * Checks the types in a fixed order. The type codes never overlap, so at most one check can
     * match, and an unknown or too-short sn gives an empty name.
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
        } else {
            return "";
        }
    }

    /**
     * Reads the characters at index 2 and 3, so "AB02CD" gives "02". A null or empty sn, or one
     * shorter than four characters, gives "", which matches no type.
     */
    private static String getMeterTypeString(String sn) {
        // 电表类型取序列号第3、4位
        if (!TextUtils.isEmpty(sn) && sn.length() >= 4) {
            return sn.substring(2, 4);
        }
        return "";
    }

    /**
     * 是否是返送电表
     */
    public static boolean isExportLimitMeter(String sn) {
        return "01".equals(getMeterTypeString(sn));
    }

    /**
     * 是否是储能电表
     */
    public static boolean isStoreEnergyMeter(String sn) {
        return "02".equals(getMeterTypeString(sn));
    }

    /**
     * 是否是PV电表
     */
    public static boolean isPvtMeter(String sn) {
        String typeString = getMeterTypeString(sn);
        // Three codes count as PV, so "AB10CD", "AB11CD" and "AB12CD" are all PV meters.
        return "10".equals(typeString) || "11".equals(typeString) || "12".equals(typeString);
    }

    /**
     * 是否是ATS电表
     */
    public static boolean isAtsMeter(String sn) {
        // ATS meters have a name in getMeterName but no layout of their own in getDisplayList.
        return "20".equals(getMeterTypeString(sn));
    }


}
