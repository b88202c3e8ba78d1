package com.norverio.connection.net.api;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;

/**
 * Holds the base URL. An explicit url wins; otherwise the system property norverio.api.baseUrl
 * (the one common's ApiConstants reads), and without it isChina, which defaults to true, picks one
 * of the two fixed hosts.
 */
public class LocalApiConstants {
    /** Same property as common's ApiConstants.KEY_BASE_URL_PROPERTY. */
    public static final String KEY_BASE_URL_PROPERTY = "norverio.api.baseUrl";
    private static final String BASE_URL_IN_CHINA = getChinaUrl();
    private static final String BASE_URL_OUT_OF_CHINA = getOutOfChinaUrl();
    private static LocalApiConstants apiConstants;
    public boolean isChina=true;
    public String url;

    public static synchronized LocalApiConstants getInstance() {
        if (apiConstants == null) {
            apiConstants = new LocalApiConstants();
        }
        return apiConstants;
    }
    /**
     * Does not clear cached services, so it only affects services built after the next
     * cleanService.
     */
    public void setIsChina(boolean isChina){
        this.isChina=isChina;
    }
    /**
     * appProjectName is only logged. Clearing the services makes the next getter use the new URL.
     */
    public void setUrl(String url,String appProjectName) {
        AppLog.d("setUrl:"+url);
        AppLog.d("appProjectName:"+appProjectName);
        JsonHttpClient.getInstance().cleanService();
        this.url = url;
    }

    public String getUrl() {
        // A null or empty url falls back to the property, then to the region default.
        if (TextUtils.isEmpty(url)){
            String property = System.getProperty(KEY_BASE_URL_PROPERTY);
            if (!TextUtils.isEmpty(property)) {
                return property.endsWith("/") ? property : property + "/";
            }
            if (isChina){
                return BASE_URL_IN_CHINA;
            }else {
                return BASE_URL_OUT_OF_CHINA;
            }
        }else {
            return url;
        }
    }
    public static String getChinaTestUrl(){
        return "http://cn-test.vendor.example:8091/appApi/api/";
    }
    public static String getChinaUrl(){
        return "https://cn-api.vendor.example/appApi/api/";
    }
    public static String getOutOfChinaUrl(){
        return   "https://global-api.vendor.example/appApi/api/";
    }
}
