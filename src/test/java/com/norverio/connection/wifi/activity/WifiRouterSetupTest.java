/*
 * Drives the router set-up screen against the UDP device while the phone's Wi-Fi is shadowed as
 * joined to a device hotspot. openRouterScreen opens the screen from a bare activity and waits
 * until the first read has filled the router name, so each test acts on a loaded screen. One test
 * picks a router through the Wi-Fi list activity and passes the list's result back by hand. The
 * other edits a static address. Both confirm the save dialog, wait for the success text and then
 * read the values written on the device.
 */
package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;
import com.norverio.stubs.device.DeviceUdpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * The module's router over the device hotspot, from the Wi-Fi menu's router row: a router picked
 * from the phone's Wi-Fi list, and a set-up with a static address.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiRouterSetupTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        // The connection info is set through Robolectric's shadow, so the app sees the device
        // hotspot as the joined network without a real radio.
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("DTU:AP_00000789");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity openRouterScreen() {
        // The launch needs a starting activity; a plain one built and set up by Robolectric
        // serves.
        WifiConfigActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        Activity screen = TestHost.next();
        // "HomeWiFi" showing marks the first read as done before a test touches the screen.
        TestHost.await(() -> "HomeWiFi".equals(((TextView) screen.findViewById(R.id.tv_route_name)).getText().toString()));
        return screen;
    }

    @Test
    public void aRouterPickedFromTheListFillsTheSetUp() {
        // Android returns scan results only with location permission, so it is granted before the
        // list reads them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanResult garden = new ScanResult();
        garden.SSID = "Garden";
        garden.BSSID = "aa:bb:cc:dd:ee:ff";
        garden.capabilities = "[WPA2-PSK-CCMP][ESS]";
        garden.level = -60;
        // This single scan result is the only router the list can offer.
        shadowOf(wifi).setScanResults(Collections.singletonList(garden));
        Activity screen = openRouterScreen();

        TestHost.click(screen.findViewById(R.id.tv_route_name));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric does not start the requested activity itself. The list is built with the
        // same intent, and its result is handed back to the screen below.
        Activity list = Robolectric.buildActivity(WifiListActivity.class, request.intent).setup().get();
        TestHost.pick(list.getWindow().getDecorView(), "Garden");
        shadowOf(screen).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertEquals("Garden", ((TextView) screen.findViewById(R.id.tv_route_name)).getText().toString());
        TestHost.type((EditText) screen.findViewById(R.id.et_wifi_pwd), "Garden2024");
        TestHost.click(screen.findViewById(R.id.bnt_save));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        String success = screen.getString(R.string.local_set_success);
        TestHost.await(() -> TestHost.texts(screen).contains(success));
        // The picked name is written to the device as sent, with no prefix.
        assertEquals("Garden", device.getText(0x8197, 16));
    }

    @Test
    public void aStaticAddressSetUpEndsInTheRouterCheck() {
        // WPA2 without DHCP, at 192.168.1.50/24 behind 192.168.1.1
        device.set(0x81A7, 1);
        device.setText(0x81A8, 10, "OldPass99");
        device.set(0x81B2, 0);
        device.set(0x81B3, 0xC0A8, 0x0132, 0xFFFF, 0xFF00, 0xC0A8, 0x0101, 0xC0A8, 0x0101, 0x0808, 0x0808);
        Activity screen = openRouterScreen();
        assertEquals("192.168.1.50", ((TextView) screen.findViewById(R.id.et_route_ip)).getText().toString());

        TestHost.type((EditText) screen.findViewById(R.id.et_route_ip), "192.168.1.77");
        TestHost.type((EditText) screen.findViewById(R.id.et_wifi_pwd), "Garden2024");
        TestHost.click(screen.findViewById(R.id.bnt_save));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        String success = screen.getString(R.string.local_set_success);
        TestHost.await(() -> TestHost.texts(screen).contains(success));
        assertEquals(0xC0A8, device.get(0x81B3));
        assertEquals(0x014D, device.get(0x81B4));
    }
}
