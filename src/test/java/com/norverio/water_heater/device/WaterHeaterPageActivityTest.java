package com.norverio.water_heater.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.common.data.analysis.ChartListItem;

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
import java.util.Arrays;
import java.util.List;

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
    /** The page's analysis charts the energy the heater took: today's by hour, the week's by day. */
    @Test
    public void analysisChartsTheHeatersEnergy() {
        SocketRoutes.State devices = SocketRoutes.state(host.state());
        LocalDate today = LocalDate.now();
        devices.addEnergy("ED2401000003", today + " 13", 1.8);
        devices.addEnergy("ED2401000003", today + " 14", 0.7);
        devices.addEnergy("ED2401000003", today.minusDays(1) + " 09", 3);
        RouteUtil.forwardWaterHeaterPage("ED2401000003");
        Activity page = TestHost.next();
        TestHost.click(page.findViewById(R.id.cl_analysis));
        Activity analysis = TestHost.next();
        RecyclerView charts = analysis.findViewById(R.id.rv_chart);
        ChartListItem chart = ((ChartListAdapter) charts.getAdapter()).getData().get(0);
        TestHost.await(() -> !chart.getChartData().isEmpty());
        List<Float> hours = chart.getChartData().get(0).getyAxis();
        assertEquals(Arrays.asList(1.8f, 0.7f, 0f), hours.subList(13, 16));

        charts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        charts.layout(0, 0, 1080, charts.getMeasuredHeight());
        TabLayout tabs = charts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabLayout);
        TestHost.click(tabs.getTabAt(1).view);
        TestHost.await(() -> !chart.getChartData().isEmpty() && chart.getChartData().get(0).getyAxis().size() < 24);
        List<Float> days = chart.getChartData().get(0).getyAxis();
        assertEquals(Arrays.asList(3f, 2.5f), days.subList(days.size() - 2, days.size()));
    }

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
}
