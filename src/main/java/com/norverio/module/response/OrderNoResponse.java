/*
 * Returned by IOrderService.deleteOrder. It holds only a snake_case error code and message, not an
 * order number.
 */
package com.norverio.module.response;

/**
 * Answer of cancelling an order.
 */
public class OrderNoResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
