/*
 * Opens the usage-history screen for device SN1 with a habit that runs 08:00-10:00 every day. It
 * reads the single data set of the power line chart, one entry per hour. The entry for hour 8 must
 * be 3 and the one for hour 12 must be 1: per the test's note, the plant's load alone outside the
 * habit, with the habit added inside its hours. The selected plant uid in shared data is set to
 * the plant before the screen opens.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonParser;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsageHistoryListActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "history1", "13800000329", "EndUser");
        Injection.shareData().setSelectPlantUid(plant.plantUid);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The last week's average load of the device per hour: the plant's load, plus a high-power
     * habit in its hours.
     */
    @Test
    public void chartsTheLastWeeksAverageLoad() {
        host.state().energy.habits.put("H1", JsonParser.parseString("{id:'H1',plantUid:'" + plant.plantUid
                + "',deviceSn:'SN1',name:'Laundry',type:1,weekNos:'1,2,3,4,5,6,7',startDate:'',endDate:'',"
                + "timeslotSplitJson:'[{\"beginTime\":\"08:00\",\"endTime\":\"10:00\",\"appliancesIds\":[1]}]'}").getAsJsonObject());
        RouteUtil.forwardUsageHistoryList(plant.plantUid, "SN1");
        Activity history = TestHost.next();
        // Each pass lists the texts again and looks the chart up again, since the chart view or
        // its data may not exist yet; the wait ends once exactly one data set is there.
        TestHost.await(() -> {
            TestHost.listTexts(history);
            LineChart chart = history.findViewById(R.id.line_chart_power);
            return chart != null && chart.getData() != null && chart.getData().getDataSetCount() == 1;
        });
        LineChart chart = history.findViewById(R.id.line_chart_power);
        // Index 8 lies inside the habit's 08:00-10:00 slot and index 12 outside it; both values
        // are compared within 0.001.
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getEntryForIndex(8).getY(), 0.001);
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(12).getY(), 0.001);
    }
}
