/*
 * Adds an inverter from the inverter entry of the add-device menu. setUp logs an installer in,
 * stores a plant and a device known to the stub cloud, and sets that plant as the selected one. It
 * then opens the menu and its inverter entry, and keeps the add screen for both tests. Checking an
 * SN with the scan button either fills in the rated power, or, for an SN already in a plant, shows
 * a refusal and leaves the power empty. Saving stores the inverter under the selected plant.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUrl;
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
 * Adding an inverter to the selected plant from its add-device menu: the SN is checked and brings
 * its rated power; saving puts the inverter in the plant.
 */
@RunWith(RobolectricTestRunner.class)
public class AddInverterActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account installer;
    private String plantUid;
    private Activity add;

    @Before
    public void setUp() throws Exception {
        host.start();
        installer = PlantTestSupport.logIn(host, "installer6", "Installer");
        plantUid = host.state().addPlant("installer6", Reply.obj("plantName", "Shed", "systemPower", "5"));
        // Registers this SN with the power "4600", which the check is expected to fill in.
        host.state().plantArea.addDevice("INV60000001", 0, "4600");
        // The stored plant record is turned into PlantBasicInfo through Gson and made the selected
        // plant. This is the only way this plant reaches the add screen in these tests.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(installer, plantUid).toString(), PlantBasicInfo.class));
        // The plant's add-device menu, inverter entry.
        ARouter.getInstance().build(RouteUrl.ADD_DEVICE_ACTIVITY).navigation();
        // The menu opened by the route is the next activity, and its inverter entry opens the add
        // screen.
        TestHost.click(TestHost.next().findViewById(R.id.tv_inverter));
        add = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void checkedInverterIsAddedToThePlant() {
        TestHost.type(add.findViewById(R.id.et_inverter_sn), "INV60000001");
        // After the SN is typed, the scan button is what triggers the SN check in these tests.
        TestHost.click(add.findViewById(R.id.iv_scan));
        TextView power = add.findViewById(R.id.et_component_power);
        // The power field is awaited because it is filled in only when the check answers.
        TestHost.await(() -> "4600".equals(power.getText().toString()));
        TestHost.type(add.findViewById(R.id.et_device_alias), "Shed inverter");
        TestHost.click(add.findViewById(R.id.tv_save));

        TestHost.await(add::isFinishing);
        // The plant had no inverters before, so the saved one is the first entry.
        JsonObject inverter = host.state().plantArea.inverters(plantUid).get(0);
        assertEquals("INV60000001", inverter.get("deviceSn").getAsString());
        // The alias typed on the screen is stored as "aliases".
        assertEquals("Shed inverter", inverter.get("aliases").getAsString());
        assertEquals("4600", inverter.get("ratePower").getAsString());
    }

    @Test
    public void snAlreadyInAPlantIsRefused() {
        // Putting an inverter with the same SN in this plant first makes the check refuse it.
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV60000001"));
        TestHost.type(add.findViewById(R.id.et_inverter_sn), "INV60000001");
        TestHost.click(add.findViewById(R.id.iv_scan));

        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        // String.valueOf turns null toast text into "null" rather than throwing, so the assertion
        // fails instead of erroring.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already in a plant"));
        // After the refusal, the power field stays empty.
        assertEquals("", ((TextView) add.findViewById(R.id.et_component_power)).getText().toString());
    }
}
