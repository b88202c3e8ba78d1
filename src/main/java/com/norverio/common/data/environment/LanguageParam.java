package com.norverio.common.data.environment;

import java.util.Locale;

/**
 * A language the app offers: its shown name and its locale.
 */
public class LanguageParam {
    private final String lanName;
    private final Locale lanLocale;

    public LanguageParam(String lanName, Locale lanLocale) {
        this.lanName = lanName;
        this.lanLocale = lanLocale;
    }

    public String getLanName() {
        return lanName;
    }

    public Locale getLanLocale() {
        return lanLocale;
    }
}
