// Part of the cloud stand-in server: smart sockets, mobile storage units and water heaters (Eddi).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Answers computed from each device the caller owns (SocketRoutes.state(cloudState)): sockets
 * (SmartDeviceDetailBean fields), their schedules, storage clocks and alarms, and water heaters
 * (EddiDetailBean fields). A device of another user answers "not found".
 */
public final class SocketRoutes {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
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
                return Reply.notFound("device");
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
                return Reply.notFound("device");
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
                return Reply.notFound("device");
            }
            JsonArray list = new JsonArray();
            for (JsonObject plan : s.schedules.getOrDefault(q.param("deviceSn", ""), new ArrayList<>())) {
                list.add(plan);
            }
            return Reply.ok(Reply.obj("schedule", list));
        });
        r.on("POST api/v1/smart/control/cloud/setSmartSocketSchedule", q -> {
            if (device(q) == null) {
                return Reply.notFound("device");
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
                return Reply.notFound("device");
            }
            Duration offset = s.clocks.getOrDefault(q.param("deviceSn", ""), Duration.ZERO);
            return Reply.ok(Reply.obj("dateStr", LocalDateTime.now().plus(offset).format(MINUTES)));
        });
        r.on("POST api/v1/mobileStorage/calibrationTime", q -> {
            if (device(q) == null) {
                return Reply.notFound("device");
            }
            try {
                LocalDateTime time = LocalDateTime.parse(q.param("time", ""), MINUTES);
                s.clocks.put(q.param("deviceSn", ""), Duration.between(LocalDateTime.now(), time));
            } catch (DateTimeParseException e) {
                return Reply.error(Reply.BAD_PARAM, "time");
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/mobileStorage/getHotAlarmBean", q -> {
            if (device(q) == null) {
                return Reply.notFound("device");
            }
            return Reply.ok(s.alarms.getOrDefault(q.param("deviceSn", ""), new ArrayList<>()));
        });
        r.on("GET api/v1/mobileStorage/getAlarmDetailInfoBean", q -> {
            JsonObject detail = s.alarmDetails.get(q.param("registerBit", ""));
            return detail == null ? Reply.notFound("alarm") : Reply.ok(detail);
        });
        r.on("GET api/v1/mobileStorage/hasBindHome", this::hasBindHome);
        r.on("GET api/v1/smart/device/hasBindHome", this::hasBindHome);
        // a socket can be taken over: binding moves it to the caller's plant
        r.on("POST api/v1/smart/device/bindHome", q -> {
            CloudState.Account a = q.account();
            String sn = q.param("deviceSn", "");
            if (state.plant(a, q.param("plantUid", "")) == null || sn.isEmpty()) {
                return Reply.notFound("plant");
            }
            s.addDevice(a, sn, Reply.obj("bluetoothUid", q.param("bluetoothUid", ""), "plantUid", q.param("plantUid", ""),
                    "wifiName", q.param("wifiName", ""), "timeZone", q.param("timeZone", ""), "deviceName", sn));
            return Reply.ok(null);
        });
        r.on("POST api/v1/smart/device/saveDeviceName", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.notFound("device");
            }
            d.addProperty("deviceName", q.param("deviceName", ""));
            return Reply.ok(null);
        });
        r.on("POST api/v1/mobileStorage/bindHome", q -> {
            CloudState.Account a = q.account();
            String sn = q.param("deviceSn", "");
            if (state.plant(a, q.param("plantUid", "")) == null || sn.isEmpty()) {
                return Reply.notFound("plant");
            }
            synchronized (s) {
                JsonObject d = s.devices.get(sn);
                if (d != null && !a.userId.equals(d.get("userId").getAsString())) {
                    return Reply.error(Reply.BAD_PARAM, "device is bound to another user");
                }
                s.addDevice(a, sn, Reply.obj("bluetoothUid", q.param("bluetoothUid", ""), "plantUid", q.param("plantUid", "")));
            }
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/plantEddi/getEddiDetail", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.notFound("device");
            }
            JsonObject o = d.deepCopy();
            o.remove("userId");
            return Reply.ok(o);
        });
        r.on("POST api/v1/monitor/plantEddi/openOrCloseEddi", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return Reply.notFound("device");
            }
            int enable = q.intParam("enable", 0);
            d.addProperty("enable", enable);
            // a heater switched off stops heating and draws nothing
            if (enable == 0) {
                d.addProperty("eddiPower", "0");
            }
            return Reply.ok(null);
        });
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
