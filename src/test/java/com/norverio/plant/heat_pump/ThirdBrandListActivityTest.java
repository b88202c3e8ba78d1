/*
 * Opens the plant's third brand list through brands(), which waits for Shelly to appear and
 * returns the list activity, and then picks entries in it. One test follows Shelly into its device
 * types; the other checks only the next intent, so the heat pump brand's target is judged by class
 * without opening it.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The add menu's third-party devices: the device brands the plant can add; Shelly lists the device
 * types its account brings in; the heat pump brand goes to device binding once its account is bound,
 * to the brand's page before.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdBrandListActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner12", "EndUser");
        plantUid = host.state().addPlant("owner12", Reply.obj("plantName", "Lodge"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity brands() {
        // A fresh list is opened on each call.
        RouteUtil.forwardThirdBrandList(plantUid, 0);
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("Shelly"));
        return list;
    }

    @Test
    public void shellyBrandListsItsDeviceTypes() {
        Activity list = brands();
        // The three brands are expected in exactly this order.
        assertEquals(Arrays.asList("myenergi", "PHNIX heat pumps", "Shelly"), TestHost.listTexts(list));
        TestHost.pick(list.getWindow().getDecorView(), "Shelly");
        Activity shelly = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(shelly).contains("Plug S"));
        // Plug S arriving marks the load; the Shelly list then holds three entries.
        assertEquals(3, TestHost.listTexts(shelly).size());
    }

    @Test
    public void heatPumpBrandOpensBindingOnlyOnceBound() {
        TestHost.pick(brands().getWindow().getDecorView(), "PHNIX heat pumps");
        assertEquals(ThirdBrandDetailActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());

        // Brand 7 is bound before a new list is opened, so the second pick leads to binding
        // instead.
        host.state().plantArea.boundBrands.put(plantUid, Collections.singleton("7"));
        TestHost.pick(brands().getWindow().getDecorView(), "PHNIX heat pumps");
        assertEquals(BindingDeviceActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
