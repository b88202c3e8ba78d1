package com.norverio.module.api;

import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.retrofit.XYRetrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the data card service on the app's cloud base URL, with the app's client (signing,
 * common parameters and token handling). The service is cached until cleanService, so a changed
 * base URL takes effect after it.
 */
public class JsonHttpClient {
    private static volatile JsonHttpClient jsonHttpClient;
    private ApiService jsonApiService;

    public static JsonHttpClient getInstance() {
        if (jsonHttpClient == null) {
            synchronized (JsonHttpClient.class) {
                if (jsonHttpClient == null) {
                    jsonHttpClient = new JsonHttpClient();
                }
            }
        }
        return jsonHttpClient;
    }

    public synchronized ApiService getJsonApiService() {
        if (jsonApiService == null) {
            jsonApiService = new Retrofit.Builder()
                    .baseUrl(ApiConstants.getInstance().getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(XYRetrofit.okHttpClient())
                    .build()
                    .create(ApiService.class);
        }
        return jsonApiService;
    }

    public synchronized void cleanService() {
        jsonApiService = null;
    }
}
