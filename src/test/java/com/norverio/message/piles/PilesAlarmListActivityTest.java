/*
 * Checks that the charger alarm list, opened through RouteUtil for a plant and a charger, shows
 * only that charger's alarms. setUp starts a fresh host and logs in an end user, and tearDown
 * stops it.
 */
package com.norverio.message.piles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PilesAlarmListActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "ev1", "13800000413", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A charger's alarm list shows that charger's alarms only. */
    @Test
    public void listsTheChargersAlarms() {
        // Both alarms are in plant P1 but on different chargers, so the list has to filter by
        // charger, not only by plant.
        host.state().messageArea.addAlarm(account, "P1", "EV001", "Gun over temperature", 1, "");
        host.state().messageArea.addAlarm(account, "P1", "EV002", "Leakage current", 1, "");

        RouteUtil.forwardPilesAlarmList("P1", "EV001");
        Activity alarms = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(alarms).contains("Gun over temperature"));
        List<String> rows = TestHost.listTexts(alarms);
        assertFalse(rows.contains("Leakage current"));
        // addAlarm is given no start time, so this is the time the cloud state fills in by
        // default.
        assertTrue(rows.contains("2024-01-02 08:00:00"));
    }
}
