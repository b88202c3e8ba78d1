/*
 * Drives the water heater pages under Robolectric. It goes from the tank page to its settings,
 * then to the add-plan page, picks a start time, a duration and one weekday, and saves. It then
 * checks both the settings list and the plan held in the cloud state of the socket routes. A new
 * TestHost is started before each test and stopped after it, and the device with this serial is
 * registered before any page opens.
 */
package com.norverio.water_heater.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.connection.widget.timepicker.WheelView;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterHeaterPlantFragmentTest {
    private static final String SN = "ED2401000005";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // Registers the device under SN with a reply object of these fields; the route opened in
        // the test and the lookup of the saved plan in the cloud state use this same SN.
        DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Boiler", "enable", 1, "status", 4,
                "heaterNum", 1, "eddiPower", "2300"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A boost plan added from the heater's settings (start time, duration, a day) is saved in
     * the cloud and shown again in the tank's plan list.
     */
    @Test
    public void addedBoostPlanIsSavedAndShown() {
        RouteUtil.forwardWaterHeaterPage(SN);
        Activity page = TestHost.next();
        TestHost.click(page.findViewById(R.id.cl_setting));
        Activity settings = TestHost.next();
        TestHost.await(() -> settings.findViewById(R.id.cl_add).isShown());
        TestHost.click(settings.findViewById(R.id.cl_add));
        Activity plan = TestHost.next();

        TestHost.click(plan.findViewById(R.id.cl_start_time));
        // Each time row opens the picker popup first, and pickTime then works on the newest popup
        // window, so the click has to come before each call.
        pickTime(7, 30);
        TestHost.click(plan.findViewById(R.id.cl_duration_time));
        pickTime(1, 30);
        // Picks the weekday by its visible text anywhere in the plan page's window, so the string
        // resource must match the label shown.
        TestHost.pick(plan.getWindow().getDecorView(), plan.getString(R.string.local_wednesday));
        TestHost.click(plan.findViewById(R.id.tv_save));

        // The list is read from the settings activity opened earlier, not from the plan page, so
        // the saved plan must be shown again on that page.
        RecyclerView plans = settings.findViewById(R.id.rv_content);
        TestHost.await(() -> plans.getAdapter().getItemCount() == 1);
        List<String> rows = TestHost.listTexts(settings);
        String start = settings.getString(R.string.common_start) + " 07:30";
        String duration = settings.getString(R.string.common_duration) + " 01:30";
        assertTrue(rows.toString(), rows.contains(start) && rows.contains(duration));
        // The week string has one character per weekday; its only 1 is the third of seven,
        // matching the single day picked. The plan is looked up in the cloud state by SN and then
        // by the key "11".
        assertEquals("0010000", SocketRoutes.state(host.state()).boostPlans.get(SN).get("11").get("effectiveWeek").getAsString());
    }

    /** Turns the hour and minute wheels of the time picker and confirms. */
    private static void pickTime(int hour, int minute) {
        // Robolectric's shadow of the application returns the popup window shown most recently,
        // which is the picker opened by the click just before this call.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = picker.getContentView();
        ((WheelView) content.findViewById(R.id.wv_hour)).setCurrentItem(hour);
        ((WheelView) content.findViewById(R.id.wv_min)).setCurrentItem(minute);
        TestHost.click(content.findViewById(R.id.tv_confirm));
    }
}
