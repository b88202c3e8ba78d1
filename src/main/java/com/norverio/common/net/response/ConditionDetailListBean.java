/*
 * Holds one condition entry: its id, name, comparison symbol, value, unit, duration and image
 * link, plus a base condition's id, name, key flag and unit, and a category key flag and name.
 * Every field is public and also has a getter and setter, so direct field access and the accessors
 * read and write the same value.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * All fields are Strings or ints, so Java serialization of an instance needs nothing further from
 * other types.
 */
public class ConditionDetailListBean implements Serializable {
    /**
     * Because the fields are public, code can assign them without calling the setters, so a setter
     * is not the only write path.
     */
    public String baseConditionId;

    public String baseConditionName;

    public String categoryKeyFlag;

    public String conditionId;

    public String conditionName;

    public String conditionSymbol;

    /**
     * conditionVal is text rather than a number, so comparing it numerically needs parsing and a
     * null check.
     */
    public String conditionVal;

    public String deviceCategoryName;

    /**
     * An int that reads 0 when never set; this class gives it no unit.
     */
    public int duration;
    public String imgUrl;
    public String baseConditionKeyFlag;
    public String unit;
    /**
     * This unit field is separate from unit, so the base condition and the condition can carry
     * different units.
     */
    public String baseConditionUnit;

    public String getBaseConditionUnit() {
        return baseConditionUnit;
    }

    public void setBaseConditionUnit(String baseConditionUnit) {
        this.baseConditionUnit = baseConditionUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBaseConditionKeyFlag() {
        return baseConditionKeyFlag;
    }

    public void setBaseConditionKeyFlag(String baseConditionKeyFlag) {
        this.baseConditionKeyFlag = baseConditionKeyFlag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBaseConditionId() {
        return baseConditionId;
    }

    public void setBaseConditionId(String baseConditionId) {
        this.baseConditionId = baseConditionId;
    }

    public String getBaseConditionName() {
        return baseConditionName;
    }

    public void setBaseConditionName(String baseConditionName) {
        this.baseConditionName = baseConditionName;
    }

    public String getCategoryKeyFlag() {
        return categoryKeyFlag;
    }

    public void setCategoryKeyFlag(String categoryKeyFlag) {
        this.categoryKeyFlag = categoryKeyFlag;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getConditionSymbol() {
        return conditionSymbol;
    }

    public void setConditionSymbol(String conditionSymbol) {
        this.conditionSymbol = conditionSymbol;
    }

    public String getConditionVal() {
        return conditionVal;
    }

    public void setConditionVal(String conditionVal) {
        this.conditionVal = conditionVal;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
