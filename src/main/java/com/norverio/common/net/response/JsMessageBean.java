package com.norverio.common.net.response;

/**
 * A message posted by a web page through the JS bridge: the method to run, its params and the
 * request id the reply is sent back with.
 */
public class JsMessageBean {
    private String method;
    private JsMessageParams params;
    private String requestId;

    public String getMethod() {
        return method;
    }

    public JsMessageParams getParams() {
        return params;
    }

    public String getRequestId() {
        return requestId;
    }
}
