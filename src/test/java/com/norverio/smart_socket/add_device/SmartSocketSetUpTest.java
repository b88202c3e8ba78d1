/*
 * Drives the whole Bluetooth setup of a smart socket against a simulated socket and the host's
 * cloud state. The test seeds a plant, advertises the socket, selects it from the scan list and
 * names it in a dialog. It then checks the device record the cloud holds before moving on to the
 * Wi-Fi step. The Wi-Fi screen is started from the intent captured after binding, and the run ends
 * by checking that the next intent targets the success page.
 */
package com.norverio.smart_socket.add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.add_device.AddDeviceSuccessActivity;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartSocketSetUpTest {
    private static final String SN = "SS2412050000042";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withPlant(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Adding a smart socket over Bluetooth: the scan lists it, the user names it, the app sets its
     * clock and reads its SN and network, binds it in the cloud under that name, then gives it the
     * network's password; the socket joins, the check shows router and server reached, and the flow
 * ends on the success page.
     */
    @Test
    public void scannedSocketIsBoundAndJoinsTheNetwork() {
        // The simulated socket advertises under the serial; its name is later expected as the
        // bound bluetoothUid.
        BluetoothUnit socket = new BluetoothUnit("SS:", SN);
        // The socket starts on a known network, and that network's name is expected in the cloud
        // record and on the Wi-Fi screen. The password is replaced by the one typed later.
        socket.device.socket.setWifi("HomeWiFi", "old-password");
        // The plant selected by withPlant in setUp; the bind is expected under this uid.
        String plantUid = Injection.shareData().getSelectPlantInfo().getValue().getPlantUid();
        RouteUtil.forwardScanSmartSocketDevice(plantUid);
        Activity scan = TestHost.next();
        socket.advertise();
        RecyclerView list = scan.findViewById(R.id.rv_content);
        // A RecyclerView creates no child views until it is measured and laid out, so each poll
        // lays the list out in a phone-sized frame before counting its children.
        TestHost.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        TestHost.click(list.getChildAt(0));
        TestHost.type(TestHost.dialog().findViewById(R.id.et_content), "Kettle");
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        socket.accept();
        // A one-element array lets the lambda store the intent, because Java lambdas can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        // Polls until the flow emits its next intent; that intent opens the Wi-Fi screen below.
        BluetoothUnit.awaitRunning(() -> (next[0] = TestHost.nextIntent()) != null);

        JsonObject bound = SocketRoutes.state(host.state()).devices.get(SN);
        assertEquals(socket.name, bound.get("bluetoothUid").getAsString());
        assertEquals(plantUid, bound.get("plantUid").getAsString());
        assertEquals("HomeWiFi", bound.get("wifiName").getAsString());
        // The device name is polled, unlike the fields above, which are asserted at once.
        TestHost.await(() -> "Kettle".equals(bound.get("deviceName").getAsString()));
        // the clock write carries no switch state: the socket stays on
        assertTrue(socket.device.socket.isOn());

        // Starts the captured intent directly, so the Wi-Fi screen runs with exactly the extras
        // the flow put into it.
        Activity wifi = TestHost.start(next[0]);
        TextView ssid = wifi.findViewById(R.id.tv_ssid);
        BluetoothUnit.awaitRunning(() -> "HomeWiFi".equals(ssid.getText().toString()));
        TestHost.type((EditText) wifi.findViewById(R.id.et_wifi_pwd), "12345678");
        TestHost.click(wifi.findViewById(R.id.tv_next));
        // The network-check dialog is recognised by the presence of its first status line.
        BluetoothUnit.awaitRunning(() -> TestHost.dialog().findViewById(R.id.tv_connect_status1) != null);
        Dialog check = TestHost.dialog();
        TextView status = check.findViewById(R.id.tv_status);
        // Waits until the dialog's headline reports the check as complete, and only then reads the
        // two status lines.
        BluetoothUnit.awaitRunning(() -> wifi.getString(R.string.local_wifi_check_complete).equals(status.getText().toString()));
        String connected = wifi.getString(R.string.local_connected);
        assertEquals(connected, ((TextView) check.findViewById(R.id.tv_connect_status1)).getText().toString());
        assertEquals(connected, ((TextView) check.findViewById(R.id.tv_connect_status2)).getText().toString());
        TestHost.click(check.findViewById(R.id.tv_confirm));
        assertEquals(AddDeviceSuccessActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
