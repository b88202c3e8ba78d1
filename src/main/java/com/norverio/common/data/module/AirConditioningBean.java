/*
 * Read-only holder for one air conditioner. No member of the class assigns its fields, so any
 * field the reply leaves out keeps its Java default: null for the text readings and 0 for the
 * status, count and flag ints.
 */
package com.norverio.common.data.module;

/**
 * Air conditioner of a battery cabinet as the device list sends it. Temperatures and humidities are
 * text in tempUnit; existAc 1 means the cabinet has one.
 */
public class AirConditioningBean {
    private String deviceSn;
    private String devicePic;
    private String deviceName;
    /**
     * workStatus is the raw code and workStatusText is the server's wording for it. This class
     * keeps them side by side without converting one into the other.
     */
    private int workStatus;
    private String workStatusText;
    private String tempUnit;
    private String sensorTemp;
    private String sensorHumidity;
    private String acTemp;
    private String acHumidity;
    private String coConc;
    private String clusterBatSn;
    private String batClusterNum;
    private String batGroupNum;
    /**
     * An absent alarmCount reads 0, the same as a reply that reports no alarms.
     */
    private int alarmCount;
    /**
     * Int flag with the same name as PlantBasicInfo's ifCMPDevice, which that class treats as set
     * only when it equals 1.
     */
    private int ifCMPDevice;
    private String smokeSensor;
    private String tempSensor;
    /**
     * An absent existAc reads 0, which is not 1, so the cabinet counts as having no air
     * conditioner.
     */
    private int existAc;
    private int onlineStatus;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getWorkStatusText() {
        return workStatusText;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public String getSensorTemp() {
        return sensorTemp;
    }

    public String getSensorHumidity() {
        return sensorHumidity;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public String getAcHumidity() {
        return acHumidity;
    }

    public String getCoConc() {
        return coConc;
    }

    public String getClusterBatSn() {
        return clusterBatSn;
    }

    public String getBatClusterNum() {
        return batClusterNum;
    }

    public String getBatGroupNum() {
        return batGroupNum;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public String getSmokeSensor() {
        return smokeSensor;
    }

    public String getTempSensor() {
        return tempSensor;
    }

    public int getExistAc() {
        return existAc;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
