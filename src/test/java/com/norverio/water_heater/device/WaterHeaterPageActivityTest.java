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

@RunWith(RobolectricTestRunner.class)
public class WaterHeaterPageActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withDevice(host, "ED2401000003", Reply.obj("deviceName", "Boiler", "enable", 1, "status", 4,
                "heaterNum", 1, "eddiPower", "2300"));
    }

    @After
    public void tearDown() {
        host.stop();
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

        TestHost.click(page.findViewById(R.id.iv_open));
        JsonObject heater = SocketRoutes.state(host.state()).devices.get("ED2401000003");
        TestHost.await(() -> heater.get("enable").getAsInt() == 0);
        TestHost.await(() -> page.getString(R.string.common_already_off).equals(((TextView) page.findViewById(R.id.tv_open_status)).getText().toString()));
    }

    /** The page's Analysis opens the heater's energy chart, which draws the day's and the week's bars. */
    @Test
    public void analysisDrawsTheDayAndWeekEnergy() {
        RouteUtil.forwardWaterHeaterPage("ED2401000003");
        TestHost.click(TestHost.next().findViewById(R.id.cl_analysis));
        Activity analysis = TestHost.next();
        TestHost.listTexts(analysis);
        BarChart chart = analysis.findViewById(R.id.chart_energy_balance);
        TestHost.await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 24);
        ((TabLayout) analysis.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestHost.await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 7);
    }
}
