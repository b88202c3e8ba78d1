package com.norverio.connection.ems.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The EMS safety from the cloud menu: a new country is picked on the country screen, saved to the
 * cloud, and the menu under it follows the new safety (RCR for Germany in place of DRM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SafetyFragmentTest extends CloudEmsTest {

    @Test
    public void aNewCountryIsSavedAndTheMenuFollowsIt() {
        JsonObject safety = host.state().emsArea.area(EMS, "safety");
        safety.addProperty("safetyCode", "5");
        Activity menu = menu();
        Activity screen = open(menu, R.string.local_safty_setting);
        TestHost.await(() -> TestHost.texts(screen).contains("AS 4777"));
        assertTrue(TestHost.texts(screen).contains(screen.getString(R.string.local_Australia)));

        TestHost.click(screen.findViewById(R.id.layout_country));
        Intent pick = TestHost.nextIntent();
        Activity countries = TestHost.start(pick);
        TestHost.pick(countries.getWindow().getDecorView(), screen.getString(R.string.local_Germany));
        System.out.println("DBG result " + shadowOf(countries).getResultCode() + " " + shadowOf(countries).getResultIntent() + " " + TestHost.listTexts(countries).subList(0, 5)); //DBG
        shadowOf(screen).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // A country brings its first standard.
        try { TestHost.await(() -> TestHost.texts(screen).contains("VDE AR-N4105")); } catch (AssertionError e) { com.norverio.esolarhome.TestHost.print("DBG", screen); System.out.println("DBG toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); System.out.println("DBG list " + com.norverio.esolarhome.TestHost.listTexts(screen)); throw e; } //DBG

        TestHost.click(screen.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        TestHost.await(() -> "22".equals(safety.get("countryCode").getAsString()));
        assertEquals("40", safety.get("safetyCode").getAsString());
        TestHost.await(() -> TestHost.listTexts(menu).contains(menu.getString(R.string.local_rcr_power_setting)));
    }
}
