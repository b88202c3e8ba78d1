/*
 * Deletes upgrade periods from a plant's schedule list. setUp logs in and stores a plant. Each
 * test writes its schedule with PeriodicUpgradeTimeActivityTest.schedule before the delete helper
 * opens the list and chooses delete on one row. Deleting one of two periods needs a further
 * confirm, and the rest stay listed and stored. Deleting the only period closes the list, and the
 * stored status is 0.
 */
package com.norverio.plant.home.upgrade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantPartnerRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A plant's upgrade periods: deleting one of several keeps the others, deleting the last one turns
 * periodic upgrade off and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicUpgradeTimeListActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Set in setUp, so the schedule must be written into the state before the delete helper opens
     * the list.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner29", "EndUser");
        plantUid = host.state().addPlant("owner29", Reply.obj("plantName", "Wharf"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Opens the list, waits for the named row, picks it, and picks delete in the action dialog. It
     * returns the list without confirming anything, because what follows differs between the two
     * tests.
     */
    private Activity delete(String period) {
        RouteUtil.forwardPeriodicUpgradeTimeList(plantUid);
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains(period));
        TestHost.pick(list.getWindow().getDecorView(), period);
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), list.getString(R.string.common_delete_schedule));
        return list;
    }

    @Test
    public void deletedPeriodLeavesTheOthers() {
        PeriodicUpgradeTimeActivityTest.schedule(host, plantUid, "02:00", "03:00", "04:00", "05:00");
        Activity list = delete("02:00-03:00");
        // With periods left, deleting needs a confirm in a further dialog.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // Only "04:00-05:00" may remain, compared as a whole one-element list.
        TestHost.await(() -> TestHost.listTexts(list).equals(Collections.singletonList("04:00-05:00")));
        // The stored period list shrinks from two to one.
        assertEquals(1, PlantPartnerRoutes.area(host.state()).upgrades.get(plantUid).getAsJsonArray("autoUpgradeTimeSettingVOList").size());
    }

    @Test
    public void deletingTheLastPeriodTurnsUpgradeOff() {
        PeriodicUpgradeTimeActivityTest.schedule(host, plantUid, "02:00", "03:00");
        Activity list = delete("02:00-03:00");
        // Here no confirm is clicked: removing the only period closes the list by itself.
        TestHost.await(list::isFinishing);
        // The schedule entry stays stored, but its status must be 0.
        assertEquals(0, PlantPartnerRoutes.area(host.state()).upgrades.get(plantUid).get("status").getAsInt());
    }
}
