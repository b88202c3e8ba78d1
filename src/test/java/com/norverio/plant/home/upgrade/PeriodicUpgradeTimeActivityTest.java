/*
 * Sets upgrade periods through the time screen reached from the schedule list. The schedule helper
 * writes a plant's periods straight into the stub cloud state. The list helper logs in, stores a
 * plant and its periods, opens the list, and waits until the first period shows. The tests cover
 * three cases: changing one period's start time, adding a period, and opening the time screen
 * directly before any schedule has loaded. pickTime and schedule are package-visible so the
 * service and list tests reuse them.
 */
package com.norverio.plant.home.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.widget.timepicker.WheelView;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Periods of a plant's upgrade schedule set from the schedule list: a modified start time replaces
 * that period only, an added period goes after the others, and the list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicUpgradeTimeActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Turns the time picker that the row opens to the hour, minute 0, and confirms it. */
    static void pickTime(View row, int hour) {
        // Clicking the row opens a popup, and the latest popup window the application recorded is
        // taken as that picker.
        TestHost.click(row);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.wv_hour)).setCurrentItem(hour);
        ((WheelView) picker.getContentView().findViewById(R.id.wv_min)).setCurrentItem(0);
        // Nothing is kept until the picker's own confirm is clicked.
        TestHost.click(picker.getContentView().findViewById(R.id.tv_confirm));
    }

    /**
     * Stores a schedule for the plant as the stub cloud holds it. The strings are read as
     * start/end pairs, so "02:00", "03:00" makes one period.
     */
    static void schedule(TestHost host, String plantUid, String... startEnd) {
        JsonArray periods = new JsonArray();
        // The loop needs i + 1 in range, so a trailing unpaired string is skipped and no period is
        // made from it.
        for (int i = 0; i + 1 < startEnd.length; i += 2) {
            periods.add(Reply.obj("startTime", startEnd[i], "endTime", startEnd[i + 1]));
        }
        // The schedule is stored with status 1 and a fixed id; the service test expects the same
        // status once periods exist.
        JsonObject u = Reply.obj("id", "UP1", "status", 1);
        u.add("autoUpgradeTimeSettingVOList", periods);
        PlantPartnerRoutes.area(host.state()).upgrades.put(plantUid, u);
    }

    /**
     * Needs at least two strings: the wait below reads startEnd[0] and startEnd[1].
     */
    private Activity list(String... startEnd) {
        PlantTestSupport.logIn(host, "owner27", "EndUser");
        String plantUid = host.state().addPlant("owner27", Reply.obj("plantName", "Quarry"));
        schedule(host, plantUid, startEnd);
        RouteUtil.forwardPeriodicUpgradeTimeList(plantUid);
        Activity list = TestHost.next();
        // Rows read as "start-end", so "02:00" and "03:00" show as "02:00-03:00".
        TestHost.await(() -> TestHost.listTexts(list).contains(startEnd[0] + "-" + startEnd[1]));
        return list;
    }

    @Test
    public void modifiedPeriodIsSavedAndListed() {
        Activity list = list("02:00", "03:00", "04:00", "05:00");

        // Picking the second period's row opens a dialog of actions for that period.
        TestHost.pick(list.getWindow().getDecorView(), "04:00-05:00");
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), list.getString(R.string.common_modify_schedule));
        Activity time = TestHost.next();
        // Only the start hour changes, to 3, so "04:00-05:00" should become "03:00-05:00".
        pickTime(time.findViewById(R.id.cl_start_time), 3);
        TestHost.click(time.findViewById(R.id.tv_confirm));
        TestHost.await(time::isFinishing);
        TestHost.await(() -> TestHost.listTexts(list).contains("03:00-05:00"));
        // The edited period keeps its place after the untouched first one, and no third row is
        // made.
        assertEquals(Arrays.asList("02:00-03:00", "03:00-05:00"), TestHost.listTexts(list));
    }

    @Test
    public void addedPeriodFollowsTheOthers() {
        Activity list = list("02:00", "03:00");
        TestHost.click(list.findViewById(R.id.tv_add));
        Activity time = TestHost.next();
        pickTime(time.findViewById(R.id.cl_start_time), 22);
        pickTime(time.findViewById(R.id.cl_end_time), 23);
        TestHost.click(time.findViewById(R.id.tv_confirm));
        // The row count goes from 1 to 2 when the new period arrives.
        TestHost.await(() -> TestHost.listTexts(list).size() == 2);
        // The new period, 22:00 to 23:00, is placed after the one already stored.
        assertEquals(Arrays.asList("02:00-03:00", "22:00-23:00"), TestHost.listTexts(list));
    }

    @Test
    public void periodAddedBeforeTheScheduleLoadedLeavesTheSavedOnes() {
        PlantTestSupport.logIn(host, "owner27", "EndUser");
        String plantUid = host.state().addPlant("owner27", Reply.obj("plantName", "Quarry"));
        // The stored schedule has one period, and no list screen is opened to load it.
        schedule(host, plantUid, "02:00", "03:00");
        // what the list's Add opens while its schedule has not loaded
        RouteUtil.forwardPeriodicUpgradeTime(1, plantUid, null, null, 0, null);
        Activity time = TestHost.next();
        pickTime(time.findViewById(R.id.cl_start_time), 22);
        pickTime(time.findViewById(R.id.cl_end_time), 23);
        TestHost.click(time.findViewById(R.id.tv_confirm));
        // No screen change is awaited here, so the host is settled before the stored schedule is
        // read.
        host.settle();
        // The period already saved must still be the whole stored list: the new 22:00 to 23:00
        // period is not kept.
        assertEquals("[{\"startTime\":\"02:00\",\"endTime\":\"03:00\"}]",
                PlantPartnerRoutes.area(host.state()).upgrades.get(plantUid).get("autoUpgradeTimeSettingVOList").toString());
    }
}
