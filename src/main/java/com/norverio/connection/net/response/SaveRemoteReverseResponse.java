package com.norverio.connection.net.response;

/**
 * Answer of the reverse-flow save: with isShowCountDown 1 the app counts down duration seconds showing tips.
 */
public class SaveRemoteReverseResponse {

    private String error_code;
    private String error_msg;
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
     * How the app waits for the write.
     */
    public static class DataBean {

        private int isShowCountDown;
        private int duration;
        private String tips;

        public int getIsShowCountDown() {
            return isShowCountDown;
        }

        public int getDuration() {
            return duration;
        }

        public String getTips() {
            return tips;
        }
    }
}
