/*
 * Event message made of a key constant and a JSON string value. Each factory pairs one key with
 * its payload type and serializes the payload through Gson via the shared create method, so a
 * receiver reads the key to know which type to parse from the value. The constructor is private,
 * so instances come only from these factories.
 */
package com.norverio.esolarhome.plugin.data;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class BleEvent {
    public static final String EVENT_SCAN_RESULT = "EVENT_SCAN_RESULT";
    public static final String EVENT_CONNECT_DEVICE_RESULT = "EVENT_CONNECT_DEVICE_RESULT";
    public static final String EVENT_NEGOTIATE_SECURITY_RESULT = "EVENT_NEGOTIATE_SECURITY_RESULT";
    public static final String EVENT_BLUFI_WIFI_SCAN_RESULT = "EVENT_BLUFI_WIFI_SCAN_RESULT";
    public static final String EVENT_BLUFI_DEVICE_STATUS = "EVENT_BLUFI_DEVICE_STATUS";
    public static final String EVENT_RECEIVE_DATA = "EVENT_RECEIVE_DATA";
    public static final String EVENT_BLUFI_CONFIG_WIFI_RESULT = "EVENT_BLUFI_CONFIG_WIFI_RESULT";

    private String key;
    private String value;

    private BleEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Generic entry point used by every factory. Any object Gson can serialize works, and a list
     * such as the WiFi scan results becomes a JSON array.
     */
    public static <T> BleEvent create(String key, T t) {
        return new BleEvent(key, GsonUtils.toJson(t));
    }

    public static BleEvent scanResultEvent(BleScanResult bleScanResult) {
        return BleEvent.create(EVENT_SCAN_RESULT, bleScanResult);
    }

    public static BleEvent connectDeviceResultEvent(BleConnectDeviceResult bleConnectDeviceResult) {
        return BleEvent.create(EVENT_CONNECT_DEVICE_RESULT, bleConnectDeviceResult);
    }

    public static BleEvent negotiateSecurityResultEvent(BleNegotiateSecurityResult bleNegotiateSecurityResult) {
        return BleEvent.create(EVENT_NEGOTIATE_SECURITY_RESULT, bleNegotiateSecurityResult);
    }

    public static BleEvent blufiWifiScanResultEvent(List<BlufiWifiScanResult> blufiWifiScanResults) {
        return BleEvent.create(EVENT_BLUFI_WIFI_SCAN_RESULT, blufiWifiScanResults);
    }

    public static BleEvent blufiDeviceStatusEvent(BlufiDeviceStatus blufiDeviceStatus) {
        return BleEvent.create(EVENT_BLUFI_DEVICE_STATUS, blufiDeviceStatus);
    }

    /**
     * Gson serializes the byte array as a JSON array of numbers, so bytes above 0x7F appear as
     * negative values.
     */
    public static BleEvent receiveDataEvent(BleReceiveData receiveData) {
        return BleEvent.create(EVENT_RECEIVE_DATA, receiveData);
    }

    public static BleEvent blufiConfigWifiResultEvent(BlufiConfigResult blufiConfigResult) {
        return BleEvent.create(EVENT_BLUFI_CONFIG_WIFI_RESULT, blufiConfigResult);
    }

    public String getKey() {
        return key;
    }

    /**
     * Holds JSON text, not the payload object; parse it back according to getKey.
     */
    public String getValue() {
        return value;
    }
}
