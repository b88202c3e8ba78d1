package com.norverio.connection.ble.fragment.grid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The real-time data of a grid-tied inverter (type 0011), on the device information screen that
 * the menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRealTimeFragmentTest {

    @Test
    public void showsWhatTheInverterFeedsIn() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0011);
        // PV1 400.0 V at 5.00 A, PV2 off: 2000 W into a 230.0 V, 50.00 Hz grid
        device.set(0x4071, 4000, 500, 0, 0, 0);
        device.set(0x4031, 2300, 0, 5000);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TabLayout tabs = info.findViewById(R.id.tabLayout);
        // the second tab: run information
        TestHost.click(tabs.getTabAt(1).view);
        TextView power = info.findViewById(R.id.tv_power_now);
        for (int i = 0; i < 40 && power.getText().length() == 0; i++) {
            BleTestSupport.advance(500);
        }
        assertEquals("2000", power.getText().toString());
        assertEquals("230.0", ((TextView) info.findViewById(R.id.tv_ac1_v)).getText().toString());
    }
}
