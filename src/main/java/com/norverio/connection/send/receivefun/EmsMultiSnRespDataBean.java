package com.norverio.connection.send.receivefun;

/**
 * One device's answer to a command sent to several SNs through the EMS: recData is the Modbus
 * reply as hex text ("0103" + length + data), error is set when that device reported an error.
 */
public class EmsMultiSnRespDataBean {
    public String sn;
    public String recData;
    public boolean error;

    public EmsMultiSnRespDataBean(String sn, String recData, boolean error) {
        this.sn = sn;
        this.recData = recData;
        this.error = error;
    }
}
