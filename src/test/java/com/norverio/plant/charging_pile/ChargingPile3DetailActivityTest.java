/*
 * Logs in, adds a type 3 charger and one level-2 alarm for its serial, and opens the charger's
 * page through ChargingPilePageActivityTest.open. It then reaches the details through the edit
 * icon's menu dialog. The details arrive in parts, so the test waits on status, plant name and
 * alarm count together before reading the remaining rows.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A third-generation charger's details, opened from its page's menu: its model, rated power and
 * plant, its status and its open alarms by level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPile3DetailActivityTest {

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
    public void detailsOfTheChargerFromThePageMenu() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner12", "EndUser");
        String plantUid = host.state().addPlant("owner12", Reply.obj("plantName", "Carport"));
        host.state().batteryPiles.addCharger(plantUid, "HS30000002").addProperty("chargerType", 3);
        // One alarm of level 2: the checks expect tv_content2 to show 1 and tv_content1 to show 0,
        // so only the second alarm box counts it.
        user.alarms.add(Reply.obj("deviceSn", "HS30000002", "alarmLevel", 2));
        Activity page = ChargingPilePageActivityTest.open(host, user, plantUid, "HS30000002", R.string.local_charge_status_ready);

        TestHost.click(page.findViewById(R.id.iv_edit));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.common_detail));
        Activity detail = TestHost.next();
        TextView status = detail.findViewById(R.id.tv_status);
        TextView important = detail.findViewById(R.id.layout_alarms).findViewById(R.id.tv_content2);
        TestHost.await(() -> "Standby".equals(status.getText().toString()) && TestHost.listTexts(detail).contains("Carport")
                && "1".equals(important.getText().toString()));
        List<String> rows = TestHost.listTexts(detail);
        // Model and rated power are not set by this test, so these texts come from the cloud
        // stub's own charger values.
        assertTrue(rows.toString(), rows.containsAll(List.of("EVC-7K", "7000 W", "Carport")));
        assertEquals("0", ((TextView) detail.findViewById(R.id.layout_alarms).findViewById(R.id.tv_content1)).getText().toString());
    }
}
