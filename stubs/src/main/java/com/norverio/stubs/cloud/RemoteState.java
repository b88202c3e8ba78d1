// Part of the cloud stand-in server: what the remote-configuration calls keep (RemoteRoutes).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Devices reachable for remote configuration, the values last saved to each, and the menu they
 * share. A device's type is its communication module type as the app reads it (LocalInfo: "3" SEC,
 * "4" EMS, "8" Wi-Fi ...; any other type opens the generic remote menu).
 */
public final class RemoteState {
    /** deviceSn, type, isNewAPI, showDisclaimer, disclaimerUrl. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Per device: communication address to saved value. */
    public final Map<String, Map<String, String>> values = new HashMap<>();
    /** Per device: its error events, oldest first, as the error data screen reads them. */
    public final Map<String, JsonArray> events = new HashMap<>();
    /** Chargers behind an inverter ("inverterSn/chargerSn"): their work mode as ChargePileCloudParam reads it. */
    public final Map<String, JsonObject> chargers = new HashMap<>();
    /** Password of the menus marked isPwd. */
    public String menuPassword = "1234";

    public synchronized JsonObject addDevice(String deviceSn, String type, int isNewAPI) {
        JsonObject d = Reply.obj("deviceSn", deviceSn, "type", type, "isNewAPI", isNewAPI, "isParallelBatchSetting", false,
                "showDisclaimer", 0, "disclaimerUrl", "");
        devices.put(deviceSn, d);
        return d;
    }

    /** The device's value at a communication address, or its default. */
    public synchronized String value(String deviceSn, String commAddress, String fallback) {
        Map<String, String> v = values.get(deviceSn);
        return v == null || !v.containsKey(commAddress) ? fallback : v.get(commAddress);
    }

    public synchronized void setValue(String deviceSn, String commAddress, String value) {
        values.computeIfAbsent(deviceSn, k -> new HashMap<>()).put(commAddress, value);
    }

    /** Keys of the device's real-time values and module details among its values. */
    static final String PV = "realTime.pv";
    static final String LOAD = "realTime.load";
    static final String BATTERY = "realTime.battery";
    static final String SOC = "realTime.soc";
    static final String BATTERY_STATUS = "realTime.batteryStatus";
    static final String GRID_STATUS = "realTime.gridStatus";
    static final String MODULE_SN = "module.sn";
    static final String MODULE_MODEL = "module.model";
    static final String MODULE_FW = "module.firmware";
    static final String MODULE_HW = "module.hardware";
    static final String MODULE_WORK_MODE = "module.workMode";

    /**
     * What the device reports now: the PV power it could give, load and battery power (W), the
     * battery's state of charge (%) and the battery's and the grid's status names.
     */
    public synchronized void setRealTime(String deviceSn, int pvWatt, int loadWatt, int batteryWatt, int soc,
                                         String batteryStatus, String gridStatus) {
        setValue(deviceSn, PV, String.valueOf(pvWatt));
        setValue(deviceSn, LOAD, String.valueOf(loadWatt));
        setValue(deviceSn, BATTERY, String.valueOf(batteryWatt));
        setValue(deviceSn, SOC, String.valueOf(soc));
        setValue(deviceSn, BATTERY_STATUS, batteryStatus);
        setValue(deviceSn, GRID_STATUS, gridStatus);
    }

    /** The device's communication module: its SN, model, firmware and hardware versions and work mode (e.g. "4G"). */
    public synchronized void setModule(String deviceSn, String moduleSn, String model, String firmware, String hardware, String workMode) {
        setValue(deviceSn, MODULE_SN, moduleSn);
        setValue(deviceSn, MODULE_MODEL, model);
        setValue(deviceSn, MODULE_FW, firmware);
        setValue(deviceSn, MODULE_HW, hardware);
        setValue(deviceSn, MODULE_WORK_MODE, workMode);
    }

    public synchronized void addEvent(String deviceSn, String errorTime, String errCode, String errName) {
        events.computeIfAbsent(deviceSn, k -> new JsonArray()).add(Reply.obj("errorTime", errorTime, "errCode", errCode,
                "errName", errName, "desTip", "", "desContent", ""));
    }

    /** A charger, disabled, allowed to charge with minPower..maxPower watts. */
    public synchronized JsonObject addCharger(String inverterSn, String chargerSn, int minPower, int maxPower) {
        JsonObject c = Reply.obj("workMode", 0, "chargePower", String.valueOf(maxPower), "chargePowerUnit", "W",
                "maxChargePower", String.valueOf(maxPower), "minChargePower", String.valueOf(minPower));
        c.add("chargerV2PlanVoList", new JsonArray());
        chargers.put(inverterSn + "/" + chargerSn, c);
        return c;
    }

    // ---- the menu: root entries, and the parameters of each leaf ----

    static final String MENU_REAL_TIME = "REMOTE-REAL-TIME";
    static final String MENU_SETTINGS = "REMOTE-SETTINGS";
    static final String MENU_GRID = "REMOTE-GRID";
    static final String MENU_ERRORS = "REMOTE-ERRORS";
    static final String MENU_MODULE = "REMOTE-MODULE";

    /** Entries of a menu level ("" the root) as NetListBean reads them. */
    static JsonArray menuLevel(String parentId) {
        JsonArray list = new JsonArray();
        if (parentId == null || parentId.isEmpty()) {
            list.add(entry(MENU_REAL_TIME, "Real-time information", "REMOTE_NLM_REAL_TIME_INFO", 1, 0, "0"));
            list.add(entry(MENU_SETTINGS, "Device settings", "", 0, 0, "0"));
            list.add(entry(MENU_ERRORS, "Error data", "", 1, 23, "0"));
            list.add(entry(MENU_MODULE, "Communication module", "", -1, 0, "0"));
        } else if (MENU_SETTINGS.equals(parentId)) {
            list.add(entry(MENU_GRID, "Grid parameters", "", 1, 0, "1"));
        }
        return list;
    }

    private static JsonObject entry(String menuId, String name, String key, int isLeaf, int operType, String isPwd) {
        return Reply.obj("menuId", menuId, "name", name, "nameTranslationKey", key, "iconImg", "", "isLeaf", isLeaf,
                "operType", operType, "isPwd", isPwd, "isUseNewApi", 0);
    }

    /** A leaf's parameters as NetDeviceDataBean reads them, with the device's values. */
    synchronized JsonArray leaf(String deviceSn, String menuId) {
        JsonArray list = new JsonArray();
        if (!MENU_GRID.equals(menuId)) {
            return list;
        }
        String limit = value(deviceSn, "1020", "6000");
        list.add(item(menuId, "Export limit", "1020", 7, meta("Export limit", "1020", limit, "", "W", "0", "6000")));
        String mode = value(deviceSn, "1001", "0");
        list.add(item(menuId, "Work mode", "1001", 3, meta("Work mode", "1001", mode, modeName(mode), "", "", "")));
        return list;
    }

    /** The options of a leaf's choice parameter (the work mode). */
    static JsonArray options() {
        JsonArray list = new JsonArray();
        for (String value : new String[]{"0", "1", "2"}) {
            list.add(Reply.obj("name", modeName(value), "value", value));
        }
        return list;
    }

    static String modeName(String value) {
        switch (value) {
            case "1":
                return "Time of use";
            case "2":
                return "Backup";
            default:
                return "Self-use";
        }
    }

    private static JsonObject item(String menuId, String name, String commAddress, int operType, JsonObject meta) {
        JsonObject item = Reply.obj("menuId", menuId, "name", name, "commAddress", commAddress, "operType", operType,
                "ifEdit", 1, "readType", 1, "ifInSetting", 0, "buttonName", "", "windowTitle", name, "windowRedMsg", "",
                "transferId", "", "componentId", "", "updateTime", "");
        JsonArray metas = new JsonArray();
        metas.add(meta);
        item.add("menuMetaList", metas);
        return item;
    }

    private static JsonObject meta(String title, String commAddress, String value, String name, String unit, String min, String max) {
        return Reply.obj("title_", title, "commAddress", commAddress, "actualVal_", value, "actualName_", name,
                "unit_", unit, "min_", min, "max_", max, "rangeDes_", min.isEmpty() ? "" : "[" + min + "-" + max + "]",
                "defaultPrompt_", "", "index_", "0", "ifShow", "1", "componentId", "", "transferId", "");
    }
}
