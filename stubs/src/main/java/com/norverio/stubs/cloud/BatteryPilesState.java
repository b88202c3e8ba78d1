// Part of the cloud stand-in server: what the analysis, battery and EV charger calls keep.
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Held by CloudState (field batteryPiles). Objects carry the field names of the app's beans.
 */
public final class BatteryPilesState {
    /** Chart lists of plants (chartType, chartName, isShow) in their saved order, by plantUid. */
    public final Map<String, List<JsonObject>> chartSettings = new LinkedHashMap<>();
    /** Batteries by batSn: plantUid, deviceSn (inverter) and the battery bean fields. */
    public final Map<String, JsonObject> batteries = new LinkedHashMap<>();
    /** Charge and discharge limits (chargeLimit, dischargeLimit in percent) by inverter deviceSn. */
    public final Map<String, JsonObject> batteryLimits = new LinkedHashMap<>();
    /** PV-priority sale of inverters by deviceSn: prioritySellSwitch and planList. */
    public final Map<String, JsonObject> sellPlans = new LinkedHashMap<>();
    /** Work mode of inverters by deviceSn: userMode, userModeName, powerOffGuardSwitch, outagePlanBeanList. */
    public final Map<String, JsonObject> modes = new LinkedHashMap<>();
    /** Battery backup periods (outages) of inverters by deviceSn: startTime, endTime, duration (minutes). */
    public final Map<String, List<JsonObject>> backups = new LinkedHashMap<>();
    /** EV chargers by chargerDeviceSn: plantUid, model, type, chargeStatus, plan, car, remote settings. */
    public final Map<String, JsonObject> chargers = new LinkedHashMap<>();

    /**
     * A battery of inverter deviceSn in the plant. runningState: 1 charging, 2 discharging,
     * 3 standby, 4 offline.
     */
    public synchronized JsonObject addBattery(String plantUid, String deviceSn, String batSn, int runningState, String batSoh) {
        JsonObject b = Reply.obj("plantUid", plantUid, "deviceSn", deviceSn, "batSn", batSn, "batModel", "BAT-5K",
                "bmsSoftwareVersion", "V1.0", "bmsHardwareVersion", "H1.0", "batInstallType", 1, "batteryType", 1,
                "batType", 1, "runningState", runningState, "offlineGray", runningState == 4 ? 1 : 0,
                "batHeatFilmStatus", "", "batHeatFilmStatusName", "", "warrantyStartTime", "2024-01-01 00:00:00",
                "warrantyEndTime", "2034-01-01 00:00:00", "clusterId", 1, "groupId", 1, "isHistory", 0,
                "batSoh", batSoh, "batEnergyPercent", "80", "batVoltage", "51.2", "batCurrent", "10.0",
                "batTemperature", "25", "batCyclenum", "120", "batCapacity", "5.12", "replacedSn", "", "replacedDate", "",
                "updateDate", "2026-01-01 12:00:00", "exFactoryDate", "2023-11-15");
        batteries.put(batSn, b);
        return b;
    }

    /** An EV charger of the plant, on standby (chargeStatus 3). */
    public synchronized JsonObject addCharger(String plantUid, String chargerDeviceSn) {
        JsonObject c = Reply.obj("plantUid", plantUid, "chargerDeviceSn", chargerDeviceSn, "chargerModel", "EVC-7K",
                "chargerType", 1, "chargeStatus", 3, "maxPower", "7");
        c.add("remote", Reply.obj("workMode", 1, "chargePower", "7", "powerUnit", "kW", "powerMin", "1", "powerMax", "7",
                "chargeEnergy", "", "chargeUnit", "kWh", "useCarTime", "07:00", "chargeTimeList", new ArrayList<String>()));
        c.add("plan", Reply.obj("switchStatus", "0", "startTime", "", "endTime", "", "recordId", ""));
        c.add("car", Reply.obj("carId", "", "carAlias", "", "carManufacturer", "", "carModel", "", "purchaseYear", ""));
        chargers.put(chargerDeviceSn, c);
        return c;
    }

    static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    static double dbl(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
