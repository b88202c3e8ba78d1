/*
 * Mutable list-item record that pairs ten boolean flags with the same seven device fields that
 * EmsDeviceDiagnosisBean carries: deviceSn, pic, batSoc, pvPower, batPower, deviceStatus and
 * batteryStatus. The flags are independent, so setting one does not clear another, several can be
 * true at once, and all start false. The remaining members are plain getters and setters with no
 * logic.
 */
package com.norverio.common.net.response;

public class EmsDeviceItemBean {

    /**
     * Each flag field keeps an is prefix that its setter drops, as with field isR5, getter isR5()
     * and setter setR5(boolean). Under JavaBeans naming the property is therefore r5, not isR5.
     */
    private boolean isR5;

    private boolean isR6;

    private boolean isH2;

    private boolean isHS2;

    private boolean isHS3;

    private boolean isAS2;

    private boolean isCh2;

    private boolean isC6;

    private boolean isBluetooth;

    /**
     * isShowBat() returns false on a newly built item until setShowBat(true) is called.
     */
    private boolean isShowBat;

    /**
     * These fields match EmsDeviceDiagnosisBean by name and type, but the two classes share no
     * code, so a change to one is not applied to the other.
     */
    private String deviceSn;
    private String pic;
    private String batSoc;
    private String pvPower;
    private String batPower;
    /**
     * Both status ints read as 0 until set, the same as an explicit 0.
     */
    private int deviceStatus;
    private int batteryStatus;

    public boolean isR5() {
        return isR5;
    }

    public void setR5(boolean r5) {
        isR5 = r5;
    }

    public boolean isR6() {
        return isR6;
    }

    public void setR6(boolean r6) {
        isR6 = r6;
    }

    public boolean isH2() {
        return isH2;
    }

    public void setH2(boolean h2) {
        isH2 = h2;
    }

    public boolean isHS2() {
        return isHS2;
    }

    public void setHS2(boolean HS2) {
        isHS2 = HS2;
    }

    public boolean isHS3() {
        return isHS3;
    }

    public void setHS3(boolean HS3) {
        isHS3 = HS3;
    }

    public boolean isAS2() {
        return isAS2;
    }

    public void setAS2(boolean AS2) {
        isAS2 = AS2;
    }

    public boolean isCh2() {
        return isCh2;
    }

    public void setCh2(boolean ch2) {
        isCh2 = ch2;
    }

    public boolean isC6() {
        return isC6;
    }

    public void setC6(boolean c6) {
        isC6 = c6;
    }

    public boolean isBluetooth() {
        return isBluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        isBluetooth = bluetooth;
    }

    public boolean isShowBat() {
        return isShowBat;
    }

    public void setShowBat(boolean showBat) {
        isShowBat = showBat;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getBatSoc() {
        return batSoc;
    }

    public void setBatSoc(String batSoc) {
        this.batSoc = batSoc;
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

    public String getBatPower() {
        return batPower;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }
}
