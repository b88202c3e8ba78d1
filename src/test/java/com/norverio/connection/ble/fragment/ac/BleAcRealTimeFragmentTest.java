package com.norverio.connection.ble.fragment.ac;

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
 * The real-time data of an AC-coupled inverter (type 0051), on the device information screen that
 * the menu opens: what its PV and grid meters measure.
 */
@RunWith(RobolectricTestRunner.class)
public class BleAcRealTimeFragmentTest {

    @Test
    public void showsWhatItsMetersMeasure() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0051);
        // PV 2000 W, a full battery and a 1200 W load: 800 W go to the grid
        device.set(0x4071, 4000, 500, 0, 0, 0);
        device.set(0x406F, 10000);
        device.setLoadWatts(1200);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TextView grid = info.findViewById(R.id.ll_grid_power_1).findViewById(R.id.tv_4);
        for (int i = 0; i < 40 && !grid.getText().toString().endsWith("W"); i++) {
            BleTestSupport.advance(500);
        }
        assertEquals("-800W", grid.getText().toString());
        assertEquals("2000W", ((TextView) info.findViewById(R.id.ll_inverter_1).findViewById(R.id.tv_4)).getText().toString());
    }
}
