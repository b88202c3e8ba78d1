/*
 * Holds one load output channel's readings: current, frequency, apparent power, real power and
 * voltage as strings, keyed by an int index.
 */
package com.norverio.common.net.response;

/**
 * No value is parsed or validated, and the index defaults to 0 when not set.
 */
public class DiagnosisLoadListBean {
    //负载索引
    private int  loadNo;
    //负载电流
    private String  outCurr;
    //负载频率
    private String  outFreq;
    //负载单路视在功率
    private String  outPowerVA;
    //负载单路功率瓦数
    private String  outPowerWatt;
    //负载单路输出电压
    private String  outVolt;

    public int getLoadNo() {
        return loadNo;
    }

    public void setLoadNo(int loadNo) {
        this.loadNo = loadNo;
    }

    public String getOutCurr() {
        return outCurr;
    }

    public void setOutCurr(String outCurr) {
        this.outCurr = outCurr;
    }

    public String getOutFreq() {
        return outFreq;
    }

    public void setOutFreq(String outFreq) {
        this.outFreq = outFreq;
    }

    /**
     * Apparent power is kept apart from the real power in outPowerWatt; neither is derived from
     * the other here.
     */
    public String getOutPowerVA() {
        return outPowerVA;
    }

    public void setOutPowerVA(String outPowerVA) {
        this.outPowerVA = outPowerVA;
    }

    public String getOutPowerWatt() {
        return outPowerWatt;
    }

    public void setOutPowerWatt(String outPowerWatt) {
        this.outPowerWatt = outPowerWatt;
    }

    public String getOutVolt() {
        return outVolt;
    }

    public void setOutVolt(String outVolt) {
        this.outVolt = outVolt;
    }
}
