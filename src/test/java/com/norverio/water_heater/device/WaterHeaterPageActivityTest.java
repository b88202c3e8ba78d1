package com.norverio.water_heater.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterHeaterPageActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // enable 1 shows the heater as on and eddiPower 2300 is the current power the page shows.
        DeviceOwner.withDevice(host, "ED2401000003", Reply.obj("deviceName", "Boiler", "enable", 1, "status", 4,
                "heaterNum", 1, "eddiPower", "2300"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The page's analysis draws the energy the heater took: today's by hour, the week's by day. */
    @Test
    public void analysisChartsTheHeatersEnergy() {
        SocketRoutes.State devices = SocketRoutes.state(host.state());
        LocalDate today = LocalDate.now();
        // Energy is keyed by date and hour; today gets 1.8 at 13 and 0.7 at 14, and yesterday gets
        // 3 at 09.
        devices.addEnergy("ED2401000003", today + " 13", 1.8);
        devices.addEnergy("ED2401000003", today + " 14", 0.7);
        devices.addEnergy("ED2401000003", today.minusDays(1) + " 09", 3);
        RouteUtil.forwardWaterHeaterPage("ED2401000003");
        TestHost.click(TestHost.next().findViewById(R.id.cl_analysis));
        Activity analysis = TestHost.next();
        BarChart chart = analysis.findViewById(R.id.chart_energy_balance);
        // The day view has one bar per hour, so 24 entries mean today's data is drawn.
        TestHost.await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 24);
        // Indexes 13 and 14 hold the seeded hours, and index 15, with nothing seeded, must be 0.
        assertEquals(Arrays.asList(1.8f, 0.7f, 0f), heights(chart).subList(13, 16));

        ((TabLayout) analysis.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab draws one bar per day, so 7 entries mean the week is drawn.
        TestHost.await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 7);
        List<Float> days = heights(chart);
        // The last two bars are yesterday and today: yesterday's 3, and today's 1.8 + 0.7 = 2.5.
        assertEquals(Arrays.asList(3f, 2.5f), days.subList(days.size() - 2, days.size()));
    }

    /**
     * Collects the Y value of each entry of the first data set, in entry order.
     */
    private static List<Float> heights(BarChart chart) {
        List<Float> heights = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            heights.add(chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY());
        }
        return heights;
    }

    /**
     * The heater's page shows its name, state and power from the cloud; switching it off reaches
     * the cloud and the page shows it off.
     */
    @Test
    public void showsTheHeaterAndSwitchesItOff() {
        RouteUtil.forwardWaterHeaterPage("ED2401000003");
        Activity page = TestHost.next();
        TextView power = page.findViewById(R.id.tv_current_power);
        TestHost.await(() -> "2300".equals(power.getText().toString()));
        assertEquals("Boiler", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page.getString(R.string.common_already_on), ((TextView) page.findViewById(R.id.tv_open_status)).getText().toString());

        // The click sends the switch-off to the cloud; the test first waits for the stored
        // device's enable to become 0, then for the page's label.
        TestHost.click(page.findViewById(R.id.iv_open));
        JsonObject heater = SocketRoutes.state(host.state()).devices.get("ED2401000003");
        TestHost.await(() -> heater.get("enable").getAsInt() == 0);
        TestHost.await(() -> page.getString(R.string.common_already_off).equals(((TextView) page.findViewById(R.id.tv_open_status)).getText().toString()));
    }
}
