/*
 * Holds one meter's readings, parsed from a data string by fixed character offsets.
 */
package com.norverio.connection.loar.data;

import com.norverio.connection.utils.Utils;

public class LoraMeterDataBean {
    private String totalActivePower;

    private String totalBuyEnergy;
    private String todayBuyEnergy;

    private String totalSaleEnergy;
    private String todaySaleEnergy;

    private String volt1;
    private String current1;
    private String activePowerR;

    /**
     * Each field is cut from a fixed span, such as 14 to 22, which is eight characters, and
     * converted by Utils. Any exception is swallowed: fields assigned before the failure keep
     * their new values and the rest keep their old ones. For a 100-character string, the first
     * four fields update, then substring(150, 158) throws and the energy fields stay unchanged.
     */
    public void parseData(String data) {
        try {
            totalActivePower = Utils.parseStringValueWithMpLong(data.substring(14, 22), 0, true);
            volt1 = Utils.parseStringValueWithMp(data.substring(30, 34), -1);
            current1 = Utils.parseStringValueWithMp(data.substring(34, 38), -2, true);
            activePowerR = Utils.parseStringValueWithMpLong(data.substring(46, 54), 0, true);

            totalBuyEnergy = Utils.parseStringValueWithMpLong(data.substring(150, 158), -2);
            todayBuyEnergy = Utils.parseStringValueWithMpLong(data.substring(174, 182), -2);

            totalSaleEnergy = Utils.parseStringValueWithMpLong(data.substring(182, 190), -2);
            todaySaleEnergy = Utils.parseStringValueWithMpLong(data.substring(206, 214), -2);
        } catch (Exception ignored) {
        }
    }

    public String getTotalActivePower() {
        return totalActivePower;
    }

    public String getTotalBuyEnergy() {
        return totalBuyEnergy;
    }

    public String getTotalSaleEnergy() {
        return totalSaleEnergy;
    }

    public String getTodayBuyEnergy() {
        return todayBuyEnergy;
    }

    public String getTodaySaleEnergy() {
        return todaySaleEnergy;
    }

    public String getVolt1() {
        return volt1;
    }

    public String getCurrent1() {
        return current1;
    }

    public String getActivePowerR() {
        return activePowerR;
    }
}
