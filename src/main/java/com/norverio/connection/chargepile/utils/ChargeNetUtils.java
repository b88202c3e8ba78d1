/*
 * Each method builds a parameter map keyed by inverterSn, plus chargerSn or enable where needed.
 * It returns the remote service's Observable without subscribing, so callers choose the schedulers
 * and start the request.
 */
package com.norverio.connection.chargepile.utils;

import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The cloud calls of the charger screens.
 */
public class ChargeNetUtils {

    public static Observable<BaseResponse<Boolean>> getChargerEnable(String inverterSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("inverterSn", inverterSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getChargerEnable(map);
    }

    public static Observable<BaseResponse<Object>> setChargerEnable(String inverterSn, boolean enable) {
        Map<String, Object> map = new HashMap<>();
        map.put("inverterSn", inverterSn);
        // The boolean is sent as 1 or 0.
        map.put("enable", enable ? 1 : 0);
        return JsonHttpClient.getInstance().getRemoteApiService().setChargerEnable(map);
    }

    public static Observable<BaseResponse<List<String>>> getInverterChargerSnList(String inverterSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("inverterSn", inverterSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getInverterChargerSnList(map);
    }

    public static Observable<BaseResponse<ChargePileCloudParam>> getChargerCloudParam(String inverterSn, String chargerSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("inverterSn", inverterSn);
        map.put("chargerSn", chargerSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getChargerCloudParam(map);
    }

    /**
     * params: the settings to write (workMode, chargePower, plans ...), sent with the two serials.
     */
    public static Observable<BaseResponse<Object>> setChangerCloudParam(String inverterSn, String chargerSn, Map<String, Object> params) {
        // Writes the serials into the caller's map, so the map passed in is changed and must be
        // mutable; any inverterSn or chargerSn keys already in it are overwritten.
        params.put("inverterSn", inverterSn);
        params.put("chargerSn", chargerSn);
        return JsonHttpClient.getInstance().getRemoteApiService().setChangerCloudParam(params);
    }
}
