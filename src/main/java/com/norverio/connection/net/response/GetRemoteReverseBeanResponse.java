/*
 * Models the reply to a remote reverse-setting query: a data block with mode, status, value and
 * per-mode ranges, plus an error code and message. Each error field exists twice, once under the
 * keys errCode and errMsg and once under the underscore names error_code and error_msg, so a reply
 * using either spelling is read through the same getters. Setters write both copies, and getters
 * prefer the underscore copy, falling back to the other only when it is null.
 */
package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRemoteReverseBeanResponse {
    /**
     * Stays null unless set or filled from a reply that carries a data object, so callers of
     * getData must handle null.
     */
    private DataBean data;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("errMsg")
    private String errMsg;

    /**
     * Underscore-named twins of errCode and errMsg; when non-null they take precedence in the
     * getters.
     */
    private String error_msg;
    private String error_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Example: a reply with only errCode "0" leaves error_code null, so this returns "0"; if both
     * are set and differ, error_code wins.
     */
    public String getError_code() {
        return error_code==null?errCode:error_code;
    }

    /**
     * Writes both copies so getError_msg returns this value whichever field was filled before.
     */
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
        this.errMsg=error_msg;
    }

    /**
     * Same double write as setError_msg, keeping errCode and error_code equal after any call.
     */
    public void setError_code(String error_code) {
        this.error_code = error_code;
        this.errCode=error_code;
    }

    public String getError_msg() {
        return error_msg==null?errMsg:error_msg;
    }

    /**
     * Payload block. Int fields missing from a reply stay 0, which cannot be told apart from an
     * explicit 0, while the String and list fields stay null.
     */
    public static class DataBean {
        private List<ItemListBean> itemList;
        private int reverseModeSelect;
        /**
         * Update times are kept as raw strings with no parsing or format check here.
         */
        private String reverseModeUpdateTime;
        private int reverseStatus;
        private String reverseStatusUpdateTime;
        /**
         * Held as text, so any arithmetic on it must parse it first and handle null.
         */
        private String reverseValue;
        private int splitPhaseGridFlag;
        //是否支持分时反送
        private int timeBaseReverseSupport;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public int getReverseModeSelect() {
            return reverseModeSelect;
        }

        public void setReverseModeSelect(int reverseModeSelect) {
            this.reverseModeSelect = reverseModeSelect;
        }

        public String getReverseModeUpdateTime() {
            return reverseModeUpdateTime;
        }

        public void setReverseModeUpdateTime(String reverseModeUpdateTime) {
            this.reverseModeUpdateTime = reverseModeUpdateTime;
        }

        public int getReverseStatus() {
            return reverseStatus;
        }

        public void setReverseStatus(int reverseStatus) {
            this.reverseStatus = reverseStatus;
        }

        public String getReverseStatusUpdateTime() {
            return reverseStatusUpdateTime;
        }

        public void setReverseStatusUpdateTime(String reverseStatusUpdateTime) {
            this.reverseStatusUpdateTime = reverseStatusUpdateTime;
        }

        public String getReverseValue() {
            return reverseValue;
        }

        public void setReverseValue(String reverseValue) {
            this.reverseValue = reverseValue;
        }

        public int getSplitPhaseGridFlag() {
            return splitPhaseGridFlag;
        }

        public void setSplitPhaseGridFlag(int splitPhaseGridFlag) {
            this.splitPhaseGridFlag = splitPhaseGridFlag;
        }

        public int getTimeBaseReverseSupport() {
            return timeBaseReverseSupport;
        }

        public void setTimeBaseReverseSupport(int timeBaseReverseSupport) {
            this.timeBaseReverseSupport = timeBaseReverseSupport;
        }

        /**
         * One entry of the per-mode list; min and max are strings, so a range check must parse
         * both and cope with null or non-numeric text.
         */
        public static class ItemListBean {
            private String max;
            private String min;
            private int reverseMode;
            private String unit;

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public int getReverseMode() {
                return reverseMode;
            }

            public void setReverseMode(int reverseMode) {
                this.reverseMode = reverseMode;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
