// Part of the cloud stand-in server: heat pump AI pages, home developers and upgrade periods, locations, Shelly log-in.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Answers computed from the caller's plants in CloudState, PlantState's heat pumps and brands, and the holder below. */
public final class PlantPartnerRoutes {
    private static final Map<CloudState, Area> AREAS = new WeakHashMap<>();

    /** What these calls keep; objects carry the field names of the app's beans. */
    public static final class Area {
        /**
         * Houses the brand accounts bound to plants hold: plantUid, brandId and ThirdHouseBean's fields (houseId,
         * houseName, houseType, address, province, city, county, zone, lat, lon).
         */
        public final List<JsonObject> houses = new ArrayList<>();
        /** The house bound to each plant, by plantUid. */
        public final Map<String, String> boundHouses = new LinkedHashMap<>();
        /**
         * Third-party developers and partners a plant can authorise (InstallerDeveloperBean: developerId,
         * developerName, remark, recommendCountryCode (set for partners), logoUrl) with their enterprise's
         * enterpriseAbbr and contactsEmail.
         */
        public final List<JsonObject> developers = new ArrayList<>();
        /** Periodic upgrade schedules (GetPlantAutoCheckUpgrade: id, status, autoUpgradeTimeSettingVOList), by plantUid. */
        public final Map<String, JsonObject> upgrades = new LinkedHashMap<>();
        final Map<String, String> thirdPartUsers = new LinkedHashMap<>();
    }

    public static Area area(CloudState state) {
        synchronized (AREAS) {
            return AREAS.computeIfAbsent(state, k -> new Area());
        }
    }

    private static final String CONFIG = "api/v1/monitor/autoCheckUpgrade/config/";

    private final CloudState state;
    private final Area a;

    PlantPartnerRoutes(CloudState state) {
        this.state = state;
        this.a = area(state);
    }

    void register(Router r) {
        // The AI strategy of a heat pump, as aiStrategyOnOff (EnergyRoutes) left it: deciding while the pump is online
        r.on("GET api/v1/heatPump/aiStrategy/getAiStrategyDetail", q -> {
            JsonObject pump = heatPump(q, q.param("heatPumpSn", ""));
            if (pump == null) {
                return Reply.error(Reply.NOT_FOUND, "The heat pump does not exist");
            }
            JsonElement ai = state.energy.saving(q.param("plantUid")).get("heatPump_" + q.param("heatPumpSn"));
            boolean on = ai != null && "true".equals(str(ai.getAsJsonObject(), "onOff"));
            int status = !on ? 0 : "ONLINE".equals(str(pump, "deviceStatus")) ? 1 : 2;
            String now = status != 1 ? "" : "ON".equals(str(pump, "powerStatus"))
                    ? "Heating to " + str(pump, "heatTargetTemp") + "℃" : "Standby";
            return Reply.ok(Reply.obj("plantUid", q.param("plantUid"), "aiSettingStatus", status, "nowStrategy", now,
                    "nowStrategyCommand", now.isEmpty() ? "" : "ON".equals(str(pump, "powerStatus")) ? "HEAT" : "OFF",
                    "nextStrategyMinute", status == 1 ? 15 - LocalTime.now().getMinute() % 15 : 0));
        });

        // Brand accounts of plants: bound with the code the brand's log-in page gives, unbound with the account id
        r.on("POST api/v1/thirdPart/brand/bindByOauth2", q -> {
            String plantUid = q.param("plantUid", "");
            String brandId = q.param("brandId", "");
            if (plant(q) == null || brand(brandId) == null || q.param("oauth2Code", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "No such plant or brand, or no authorisation code");
            }
            Set<String> bound = new HashSet<>(state.plantArea.boundBrands.getOrDefault(plantUid, new HashSet<>()));
            bound.add(brandId);
            state.plantArea.boundBrands.put(plantUid, bound);
            a.thirdPartUsers.put(plantUid + "/" + brandId, state.newId("T"));
            return Reply.ok(null);
        });
        r.on("POST api/v1/thirdPart/brand/unbind", q -> {
            String key = q.param("plantUid", "") + "/" + q.param("bindBrandId", "");
            if (plant(q) == null || !bound(q, q.param("bindBrandId", ""))
                    || !q.param("boundThirdPartUserId", "").equals(a.thirdPartUsers.get(key))) {
                return Reply.error(Reply.BAD_PARAM, "The brand is not bound with this account");
            }
            Set<String> bound = new HashSet<>(state.plantArea.boundBrands.get(q.param("plantUid")));
            bound.remove(q.param("bindBrandId"));
            state.plantArea.boundBrands.put(q.param("plantUid"), bound);
            a.thirdPartUsers.remove(key);
            a.boundHouses.remove(q.param("plantUid"));
            return Reply.ok(true);
        });
        r.on("GET api/v1/phnixHeatPump/device/queryThirdPartHoustList", q -> {
            String plantUid = q.param("plantUid", "");
            String[] b = brand(q.param("brandId", ""));
            if (plant(q) == null || b == null || !bound(q, b[0])) {
                return Reply.error(Reply.BAD_PARAM, "The brand is not bound to this plant");
            }
            String user = a.thirdPartUsers.computeIfAbsent(plantUid + "/" + b[0], k -> state.newId("T"));
            JsonArray houses = new JsonArray();
            for (JsonObject h : a.houses) {
                if (plantUid.equals(str(h, "plantUid")) && b[0].equals(str(h, "brandId"))) {
                    JsonObject o = h.deepCopy();
                    o.addProperty("bound", str(h, "houseId").equals(a.boundHouses.get(plantUid)));
                    houses.add(o);
                }
            }
            JsonObject o = Reply.obj("accessTokenExpire", false, "accessTokenExpireTips", "", "brandBean",
                    Reply.obj("id", b[0], "brand", b[1], "brandName", b[2], "bound", true, "boundThirdPartUserId", user));
            o.add("houseBeans", houses);
            return Reply.ok(o);
        });
        r.on("POST api/v1/phnixHeatPump/device/bindPlantHouseConfirm", q -> {
            String plantUid = q.param("plantUid", "");
            for (JsonObject h : a.houses) {
                if (plant(q) != null && bound(q, q.param("brandId", "")) && plantUid.equals(str(h, "plantUid"))
                        && str(h, "houseId").equals(q.param("houseId", ""))) {
                    a.boundHouses.put(plantUid, str(h, "houseId"));
                    return Reply.ok(null);
                }
            }
            return Reply.error(Reply.BAD_PARAM, "Select a house of the brand's account");
        });

        // Developers and partners authorised for a plant (authType 3); the other kinds are MainRoutes'
        Router.Route others = r.find("POST", "api/v1/cms/protocol/getPlantAuthListByPlantUid");
        r.on("POST api/v1/cms/protocol/getPlantAuthListByPlantUid", q -> {
            if (q.intParam("authType", 0) != 3) {
                return others == null ? Reply.notFound("auth list") : others.handler.handle(q);
            }
            String plantUid = q.param("plantUid", "");
            JsonArray added = new JsonArray();
            JsonArray partners = new JsonArray();
            int cooperation = 0;
            for (JsonObject d : a.developers) {
                JsonObject o = d.deepCopy();
                int flag = state.mainArea.developerAuth.getOrDefault(plantUid + "/" + str(d, "developerId"), 0);
                o.addProperty("authFlag", flag);
                boolean partner = !str(d, "recommendCountryCode").isEmpty();
                if (flag == 1) {
                    added.add(o);
                    cooperation |= partner ? 1 : 0;
                }
                if (partner) {
                    partners.add(o);
                }
            }
            JsonObject group = Reply.obj("authType", 3, "plantUid", plantUid, "hasCooperation", cooperation);
            group.add("developerList", added);
            group.add("coopperateParterList", partners);
            JsonArray list = new JsonArray();
            list.add(group);
            return Reply.ok(list);
        });
        r.on("GET api/v1/distributor/authorize/enterprise/getEnterpriseInfo/fromSaj", q -> {
            for (JsonObject d : a.developers) {
                if (str(d, "developerId").equalsIgnoreCase(q.param("enterpriseId", ""))) {
                    return Reply.ok(Reply.obj("enterpriseId", str(d, "developerId"), "enterpriseName", str(d, "developerName"),
                            "enterpriseAbbr", str(d, "enterpriseAbbr"), "contactsEmail", str(d, "contactsEmail")));
                }
            }
            // An id no enterprise has: the app shows the lookup as an error
            return Reply.ok(new JsonObject());
        });

        // Installers linked to plants by their invitation code
        r.on("GET api/v1/sys/user/getUserByInviteCode", q -> {
            CloudState.Account installer = state.invitedBy(q.param("inviteCode", ""));
            return installer == null ? Reply.error(Reply.NOT_FOUND, "No installer has this code")
                    : Reply.ok(Reply.obj("inviteCode", installer.invitationCode, "email", installer.email,
                    "name", installer.companyName.isEmpty() ? installer.loginName : installer.companyName));
        });
        r.on("POST api/v1/monitor/plant/editPlantPointSInviteCode", q -> {
            JsonObject plant = plant(q);
            CloudState.Account installer = state.invitedBy(q.param("inviteCode", ""));
            if (plant == null || installer == null) {
                return Reply.error(Reply.BAD_PARAM, "No such plant or installer code");
            }
            plant.addProperty("inviteCode", installer.invitationCode);
            plant.addProperty("installerOperatorName", installer.loginName);
            plant.addProperty("installerOfficeName", installer.companyName);
            plant.addProperty("installerOperatorEmail", installer.email);
            return Reply.ok(null);
        });

        // Periodic upgrade: the plant's periods (HH:mm), created once, then edited; status 0 turns it off
        r.on("GET " + CONFIG + "getPlantAutoCheckUpgrade", q -> {
            if (plant(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            JsonObject u = a.upgrades.get(q.param("plantUid"));
            return Reply.ok(u != null ? u : Reply.obj("id", null, "status", 0, "autoUpgradeTimeSettingVOList", new JsonArray()));
        });
        r.on("POST " + CONFIG + "setPlantAutoCheckUpgrade", q -> saveUpgrade(q, false));
        r.on("POST " + CONFIG + "editPlantAutoCheckUpgrade", q -> saveUpgrade(q, true));

        // Shelly: the plant's account is bound once the brand's log-in page has bound it
        r.on("GET api/v1/monitor/plantShelly/checkHasPlantBindShelly", q ->
                plant(q) != null && bound(q, "9") ? Reply.ok(true) : Reply.error(Reply.BAD_PARAM, "No Shelly account is bound to this plant"));

        // Where the caller's plant is, with its energy for the map card
        r.on("GET app/monitor/plant/getPlantPosition", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            return Reply.ok(Reply.obj("plantName", str(p, "plantName"), "address", str(p, "address"), "projectPic", str(p, "projectPic"),
                    "latitude", num(p, "latitude"), "longitude", num(p, "longitude"), "powerNow", str(p, "powerNow"),
                    "todayEnergy", str(p, "todayEnergy"), "totalEnergy", str(p, "totalEnergy")));
        });
    }

    private Reply saveUpgrade(CloudRequest q, boolean edit) {
        JsonObject old = a.upgrades.get(q.param("plantUid", ""));
        if (plant(q) == null || (edit || !q.param("id", "").isEmpty()) && (old == null || !q.param("id", "").equals(str(old, "id")))) {
            return Reply.error(Reply.BAD_PARAM, "No such plant or schedule");
        }
        int status = q.intParam("status", 0);
        JsonArray periods = new JsonArray();
        if (status == 1) {
            JsonElement given = JsonParser.parseString(q.param("timeSettingDetails", "[]"));
            for (JsonElement e : given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                String start = str(e.getAsJsonObject(), "startTime");
                String end = str(e.getAsJsonObject(), "endTime");
                if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) {
                    return Reply.error(Reply.BAD_PARAM, "A period needs a start and an end time");
                }
                periods.add(Reply.obj("startTime", start, "endTime", end));
            }
            if (periods.size() == 0) {
                return Reply.error(Reply.BAD_PARAM, "At least one period");
            }
        }
        JsonObject u = Reply.obj("id", old != null ? str(old, "id") : state.newId("UP"), "status", status);
        u.add("autoUpgradeTimeSettingVOList", periods);
        a.upgrades.put(q.param("plantUid"), u);
        return Reply.ok(null);
    }

    private JsonObject plant(CloudRequest q) {
        return state.plant(q.account(), q.param("plantUid", ""));
    }

    private boolean bound(CloudRequest q, String brandId) {
        return state.plantArea.boundBrands.getOrDefault(q.param("plantUid", ""), new HashSet<>()).contains(brandId);
    }

    private static String[] brand(String id) {
        for (String[] b : PlantState.BRANDS) {
            if (b[0].equals(id)) {
                return b;
            }
        }
        return null;
    }

    private JsonObject heatPump(CloudRequest q, String deviceCode) {
        for (JsonObject h : state.plantArea.heatPumps) {
            if (str(h, "deviceCode").equals(deviceCode) && str(h, "plantUid").equals(q.param("plantUid", "")) && plant(q) != null) {
                return h;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
