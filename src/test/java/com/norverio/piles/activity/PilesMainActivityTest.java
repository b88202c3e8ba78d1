/*
 * Robolectric tests of the EV charger main screen and its work-mode settings, run against the
 * in-process cloud that TestHost serves. setUp creates an owner account, a type 1 plant and
 * charger "EV1", then stores the token head and a fresh access token. Only then does it route to
 * the main screen and wait for "Standby". Each test acts through views and then checks two things:
 * the screen text, and the charger JsonObject kept by the cloud state, which the app's requests
 * change in place. tearDown stops the host after every test.
 */
package com.norverio.piles.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.piles.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EV charger main screen (start a charge) and its work-mode settings (charge power within the
 * charger's range).
 */
@RunWith(RobolectricTestRunner.class)
public class PilesMainActivityTest {
    private final TestHost host = new TestHost();
    /**
     * The cloud state's own record for EV1, so assertions see exactly what the app's requests
     * wrote to it.
     */
    private JsonObject charger;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("owner", "13800000001", "", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        charger = host.state().batteryPiles.addCharger(plantUid, "EV1");
        // Both keys are written before the screen opens, so its first requests already carry the
        // owner's token.
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner"));
        RouteUtil.forwardPilesMain(plantUid, "EV1");
        main = TestHost.next();
        // Waiting for the loaded status keeps the tests from clicking before the charger's state
        // has arrived.
        TestHost.await(() -> TestHost.texts(main).contains("Standby"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startingChargesAtTheSetPower() {
        TestHost.click(main.findViewById(R.id.tv_switch));

        TestHost.await(() -> TestHost.texts(main).contains("Charging"));
        assertEquals(4, charger.get("chargeStatus").getAsInt());
        // "7.00" matches the remote chargePower of "7" that the other test reads before any save.
        assertTrue(TestHost.texts(main).contains("7.00"));
        assertTrue(TestHost.texts(main).contains(main.getString(R.string.common_piles_stop_charging)));
    }

    @Test
    public void chargePowerOutsideTheRangeIsNotSaved() {
        TestHost.click(main.findViewById(R.id.ll_work_mode));
        Activity settings = TestHost.next();
        // The range text appears only once the charger's limits have loaded.
        TestHost.await(() -> TestHost.texts(settings).contains("[1-7]"));
        EditText power = settings.findViewById(R.id.layout_charge_power).findViewById(R.id.et_content);

        // 9 lies above the shown range 1–7.
        TestHost.type(power, "9");
        TestHost.click(settings.findViewById(R.id.tv_save));
        // Idling lets any queued work finish, so the unchanged "7" below is a real refusal and not
        // a race with the request.
        TestHost.idle();
        assertEquals("7", charger.getAsJsonObject("remote").get("chargePower").getAsString());

        // 5 is inside the range, so this save reaches the cloud; the wait polls because the
        // request completes asynchronously.
        TestHost.type(power, "5");
        TestHost.click(settings.findViewById(R.id.tv_save));
        TestHost.await(() -> "5".equals(charger.getAsJsonObject("remote").get("chargePower").getAsString()));
    }
}
