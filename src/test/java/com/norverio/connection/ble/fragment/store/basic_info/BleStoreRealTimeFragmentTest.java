package com.norverio.connection.ble.fragment.store.basic_info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The real-time data of a CH2 inverter (type 0080, the 0x7Bxx registers), on the device
 * information screen that the menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BleStoreRealTimeFragmentTest {

    @Test
    public void aCh2ShowsWhatItMeasures() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0080);
        device.setLoadWatts(1500);
        // PV1 400.0 V at 5.00 A, PV2 off
        device.set(0x4071, 4000, 500, 0, 0, 0);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TextView load = info.findViewById(R.id.tv_load_w);
        // Runs the clock in 500 ms steps, at most 40 times (20 s), and stops as soon as the load
        // field is filled. The asserts then read the first values the screen shows.
        for (int i = 0; i < 40 && load.getText().length() == 0; i++) {
            BleTestSupport.advance(500);
        }
        assertEquals("1500W", load.getText().toString());
        // PV2 is off, so the PV total is PV1 alone: 400.0 V × 5.00 A = 2000 W.
        assertEquals("2000W", ((TextView) info.findViewById(R.id.tv_pv_w)).getText().toString());
    }
}
