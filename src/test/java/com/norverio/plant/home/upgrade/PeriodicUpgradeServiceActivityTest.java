/*
 * Turns periodic upgrade on for a plant from its service page. The open button leads to the time
 * screen, where confirm is pressed three times: with no time picked, with only a start time, and
 * with both. The first two are refused with their toasts, and nothing is stored. The third stores
 * a schedule, closes the service page and starts the schedule list. The time picking is borrowed
 * from PeriodicUpgradeTimeActivityTest.pickTime.
 */
package com.norverio.plant.home.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Periodic upgrade turned on from its service page: the first period needs both times; once saved
 * the schedule is on, the service page closes and the schedule list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicUpgradeServiceActivityTest {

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
    public void firstPeriodTurnsTheScheduleOn() {
        PlantTestSupport.logIn(host, "owner28", "EndUser");
        String plantUid = host.state().addPlant("owner28", Reply.obj("plantName", "Forge"));
        RouteUtil.forwardPeriodicUpgradeService(plantUid);
        Activity service = TestHost.next();
        TestHost.click(service.findViewById(R.id.tv_open));
        Activity time = TestHost.next();

        TestHost.click(time.findViewById(R.id.tv_confirm));
        // The first confirm, with neither time picked, is refused with the start-time prompt.
        assertEquals(time.getString(R.string.common_please_select_start_time), ShadowToast.getTextOfLatestToast());
        PeriodicUpgradeTimeActivityTest.pickTime(time.findViewById(R.id.cl_start_time), 1);
        TestHost.click(time.findViewById(R.id.tv_confirm));
        // With only the start picked, the refusal moves on to the end-time prompt.
        assertEquals(time.getString(R.string.common_please_select_end_time), ShadowToast.getTextOfLatestToast());
        // Refused confirms store nothing, so the plant has no schedule entry yet.
        assertFalse(PlantPartnerRoutes.area(host.state()).upgrades.containsKey(plantUid));

        PeriodicUpgradeTimeActivityTest.pickTime(time.findViewById(R.id.cl_end_time), 3);
        TestHost.click(time.findViewById(R.id.tv_confirm));
        // It is the service page that finishes after the save, not only the time screen.
        TestHost.await(service::isFinishing);
        JsonObject schedule = PlantPartnerRoutes.area(host.state()).upgrades.get(plantUid);
        // The test expects status 1 once the first period is saved.
        assertEquals(1, schedule.get("status").getAsInt());
        // Hour 1 and hour 3, each at minute 0 from pickTime, come back as "01:00" and "03:00" in
        // the only period.
        assertEquals("[{\"startTime\":\"01:00\",\"endTime\":\"03:00\"}]", schedule.get("autoUpgradeTimeSettingVOList").toString());
        // The next activity started must be the schedule list.
        assertEquals(PeriodicUpgradeTimeListActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
