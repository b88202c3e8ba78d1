/*
 * Mutable record of one electric vehicle: id, alias, manufacturer, model and purchase year, all
 * strings with a getter and setter each.
 */
package com.norverio.common.net.response;

public class GetMyEVInfoResponse {
    /**
     * The setters perform no checks, so a null or empty id can be stored.
     */
    private String carId;
    private String carAlias;
    private String carManufacturer;
    private String carModel;
    /**
     * The year is a string, so nothing here checks it as a number or against a range.
     */
    private String purchaseYear;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarAlias() {
        return carAlias;
    }

    public void setCarAlias(String carAlias) {
        this.carAlias = carAlias;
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

    public String getPurchaseYear() {
        return purchaseYear;
    }

    public void setPurchaseYear(String purchaseYear) {
        this.purchaseYear = purchaseYear;
    }
}
