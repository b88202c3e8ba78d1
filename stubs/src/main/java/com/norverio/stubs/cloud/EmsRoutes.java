// Part of the cloud stand-in server: the EMS / e-Manager / LoRa calls, installation diagnosis reports and firmware upgrade.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The connection part's client (connection.net.api.JsonHttpClient) sends no Authorization header,
 * so these calls are open. Settings are kept per EMS in EmsState; a save stores the fields it
 * sends, the matching read answers them (bean field names) with values computed from the EMS's
 * other settings and devices. Calls another area already serves are left to it.
 */
final class EmsRoutes {
    /** Parameters every request carries (client info, signature) that are not settings. */
    private static final Set<String> META = new HashSet<>(Arrays.asList("language", "lang", "clientDate", "appVersion",
            "appProjectName", "platform", "timeStamp", "clientId", "signature", "signParams", "emsSn", "emsModuleSn", "sn"));
    /** JSON-string parameters of the strategy calls and the bean lists they fill. */
    private static final String[][] JSON_LISTS = {{"antiTimeListJson", "antiTimeList"}, {"demandTimeListJson", "demandTimeList"},
            {"emsTimeStrategyMonthJson", "emsTimeStrategyMonthList"}, {"emsTimeStrategyWeekJson", "emsTimeStrategyWeekList"},
            {"strategyCustomTimeJson", "emsStrategyCustomList"}, {"strategyTimeShareJson", "strategyTemplateTimeShareList"},
            {"strategyTemplateTimeShareJson", "strategyTemplateTimeShareList"}};
    /** Firmware groups of GetUpgradeInfoResponse.DataBean: group, flag, list or bean field. */
    private static final String[][] GROUPS = {{"notBms", "isShowNotBmsBtn", "notBmsFirmwareBean"}, {"bms", "isShowBmsBtn", "bmsFirmwareList"},
            {"afci", "isShowAfciBtn", "afciFirmwareList"}, {"dcdc", "isShowDcdcBtn", "dcdcFirmwareList"},
            {"lora", "isShowLoraBtn", "loraFirmwareBean"}, {"meter", "isShowMeterBtn", "meterFirmwareBean"}};

    /** Menu keys of the EMS, e-Manager and LoRa screens. */
    private static final String[] MENUS = {"REMOTE_NLM_DEVICE_INFO", "REMOTE_NLM_DEVICE_INFO_1", "REMOTE_NLM_DEVICE_LIST",
            "REMOTE_NLM_WIRING_MODE", "REMOTE_NLM_SAFETY_SETTINGS", "REMOTE_NLM_RCR", "REMOTE_NLM_DRM_SETTING",
            "REMOTE_NLM_STRATEGY_SETTINGS", "REMOTE_NLM_DIESEL_SETTINGS", "REMOTE_NLM_TEST", "REMOTE_NLM_MORE_SETTINGS",
            "REMOTE_NLM_NETWORK_SETTINGS", "REMOTE_NLM_NETWORK_CHECK", "REMOTE_NLM_485_SETTINGS", "REMOTE_NLM_ANTI_SETTINGS",
            "REMOTE_NLM_ATS_SETTINGS", "REMOTE_NLM_BATCH_SETTINGS", "REMOTE_NLM_CHARGER", "REMOTE_NLM_COMMUNICATION_SETTING",
            "REMOTE_NLM_DEVICE_MAINTENANCE", "REMOTE_NLM_DEVICE_RESTART", "REMOTE_NLM_DI_SETTINGS", "REMOTE_NLM_DO_SETTINGS",
            "REMOTE_NLM_DRY_CONTACT_SETTINGS", "REMOTE_NLM_EMS_RESTART", "REMOTE_NLM_FEATURE_PARAMETERS",
            "REMOTE_NLM_FIRMWARE_UPGRADE", "REMOTE_NLM_G100", "REMOTE_NLM_LORA_SETTINGS", "REMOTE_NLM_METER_SETTINGS",
            "REMOTE_NLM_MODULE_ALARM", "REMOTE_NLM_MODULE_SETTING", "REMOTE_NLM_OFF_GRID_PARALLEL_SETTINGS",
            "REMOTE_NLM_OVERVOLTAGE_LOAD_REDUCTION", "REMOTE_NLM_PROTECTION_PARAMETERS", "REMOTE_NLM_REPORTCYCLE_SETTING",
            "REMOTE_NLM_RESTORE_SETTINGS", "REMOTE_NLM_TRANSFORMER_CALIBRATION", "REMOTE_LM_ACTIVE_POWER_REGULATION",
            "REMOTE_LM_BASIC_CONFIGURATION", "REMOTE_LM_BATTERY_HEATING_MODE", "REMOTE_LM_BLUE_PASSWORD",
            "REMOTE_LM_CLEAR_DEVICE_PV_GENERATION_DATA", "REMOTE_LM_FAULT_RECONNECTION", "REMOTE_LM_HIGH_AND_LOW_PRESSURE_CROSSING",
            "REMOTE_LM_INITIAL_CONFIGURATION", "REMOTE_LM_INVERTER_STOP", "REMOTE_LM_OVER_FREQUENCY_AND_LOAD_REDUCTION",
            "REMOTE_LM_PARALLEL_SETTING", "REMOTE_LM_RATING", "REMOTE_LM_REACTIVE_POWER_REGULATION", "REMOTE_LM_RESTART_INVERTER",
            "REMOTE_LM_RESTORE_FACTORY_SETTING"};

    private final EmsState s;
    private Router router;

    EmsRoutes(CloudState state) {
        this.s = state.emsArea;
    }

    void register(Router r) {
        this.router = r;
        settings();
        devices();
        strategy();
        selfTest();
        diagnosis();
        autoUpgrade();
        firmware();
    }

    // ---- settings kept per EMS ----

    private void settings() {
        on("POST app/remote/ems/getEmsInfo", q -> {
            String sn = sn(q);
            JsonObject o = copy(s.area(sn, "info"));
            o.addProperty("emsSn", sn);
            int added = 0;
            List<JsonObject> list = s.devices(sn);
            for (JsonObject d : list) {
                added += d.get("addedFlag").getAsInt() == 1 ? 1 : 0;
            }
            o.addProperty("directDeviceTotal", list.size());
            o.addProperty("directDeviceAdded", added);
            o.addProperty("directDeviceNotAdded", list.size() - added);
            o.addProperty("antiStatus", flag(s.area(sn, "anti"), "enable"));
            return Reply.ok(o);
        });
        store("app/remote/ems/getEmsSafety", "app/remote/ems/saveEmsSafety", "safety");
        store("app/remote/ems/getAtsSettings", "app/remote/ems/saveAtsSettings", "ats");
        store("app/remote/ems/getCommunicationSettings", "app/remote/ems/saveCommunicationSettings", "communication");
        store("app/remote/ems/getDiSettings", "app/remote/ems/saveDiSettings", "di");
        store("app/remote/ems/getEmsWiringMode", "app/remote/ems/saveEmsWiringMode", "emsWiring");
        store("app/remote/ems/getSepWiringMode", "app/remote/ems/saveSepWiringMode", "sepWiring");
        store("app/remote/ems/getSepWiringModeNew", "app/remote/ems/saveSepWiringModeNew", "sepWiringNew");
        store("app/remote/ems/getG100Settings", "app/remote/ems/saveG100Settings", "g100");
        store("app/remote/ems/getTransformerCalibration", "app/remote/ems/saveTransformerCalibration", "transformer");
        store("app/remote/ems/getReportCycle", "app/remote/ems/saveReportCycle", "reportCycle");
        store("app/remote/ems/getParallelSettings", "app/remote/ems/saveParallelSettings", "parallel");
        store("GET app/remote/paraBaseSettingSolar/readDieselGenerator", "app/remote/paraBaseSettingSolar/writeDieselGenerator", "diesel");

        // DRM, RCR and export limit exclude each other on the EMS: enabling one is refused while another is on.
        on("POST app/remote/ems/getDrmSettings", q -> {
            String sn = sn(q);
            return Reply.ok(Reply.obj("drmEnable", flag(s.area(sn, "drm"), "drmEnable"), "antiEnable", flag(s.area(sn, "anti"), "enable")));
        });
        on("POST app/remote/ems/saveDrmSettings", q -> {
            String sn = sn(q);
            boolean enable = "1".equals(q.param("enable"));
            if (enable && (flag(s.area(sn, "anti"), "enable") || flag(s.area(sn, "rcr"), "rcrEnable"))) {
                return Reply.error(Reply.BAD_PARAM, "Turn off the export limit and RCR first");
            }
            s.area(sn, "drm").addProperty("drmEnable", enable);
            return Reply.ok(null);
        });
        on("POST app/remote/ems/getRcrSettings", q -> {
            String sn = sn(q);
            JsonObject o = copy(s.area(sn, "rcr"));
            o.addProperty("antiEnable", flag(s.area(sn, "anti"), "enable"));
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveRcrSettings", q -> {
            String sn = sn(q);
            boolean enable = "1".equals(q.param("enable"));
            if (enable && (flag(s.area(sn, "anti"), "enable") || flag(s.area(sn, "drm"), "drmEnable"))) {
                return Reply.error(Reply.BAD_PARAM, "Turn off the export limit and DRM first");
            }
            JsonObject o = s.area(sn, "rcr");
            o.addProperty("rcrEnable", enable);
            for (String k : new String[]{"level1", "level2", "level3", "level4"}) {
                if (q.param(k) != null) {
                    o.addProperty(k, q.param(k));
                }
            }
            return Reply.ok(null);
        });
        on("POST app/remote/ems/getEmsAntiControl", q -> {
            String sn = sn(q);
            JsonObject o = copy(s.area(sn, "anti"));
            o.addProperty("emsSn", sn);
            o.addProperty("hadDrmEnable", flag(s.area(sn, "drm"), "drmEnable") ? 1 : 0);
            o.addProperty("hadRcrEnable", flag(s.area(sn, "rcr"), "rcrEnable") ? 1 : 0);
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveEmsAntiControl", q -> {
            String sn = sn(q);
            boolean enable = "1".equals(q.param("enable"));
            if (enable && (flag(s.area(sn, "drm"), "drmEnable") || flag(s.area(sn, "rcr"), "rcrEnable"))) {
                return Reply.error(Reply.BAD_PARAM, "Turn off DRM and RCR first");
            }
            merge(s.area(sn, "anti"), q);
            // Each added device takes the EMS's switch; the answer lists how each one took it.
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices(sn)) {
                if (d.get("addedFlag").getAsInt() == 1) {
                    d.addProperty("antiEnable", enable);
                    list.add(Reply.obj("deviceSn", str(d, "deviceSn"), "success", true));
                }
            }
            JsonObject o = new JsonObject();
            o.add("deviceList", list);
            return Reply.ok(o);
        });
        on("POST app/remote/ems/listDeviceAntiEnable", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices(sn(q))) {
                if (d.get("addedFlag").getAsInt() == 1) {
                    list.add(Reply.obj("deviceSn", str(d, "deviceSn"), "enable", d.get("antiEnable").getAsBoolean()));
                }
            }
            JsonObject o = new JsonObject();
            o.add("deviceList", list);
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveDeviceAntiEnable", q -> {
            JsonObject d = s.device(q.param("deviceSn"));
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            d.addProperty("antiEnable", "1".equals(q.param("enable")));
            return Reply.ok(null);
        });
        on("GET api/v1/anti/getAntiTimeConfig", q -> {
            String sn = sn(q);
            JsonObject o = new JsonObject();
            JsonObject anti = s.area(sn, "anti");
            o.add("antiControl", Reply.obj("enable", flag(anti, "enable") ? 1 : 0, "anti", str(anti, "anti"), "mode", str(anti, "antiMode")));
            o.add("antiTimeControl", copy(s.area(sn, "antiTime")));
            return Reply.ok(o);
        });
        on("POST api/v1/anti/setAntiTimeConfig", q -> {
            JsonElement e = parse(q.param("antiTimeControlStr"));
            if (e == null || !e.isJsonObject()) {
                return Reply.error(Reply.BAD_PARAM, "antiTimeControlStr");
            }
            s.settings.computeIfAbsent(sn(q), k -> new java.util.HashMap<>()).put("antiTime", e.getAsJsonObject());
            return Reply.ok(null);
        });
        on("POST app/remote/ems/getDryContactSettings", q -> {
            String sn = sn(q);
            JsonObject o = copy(s.area(sn, "dryContact"));
            o.addProperty("hadDrmEnable", flag(s.area(sn, "drm"), "drmEnable") ? 1 : 0);
            o.addProperty("hadAntiEnable", flag(s.area(sn, "anti"), "enable") ? 1 : 0);
            o.addProperty("hadRcrEnable", flag(s.area(sn, "rcr"), "rcrEnable") ? 1 : 0);
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveDryContactSettings", q -> {
            merge(s.area(sn(q), "dryContact"), q);
            return Reply.ok(null);
        });
        on("POST app/remote/ems/getNetworkNodes", q -> Reply.ok(nodes(str(s.area(sn(q), "communication"), "server"))));
        on("POST app/remote/ems/getLoraReportNode", q -> {
            JsonObject o = nodes(null);
            int site = s.area(sn(q), "loraNode").get("siteNode").getAsInt();
            o.addProperty("tip", "Node " + site);
            for (JsonElement n : o.getAsJsonArray("networkNodesList")) {
                n.getAsJsonObject().addProperty("supportToggleFlag", n.getAsJsonObject().get("nodeValue").getAsInt() == site ? 1 : 0);
            }
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveLoraReportNode", q -> {
            if (q.param("siteNode") != null) {
                s.area(sn(q), "loraNode").addProperty("siteNode", q.intParam("siteNode", 1));
            }
            return Reply.ok(null);
        });
        on("POST app/remote/ems/getMeterData", q -> Reply.ok(meter(q.param("meterSn"))));
        for (String[] c : new String[][]{{"emsRestart", ""}, {"emsAutoTimeSync", "timeSync"}, {"restoreFactorySettings", "factoryReset"}}) {
            on("POST app/remote/ems/" + c[0], q -> {
                String what = c[1].isEmpty() ? ("1".equals(q.param("restartType")) ? "reboot" : "restart") : c[1];
                s.commands.add(sn(q) + " " + what);
                return Reply.ok(null);
            });
        }
        on("GET api/v1/alarm/device/getModuleAlarmEventList", q -> {
            List<JsonObject> all = new ArrayList<>(s.alarms.getOrDefault(q.param("moduleSn"), new ArrayList<>()));
            java.util.Collections.reverse(all);
            int size = Math.max(1, q.intParam("pageSize", 10));
            int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
            return Reply.ok(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        });
        on("POST app/remote/ems/getEmsMenuList", q -> {
            // The settings menus under "more settings", the rest at the top; leaves have an empty emsMenuList.
            List<String> hidden = s.hiddenMenus.getOrDefault(sn(q), new ArrayList<>());
            JsonArray top = new JsonArray();
            JsonArray more = new JsonArray();
            int id = 1;
            for (String key : MENUS) {
                if (hidden.contains(key) || key.equals("REMOTE_NLM_MORE_SETTINGS")) {
                    continue;
                }
                JsonObject m = Reply.obj("menuId", String.valueOf(id++), "name", key, "nameTranslationKey", key, "isLeaf", 1,
                        "isPwd", 0, "version", "", "loadFlag", 0);
                m.add("emsMenuList", new JsonArray());
                (key.startsWith("REMOTE_LM_") ? more : top).add(m);
            }
            if (!hidden.contains("REMOTE_NLM_MORE_SETTINGS")) {
                JsonObject m = Reply.obj("menuId", String.valueOf(id), "name", "REMOTE_NLM_MORE_SETTINGS",
                        "nameTranslationKey", "REMOTE_NLM_MORE_SETTINGS", "isLeaf", 0, "isPwd", 0, "version", "", "loadFlag", 0);
                m.add("emsMenuList", more);
                top.add(m);
            }
            return Reply.ok(top);
        });
        on("GET api/v1/ems/config/getEmsInvTypeConfig", q -> {
            JsonArray list = new JsonArray();
            list.add(Reply.obj("ddfName", "Norverio", "ddfBase", "norverio.ddf", "invType", new String[]{"H2", "R5", "AS1"}));
            JsonObject o = new JsonObject();
            o.add("invTypeList", list);
            return Reply.ok(o);
        });
    }

    // ---- devices under an EMS ----

    private void devices() {
        on("POST app/remote/ems/listDeviceByEmsSn", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices(sn(q))) {
                list.add(Reply.obj("deviceSn", str(d, "deviceSn"), "deviceType", str(d, "deviceType"), "addedFlag", d.get("addedFlag").getAsInt(),
                        "label", str(d, "label"), "port485", str(d, "port485"), "slave", str(d, "slave"), "ddf", str(d, "ddf"),
                        "ct", str(d, "ct"), "port", str(d, "port")));
            }
            return Reply.ok(list);
        });
        on("POST app/remote/ems/saveEmsDevices", q -> {
            JsonElement e = parse(q.param("emsDeviceList"));
            if (e == null || !e.isJsonArray()) {
                return Reply.error(Reply.BAD_PARAM, "emsDeviceList");
            }
            String sn = sn(q);
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject in = item.getAsJsonObject();
                JsonObject d = find(s.devices(sn), str(in, "deviceSn"));
                if (d == null) {
                    d = s.addDevice(sn, str(in, "deviceSn"), str(in, "deviceType"), str(in, "port485"), str(in, "slave"));
                }
                for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                    if (!f.getValue().isJsonNull()) {
                        d.add(f.getKey(), f.getValue());
                    }
                }
            }
            return Reply.ok(null);
        });
        on("POST app/remote/ems/saveDevicesConfig", q -> {
            JsonElement e = parse(q.param("devicesConfig"));
            if (e == null || !e.isJsonObject()) {
                return Reply.error(Reply.BAD_PARAM, "devicesConfig");
            }
            s.settings.computeIfAbsent(sn(q), k -> new java.util.HashMap<>()).put("devicesConfig", e.getAsJsonObject());
            // The SNs the EMS could not take: none.
            return Reply.ok(new ArrayList<String>());
        });
        on("POST app/remote/ems/listPlantByEmsSn", q -> {
            List<JsonObject> plants = s.plants.getOrDefault(sn(q), new ArrayList<>());
            JsonObject o = Reply.obj("moduleHadBindPlantFlag", plants.isEmpty() ? "0" : "1");
            o.add("plantList", Reply.GSON.toJsonTree(plants));
            o.add("deviceList", new JsonArray());
            return Reply.ok(o);
        });
        on("POST app/remote/ems/getOffGridParallelSettings", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices(sn(q))) {
                if (d.get("addedFlag").getAsInt() == 1) {
                    list.add(Reply.obj("deviceSn", str(d, "deviceSn"), "parallelMaster", str(d, "parallelMaster", "0"),
                            "parallelMode", str(d, "parallelMode", "0"), "parallelNumber", str(d, "parallelNumber", "1"), "runStatus", 1));
                }
            }
            JsonObject o = new JsonObject();
            o.add("deviceList", list);
            return Reply.ok(o);
        });
        on("POST app/remote/ems/saveOffGridParallelSettings", q -> {
            JsonElement e = parse(q.param("offGridParallelDevicesJson"));
            if (e == null || !e.isJsonArray()) {
                return Reply.error(Reply.BAD_PARAM, "offGridParallelDevicesJson");
            }
            int masters = 0;
            for (JsonElement item : e.getAsJsonArray()) {
                masters += "1".equals(str(item.getAsJsonObject(), "parallelMaster")) ? 1 : 0;
            }
            if (e.getAsJsonArray().size() > 1 && masters != 1) {
                return Reply.error(Reply.BAD_PARAM, "A parallel system needs exactly one master");
            }
            JsonArray result = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject in = item.getAsJsonObject();
                JsonObject d = s.device(str(in, "deviceSn"));
                if (d != null) {
                    for (String k : new String[]{"parallelMaster", "parallelMode", "parallelNumber"}) {
                        if (in.has(k) && !in.get(k).isJsonNull()) {
                            d.addProperty(k, in.get(k).getAsString());
                        }
                    }
                }
                result.add(Reply.obj("deviceSn", str(in, "deviceSn"), "success", d != null));
            }
            JsonObject o = new JsonObject();
            o.add("deviceList", result);
            return Reply.ok(o);
        });
    }

    // ---- strategies and templates ----

    private void strategy() {
        on("GET api/v1/monitor/emsSetting/getEmsStrategyTypeList", q -> {
            JsonArray types = new JsonArray();
            for (String[] t : new String[][]{{"1", "Time of use"}, {"3", "Export limit"}, {"4", "VPP"}, {"5", "Self-use"}, {"2", "Off-grid"}}) {
                types.add(Reply.obj("name", t[1], "type", Integer.parseInt(t[0])));
            }
            // type is the mix of added inverters the strategies depend on: 3 only C6, 4 with a CH2, 8 only CM2.
            boolean any = false, onlyC6 = true, ch2 = false, cm2 = false, onlyCm2 = true;
            for (JsonObject d : s.devices(sn(q))) {
                String dsn = str(d, "deviceSn").toUpperCase(Locale.ROOT);
                if (d.get("addedFlag").getAsInt() == 1) {
                    any = true;
                    onlyC6 &= dsn.startsWith("C6");
                    ch2 |= dsn.startsWith("CH") || dsn.startsWith("CS") || dsn.startsWith("PC") || dsn.startsWith("PT");
                    cm2 |= dsn.startsWith("CM2");
                    onlyCm2 &= dsn.startsWith("CM2");
                }
            }
            int type = !any ? 0 : onlyC6 ? 3 : ch2 ? 4 : onlyCm2 ? 8 : 0;
            JsonObject o = Reply.obj("type", type, "ifCm2Device", cm2 ? 1 : 0, "ifEms", 1,
                    "ifSep", 0, "ifSepSupportDemandSocStrategy", 0, "sepSupportOffGridStrategy", 0, "ifSupportReChargeStrategy", 1);
            o.add("strategyTypeBeanList", types);
            return Reply.ok(o);
        });
        on("GET api/v1/monitor/emsSetting/getEmsStrategySetting", q -> Reply.ok(copy(s.area(sn(q), "strategy"))));
        on("POST api/v1/monitor/emsSetting/sendEmsStrategySetting", q -> {
            String sn = sn(q);
            JsonObject o = s.area(sn, "strategy");
            merge(o, q);
            if (str(o, "settingId").isEmpty()) {
                o.addProperty("settingId", s.newId("S"));
            }
            return Reply.ok(null);
        });
        on("POST api/v1/monitor/emsSetting/sendSepOffGridStrategySetting", q -> {
            // First call starts the send and hands back a key; a call with the key reports it done.
            boolean first = q.param("progressKey") == null;
            return Reply.ok(Reply.obj("progressKey", first ? s.newId("P") : q.param("progressKey"), "status", first ? 1 : 2));
        });
        on("GET api/v1/monitor/emsTemplate/getEmsStrategyTemplateList", q -> {
            String sn = sn(q);
            Set<String> used = usedTemplates(sn);
            JsonArray list = new JsonArray();
            for (JsonObject t : s.templates.getOrDefault(sn, new ArrayList<>())) {
                JsonObject c = copy(t);
                c.addProperty("isUsed", used.contains(str(t, "templateId")) ? 1 : 0);
                list.add(c);
            }
            return Reply.ok(list);
        });
        on("GET api/v1/monitor/emsTemplate/getEmsStrategyTemplateInfo", q -> Reply.ok(new JsonObject()));
        on("POST api/v1/monitor/emsTemplate/addEmsStrategyTemplate", q -> {
            String sn = sn(q);
            List<JsonObject> list = s.templates.computeIfAbsent(sn, k -> new ArrayList<>());
            String name = q.param("templateName", "").trim();
            if (name.isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "The template needs a name");
            }
            if (find(list, "templateName", name) != null) {
                return Reply.error(Reply.BAD_PARAM, "A template with this name exists");
            }
            JsonObject t = Reply.obj("templateId", s.newId("T"), "isDefault", list.isEmpty() ? 1 : 0, "isUsed", 0);
            fillTemplate(t, q);
            list.add(t);
            return Reply.ok(null);
        });
        on("POST api/v1/monitor/emsTemplate/updateEmsStrategyTemplate", q -> {
            List<JsonObject> list = s.templates.computeIfAbsent(sn(q), k -> new ArrayList<>());
            JsonObject t = find(list, "templateId", q.param("templateId"));
            if (t == null) {
                return Reply.error(Reply.NOT_FOUND, "The template does not exist");
            }
            JsonObject same = find(list, "templateName", q.param("templateName", "").trim());
            if (same != null && same != t) {
                return Reply.error(Reply.BAD_PARAM, "A template with this name exists");
            }
            fillTemplate(t, q);
            return Reply.ok(null);
        });
        on("POST api/v1/monitor/emsTemplate/deleteEmsStrategyTemplate", q -> {
            String sn = sn(q);
            List<JsonObject> list = s.templates.computeIfAbsent(sn, k -> new ArrayList<>());
            JsonObject t = find(list, "templateId", q.param("templateId"));
            if (t == null) {
                return Reply.error(Reply.NOT_FOUND, "The template does not exist");
            }
            if (usedTemplates(sn).contains(q.param("templateId"))) {
                return Reply.error(Reply.BAD_PARAM, "The template is used by the strategy");
            }
            list.remove(t);
            return Reply.ok(null);
        });
    }

    private void fillTemplate(JsonObject t, CloudRequest q) {
        t.addProperty("templateName", q.param("templateName", "").trim());
        JsonObject control = t.has("strategyRestrictionControl") ? t.getAsJsonObject("strategyRestrictionControl") : new JsonObject();
        for (Map.Entry<String, String> p : q.params().entrySet()) {
            String k = p.getKey();
            if (META.contains(k) || k.startsWith("trimParam") || k.equals("templateId") || k.equals("templateName")) {
                continue;
            }
            if (k.equals("strategyTemplateTimeShareJson")) {
                JsonElement e = parse(p.getValue());
                t.add("strategyTemplateTimeShareList", e == null ? new JsonArray() : e);
            } else if (k.equals("antiTimeListJson")) {
                JsonElement e = parse(p.getValue());
                control.add("antiTimeList", e == null ? new JsonArray() : e);
            } else if (k.equals("strategyType")) {
                t.addProperty("strategyType", q.intParam(k, 1));
            } else {
                control.add(k, value(p.getValue()));
            }
        }
        t.add("strategyRestrictionControl", control);
    }

    /** Ids of the templates the EMS's strategy uses (custom periods, week and month plans). */
    private Set<String> usedTemplates(String sn) {
        Set<String> used = new HashSet<>();
        JsonObject st = s.area(sn, "strategy");
        collectIds(st.get("emsStrategyCustomList"), used);
        collectIds(st.get("emsTimeStrategyWeekList"), used);
        collectIds(st.get("emsTimeStrategyMonthList"), used);
        return used;
    }

    private static void collectIds(JsonElement e, Set<String> into) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectIds(x, into);
            }
            return;
        }
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getKey().equals("templateId") && f.getValue().isJsonPrimitive() && !f.getValue().getAsString().isEmpty()) {
                into.add(f.getValue().getAsString());
            } else {
                collectIds(f.getValue(), into);
            }
        }
    }

    // ---- self-test ----

    private void selfTest() {
        on("POST app/remote/ems/listSelfCheckDeviceByEmsSn", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : s.devices(sn(q))) {
                if (d.get("addedFlag").getAsInt() == 1) {
                    list.add(Reply.obj("deviceSn", str(d, "deviceSn"), "enableSelfTest", d.get("enableSelfTest").getAsBoolean()));
                }
            }
            return Reply.ok(list);
        });
        on("POST app/remote/ems/saveDeviceSelfCheckEnable", q -> {
            JsonObject d = s.device(q.param("deviceSn"));
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            d.addProperty("enableSelfTest", "1".equals(q.param("enable")));
            return Reply.ok(null);
        });
        on("POST app/remote/ems/saveDeviceSelfCheck", q -> {
            JsonObject d = s.device(q.param("deviceSn"));
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            if (!d.get("enableSelfTest").getAsBoolean()) {
                return Reply.error(Reply.BAD_PARAM, "Self-test is off for this device");
            }
            d.addProperty("state", "1");
            d.addProperty("selfCheckType", q.param("selfCheckType", ""));
            d.addProperty("polls", 0);
            return Reply.ok(null);
        });
        on("POST app/remote/ems/listSelfCheckDeviceStatus", q -> {
            JsonElement e = parse(q.param("deviceSnList"));
            JsonArray list = new JsonArray();
            if (e != null && e.isJsonArray()) {
                for (JsonElement sn : e.getAsJsonArray()) {
                    JsonObject d = s.device(sn.getAsString());
                    if (d == null) {
                        continue;
                    }
                    if ("1".equals(str(d, "state"))) {
                        int polls = d.has("polls") ? d.get("polls").getAsInt() + 1 : 1;
                        d.addProperty("polls", polls);
                        if (polls > s.pollsUntilDone) {
                            d.addProperty("state", str(d, "outcome", "2"));
                        }
                    }
                    list.add(Reply.obj("deviceSn", sn.getAsString(), "state", str(d, "state")));
                }
            }
            return Reply.ok(list);
        });
    }

    // ---- installation diagnosis reports ----

    private void diagnosis() {
        on("GET api/v1/monitor/sec/insertSecReport", q -> {
            if (q.param("deviceSn") == null) {
                return Reply.error(Reply.BAD_PARAM, "deviceSn");
            }
            s.addReport(q.param("deviceSn"), q.param("alias", ""), q.intParam("result", 0), q.param("content", ""),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return Reply.ok(null);
        });
        on("GET api/v1/monitor/sec/pageSecReport", q -> {
            List<JsonObject> found = reports(q.param("searchKey", ""));
            int size = Math.max(1, q.intParam("pageSize", 10));
            int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
            JsonObject o = Reply.obj("total", found.size());
            o.add("list", Reply.GSON.toJsonTree(from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + size))));
            return Reply.ok(o);
        });
        on("GET api/v1/monitor/sec/getSecReportCnt", q -> {
            List<JsonObject> found = reports(q.param("searchKey", ""));
            int abnormal = 0;
            for (JsonObject r : found) {
                abnormal += r.get("result").getAsInt() != 0 ? 1 : 0;
            }
            return Reply.ok(Reply.obj("total", found.size(), "abnormalCount", abnormal));
        });
        on("GET api/v1/monitor/device/getDevicePlantInfo", q -> {
            String sn = q.param("deviceSn", "");
            String ems = s.emsOf(sn);
            List<JsonObject> plants = s.plants.getOrDefault(ems == null ? sn : ems, new ArrayList<>());
            JsonObject plant = plants.isEmpty() ? new JsonObject() : plants.get(0);
            List<String> sns = new ArrayList<>();
            for (JsonObject d : s.devices(ems == null ? sn : ems)) {
                sns.add(str(d, "deviceSn"));
            }
            return Reply.ok(Reply.obj("deviceSn", sn, "deviceSnList", sns, "country", str(plant, "country", "China"),
                    "countryCode", str(plant, "countryCode", "CN"), "timeZone", str(plant, "timeZone", "Asia/Shanghai"),
                    "plantUid", str(plant, "plantUid"), "plantTime", str(plant, "createDate"), "hasPermission", 1,
                    "hasDiagnosis", 1, "hasDiagnosisPermission", 1, "isParallel", sns.size() > 1 ? 1 : 0));
        });
    }

    /** Reports whose SN or alias contains the key, newest first. */
    private List<JsonObject> reports(String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.reports) {
            if (key.isEmpty() || str(r, "deviceSn").contains(key) || str(r, "alias").contains(key)) {
                found.add(0, r);
            }
        }
        return found;
    }

    // ---- automatic (cloud-planned) upgrade ----

    private void autoUpgrade() {
        on("GET api/v1/remote/upgrade/autoUpgrade/getDeviceUpgradePermission", q ->
                Reply.ok(Reply.obj("enableShowCheckUpgradeBtn", s.noUpgradePermission.contains(q.param("sn", "")) ? 0 : 1)));
        on("GET api/v1/remote/upgrade/deviceUpgrade/getDeviceModuleLastVersion", q -> {
            JsonArray list = new JsonArray();
            for (String sn : new String[]{q.param("deviceSn"), q.param("moduleSn")}) {
                if (sn == null) {
                    continue;
                }
                JsonObject have = s.versions.getOrDefault(sn, new JsonObject());
                for (JsonObject f : s.firmware) {
                    if (have.has(EmsState.versionKey(str(f, "group")))) {
                        list.add(Reply.obj("sn", sn, "firmwareType", f.get("type").getAsInt(), "versionNo", str(f, "version"),
                                "batterySnList", new ArrayList<String>()));
                    }
                }
            }
            return Reply.ok(list);
        });
        // The first call starts the check and returns a key with status 1 (working); calls with the
        // key answer the result (status 2) after EmsState.pollsUntilDone polls.
        on("POST api/v1/remote/upgrade/autoUpgrade/checkDeviceIfNeedUpgrade", q -> {
            String key = q.param("progressKey", "");
            if (key.isEmpty() || !s.checks.containsKey(key)) {
                key = s.newId("K");
                s.checks.put(key, q.param("moduleDeviceVersionInfo", "[]") + "\n0");
                return Reply.ok(Reply.obj("status", 1, "progress", 0, "progressKey", key));
            }
            String[] kept = s.checks.get(key).split("\n");
            int polls = Integer.parseInt(kept[1]) + 1;
            if (polls < s.pollsUntilDone) {
                s.checks.put(key, kept[0] + "\n" + polls);
                return Reply.ok(Reply.obj("status", 1, "progress", 100 * polls / s.pollsUntilDone, "progressKey", key));
            }
            s.checks.remove(key);
            return Reply.ok(checkResult(s, kept[0], key));
        });
        on("POST api/v1/remote/upgrade/autoUpgrade/startCommonAutoUpgrade", q -> {
            JsonElement e = parse(q.param("commonAutoUpgradeJson"));
            if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
                return Reply.ok(Reply.obj("status", 1, "autoUpgradeNo", "", "tips", "No device to upgrade"));
            }
            String no = s.newId("A");
            JsonObject run = Reply.obj("polls", 0);
            JsonArray taskIds = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject in = item.getAsJsonObject();
                String sn = str(in, "sn");
                JsonArray types = in.has("upgradeFirmwareTypeList") ? in.getAsJsonArray("upgradeFirmwareTypeList") : new JsonArray();
                for (JsonElement type : types) {
                    JsonObject f = firmwareOfType(type.getAsInt());
                    if (f != null) {
                        taskIds.add(newTask(sn, f).get("taskId"));
                    }
                }
            }
            run.add("taskIds", taskIds);
            s.autoRuns.put(no, run);
            return Reply.ok(Reply.obj("status", 0, "autoUpgradeNo", no, "tips", ""));
        });
        // With no upgrade number: the unfinished tasks of the runs that hold the SNs (autoUpgradeSn).
        on("POST api/v1/remote/upgrade/autoUpgrade/getCommonAutoUpgradeProgress", q -> {
            String no = q.param("autoUpgradeNo", "");
            if (!no.isEmpty()) {
                JsonObject run = s.autoRuns.get(no);
                return run == null ? Reply.error(Reply.NOT_FOUND, "The upgrade does not exist") : Reply.ok(progress(run, null, q));
            }
            List<String> sns = Arrays.asList(q.param("autoUpgradeSn", "").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject run : s.autoRuns.values()) {
                List<String> unfinished = new ArrayList<>();
                for (JsonElement id : run.getAsJsonArray("taskIds")) {
                    JsonObject t = s.tasks.get(id.getAsString());
                    if (sns.contains(str(t, "deviceSn")) && t.get("upgradeStatus").getAsInt() == 1) {
                        unfinished.add(id.getAsString());
                    }
                }
                if (!unfinished.isEmpty()) {
                    list.addAll(progress(run, unfinished, q));
                }
            }
            return Reply.ok(list);
        });
        on("POST api/v1/remote/upgrade/deviceUpgrade/getRemoteAutoUpgradeTaskProgress", q -> {
            JsonArray list = new JsonArray();
            for (String sn : q.param("autoUpgradeSn", "").split(",")) {
                for (JsonObject t : s.tasks.values()) {
                    if (str(t, "deviceSn").equals(sn)) {
                        int status = t.get("upgradeStatus").getAsInt();
                        list.add(Reply.obj("deviceSn", sn, "taskId", str(t, "taskId"), "upgradeStatus", status,
                                "enableRetryUpgrade", status == 3 ? 1 : 0));
                    }
                }
            }
            return Reply.ok(list);
        });
        on("POST api/v1/monitor/plant/startAutoUpgrade", q -> {
            for (String sn : q.param("needUpgradeSn", "").split(",")) {
                for (JsonObject f : s.firmware) {
                    if (needs(s.versions.get(sn), f)) {
                        newTask(sn, f);
                    }
                }
            }
            return Reply.ok(null);
        });
        on("POST api/v1/monitor/plant/retryAutoUpgrade", q -> {
            for (String id : q.param("needRetryTaskId", "").split(",")) {
                JsonObject t = s.tasks.get(id);
                if (t != null) {
                    t.addProperty("upgradeStatus", 1);
                }
            }
            return Reply.ok(null);
        });
        open("GET firmware/*", q -> {
            byte[] b = s.files.get(q.path.substring("firmware/".length()));
            return b == null ? Reply.notFound(q.path) : Reply.raw(b, "application/octet-stream");
        });
    }

    /** The result of an upgrade check of the devices' versions (JSON list: sn and the version keys, or batteryVersionList). */
    static JsonObject checkResult(EmsState s, String versionJson, String key) {
        JsonArray need = new JsonArray();
        JsonArray beans = new JsonArray();
        JsonElement e = parse(versionJson);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject dev = item.getAsJsonObject();
                JsonObject have = new JsonObject();
                for (Map.Entry<String, JsonElement> f : dev.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        have.add(f.getKey(), f.getValue());
                    }
                }
                if (dev.has("batteryVersionList") && dev.get("batteryVersionList").isJsonArray()
                        && dev.getAsJsonArray("batteryVersionList").size() > 0) {
                    have.add("bmsVersion", dev.getAsJsonArray("batteryVersionList").get(0).getAsJsonObject().get("batteryVersion"));
                }
                List<Integer> types = new ArrayList<>();
                for (JsonObject f : s.firmware) {
                    if (needs(have, f)) {
                        types.add(f.get("type").getAsInt());
                        need.add(Reply.obj("sn", str(dev, "sn"), "firmwareType", f.get("type").getAsInt(), "firmwareName", str(f, "name"),
                                "nowVersionNo", str(have, EmsState.versionKey(str(f, "group"))), "newVersionNo", str(f, "version"), "batSn", ""));
                    }
                }
                if (!types.isEmpty()) {
                    beans.add(Reply.obj("sn", str(dev, "sn"), "upgradeFirmwareTypeList", types));
                }
            }
        }
        int ifNeed = need.size() > 0 ? 1 : 0;
        String tips = ifNeed == 1 ? "New firmware is available" : "All firmware is up to date";
        JsonObject result = Reply.obj("ifNeedUpgrade", ifNeed, "upgradeTips", tips, "upgradeType", 2);
        result.add("needUpgradeInfoList", need);
        result.add("upgradeBeanList", beans);
        JsonObject o = Reply.obj("status", 2, "progress", 100, "progressKey", key, "errorInfo", "", "ifNeedUpgrade", ifNeed, "upgradeTips", tips);
        o.add("deviceUpgradeResultBean", result);
        o.add("needUpgradeInfoList", need.deepCopy());
        o.add("upgradeBeanList", beans.deepCopy());
        return o;
    }

    /** True when the device has the firmware's part at an older version. */
    static boolean needs(JsonObject have, JsonObject firmware) {
        if (have == null) {
            return false;
        }
        String now = str(have, EmsState.versionKey(str(firmware, "group")));
        return !now.isEmpty() && compareVersions(now, str(firmware, "version")) < 0;
    }

    /** Compares dotted versions by their numbers: "V1.010" < "V1.100", "2.9" < "2.10". */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) {
                return p < r ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * A poll of a started run: the first answers its tasks waiting; after EmsState.pollsUntilDone more, the tasks still
     * waiting finish as a successful upgrade does. Answers the tasks (all, or those of the ids given) in the progress
     * dialog's codes: 1 waiting, 3 done, 5 failed.
     */
    private JsonArray progress(JsonObject run, List<String> ids, CloudRequest q) {
        int polls = run.get("polls").getAsInt() + 1;
        run.addProperty("polls", polls);
        JsonArray list = new JsonArray();
        for (JsonElement id : run.getAsJsonArray("taskIds")) {
            JsonObject t = s.tasks.get(id.getAsString());
            if (polls > s.pollsUntilDone && t.get("upgradeStatus").getAsInt() == 1) {
                upgraded(t);
            }
            if (ids != null && !ids.contains(id.getAsString())) {
                continue;
            }
            byte[] file = s.files.getOrDefault(str(t, "fileId"), new byte[0]);
            int status = t.get("upgradeStatus").getAsInt();
            list.add(Reply.obj("taskId", str(t, "taskId"), "deviceSn", str(t, "deviceSn"),
                    "upgradeStatus", status == 2 ? 3 : status == 3 ? 5 : status,
                    "sendFileSize", status >= 2 ? file.length : 0, "totalFileSize", file.length,
                    "firmwareTypeNameList", new String[]{str(t, "name")}, "lastTime", 0, "upgradeTimes", 1,
                    "packageUrl", q.baseUrl() + "firmware/" + str(t, "fileId")));
        }
        return list;
    }

    /** An upgrade that succeeded: the device now runs the task's new version. */
    private void upgraded(JsonObject t) {
        t.addProperty("upgradeStatus", 2);
        s.setVersion(str(t, "deviceSn"), EmsState.versionKey(str(t, "group")), str(t, "nowVersion"));
    }

    private JsonObject firmwareOfType(int type) {
        for (JsonObject f : s.firmware) {
            if (f.get("type").getAsInt() == type) {
                return f;
            }
        }
        return null;
    }

    private JsonObject newTask(String sn, JsonObject f) {
        JsonObject have = s.versions.getOrDefault(sn, new JsonObject());
        JsonObject t = Reply.obj("taskId", s.newId("U"), "deviceSn", sn, "group", str(f, "group"), "type", f.get("type").getAsInt(),
                "name", str(f, "name"), "oldVersion", str(have, EmsState.versionKey(str(f, "group"))), "nowVersion", str(f, "version"),
                "fileId", str(f, "fileId"), "remind", 0, "sendStatus", 0, "upgradeStatus", 1, "result", "");
        s.tasks.put(str(t, "taskId"), t);
        return t;
    }

    // ---- firmware upgrade through the app (envelope code/msg/data) ----

    private void firmware() {
        String base = "POST api/v1/remote/upgrade/firmware/";
        on(base + "getUpgradeInfo", q -> {
            String sn = q.param("sn", "");
            JsonObject have = copy(s.versions.getOrDefault(sn, new JsonObject()));
            if ("1".equals(q.param("forceUpgrade"))) {
                // A forced check compares the versions the app read from the device.
                for (String[] k : new String[][]{{"version", "moduleFw"}, {"displayVersion", "displayVersion"}, {"controlVersion", "controlVersion"}}) {
                    if (q.param(k[0]) != null) {
                        have.addProperty(k[1], q.param(k[0]));
                    }
                }
            }
            boolean module = "1".equals(q.param("snType"));
            JsonObject data = Reply.obj("machineName", str(have, "machineName", sn));
            for (String[] g : GROUPS) {
                JsonArray list = new JsonArray();
                for (JsonObject f : s.firmware) {
                    boolean forModule = "module".equals(str(f, "group"));
                    boolean inGroup = module ? forModule && g[0].equals("notBms") : g[0].equals(str(f, "group"));
                    if (inGroup && needs(have, f)) {
                        JsonObject t = newTask(sn, f);
                        list.add(Reply.obj("downloadUrl", q.baseUrl() + "firmware/" + str(f, "fileId"), "name", str(f, "name"),
                                "type", f.get("type").getAsInt(), "bmsType", f.get("bmsType").getAsInt(),
                                "oldVersion", str(have, EmsState.versionKey(str(f, "group"))), "nowVersion", str(f, "version"),
                                "taskId", str(t, "taskId"), "isShow", 1));
                    }
                }
                data.addProperty(g[1], list.size() > 0 ? 1 : 0);
                if (g[0].equals("lora") || g[0].equals("meter")) {
                    data.add(g[2], list.size() > 0 ? list.get(0) : null);
                } else {
                    data.add(g[2], list);
                }
            }
            return envelope(data);
        });
        on(base + "checkUpgrade", q -> envelope(new JsonPrimitive(pendingFor(q.param("moduleSn", ""), q) ? 1 : 0)));
        on(base + "checkForceUpgrade", q -> {
            boolean any = pendingFor(q.param("moduleSn", ""), q);
            return envelope(Reply.obj("enableUpgrade", any, "enableModuleUpgrade", moduleNeeds(q.param("moduleSn", ""), q.param("moduleVersion"))));
        });
        on(base + "selectUpgradeTask", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : s.tasks.values()) {
                if (t.get("remind").getAsInt() == 0 && t.get("upgradeStatus").getAsInt() == 1) {
                    JsonObject oldPanel = Reply.obj(panelKey(str(t, "group")), str(t, "oldVersion"));
                    JsonObject newPanel = Reply.obj(panelKey(str(t, "group")), str(t, "nowVersion"));
                    JsonObject o = Reply.obj("taskId", str(t, "taskId"), "deviceSn", str(t, "deviceSn"));
                    o.add("oldPanel", oldPanel);
                    o.add("newPanel", newPanel);
                    list.add(o);
                }
            }
            return envelope(list);
        });
        on(base + "updateTaskStatus", q -> {
            for (String id : q.param("taskIds", "").split(",")) {
                JsonObject t = s.tasks.get(id.trim());
                if (t != null) {
                    t.addProperty("remind", q.intParam("status", 0));
                }
            }
            return envelope(null);
        });
        on(base + "updateSendStatus", q -> updateTask(q, "sendStatus"));
        on(base + "updateUpgradeStatus", q -> updateTask(q, "upgradeStatus"));
        on(base + "getPkiList", q -> {
            String sn = q.param("deviceSn", "");
            JsonArray pki = new JsonArray();
            for (JsonObject f : s.firmware) {
                if ("pki".equals(str(f, "group"))) {
                    JsonObject t = newTask(sn, f);
                    pki.add(Reply.obj("virtuallySn", sn, "downloadUrl", q.baseUrl() + "firmware/" + str(f, "fileId"), "taskId", str(t, "taskId")));
                }
            }
            JsonObject data = Reply.obj("isShowPkiBtn", pki.size() > 0 ? 1 : 0, "deviceSnList", new String[]{sn});
            data.add("appBasePkiBeans", pki);
            return envelope(data);
        });
    }

    private Reply updateTask(CloudRequest q, String field) {
        JsonObject t = s.tasks.get(q.param("taskId", ""));
        if (t == null) {
            return Reply.raw(Reply.GSON.toJson(Reply.obj("code", Reply.NOT_FOUND, "msg", "The task does not exist", "data", null))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        }
        int status = q.intParam("status", 0);
        t.addProperty(field, status);
        t.addProperty("result", q.param("result", ""));
        if (field.equals("sendStatus") && status == 2 || field.equals("upgradeStatus") && status == 2) {
            upgraded(t);
        } else if (status == 3) {
            t.addProperty("upgradeStatus", 3);
        }
        return envelope(null);
    }

    /** Whether a device of the module (the devices JSON, or the module itself) has firmware to take. */
    private boolean pendingFor(String moduleSn, CloudRequest q) {
        if (moduleNeeds(moduleSn, q.param("moduleVersion"))) {
            return true;
        }
        JsonElement devices = parse(q.param("devices"));
        List<String> sns = new ArrayList<>();
        if (devices != null && devices.isJsonArray()) {
            for (JsonElement d : devices.getAsJsonArray()) {
                if (d.isJsonObject()) {
                    sns.add(str(d.getAsJsonObject(), d.getAsJsonObject().has("sn") ? "sn" : "deviceSn"));
                } else {
                    sns.add(d.getAsString());
                }
            }
        }
        for (String sn : sns) {
            for (JsonObject f : s.firmware) {
                if (needs(s.versions.get(sn), f)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean moduleNeeds(String moduleSn, String moduleVersion) {
        JsonObject have = copy(s.versions.getOrDefault(moduleSn, new JsonObject()));
        if (moduleVersion != null && !moduleVersion.isEmpty()) {
            have.addProperty("moduleFw", moduleVersion);
        }
        for (JsonObject f : s.firmware) {
            if ("module".equals(str(f, "group")) && needs(have, f)) {
                return true;
            }
        }
        return false;
    }

    private static String panelKey(String group) {
        switch (group) {
            case "module":
                return "modulePanel";
            case "notBms":
                return "controlPanel";
            default:
                return "displayPanel";
        }
    }

    private static Reply envelope(Object data) {
        JsonObject o = Reply.obj("code", 0, "msg", "success");
        o.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : Reply.GSON.toJsonTree(data));
        return Reply.raw(Reply.GSON.toJson(o).getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    // ---- helpers ----

    /** A read / save pair: the save stores its fields in the area, the read answers them. */
    private void store(String get, String save, String area) {
        String getKey = get.contains(" ") ? get : "POST " + get;
        on(getKey, q -> Reply.ok(copy(s.area(sn(q), area))));
        on("POST " + save, q -> {
            merge(s.area(sn(q), area), q);
            return Reply.ok(null);
        });
    }

    /** Copies the request's setting fields into the object; JSON strings become JSON values. */
    private static void merge(JsonObject into, CloudRequest q) {
        for (Map.Entry<String, String> p : q.params().entrySet()) {
            String k = p.getKey();
            if (META.contains(k) || k.startsWith("trimParam")) {
                continue;
            }
            String target = k;
            for (String[] j : JSON_LISTS) {
                if (j[0].equals(k)) {
                    target = j[1];
                }
            }
            into.add(target, value(p.getValue()));
        }
    }

    private static JsonElement value(String v) {
        String t = v == null ? "" : v.trim();
        if (t.startsWith("[") || t.startsWith("{")) {
            JsonElement e = parse(t);
            if (e != null) {
                return e;
            }
        }
        return new JsonPrimitive(v == null ? "" : v);
    }

    private static JsonElement parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject meter(String meterSn) {
        JsonObject m = s.meters.get(meterSn);
        double[] volt = m == null ? new double[]{230, 230, 230} : Reply.GSON.fromJson(m.get("volt"), double[].class);
        double[] power = m == null ? new double[]{0, 0, 0} : Reply.GSON.fromJson(m.get("power"), double[].class);
        double freq = m == null ? 50 : m.get("freq").getAsDouble();
        JsonObject o = Reply.obj("meterSn", meterSn, "freq", fmt(freq), "freqA", fmt(freq), "freqB", fmt(freq), "freqC", fmt(freq),
                "dataTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        double total = 0;
        String[] ph = {"a", "b", "c"};
        for (int i = 0; i < 3; i++) {
            o.addProperty(ph[i] + "PhaseVolt", fmt(volt[i]));
            o.addProperty(ph[i] + "PhasePower", fmt(power[i]));
            o.addProperty(ph[i] + "PhaseCurr", fmt(volt[i] == 0 ? 0 : Math.abs(power[i]) / volt[i]));
            o.addProperty("phase" + (i + 1) + "Powerfactor", "1.00");
            total += power[i];
        }
        o.addProperty("totalGridPower", fmt(total));
        o.addProperty("totalQPower", "0.00");
        o.addProperty("totalPositiveCharge", "0.00");
        o.addProperty("reverseTotalCharge", "0.00");
        return o;
    }

    private static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject nodes(String current) {
        JsonArray list = new JsonArray();
        String[][] n = {{"1", "China", "mqtt.norverio.com", "1883"}, {"2", "Europe", "mqtt-eu.norverio.com", "1883"},
                {"3", "International", "mqtt-intl.norverio.com", "1883"}};
        for (String[] x : n) {
            list.add(Reply.obj("nodeValue", Integer.parseInt(x[0]), "nodeName", x[1], "server", x[2], "serverPort", x[3],
                    "backServer", x[2], "backServerPort", x[3], "supportToggleFlag", x[2].equals(current) ? 1 : 0));
        }
        JsonObject o = Reply.obj("tip", "");
        o.add("networkNodesList", list);
        return o;
    }

    private static String sn(CloudRequest q) {
        for (String k : new String[]{"emsSn", "emsModuleSn", "sn", "deviceSn"}) {
            if (q.param(k) != null) {
                return q.param(k);
            }
        }
        return "";
    }

    private static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String v = e.getAsString();
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private static String str(JsonObject o, String k) {
        return str(o, k, "");
    }

    private static String str(JsonObject o, String k, String fallback) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? fallback : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject find(List<JsonObject> list, String deviceSn) {
        return find(list, "deviceSn", deviceSn);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Registers unless another area already serves the call. */
    private void on(String key, Router.Handler handler) {
        int space = key.indexOf(' ');
        if (router.find(key.substring(0, space), key.substring(space + 1)) == null) {
            router.open(key, handler);
        }
    }

    private void open(String key, Router.Handler handler) {
        on(key, handler);
    }
}
