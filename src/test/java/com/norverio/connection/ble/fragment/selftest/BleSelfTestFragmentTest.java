package com.norverio.connection.ble.fragment.selftest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The self-test of an inverter on the Italian safety, opened from the device menu: the test the
 * user starts runs on the device until it reports its end and result.
 */
@RunWith(RobolectricTestRunner.class)
public class BleSelfTestFragmentTest {
    private final DeviceStandIn device = new DeviceStandIn();

    @Test
    public void aStartedTestEndsWithItsResult() {
        // CEI 0-21:2019 (Italy 14, safety 60)
        for (int address : new int[]{0x4804, 0x3421, 0x3208, 0x3308, 0x1008}) {
            device.set(address, 0x0E3C);
        }
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_self_test));
        Activity screen = TestHost.next();
        BleTestSupport.advance(1000);
        TestHost.pick(screen.getWindow().getDecorView(), screen.getString(R.string.local_self_test_ovp_10min));
        TestHost.click(screen.findViewById(R.id.bnt_start_test));
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        String done = screen.getString(R.string.local_test_done);
        TestHost.await(() -> {
            BleTestSupport.advance(5000);
            return TestHost.listTexts(screen).contains(done);
        });
        // the first over-voltage item tripped at its 253.0 V after its 600 ms
        assertEquals(2530, device.get(0x1132));
        assertEquals(600, device.get(0x1134));
    }
}
