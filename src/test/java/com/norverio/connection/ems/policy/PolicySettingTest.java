package com.norverio.connection.ems.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The EMS policy from the cloud menu: the strategy is shown with the modes its inverters allow,
 * and an edited limit is sent back to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicySettingTest extends CloudEmsTest {

    @Test
    public void theSelfUseLimitsAreShownAndAnEditedOneIsSent() {
        JsonObject strategy = host.state().emsArea.area(EMS, "strategy");
        strategy.addProperty("socEnable", 1);
        strategy.addProperty("maxSoc", "90");
        strategy.addProperty("minSoc", "20");
        Activity screen = open(menu(), R.string.local_policy_setting);
        TestHost.await(() -> allTexts(screen).contains("20"));
        assertTrue(allTexts(screen).contains(screen.getString(R.string.local_max_self_use_mode)));

        // An EMS discharges down to 5..20 %: a limit out of range is refused, one in range is sent.
        View save = screen.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step);
        TestHost.type(field(screen, "20"), "30");
        TestHost.click(save);
        assertEquals(screen.getString(R.string.local_discharge_limit) + screen.getString(R.string.local_out_of_range),
                ShadowToast.getTextOfLatestToast());
        TestHost.type(field(screen, "30"), "15");
        TestHost.click(save);
        TestHost.await(() -> "15".equals(strategy.get("minSoc").getAsString()));
        assertEquals("90", strategy.get("maxSoc").getAsString());
        assertEquals("5", strategy.get("strategyType").getAsString());
    }

    @Test
    public void anEmsOfOnlyC6InvertersIsOfferedTheExportLimitAlone() {
        host.state().emsArea.device("INV0000000000001").addProperty("deviceSn", "C60000000000001");
        host.state().emsArea.area(EMS, "strategy").addProperty("strategyType", 3);
        Activity screen = open(menu(), R.string.local_policy_setting);
        String exportLimit = screen.getString(R.string.local_export_limit_mode);
        TestHost.await(() -> TestHost.listTexts(screen).contains(exportLimit));
        // No templates either; the export limit's own settings follow.
        assertFalse(screen.findViewById(R.id.tv_end).isShown());
        assertTrue(allTexts(screen).contains(screen.getString(R.string.local_export_limit)));
    }
}
