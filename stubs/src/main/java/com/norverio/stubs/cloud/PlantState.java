// Part of the cloud stand-in server: what the plant calls keep (devices, inverters of plants, visitors).
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Held by CloudState (field plantArea). Objects carry the field names of the app's beans.
 */
public final class PlantState {
    /**
     * Devices the server knows by SN, before or after they join a plant: deviceSn, type (inverter
     * type 0 grid, 1 storage, 3 AC coupling), ratedPower, warrantyPeriod (years), warrantyEndDate
     * (yyyy-MM-dd). Tests add the devices they scan.
     */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Inverters of each plant (InverterBean fields), by plantUid. */
    public final Map<String, List<JsonObject>> inverters = new LinkedHashMap<>();
    /** Replacements of inverters: plantUid, deviceSn (new), replacedSn, power, replacedPower, replaceTime. */
    public final List<JsonObject> replacements = new ArrayList<>();
    /** Visitors of plants: shareId, plantUid, targetUserId, targetUserName, sharePermission. */
    public final List<JsonObject> visitors = new ArrayList<>();
    /** Load monitoring modules of plants: plantUid, moduleSn. */
    public final List<JsonObject> meterModules = new ArrayList<>();

    /**
     * Shelly sockets of plants: plantUid, deviceSn, deviceName, deviceState (1 on, 2 off, 4 offline),
     * power, current, voltage, todayLoadEnergy (ShellyDetailBean fields).
     */
    public final List<JsonObject> shellies = new ArrayList<>();
    /**
     * Heat pumps of plants: plantUid, brandId and the ThirdBrandDeviceBean fields (deviceCode,
     * deviceStatus ONLINE/OFFLINE, powerStatus ON/OFF, heatMode, the target temperatures and ranges, ...).
     */
    public final List<JsonObject> heatPumps = new ArrayList<>();

    /**
     * Physical data view of each plant, by plantUid, as the installer laid it out: bgWidth, bgHeight,
     * width, height, dataViewsBg, voltMin, voltMax and groups (groupId, groupNo, colNum, margins,
     * rotation, scale, spacing, contrast, cells: id, deviceSn, name, hidden).
     */
    public final Map<String, JsonObject> dataViews = new LinkedHashMap<>();
    /** PV string readings: plantUid, deviceSn, name (PV1, ...), time (yyyy-MM-dd HH:mm), power (W), volt, signal. */
    public final List<JsonObject> pvReadings = new ArrayList<>();

    /**
     * Commercial devices of plants: plantUid, deviceType (6 EMS module, 7 energy meter, 8 air conditioner,
     * 9 fire control, 10 diesel generator, 15 liquid cooling), deviceSn and the fields of the type's beans.
     * An energy meter keeps meterName, meterModel, meterTypeValue, emsModuleSn, todayImpEp, todayExpEp,
     * impEp, expEp (kWh), gridWiringType, phases (volt, curr, power, freq, powerFactor) and readings
     * (time yyyy-MM-dd HH:mm, power W). A diesel generator (opened by its associateDeviceSn, the deviceSn) keeps dieseName, status, genType,
     * todayEnergy, totalEnergy, the phases' [rst]GenVolt, GenCurr, GenFreq, GenPowerWatt, GenPowerVA and readings.
     * An air conditioner, fire control or liquid cooling keeps deviceName, batClusterNum, batGroupNum, onlineStatus,
     * the list bean's fields, status (AcStatusBean: name, value, unit, statusText) and alarms (alarmName, alarmStatus 1 active).
     */
    public final List<JsonObject> loadDevices = new ArrayList<>();

    /** Brands a plant has bound its account of (brand ids by plantUid). */
    public final Map<String, Set<String>> boundBrands = new LinkedHashMap<>();

    /** Third-party brands: id, brand, brandName, brandFlag (0 device brands, 1 PV optimisation systems). */
    static final String[][] BRANDS = {{"5", "myenergi", "myenergi", "0"}, {"7", "phnix", "PHNIX heat pumps", "0"},
            {"9", "Shelly", "Shelly", "0"}, {"11", "Fonrich", "Fonrich", "1"}, {"13", "Gnetek", "Gnetek", "1"}};
    /** Shelly device types the brand's account can bring in. */
    static final String[] SHELLY_TYPES = {"Plug S", "Plus 1PM", "Pro 3EM"};

    /** Permissions a visitor can be given: permissionType, name, tip. */
    static final String[][] PERMISSIONS = {{"1", "View only", "Sees the plant's data"},
            {"2", "Operate", "Sees the plant and can set its devices"}};

    /** Currencies: currencyName, label (a plant's currency), the countries whose plants price in it (the last: any other). */
    static final String[][] CURRENCIES = {{"RMB", "¥", "CN"}, {"AUD", "A$", "AU"}, {"EUR", "€", "DE NL ES"}, {"GBP", "£", "GB"},
            {"USD", "$", ""}};
    /** Cities of the countries outside China: countryCode, city code, name (Australia's are PlantDeviceState.AU_CITIES). */
    static final String[][] CITIES = {{"DE", "DE-BER", "Berlin"}, {"DE", "DE-HAM", "Hamburg"}, {"DE", "DE-MUC", "Munich"},
            {"NL", "NL-AMS", "Amsterdam"}, {"NL", "NL-RTM", "Rotterdam"}, {"ES", "ES-MAD", "Madrid"}, {"ES", "ES-BCN", "Barcelona"},
            {"GB", "GB-LON", "London"}, {"GB", "GB-MAN", "Manchester"}};

    /** The currency of this name, else the one of this country, else the last. */
    static String[] currency(String currencyName, String countryCode) {
        for (String[] c : CURRENCIES) {
            if (c[0].equalsIgnoreCase(currencyName)) {
                return c;
            }
        }
        for (String[] c : CURRENCIES) {
            if (!countryCode.isEmpty() && c[2].contains(countryCode.toUpperCase())) {
                return c;
            }
        }
        return CURRENCIES[CURRENCIES.length - 1];
    }

    /** Makes the device known: the next scan of its SN finds it. */
    public synchronized JsonObject addDevice(String deviceSn, int type, String ratedPower) {
        JsonObject d = Reply.obj("deviceSn", deviceSn, "type", type, "ratedPower", ratedPower);
        devices.put(deviceSn, d);
        return d;
    }

    public synchronized List<JsonObject> inverters(String plantUid) {
        return inverters.computeIfAbsent(plantUid, k -> new ArrayList<>());
    }
}
