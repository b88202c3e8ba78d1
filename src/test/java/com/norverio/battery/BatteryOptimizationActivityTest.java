/*
 * Sets up a logged-in end user with one plant holding battery BAT1 on inverter INV1, gives the
 * stub cloud a charge limit of 95 and a discharge limit of 80 for that inverter, then opens the
 * optimisation screen by route for INV1 and checks that both limits appear as percentages. The
 * host is started before each test and stopped after it, so cloud state does not carry from one
 * test to the next.
 */
package com.norverio.battery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inverter's battery limits on the optimisation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("owner", "13800000001", "", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT1", 1, "96");
        // The limits are keyed by inverter serial, so the key must match the "inverter_sn" extra
        // passed when the screen is opened; "95" and "80" are the figures the assertions look for
        // with "%" appended.
        host.state().batteryPiles.batteryLimits.put("INV1", Reply.obj("chargeLimit", "95", "dischargeLimit", "80"));
        // The token head and the access token from logIn are stored before any screen opens, so
        // the screen's cloud calls carry the owner's session.
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void limitsAreShown() {
        ARouter.getInstance().build("/battery/BatteryOptimizationActivity").withString("inverter_sn", "INV1").navigation();
        Activity optimization = TestHost.next();
        // Waiting for the first limit lets the screen's load finish; the second is then checked
        // without waiting, because both come from the same limits entry.
        TestHost.await(() -> TestHost.texts(optimization).contains("95%"));
        assertTrue(TestHost.texts(optimization).contains("80%"));
    }
}
