package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the cloud log-in: the session token and the user it belongs to.
 */
public class LoginResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private String token;
    private Bean bean;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getToken() {
        return token;
    }

    public Bean getBean() {
        return bean;
    }

    /**
     * The user: cloudUserType is kept as the local device type of the session.
     */
    public static class Bean {
        private String userUid;
        private String cloudUserType;

        public String getUserUid() {
            return userUid;
        }

        public String getCloudUserType() {
            return cloudUserType;
        }
    }
}
