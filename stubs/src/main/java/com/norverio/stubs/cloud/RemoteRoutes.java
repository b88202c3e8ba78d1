// Part of the cloud stand-in server: the remote-configuration calls of the connection module
// (app/remote/paraBaseSettingSolar, app/remote/expert, app/monitor/device/getOneDeviceInfo).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * These calls carry the session in the "token" field (passKey is the user) instead of the
 * Authorization header, so they are registered open and check it themselves; the real-time values
 * and the module's details carry no token: they check the Authorization header, which the client
 * that the app hands the library sends as the app's own calls do. A device answers only
 * once it is in RemoteState (addDevice); the leaf menu shows the values saved to it, so a saved
 * setting reads back changed.
 */
final class RemoteRoutes {
    private static final String P = "app/remote/paraBaseSettingSolar/";
    private static final String E = "app/remote/expert/";
    private static final String C = "api/v1/remote/param/charger/v2/";

    private final CloudState state;
    private final RemoteState s;

    RemoteRoutes(CloudState state) {
        this.state = state;
        this.s = state.remote;
    }

    void register(Router r) {
        r.open("POST " + P + "cloudLinkDevice", q -> withSession(q, () -> {
            JsonObject device;
            synchronized (s) {
                device = s.devices.get(q.param("deviceSN", "").trim());
            }
            if (device == null) {
                return Reply.error(Reply.NOT_FOUND, "The device is not linked to the cloud");
            }
            return top(Reply.obj("linkDevices", device));
        }));
        r.open("POST " + P + "getCloudMenu", q -> withSession(q, () -> {
            // One role list per connection type: Wi-Fi (1) and Bluetooth (2) menus.
            JsonArray roles = new JsonArray();
            JsonArray role = new JsonArray();
            role.add(1);
            role.add("1".equals(q.param("type")) ? 1 : 2);
            roles.add(role);
            return Reply.ok(roles);
        }));
        r.open("POST " + P + "getNonLeafMenu", q -> withDevice(q, sn -> Reply.ok(RemoteState.menuLevel(q.param("parentId", "")))));
        r.open("POST " + P + "getLeafMenu", q -> withDevice(q, sn -> Reply.ok(s.leaf(sn, q.param("parentId", "")))));
        r.open("POST " + P + "checkMenuPwd", q -> withSession(q, () -> s.menuPassword.equals(q.param("pwd"))
                ? Reply.ok(null) : Reply.error(Reply.WRONG_PASSWORD, "Wrong password")));
        r.open("POST " + P + "getParaRemoteSettingCommonDataList", q -> withDevice(q, sn -> Reply.ok(RemoteState.options())));
        r.open("POST " + P + "saveCommonParaRemoteSetting", q -> withDevice(q, sn -> {
            // Several parameters travel joined: "1020|1001" with "5000|2".
            String[] addresses = q.param("commAddress", "").split("[|_]");
            String[] values = q.param("value", "").split("[|_]", -1);
            if (addresses.length != values.length || q.param("commAddress", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Parameters do not match");
            }
            for (int i = 0; i < addresses.length; i++) {
                s.setValue(sn, addresses[i], values[i]);
            }
            JsonArray list = new JsonArray();
            list.add(Reply.obj("deviceSn", sn, "success", true));
            return Reply.ok(Reply.obj("deviceList", list));
        }));
        r.open("POST " + P + "getDeviceEventInfo", q -> withSession(q, () -> {
            // pages of ten events, pageNo from 1
            int from = (Integer.parseInt(q.param("pageNo", "1")) - 1) * 10;
            JsonArray list = new JsonArray();
            synchronized (s) {
                JsonArray all = s.events.getOrDefault(q.param("deviceSN", ""), new JsonArray());
                for (int i = Math.max(from, 0); i < Math.min(from + 10, all.size()); i++) {
                    list.add(all.get(i).deepCopy());
                }
            }
            return top(Reply.obj("list", list));
        }));
        r.open("GET app/monitor/device/getOneDeviceInfo", q -> withAppSession(q, () -> knownDevice(q, sn -> {
            // the PV power is held to the export limit; what load and battery leave goes to the grid
            int limit = Integer.parseInt(s.value(sn, "1020", "6000"));
            int pv = Math.min(Integer.parseInt(s.value(sn, RemoteState.PV, "0")), limit);
            int load = Integer.parseInt(s.value(sn, RemoteState.LOAD, "0"));
            int battery = Integer.parseInt(s.value(sn, RemoteState.BATTERY, "0"));
            JsonObject stats = Reply.obj("powerNow", String.valueOf(pv), "totalLoadPowerwatt", String.valueOf(load),
                    "batPower", String.valueOf(battery), "batStatusName", s.value(sn, RemoteState.BATTERY_STATUS, ""),
                    "sysGridPowerwatt", String.valueOf(pv - load - battery), "gridStatusName", s.value(sn, RemoteState.GRID_STATUS, ""),
                    "batEnergyPercent", s.value(sn, RemoteState.SOC, "0"), "isParallel", 0);
            return Reply.ok(Reply.obj("deviceSn", sn, "deviceStatisticsData", stats, "enableSingleMachineEnergy", 1));
        })));
        r.open("GET " + P + "getRemoteModuleBean", q -> withAppSession(q, () -> knownDevice(q, sn -> Reply.ok(Reply.obj("moduleSN", s.value(sn, RemoteState.MODULE_SN, ""),
                "moduleModel", s.value(sn, RemoteState.MODULE_MODEL, ""), "moduleFw", s.value(sn, RemoteState.MODULE_FW, ""),
                "moduleHw", s.value(sn, RemoteState.MODULE_HW, ""), "moduleWorkMode", s.value(sn, RemoteState.MODULE_WORK_MODE, ""))))));
        r.open("POST " + E + "getRs485Setting", q -> withDevice(q, sn -> top(Reply.obj("rs485Param",
                Reply.obj("commAdd", s.value(sn, "rs485.addr", "1"), "baudRate", s.value(sn, "rs485.baud", "9600"))))));
        r.open("POST " + E + "rs485Setting", q -> withDevice(q, sn -> {
            s.setValue(sn, "rs485.addr", q.param("commAdd", ""));
            s.setValue(sn, "rs485.baud", q.param("baudRate", ""));
            return Reply.ok(null);
        }));
        r.open("POST " + E + "getComConfSetting", q -> withDevice(q, sn -> top(Reply.obj("ipParam",
                Reply.obj("ip", s.value(sn, "server.ip", "cloud.example.com"), "port", s.value(sn, "server.port", "1883"))))));
        r.open("POST " + E + "comConfSetting", q -> withDevice(q, sn -> {
            s.setValue(sn, "server.ip", q.param("ip", ""));
            s.setValue(sn, "server.port", q.param("port", ""));
            return Reply.ok(null);
        }));
        registerChargers(r);
        // SEC-C module's grid type (1 three-phase three-wire, 0 other); no session, like the EMS calls
        r.open("POST app/remote/ems/getGridTypeSettings", q -> withModule(q, sn ->
                Reply.ok(Reply.obj("gridType", Integer.parseInt(s.value(sn, "gridType", "0"))))));
        r.open("POST app/remote/ems/saveGridTypeSettings", q -> withModule(q, sn -> {
            String type = q.param("gridType", "");
            if (!"0".equals(type) && !"1".equals(type)) {
                return Reply.error(Reply.BAD_PARAM, "Unknown grid type");
            }
            s.setValue(sn, "gridType", type);
            return Reply.ok(null);
        }));
    }

    /** A module known to RemoteState, named by emsSn. */
    private Reply withModule(CloudRequest q, DeviceCall call) throws Exception {
        String sn = q.param("emsSn", "");
        synchronized (s) {
            if (!s.devices.containsKey(sn)) {
                return Reply.error(Reply.NOT_FOUND, "The device is not linked to the cloud");
            }
        }
        return call.call(sn);
    }

    /** The charger calls carry no session; a charger answers once it is in RemoteState (addCharger). */
    private void registerChargers(Router r) {
        r.open("GET " + C + "getCloudParam", q -> {
            synchronized (s) {
                JsonObject c = s.chargers.get(q.param("inverterSn", "") + "/" + q.param("chargerSn", ""));
                return c == null ? Reply.error(Reply.NOT_FOUND, "No such charger") : Reply.ok(c.deepCopy());
            }
        });
        r.open("POST " + C + "setCloudParam", q -> {
            synchronized (s) {
                JsonObject c = s.chargers.get(q.param("inverterSn", "") + "/" + q.param("chargerSn", ""));
                int mode = q.intParam("workMode", -1);
                if (c == null || mode < 0 || mode > 3) {
                    return Reply.error(Reply.BAD_PARAM, "Cannot set the charger");
                }
                c.addProperty("workMode", mode);
                if (q.param("chargePower") != null) {
                    c.addProperty("chargePower", q.param("chargePower"));
                }
                if (q.param("chargerV2PlanVoJson") != null) {
                    c.add("chargerV2PlanVoList", JsonParser.parseString(q.param("chargerV2PlanVoJson")));
                }
                return Reply.ok(null);
            }
        });
    }

    private interface Call {
        Reply call() throws Exception;
    }

    private interface DeviceCall {
        Reply call(String deviceSn) throws Exception;
    }

    /** The "token" field must name a live session ("Bearer " optional). */
    private Reply withSession(CloudRequest q, Call call) throws Exception {
        return withToken(q.param("token", ""), call);
    }

    /** The Authorization header must name a live session. */
    private Reply withAppSession(CloudRequest q, Call call) throws Exception {
        return withToken(q.authorization, call);
    }

    private Reply withToken(String token, Call call) throws Exception {
        if (token.startsWith(CloudState.TOKEN_HEAD)) {
            token = token.substring(CloudState.TOKEN_HEAD.length());
        }
        if (state.session(token) == null) {
            return Reply.error(Reply.TOKEN_INVALID, "Login has expired, please log in again");
        }
        return call.call();
    }

    /** A session and a device known to RemoteState (deviceSn, or moduleSn for the module calls). */
    private Reply withDevice(CloudRequest q, DeviceCall call) throws Exception {
        return withSession(q, () -> knownDevice(q, call));
    }

    /** A device known to RemoteState (deviceSn, or moduleSn for the module calls). */
    private Reply knownDevice(CloudRequest q, DeviceCall call) throws Exception {
        String sn = q.param("deviceSn", q.param("moduleSn", ""));
        synchronized (s) {
            if (!s.devices.containsKey(sn)) {
                return Reply.error(Reply.NOT_FOUND, "The device " + sn + " does not exist");
            }
        }
        return call.call(sn);
    }

    /** Replies whose payload sits beside error_code instead of under "data". */
    private static Reply top(JsonObject payload) {
        JsonObject o = Reply.obj("errCode", 0, "errMsg", "success", "error_code", "0", "error_msg", "success");
        for (String key : payload.keySet()) {
            o.add(key, payload.get(key));
        }
        return Reply.raw(Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }
}
