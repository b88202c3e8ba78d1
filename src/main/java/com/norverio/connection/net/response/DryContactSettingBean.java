/*
 * Serializable configuration of a dry contact port. It holds on/off flags, the device name and
 * type, hold times, mode, rated power, a schedule list and a manual-control block. Each flag is
 * stored as an int where only 1 means on. There are int accessors, a boolean setter mapping true
 * to 1 and false to 0, and an is-method that tests == 1. So a stored value of 2 sets nothing on
 * but still reads back as 2 from the int getter.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.ems.data.ems.EmsLoadBean;

import java.io.Serializable;
import java.util.List;

public class DryContactSettingBean implements Serializable {

    /**
     * Comes back as 1 through the boolean path. Any other stored int reads as off.
     */
    private int enable;
    private int hadDrmEnable;
    private int hadAntiEnable;

    private int hadRcrEnable;
    private String devName;
    private String devType;
    private int port;
    private int keepOn;
    private int keepOff;
    private String mode;
    private String ratePower;
    /**
     * Because the class is Serializable, Java serialization also writes each schedule entry and
     * hand, so those types must be serializable as well.
     */
    private List<DryContactScheduleBean> scheduleList;
    /**
     * Reuses the manual-control type nested in EmsLoadBean rather than defining its own.
     */
    private EmsLoadBean.Load1Bean.ScheduleBean.HandBean hand;

    public int getEnable() {
        return enable;
    }

    /**
     * Strict test on 1. Values 0, 2 and -1 all return false.
     */
    public boolean isEnable() {
        return enable == 1;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * Overload of setEnable(int). true stores 1, false stores 0.
     */
    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    public int getHadAntiEnable() {
        return hadAntiEnable;
    }

    public void setHadAntiEnable(int hadAntiEnable) {
        this.hadAntiEnable = hadAntiEnable;
    }

    public void setHadAntiEnable(boolean hadAntiEnable) {
        // Same 1/0 mapping as setEnable(boolean).
        this.hadAntiEnable = hadAntiEnable ? 1: 0;
    }

    public boolean isHadAntiEnable() {
        return hadAntiEnable == 1;
    }

    public int getHadDrmEnable() {
        return hadDrmEnable;
    }

    public void setHadDrmEnable(int hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable;
    }

    public void setHadDrmEnable(boolean hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable ? 1: 0;
    }

    public boolean isHadDrmEnable() {
        return hadDrmEnable == 1;
    }

    public int getHadRcrEnable() {
        return hadRcrEnable;
    }

    public void setHadRcrEnable(int hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable;
    }

    public boolean isHadRcrEnable() {
        // Reads true only when hadRcrEnable equals 1.
        return hadRcrEnable == 1;
    }

    public void setHadRcrEnable(boolean hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable ? 1: 0;
    }

    public int getKeepOff() {
        return keepOff;
    }

    public void setKeepOff(int keepOff) {
        this.keepOff = keepOff;
    }

    public int getKeepOn() {
        return keepOn;
    }

    public void setKeepOn(int keepOn) {
        this.keepOn = keepOn;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public List<DryContactScheduleBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<DryContactScheduleBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public String getRatePower() {
        return ratePower;
    }

    public void setRatePower(String ratePower) {
        this.ratePower = ratePower;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public EmsLoadBean.Load1Bean.ScheduleBean.HandBean getHand() {
        return hand;
    }

    public void setHand(EmsLoadBean.Load1Bean.ScheduleBean.HandBean hand) {
        this.hand = hand;
    }

    /**
     * Nothing is stored for this. It is derived each time from devType by EmsLoadBean's SG Ready
     * check, so changing devType changes the result.
     */
    public boolean isSgReady() {
        return EmsLoadBean.Load1Bean.ContactCtrlBean.isSgReady(devType);
    }
}
