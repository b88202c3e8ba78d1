/*
 * Reaches a charger's detail screen from its own page and checks its model, rated power, plant,
 * inverter and status. openDetail does the full setup and navigation. It is static so that
 * ChargingPlanListActivityTest can open the same screen with its own login. Both classes need
 * distinct login names on one host.
 */
package com.norverio.plant.piles;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.ChargerV3Routes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An EV charger's details, opened from its page: model, rated power, plant and the inverter it is
 * bound to; in time-of-use mode its charging plans open from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPileDetailActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The detail screen of a plant's time-of-use charger bound to inverter INV10000001, with one plan. */
    static Activity openDetail(TestHost host, String loginName) {
        CloudState.Account user = PlantTestSupport.logIn(host, loginName, "EndUser");
        String plantUid = host.state().addPlant(loginName, Reply.obj("plantName", "Barn"));
        JsonObject charger = host.state().batteryPiles.addCharger(plantUid, "EV20000001");
        charger.addProperty("deviceSn", "INV10000001");
        charger.addProperty("chargerWorkMode", 2);
        ChargerV3Routes.addPlan(charger, 3, "10:00", "15:00", "3500", "Monday", "Friday");
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "EV20000001");
        TextView status = page.findViewById(R.id.tv_charging_status);
        TestHost.await(() -> "Standby".equals(status.getText().toString()));
        TestHost.click(page.findViewById(R.id.tv_end));
        Activity detail = TestHost.next();
        // "Barn" in the detail list means the details, including the plant row, have loaded.
        TestHost.await(() -> TestHost.listTexts(detail).contains("Barn"));
        return detail;
    }

    @Test
    public void chargerAndItsPlantAndInverter() {
        Activity detail = openDetail(host, "owner13");
        List<String> rows = TestHost.listTexts(detail);
        // The model "EVC-7K" and "7000 W" are not set in this test. The message argument prints
        // all rows when the check fails.
        assertTrue(rows.toString(), rows.containsAll(List.of("EVC-7K", "7000 W", "Barn", "INV10000001")));
        TextView status = detail.findViewById(R.id.tv_status);
        TestHost.await(() -> "Standby".equals(status.getText().toString()));
    }
}
