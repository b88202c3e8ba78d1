package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/**
 * The module's link test from the network diagnosis screen over the device hotspot: a module that
 * has joined its router reaches the gateway and the server well.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLinkTestTest {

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

    @Test
    public void aJoinedModuleReadsGood() {
        Activity screen = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), WifiNetWorkDiagnosisActivity.class));
        TestHost.await(() -> "2000".equals(((TextView) screen.findViewById(R.id.et_out_time)).getText().toString()));
        TestHost.click(screen.findViewById(R.id.tv_diagnosis_start));
        Dialog check = TestHost.dialog();
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return check.findViewById(R.id.tv_check_ing).getVisibility() == View.GONE;
        });
        String good = screen.getString(R.string.local_good);
        assertEquals(good, ((TextView) check.findViewById(R.id.tv_connect_result1)).getText().toString());
        assertEquals(good, ((TextView) check.findViewById(R.id.tv_connect_result2)).getText().toString());
    }
}
