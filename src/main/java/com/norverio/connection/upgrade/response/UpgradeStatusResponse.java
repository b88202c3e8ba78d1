package com.norverio.connection.upgrade.response;

/**
 * Answer of the upgrade task status reports (code 0 = success).
 */
public class UpgradeStatusResponse {
    private int code;
    private String msg;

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
}
