/*
 * Holds the charging pile main-page state and formats a charging duration in seconds as localized
 * text. Apart from getTimeStr, the class is plain data set and read through accessors. getTimeStr
 * takes the seconds as a parameter instead of reading chargerTimeSecond, so the caller chooses the
 * value to format. It needs an Android Context to load the unit labels from string resources.
 */
package com.norverio.common.net.response;

import android.content.Context;

import com.norverio.common.R;

import java.util.List;

/**
 * 充电桩主页面状态的响应
 *
 */
public class ChargePilePageInfoBean {

    /**
     * chargeEnergy : string
     * powerNow : string
     * chargeMinutes : string
     * chargeStatus : 0
     * chargeStatusName : Unknown
     * chargerMenuId : string
     * chargerSn : string
     * chargerWorkMode : 0
     * chargerWorkModeName : Unknown
     * deviceSn : string
     * errorCode : string
     * errorMessage : string
     */

    private String chargeEnergy;
    private String powerNow;
    private String chargeMinutes;
    private int chargeStatus;
    private String chargeStatusName;
    private String chargerMenuId;
    private String chargerSn;
    private int chargerWorkMode;
    private String chargerWorkModeName;
    private String deviceSn;
    private String errorCode;
    private String errorMessage;
    /**
     * chargerTimeSecond is a long count of seconds kept alongside the string chargeMinutes; the
     * class does not derive either one from the other.
     */
    private long chargerTimeSecond;
    private String tips;

    /**
     * Null when not set, so check before iterating.
     */
    private List<ChargingModuleAlarmBean> moduleAlarmList; // 系统故障告警数据


    public List<ChargingModuleAlarmBean> getModuleAlarmList() {
        return moduleAlarmList;
    }

    public void setModuleAlarmList(List<ChargingModuleAlarmBean> moduleAlarmList) {
        this.moduleAlarmList = moduleAlarmList;
    }

    public long getChargerTimeSecond() {
        return chargerTimeSecond;
    }

    public void setChargerTimeSecond(long chargerTimeSecond) {
        this.chargerTimeSecond = chargerTimeSecond;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public String getChargeMinutes() {
        return chargeMinutes;
    }

    public void setChargeMinutes(String chargeMinutes) {
        this.chargeMinutes = chargeMinutes;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public void setChargeStatusName(String chargeStatusName) {
        this.chargeStatusName = chargeStatusName;
    }

    public String getChargerMenuId() {
        return chargerMenuId;
    }

    public void setChargerMenuId(String chargerMenuId) {
        this.chargerMenuId = chargerMenuId;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public int getChargerWorkMode() {
        return chargerWorkMode;
    }

    public void setChargerWorkMode(int chargerWorkMode) {
        this.chargerWorkMode = chargerWorkMode;
    }

    public String getChargerWorkModeName() {
        return chargerWorkModeName;
    }

    public void setChargerWorkModeName(String chargerWorkModeName) {
        this.chargerWorkModeName = chargerWorkModeName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * 将时间秒 转化为 天 小时 分钟 秒单位
     */
    public String getTimeStr(Context context, long chargerTime) {
        // Whole days by integer division; for 93784 s: 93784/60 = 1563, /60 = 26, /24 = 1 day.
        int day = (int) ((chargerTime / 60) / 60 / 24);
        // Seconds left after removing whole days: 93784 - 86400 = 7384.
        long hourTimeSecond = chargerTime - day * 24 * 60 * 60;
        // Whole hours in the remainder: 7384/3600 = 2.
        int hour = (int) (hourTimeSecond / 60 / 60);
        // Seconds left after removing hours: 7384 - 7200 = 184.
        long minuteTimeSecond = hourTimeSecond - hour * 60 * 60;
        // Whole minutes: 184/60 = 3.
        int minute = (int) (minuteTimeSecond / 60);
        // Leftover seconds: 184 - 180 = 4, so 93784 s formats as 1 day 2 h 3 min 4 s.
        int second = (int) (minuteTimeSecond - 60 * minute);
        // 拼接时间字符串
        String day_str = context.getString(R.string.common_main_day);
        // Labels come from string resources and are joined straight after each number with no
        // separator, so spacing depends on the resource text.
        String hour_str = context.getString(R.string.common_storage_hour);
        String minute_str = context.getString(R.string.common_storage_minute);
        String second_str = context.getString(R.string.local_pickerview_seconds);
        // The branch chain picks the largest nonzero unit as the leading one and prints every
        // smaller unit after it.
        String chargerTimeStr = "";
        // Once days are shown, hours and minutes are printed even when 0, and seconds only when
        // above 0; 86400 s gives "1" day "0" hour "0" minute with no seconds part.
        if (day > 0) {
            chargerTimeStr = day + day_str + hour + hour_str + minute + minute_str + (second > 0 ? second + second_str : "");
        } else if (hour > 0) {
            chargerTimeStr = hour + hour_str + minute + minute_str + (second > 0 ? second + second_str : "");
        } else if (minute > 0) {
            // For example, 125 s gives 2 minutes and 5 seconds; 120 s gives just 2 minutes.
            chargerTimeStr = minute + minute_str + (second > 0 ? second + second_str : "");
        } else {
            // Under one minute, seconds are always printed, so 0 gives "0" plus the seconds label;
            // a negative input such as -5 leaves day, hour and minute at 0 and also lands here as
            // "-5".
            chargerTimeStr = second + second_str;
        }
        return chargerTimeStr;
    }
}
