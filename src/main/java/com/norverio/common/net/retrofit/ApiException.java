package com.norverio.common.net.retrofit;

import java.io.IOException;

/**
 * A response whose envelope carries a non-zero errCode. detail is the envelope's data as JSON, or
 * null when it has none.
 */
public class ApiException extends IOException {
    private final int code;
    private final String detail;

    public ApiException(int code, String message, String detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
