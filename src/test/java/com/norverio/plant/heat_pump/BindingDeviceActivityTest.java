/*
 * Seeds a plant with brand 7 already bound and two houses of that brand, H1 bound, then walks from
 * the third brand list into the binding screen, so the brand pick goes straight to the houses. The
 * tests read the stub's partner area after each action, polling because the screen writes it
 * asynchronously.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantPartnerRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A bound heat pump brand's houses, opened from the add menu's brands: the house picked in manager
 * mode is bound to the plant; unbinding the brand ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingDeviceActivityTest {

    private final TestHost host = new TestHost();
    private PlantPartnerRoutes.Area area;
    private String plantUid;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner24", "EndUser");
        plantUid = host.state().addPlant("owner24", Reply.obj("plantName", "Vineyard"));
        // With brand 7 in the plant's bound set, picking the brand opens the house list rather
        // than the brand's page.
        host.state().plantArea.boundBrands.put(plantUid, Collections.singleton("7"));
        area = PlantPartnerRoutes.area(host.state());
        area.houses.add(Reply.obj("plantUid", plantUid, "brandId", "7", "houseId", "H1", "houseName", "Main house", "address", "1 Hill Rd"));
        area.houses.add(Reply.obj("plantUid", plantUid, "brandId", "7", "houseId", "H2", "houseName", "Garden house", "address", "1 Hill Rd"));
        area.boundHouses.put(plantUid, "H1");
        RouteUtil.forwardThirdBrandList(plantUid, 0);
        Activity brands = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(brands).contains("PHNIX heat pumps"));
        TestHost.pick(brands.getWindow().getDecorView(), "PHNIX heat pumps");
        page = TestHost.next();
        // Garden house is waited for since the list arrives after the screen starts.
        TestHost.await(() -> TestHost.listTexts(page).contains("Garden house"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void pickedHouseIsBound() {
        assertTrue(TestHost.listTexts(page).contains("Main house"));
        // Manager mode is entered first, so the pick below selects a house for confirming.
        TestHost.click(page.findViewById(R.id.tv_manager));
        TestHost.pick(page.getWindow().getDecorView(), "Garden house");
        TestHost.click(page.findViewById(R.id.tv_confirm));
        // The plant's bound house changes from H1 to H2.
        TestHost.await(() -> "H2".equals(area.boundHouses.get(plantUid)));
        // The confirm button hides once the binding is saved.
        TestHost.await(() -> page.findViewById(R.id.tv_confirm).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void unbindingTheBrandEndsTheScreen() {
        TestHost.click(page.findViewById(R.id.tv_unbind));
        // The confirm dialog is expected to be showing right after the click, so it is used
        // without waiting.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(page::isFinishing);
        assertFalse(host.state().plantArea.boundBrands.get(plantUid).contains("7"));
    }
}
