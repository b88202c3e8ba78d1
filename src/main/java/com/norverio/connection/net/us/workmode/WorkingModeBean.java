/*
 * Holds a device's working-mode configuration as a mutable data object: flags, an app mode with
 * its update time, and nested setting groups built by the static inner classes. Each nested group
 * is created at construction, so getTimeBasedSettings(), getBackupSettings(),
 * getPeakShavingSettings() and getVppSettings() return a usable object unless a setter later
 * stores null. Most String fields start as "" so their getters return non-null until a caller
 * passes null. menuId, deviceSn and reserveValueOfBackupVoltageValue have no initial value and
 * stay null until set. Setters keep the reference they are given, so the caller and this object
 * share any nested object or list passed in. TimePeriodSettings and PeakAndValleySettings are not
 * held by any field of the outer class; PeakAndValleySettings holds a list of TimePeriodSettings.
 */
package com.norverio.connection.net.us.workmode;

import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;

import java.util.ArrayList;
import java.util.List;

public class WorkingModeBean {

    private boolean emergencyBatteryFlag;
    /**
     * Stored as text exactly as set; the class never parses or compares it with appModeUpdateTime.
     */
    private String emergencyBatteryUpdateTime = "";
    private String appMode = "";
    private String appModeUpdateTime = "";
    private boolean fixedDischargePowerEnable;
    private boolean gridChargeEnable;
    /**
     * Created up front so callers can read nested values without a null check;
     * setTimeBasedSettings(null) removes that guarantee.
     */
    private TimeBasedSettingBean timeBasedSettings = new TimeBasedSettingBean();
    private BackupSettings backupSettings = new BackupSettings();
    private PeakShavingSettings peakShavingSettings = new PeakShavingSettings();
    /**
     * Unlike most String fields here this has no "" default, so getMenuId() returns null until
     * setMenuId is called.
     */
    private String menuId;
    /**
     * A plain int with no range check; 0 until set.
     */
    private int deviceType;
    private String deviceSn;
    private VppSettingsBean vppSettings = new VppSettingsBean();

    public VppSettingsBean getVppSettings() {
        return vppSettings;
    }

    /**
     * Replaces the group by reference; later changes made through the caller's object show up here
     * too.
     */
    public void setVppSettings(VppSettingsBean vppSettings) {
        this.vppSettings = vppSettings;
    }

    /**
     * The boolean getters use the get prefix rather than is, so any code that looks up accessors
     * by name must use getEmergencyBatteryFlag.
     */
    public boolean getEmergencyBatteryFlag() {
        return emergencyBatteryFlag;
    }

    public void setEmergencyBatteryFlag(boolean emergencyBatteryFlag) {
        this.emergencyBatteryFlag = emergencyBatteryFlag;
    }

    public String getEmergencyBatteryUpdateTime() {
        return emergencyBatteryUpdateTime;
    }

    public void setEmergencyBatteryUpdateTime(String emergencyBatteryUpdateTime) {
        this.emergencyBatteryUpdateTime = emergencyBatteryUpdateTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppMode() {
        return appMode;
    }

    public void setAppMode(String appMode) {
        this.appMode = appMode;
    }

    public String getAppModeUpdateTime() {
        return appModeUpdateTime;
    }

    public void setAppModeUpdateTime(String appModeUpdateTime) {
        this.appModeUpdateTime = appModeUpdateTime;
    }

    public boolean getFixedDischargePowerEnable() {
        return fixedDischargePowerEnable;
    }

    public void setFixedDischargePowerEnable(boolean fixedDischargePowerEnable) {
        this.fixedDischargePowerEnable = fixedDischargePowerEnable;
    }

    public boolean getGridChargeEnable() {
        return gridChargeEnable;
    }

    public void setGridChargeEnable(boolean gridChargeEnable) {
        this.gridChargeEnable = gridChargeEnable;
    }

    public TimeBasedSettingBean getTimeBasedSettings() {
        return timeBasedSettings;
    }

    public void setTimeBasedSettings(TimeBasedSettingBean timeBasedSettings) {
        this.timeBasedSettings = timeBasedSettings;
    }

    public BackupSettings getBackupSettings() {
        return backupSettings;
    }

    public void setBackupSettings(BackupSettings backupSettings) {
        this.backupSettings = backupSettings;
    }

    public PeakShavingSettings getPeakShavingSettings() {
        return peakShavingSettings;
    }

    public void setPeakShavingSettings(PeakShavingSettings peakShavingSettings) {
        this.peakShavingSettings = peakShavingSettings;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Backup values are kept as strings in sets of four: the value, its minimum, its maximum and
     * its unit. Nothing here parses them or checks that the value lies between min and max, so a
     * caller that needs to compare them must parse them first.
     */
    public static final class BackupSettings {

        private String batSocLimitKeep = "";
        private String batSocLimitKeepMin = "";
        private String batSocLimitKeepMax = "";
        private String batSocLimitKeepUnit = "";

        private String backupModeGridChargePower = "";
        private String backupModeGridChargePowerMin = "";
        private String backupModeGridChargePowerMax = "";
        private String backupModeGridChargePowerUnit = "";

        /**
         * An int flag that isShowBackupVolt turns into a boolean; it defaults to 0, which reads as
         * hidden.
         */
        private int showReserveValueOfBackupVoltage;

        /**
         * The only String in this group without a "" default; it is null until set, while its Min,
         * Max and Unit start as "".
         */
        private String reserveValueOfBackupVoltageValue;
        private String reserveValueOfBackupVoltageMin = "";
        private String reserveValueOfBackupVoltageMax = "";
        private String reserveBackupVoltageValueUnit = "";

        public String getBatSocLimitKeep() {
            return batSocLimitKeep;
        }

        public void setBatSocLimitKeep(String batSocLimitKeep) {
            this.batSocLimitKeep = batSocLimitKeep;
        }

        public String getBatSocLimitKeepMin() {
            return batSocLimitKeepMin;
        }

        public void setBatSocLimitKeepMin(String batSocLimitKeepMin) {
            this.batSocLimitKeepMin = batSocLimitKeepMin;
        }

        public String getBatSocLimitKeepMax() {
            return batSocLimitKeepMax;
        }

        public void setBatSocLimitKeepMax(String batSocLimitKeepMax) {
            this.batSocLimitKeepMax = batSocLimitKeepMax;
        }

        public String getBatSocLimitKeepUnit() {
            return batSocLimitKeepUnit;
        }

        public void setBatSocLimitKeepUnit(String batSocLimitKeepUnit) {
            this.batSocLimitKeepUnit = batSocLimitKeepUnit;
        }

        public String getBackupModeGridChargePower() {
            return backupModeGridChargePower;
        }

        public void setBackupModeGridChargePower(String backupModeGridChargePower) {
            this.backupModeGridChargePower = backupModeGridChargePower;
        }

        public String getBackupModeGridChargePowerMin() {
            return backupModeGridChargePowerMin;
        }

        public void setBackupModeGridChargePowerMin(String backupModeGridChargePowerMin) {
            this.backupModeGridChargePowerMin = backupModeGridChargePowerMin;
        }

        public String getBackupModeGridChargePowerMax() {
            return backupModeGridChargePowerMax;
        }

        public void setBackupModeGridChargePowerMax(String backupModeGridChargePowerMax) {
            this.backupModeGridChargePowerMax = backupModeGridChargePowerMax;
        }

        public String getBackupModeGridChargePowerUnit() {
            return backupModeGridChargePowerUnit;
        }

        public void setBackupModeGridChargePowerUnit(String backupModeGridChargePowerUnit) {
            this.backupModeGridChargePowerUnit = backupModeGridChargePowerUnit;
        }

        public int getShowReserveValueOfBackupVoltage() {
            return showReserveValueOfBackupVoltage;
        }

        public void setShowReserveValueOfBackupVoltage(int showReserveValueOfBackupVoltage) {
            this.showReserveValueOfBackupVoltage = showReserveValueOfBackupVoltage;
        }

        public String getReserveValueOfBackupVoltageValue() {
            return reserveValueOfBackupVoltageValue;
        }

        public void setReserveValueOfBackupVoltageValue(String reserveValueOfBackupVoltageValue) {
            this.reserveValueOfBackupVoltageValue = reserveValueOfBackupVoltageValue;
        }

        public String getReserveValueOfBackupVoltageMin() {
            return reserveValueOfBackupVoltageMin;
        }

        public void setReserveValueOfBackupVoltageMin(String reserveValueOfBackupVoltageMin) {
            this.reserveValueOfBackupVoltageMin = reserveValueOfBackupVoltageMin;
        }

        public String getReserveValueOfBackupVoltageMax() {
            return reserveValueOfBackupVoltageMax;
        }

        public void setReserveValueOfBackupVoltageMax(String reserveValueOfBackupVoltageMax) {
            this.reserveValueOfBackupVoltageMax = reserveValueOfBackupVoltageMax;
        }

        public String getReserveBackupVoltageValueUnit() {
            return reserveBackupVoltageValueUnit;
        }

        public void setReserveBackupVoltageValueUnit(String reserveBackupVoltageValueUnit) {
            this.reserveBackupVoltageValueUnit = reserveBackupVoltageValueUnit;
        }

        /**
         * Only the value 1 counts as shown. For example 1 gives true, while 0, 2 and -1 all give
         * false, so a caller cannot use any non-zero value to mean shown.
         */
        public boolean isShowBackupVolt() {
            return 1 == showReserveValueOfBackupVoltage;
        }
    }

    /**
     * The peak-shaving power with its minimum, maximum and unit, all strings that default to ""
     * and are never checked against each other.
     */
    public static final class PeakShavingSettings {

        private String peakShavingPower = "";
        private String peakShavingPowerMin = "";
        private String peakShavingPowerMax = "";
        private String peakShavingPowerUnit = "";

        public String getPeakShavingPower() {
            return peakShavingPower;
        }

        public void setPeakShavingPower(String peakShavingPower) {
            this.peakShavingPower = peakShavingPower;
        }

        public String getPeakShavingPowerMin() {
            return peakShavingPowerMin;
        }

        public void setPeakShavingPowerMin(String peakShavingPowerMin) {
            this.peakShavingPowerMin = peakShavingPowerMin;
        }

        public String getPeakShavingPowerMax() {
            return peakShavingPowerMax;
        }

        public void setPeakShavingPowerMax(String peakShavingPowerMax) {
            this.peakShavingPowerMax = peakShavingPowerMax;
        }

        public String getPeakShavingPowerUnit() {
            return peakShavingPowerUnit;
        }

        public void setPeakShavingPowerUnit(String peakShavingPowerUnit) {
            this.peakShavingPowerUnit = peakShavingPowerUnit;
        }
    }

    /**
     * A single period with a mode code and start and end points held as text. The class does not
     * check the time format or whether the end comes after the start.
     */
    public static final class TimePeriodSettings {

        /**
         * The mode code is stored as given; 0 until set.
         */
        private int timePeriodMode;
        private String startTimePoint = "";
        private String endTimePoint = "";

        public int getTimePeriodMode() {
            return timePeriodMode;
        }

        public void setTimePeriodMode(int timePeriodMode) {
            this.timePeriodMode = timePeriodMode;
        }

        public String getStartTimePoint() {
            return startTimePoint;
        }

        public void setStartTimePoint(String startTimePoint) {
            this.startTimePoint = startTimePoint;
        }

        public String getEndTimePoint() {
            return endTimePoint;
        }

        public void setEndTimePoint(String endTimePoint) {
            this.endTimePoint = endTimePoint;
        }
    }

    /**
     * A season or date range with a list of time periods. The flags are plain ints that are stored
     * as given.
     */
    public static final class PeakAndValleySettings {

        private int seasonFlag;
        private int weekDayFlag;
        private String startDate = "";
        private String endDate = "";
        /**
         * Starts as an empty list, so a new object reports no periods rather than null.
         */
        private List<TimePeriodSettings> timePeriodSettings = new ArrayList<>();

        public int getSeasonFlag() {
            return seasonFlag;
        }

        public void setSeasonFlag(int seasonFlag) {
            this.seasonFlag = seasonFlag;
        }

        public int getWeekDayFlag() {
            return weekDayFlag;
        }

        public void setWeekDayFlag(int weekDayFlag) {
            this.weekDayFlag = weekDayFlag;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns the stored list itself, so adding or removing periods through it changes this
         * object directly.
         */
        public List<TimePeriodSettings> getTimePeriodSettings() {
            return timePeriodSettings;
        }

        /**
         * Stores the given list by reference, so null or a list the caller keeps changing is held
         * as is.
         */
        public void setTimePeriodSettings(
                List<TimePeriodSettings> timePeriodSettings) {
            this.timePeriodSettings = timePeriodSettings;
        }
    }
}
