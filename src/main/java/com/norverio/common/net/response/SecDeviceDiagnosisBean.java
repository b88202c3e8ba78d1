/*
 * Holds one inverter's entry in a secondary diagnosis: battery power, PV power and battery SOC as
 * strings, int codes for battery status, device status and station type, and a pic string naming
 * the diagnosis items. Instances are the elements of SecEnergyPowerBean's secDeviceDiagnosisList.
 */
package com.norverio.common.net.response;

public class SecDeviceDiagnosisBean{

    /**
     * batPower : 0.00
     * batSoc : 0，
     * batteryStatus : 0，
     * deviceSn : Y88Y00120807878
     * deviceStatus : 0
     * pic : efficiency,voltage,isoLation,gfci,anti,dc,surgeProtection
     * pvPower : 0.00
     * type : 1
     */
    private String batPower;	//电池功率	W	-
    /**
     * The SOC is text, so parse it before any numeric comparison and handle a failed parse.
     */
    private String batSoc;	//电池soc	%	-
    private int batteryStatus;	//电池状态
    private String deviceSn;	//逆变器SN	N/A	-
    private int deviceStatus;	//逆变器状态	N/A	-
    /**
     * One comma-separated string of item keys in the sample, so split it on commas to get the
     * individual items.
     */
    private String pic;	//诊断项目	N/A	-
    private String pvPower;	//组件功率	W	-
    /**
     * An int that defaults to 0 when absent; no codes are defined here.
     */
    private int type;	//电站类型	N/A	-

    public String getBatPower() {
        return batPower;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public String getBatSoc() {
        return batSoc;
    }

    public void setBatSoc(String batSoc) {
        this.batSoc = batSoc;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPvPower() {
        return pvPower;
    }

    public void setPvPower(String pvPower) {
        this.pvPower = pvPower;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
