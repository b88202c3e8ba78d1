/*
 * Static predicates that sort ch2 fault codes, given as strings, into categories by exact text
 * match, so "06" and "6" count as different codes. The battery diagnosis uses the BMS-lost,
 * open-circuit and BMS predicates to split inverter event bits. The other-fault diagnosis uses
 * isOtherError to keep codes of those categories out of its result.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

public class Ch2DiagnosisUtils {

    public static boolean isPvError(String errorCode) {
        return errorCode.equals("36")
                || errorCode.equals("39")
                || errorCode.equals("84")
                || errorCode.equals("88");
    }

    public static boolean isGridError(String errorCode) {
        return errorCode.equals("24")
                || errorCode.equals("35")
                || errorCode.equals("06")
                || errorCode.equals("09")
                || errorCode.equals("10")
                || errorCode.equals("11")
                || errorCode.equals("12")
                || errorCode.equals("13")
                || errorCode.equals("14")
                || errorCode.equals("15")
                || errorCode.equals("18")
                || errorCode.equals("19")
                || errorCode.equals("28")
                || errorCode.equals("29")
                || errorCode.equals("30");
    }

    /**
     * Codes 55 and 95 are not here, because they have their own predicates below.
     */
    public static boolean isInverterBmsError(String errorCode) {
        return errorCode.equals("54")
                || errorCode.equals("96")
                || errorCode.equals("89")
                || errorCode.equals("90")
                || errorCode.equals("91")
                || errorCode.equals("92")
                || errorCode.equals("93");
    }

    public static boolean isInverterBmsLost(String errorCode) {
        return errorCode.equals("55");
    }

    public static boolean isInverterBatteryOpenCircuitError(String errorCode) {
        return errorCode.equals("95");
    }

    public static boolean isInverterParallelCanError(String errorCode) {
        return errorCode.equals("26");
    }

    /**
     * Returns true for any code outside the five categories above. isInverterParallelCanError is
     * not among them, so "26" counts as an other fault.
     */
    public static boolean isOtherError(String errorCode) {
        return !isPvError(errorCode)
                && !isGridError(errorCode)
                && !isInverterBmsError(errorCode)
                && !isInverterBmsLost(errorCode)
                && !isInverterBatteryOpenCircuitError(errorCode);
    }

}
