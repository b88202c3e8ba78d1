/*
 * Holds one time-of-use battery schedule entry as public string fields and formats them for
 * display. Start and end times are kept as colon-separated text and split on demand into hour and
 * minute strings. SOC and power values are shown with a unit suffix, and workDay is a bit mask
 * rendered as a comma-separated list of day names.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.wheelpiker.common.DateUtils;

import java.io.Serializable;

public class TimeOfUseBmsMode implements Serializable {
    public String startTime = "00:00";
    public String endTime = "00:00";
    /**
     * Bit mask of days in which bits 0 to 6 map to day codes "1" to "7" in getDisplayWorkDay.
     */
    public int workDay;
    public int num;
    //最小soc
    public String socMin = "20";
    //最大soc
    public String socMax = "100";
    /**
     * These range bounds are kept as text beside the values they limit; no method in this class
     * compares a value against them.
     */
    public String socMinRangeMin = "0";
    public String socMinRangeMax = "100";
    public String mandatorySocRangeMin = "0";
    public String mandatorySocRangeMax = "100";
    public String socMaxRangeMin = "20";
    public String socMaxRangeMax = "100";
    public String mandatorySoc;
    public String mandatoryPower;

    public String mandatoryPowerMin = "0";
    /**
     * Read from BleDataManager's current device info each time an instance is created, so it
     * reflects the device known at that moment.
     */
    public String mandatoryPowerMax = BleDataManager.getInstance().getBleDeviceInfo().getSubType();

    /**
     * Falls back to 00:00 when startTime is null or empty, so the range text never shows a blank
     * end.
     */
    public String getDisplayStartTime() {
        if (TextUtils.isEmpty(startTime)){
            return "00:00";
        }else {
            return startTime;
        }
    }

    public String getDisplayEndTime() {
        if (TextUtils.isEmpty(endTime)){
            return "00:00";
        }else {
            return endTime;
        }
    }

    /**
     * Takes the part before the first colon and reformats it with Utils.getNumString. A null time
     * or non-numeric text falls back to the formatting of 0, so "7:05" gives getNumString(7).
     */
    public String getStartHour() {
        try {
            String[] hour = startTime.split(":");
            return Utils.getNumString(Integer.parseInt(hour[0]));
        } catch (Exception e) {
            return Utils.getNumString(0);
        }
    }

    /**
     * Works like getStartHour but reads the part after the colon. Text such as "08" with no colon
     * has no second part, so the result falls back to 0.
     */
    public String getStartMin() {
        try {
            String[] hour = startTime.split(":");
            return Utils.getNumString(Integer.parseInt(hour[1]));
        } catch (Exception e) {
            return Utils.getNumString(0);
        }
    }

    public String getEndHour() {
        try {
            String[] hour = endTime.split(":");
            return Utils.getNumString(Integer.parseInt(hour[0]));
        } catch (Exception e) {
            return Utils.getNumString(0);
        }
    }

    public String getEndMin() {
        try {
            String[] hour = endTime.split(":");
            return Utils.getNumString(Integer.parseInt(hour[1]));
        } catch (Exception e) {
            return Utils.getNumString(0);
        }
    }

    public String getDisplayTime(){
        return getDisplayStartTime() + "-" + getDisplayEndTime();
    }

    public String getDisplayMinSoc(){
        return socMin + "%";
    }

    public String getDisplayMaxSoc(){
        return socMax + "%";
    }

    public String getDisplayMandatorySoc(){
        return mandatorySoc + "%";
    }

    public String getDisplayMandatoryPower(){
        return mandatoryPower + "W";
    }

    /**
     * Tests bits 0 to 6 in order and appends the localized name for day codes "1" to "7", with a
     * comma before every name but the first. For example, workDay 5 (bits 0 and 2) gives the names
     * for codes "1" and "3", and 0 gives an empty string. The names are looked up with the top
     * activity as context.
     */
    public String getDisplayWorkDay(){
        StringBuilder workDayString = new StringBuilder();
        if (Utils.isBitOne(workDay, 0)){
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"1"));
        }
        if (Utils.isBitOne(workDay, 1)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"2"));
        }
        if (Utils.isBitOne(workDay, 2)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"3"));
        }
        if (Utils.isBitOne(workDay, 3)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"4"));
        }
        if (Utils.isBitOne(workDay, 4)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"5"));
        }
        if (Utils.isBitOne(workDay, 5)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"6"));
        }
        if (Utils.isBitOne(workDay,6)){
            if (workDayString.length()>0){
                workDayString.append(",");
            }
            workDayString.append(DateUtils.getWorkDay(ActivityUtils.getTopActivity(),"7"));
        }
        return workDayString.toString();
    }
}
