package com.norverio.connection.net.response;

/**
 * The communication module of a device: serial, model, firmware, hardware and work mode.
 */
public class GetRemoteModuleBeanResponse {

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
     * Values are kept as the text the server sent.
     */
    public static class DataBean {

        private String moduleSN;
        private String moduleModel;
        private String moduleFw;
        private String moduleHw;
        private String moduleWorkMode;

        public String getModuleSN() {
            return moduleSN;
        }

        public String getModuleModel() {
            return moduleModel;
        }

        public String getModuleFw() {
            return moduleFw;
        }

        public String getModuleHw() {
            return moduleHw;
        }

        public String getModuleWorkMode() {
            return moduleWorkMode;
        }
    }
}
