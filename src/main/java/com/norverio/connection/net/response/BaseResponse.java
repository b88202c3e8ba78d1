/*
 * A generic reply envelope whose data type is chosen per endpoint. Callers read data only after
 * checking error_code, and show error_msg when it is non-empty.
 */
package com.norverio.connection.net.response;

/**
 * Reply envelope of the remote-configuration API: error_code "0" is success, data the payload.
 */
public class BaseResponse<T> {

    /**
     * Kept as a string, so callers compare it with "0".equals, which also copes with a null code.
     */
    private String error_code;
    private String error_msg;
    private T data;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
