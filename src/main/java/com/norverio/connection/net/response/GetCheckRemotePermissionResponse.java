/*
 * Holds the reply of the remote-permission check, with Gson-annotated error fields and a nested
 * Data that carries the permission level as an int.
 */
package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the remote-permission check; data.remotePermission is the user's level on the device.
 */
public class GetCheckRemotePermissionResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private Data data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int remotePermission;

        public int getRemotePermission() {
            return remotePermission;
        }
    }
}
