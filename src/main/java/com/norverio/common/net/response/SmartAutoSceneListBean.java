/*
 * Describes one selectable condition option used when building an automation scene: its id, key
 * flags, display name, tips, units, comparison symbol and value, duration, group name and image,
 * plus a selected flag. Every field is set and read directly through its accessor with no
 * validation, so conditionVal, conditionSymbol and baseOptionStr stay as raw strings for the
 * caller to interpret. The class implements Serializable, and its fields are only strings, one int
 * and one boolean.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class SmartAutoSceneListBean implements Serializable {
    /**
     * 基础条件单位
     */
    private String baseConditionUnit;
    /**
     * 条件选项
     */
    private String baseOptionStr;
    /**
     * 应用于设备的类型
     */
    private String categoryKeyFlag;
    /**
     * 条件id
     */
    private String conditionId;
    /**
     * 条件符号
     */
    private String conditionSymbol;
    /**
     * 条件值
     */
    private String conditionVal;
    /**
     * 持续时间
     */
    private int duration;
    /**
     * 标识符
     */
    private String keyFlag;
    /**
     * 名称
     */
    private String name;
    /**
     * 提示
     */
    private String tips;
    /**
     * 单位
     */
    private String unit;
    /**
     * 是否选中
     */
    private boolean isSelected;
    /**
     * 所属分组
     */
    private String deviceCategoryName;
  private String imgUrl;


    public String getBaseConditionUnit() {
        return baseConditionUnit;
    }

    public void setBaseConditionUnit(String baseConditionUnit) {
        this.baseConditionUnit = baseConditionUnit;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    /**
     * The accessors are named isSelected and setSelected, so bean-style tools see a property
     * called selected. The flag is false until set.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBaseOptionStr() {
        return baseOptionStr;
    }

    public void setBaseOptionStr(String baseOptionStr) {
        this.baseOptionStr = baseOptionStr;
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

    /**
     * Duration is an int, so an unset value reads as 0 rather than null, and callers cannot tell
     * it apart from an explicit zero.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getKeyFlag() {
        return keyFlag;
    }

    public void setKeyFlag(String keyFlag) {
        this.keyFlag = keyFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Builds a one-line debug string from twelve of the fourteen fields, leaving out
     * baseConditionUnit and imgUrl. Strings are quoted and null ones print as 'null', so duration
     * 5 with a null name gives "duration=5, ... name='null'".
     */
    @Override
    public String toString() {
        return "SmartAutoSceneListBean{" +
                "baseOptionStr='" + baseOptionStr + '\'' +
                ", categoryKeyFlag='" + categoryKeyFlag + '\'' +
                ", conditionId='" + conditionId + '\'' +
                ", conditionSymbol='" + conditionSymbol + '\'' +
                ", conditionVal='" + conditionVal + '\'' +
                ", duration=" + duration +
                ", keyFlag='" + keyFlag + '\'' +
                ", name='" + name + '\'' +
                ", tips='" + tips + '\'' +
                ", unit='" + unit + '\'' +
                ", isSelected=" + isSelected +
                ", deviceCategoryName='" + deviceCategoryName + '\'' +
                '}';
    }
}
