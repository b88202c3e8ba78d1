/*
 * Sorts event codes, given as strings, into PV, grid, BMS-lost and open-circuit groups by exact
 * string match, with isOtherError true for any code in none of them.
 */
package com.norverio.connection.diagnosis_new.data.method;

public class Hs2DiagnosisUtils {

    //是否是PV异常
    public static boolean isPvError(String value) {
        // The value must be non-null, since equals is called on it; matching is exact, so "09" and
        // "9" are different codes.
        if (value.equals("36")
                || value.equals("39")
                || value.equals("84")
                || value.equals("88")
                || value.equals("31")) {
            return true;
        }
        return false;
    }

    //是否是电网异常
    public static boolean isGridError(String value) {
        if (value.equals("24")
                || value.equals("44")
                || value.equals("35")
                || value.equals("09")
                || value.equals("10")
                || value.equals("11")
                || value.equals("12")
                || value.equals("13")
                || value.equals("14")
                || value.equals("15")
                || value.equals("18")
                || value.equals("19")) {
            return true;
        }
        return false;
    }

    //逆变器和电池之间通讯断开返还码
    public static boolean isInverterBmsLost(String value){
        if (value.equals("55")) {
            return true;
        }
        return false;
    }

    //逆变器和电池之间断路返还码
    public static boolean isInverterBatteryOpenCircuitError(String value){
        if (value.equals("95")) {
            return true;
        }
        return false;
    }

    //剩下的全属于未知的逆变故障
    public static boolean isOtherError(String value){
        // Defined as the complement of the four groups, so adding a code to any group removes it
        // from the other errors.
        if (isPvError(value)
                || isGridError(value)
                || isInverterBmsLost(value)
                || isInverterBatteryOpenCircuitError(value)) {
            return false;
        }
        return true;
    }
}
