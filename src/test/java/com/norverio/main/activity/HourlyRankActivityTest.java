/*
 * Checks the hourly rank screen for installer rank1, who owns three plants with 1.5, 4.25 and 3
 * equivalent hours today. The test opens the screen, reads the order of the plant names from the
 * list texts, taps the order switch and reads the order again.
 */
package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HourlyRankActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "rank1", "13800000140", "Installer");
        plant("Low", 1.5);
        plant("High", 4.25);
        plant("Mid", 3);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void plant(String name, double hours) {
        JsonObject p = new JsonObject();
        p.addProperty("plantName", name);
        p.addProperty("todayEquivalentHours", hours);
        host.state().addPlant("rank1", p);
    }

    /**
     * Returns -1 when the name is not in the list.
     */
    private static int index(Activity rank, String name) {
        return TestHost.listTexts(rank).indexOf(name);
    }

    /**
     * Plants are ranked by their equivalent hours, highest first; the order switch ranks them
     * lowest first.
     */
    @Test
    public void plantsAreRankedAndTheOrderSwitches() {
        RouteUtil.forwardHourlyRank();
        Activity rank = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(rank).contains("Low"));
        // With 4.25, 3 and 1.5 hours the order must be High, Mid, Low.
        assertEquals(true, index(rank, "High") < index(rank, "Mid") && index(rank, "Mid") < index(rank, "Low"));

        TestHost.click(rank.findViewById(R.id.ll_rank_change));
        // Low must be present, since its -1 index when absent would also be less than High's.
        TestHost.await(() -> index(rank, "Low") >= 0 && index(rank, "Low") < index(rank, "High"));
        assertEquals(true, index(rank, "Mid") < index(rank, "High"));
    }
}
