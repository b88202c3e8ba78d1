/*
 * Plain mutable holder for a charging work mode. It keeps the target power with its allowed range,
 * the planned energy and car-use time, and a list of charge time slots, with helpers that render
 * hours and minutes as "HH:mm" text.
 */
package com.norverio.piles.workmode.adapter;

import java.util.ArrayList;
import java.util.List;

public class WorkModeModel {

    /**
     * Defaults to mode 1, and the slot list starts empty rather than null.
     */
    public int workMode = 1;
    public String power;
    public String powerUnit;
    public String powerMin;
    public String powerMax;

    public String chargeEnergy;
    public String chargeUnit;
    public int useCarHour;
    public int useCarMin;
    public int useCarRevered;
    public List<ChargeTimeModel> timeModelList = new ArrayList<>();


    public String getUseCarTime() {
        return getTimeString(useCarHour) + ":" + getTimeString(useCarMin);
    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 12 gives "12". getUseCarTime
     * with hour 8 and minute 5 gives "08:05".
     */
    public static String getTimeString(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    public static final class ChargeTimeModel {
        public int startHour;
        public int startMin;
        public int endHour;
        public int endMin;

        public String getStartTime() {
            return WorkModeModel.getTimeString(startHour) + ":" + WorkModeModel.getTimeString(startMin);
        }

        public String getEndTime() {
            return WorkModeModel.getTimeString(endHour) + ":" + WorkModeModel.getTimeString(endMin);
        }
    }


}
