package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norverio.connection.R;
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
 * The main screen of an older storage or AC-coupled inverter over its own hotspot, after the Wi-Fi
 * connect screen has read the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiStoreMainActivityTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        WifiTestSupport.readyToConnect();
    }

    @After
    public void tearDown() {
        // the address stays on this machine: a resend still under way must not leave it
        server.stop();
    }

    /**
     * The safety screens' Back and the AC set-up open this screen without the device info; its
     * router row still opens the router set-up.
     */
    @Test
    public void theRouterRowOpensTheRouterSetUpWithoutTheDeviceInfo() {
        // an older storage inverter
        device.set(0x8F00, 0x0050);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectDeviceActivity.class);
        Activity connect = TestHost.start(intent.putExtra("gotoScanType", 2));
        TestHost.click(connect.findViewById(R.id.bnt_next));
        Intent[] asked = new Intent[1];
        TestHost.await(() -> (asked[0] = TestHost.nextIntent()) != null);
        assertEquals(WifiStoreMainActivity.class.getName(), asked[0].getComponent().getClassName());

        Activity main = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), WifiStoreMainActivity.class));
        String configured = main.getString(R.string.local_configured_routing);
        String loading = main.getString(R.string.local_is_loading);
        TestHost.await(() -> TestHost.texts(main).contains("SN:" + DeviceStandIn.SN)
                && TestHost.texts(main).contains(configured) && !TestHost.texts(main).contains(loading));
        TestHost.click(main.findViewById(R.id.rl_config_wifi));
        Intent router = TestHost.nextIntent();
        assertEquals(WifiConfigActivity.class.getName(), router.getComponent().getClassName());
    }
}
