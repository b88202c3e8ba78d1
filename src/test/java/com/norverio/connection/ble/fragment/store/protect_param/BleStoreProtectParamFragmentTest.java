package com.norverio.connection.ble.fragment.store.protect_param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The protection parameters of an H2 inverter (005A), opened from the device menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BleStoreProtectParamFragmentTest {

    @Test
    public void hidesTheThirdLevelWithItsFieldOnAnH2() {
        Activity menu = BleTestSupport.openMenu(new DeviceStandIn());
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_protect_parameters));
        Activity screen = TestHost.next();
        BleTestSupport.advance(3000);
        // the third protection level is for US devices only: its row goes and takes its field along
        assertEquals(View.GONE, screen.findViewById(R.id.layout_volt_high3).getVisibility());
        assertFalse(screen.findViewById(R.id.et_volt_high3).isShown());
        assertTrue(screen.findViewById(R.id.et_g_v_h_trip_time).isShown());
    }
}
