/*
 * Holds a smart socket's detail: its name and state, and live readings and energy totals as
 * strings. It also carries an update date, the wifi signal and status, a flag for showing smart
 * scenes, and a list of alarms. The outer fields have only getters. The nested AlarmBeanListBean
 * can also be built in code from an icon resource, a name and a solution.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * Detail of a smart socket. deviceState: 1 on, 2 off, 3 online, 4 offline. wifiStatus 1 is connected.
 */
public class SmartDeviceDetailBean {
    private String deviceName;
    /**
     * By the codes listed above, a single value reports either the switch state or the connection
     * state, never both at once.
     */
    private int deviceState;
    /**
     * The readings and energy totals are strings, so their formatting stays as the server sent it
     * and they must be parsed for any calculation.
     */
    private String power;
    private String voltage;
    private String current;
    private String todayEnergy;
    private String monthEnergy;
    private String yearEnergy;
    private String totalEnergy;
    private String updateDate;
    /**
     * wifiSignal and wifiStatus are separate ints; this class does not derive one from the other.
     */
    private int wifiSignal;
    private int wifiStatus;
    private int isShowSmartAutoScene;
    private List<AlarmBeanListBean> alarmBeanList;

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getPower() {
        return power;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getCurrent() {
        return current;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public String getMonthEnergy() {
        return monthEnergy;
    }

    public String getYearEnergy() {
        return yearEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getWifiSignal() {
        return wifiSignal;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public int getIsShowSmartAutoScene() {
        return isShowSmartAutoScene;
    }

    public List<AlarmBeanListBean> getAlarmBeanList() {
        return alarmBeanList;
    }

    /**
     * One alarm of the socket. Alarms built locally carry an icon resource instead of an icon url.
     */
    public static class AlarmBeanListBean {
        /**
         * iconRes is an int and stays 0 unless the constructor sets it.
         */
        private int iconRes;
        private String alarmName;
        private String solution;
        private String url;

        /**
         * url is not a parameter and has no setter, so it stays null on alarms built with this
         * constructor.
         */
        public AlarmBeanListBean(int iconRes, String alarmName, String solution) {
            this.iconRes = iconRes;
            this.alarmName = alarmName;
            this.solution = solution;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public String getSolution() {
            return solution;
        }

        public String getUrl() {
            return url;
        }
    }
}
