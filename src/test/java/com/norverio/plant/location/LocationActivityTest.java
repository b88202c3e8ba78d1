/*
 * Checks the step that asks for a place before the map of a plant that has none. Both tests open
 * the map through PlantMapActivityTest.openMap, by way of askForPlace, and confirm the tip dialog
 * that appears. With map rights, the place picker's intent is captured and started by hand. Its
 * result is then passed back to the plant tab, and the save is read from the stub plant. Without
 * map rights, a toast appears and no intent is sent. The picker's starting latitude comes from a
 * last known GPS position that the first test sets on the shadow LocationManager.
 */
package com.norverio.plant.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A plant without a place asks for one before its map opens, if the user may set the plant's map:
 * the place picker starts at the phone's last position, refuses coordinates that are not numbers,
 * and the place picked is saved as the plant's weather address.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    /**
     * Stub cloud host; each test starts it and stops it.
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

    /** The plant tab's map item on an unlocated plant, and the tip that asks for its place confirmed. */
    private FragmentHost askForPlace() {
        FragmentHost tab = PlantMapActivityTest.openMap("Pier");
        // Wait for two things together: the tip dialog is showing and the tab shows the
        // open-location tip text.
        TestHost.await(() -> TestHost.dialog() != null && TestHost.dialog().isShowing()
                && TestHost.texts(tab).contains(tab.getString(R.string.common_open_location_fun_tip)));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        return tab;
    }

    @Test
    public void placePickedIsSavedWithThePlant() {
        CloudState.Account installer = PlantTestSupport.logIn(host, "installer31", "Installer");
        String plantUid = host.state().addPlant("installer31", Reply.obj("plantName", "Pier", "enableNavigation", 1, "enablePlantMap", 1));
        // Grant location permissions, enable GPS and give it a last fix. This lets the picker
        // start from 51.5, -0.12.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(51.5);
        last.setLongitude(-0.12);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        FragmentHost tab = askForPlace();
        // The picker's intent is taken and started by hand. The same request object is used later
        // to pass the result back to the tab.
        Intent request = TestHost.nextIntent();
        Activity picker = TestHost.start(request);
        assertEquals("51.5", ((TextView) picker.findViewById(R.id.et_latitude)).getText().toString());

        // A longitude that is not a number is refused: a toast asks for a place and the picker
        // stays open.
        TestHost.type(picker.findViewById(R.id.et_longitude), "west");
        TestHost.click(picker.findViewById(R.id.tv_confirm));
        assertEquals(picker.getString(R.string.common_select_location), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Once the longitude is numeric and an address is set, confirming sets the picker's
        // result.
        TestHost.type(picker.findViewById(R.id.et_longitude), "-0.12");
        TestHost.type(picker.findViewById(R.id.et_address), "2 Pier Rd");
        TestHost.click(picker.findViewById(R.id.tv_confirm));
        ShadowActivity result = shadowOf(picker);
        // The picker's result code and data go back to the tab, as the framework would deliver
        // them. The tab saves the place from them.
        shadowOf(tab).receiveResult(request, result.getResultCode(), result.getResultIntent());
        JsonObject plant = host.state().plant(installer, plantUid);
        // The save goes through the cloud call, so poll the stub plant until the address is there.
        TestHost.await(() -> plant.has("weatherAddress"));
        assertEquals("2 Pier Rd", plant.get("weatherAddress").getAsString());
        // The latitude was never typed. It is the 51.5 taken from the phone's last position.
        assertEquals("51.5", plant.get("latitude").getAsString());
    }

    @Test
    public void placeOfAPlantWithoutMapRightsIsNotAsked() {
        PlantTestSupport.logIn(host, "installer31", "Installer");
        // Navigation is on but enablePlantMap is 0. No permissions or position are set up here.
        host.state().addPlant("installer31", Reply.obj("plantName", "Pier", "enableNavigation", 1, "enablePlantMap", 0));
        FragmentHost tab = askForPlace();
        assertEquals(tab.getString(R.string.common_no_operation_permisson), ShadowToast.getTextOfLatestToast());
        // No picker intent was sent after the tip was confirmed.
        assertNull(TestHost.nextIntent());
    }
}
