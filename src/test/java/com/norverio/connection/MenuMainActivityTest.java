package com.norverio.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The device menu that opens once an inverter is connected over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {

    @Test
    public void showsTheConnectedInverterAndItsSettings() {
        Activity menu = BleTestSupport.openMenu(new DeviceStandIn());
        assertTrue(TestHost.texts(menu).toString(), TestHost.texts(menu).toString().contains(DeviceStandIn.SN));
        List<String> rows = TestHost.listTexts(menu);
        // a storage inverter: its work modes and battery set-up; the self-test is for Italian safety types only
        assertTrue(rows.toString(), rows.contains(menu.getString(R.string.local_work_mode)));
        assertTrue(rows.toString(), rows.contains(menu.getString(R.string.local_remote_control_electric_meter)));
        assertFalse(rows.toString(), rows.contains(menu.getString(R.string.local_self_test)));
    }
}
