package com.norverio.connection.ems.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.norverio.connection.R;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The EMS menu of a cloud device (as CheckCloudPermissionUtil opens it): the rows follow the EMS's
 * safety (DRM for Australia, RCR for Germany) and its devices; a setting opened from the menu is
 * saved to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmsMenuListActivityTest extends CloudEmsTest {

    @Test
    public void anAustralianEmsOffersDrmAndItsSwitchIsSavedToTheCloud() {
        Activity menu = menu();
        List<String> rows = TestHost.listTexts(menu);
        assertTrue(rows.contains(menu.getString(R.string.local_energy_drm_set)));
        assertFalse(rows.contains(menu.getString(R.string.local_rcr_power_setting)));
        assertTrue(rows.contains("2"));

        Activity drm = open(menu, R.string.local_energy_drm_set);
        assertTrue(drm instanceof BleEmsSetActivity);
        // the row shows at once; the switch is set once the stored value has loaded and its dialog closed
        TestHost.await(() -> TestHost.listTexts(drm).contains(drm.getString(R.string.local_drm_check))
                && !TestHost.dialog().isShowing());
        CompoundButton enable = drm.findViewById(R.id.sw_on_off);
        enable.setChecked(true);
        TestHost.click(drm.findViewById(R.id.bnt_next));
        TestHost.await(() -> host.state().emsArea.area(EMS, "drm").get("drmEnable").getAsBoolean());
    }

    @Test
    public void aGermanEmsOffersRcrInsteadOfDrm() {
        host.state().emsArea.area(EMS, "safety").addProperty("countryCode", "22");
        Activity menu = menu();
        List<String> rows = TestHost.listTexts(menu);
        assertTrue(rows.contains(menu.getString(R.string.local_rcr_power_setting)));
        assertFalse(rows.contains(menu.getString(R.string.local_energy_drm_set)));
    }
}
