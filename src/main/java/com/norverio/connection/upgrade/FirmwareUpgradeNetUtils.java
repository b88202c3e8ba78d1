package com.norverio.connection.upgrade;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.upgrade.pki.data.GetPkiListResponse;
import com.norverio.connection.upgrade.response.CheckForceUpgradeResponse;
import com.norverio.connection.upgrade.response.CheckUpgradeResponse;
import com.norverio.connection.upgrade.response.GetUpgradeInfoResponse;
import com.norverio.connection.upgrade.response.SelectUpgradeTaskResponse;
import com.norverio.connection.upgrade.response.UpgradeStatusResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Calls of the firmware upgrade service (same host as the other cloud calls). Its answers carry
 * code (0 = success), msg and data.
 */
public class FirmwareUpgradeNetUtils {

    interface FirmwareUpgradeApi {
        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/getUpgradeInfo")
        Observable<GetUpgradeInfoResponse> getUpgradeInfo(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/checkUpgrade")
        Observable<CheckUpgradeResponse> checkUpgrade(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/checkForceUpgrade")
        Observable<CheckForceUpgradeResponse> checkForceUpgrade(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/selectUpgradeTask")
        Observable<SelectUpgradeTaskResponse> selectUpgradeTask(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/updateTaskStatus")
        Observable<UpgradeStatusResponse> updateTaskStatus(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/updateSendStatus")
        Observable<UpgradeStatusResponse> updateSendStatus(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/updateUpgradeStatus")
        Observable<UpgradeStatusResponse> updateUpgradeStatus(@FieldMap Map<String, Object> vals);

        @FormUrlEncoded
        @POST("api/v1/remote/upgrade/firmware/getPkiList")
        Observable<GetPkiListResponse> getPkiList(@FieldMap Map<String, Object> vals);
    }

    /**
     * Built per call, so a changed base URL is used at once.
     */
    private static FirmwareUpgradeApi api() {
        return new Retrofit.Builder().baseUrl(LocalApiConstants.getInstance().getUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(JsonHttpClient.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(FirmwareUpgradeApi.class);
    }

    /**
     * The firmware on offer for a device or module (described by info) under a module.
     */
    public static Observable<GetUpgradeInfoResponse> getUpgradeInfo(String moduleSn, UpgradeVersionInfo info) {
        Map<String, Object> map = new HashMap<>(info.toVersionMap());
        map.put("moduleSn", moduleSn);
        return api().getUpgradeInfo(map);
    }

    /**
     * @param devices        the module's inverters as JSON (UpgradeDeviceInfo.getDeviceString)
     * @param force          whether only a forced upgrade counts
     * @param displayVersion display board version of the first inverter, "" if unknown
     * @param controlVersion master control version of the first inverter, "" if unknown
     */
    public static Observable<CheckUpgradeResponse> checkUpgrade(String moduleSn, String moduleVersion, String devices, boolean force, String displayVersion, String controlVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        map.put("moduleVersion", moduleVersion);
        map.put("devices", devices);
        map.put("forceUpgrade", force ? "1" : "0");
        map.put("displayVersion", displayVersion);
        map.put("controlVersion", controlVersion);
        return api().checkUpgrade(filter(map));
    }

    public static Observable<CheckForceUpgradeResponse> checkForceUpgrade(String moduleSn, String moduleVersion, String devices, String displayVersion, String controlVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        map.put("moduleVersion", moduleVersion);
        map.put("devices", devices);
        map.put("displayVersion", displayVersion);
        map.put("controlVersion", controlVersion);
        return api().checkForceUpgrade(filter(map));
    }

    /**
     * The user's pending upgrade tasks.
     */
    public static Observable<SelectUpgradeTaskResponse> selectUpgradeTask() {
        return api().selectUpgradeTask(new HashMap<>());
    }

    /**
     * @param taskIds comma-separated task ids
     * @param status  0 upgrade now, 1 do not remind again
     */
    public static Observable<UpgradeStatusResponse> updateTaskStatus(String taskIds, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskIds", taskIds);
        map.put("status", status);
        return api().updateTaskStatus(filter(map));
    }

    /**
     * Reports sending the firmware to the device (UpgradeUtils.STATUS_SEND_*).
     */
    public static Observable<UpgradeStatusResponse> updateSendStatus(String taskId, int status, String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("status", status);
        map.put("result", result);
        return api().updateSendStatus(filter(map));
    }

    /**
     * Reports the outcome of the upgrade on the device.
     */
    public static Observable<UpgradeStatusResponse> updateUpgradeStatus(String taskId, int status, String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("status", status);
        map.put("result", result);
        return api().updateUpgradeStatus(filter(map));
    }

    public static Observable<GetPkiListResponse> getPkiList(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return api().getPkiList(filter(map));
    }

    private static Map<String, Object> filter(Map<String, Object> map) {
        return SaltEnCodeHelper.filterNullValue(map);
    }
}
