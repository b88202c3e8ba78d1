/*
 * Holds one device's detail reading as a plain mutable bean: auth, online and run state,
 * electrical readings, and a flag for showing smart scenes. Each value is read and written only
 * through its own getter and setter, with no checks or conversion. Current, power, voltage,
 * temperature and today's energy stay as the strings received, so any arithmetic must parse them
 * first and cope with null or non-numeric text. Int fields read 0 until set, so an unset bean
 * reads as authenticating, offline, running and not showing scenes.
 */
package com.norverio.common.net.response;

public class ShellyDetailBean {

    /**
     * 认证状态: 0-认证中,1-已认证,2-认证失败
     */
    private int authState;
    /**
     * 当前电流, 单位A
     */
    private String current;
    /**
     * 设备昵称
     */
    private String deviceName;
    /**
     * 在线状态: 1-在线, 0-离线
     */
    private int deviceState;
    /**
     * 功率, 单位W
     */
    private String power;
    /**
     * 运行状态: 0-开启, 1-关闭
     */
    private int runStatus;
    /**
     * 设备温度
     */
    private String temperature;
    /**
     * 当日电量, 单位Kwh
     */
    private String todayLoadEnergy;
    /**
     * 更新时间
     */
    private String updateDate;
    /**
     * 当前电压, 单位V
     */
    private String voltage;

    /**
     * 是否展示智能情景: 0-否，1-是
     */
    private int isShowSmartAutoScene;
    /**
     * The field holds an int, not a boolean, so its accessors are getIsShowSmartAutoScene and
     * setIsShowSmartAutoScene, and callers compare it against 1 rather than testing it as a truth
     * value.
     */
    public int getIsShowSmartAutoScene() {
        return isShowSmartAutoScene;
    }

    public void setIsShowSmartAutoScene(int isShowSmartAutoScene) {
        this.isShowSmartAutoScene = isShowSmartAutoScene;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * runStatus runs the other way from deviceState: 0 means on here, while 1 means online there.
     * A check such as runStatus == 1 therefore tests for off.
     */
    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTodayLoadEnergy() {
        return todayLoadEnergy;
    }

    public void setTodayLoadEnergy(String todayLoadEnergy) {
        this.todayLoadEnergy = todayLoadEnergy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }


}
