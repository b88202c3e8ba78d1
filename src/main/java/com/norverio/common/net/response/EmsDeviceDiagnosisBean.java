/*
 * Mutable per-device diagnosis record holding a serial number, a pic string, battery and PV
 * readings, two int status codes and an int type. Power and batSoc are strings, so unset strings
 * read as null and unset ints read as 0.
 */
package com.norverio.common.net.response;

public class EmsDeviceDiagnosisBean {

    private String batPower;
    private String batSoc;
    private int batteryStatus;
    private String deviceSn;
    private int deviceStatus;
    private String pic;
    private String pvPower;
    /**
     * This type code is the only field not also found in EmsDeviceItemBean, which repeats the
     * other seven fields with the same types.
     */
    private int type;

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
