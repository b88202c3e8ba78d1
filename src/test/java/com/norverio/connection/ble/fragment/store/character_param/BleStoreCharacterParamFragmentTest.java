package com.norverio.connection.ble.fragment.store.character_param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The characteristic parameters of an H2 inverter (005A), opened from the device menu and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BleStoreCharacterParamFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own device with its own
     * registers.
     */
    private final DeviceStandIn device = new DeviceStandIn();

    @Test
    public void savesOnAnH2Inverter() {
        // max DCI 200 mA, insulation limit 100 kOhm, max leakage current 300 mA, reconnection after 60 s (20 ms steps)
        device.set(0x3670, 200, 0, 100, 300);
        // 3000 steps of 20 ms give the 60 s reconnection delay: 3000 × 20 = 60 000 ms.
        device.set(0x48E2, 3000);
        Activity screen = open();
        // The end button starts the save, and the confirm dialog must be accepted before anything
        // is written.
        TestHost.click(screen.findViewById(R.id.tv_end));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        String success = screen.getString(R.string.local_set_success);
        // Polls in 500 ms clock steps until the newest toast is the success text, so an earlier
        // toast cannot end the wait.
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return success.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void hidesTheClearErrorTimeWithItsFieldOnAnH2() {
        Activity screen = open();
        // Hiding the row is enough to hide its field: isShown is false when any ancestor is not
        // visible.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_clear_err).getVisibility());
        assertFalse(screen.findViewById(R.id.et_clear_wrong).isShown());
        // The DC component field stays shown, so the check proves that only the clear-error row is
        // hidden, not the whole form.
        assertTrue(screen.findViewById(R.id.et_dc_component).isShown());
    }

    /**
     * Connects by hand instead of through openMenu so that the scan screen starts with
     * gotoScanType 2. The steps run in order: the link is reset, then permission and the enabled
     * adapter come before the scan screen, then the peer advertises before it is picked, then it
     * is accepted only once it is connecting.
     */
    private Activity open() {
        // the scan screen as an installer's local entry opens it (gotoScanType 2): the menu offers the parameters
        BleTestSupport.resetLink();
        BleTestSupport.grantBluetooth();
        shadowOf(StandInBlePeer.adapter()).setEnabled(true);
        Activity scan = Robolectric.buildActivity(BleScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BleScanActivity.class).putExtra("gotoScanType", 2)).setup().get();
        BleTestSupport.advance(600);
        StandInBlePeer peer = new StandInBlePeer(device, BleTestSupport.MAC, BleTestSupport.NAME);
        peer.advertise();
        TestHost.pick(scan.findViewById(R.id.rv_scan_list), BleTestSupport.NAME);
        BleTestSupport.advance(1600);
        // accept() comes after the app has begun connecting, so the wait keeps it from running too
        // early.
        TestHost.await(peer::isConnecting);
        peer.accept();
        // Runs the clock in 200 ms steps until the connected scan screen has started its next
        // activity, the menu.
        TestHost.await(() -> {
            BleTestSupport.advance(200);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity menu = TestHost.next();
        BleTestSupport.advance(3000);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_characteristic_parameters));
        // The characteristic parameters sit behind a password dialog; the password goes into its
        // message field before OK is tapped.
        Dialog password = TestHost.dialog();
        ((EditText) password.findViewById(R.id.et_msg)).setText("EXPORT_LIMIT_PASSWORD");
        TestHost.click(password.findViewById(R.id.btn_pos));
        Activity screen = TestHost.next();
        BleTestSupport.advance(5000);
        return screen;
    }
}
