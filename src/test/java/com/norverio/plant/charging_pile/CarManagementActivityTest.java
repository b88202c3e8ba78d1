/*
 * Logs in an end user, adds a type 3 charger with two cars through ChargerV3Routes, and binds the
 * first car. It then opens the charger's page with ChargingPilePageActivityTest.open and picks the
 * second car from the car list. The last check reads the charger JSON kept by the cloud stub, so
 * the binding is proven in the cloud copy as well as on the page.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.ChargerV3Routes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The cars of a third-generation charger, opened from its page: choosing another car binds it to
 * the charger and the page shows its licence plate.
 */
@RunWith(RobolectricTestRunner.class)
public class CarManagementActivityTest {

    /**
     * Started in setUp and stopped in tearDown, one per test instance.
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
    public void anotherCarChosenForTheCharger() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner16", "EndUser");
        String plantUid = host.state().addPlant("owner16", Reply.obj("plantName", "Carport"));
        JsonObject charger = host.state().batteryPiles.addCharger(plantUid, "HS30000004");
        charger.addProperty("chargerType", 3);
        // The first car's id is written into the charger, so the page opens already showing
        // AB-123.
        charger.addProperty("carId", ChargerV3Routes.addCar(charger, "Model A", "AB-123", "60", "11").get("carId").getAsString());
        String other = ChargerV3Routes.addCar(charger, "Model B", "CD-456", "75", "7").get("carId").getAsString();
        Activity page = ChargingPilePageActivityTest.open(host, user, plantUid, "HS30000004", R.string.local_charge_status_ready);
        TextView plate = page.findViewById(R.id.tv_car_num);
        TestHost.await(() -> "AB-123".equals(plate.getText().toString()));

        TestHost.click(page.findViewById(R.id.cl_car_num));
        Activity cars = TestHost.next();
        // The car list loads asynchronously. The test waits for the second plate before checking
        // the fields of both cars.
        TestHost.await(() -> TestHost.listTexts(cars).contains("CD-456"));
        assertTrue(TestHost.listTexts(cars).containsAll(List.of("Model A", "AB-123", "Model B", "75", "7")));
        TestHost.pick(cars.getWindow().getDecorView(), "CD-456");
        // The list closing and the page showing the new plate are awaited together, as neither
        // alone shows the choice went through.
        TestHost.await(() -> cars.isFinishing() && "CD-456".equals(plate.getText().toString()));
        assertEquals(other, charger.get("carId").getAsString());
    }
}
