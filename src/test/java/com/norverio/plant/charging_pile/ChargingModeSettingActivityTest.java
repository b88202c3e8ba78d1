package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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

/**
 * The charging mode of a third-generation charger, set from its page: a standard-mode power within
 * the charger's limits is saved and the page shows the mode; one above them is refused on the
 * screen. Leaving Bluetooth closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingModeSettingActivityTest {

    private final TestHost host = new TestHost();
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

    @Test
    public void pvModeSavedAndShownOnThePage() {
        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        assertEquals(setting.getString(R.string.common_charge_standard_mode) + "(" + setting.getString(R.string.common_using) + ")",
                ((TextView) setting.findViewById(R.id.tv_mode_title1)).getText().toString());
        TestHost.click(setting.findViewById(R.id.layout_2));
        TestHost.click(setting.findViewById(R.id.tv_confirm));
        TextView mode = page.findViewById(R.id.tv_charge_mode);
        TestHost.await(() -> setting.isFinishing() && page.getString(R.string.common_charge_pv_mode).equals(mode.getText().toString()));
        assertEquals("pvMode", charger.getAsJsonObject("manager").get("mode").getAsString());
    }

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
        assertEquals(5000, charger.getAsJsonObject("manager").getAsJsonObject("strategies")
                .getAsJsonObject("standrdMode").get("chgPower").getAsInt());
    }

    @Test
    public void leavingBluetoothClosesTheScreen() {
        TestHost.click(page.findViewById(R.id.cl_mode));
        Activity setting = TestHost.next();
        EventBusUtil.postEvent(new ExitBleEvent(2));
        TestHost.idle();
        assertTrue(setting.isFinishing());
    }
}
