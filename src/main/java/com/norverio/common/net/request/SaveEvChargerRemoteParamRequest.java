/*
 * Holds the EV charger remote-control settings as one work-mode code plus four text values, with a
 * setter per field and no validation.
 */
package com.norverio.common.net.request;

/**
 * @Purpose 保存远程控制设置参数请求
 * @Description NetManager.saveEvChargerRemoteParam sends its fields as form fields (through
 * SaltEnCodeHelper.object2Map); the EV charger work-mode screen fills them.
 */
public class SaveEvChargerRemoteParamRequest {
    /**
     * A primitive int, so an unset work mode reads 0 rather than null.
     */
    private int workMode;
    /**
     * Power, energy and the two times stay strings. None is parsed or range-checked here, and each
     * stays null until set.
     */
    private String chargePower;
    private String chargeEnergy;
    private String useCarTime;
    private String chargeTime;

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }
}
