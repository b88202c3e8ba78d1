package com.norverio.connection.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.send.SendManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The phone's side of local set-up over a device's own hotspot. */
public final class WifiTestSupport {

    private WifiTestSupport() {
    }

    /** The phone is now on the network of this name. */
    public static void joinHotspot(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * What the Wi-Fi connect screen needs: the connection type screen's Wi-Fi choice, location
     * granted and on, Wi-Fi on, and the phone on the device's hotspot.
     */
    public static void readyToConnect() {
        BleTestSupport.resetLink();
        SendManager.getInstance().setSendType(SendManager.SEND_BY_WIFI);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        joinHotspot("DTU:AP_00000789");
    }
}
