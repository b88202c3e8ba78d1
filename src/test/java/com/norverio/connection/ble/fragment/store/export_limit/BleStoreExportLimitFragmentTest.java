/*
 * Tests the export limit screen of a storage inverter, which the menu opens behind a password. The
 * limit register holds per mille of the rated 6000 W, and the screen shows and takes watts. open()
 * seeds the registers and passes the password. save() types a value, taps save and runs the clock.
 * The tests then read the device registers back.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The export limit of a storage inverter, opened from the device menu behind its password.
 */
@RunWith(RobolectricTestRunner.class)
public class BleStoreExportLimitFragmentTest {
    private final DeviceStandIn device = new DeviceStandIn();

    /** Opens the screen on an inverter whose limit is on (total power) at 500 per mille. */
    private Activity open() {
        // 500 per mille of 6000 W is the 3000 W the field shows.
        device.set(0x365A, 500);
        // 1 marks the limit as on, on total power, and a save must keep that mode.
        device.set(0x365C, 1);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_remote_control_electric_meter));
        Dialog password = TestHost.dialog();
        ((EditText) password.findViewById(R.id.et_msg)).setText("EXPORT_LIMIT_PASSWORD");
        TestHost.click(password.findViewById(R.id.btn_pos));
        Activity screen = TestHost.next();
        BleTestSupport.advance(5000);
        return screen;
    }

    private void save(Activity screen, String watts) {
        ((EditText) screen.findViewById(R.id.et_power_number)).setText(watts);
        TestHost.click(screen.findViewById(R.id.bnt_save));
        BleTestSupport.advance(5000);
    }

    @Test
    public void savesTheLimitInPerMilleOfTheRatedPower() {
        Activity screen = open();
        // the register holds per mille of the rated 6000 W
        assertEquals("3000", ((EditText) screen.findViewById(R.id.et_power_number)).getText().toString());
        save(screen, "4500");
        // 4500 W / 6000 W = 0.75, stored as 750 per mille.
        assertEquals(750, device.get(0x365A));
        assertEquals(1, device.get(0x365C));
    }

    @Test
    public void outsideTheWizardTheSaveButtonReadsSave() {
        Activity screen = open();
        assertEquals(screen.getString(R.string.local_save), ((TextView) screen.findViewById(R.id.bnt_save)).getText().toString());
    }

    @Test
    public void aLimitAboveTheRatedPowerIsRefused() {
        Activity screen = open();
        // 6001 W is 1 W over the rated 6000 W, so the screen refuses it with a toast and the
        // register keeps its 500.
        save(screen, "6001");
        assertEquals(screen.getString(R.string.local_setting_param_isover), ShadowToast.getTextOfLatestToast());
        assertEquals(500, device.get(0x365A));
    }
}
