package com.norverio.common.data.plant;

/**
 * A smart device of a plant as the smart device list sends it. deviceType picks the kind (3
 * charger, 12 smart socket, 14 eddi, 17 heat pump); status and statusName are its state in that
 * kind's numbering.
 */
public class SmartDeviceBean {
    private String deviceSn;
    private String deviceName;
    private String devicePic;
    private int deviceType;
    private int status;
    private String statusName;
    private String blueToothId;
    private String brandId;
    private int chargerType;
    private int smartDeviceType;
    private int useTheThirdGenUI;
    private int smartAutoSceneDeviceType;
    private String smartAutoSceneDeviceTypeName;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getBlueToothId() {
        return blueToothId;
    }

    public String getBrandId() {
        return brandId;
    }

    public int getChargerType() {
        return chargerType;
    }

    public int getSmartDeviceType() {
        return smartDeviceType;
    }

    public int getUseTheThirdGenUI() {
        return useTheThirdGenUI;
    }

    public int getSmartAutoSceneDeviceType() {
        return smartAutoSceneDeviceType;
    }

    public String getSmartAutoSceneDeviceTypeName() {
        return smartAutoSceneDeviceTypeName;
    }
}
