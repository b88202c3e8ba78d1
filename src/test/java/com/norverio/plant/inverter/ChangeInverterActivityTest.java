/*
 * Replaces an inverter of a plant on the change screen. setUp stores a plant with one inverter,
 * INV13000001 at 5000, and registers INV13000002 at 6000 as a device the stub cloud knows. open
 * starts the screen with the plant, the old SN and power, and an update time. Checking the old SN
 * itself is refused. Checking and saving the new SN rewrites the stored inverter object that setUp
 * kept.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUrl;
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
 * Replacing an inverter of a plant: the new SN is checked and brings its rated power; saving puts
 * it in the old one's place; an SN already in a plant is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeInverterActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;
    /**
     * The stored inverter object itself is kept, so the test can see whether saving changed it.
     */
    private JsonObject inverter;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer13", "Installer");
        plantUid = host.state().addPlant("installer13", Reply.obj("plantName", "Barn"));
        inverter = Reply.obj("deviceSn", "INV13000001", "aliases", "Roof", "ratePower", "5000");
        host.state().plantArea.inverters(plantUid).add(inverter);
        // The replacement's known power "6000" is what the check should fill in.
        host.state().plantArea.addDevice("INV13000002", 0, "6000");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** As the caller names the inverter to replace. */
    private Activity open() {
        // The old inverter is passed by SN and power as extras, not looked up.
        ARouter.getInstance().build(RouteUrl.CHANGE_INVERTER_ACTIVITY)
                .withString("plant_uid", plantUid)
                .withString("inverter_device_sn", "INV13000001")
                .withString("inverter_power", "5000")
                .withString("update_date", "2026-12-01 10:00:00")
                .navigation();
        return TestHost.next();
    }

    @Test
    public void snAlreadyInAPlantBringsNothing() {
        Activity change = open();
        // This is the SN being replaced, which is already in this plant, so the check refuses it.
        TestHost.type(change.findViewById(R.id.et_inverter_sn), "INV13000001");
        TestHost.click(change.findViewById(R.id.iv_scan));

        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already in a plant"));
        // A refused SN brings no power: the field stays empty.
        assertEquals("", ((TextView) change.findViewById(R.id.et_component_power)).getText().toString());
    }

    @Test
    public void newInverterTakesTheOldOnesPlace() {
        Activity change = open();
        // The screen shows the old SN taken from the route's extras.
        assertEquals("INV13000001", ((TextView) change.findViewById(R.id.tv_original_device_sn)).getText().toString());
        TestHost.type(change.findViewById(R.id.et_inverter_sn), "INV13000002");
        TestHost.click(change.findViewById(R.id.iv_scan));
        TextView power = change.findViewById(R.id.et_component_power);
        TestHost.await(() -> "6000".equals(power.getText().toString()));
        TestHost.click(change.findViewById(R.id.tv_save));

        TestHost.await(change::isFinishing);
        // The same object now carries the new SN and power, so the replacement updates the
        // existing entry rather than adding another.
        assertEquals("INV13000002", inverter.get("deviceSn").getAsString());
        assertEquals("6000", inverter.get("ratePower").getAsString());
    }
}
