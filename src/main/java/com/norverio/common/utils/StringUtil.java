package com.norverio.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text for chart axes: at most two (formatDouble) or three (formatDouble3) decimals,
 * rounded half up, trailing zeros dropped, '.' as separator. 2.50 gives "2.5", 0.1234 gives
 * "0.123".
 */
public class StringUtil {

    public static String formatDouble(double value) {
        return format("0.##", value);
    }

    public static String formatDouble3(double value) {
        return format("0.###", value);
    }

    private static String format(String pattern, double value) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}
