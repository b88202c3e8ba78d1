/*
 * Each test starts from setUp's state: a logged-in end user, a plant, a type 3 charger in the stub
 * cloud, and its page open with the ready status. Tests open the mode screen from the page's mode
 * row and act on it. They then check the screen itself (finishing, toast) or the charger JSON that
 * the cloud stub keeps under manager. The time-plan test writes its own manager into that JSON
 * first and waits for the page to poll it, because the page was opened earlier.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.connection.common.event.ExitBleEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The charging mode of a third-generation charger, set from its page: a standard-mode power within
 * the charger's limits is saved and the page shows the mode; one above them is refused on the
 * screen. Leaving Bluetooth closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingModeSettingActivityTest {

    private final TestHost host = new TestHost();
    /**
     * The charger JSON shared with the cloud stub; tests both seed it and read saved settings from
     * it.
     */
    private JsonObject charger;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account user = PlantTestSupport.logIn(host, "owner15", "EndUser");
        String plantUid = host.state().addPlant("owner15", Reply.obj("plantName", "Carport"));
        charger = host.state().batteryPiles.addCharger(plantUid, "HS30000003");
        charger.addProperty("chargerType", 3);
        page = ChargingPilePageActivityTest.open(host, user, plantUid, "HS30000003", R.string.local_charge_status_ready);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The first assertion shows standard mode marked in use when the screen opens. Picking
     * layout_2 then saves "pvMode", and the page shows the PV mode text.
     */
    @Test
    public void pvModeSavedAndShownOnThePage() {
        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        assertEquals(setting.getString(R.string.common_charge_standard_mode) + "(" + setting.getString(R.string.common_using) + ")",
                ((TextView) setting.findViewById(R.id.tv_mode_title1)).getText().toString());
        TestHost.click(setting.findViewById(R.id.layout_2));
        TestHost.click(setting.findViewById(R.id.tv_confirm));
        TextView mode = page.findViewById(R.id.tv_charge_mode);
        // The screen finishing and the page's mode text are awaited together: the save must close
        // the screen and the page must show the new mode.
        TestHost.await(() -> setting.isFinishing() && page.getString(R.string.common_charge_pv_mode).equals(mode.getText().toString()));
        assertEquals("pvMode", charger.getAsJsonObject("manager").get("mode").getAsString());
    }

    /**
     * 12000 is refused with the out-of-range toast and the screen stays open. 5000 typed into the
     * same field is then saved. The test fixes no exact limit, only that 12000 lies above it and
     * 5000 within.
     */
    @Test
    public void standardPowerWithinTheLimitsOnly() {
        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        TestHost.click(setting.findViewById(R.id.layout_1));
        TestHost.type(setting.findViewById(R.id.layout_power1).findViewById(R.id.et_content), "12000");
        TestHost.click(setting.findViewById(R.id.tv_confirm));
        assertEquals(setting.getString(R.string.local_charge_power) + " " + setting.getString(R.string.local_out_of_range),
                ShadowToast.getTextOfLatestToast());
        assertTrue(!setting.isFinishing());

        TestHost.type(setting.findViewById(R.id.layout_power1).findViewById(R.id.et_content), "5000");
        TestHost.click(setting.findViewById(R.id.tv_confirm));
        TestHost.await(setting::isFinishing);
        // Read under the key standrdMode as the manager JSON names it, inside strategies.
        assertEquals(5000, charger.getAsJsonObject("manager").getAsJsonObject("strategies")
                .getAsJsonObject("standrdMode").get("chgPower").getAsInt());
    }

    @Test
    public void timePlansKeepTheirOwnPowersWhenTheListIsRedrawn() {
        // six standard-mode plans, Monday to Saturday, each with its own power
        JsonArray plans = new JsonArray();
        // For days 1 to 6, 1 << day gives 2, 4, 8, 16, 32 and 64, and 1000 + 1000 × day gives
        // powers from 2000 to 7000.
        for (int day = 1; day <= 6; day++) {
            JsonObject plan = Reply.obj("startTime", "08:00", "endTime", "10:00", "date", 1 << day);
            plan.add("standrdMode", Reply.obj("chgPower", 1000 + 1000 * day));
            plans.add(plan);
        }
        JsonObject strategies = new JsonObject();
        strategies.add("timeMode", plans);
        JsonObject manager = Reply.obj("mode", "timeMode", "runMode", 6, "chgEnergyPrio", 1, "loadBalance", false,
                "demandPower", 0, "cycleTime", 0, "phase", 1, "supportNewLoadBalance", 0);
        manager.add("strategies", strategies);
        // Replaces the manager on the live charger JSON. The page opened in setUp only sees it at
        // its next poll.
        charger.add("manager", manager);
        TextView pageMode = page.findViewById(R.id.tv_charge_mode);
        TestHost.await(() -> {
            // the page reads the charger again at its next poll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return page.getString(R.string.common_charge_time_mode).equals(pageMode.getText().toString());
        });

        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        // picking time mode (already chosen) redraws the plan list
        TestHost.click(setting.findViewById(R.id.layout_3));
        TestHost.click(setting.findViewById(R.id.tv_confirm));
        TestHost.await(setting::isFinishing);

        // The plans must come back in order, each with its own power: index i holds day i + 1, so
        // its power is 2000 + 1000 × i, e.g. index 0 is 2000 and index 5 is 7000.
        JsonArray saved = charger.getAsJsonObject("manager").getAsJsonObject("strategies").getAsJsonArray("timeMode");
        assertEquals(6, saved.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(2000 + 1000 * i, saved.get(i).getAsJsonObject().getAsJsonObject("standrdMode").get("chgPower").getAsInt());
        }
    }

    @Test
    public void leavingBluetoothClosesTheScreen() {
        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        // Posted on the app's event bus; the idle runs its delivery before finishing is checked.
        EventBusUtil.postEvent(new ExitBleEvent(2));
        TestHost.idle();
        assertTrue(setting.isFinishing());
    }
}
