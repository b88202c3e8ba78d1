/*
 * Checks the smart socket's page against the host's cloud state, and the page model's choice of
 * Wi-Fi icon. The first test opens the page the way the device list does and waits for the
 * reported power. It checks the title and the on state, then taps the switch and waits for both
 * the cloud and the label to show off. The second test sets fields of the page model directly and
 * reads the icon resource it picks, with no screen involved.
 */
package com.norverio.smart_socket.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartSocketPageActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // deviceState 1 is shown as on; after switching off, the test waits for 2.
        JsonObject socket = Reply.obj("deviceName", "Kettle", "deviceState", 1, "power", "1850", "todayEnergy", "1.2",
                "totalEnergy", "40.5", "wifiStatus", 1, "wifiSignal", -55, "updateDate", "2024-05-01 10:00:00");
        DeviceOwner.withDevice(host, "SS2401000001", socket);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The socket's page, opened as the device list opens it, shows what the cloud reports; the
     * on/off button switches the socket off.
     */
    @Test
    public void showsTheSocketAndSwitchesItOff() {
        RouteUtil.forwardSmartSocketPage("SS2401000001", "SS:SS2401000001");
        Activity page = TestHost.next();
        TextView power = page.findViewById(R.id.tv_power);
        // The power text arriving marks the cloud reply as shown, and only then are the other
        // fields read.
        TestHost.await(() -> "1850".equals(power.getText().toString()));
        assertEquals("Kettle", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page.getString(R.string.common_already_on), ((TextView) page.findViewById(R.id.tv_open_status)).getText().toString());

        TestHost.click(page.findViewById(R.id.iv_open));
        JsonObject socket = SocketRoutes.state(host.state()).devices.get("SS2401000001");
        // The click must change the cloud record's deviceState from 1 to 2.
        TestHost.await(() -> socket.get("deviceState").getAsInt() == 2);
        TestHost.await(() -> page.getString(R.string.common_already_off).equals(((TextView) page.findViewById(R.id.tv_open_status)).getText().toString()));
    }

    /**
     * The Wi-Fi icon: offline or no Wi-Fi wins; over the network the signal (dBm) is banded, over
     * Bluetooth it is a level 4..1.
     */
    @Test
    public void wifiIconFollowsTheSignal() {
        SmartSocketPageViewModel.SmartSocketPageModel model = new SmartSocketPageViewModel.SmartSocketPageModel();
        model.isWifiConnected = true;
        // -55 dBm over the network gives the normal signal icon.
        model.wifiSignal = -55;
        assertEquals(R.mipmap.common_icon_wifi_signal_normal, model.getWifiSignalIconRes());
        // -101 dBm gives the closed icon rather than a weaker band.
        model.wifiSignal = -101;
        assertEquals(R.mipmap.common_ic_smart_socket_close, model.getWifiSignalIconRes());
        // With connectType 1 the signal is read as a level, and level 4 gives the online icon.
        model.connectType = 1;
        model.wifiSignal = 4;
        assertEquals(R.mipmap.common_ic_smart_socket_online, model.getWifiSignalIconRes());
        // Going offline overrides the signal: the offline icon wins even at level 4.
        model.setDeviceOnline(false);
        assertEquals(R.mipmap.common_ic_smart_socket_offline, model.getWifiSignalIconRes());
    }
}
