/*
 * Holds a device's parallel and meter settings: an error pair plus a DataBean. The DataBean mixes
 * int counts, String identifiers and two boolean flags. No code here assigns any field, so the
 * values come from reflection or stay at their defaults. The defaults are null, 0 and false.
 */
package com.norverio.connection.net.response;

/**
 * Parallel and meter settings of a device.
 */
public class GetParallelAndMeterSettingsResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before reading the nested getters.
     */
    private DataBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * parallelMode 0 off; meterCnt is the meter wiring mode.
     */
    public static class DataBean {

        /**
         * An int, so an unset value reads 0, which is the off case.
         */
        private int parallelMode;
        /**
         * An int count; it reads 0 when unset, whatever parallelMode says.
         */
        private int parallelCnt;
        private String parallelMasterId;
        /**
         * A String even though it names a count. Callers compare it as text, for example "1"
         * against "2".
         */
        private String meterCnt;
        private String meterManufacturer;
        /**
         * The boolean flags read false when absent from the reply.
         */
        private boolean ekd12kDevice;
        private boolean showPhotovoltaicModeFlag;

        public int getParallelMode() {
            return parallelMode;
        }

        public int getParallelCnt() {
            return parallelCnt;
        }

        public String getParallelMasterId() {
            return parallelMasterId;
        }

        public String getMeterCnt() {
            return meterCnt;
        }

        public String getMeterManufacturer() {
            return meterManufacturer;
        }

        public boolean isEkd12kDevice() {
            return ekd12kDevice;
        }

        public boolean isShowPhotovoltaicModeFlag() {
            return showPhotovoltaicModeFlag;
        }
    }
}
