// Part of the cloud stand-in server: plants (register, edit, delete, favourites, top), their devices and inverters, visitors.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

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
                return Reply.notFound("plant");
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
        r.on("GET api/v1/sys/area/countryCityList", q -> Reply.ok(new JsonArray()));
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
                return Reply.notFound("plant");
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
                return Reply.notFound("plant");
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
                return Reply.notFound("plant");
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
                return Reply.notFound("home");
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
            if (!plants.inverters(q.param("plantUid", "")).isEmpty()) {
                types.add(Reply.obj("type", 1));
            }
            return Reply.ok(types);
        });
        r.on("GET app/monitor/device/getPlantDeviceList", q -> {
            int type = q.intParam("deviceListType", 0);
            JsonArray list = new JsonArray();
            if (type == 0 || type == 1) {
                for (JsonObject inv : page(q, plants.inverters(q.param("plantUid", "")))) {
                    JsonObject item = Reply.obj("deviceType", 1);
                    item.add("inverterData", inv);
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
        r.on("GET app/monitor/device/getDeviceList", q -> {
            String key = q.param("searchKeyWord", q.param("searchKey", "")).toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : q.account().plants) {
                for (JsonObject inv : plants.inverters(str(p, "plantUid"))) {
                    if (key.isEmpty() || str(inv, "deviceSn").toLowerCase().contains(key)) {
                        all.add(inv);
                    }
                }
            }
            JsonArray list = new JsonArray();
            page(q, all).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        r.on("GET app/monitor/device/getOneDeviceInfo", q -> {
            String sn = q.param("deviceSn", "");
            String uid = ownerOf(sn);
            JsonObject plant = uid == null ? null : state.plant(q.account(), uid);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject inv = find(plants.inverters(str(plant, "plantUid")), sn);
            JsonObject o = Reply.obj("deviceSn", sn, "aliases", str(inv, "aliases"), "type", (int) num(inv, "type"),
                    "runningState", (int) num(inv, "runningState"), "ratePower", str(inv, "ratePower"),
                    "plantUid", str(plant, "plantUid"), "plantName", str(plant, "plantName"), "updateDate", now(),
                    "enableEdit", 1, "enableDelete", 1, "enableRemote", 0, "isHistory", 0, "enableGridInfo", 1,
                    "enablePvInfo", 1, "enableEnergyStatistics", 1, "solarPower", str(inv, "ratePower"));
            o.add("deviceStatisticsData", Reply.obj("todayPvEnergy", str(inv, "todayEnergy"), "monthPvEnergy", str(inv, "todayEnergy"),
                    "totalPvEnergy", str(inv, "totalEnergy")));
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/device/addDevice", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.notFound("plant");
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
                return Reply.notFound("device");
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
                return Reply.notFound("device");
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
            return Reply.notFound("replacement");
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
            return removed ? Reply.ok(null) : Reply.notFound("module");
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
                return Reply.notFound("visitor");
            }
            v.addProperty("sharePermission", q.intParam("permissionType", 1));
            return Reply.ok(null);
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
                return Reply.notFound("visitor");
            }
            plants.visitors.remove(v);
            return Reply.ok(null);
        });
    }

    private Reply set(CloudRequest q, String field, int value) {
        JsonObject plant = plant(q);
        if (plant == null) {
            return Reply.notFound("plant");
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

    private JsonObject inverter(String sn, String power, int plantType) {
        JsonObject device = plants.devices.get(sn);
        String ratePower = !power.isEmpty() ? power : device != null ? str(device, "ratedPower") : "";
        return Reply.obj("deviceSn", sn, "aliases", sn, "type", device != null ? (int) num(device, "type") : plantType,
                "ratePower", ratePower, "powerNow", "0", "todayEnergy", "0", "totalEnergy", "0", "runningState", 1,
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
