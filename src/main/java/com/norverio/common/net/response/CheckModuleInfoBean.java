/*
 * Describes one device by its type, alias, plant binding state, serial, rated power and slave
 * address, held as plain fields with accessors.
 */
package com.norverio.common.net.response;

public class CheckModuleInfoBean {
    private int deviceType;
    private String aliases;
    /**
     * When this int is never set it reads 0, the same as the unknown state, so a missing value
     * cannot be told apart from an explicit 0.
     */
    private int bindPlantStatus;//绑定电站状态 0:未知 1：绑定了电站 2：未绑定
    private String deviceSn;
    private String ratedPower;
    /**
     * This is a String here, while the InverterInfoBean nested in CheckFirstScanSnInfoResponse
     * keeps slaveAddress as an int.
     */
    private String slaveAddress;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public int getBindPlantStatus() {
        return bindPlantStatus;
    }

    public void setBindPlantStatus(int bindPlantStatus) {
        this.bindPlantStatus = bindPlantStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }


    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getSlaveAddress() {
        return slaveAddress;
    }

    public void setSlaveAddress(String slaveAddress) {
        this.slaveAddress = slaveAddress;
    }
}
