/*
 * Carries one string group's reading for a plant: current, voltage and power, tilt and rotation
 * angles, link signal and contrast, plus the device, plant and group identifiers it belongs to.
 * Every field is a String holding formatted text except groupNo, the only int, so arithmetic on
 * readings needs parsing first. Nothing here checks that the readings agree with each other.
 */
package com.norverio.common.net.response;

public class PvPowerSubGroupData {


    /**
     * linkSignal : 0	连接信号	N/A
     * contrast : 0	对比度	
     * current : 4.32	电流A	A
     * dataItemName : 第一次上送组数据	数据项名称
     * dataTime : 2023-11-01 12:35	时间
     * deviceSn : Y88Y00120800338	逆变器SN	N/A
     * dipAngle : 0	倾角角度	°
     * groupId : 17028_1_1	组件group_ID	N/A
     * groupName : 组串1	组串名称	N/A
     * groupNo : 1	group实体编号	N/A
     * plantUid : 17028	电站UID	N/A
     * power : 983.01	功率	W
     * rotation : 0	旋转角度	°
     * voltage : 227.58	电压	V
     */

    private String linkSignal;
    private String contrast;
    private String current;
    private String dataItemName;
    /**
     * Kept as text at minute precision in the sample, so parse it with a matching pattern before
     * comparing times.
     */
    private String dataTime;
    private String deviceSn;
    private String dipAngle;
    /**
     * In the sample the id begins with the plant UID, followed by two numbers separated by
     * underscores. The format is not enforced here, so treat it as an opaque key rather than
     * splitting it.
     */
    private String groupId;
    private String groupName;
    /**
     * An int, so it defaults to 0 when absent, which cannot be told apart from a real group number
     * 0.
     */
    private int groupNo;
    private String plantUid;
    /**
     * Power, current and voltage are independent strings. In the sample, 227.58 V times 4.32 A is
     * about 983.15, close to the 983.01 W reported, but nothing here keeps them consistent.
     */
    private String power;
    private String rotation;
    private String voltage;

    public String getLinkSignal() {
        return linkSignal;
    }

    public void setLinkSignal(String linkSignal) {
        this.linkSignal = linkSignal;
    }

    public String getContrast() {
        return contrast;
    }

    public void setContrast(String contrast) {
        this.contrast = contrast;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getDataItemName() {
        return dataItemName;
    }

    public void setDataItemName(String dataItemName) {
        this.dataItemName = dataItemName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDipAngle() {
        return dipAngle;
    }

    public void setDipAngle(String dipAngle) {
        this.dipAngle = dipAngle;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRotation() {
        return rotation;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
