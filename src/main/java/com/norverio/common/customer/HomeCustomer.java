/*
 * The brand checks compare fixed string literals, so their results never change at run time: isSaj
 * returns true, and isSolarProfit, isEkd and isEletopia return false.
 */
package com.norverio.common.customer;

/**
 * @Description 首页客户方案定制
 */
public class HomeCustomer {

    //ekd品牌
    private static final String EKD = "ekd";
    //saj 品牌
    private static final String SAJ = "SAJ";
    //Solar Profit品牌
    private static final String SOLAR_PROFIT = "solarprofit";

    // 当前构建的品牌名与 OEM 名在编译时写定

    /**
     * saj
     */
    public static boolean isSaj() {
        return SAJ.equals("SAJ");
    }

    /**
     * Solar Profit
     */
    public static boolean isSolarProfit() {
        return SOLAR_PROFIT.equals("SAJ");
    }

    public static boolean isEkd() {
        return EKD.equals("SAJ");
    }

    public static boolean isEletopia() {
        return "oem4Eletopia".equals("elekeeper");
    }
}
