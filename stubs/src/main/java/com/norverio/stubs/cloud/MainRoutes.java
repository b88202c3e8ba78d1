// Part of the cloud stand-in server: the main screens' calls (plant home, settings, customers, points, invoices, weather, ...).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.norverio.stubs.cloud.BatteryPilesState.dbl;
import static com.norverio.stubs.cloud.BatteryPilesState.str;

/**
 * Answers computed from the caller's plants (todayEnergy, monthEnergy, yearEnergy, totalEnergy,
 * todayLoadEnergy.., powerNow, loadPower, gridPower (+ import), batPower (+ charging),
 * batEnergyPercent, gridPrice, currency (else currencyName, countryCode), latitude, longitude) and from MainState.
 */
final class MainRoutes {
    /** kg of CO2 avoided per kWh, and kg a tree takes up in a year. */
    private static final double CO2_PER_KWH = 0.997;
    private static final double CO2_PER_TREE = 18.3;
    /** Setting ranges by type: value, name (type 3: value, shown example, pattern). */
    private static final Map<Integer, String[][]> RANGES = new HashMap<>();

    static {
        RANGES.put(1, new String[][]{{"1", "kWh"}, {"2", "MWh"}});
        RANGES.put(2, new String[][]{{"1", "°C"}, {"2", "°F"}});
        RANGES.put(3, new String[][]{{"1", "2024-01-31", "yyyy-MM-dd"}, {"2", "31/01/2024", "dd/MM/yyyy"}, {"3", "01/31/2024", "MM/dd/yyyy"}});
    }

    private final CloudState state;
    private final MainState s;

    MainRoutes(CloudState state) {
        this.state = state;
        this.s = state.mainArea;
    }

    void register(Router r) {
        plantHome(r);
        settings(r);
        customers(r);
        myRoutes(r);
        authorizations(r);
        weather(r);
    }

    // ---- plant home ----

    private void plantHome(Router r) {
        r.on("GET app/monitor/home/getPlantStatisticsData", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            JsonObject o = Reply.obj("plantUid", str(p, "plantUid"), "plantName", str(p, "plantName"), "type", (int) dbl(p, "type"),
                    "systemPower", str(p, "systemPower"), "powerNow", text(dbl(p, "powerNow")), "currency", currency(q, p),
                    "enableShowIncome", dbl(p, "gridPrice") > 0 ? 1 : 0, "enableLoad", 1);
            for (String period : new String[]{"today", "month", "year", "total"}) {
                o.addProperty(period + "PvEnergy", text(dbl(p, period + "Energy")));
                o.addProperty(period + "LoadEnergy", text(dbl(p, period + "LoadEnergy")));
            }
            for (String period : new String[]{"Today", "Month", "Year", "Total"}) {
                o.addProperty("income" + period, text(dbl(p, period.toLowerCase() + "Energy") * dbl(p, "gridPrice")));
            }
            double co2 = dbl(p, "totalEnergy") * CO2_PER_KWH;
            o.addProperty("totalReduceCo2", text(co2 >= 1000 ? co2 / 1000 : co2));
            o.addProperty("co2UnitOfWeight", co2 >= 1000 ? "t" : "kg");
            o.addProperty("totalPlantTreeNum", text(Math.floor(co2 / CO2_PER_TREE)));
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/plant/getPlantIncomeData", q -> {
            JsonObject p = plant(q);
            return p == null ? missing() : Reply.ok(Reply.obj("incomeUnit", currency(q, p),
                    "monthIncome", text(dbl(p, "monthEnergy") * dbl(p, "gridPrice")),
                    "yearIncome", text(dbl(p, "yearEnergy") * dbl(p, "gridPrice")),
                    "totalIncome", text(dbl(p, "totalEnergy") * dbl(p, "gridPrice"))));
        });
        r.on("GET app/monitor/home/getDeviceEneryFlowData", q -> {
            JsonObject p = plant(q);
            return p == null ? missing() : Reply.ok(flow(p, q.param("deviceSn", q.param("emsSn", ""))));
        });
        r.on("GET api/v1/monitor/plant/checkPlantShowAiSaving", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            int type = (int) dbl(p, "type");
            boolean storage = type == 1 || type == 3;
            return Reply.ok(Reply.obj("enableShowAiSavingBtn", storage ? 1 : 0, "supportAiMode", storage ? 1 : 0,
                    "aiSavingSwitch", functions(str(p, "plantUid")).get("intelligenceStrategy"), "savingBtnName", "AI saving",
                    "aiSavingBetaShow", 0, "aiSavingBetaUrl", "", "jumpPage", 0, "enableShowLoadForecast", 0,
                    "enableShowPvForecast", 0, "enableShowPowerCompareChart", 0, "aiServiceVersion", 1));
        });
        // The plant's scenes (kept by SocketRoutes) and smart devices (smartDevices): the scenes entry shows once it has either.
        r.on("GET api/v1/monitor/smartAutoScene/countSmartScene", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            int scenes = SocketRoutes.state(state).scenes.getOrDefault(str(p, "plantUid"), Collections.emptyList()).size();
            int devices = p.has("smartDevices") ? p.getAsJsonArray("smartDevices").size() : 0;
            return Reply.ok(Reply.obj("count", scenes, "isShow", scenes + devices > 0 ? 1 : 0));
        });
        r.on("GET api/v1/smart/device/getSmartDeviceList", q -> {
            JsonObject p = plant(q);
            return p == null ? missing() : Reply.ok(p.has("smartDevices") ? p.get("smartDevices") : new JsonArray());
        });
        r.on("POST api/v1/monitor/dynProtocol/editFastReportStatus", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            p.addProperty("fastReportStatus", q.intParam("fastReportStatus", 0));
            return Reply.ok(null);
        });
        r.on("POST api/v1/remote/ems/saveEmsReportEnable", q -> {
            s.emsReport.put(q.param("emsSn", ""), q.intParam("enable", 0));
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/plant/getPlantParallelInfo", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            // The plant's setting against what its devices report (a device with isParallel 1).
            boolean devices = false;
            for (JsonElement d : p.has("devices") ? p.getAsJsonArray("devices") : new JsonArray()) {
                devices |= dbl(d.getAsJsonObject(), "isParallel") == 1;
            }
            return Reply.ok(Reply.obj("plantParalle", dbl(p, "isParallel") == 1, "deviceParalle", devices,
                    "tips", devices ? "The devices run in parallel." : "The devices do not run in parallel."));
        });
        r.on("POST api/v1/monitor/plant/editPlantParallelInfo", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            p.addProperty("isParallel", "true".equals(q.param("parallelOpen")) ? 1 : 0);
            return Reply.ok(null);
        });
        r.on("GET api/v1/alarm/device/getAlarmLevelCountInState", q -> {
            String sn = q.param("deviceSn", q.param("optSn", ""));
            int[] level = new int[4];
            for (JsonObject a : q.account().alarms) {
                if (sn.equals(str(a, "deviceSn")) && q.param("alarmCommonState", "1").equals(str(a, "alarmCommonState").isEmpty() ? "1" : str(a, "alarmCommonState"))) {
                    int l = (int) dbl(a, "alarmLevel");
                    level[l >= 1 && l <= 3 ? l : 3]++;
                }
            }
            return Reply.ok(Reply.obj("urgentAlarmNum", level[3], "importantAlarmNum", level[2], "generalAlarmNum", level[1]));
        });
        r.on("GET api/v1/monitor/plant/getUserEquivalentHoursRanksList", q -> {
            List<JsonObject> plants = new ArrayList<>(q.account().plants);
            int sign = q.intParam("orderType", 1) == 2 ? 1 : -1;
            String date = q.param("searchDate", "");
            plants.sort((a, b) -> sign * Double.compare(hours(a, date), hours(b, date)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : plants) {
                list.add(Reply.obj("plantUid", str(p, "plantUid"), "plantName", str(p, "plantName"),
                        "plantPic", str(p, "projectPic"), "equivalentHours", hours(p, date)));
            }
            return Reply.ok(page(q, list));
        });
        r.on("GET app/monitor/plantAchievements/getPlantAchievements", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            double co2 = dbl(p, "totalEnergy") * CO2_PER_KWH;
            return Reply.ok(Reply.obj("plantName", str(p, "plantName"), "userHead", q.account().userHead,
                    "totalPvEnergy", text(dbl(p, "totalEnergy")), "totalPvEnergyUnit", "kWh",
                    "totalIncome", text(dbl(p, "totalEnergy") * dbl(p, "gridPrice")), "currency", currency(q, p),
                    "totalPlantTreeNum", text(Math.floor(co2 / CO2_PER_TREE)),
                    "totalReduceCo2", text(co2 >= 1000 ? co2 / 1000 : co2), "co2UnitOfWeight", co2 >= 1000 ? "t" : "kg"));
        });
        r.on("GET api/v1/saving/plantFuncSetting/getSettings", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            Map<String, Integer> f = functions(str(p, "plantUid"));
            JsonArray funcs = new JsonArray();
            funcs.add(Reply.obj("funcSettingKey", "intelligenceStrategy", "funcSettingName", "Intelligent strategy",
                    "remark", "Charges and discharges the battery by the price", "onOff", f.get("intelligenceStrategy")));
            funcs.add(Reply.obj("funcSettingKey", "negativePriceStrategy", "funcSettingName", "Negative price strategy",
                    "remark", "Stops feeding in while the price is negative", "onOff", f.get("negativePriceStrategy")));
            JsonArray strategies = new JsonArray();
            strategies.add(Reply.obj("strategyId", 1, "name", "Economic", "content", "Lowest cost first", "userCount", 0));
            strategies.add(Reply.obj("strategyId", 2, "name", "Self-consumption", "content", "Own power first", "userCount", 0));
            JsonObject o = Reply.obj("intelligenceStrategyMode", f.get("intelligenceStrategyMode"));
            o.add("funcSettingList", funcs);
            o.add("intelligenceStrategyList", strategies);
            return Reply.ok(o);
        });
        r.on("POST api/v1/saving/plantFuncSetting/updateSetting", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            String key = q.param("funcSettingKey", "");
            int onOff = q.intParam("onOff", 0);
            Map<String, Integer> f = functions(str(p, "plantUid"));
            if (!f.containsKey(key)) {
                return Reply.error(Reply.BAD_PARAM, "Unknown function " + key);
            }
            // Price-driven functions need the plant's electricity price.
            if (onOff == 1 && dbl(p, "hasPlantPrice") != 1 && dbl(p, "gridPrice") <= 0) {
                return Reply.ok(Reply.obj("optResult", "needBuyPriceSetting"));
            }
            f.put(key, onOff);
            if (q.params().containsKey("intelligenceStrategyMode")) {
                f.put("intelligenceStrategyMode", q.intParam("intelligenceStrategyMode", 0));
            }
            return Reply.ok(Reply.obj("optResult", "success"));
        });
    }

    /**
     * The plant's equivalent hours of a day ("yyyy-MM-dd"): its equivalentHours record of that day,
     * else todayEquivalentHours for today (or no date), else 0.
     */
    private static double hours(JsonObject p, String date) {
        if (p.has("equivalentHours") && p.getAsJsonObject("equivalentHours").has(date)) {
            return p.getAsJsonObject("equivalentHours").get(date).getAsDouble();
        }
        boolean today = date.isEmpty() || date.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return today ? dbl(p, "todayEquivalentHours") : 0;
    }

    /** Power flow of the plant; directions 1 into the device (export, charging), -1 out of it, 0 none. */
    private JsonObject flow(JsonObject plant, String deviceSn) {
        // The asked device's own readings (devices[].powerNow, deviceType, ...) stand for the plant's.
        JsonObject p = plant.deepCopy();
        for (JsonElement e : plant.has("devices") ? plant.getAsJsonArray("devices") : new JsonArray()) {
            if (deviceSn.equals(str(e.getAsJsonObject(), "deviceSn")) || deviceSn.equals(str(e.getAsJsonObject(), "emsSn"))) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    p.add(f.getKey(), f.getValue());
                }
            }
        }
        double pv = dbl(p, "powerNow");
        double load = dbl(p, "loadPower");
        double grid = dbl(p, "gridPower");
        double bat = dbl(p, "batPower");
        int running = p.has("runningState") ? (int) dbl(p, "runningState") : 1;
        boolean hasBattery = p.has("batPower") || p.has("batEnergyPercent");
        return Reply.obj("plantUid", str(p, "plantUid"), "deviceSn", deviceSn, "runningState", running,
                "deviceType", p.has("deviceType") ? (int) dbl(p, "deviceType") : 1, "systemPower", str(p, "systemPower"),
                "totalPvPower", text(pv), "solarPower", text(pv), "totalLoadPowerwatt", text(load),
                "sysGridPowerwatt", text(Math.abs(grid)), "batPower", text(Math.abs(bat)),
                "batEnergyPercent", str(p, "batEnergyPercent"), "gridStatus", 1, "hasBattery", hasBattery ? 1 : 0,
                "hasMeter", 1, "ifShowPv", 1, "showLoad", 1, "showBatSoc", hasBattery ? 1 : 0,
                "pvDirection", pv > 0 ? 1 : 0, "outputDirection", load > 0 ? 1 : 0,
                "gridDirection", grid < 0 ? 1 : grid > 0 ? -1 : 0,
                "batteryDirection", bat > 0 ? 1 : bat < 0 ? -1 : 0, "batteryStatus", bat > 0 ? 1 : bat < 0 ? 2 : 0,
                "updateDate", str(p, "updateDate"), "updateTimeSpan", 300, "refreshInterval", 300);
    }

    private Map<String, Integer> functions(String plantUid) {
        return s.functions.computeIfAbsent(plantUid, k -> {
            Map<String, Integer> f = new HashMap<>();
            f.put("intelligenceStrategy", 0);
            f.put("negativePriceStrategy", 0);
            f.put("intelligenceStrategyMode", 1);
            return f;
        });
    }

    // ---- settings and push settings ----

    private void settings(Router r) {
        r.on("GET app/sys/settings/getInfo", q -> {
            Map<Integer, String> m = settingsOf(q.account());
            return Reply.ok(Reply.obj("unitType", m.get(1), "unitTypeName", name(1, m.get(1)),
                    "tempType", m.get(2), "tempTypeName", name(2, m.get(2)),
                    "dateFormatType", m.get(3), "dateFormat", range(3, m.get(3))[2],
                    "aiChatShow", "1".equals(m.get(7)) ? 1 : 0));
        });
        r.on("GET app/sys/settings/getSettingsRange", q -> {
            String[][] range = RANGES.get(q.intParam("settingsType", 0));
            if (range == null) {
                return Reply.error(Reply.BAD_PARAM, "Unknown settings type");
            }
            List<JsonObject> list = new ArrayList<>();
            for (String[] v : range) {
                list.add(Reply.obj("value", v[0], "name", v[1]));
            }
            return Reply.ok(list);
        });
        r.on("POST app/sys/settings/setUp", q -> {
            int type = q.intParam("settingsType", 0);
            String value = q.param("settingsValue", "");
            if (RANGES.containsKey(type) ? range(type, value)[0] == null : !value.matches("[01]")) {
                return Reply.error(Reply.BAD_PARAM, "Invalid settings value");
            }
            settingsOf(q.account()).put(type, value);
            if (type == 7) {
                // The AI assistant on the home page follows this permission.
                q.account().permissions.remove("com:ai-assistant-app");
                if ("1".equals(value)) {
                    q.account().permissions.add("com:ai-assistant-app");
                }
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/sys/user/pushSetting/getPushSettings", q -> {
            JsonObject group = Reply.obj("pushContent", "", "pushContentType", 1);
            group.add("pushSettingsTypeList", Reply.GSON.toJsonTree(push(q.account(), q.param("pushChannelType", ""))));
            return Reply.ok(Collections.singletonList(group));
        });
        r.on("POST api/v1/sys/settings/setUp", q -> {
            List<JsonObject> list = push(q.account(), q.param("saveType", ""));
            for (JsonElement e : JsonParser.parseString(q.param("settingsData", "[]")).getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                for (JsonObject setting : list) {
                    if (str(setting, "settingsType").equals(str(v, "settingsType"))) {
                        setting.addProperty("settingsValue", str(v, "settingsValue"));
                    }
                }
            }
            return Reply.ok(null);
        });
    }

    private Map<Integer, String> settingsOf(CloudState.Account a) {
        return s.settings.computeIfAbsent(a.userId, k -> {
            Map<Integer, String> m = new HashMap<>();
            m.put(1, "1");
            m.put(2, "1");
            m.put(3, "1");
            m.put(7, "0");
            return m;
        });
    }

    private static String[] range(int type, String value) {
        for (String[] v : RANGES.get(type)) {
            if (v[0].equals(value)) {
                return v;
            }
        }
        return new String[3];
    }

    private static String name(int type, String value) {
        return range(type, value)[1];
    }

    /** A channel's settings: two switches (form 1) and, for e-mail and SMS, the address (form 2). */
    private List<JsonObject> push(CloudState.Account a, String channel) {
        return s.push.computeIfAbsent(a.userId + "/" + channel, k -> {
            List<JsonObject> list = new ArrayList<>();
            list.add(Reply.obj("settingsType", 1, "settingsName", "Alarm", "settingsForm", 1, "settingsValue", "1",
                    "remark", "", "isShowQuestionMark", 0, "questionMark", ""));
            list.add(Reply.obj("settingsType", 2, "settingsName", "Report", "settingsForm", 1, "settingsValue", "0",
                    "remark", "", "isShowQuestionMark", 0, "questionMark", ""));
            if ("4".equals(channel) || "7".equals(channel)) {
                list.add(Reply.obj("settingsType", 3, "settingsName", "4".equals(channel) ? "E-mail" : "Phone", "settingsForm", 2,
                        "settingsValue", "4".equals(channel) ? a.email : a.phone, "remark", "", "isShowQuestionMark", 0, "questionMark", ""));
            }
            return list;
        });
    }

    // ---- an installer's customers ----

    private void customers(Router r) {
        r.on("GET app/sys/user/customerList", q -> {
            String key = q.param("keyword", "").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (CloudState.Account c : s.customers.getOrDefault(q.account().userId, Collections.emptyList())) {
                if (key.isEmpty() || c.loginName.toLowerCase().contains(key) || c.phone.contains(key) || c.email.toLowerCase().contains(key)) {
                    list.add(Reply.obj("userId", c.userId, "loginName", c.loginName, "email", c.email, "phone", c.phone,
                            "userHead", c.userHead, "createDate", c.createDate, "resetPassType", s.resetPassType.getOrDefault(c.userId, 1)));
                }
            }
            return Reply.ok(page(q, list).get("list"));
        });
        r.on("GET api/v1/sys/user/getEndUserInfo", q -> {
            CloudState.Account c = customer(q);
            return c == null ? missing() : Reply.ok(Reply.obj("userId", c.userId, "loginName", c.loginName, "phone", c.phone, "email", c.email));
        });
        r.on("POST api/v1/sys/user/modifyEndUserLoginName", q -> change(q, "loginName"));
        r.on("POST api/v1/sys/user/modifyEndUserEmail", q -> change(q, "email"));
        r.on("POST api/v1/sys/user/modifyEndUserPhone", q -> change(q, "phone"));
        r.on("POST api/v1/sys/user/modifyEndUserPassword", q -> {
            CloudState.Account c = customer(q);
            if (c == null) {
                return missing();
            }
            if (!q.param("password", "").equals(c.password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            c.password = q.param("newPassword", "");
            state.revoke(c, null);
            return Reply.ok(null);
        });
        r.on("POST api/v1/sys/user/resetCustomerPassword", q -> {
            CloudState.Account c = customer(q);
            if (c == null) {
                return missing();
            }
            // The installer confirms with the installer's own password.
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            c.password = q.param("newPassword", "");
            state.revoke(c, null);
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/deleteEndUser", q -> {
            CloudState.Account c = customer(q);
            if (c == null) {
                return missing();
            }
            s.customers.get(q.account().userId).remove(c);
            return Reply.ok(null);
        });
        r.on("GET app/monitor/device/checkAgentUserIfAddCheck", q -> Reply.ok(s.addCheck(q.account())));
        // After an account was made: 1 for the caller's customer, 2 for a visitor of a plant shared.
        r.on("POST api/v1/monitor/plantShare/sendNotificationAfterShareCreateAccount", q -> {
            int type = q.intParam("notificationType", 0);
            CloudState.Account to = type == 1 ? customer(q) : type == 2 ? state.accountById(q.param("userId")) : null;
            if (to == null) {
                return missing();
            }
            s.notices.add(Reply.obj("userId", to.userId, "notificationType", type, "by", q.account().userId));
            return Reply.ok(null);
        });
    }

    private CloudState.Account customer(CloudRequest q) {
        String userId = q.param("userId", "");
        for (CloudState.Account c : s.customers.getOrDefault(q.account().userId, Collections.emptyList())) {
            if (c.userId.equals(userId)) {
                return c;
            }
        }
        return null;
    }

    private Reply change(CloudRequest q, String field) {
        CloudState.Account c = customer(q);
        if (c == null) {
            return missing();
        }
        String value = q.param(field, "").trim();
        CloudState.Account other = state.account(value);
        if (value.isEmpty() || other != null && other != c) {
            return Reply.error(Reply.ACCOUNT_EXISTS, "Already in use");
        }
        if ("loginName".equals(field)) {
            c.loginName = value;
        } else if ("email".equals(field)) {
            c.email = value;
        } else {
            c.phone = value;
        }
        return Reply.ok(null);
    }

    // ---- "mine": tools, points, feedback, manuals, invoices, modules ----

    private void myRoutes(Router r) {
        r.on("GET app/sys/tool/list", q -> {
            // The service tab asks for every tool, the other tabs for those of their position.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.tools) {
                if (!q.params().containsKey("position") || q.param("position").equals(str(t, "position"))) {
                    list.add(t);
                }
            }
            return Reply.ok(list);
        });
        r.on("GET app/sys/tool/getRedDotNum", q -> Reply.ok(s.redDots.getOrDefault(q.account().userId + "/" + q.param("toolID", ""), 0)));
        r.on("GET app/sys/tool/getH5Url", q -> Reply.ok(q.baseUrl() + "h5/tool/" + q.param("toolID", "")));
        r.on("GET app/sys/mine/getYwMenu", q -> Reply.ok(s.ywMenu.getOrDefault(q.account().userId, 0)));
        r.on("GET app/cms/common/viewByApp", q -> Reply.ok(q.baseUrl() + "cms/faq.html"));
        r.on("POST api/v1/questionnaire/questionnaire-question/ignoreQuestionnairePop", q -> Reply.ok(null));
        r.on("GET api/v1/point/getPointInfo", q -> Reply.ok(Reply.obj("balance", s.points.getOrDefault(q.account().userId, 0),
                "enableEquity", true, "pointRules", s.pointRules, "statusStr", "")));
        r.on("GET api/v1/point/getProductList", q -> Reply.ok(page(q, s.products)));
        r.on("GET app/sys/advice/getTypes", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] t : new String[][]{{"1", "Function"}, {"2", "Data"}, {"3", "Others"}}) {
                list.add(Reply.obj("id", t[0], "name", t[1]));
            }
            return Reply.ok(list);
        });
        r.on("POST app/sys/advice/add", q -> {
            if (q.param("advice", "").trim().length() < 10) {
                return Reply.error(Reply.BAD_PARAM, "The advice is too short");
            }
            s.feedback.add(Reply.obj("userId", q.account().userId, "typeIds", q.param("typeIds", ""),
                    "pictures", q.param("pictures", ""), "advice", q.param("advice", ""), "email", q.param("email", "")));
            return Reply.ok(null);
        });
        r.on("POST app/sys/uploadFile", q -> {
            CloudRequest.Upload f = q.file("file");
            if (f == null) {
                return Reply.error(Reply.BAD_PARAM, "No file");
            }
            String id = state.saveFile(f);
            JsonObject o = Reply.obj("errCode", "0", "errMsg", "success", "data", id, "dataUrl", q.baseUrl() + "files/" + id);
            return Reply.raw(Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        });
        r.on("GET app/cms/userManual/list", q -> Reply.ok(page(q, s.userManuals).get("list")));
        r.on("GET app/devicemodule/sajIotOrder/flowCardOrderInvoiceList", q -> {
            boolean notInvoiced = q.intParam("orderRange", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.orders.getOrDefault(q.account().userId, Collections.emptyList())) {
                if (!notInvoiced || !o.get("invoiced").getAsBoolean()) {
                    list.add(o);
                }
            }
            return Reply.ok(page(q, list));
        });
        // Invoice mode 0 with no orders (the title form of a recharge's invoice) keeps the title alone and answers its id.
        r.on("POST app/devicemodule/sajIotOrder/InvoiceFlowCardOrder", q -> {
            boolean titleOnly = q.intParam("invoiceMode", -1) == 0 && q.param("orderNos", "").isEmpty();
            List<String> nos = Arrays.asList(q.param("orderNos", "").split(","));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : s.orders.getOrDefault(q.account().userId, Collections.emptyList())) {
                if (nos.contains(str(o, "orderNo"))) {
                    if (o.get("invoiced").getAsBoolean()) {
                        return Reply.error(Reply.BAD_PARAM, "Order " + str(o, "orderNo") + " is invoiced already");
                    }
                    orders.add(o);
                }
            }
            if (!titleOnly && (orders.isEmpty() || orders.size() != nos.size())) {
                return Reply.error(Reply.BAD_PARAM, "Unknown order");
            }
            orders.forEach(o -> o.addProperty("invoiced", true));
            List<JsonObject> titles = s.invoiceTitles.computeIfAbsent(q.account().userId, k -> new ArrayList<>());
            titles.removeIf(t -> str(t, "invoiceName").equals(q.param("invoiceName", "")));
            JsonObject title = Reply.obj("id", state.newId("T"));
            for (String f : new String[]{"invoiceName", "invoiceNum", "bankName", "bankAccount", "registerAddress",
                    "registerPhone", "userEmail", "userPhone", "remarks"}) {
                title.addProperty(f, q.param(f, ""));
            }
            title.addProperty("invoiceType", q.intParam("invoiceType", 0));
            title.addProperty("invoiceLevel", q.intParam("invoiceLevel", 0));
            titles.add(0, title);
            return Reply.ok(titleOnly ? str(title, "id") : state.newId("INV"));
        });
        r.on("GET app/devicemodule/sajInvoiceTitle/sajInvoiceTitleList", q ->
                Reply.ok(s.invoiceTitles.getOrDefault(q.account().userId, Collections.emptyList())));
        r.on("GET api/v1/deviceModule/module/getModuleCCIDInfo", q -> {
            JsonObject source = s.modules.get(q.param("sourceModuleSn", ""));
            JsonObject target = s.modules.get(q.param("targetModuleSn", ""));
            if (source == null || target == null || source == target) {
                return Reply.error(Reply.NOT_FOUND, "The module does not exist");
            }
            JsonObject a = source.deepCopy();
            a.addProperty("targetModule", 0);
            JsonObject b = target.deepCopy();
            b.addProperty("targetModule", 1);
            return Reply.ok(Arrays.asList(a, b));
        });
        r.on("POST api/v1/deviceModule/module/transferModuleGprs", q -> {
            JsonObject source = s.modules.get(q.param("sourceModuleSn", ""));
            JsonObject target = s.modules.get(q.param("targetModuleSn", ""));
            if (source == null || target == null || source == target) {
                return Reply.error(Reply.NOT_FOUND, "The module does not exist");
            }
            int days = (int) dbl(source, "canExtendDays");
            if (days <= 0) {
                return Reply.error(Reply.BAD_PARAM, "No days to transfer");
            }
            source.addProperty("leftDays", (int) dbl(source, "leftDays") - days);
            source.addProperty("canExtendDays", 0);
            target.addProperty("leftDays", (int) dbl(target, "leftDays") + days);
            return Reply.ok(null);
        });
    }

    // ---- protocols and authorizations ----

    private void authorizations(Router r) {
        r.on("GET api/v1/cms/protocol/getLatestProtocolAndPolicy", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] p : new String[][]{{"PrivacyPolicy", "Privacy Policy", "1"}, {"UserAgreement", "User Agreement", "0"},
                    {"PlatformUsageAgreement", "Platform Usage Agreement", "0"}}) {
                list.add(Reply.obj("protocolEnum", p[0], "protocolName", p[1], "url", q.baseUrl() + "cms/" + p[0] + ".html",
                        "enableCancel", Integer.parseInt(p[2])));
            }
            return Reply.ok(list);
        });
        r.on("GET api/v1/cms/protocol/getLatestAgreement", q -> {
            List<JsonObject> list = new ArrayList<>();
            list.add(Reply.obj("protocolEnum", "PlantDataAuth", "protocolLabel", "Plant data", "protocolName", "Data Authorization Agreement",
                    "protocolSort", 1, "url", q.baseUrl() + "cms/PlantDataAuth.html", "userNewApiFlag", 0, "enableCancel", 1, "version", "1"));
            list.add(Reply.obj("protocolEnum", "VppAuth", "protocolLabel", "Virtual power plant", "protocolName", "VPP Authorization Agreement",
                    "protocolSort", 2, "url", q.baseUrl() + "cms/VppAuth.html", "userNewApiFlag", 1, "enableCancel", 1, "version", "1"));
            return Reply.ok(list);
        });
        r.on("GET api/v1/cms/protocol/getPlantAuthList", q -> {
            String key = q.param("plantName", "").toLowerCase();
            List<String> authed = s.plantAuth.getOrDefault(q.param("protocol", ""), Collections.emptyList());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : q.account().plants) {
                if (key.isEmpty() || str(p, "plantName").toLowerCase().contains(key) || str(p, "plantUid").equalsIgnoreCase(key)) {
                    list.add(Reply.obj("plantUid", str(p, "plantUid"), "plantName", str(p, "plantName"),
                            "authed", authed.contains(str(p, "plantUid"))));
                }
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/cms/protocol/plantAuth", q -> {
            List<String> authed = s.plantAuth.computeIfAbsent(q.param("protocol", ""), k -> new ArrayList<>());
            for (JsonElement e : JsonParser.parseString(q.param("authListString", "[]")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String uid = str(o, "plantUid");
                if (state.plant(q.account(), uid) == null) {
                    return missing();
                }
                authed.remove(uid);
                if (o.has("auth") && o.get("auth").getAsBoolean()) {
                    authed.add(uid);
                }
            }
            return Reply.ok(true);
        });
        r.on("POST api/v1/cms/protocol/getPlantAuthListByPlantUid", q -> {
            String uid = q.param("plantUid", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.developers) {
                JsonObject o = d.deepCopy();
                o.addProperty("plantUid", uid);
                o.addProperty("authFlag", s.developerAuth.getOrDefault(uid + "/" + str(d, "developerId"), 0));
                list.add(o);
            }
            return Reply.ok(list);
        });
        r.on("POST api/v1/cms/protocol/plantAuthToVppHub", q -> {
            String uid = q.param("plantUid", "");
            if (state.plant(q.account(), uid) == null) {
                return missing();
            }
            s.developerAuth.put(uid + "/" + q.param("developerId", ""), q.intParam("authFlag", 0));
            return Reply.ok(null);
        });
    }

    // ---- weather: computed from the place and the time ----

    private void weather(Router r) {
        r.on("POST app/monitor/weather/updateWeather", q -> {
            JsonObject p = plant(q);
            if (p == null) {
                return missing();
            }
            if (q.params().containsKey("isShowWeather")) {
                p.addProperty("isShowWeather", q.intParam("isShowWeather", 0));
            }
            for (String f : new String[]{"longitude", "latitude", "weatherAddress"}) {
                if (q.params().containsKey(f)) {
                    p.addProperty(f, q.param(f));
                }
            }
            return Reply.ok(null);
        });
        r.on("GET app/monitor/weather/getCurrentWeather", q -> {
            double lat = number(q.param("lat"));
            double lon = number(q.param("lon"));
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int weatherId = weatherId(lat, lon, 0);
            boolean f = fahrenheit(q);
            return Reply.ok(Reply.obj("cityId", cityId(lat, lon), "weatherId", weatherId, "weatherName", WEATHER[weatherId],
                    "dayAndNightId", hour < 6 || hour >= 18 ? 1 : 0, "weatherIcon", q.baseUrl() + "weather/" + weatherId + ".png",
                    "temperature", String.valueOf(unit(temperature(lat, hour, 0), f)), "unitOfTemperature", f ? "°F" : "°C",
                    "sunriseTime", "06:00", "sunsetTime", "18:00", "currentTime", String.format("%02d:00", hour)));
        });
        r.on("GET app/monitor/weather/getForecastWeather", q -> {
            double lat = number(q.param("lat"));
            double lon = number(q.param("lon"));
            boolean week = q.intParam("forecastType", 1) == 2;
            boolean f = fahrenheit(q);
            JsonArray list = new JsonArray();
            for (int i = 0; i < (week ? 7 : 8); i++) {
                int weatherId = weatherId(lat, lon, i);
                list.add(Reply.obj("forecastTime", week ? "Day " + (i + 1) : String.format("%02d:00", i * 3),
                        "dayOfWeek", week ? DAYS[i] : "", "weatherId", weatherId, "weatherIcon", q.baseUrl() + "weather/" + weatherId + ".png",
                        "temperature", unit(temperature(lat, week ? 14 : i * 3, week ? i : 0), f), "unitOfTemperature", f ? "°F" : "°C"));
            }
            JsonObject o = Reply.obj("forecastTitle", week ? "7-day forecast" : "24-hour forecast");
            o.add("list", list);
            return Reply.ok(o);
        });
        // The icons the answers name: a disc in the colour of the weather (grey, yellow, blue).
        r.open("GET weather/*", q -> {
            int weatherId = (int) number(q.path.substring("weather/".length()).replace(".png", ""));
            if (weatherId < 0 || weatherId >= WEATHER.length) {
                return Reply.notFound(q.path);
            }
            BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = icon.createGraphics();
            g.setColor(new Color(new int[]{0x9E9E9E, 0xFFC107, 0x2196F3}[weatherId]));
            g.fillOval(4, 4, 40, 40);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            return Reply.raw(png.toByteArray(), "image/png");
        });
    }

    /** The user's temperature setting (settings type 2): "2" is °F. */
    private boolean fahrenheit(CloudRequest q) {
        return "2".equals(settingsOf(q.account()).get(2));
    }

    private static int unit(int celsius, boolean fahrenheit) {
        return fahrenheit ? (int) Math.round(celsius * 9 / 5.0 + 32) : celsius;
    }

    private static final String[] WEATHER = {"Cloudy", "Sunny", "Rain"};
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private static String cityId(double lat, double lon) {
        return "C" + Math.round(lat) + "_" + Math.round(lon);
    }

    private static int weatherId(double lat, double lon, int step) {
        return (int) (Math.abs(Math.round(lat * 7 + lon * 3)) + step) % 3;
    }

    /** Warmer near the equator and in the afternoon; day shifts the value a little. */
    private static int temperature(double lat, int hour, int day) {
        return (int) Math.round(30 - Math.abs(lat) / 3 - Math.abs(hour - 14) / 2.0 + (day % 3) - 1);
    }

    // ---- helpers ----

    private JsonObject plant(CloudRequest q) {
        return state.plant(q.account(), q.param("plantUid", ""));
    }

    private static Reply missing() {
        return Reply.error(Reply.NOT_FOUND, "Not found");
    }

    /** The plant's currency label: the one it was set with, else that of its currency name or country (the caller's when it has none). */
    private static String currency(CloudRequest q, JsonObject p) {
        return p.has("currency") ? str(p, "currency")
                : PlantState.currency(str(p, "currencyName"), p.has("countryCode") ? str(p, "countryCode") : q.account().countryCode)[1];
    }

    /** One page of a list: {list, hasNextPage} for pageNo and pageSize. */
    private static JsonObject page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.min(all.size(), Math.max(0, (q.intParam("pageNo", 1) - 1) * size));
        int to = Math.min(all.size(), from + size);
        JsonObject o = Reply.obj("hasNextPage", to < all.size());
        o.add("list", Reply.GSON.toJsonTree(new ArrayList<>(all.subList(from, to))));
        return o;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }
}
