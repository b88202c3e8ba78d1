/*
 * Holds one charger's identity, session data and electrical readings as plain mutable fields. No
 * setter validates or converts anything. Power, voltage and current are kept as text, while times,
 * energies, status and error codes are ints, so an unset int reads as 0 and an unset string as
 * null. The integer type field is the only input to the charger classification, which is offered
 * both on an instance and as static checks on a raw code.
 */
package com.norverio.connection.ems.data.ems;

public class ChargerInfoBean {
    private String sn;
    /**
     * Time and energy values are stored exactly as given, with no unit conversion or range check
     * in this class.
     */
    private int chgTime;
    private int energy;
    private int totalEnergy;
    private int startTime;
    private int endTime;
    private int serialNums;
    private int status;
    private int phase;
    /**
     * Power and the per-phase R, S and T voltages and currents are strings, so callers must parse
     * them and handle null or non-numeric text themselves.
     */
    private String power;
    private String volt_R;
    private String current_R;
    private String volt_S;
    private String current_S;
    private String volt_T;
    private String current_T;
    /**
     * Two separate error code ints are kept, and nothing here combines or interprets them.
     */
    private int errorCode1;
    private int errorCode2;
    private int offLineState;
    /**
     * Read by both classification methods below, and the default 0 matches neither of them.
     */
    private int type;
    private String invSN;


    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getChgTime() {
        return chgTime;
    }

    public void setChgTime(int chgTime) {
        this.chgTime = chgTime;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSerialNums() {
        return serialNums;
    }

    public void setSerialNums(int serialNums) {
        this.serialNums = serialNums;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getVolt_R() {
        return volt_R;
    }

    public void setVolt_R(String volt_R) {
        this.volt_R = volt_R;
    }

    public String getCurrent_R() {
        return current_R;
    }

    public void setCurrent_R(String current_R) {
        this.current_R = current_R;
    }

    public String getVolt_S() {
        return volt_S;
    }

    public void setVolt_S(String volt_S) {
        this.volt_S = volt_S;
    }

    public String getCurrent_S() {
        return current_S;
    }

    public void setCurrent_S(String current_S) {
        this.current_S = current_S;
    }

    public String getVolt_T() {
        return volt_T;
    }

    public void setVolt_T(String volt_T) {
        this.volt_T = volt_T;
    }

    public String getCurrent_T() {
        return current_T;
    }

    public void setCurrent_T(String current_T) {
        this.current_T = current_T;
    }

    public int getErrorCode1() {
        return errorCode1;
    }

    public void setErrorCode1(int errorCode1) {
        this.errorCode1 = errorCode1;
    }

    public int getErrorCode2() {
        return errorCode2;
    }

    public void setErrorCode2(int errorCode2) {
        this.errorCode2 = errorCode2;
    }

    public int getOffLineState() {
        return offLineState;
    }

    public void setOffLineState(int offLineState) {
        this.offLineState = offLineState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInvSN() {
        return invSN;
    }

    public void setInvSN(String invSN) {
        this.invSN = invSN;
    }


    /**
     * Delegates to the static check, so an instance and a bare type code are classified by the
     * same rule.
     */
    public boolean isHs3Charger() {
        return isHs3Charger(type);
    }

    public boolean isEmsCharger() {
        return isEmsCharger(type);
    }

    /**
     * True only for code 1. For example, a type of 2 returns false here and true in isHs3Charger,
     * and the two checks can never both hold.
     */
    public static boolean isEmsCharger(int chargerType) {
        return 1 == chargerType;
    }

    /**
     * True only for code 2.
     */
    public static boolean isHs3Charger(int chargerType) {
        return 2 == chargerType;
    }
}
