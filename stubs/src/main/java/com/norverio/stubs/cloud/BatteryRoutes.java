// Part of the cloud stand-in server: batteries (lists, detail, replacement, capacity, limits,
// clusters) and the PV-priority sale of their inverters.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.norverio.stubs.cloud.Router.onIfFree;

/**
 * A caller sees the batteries of its own plants only. Lists answer {list: [...]} pages of
 * pageSize from pageNo (1-based).
 */
final class BatteryRoutes {
    private static final String BAT = "app/monitor/battery/";

    private final CloudState state;
    private final BatteryPilesState s;

    BatteryRoutes(CloudState state) {
        this.state = state;
        this.s = state.batteryPiles;
    }

    void register(Router r) {
        r.on("GET " + BAT + "getBatteryList", q -> {
            // Filters: runningState and type (install type) as comma lists, searchKeyWord in the
            // SN, capacity range; orderByIndex 1 oldest first, otherwise newest first.
            List<JsonObject> list = new ArrayList<>();
            List<String> states = split(q.param("runningState", ""));
            List<String> types = split(q.param("type", ""));
            String key = q.param("searchKeyWord", "");
            double least = number(q.param("batCapacityLeast", ""), -1);
            double most = number(q.param("batCapacityMost", ""), -1);
            for (JsonObject b : own(q)) {
                double cap = BatteryPilesState.dbl(b, "batCapacity");
                if ((states.isEmpty() || states.contains(BatteryPilesState.str(b, "runningState")))
                        && (types.isEmpty() || types.contains(BatteryPilesState.str(b, "batInstallType")))
                        && BatteryPilesState.str(b, "batSn").contains(key)
                        && (least < 0 || cap >= least) && (most < 0 || cap <= most)) {
                    list.add(b);
                }
            }
            if (!"1".equals(q.param("orderByIndex", "2"))) {
                Collections.reverse(list);
            }
            return page(q, list);
        });
        r.on("GET " + BAT + "getDeviceBatteryList", q -> page(q, ofDevice(q, q.param("deviceSn", ""))));
        r.on("GET " + BAT + "getBatteryInfoList", q -> {
            // A plant and runningState ask for the plant's batteries of that state (the app's
            // getBatteryListData); otherwise the device's batteries.
            if (!q.param("runningState", "").isEmpty()) {
                return plantBatteries(q);
            }
            // onlineStatus 1 keeps the online batteries, 0 the offline ones; absent keeps all.
            String online = q.param("onlineStatus", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : ofDevice(q, q.param("deviceSn", ""))) {
                boolean offline = "4".equals(BatteryPilesState.str(b, "runningState"));
                if (online.isEmpty() || online.equals(offline ? "0" : "1")) {
                    list.add(b);
                }
            }
            return page(q, list);
        });
        r.on("GET " + BAT + "getOneBatteryInfo", q -> {
            // The battery with its plant's name, its place (group, cluster) and its BMS readings.
            JsonObject b = own(q, q.param("batSn", ""));
            if (b == null) {
                return Reply.error(Reply.NOT_FOUND, "The battery does not exist");
            }
            JsonObject info = b.deepCopy();
            boolean history = BatteryPilesState.dbl(b, "isHistory") > 0;
            info.addProperty("plantName", str(state.plant(q.account(), str(b, "plantUid")), "plantName"));
            info.addProperty("batGroupNum", (int) BatteryPilesState.dbl(b, "groupId"));
            info.addProperty("batClusterNum", (int) BatteryPilesState.dbl(b, "clusterId"));
            info.addProperty("enableShowSingleVoltageBtn", history ? 0 : 1);
            info.addProperty("batCode", 1);
            JsonArray bms = new JsonArray();
            if (!history) {
                bms.add(Reply.obj("name", "SOC", "value", str(b, "batEnergyPercent"), "unit", "%"));
                bms.add(Reply.obj("name", "Voltage", "value", str(b, "batVoltage"), "unit", "V"));
                bms.add(Reply.obj("name", "Current", "value", str(b, "batCurrent"), "unit", "A"));
                bms.add(Reply.obj("name", "Temperature", "value", str(b, "batTemperature"), "unit", "°C"));
            }
            info.add("bmsInfoList", bms);
            return Reply.ok(info);
        });
        r.on("GET " + BAT + "getBatteryChangeInfo", q -> {
            JsonObject b = own(q, q.param("srcSn", ""));
            if (b == null) {
                return Reply.error(Reply.NOT_FOUND, "The battery does not exist");
            }
            // One warranty, from warrantyStartTime to warrantyEndTime, covers the capacity and the performance.
            String months = String.valueOf(months(str(b, "warrantyStartTime"), str(b, "warrantyEndTime")));
            // The box's capacity (kWh) split by its inverter's discharge limit: what it may discharge, and what stays
            // (empty is 100 - dischargeLimit); each cycle charges and discharges the former, so the totals not yet
            // typed in at a replacement are the cycles times it (in Ah at the battery's voltage).
            double capacity = BatteryPilesState.dbl(b, "batCapacity");
            double dischargeCap = capacity * BatteryPilesState.dbl(limits(str(b, "deviceSn")), "dischargeLimit") / 100;
            double cycled = BatteryPilesState.dbl(b, "batCyclenum") * dischargeCap;
            double volts = BatteryPilesState.dbl(b, "batVoltage");
            String kwh = AnalysisRoutes.fmt(cycled);
            String ah = AnalysisRoutes.fmt(volts <= 0 ? 0 : cycled * 1000 / volts);
            return Reply.ok(Reply.obj("sn", str(b, "batSn"), "inverterSn", str(b, "deviceSn"), "isHighVoltBox",
                    "2".equals(str(b, "batteryType")) ? 1 : 0, "isHistory", BatteryPilesState.dbl(b, "isHistory") > 0 ? 1 : 0,
                    "dischageLimit", AnalysisRoutes.fmt(capacity - dischargeCap), "batDischargeCap", AnalysisRoutes.fmt(dischargeCap),
                    "isOnline", "4".equals(str(b, "runningState")) ? 0 : 1, "exFactoryDate", str(b, "exFactoryDate"),
                    "capabilityWarranty", months, "capabilityWarrantyBegin", str(b, "warrantyStartTime"),
                    "capabilityWarrantyEnd", str(b, "warrantyEndTime"), "broadStandardWarranty", months,
                    "warrantyBeginDate", str(b, "warrantyStartTime"),
                    "broadWarrantyEnd", str(b, "warrantyEndTime"), "totalChgKWH", orElse(b, "totalChgKWH", kwh),
                    "totalchgAH", orElse(b, "totalchgAH", ah), "totalDischgKWH", orElse(b, "totalDischgKWH", kwh),
                    "totalDischgAH", orElse(b, "totalDischgAH", ah)));
        });
        r.on("POST " + BAT + "batteryChange", q -> {
            // The new battery takes the old one's place; the old one stays as history.
            JsonObject old = own(q, q.param("srcSn", ""));
            String target = q.param("targetSn", "").trim();
            synchronized (s) {
                if (old == null || target.isEmpty() || s.batteries.containsKey(target)) {
                    return Reply.error(Reply.BAD_PARAM, "Cannot replace the battery");
                }
                JsonObject b = old.deepCopy();
                b.addProperty("batSn", target);
                b.addProperty("replacedSn", str(old, "batSn"));
                b.addProperty("replacedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                for (String k : new String[]{"totalDischgKWH", "totalDischgAH", "totalChgKWH", "totalchgAH"}) {
                    b.addProperty(k, q.param(k, ""));
                }
                old.addProperty("isHistory", 1);
                old.addProperty("runningState", 4);
                old.addProperty("replacedSn", target);
                old.addProperty("replacedDate", str(b, "replacedDate"));
                s.batteries.put(target, b);
            }
            return Reply.ok(null);
        });
        r.on("POST " + BAT + "modifyBatteryCapacity", q -> {
            double value = number(q.param("value", ""), -1);
            List<JsonObject> list = ofDevice(q, q.param("deviceSn", ""));
            if (value <= 0 || list.isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid capacity");
            }
            synchronized (s) {
                for (JsonObject b : list) {
                    b.addProperty("batCapacity", AnalysisRoutes.fmt(value / list.size()));
                }
            }
            return Reply.ok(null);
        });
        r.on("GET " + BAT + "checkHasOfflineBattery", q -> {
            for (JsonObject b : ofDevice(q, q.param("deviceSn", ""))) {
                if ("4".equals(str(b, "runningState"))) {
                    return Reply.ok(true);
                }
            }
            return Reply.ok(false);
        });
        r.on("POST " + BAT + "cleanBattery", q -> {
            synchronized (s) {
                for (JsonObject b : ofDevice(q, q.param("deviceSn", ""))) {
                    if ("4".equals(str(b, "runningState"))) {
                        s.batteries.remove(str(b, "batSn"));
                    }
                }
            }
            return Reply.ok(null);
        });
        r.on("GET " + BAT + "getBatteryClusterList", q -> {
            // One entry for the inverter; its batteries grouped by clusterId. Replaced batteries
            // are left out of their cluster and listed in its historyCluster (same SN).
            String sn = q.param("deviceSn", "");
            Map<String, JsonObject> clusters = new LinkedHashMap<>();
            for (JsonObject b : ofDevice(q, sn)) {
                String id = str(b, "clusterId");
                JsonObject c = clusters.get(id);
                if (c == null) {
                    c = Reply.obj("sn", sn + "-C" + id, "batIndex", Integer.parseInt(id), "batteryStatus", (int) BatteryPilesState.dbl(b, "runningState"),
                            "model", str(b, "batModel"), "hardwareVersion", str(b, "bmsHardwareVersion"),
                            "softwareVersion", str(b, "bmsSoftwareVersion"), "installType", (int) BatteryPilesState.dbl(b, "batInstallType"),
                            "hasHistory", 0, "replacedSn", "", "batteryCount", 0);
                    c.add("batteries", new JsonArray());
                    clusters.put(id, c);
                }
                if (BatteryPilesState.dbl(b, "isHistory") > 0) {
                    c = historyCluster(c);
                }
                c.getAsJsonArray("batteries").add(Reply.obj("sn", str(b, "batSn"), "model", str(b, "batModel"),
                        "softwareVersion", str(b, "bmsSoftwareVersion"), "hardwareVersion", str(b, "bmsHardwareVersion"),
                        "status", (int) BatteryPilesState.dbl(b, "runningState"), "isHistory", (int) BatteryPilesState.dbl(b, "isHistory"),
                        "installType", (int) BatteryPilesState.dbl(b, "batInstallType"), "replacedSn", str(b, "replacedSn"),
                        "updateDate", str(b, "updateDate")));
                c.addProperty("batteryCount", c.getAsJsonArray("batteries").size());
            }
            JsonObject device = Reply.obj("deviceSn", sn, "groupId", 1, "enableClickClusterSn", 1);
            device.add("batteryClusters", Reply.GSON.toJsonTree(new ArrayList<>(clusters.values())));
            JsonArray result = new JsonArray();
            if (!clusters.isEmpty()) {
                result.add(device);
            }
            return Reply.ok(result);
        });
        r.on("GET " + BAT + "getOneDeviceBatteryInfo", q -> {
            // The inverter's batteries together: count, capacity, averages, health per group.
            String sn = q.param("deviceSn", "");
            List<JsonObject> list = ofDevice(q, sn);
            if (list.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            double cap = 0, soh = 0, soc = 0;
            Map<String, double[]> groups = new LinkedHashMap<>();
            for (JsonObject b : list) {
                cap += BatteryPilesState.dbl(b, "batCapacity");
                soh += BatteryPilesState.dbl(b, "batSoh");
                soc += BatteryPilesState.dbl(b, "batEnergyPercent");
                double[] g = groups.computeIfAbsent(str(b, "groupId"), k -> new double[2]);
                g[0] += BatteryPilesState.dbl(b, "batSoh");
                g[1]++;
            }
            JsonArray health = new JsonArray();
            for (Map.Entry<String, double[]> g : groups.entrySet()) {
                double v = g.getValue()[0] / g.getValue()[1];
                health.add(Reply.obj("batSoh", v, "batSohName", v >= 80 ? "Normal" : "Ageing", "groupIndex", Integer.parseInt(g.getKey()),
                        "groupName", "Group " + g.getKey()));
            }
            JsonObject first = list.get(0);
            JsonObject info = Reply.obj("deviceSn", sn, "batteryQuantity", list.size(), "batnum", list.size(),
                    "batCapacity", AnalysisRoutes.fmt(cap), "usableBatCapacity", AnalysisRoutes.fmt(cap * soc / list.size() / 100),
                    "unitOfCapacity", "kWh", "batSoh", AnalysisRoutes.fmt(soh / list.size()), "batEnergyPercent", AnalysisRoutes.fmt(soc / list.size()),
                    "batVoltage", str(first, "batVoltage"), "batCurrent", str(first, "batCurrent"), "batTemperature", str(first, "batTemperature"),
                    "unitOfTemperature", "°C", "batPower", "0", "runningState", (int) BatteryPilesState.dbl(first, "runningState"),
                    "updateDate", str(first, "updateDate"), "batteryBrand", str(first, "batModel"), "showBatCapacity", 1,
                    "canModifyBatCapacity", 1, "showBatSoc", 1, "enableBatteryQuantity", 1, "enableAnalyse", 1, "queryBatByPlant", 0,
                    "batteryWorkTime", "", "calculateTips", "", "solutioUrl", "");
            info.add("batteryGroupHealthList", health);
            info.add("batteryBtnBeanIconList", new JsonArray());
            info.add("baseBatteryBtnBeanList", new JsonArray());
            return Reply.ok(info);
        });
        r.on("GET " + BAT + "getSingleVoltageDataList", q -> {
            // One row per current battery of the group's cluster: 16 cells (mV) around a sixteenth
            // of its voltage.
            JsonArray rows = new JsonArray();
            for (JsonObject b : ofDevice(q, q.param("deviceSn", ""))) {
                if (!str(b, "clusterId").equals(q.param("clusterId", str(b, "clusterId")))
                        || !str(b, "groupId").equals(q.param("groupId", str(b, "groupId"))) || BatteryPilesState.dbl(b, "isHistory") > 0) {
                    continue;
                }
                JsonArray cells = new JsonArray();
                long mv = Math.round(BatteryPilesState.dbl(b, "batVoltage") * 1000 / 16);
                for (int i = 0; i < 16; i++) {
                    cells.add(Reply.obj("batIndex", String.valueOf(i + 1), "batVoltage", String.valueOf(mv + i % 4),
                            "bmsSn1", str(b, "batSn"), "dataTime", q.param("ymdDate", ""), "equilibriumState", "0",
                            "disconnectionDetection", "0", "informationCategory", "Cell " + (i + 1), "createDate", str(b, "updateDate")));
                }
                rows.add(cells);
            }
            return Reply.ok(Reply.obj("list", rows));
        });
        onIfFree(r, "GET app/monitor/backupRecord/getStoreInverterBackupList", q -> {
            List<JsonObject> list = ofDevice(q, q.param("deviceSn", "")).isEmpty() ? new ArrayList<>() : backups(q.param("deviceSn", ""));
            int size = Math.max(1, q.intParam("pageSize", 10));
            int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
            return Reply.ok(from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size)));
        });
        onIfFree(r, "GET app/monitor/backupRecord/getStoreInverterBackupStatistics", q -> {
            String sn = q.param("deviceSn", "");
            // a device with batteries of the caller, or one on the caller's plant that the home shows
            if (ofDevice(q, sn).isEmpty() && state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            long total = 0, max = 0;
            List<JsonObject> list = backups(sn);
            for (JsonObject b : list) {
                long d = (long) BatteryPilesState.dbl(b, "duration");
                total += d;
                max = Math.max(max, d);
            }
            return Reply.ok(Reply.obj("deviceSn", sn, "outageTime", list.isEmpty() ? "" : str(list.get(0), "startTime"),
                    "occurrenceTimes", String.valueOf(list.size()), "duration", String.valueOf(total), "maximumDuration", String.valueOf(max)));
        });
        r.on("GET " + BAT + "getDeviceBatteryClusterInfo", q -> {
            String sn = q.param("deviceSn", "");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject b : ofDevice(q, sn)) {
                JsonObject g = groups.computeIfAbsent(str(b, "groupId"), k -> {
                    JsonObject o = Reply.obj("deviceSn", sn, "groupId", Integer.parseInt(k), "batCode", 1, "highVolt", false,
                            "showGroup", true, "isRealGroup", 1, "enableClickClusterSn", 1, "enableShowWarranty", 0, "showNewBatteryUi", 0);
                    o.add("batteryClusters", new JsonArray());
                    return o;
                });
                g.getAsJsonArray("batteryClusters").add(Reply.obj("sn", str(b, "batSn"), "batIndex", (int) BatteryPilesState.dbl(b, "clusterId"),
                        "batType", (int) BatteryPilesState.dbl(b, "batType"), "batteryCount", 1, "batteryStatus", (int) BatteryPilesState.dbl(b, "runningState"),
                        "model", str(b, "batModel"), "hardwareVersion", str(b, "bmsHardwareVersion"), "softwareVersion", str(b, "bmsSoftwareVersion"),
                        "installType", (int) BatteryPilesState.dbl(b, "batInstallType"), "isHistory", (int) BatteryPilesState.dbl(b, "isHistory"),
                        "hasHistory", 0, "accessDate", str(b, "warrantyStartTime")));
            }
            JsonObject info = Reply.obj("successFlag", true, "haveGroupFlag", groups.size() > 1);
            info.add("deviceBatteryClusterBeanList", Reply.GSON.toJsonTree(new ArrayList<>(groups.values())));
            return Reply.ok(info);
        });
        onIfFree(r, "GET api/v1/monitor/plant/checkHasHistoryInverter", q -> {
            for (JsonObject b : own(q)) {
                if (q.param("plantUid", "").equals(str(b, "plantUid")) && BatteryPilesState.dbl(b, "isHistory") > 0) {
                    return Reply.ok(1);
                }
            }
            return Reply.ok(0);
        });
        onIfFree(r, "GET api/v1/monitor/plant/getPlantDeviceWorkMode", q -> {
            JsonObject m = mode(q);
            return m == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok(m);
        });
        onIfFree(r, "GET app/monitor/outagePlanRecord/getSwitchOutagePlanStatus", q -> {
            JsonObject m = mode(q);
            return m == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok((int) BatteryPilesState.dbl(m, "powerOffGuardSwitch"));
        });
        onIfFree(r, "GET app/monitor/outagePlanRecord/getLatestOutagePlanList", q -> {
            JsonObject m = mode(q);
            return m == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok(m.getAsJsonArray("outagePlanBeanList"));
        });
        onIfFree(r, "POST app/monitor/outagePlanRecord/switchOutagePlan", q -> {
            JsonObject m = mode(q);
            if (m == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            m.addProperty("powerOffGuardSwitch", "1".equals(q.param("instruction", "0")) ? 1 : 0);
            return Reply.ok(null);
        });
        onIfFree(r, "POST app/monitor/outagePlanRecord/addOutagePlan", q -> {
            JsonObject m = mode(q);
            if (m == null || q.param("outageTime", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid outage plan");
            }
            m.getAsJsonArray("outagePlanBeanList").add(Reply.obj("id", "O" + System.nanoTime(), "outageTime", q.param("outageTime")));
            return Reply.ok(null);
        });
        onIfFree(r, "POST app/monitor/outagePlanRecord/editOutagePlan", q -> {
            JsonObject plan = outagePlan(q);
            if (plan == null || q.param("outageTime", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid outage plan");
            }
            plan.addProperty("outageTime", q.param("outageTime"));
            return Reply.ok(null);
        });
        onIfFree(r, "POST app/monitor/outagePlanRecord/deleteOutagePlan", q -> {
            JsonObject plan = outagePlan(q);
            if (plan == null) {
                return Reply.error(Reply.NOT_FOUND, "The outage plan does not exist");
            }
            mode(q).getAsJsonArray("outagePlanBeanList").remove(plan);
            return Reply.ok(null);
        });
        // Limits in percent of the inverter's batteries: full is chargeLimit, empty is 100 - dischargeLimit.
        onIfFree(r, "GET api/v1/mobileStorage/getBatteryLimit", q -> {
            if (ofDevice(q, q.param("deviceSn", "")).isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            return Reply.ok(limits(q.param("deviceSn", "")));
        });
        onIfFree(r, "POST api/v1/mobileStorage/setBatteryLimit", q -> {
            double charge = number(q.param("chargeLimit", ""), -1);
            double discharge = number(q.param("dischargeLimit", ""), -1);
            if (ofDevice(q, q.param("deviceSn", "")).isEmpty() || charge < 0 || charge > 100 || discharge < 0 || discharge > 100) {
                return Reply.error(Reply.BAD_PARAM, "Invalid limits");
            }
            JsonObject l = limits(q.param("deviceSn", ""));
            l.addProperty("chargeLimit", q.param("chargeLimit"));
            l.addProperty("dischargeLimit", q.param("dischargeLimit"));
            return Reply.ok(null);
        });
        onIfFree(r, "GET api/v1/monitor/plant/listPvPrioritySellPlan", q -> {
            JsonObject plan = sellPlan(q);
            return plan == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok(plan);
        });
        onIfFree(r, "POST api/v1/monitor/plant/editPrioritySellSwitch", q -> {
            JsonObject plan = sellPlan(q);
            if (plan == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            plan.addProperty("pvPrioritySellSwitch", q.intParam("pvPrioritySell", 0) == 1 ? 1 : 0);
            return Reply.ok(null);
        });
        onIfFree(r, "POST api/v1/monitor/plant/savePvPrioritySellPlan", q -> {
            JsonObject plan = sellPlan(q);
            if (plan == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonElement list;
            try {
                list = JsonParser.parseString(q.param("planListStr", "[]"));
            } catch (RuntimeException e) {
                return Reply.error(Reply.BAD_PARAM, "Invalid plan list");
            }
            if (!list.isJsonArray()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid plan list");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                double power = number(str(p, "power"), -1);
                if (str(p, "startTime").compareTo(str(p, "endTime")) >= 0 || power < number(str(plan, "minPower"), 0)
                        || power > number(str(plan, "maxPower"), 0)) {
                    return Reply.error(Reply.BAD_PARAM, "Invalid plan " + p);
                }
            }
            plan.add("planList", list);
            return Reply.ok(null);
        });
    }

    /** The plant's batteries of runningState; 5 asks for its replaced (history) batteries. */
    private Reply plantBatteries(CloudRequest q) {
        List<JsonObject> list = new ArrayList<>();
        boolean history = "5".equals(q.param("runningState", ""));
        for (JsonObject b : own(q)) {
            if (q.param("plantUid", "").equals(str(b, "plantUid"))
                    && (history ? BatteryPilesState.dbl(b, "isHistory") > 0 : q.param("runningState", "").equals(str(b, "runningState")))) {
                list.add(b);
            }
        }
        return page(q, list);
    }

    /** The caller's batteries, in the order they were added. */
    private List<JsonObject> own(CloudRequest q) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (s) {
            for (JsonObject b : s.batteries.values()) {
                if (state.plant(q.account(), str(b, "plantUid")) != null) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    private JsonObject own(CloudRequest q, String batSn) {
        synchronized (s) {
            JsonObject b = s.batteries.get(batSn);
            return b != null && state.plant(q.account(), str(b, "plantUid")) != null ? b : null;
        }
    }

    private List<JsonObject> ofDevice(CloudRequest q, String deviceSn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : own(q)) {
            if (deviceSn.equals(str(b, "deviceSn"))) {
                list.add(b);
            }
        }
        return list;
    }

    /**
     * The work mode of the inverter (deviceSn) or, on a plant with an EMS, of the EMS (moduleSn, a module of the
     * caller's plant or bound to it): self-use (userMode 1) with no outage plans at first; null when not the caller's.
     */
    private JsonObject mode(CloudRequest q) {
        String sn = q.param("deviceSn", q.param("moduleSn", ""));
        if (q.param("deviceSn") != null ? ofDevice(q, sn).isEmpty() : sn.isEmpty() || !emsOfPlant(q, sn)) {
            return null;
        }
        synchronized (s) {
            return s.modes.computeIfAbsent(sn, k -> {
                JsonObject m = Reply.obj("plantUid", q.param("plantUid", ""), "deviceSn", sn, "menuId", "", "userMode", 1,
                        "userModeName", "Self-use", "userModeIntroduce", "", "powerOffGuardSwitch", 0, "enablePowerOffGuard", 1,
                        "enableEditWorkMode", 1, "deviceStatus", 1, "batteryStatus", 1, "showPvPrioritySell", 1);
                m.add("outagePlanBeanList", new JsonArray());
                return m;
            });
        }
    }

    /** True when the EMS is a module (device type 6) of the caller's plant (plantUid) or bound to that plant. */
    private boolean emsOfPlant(CloudRequest q, String emsSn) {
        String uid = q.param("plantUid", "");
        if (state.plant(q.account(), uid) == null) {
            return false;
        }
        for (JsonObject d : state.plantArea.loadDevices) {
            if (BatteryPilesState.dbl(d, "deviceType") == 6 && emsSn.equals(str(d, "deviceSn")) && uid.equals(str(d, "plantUid"))) {
                return true;
            }
        }
        for (JsonObject p : state.emsArea.plants.getOrDefault(emsSn, Collections.emptyList())) {
            if (uid.equals(str(p, "plantUid"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject outagePlan(CloudRequest q) {
        JsonObject m = mode(q);
        if (m != null) {
            for (JsonElement e : m.getAsJsonArray("outagePlanBeanList")) {
                if (q.param("id", "").equals(str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The cluster's record of replaced batteries, made (and hasHistory set) on first use. */
    private static JsonObject historyCluster(JsonObject cluster) {
        if (!cluster.has("historyCluster")) {
            JsonObject h = cluster.deepCopy();
            h.add("batteries", new JsonArray());
            cluster.add("historyCluster", h);
            cluster.addProperty("hasHistory", 1);
        }
        return cluster.getAsJsonObject("historyCluster");
    }

    private List<JsonObject> backups(String deviceSn) {
        synchronized (s) {
            return new ArrayList<>(s.backups.getOrDefault(deviceSn, new ArrayList<>()));
        }
    }

    private JsonObject limits(String deviceSn) {
        synchronized (s) {
            return s.batteryLimits.computeIfAbsent(deviceSn, k -> Reply.obj("chargeLimit", "100", "dischargeLimit", "90"));
        }
    }

    /** The inverter's sale plan, made off with no periods on first use; null when not the caller's. */
    private JsonObject sellPlan(CloudRequest q) {
        String sn = q.param("deviceSn", "");
        if (ofDevice(q, sn).isEmpty()) {
            return null;
        }
        synchronized (s) {
            return s.sellPlans.computeIfAbsent(sn, k -> {
                JsonObject p = Reply.obj("pvPrioritySellSwitch", 0, "showAntiRefluxCurrentMode", 0, "antiRefluxCurrentModeMenuId", "",
                        "minPower", "0", "maxPower", "5000");
                p.add("planList", new JsonArray());
                return p;
            });
        }
    }

    private static Reply page(CloudRequest q, List<JsonObject> list) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        List<JsonObject> page = from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
        return Reply.ok(Reply.obj("list", page, "total", list.size()));
    }

    /** Whole months from one "yyyy-MM-dd ..." date to another, 0 when either is unreadable. */
    private static long months(String from, String to) {
        try {
            return ChronoUnit.MONTHS.between(LocalDate.parse(from.substring(0, 10)), LocalDate.parse(to.substring(0, 10)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String v : Arrays.asList(csv.split(","))) {
            if (!v.trim().isEmpty()) {
                list.add(v.trim());
            }
        }
        return list;
    }

    private static double number(String v, double fallback) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String name) {
        return BatteryPilesState.str(o, name);
    }

    /** The battery's own value of the field, or the one given when it has none. */
    private static String orElse(JsonObject o, String name, String fallback) {
        return str(o, name).isEmpty() ? fallback : str(o, name);
    }
}
