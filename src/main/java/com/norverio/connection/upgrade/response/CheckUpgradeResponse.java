package com.norverio.connection.upgrade.response;

/**
 * Answer of the upgrade check (code 0 = success); data is 1 when a newer firmware exists.
 */
public class CheckUpgradeResponse {
    private int code;
    private String msg;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
