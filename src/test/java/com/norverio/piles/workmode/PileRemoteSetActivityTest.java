/*
 * Robolectric tests of the charger's work-mode settings screen. setUp logs in and adds a plant
 * with charger "EV1", keeping its "remote" object, which is where saved settings land. It opens
 * the main screen, waits for "Standby", then taps the work-mode row. The settings screen is ready
 * once it shows "Standard charging". choose opens the mode selector and picks a row by its text in
 * the dialog. Tests check which sections each mode shows or hides, and what value reaches remote.
 */
package com.norverio.piles.workmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.piles.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The EV charger's work mode, chosen from the list its selector offers and saved to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class PileRemoteSetActivityTest {
    private final TestHost host = new TestHost();
    /**
     * The charger's remote settings in the cloud state; workMode here starts at 1, as the last
     * assertion relies on.
     */
    private JsonObject remote;
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        remote = host.state().batteryPiles.addCharger(plantUid, "EV1").getAsJsonObject("remote");
        RouteUtil.forwardPilesMain(plantUid, "EV1");
        Activity main = TestHost.next();
        TestHost.await(() -> TestHost.texts(main).contains("Standby"));
        TestHost.click(main.findViewById(R.id.ll_work_mode));
        settings = TestHost.next();
        // The current mode label appears only once the charger's settings have loaded.
        TestHost.await(() -> TestHost.texts(settings).contains("Standard charging"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void choose(String mode) {
        // Tapping the mode field opens a selector dialog; TestHost.dialog() returns it so pick can
        // search its view tree for the text.
        TestHost.click(settings.findViewById(R.id.layout_work_mode).findViewById(R.id.tv_content));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), mode);
    }

    @Test
    public void chosenModeIsSaved() {
        choose("Plug and charge");
        // Plug and charge has no power setting, so the charge power row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.layout_charge_power).getVisibility());
        TestHost.click(settings.findViewById(R.id.tv_save));
        // The save writes workMode 2 for this mode.
        TestHost.await(() -> remote.get("workMode").getAsInt() == 2);
        // The toast is awaited separately because it shows only after the save response returns.
        TestHost.await(() -> "Save success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestHost.texts(settings).contains("Plug and charge"));
    }

    @Test
    public void smartModeNeedsEnergyAndAPeriod() {
        choose("Smart charging");
        // Smart charging reveals the energy and period section.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_intelligent).getVisibility());
        TestHost.click(settings.findViewById(R.id.tv_save));
        // With the energy field still empty, save is refused by a toast.
        assertEquals("Piles input charge energy", ShadowToast.getTextOfLatestToast());

        EditText energy = settings.findViewById(R.id.layout_charge_energy).findViewById(R.id.et_content);
        TestHost.type(energy, "20");
        TestHost.click(settings.findViewById(R.id.tv_save));
        // The new period starts and ends at 00:00.
        assertEquals("Start time cant bigger end time", ShadowToast.getTextOfLatestToast());
        // Idling flushes any pending request, so the unchanged workMode 1 proves neither refused
        // save reached the cloud.
        TestHost.idle();
        assertEquals(1, remote.get("workMode").getAsInt());
    }
}
