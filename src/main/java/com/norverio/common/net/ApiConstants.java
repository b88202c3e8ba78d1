package com.norverio.common.net;

import android.text.TextUtils;

import com.norverio.common.data.environment.EnvironmentUtils;

/**
 * Chooses the base URL of the cloud API from the environment type (see
 * EnvironmentUtils.getEnvironmentName) and, in the formal environment, from the network node.
 * The system property norverio.api.baseUrl, when set, takes the place of the chosen URL.
 */
public class ApiConstants {
    public static final String KEY_BASE_URL_PROPERTY = "norverio.api.baseUrl";

    private static final String BASE_URL_DEV = "https://dev-api.vendor.example/";
    private static final String BASE_URL_TEST = "https://test-api.vendor.example/";
    private static final String BASE_URL_PRE = "https://pre-api.vendor.example/";
    private static final String BASE_URL_CN = "https://api.node-cn.example/";
    private static final String BASE_URL_EU = "https://api.node-eu.example/";
    private static final String BASE_URL_INTL = "https://api.node-intl.example/";

    private static volatile ApiConstants sInstance;
    private int environmentType = -1;

    public static ApiConstants getInstance() {
        if (sInstance == null) {
            synchronized (ApiConstants.class) {
                if (sInstance == null) {
                    sInstance = new ApiConstants();
                }
            }
        }
        return sInstance;
    }

    /**
     * Called after the type is saved; the next getBaseUrl answers for it.
     */
    public static void resetUrl(int type) {
        getInstance().environmentType = type;
    }

    /**
     * Read anew on each call, so a node or environment change applies once the clients are
     * rebuilt. The URL always ends with "/".
     */
    public String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            if (environmentType == -1) {
                environmentType = EnvironmentUtils.getEnvironmentType();
            }
            url = getUrl(environmentType);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static String getUrl(int type) {
        switch (type) {
            case 0:
                return BASE_URL_DEV;
            case 1:
                return BASE_URL_TEST;
            case 2:
                return BASE_URL_PRE;
            case 4:
                if (!TextUtils.isEmpty(EnvironmentUtils.getNetworkDomainUrl())) {
                    return EnvironmentUtils.getNetworkDomainUrl();
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(EnvironmentUtils.getInputUrl())) {
                    return EnvironmentUtils.getInputUrl();
                }
                break;
            default:
                break;
        }
        // Formal environment (3), and reset node (6): the node picks the host.
        if (!EnvironmentUtils.isOverSeasNode()) {
            return BASE_URL_CN;
        }
        return EnvironmentUtils.KEY_NODE_EU.equals(EnvironmentUtils.getNodeSite()) ? BASE_URL_EU : BASE_URL_INTL;
    }
}
