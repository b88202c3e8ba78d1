/*
 * Starts ChargingPlanList2Activity directly with an explicit intent and checks that it groups
 * plans by weekday into nested lists. Two plans share Monday and one of them also runs on Friday.
 * So the outer list should show Monday before Friday, and the inner lists should hold two and one
 * plans.
 */
package com.norverio.plant.piles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.ChargerV3Routes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A charger's plans by weekday. No screen of the app opens this one (the charger details open
 * ChargingPlanListActivity), so it is started as the manifest declares it, with the same extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPlanList2ActivityTest {

    /**
     * Stub cloud host; started and stopped around the single test.
     */
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void plansGroupedByWeekday() {
        PlantTestSupport.logIn(host, "owner18", "EndUser");
        String plantUid = host.state().addPlant("owner18", Reply.obj("plantName", "Barn"));
        JsonObject charger = host.state().batteryPiles.addCharger(plantUid, "EV20000002");
        // Plan one runs on Monday and Friday; plan two, from 22:00 to 06:00, runs on Monday only.
        ChargerV3Routes.addPlan(charger, 3, "10:00", "15:00", "3500", "Monday", "Friday");
        ChargerV3Routes.addPlan(charger, 1, "22:00", "06:00", "7000", "Monday");
        // The charger is looked up by the CHARGER_SN extra. device_sn is an inverter number that
        // is not bound to this charger.
        Activity plans = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), ChargingPlanList2Activity.class)
                .putExtra("device_sn", "INV10000002").putExtra("CHARGER_SN", "EV20000002"));
        // Friday is the last day in the list, so its row showing means the grouped list has been
        // built.
        TestHost.await(() -> TestHost.listTexts(plans).contains("Friday"));
        List<String> rows = TestHost.listTexts(plans);
        assertTrue(rows.toString(), rows.indexOf("Monday") < rows.indexOf("Friday") && rows.contains("10:00 - 15:00"));
        RecyclerView weeks = plans.findViewById(R.id.rv_content);
        // Each weekday row holds its own inner list, which reuses the id rv_content. Position 0 is
        // Monday and position 1 is Friday. These calls return null for rows that are not bound.
        RecyclerView monday = weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        RecyclerView friday = weeks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_content);
        // Monday has both plans and Friday only the first, so the counts are 2 and 1.
        assertEquals(2, monday.getAdapter().getItemCount());
        assertEquals(1, friday.getAdapter().getItemCount());
    }
}
