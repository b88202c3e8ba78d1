/*
 * Carries a charger's management settings in boxed fields, so a value absent from the received
 * data stays null, while most getters turn null into 0 or false. Setters for the older fields take
 * primitives and so cannot put a field back to null, unlike setPhaseCurrentLimit and
 * setSupportNewLoadBalance. The static getDeviceChargePower builds a power range that depends only
 * on its argument, not on any instance field.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerManagerBean implements Serializable {
    private Integer chgEnergyPrio;// 充电优先能量
    private Integer demandPower;// 需求能量 W
    private Integer forcedControl;// 强制充电
    private Integer cycleTime;// 轮询周期
    private Boolean loadBalance; // 负载均衡
    private String mode;// time pv
    private Integer phase;// 相位
    private Integer runMode;//运行模式
    private Integer supportNewLoadBalance;//是否支持新均衡功率0不支持1支持
    private String status;
    private ChargerStrategiesBean strategies;
    private Integer phaseCurrentLimit;
    /**
     * Returns 0 for null, so a missing value and an explicit 0 look the same to callers.
     */
    public int getChgEnergyPrio() {
        return chgEnergyPrio==null?0:chgEnergyPrio;
    }

    public void setChgEnergyPrio(int chgEnergyPrio) {
        this.chgEnergyPrio = chgEnergyPrio;
    }

    /**
     * Declared as Integer but never returns null, because null is mapped to 0.
     */
    public Integer getDemandPower() {
        return demandPower==null?0:demandPower;
    }

    public void setDemandPower(int demandPower) {
        this.demandPower = demandPower;
    }

    public int getForcedControl() {
        return forcedControl==null?0:forcedControl;
    }

    public void setForcedControl(int forcedControl) {
        this.forcedControl = forcedControl;
    }

    public int getCycleTime() {
        return cycleTime==null?0:cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public boolean isLoadBalance() {
        return loadBalance==null?false:loadBalance;
    }

    public void setLoadBalance(boolean loadBalance) {
        this.loadBalance = loadBalance;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getPhase() {
        return phase==null?0:phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getRunMode() {
        return runMode==null?0:runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ChargerStrategiesBean getStrategies() {
        return strategies;
    }

    public void setStrategies(ChargerStrategiesBean strategies) {
        this.strategies = strategies;
    }

    /**
     * Reads the field directly; null or any value other than 3 gives false, which matches
     * getPhase() == 3.
     */
    public boolean isThreePhase() {
        return phase != null && phase == 3;
    }
    /**
     * Builds a fresh bean on each call with min "1380" and unit "W"; max is "11000" when isTriple
     * is true and "7000" otherwise. The values are strings, so callers must parse them before
     * comparing.
     */
    public static ChgPowerBean getDeviceChargePower(boolean isTriple) {

        ChgPowerBean chgPowerBean = new ChgPowerBean();
        if (isTriple) {
            chgPowerBean.setMin("1380");
            chgPowerBean.setMax("11000");
            chgPowerBean.setUnit("W");
        } else {
            chgPowerBean.setMin("1380");
            chgPowerBean.setMax("7000");
            chgPowerBean.setUnit("W");
        }
        return chgPowerBean;
    }

    /**
     * Has no null default, unlike the numeric getters, so getDemandCurrent can return null.
     */
    private String demandCurrent;

    public String getDemandCurrent() {
        return demandCurrent;
    }

    public void setDemandCurrent(String demandCurrent) {
        this.demandCurrent = demandCurrent;
    }

    /**
     * An unset limit and a limit of 0 both read as 0 here.
     */
    public Integer getPhaseCurrentLimit() {
        return phaseCurrentLimit == null ? 0 : phaseCurrentLimit;
    }

    public void setPhaseCurrentLimit(Integer phaseCurrentLimit) {
        this.phaseCurrentLimit = phaseCurrentLimit;
    }

    public Integer getSupportNewLoadBalance() {
        return supportNewLoadBalance == null ? 0 : supportNewLoadBalance;
    }

    public void setSupportNewLoadBalance(Integer supportNewLoadBalance) {
        this.supportNewLoadBalance = supportNewLoadBalance;
    }
}
