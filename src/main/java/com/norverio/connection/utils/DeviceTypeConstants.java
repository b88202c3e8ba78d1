/*
 * Holds device type codes as four-character strings; each constant's value repeats a code written
 * in its name, so renaming one without the other makes the two disagree.
 */
package com.norverio.connection.utils;

/**
 * Codes stay String rather than numbers because several contain letters or leading zeros: "001C"
 * would fail Integer.parseInt, and "0054" would become 54.
 */
public class DeviceTypeConstants {

    public final static String TYPE_M2_3500 = "3500";
    public final static String TYPE_M2_3501 = "3501";
    public final static String TYPE_M2_3502 = "3502";
    public final static String TYPE_M2_3503 = "3503";


    public final static String TYPE_H2_S_3111 = "3111";
    /**
     * These codes mix letters with digits, so compare them as exact, case-sensitive strings;
     * "001c" would not equal TYPE_R6_STORAGE_001C.
     */
    public final static String TYPE_R6_STORAGE_001C = "001C";
    public final static String TYPE_R6_STORAGE_001D = "001D";

    public final static String TYPE_H1_S_0054 = "0054";
    public final static String TYPE_H1_T_0058 = "0058";

    public final static String TYPE_H2_T_0059 = "0059";

    public final static String TYPE_HS1_S_0053 = "0053";

    public final static String TYPE_H2_S_3102 = "3102";
    public final static String TYPE_US_LOW_S_3101 = "3101";


    public final static String TYPE_H2_S_1400 = "1400";
    public final static String TYPE_HS2_S_1402 = "1402";
    public final static String TYPE_H2_S_1401 = "1401";
    public final static String TYPE_H2_S_1403 = "1403";

    public final static String TYPE_US_HIGH_S_00A1 = "00A1";

    public final static String TYPE_HS3_S_1410 = "1410";
    public final static String TYPE_AS3_S_1411 = "1411";
    public final static String TYPE_HS3_S_1412 = "1412";
    public final static String TYPE_HS3_S_1413 = "1413";

    public final static String TYPE_H2_S_005A = "005A";
    public final static String TYPE_H2_S_005B = "005B";

    public final static String TYPE_HS2_S_005C = "005C";
    public final static String TYPE_HS2_S_005D = "005D";

    public final static String TYPE_AS1_0052 = "0052";
    public final static String TYPE_AS2_S_0055 = "0055";
    public final static String TYPE_AS2_S_0056 = "0056";

    public final static String TYPE_AS2_T_0057 = "0057";
    public final static String TYPE_HS2_T_005E = "005E";
    public final static String TYPE_HS2_T_005F = "005F";

    public final static String TYPE_HS3_T_1610 = "1610";
    public final static String TYPE_AS3_T_1611 = "1611";

    /**
     * Four consecutive codes from 1600 to 1603 share one name part; nothing here defines a range,
     * so each is a separate constant.
     */
    public final static String TYPE_H2_T_15_30K_1600 = "1600";
    public final static String TYPE_H2_T_15_30K_1601 = "1601";
    public final static String TYPE_H2_T_15_30K_1602 = "1602";
    public final static String TYPE_H2_T_15_30K_1603 = "1603";

    public final static String TYPE_H2_T_14_20K_1630 = "1630";
    public final static String TYPE_H2_T_15_30K_1620_EKD = "1620";

    public final static String TYPE_CM1_7600 = "7600";
    public final static String TYPE_CM2_7601 = "7601";

    public final static String TYPE_HS3_T_1621 = "1621";
    public final static String TYPE_HS3_T_1622 = "1622";
    /**
     * Several constants share a name part but hold different codes, as TYPE_CH2_0080 and
     * TYPE_CH2_5681 do; matching that group means testing each value.
     */
    public final static String TYPE_CH2_0080 = "0080";
    public final static String TYPE_CH2_5681 = "5681";
}
