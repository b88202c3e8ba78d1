package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiSavingGuideActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setCurAiServiceVersion(1);
        plant = EnergyPlant.of(host, "guidev1", "13800000326", "EndUser");
        JsonObject p = host.state().plant(host.state().account("guidev1"), plant.plantUid);
        p.addProperty("longitude", "8.68");
        p.addProperty("latitude", "50.11");
        p.addProperty("weatherAddress", "Frankfurt");
        JsonArray sns = new JsonArray();
        sns.add("SN9");
        p.add("deviceSnList", sns);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A plant whose inverter has no battery goes through location, price and battery capacity;
     * a capacity out of range keeps the step, one in range is sent and AI saving is on.
     */
    @Test
    public void asksForTheBatteryCapacityThenSwitchesOn() {
        plant.price("PS1", "{direction:'IMPORT',kind:'TIME_SLOT_BASED',priceMode:1,name:'ToU',timeslotSplits:[]}");
        RouteUtil.forwardAiSavingGuide(plant.plantUid);
        Activity guide = TestHost.next();
        assertEquals(AiSavingGuideActivity.class, guide.getClass());
        // Next is tapped once the screen has both the address and the battery answer, which picks
        // the three-step flow and starts it at the location step (until then a loading dialog
        // covers the screen); a tap before that answer would be undone by it.
        TestHost.await(() -> "Frankfurt".contentEquals(((TextView) guide.findViewById(R.id.tv_address)).getText())
                && guide.findViewById(R.id.cl_step_new).isShown() && !guide.findViewById(R.id.cl_step).isShown());
        TestHost.click(guide.findViewById(R.id.tv_next));

        TextView buy = guide.findViewById(R.id.tv_buy_set);
        TextView currency = guide.findViewById(R.id.tv_currency);
        TestHost.await(() -> "Time-of-use price".contentEquals(buy.getText()) && "Euro(€)".contentEquals(currency.getText()));
        // The price rows show once a choice is made (with none, the price block is hidden).
        TestHost.click(guide.findViewById(R.id.ll_no_can_select));
        assertTrue(buy.isShown());
        TestHost.click(guide.findViewById(R.id.tv_next));

        TestHost.await(() -> {
            TestHost.listTexts(guide);
            return guide.findViewById(R.id.et_capacity) != null;
        });
        TextView capacity = guide.findViewById(R.id.et_capacity);
        TestHost.type(capacity, "200");
        TestHost.click(guide.findViewById(R.id.tv_next));
        assertEquals(guide.getString(R.string.common_energy_battery_capacity_exceeds_limit), ShadowToast.getTextOfLatestToast());

        TestHost.type(capacity, "10");
        TestHost.click(guide.findViewById(R.id.tv_next));
        TestHost.await(guide::isFinishing);
        assertEquals("10", host.state().energy.batteryCapacities.get("SN9"));
        assertEquals(1, plant.saving().get("savingSwitch").getAsInt());
        assertEquals(AiSavingOpenResultActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
