// Part of the cloud stand-in server: PV optimisation systems, meteorological instruments, company offices,
// plant transfer, plant check-ups and diagnosis reports.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/** Answers computed from the caller's plants in CloudState, PlantState's inverters and the holder below. */
public final class PlantServiceRoutes {
    private static final Map<CloudState, Area> AREAS = new WeakHashMap<>();

    /** What these calls keep; objects carry the field names of the app's beans. */
    public static final class Area {
        /**
         * PV optimisation systems pushed to plants: plantUid, pushType, monitorId, and what the monitor reports:
         * transceiverList (transceiverId, groupList of groupId, groupName, allCnt, normalCnt, abnormalCnt, offlineCnt).
         */
        public final List<JsonObject> optimizers = new ArrayList<>();
        /**
         * Meteorological instruments by deviceSn: deviceSn, plantUid ("" while in no plant), runStatus
         * (0 offline, 1 online), factorList (factorName, factorSort, factorUnit, factorValue).
         */
        public final Map<String, JsonObject> instruments = new LinkedHashMap<>();
        /** Office trees (OfficeBean: officeId, officeName, children) by the company's root officeId. */
        public final Map<String, JsonObject> offices = new HashMap<>();
        /** Check-ups of plants, newest last: id, plantUid, createDate, score, checkStatus, plantCheckDetailListList. */
        public final List<JsonObject> checks = new ArrayList<>();
        /**
         * Device diagnosis reports: deviceSn, plantName, createBy (login name), createDate, problemNum,
         * baseDiagnosisBeanList (the items as in deviceChecks).
         */
        public final List<JsonObject> reports = new ArrayList<>();
        /**
         * What diagnosing each device finds, by deviceSn: the items (BaseDiagnosisBeanListBean: id, name, status,
         * baseDiagnosisTermBeanList of terms: id, name, status 1 normal or 2, 3, 4 a problem, diagnosisValue,
         * baseDiagnosisTermBeanList).
         */
        public final Map<String, JsonArray> deviceChecks = new HashMap<>();
        /** What the user must do before a check (ContentListBean: index, content, icon, picUrl), by item id ("" = all). */
        public final Map<String, JsonArray> termTips = new HashMap<>();
        /** The code of the last picture code made. */
        public String lastCaptcha;
        final Map<String, String> captchas = new HashMap<>();
        final Map<String, CloudState.Account> transferTargets = new HashMap<>();
        final Map<String, Integer> checkPolls = new HashMap<>();
        final Map<String, String> diagnosisPolls = new HashMap<>();

        public synchronized JsonObject addInstrument(String deviceSn, int runStatus, String... nameValueUnit) {
            JsonArray factors = new JsonArray();
            for (int i = 0; i + 2 < nameValueUnit.length; i += 3) {
                factors.add(Reply.obj("factorName", nameValueUnit[i], "factorValue", nameValueUnit[i + 1],
                        "factorUnit", nameValueUnit[i + 2], "factorSort", i / 3));
            }
            JsonObject o = Reply.obj("deviceSn", deviceSn, "plantUid", "", "runStatus", runStatus);
            o.add("factorList", factors);
            instruments.put(deviceSn, o);
            return o;
        }
    }

    public static Area area(CloudState state) {
        synchronized (AREAS) {
            return AREAS.computeIfAbsent(state, k -> new Area());
        }
    }

    private final CloudState state;
    private final Area a;
    private final Random random = new Random();

    PlantServiceRoutes(CloudState state) {
        this.state = state;
        this.a = area(state);
    }

    void register(Router r) {
        // PV optimisation systems: one of each kind (pushType) per plant, a monitor in one plant only
        r.on("GET api/v1/plantPvOptimizationSystem/checkHasPlantPush", q -> Reply.ok(optimizerTaken(q)));
        r.on("POST api/v1/plantPvOptimizationSystem/addPlantPvOptimizationSystem", q -> {
            if (plant(q) == null || q.param("monitorId", "").isEmpty() || optimizerTaken(q)) {
                return Reply.error(Reply.BAD_PARAM, "The monitor cannot be added to this plant");
            }
            a.optimizers.add(Reply.obj("plantUid", q.param("plantUid"), "pushType", q.intParam("pushType", 0),
                    "monitorId", q.param("monitorId")));
            return Reply.ok(null);
        });

        r.on("GET api/v1/plantPvOptimizationSystem/getGnetekRedirectUrl", q -> {
            JsonObject o = optimizer(q);
            return o == null ? Reply.error(Reply.NOT_FOUND, "The optimisation system does not exist") : Reply.ok(q.baseUrl() + "pvOptimization/" + q.param("monitorId"));
        });
        r.on("POST api/v1/plantPvOptimizationSystem/unbindPlantPvOptimizationSystem", q -> {
            JsonObject o = optimizer(q);
            if (o == null) {
                return Reply.error(Reply.NOT_FOUND, "The optimisation system does not exist");
            }
            a.optimizers.remove(o);
            return Reply.ok(null);
        });

        r.on("GET api/v1/plantPvOptimizationSystem/getJaSolarMonitorDetail", q -> {
            JsonObject found = null;
            for (JsonObject o : a.optimizers) {
                if (plant(q) != null && PlantRoutes.str(o, "plantUid").equals(q.param("plantUid", ""))
                        && PlantRoutes.str(o, "monitorId").equals(q.param("monitorId", ""))) {
                    found = o;
                }
            }
            if (found == null) {
                return Reply.error(Reply.NOT_FOUND, "The monitor does not exist");
            }
            JsonArray transceivers = found.has("transceiverList") ? found.getAsJsonArray("transceiverList") : new JsonArray();
            boolean warn = false;
            for (JsonElement t : transceivers) {
                JsonObject tr = t.getAsJsonObject();
                for (JsonElement g : tr.has("groupList") ? tr.getAsJsonArray("groupList") : new JsonArray()) {
                    warn |= PlantRoutes.num(g.getAsJsonObject(), "abnormalCnt") > 0;
                }
            }
            JsonObject o = Reply.obj("deviceSn", found.get("monitorId"), "existsWarn", warn);
            o.add("transceiverList", transceivers);
            return Reply.ok(o);
        });

        // Meteorological instruments: known by SN, in one plant at a time
        r.on("GET api/v1/plantPvMeteorologicalInstrument/checkHasPlantPush", q -> {
            JsonObject d = a.instruments.get(q.param("deviceSn", ""));
            return Reply.ok(d == null || !PlantRoutes.str(d, "plantUid").isEmpty());
        });
        r.on("POST api/v1/plantPvMeteorologicalInstrument/addPlantPvMeteorologicalInstrument", q -> {
            JsonObject d = a.instruments.get(q.param("deviceSn", ""));
            if (plant(q) == null || d == null || !PlantRoutes.str(d, "plantUid").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "The instrument cannot be added to this plant");
            }
            d.addProperty("plantUid", q.param("plantUid"));
            return Reply.ok(null);
        });
        r.on("GET api/v1/plantPvMeteorologicalInstrument/getPvMeteorologicalInstrumentDetail", q -> {
            JsonObject d = a.instruments.get(q.param("deviceSn", ""));
            if (d == null || state.plant(q.account(), PlantRoutes.str(d, "plantUid")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            return Reply.ok(d);
        });

        // An EMS's dry contact as the plant screens read and set it: the same settings as the EMS's remote ones
        r.on("POST api/v1/monitor/plant/ems/getDryContactSettings", q -> {
            JsonObject o = state.emsArea.area(q.param("emsSn", ""), "dryContact").deepCopy();
            o.addProperty("emsSn", q.param("emsSn", ""));
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/plant/ems/saveDryContactSettings", q -> {
            JsonObject o = state.emsArea.area(q.param("emsSn", ""), "dryContact");
            q.params().forEach((k, v) -> {
                if (!k.equals("emsSn")) {
                    o.addProperty(k, v);
                }
            });
            return Reply.ok(null);
        });

        // The offices of the caller's company, those whose name holds the search key with their parents
        r.on("GET app/sys/user/getCompanySubOfficeList", q -> {
            JsonObject root = a.offices.get(q.account().officeId);
            if (root == null) {
                root = Reply.obj("officeId", q.account().officeId, "officeName", q.account().companyName);
                root.add("children", new JsonArray());
            }
            JsonObject found = search(root, q.param("searchKey", "").toLowerCase());
            return Reply.ok(found != null ? found : Reply.obj("officeId", root.get("officeId"), "officeName", root.get("officeName")));
        });

        // Plant transfer: plants listed, target checked with a picture code, plants moved after the password
        r.on("GET app/monitor/plant/getTransferPlantList", q -> {
            String name = q.param("plantName", "").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : q.account().plants) {
                if (PlantRoutes.num(p, "isPlant") != 0 && PlantRoutes.num(p, "isShared") != 1
                        && PlantRoutes.str(p, "plantName").toLowerCase().contains(name)) {
                    all.add(Reply.obj("plantUid", p.get("plantUid"), "plantName", p.get("plantName")));
                }
            }
            return Reply.ok(page(q, all));
        });
        r.on("GET api/v1/sys/getCaptchaBase64", q -> {
            String key = state.newId("C");
            String code = String.format("%04d", random.nextInt(10000));
            a.captchas.put(key, code);
            a.lastCaptcha = code;
            return Reply.ok(Reply.obj("captchaKey", key, "image", picture(code)));
        });
        r.on("GET app/monitor/plant/checkUser4Transfer", q -> {
            String code = a.captchas.remove(q.param("captchaKey", ""));
            if (code == null || !code.equals(q.param("captcha", ""))) {
                return Reply.error(Reply.BAD_CODE, "Wrong picture code");
            }
            CloudState.Account target = state.account(q.param("targetUserName", ""));
            if (target == null || target == q.account()) {
                return Reply.error(Reply.NOT_FOUND, "No such account");
            }
            a.transferTargets.put(target.userId, target);
            return Reply.ok(Reply.obj("userId", target.userId));
        });
        r.on("POST app/monitor/plant/saveTransferPlant", q -> {
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            CloudState.Account target = a.transferTargets.get(q.param("targetUserId", ""));
            if (target == null) {
                return Reply.error(Reply.NOT_FOUND, "No such account");
            }
            // 1 hands the plants to an end user, 2 to an installer
            if ("EndUser".equals(target.userType) != (q.intParam("transferPlantType", 1) == 1)) {
                return Reply.error(Reply.BAD_PARAM, "The account is not of the chosen kind");
            }
            List<JsonObject> moving = new ArrayList<>();
            for (String uid : q.param("plantUidArr", "").split(",")) {
                JsonObject p = state.plant(q.account(), uid.trim());
                if (p == null) {
                    return Reply.error(Reply.NOT_FOUND, "No such plant " + uid);
                }
                moving.add(p);
            }
            q.account().plants.removeAll(moving);
            target.plants.addAll(moving);
            return Reply.ok(null);
        });

        // Plant check-up: the first call starts a run, the next poll of its key finishes it
        r.on("POST api/v1/monitor/plantCheck/startPlantCheck", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.ok(Reply.obj("status", 3, "progress", 0, "errorInfo", "The plant does not exist"));
            }
            List<JsonObject> inverters = state.plantArea.inverters(q.param("plantUid"));
            if (inverters.isEmpty()) {
                return Reply.ok(Reply.obj("status", 4, "progress", 0, "errorInfo", "The plant has no device to check"));
            }
            String key = q.param("progressKey", "");
            if (key.isEmpty() || !a.checkPolls.containsKey(key)) {
                key = state.newId("K");
                a.checkPolls.put(key, 0);
                return Reply.ok(Reply.obj("status", 1, "progress", 0, "progressKey", key));
            }
            a.checkPolls.remove(key);
            a.checks.add(check(q.param("plantUid"), inverters));
            return Reply.ok(Reply.obj("status", 2, "progress", 100, "progressKey", key));
        });
        r.on("GET api/v1/monitor/plantCheck/getPlantCheck", q -> {
            JsonObject found = null;
            for (JsonObject c : a.checks) {
                if (PlantRoutes.str(c, "plantUid").equals(q.param("plantUid", "")) && plant(q) != null
                        && (q.param("id", "").isEmpty() || PlantRoutes.str(c, "id").equals(q.param("id")))) {
                    found = c;
                }
            }
            return Reply.ok(found != null ? found : Reply.obj("checkStatus", 0, "score", 0));
        });
        r.on("GET api/v1/monitor/plantCheck/getPlantCheckList", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (int i = a.checks.size() - 1; i >= 0; i--) {
                JsonObject c = a.checks.get(i);
                if (PlantRoutes.str(c, "plantUid").equals(q.param("plantUid", "")) && plant(q) != null) {
                    all.add(Reply.obj("id", c.get("id"), "createDate", c.get("createDate"), "score", c.get("score")));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", page(q, all));
            return Reply.ok(o);
        });

        // Diagnosis reports of the caller: status 0 all, 1 without problems, 2 with problems
        r.on("GET api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisList", q -> {
            int status = q.intParam("status", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject rep : reports(q)) {
                boolean problems = PlantRoutes.num(rep, "problemNum") > 0;
                if (status == 0 || status == 1 && !problems || status == 2 && problems) {
                    all.add(Reply.obj("deviceSn", rep.get("deviceSn"), "plantName", rep.get("plantName"), "plantPic", "",
                            "createBy", rep.get("createBy"), "createDate", rep.get("createDate"), "problemNum", rep.get("problemNum")));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", page(q, all));
            return Reply.ok(o);
        });
        // Cloud diagnosis of a device in the caller's plants: the first call starts it, the next poll of its
        // key finishes it and keeps the report
        r.on("POST api/v1/monitor/deviceDiagnosis/startDeviceDiagnosis", q -> {
            String sn = q.param("deviceSn", "");
            JsonObject plant = plantOf(state, q, sn);
            if (plant == null) {
                return Reply.ok(Reply.obj("status", 4, "progress", 0, "errorInfo", "The device is not in your plants"));
            }
            JsonArray items = a.deviceChecks.get(sn);
            if (items == null) {
                return Reply.ok(Reply.obj("status", 3, "progress", 0, "errorInfo", "The device has not reported data yet"));
            }
            String key = q.param("progressKey", "");
            if (!sn.equals(a.diagnosisPolls.get(key))) {
                key = state.newId("K");
                a.diagnosisPolls.put(key, sn);
                return Reply.ok(Reply.obj("status", 1, "progress", 50, "progressKey", key));
            }
            a.diagnosisPolls.remove(key);
            JsonObject rep = Reply.obj("deviceSn", sn, "plantUid", plant.get("plantUid"), "plantName", plant.get("plantName"),
                    "createBy", q.account().loginName, "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "problemNum", problems(items));
            rep.add("baseDiagnosisBeanList", items.deepCopy());
            a.reports.add(rep);
            return Reply.ok(Reply.obj("status", 2, "progress", 100, "progressKey", key));
        });
        r.on("POST api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisTermTips", q -> {
            JsonArray tips = a.termTips.getOrDefault(q.param("id", ""), new JsonArray());
            JsonObject o = Reply.obj("title", "Before the check", "enableTip", tips.size() > 0 ? 1 : 0);
            o.add("contentList", tips);
            return Reply.ok(o);
        });
        // Upgrade records of the devices (comma list upgradeSn): EmsState's upgrade tasks, newest first, paged
        r.on("GET api/v1/remote/upgrade/autoUpgrade/getUpgradeRecordList", q -> {
            List<String> sns = java.util.Arrays.asList(q.param("upgradeSn", "").split(","));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : state.emsArea.tasks.values()) {
                if (sns.contains(PlantRoutes.str(t, "deviceSn"))) {
                    all.add(0, t);
                }
            }
            int size = Math.max(1, q.intParam("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, q.intParam("pageNo", 1)) - 1) * size);
            JsonArray page = new JsonArray();
            for (JsonObject t : all.subList(from, Math.min(all.size(), from + size))) {
                int status = t.get("upgradeStatus").getAsInt();
                JsonObject o = Reply.obj("taskId", t.get("taskId"), "sn", t.get("deviceSn"), "upgradeStatus", status,
                        "upgradeStatusName", status == 2 ? "Upgrade succeeded" : status == 3 ? "Upgrade failed" : "Upgrading",
                        "upgradeFailReason", t.get("result"), "upgradeTypeName", "Remote upgrade");
                JsonArray old = new JsonArray();
                old.add(Reply.obj("firmwareName", t.get("name"), "versionNo", t.get("oldVersion")));
                JsonArray now = new JsonArray();
                now.add(Reply.obj("firmwareName", t.get("name"), "versionNo", t.get("nowVersion")));
                o.add("oldFirmwareList", old);
                o.add("newFirmwareList", now);
                page.add(o);
            }
            return Reply.ok(page);
        });
        // Power panel of the business diagnosis: first call starts reading, the call with its key answers the
        // bound plant's inverters and the EMS's grid meter (EmsState.meters of a device under the EMS)
        r.on("GET api/v1/monitor/deviceDiagnosis/getEmsDiagnosisEnergyPowerData",
                q -> powerPanel(q, q.param("moduleSn", ""), "emsDiagnosisEnergyPowerBean", "emsDeviceDiagnosisBeans"));
        r.on("GET api/v1/monitor/deviceDiagnosis/getSecModuleDiagnosisEnergyPowerData",
                q -> powerPanel(q, q.param("moduleSn", q.param("deviceSn", "")), "secDiagnosisEnergyPowerBean", "secDeviceDiagnosisList"));
        // One item checked alone: first call starts, next poll judges the item into the caller's latest report of the device
        r.on("POST api/v1/monitor/deviceDiagnosis/startChildDeviceDiagnosis", q -> {
            String sn = q.param("deviceSn", "");
            JsonObject plant = plantOf(state, q, sn);
            if (plant == null) {
                return Reply.ok(Reply.obj("status", 4, "progress", 0, "errorInfo", "The device is not in your plants"));
            }
            JsonObject item = null;
            for (JsonElement e : a.deviceChecks.getOrDefault(sn, new JsonArray())) {
                if (PlantRoutes.str(e.getAsJsonObject(), "id").equals(q.param("id", ""))) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null) {
                return Reply.ok(Reply.obj("status", 3, "progress", 0, "errorInfo", "The device has not reported data for this item"));
            }
            String key = q.param("progressKey", "");
            if (!("I" + sn).equals(a.diagnosisPolls.get(key))) {
                key = state.newId("K");
                a.diagnosisPolls.put(key, "I" + sn);
                return Reply.ok(Reply.obj("status", 1, "progress", 50, "progressKey", key));
            }
            a.diagnosisPolls.remove(key);
            JsonObject rep = null;
            for (JsonObject r0 : a.reports) {
                if (PlantRoutes.str(r0, "deviceSn").equals(sn) && PlantRoutes.str(r0, "createBy").equals(q.account().loginName)) {
                    rep = r0;
                }
            }
            if (rep == null) {
                rep = Reply.obj("deviceSn", sn, "plantUid", plant.get("plantUid"), "plantName", plant.get("plantName"),
                        "createBy", q.account().loginName);
                rep.add("baseDiagnosisBeanList", new JsonArray());
                a.reports.add(rep);
            }
            JsonArray items = rep.getAsJsonArray("baseDiagnosisBeanList");
            for (int i = items.size() - 1; i >= 0; i--) {
                if (PlantRoutes.str(items.get(i).getAsJsonObject(), "id").equals(q.param("id", ""))) {
                    items.remove(i);
                }
            }
            items.add(item.deepCopy());
            rep.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            rep.addProperty("problemNum", problems(items));
            return Reply.ok(Reply.obj("status", 2, "progress", 100, "progressKey", key));
        });
        // What a diagnosis of the device (or EMS module) will check: its items and terms, not yet judged
        r.on("GET api/v1/monitor/deviceDiagnosis/getBaseDiagnosis", q -> {
            String sn = q.param("deviceSn", "");
            JsonArray items = a.deviceChecks.containsKey(sn) ? unjudged(a.deviceChecks.get(sn)) : new JsonArray();
            int terms = 0;
            for (JsonElement e : items) {
                terms += leaves(e.getAsJsonObject().getAsJsonArray("baseDiagnosisTermBeanList"));
            }
            // invType: the inverter's type as the server knows the device
            JsonObject device = state.plantArea.devices.get(sn);
            JsonObject o = Reply.obj("deviceSn", sn, "moduleSn", sn, "diagnosisNum", items.size(), "diagnosisChildNum", terms,
                    "invType", device == null ? "0" : String.valueOf((int) PlantRoutes.num(device, "type")),
                    "hasDiagnosis", 1, "enableJudgeBreakLoad", 0, "enableJudgeBindSep", 1);
            o.add("baseDiagnosisBeanList", items);
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisInfo", q -> {
            JsonObject found = null;
            for (JsonObject rep : a.reports) {
                if (PlantRoutes.str(rep, "deviceSn").equals(q.param("deviceSn", ""))
                        && PlantRoutes.str(rep, "createBy").equals(q.account().loginName)) {
                    found = rep;
                }
            }
            if (found == null) {
                JsonObject none = Reply.obj("deviceSn", q.param("deviceSn", ""), "hasDiagnosis", 0);
                none.add("baseDiagnosisBeanList", new JsonArray());
                return Reply.ok(none);
            }
            JsonArray items = found.has("baseDiagnosisBeanList") ? found.getAsJsonArray("baseDiagnosisBeanList") : new JsonArray();
            // invType: the inverter's type as the server knows the device
            JsonObject device = state.plantArea.devices.get(PlantRoutes.str(found, "deviceSn"));
            JsonObject o = Reply.obj("deviceSn", found.get("deviceSn"), "plantUid", found.get("plantUid"), "plantName", found.get("plantName"),
                    "invType", device == null ? "0" : String.valueOf((int) PlantRoutes.num(device, "type")),
                    "createBy", found.get("createBy"), "diagnosisDate", found.get("createDate"), "diagnosisProblemNum", found.get("problemNum"),
                    "diagnosisNum", items.size(), "hasDiagnosis", 1);
            o.add("baseDiagnosisBeanList", items);
            return Reply.ok(o);
        });
        // A term handled after the check (status, result, value) in the caller's latest report of the device
        r.on("POST api/v1/monitor/deviceDiagnosis/updateDeviceDiagnosis", q -> {
            List<JsonObject> mine = reports(q);
            if (mine.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "No diagnosis report of the device");
            }
            JsonArray items = mine.get(0).getAsJsonArray("baseDiagnosisBeanList");
            if (items != null) {
                setTerm(items, q);
                mine.get(0).addProperty("problemNum", problems(items));
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/deviceDiagnosis/getDeviceDiagnosisStatistics", q -> {
            int errors = 0;
            List<JsonObject> all = reports(q);
            for (JsonObject rep : all) {
                errors += PlantRoutes.num(rep, "problemNum") > 0 ? 1 : 0;
            }
            return Reply.ok(Reply.obj("totalCount", all.size(), "normalCount", all.size() - errors, "errorCount", errors));
        });
    }

    private JsonObject plant(CloudRequest q) {
        return state.plant(q.account(), q.param("plantUid", ""));
    }

    /** The caller's plant that holds the inverter sn, or that the EMS sn is bound to, or null. */
    private Reply powerPanel(CloudRequest q, String sn, String beanField, String devicesField) {
        JsonObject plant = plantOf(state, q, sn);
        if (plant == null) {
            return Reply.ok(Reply.obj("status", 3, "progress", 0, "errorInfo", "The device is not in your plants"));
        }
        String key = q.param("progressKey", "");
        if (!("P" + sn).equals(a.diagnosisPolls.get(key))) {
            key = state.newId("K");
            a.diagnosisPolls.put(key, "P" + sn);
            return Reply.ok(Reply.obj("status", 1, "progress", 50, "progressKey", key));
        }
        double pv = 0;
        JsonArray devices = new JsonArray();
        for (JsonObject inv : state.plantArea.inverters(PlantRoutes.str(plant, "plantUid"))) {
            String power = PlantRoutes.str(inv, "powerNow");
            pv += power.isEmpty() ? 0 : Double.parseDouble(power);
            devices.add(Reply.obj("deviceSn", inv.get("deviceSn"), "type", (int) PlantRoutes.num(inv, "type"), "pvPower", power,
                    "deviceStatus", (int) PlantRoutes.num(inv, "runningState"), "batPower", "0", "batSoc", "0", "batteryStatus", 0));
        }
        double grid = 0;
        JsonArray phases = new JsonArray();
        for (JsonObject d : state.emsArea.devices(sn)) {
            JsonObject m = state.emsArea.meters.get(PlantRoutes.str(d, "deviceSn"));
            if (m != null && phases.size() == 0) {
                double[] volt = Reply.GSON.fromJson(m.get("volt"), double[].class);
                double[] power = Reply.GSON.fromJson(m.get("power"), double[].class);
                for (int i = 0; i < 3; i++) {
                    grid += power[i];
                    phases.add(Reply.obj("gridNo", i + 1, "gridName", "RST".substring(i, i + 1), "gridVolt", fmt(volt[i]),
                            "gridCurr", fmt(volt[i] == 0 ? 0 : Math.abs(power[i]) / volt[i]), "gridPowerWatt", fmt(power[i]),
                            "gridFreq", fmt(m.get("freq").getAsDouble()), "powerFactor", "1.00"));
                }
            }
        }
        a.diagnosisPolls.remove(key);
        JsonObject bean = Reply.obj("totalPvPower", fmt(pv), "totalGridPower", fmt(grid), "totalLoadPower", fmt(pv + grid),
                "batPower", "0", "batSoc", "0", "totalGenPower", "0", "enableShowAntiMeter", phases.size() > 0 ? 1 : 0,
                "enableShowDiesel", 0, "enableShowPvMeter", 0, "enableShowStorageMeter", 0);
        bean.add("gridList", phases);
        bean.add(devicesField, devices);
        JsonObject o = Reply.obj("status", 2, "progress", 100, "progressKey", key);
        o.add(beanField, bean);
        return Reply.ok(o);
    }

    private static String fmt(double v) {
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    /** The caller's plant that holds the inverter sn, or that the EMS sn is bound to, or null. */
    static JsonObject plantOf(CloudState state, CloudRequest q, String sn) {
        for (JsonObject p : q.account().plants) {
            String uid = PlantRoutes.str(p, "plantUid");
            for (JsonObject inv : state.plantArea.inverters(uid)) {
                if (PlantRoutes.str(inv, "deviceSn").equals(sn)) {
                    return p;
                }
            }
            for (JsonObject bound : state.emsArea.plants.getOrDefault(sn, new ArrayList<>())) {
                if (PlantRoutes.str(bound, "plantUid").equals(uid)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The items and terms with status 0 (not checked yet). */
    private static JsonArray unjudged(JsonArray terms) {
        JsonArray copy = terms.deepCopy();
        for (JsonElement e : copy) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("status", 0);
            if (t.has("baseDiagnosisTermBeanList") && t.get("baseDiagnosisTermBeanList").isJsonArray()) {
                t.add("baseDiagnosisTermBeanList", unjudged(t.getAsJsonArray("baseDiagnosisTermBeanList")));
            }
        }
        return copy;
    }

    /** Terms to check: a term with sub terms counts those instead. */
    private static int leaves(JsonArray terms) {
        int n = 0;
        for (JsonElement e : terms == null ? new JsonArray() : terms) {
            JsonObject t = e.getAsJsonObject();
            JsonArray sub = t.has("baseDiagnosisTermBeanList") && t.get("baseDiagnosisTermBeanList").isJsonArray()
                    ? t.getAsJsonArray("baseDiagnosisTermBeanList") : null;
            n += sub != null && !sub.isEmpty() ? leaves(sub) : 1;
        }
        return n;
    }

    /** Terms with a problem status (2, 3, 4); a term with sub terms counts those instead. */
    private static void setTerm(JsonArray terms, CloudRequest q) {
        for (JsonElement e : terms) {
            JsonObject t = e.getAsJsonObject();
            if (PlantRoutes.str(t, "id").equals(q.param("diagnosisTermId", ""))) {
                t.addProperty("status", q.intParam("status", 0));
                t.addProperty("diagnosisValue", q.param("diagnosisValue", ""));
                t.addProperty("diagnosisResult", q.param("diagnosisResult", ""));
            } else if (t.has("baseDiagnosisTermBeanList") && t.get("baseDiagnosisTermBeanList").isJsonArray()) {
                setTerm(t.getAsJsonArray("baseDiagnosisTermBeanList"), q);
            }
        }
    }

    private static int problems(JsonArray terms) {
        int n = 0;
        for (JsonElement e : terms) {
            JsonObject t = e.getAsJsonObject();
            JsonArray sub = t.has("baseDiagnosisTermBeanList") && t.get("baseDiagnosisTermBeanList").isJsonArray()
                    ? t.getAsJsonArray("baseDiagnosisTermBeanList") : null;
            if (sub != null && !sub.isEmpty()) {
                n += problems(sub);
            } else {
                int status = (int) PlantRoutes.num(t, "status");
                n += status >= 2 && status <= 4 ? 1 : 0;
            }
        }
        return n;
    }

    /** The caller's plant's system of this kind and monitor, or null. */
    private JsonObject optimizer(CloudRequest q) {
        for (JsonObject o : a.optimizers) {
            if (plant(q) != null && PlantRoutes.str(o, "plantUid").equals(q.param("plantUid", ""))
                    && PlantRoutes.str(o, "monitorId").equals(q.param("monitorId", ""))
                    && (int) PlantRoutes.num(o, "pushType") == q.intParam("pushType", 0)) {
                return o;
            }
        }
        return null;
    }

    private boolean optimizerTaken(CloudRequest q) {
        for (JsonObject o : a.optimizers) {
            boolean samePlantKind = PlantRoutes.str(o, "plantUid").equals(q.param("plantUid", ""))
                    && (int) PlantRoutes.num(o, "pushType") == q.intParam("pushType", 0);
            if (samePlantKind || PlantRoutes.str(o, "monitorId").equals(q.param("monitorId", ""))) {
                return true;
            }
        }
        return false;
    }

    /** The office with its matching descendants, or null when neither it nor any descendant matches. */
    private static JsonObject search(JsonObject office, String key) {
        JsonArray children = new JsonArray();
        if (office.has("children") && office.get("children").isJsonArray()) {
            for (JsonElement e : office.getAsJsonArray("children")) {
                JsonObject c = search(e.getAsJsonObject(), key);
                if (c != null) {
                    children.add(c);
                }
            }
        }
        if (children.isEmpty() && !PlantRoutes.str(office, "officeName").toLowerCase().contains(key)) {
            return null;
        }
        JsonObject o = Reply.obj("officeId", office.get("officeId"), "officeName", office.get("officeName"));
        o.add("children", children);
        return o;
    }

    /** One device-operation item: each inverter not running normally (runningState 1) costs 20 points. */
    private JsonObject check(String plantUid, List<JsonObject> inverters) {
        int bad = 0;
        for (JsonObject inv : inverters) {
            bad += PlantRoutes.num(inv, "runningState") == 1 ? 0 : 1;
        }
        int score = Math.max(0, 100 - 20 * bad);
        JsonObject item = Reply.obj("id", 1, "name", "Device operation", "icon", "", "score", score,
                "tips", bad == 0 ? "" : bad + " of " + inverters.size() + " devices not running normally");
        item.add("plantCheckTermDetailList", new JsonArray());
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject c = Reply.obj("id", state.newId("PC"), "plantUid", plantUid, "checkStatus", 1, "score", score,
                "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.add("plantCheckDetailListList", items);
        c.add("notBindPlantList", new JsonArray());
        return c;
    }

    /** The caller's reports, newest first, of the devices named (comma-joined) and matching the search word. */
    private List<JsonObject> reports(CloudRequest q) {
        String sns = q.param("deviceSn", "");
        String word = q.param("searchWord", "").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (int i = a.reports.size() - 1; i >= 0; i--) {
            JsonObject rep = a.reports.get(i);
            String sn = PlantRoutes.str(rep, "deviceSn");
            if (PlantRoutes.str(rep, "createBy").equals(q.account().loginName)
                    && (sns.isEmpty() || ("," + sns + ",").contains("," + sn + ","))
                    && (sn.toLowerCase().contains(word) || PlantRoutes.str(rep, "plantName").toLowerCase().contains(word))) {
                list.add(rep);
            }
        }
        return list;
    }

    private static JsonArray page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())).forEach(list::add);
        return list;
    }

    /** The code drawn as a small PNG, Base64 as the app decodes it. */
    private static String picture(String code) throws Exception {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
