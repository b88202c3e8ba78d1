/*
 * Drives the off-grid parallel screen of the cloud EMS menu against the cloud state that host
 * keeps. The stored parallEnable value sets the switch when the screen opens. Turning the switch
 * off must change that stored value and leave the screen in the off state.
 */
package com.norverio.connection.ems.parallel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The off-grid parallel setting from the cloud menu: the switch shows the EMS's setting and is
 * saved to the cloud as soon as it is turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmsParallelSettingFragmentTest extends CloudEmsTest {

    @Test
    public void turningTheSwitchSavesIt() {
        // Stored as the number 1 but read back below as the string "0"; Gson's getAsString gives
        // "0" for a numeric 0 too, so the check holds either way.
        host.state().emsArea.area(EMS, "parallel").addProperty("parallEnable", 1);
        Activity screen = open(menu(), R.string.local_off_grid_parallel_setting);
        TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.local_ems_parallel_tip)));
        CompoundButton enable = screen.findViewById(R.id.sw_on_off);
        TestHost.await(enable::isChecked);

        enable.setChecked(false);
        TestHost.await(() -> "0".equals(host.state().emsArea.area(EMS, "parallel").get("parallEnable").getAsString()));
        // The stored value can change before the screen shows the result, so pending work is run
        // before the switch and the tip are checked.
        TestHost.idle();
        assertFalse(enable.isChecked());
        assertTrue(TestHost.listTexts(screen).contains(screen.getString(R.string.local_off_grid_weaver)));
    }
}
