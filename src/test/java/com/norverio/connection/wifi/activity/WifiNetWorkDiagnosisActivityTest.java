package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/**
 * The module's network diagnosis over the device hotspot: the router, module and cloud server
 * settings as the device stand-in reports them, the link test and its timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiNetWorkDiagnosisActivityTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("DTU:AP_00000789");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This overload resolves the id from the window's decor view, so both helpers share one
     * lookup.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Activity open() {
        Activity screen = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), WifiNetWorkDiagnosisActivity.class));
        TestHost.await(() -> "2000".equals(text(screen, R.id.et_out_time)));
        return screen;
    }

    @Test
    public void showsTheModulesNetworkAsTheDeviceReportsIt() {
        Activity screen = open();
        assertEquals("HomeWiFi", text(screen, R.id.tv_wifi_name));
        assertEquals("192.168.1.50", text(screen, R.id.tv_wifi_ip));
        assertEquals("cloud.example.com", text(screen, R.id.tv_server_ip));
    }

    @Test
    public void aTimeoutBeyondTheRegisterIsNotWritten() {
        Activity screen = open();
        // 70000 is above 65535, the largest unsigned 16-bit register value.
        TestHost.type((EditText) screen.findViewById(R.id.et_out_time), "70000");
        TestHost.click(screen.findViewById(R.id.tv_diagnosis_start));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.local_outtime_error)));
        // The register still reads 2000, so the bad timeout was never sent.
        assertEquals(2000, device.get(0x81E2));
    }

    @Test
    public void anEmptyTimeoutLeavesNoCheckRunning() {
        Activity screen = open();
        TestHost.type((EditText) screen.findViewById(R.id.et_out_time), "");
        TestHost.click(screen.findViewById(R.id.tv_diagnosis_start));
        // An empty timeout must not open the check dialog, which would otherwise stay waiting with
        // nothing running.
        assertFalse(TestHost.dialog().isShowing());
    }

    /** A module that has joined its router reaches the gateway and the server well. */
    @Test
    public void aJoinedModuleReadsGood() {
        Activity screen = open();
        TestHost.click(screen.findViewById(R.id.tv_diagnosis_start));
        Dialog check = TestHost.dialog();
        TestHost.await(() -> {
            // Each poll advances the main looper clock by one second, so the screen's delayed
            // checking steps can run to completion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return check.findViewById(R.id.tv_check_ing).getVisibility() == View.GONE;
        });
        String good = screen.getString(R.string.local_good);
        assertEquals(good, text(check.getWindow().getDecorView(), R.id.tv_connect_result1));
        assertEquals(good, text(check.getWindow().getDecorView(), R.id.tv_connect_result2));
    }
}
