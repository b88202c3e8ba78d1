package com.norverio.connection.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell voltages of the batteries, 16 cells per battery, read in two register blocks. Each reply
 * has a 6-character header, then 4 hex characters per cell; the low 13 bits are millivolts.
 */
public class BatteryVoltBean {
    private static final int CELLS = 16;

    private int batNum;
    private final List<BatVoltInfoBean> batVoltInfoBeans = new ArrayList<>();

    public void parseBatteryNum(String data) {
        batNum = Integer.parseInt(data.substring(6, 10), 16);
    }

    public int getBatNum() {
        return batNum;
    }

    /**
     * Block 1 starts a new read: batteries 1 to 5 on H2 (80 registers), 1 to 4 otherwise.
     */
    public void parseBatUnitVoltage1(boolean isH2, String data) {
        batVoltInfoBeans.clear();
        parseBlock(data, 1, isH2 ? 5 : 4);
    }

    /**
     * Block 2: batteries 5 to 8.
     */
    public void parseBatUnitVoltage2(String data) {
        parseBlock(data, 5, 4);
    }

    private void parseBlock(String data, int firstBattery, int batteries) {
        for (int b = 0; b < batteries; b++) {
            int battery = firstBattery + b;
            if (battery > batNum) {
                return;
            }
            for (int c = 0; c < CELLS; c++) {
                int start = 6 + (b * CELLS + c) * 4;
                int mv = Integer.parseInt(data.substring(start, start + 4), 16) & 0x1FFF;
                batVoltInfoBeans.add(new BatVoltInfoBean(battery, c + 1, String.valueOf(mv)));
            }
        }
    }

    public List<BatVoltInfoBean> getBatVoltInfoBeans() {
        return batVoltInfoBeans;
    }

    public static class BatVoltInfoBean {
        private final int battery;
        private final int cell;
        private final String volt;

        public BatVoltInfoBean(int battery, int cell, String volt) {
            this.battery = battery;
            this.cell = cell;
            this.volt = volt;
        }

        public int getBattery() {
            return battery;
        }

        public int getCell() {
            return cell;
        }

        public String getVolt() {
            return volt;
        }
    }
}
