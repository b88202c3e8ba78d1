/*
 * Holds a parallel settings reply: an error code and message plus a DataBean with the parallel
 * count, master id, mode values, visibility flags and device type. The error getters return the
 * snake_case field when it is non-null and otherwise the camelCase one, and each error setter
 * writes both, so the two spellings agree after any setter call. DataBean only stores values; its
 * single derived method turns the ifShowAcCoupling integer into a boolean.
 */
package com.norverio.connection.net.response;

public class GetParallelSettingsResponse {

    private DataBean data;

    /**
     * Read through getError_code, which falls back to errCode only when this is null; error_code
     * null with errCode "E1" gives "E1", and a non-null error_code always wins.
     */
    private String error_code;
    private String error_msg;

    // 兼容 errCode/errMsg 返回字段
    private String errCode;
    private String errMsg;

    public String getError_code() {
        return error_code == null ? errCode : error_code;
    }

    /**
     * Writes both message fields so they stay equal; passing null clears both, and getError_msg
     * then returns null.
     */
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
        this.errMsg = error_msg;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
        this.errCode = error_code;

    }

    public String getError_msg() {
        return error_msg == null ? errMsg : error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * parallelCnt and parallelMode are ints that stay 0 when never set, with no range check;
         * the off-grid device list keeps its parallelMode as a String instead.
         */
        private int parallelCnt;
        private String parallelMasterId;
        private int parallelMode;
        private String parallelModeUpdateTime;
        private int parallelWiringMode;
        private boolean showPhotovoltaicModeFlag;
        private boolean showSecWiringModeFlag;
        /**
         * Typed as Object, unlike the String parallelModeUpdateTime, so any value shape is kept
         * and callers must check the runtime type before casting.
         */
        private Object wiringModeUpdateTime;
        private boolean showWiringModeFlag;
        private boolean showStorageModeFlag;
        /**
         * Returned as is; unlike the device settings reply, there is no derived check on it here.
         */
        private int deviceType;

        /**
         * The same int is exposed two ways: getIfShowAcCoupling returns the raw number and
         * isIfShowAcCoupling returns a boolean.
         */
        private int ifShowAcCoupling;

        public int getParallelCnt() {
            return parallelCnt;
        }

        public void setParallelCnt(int parallelCnt) {
            this.parallelCnt = parallelCnt;
        }

        public String getParallelMasterId() {
            return parallelMasterId;
        }

        public void setParallelMasterId(String parallelMasterId) {
            this.parallelMasterId = parallelMasterId;
        }

        public int getParallelMode() {
            return parallelMode;
        }

        public void setParallelMode(int parallelMode) {
            this.parallelMode = parallelMode;
        }

        public String getParallelModeUpdateTime() {
            return parallelModeUpdateTime;
        }

        public void setParallelModeUpdateTime(String parallelModeUpdateTime) {
            this.parallelModeUpdateTime = parallelModeUpdateTime;
        }

        public int getParallelWiringMode() {
            return parallelWiringMode;
        }

        public void setParallelWiringMode(int parallelWiringMode) {
            this.parallelWiringMode = parallelWiringMode;
        }

        public boolean isShowPhotovoltaicModeFlag() {
            return showPhotovoltaicModeFlag;
        }

        public void setShowPhotovoltaicModeFlag(boolean showPhotovoltaicModeFlag) {
            this.showPhotovoltaicModeFlag = showPhotovoltaicModeFlag;
        }

        public boolean isShowSecWiringModeFlag() {
            return showSecWiringModeFlag;
        }

        public void setShowSecWiringModeFlag(boolean showSecWiringModeFlag) {
            this.showSecWiringModeFlag = showSecWiringModeFlag;
        }

        public Object getWiringModeUpdateTime() {
            return wiringModeUpdateTime;
        }

        public void setWiringModeUpdateTime(Object wiringModeUpdateTime) {
            this.wiringModeUpdateTime = wiringModeUpdateTime;
        }

        public boolean isShowWiringModeFlag() {
            return showWiringModeFlag;
        }

        public void setShowWiringModeFlag(boolean showWiringModeFlag) {
            this.showWiringModeFlag = showWiringModeFlag;
        }

        public boolean isShowStorageModeFlag() {
            return showStorageModeFlag;
        }

        public void setShowStorageModeFlag(boolean showStorageModeFlag) {
            this.showStorageModeFlag = showStorageModeFlag;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getIfShowAcCoupling() {
            return ifShowAcCoupling;
        }

        public void setIfShowAcCoupling(int ifShowAcCoupling) {
            this.ifShowAcCoupling = ifShowAcCoupling;
        }

        public boolean isIfShowAcCoupling() {
            // Only the exact value 1 gives true; the default 0 or any other value such as 2 gives
            // false.
            return 1 == ifShowAcCoupling;
        }
    }
}
