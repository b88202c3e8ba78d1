/*
 * Holds a device's strategy settings as received: on/off and mode values as ints, numeric limits
 * such as SOC and power values as Strings, and three kinds of time-window schedules in nested bean
 * classes. Everything is plain get/set storage except TimeListBean.setDayOfWeeks(int), which turns
 * a weekday bit mask into a comma-separated string of day numbers. Getters hand back the stored
 * list references themselves, so edits made through a returned list change this object.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.utils.Utils;

import java.util.List;

public class GetDeviceStrategyResponse {

    /**
     * Enable, mode and status fields are plain ints stored as received; this class attaches no
     * meaning to their values.
     */
    private int antiRefluxEnable;
    private int antiRefluxMode;
    /**
     * Numeric settings such as this value, the SOC limits and the power figures are held as
     * Strings, so any parsing or range check is up to the caller.
     */
    private String antiRefluxValue;
    private int backupModeEnable;
    private String backupSoc;
    /**
     * Charge and discharge schedules share TimeListBean; both lists stay null until a setter
     * assigns them.
     */
    private List<TimeListBean> chargeTimeList;

    private int currentMode;

    private int demandControl;

    private int demandControlEnable;
    private String demandLimitValue;

    private String demandSoc;
    private String deviceRatedPower;
    private List<TimeListBean> dischargeTimeList;
    private int modifyStatus;
    private int onGridBalance;
    private String socLowerLimit;
    private int socProtectEnable;
    private String socUpperLimit;
    private int vppEnable;


    /**
     * The time-related enable and support flags are stored independently of the schedule lists;
     * nothing here checks that a list is present when its flag is set.
     */
    private int timeExceptSelfUseEnable;


    private int timeBatDischargeEnable;


    private int timeBatDischarge;



    private String chargePower;


    /**
     * Stored as an int flag alongside demandLimitValue; no logic here links the two.
     */
    private int ifDemandLimitCurrent;


    /**
     * supportAiMode is only stored and returned; nothing here restricts currentMode based on it.
     */
    private int supportAiMode;

    private int antiRefluxTimeEnable;

    /**
     * Windows here use AntiRefluxTimeListBean, whose start and end times are ints, unlike the
     * String times in TimeListBean.
     */
    private List<AntiRefluxTimeListBean> antiRefluxTimeList;


    private int supportAntiRefluxTime;


    private int demandTimeEnable;

    /**
     * Demand windows add week and month masks on top of the start and end times.
     */
    private List<DemandTimeListBean> demandTimeList;

    private int supportDemandTime;



    public int getAntiRefluxEnable() {
        return antiRefluxEnable;
    }

    public void setAntiRefluxEnable(int antiRefluxEnable) {
        this.antiRefluxEnable = antiRefluxEnable;
    }

    public int getAntiRefluxMode() {
        return antiRefluxMode;
    }

    public void setAntiRefluxMode(int antiRefluxMode) {
        this.antiRefluxMode = antiRefluxMode;
    }

    public String getAntiRefluxValue() {
        return antiRefluxValue;
    }

    public void setAntiRefluxValue(String antiRefluxValue) {
        this.antiRefluxValue = antiRefluxValue;
    }

    public int getBackupModeEnable() {
        return backupModeEnable;
    }

    public void setBackupModeEnable(int backupModeEnable) {
        this.backupModeEnable = backupModeEnable;
    }

    public String getBackupSoc() {
        return backupSoc;
    }

    public void setBackupSoc(String backupSoc) {
        this.backupSoc = backupSoc;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing entries through it changes
     * this response.
     */
    public List<TimeListBean> getChargeTimeList() {
        return chargeTimeList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setChargeTimeList(List<TimeListBean> chargeTimeList) {
        this.chargeTimeList = chargeTimeList;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public int getDemandControlEnable() {
        return demandControlEnable;
    }

    public void setDemandControlEnable(int demandControlEnable) {
        this.demandControlEnable = demandControlEnable;
    }

    public String getDemandLimitValue() {
        return demandLimitValue;
    }

    public void setDemandLimitValue(String demandLimitValue) {
        this.demandLimitValue = demandLimitValue;
    }

    public String getDemandSoc() {
        return demandSoc;
    }

    public void setDemandSoc(String demandSoc) {
        this.demandSoc = demandSoc;
    }

    public String getDeviceRatedPower() {
        return deviceRatedPower;
    }

    public void setDeviceRatedPower(String deviceRatedPower) {
        this.deviceRatedPower = deviceRatedPower;
    }

    public List<TimeListBean> getDischargeTimeList() {
        return dischargeTimeList;
    }

    public void setDischargeTimeList(List<TimeListBean> dischargeTimeList) {
        this.dischargeTimeList = dischargeTimeList;
    }

    public int getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public int getOnGridBalance() {
        return onGridBalance;
    }

    public void setOnGridBalance(int onGridBalance) {
        this.onGridBalance = onGridBalance;
    }

    public String getSocLowerLimit() {
        return socLowerLimit;
    }

    public void setSocLowerLimit(String socLowerLimit) {
        this.socLowerLimit = socLowerLimit;
    }

    public int getSocProtectEnable() {
        return socProtectEnable;
    }

    public void setSocProtectEnable(int socProtectEnable) {
        this.socProtectEnable = socProtectEnable;
    }

    public String getSocUpperLimit() {
        return socUpperLimit;
    }

    public void setSocUpperLimit(String socUpperLimit) {
        this.socUpperLimit = socUpperLimit;
    }

    public int getVppEnable() {
        return vppEnable;
    }

    public void setVppEnable(int vppEnable) {
        this.vppEnable = vppEnable;
    }

    public int getTimeExceptSelfUseEnable() {
        return timeExceptSelfUseEnable;
    }

    public void setTimeExceptSelfUseEnable(int timeExceptSelfUseEnable) {
        this.timeExceptSelfUseEnable = timeExceptSelfUseEnable;
    }

    public int getTimeBatDischargeEnable() {
        return timeBatDischargeEnable;
    }

    public void setTimeBatDischargeEnable(int timeBatDischargeEnable) {
        this.timeBatDischargeEnable = timeBatDischargeEnable;
    }

    public int getTimeBatDischarge() {
        return timeBatDischarge;
    }

    public void setTimeBatDischarge(int timeBatDischarge) {
        this.timeBatDischarge = timeBatDischarge;
    }

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public int getDemandControl() {
        return demandControl;
    }

    public void setDemandControl(int demandControl) {
        this.demandControl = demandControl;
    }

    public int getIfDemandLimitCurrent() {
        return ifDemandLimitCurrent;
    }


    public void setIfDemandLimitCurrent(int ifDemandLimitCurrent) {
        this.ifDemandLimitCurrent = ifDemandLimitCurrent;
    }

    public int getSupportAiMode() {
        return supportAiMode;
    }

    public void setSupportAiMode(int supportAiMode) {
        this.supportAiMode = supportAiMode;
    }

    public int getAntiRefluxTimeEnable() {
        return antiRefluxTimeEnable;
    }

    public void setAntiRefluxTimeEnable(int antiRefluxTimeEnable) {
        this.antiRefluxTimeEnable = antiRefluxTimeEnable;
    }

    /**
     * Like getChargeTimeList, this hands back the stored list itself, so edits through it alter
     * this response.
     */
    public List<AntiRefluxTimeListBean> getAntiRefluxTimeList() {
        return antiRefluxTimeList;
    }

    public void setAntiRefluxTimeList(List<AntiRefluxTimeListBean> antiRefluxTimeList) {
        this.antiRefluxTimeList = antiRefluxTimeList;
    }

    public int getSupportAntiRefluxTime() {
        return supportAntiRefluxTime;
    }

    public void setSupportAntiRefluxTime(int supportAntiRefluxTime) {
        this.supportAntiRefluxTime = supportAntiRefluxTime;
    }

    public int getDemandTimeEnable() {
        return demandTimeEnable;
    }

    public void setDemandTimeEnable(int demandTimeEnable) {
        this.demandTimeEnable = demandTimeEnable;
    }

    public List<DemandTimeListBean> getDemandTimeList() {
        return demandTimeList;
    }

    public void setDemandTimeList(List<DemandTimeListBean> demandTimeList) {
        this.demandTimeList = demandTimeList;
    }

    public int getSupportDemandTime() {
        return supportDemandTime;
    }

    public void setSupportDemandTime(int supportDemandTime) {
        this.supportDemandTime = supportDemandTime;
    }

    /**
     * One time window for the anti-reflux schedule: int start and end times, a control mode and
     * value, a priority, and ratePower as a String.
     */
    public static class AntiRefluxTimeListBean{
        private int crtValue;
        private int crtlMode;
        /**
         * Times are ints in this bean; this class fixes no unit or encoding for them.
         */
        private int endTime;
        private int priority;
        private String ratePower;
        private int startTime;

        /**
         * crtValue is an int here, whereas DemandTimeListBean keeps its control value as a String.
         */
        public int getCrtValue() {
            return crtValue;
        }

        public void setCrtValue(int crtValue) {
            this.crtValue = crtValue;
        }

        public int getCrtlMode() {
            return crtlMode;
        }

        public void setCrtlMode(int crtlMode) {
            this.crtlMode = crtlMode;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getRatePower() {
            return ratePower;
        }

        public void setRatePower(String ratePower) {
            this.ratePower = ratePower;
        }
    }



    /**
     * One demand-control window: control mode, String control value and SOC set point, int start
     * and end times, a priority, and week and month masks kept as raw ints with no decoding in
     * this class.
     */
    public static class DemandTimeListBean{

        private int ctrlMode;

        private String ctrlValue;

        private int endTime;

        private int monthMask;

        private int priority;

        private String socSetPoint;

        private int startTime;

        private int weekMask;

        public int getCtrlMode() {
            return ctrlMode;
        }

        public void setCtrlMode(int ctrlMode) {
            this.ctrlMode = ctrlMode;
        }

        public String getCtrlValue() {
            return ctrlValue;
        }

        public void setCtrlValue(String ctrlValue) {
            this.ctrlValue = ctrlValue;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        /**
         * The mask comes back exactly as stored; callers must decode its bits themselves.
         */
        public int getMonthMask() {
            return monthMask;
        }

        public void setMonthMask(int monthMask) {
            this.monthMask = monthMask;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getSocSetPoint() {
            return socSetPoint;
        }

        public void setSocSetPoint(String socSetPoint) {
            this.socSetPoint = socSetPoint;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getWeekMask() {
            return weekMask;
        }

        public void setWeekMask(int weekMask) {
            this.weekMask = weekMask;
        }
    }


    /**
     * One charge or discharge window with every field held as a String; dayOfWeeks can be set
     * directly or built from a bit mask by the int overload.
     */
    public static class TimeListBean {
        private String dayOfWeeks;
        /**
         * Times and power are kept as Strings and passed through the getters and setters
         * unchanged.
         */
        private String endTime;
        private String power;
        private String startTime;

        public String getDayOfWeeks() {
            return dayOfWeeks;
        }

        /**
         * Stores the text as given with no format check; it and the int overload write the same
         * field, so whichever runs last wins.
         */
        public void setDayOfWeeks(String dayOfWeeks) {
            this.dayOfWeeks = dayOfWeeks;
        }

        /**
         * Builds a comma-separated list of 1-based day numbers from the set bits 0..6 of the mask.
         * **/
        public void setDayOfWeeks(int dayOfWeeks) {
           // Worked example: with bits 0, 2 and 5 reported set (mask 37), the loop yields "1,3,6";
           // bits above 6 are never examined, and a mask with none of bits 0..6 gives an empty
           // string rather than null.
           StringBuilder sb = new StringBuilder();
            for (int i = 0;i < 7;i++){
                if(Utils.isBitOne(dayOfWeeks,i)){
                    // A comma goes in only once the builder already holds a day, so the result
                    // never starts or ends with one.
                    if(sb.length() > 0){
                        sb.append(",");
                    }
                    // Adding 1 makes days 1-based: bit 0 becomes 1 and bit 6 becomes 7.
                    sb.append(i+1);
                }
            }
            // Replaces any earlier value, including one set through the String overload.
            this.dayOfWeeks = sb.toString();

        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
