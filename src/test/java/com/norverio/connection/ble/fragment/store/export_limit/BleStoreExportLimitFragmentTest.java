package com.norverio.connection.ble.fragment.store.export_limit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The export limit of a storage inverter, opened from the device menu behind its password.
 */
@RunWith(RobolectricTestRunner.class)
public class BleStoreExportLimitFragmentTest {

    @Test
    public void savesTheLimitInPerMilleOfTheRatedPower() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x365A, 500);
        device.set(0x365C, 1);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_remote_control_electric_meter));
        Dialog password = TestHost.dialog();
        TestHost.print("pwd", menu);
        EditText field = password.findViewById(R.id.et_msg);
        field.setText("EXPORT_LIMIT_PASSWORD");
        TestHost.click(password.findViewById(R.id.btn_pos));
        Activity screen = TestHost.next();
        BleTestSupport.advance(5000);
        TestHost.print("export", screen);

        // 500 of 1000 of the 6000 W the inverter is rated for
        EditText limit = screen.findViewById(R.id.et_power_number);
        assertEquals("3000", limit.getText().toString());
        limit.setText("4500");
        TestHost.click(screen.findViewById(R.id.bnt_save));
        BleTestSupport.advance(5000);
        TestHost.print("saved", screen);
        assertEquals(750, device.get(0x365A));
        assertEquals(1, device.get(0x365C));
    }
}
