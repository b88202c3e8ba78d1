/*
 * Modem state in which every field is a String, including the signal and the codes, so values stay
 * exactly as the module sent them and any numeric use needs parsing by the caller. There are no
 * setters, and a value absent from the data leaves its getter returning null.
 */
package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The module's 4G modem state (module JSON): link, operator, cell and addresses.
 */
public class ModemBean implements Serializable {
    private String link;
    /**
     * Text, not a number: comparing two signals as strings orders them by character, not by
     * strength.
     */
    private String signal;
    private String network;
    private String operator;
    private String imei;
    private String ccid;
    private String ip;
    private String mask;
    private String gateway;
    private String macaddr;
    private String band;
    private String arfCn;
    private String cellId;
    private String errCode;

    public String getLink() {
        return link;
    }

    public String getSignal() {
        return signal;
    }

    public String getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getImei() {
        return imei;
    }

    public String getCcid() {
        return ccid;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getMacaddr() {
        return macaddr;
    }

    public String getBand() {
        return band;
    }

    public String getArfCn() {
        return arfCn;
    }

    public String getCellId() {
        return cellId;
    }

    public String getErrCode() {
        return errCode;
    }
}
