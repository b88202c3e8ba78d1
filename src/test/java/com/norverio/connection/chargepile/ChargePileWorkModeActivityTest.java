/*
 * Tests the charger work-mode screen against the cloud in TestHost. Setup starts the host, creates
 * an installer account, builds a token from its login, and adds a charger record with work mode 1
 * and charge power 7000. openPower launches the screen through RemoteUtils.goChargerWorkMode and
 * waits until the power value appears. One test saves a lower power. The other checks that a
 * higher power is rejected and the cloud record keeps its value.
 */
package com.norverio.connection.chargepile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A charger's work mode through the cloud, opened as RemoteUtils.goChargerWorkMode opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePileWorkModeActivityTest {

    private static final String INVERTER = "H1S2602J2119E01121";
    private static final String CHARGER = "EVC7K2401000001";
    private final TestHost host = new TestHost();
    private JsonObject charger;
    private String token;

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("inst1", "13800000003", "", "Passw0rd1", "Installer");
        // The token is the session from logIn with CloudState.TOKEN_HEAD in front of it.
        token = CloudState.TOKEN_HEAD + host.state().logIn("inst1");
        charger = host.state().remote.addCharger(INVERTER, CHARGER, 1400, 7000);
        // The charger object is the cloud's live record, so the tests read saved values straight
        // from it.
        charger.addProperty("workMode", 1);
        charger.addProperty("chargePower", "7000");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The screen once it shows the charger's normal-mode power. */
    private EditText openPower() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteUtils.goChargerWorkMode(from, "", token, host.cloud.baseUrl(), "elekeeper", "", INVERTER, CHARGER);
        // TestHost.next returns the activity that goChargerWorkMode started.
        Activity screen = TestHost.next();
        // the power row follows the list of modes: listTexts lays it out
        TestHost.await(() -> TestHost.listTexts(screen).contains("7000"));
        return screen.findViewById(R.id.et_content);
    }

    @Test
    public void theNewMaximumPowerIsSaved() {
        EditText power = openPower();
        TestHost.type(power, "3500");
        TestHost.click(power.getRootView().findViewById(R.id.tv_next_step));
        // The save goes through the cloud, so the test polls until the record changes instead of
        // checking at once.
        TestHost.await(() -> "3500".equals(charger.get("chargePower").getAsString()));
        assertEquals(1, charger.get("workMode").getAsInt());
    }

    @Test
    public void aPowerAboveTheChargersMaximumIsNotSent() {
        EditText power = openPower();
        TestHost.type(power, "7400");
        TestHost.click(power.getRootView().findViewById(R.id.tv_next_step));
        // The toast is checked right after the click, so the range check must reject the value
        // before any request is sent.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(power.getContext().getString(R.string.local_out_of_range)));
        // Pending work is drained first, so a request sent late would still show in the record
        // before the assertion.
        TestHost.idle();
        assertEquals("7000", charger.get("chargePower").getAsString());
    }
}
