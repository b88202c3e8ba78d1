/*
 * Sorts event code strings into PV, grid and other groups by exact string match; both C6 diagnosis
 * methods use it to split the same event bits.
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

public class C6DiagnosisUtils {

    public static boolean isPvError(String value) {
        return value.equals("36")
                || value.equals("39")
                || value.equals("84")
                || value.equals("74")
                || value.equals("75")
                || value.equals("76");
    }

    public static boolean isGridError(String value) {

        // Matching is exact, so "09" is a grid error but "9" is not; a null value throws
        // NullPointerException.
        return value.equals("24") || value.equals("09") || value.equals("10") || value.equals("11")
                || value.equals("12") || value.equals("13") || value.equals("14")
                || value.equals("15") || value.equals("18") || value.equals("19")
                || value.equals("61") || value.equals("62") || value.equals("63")
                || value.equals("64") || value.equals("65") || value.equals("66")
                || value.equals("67") || value.equals("68") || value.equals("73");
    }

    public static boolean isOtherError(String value) {
        // Any code found in neither list counts as other.
        return !isPvError(value) && !isGridError(value);
    }
}
