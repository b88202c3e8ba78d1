/*
 * Represents one charging record in a list: duration, times, energy, estimated mileage, licence
 * plate and id as strings, plus tag texts, profit-analysis fields and a selection flag. Apart from
 * isSelected, which can be toggled through setSelected, every value is stored as given by its
 * setter, and nothing is parsed or computed.
 */
package com.norverio.common.net.response;

/**
 * Unlike ChargeBillListBean, this class is not declared Serializable.
 */
public class ChargeRecordListBean {

    /**
     * 充电使用时长
     */
    private String chargeDuration;
    /**
     * 充电结束时间
     */
    private String chargeEndTime;
    /**
     *充电电量
     */
    private String chargeEnergy;
    /**
     *充电开始时间
     */
    private String chargeStartTime;
    /**
     * 充电预计行驶里程数
     */
    private String estimatedAddMileage;

    /**
     * equals and hashCode are not overridden, so two records with the same id are still different
     * objects in list or set lookups.
     */
    private String id;// 记录id

    private String licensePlate;// 车牌号

    // 选中状态
    private boolean isSelected;

    // tags
    /**
     * 充电停止原因
     */
    private String chargingStopReason;

    /**
     * 工作模式
     */
    private String evWorkMode;

    /**
     * 充电策略
     */
    private String chargingStrategie;

    // 收益
    /**
     * 1）分析充电收益的充电计划信息没有下发 C01）
     * 2）分析充电收益返回结果格式不正确 C02）
     * 3）分析充电收益未产生分析结果或有异常 C03）
     * 4）分析充电收益正常 C04）
     */
    private String scheduleAnalyze;
    /**
     * aiProfit is a string with no unit, and unitOfProfit is stored separately; nothing in this
     * class combines the two.
     */
    private String unitOfProfit;
    /**
     * sourceType is 0 when absent.
     */
    private int sourceType;
    private String aiProfit;
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    public String getAiProfit() {
        return aiProfit;
    }

    public void setAiProfit(String aiProfit) {
        this.aiProfit = aiProfit;
    }

    public String getUnitOfProfit() {
        return unitOfProfit;
    }

    public void setUnitOfProfit(String unitOfProfit) {
        this.unitOfProfit = unitOfProfit;
    }

    /**
     * Returns the raw scheduleAnalyze string without checking it against the codes listed on the
     * field.
     */
    public String getScheduleAnalyze() {
        return scheduleAnalyze;
    }

    public void setScheduleAnalyze(String scheduleAnalyze) {
        this.scheduleAnalyze = scheduleAnalyze;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    /**
     * Follows the boolean bean pattern: the getter is isSelected and the setter setSelected for
     * the field isSelected, which starts false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * No "this." is needed because the parameter name differs from the field name.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChargingStopReason() {
        return chargingStopReason;
    }

    public void setChargingStopReason(String chargingStopReason) {
        this.chargingStopReason = chargingStopReason;
    }

    public String getEvWorkMode() {
        return evWorkMode;
    }

    public void setEvWorkMode(String evWorkMode) {
        this.evWorkMode = evWorkMode;
    }

    /**
     * The accessor names keep the spelling chargingStrategie, so renaming them would change the
     * property name that name-based mapping sees.
     */
    public String getChargingStrategie() {
        return chargingStrategie;
    }

    public void setChargingStrategie(String chargingStrategie) {
        this.chargingStrategie = chargingStrategie;
    }

    public String getChargeDuration() {
        return chargeDuration;
    }

    public void setChargeDuration(String chargeDuration) {
        this.chargeDuration = chargeDuration;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public String getEstimatedAddMileage() {
        return estimatedAddMileage;
    }

    public void setEstimatedAddMileage(String estimatedAddMileage) {
        this.estimatedAddMileage = estimatedAddMileage;
    }
}
