/*
 * Declares three cloud requests used by the connection screens. Each takes the user's uid and
 * token and returns the parsed reply, or throws an exception when the request fails.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;

/**
 * Blocking cloud calls of the connection screens; callers run them off the main thread.
 */
public interface IOperationService {

    CloudLinkDeviceResponse getCloudLinkDevice(String userUid, String token, String deviceSn, String plantUid) throws Exception;

    GetCloudMenuResponse getCloudMenu(String userUid, String token, String type) throws Exception;

    /**
     * timeStamp is passed on unchanged to the request.
     */
    GetCheckRemotePermissionResponse checkRemotePermission(String userUid, String token, String deviceSn, String plantUid,
                                                           String timeStamp) throws Exception;
}
