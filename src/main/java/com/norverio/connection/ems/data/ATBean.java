package com.norverio.connection.ems.data;

/**
 * An AT command name with the reply marker that answers it and, optionally, the marker of the
 * device's error reply.
 */
public class ATBean {
    private final String key;
    private final String response;
    private final String errorResp;

    public ATBean(String key, String response) {
        this(key, response, null);
    }

    public ATBean(String key, String response, String errorResp) {
        this.key = key;
        this.response = response;
        this.errorResp = errorResp;
    }

    public String getKey() {
        return key;
    }

    public String getResponse() {
        return response;
    }

    public String getErrorResp() {
        return errorResp;
    }
}
