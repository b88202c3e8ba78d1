/*
 * Opens a meteorological instrument's detail screen through the router for a plant owned by a
 * logged-in installer. It checks that the online status, the name passed to the route and each
 * stubbed reading all appear. The instrument is seeded in the stub cloud state before routing, so
 * the screen's first load already sees it.
 */
package com.norverio.plant.pv_meteorological_instrument;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An instrument's detail, as its row in the plant's device list opens it: status and readings.
 */
@RunWith(RobolectricTestRunner.class)
public class PvMeteorologicalInstrumentDetailActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void showsStatusAndReadings() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer23", "Installer");
        String uid = host.state().addPlant("installer23", Reply.obj("plantName", "Ridge"));
        // Registers instrument WS-0077 in the plant service stub with two readings, each given as
        // name, value and unit. addProperty then ties it to the new plant by its uid.
        PlantServiceRoutes.area(host.state()).addInstrument("WS-0077", 1, "Irradiance", "812", "W/m²", "Wind speed", "3.4", "m/s")
                .addProperty("plantUid", uid);

        RouteUtil.forwardPvMeteorologicalInstrument("WS-0077", "Roof station");
        Activity screen = TestHost.next();
        // The readings arrive after the screen opens, so the test waits for the last value to be
        // listed before it reads any texts.
        TestHost.await(() -> TestHost.listTexts(screen).contains("3.4"));

        List<String> texts = TestHost.texts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.common_online)));
        // The name "Roof station" appears only in the route call, so this text comes from the
        // route argument. The screen joins it to the localized label with a colon and a space.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.common_name) + ": Roof station"));
        assertTrue(TestHost.listTexts(screen).containsAll(List.of("Irradiance", "812", "W/m²", "Wind speed")));
    }
}
