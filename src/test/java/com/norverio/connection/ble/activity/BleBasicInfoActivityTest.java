package com.norverio.connection.ble.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device information screen that the menu opens, on its real-time tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBasicInfoActivityTest {

    @Test
    public void realTimeTabShowsWhatTheInverterMeasures() {
        DeviceStandIn device = new DeviceStandIn();
        device.setLoadWatts(1234);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        BleTestSupport.advance(8000);
        TestHost.print("info", info);
        assertTrue(TestHost.texts(info).toString(), TestHost.texts(info).toString().contains("1234"));
    }
}
