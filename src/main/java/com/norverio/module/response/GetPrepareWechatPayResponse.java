/*
 * Envelope whose nested Data carries the fields of a WeChat pay request. Each field is a String,
 * passed on exactly as the server returns it. The class performs no checks.
 */
package com.norverio.module.response;

/**
 * The prepaid WeChat order that the WeChat SDK pays.
 */
public class GetPrepareWechatPayResponse {
    private String errCode;
    private String errMsg;
    private Data data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Read-only, with no setters. Every value, the timestamp included, stays a String, so nothing
     * here is converted or validated before the SDK gets it.
     */
    public static class Data {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String packageX;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
