/*
 * Holds per-cell battery data as String fields with getters and setters; even values such as index
 * and voltage are text, so any arithmetic or sorting needs the caller to parse them first.
 */
package com.norverio.common.net.response;

public class BatteryCellListBean {

    /**
     * Because batIndex is a String, ordering by it is lexical: "10" sorts before "2" unless both
     * are parsed to numbers.
     */
    private String batIndex;
    /**
     * Double.parseDouble throws NullPointerException on a null voltage and NumberFormatException
     * on non-numeric text, so callers must check the value before parsing it.
     */
    private String batVoltage;
    private String bmsSn1;
    private String createDate;
    /**
     * createDate and dataTime are separate Strings; nothing here relates one to the other.
     */
    private String dataTime;
    private String disconnectionDetection;
    private String equilibriumState;
    private String informationCategory;

    public String getBatIndex() {
        return batIndex;
    }

    public void setBatIndex(String batIndex) {
        this.batIndex = batIndex;
    }

    public String getBatVoltage() {
        return batVoltage;
    }

    public void setBatVoltage(String batVoltage) {
        this.batVoltage = batVoltage;
    }

    public String getBmsSn1() {
        return bmsSn1;
    }

    public void setBmsSn1(String bmsSn1) {
        this.bmsSn1 = bmsSn1;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getDisconnectionDetection() {
        return disconnectionDetection;
    }

    public void setDisconnectionDetection(String disconnectionDetection) {
        this.disconnectionDetection = disconnectionDetection;
    }

    public String getEquilibriumState() {
        return equilibriumState;
    }

    public void setEquilibriumState(String equilibriumState) {
        this.equilibriumState = equilibriumState;
    }

    public String getInformationCategory() {
        return informationCategory;
    }

    public void setInformationCategory(String informationCategory) {
        this.informationCategory = informationCategory;
    }
}
