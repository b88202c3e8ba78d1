/*
 * Opens the power-cap screen for a plant whose saving settings hold maxBuyPower "5" and waits for
 * that value in the field. It checks that the range label reads [1.0~6.0]. A value of 7 is refused
 * with a toast and the screen stays open, while 4.5 is written to the host's saving record and
 * closes the screen.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpperPowerSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "cap1", "13800000306", "EndUser");
        // Stored as the string "5", and the field must show exactly "5", not "5.0".
        plant.saving().addProperty("maxBuyPower", "5");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The cap is shown as saved; a value above the plant's 6 kW is refused, one within it saved.
     */
    @Test
    public void capIsKeptWithinThePlantsRange() {
        RouteUtil.forwardUpperPowerSetting(plant.plantUid, "SN1");
        Activity screen = TestHost.next();
        EditText power = screen.findViewById(R.id.et_power);
        TestHost.await(() -> "5".equals(power.getText().toString()));
        // The 6.0 bound is not set by this test; it comes with the plant that EnergyPlant.of
        // creates.
        assertEquals("[1.0~6.0]", ((android.widget.TextView) screen.findViewById(R.id.tv_range)).getText().toString());

        TestHost.type(power, "7");
        TestHost.click(screen.findViewById(R.id.tv_save));
        assertEquals(screen.getString(R.string.common_power_cap_out_of_range), ShadowToast.getTextOfLatestToast());
        // 7 is above the 6.0 bound, so save must leave the screen open.
        assertFalse(screen.isFinishing());

        TestHost.type(power, "4.5");
        TestHost.click(screen.findViewById(R.id.tv_save));
        TestHost.await(screen::isFinishing);
        // Read back from the host's saving record as the string "4.5", so the save reached the
        // host, not just the field.
        assertEquals("4.5", plant.saving().get("maxBuyPower").getAsString());
    }
}
