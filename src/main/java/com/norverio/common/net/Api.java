package com.norverio.common.net;

import com.norverio.common.net.retrofit.XYRetrofit;

/**
 * Hands out the Retrofit services of the cloud API. Services are not cached here; reset drops the
 * Retrofit instances so the next service is built with the current base URL.
 */
public class Api {

    public static <T> T getService(Class<T> service) {
        return XYRetrofit.getInstance().create(service);
    }

    /**
     * The service's responses are decoded whole, envelope included, instead of only their data.
     */
    public static <T> T getServiceAllResponse(Class<T> service) {
        return XYRetrofit.getInstance().create(service, true);
    }

    public static void reset() {
        XYRetrofit.getInstance().clear();
    }
}
