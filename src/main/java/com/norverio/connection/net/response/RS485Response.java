/*
 * Holds a device's RS485 settings next to error_code and error_msg. It has no setters, so after it
 * is filled it is only read.
 */
package com.norverio.connection.net.response;

/**
 * RS485 settings of a device.
 */
public class RS485Response {

    private String error_code;
    private String error_msg;
    /**
     * May be null, and getRs485Param returns it unchecked.
     */
    private RS485Param rs485Param;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public RS485Param getRs485Param() {
        return rs485Param;
    }

    /**
     * Communication address and baud rate as text.
     */
    public static class RS485Param {

        /**
         * Both values are kept as text, so nothing here checks that they are numbers.
         */
        private String commAdd;
        private String baudRate;

        public String getCommAdd() {
            return commAdd;
        }

        public String getBaudRate() {
            return baudRate;
        }
    }
}
