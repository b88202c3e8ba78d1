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
import org.robolectric.shadows.ShadowToast;

/**
 * The EMS safety from the cloud menu: a new country is picked on the country screen and saved to
 * the cloud with its first standard; a safety without a listed standard is not saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SafetyFragmentTest extends CloudEmsTest {

    @Test
    public void aNewCountryIsSavedWithItsFirstStandard() {
        JsonObject safety = host.state().emsArea.area(EMS, "safety");
        safety.addProperty("safetyCode", "5");
        Activity screen = open(menu(), R.string.local_safty_setting);
        TestHost.await(() -> TestHost.texts(screen).contains("AS 4777"));
        assertTrue(TestHost.texts(screen).contains(screen.getString(R.string.local_Australia)));

        TestHost.click(screen.findViewById(R.id.layout_country));
        Intent pick = TestHost.nextIntent();
        Activity countries = TestHost.start(pick);
        TestHost.pick(countries.getWindow().getDecorView(), screen.getString(R.string.local_Germany));
        shadowOf(screen).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        TestHost.await(() -> TestHost.texts(screen).contains("VDE AR-N4105"));

        TestHost.click(screen.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        TestHost.await(() -> screen.getString(R.string.local_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("22", safety.get("countryCode").getAsString());
        assertEquals("40", safety.get("safetyCode").getAsString());
    }

    @Test
    public void aSafetyThatIsNotInTheListIsNotSavedUntilAStandardIsPicked() {
        // Country 0 with standard 0: no such standard.
        Activity screen = open(menu(), R.string.local_safty_setting);
        // Before the safety arrives a save asks for the country; after, for the standard.
        String noStandard = screen.getString(R.string.local_grid_param_safety);
        TestHost.await(() -> {
            TestHost.click(screen.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
            return noStandard.equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("0", host.state().emsArea.area(EMS, "safety").get("safetyCode").getAsString());
    }
}
