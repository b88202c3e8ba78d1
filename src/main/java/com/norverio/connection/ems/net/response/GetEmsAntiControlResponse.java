/*
 * Holds an EMS-level anti-reflux control reply: limits as decimal strings, the mode as a string,
 * and integer flags whose helpers are true only at exactly 1.
 */
package com.norverio.connection.ems.net.response;

public class GetEmsAntiControlResponse {

    /**
     * anti : 100.000
     * antiAdj : 0.000
     * antiMax : 100.000
     * antiMode : 2
     * emsSn :
     * enable : 1
     * hadDrmEnable : 1
     * hadOneH1Device : 0
     * hadRcrEnable : 0
     */

    private String anti;
    /**
     * anti, antiAdj and antiMax are text such as "100.000" and "0.000", so parse them before
     * comparing limits with each other.
     */
    private String antiAdj;
    private String antiMax;
    /**
     * antiMode is a string here, while EmsInfoResponse stores antiMode as an int, so compare it as
     * text such as "2".
     */
    private String antiMode;
    private String emsSn;
    private int enable;
    private int hadDrmEnable;
    private int hadRcrEnable;
    private int hadOneH1Device;

    public String getAnti() {
        return anti;
    }

    public void setAnti(String anti) {
        this.anti = anti;
    }

    public String getAntiAdj() {
        return antiAdj;
    }

    public void setAntiAdj(String antiAdj) {
        this.antiAdj = antiAdj;
    }

    public String getEmsSn() {
        return emsSn;
    }

    public void setEmsSn(String emsSn) {
        this.emsSn = emsSn;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable == 1;
    }

    public String getAntiMax() {
        return antiMax;
    }

    public void setAntiMax(String antiMax) {
        this.antiMax = antiMax;
    }

    public int getHadDrmEnable() {
        return hadDrmEnable;
    }

    public void setHadDrmEnable(int hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable;
    }

    public int getHadRcrEnable() {
        return hadRcrEnable;
    }

    public void setHadRcrEnable(int hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable;
    }

    /**
     * isDrmEnable reads hadDrmEnable and isRcrEnable reads hadRcrEnable. A value of 0 or any value
     * other than 1 gives false.
     */
    public boolean isDrmEnable() {
        return hadDrmEnable == 1;
    }

    public boolean isRcrEnable() {
        return hadRcrEnable == 1;
    }

    public String getAntiMode() {
        return antiMode;
    }

    public void setAntiMode(String antiMode) {
        this.antiMode = antiMode;
    }

    public int getHadOneH1Device() {
        return hadOneH1Device;
    }

    public void setHadOneH1Device(int hadOneH1Device) {
        this.hadOneH1Device = hadOneH1Device;
    }

    /**
     * Shares the field's name but returns a boolean that is true only for 1, while
     * getHadOneH1Device returns the raw int.
     */
    public boolean hadOneH1Device() {
        return hadOneH1Device == 1;
    }
}
