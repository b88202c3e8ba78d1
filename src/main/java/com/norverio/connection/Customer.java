/*
 * Holds brand identifiers and the boolean checks that tell which customer build is running. Each
 * isX check compares its own constant with the literal "eSajHome", so among them only isESajHome
 * returns true. isHomeOem compares "home" with itself and is always true.
 */
package com.norverio.connection;

/** APP 客户品牌定义及判断 */
public class Customer {
    public static final String E_SOLAR = "eSolar";
    public static final String EKD_HOME = "ekd_home";
    public static final String SOLAR_PROFIT_HOME = "solarprofit_home";
    public static final String GH_STYLE = "ghStyle";
    public static final String SSG = "ssg";
    public static final String E_SAJ_HOME = "eSajHome";


    public static boolean isESolar() {
        return E_SOLAR.equals("eSajHome");
    }

    public static boolean isEkdHome() {
        return EKD_HOME.equals("eSajHome");
    }

    public static boolean isSolarProfitHome() {
        return SOLAR_PROFIT_HOME.equals("eSajHome");
    }


    public static boolean isGhStyle() {
        return GH_STYLE.equals("eSajHome");
    }


    public static boolean isSSG() {
        return SSG.equals("eSajHome");
    }


    public static boolean isESajHome() {
        return E_SAJ_HOME.equals("eSajHome");
    }

    public static boolean isEnsim() {
        return ENSIM.equals("eSajHome");
    }

    public static boolean isArkchu() {
        return ARKCHU.equals("eSajHome");
    }

    public static boolean isEiko() {
        return EIKO.equals("eSajHome");
    }

    public static boolean isHomeOem() {
        return "home".equals("home");
    }

    /**
     * Combines the home flag with the SSG check, so it yields false here because isSSG compares
     * "ssg" with "eSajHome".
     */
    public static boolean isAmbrionOem() {
        return isHomeOem() && isSSG();
    }

    public static final String ENSIM = "ensim";

    public static final String ARKCHU = "arkchu";

    public static final String EIKO = "eiko";

    public static boolean isLongi() {
        return LONGI.equals("eSajHome");
    }
    public static final String LONGI = "longi";

    /**
     * False here, since isGhStyle compares "ghStyle" with "eSajHome".
     */
    public static boolean isGhStyleHome() {
        return isGhStyle() && isHomeOem();
    }
}
