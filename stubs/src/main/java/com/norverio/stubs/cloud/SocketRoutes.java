// Part of the cloud stand-in server: smart sockets, their scenes, mobile storage units and water heaters (Eddi).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Answers computed from each device the caller owns (SocketRoutes.state(cloudState)): sockets
 * (SmartDeviceDetailBean fields), their schedules, protections, clocks, firmware and energy charts, storage
 * clocks, alarms and firmware, and water heaters (EddiDetailBean fields) with their boost plans and energy
 * charts; smart scenes by plant. A device of another user answers "not found".
 */
public final class SocketRoutes {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<CloudState, State> STATES = new WeakHashMap<>();

    /** What this area keeps, by device SN. */
    public static final class State {
        /** Devices by SN: userId (owner) and the bean fields of the device. */
        public final Map<String, JsonObject> devices = new LinkedHashMap<>();
        /** Socket plans by SN: hour, min, weekValue, enable, open. */
        public final Map<String, List<JsonObject>> schedules = new LinkedHashMap<>();
        /** How far each storage unit's clock is from now. */
        public final Map<String, Duration> clocks = new LinkedHashMap<>();
        /** Active alarms of each storage unit: alarmName, alarmTime, registerBit. */
        public final Map<String, List<JsonObject>> alarms = new LinkedHashMap<>();
        /** What each storage alarm is, by registerBit: alarmName, alarmLevelName, alarmCauses, solutions. */
        public final Map<String, JsonObject> alarmDetails = new LinkedHashMap<>();

        /** Smart scenes by plantUid: id, name, status (1 on, 0 off). */
        public final Map<String, List<JsonObject>> scenes = new LinkedHashMap<>();
        /** Scene conditions on offer (SmartAutoSceneListBean fields), each with its conditionType. */
        public final List<JsonObject> conditions = new ArrayList<>();
        /** Option lists of the scene screens by dataType (1 condition range, 4 actions, 5 timing, 6 price). */
        public final Map<Integer, List<String>> options = new LinkedHashMap<>();
        /** Firmware offered to each device: taskId, newVersionNo, releaseNote, status (0 waiting, 3 upgrading). */
        public final Map<String, JsonObject> firmware = new LinkedHashMap<>();
        /** Water heater boost plans by SN, by slot (11-14 tank 1, 21-24 tank 2): slot, startTime, duration, effectiveWeek. */
        public final Map<String, Map<String, JsonObject>> boostPlans = new LinkedHashMap<>();
        /** Energy each socket used or each water heater took (kWh), by SN, by hour ("yyyy-MM-dd HH"). */
        public final Map<String, Map<String, Double>> energy = new LinkedHashMap<>();
        private int next = 1;

        /** Adds what the device used or took in an hour ("yyyy-MM-dd HH"). */
        public synchronized void addEnergy(String deviceSn, String hour, double kWh) {
            energy.computeIfAbsent(deviceSn, k -> new TreeMap<>()).merge(hour, kWh, Double::sum);
        }

        /** A scene of the plant, as the scene screens save it. */
        public synchronized JsonObject addScene(String plantUid, String name, int status) {
            JsonObject scene = Reply.obj("id", "SC" + next++, "name", name, "status", status);
            scenes.computeIfAbsent(plantUid, k -> new ArrayList<>()).add(scene);
            return scene;
        }

        /** A firmware version published for the device; the device reports versionNo until it upgrades. */
        public synchronized JsonObject addFirmware(String deviceSn, String newVersionNo, String releaseNote) {
            JsonObject task = Reply.obj("taskId", "FW" + next++, "newVersionNo", newVersionNo, "releaseNote", releaseNote, "status", 0);
            firmware.put(deviceSn, task);
            return task;
        }

        /** Gives the account a device; fields are the bean's (deviceName, power, ...). */
        public synchronized JsonObject addDevice(CloudState.Account owner, String deviceSn, JsonObject fields) {
            fields.addProperty("userId", owner.userId);
            fields.addProperty("deviceSn", deviceSn);
            devices.put(deviceSn, fields);
            return fields;
        }
    }

    public static State state(CloudState cloudState) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(cloudState, k -> new State());
        }
    }

    private final CloudState state;
    private final State s;

    SocketRoutes(CloudState state) {
        this.state = state;
        this.s = state(state);
    }

    void register(Router r) {
        r.on("GET api/v1/monitor/device/querySmartDeviceDetail", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject o = d.deepCopy();
            o.remove("userId");
            if (!o.has("alarmBeanList")) {
                o.add("alarmBeanList", new JsonArray());
            }
            return Reply.ok(o);
        });
        r.on("POST api/v1/smart/control/cloud/setSwitch", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            boolean on = q.intParam("onOff", 0) == 1;
            // deviceState: 1 on, 2 off; an open switch carries no load
            d.addProperty("deviceState", on ? 1 : 2);
            if (!on) {
                d.addProperty("power", "0");
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/smart/control/cloud/getSmartSocketSchedule", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonArray list = new JsonArray();
            for (JsonObject plan : s.schedules.getOrDefault(q.param("deviceSn", ""), new ArrayList<>())) {
                list.add(plan);
            }
            return Reply.ok(Reply.obj("schedule", list));
        });
        r.on("POST api/v1/smart/control/cloud/setSmartSocketSchedule", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            List<JsonObject> plans = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(q.param("scheduleManager", "[]")).getAsJsonArray()) {
                    JsonObject sent = e.getAsJsonObject();
                    String[] time = sent.get("time").getAsString().split(":");
                    plans.add(Reply.obj("hour", Integer.parseInt(time[0]), "min", Integer.parseInt(time[1]),
                            "weekValue", sent.get("weekValue").getAsInt(), "enable", sent.get("enable").getAsBoolean(),
                            "open", sent.get("open").getAsBoolean()));
                }
            } catch (RuntimeException e) {
                return Reply.error(Reply.BAD_PARAM, "scheduleManager");
            }
            s.schedules.put(q.param("deviceSn", ""), plans);
            return Reply.ok(null);
        });
        r.on("GET api/v1/mobileStorage/getDeviceServiceTime", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            Duration offset = s.clocks.getOrDefault(q.param("deviceSn", ""), Duration.ZERO);
            return Reply.ok(Reply.obj("dateStr", LocalDateTime.now().plus(offset).format(MINUTES)));
        });
        r.on("POST api/v1/mobileStorage/calibrationTime", this::calibrate);
        r.on("GET api/v1/mobileStorage/getHotAlarmBean", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            return Reply.ok(s.alarms.getOrDefault(q.param("deviceSn", ""), new ArrayList<>()));
        });
        r.on("GET api/v1/mobileStorage/getAlarmDetailInfoBean", q -> {
            JsonObject detail = s.alarmDetails.get(q.param("registerBit", ""));
            return detail == null ? Reply.error(Reply.NOT_FOUND, "The alarm does not exist") : Reply.ok(detail);
        });
        r.on("GET api/v1/mobileStorage/hasBindHome", this::hasBindHome);
        r.on("GET api/v1/smart/device/hasBindHome", this::hasBindHome);
        // a socket can be taken over: binding moves it to the caller's plant
        r.on("POST api/v1/smart/device/bindHome", q -> {
            CloudState.Account a = q.account();
            String sn = q.param("deviceSn", "");
            if (state.plant(a, q.param("plantUid", "")) == null || sn.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            s.addDevice(a, sn, Reply.obj("bluetoothUid", q.param("bluetoothUid", ""), "plantUid", q.param("plantUid", ""),
                    "wifiName", q.param("wifiName", ""), "timeZone", q.param("timeZone", ""), "deviceName", sn));
            return Reply.ok(null);
        });
        r.on("POST api/v1/smart/device/saveDeviceName", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            d.addProperty("deviceName", q.param("deviceName", ""));
            return Reply.ok(null);
        });
        r.on("POST api/v1/mobileStorage/bindHome", q -> {
            CloudState.Account a = q.account();
            String sn = q.param("deviceSn", "");
            if (state.plant(a, q.param("plantUid", "")) == null || sn.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            synchronized (s) {
                JsonObject d = s.devices.get(sn);
                if (d != null && !a.userId.equals(d.get("userId").getAsString())) {
                    return Reply.error(Reply.BAD_PARAM, "device is bound to another user");
                }
                s.addDevice(a, sn, Reply.obj("bluetoothUid", q.param("bluetoothUid", ""), "plantUid", q.param("plantUid", ""), "deviceKind", "storage"));
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/plantEddi/getEddiDetail", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject o = d.deepCopy();
            o.remove("userId");
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/plantEddi/openOrCloseEddi", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            int enable = q.intParam("enable", 0);
            d.addProperty("enable", enable);
            // a heater switched off stops heating and draws nothing
            if (enable == 0) {
                d.addProperty("eddiPower", "0");
            }
            return Reply.ok(null);
        });
        registerSocketSettings(r);
        registerScenes(r);
        registerWaterHeater(r);
        registerStorage(r);
    }

    /** Sets a storage unit's or socket's clock to the time sent (timeStr, yyyy-MM-dd HH:mm). */
    private Reply calibrate(CloudRequest q) {
        if (device(q) == null) {
            return Reply.error(Reply.NOT_FOUND, "The device does not exist");
        }
        try {
            LocalDateTime time = LocalDateTime.parse(q.param("timeStr", ""), MINUTES);
            s.clocks.put(q.param("deviceSn", ""), Duration.between(LocalDateTime.now(), time));
        } catch (DateTimeParseException e) {
            return Reply.error(Reply.BAD_PARAM, "timeStr");
        }
        return Reply.ok(null);
    }

    /** The socket's cloud settings: protections, clock, energy, bind lock, unbinding and firmware. */
    void registerSocketSettings(Router r) {
        r.on("GET api/v1/smart/control/cloud/getPowerProtect", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            // the screen reads the protection power as currentPower
            return Reply.ok(Reply.obj("deviceSn", q.param("deviceSn", ""), "settingName", str(d, "deviceName"),
                    "currentPower", str(d, "powerProtectionPower"), "powerProtectionDuration", str(d, "powerProtectionDuration"),
                    "powerProtectionEnable", num(d, "powerProtectionEnable", 0), "powerMin", num(d, "powerMin", 100),
                    "powerMax", num(d, "powerMax", 5000)));
        });
        r.on("POST api/v1/smart/control/cloud/setPowerProtect", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            int power = q.intParam("powerProtectionPower", -1);
            int duration = q.intParam("powerProtectionDuration", -1);
            if (power < num(d, "powerMin", 100) || power > num(d, "powerMax", 5000) || duration < 0 || duration > 15) {
                return Reply.error(Reply.BAD_PARAM, "Power protection out of range");
            }
            d.addProperty("powerProtectionEnable", q.intParam("powerProtectionEnable", 0) == 1 ? 1 : 0);
            d.addProperty("powerProtectionPower", String.valueOf(power));
            d.addProperty("powerProtectionDuration", String.valueOf(duration));
            return Reply.ok(null);
        });
        r.on("GET api/v1/smart/control/cloud/getOutVoltageProtect", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            return Reply.ok(Reply.obj("enable", num(d, "outageProtectionEnable", 0) == 1, "outageProtectionPower", str(d, "outageProtectionPower"),
                    "outageProtectionTime", str(d, "outageProtectionTime"), "powerMin", num(d, "powerMin", 100), "powerMax", num(d, "powerMax", 5000)));
        });
        r.on("POST api/v1/smart/control/cloud/setOutageProtect", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            int power = q.intParam("outageProtectionPower", -1);
            if (power < num(d, "powerMin", 100) || power > num(d, "powerMax", 5000) || q.intParam("outageProtectionTime", -1) < 0) {
                return Reply.error(Reply.BAD_PARAM, "Outage protection out of range");
            }
            d.addProperty("outageProtectionEnable", q.intParam("outageProtectionEnable", 0) == 1 ? 1 : 0);
            d.addProperty("outageProtectionPower", String.valueOf(power));
            d.addProperty("outageProtectionTime", q.param("outageProtectionTime").trim());
            return Reply.ok(null);
        });
        r.on("GET api/v1/smart/control/cloud/getDeviceServiceTime", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            Duration offset = s.clocks.getOrDefault(q.param("deviceSn", ""), Duration.ZERO);
            return Reply.ok(Reply.obj("dateStr", LocalDateTime.now().plus(offset).format(SECONDS), "deviceSn", q.param("deviceSn", ""),
                    "deviceUserId", str(d, "userId")));
        });
        r.on("POST api/v1/smart/control/cloud/calibrationTime", this::calibrate);
        r.on("POST api/v1/smart/control/cloud/cleanEnergy", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            clearEnergy(d);
            return Reply.ok(null);
        });
        r.on("GET app/monitor/plant/chart/getSmartDeviceEnergyChart", q -> energyChart(q, "Consumption", "load"));
        r.on("GET api/v1/smart/control/cloud/getDeviceBindLock", q -> {
            JsonObject d = device(q);
            return d == null ? Reply.error(Reply.NOT_FOUND, "The device does not exist") : Reply.ok(Reply.obj("bindLock", num(d, "bindLock", 0)));
        });
        r.on("POST api/v1/smart/control/cloud/deviceBindLock", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            d.addProperty("bindLock", q.intParam("onOff", 0) == 1 ? 1 : 0);
            return Reply.ok(null);
        });
        // clearEnergyResult: 0 not asked, 1 cleared (2 would be a failed clear)
        r.on("POST api/v1/smart/device/unbindHome", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            boolean clean = Boolean.parseBoolean(q.param("cleanEnergy", "false"));
            if (clean) {
                clearEnergy(d);
            }
            synchronized (s) {
                s.devices.remove(q.param("deviceSn", ""));
                s.schedules.remove(q.param("deviceSn", ""));
            }
            return Reply.ok(Reply.obj("clearEnergyResult", clean ? 1 : 0, "clearEnergyResultError", ""));
        });
        // upgradeEnableStatus: 0 no new version, 1 new but the device is offline, 2 can upgrade, 3 upgrading
        r.on("GET api/v1/remote/newParaFirmwareTask/getSmartDeviceTask", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject task = s.firmware.get(q.param("deviceSn", ""));
            int status = task == null ? 0 : num(task, "status", 0) == 3 ? 3 : num(d, "isOnline", 1) == 1 ? 2 : 1;
            return Reply.ok(Reply.obj("deviceSn", q.param("deviceSn", ""), "oldVersionNo", str(d, "versionNo"),
                    "newVersionNo", task == null ? str(d, "versionNo") : str(task, "newVersionNo"), "releaseNote", task == null ? "" : str(task, "releaseNote"),
                    "upgradeEnableStatus", status, "upgradingTaskId", status == 3 ? str(task, "taskId") : null, "upgradingTips", ""));
        });
        r.on("POST api/v1/remote/newParaFirmwareTask/startSmartDeviceUpgradeTask", q -> {
            JsonObject d = device(q);
            JsonObject task = s.firmware.get(q.param("deviceSn", ""));
            if (d == null || task == null || num(d, "isOnline", 1) != 1) {
                return Reply.error(Reply.BAD_PARAM, "No upgrade for the device");
            }
            task.addProperty("status", 3);
            return Reply.ok(Reply.obj("upgradeEnableStatus", 3, "upgradingTips", "", "upgradingTaskId", str(task, "taskId")));
        });
        r.on("GET api/v1/remote/newParaFirmwareTask/getSmartDeviceUpgradeProgress", this::upgradeProgress);
    }

    /** Smart scenes of a plant and what their screens offer. */
    void registerScenes(Router r) {
        r.on("GET api/v1/monitor/smartAutoScene/pageList", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            List<JsonObject> all;
            synchronized (s) {
                all = new ArrayList<>(s.scenes.getOrDefault(q.param("plantUid", ""), new ArrayList<>()));
            }
            int size = Math.max(1, q.intParam("pageSize", 20));
            int from = Math.min(all.size(), Math.max(0, (q.intParam("pageNo", 1) - 1) * size));
            return Reply.ok(Reply.obj("list", all.subList(from, Math.min(all.size(), from + size))));
        });
        r.on("POST api/v1/monitor/smartAutoScene/switchSceneStatus", q -> {
            int status = q.intParam("status", -1);
            if (state.plant(q.account(), q.param("plantUid", "")) == null || status != 0 && status != 1) {
                return Reply.error(Reply.BAD_PARAM, "Cannot switch the scene");
            }
            synchronized (s) {
                for (JsonObject scene : s.scenes.getOrDefault(q.param("plantUid", ""), new ArrayList<>())) {
                    if (q.param("smartAutoSceneId", "").equals(str(scene, "id"))) {
                        scene.addProperty("status", status);
                        return Reply.ok(null);
                    }
                }
            }
            return Reply.error(Reply.NOT_FOUND, "The scene does not exist");
        });
        // the plant's smart devices are the categories a scene can use
        r.on("GET api/v1/monitor/smartAutoScene/deviceCategoryList", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : plantDevices(q.param("plantUid", ""))) {
                if (q.param("parentKeyFlag", "").isEmpty() || q.param("parentKeyFlag").equals(str(d, "deviceSn"))) {
                    list.add(Reply.obj("keyFlag", str(d, "deviceSn"), "name", str(d, "deviceName"), "tips", "", "imgUrl", "",
                            "deviceType", num(d, "deviceType", 1)));
                }
            }
            return Reply.ok(list);
        });
        r.on("GET api/v1/monitor/smartAutoScene/baseConditionList", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            List<JsonObject> list = new ArrayList<>();
            synchronized (s) {
                for (JsonObject c : s.conditions) {
                    if (q.param("conditionType", "").equals(str(c, "conditionType"))
                            && (q.param("categoryKeyFlag", "").isEmpty() || q.param("categoryKeyFlag").equals(str(c, "categoryKeyFlag")))) {
                        list.add(c);
                    }
                }
            }
            return Reply.ok(Reply.obj("isDynamic", 0, "dynamicTip", "", "dynamicTitle", "", "smartAutoSceneBaseConditionList", list));
        });
        r.on("GET api/v1/monitor/smartAutoScene/getOptionData", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            synchronized (s) {
                return Reply.ok(s.options.getOrDefault(q.intParam("dataType", 0), new ArrayList<>()));
            }
        });
        r.on("GET api/v1/monitor/smartAutoScene/getPlantDeviceSnList", q -> {
            if (state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            List<String> sns = new ArrayList<>();
            for (JsonObject d : plantDevices(q.param("plantUid", ""))) {
                sns.add(str(d, "deviceSn"));
            }
            return Reply.ok(sns);
        });
    }

    /** Water heaters (Eddi): adding one to a plant, its energy chart and its boost plans. */
    void registerWaterHeater(Router r) {
        r.on("POST api/v1/monitor/plantEddi/addPlantEddi", q -> {
            CloudState.Account a = q.account();
            String sn = q.param("deviceSn", "").trim();
            if (state.plant(a, q.param("plantUid", "")) == null || sn.isEmpty() || q.param("secretKey", "").trim().isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Cannot add the water heater");
            }
            synchronized (s) {
                JsonObject d = s.devices.get(sn);
                if (d != null && !a.userId.equals(d.get("userId").getAsString())) {
                    return Reply.error(Reply.BAD_PARAM, "device is bound to another user");
                }
                s.addDevice(a, sn, Reply.obj("plantUid", q.param("plantUid"), "deviceName", sn, "secretKey", q.param("secretKey").trim(),
                        "enable", 1, "heaterNum", 1, "eddiPower", "0"));
            }
            return Reply.ok(null);
        });
        r.on("GET app/monitor/plant/chart/getEddiEnergyChartData", q -> energyChart(q, "Water heater", "heater"));
        r.on("POST api/v1/monitor/plantEddi/getEddiBoostTimeSettings", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            List<JsonObject> tank1 = new ArrayList<>();
            List<JsonObject> tank2 = new ArrayList<>();
            synchronized (s) {
                for (JsonObject plan : new TreeMap<>(s.boostPlans.getOrDefault(q.param("deviceSn", ""), new LinkedHashMap<>())).values()) {
                    (str(plan, "slot").startsWith("1") ? tank1 : tank2).add(plan);
                }
            }
            return Reply.ok(Reply.obj("tank1PlanBoostTimeBeans", tank1, "tank2PlanBoostTimeBeans", tank2));
        });
        // a slot saved with no duration and no days is cleared
        r.on("POST api/v1/monitor/plantEddi/saveEddiBoostTimeSettings", q -> {
            if (device(q) == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            String slot = q.param("slot", "");
            String start = q.param("startTime", "");
            String duration = q.param("duration", "");
            String week = q.param("effectiveWeek", "");
            if (!slot.matches("[12][1-4]") || !start.matches("([01]\\d|2[0-3])[0-5]\\d") || !duration.matches("0[0-7][0-5]\\d|0800")
                    || !week.matches("[01]{7}")) {
                return Reply.error(Reply.BAD_PARAM, "Invalid boost plan");
            }
            synchronized (s) {
                Map<String, JsonObject> plans = s.boostPlans.computeIfAbsent(q.param("deviceSn", ""), k -> new LinkedHashMap<>());
                if (duration.equals("0000") && week.equals("0000000")) {
                    plans.remove(slot);
                } else {
                    plans.put(slot, Reply.obj("slot", slot, "startTime", start, "duration", duration, "effectiveWeek", week));
                }
            }
            return Reply.ok(null);
        });
    }

    /** Storage units: how many the user has, and their firmware upgrades. */
    void registerStorage(Router r) {
        r.on("GET api/v1/mobileStorage/getUserHasDevice", q -> {
            int count = 0;
            synchronized (s) {
                for (JsonObject d : s.devices.values()) {
                    count += q.account().userId.equals(str(d, "userId")) && "storage".equals(str(d, "deviceKind")) ? 1 : 0;
                }
            }
            return Reply.ok(Reply.obj("storageNum", count));
        });
        r.on("GET api/v1/mobileStorage/getMobileStorageDeviceTask", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            JsonObject task = s.firmware.get(q.param("deviceSn", ""));
            return Reply.ok(Reply.obj("taskId", task == null ? "" : str(task, "taskId"), "deviceModel", str(d, "deviceModel"),
                    "oldVersionNo", str(d, "versionNo"), "newVersionNo", task == null ? str(d, "versionNo") : str(task, "newVersionNo"),
                    "releaseNote", task == null ? "" : str(task, "releaseNote"), "isNewVersion", task == null ? 0 : 1,
                    "enableStartUpgrade", task != null && num(task, "status", 0) == 0 && num(d, "isOnline", 1) == 1 ? 1 : 0));
        });
        r.on("POST api/v1/mobileStorage/startUpgradePortable", q -> {
            JsonObject task = task(q);
            if (task == null || num(task, "status", 0) != 0) {
                return Reply.error(Reply.BAD_PARAM, "No upgrade to start");
            }
            task.addProperty("status", 3);
            return Reply.ok(null);
        });
        r.on("GET api/v1/mobileStorage/getPortableUpgradeProgress", this::upgradeProgress);
    }

    /**
     * A started upgrade ends at the next progress call: status 5 (done) and the device reports the
     * new version; a task that was not started answers 6 (failed).
     */
    private Reply upgradeProgress(CloudRequest q) {
        synchronized (s) {
            for (Map.Entry<String, JsonObject> e : s.firmware.entrySet()) {
                JsonObject task = e.getValue();
                JsonObject d = s.devices.get(e.getKey());
                if (q.param("taskId", "").equals(str(task, "taskId")) && d != null && q.account().userId.equals(str(d, "userId"))) {
                    if (num(task, "status", 0) != 3) {
                        return Reply.ok(Reply.obj("status", 6));
                    }
                    d.addProperty("versionNo", str(task, "newVersionNo"));
                    s.firmware.remove(e.getKey());
                    return Reply.ok(Reply.obj("status", 5));
                }
            }
        }
        return Reply.error(Reply.NOT_FOUND, "The task does not exist");
    }

    /** The caller's firmware task named by taskId, or null. */
    private JsonObject task(CloudRequest q) {
        synchronized (s) {
            for (Map.Entry<String, JsonObject> e : s.firmware.entrySet()) {
                JsonObject d = s.devices.get(e.getKey());
                if (q.param("taskId", "").equals(str(e.getValue(), "taskId")) && d != null && q.account().userId.equals(str(d, "userId"))) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    /** The devices bound to the plant. */
    private List<JsonObject> plantDevices(String plantUid) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (s) {
            for (JsonObject d : s.devices.values()) {
                if (plantUid.equals(str(d, "plantUid"))) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    /**
     * The device's energy over the period asked for, one bar each: chartDateType 1 the hours of chartDay, 2 the days
     * from chartWeekStartDay to chartWeekEndDay, 3 the days of chartMonth (yyyy-MM), 4 the months of chartYear.
     */
    private Reply energyChart(CloudRequest q, String legend, String tag) {
        if (device(q) == null) {
            return Reply.error(Reply.NOT_FOUND, "The device does not exist");
        }
        Map<String, Double> hours;
        synchronized (s) {
            hours = new TreeMap<>(s.energy.getOrDefault(q.param("deviceSn", ""), new TreeMap<>()));
        }
        List<String> x = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        try {
            switch (q.param("chartDateType", "1")) {
                case "2":
                    LocalDate from = LocalDate.parse(q.param("chartWeekStartDay", ""));
                    LocalDate to = LocalDate.parse(q.param("chartWeekEndDay", ""));
                    for (LocalDate d = from; !d.isAfter(to) && keys.size() < 31; d = d.plusDays(1)) {
                        x.add(d.format(DateTimeFormatter.ofPattern("MM-dd")));
                        keys.add(d.toString());
                    }
                    break;
                case "3":
                    YearMonth month = YearMonth.parse(q.param("chartMonth", ""));
                    for (int day = 1; day <= month.lengthOfMonth(); day++) {
                        x.add(String.format(Locale.ROOT, "%02d", day));
                        keys.add(month.atDay(day).toString());
                    }
                    break;
                case "4":
                    Year year = Year.parse(q.param("chartYear", ""));
                    for (int m = 1; m <= 12; m++) {
                        x.add(String.format(Locale.ROOT, "%02d", m));
                        keys.add(year.atMonth(m).toString());
                    }
                    break;
                default:
                    LocalDate day = LocalDate.parse(q.param("chartDay", ""));
                    for (int h = 0; h < 24; h++) {
                        x.add(String.format("%02d:00", h));
                        keys.add(String.format(Locale.ROOT, "%s %02d", day, h));
                    }
            }
        } catch (DateTimeParseException e) {
            return Reply.error(Reply.BAD_PARAM, "chart date");
        }
        List<String> data = new ArrayList<>();
        for (String key : keys) {
            double sum = 0;
            for (Map.Entry<String, Double> e : hours.entrySet()) {
                sum += e.getKey().startsWith(key) ? e.getValue() : 0;
            }
            data.add(AnalysisRoutes.fmt(sum));
        }
        JsonArray y = new JsonArray();
        y.add(AnalysisRoutes.series(1, "Energy", legend, tag, "kWh", data, 1));
        return Reply.ok(AnalysisRoutes.model(x, y));
    }

    /** Zeroes what the socket has counted. */
    private static void clearEnergy(JsonObject d) {
        for (String f : new String[]{"todayEnergy", "monthEnergy", "yearEnergy", "totalEnergy"}) {
            d.addProperty(f, "0");
        }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field, int fallback) {
        try {
            return o.get(field).getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Whether a device is bound by the Bluetooth name given (or by deviceSn, when given). */
    private Reply hasBindHome(CloudRequest q) {
        String uid = q.param("bluetoothUid", "");
        String sn = q.param("deviceSn", "");
        synchronized (s) {
            for (JsonObject d : s.devices.values()) {
                if (uid.equals(d.has("bluetoothUid") ? d.get("bluetoothUid").getAsString() : null) || !sn.isEmpty() && s.devices.get(sn) == d) {
                    return Reply.ok(true);
                }
            }
        }
        return Reply.ok(false);
    }

    /** The caller's device named by deviceSn, or null. */
    private JsonObject device(CloudRequest q) {
        synchronized (s) {
            JsonObject d = s.devices.get(q.param("deviceSn", ""));
            CloudState.Account a = q.account();
            return d == null || a == null || !a.userId.equals(d.get("userId").getAsString()) ? null : d;
        }
    }
}
