/*
 * Builds each request through LocalNetManager or JsonHttpClient, runs it synchronously with
 * execute(), and unwraps the reply with body(). getCloudMenu takes the plant uid from the
 * logged-in local user, not from a parameter.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;

/**
 * Runs the calls on the caller's thread; a failed or empty HTTP answer throws.
 */
public class IOperationServiceImpl implements IOperationService {

    @Override
    public CloudLinkDeviceResponse getCloudLinkDevice(String userUid, String token, String deviceSn, String plantUid) throws Exception {
        // The device supports the common API and the module menus.
        return body(LocalNetManager.getCloudLinkDevice(userUid, token, deviceSn, plantUid, "1", "1").execute());
    }

    @Override
    public GetCloudMenuResponse getCloudMenu(String userUid, String token, String type) throws Exception {
        // LocalAuthManager must hold a local user, because getPlantUid is called on it directly.
        return body(LocalNetManager.getCloudMenu(userUid, token, type,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid()).execute());
    }

    @Override
    public GetCheckRemotePermissionResponse checkRemotePermission(String userUid, String token, String deviceSn, String plantUid,
                                                                  String timeStamp) throws Exception {
        return body(JsonHttpClient.getInstance().getJsonApiService()
                .checkRemotePermission(userUid, token, deviceSn, plantUid, timeStamp).execute());
    }

    /**
     * A non-2xx reply, or a 2xx reply with a null body, becomes an Exception that names the HTTP
     * code, for example "HTTP 404" or "HTTP 200". Otherwise the body is returned, and any error
     * code inside it is left for the caller to check.
     */
    private static <T> T body(retrofit2.Response<T> response) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            throw new Exception("HTTP " + response.code());
        }
        return response.body();
    }
}
