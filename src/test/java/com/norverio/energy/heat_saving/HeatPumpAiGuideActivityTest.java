/*
 * Walks the heat pump AI guide step by step against the TestHost cloud state: location, purchase
 * price, device limits and evaluation. The plant gets a location and a time-of-use import price
 * before the guide opens. Each step waits for its views before Next is tapped. The end result is
 * read from the plant's saving record in the host state.
 */
package com.norverio.energy.heat_saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
public class HeatPumpAiGuideActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "heat1", "13800000312", "EndUser");
        // The location step shows weatherAddress, which the first await looks for.
        JsonObject p = host.state().plant(host.state().account("heat1"), plant.plantUid);
        p.addProperty("longitude", "8.68");
        p.addProperty("latitude", "50.11");
        p.addProperty("weatherAddress", "Frankfurt");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Location, purchase price, the device limits (one out of range keeps the step), then the
     * evaluation of the time-of-use price: switching on sends the limits for the heat pump.
     */
    @Test
    public void guideEvaluatesAndSwitchesTheHeatPumpOn() {
        // A time-of-use import price with no slots is enough for the price step to show a set
        // price.
        plant.price("PS1", "{direction:'IMPORT',kind:'TIME_SLOT_BASED',priceMode:1,name:'ToU',timeslotSplits:[]}");
        RouteUtil.forwardHeatPumpAiGuide(plant.plantUid, "HP1", "7");
        Activity guide = TestHost.next();
        TextView address = guide.findViewById(R.id.tv_address);
        TestHost.await(() -> "Frankfurt".contentEquals(address.getText()));
        TestHost.click(guide.findViewById(R.id.tv_next));

        TextView buy = guide.findViewById(R.id.tv_buy_set);
        TextView currency = guide.findViewById(R.id.tv_currency);
        // The currency reads "Euro(€)", built from EnergyPlant's currencyName and currency.
        TestHost.await(() -> !guide.getString(R.string.common_not_set).contentEquals(buy.getText())
                && "Euro(€)".contentEquals(currency.getText()));
        // The price rows show once a choice is made (with none, the price block is hidden).
        TestHost.click(guide.findViewById(R.id.ll_no_can_select));
        assertTrue(buy.isShown());
        TestHost.click(guide.findViewById(R.id.tv_next));

        TestHost.await(() -> guide.findViewById(R.id.et_max_power).isShown());
        int[] ids = {R.id.et_load_pct, R.id.et_cool_temp, R.id.et_heat_temp, R.id.et_home_temp, R.id.et_room_temp, R.id.et_max_power};
        // Values line up with the ids by index; 5000 for max power is the one out of range.
        String[] values = {"80", "5", "5", "5", "2", "5000"};
        for (int i = 0; i < ids.length; i++) {
            TestHost.type(guide.findViewById(ids[i]), values[i]);
        }
        TestHost.click(guide.findViewById(R.id.tv_next));
        // Runs pending main-thread work, so the check below sees the step left after the tap.
        TestHost.idle();
        // Max power still showing means the guide stayed on the limits step.
        assertTrue(guide.findViewById(R.id.et_max_power).isShown());

        // 2500 is accepted, and the guide moves on to the evaluation.
        TestHost.type(guide.findViewById(R.id.et_max_power), "2500");
        TestHost.click(guide.findViewById(R.id.tv_next));
        TestHost.await(() -> TestHost.texts(guide).contains("Good"));
        TestHost.click(guide.findViewById(R.id.tv_next));
        TestHost.await(() -> plant.saving().has("heatPump_HP1"));
        JsonObject pump = plant.saving().getAsJsonObject("heatPump_HP1");
        // The max power typed in the guide is stored as setMaxSellingPower, as the string "2500".
        assertEquals("2500", pump.get("setMaxSellingPower").getAsString());
        assertNotNull(pump.get("setCompMaxLoadPct"));
    }
}
