/*
 * Drives the car-add flow reached from a charger page. An end user is logged in, a plant with one
 * charger is added, and the test goes from the charger page to the car list and then to the add
 * screen. A first save with only the model and plate filled shows a toast, keeps the screen open
 * and stores no car. Once battery capacity and charge power are typed and the selected row is
 * ticked, the save closes the screen, the plate shows in the car list, and the charger's first car
 * holds the capacity and the selected flag.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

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
import org.robolectric.shadows.ShadowToast;

/**
 * A car added from the car list of a charger: every field is asked for in screen order, and the
 * saved car, set as the specified one, appears in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseNumberActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host; setUp
     * starts it and tearDown stops it.
     */
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void carAddedOnceEveryFieldIsFilled() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner17", "EndUser");
        String plantUid = host.state().addPlant("owner17", Reply.obj("plantName", "Carport"));
        JsonObject charger = host.state().batteryPiles.addCharger(plantUid, "HS30000005");
        // Set on the same JsonObject the cloud state holds for this charger, and before the page
        // opens.
        charger.addProperty("chargerType", 3);
        Activity page = ChargingPilePageActivityTest.open(host, user, plantUid, "HS30000005", R.string.local_charge_status_ready);
        TestHost.click(page.findViewById(R.id.cl_car_num));
        Activity cars = TestHost.next();
        TestHost.click(cars.findViewById(R.id.tv_add));
        Activity add = TestHost.next();

        TestHost.type(add.findViewById(R.id.et_model), "Model C");
        TestHost.type(add.findViewById(R.id.et_car_num), "EF-789");
        TestHost.click(add.findViewById(R.id.tv_save));
        // An incomplete form is rejected on the screen itself, so the test waits for the toast
        // rather than for the screen to finish.
        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(add.isFinishing());
        // charger is the live object the cloud keeps, so its cars array shows what any save sent;
        // zero means the first save never reached the cloud.
        assertEquals(0, charger.getAsJsonArray("cars").size());

        TestHost.type(add.findViewById(R.id.et_battery_capacity), "82");
        TestHost.type(add.findViewById(R.id.et_charge_power), "11");
        TestHost.click(add.findViewById(R.id.cl_selected));
        TestHost.click(add.findViewById(R.id.tv_save));
        // Both conditions are awaited together because the screen may finish before the car list
        // has refreshed with the new plate.
        TestHost.await(() -> add.isFinishing() && TestHost.listTexts(cars).contains("EF-789"));
        // Exactly one save reached the cloud, so the new car is at index 0.
        JsonObject car = charger.getAsJsonArray("cars").get(0).getAsJsonObject();
        assertEquals("82", car.get("carBatCapacity").getAsString());
        assertEquals(1, car.get("isSelected").getAsInt());
    }
}
