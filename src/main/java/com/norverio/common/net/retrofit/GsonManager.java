package com.norverio.common.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson used to read responses and to turn request beans into parameter maps.
 */
public class GsonManager {
    private static final Gson DEFAULT_GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson defaultGson() {
        return DEFAULT_GSON;
    }
}
