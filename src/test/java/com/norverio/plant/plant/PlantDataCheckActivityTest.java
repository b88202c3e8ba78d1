/*
 * Calibrates an inverter's energy data on the calibration screen. setUp adds inverter INV17000001
 * with alias Roof and forwards to the screen for it. Each test picks the "PV generation" type and
 * saves. The saved values are read from PlantDeviceState's calibrations, a map keyed by device,
 * type and period. The first test shows that every period still switched on needs a value before
 * saving. The second shows that a device picked on the screen is still used after the screen is
 * recreated.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantDeviceState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Calibrating an inverter's energy data, as its detail's calibration entry opens it: the type
 * brings its periods with the values the cloud holds; a period left on needs a value; the values
 * of the periods on are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantDataCheckActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer17", "Installer");
        plantUid = host.state().addPlant("installer17", Reply.obj("plantName", "Barn"));
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV17000001", "aliases", "Roof"));
        // This forward's intent is what TestHost.next() opens in the first test. The second test
        // throws it away with nextIntent.
        RouteUtil.forwardPlantDataCheck(plantUid, "INV17000001", "INVERTER");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void dayValueIsSavedOnceTheOtherPeriodsAreOff() {
        Activity check = TestHost.next();
        TextView sn = check.findViewById(R.id.tv_sn);
        // The device shows as its serial number followed by its alias in brackets.
        TestHost.await(() -> "INV17000001(Roof)".equals(sn.getText().toString()));
        TestHost.click(check.findViewById(R.id.cl_type));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "PV generation");
        TextView day = check.findViewById(R.id.tv_date_power);
        // The day period shows 0 for this inverter once the type is chosen.
        TestHost.await(() -> "0".equals(day.getText().toString()));

        TestHost.type(check.findViewById(R.id.et_date_verify), "12.5");
        TestHost.click(check.findViewById(R.id.tv_save));
        // With only the day value filled and month and year still on, saving shows the monthly
        // toast and stores nothing.
        assertEquals(check.getString(R.string.common_Please_Fill_Monthly_Calibration_Data), ShadowToast.getTextOfLatestToast());
        assertTrue(PlantDeviceState.of(host.state()).calibrations.isEmpty());

        // Tapping the month and year selectors turns those periods off. After that, only the day
        // value is needed.
        TestHost.click(check.findViewById(R.id.tv_mouth_selected));
        TestHost.click(check.findViewById(R.id.tv_year_selected));
        TestHost.click(check.findViewById(R.id.tv_save));
        TestHost.await(() -> !PlantDeviceState.of(host.state()).calibrations.isEmpty());
        assertEquals(List.of("12.5"), List.copyOf(PlantDeviceState.of(host.state()).calibrations.values()));
        // The key begins with the device, the type, and DAY. Whatever follows is not checked.
        assertTrue(PlantDeviceState.of(host.state()).calibrations.keySet().iterator().next().startsWith("INV17000001|PV_ENERGY|DAY|"));
        TestHost.await(() -> check.getString(R.string.common_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenDeviceIsSavedAfterTheScreenIsRecreated() {
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV17000002"));
        // Throw away the intent queued in setUp, so the next intent read is this test's own.
        TestHost.nextIntent();
        // An empty serial number leaves the choice to the screen. It is expected to show the first
        // inverter.
        RouteUtil.forwardPlantDataCheck(plantUid, "", "INVERTER");
        Intent[] intent = new Intent[1];
        // Poll until the forwarded intent is there. The screen is then built with a controller
        // that can recreate it.
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        ActivityController<PlantDataCheckActivity> controller = Robolectric.buildActivity(PlantDataCheckActivity.class, intent[0]).setup();
        TestHost.await(() -> "INV17000001(Roof)".equals(((TextView) controller.get().findViewById(R.id.tv_sn)).getText().toString()));
        // Switch to INV17000002, which has no alias, then pick the type again.
        TestHost.click(controller.get().findViewById(R.id.cl_sn));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "INV17000002");
        TestHost.click(controller.get().findViewById(R.id.cl_type));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "PV generation");

        // Recreate the screen and let the main looper run. The values below are typed into the new
        // instance.
        controller.recreate();
        TestHost.idle();
        Activity check = controller.get();
        // All three periods are still on, so all three need values. Saving stores three
        // calibrations.
        TestHost.type(check.findViewById(R.id.et_date_verify), "1");
        TestHost.type(check.findViewById(R.id.et_mouth_verify), "2");
        TestHost.type(check.findViewById(R.id.et_year_verify), "3");
        TestHost.click(check.findViewById(R.id.tv_save));
        TestHost.await(() -> PlantDeviceState.of(host.state()).calibrations.size() == 3);
        // The saved key names INV17000002, so the device picked before recreation was kept.
        assertTrue(PlantDeviceState.of(host.state()).calibrations.keySet().iterator().next().startsWith("INV17000002|"));
    }
}
