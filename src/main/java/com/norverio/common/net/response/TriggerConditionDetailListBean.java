/*
 * Holds one trigger condition as plain fields with getters and setters and no logic: ids and names
 * for a base condition and a condition, a category key flag, a device category name, a comparison
 * symbol, a threshold and a duration. The symbol is a String and the threshold an int, and
 * applying the condition, such as comparing a reading against conditionVal, is not done here.
 */
package com.norverio.common.net.response;

public class TriggerConditionDetailListBean {

    private int baseConditionId;
    private String baseConditionName;
    private String categoryKeyFlag;
    private int conditionId;
    private String conditionName;
    private String conditionSymbol;
    /**
     * Whole-number threshold, so fractional thresholds cannot be held; an unset value reads as 0,
     * the same as a real 0.
     */
    private int conditionVal;
    private String deviceCategoryName;
    /**
     * Int with no unit stated in this class; 0 is both the default and a possible real value.
     */
    private int duration;

    public int getBaseConditionId() {
        return baseConditionId;
    }

    public void setBaseConditionId(int baseConditionId) {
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

    public int getConditionId() {
        return conditionId;
    }

    public void setConditionId(int conditionId) {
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

    public int getConditionVal() {
        return conditionVal;
    }

    public void setConditionVal(int conditionVal) {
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
