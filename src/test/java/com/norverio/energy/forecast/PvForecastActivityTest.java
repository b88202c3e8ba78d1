/*
 * Checks the PV and load forecast screens, opened by route, for a plant held in the TestHost cloud
 * state. The plant comes from EnergyPlant with a system power of 6, and a load power of 1.5 is
 * added to it. Each screen's list is read once it holds 48 texts.
 */
package com.norverio.energy.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PvForecastActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "forecast1", "13800000322", "EndUser");
        // The load forecast rows should show this value as "1.50 kW".
        host.state().plant(host.state().account("forecast1"), plant.plantUid).addProperty("loadPower", 1.5);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The PV forecast peaks at noon at the plant's power and is 0 at night; the load forecast
     * asks for the load and shows the plant's load.
     */
    @Test
    public void showsThePvAndLoadForecastOfThePlant() {
        RouteUtil.forwardPvForecast(plant.plantUid, "SN1");
        Activity pv = TestHost.next();
        // 48 texts are 24 pairs of time and value, one pair per hour.
        TestHost.await(() -> TestHost.listTexts(pv).size() == 48);
        List<String> rows = TestHost.listTexts(pv);
        // Index 24 starts pair 12, the 12:00 time, and index 25 is its value: the plant's 6 kW
        // system power. Index 1 is the 00:00 value, which is 0 at night.
        assertTrue(rows.get(24).endsWith(" 12:00"));
        assertEquals("6.00 kW", rows.get(25));
        assertEquals("0.00 kW", rows.get(1));
        assertEquals(pv.getString(R.string.common_pv_forecast), ((TextView) pv.findViewById(R.id.tv_title)).getText().toString());

        RouteUtil.forwardLoadForecast(plant.plantUid, "SN1");
        Activity load = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(load).size() == 48);
        assertTrue(TestHost.listTexts(load).stream().filter(t -> t.endsWith("kW")).allMatch("1.50 kW"::equals));
        assertEquals(load.getString(R.string.common_load_forecast), ((TextView) load.findViewById(R.id.tv_title)).getText().toString());
    }
}
