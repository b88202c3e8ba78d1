/*
 * Static checks that each compare one private constant string against the fixed literal "eSajHome"
 * using a case-sensitive equals.
 */
package com.norverio.connection.utils;

public class HomeCustomer {
    private static final String SAJ = "SAJ";
    private static final String SOLAR_PROFIT = "solarprofit";
    private static final String EKD = "ekd";


    public static boolean isSaj() {
        return SAJ.equals("eSajHome");
    }

    public static boolean isSolarProfit() {
        return SOLAR_PROFIT.equals("eSajHome");
    }

    public static boolean isEkd() {
        return EKD.equals("eSajHome");
    }
}
