// Part of the stand-in device: the smart socket's "AT+SmartSocket" JSON blocks.
package com.norverio.stubs.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A smart socket as its Bluetooth module answers "[ch]AT+SmartSocket=key1&key2?" (reads: the
 * blocks named, "[ch]OK" then "[ch]+SmartSocket={json}") and "[ch]AT+SmartSocket={json}" (writes
 * of the blocks given: "[ch]+SmartSocket=OK"). Status fields (sn, wifiConnected, signal, the
 * readings) are computed, not written: the switch and the load give power and current, the
 * written Wi-Fi joins when a network in range has that name and password, ping follows the link.
 */
public class SmartSocket {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Networks in range: SSID to password. */
    public final Map<String, String> networks = new HashMap<>();
    private String sn = "SS2401100000001";
    private boolean on;
    private Duration clockOffset;
    private String ssid;
    private String password;
    private int loadWatts;
    private int alarmValue;
    private double dayKwh;
    private double monthKwh;
    private double totalKwh;
    private JsonArray timing;
    private JsonObject powerProtection;
    private JsonObject outageProtection;

    SmartSocket() {
        networks.put("HomeWiFi", "12345678");
        reset();
    }

    /** Factory state (the SN stays). */
    public synchronized void reset() {
        on = true;
        clockOffset = Duration.ZERO;
        ssid = "";
        password = "";
        loadWatts = 0;
        alarmValue = 0;
        dayKwh = 0;
        monthKwh = 0;
        totalKwh = 0;
        timing = new JsonArray();
        powerProtection = obj("power", "0", "duration", "0", "enable", false);
        outageProtection = obj("power", "0", "time", "0", "enable", false);
    }

    public synchronized void setSn(String sn) {
        this.sn = sn;
    }

    public synchronized boolean isOn() {
        return on;
    }

    /** The network the socket was last given. */
    public synchronized void setWifi(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public synchronized LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    /** What the plugged-in appliance draws while the socket is on. */
    public synchronized void setLoad(int watts, double dayKwh, double monthKwh, double totalKwh) {
        this.loadWatts = watts;
        this.dayKwh = dayKwh;
        this.monthKwh = monthKwh;
        this.totalKwh = totalKwh;
    }

    /** Alarm bits, one per active alarm. */
    public synchronized void setAlarm(int value) {
        alarmValue = value;
    }

    synchronized String handle(String channel, String body) {
        String value = body.substring("SmartSocket".length());
        if (value.startsWith("=") && value.endsWith("?")) {
            JsonObject reply = new JsonObject();
            for (String key : value.substring(1, value.length() - 1).split("&")) {
                JsonElement block = read(key);
                if (block == null) {
                    return channel + "+ERROR";
                }
                reply.add(key, block);
            }
            return channel + "OK\r\n" + channel + "+SmartSocket=" + reply;
        }
        try {
            write(JsonParser.parseString(value.substring(1)).getAsJsonObject());
        } catch (RuntimeException e) {
            return channel + "+ERROR";
        }
        return channel + "+SmartSocket=OK";
    }

    private JsonElement read(String key) {
        boolean joined = !ssid.isEmpty() && password.equals(networks.get(ssid));
        int watts = on ? loadWatts : 0;
        switch (key) {
            case "basicInfo":
                return obj("deviceOn", on, "sn", sn, "time", now().format(TIME));
            case "monitoringData":
                return obj("dailyElectricity", kwh(dayKwh), "monthlyElectricity", kwh(monthKwh), "yearlyElectricity", kwh(totalKwh),
                        "totalElectricity", kwh(totalKwh), "voltage", "230.0", "current", String.format(Locale.ROOT, "%.2f", watts / 230.0),
                        "power", String.valueOf(watts));
            case "wifi":
                return obj("ssid", ssid, "wifiConnected", joined, "signal", joined ? -55 : 0);
            case "alarm":
                return obj("value", alarmValue, "alarmNum", Integer.bitCount(alarmValue));
            case "timingSetting":
                return timing.deepCopy();
            case "powerProtection":
                return powerProtection.deepCopy();
            case "outageProtection":
                return outageProtection.deepCopy();
            case "ping":
                return obj("router", joined ? "100" : "0", "server", joined ? "100" : "0");
            default:
                return null;
        }
    }

    private void write(JsonObject blocks) {
        JsonObject basic = blocks.has("basicInfo") ? blocks.getAsJsonObject("basicInfo") : new JsonObject();
        if (basic.has("time")) {
            try {
                clockOffset = Duration.between(LocalDateTime.now(), LocalDateTime.parse(basic.get("time").getAsString(), TIME));
            } catch (DateTimeParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (basic.has("deviceOn")) {
            on = basic.get("deviceOn").getAsBoolean();
        }
        if (blocks.has("wifi")) {
            JsonObject wifi = blocks.getAsJsonObject("wifi");
            ssid = wifi.has("ssid") ? wifi.get("ssid").getAsString() : "";
            password = wifi.has("password") ? wifi.get("password").getAsString() : "";
        }
        if (blocks.has("timingSetting")) {
            timing = blocks.getAsJsonArray("timingSetting");
        }
        for (Map.Entry<String, JsonElement> e : blocks.entrySet()) {
            JsonObject target = e.getKey().equals("powerProtection") ? powerProtection
                    : e.getKey().equals("outageProtection") ? outageProtection : null;
            if (target != null) {
                e.getValue().getAsJsonObject().entrySet().forEach(f -> target.add(f.getKey(), f.getValue()));
            }
        }
        if (blocks.has("execute")) {
            String command = blocks.getAsJsonObject("execute").get("value").getAsString();
            if ("0".equals(command)) {
                dayKwh = 0;
                monthKwh = 0;
                totalKwh = 0;
            } else if ("1".equals(command)) {
                reset();
            }
        }
    }

    private static String kwh(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], (String) v);
            }
        }
        return o;
    }
}
