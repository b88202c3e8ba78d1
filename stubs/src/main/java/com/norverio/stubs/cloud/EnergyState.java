// Part of the cloud stand-in server: what the energy calls keep (prices, templates, AI saving, habits).
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Held by CloudState (field energy). Objects carry the field names of the app's beans. Starts
 * empty except for the fixed catalogues (period names, dynamic price providers, appliances).
 */
public final class EnergyState {
    /** Price modes as the price type screen lists them: id, name. */
    static final String[][] PRICE_MODES = {{"1", "Time-of-use price"}, {"2", "Fixed price"},
            {"3", "Dynamic price"}, {"4", "Custom price"}};
    /** Period names of time-of-use prices: id, name, colour. */
    static final String[][] PERIOD_NAMES = {{"1", "Peak", "#F53F3F"}, {"2", "Shoulder", "#FF8607"},
            {"3", "Flat", "#0076FE"}, {"4", "Valley", "#27D693"}};
    /** Dynamic price providers: id, name, operator, areas (code:name). */
    static final String[][] DYNAMIC_PRICES = {{"D1", "Day-ahead market", "Grid Market NL", "NL-NH:Noord-Holland,NL-ZH:Zuid-Holland"},
            {"D2", "Spot price", "Power Exchange DE", ""}};
    /** Appliances of usage habits: id, name, type (1 high power, 0 low power). */
    static final String[][] APPLIANCES = {{"1", "Washing machine", "1"}, {"2", "Dishwasher", "1"},
            {"3", "Electric oven", "1"}, {"4", "Television", "0"}, {"5", "Lights", "0"}};

    /** Price settings of plants by id: an AddPowerPriceRequest plus plantUid. */
    public final Map<String, JsonObject> prices = new LinkedHashMap<>();
    /** Installer price templates by id: an AddPowerPriceRequest plus owner, status and count. */
    public final Map<String, JsonObject> templates = new LinkedHashMap<>();
    /** Electricity usage habits by id: plantUid, deviceSn, name, type, dates, weekNos, slots. */
    public final Map<String, JsonObject> habits = new LinkedHashMap<>();
    /** AI saving state of each plant: switch, trade settings, buy limit, strategy mode, savings by day, reports read (reportReadNum), ... */
    public final Map<String, JsonObject> saving = new LinkedHashMap<>();
    /** Battery capacities sent by the AI saving guide: deviceSn to capacity. */
    public final Map<String, String> batteryCapacities = new LinkedHashMap<>();
    /** Negative price pushes to devices: plantUid, deviceSn, recordType (1 price, 2 PV power), sendDate, ... */
    public final List<JsonObject> negativeRecords = new ArrayList<>();
    /** Custom cost names saved by the custom price screen: costNameId to the cost. */
    public final Map<String, JsonObject> customCosts = new LinkedHashMap<>();

    /** The plant's price of a direction ("IMPORT" or "EXPORT"), or null. */
    public synchronized JsonObject price(String plantUid, String direction) {
        for (JsonObject p : prices.values()) {
            if (plantUid.equals(str(p, "plantUid")) && direction.equals(str(p, "direction"))) {
                return p;
            }
        }
        return null;
    }

    /** The plant's AI saving state, made with its defaults on first use. */
    public synchronized JsonObject saving(String plantUid) {
        JsonObject s = saving.get(plantUid);
        if (s == null) {
            s = Reply.obj("savingSwitch", 0, "authorizeCheck", 0, "isJoinElecTrade", 0, "sellPriceDiff", "0",
                    "sellHour", "0", "maxSellPower", "0", "maxBuyPower", "10", "intelligenceStrategyMode", 1,
                    "tradeMode", "1", "remainSavingCount", 3);
            saving.put(plantUid, s);
        }
        return s;
    }

    public synchronized List<JsonObject> habits(String plantUid, String deviceSn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : habits.values()) {
            if (plantUid.equals(str(h, "plantUid")) && deviceSn.equals(str(h, "deviceSn"))) {
                list.add(h);
            }
        }
        return list;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
