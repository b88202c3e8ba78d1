/*
 * Describes pending upgrade tasks as nested beans. The top level holds a code, a message and a
 * list of tasks. Each task carries a task id and a device serial, and pairs an old and a new
 * PanelBean so versions can be compared board by board. No member validates or copies anything;
 * getters return the stored references.
 */
package com.norverio.connection.upgrade.response;

import java.util.List;

/**
 * Pending upgrade tasks of the user (code 0 = success): per device the old and the new version
 * of each board.
 */
public class SelectUpgradeTaskResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs; getData hands back the same list object, so changes made
     * through it show here too.
     */
    private List<DataBean> data;

    public static class DataBean {
        private String taskId;
        private String deviceSn;
        /**
         * Both fields share the PanelBean type, so the same getter on each gives the old and the
         * new version of one board.
         */
        private PanelBean oldPanel;
        private PanelBean newPanel;

        /**
         * Versions are plain text for the control, display and module boards; battery boards come
         * as a list, with each entry told apart by its type number.
         */
        public static class PanelBean {
            private String controlPanel;
            private String displayPanel;
            private String modulePanel;
            /**
             * May be null or empty independently of the other panel fields.
             */
            private List<BmsPanelBean> bmsPanel;

            public static class BmsPanelBean {
                /**
                 * An int defaults to 0 when unset, so a type of 0 cannot be told apart from a
                 * missing one.
                 */
                private int type;
                private String version;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }
            }

            public String getControlPanel() {
                return controlPanel;
            }

            public void setControlPanel(String controlPanel) {
                this.controlPanel = controlPanel;
            }

            public String getDisplayPanel() {
                return displayPanel;
            }

            public void setDisplayPanel(String displayPanel) {
                this.displayPanel = displayPanel;
            }

            public String getModulePanel() {
                return modulePanel;
            }

            public void setModulePanel(String modulePanel) {
                this.modulePanel = modulePanel;
            }

            public List<BmsPanelBean> getBmsPanel() {
                return bmsPanel;
            }

            public void setBmsPanel(List<BmsPanelBean> bmsPanel) {
                this.bmsPanel = bmsPanel;
            }
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public PanelBean getOldPanel() {
            return oldPanel;
        }

        public void setOldPanel(PanelBean oldPanel) {
            this.oldPanel = oldPanel;
        }

        public PanelBean getNewPanel() {
            return newPanel;
        }

        public void setNewPanel(PanelBean newPanel) {
            this.newPanel = newPanel;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
