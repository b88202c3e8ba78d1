// Part of the cloud stand-in server: EV chargers (app/monitor/evCharger: add, run data,
// start/stop, charging appointment, car, remote work-mode settings).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * A caller reaches the chargers of its own plants. Charge status: 1 offline, 2 gun not plugged,
 * 3 standby, 4 charging, 5 stopped, 6 starting, 7 finished, 8 fault. While charging, the power is
 * the work mode's charge power (mode 1) or the charger's maximum, and the energy grows with it.
 */
final class PilesRoutes {
    private static final String EV = "app/monitor/evCharger/";
    private static final String[] STATUS = {"", "Offline", "Not plugged in", "Standby", "Charging", "Stopped",
            "Starting", "Finished", "Fault"};

    private final CloudState state;
    private final BatteryPilesState s;

    PilesRoutes(CloudState state) {
        this.state = state;
        this.s = state.batteryPiles;
    }

    void register(Router r) {
        r.on("POST " + EV + "add", q -> {
            String sn = q.param("chargerDeviceSn", "").trim();
            String plantUid = q.param("plantUid", "");
            if (sn.isEmpty() || state.plant(q.account(), plantUid) == null) {
                return Reply.error(Reply.BAD_PARAM, "Cannot add the charger");
            }
            synchronized (s) {
                JsonObject c = s.chargers.get(sn);
                if (c != null && !plantUid.equals(str(c, "plantUid"))) {
                    return Reply.error(Reply.BAD_PARAM, "The charger is in another plant");
                }
                if (c == null) {
                    c = s.addCharger(plantUid, sn);
                }
                return Reply.ok(Reply.obj("chargerType", (int) BatteryPilesState.dbl(c, "chargerType"), "useTheThirdGenUI", 0));
            }
        });
        r.on("GET " + EV + "getChargerInstructionUrl", q -> Reply.ok(Reply.obj("commonProblemUrl",
                q.baseUrl() + "files/charger-instruction.html", "isShowCommonProblem", 0)));
        r.on("GET " + EV + "getChargerDetail", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(Reply.obj("chargerDeviceSn", str(c, "chargerDeviceSn"),
                    "chargerModel", str(c, "chargerModel"), "chargerType", (int) BatteryPilesState.dbl(c, "chargerType")));
        });
        r.on("GET " + EV + "getChargerRunData", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(runData(c));
        });
        r.on("POST " + EV + "startCharging", q -> setCharging(q, true));
        r.on("POST " + EV + "stopCharging", q -> setCharging(q, false));
        r.on("GET " + EV + "getChargerPlanSettingsInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(c.getAsJsonObject("plan"));
        });
        r.on("POST " + EV + "saveChargePlanAppointment", q -> {
            JsonObject c = charger(q);
            String start = q.param("startTime", "");
            String end = q.param("endTime", "");
            if (c == null || !time(start) || !time(end) || start.equals(end)) {
                return Reply.error(Reply.BAD_PARAM, "Invalid appointment");
            }
            JsonObject plan = c.getAsJsonObject("plan");
            String id = str(plan, "recordId");
            if (!q.param("recordId", "").isEmpty() && !q.param("recordId").equals(id)) {
                return Reply.error(Reply.NOT_FOUND, "The appointment does not exist");
            }
            plan.addProperty("recordId", id.isEmpty() ? "R" + System.nanoTime() : id);
            plan.addProperty("startTime", start);
            plan.addProperty("endTime", end);
            return Reply.ok(null);
        });
        r.on("POST " + EV + "saveChargePlanSwitchStatus", q -> {
            JsonObject c = charger(q);
            String status = q.param("switchStatus", "");
            if (c == null || !(status.equals("0") || status.equals("1"))) {
                return Reply.error(Reply.BAD_PARAM, "Invalid switch");
            }
            c.getAsJsonObject("plan").addProperty("switchStatus", status);
            return Reply.ok(null);
        });
        r.on("POST " + EV + "deleteChargePlanAppointment", q -> {
            JsonObject c = charger(q);
            if (c == null || !q.param("recordId", "-").equals(str(c.getAsJsonObject("plan"), "recordId"))) {
                return Reply.error(Reply.NOT_FOUND, "The appointment does not exist");
            }
            c.add("plan", Reply.obj("switchStatus", "0", "startTime", "", "endTime", "", "recordId", ""));
            return Reply.ok(null);
        });
        r.on("GET " + EV + "getMyEVInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(c.getAsJsonObject("car"));
        });
        r.on("POST " + EV + "saveMyEVInfo", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            JsonObject car = c.getAsJsonObject("car");
            if (str(car, "carId").isEmpty()) {
                car.addProperty("carId", "CAR" + System.nanoTime());
            }
            for (String k : new String[]{"carAlias", "carManufacturer", "carModel", "purchaseYear"}) {
                car.addProperty(k, q.param(k, ""));
            }
            return Reply.ok(null);
        });
        r.on("GET " + EV + "getRemoteParamInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(c.getAsJsonObject("remote"));
        });
        r.on("POST " + EV + "saveRemoteParam", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            JsonObject remote = c.getAsJsonObject("remote");
            int mode = q.intParam("workMode", -1);
            if (mode < 1 || mode > 3) {
                return Reply.error(Reply.BAD_PARAM, "Invalid work mode");
            }
            if (mode == 1) {
                double power = number(q.param("chargePower", ""));
                if (power < number(str(remote, "powerMin")) || power > number(str(remote, "powerMax"))) {
                    return Reply.error(Reply.BAD_PARAM, "Charge power out of range");
                }
                remote.addProperty("chargePower", q.param("chargePower"));
            } else if (mode == 3) {
                JsonArray times = new JsonArray();
                for (String t : q.param("chargeTime", "").split(",")) {
                    String[] p = t.split("-");
                    if (p.length != 2 || !time(p[0]) || !time(p[1])) {
                        return Reply.error(Reply.BAD_PARAM, "Invalid charge time " + t);
                    }
                    times.add(t);
                }
                if (number(q.param("chargeEnergy", "")) <= 0 || !time(q.param("useCarTime", "")) || times.size() > 3) {
                    return Reply.error(Reply.BAD_PARAM, "Invalid intelligent settings");
                }
                remote.addProperty("chargeEnergy", q.param("chargeEnergy"));
                remote.addProperty("useCarTime", q.param("useCarTime"));
                remote.add("chargeTimeList", times);
            }
            remote.addProperty("workMode", mode);
            return Reply.ok(null);
        });
    }

    private JsonObject charger(CloudRequest q) {
        synchronized (s) {
            JsonObject c = s.chargers.get(q.param("chargerDeviceSn", ""));
            return c != null && state.plant(q.account(), str(c, "plantUid")) != null ? c : null;
        }
    }

    /**
     * Starting needs a standby, stopped or finished charger; stopping needs a charging one.
     */
    private Reply setCharging(CloudRequest q, boolean start) {
        JsonObject c = charger(q);
        if (c == null) {
            return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
        }
        int status = (int) BatteryPilesState.dbl(c, "chargeStatus");
        if (start ? !(status == 3 || status == 5 || status == 7) : status != 4) {
            return Reply.error(Reply.BAD_PARAM, "The charger cannot " + (start ? "start" : "stop") + " now");
        }
        if (start) {
            c.addProperty("chargeStart", System.currentTimeMillis());
            c.addProperty("chargeStatus", 4);
        } else {
            c.add("stoppedRun", runData(c));
            c.addProperty("chargeStatus", 5);
        }
        return Reply.ok(null);
    }

    private static JsonObject runData(JsonObject c) {
        int status = (int) BatteryPilesState.dbl(c, "chargeStatus");
        if (status == 5 && c.has("stoppedRun")) {
            JsonObject last = c.getAsJsonObject("stoppedRun").deepCopy();
            last.addProperty("chargeStatus", 5);
            last.addProperty("chargeStatusName", STATUS[5]);
            last.addProperty("powerNow", "0.00");
            return last;
        }
        double power = 0;
        double minutes = 0;
        if (status == 4) {
            JsonObject remote = c.getAsJsonObject("remote");
            power = BatteryPilesState.dbl(remote, "workMode") == 1 ? number(str(remote, "chargePower")) : number(str(c, "maxPower"));
            minutes = (System.currentTimeMillis() - (long) BatteryPilesState.dbl(c, "chargeStart")) / 60000.0;
        }
        return Reply.obj("chargeStatus", status, "chargeStatusName", status > 0 && status < STATUS.length ? STATUS[status] : "",
                "powerNow", String.format(Locale.ROOT, "%.2f", power),
                "chargeEnergy", String.format(Locale.ROOT, "%.2f", power * minutes / 60),
                "chargeMinutes", String.valueOf((long) minutes));
    }

    private static boolean time(String t) {
        return t.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String name) {
        return BatteryPilesState.str(o, name);
    }
}
