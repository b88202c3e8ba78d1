// Part of the cloud stand-in server: the real-time ("hot") data of mobile storage units.
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Answers getMobileStorageHotData with the last report of a unit the caller owns (units are the
 * devices of SocketRoutes.state); a unit that has not reported gives empty fields.
 */
public final class StorageRoutes {
    private static final Map<CloudState, State> STATES = new WeakHashMap<>();

    /** What this area keeps: each unit's last report (GetMobileStorageHotDataResponse fields), by SN. */
    public static final class State {
        public final Map<String, JsonObject> hotData = new LinkedHashMap<>();
    }

    public static State state(CloudState cloudState) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(cloudState, k -> new State());
        }
    }

    private final SocketRoutes.State devices;
    private final State s;

    StorageRoutes(CloudState state) {
        this.devices = SocketRoutes.state(state);
        this.s = state(state);
    }

    void register(Router r) {
        r.on("GET api/v1/mobileStorage/getMobileStorageHotData", q -> {
            String sn = q.param("deviceSn", "");
            CloudState.Account a = q.account();
            JsonObject d;
            synchronized (devices) {
                d = devices.devices.get(sn);
            }
            if (d == null || a == null || !a.userId.equals(d.get("userId").getAsString())) {
                return Reply.error(Reply.NOT_FOUND, "The device does not exist");
            }
            synchronized (s) {
                JsonObject report = s.hotData.get(sn);
                return Reply.ok(report == null ? new JsonObject() : report.deepCopy());
            }
        });
    }
}
