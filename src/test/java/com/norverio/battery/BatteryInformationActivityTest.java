/*
 * Checks that the battery information screen shows its online/offline buttons for an inverter with
 * an offline battery, and hides their bar when all devices are chosen. setUp adds a type 1 plant
 * with BAT1 and BAT2 under INV1, selects the plant as the cloud stores it, and selects INV1 as the
 * device. The test picks devices through the dialog that opens from cl_device_sn.
 */
package com.norverio.battery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryInformationActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT1", 1, "96");
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT2", 4, "90");
        // The selected plant info is parsed from the cloud's own plant object, so it carries the
        // fields the stubbed cloud gave it.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(
                host.state().plant(host.state().account("owner"), plantUid).toString(), PlantBasicInfo.class));
        Injection.shareData().setSelectDeviceSn("INV1");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** An inverter with an offline battery shows the online/offline buttons; choosing all devices hides the bar with its buttons. */
    @Test
    public void statusButtonsHideWithTheirBar() {
        RouteUtil.forwardBatteryInformation();
        Activity screen = TestHost.next();
        // Kept so its visibility can be checked after each pick.
        View online = screen.findViewById(R.id.tv_online);
        TestHost.click(screen.findViewById(R.id.cl_device_sn));
        // TestHost.dialog is the device picker that has just opened, and pick taps its INV1 entry.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "INV1");
        // the pick checks the device's batteries again and reloads the list behind a loading dialog
        host.settle();
        TestHost.await(online::isShown);

        TestHost.click(screen.findViewById(R.id.cl_device_sn));
        // Picks the all-devices entry by its localized string.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.common_all));
        TestHost.await(() -> screen.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
        assertFalse(online.isShown());
        assertFalse(screen.findViewById(R.id.tv_offline).isShown());
        // The device chooser itself stays visible, so another device can still be picked.
        assertTrue(screen.findViewById(R.id.cl_device_sn).isShown());
    }
}
