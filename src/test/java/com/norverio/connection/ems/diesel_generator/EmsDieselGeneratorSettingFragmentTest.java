/*
 * Tests the diesel generator screen opened from the cloud EMS menu that CloudEmsTest provides.
 * Before each test the cloud's diesel area is set up with the port connected and an enable mask of
 * 4, so only slot 3 is active, from 14:00 to 16:30 with SOC 30 to 80. The screen lists the one
 * active period as period 1, and saving writes it back as slot 1 with mask 1. A period whose exit
 * SOC is less than 5 above its start SOC is rejected with a toast, and the cloud keeps mask 4.
 */
package com.norverio.connection.ems.diesel_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The diesel generator settings from the cloud menu: a generator on its port in automatic mode
 * shows its active work periods (a bit mask of four slots), and a save writes them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmsDieselGeneratorSettingFragmentTest extends CloudEmsTest {
    /**
     * The cloud's live diesel record; the tests set it up before opening the screen and read saved
     * values from it afterwards.
     */
    private JsonObject diesel;

    @Before
    public void generatorInAutomaticMode() {
        diesel = host.state().emsArea.area(EMS, "diesel");
        diesel.addProperty("portConnect", "1");
        diesel.addProperty("genStartSignal", "1");
        diesel.addProperty("startWaitTime", "30");
        diesel.addProperty("workMode", "0");
        // Only slot 3 is on.
        diesel.addProperty("timedWorkSegmentEnable", "4");
        diesel.addProperty("workPeriodStartTime3", "14:00");
        diesel.addProperty("workPeriodEndTime3", "16:30");
        diesel.addProperty("workTime3StartSoc", "30");
        // Exit 80 minus start 30 is 50, well above the 5 that the save requires.
        diesel.addProperty("workTime3ExitSoc", "80");
    }

    private Activity screen() {
        Activity screen = open(menu(), R.string.local_diesel_generator_setting);
        // Waits until the first period's label appears, so the rows have loaded before any
        // assertion.
        TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.local_time_period, 1)));
        return screen;
    }

    @Test
    public void theActivePeriodIsShownAndSavedBackAsTheFirstSlot() {
        Activity screen = screen();
        // The periods show as the device's clock does (12-hour here).
        List<String> rows = TestHost.listTexts(screen);
        // With one bit set in the mask, no second period is listed.
        assertFalse(rows.contains(screen.getString(R.string.local_time_period, 2)));
        // 14:00 is shown as 02:00 with the pm string, and 16:30 as 04:30.
        assertTrue(rows.contains(screen.getString(R.string.local_time_pm, "02:00")));
        assertTrue(rows.contains(screen.getString(R.string.local_time_pm, "04:30")));

        TestHost.click(screen.findViewById(R.id.tv_end));
        // The app says so once the cloud has taken the whole request.
        TestHost.await(() -> screen.getString(R.string.local_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Mask 1 is bit 0 alone, so the one period was saved as slot 1.
        assertEquals("1", diesel.get("timedWorkSegmentEnable").getAsString());
        assertEquals("14:00", diesel.get("workPeriodStartTime1").getAsString());
        assertEquals("80", diesel.get("workTime1ExitSoc").getAsString());
    }

    @Test
    public void aPeriodWhoseExitSocIsNotFiveAboveItsStartIsNotSaved() {
        // 34 minus 30 is 4, which is under the required 5.
        diesel.addProperty("workTime3ExitSoc", "34");
        Activity screen = screen();
        TestHost.click(screen.findViewById(R.id.tv_end));
        assertEquals(screen.getString(R.string.local_diesel_gen_exit_soc) + " - " + screen.getString(R.string.local_diesel_gen_start_soc) + " >=5",
                ShadowToast.getTextOfLatestToast());
        // The mask is still 4 right after the click, so nothing was written to the cloud.
        assertEquals("4", diesel.get("timedWorkSegmentEnable").getAsString());
    }
}
