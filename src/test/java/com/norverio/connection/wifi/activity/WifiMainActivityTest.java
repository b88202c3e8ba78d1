package com.norverio.connection.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.wifi.WifiTestSupport;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The main screen of an older grid inverter over its own hotspot, as the Wi-Fi connect screen opens
 * it: the route state, the device info, the real-time data and the safety type read in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiMainActivityTest {

    /** The device info read that the main screen sends after the route state (0x8F00, 29 registers). */
    private static final int[] DEVICE_INFO_READ = {0x01, 0x03, 0x8F, 0x00, 0x00, 0x1D};

    /** How many device info reads are still lost on the way to the device. */
    private final AtomicInteger lostDeviceInfoReads = new AtomicInteger();
    /** How many were lost so far. */
    private final AtomicInteger lost = new AtomicInteger();
    private final DeviceStandIn device = new DeviceStandIn() {
        @Override
        public synchronized byte[] handle(byte[] frame) {
            if (isDeviceInfoRead(frame) && lostDeviceInfoReads.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                lost.incrementAndGet();
                return new byte[0];
            }
            return super.handle(frame);
        }
    };
    private DeviceUdpServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceUdpServer(device, 0).start();
        server.exportProperties();
        WifiTestSupport.readyToConnect();
        // an older grid inverter
        device.set(0x8F00, 0x0011);
    }

    @After
    public void tearDown() {
        // the address stays on this machine: a resend still under way must not leave it
        server.stop();
    }

    private static boolean isDeviceInfoRead(byte[] frame) {
        if (frame.length < DEVICE_INFO_READ.length) {
            return false;
        }
        for (int i = 0; i < DEVICE_INFO_READ.length; i++) {
            if ((frame[i] & 0xFF) != DEVICE_INFO_READ[i]) {
                return false;
            }
        }
        return true;
    }

    /** The Wi-Fi connect screen reads the device; returns the main screen it asks for. */
    private static Intent connect() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectDeviceActivity.class);
        Activity connect = TestHost.start(intent.putExtra("gotoScanType", 2));
        TestHost.click(connect.findViewById(R.id.bnt_next));
        Intent[] main = new Intent[1];
        TestHost.await(() -> (main[0] = TestHost.nextIntent()) != null);
        assertEquals(WifiMainActivity.class.getName(), main[0].getComponent().getClassName());
        return main[0];
    }

    private static boolean loading(Activity screen) {
        return TestHost.texts(screen).contains(screen.getString(R.string.local_is_loading));
    }

    /**
     * The user pulls the screen's list down until it refreshes: what the pull ends in, the
     * layout's refresh listener (its spinner animation does not run here).
     */
    private static void pullToRefresh(Activity screen) {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        TestHost.idle();
    }

    /** A device without a safety type: the safety screen opens once, not again each time the user comes back. */
    @Test
    public void theSafetyScreenOpensOnlyOnTheFirstRead() {
        device.set(0x1008, 0x0000);
        ActivityController<WifiMainActivity> main = Robolectric.buildActivity(WifiMainActivity.class, connect()).setup();
        Intent[] safety = new Intent[1];
        TestHost.await(() -> (safety[0] = TestHost.nextIntent()) != null);
        assertEquals(WifiDeviceSetActivity.class.getName(), safety[0].getComponent().getClassName());
        assertEquals("REMOTE_NLM_INITIAL_SETTING", safety[0].getStringExtra("BLE_PAGE_CHANGE"));

        // the safety screen covers the main screen; the user comes back without setting a type
        main.pause().stop();
        main.restart().resume();
        TestHost.await(() -> !loading(main.get()));
        assertNull(TestHost.nextIntent());
    }

    /**
     * The device info read is lost and is being resent when the phone drops to the home network
     * and the user pulls to refresh; back on the hotspot, the resend reads the route state again.
     */
    @Test
    public void aResendAfterARefreshOffTheHotspotShowsTheRouteState() {
        lostDeviceInfoReads.set(1);
        Activity main = TestHost.start(connect());
        String configured = main.getString(R.string.local_configured_routing);
        TestHost.await(() -> lost.get() == 1 && TestHost.texts(main).contains(configured));

        WifiTestSupport.joinHotspot("HomeWiFi");
        pullToRefresh(main);
        String notAvailable = main.getString(R.string.local_the_current_wifi_is_not_available);
        TestHost.await(() -> ShadowToast.showedToast(notAvailable));
        WifiTestSupport.joinHotspot("DTU:AP_00000789");
        String safetyRow = main.getString(R.string.local_safty_setting);
        TestHost.await(() -> TestHost.texts(main).contains("SN:" + DeviceStandIn.SN) && TestHost.listTexts(main).contains(safetyRow));
        assertTrue(TestHost.texts(main).contains(configured));
    }

    /**
     * Opened without the device info (as the storage safety screen opens it), the router row
     * opens the router set-up while the device info read is still being resent.
     */
    @Test
    public void theRouterRowOpensTheRouterSetUpBeforeTheDeviceInfo() {
        connect();
        lostDeviceInfoReads.set(1);
        Activity main = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), WifiMainActivity.class));
        String configured = main.getString(R.string.local_configured_routing);
        TestHost.await(() -> lost.get() == 1 && TestHost.texts(main).contains(configured));
        // Back closes the loading spinner
        TestHost.dialog().onBackPressed();
        TestHost.click(main.findViewById(R.id.rl_config_wifi));
        Intent router = TestHost.nextIntent();
        assertEquals(WifiConfigActivity.class.getName(), router.getComponent().getClassName());
        String safetyRow = main.getString(R.string.local_safty_setting);
        TestHost.await(() -> TestHost.listTexts(main).contains(safetyRow));
    }
}
