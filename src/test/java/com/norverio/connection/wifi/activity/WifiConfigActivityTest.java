package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The module's router over the device hotspot, opened as the Wi-Fi menu's router row opens it: the
 * new password is written, and the screen polls the device until it has joined the router.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigActivityTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen launches, because each screen reads the device
        // as soon as it opens.
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is the device hotspot name that the other Wi-Fi tests also use.
        shadowOf(info).setSSID("DTU:AP_00000789");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewRouterPasswordJoinsTheRouter() {
        // WPA2 with DHCP, and not joined (wrong password)
        device.set(0x81A7, 1);
        // The old password fills the same 10-wide text span at 0x81A8 that getText reads back at
        // the end.
        device.setText(0x81A8, 10, "OldPass99");
        device.set(0x81B2, 1);
        device.set(0x81CE, 1);
        WifiConfigActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        Activity screen = TestHost.next();
        TestHost.await(() -> "HomeWiFi".equals(((TextView) screen.findViewById(R.id.tv_route_name)).getText().toString()));

        TestHost.type((EditText) screen.findViewById(R.id.et_wifi_pwd), "Garden2024");
        TestHost.click(screen.findViewById(R.id.bnt_save));
        // Saving only asks for confirmation; the write happens after the dialog's positive button.
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        String success = screen.getString(R.string.local_set_success);
        TestHost.await(() -> TestHost.texts(screen).contains(success));
        assertEquals("Garden2024", device.getText(0x81A8, 10));
        // The 0x81CE flag, set to 1 above, reads 0 once the write has gone through and the
        // screen's polling reports success.
        assertEquals(0, device.get(0x81CE));
    }

    @Test
    public void aStaticAddressIsSentOnlyWhenItIsOne() {
        WifiConfigActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        Activity screen = TestHost.next();
        TestHost.await(() -> "HomeWiFi".equals(((TextView) screen.findViewById(R.id.tv_route_name)).getText().toString()));
        EditText address = screen.findViewById(R.id.et_route_ip);
        String ask = screen.getString(R.string.local_commit_sure);
        // 300 is above 255, and the second address has only three parts, so both must fail the
        // check.
        for (String bad : new String[]{"192.168.8.300", "192.168.8"}) {
            // The toasts are reset in each pass so that the assertion sees this pass's toast and
            // not the previous one.
            ShadowToast.reset();
            TestHost.type(address, bad);
            TestHost.click(screen.findViewById(R.id.bnt_save));
            assertEquals(screen.getString(R.string.local_input_data_error), ShadowToast.getTextOfLatestToast());
            // The confirm text must not appear, which shows that a bad address never reaches the
            // confirm step.
            assertFalse(bad, TestHost.texts(screen).contains(ask));
        }
        TestHost.type(address, "192.168.8.20");
        TestHost.click(screen.findViewById(R.id.bnt_save));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        TestHost.await(() -> device.get(0x81B4) == 0x0814);
        assertEquals(0xC0A8, device.get(0x81B3));
    }

    @Test
    public void eachFieldIsNamedAndDhcpHidesTheStaticOnes() {
        WifiConfigActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        Activity screen = TestHost.next();
        TestHost.await(() -> "HomeWiFi".equals(((TextView) screen.findViewById(R.id.tv_route_name)).getText().toString()));
        int[][] named = {{R.id.tv_route_name_title, R.string.local_wifi_name}, {R.id.tv_wifi_pwd_title, R.string.local_wifi_password},
                {R.id.tv_set_dhcp_title, R.string.local_dhcp_set}};
        int[][] statics = {{R.id.tv_route_ip_title, R.string.local_ip_address, R.id.et_route_ip},
                {R.id.tv_subnet_mask_title, R.string.local_router_subnet_mask, R.id.et_subnet_mask},
                {R.id.tv_gateway_ip_title, R.string.local_gateway, R.id.et_gateway_ip},
                {R.id.tv_dns_first_title, R.string.local_router_preferred_dns, R.id.et_dns_first},
                {R.id.tv_dns_other_title, R.string.local_router_alternate_dns, R.id.et_dns_other}};
        // Both groups are checked for label text and visibility, so the static rows are shown
        // before the switch is clicked.
        for (int[][] rows : new int[][][]{named, statics}) {
            for (int[] row : rows) {
                TextView title = screen.findViewById(row[0]);
                assertEquals(screen.getString(row[1]), title.getText().toString());
                assertTrue(screen.getString(row[1]), title.isShown());
            }
        }
        // The static rows were visible above, so this click is what hides both their titles and
        // their inputs.
        TestHost.click(screen.findViewById(R.id.sw_set_dhcp));
        for (int[] row : statics) {
            assertFalse(screen.getString(row[1]), screen.findViewById(row[0]).isShown());
            assertFalse(screen.getString(row[1]), screen.findViewById(row[2]).isShown());
        }
    }
}
