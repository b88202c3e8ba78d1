// Part of the cloud stand-in server: the first main screen (plant lists, home statistics, alarm and message counts).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every answer is computed from the caller's plants (with their inverters and batteries), alarms and messages in
 * CloudState (and its company's offices in PlantServiceRoutes).
 */
final class HomeRoutes {
    private final CloudState state;

    HomeRoutes(CloudState state) {
        this.state = state;
    }

    void register(Router r) {
        r.on("GET app/monitor/plant/getEndUserPlantList", q -> Reply.ok(page(q, cards(q.account().plants))));
        r.on("GET app/monitor/plant/getTopPlantList", q -> Reply.ok(list(cards(filter(q, true, offices(q))))));
        r.on("GET app/monitor/plant/getPlantList", q -> Reply.ok(page(q, cards(filter(q, false, offices(q))))));
        r.on("GET api/v1/monitor/plant/getOnePlantInfo", q -> {
            JsonObject plant = state.plant(q.account(), q.param("plantUid", ""));
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            // The plant's currency: the one it was registered or set with, else its country's (or its owner's)
            String[] currency = PlantState.currency(string(plant, "currencyName", ""), string(plant, "countryCode", q.account().countryCode));
            JsonObject o = plant.deepCopy();
            o.addProperty("currencyName", string(plant, "currencyName", currency[0]));
            o.addProperty("currency", string(plant, "currency", currency[1]));
            return Reply.ok(o);
        });
        r.on("GET app/monitor/home/getHomePlantStatisticsData", q -> {
            int[] n = byState(q.account().plants, null);
            double capacity = 0;
            for (JsonObject p : q.account().plants) {
                capacity += number(p, "systemPower");
            }
            return Reply.ok(Reply.obj("plantNumTotal", n[0], "plantNumNormal", n[1], "plantNumAlarm", n[2], "plantNumOffline", n[3],
                    "plantNumNotMonitor", n[4], "plantNormalRate", rate(n[1], n[0]), "plantTotalCapacity", text(capacity)));
        });
        r.on("GET app/monitor/home/getHomeDeviceStatisticsData", q -> {
            int[] n = byState(q.account().plants, "inverterQuantity");
            return Reply.ok(Reply.obj("deviceNumTotal", n[0], "deviceNumNormal", n[1], "deviceNumAlarm", n[2], "deviceNumOffline", n[3],
                    "deviceNumNotMonitor", n[4], "deviceNormalRate", rate(n[1], n[0])));
        });
        r.on("GET app/monitor/home/getHomeBatteryStatisticsData", q -> {
            // Batteries of offline plants are offline; the others are on standby.
            int[] n = byState(q.account().plants, "batteryQuantity");
            return Reply.ok(Reply.obj("batteryNumTotal", n[0], "batteryNumCharging", 0, "batteryNumFullyCharged", 0,
                    "batteryNumDischarge", 0, "batteryNumStandby", n[0] - n[3], "batteryNumOffline", n[3],
                    "batteryOnlineRate", rate(n[0] - n[3], n[0])));
        });
        r.on("GET app/monitor/home/getHomeEneryStatisticsData", q -> {
            double[] sum = new double[4];
            String[] fields = {"todayEnergy", "monthEnergy", "yearEnergy", "totalEnergy"};
            for (JsonObject p : q.account().plants) {
                for (int i = 0; i < fields.length; i++) {
                    sum[i] += number(p, fields[i]);
                }
            }
            return Reply.ok(Reply.obj("todayPvEnergy", text(sum[0]), "monthPvEnergy", text(sum[1]),
                    "yearPvEnergy", text(sum[2]), "totalPvEnergy", text(sum[3])));
        });
        r.on("GET api/v1/alarm/user/getAlarmLevelCountInState", q -> {
            long[] level = new long[4];
            for (JsonObject a : q.account().alarms) {
                if (!q.params().containsKey("alarmCommonState") || q.param("alarmCommonState").equals(string(a, "alarmCommonState", "1"))) {
                    int l = (int) number(a, "alarmLevel");
                    level[l >= 1 && l <= 3 ? l : 3]++;
                }
            }
            return Reply.ok(Reply.obj("showFlag", true, "totalAlarmNum", level[1] + level[2] + level[3],
                    "urgentAlarmNum", level[3], "importantAlarmNum", level[2], "generalAlarmNum", level[1]));
        });
        r.on("GET api/v1/mgmsg/mgmsgmessage/getMsgStatictics", q -> {
            Map<String, int[]> types = new TreeMap<>();
            for (JsonObject m : q.account().messages) {
                int[] n = types.computeIfAbsent(string(m, "messageType", "0"), k -> new int[2]);
                n[0]++;
                n[1] += number(m, "readStatus") == 1 ? 1 : 0;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, int[]> e : types.entrySet()) {
                list.add(Reply.obj("messageType", Integer.parseInt(e.getKey()), "totalNum", e.getValue()[0], "readNum", e.getValue()[1]));
            }
            return Reply.ok(list);
        });
        r.on("GET api/v1/monitor/home/getHomeEquivalentHourRankList", q -> {
            List<JsonObject> plants = new ArrayList<>(q.account().plants);
            plants.sort((a, b) -> Double.compare(number(b, "todayEquivalentHours"), number(a, "todayEquivalentHours")));
            JsonArray list = new JsonArray();
            for (JsonObject p : plants.subList(0, Math.min(10, plants.size()))) {
                list.add(Reply.obj("plantUid", string(p, "plantUid", ""), "plantName", string(p, "plantName", ""),
                        "plantPic", string(p, "projectPic", ""), "equivalentHours", number(p, "todayEquivalentHours")));
            }
            return Reply.ok(list);
        });
    }

    /**
     * Installer lists: the top plants (isTop 1) come first, the paged list holds the rest. Filters sent:
     * searchKeyWord (name or number), runningState (states joined by commas), displayFavorited 1 (favourites only)
     * and the offices chosen (a plant without an officeId is in its owner's).
     */
    private static List<JsonObject> filter(CloudRequest q, boolean top, Set<String> offices) {
        String key = q.param("searchKeyWord", "").toLowerCase();
        List<String> states = Arrays.asList(q.param("runningState", "").split(","));
        boolean favourites = "1".equals(q.param("displayFavorited", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : q.account().plants) {
            boolean match = key.isEmpty() || string(p, "plantName", "").toLowerCase().contains(key)
                    || string(p, "plantNo", "").toLowerCase().contains(key);
            match &= q.param("runningState", "").isEmpty() || states.contains(String.valueOf((int) number(p, "runningState")));
            match &= !favourites || number(p, "isFavorite") == 1;
            match &= offices == null || offices.contains(string(p, "officeId", q.account().officeId));
            if (match && (number(p, "isTop") == 1) == top) {
                out.add(p);
            }
        }
        return out;
    }

    /** The offices chosen (searchOfficeIdArr, ids joined by commas) with those under them in the company's tree, or null for all. */
    private Set<String> offices(CloudRequest q) {
        if (q.param("searchOfficeIdArr", "").isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>(Arrays.asList(q.param("searchOfficeIdArr").split(",")));
        JsonObject root = PlantServiceRoutes.area(state).offices.get(q.account().officeId);
        if (root != null) {
            under(root, ids, false);
        }
        return ids;
    }

    private static void under(JsonObject office, Set<String> ids, boolean chosen) {
        chosen |= ids.contains(string(office, "officeId", ""));
        if (chosen) {
            ids.add(string(office, "officeId", ""));
        }
        if (office.has("children") && office.get("children").isJsonArray()) {
            for (JsonElement e : office.getAsJsonArray("children")) {
                under(e.getAsJsonObject(), ids, chosen);
            }
        }
    }

    /**
     * The plants as their cards read them, each unless the plant keeps its own: todayEquivalentHours (today's energy
     * in kWh over systemPower in kWp, 0 without one, as the inverter rows have it), soc (the mean batEnergyPercent of
     * its current batteries, only for a plant with batteries or of a storage type) and ifInstallPv (1 when one of its inverters takes PV:
     * any but AC-coupled, type 3; or, as the register form sends it, when the plant is a grid plant, type 0, or has a
     * system power, which the form asks only with PV).
     */
    private List<JsonObject> cards(List<JsonObject> plants) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plants) {
            JsonObject o = p.deepCopy();
            String uid = string(p, "plantUid", "");
            double kw = number(p, "systemPower");
            if (!o.has("todayEquivalentHours")) {
                o.addProperty("todayEquivalentHours", AnalysisRoutes.fmt(kw <= 0 ? 0 : number(p, "todayEnergy") / kw));
            }
            if (!o.has("soc")) {
                double sum = 0;
                int n = 0;
                for (JsonObject b : state.batteryPiles.batteries.values()) {
                    if (uid.equals(string(b, "plantUid", "")) && number(b, "isHistory") == 0) {
                        sum += number(b, "batEnergyPercent");
                        n++;
                    }
                }
                if (n > 0 || number(p, "type") != 0) {
                    o.addProperty("soc", text(n == 0 ? 0 : sum / n));
                }
            }
            if (!o.has("ifInstallPv")) {
                boolean pv = number(p, "type") == 0 || kw > 0;
                o.addProperty("ifInstallPv", pv || state.plantArea.inverters(uid).stream().anyMatch(i -> number(i, "type") != 3) ? 1 : 0);
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject page(CloudRequest q, List<JsonObject> plants) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        JsonObject o = list(plants.subList(Math.min(from, plants.size()), Math.min(from + size, plants.size())));
        o.addProperty("totalCount", plants.size());
        return o;
    }

    private static JsonObject list(List<JsonObject> plants) {
        JsonArray list = new JsonArray();
        plants.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Totals by runningState: [all, normal (1), alarm (2), offline (3), not monitored]; a count field weighs each plant. */
    private static int[] byState(List<JsonObject> plants, String countField) {
        int[] n = new int[5];
        for (JsonObject p : plants) {
            int count = countField == null ? 1 : (int) number(p, countField);
            int s = (int) number(p, "runningState");
            n[0] += count;
            n[s >= 1 && s <= 3 ? s : 4] += count;
        }
        return n;
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0" : text(Math.round(part * 1000.0 / whole) / 10.0);
    }

    private static String text(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static double number(JsonObject o, String name) {
        try {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String string(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
