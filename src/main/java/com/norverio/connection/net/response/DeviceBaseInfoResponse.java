/*
 * Base-info reply holding an error code, an error message and a DataBean with device and firmware
 * details. There are no setters, so the fields are filled only when the reply is deserialised.
 */
package com.norverio.connection.net.response;

/**
 * Base info of a device: type, serial, firmware versions and run status.
 */
public class DeviceBaseInfoResponse {

    private String error_code;
    private String error_msg;
    private DataBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * May be null when the reply has no data block; check before reading it.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class DataBean {

        /**
         * The firmware fields for display, master MCU and slave MCU are separate strings, shown as
         * sent.
         */
        private String deviceType;
        private String displayfw;
        private String kitSN;
        private String kitType;
        private String mastermcufw;
        private String runStatus;
        private String slavemcufw;

        public String getDeviceType() {
            return deviceType;
        }

        public String getDisplayfw() {
            return displayfw;
        }

        public String getKitSN() {
            return kitSN;
        }

        public String getKitType() {
            return kitType;
        }

        public String getMastermcufw() {
            return mastermcufw;
        }

        public String getRunStatus() {
            return runStatus;
        }

        public String getSlavemcufw() {
            return slavemcufw;
        }
    }
}
