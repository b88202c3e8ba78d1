package com.norverio.common.utils;

import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.R;
import com.norverio.connection.utils.HomeCustomer;

/**
 * Number and unit text of the cloud screens. Energies arrive in kWh, capacities in kWp and powers
 * in W. The change* methods scale a value by the same thresholds as the matching get*Unit methods,
 * so a value and its unit are always derived from the same raw text. The formatting shared with
 * the local screens is connection's UnitUtils.
 */
public class UnitUtils {

    private UnitUtils() {
    }

    public static boolean isNumeric(String str) {
        return com.norverio.connection.utils.UnitUtils.isNumeric(str);
    }

    public static String getRoundString(String string) {
        return com.norverio.connection.utils.UnitUtils.getRoundString(string);
    }

    public static boolean isEqualZero(String result) {
        return com.norverio.connection.utils.UnitUtils.isEqualZero(result);
    }

    public static String getUnitString(String string, String unit) {
        return com.norverio.connection.utils.UnitUtils.getUnitString(string, unit);
    }

    public static String getDefaultString(String string) {
        return com.norverio.connection.utils.UnitUtils.getDefaultString(string);
    }

    public static boolean isEmptyOrDefaultString(String data) {
        return com.norverio.connection.utils.UnitUtils.isEmptyOrDefaultString(data);
    }

    public static String changePowerData(String data) {
        return com.norverio.connection.utils.UnitUtils.changePowerData(data);
    }

    public static String changeEnergyData(String data) {
        return com.norverio.connection.utils.UnitUtils.changeEnergyData(data);
    }

    public static String changeCapacityData(String data) {
        return com.norverio.connection.utils.UnitUtils.changeCapacityData(data);
    }

    /**
     * "W" below 1000 W, "kW" from 1000 W (always "kW" for Ekd, whose changePowerData always
     * scales); "W" for text that is not a number.
     */
    public static String getPowerDataUnit(String data) {
        if (HomeCustomer.isEkd()) {
            return "kW";
        }
        return isNumeric(data) && Double.parseDouble(data) >= 1000 ? "kW" : "W";
    }

    /**
     * "kWh", "MWh" from 1000 kWh, "GWh" from 1000000 kWh; "kWh" for text that is not a number.
     */
    public static String getEnergyDataUnit(String data) {
        return scaledUnit(data, "kWh", "MWh", "GWh");
    }

    /**
     * "kWp", "MWp" from 1000 kWp, "GWp" from 1000000 kWp; "kWp" for text that is not a number.
     */
    public static String getCapacityDataUnit(String data) {
        return scaledUnit(data, "kWp", "MWp", "GWp");
    }

    private static String scaledUnit(String data, String unit, String kiloUnit, String megaUnit) {
        if (!isNumeric(data)) {
            return unit;
        }
        double value = Double.parseDouble(data);
        if (value >= 1000 * 1000) {
            return megaUnit;
        }
        return value >= 1000 ? kiloUnit : unit;
    }

    /**
     * A kWh value scaled with its unit, e.g. "2500" gives "2.5MWh"; empty text gives "--" and
     * other text that is not a number comes back as it is.
     */
    public static String changeUnitKwh(String data) {
        if (!isNumeric(data)) {
            return getDefaultString(data);
        }
        return changeEnergyData(data) + getEnergyDataUnit(data);
    }

    /**
     * A kWp value scaled with its unit, e.g. "5.5" gives "5.5kWp"; empty text gives "--" and other
     * text that is not a number comes back as it is.
     */
    public static String changeUnitKwp(String data) {
        if (!isNumeric(data)) {
            return getDefaultString(data);
        }
        return changeCapacityData(data) + getCapacityDataUnit(data);
    }

    public static String concatUnitW(String data) {
        return getUnitString(data, "W");
    }

    public static String concatUnitKw(String data) {
        return getUnitString(data, "kW");
    }

    public static String concatUnitVA(String data) {
        return getUnitString(data, "VA");
    }

    public static String concatUnitKwh(String data) {
        return getUnitString(data, "kWh");
    }

    public static String concatUnitV(String data) {
        return getUnitString(data, "V");
    }

    public static String concatUnitMv(String data) {
        return getUnitString(data, "mV");
    }

    public static String concatUnitA(String data) {
        return getUnitString(data, "A");
    }

    public static String concatUnitHz(String data) {
        return getUnitString(data, "Hz");
    }

    public static String concatUnitPercent(String data) {
        return getUnitString(data, "%");
    }

    public static String concatUnitTimes(String data) {
        return getUnitString(data, StringUtils.getString(R.string.common_unit_times));
    }
}
