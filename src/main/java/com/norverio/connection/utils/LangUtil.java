/*
 * Reads the app locale to tell whether the UI language is Chinese and to map the language to a
 * short tag.
 */
package com.norverio.connection.utils;

import android.content.res.Configuration;

import com.norverio.connection.common.base.LocalAppContext;

import java.util.Locale;

public class LangUtil {


    public static boolean isChineseEnv() {
        Configuration config = LocalAppContext.getAppContext().getResources().getConfiguration();
        Locale defaultLocale;
        defaultLocale = config.locale;
        String lang = defaultLocale.getLanguage();
        return lang.contains("zh");
    }

    /**
     * Tests the language with contains, in order, so the first match wins; Portuguese gets "pt-br"
     * only with a Brazil country, so pt_PT falls through to "en", as every unlisted language does.
     */
    public static String getLangString() {
        Locale locale = LocalAppContext.getAppContext().getResources().getConfiguration().getLocales().get(0);
        String lang = locale.getLanguage().toLowerCase();
        String country = locale.getCountry().toLowerCase();
        if (lang.contains("zh")) {
            return "zh";
        }  else if (lang.contains("it")) {
            return "il";
        } else if (lang.contains("es")) {
            return "es";
        } else if (lang.contains("pl")) {
            return "po";
        }  else if (lang.contains("pt") && country.contains("br")) {
            return "pt-br";
        } else {
            return "en";
        }
    }



}
