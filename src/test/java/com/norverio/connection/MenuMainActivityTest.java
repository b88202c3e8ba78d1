package com.norverio.connection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device menu that opens once an inverter is connected over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {

    @Test
    public void showsTheConnectedInverterAndItsSettings() {
        Activity menu = BleTestSupport.openMenu(new DeviceStandIn());
        System.out.println(TestHost.listTexts(menu));
        assertTrue(TestHost.texts(menu).toString(), TestHost.texts(menu).toString().contains(DeviceStandIn.SN));
    }
}
