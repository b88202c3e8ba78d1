/*
 * Opens an EV charger from a plant's device list and starts charging through its page's confirm
 * button. setUp adds an end user, a plant and a charger, and keeps the charger's stub JSON. A test
 * can preset the work mode on it before open() and read the stored mode afterwards. open() fills
 * page and waits for the Standby status that both tests start from. Which dialog the button opens
 * depends on the stored work mode.
 */
package com.norverio.plant.piles;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

/**
 * A plant's EV charger on standby, opened from its device list: starting it asks for the work
 * mode and the page then shows it charging; a countdown charger starts at once after confirming,
 * in work mode 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPileActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;
    /**
     * Live stub record of the charger. Tests write chargerWorkMode to it before opening and read
     * it afterwards.
     */
    private JsonObject charger;
    /**
     * Set by open(), so the tests must call open() before using it.
     */
    private Activity page;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "owner10", "EndUser");
        plantUid = host.state().addPlant("owner10", Reply.obj("plantName", "Garage"));
        charger = host.state().batteryPiles.addCharger(plantUid, "EV10000001");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private TextView open() {
        page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "EV10000001");
        TextView status = page.findViewById(R.id.tv_charging_status);
        TestHost.await(() -> "Standby".equals(status.getText().toString()));
        return status;
    }

    @Test
    public void chargingStartedInTheChosenMode() {
        TextView status = open();
        TextView button = page.findViewById(R.id.tv_confirm);
        // On standby, the button offers to start charging.
        assertEquals(page.getString(R.string.common_piles_start_charging), button.getText().toString());

        TestHost.click(button);
        // Without a preset mode, starting asks for a work mode in a list. Mode 2 is picked here.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.local_charge_work_mode_2));
        TestHost.await(() -> "Charging".equals(status.getText().toString()));
        assertEquals(2, charger.get("chargerWorkMode").getAsInt());
        assertEquals(page.getString(R.string.common_piles_stop_charging), button.getText().toString());
        // After the charger starts, the button offers to stop, and the energy field shows 7000 W.
        assertEquals("7000 W", ((TextView) page.findViewById(R.id.tv_charge_energy)).getText().toString());
    }

    @Test
    public void countdownChargerStartsAtOnceInModeOne() {
        // A stored mode of 2 makes the button open a confirm dialog instead of the mode list.
        charger.addProperty("chargerWorkMode", 2);
        TextView status = open();
        TestHost.click(page.findViewById(R.id.tv_confirm));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> "Charging".equals(status.getText().toString()));
        // Starting from that dialog stores work mode 1.
        assertEquals(1, charger.get("chargerWorkMode").getAsInt());
    }
}
