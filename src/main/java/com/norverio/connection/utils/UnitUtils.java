/*
 * Turns raw numeric strings into display text: placeholder handling, scaling power, energy and
 * capacity by 1000 or 1,000,000, and HALF_UP rounding. Each formatter returns non-numeric input
 * unchanged. The change methods then branch on HomeCustomer.isEkd() and isSaj(): those customers
 * get one decimal through setRoundedOne, others get two decimals through setRounded, trimmed by
 * retainDigits. Every DecimalFormat uses English symbols so the decimal separator is '.', which
 * retainDigits relies on when it splits the string. Scaling only changes the number and adds no
 * unit suffix.
 */
package com.norverio.connection.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitUtils {
    /**
     * 不适用时显示N/A
     */
    public static final String N_A = "N/A";
    /**
     * 当无法获取就为--
     */
    public static final String DEFAULT_STRING = "--";


    private UnitUtils() {
        /* ignored: prevent instantiation */
    }


    /**
     * Any parse failure, including a null string, gives false. Float.parseFloat also accepts forms
     * such as "1e3", "NaN" and surrounding spaces, which then count as numeric.
     */
    public static boolean isNumeric(String str) {
        try {
            //noinspection ResultOfMethodCallIgnored
            Float.parseFloat(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 返回格式化之后的数据
     */
    public static String getRoundString(String string) {
        // Reads as: not numeric, or neither customer flag set, returns the input untouched.
        // Example: "12.34" becomes "12.3" only when isEkd or isSaj is true.
        if (!isNumeric(string) || !HomeCustomer.isEkd() && !HomeCustomer.isSaj()) {

            return string;
        }
        //如果是数字就取一位小数
        return setRoundedOne(Double.valueOf(string));
    }

    public static boolean isEqualZero(String result) {
        try {
            // "0", "0.00" and "-0" all compare equal to zero; text that does not parse gives
            // false.
            float p1 = Float.parseFloat(result);
            if (p1 == 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 返回格式化之后的数据,如果是数字就最多保留两位小数，不补0
     */
    public static String getRoundStringWithoutZero(String string) {
        if (!isNumeric(string)) {
            return string;
        }
        // Example: "3.456" gives "3.46" and "2.00" gives "2".
        return setRoundedWithoutZero(Double.valueOf(string));
    }


    /**
     * 返回值+单位
     */
    public static String getUnitString(String string, String unit) {
        // N/A passes through before the numeric check, which would otherwise turn it into "--".
        // Example: "12" with unit "kW" gives "12 kW".
        if (N_A.equals(string)) {
            return string;
        }
        if (TextUtils.isEmpty(string) || !isNumeric(string)) {
            return DEFAULT_STRING;
        }
        return string + " " + unit;
    }


    /**
     * 为空时返回默认字符
     */
    public static String getDefaultString(String string) {
        if (TextUtils.isEmpty(string)) {
            return UnitUtils.DEFAULT_STRING;
        }
        return string;
    }

    /**
     * 判断数据是否为空
     */
    public static boolean isEmptyOrDefaultString(String data) {
        return TextUtils.isEmpty(data) || DEFAULT_STRING.equals(data);
    }


    /**
     * 更换功率单位（高于1000W，更换单位为kW）
     */
    public static String changePowerData(String data) {
        if (!isNumeric(data)) {
            return data;
        }
        double v1 = Double.parseDouble(data);
        // Under isEkd the value is always divided by 1000, so "500" shows as "0.5". The other
        // paths divide only from 1000 up.
        if (HomeCustomer.isEkd()) {
            return setRoundedOne(v1 / 1000);
        }
        if (v1 >= 1000) {
            v1 = v1 / 1000;
        }
        if (HomeCustomer.isSaj()) {
            return setRoundedOne(v1);
        }
        // Example: "1534" becomes 1.534, then "1.53", kept because its last decimal is not zero.
        // "21050" becomes 21.05, then "21.05", then "21".
        return retainDigits(setRounded(v1));
    }

    /**
     * 更换功率单位（高于1000W，更换单位为kW），不保留0
     */
    public static String changePowerDataNoZero(String data) {
        if (!isNumeric(data)) {
            return data;
        }
        double v1 = Double.parseDouble(data);
        if (HomeCustomer.isEkd()) {
            return setRoundedOne(v1 / 1000);
        }
        if (v1 >= 1000) {
            v1 = v1 / 1000;
        }
        if (HomeCustomer.isSaj()) {
            // Only the exact text "0" is returned unchanged; "0.0" or "00" still go through
            // rounding and show "0.0".
            if (data.contentEquals("0")) {
                return data;
            } else {
                return setRoundedOne(v1);
            }
        }
        return retainDigits(setRounded(v1));
    }

    /**
     * 更换发电量单位（高于1000Wh，更换单位为kWh）
     */
    public static String changeEnergyData(String data) {
        if (!isNumeric(data)) {
            return data;
        }
        double v1 = Double.parseDouble(data);
        if (!HomeCustomer.isEkd() && !HomeCustomer.isSaj()) {
            // A positive value below 0.01 would round to "0.00", so it is shown as "0.01" instead.
            // Example: "0.004" gives "0.01".
            if (v1 > 0 && v1 < 0.01f) {
                return "0.01";
            }
        }
        // Two scaling steps: 2,500,000 becomes 2.5, and 2,500 also becomes 2.5.
        if (v1 >= 1000 * 1000) {
            v1 = v1 / (1000 * 1000);
        } else if (v1 >= 1000) {
            v1 = v1 / 1000;
        }
        if (HomeCustomer.isEkd() || HomeCustomer.isSaj()) {
            return setRoundedOne(v1);
        }
        return retainDigits(setRounded(v1));
    }

    /**
     * 更换容量单位（高于1000Wh，更换单位为kWh）
     */
    public static String changeCapacityData(String data) {
        if (!isNumeric(data)) {
            return data;
        }
        // Same scaling as changeEnergyData, but without the 0.01 floor for tiny values.
        double v1 = Double.parseDouble(data);
        if (v1 >= 1000 * 1000) {
            v1 = v1 / (1000 * 1000);
        } else if (v1 >= 1000) {
            v1 = v1 / 1000;
        }
        if (HomeCustomer.isEkd() || HomeCustomer.isSaj()) {
            return setRoundedOne(v1);
        }
        return retainDigits(setRounded(v1));
    }

    private static String setRounded(Double number) {
        try {
            // At least one integer digit and exactly two decimals, so 0.125 gives "0.13". On
            // failure the plain Double text is returned.
            DecimalFormat df = new DecimalFormat("######0.00", getDefaultDecimalFormatSymbols());
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return number + "";
        }
    }

    private static String setRoundedOne(Double number) {
        try {
            // One decimal with HALF_UP, so 0.25 gives "0.3".
            DecimalFormat df = new DecimalFormat("######0.0", getDefaultDecimalFormatSymbols());
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return number + "";
        }
    }

    /**
     * 获取两位小数，不补0，return（0.36）（0.00-->0）（0.30-->0.3）
     */
    private static String setRoundedWithoutZero(Double number) {
        try {
            DecimalFormat df = new DecimalFormat("######0.##", getDefaultDecimalFormatSymbols());
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return number + "";
        }
    }

    /**
     * 按整数位数精简两位小数的字符串：
     * 三位及以上整数去掉小数，如 123.45->123
     * 两位整数最多保留一位小数，如 21.30->21.3，21.05->21
     * 一位整数去掉末尾的0，如 2.10->2.1，2.00->2，2.11->2.11
     */
    private static String retainDigits(String result) {
        try {
            StringBuilder sb = new StringBuilder();
            //若是负数
            String s1;
            // A minus sign is copied to the builder first and the digits are processed without it,
            // so "-12.30" ends as "-12.3".
            if (Float.parseFloat(result) < 0) {
                sb.append((result).charAt(0));
                s1 = result.substring(1);
            } else {
                s1 = result;
            }
            String[] split = s1.split("\\.");
            // Expects a two-digit fractional part as setRounded produces. Text without '.' or with
            // fewer decimals throws here, and the catch returns the input unchanged.
            char[] chars2 = split[1].toCharArray();
            int length = split[0].length();
            if (length >= 3) {
                sb.append(split[0]);
            } else if (length == 2) {
                // With two integer digits only the first decimal is looked at, and the second is
                // cut, not rounded: "21.05" gives "21" and "21.36" gives "21.3".
                if ("0".equals(String.valueOf(chars2[0]))) {
                    sb.append(split[0]);
                } else if (!"0".equals(String.valueOf(chars2[0]))) {
                    sb.append(s1, 0, s1.length() - 1);
                } else {
                    sb.append(s1);
                }
            } else if (length == 1) {
                if ("0".equals(String.valueOf(chars2[0])) && "0".equals(String.valueOf(chars2[1]))) {
                    sb.append(split[0]);
                } else if ("0".equals(String.valueOf(chars2[1]))) {
                    sb.append(s1, 0, s1.length() - 1);
                } else {
                    sb.append(s1);
                }
            }
            return sb.toString();
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 使用英文格式的数字符号
     */
    public static DecimalFormatSymbols getDefaultDecimalFormatSymbols() {
        // English symbols keep '.' as the decimal separator whatever the device locale. A comma
        // would make retainDigits fail its split and return its input untouched.
        return DecimalFormatSymbols.getInstance(Locale.ENGLISH);
    }
}
