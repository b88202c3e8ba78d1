/*
 * Display configuration for one string of a total PV device, plus live signal and voltage values
 * and a chart percentage. Three helper getters join deviceSn and name into underscore-separated
 * keys. Two of those keys end with one of the class constants.
 */
package com.norverio.common.net.response;

public class PhysicalGroupConfigBean {

    /**
     * Suffix constants used by getDeviceSignal and getDeviceVolt. Changing either one changes
     * every key that method returns.
     */
    public static final String TOTAL_PV_SIGNAL="Signal";
    public static final String TOTAL_PV_VOLT="Volt";

    private String id;//显示配置ID
    private String deviceSn;  //总Pv设备Sn
    private String name;    //总pv  组串名称
    private String power; //功率 单位W
    private String hidden;  //是否被隐藏  0 显示  1 隐藏
    public float percent;     //折线图 百分比
    private float signal;    //当前组串信号量   为前端实时请求字段
    private float volt;      //当前组串电压     为前端实时获取字段

    public float getSignal() {
        return signal;
    }

    public void setSignal(float signal) {
        this.signal = signal;
    }

    public float getVolt() {
        return volt;
    }

    public void setVolt(float volt) {
        this.volt = volt;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For deviceSn "A1" and name "PV1" this gives "A1_PV1". A null field becomes the text "null"
     * through string concatenation.
     */
    public String getDeviceSnName(){
        return deviceSn+"_"+name;
    }

    /**
     * Builds the same key with "_Volt" added, for example "A1_PV1_Volt".
     */
    public String getDeviceVolt(){
        return deviceSn+"_"+name+"_"+ TOTAL_PV_VOLT;
    }

    public String getDeviceSignal(){
        return deviceSn+"_"+name+"_"+TOTAL_PV_SIGNAL;
    }

    /**
     * Only id, deviceSn, name and power are printed. hidden, percent, signal and volt are left
     * out.
     */
    @Override
    public String toString() {
        return "PhysicalGroupConfigBean{" +
                "id='" + id + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", name='" + name + '\'' +
                ", power='" + power + '\'' +
                '}';
    }
}
