package com.norverio.connection.wifi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.NetWorkReceiver;

/**
 * The phone's Wi-Fi as the Wi-Fi screens see it. A device offers its own hotspot, named with the
 * "DTU:" prefix (see WifiParamSetActivity); the phone is in "my Wi-Fi mode" while joined to one.
 */
public class WiFiManager {

    private static final String DEVICE_HOTSPOT_PREFIX = "DTU:";
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * SSID of the joined network without its quotes, or "" when not joined.
     */
    public static String getWifiSSID() {
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info == null || info.getSSID() == null) {
                return "";
            }
            String ssid = info.getSSID();
            if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return UNKNOWN_SSID.equals(ssid) ? "" : ssid;
        } catch (Exception e) {
            AppLog.e(e.toString());
            return "";
        }
    }

    /**
     * Name of the device hotspot the phone is joined to (its SSID), "" when not joined.
     */
    public static String getConnectedDeveceTypeName() {
        return getWifiSSID();
    }

    public static boolean isMyWifiMode() {
        return getWifiSSID().startsWith(DEVICE_HOTSPOT_PREFIX);
    }

    public static void gotoWifiSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Starts posting NetworkStateEvent on each connectivity change; undo with unRegisterNetWork.
     */
    public static NetWorkReceiver registerNetWorkReceiver(Context context) {
        NetWorkReceiver receiver = new NetWorkReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    public static void unRegisterNetWork(Context context, NetWorkReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            AppLog.e(e.toString());
        }
    }
}
