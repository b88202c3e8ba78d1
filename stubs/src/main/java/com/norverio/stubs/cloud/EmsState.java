// Part of the cloud stand-in server: what the EMS / e-Manager / LoRa / diagnosis / firmware calls keep.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Held by CloudState (field emsArea). Objects carry the field names of the connection part's beans
 * (GetListDeviceResponse, GetDrmSettingsResponse, ReportDetail, ...); maps are keyed by SN.
 */
public final class EmsState {
    /** Settings of each EMS by SN: area (safety, drm, rcr, anti, diesel, strategy, ...) to its object. */
    public final Map<String, Map<String, JsonObject>> settings = new HashMap<>();
    /**
     * Devices under each EMS (GetListDeviceResponse fields: deviceSn, deviceType, addedFlag, label,
     * port485, slave, ddf, ct, port) plus antiEnable (device anti-reflux switch) and the self-test
     * fields enableSelfTest, state ("0" idle, "1" testing, "-1" failed, "2" passed) and outcome (the
     * state a started test ends in).
     */
    public final Map<String, List<JsonObject>> devices = new HashMap<>();
    /** Strategy templates of each EMS (GetEmsStrategyTemplateListResponse fields). */
    public final Map<String, List<JsonObject>> templates = new HashMap<>();
    /** Alarm events of each module, oldest first: eventNo, eventInfo, eventTime. */
    public final Map<String, List<JsonObject>> alarms = new HashMap<>();
    /** Meter readings by meter SN: volt (3 phases, V), power (3 phases, W, + import), freq. */
    public final Map<String, JsonObject> meters = new HashMap<>();
    /** Installation diagnosis reports (ReportDetail fields), oldest first. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** Commands sent to EMSs: "emsSn restart|reboot|timeSync|factoryReset". */
    public final List<String> commands = new ArrayList<>();
    /**
     * Firmware on offer: group (notBms, bms, afci, dcdc, lora, meter, module), type (firmware type),
     * name, version, bmsType, fileId.
     */
    public final List<JsonObject> firmware = new ArrayList<>();
    /** Firmware files by id, served at firmware/{id}. */
    public final Map<String, byte[]> files = new HashMap<>();
    /**
     * Installed versions by device or module SN: controlVersion, displayVersion, moduleFw,
     * afciVersion, dcdcVersion, loraVersion, meterVersion, bmsVersion (the keys of the groups).
     */
    public final Map<String, JsonObject> versions = new HashMap<>();
    /**
     * Upgrade tasks by taskId: taskId, deviceSn, group, type, name, oldVersion, nowVersion, fileId,
     * remind (0 upgrade now, 1 do not remind), sendStatus, upgradeStatus, result.
     */
    public final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    /** Upgrade checks in progress by progressKey (the JSON of the devices' versions). */
    final Map<String, String> checks = new HashMap<>();
    /** Automatic upgrades started by autoUpgradeNo: the devices' task ids and the polls seen. */
    final Map<String, JsonObject> autoRuns = new HashMap<>();
    /** Plants an EMS is bound to (PlantListBean fields), by EMS SN. */
    public final Map<String, List<JsonObject>> plants = new HashMap<>();
    /** Devices whose owner may not see the upgrade check button. */
    public final List<String> noUpgradePermission = new ArrayList<>();
    /** Menu keys (nameTranslationKey) each EMS's owner may not open; the others are all offered. */
    public final Map<String, List<String>> hiddenMenus = new HashMap<>();
    /** Polls of an upgrade check, of a started self-test, or of a started automatic upgrade after its first, before the result is final. */
    public int pollsUntilDone = 1;

    private int nextId = 1;

    /** The settings object of an area of an EMS, created with the area's defaults. */
    public synchronized JsonObject area(String sn, String area) {
        Map<String, JsonObject> m = settings.computeIfAbsent(sn == null ? "" : sn, k -> new HashMap<>());
        JsonObject o = m.get(area);
        if (o == null) {
            o = defaults(area);
            m.put(area, o);
        }
        return o;
    }

    public synchronized List<JsonObject> devices(String emsSn) {
        return devices.computeIfAbsent(emsSn == null ? "" : emsSn, k -> new ArrayList<>());
    }

    /** A device found under the EMS (not yet added: addedFlag 0). */
    public synchronized JsonObject addDevice(String emsSn, String deviceSn, String deviceType, String port485, String slave) {
        JsonObject d = Reply.obj("deviceSn", deviceSn, "deviceType", deviceType, "addedFlag", 0, "label", deviceSn,
                "port485", port485, "slave", slave, "ddf", "", "ct", "", "port", port485,
                "antiEnable", false, "enableSelfTest", true, "state", "0", "outcome", "2");
        devices(emsSn).add(d);
        return d;
    }

    public synchronized JsonObject device(String deviceSn) {
        for (List<JsonObject> list : devices.values()) {
            for (JsonObject d : list) {
                if (deviceSn != null && deviceSn.equals(d.get("deviceSn").getAsString())) {
                    return d;
                }
            }
        }
        return null;
    }

    public synchronized String emsOf(String deviceSn) {
        for (Map.Entry<String, List<JsonObject>> e : devices.entrySet()) {
            for (JsonObject d : e.getValue()) {
                if (deviceSn != null && deviceSn.equals(d.get("deviceSn").getAsString())) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    public synchronized JsonObject addAlarm(String moduleSn, String eventNo, String eventInfo, String eventTime) {
        JsonObject a = Reply.obj("eventNo", eventNo, "eventInfo", eventInfo, "eventTime", eventTime);
        alarms.computeIfAbsent(moduleSn, k -> new ArrayList<>()).add(a);
        return a;
    }

    /** Per-phase voltages (V) and powers (W, positive = import) of a meter. */
    public synchronized JsonObject setMeter(String meterSn, double[] volt, double[] power, double freq) {
        JsonObject m = new JsonObject();
        m.add("volt", Reply.GSON.toJsonTree(volt));
        m.add("power", Reply.GSON.toJsonTree(power));
        m.addProperty("freq", freq);
        meters.put(meterSn, m);
        return m;
    }

    /** Offers a firmware of a group ("notBms", "bms", "afci", "dcdc", "lora", "meter", "module"). */
    public synchronized JsonObject addFirmware(String group, int type, String name, String version, byte[] bytes) {
        String fileId = newId("FW");
        files.put(fileId, bytes);
        JsonObject f = Reply.obj("group", group, "type", type, "name", name, "version", version, "bmsType", 0, "fileId", fileId);
        firmware.add(f);
        return f;
    }

    /** Sets an installed version of a device or module (key: controlVersion, moduleFw, bmsVersion, ...). */
    public synchronized void setVersion(String sn, String key, String version) {
        versions.computeIfAbsent(sn, k -> new JsonObject()).addProperty(key, version);
    }

    public synchronized JsonObject addReport(String deviceSn, String alias, int result, String content, String createTime) {
        JsonObject r = Reply.obj("secReportId", newId("R"), "deviceSn", deviceSn, "alias", alias, "result", result,
                "content", content, "createTime", createTime);
        reports.add(r);
        return r;
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Key of an installed version for a firmware group. */
    static String versionKey(String group) {
        switch (group) {
            case "notBms":
                return "controlVersion";
            case "module":
                return "moduleFw";
            default:
                return group + "Version";
        }
    }

    private static JsonObject defaults(String area) {
        switch (area) {
            case "info":
                return Reply.obj("emsType", "EMS", "emsSw", "V1.000", "emsHw", "V1.0", "emsFw", "V1.000", "emsPc", "",
                        "status", "1", "mode", "0", "netWorkMethod", 0, "netWorkConfigMethod", 0, "ip", "192.168.1.20",
                        "macAddress", "00:11:22:33:44:55", "functionOne", 0, "promateFlag", "0", "diFlag", "1", "atsFlag", "1",
                        "enableBluePassword", 0, "bluePassword", "", "antiShow", 1, "antiMode", 0, "hadOneH1Device", 0);
            case "safety":
                return Reply.obj("countryCode", "0", "safetyCode", "0");
            case "ats":
                return Reply.obj("gridSwitch", 0, "phaseProtect", 0);
            case "communication":
                return Reply.obj("server", "mqtt.norverio.com", "serverPort", 1883, "backServer", "", "backServerPort", 0);
            case "drm":
                return Reply.obj("drmEnable", false);
            case "rcr":
                return Reply.obj("rcrEnable", false, "level1", "100", "level2", "60", "level3", "30", "level4", "0");
            case "di":
                return Reply.obj("di0", 0);
            case "dryContact":
                return Reply.obj("enable", 0, "devName", "", "devType", "", "port", 1, "keepOn", 0, "keepOff", 0,
                        "mode", "0", "ratePower", "0", "scheduleList", new JsonArray());
            case "anti":
                return Reply.obj("enable", 0, "anti", "0", "antiAdj", "0", "antiMax", "100", "antiMode", "0");
            case "emsWiring":
                return Reply.obj("type", 1, "hasCmFlag", false);
            case "sepWiring":
                return Reply.obj("wire", "1", "ct", "1", "ctRatio", "1");
            case "sepWiringNew": {
                JsonObject o = Reply.obj("netType", 1);
                o.add("gridMeter", Reply.obj("type", 1, "label", "Grid", "iRatio", 1));
                o.add("pvMeter", Reply.obj("type", 0, "label", "PV", "iRatio", 1));
                return o;
            }
            case "g100":
                return Reply.obj("cmd", 0, "enable", 0, "exportEn", 0, "exportVal", "0", "importEn", 0, "importVal", "0", "mode", 0);
            case "transformer":
                return Reply.obj("gridTransformerEnable", 0, "gridTransformerDirection", 0,
                        "inverterTransformerEnable", 0, "inverterTransformerDirection", 0);
            case "reportCycle":
                return Reply.obj("reportCycle", "5");
            case "loraNode":
                return Reply.obj("siteNode", 1);
            case "parallel":
                return Reply.obj("parallEnable", 0);
            case "antiTime":
                return Reply.obj("enable", false, "antiMax", 100, "isSave", 0, "time", new JsonArray());
            case "diesel":
                return Reply.obj("portConnect", "0", "genStartSignal", "0", "genPulseTime", "0", "startWaitTime", "0",
                        "powerRated", "0", "startBatSOC", "20", "exitBatSOC", "80", "workMode", "0", "preheatTime", "0",
                        "coolingTime", "0", "batChargeEnable", "0", "batChargePower", "0", "timedWorkSegmentEnable", "0",
                        "maintainEnable", "0", "maintainStartTime", "00:00", "maintainEndTime", "00:00", "maintainPeriod", "0",
                        "handSwitch", "0", "genCleanErr", "0");
            case "strategy":
                return Reply.obj("settingId", "", "strategyType", 5, "timeStrategyType", 0, "maxSoc", "100", "minSoc", "10",
                        "socEnable", 0, "antiEnable", 0, "anti", "0", "mode", "0", "balance", 0, "demandControl", 0,
                        "demand", "0", "backMode", 0, "backupSoc", "10", "emsStrategyCustomList", new JsonArray(),
                        "emsTimeStrategyWeekList", new JsonArray(), "emsTimeStrategyMonthList", new JsonArray(),
                        "strategyTemplateTimeShareList", new JsonArray());
            default:
                return new JsonObject();
        }
    }

    /** A copy of a JSON value (the stored objects are not handed out to be changed by Gson). */
    static JsonElement copy(JsonElement e) {
        return e == null ? null : e.deepCopy();
    }
}
