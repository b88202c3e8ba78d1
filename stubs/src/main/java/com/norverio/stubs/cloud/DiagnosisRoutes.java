// Part of the cloud stand-in server: business diagnosis, single checks and cloud check/adjust.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Answers computed from the caller's plants in CloudState and what the call sends. */
public final class DiagnosisRoutes {
    private static final Map<CloudState, Area> AREAS = new WeakHashMap<>();

    /** What these calls keep; objects carry the field names of the app's beans. */
    public static final class Area {
        /**
         * The meter wiring that a phase calibration of the device finds, by deviceSn (RepairDeviceDiagnosisBean:
         * ifSinglePhaseMeter 1 single / 0 three phases; phaseStatusR/S/T 3 when the inverter's line L1/L2/L3 was
         * found on the meter; meterPhaseResultR/S/T the meter phase of that line, 1 A, 2 B, 3 C).
         */
        public final Map<String, JsonObject> meterPhases = new HashMap<>();
        final Map<String, String> calibrationPolls = new HashMap<>();
    }

    public static Area area(CloudState state) {
        synchronized (AREAS) {
            return AREAS.computeIfAbsent(state, k -> new Area());
        }
    }

    private final CloudState state;
    private final Area a;

    DiagnosisRoutes(CloudState state) {
        this.state = state;
        this.a = area(state);
    }

    void register(Router r) {
        // Phase calibration of the meter of a device in the caller's plants: the first call starts reading
        // the phases, the poll with its key answers what was found
        r.on("GET api/v1/monitor/deviceDiagnosis/getCalibrationPhaseResult", q -> {
            String sn = q.param("deviceSn", "");
            if (PlantServiceRoutes.plantOf(state, q, sn) == null) {
                return Reply.ok(Reply.obj("status", 4, "progress", 0, "errorInfo", "The device is not in your plants"));
            }
            JsonObject phases = a.meterPhases.get(sn);
            if (phases == null) {
                return Reply.ok(Reply.obj("status", 3, "progress", 0, "errorInfo", "The meter has not reported its phases yet"));
            }
            String key = q.param("progressKey", "");
            if (!sn.equals(a.calibrationPolls.get(key))) {
                key = state.newId("C");
                a.calibrationPolls.put(key, sn);
                return Reply.ok(Reply.obj("status", 1, "progress", 50, "progressKey", key));
            }
            a.calibrationPolls.remove(key);
            JsonObject o = Reply.obj("status", 2, "progress", 100, "progressKey", key);
            o.add("bean", phases.deepCopy());
            return Reply.ok(o);
        });
        // A repair of a diagnosis term; type 4 (automatic calibration) puts the meter's phases in the inverter's
        // order A, B, C. Answers the wiring after the repair.
        r.on("POST api/v1/monitor/deviceDiagnosis/repairDeviceDiagnosis", q -> {
            String sn = q.param("deviceSn", "");
            if (PlantServiceRoutes.plantOf(state, q, sn) == null) {
                return Reply.error(Reply.BAD_PARAM, "The device is not in your plants");
            }
            JsonObject phases = a.meterPhases.computeIfAbsent(sn, k -> new JsonObject());
            if (q.intParam("repairType", 0) == 4) {
                for (int i = 0; i < 3; i++) {
                    phases.addProperty("phaseStatus" + "RST".charAt(i), 3);
                    phases.addProperty("meterPhaseResult" + "RST".charAt(i), i + 1);
                }
            }
            return Reply.ok(phases.deepCopy());
        });
        // A diagnosis run on the phone (Bluetooth) uploaded as the caller's report of the device: the items asked
        // for, from the device's check tree (PlantServiceRoutes.Area.deviceChecks), with the statuses and solutions sent
        r.on("POST api/v1/monitor/deviceDiagnosis/addDeviceDiagnosis", q -> {
            String sn = q.param("deviceSn", "");
            JsonObject plant = PlantServiceRoutes.plantOf(state, q, sn);
            JsonArray tree = PlantServiceRoutes.area(state).deviceChecks.get(sn);
            if (plant == null || tree == null) {
                return Reply.error(Reply.BAD_PARAM, "The device is not in your plants");
            }
            List<String> ids = Arrays.asList(q.param("diagnosisIds", "").split(","));
            JsonArray statuses = JsonParser.parseString(q.param("diagnosisStatusJson", "[]")).getAsJsonArray();
            JsonArray results = JsonParser.parseString(q.param("problemDetailJson", "[]")).getAsJsonArray();
            JsonArray items = new JsonArray();
            for (JsonElement e : tree) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (!ids.contains(PlantRoutes.str(item, "id"))) {
                    continue;
                }
                for (JsonElement st : statuses) {
                    if (PlantRoutes.str(st.getAsJsonObject(), "id").equals(PlantRoutes.str(item, "id"))) {
                        item.add("status", st.getAsJsonObject().get("status"));
                    }
                }
                judge(item.getAsJsonArray("baseDiagnosisTermBeanList"), results, null);
                items.add(item);
            }
            JsonObject rep = Reply.obj("deviceSn", sn, "plantUid", plant.get("plantUid"), "plantName", plant.get("plantName"),
                    "createBy", q.account().loginName, "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "problemNum", q.intParam("problemNum", 0));
            rep.add("baseDiagnosisBeanList", items);
            PlantServiceRoutes.area(state).reports.add(rep);
            return Reply.ok(null);
        });
    }

    /**
     * Sets each term's status, value and solutions from the results sent for its id (for the terms of a device, a
     * virtual term, only the results of that device: diagnosisSn = the device's name).
     */
    private static void judge(JsonArray terms, JsonArray results, String unit) {
        for (JsonElement e : terms == null ? new JsonArray() : terms) {
            JsonObject t = e.getAsJsonObject();
            JsonArray solutions = new JsonArray();
            for (JsonElement r : results) {
                JsonObject res = r.getAsJsonObject();
                if (PlantRoutes.str(res, "diagnosisTermId").equals(PlantRoutes.str(t, "id"))
                        && (unit == null || unit.equals(PlantRoutes.str(res, "diagnosisSn")))) {
                    t.add("status", res.get("status"));
                    t.add("diagnosisValue", res.get("diagnosisValue"));
                    if (!PlantRoutes.str(res, "diagnosisSolutionId").isEmpty()) {
                        solutions.add(Reply.obj("id", t.get("id"), "result", res.get("diagnosisSolutionId"),
                                "diagnosisResult", res.get("diagnosisResult")));
                    }
                }
            }
            t.add("baseDiagnosisTermSolutionBeanList", solutions);
            boolean device = PlantRoutes.num(t, "ifVirtualTerm") == 1;
            if (t.has("baseDiagnosisTermBeanList") && t.get("baseDiagnosisTermBeanList").isJsonArray()) {
                judge(t.getAsJsonArray("baseDiagnosisTermBeanList"), results, device ? PlantRoutes.str(t, "name") : unit);
            }
        }
    }
}
