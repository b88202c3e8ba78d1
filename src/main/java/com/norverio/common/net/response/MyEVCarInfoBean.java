/*
 * Serializable holder for one electric car entry: identity and naming (id, alias, maker, model,
 * plate, purchase year), an icon given as both a relative path and a full URL, battery and
 * charge-power figures, a linked charger serial and two selection flags. Values go in and out only
 * through getter and setter pairs, and nothing is computed.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class MyEVCarInfoBean implements Serializable {

    private String carAlias;  //车别名
    private String carId;  //车辆Id
    private String carManufacturer; //车辆品牌
    private String carModel;   //车辆型号
    private String chargerDeviceSn;
    /**
     * iconPath and iconUrl are stored independently and nothing here builds the URL from the path,
     * so each is set through its own setter.
     */
    private String iconPath; //OSS 图片相对路径
    private String iconUrl; //OSS 图片完整的访问Url路径
    /**
     * isSelected is an int flag kept apart from the boolean isChoose below. No method here links
     * them, so changing one leaves the other as it was.
     */
    private int isSelected;   //是否当前选定车 1是  0否
    private String licensePlate;  //车牌号
    private String purchaseYear; //购买年份
    private boolean isChoose; //是否选中
    /**
     * Capacity and rated power are Strings, so arithmetic on them needs a parse that copes with
     * null or empty text.
     */
    private String carBatCapacity; //电池容量(kWh)
    private String carRatedChargePower; //额定充电功率(kW)

    /**
     * The accessors for isChoose use the boolean bean form isChoose() and setChoose(), so bean
     * introspection sees the property under the name choose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public String getCarBatCapacity() {
        return carBatCapacity;
    }

    public void setCarBatCapacity(String carBatCapacity) {
        this.carBatCapacity = carBatCapacity;
    }

    public String getCarRatedChargePower() {
        return carRatedChargePower;
    }

    public void setCarRatedChargePower(String carRatedChargePower) {
        this.carRatedChargePower = carRatedChargePower;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCarAlias() {
        return carAlias;
    }

    public void setCarAlias(String carAlias) {
        this.carAlias = carAlias;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarManufacturer() {
        return carManufacturer;
    }

    public void setCarManufacturer(String carManufacturer) {
        this.carManufacturer = carManufacturer;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getChargerDeviceSn() {
        return chargerDeviceSn;
    }

    public void setChargerDeviceSn(String chargerDeviceSn) {
        this.chargerDeviceSn = chargerDeviceSn;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getPurchaseYear() {
        return purchaseYear;
    }

    public void setPurchaseYear(String purchaseYear) {
        this.purchaseYear = purchaseYear;
    }
}
