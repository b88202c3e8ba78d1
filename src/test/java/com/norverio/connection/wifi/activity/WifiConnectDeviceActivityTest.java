package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.wifi.WifiTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;
import com.norverio.stubs.device.DeviceUdpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Local set-up over the device's own Wi-Fi as the tools tab opens it: the connection type screen,
 * the Wi-Fi connect screen, then the device menu, all read from the device stand-in over UDP.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectDeviceActivityTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        // readyToConnect grants location, turns Wi-Fi on and joins the phone to the device
        // hotspot, which the connect screen needs before it will read.
        WifiTestSupport.readyToConnect();
    }

    @After
    public void tearDown() {
        // the address stays on this machine: a resend still under way must not leave it
        server.stop();
    }

    @Test
    public void wifiConnectionReadsTheDeviceAndOpensItsMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectTypeActivity.class);
        // gotoScanType 2 is the value every test here passes when opening these screens.
        intent.putExtra("gotoScanType", 2);
        Activity connectType = TestHost.start(intent);
        // The Wi-Fi option must be chosen before save, so that save leads to the Wi-Fi connect
        // screen.
        TestHost.click(connectType.findViewById(R.id.bnt_wifi));
        TestHost.click(connectType.findViewById(R.id.bnt_save));

        Activity connect = TestHost.next();
        assertTrue(connect instanceof WifiConnectDeviceActivity);
        String joined = ((TextView) connect.findViewById(R.id.tv_connect_wifi)).getText().toString();
        // The screen's label ends with the hotspot SSID that readyToConnect joined.
        assertTrue(joined, joined.endsWith("DTU:AP_00000789"));
        TestHost.click(connect.findViewById(R.id.bnt_next));

        Activity menu = TestHost.next();
        assertTrue(menu instanceof MenuMainActivity);
        String configured = menu.getString(R.string.local_configured_routing);
        TestHost.await(() -> TestHost.texts(menu).contains("SN:" + DeviceStandIn.SN)
                && TestHost.texts(menu).contains(configured));
    }

    @Test
    public void withoutARouterTheAppOffersToConfigureOne() {
        // With this register set to 1, the connect screen asks to configure a router instead of
        // opening the menu.
        device.set(0x81CE, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectDeviceActivity.class);
        Activity connect = TestHost.start(intent.putExtra("gotoScanType", 2));
        TestHost.click(connect.findViewById(R.id.bnt_next));
        String ask = connect.getString(R.string.local_route_set_tips);
        TestHost.await(() -> TestHost.texts(connect).contains(ask));

        // Accepting the dialog opens the router set-up screen.
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        assertTrue(TestHost.next() instanceof WifiConfigActivity);
    }

    @Test
    public void anOldGridInverterOpensTheWifiMainScreen() {
        // This value marks an older grid inverter, which the connect screen routes to
        // WifiMainActivity instead of MenuMainActivity.
        device.set(0x8F00, 0x0011);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectDeviceActivity.class);
        Activity connect = TestHost.start(intent.putExtra("gotoScanType", 2));
        TestHost.click(connect.findViewById(R.id.bnt_next));

        Activity main = TestHost.next();
        assertTrue(main instanceof WifiMainActivity);
        String configured = main.getString(R.string.local_configured_routing);
        TestHost.await(() -> TestHost.texts(main).contains("SN:" + DeviceStandIn.SN)
                && TestHost.texts(main).contains(configured));
    }
}
