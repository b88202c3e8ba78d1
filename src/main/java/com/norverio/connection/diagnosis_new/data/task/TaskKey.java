/*
 * Serializable key for a diagnosis task, created only through static factories that set the main
 * key and copy in detail keys, optionally with a sub key and a device serial number. The serial
 * number decides whether isDeviceTask reports a device-level task.
 */
package com.norverio.connection.diagnosis_new.data.task;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskKey implements Serializable {
    private String mainKey = "";
    private String deviceSn;
    private String deviceTypeCode;

    private String subKey;

    /**
     * getKeyDetail hands out this live list, so callers can mutate it.
     */
    private final List<String> keyDetail = new ArrayList<>();

    public static TaskKey emsModuleTaskKey(String mainKey, List<String> keyDetail) {
        TaskKey taskKey = new TaskKey(mainKey);
        // addAll copies the elements, so later edits to the caller's list don't reach this key; a
        // null list throws NullPointerException.
        taskKey.keyDetail.addAll(keyDetail);
        return taskKey;
    }
    public static TaskKey emsModuleTaskKey(String mainKey,String subKey, List<String> keyDetail) {
        TaskKey taskKey = new TaskKey(mainKey);
        taskKey.subKey = subKey;
        taskKey.keyDetail.addAll(keyDetail);
        return taskKey;
    }

    public static TaskKey emsDeviceTaskKey(String mainKey,String deviceSn,String subKey, List<String> keyDetail) {
        TaskKey taskKey = new TaskKey(mainKey);
        taskKey.deviceSn = deviceSn;
        taskKey.subKey = subKey;
        taskKey.keyDetail.addAll(keyDetail);
        return taskKey;
    }

    private TaskKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setMainKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public String getMainKey() {
        return mainKey;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public List<String> getKeyDetail() {
        return keyDetail;
    }

    /**
     * Keys from emsModuleTaskKey leave deviceSn null, so they report false unless setDeviceSn
     * later stores a non-empty value.
     */
    public boolean isDeviceTask() {
        return !TextUtils.isEmpty(deviceSn);
    }
}
