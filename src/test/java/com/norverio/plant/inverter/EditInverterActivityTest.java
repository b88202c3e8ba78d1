/*
 * Edits an inverter's alias and component power on the screen the detail's edit entry opens. setUp
 * stores one inverter and opens the edit screen by route path, passing the inverter's SN, alias
 * and power as extras. Saving trims the alias and stores both values on the stored inverter
 * object. A power made only of spaces is refused on the spot with a toast, and nothing changes.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing an inverter as its detail's edit entry opens it: the alias and component power it
 * saves; a blank power is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInverterActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Kept so the test can check the stored object after saving.
     */
    private JsonObject inverter;
    private Activity edit;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer12", "Installer");
        String plantUid = host.state().addPlant("installer12", Reply.obj("plantName", "Barn"));
        inverter = Reply.obj("deviceSn", "INV12000001", "aliases", "Roof", "ratePower", "5");
        host.state().plantArea.inverters(plantUid).add(inverter);
        // The screen is opened by its literal route path, with the current values as extras.
        ARouter.getInstance().build("/plant/inverter/EditInverterActivity")
                .withString("plant_uid", plantUid)
                .withString("inverter_device_sn", "INV12000001")
                .withString("inverter_alias", "Roof")
                .withString("inverter_power", "5")
                .navigation();
        edit = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void editedAliasAndPowerAreSaved() {
        // The alias field opens filled with the "Roof" extra.
        assertEquals("Roof", ((android.widget.TextView) edit.findViewById(R.id.et_device_alias)).getText().toString());
        TestHost.type(edit.findViewById(R.id.et_device_alias), " East roof ");
        TestHost.type(edit.findViewById(R.id.et_component_power), "6.5");
        TestHost.click(edit.findViewById(R.id.tv_save));

        TestHost.await(edit::isFinishing);
        // " East roof " is stored without its leading and trailing spaces.
        assertEquals("East roof", inverter.get("aliases").getAsString());
        assertEquals("6.5", inverter.get("ratePower").getAsString());
    }

    @Test
    public void blankPowerIsNotSent() {
        // Spaces alone count as a blank power.
        TestHost.type(edit.findViewById(R.id.et_component_power), "  ");
        TestHost.click(edit.findViewById(R.id.tv_save));

        // The toast is read right after the click, with no wait, so the refusal happens before
        // anything is sent.
        assertEquals(edit.getString(R.string.common_plant_input_component_power), ShadowToast.getTextOfLatestToast());
        // The screen stays open after a refusal.
        assertFalse(edit.isFinishing());
        // The stored power keeps its earlier value "5".
        assertEquals("5", inverter.get("ratePower").getAsString());
    }
}
