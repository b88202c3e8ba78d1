/*
 * Follows the path from the Wi-Fi connect screen, through the main screen's safety row, to the
 * safety settings, all against the UDP device. The value seeded on the device decides which main
 * screen the connect step opens. The test asserts each screen's class as it goes and waits for
 * rows and values filled by asynchronous reads. It then checks the country and standard shown for
 * the device's safety type.
 */
package com.norverio.connection.wifi.fragment.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.wifi.WifiTestSupport;
import com.norverio.connection.wifi.activity.WifiConnectDeviceActivity;
import com.norverio.connection.wifi.activity.WifiDeviceSetActivity;
import com.norverio.connection.wifi.activity.WifiMainActivity;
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
 * The safety setting of an older grid inverter over its own hotspot, opened from the safety row of
 * the Wi-Fi main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiGridInitFragmentTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        // Prepares the phone side once the server is up, before the connect screen starts.
        WifiTestSupport.readyToConnect();
    }

    @After
    public void tearDown() {
        // the address stays on this machine: a resend still under way must not leave it
        server.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The device is set to VDE AR-N 4105 (0x1628): the screen shows it. */
    @Test
    public void showsTheDevicesSafetyType() {
        // This value decides which main screen the connect step opens; here it leads to
        // WifiMainActivity, as asserted below.
        device.set(0x8F00, 0x0011);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectDeviceActivity.class);
        Activity connect = TestHost.start(intent.putExtra("gotoScanType", 2));
        TestHost.click(connect.findViewById(R.id.bnt_next));
        Activity main = TestHost.next();
        assertTrue(main instanceof WifiMainActivity);
        String safetyRow = main.getString(R.string.local_safty_setting);
        // The rows arrive after a read, so the test waits for the safety row before picking it.
        TestHost.await(() -> TestHost.listTexts(main).contains(safetyRow));
        TestHost.pick(main.getWindow().getDecorView(), safetyRow);

        Activity safety = TestHost.next();
        assertTrue(safety instanceof WifiDeviceSetActivity);
        String germany = safety.getString(R.string.local_Germany);
        // The country is awaited because it fills only after the safety read completes; the
        // standard code is then checked directly.
        TestHost.await(() -> germany.equals(text(safety, R.id.tv_country)));
        assertEquals("VDE AR-N4105", text(safety, R.id.tv_standard_code));
    }
}
