package com.norverio.connection.ems.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.norverio.connection.R;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
public class EmsMenuListActivityTest {
    private static final String EMS = "M553240110000001";

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
        host.state().emsArea.addDevice(EMS, "INV0000000000001", "1", "1", "1").addProperty("addedFlag", 1);
        host.state().emsArea.addDevice(EMS, "INV0000000000002", "1", "1", "2");
    }

    @After
    public void tearDown() {
        // The screens keep the device's SN in a singleton: the next test starts without it.
        EmsDataManager.getInstance().reset();
        LocalApiConstants.getInstance().setUrl(null, null);
        host.stop();
    }

    private Activity menu() {
        EmsMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), EMS);
        Activity menu = TestHost.next();
        // The device counts come with the EMS's information, after its safety.
        TestHost.await(() -> TestHost.listTexts(menu).contains("2"));
        return menu;
    }

    @Test
    public void anAustralianEmsOffersDrmAndItsSwitchIsSavedToTheCloud() {
        Activity menu = menu();
        List<String> rows = TestHost.listTexts(menu);
        assertTrue(rows.contains(menu.getString(R.string.local_energy_drm_set)));
        assertFalse(rows.contains(menu.getString(R.string.local_rcr_power_setting)));
        assertTrue(rows.contains("2"));

        TestHost.pick(menu.getWindow().getDecorView(), menu.getString(R.string.local_energy_drm_set));
        Activity drm = TestHost.next();
        assertTrue(drm instanceof BleEmsSetActivity);
        TestHost.await(() -> TestHost.listTexts(drm).contains(drm.getString(R.string.local_drm_check)));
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
