// Part of the cloud stand-in server: inverter changes and history, plant data checks, warranty extensions, visitor invitations.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.norverio.stubs.cloud.PlantRoutes.num;
import static com.norverio.stubs.cloud.PlantRoutes.str;

/** Answers computed from the caller's plants in CloudState and what the call sends. */
public final class PlantDeviceRoutes {
    private final CloudState state;
    private final PlantState plants;
    private final PlantDeviceState own;

    PlantDeviceRoutes(CloudState state) {
        this.state = state;
        this.plants = state.plantArea;
        this.own = PlantDeviceState.of(state);
    }

    void register(Router r) {
        // Inverter list of the caller's plants: search key, running states, types, rated power range, order (1/2 creation date,
        // 15/16 hours)
        r.on("GET app/monitor/device/getDeviceList", q -> {
            double least = q.params().containsKey("systemPowerLeast") ? Double.parseDouble(q.param("systemPowerLeast")) : -Double.MAX_VALUE;
            double most = q.params().containsKey("systemPowerMost") ? Double.parseDouble(q.param("systemPowerMost")) : Double.MAX_VALUE;
            String key = q.param("searchKeyWord", q.param("searchKey", "")).toLowerCase();
            List<String> states = Arrays.asList(q.param("runningState", "").split(","));
            List<String> types = Arrays.asList(q.param("type", "").split(","));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : q.account().plants) {
                for (JsonObject inv : plants.inverters(str(p, "plantUid"))) {
                    if (str(inv, "deviceSn").toLowerCase().contains(key)
                            && (states.contains("") || states.contains(String.valueOf((int) num(inv, "runningState"))))
                            && (types.contains("") || types.contains(String.valueOf((int) num(inv, "type"))))
                            && num(inv, "ratePower") >= least && num(inv, "ratePower") <= most) {
                        all.add(PlantRoutes.equivalentHours(inv));
                    }
                }
            }
            String order = q.param("orderByIndex", "2");
            Comparator<JsonObject> by = "15".equals(order) || "16".equals(order)
                    ? Comparator.comparingDouble(o -> num(o, "todayEquivalentHours")) : Comparator.comparing(o -> str(o, "createDate"));
            all.sort("2".equals(order) || "15".equals(order) ? by.reversed() : by);
            JsonObject o = new JsonObject();
            o.add("list", page(q, all));
            return Reply.ok(o);
        });

        // History devices (isHistory 1): listed apart (searchType 2), marked (status 1) and given back (status 2)
        Router.Route devices = r.find("GET", "app/monitor/device/getPlantDeviceList");
        r.on("GET app/monitor/device/getPlantDeviceList", q -> {
            if (q.intParam("searchType", 0) != 2) {
                Reply reply = devices.handler.handle(q);
                if (reply.data != null && reply.data.isJsonArray()) {
                    JsonArray rows = reply.data.getAsJsonArray();
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        JsonObject inv = rows.get(i).getAsJsonObject().getAsJsonObject("inverterData");
                        if (inv != null && num(inv, "isHistory") == 1) {
                            rows.remove(i);
                        }
                    }
                }
                return reply;
            }
            List<JsonObject> history = new ArrayList<>();
            for (JsonObject inv : plants.inverters(q.param("plantUid", ""))) {
                if (num(inv, "isHistory") == 1) {
                    JsonObject row = Reply.obj("deviceType", 1);
                    row.add("inverterData", PlantRoutes.equivalentHours(inv));
                    history.add(row);
                }
            }
            return Reply.ok(page(q, history));
        });
        r.on("POST api/v1/monitor/device/changeDeviceStatus", q -> {
            JsonObject inv = ownInverter(q, q.param("deviceSn", ""));
            int status = q.intParam("status", 0);
            if (inv == null || status < 1 || status > 2) {
                return Reply.error(Reply.BAD_PARAM, "No such device or status");
            }
            inv.addProperty("isHistory", status == 1 ? 1 : 0);
            return Reply.ok(null);
        });
        Router.Route hasHistory = r.find("GET", "api/v1/monitor/plant/checkHasHistoryInverter");
        r.on("GET api/v1/monitor/plant/checkHasHistoryInverter", q -> {
            if (q.intParam("deviceType", 0) != 1) {
                return hasHistory != null ? hasHistory.handler.handle(q) : Reply.ok(0);
            }
            return Reply.ok(plants.inverters(q.param("plantUid", "")).stream().anyMatch(i -> num(i, "isHistory") == 1) ? 1 : 0);
        });

        // The plant's logical view: its inverters by SN and running state, the counts over the SNs asked for
        r.on("GET api/v1/monitor/device/getPlantSiteLayoutData", q -> {
            List<String> sns = Arrays.asList(q.param("deviceSns", "").split(","));
            String running = q.param("runningState", "");
            int[] count = new int[4];
            JsonArray snList = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonObject inv : plants.inverters(q.param("plantUid", ""))) {
                snList.add(str(inv, "deviceSn"));
                int s = (int) num(inv, "runningState");
                if (!sns.contains("") && !sns.contains(str(inv, "deviceSn"))) {
                    continue;
                }
                count[0]++;
                if (s >= 1 && s <= 3) {
                    count[s]++;
                }
                if (running.isEmpty() || running.equals(String.valueOf(s))) {
                    JsonArray pv = new JsonArray();
                    for (JsonElement e : inv.has("pvList") ? inv.getAsJsonArray("pvList") : new JsonArray()) {
                        pv.add(Reply.obj("dataItemName", "PV" + str(e.getAsJsonObject(), "pvNo"), "power", str(e.getAsJsonObject(), "pvpower")));
                    }
                    JsonObject d = Reply.obj("deviceSn", str(inv, "deviceSn"), "runningState", s);
                    d.add("pvDataList", pv);
                    list.add(d);
                }
            }
            JsonObject data = Reply.obj("deviceNumTotal", count[0], "deviceNumNormal", count[1], "deviceNumAlarm", count[2], "deviceNumOffline", count[3]);
            data.add("deviceSnList", snList);
            data.add("deviceList", list);
            JsonObject o = new JsonObject();
            o.add("inverterData", data);
            return Reply.ok(o);
        });

        // Australian cities by name or post code
        r.on("GET app/monitor/auCity/findAuCitys", q -> {
            String key = q.param("keyword", "").trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (String[] c : PlantDeviceState.AU_CITIES) {
                if (!key.isEmpty() && (c[0].toLowerCase().startsWith(key) || c[3].startsWith(key))) {
                    list.add(Reply.obj("cityName", c[0], "state", c[1], "stateCode", c[2], "postCode", c[3], "timeZone", c[4], "timeZoneName", c[5]));
                }
            }
            return Reply.ok(list);
        });

        // Energy data calibration of the inverters of the caller's plants (PV generation per day, month, year)
        r.on("GET api/v1/monitor/deviceData/listCalibrationDevice", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            JsonArray list = new JsonArray();
            for (JsonObject inv : plants.inverters(q.param("plantUid"))) {
                if (q.param("deviceSn", "").isEmpty() || q.param("deviceSn").equals(str(inv, "deviceSn"))) {
                    JsonArray dates = new JsonArray();
                    for (String t : new String[]{"DAY", "MONTH", "YEAR"}) {
                        dates.add(Reply.obj("dateType", t));
                    }
                    JsonObject type = Reply.obj("calibrationKey", "PV_ENERGY", "calibrationName", "PV generation");
                    type.add("dateTypeList", dates);
                    JsonArray types = new JsonArray();
                    types.add(type);
                    JsonObject d = Reply.obj("deviceSn", str(inv, "deviceSn"), "remark", str(inv, "aliases"),
                            "tableType", q.param("tableType", "INVERTER"), "isMaster", 1);
                    d.add("calibrationType", types);
                    list.add(d);
                }
            }
            return Reply.ok(list);
        });
        r.on("GET api/v1/monitor/deviceData/getDeviceEnergyData", q -> {
            if (ownInverter(q, q.param("deviceSn", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            String[] types = q.param("dateType", "").split(",");
            String[] times = q.param("dataTime", "").split(",");
            JsonArray list = new JsonArray();
            for (int i = 0; i < types.length && i < times.length; i++) {
                if (!types[i].isEmpty()) {
                    String k = q.param("deviceSn") + "|" + q.param("calibrationKey", "") + "|" + types[i] + "|" + times[i];
                    list.add(Reply.obj("calibrationKey", q.param("calibrationKey", ""), "dataTime", times[i], "dateType", types[i],
                            "value", own.calibrations.getOrDefault(k, "0")));
                }
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/monitor/deviceData/calibrationDeviceDataOnInput", q -> {
            if (ownInverter(q, q.param("deviceSn", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonArray values = JsonParser.parseString(q.param("calibrationValuesString", "[]")).getAsJsonArray();
            for (JsonElement e : values) {
                try {
                    Double.parseDouble(str(e.getAsJsonObject(), "value"));
                } catch (NumberFormatException ex) {
                    return Reply.error(Reply.BAD_PARAM, "The value must be a number");
                }
            }
            for (JsonElement e : values) {
                JsonObject v = e.getAsJsonObject();
                own.calibrations.put(q.param("deviceSn") + "|" + str(v, "calibrationKey") + "|" + str(v, "dateType") + "|"
                        + str(v, "dataTime"), str(v, "value"));
            }
            return Reply.ok(null);
        });

        // Warranty of one device of the caller's plants; the start is the end less the period
        r.on("GET api/v1/monitor/warranty/getWarrantyInfo", q -> {
            String sn = q.param("sn", "");
            JsonObject device = plants.devices.get(sn);
            JsonObject plant = plantOf(q, sn);
            if (device == null || plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The device " + sn + " does not exist");
            }
            String end = str(device, "warrantyEndDate");
            String period = str(device, "warrantyPeriod");
            JsonObject o = Reply.obj("deviceType", num(device, "type") == 3 ? 3 : 1, "sn", sn, "plantName", str(plant, "plantName"),
                    "isShowStandardWarranty", end.isEmpty() ? 0 : 1, "standardWarrantyPeroid", period,
                    "standardWarrantyEnd", end, "standardWarrantyStart", end.isEmpty() ? "" : minusYears(end, (int) num(device, "warrantyPeriod")),
                    "isShowExtendedWarranty", 0, "isShowSlaveWarranty", 0, "showWarrantyList", 0);
            JsonObject extension = approved(q, sn);
            if (extension != null) {
                int years = (int) (num(extension, "standardWarrantyPeriod") - num(extension, "oldStandardWarrantyPeriod"));
                o.addProperty("isShowExtendedWarranty", 1);
                o.addProperty("extendedWarrantyPeroid", String.valueOf(years));
                o.addProperty("extendedWarrantyStart", str(extension, "oldStandardWarrantyEnd"));
                o.addProperty("extendedWarrantyEnd", str(extension, "standardWarrantyEnd"));
            }
            return Reply.ok(o);
        });

        // Warranty extensions the caller asks for by posting about a device: one open record per device
        r.on("GET api/v1/monitor/marketing/devicePromotion/getAddableDeviceSn", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : q.account().plants) {
                for (JsonObject inv : plants.inverters(str(p, "plantUid"))) {
                    String sn = str(inv, "deviceSn");
                    if (plants.devices.containsKey(sn) && promotion(q, sn) == null) {
                        list.add(sn);
                    }
                }
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/monitor/marketing/devicePromotion/addDevicePromotion", q -> {
            String sn = q.param("deviceSn", "").trim();
            JsonObject device = plants.devices.get(sn);
            if (device == null || q.param("imgUrl", "").isEmpty() || q.intParam("socialPlatform", 0) == 0) {
                return Reply.error(Reply.BAD_PARAM, "Unknown device, or the platform or screenshot is missing");
            }
            if (promotion(q, sn) != null) {
                return Reply.error(Reply.BAD_PARAM, "The device has been submitted already");
            }
            JsonObject rec = Reply.obj("id", state.newId("DP"), "loginName", q.account().loginName, "deviceSn", sn, "promoteStatus", 0,
                    "descprition", "", "createTime", now(), "oldStandardWarrantyPeriod", str(device, "warrantyPeriod"),
                    "oldStandardWarrantyYear", str(device, "warrantyPeriod"), "oldStandardWarrantyEnd", str(device, "warrantyEndDate"));
            fill(rec, q);
            own.promotions.add(rec);
            return Reply.ok(null);
        });
        r.on("POST api/v1/monitor/marketing/devicePromotion/editDevicePromotion", q -> {
            JsonObject rec = record(q);
            if (rec == null || num(rec, "promoteStatus") != 2) {
                return Reply.error(Reply.BAD_PARAM, "Only a rejected record can be sent again");
            }
            if (q.param("imgUrl", "").isEmpty() || q.intParam("socialPlatform", 0) == 0) {
                return Reply.error(Reply.BAD_PARAM, "The platform or screenshot is missing");
            }
            fill(rec, q);
            rec.addProperty("promoteStatus", 0);
            rec.addProperty("descprition", "");
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/marketing/devicePromotion/pagePersonalDevicePromotion", q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject rec : own.promotions) {
                if (q.account().loginName.equals(str(rec, "loginName"))) {
                    mine.add(0, rec);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", page(q, mine));
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/marketing/devicePromotion/getDevicePromotionDetail", q -> {
            JsonObject rec = record(q);
            return rec == null ? Reply.error(Reply.NOT_FOUND, "The record does not exist") : Reply.ok(rec);
        });
    }

    private static void fill(JsonObject rec, CloudRequest q) {
        rec.addProperty("socialPlatform", q.intParam("socialPlatform", 0));
        rec.addProperty("shareLink", q.param("shareLink", ""));
        JsonArray images = new JsonArray();
        for (String url : q.param("imgUrl", "").split(",")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        rec.add("imgUrlList", images);
    }

    private JsonObject record(CloudRequest q) {
        for (JsonObject rec : own.promotions) {
            if (str(rec, "id").equals(q.param("id", "")) && q.account().loginName.equals(str(rec, "loginName"))) {
                return rec;
            }
        }
        return null;
    }

    /** The caller's record of the device that is pending or approved, or null. */
    private JsonObject promotion(CloudRequest q, String sn) {
        for (JsonObject rec : own.promotions) {
            if (sn.equals(str(rec, "deviceSn")) && q.account().loginName.equals(str(rec, "loginName")) && num(rec, "promoteStatus") != 2) {
                return rec;
            }
        }
        return null;
    }

    private JsonObject approved(CloudRequest q, String sn) {
        JsonObject rec = promotion(q, sn);
        return rec != null && num(rec, "promoteStatus") == 1 ? rec : null;
    }

    /** The caller's plant that holds the inverter sn, or null. */
    private JsonObject plantOf(CloudRequest q, String sn) {
        for (Map.Entry<String, List<JsonObject>> e : plants.inverters.entrySet()) {
            for (JsonObject inv : e.getValue()) {
                if (sn.equals(str(inv, "deviceSn"))) {
                    return state.plant(q.account(), e.getKey());
                }
            }
        }
        return null;
    }

    private JsonObject ownInverter(CloudRequest q, String sn) {
        JsonObject plant = plantOf(q, sn);
        if (plant == null) {
            return null;
        }
        for (JsonObject inv : plants.inverters(str(plant, "plantUid"))) {
            if (sn.equals(str(inv, "deviceSn"))) {
                return inv;
            }
        }
        return null;
    }

    private static JsonArray page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())).forEach(list::add);
        return list;
    }

    private static String minusYears(String date, int years) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(f.parse(date));
        c.add(Calendar.YEAR, -years);
        return f.format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
