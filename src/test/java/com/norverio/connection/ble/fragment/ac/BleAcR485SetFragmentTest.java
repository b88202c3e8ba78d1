package com.norverio.connection.ble.fragment.ac;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.widget.timepicker.WheelView;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The RS485 settings of an AC-coupled inverter (type 0051), opened from the communication-config
 * screen of its device menu: the baud rate and the address are picked and saved to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BleAcR485SetFragmentTest {

    @Test
    public void aPickedBaudRateAndAddressAreSavedToTheDevice() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0051);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_remote_control_communication_config));
        Activity config = TestHost.next();
        // Lets the config screen settle before its RS485 row is clicked.
        BleTestSupport.advance(1000);
        TestHost.click(config.findViewById(R.id.layout_rs485_set));
        Activity screen = TestHost.next();
        TextView baud = screen.findViewById(R.id.et_baud);
        // Polls for at most 40 steps of 500 ms of looper time, 20 s in all, until the baud rate
        // read from the device appears.
        for (int i = 0; i < 40 && !"9600".equals(baud.getText().toString()); i++) {
            BleTestSupport.advance(500);
        }
        assertEquals("9600", baud.getText().toString());

        TestHost.click(baud);
        // Row 4 shows as 19200 and is stored as 4 in 0x3634 below, so the register holds the
        // picker row, not the rate.
        pick(4);
        TestHost.click(screen.findViewById(R.id.et_postal_address));
        // Row 9 shows as address 10, so the address rows start at 1; register 0x3633 stores the
        // address itself.
        pick(9);
        assertEquals("19200", baud.getText().toString());
        assertEquals("10", ((TextView) screen.findViewById(R.id.et_postal_address)).getText().toString());
        TextView save = screen.findViewById(R.id.tv_end);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(screen.getString(R.string.local_save), save.getText().toString());
        TestHost.click(save);
        // Saving goes out over the link, so this polls until the address register holds the new
        // value.
        for (int i = 0; i < 40 && device.get(0x3633) != 10; i++) {
            BleTestSupport.advance(500);
        }
        assertEquals(10, device.get(0x3633));
        assertEquals(4, device.get(0x3634));
    }

    /** Turns the open picker to the row and confirms it. */
    private static void pick(int row) {
        Dialog picker = TestHost.dialog();
        ((WheelView) picker.findViewById(R.id.wheel_view)).setCurrentItem(row);
        TestHost.click(picker.findViewById(R.id.tv_submit));
    }
}
