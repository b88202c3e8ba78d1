/*
 * Holds a charger's live running data: a numeric pile status code with its display name, the
 * energy, time and power for the current session, and per-phase readings. Energy, time and power
 * are strings passed through unchanged. The phase list is returned as stored, so it may be null
 * when absent.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class ChargerRunningDataBean implements Serializable {

    /**
     * A primitive int, so an unset status reads as 0, which lies outside the listed codes 1 to 10.
     */
    private int chargePileStatus; // 充电桩状态。1-插枪待机，2-充电中，3-充满，4-充满但电动车还连着，5-正在放电，6-断开输出，断开负载，7-电网中断,8-电流不稳定,9-电池电量耗尽,10-其他
    /**
     * Kept alongside the code rather than derived from it, so the two can disagree if they are set
     * separately.
     */
    private String chargePileStatusName;//充电桩状态中文名称。(对应的中文见chargePileStatus字段值 1-插枪待机 2-充电中，3-充满，4-未拔枪，5-正在放电，6-已停止，7-已断电,8-波动大，9-电池没电，10-其他)
    private String chargedEnergy;//当次充电量
    private String chargedTime;// 当次充电时间
    private String power;// 功率
    private List<ChargerPhaseDataBean> chargerPhaseList;

    // 充电桩状态
    public int getChargePileStatus() {
        return chargePileStatus;
    }

    public void setChargePileStatus(int chargePileStatus) {
        this.chargePileStatus = chargePileStatus;
    }

    // 充电桩状态对应的中文名称
    public String getChargePileStatusName() {
        return chargePileStatusName;
    }

    public void setChargePileStatusName(String chargePileStatusName) {
        this.chargePileStatusName = chargePileStatusName;
    }

    // 当次充电量
    public String getChargedEnergy() {
        return chargedEnergy;
    }

    public void setChargedEnergy(String chargedEnergy) {
        this.chargedEnergy = chargedEnergy;
    }

    // 当次充电时间
    public String getChargedTime() {
        return chargedTime;
    }

    public void setChargedTime(String chargedTime) {
        this.chargedTime = chargedTime;
    }

    // 功率
    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    // 每相电压电流
    public List<ChargerPhaseDataBean> getChargerPhaseList() {

        return chargerPhaseList;
    }

    public void setChargerPhaseList(List<ChargerPhaseDataBean> chargerPhaseList) {
        this.chargerPhaseList = chargerPhaseList;
    }

}
