/*
 * Opens a charger's plan list from its detail screen, using
 * ChargingPileDetailActivityTest.openDetail with login owner14, and checks how its one stored plan
 * is shown.
 */
package com.norverio.plant.piles;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.esolarhome.TestHost;
import com.norverio.plant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A time-of-use charger's plans, opened from its details: mode, time, power, source and days.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPlanListActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void plansOfTheCharger() {
        Activity detail = ChargingPileDetailActivityTest.openDetail(host, "owner14");
        TestHost.click(detail.findViewById(R.id.cl_charge_plan));
        Activity plans = TestHost.next();
        // Wait for the plan's time range. The other rows are read once the plan is shown.
        TestHost.await(() -> TestHost.listTexts(plans).contains("10:00 - 15:00"));
        List<String> rows = TestHost.listTexts(plans);
        // The plan of type 3 shows as "PV charging" with PV as its power source. Its days are
        // joined by a comma with no space.
        assertTrue(rows.toString(), rows.containsAll(List.of("PV charging", "3500 W",
                plans.getString(R.string.common_power_source) + ": PV",
                plans.getString(R.string.local_execute_time) + ": Monday,Friday")));
    }
}
