/*
 * Tests the device hotspot settings screen against a DeviceStandIn served by DeviceUdpServer over
 * UDP on this machine. Each test starts a fresh server, joins the phone to a hotspot and seeds
 * values on the device. It then opens the screen through TestHost and waits for the asynchronous
 * read to reach the views. Writes are checked on the device object itself, and a second open shows
 * that the written value is read back.
 */
package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.wifi.WifiService;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The device's hotspot settings over its own Wi-Fi: the screen reads them from the device (UDP) and
 * writes the new name back. The phone is joined to the device's hotspot, which the device stand-in
 * answers for on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiParamSetActivityTest {

    /**
     * Created per test instance, so values set by one test never carry into another.
     */
    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. The server is started and exported before any
        // screen opens, since opening the screen starts the read.
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        // WifiService is reached through one shared instance. Its UDP is stopped here so a test
        // does not reuse a session opened earlier.
        WifiService.getInstance().stopUDP();
        // Hotspot name in the device's "DTU:" form. The second test joins another network after
        // this to take the other path.
        WifiTestSupport.joinHotspot("DTU:AP_0001");
    }

    @After
    public void tearDown() {
        // the address stays on this machine: a resend still under way must not leave it
        server.stop();
    }

    private static Activity open() {
        return TestHost.start(new Intent(RuntimeEnvironment.getApplication(), WifiParamSetActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHotspotAndWritesANewName() {
        // The name is stored with its "DTU:" prefix in a 16-wide text field, and the screen shows
        // it without that prefix.
        device.setText(0x8178, 16, "DTU:Garage");
        device.set(0x8193, 0xC0A8, 0x0101, 0xFFFF, 0xFF00);
        Activity screen = open();
        // The read is asynchronous, so the test waits for the name before it looks at the other
        // views.
        TestHost.await(() -> "Garage".equals(text(screen, R.id.et_wifi_ssid)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_ssid_head).getVisibility());
        assertEquals("192.168.1.1", text(screen, R.id.tv_wifi_gateway));
        assertEquals("255.255.255.0", text(screen, R.id.tv_subnet_mask));

        TestHost.type((EditText) screen.findViewById(R.id.et_wifi_ssid), "Barn");
        TestHost.click(screen.findViewById(R.id.tv_end));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        // The device keeps the new name with the prefix put back, so "Barn" becomes "DTU:Barn".
        TestHost.await(() -> "DTU:Barn".equals(device.getText(0x8178, 16)));

        // A second screen reads the name anew, which shows the write reached the device.
        Activity reopened = open();
        TestHost.await(() -> "Barn".equals(text(reopened, R.id.et_wifi_ssid)));
    }

    @Test
    public void offTheDeviceHotspotNothingIsSent() {
        WifiTestSupport.joinHotspot("HomeWiFi");
        device.setText(0x8178, 16, "DTU:Garage");
        Activity screen = open();
        String notAvailable = screen.getString(R.string.local_the_current_wifi_is_not_available);
        TestHost.await(() -> ShadowToast.showedToast(notAvailable));
        // The name set on the device never reaches the field.
        assertEquals("", text(screen, R.id.et_wifi_ssid));
    }

    @Test
    public void anEncryptedHotspotNeedsEightCharacters() {
        device.setText(0x8178, 16, "DTU:Garage");
        // With 1 here, the screen shows the stored password and checks its length on save.
        device.set(0x8188, 1);
        device.setText(0x8189, 10, "secret123");
        Activity screen = open();
        TestHost.await(() -> "secret123".equals(text(screen, R.id.et_wifi_pwd)));

        TestHost.type((EditText) screen.findViewById(R.id.et_wifi_pwd), "short");
        TestHost.click(screen.findViewById(R.id.tv_end));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.local_wifi_pwd_less)));
        // "short" has five characters, under eight, so the save stops at the toast and the stored
        // password stays as it was.
        assertEquals("secret123", device.getText(0x8189, 10));
    }
}
