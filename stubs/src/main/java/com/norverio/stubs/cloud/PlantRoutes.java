// Part of the cloud stand-in server: plants (register, edit, delete, favourites, top), their devices and inverters,
// visitors, load modules, Shelly sockets, the plant's charger page and heat pumps.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Every answer is computed from the caller's plants in CloudState and from PlantState. */
final class PlantRoutes {
    private final CloudState state;
    private final PlantState plants;

    PlantRoutes(CloudState state) {
        this.state = state;
        this.plants = state.plantArea;
    }

    void register(Router r) {
        // Plant list card actions
        r.on("POST app/monitor/plantFavorite/addFavoritePlant", q -> set(q, "isFavorite", 1));
        r.on("POST app/monitor/plantFavorite/deleteFavoritePlant", q -> set(q, "isFavorite", 0));
        r.on("GET app/monitor/plantTopRecord/addPlantTopRecord", q -> set(q, "isTop", 1));
        r.on("GET app/monitor/plantTopRecord/deletePlantTopRecord", q -> set(q, "isTop", 0));
        r.on("POST app/monitor/plant/deletePlant", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            q.account().plants.remove(plant);
            plants.inverters.remove(q.param("plantUid"));
            return Reply.ok(null);
        });

        // Registering and editing a plant
        r.on("GET app/monitor/plant/checkFirstScanSnInfo", q -> {
            JsonObject device = plants.devices.get(q.param("deviceSn", ""));
            if (device == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject info = Reply.obj("deviceExist", 1, "deviceSn", str(device, "deviceSn"), "deviceType", 0,
                    "ratedPower", str(device, "ratedPower"), "isBindPlant", ownerOf(str(device, "deviceSn")) == null ? 0 : 1,
                    "isShowRatedPower", 1);
            return Reply.ok(Reply.obj("snType", 1, "ifCMPDevice", 0, "ifCommercialDevice", 0, "hasCharger", 0, "inverterInfo", info));
        });
        r.on("POST api/v1/monitor/plant/validateDeviceSnList", q -> {
            JsonArray list = JsonParser.parseString(q.param("devices", "[]")).getAsJsonArray();
            int plantType = 0;
            for (JsonElement e : list) {
                String sn = e.getAsJsonObject().has("deviceSn") ? e.getAsJsonObject().get("deviceSn").getAsString() : "";
                if (ownerOf(sn) != null) {
                    return Reply.error(Reply.BAD_PARAM, "The device " + sn + " is already in a plant");
                }
                JsonObject device = plants.devices.get(sn);
                if (device != null) {
                    plantType = Math.max(plantType, (int) num(device, "type"));
                }
            }
            return Reply.ok(Reply.obj("plantType", plantType, "isParallelShow", list.size() > 1 ? 1 : 0));
        });
        // The cities of a country (parentCode) whose name holds cityName
        r.on("GET api/v1/sys/area/countryCityList", q -> {
            String name = q.param("cityName", "").toLowerCase();
            JsonArray list = new JsonArray();
            for (String[] c : PlantState.CITIES) {
                if (c[0].equalsIgnoreCase(q.param("parentCode", "")) && c[2].toLowerCase().contains(name)) {
                    list.add(Reply.obj("code", c[1], "name", c[2]));
                }
            }
            for (String[] c : PlantDeviceState.AU_CITIES) {
                if ("AU".equalsIgnoreCase(q.param("parentCode", "")) && c[0].toLowerCase().contains(name)) {
                    list.add(Reply.obj("code", "AU-" + c[2] + "-" + c[3], "name", c[0]));
                }
            }
            return Reply.ok(list);
        });
        r.on("GET app/monitor/plant/getDefaultGridPrice", q -> Reply.ok(Reply.obj("defaultGridPrice", "0.5")));
        r.on("POST api/v1/monitor/plant/addPlant", q -> {
            if (q.param("plantName", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "The plant name is missing");
            }
            JsonObject plant = new JsonObject();
            copyParams(q, plant);
            plant.addProperty("type", q.intParam("type", 0));
            plant.addProperty("enableEdit", 1);
            plant.addProperty("enableNavigation", q.param("latitude", "").isEmpty() ? 0 : 1);
            String uid = state.addPlant(q.account().loginName, plant);
            List<JsonObject> inverters = plants.inverters(uid);
            String[] sns = q.param("deviceSnArr", "").split(",");
            String[] powers = q.param("powerArr", "").split(",");
            for (int i = 0; i < sns.length; i++) {
                if (!sns[i].trim().isEmpty()) {
                    inverters.add(inverter(sns[i].trim(), i < powers.length ? powers[i].trim() : "", q.intParam("type", 0)));
                }
            }
            state.plant(q.account(), uid).addProperty("inverterQuantity", inverters.size());
            return Reply.ok(uid);
        });
        r.on("POST api/v1/monitor/plant/editPlant", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            copyParams(q, plant);
            if (q.params().containsKey("type")) {
                plant.addProperty("type", q.intParam("type", 0));
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/plant/getManagementPlantInfo", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            JsonObject o = plant.deepCopy();
            o.addProperty("inverterQuantity", plants.inverters(str(plant, "plantUid")).size());
            o.addProperty("visitorQuantity", visitors(str(plant, "plantUid")).size());
            o.addProperty("roleType", q.account().userType);
            o.addProperty("enableOwnerEdit", 1);
            o.addProperty("enableShare", 1);
            return Reply.ok(o);
        });
        r.on("POST app/monitor/plant/editOwnerInformation", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            for (String f : new String[]{"ownerName", "ownerEmail", "ownerPhone"}) {
                plant.addProperty(f, q.param(f, ""));
            }
            return Reply.ok(null);
        });
        r.on("GET app/monitor/plant/getEnduserManagementPlantList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : page(q, q.account().plants)) {
                JsonObject o = p.deepCopy();
                if (!o.has("plantAccessNature")) {
                    o.addProperty("plantAccessNature", 1);
                }
                o.addProperty("inverterQuantity", plants.inverters(str(p, "plantUid")).size());
                o.addProperty("visitorQuantity", visitors(str(p, "plantUid")).size());
                list.add(o);
            }
            return Reply.ok(Reply.obj("list", list));
        });
        // Homes: plants without devices (isPlant 0) that an end user names
        r.on("POST api/v1/mobileStorage/addPlantHome", q -> {
            if (q.param("plantName", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "The home name is missing");
            }
            String uid = state.addPlant(q.account().loginName, Reply.obj("plantName", q.param("plantName"), "isPlant", 0));
            return Reply.ok(Reply.obj("plantUid", uid));
        });
        r.on("POST api/v1/mobileStorage/editPlantHome", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The home does not exist");
            }
            plant.addProperty("plantName", q.param("plantName", ""));
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/plant/editEndUserPlantSort", q -> {
            JsonArray sort = JsonParser.parseString(q.param("changePlantsStr", "[]")).getAsJsonArray();
            List<JsonObject> list = q.account().plants;
            for (JsonElement e : sort) {
                JsonObject p = state.plant(q.account(), e.getAsJsonObject().get("plantUid").getAsString());
                int to = e.getAsJsonObject().get("sort").getAsInt() - 1;
                if (p != null && to >= 0 && to < list.size()) {
                    list.remove(p);
                    list.add(to, p);
                }
            }
            return Reply.ok(null);
        });

        // Devices and inverters of a plant
        r.on("GET api/v1/monitor/device/getPlantDeviceTypeList", q -> {
            JsonArray types = new JsonArray();
            devices(q.param("plantUid", "")).stream().map(d -> (int) num(d, "deviceType")).distinct()
                    .forEach(t -> types.add(Reply.obj("type", t)));
            return Reply.ok(types);
        });
        r.on("GET app/monitor/device/getPlantDeviceList", q -> {
            int type = q.intParam("deviceListType", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : devices(q.param("plantUid", ""))) {
                if (type == 0 || type == num(d, "deviceType")) {
                    all.add(d);
                }
            }
            JsonArray list = new JsonArray();
            page(q, all).forEach(list::add);
            return Reply.ok(list);
        });
        r.on("POST api/v1/monitor/device/addDevice", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            String sn = q.param("deviceSn", "");
            if (sn.isEmpty() || ownerOf(sn) != null) {
                return Reply.error(Reply.BAD_PARAM, "The device is missing or already in a plant");
            }
            JsonObject inv = inverter(sn, q.param("power", ""), (int) num(plant, "type"));
            inv.addProperty("aliases", q.param("aliases", sn));
            plants.inverters(str(plant, "plantUid")).add(inv);
            if (!q.param("plantSystemPower", "").isEmpty()) {
                plant.addProperty("systemPower", q.param("plantSystemPower"));
            }
            plant.addProperty("inverterQuantity", plants.inverters(str(plant, "plantUid")).size());
            return Reply.ok(null);
        });
        r.on("POST app/monitor/device/editDevice", q -> {
            JsonObject inv = ownInverter(q, q.param("deviceSn", ""));
            if (inv == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            if (q.params().containsKey("aliases")) {
                inv.addProperty("aliases", q.param("aliases"));
            }
            if (q.params().containsKey("power")) {
                inv.addProperty("ratePower", q.param("power"));
            }
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/device/deleteDevice", q -> {
            JsonObject inv = ownInverter(q, q.param("deviceSn", ""));
            if (inv == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            JsonObject plant = state.plant(q.account(), ownerOf(str(inv, "deviceSn")));
            plants.inverters(str(plant, "plantUid")).remove(inv);
            plant.addProperty("inverterQuantity", plants.inverters(str(plant, "plantUid")).size());
            return Reply.ok(null);
        });
        r.on("GET app/monitor/device/getDeviceInfoWhenReplaceDevice", q -> {
            JsonObject device = plants.devices.get(q.param("deviceSn", ""));
            if (device == null || ownerOf(str(device, "deviceSn")) != null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist or is already in a plant");
            }
            return Reply.ok(Reply.obj("deviceSn", str(device, "deviceSn"), "ratePower", str(device, "ratedPower")));
        });
        r.on("POST app/monitor/device/replaceDevice", q -> {
            JsonObject old = ownInverter(q, q.param("replacedSn", ""));
            String sn = q.param("deviceSn", "");
            if (old == null || sn.isEmpty() || ownerOf(sn) != null) {
                return Reply.error(Reply.BAD_PARAM, "Cannot replace the device");
            }
            plants.replacements.add(Reply.obj("plantUid", q.param("plantUid", ""), "deviceSn", sn, "replacedSn", str(old, "deviceSn"),
                    "power", q.param("power", ""), "replacedPower", str(old, "ratePower"), "replaceTime", now()));
            old.addProperty("deviceSn", sn);
            old.addProperty("aliases", sn);
            old.addProperty("ratePower", q.param("power", ""));
            return Reply.ok(null);
        });
        r.on("GET app/monitor/device/getReplacedHistoryDeviceInfo", q -> {
            for (int i = plants.replacements.size() - 1; i >= 0; i--) {
                JsonObject rec = plants.replacements.get(i);
                String sn = q.param("deviceSn", "");
                if (sn.equals(str(rec, "deviceSn")) || sn.equals(str(rec, "replacedSn"))) {
                    return Reply.ok(rec);
                }
            }
            return Reply.error(Reply.NOT_FOUND, "The replacement does not exist");
        });

        // Warranties of the caller's inverters: 1 under warranty until the end date, 0 after, 2 without one
        r.on("GET api/v1/monitor/warranty/getWarrantyList", q -> {
            String key = q.param("keyword", "").toLowerCase();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : q.account().plants) {
                for (JsonObject inv : plants.inverters(str(p, "plantUid"))) {
                    String sn = str(inv, "deviceSn");
                    JsonObject device = plants.devices.get(sn);
                    String end = str(device, "warrantyEndDate");
                    int under = end.isEmpty() ? 2 : end.compareTo(today) >= 0 ? 1 : 0;
                    if (sn.toLowerCase().contains(key) && q.param("warrantyStatus", "" + under).equals("" + under)) {
                        all.add(Reply.obj("type", 1, "sn", sn, "plantName", str(p, "plantName"), "isShowDeviceWarranty", end.isEmpty() ? 0 : 1,
                                "deviceWarrantyPeriod", str(device, "warrantyPeriod"), "deviceWarrantyEndDate", end,
                                "isDeviceUnderWarranty", under, "isBatDischarCapNormal", -1));
                    }
                }
            }
            JsonArray list = new JsonArray();
            page(q, all).forEach(list::add);
            return Reply.ok(list);
        });

        // Load monitoring modules
        r.on("GET app/monitor/plantMeterModule/getPlantMeterModuleList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : plants.meterModules) {
                if (q.param("plantUid", "").equals(str(m, "plantUid"))) {
                    list.add(m);
                }
            }
            return Reply.ok(list);
        });

        r.on("POST app/monitor/plantMeterModule/addPlantMeterModule", q -> {
            if (plant(q) == null || q.param("moduleSn", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such plant or module");
            }
            plants.meterModules.add(Reply.obj("plantUid", q.param("plantUid"), "moduleSn", q.param("moduleSn")));
            return Reply.ok(null);
        });
        r.on("POST app/monitor/plantMeterModule/deletePlantMeterModule", q -> {
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            boolean removed = plants.meterModules.removeIf(m -> str(m, "plantUid").equals(q.param("plantUid", ""))
                    && str(m, "moduleSn").equals(q.param("moduleSn", "")) && plant(q) != null);
            return removed ? Reply.ok(null) : Reply.error(Reply.NOT_FOUND, "The module does not exist");
        });

        // Third-party brands a plant can add devices of, and whether the plant has bound its account
        r.on("GET api/v1/thirdPart/brand/queryList", q -> {
            if (plant(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            Set<String> bound = plants.boundBrands.getOrDefault(q.param("plantUid"), Collections.emptySet());
            JsonArray list = new JsonArray();
            for (String[] b : PlantState.BRANDS) {
                if (b[3].equals(q.param("brandFlag", "0"))) {
                    list.add(Reply.obj("id", b[0], "brand", b[1], "brandName", b[2], "bound", bound.contains(b[0]),
                            "loginUrl", q.baseUrl() + "brand/" + b[1] + "/login", "authorizeUrl", q.baseUrl() + "brand/" + b[1] + "/authorize"));
                }
            }
            return Reply.ok(Reply.obj("list", list));
        });
        r.on("GET api/v1/monitor/plantShelly/listShellyBrandDevice", q -> {
            JsonArray list = new JsonArray();
            for (String t : PlantState.SHELLY_TYPES) {
                list.add(Reply.obj("deviceTypeName", t, "deviceTypeImg", ""));
            }
            return Reply.ok(list);
        });

        // Shelly sockets of the caller's plants
        r.on("GET api/v1/monitor/plantShelly/getShellyDetail", q -> {
            JsonObject d = shelly(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject o = d.deepCopy();
            o.addProperty("updateDate", now());
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/plantShelly/openOrCloseShelly", q -> {
            JsonObject d = shelly(q);
            if (d == null || num(d, "deviceState") == 4) {
                return Reply.error(Reply.BAD_PARAM, "The device is offline");
            }
            boolean on = q.intParam("enable", 0) == 1;
            d.addProperty("deviceState", on ? 1 : 2);
            if (!on) {
                d.addProperty("power", "0");
                d.addProperty("current", "0");
            }
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/plantShelly/editPlantShelly", q -> {
            JsonObject d = shelly(q);
            if (d == null || q.param("deviceName", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such device or name");
            }
            d.addProperty("deviceName", q.param("deviceName"));
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/plantShelly/unbindPlantShelly", q -> {
            JsonObject d = shelly(q);
            return d != null && plants.shellies.remove(d) ? Reply.ok(null) : Reply.error(Reply.NOT_FOUND, "The device does not exist");
        });

        // EV chargers of the caller's plants (the chargers PilesRoutes keeps), as the plant's charger page reads them
        r.on("GET api/v1/monitor/charger/getChargerChargePageInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(chargePage(c));
        });
        r.on("GET api/v1/monitor/charger/getChargerRunData", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(chargePage(c));
        });
        r.on("POST api/v1/monitor/charger/chargerChargeSwitch", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            int status = (int) num(c, "chargeStatus");
            boolean start = q.intParam("operType", 0) == 1;
            if (start ? !(status == 3 || status == 5 || status == 7) : status != 4) {
                return Reply.error(Reply.BAD_PARAM, "The charger cannot " + (start ? "start" : "stop") + " now");
            }
            if (start) {
                c.addProperty("chargeStart", System.currentTimeMillis());
                c.addProperty("chargerWorkMode", q.intParam("chargerWorkMode", 0));
            }
            c.addProperty("chargeStatus", start ? 4 : 5);
            return Reply.ok(null);
        });

        // Heat pumps of the caller's plants
        r.on("GET api/v1/phnixHeatPump/device/getHeatPumpDetail", q -> {
            JsonObject h = heatPump(q);
            if (h == null) {
                return Reply.error(Reply.NOT_FOUND, "The heat pump does not exist");
            }
            // The AI strategy as aiStrategyOnOff left it: 0 off, 1 on and the pump online, 2 on and the pump offline
            JsonElement ai = state.energy.saving(str(h, "plantUid")).get("heatPump_" + str(h, "deviceCode"));
            boolean aiOn = ai != null && "true".equals(str(ai.getAsJsonObject(), "onOff"));
            JsonObject o = Reply.obj("accessTokenExpire", false, "aiSettingStatus", !aiOn ? 0 : "ONLINE".equals(str(h, "deviceStatus")) ? 1 : 2);
            o.add("brandBean", Reply.obj("id", str(h, "brandId"), "brand", "phnix", "bound", true));
            o.add("heatPumpBean", h);
            return Reply.ok(o);
        });
        r.on("POST api/v1/phnixHeatPump/device/control/powerOn", q -> heatPumpControl(q, "powerStatus", "ON"));
        r.on("POST api/v1/phnixHeatPump/device/control/powerShutdown", q -> heatPumpControl(q, "powerStatus", "OFF"));
        r.on("POST api/v1/phnixHeatPump/device/control/heatMode", q -> heatPumpControl(q, "heatMode", q.param("mode", "")));
        r.on("POST api/v1/phnixHeatPump/device/control/setTargetTemp", q -> {
            JsonObject h = heatPump(q);
            for (String f : new String[]{"coolTargetTemp", "heatTargetTemp", "hotWaterTargetTemp"}) {
                String v = q.param(f, "");
                if (h != null && !v.isEmpty()) {
                    double t = Double.parseDouble(v);
                    if (t < num(h, f + "RangeStart") || t > num(h, f + "RangeEnd")) {
                        return Reply.error(Reply.BAD_PARAM, "The temperature is out of range");
                    }
                    h.addProperty(f, v);
                }
            }
            return h == null ? Reply.error(Reply.NOT_FOUND, "The heat pump does not exist") : Reply.ok(null);
        });

        // Untreated (open) alarms: all of the caller's (countType 1) or one plant's (countType 2)
        r.on("GET api/v1/alarm/user/getUntreatedAlarmNum", q -> {
            long n = 0;
            for (JsonObject a : q.account().alarms) {
                if ((q.intParam("countType", 1) == 1 || q.param("plantUid", "").equals(str(a, "plantUid")))
                        && (str(a, "alarmCommonState").isEmpty() || "1".equals(str(a, "alarmCommonState")))) {
                    n++;
                }
            }
            return Reply.ok(n);
        });

        // The plant's physical data view and the day's PV power curve behind it
        r.on("GET api/v1/monitor/dataViews/getPlantDataViews", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            JsonObject layout = plants.dataViews.get(str(plant, "plantUid"));
            if (layout == null) {
                return Reply.ok(Reply.obj("plantUid", str(plant, "plantUid")));
            }
            JsonObject view = layout.deepCopy();
            view.addProperty("plantUid", str(plant, "plantUid"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : view.has("groups") ? view.remove("groups").getAsJsonArray() : new JsonArray()) {
                JsonObject g = e.getAsJsonObject();
                JsonObject config = new JsonObject();
                for (JsonElement c : g.has("cells") ? g.remove("cells").getAsJsonArray() : new JsonArray()) {
                    config.add(str(c.getAsJsonObject(), "id"), c);
                }
                g.addProperty("groupConfig", config.toString());
                groups.add(g);
            }
            view.add("groupList", groups);
            return Reply.ok(view);
        });
        r.on("GET api/v1/monitor/dataViews/getPlantPowerAndPVPowerCurve", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            String day = q.param("dataTime", "");
            List<String> times = new ArrayList<>();
            Map<String, List<JsonObject>> bySeries = new TreeMap<>();
            for (JsonObject p : plants.pvReadings) {
                if (str(plant, "plantUid").equals(str(p, "plantUid")) && str(p, "time").startsWith(day + " ")) {
                    String t = str(p, "time").substring(day.length() + 1);
                    if (!times.contains(t)) {
                        times.add(t);
                    }
                    bySeries.computeIfAbsent(str(p, "deviceSn") + "_" + str(p, "name"), k -> new ArrayList<>()).add(p);
                }
            }
            if (times.isEmpty()) {
                return Reply.ok(null);
            }
            Collections.sort(times);
            double[] total = new double[times.size()];
            JsonObject yAxis = new JsonObject();
            for (Map.Entry<String, List<JsonObject>> e : bySeries.entrySet()) {
                double[][] v = new double[3][times.size()];
                for (JsonObject p : e.getValue()) {
                    int i = times.indexOf(str(p, "time").substring(day.length() + 1));
                    v[0][i] = num(p, "power");
                    v[1][i] = num(p, "volt");
                    v[2][i] = num(p, "signal");
                    total[i] += v[0][i];
                }
                yAxis.add(e.getKey(), series(e.getKey(), "W", v[0]));
                yAxis.add(e.getKey() + "_Volt", series(e.getKey(), "V", v[1]));
                yAxis.add(e.getKey() + "_Signal", series(e.getKey(), "", v[2]));
            }
            yAxis.add("TotalPVPower", series("Total PV power", "W", total));
            JsonArray coordinates = new JsonArray();
            times.forEach(coordinates::add);
            JsonObject xAxis = Reply.obj("name", day);
            xAxis.add("coordinateList", coordinates);
            JsonObject curve = new JsonObject();
            curve.add("xAxis", xAxis);
            curve.add("yAxis", yAxis);
            return Reply.ok(curve);
        });

        // Visitors
        r.on("GET api/v1/monitor/plantShare/getVisitorList", q -> {
            JsonArray list = new JsonArray();
            page(q, visitors(q.param("plantUid", ""))).forEach(v -> {
                JsonObject o = v.deepCopy();
                o.addProperty("sharePermissionName", PlantState.PERMISSIONS[(int) num(v, "sharePermission") == 2 ? 1 : 0][1]);
                list.add(o);
            });
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/plantShare/getPermissionList", q -> {
            JsonArray list = new JsonArray();
            for (String[] p : PlantState.PERMISSIONS) {
                list.add(Reply.obj("permissionType", Integer.parseInt(p[0]), "permissionName", p[1], "permissionTip", p[2]));
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/monitor/plantShare/editVisitor", q -> {
            JsonObject v = visitor(q.param("shareId", ""));
            if (v == null) {
                return Reply.error(Reply.NOT_FOUND, "The visitor does not exist");
            }
            v.addProperty("sharePermission", q.intParam("permissionType", 1));
            return Reply.ok(null);
        });
        // Inviting a visitor makes the visitor's account, which then sees the plant as shared with it
        r.on("POST api/v1/monitor/plantShare/addPlantVisitorByPhone", q -> {
            String phone = q.param("phone", "");
            if (plant(q) == null || phone.isEmpty() || q.param("password", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such plant, or the phone or password is missing");
            }
            if (state.account(phone) != null) {
                return Reply.error(Reply.ACCOUNT_EXISTS, "The account already exists");
            }
            if (!state.checkCode(phone, q.param("smsCode"), true)) {
                return Reply.error(Reply.BAD_CODE, "Wrong verification code");
            }
            return Reply.ok(share(q, state.addAccount(phone, phone, "", q.param("password"), "EndUser")));
        });
        r.on("POST api/v1/monitor/plantShare/addPlantVisitorByEmail", q -> {
            String email = q.param("email", "");
            String loginName = q.param("loginName", "");
            String[] country = CloudState.country(q.param("countryCode"));
            if (plant(q) == null || email.isEmpty() || loginName.isEmpty() || q.param("password", "").isEmpty() || country == null) {
                return Reply.error(Reply.BAD_PARAM, "No such plant, or the name, e-mail, password or country is missing");
            }
            if (state.account(email) != null || state.account(loginName) != null) {
                return Reply.error(Reply.ACCOUNT_EXISTS, "The account already exists");
            }
            CloudState.Account a = state.addAccount(loginName, "", email, q.param("password"), "EndUser");
            a.countryCode = country[0];
            a.timeZone = q.param("timeZone", country[2]);
            a.allowedToPushMail = q.intParam("allowedToPushMail", 0);
            return Reply.ok(share(q, a));
        });
        r.on("POST api/v1/monitor/plantShare/deleteSharePlant", q -> {
            JsonObject plant = plant(q);
            if (plant == null || num(plant, "isShared") != 1) {
                return Reply.error(Reply.BAD_PARAM, "Not a plant shared with you");
            }
            q.account().plants.remove(plant);
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/plantShare/deleteVisitor", q -> {
            JsonObject v = visitor(q.param("shareId", ""));
            if (v == null) {
                return Reply.error(Reply.NOT_FOUND, "The visitor does not exist");
            }
            plants.visitors.remove(v);
            return Reply.ok(null);
        });
        registerLoad(r);
    }

    /** The load screens of commercial plants: EMS modules, energy meters, diesel generators, air conditioning. */
    private void registerLoad(Router r) {
        r.on("GET api/v1/monitor/plant/ems/getMeterDetail", q -> {
            JsonObject d = load(q, 7, "deviceSn");
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The meter does not exist");
            }
            JsonObject o = d.deepCopy();
            o.addProperty("sn", str(d, "deviceSn"));
            o.addProperty("meterType", str(d, "meterModel"));
            o.add("secMeterList", d.has("phases") ? d.get("phases") : new JsonArray());
            double power = 0;
            double apparent = 0;
            for (JsonElement e : o.getAsJsonArray("secMeterList")) {
                power += num(e.getAsJsonObject(), "power");
                apparent += num(e.getAsJsonObject(), "volt") * num(e.getAsJsonObject(), "curr");
            }
            o.addProperty("secTotalGridPower", AnalysisRoutes.fmt(power));
            o.addProperty("secTotalGridPowerfactor", apparent == 0 ? "0" : String.format(Locale.ROOT, "%.2f", power / apparent));
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/plant/ems/editEmsMeter", q -> {
            JsonObject d = load(q, 7, "deviceSn");
            if (d == null || q.param("deviceName", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such meter or name");
            }
            d.addProperty("meterName", q.param("deviceName"));
            return Reply.ok(null);
        });
        // The meter's power readings of the day sent (chartDay yyyy-MM-dd)
        r.on("GET app/monitor/plant/chart/getMeterChartData", q -> {
            JsonObject d = load(q, 7, "deviceSn");
            return d == null ? Reply.error(Reply.NOT_FOUND, "The meter does not exist") : Reply.ok(dayCurve(d, q.param("chartDay", "")));
        });

        // Diesel generators: the power is the sum of the three phases' active power
        r.on("GET api/v1/monitor/device/dieselHomePage", q -> {
            JsonObject d = load(q, 10, "deviceSn");
            return d == null ? Reply.error(Reply.NOT_FOUND, "The diesel generator does not exist") : Reply.ok(diesel(d));
        });
        r.on("GET api/v1/monitor/plant/chart/getDieselDetail", q -> {
            JsonObject d = load(q, 10, "deviceSn");
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The diesel generator does not exist");
            }
            JsonObject o = diesel(d);
            o.addProperty("updateTime", now());
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/plant/chart/getDieselPowerChart", q -> {
            JsonObject d = load(q, 10, "deviceSn");
            return d == null ? Reply.error(Reply.NOT_FOUND, "The diesel generator does not exist") : Reply.ok(dayCurve(d, q.param("chartDay", "")));
        });

        // A battery cabinet's air conditioner (8), fire control (9) and liquid cooling (15), by SN, cluster and group:
        // each one's status and its alarms still active (alarmStatus 1) under the field names of its kind
        r.on("GET api/v1/commercial/getAirConditioningBasicInfo", q -> {
            JsonObject o = null;
            for (JsonObject d : plants.loadDevices) {
                int type = (int) num(d, "deviceType");
                int kind = type == 8 ? 0 : type == 9 ? 1 : type == 15 ? 2 : -1;
                if (kind < 0 || !str(d, "deviceSn").equals(q.param("deviceSn", "")) || state.plant(q.account(), str(d, "plantUid")) == null
                        || !q.param("clusterNum", str(d, "batClusterNum")).equals(str(d, "batClusterNum"))
                        || !q.param("groupNum", str(d, "batGroupNum")).equals(str(d, "batGroupNum"))) {
                    continue;
                }
                if (o == null) {
                    o = d.deepCopy();
                }
                JsonArray alarms = new JsonArray();
                for (JsonElement e : d.has("alarms") ? d.getAsJsonArray("alarms") : new JsonArray()) {
                    if (num(e.getAsJsonObject(), "alarmStatus") == 1) {
                        alarms.add(e);
                    }
                }
                o.add(CABINET_FIELDS[kind][0], d.has("status") ? d.get("status") : new JsonArray());
                o.add(CABINET_FIELDS[kind][1], alarms);
                o.addProperty(CABINET_FIELDS[kind][2], String.valueOf(alarms.size()));
            }
            return o == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok(o);
        });

        // EMS modules: detail, name and bound devices, removal
        r.on("GET api/v1/monitor/plant/ems/getEmsDetail", q -> {
            JsonObject d = load(q, 6, "emsModuleSn");
            return d == null ? Reply.error(Reply.NOT_FOUND, "The module does not exist") : Reply.ok(ems(d));
        });
        r.on("GET api/v1/monitor/plant/ems/checkModuleAndDeviceList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject device : plants.devices.values()) {
                if (q.param("deviceSn", "").equals(str(device, "moduleSn"))) {
                    String owner = ownerOf(str(device, "deviceSn"));
                    list.add(Reply.obj("deviceSn", str(device, "deviceSn"), "aliases", str(device, "deviceSn"), "deviceType", 1,
                            "ratedPower", str(device, "ratedPower"), "slaveAddress", str(device, "slaveAddress"),
                            "bindPlantStatus", owner == null || owner.equals(q.param("plantUid", "")) ? 1 : 2));
                }
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/monitor/plant/ems/savePlantEmsInfo", q -> {
            JsonObject plant = plant(q);
            String sn = q.param("emsModuleSn", "");
            if (plant == null || sn.isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such plant or module");
            }
            JsonArray bind = JsonParser.parseString(q.param("moduleBindInfoStr", "[]")).getAsJsonArray();
            for (JsonElement e : bind) {
                String owner = ownerOf(str(e.getAsJsonObject(), "deviceSn"));
                if (owner != null && !owner.equals(q.param("plantUid"))) {
                    return Reply.error(Reply.BAD_PARAM, "The device " + str(e.getAsJsonObject(), "deviceSn") + " is already in a plant");
                }
            }
            JsonObject d = load(q, 6, "emsModuleSn");
            if (d == null) {
                JsonObject known = plants.devices.get(sn);
                d = Reply.obj("plantUid", q.param("plantUid"), "deviceType", 6, "deviceSn", sn, "emsModuleName", sn,
                        "emsModel", str(known, "model"), "runStatus", 1);
                plants.loadDevices.add(d);
            }
            if (!q.param("emsModuleName", "").isEmpty()) {
                d.addProperty("emsModuleName", q.param("emsModuleName"));
            }
            List<JsonObject> inverters = plants.inverters(q.param("plantUid"));
            for (JsonElement e : bind) {
                JsonObject b = e.getAsJsonObject();
                if (ownerOf(str(b, "deviceSn")) == null) {
                    JsonObject inv = inverter(str(b, "deviceSn"), str(b, "ratedPower"), (int) num(plant, "type"));
                    inv.addProperty("aliases", str(b, "aliases").isEmpty() ? str(b, "deviceSn") : str(b, "aliases"));
                    inverters.add(inv);
                }
            }
            plant.addProperty("inverterQuantity", inverters.size());
            return Reply.ok(null);
        });
        // deleteDeviceFlag 1 also removes the plant's inverters that sit behind the module
        r.on("POST api/v1/monitor/plant/ems/deletePlantEms", q -> {
            JsonObject d = load(q, 6, "emsModuleSn");
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The module does not exist");
            }
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            plants.loadDevices.remove(d);
            if (q.intParam("deleteDeviceFlag", 0) == 1) {
                plants.inverters(str(d, "plantUid")).removeIf(inv -> str(d, "deviceSn").equals(str(plants.devices.get(str(inv, "deviceSn")), "moduleSn")));
            }
            return Reply.ok(null);
        });
    }

    /** Status list, alarm list and alarm count fields of an air conditioner, fire control and liquid cooling. */
    private static final String[][] CABINET_FIELDS = {{"acStatus", "acAlarmInfo", "acAlarmInfoCount"},
            {"cm2FireStatus", "cm2FireFightingAlarmList", "cm2FireFightingAlarmCount"},
            {"cm2LciStatus", "cm2LiquidCoolingAlarmList", "cm2LiquidCoolingAlarmCount"}};

    /** A diesel generator (DieselGeneratorBean / DieselDetailBean) with its power from its phases. */
    private static JsonObject diesel(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("associateDeviceSn", str(d, "deviceSn"));
        o.addProperty("powerWatt", AnalysisRoutes.fmt(num(d, "rGenPowerWatt") + num(d, "sGenPowerWatt") + num(d, "tGenPowerWatt")));
        return o;
    }

    /** A device's power readings (time yyyy-MM-dd HH:mm, power W) of one day as a ChartMultiDataModel. */
    private static JsonObject dayCurve(JsonObject d, String chartDay) {
        TreeMap<String, Double> day = new TreeMap<>();
        for (JsonElement e : d.has("readings") ? d.getAsJsonArray("readings") : new JsonArray()) {
            String time = str(e.getAsJsonObject(), "time");
            if (time.startsWith(chartDay + " ")) {
                day.put(time.substring(11), num(e.getAsJsonObject(), "power"));
            }
        }
        JsonArray x = new JsonArray();
        JsonArray data = new JsonArray();
        day.forEach((time, power) -> {
            x.add(time);
            data.add(AnalysisRoutes.fmt(power));
        });
        JsonObject power = Reply.obj("groupType", 1, "groupName", "Power", "legendName", "Power", "tagName", "Power",
                "legendKey", "Power", "unit", "W", "defaultShow", 1);
        power.add("dataList", data);
        JsonObject xAxis = Reply.obj("name", chartDay);
        xAxis.add("coordinateList", x);
        JsonObject model = new JsonObject();
        model.add("xAxis", xAxis);
        JsonArray y = new JsonArray();
        y.add(power);
        model.add("yAxis", y);
        return model;
    }

    private JsonObject ems(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("emsModuleSn", str(d, "deviceSn"));
        return o;
    }

    /** The caller's commercial device of the type whose SN the request sends under snParam. */
    private JsonObject load(CloudRequest q, int type, String snParam) {
        for (JsonObject d : plants.loadDevices) {
            if (num(d, "deviceType") == type && str(d, "deviceSn").equals(q.param(snParam, ""))
                    && q.param("plantUid", str(d, "plantUid")).equals(str(d, "plantUid")) && state.plant(q.account(), str(d, "plantUid")) != null) {
                return d;
            }
        }
        return null;
    }

    /** A commercial device's list row: the row bean of its type. */
    private JsonObject loadRow(JsonObject d) {
        int type = (int) num(d, "deviceType");
        switch (type) {
            case 6:
                return row(type, "emsModuleData", ems(d));
            case 7:
                double power = 0;
                for (JsonElement e : d.has("phases") ? d.getAsJsonArray("phases") : new JsonArray()) {
                    power += num(e.getAsJsonObject(), "power");
                }
                return row(type, "electricMeterData", Reply.obj("meterSn", str(d, "deviceSn"), "meterName", str(d, "meterName"),
                        "meterModel", str(d, "meterModel"), "meterType", (int) num(d, "meterTypeValue"), "emsModuleSn", str(d, "emsModuleSn"),
                        "totalFeedInEnergy", str(d, "impEp"), "totalSellEnergy", str(d, "expEp"), "totalGridPower", AnalysisRoutes.fmt(power),
                        "newMeterFlag", (int) num(d, "newMeterFlag")));
            case 10:
                return row(type, "dieselBean", diesel(d));
            default:
                return row(type, type == 8 ? "airConditioningListBean" : type == 9 ? "fireFightingListBean" : "cm2LiquidCoolingBean", d);
        }
    }

    /**
     * The inverter detail (getOneDeviceInfo), registered after the remote calls: an inverter of a plant
     * of the caller (Authorization) is answered from its plant; any other SN goes to the route it replaces.
     * The same for the plant of a device (getDevicePlantInfo) after the EMS calls.
     */
    void registerDetail(Router r) {
        Router.Route other = r.find("GET", "app/monitor/device/getOneDeviceInfo");
        r.open("GET app/monitor/device/getOneDeviceInfo", q -> {
            String token = q.authorization.startsWith(CloudState.TOKEN_HEAD)
                    ? q.authorization.substring(CloudState.TOKEN_HEAD.length()) : q.authorization;
            CloudState.Session session = state.session(token);
            if (session != null && (session.revoked || session.expired)) {
                return session.revoked ? Reply.error(Reply.SESSION_REVOKED, "The password has been changed, please log in again")
                        : Reply.error(Reply.TOKEN_EXPIRED, "Token expired");
            }
            String sn = q.param("deviceSn", "");
            String uid = ownerOf(sn);
            JsonObject plant = session == null || uid == null ? null : state.plant(session.account, uid);
            if (plant == null) {
                return other != null ? other.handler.handle(q) : Reply.error(Reply.NOT_FOUND, "The device " + sn + " does not exist");
            }
            return Reply.ok(detail(plant, find(plants.inverters(uid), sn)));
        });

        // The plant of a device: what the EMS bindings (EmsRoutes) tell, or else the caller's plant that holds the inverter
        Router.Route bound = r.find("GET", "api/v1/monitor/device/getDevicePlantInfo");
        r.on("GET api/v1/monitor/device/getDevicePlantInfo", q -> {
            Reply reply = bound.handler.handle(q);
            String sn = q.param("deviceSn", "");
            String uid = ownerOf(sn);
            JsonObject plant = uid == null ? null : state.plant(q.account(), uid);
            if (plant == null || reply.data == null || !reply.data.isJsonObject() || !str(reply.data.getAsJsonObject(), "plantUid").isEmpty()) {
                return reply;
            }
            JsonObject o = reply.data.getAsJsonObject();
            o.addProperty("plantUid", uid);
            o.addProperty("plantTime", str(plant, "createDate"));
            for (String f : new String[]{"country", "countryCode", "timeZone"}) {
                if (!str(plant, f).isEmpty()) {
                    o.addProperty(f, str(plant, f));
                }
            }
            if (o.getAsJsonArray("deviceSnList").isEmpty()) {
                o.getAsJsonArray("deviceSnList").add(sn);
            }
            return reply;
        });
    }

    /** The detail's type is the page: 0 grid, 1 storage, 2 AC coupling (device type 3). */
    private JsonObject detail(JsonObject plant, JsonObject inv) {
        int type = (int) num(inv, "type");
        JsonObject device = plants.devices.get(str(inv, "deviceSn"));
        JsonObject o = Reply.obj("deviceSn", str(inv, "deviceSn"), "aliases", str(inv, "aliases"), "type", type == 3 ? 2 : type,
                "deviceType", str(device, "model"), "moduleSn", str(device, "moduleSn"), "runningState", (int) num(inv, "runningState"),
                "ratePower", str(inv, "ratePower"), "solarPower", str(inv, "ratePower"), "plantUid", str(plant, "plantUid"),
                "plantName", str(plant, "plantName"), "userName", str(plant, "ownerName"), "updateDate", now(),
                "enableEdit", (int) num(inv, "enableEdit"), "enableDelete", (int) num(inv, "enableDelete"), "enableRemote", 0,
                "isHistory", 0, "enableGridInfo", 1, "enablePvInfo", 1, "enableEnergyStatistics", 1,
                "enableBatteryInfo", type == 1 ? 1 : 0, "enableModuleSn", str(device, "moduleSn").isEmpty() ? 0 : 1);
        JsonObject stats = Reply.obj("deviceSn", str(inv, "deviceSn"), "updateDate", now(), "powerNow", str(inv, "powerNow"),
                "todayPvEnergy", str(inv, "todayEnergy"), "monthPvEnergy", str(inv, "monthEnergy"), "totalPvEnergy", str(inv, "totalEnergy"),
                "batEnergyPercent", str(inv, "soc"), "batPower", str(inv, "batPower"));
        for (String list : new String[]{"pvList", "gridList"}) {
            stats.add(list, inv.has(list) ? inv.get(list) : new JsonArray());
        }
        o.add("deviceStatisticsData", stats);
        return o;
    }

    /**
     * The plant's device list rows (deviceType 1 inverter, 2 load monitoring module, 3 EV charger,
     * 12 smart socket (Shelly: smartDeviceType 5), 13 dry contact of an EMS of the plant whose settings are
     * kept, 17 heat pump, 18 PV optimisation system, 19 meteorological instrument), each with its data bean.
     */
    private List<JsonObject> devices(String plantUid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : plants.inverters(plantUid)) {
            rows.add(row(1, "inverterData", equivalentHours(inv)));
        }
        for (JsonObject m : plants.meterModules) {
            if (plantUid.equals(str(m, "plantUid"))) {
                rows.add(row(2, "monitorData", Reply.obj("plantUid", plantUid, "moduleSn", str(m, "moduleSn"), "isOnline", 1)));
            }
        }
        for (JsonObject c : state.batteryPiles.chargers.values()) {
            if (plantUid.equals(str(c, "plantUid"))) {
                JsonObject page = chargePage(c);
                rows.add(row(3, "chargerData", Reply.obj("chargerDeviceSn", str(c, "chargerDeviceSn"), "chargerType", (int) num(c, "chargerType"),
                        "chargeStatus", (int) num(page, "chargeStatus"), "chargeStatusName", str(page, "chargeStatusName"),
                        "workMode", (int) num(page, "chargerWorkMode"), "workModeName", str(page, "chargerWorkModeName"),
                        "chargePower", str(page, "powerNow"), "chargeEnergy", str(page, "chargeEnergy"))));
            }
        }
        for (JsonObject d : plants.shellies) {
            if (plantUid.equals(str(d, "plantUid"))) {
                rows.add(row(12, "smartSocketListBean", Reply.obj("deviceSn", str(d, "deviceSn"), "deviceName", str(d, "deviceName"),
                        "deviceState", (int) num(d, "deviceState"), "power", str(d, "power"), "todayEnergy", str(d, "todayLoadEnergy"),
                        "smartDeviceType", 5)));
            }
        }
        for (JsonObject d : plants.loadDevices) {
            if (plantUid.equals(str(d, "plantUid"))) {
                rows.add(loadRow(d));
            }
        }
        for (JsonObject h : plants.heatPumps) {
            if (plantUid.equals(str(h, "plantUid"))) {
                JsonObject bean = new JsonObject();
                bean.add("brandBean", Reply.obj("id", str(h, "brandId"), "brand", "phnix", "bound", true));
                bean.add("phnixHeatPumpBean", h);
                rows.add(row(17, "heatPumpBean", bean));
            }
        }
        for (JsonObject o : PlantServiceRoutes.area(state).optimizers) {
            if (plantUid.equals(str(o, "plantUid"))) {
                rows.add(row(18, "collectorBean", optimizerRow(o)));
            }
        }
        for (JsonObject d : PlantServiceRoutes.area(state).instruments.values()) {
            if (plantUid.equals(str(d, "plantUid"))) {
                JsonObject bean = d.deepCopy();
                bean.addProperty("deviceName", str(d, "deviceName").isEmpty() ? str(d, "deviceSn") : str(d, "deviceName"));
                rows.add(row(19, "pvMeteorologicalInstrumentBean", bean));
            }
        }
        for (Map.Entry<String, Map<String, JsonObject>> e : state.emsArea.settings.entrySet()) {
            JsonObject contact = e.getValue().get("dryContact");
            if (contact != null && emsOfPlant(e.getKey(), plantUid)) {
                JsonObject bean = contact.deepCopy();
                bean.remove("scheduleList");
                bean.addProperty("emsSn", e.getKey());
                rows.add(row(13, "dryContactData", bean));
            }
        }
        return rows;
    }

    /** A PV optimisation system's row: its monitor, brand (pushType 2 Fonrich, 4 Gnetek) and what the monitor reports. */
    private static JsonObject optimizerRow(JsonObject o) {
        String brand = num(o, "pushType") == 4 ? "Gnetek" : num(o, "pushType") == 2 ? "Fonrich" : "";
        int optimizers = 0;
        int alarms = 0;
        JsonArray transceivers = o.has("transceiverList") ? o.getAsJsonArray("transceiverList") : new JsonArray();
        for (JsonElement t : transceivers) {
            JsonObject tr = t.getAsJsonObject();
            for (JsonElement g : tr.has("groupList") ? tr.getAsJsonArray("groupList") : new JsonArray()) {
                optimizers += (int) num(g.getAsJsonObject(), "allCnt");
                alarms += (int) num(g.getAsJsonObject(), "abnormalCnt");
            }
        }
        String brandId = "";
        for (String[] b : PlantState.BRANDS) {
            brandId = b[1].equals(brand) ? b[0] : brandId;
        }
        return Reply.obj("deviceSn", str(o, "monitorId"), "deviceName", brand.isEmpty() ? str(o, "monitorId") : brand, "pushType", str(o, "pushType"),
                "brandId", brandId, "brandName", brand, "transceiverCnt", transceivers.size(), "optimizerCnt", optimizers, "alarmNum", alarms);
    }

    /** True when the EMS is a module of the plant or bound to it. */
    private boolean emsOfPlant(String emsSn, String plantUid) {
        for (JsonObject d : plants.loadDevices) {
            if (num(d, "deviceType") == 6 && emsSn.equals(str(d, "deviceSn")) && plantUid.equals(str(d, "plantUid"))) {
                return true;
            }
        }
        for (JsonObject p : state.emsArea.plants.getOrDefault(emsSn, Collections.emptyList())) {
            if (plantUid.equals(str(p, "plantUid"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject row(int deviceType, String field, JsonObject data) {
        JsonObject row = Reply.obj("deviceType", deviceType);
        row.add(field, data);
        return row;
    }

    private JsonObject shelly(CloudRequest q) {
        for (JsonObject d : plants.shellies) {
            if (str(d, "deviceSn").equals(q.param("deviceSn", "")) && state.plant(q.account(), str(d, "plantUid")) != null) {
                return d;
            }
        }
        return null;
    }

    private JsonObject charger(CloudRequest q) {
        JsonObject c = state.batteryPiles.chargers.get(q.param("chargerSn", ""));
        return c == null || state.plant(q.account(), str(c, "plantUid")) == null ? null : c;
    }

    /**
     * Status 1 offline, 2 gun not plugged, 3 standby, 4 charging, 5 stopped, 6 starting, 7 finished, 8 fault;
     * while charging the charger gives its maximum power (kW) and the energy grows with the time.
     */
    private static JsonObject chargePage(JsonObject c) {
        int status = Math.max(0, Math.min(8, (int) num(c, "chargeStatus")));
        long minutes = status == 4 ? (System.currentTimeMillis() - (long) num(c, "chargeStart")) / 60000 : 0;
        double kw = status == 4 ? num(c, "maxPower") : 0;
        int mode = (int) num(c, "chargerWorkMode");
        return Reply.obj("chargerSn", str(c, "chargerDeviceSn"), "deviceSn", str(c, "deviceSn"), "chargeStatus", status,
                "chargeStatusName", CHARGE_STATUS[status], "chargerWorkMode", mode, "chargerWorkModeName", mode >= 0 && mode < CHARGE_MODES.length ? CHARGE_MODES[mode] : "",
                "powerNow", String.valueOf((int) (kw * 1000)), "chargeEnergy", String.format(Locale.ROOT, "%.2f", kw * minutes / 60),
                "chargeMinutes", String.valueOf(minutes), "tips", status == 1 ? "Check the charger's network" : "",
                "errorCode", "", "errorMessage", "");
    }

    private static final String[] CHARGE_STATUS = {"", "Offline", "Not plugged in", "Standby", "Charging", "Stopped",
            "Starting", "Finished", "Fault"};
    /** Work modes 0, 1 and 2 (2 starts and ends on a countdown). */
    private static final String[] CHARGE_MODES = {"Fast charging", "Solar charging", "Countdown charging"};

    private JsonObject heatPump(CloudRequest q) {
        for (JsonObject h : plants.heatPumps) {
            if (str(h, "deviceCode").equals(q.param("deviceCode", "")) && state.plant(q.account(), str(h, "plantUid")) != null) {
                return h;
            }
        }
        return null;
    }

    /** Power and mode are set only on a pump that is online. */
    private Reply heatPumpControl(CloudRequest q, String field, String value) {
        JsonObject h = heatPump(q);
        if (h == null || !"ONLINE".equals(str(h, "deviceStatus")) || value.isEmpty()) {
            return Reply.error(Reply.BAD_PARAM, "The heat pump is offline or the value is missing");
        }
        h.addProperty(field, value);
        return Reply.ok(null);
    }

    /** A YAxisPvBean: the values and the same values as text. */
    private static JsonObject series(String name, String unit, double[] values) {
        JsonArray data = new JsonArray();
        JsonArray text = new JsonArray();
        for (double v : values) {
            data.add(v);
            text.add(v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v));
        }
        JsonObject o = Reply.obj("name", name, "unit", unit);
        o.add("dataList", data);
        o.add("dataListString", text);
        return o;
    }

    private Reply set(CloudRequest q, String field, int value) {
        JsonObject plant = plant(q);
        if (plant == null) {
            return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
        }
        plant.addProperty(field, value);
        return Reply.ok(null);
    }

    private JsonObject plant(CloudRequest q) {
        return state.plant(q.account(), q.param("plantUid", ""));
    }

    /** The uid of the plant (of any account) that holds the inverter sn, or null. */
    private String ownerOf(String sn) {
        for (Map.Entry<String, List<JsonObject>> e : plants.inverters.entrySet()) {
            if (find(e.getValue(), sn) != null) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The inverter sn when it is in one of the caller's plants, or null. */
    private JsonObject ownInverter(CloudRequest q, String sn) {
        String uid = ownerOf(sn);
        return uid == null || state.plant(q.account(), uid) == null ? null : find(plants.inverters(uid), sn);
    }

    private static JsonObject find(List<JsonObject> list, String sn) {
        for (JsonObject o : list) {
            if (sn.equals(str(o, "deviceSn"))) {
                return o;
            }
        }
        return null;
    }

    /** Sets the inverter's todayEquivalentHours: today's energy (kWh) over its rated power (kW), 0 without one. */
    static JsonObject equivalentHours(JsonObject inv) {
        double kw = num(inv, "ratePower");
        inv.addProperty("todayEquivalentHours", AnalysisRoutes.fmt(kw <= 0 ? 0 : num(inv, "todayEnergy") / kw));
        return inv;
    }

    private JsonObject inverter(String sn, String power, int plantType) {
        JsonObject device = plants.devices.get(sn);
        String ratePower = !power.isEmpty() ? power : device != null ? str(device, "ratedPower") : "";
        return Reply.obj("deviceSn", sn, "aliases", sn, "type", device != null ? (int) num(device, "type") : plantType,
                "ratePower", ratePower, "powerNow", "0", "todayEnergy", "0", "monthEnergy", "0", "totalEnergy", "0", "runningState", 1,
                "warrantyEndTime", "", "createDate", now(), "deviceStatus", "", "enableEdit", 1, "enableDelete", 1,
                "enableRemote", 0);
    }

    private List<JsonObject> visitors(String plantUid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : plants.visitors) {
            if (plantUid.equals(str(v, "plantUid"))) {
                list.add(v);
            }
        }
        return list;
    }

    /** Shares the plant of the request with the account (sharePermission) and answers the visitor's id. */
    private JsonObject share(CloudRequest q, CloudState.Account visitor) {
        JsonObject plant = plant(q).deepCopy();
        plant.addProperty("isShared", 1);
        state.addPlant(visitor.loginName, plant);
        plants.visitors.add(Reply.obj("shareId", state.newId("S"), "plantUid", str(plant, "plantUid"), "targetUserId", visitor.userId,
                "targetUserName", visitor.loginName, "sharePermission", q.intParam("sharePermission", 1)));
        return Reply.obj("targetUserId", visitor.userId);
    }

    private JsonObject visitor(String shareId) {
        for (JsonObject v : plants.visitors) {
            if (shareId.equals(str(v, "shareId"))) {
                return v;
            }
        }
        return null;
    }

    /** Form fields become plant fields, under the names the plant beans read. */
    private static void copyParams(CloudRequest q, JsonObject plant) {
        for (Map.Entry<String, String> e : q.params().entrySet()) {
            if (!e.getKey().equals("plantUid") && !e.getKey().equals("deviceSnArr") && !e.getKey().equals("powerArr")) {
                plant.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    private static List<JsonObject> page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
