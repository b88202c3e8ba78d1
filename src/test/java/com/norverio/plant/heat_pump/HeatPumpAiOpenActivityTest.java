/*
 * Seeds an online heating pump at target 50 with its AI strategy on, and open() routes straight to
 * the AI page with that pump's plant, device code and brand, waiting until the content text is
 * filled. The pump record is a field so a test can change it before opening; stopping is checked
 * in the stub's saving entry.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI strategy page of a heat pump, as the AI guide opens it once the strategy is on: it shows
 * the current decision of an online pump and stops the strategy; while the pump is offline the AI
 * is still scheduling and cannot be stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpAiOpenActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;
    private JsonObject pump;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner21", "EndUser");
        plantUid = host.state().addPlant("owner21", Reply.obj("plantName", "Barn"));
        pump = Reply.obj("plantUid", plantUid, "brandId", "7", "deviceCode", "HP21000001", "deviceStatus", "ONLINE",
                "powerStatus", "ON", "heatMode", "HEATING", "heatTargetTemp", "50");
        host.state().plantArea.heatPumps.add(pump);
        // The saving entry key joins heatPump_ with the device code, matching the code passed in
        // open().
        host.state().energy.saving(plantUid).add("heatPump_HP21000001", Reply.obj("onOff", "true"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open() {
        RouteUtil.forwardHeatPumpAiOpen(plantUid, "HP21000001", "7");
        Activity page = TestHost.next();
        // Any content marks the load, whether the decision or the scheduling text.
        TestHost.await(() -> text(page, R.id.tv_content).length() > 0);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void decisionShownAndStrategyStopped() {
        Activity page = open();
        // HEATING at 50 gives Heating to 50℃ after the decision label.
        assertEquals(page.getString(R.string.common_current_decision) + ":Heating to 50℃", text(page, R.id.tv_content));

        TestHost.click(page.findViewById(R.id.tv_stop));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(page::isFinishing);
        // Stopping writes onOff back as the string false, and the page then opens the pump's
        // detail page.
        assertEquals("false", host.state().energy.saving(plantUid).getAsJsonObject("heatPump_HP21000001").get("onOff").getAsString());
        assertEquals(HeatPumpDetailActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }

    @Test
    public void offlinePumpIsStillScheduling() {
        // Changed before open() so the first load already sees the pump offline.
        pump.addProperty("deviceStatus", "OFFLINE");
        Activity page = open();
        assertEquals(page.getString(R.string.common_heat_pump_scheduling), text(page, R.id.tv_content));
        // Stop is hidden, not gone, while the pump is offline.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_stop).getVisibility());
    }
}
