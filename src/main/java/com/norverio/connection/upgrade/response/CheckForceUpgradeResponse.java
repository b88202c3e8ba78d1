/*
 * A plain bean filled through its setters and read through its getters, with no logic between
 * them: a status code and message, plus a nested object carrying two independent upgrade flags.
 */
package com.norverio.connection.upgrade.response;

/**
 * Answer of the force-upgrade check (code 0 = success).
 */
public class CheckForceUpgradeResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, since nothing here creates it; check it before reading
     * the flags.
     */
    private ForceUpgradeDataBean data;

    /**
     * Static nested so it can be built on its own; both flags are false when never set.
     */
    public static class ForceUpgradeDataBean {
        /** The device firmware must be upgraded. */
        private boolean enableUpgrade;
        /** The module firmware must be upgraded. */
        private boolean enableModuleUpgrade;

        public boolean isEnableUpgrade() {
            return enableUpgrade;
        }

        public void setEnableUpgrade(boolean enableUpgrade) {
            this.enableUpgrade = enableUpgrade;
        }

        public boolean isEnableModuleUpgrade() {
            return enableModuleUpgrade;
        }

        public void setEnableModuleUpgrade(boolean enableModuleUpgrade) {
            this.enableModuleUpgrade = enableModuleUpgrade;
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

    public ForceUpgradeDataBean getData() {
        return data;
    }

    public void setData(ForceUpgradeDataBean data) {
        this.data = data;
    }
}
