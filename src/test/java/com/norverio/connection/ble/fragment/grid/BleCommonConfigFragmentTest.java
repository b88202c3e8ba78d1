/*
 * Opens the communication-config screen from the device menu, checks that its RS485 and system
 * rows are laid out and labelled, and that the RS485 row starts BleCommonR485SetActivity.
 */
package com.norverio.connection.ble.fragment.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.activity.BleCommonR485SetActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Bluetooth communication-config screen, opened from the device menu: its rows show a label and
 * open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BleCommonConfigFragmentTest {

    @Test
    public void theRowsShowAndTheRs485RowOpensItsScreen() {
        Activity menu = BleTestSupport.openMenu(new DeviceStandIn());
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_remote_control_communication_config));
        Activity screen = TestHost.next();
        // Gives the screen time to load and lay out its rows.
        BleTestSupport.advance(1000);
        View rs485 = screen.findViewById(R.id.layout_rs485_set);
        View sysConfig = screen.findViewById(R.id.layout_sys_config);
        // A height above 0 shows that the row was laid out and not hidden.
        assertTrue(rs485.getHeight() > 0);
        assertTrue(sysConfig.getHeight() > 0);
        assertEquals(screen.getString(R.string.local_rs485_set), BleTestSupport.textsOf(rs485).get(0));

        TestHost.click(rs485);
        // nextIntent reads which screen was started without launching it.
        assertEquals(BleCommonR485SetActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
