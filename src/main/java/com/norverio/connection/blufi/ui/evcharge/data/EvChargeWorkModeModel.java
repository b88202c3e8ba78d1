/*
 * Holds the values shown and edited in the work-mode row: the chosen mode, the rated power with
 * its bounds and unit, the car-use time, the charge energy and a list of timed charging windows,
 * each time rendered as zero-padded text through getTimeString.
 */
package com.norverio.connection.blufi.ui.evcharge.data;

import java.util.ArrayList;
import java.util.List;

public class EvChargeWorkModeModel {

    public int workMode;
    //额定功率
    public String power;
    //最小值
    public int powerMin;
    //最大值
    public int powerMax;
    //单位
    public String powerUnit;
    //定时充电
    public List<ChargeTimeModel> timeModelList = new ArrayList<>();
    //用车时间
    public int useCarHour;
    public int useCarMin;
    public String getUseCarTime() {
        return getTimeString(useCarHour) + ":" + getTimeString(useCarMin);
    }
    //充电量
    public String chargeEnergy;
    public String chargeUnit;

    public static final class ChargeTimeModel {
        public int startHour;
        public int startMin;
        public int endHour;
        public int endMin;

        public String getStartTime() {
            return getTimeString(startHour) + ":" + getTimeString(startMin);
        }

        public String getEndTime() {
            return getTimeString(endHour) + ":" + getTimeString(endMin);
        }
    }

    /**
     * Pads single digits only: 7 becomes "07" and 12 stays "12", so hour 7 and minute 5 read
     * "07:05".
     */
    public static String getTimeString(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
