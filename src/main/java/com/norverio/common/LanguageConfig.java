/*
 * Holds one Locale constant for each language the app offers, in a class that cannot be
 * instantiated.
 */
package com.norverio.common;

import java.util.Locale;

/**
 * The app languages the user can choose.
 */
public final class LanguageConfig {
    public static final Locale LOCAL_ZH = Locale.SIMPLIFIED_CHINESE;
    /**
     * Both Chinese constants carry a country as well as a language (zh_CN and zh_TW), unlike the
     * language-only constants below.
     */
    public static final Locale LOCAL_FT = Locale.TRADITIONAL_CHINESE;
    public static final Locale LOCAL_EN = Locale.ENGLISH;
    public static final Locale LOCAL_DE = Locale.GERMAN;
    public static final Locale LOCAL_FR = Locale.FRENCH;
    /**
     * Languages that have no predefined java.util.Locale constant are built from their ISO 639
     * language code.
     */
    public static final Locale LOCAL_NL = new Locale("nl");
    public static final Locale LOCAL_IT = Locale.ITALIAN;
    public static final Locale LOCAL_ES = new Locale("es");
    public static final Locale LOCAL_PT = new Locale("pt");
    public static final Locale LOCAL_CS = new Locale("cs");
    public static final Locale LOCAL_SV = new Locale("sv");
    public static final Locale LOCAL_HU = new Locale("hu");
    public static final Locale LOCAL_PL = new Locale("pl");
    public static final Locale LOCAL_RO = new Locale("ro");
    public static final Locale LOCAL_VI = new Locale("vi");
    /**
     * "iw" is the older ISO 639 code for Hebrew.
     */
    public static final Locale LOCAL_IW = new Locale("iw");
    public static final Locale LOCAL_TH = new Locale("th");
    public static final Locale LOCAL_AR = new Locale("ar");

    /**
     * The private constructor leaves the static constants as the only way to use this class.
     */
    private LanguageConfig() {
    }
}
