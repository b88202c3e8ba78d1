package com.norverio.connection.upgrade.bms_result;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;

import java.util.List;

/**
 * Keeps the battery groups read before a multi-BMS upgrade, so that the result page can compare
 * them with the versions read afterwards. Per module the upgraded device's SN is kept, per device
 * its groups.
 */
public class BmsResultUtils {
    private static final String SP_NAME = "bms_upgrade_result";
    private static final String KEY_SN = "sn_";
    private static final String KEY_RESULT = "result_";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static void setSn(String moduleSn, String deviceSn) {
        sp().put(KEY_SN + moduleSn, deviceSn);
    }

    /**
     * The device upgraded under a module, "" if none.
     */
    public static String getSn(String moduleSn) {
        return sp().getString(KEY_SN + moduleSn, "");
    }

    public static void setBmsResult(String deviceSn, List<BmsGroupInfoItem> groups) {
        sp().put(KEY_RESULT + deviceSn, GsonUtils.toJson(groups));
    }

    /**
     * The groups kept for a device; null if none are kept.
     */
    public static List<BmsGroupInfoItem> getBmsResult(String deviceSn) {
        String json = sp().getString(KEY_RESULT + deviceSn, "");
        if (json.isEmpty()) {
            return null;
        }
        return GsonUtils.fromJson(json, new TypeToken<List<BmsGroupInfoItem>>() {
        }.getType());
    }

    public static void clearData(String moduleSn, String deviceSn) {
        sp().remove(KEY_SN + moduleSn);
        sp().remove(KEY_RESULT + deviceSn);
    }
}
