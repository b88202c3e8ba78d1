/*
 * Builds request parameter maps and passes them to the remote API service of the shared
 * JsonHttpClient. It returns the RxJava Observables without subscribing, so callers choose the
 * threads and the handling.
 */
package com.norverio.connection.diagnosis_new.utils;

import android.text.TextUtils;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.net.response.GetDevicePlantInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DiagnosisNetUtils {
    public static Observable<BaseResponse<GetDevicePlantInfoResponse>> getDevicePlantInfo(String deviceSn){
        Map<String, Object> map = new HashMap<>();
        // deviceSn goes into the map unchecked, even when it is null or empty.
        map.put("deviceSn", deviceSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDevicePlantInfo(map);
    }

    public static Observable<BaseResponse<List<DeviceModuleLastVersion>>> getDeviceModuleLastVersion(String deviceSn,String moduleSn){
        Map<String, Object> map = new HashMap<>();
        // Null or empty serials are left out of the map, so the request can be keyed by device, by
        // module, or by both.
        if(!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        if(!TextUtils.isEmpty(moduleSn)){
            map.put("moduleSn", moduleSn);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().getDeviceModuleLastVersion(map);
    }
}
