package com.norverio.connection.message.core;

/**
 * A reply from the device as it arrived: data is its text (a hex frame or an AT answer), source the
 * link it came over (1 BluFi, 2 BSaj).
 */
public class ResponseMsg {

    private String data;
    private int source;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
