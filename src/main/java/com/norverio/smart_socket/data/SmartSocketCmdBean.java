/*
 * Holds each function block of the socket's command in one object, so one instance serves both
 * directions: what the app sets through setters goes out on a write, and what the device answers
 * comes back through getters. Monitoring data, alarm, ping and the serial number have getters
 * only, so they are read and never set here. Execute and the Wi-Fi password have setters only, so
 * they are never read back. Any block can be null, so every block getter may return null and
 * callers check first.
 */
package com.norverio.smart_socket.data;

import java.util.List;

/**
 * The JSON a smart socket reads and writes over AT+SmartSocket, one block per function key
 * (SmartSocketCmdParam): a read answers the blocks asked for, a write carries the blocks to set.
 */
public class SmartSocketCmdBean {
    private BasicInfoBean basicInfo;
    private MonitoringDataBean monitoringData;
    private WifiBean wifi;
    private AlarmBean alarm;
    /**
     * Null and an empty list are different values here, so iterate only after a null check.
     */
    private List<TimingSettingBean> timingSetting;
    private PowerProtectionBean powerProtection;
    private OutageProtectionBean outageProtection;
    private ExecuteBean execute;
    private PingBean ping;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }

    public MonitoringDataBean getMonitoringData() {
        return monitoringData;
    }

    public WifiBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiBean wifi) {
        this.wifi = wifi;
    }

    public AlarmBean getAlarm() {
        return alarm;
    }

    public List<TimingSettingBean> getTimingSetting() {
        return timingSetting;
    }

    public void setTimingSetting(List<TimingSettingBean> timingSetting) {
        this.timingSetting = timingSetting;
    }

    public PowerProtectionBean getPowerProtection() {
        return powerProtection;
    }

    public void setPowerProtection(PowerProtectionBean powerProtection) {
        this.powerProtection = powerProtection;
    }

    public OutageProtectionBean getOutageProtection() {
        return outageProtection;
    }

    public void setOutageProtection(OutageProtectionBean outageProtection) {
        this.outageProtection = outageProtection;
    }

    public void setExecute(ExecuteBean execute) {
        this.execute = execute;
    }

    public PingBean getPing() {
        return ping;
    }

    /**
     * Switch state, SN and clock (yyyy-MM-dd HH:mm:ss).
     */
    public static class BasicInfoBean {
        /** Null (not sent) unless set: a write of the clock alone leaves the switch as it is. */
        private Boolean deviceOn;
        private String sn;
        /**
         * Kept as the raw string; nothing here parses it or checks it against the format in the
         * class comment.
         */
        private String time;

        /**
         * A missing field reads as off: null gives false, Boolean.TRUE gives true and
         * Boolean.FALSE gives false. Through this getter, a reply without deviceOn cannot be told
         * apart from a socket that is off.
         */
        public boolean isDeviceOn() {
            return deviceOn != null && deviceOn;
        }

        /**
         * Once set, the field stays non-null because no setter returns it to null, so a reused
         * object keeps the switch value on later writes.
         */
        public void setDeviceOn(boolean deviceOn) {
            this.deviceOn = deviceOn;
        }

        public String getSn() {
            return sn;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class MonitoringDataBean {
        /**
         * Every reading is a string, so callers parse before doing arithmetic, and each is null
         * when the reply leaves it out.
         */
        private String dailyElectricity;
        private String monthlyElectricity;
        private String yearlyElectricity;
        private String totalElectricity;
        private String voltage;
        private String current;
        private String power;
        private String updateTime;

        public String getDailyElectricity() {
            return dailyElectricity;
        }

        public String getMonthlyElectricity() {
            return monthlyElectricity;
        }

        public String getYearlyElectricity() {
            return yearlyElectricity;
        }

        public String getTotalElectricity() {
            return totalElectricity;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getCurrent() {
            return current;
        }

        public String getPower() {
            return power;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * signal: level 4 (best) to 1, 0 none.
     */
    public static class WifiBean {
        private String ssid;
        /**
         * Write-only here: set alongside the SSID, with no getter to read it back.
         */
        private String password;
        /**
         * Both primitives take a default when the reply omits them: wifiConnected becomes false
         * and signal becomes 0, which the class comment maps to no signal.
         */
        private boolean wifiConnected;
        private int signal;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isWifiConnected() {
            return wifiConnected;
        }

        public int getSignal() {
            return signal;
        }
    }

    /**
     * value: one bit per alarm of SmarkSocketUtils.getSmartSocketAlarmList; alarmNum: how many are set.
     */
    public static class AlarmBean {
        private int value;
        /**
         * Taken from the reply, not counted from value here. For value 5 (binary 101), bits 0 and
         * 2 are set, so a consistent reply gives 2.
         */
        private int alarmNum;

        public int getValue() {
            return value;
        }

        public int getAlarmNum() {
            return alarmNum;
        }
    }

    /**
     * One plan: switch on (open) or off at time "HH:mm" on the week bits (0 once, 127 every day).
     */
    public static class TimingSettingBean {
        /**
         * hour and min are read but never set, while time is set but never read: a plan comes in
         * as two ints and goes out as one string, and nothing here keeps them in step. A 7:05 plan
         * goes out as time "07:05".
         */
        private int hour;
        private int min;
        /**
         * 127 is binary 1111111, seven bits all set, one per day; which bit stands for which day
         * is not fixed in this class.
         */
        private int weekValue;
        private boolean enable;
        private boolean open;
        private String time;

        public int getHour() {
            return hour;
        }

        public int getMin() {
            return min;
        }

        public int getWeekValue() {
            return weekValue;
        }

        public void setWeekValue(int weekValue) {
            this.weekValue = weekValue;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Switch off below power (W) for duration (s).
     */
    public static class PowerProtectionBean {
        /**
         * power and duration are strings, so callers format the numbers before setting them.
         */
        private String power;
        private String duration;
        /**
         * As a primitive it is never null: an unset flag is false, not absent.
         */
        private boolean enable;

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Switch off at full charge: power (W) held for time (s).
     */
    public static class OutageProtectionBean {
        private String power;
        private String time;
        private boolean enable;

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * SmartSocketCmdParam.FUN_KEY_EXECUTE_* commands.
     */
    public static class ExecuteBean {
        /**
         * Write-only: set for the command, with no getter.
         */
        private String value;

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Link test: 1 reached, 0 not.
     */
    public static class PingBean {
        /**
         * Both come back as strings, so compare with "1" rather than as numbers; either is null
         * when the reply omits it.
         */
        private String router;
        private String server;

        public String getRouter() {
            return router;
        }

        public String getServer() {
            return server;
        }
    }
}
